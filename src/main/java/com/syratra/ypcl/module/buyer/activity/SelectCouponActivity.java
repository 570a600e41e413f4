/*
 * Lets a buyer pick at most one coupon for an order and hands the choice back to the calling
 * activity. A caller uses start, which passes the order total and any coupon already chosen and
 * launches with request code 4113. initView sends the decrypted uid and that total to
 * CouponListPresenter, whose answer arrives in onCouponsLoaded, which fills the list and re-marks
 * the passed-in coupon. Taps on an item's radio button update selectedCoupon, and determine
 * returns it, possibly null, under result code 8209 in the "selectCoupon" extra.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.buyer.adapter.CouponAdapter;
import com.syratra.ypcl.module.buyer.bean.GetCouponRequestBean;
import com.syratra.ypcl.module.buyer.bean.GetCouponResultBean;
import com.syratra.ypcl.module.buyer.presenter.CouponListPresenter;
import com.syratra.ypcl.module.buyer.view.CouponView2;
import com.syratra.ypcl.module.supplyer.decoration.UniformSpaceDecoration;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;

import java.util.List;

public class SelectCouponActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, CouponView2 {

    /**
     * Created only once coupons have loaded; null before that.
     */
    private CouponAdapter adapter;
    /**
     * Last loaded coupon list; its positions match the adapter's, so onItemChildClick indexes it
     * directly.
     */
    private List<GetCouponResultBean> coupons;
    /**
     * Starts as the coupon passed in the intent, changes on each radio tap and is what determine
     * returns; null means no coupon.
     */
    private GetCouponResultBean selectedCoupon;

    @BindView(R.id.recyclerView_selectCoupon)
    RecyclerView recyclerView_selectCoupon;

    @BindView(R.id.textView_selectCoupon_title)
    TextView textView_selectCoupon_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectcoupon;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Kept apart from createPresenter so a subclass can override it and supply another
     * CouponListPresenter.
     */
    protected CouponListPresenter newPresenter() {
        return new CouponListPresenter(this) ;
    }

    @OnClick(R.id.textView_selectCoupon_determine)
    public void determine() {

        Intent intent = new Intent();
        // selectedCoupon may be null here, for example after the user deselected the only chosen
        // coupon, and the caller then gets no coupon.
        intent.putExtra("selectCoupon", selectedCoupon);

        // The caller must compare against this exact result code, not RESULT_OK.
        setResult(8209, intent);

        finish();
    }

    @Override
    protected void initView() {
        recyclerView_selectCoupon.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_selectCoupon.addItemDecoration(new UniformSpaceDecoration(10));

        // Defaults to 0 when the launcher set no total.
        double totalPrice = getIntent().getDoubleExtra("totalPrice", 0);
        // Null when the launcher passed no coupon.
        selectedCoupon = (GetCouponResultBean) getIntent().getSerializableExtra("selectCoupon");

        mainTitle.setText(getResources().getString(R.string.coupon));
        GetCouponRequestBean requestBean = new GetCouponRequestBean();

        // The stored uid is decrypted before it goes into the request.
        requestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        requestBean.setOrder_count(totalPrice);

        ((CouponListPresenter) presenter).getCoupon(requestBean);
    }

    @Override
    protected void initData() {

    }


    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onCouponsLoaded(BaseBean<List<GetCouponResultBean>> coupons) {
        // When result is false nothing changes, so the list stays empty and no message is shown.
        if (coupons.result) {
            if (coupons.data == null || coupons.data.size() == 0) {
                recyclerView_selectCoupon.setVisibility(View.GONE);
                textView_selectCoupon_title.setText("无优惠券可用");
            } else {

                LogUtil.i("couponsiez=" + coupons.data.size());

                this.coupons = coupons.data;
                adapter = new CouponAdapter(R.layout.item_select_coupon, this.coupons);
                recyclerView_selectCoupon.setAdapter(adapter);

                adapter.setOnItemChildClickListener(this);

                // The passed-in coupon is a separate object from the loaded items, so it is
                // matched by id; if several items share that id, the last one is marked.
                if (selectedCoupon != null) {
                    for (int i = 0; i < this.coupons.size(); i++) {
                        if (selectedCoupon.getId() == this.coupons.get(i).getId()) {
                            adapter.setSelectedPosition(i);
                        }
                    }
                }

            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_radioButton_coupon_select:
                RadioButton rb = (RadioButton) view;
                // A radio already selected means this tap clears the choice, so selectedCoupon
                // becomes null; otherwise the tapped coupon becomes the choice, and the adapter is
                // told the position either way.
                if (rb.isSelected()) {
                    selectedCoupon = null;
                } else {
                    selectedCoupon = coupons.get(position);
                }

                this.adapter.setSelectedPosition(position);

                LogUtil.i("select=" + rb.isSelected() + ";" + position);
                break;
        }
    }

    /**
     * context must be an Activity, because the cast below throws ClassCastException otherwise; the
     * result then arrives in that activity's onActivityResult with request code 4113.
     */
    public static void start(Context context, double totalPrice, GetCouponResultBean selectedCoupon) {
        Intent intent = new Intent(context, SelectCouponActivity.class);
        intent.putExtra("totalPrice", totalPrice);
        intent.putExtra("selectCoupon", selectedCoupon);

        ((Activity) context).startActivityForResult(intent, 4113);
    }
}
