/*
 * Shows the current user's deliver list and, when the ship button is pressed, sends the id of
 * every listed item to the presenter in one request. initData builds a uid request and asks
 * DeliverManagePresenter for the list. The answer comes back through showDeliverList, which
 * switches between the empty layout and the list layout and replaces both shippedList and the
 * adapter. ship() reads shippedList, so it has ids to send only after a non-empty list has
 * arrived. The result of the ship request comes back through showShippedList, and presenter errors
 * come back through showError.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.supplyer.adapter.DeliveredItemListAdapter;
import com.syratra.ypcl.module.supplyer.bean.CommonIdRequestBean;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.module.supplyer.bean.GetDeliverResultBean;
import com.syratra.ypcl.module.supplyer.contract.DeliverStatusView;
import com.syratra.ypcl.module.supplyer.decoration.DividerItemDecoration;
import com.syratra.ypcl.module.supplyer.presenter.DeliverManagePresenter;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

import java.util.ArrayList;
import java.util.List;

public class ShippedActivity extends BaseActivity implements DeliverStatusView {
    @BindView(R.id.relativeLayout_shiped_outside)
    RelativeLayout relativeLayout_outside;
    @BindView(R.id.layout_empty)
    RelativeLayout relativeLayout_empty;
    @BindView(R.id.recyclerView_shipped)
    RecyclerView recyclerView_shipped;

    /**
     * Starts empty so ship() can run before any response. Only a non-empty response replaces it,
     * and it is never appended to.
     */
    private List<GetDeliverResultBean> shippedList = new ArrayList<>();
    private DeliveredItemListAdapter adapter;


    @OnClick(R.id.textView_ship)
    public void ship() {
        // The list is empty until a non-empty response arrives, so in that case nothing is sent
        // and only a toast is shown.
        if (shippedList.size() == 0)
            ToastUtil.showToast("无可发货商品");
        else {
            // Builds one CommonIdRequestBean per row, in list order. For example, rows with ids 5,
            // 8 and 9 give a three-element request carrying those ids.
            List<CommonIdRequestBean> idList = new ArrayList<>();
            for (int i = 0; i < shippedList.size(); i++) {
                CommonIdRequestBean commonIdRequestBean = new CommonIdRequestBean();
                commonIdRequestBean.setId(shippedList.get(i).getId());
                idList.add(commonIdRequestBean);
            }
            ((DeliverManagePresenter) presenter).deleteDelivers(idList);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter comes from newPresenter(). Every presenter cast in this class relies on
        // it being a DeliverManagePresenter.
        return newPresenter();
    }

    protected DeliverManagePresenter newPresenter() {
        return new DeliverManagePresenter(this);
    }

    @Override
    protected void initView() {
        recyclerView_shipped.setLayoutManager(new LinearLayoutManager(ShippedActivity.this));
        recyclerView_shipped.addItemDecoration(
                new DividerItemDecoration(1, YUtils.dp2px(1), getResources().getColor(R.color.f5)));

        mainTitle.setText(getResources().getString(R.string.shipped));
        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        CommonUidResqustBean commonUidResqustBean = new CommonUidResqustBean();
        // The stored uid is kept encrypted and is decrypted with UserManager before it goes into
        // the request.
        commonUidResqustBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        ((DeliverManagePresenter) presenter).getDeliverList(commonUidResqustBean);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ShippedActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void showDeliverList(BaseBean<List<GetDeliverResultBean>> deliversResultBean) {
        if (deliversResultBean.result) {
            // A null or empty data list counts as nothing to show. The empty layout replaces the
            // list, and shippedList and the adapter keep their previous values.
            if (deliversResultBean.data == null || deliversResultBean.data.size() == 0) {
                relativeLayout_empty.setVisibility(View.VISIBLE);
                relativeLayout_outside.setVisibility(View.GONE);
            } else {
                relativeLayout_empty.setVisibility(View.GONE);
                relativeLayout_outside.setVisibility(View.VISIBLE);
                // The adapter gets the same list object that ship() later reads, so both see the
                // same rows.
                shippedList = deliversResultBean.data;
                adapter = new DeliveredItemListAdapter(R.layout.item_shipped_list, shippedList);
                recyclerView_shipped.setAdapter(adapter);
            }
        } else {
            // A failed result leaves both layouts as they were and only shows the server message.
            ToastUtil.showToast(deliversResultBean.errorMessage);
        }
    }

    @Override
    public void showShippedList(BaseBean bean) {
        // Success closes the screen. Failure keeps it open so the button can be pressed again.
        if (bean.result) {
            ToastUtil.showToast("发货成功");
            finish();
        } else
            ToastUtil.showToast("发货失败：" + bean.errorMessage);
    }

    @Override
    public void showError(String msg) {

        // The same ship-failed prefix is shown for every presenter error, including errors from
        // the list request.
        ToastUtil.showToast("发货失败：" + msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shiped;
    }
}
