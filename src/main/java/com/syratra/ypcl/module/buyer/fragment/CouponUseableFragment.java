/*
 * Shows the buyer's single usable coupon: its amount, validity dates and an expandable rules
 * panel. initView sends only the decrypted uid to CouponPresenter.loadUsableCoupons. The reply
 * arrives through showUseableCoupons or showError, which switch between the coupon card and the
 * empty layout. Clicking the rules text toggles the panel. The use-now button closes the host
 * activity and posts an ItemClickEvent on the default EventBus.
 */
package com.syratra.ypcl.module.buyer.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.event.ItemClickEvent;
import com.syratra.ypcl.module.buyer.bean.CouponInvalidListResultBean;
import com.syratra.ypcl.module.buyer.bean.CouponUseableResultBean;
import com.syratra.ypcl.module.buyer.bean.CouponUsedListResultBean;
import com.syratra.ypcl.module.buyer.presenter.CouponPresenter;
import com.syratra.ypcl.module.buyer.view.CouponView;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.mvp.base.BaseFragment;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.DateUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class CouponUseableFragment extends BaseFragment implements CouponView {


    @BindView(R.id.textView_coupon_amount)
    TextView textView_amount;

    @BindView(R.id.textView_use_date)
    TextView textView_use_date;

    @BindView(R.id.textView_use_rolues)
    TextView textView_use_rolues;

    @BindView(R.id.relativeLayout_use_rolues)
    RelativeLayout relativeLayout_use_rolues;

    @BindView(R.id.textView_rolues)
    TextView textView_rolues;

    @BindView(R.id.linearLayout_coupon_useable)
    LinearLayout linearLayout_coupon_suable;

    @BindView(R.id.layout_empty)
    RelativeLayout relativeLayout_empty;

    /**
     * finish() only schedules the activity's end, so the event is still posted after it; the
     * event's two constructor values are passed as they stand.
     */
    @OnClick(R.id.textView_use_now)
    public void useNow() { //立即使用

        getActivity().finish();
        ItemClickEvent itemClickEvent = new ItemClickEvent(1, 0);
        EventBus.getDefault().post(itemClickEvent);

    }

    @OnClick(R.id.textView_rolues)
    public void showRolues(){
        // The rules text's selected state doubles as the open flag, so the panel and the text's
        // look change together on each click.
        if (textView_rolues.isSelected()){
            textView_rolues.setSelected(false);
            relativeLayout_use_rolues.setVisibility(View.GONE);
        }else{
            textView_rolues.setSelected(true);
            relativeLayout_use_rolues.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_useable;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected CouponPresenter newPresenter() {
        CouponPresenter couponPresenter = new CouponPresenter(this);

        return couponPresenter;
    }

    @Override
    protected void initView() {
        // Only the decrypted uid is sent; this request carries no page number.
        CommonUidResqustBean resqustBean = new CommonUidResqustBean();
        resqustBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        ((CouponPresenter) presenter).loadUsableCoupons(resqustBean);

    }



    @Override
    public void showError(String error) {
        // Any error hides the coupon card and shows the empty layout before toasting the message.
        linearLayout_coupon_suable.setVisibility(View.GONE);
        relativeLayout_empty.setVisibility(View.VISIBLE);

        ToastUtil.showToast(error);
    }

    @Override
    public void showUseableCoupons(BaseBean<CouponUseableResultBean> bean) {
        // A successful reply with null data is shown like a failure, but without a toast.
        if (bean.result){
            if (bean.data != null) {
                textView_amount.setText("" + bean.data.getAmount());
                // start and end are multiplied by 1000 in long arithmetic before formatting; for
                // example, 1,600,000,000 becomes 1,600,000,000,000, which is past the int range.
                textView_use_date.setText(DateUtil.formatDate(bean.data.getStart() * 1000L) + "\n" + DateUtil.formatDate(bean.data.getEnd() * 1000L));
                textView_use_rolues.setText(bean.data.getBody());
                // The rules panel is collapsed each time data is shown, and the card is made
                // visible last.
                relativeLayout_use_rolues.setVisibility(View.GONE);
                linearLayout_coupon_suable.setVisibility(View.VISIBLE);
            }else {
                linearLayout_coupon_suable.setVisibility(View.GONE);
                relativeLayout_empty.setVisibility(View.VISIBLE);
            }
        }else{
            // A failed result toasts the server's errorMessage; a transport error goes through
            // showError instead.
            ToastUtil.showToast(bean.errorMessage);

            linearLayout_coupon_suable.setVisibility(View.GONE);
            relativeLayout_empty.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Left empty; this screen loads only the usable coupon.
     */
    @Override
    public void showInvalidCoupons(BaseBean<CouponInvalidListResultBean> valuableBean) {

    }

    @Override
    public void showUsedCoupons(BaseBean<CouponUsedListResultBean> bean) {

    }
}
