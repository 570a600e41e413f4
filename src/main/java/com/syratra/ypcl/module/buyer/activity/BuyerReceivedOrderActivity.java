/*
 * Shows the signed-in buyer's received orders as a paged list and passes per-order actions to a
 * PaidOrdersPresenter, whose results come back through the PaidOrderContactView callbacks here.
 * initData asks for page 1. onLoadMoreRequested sets loadingMore and asks for the next page.
 * showPaidOrders reads that flag to decide between appending and replacing, and it keeps
 * currentPage and totalPages up to date. The orders list is the adapter's own data, so the click
 * handlers look up orders by list position. Contact results either show a toast, open a call
 * dialog, or open CheckLogisticsActivity.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.buyer.adapter.ReceivingOrderAdapter;
import com.syratra.ypcl.module.buyer.bean.ContactResultBean;
import com.syratra.ypcl.module.buyer.bean.OrderIdRequestBean;
import com.syratra.ypcl.module.buyer.bean.PaiedOrdersListResultBean;
import com.syratra.ypcl.module.buyer.bean.PaiedOrdersRequestBean;
import com.syratra.ypcl.module.buyer.bean.PaiedOrdersResultBean;
import com.syratra.ypcl.module.buyer.presenter.PaidOrdersPresenter;
import com.syratra.ypcl.module.buyer.view.PaidOrderContactView;
import com.syratra.ypcl.module.supplyer.decoration.UniformSpaceDecoration;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own load-more listener, child-click listener and presenter view, so all paging and
 * order-action callbacks land in this one class.
 */
public class BuyerReceivedOrderActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener,
        PaidOrderContactView {

    @BindView(R.id.recyclerView_all_order)
    RecyclerView recyclerView_all_order;
    @BindView(R.id.layout_empty)
    RelativeLayout relativeLayout_empty;

    /**
     * Built over the same orders list object, so changes to orders show up only after a notify
     * call on this adapter.
     */
    private ReceivingOrderAdapter orderAdapter;

    /**
     * Number of the last page merged into orders; it starts at 1 because initData always asks for
     * page 1.
     */
    private int currentPage = 1;
    /**
     * Taken from the pager field of a first-page response; until one arrives it stays 1, so a
     * load-more request ends at once.
     */
    private int totalPages = 1;

    /**
     * Set only in onLoadMoreRequested and cleared in showPaidOrders; it tells the next
     * showPaidOrders call to append rather than replace.
     */
    private boolean loadingMore = false;

    /**
     * Shared with orderAdapter; the click handlers treat adapter positions as indexes into this
     * list.
     */
    private List<PaiedOrdersResultBean> orders = new ArrayList<>();
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it; each showCallDialog
     * call replaces it.
     */
    private Dialog dialog;

    @Override
    protected BasePresenter createPresenter() {
        // The casts to PaidOrdersPresenter elsewhere in this class rely on buildPresenter
        // returning that type, so an override must keep it.
        return buildPresenter();
    }

    protected PaidOrdersPresenter buildPresenter() {
        return new PaidOrdersPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_order;
    }

    @Override
    protected void initView() {
        mainTitle.setText(getResources().getString(R.string.received));

        recyclerView_all_order.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_all_order.addItemDecoration(new UniformSpaceDecoration(10));

        // orders is passed by reference, which is what lets showPaidOrders change the shown rows
        // by editing the list.
        orderAdapter = new ReceivingOrderAdapter(this, R.layout.item_buyer_all_order, orders);
        recyclerView_all_order.setAdapter(orderAdapter);

        orderAdapter.setOnItemChildClickListener(this);
        recyclerView_all_order.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens the order detail screen with the tapped order's id.
                BuyerOrderDetailActivity.start3(BuyerReceivedOrderActivity.this, orders.get(position).getId(), 2);
            }
        });
        orderAdapter.setOnLoadMoreListener(this, recyclerView_all_order);
        // With a preload number of 1, the adapter asks for more when the list is one item away
        // from its end instead of at the very last item.
        orderAdapter.setPreLoadNumber(1);
    }

    @Override
    protected void initData() {
        // loadingMore is false at this point, so the response replaces the list and resets paging.
        PaiedOrdersRequestBean requestBean = new PaiedOrdersRequestBean();
        requestBean.setP(1);
        // The stored uid is decrypted before it is sent; the same lookup is repeated for every
        // page request.
        requestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        ((PaidOrdersPresenter) presenter).loadPaidOrders(requestBean);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // All three buttons wrap the tapped order's id in an OrderIdRequestBean and differ only in
        // which presenter call they make; other child views are ignored.
        switch (view.getId()) {
            case R.id.textView_all_order_button_5:
                OrderIdRequestBean requestBean5 = new OrderIdRequestBean();
                requestBean5.setOid(orders.get(position).getId());
                ((PaidOrdersPresenter) presenter).confirmReceipt(requestBean5);
                break;
            case R.id.textView_all_order_button_6:
                OrderIdRequestBean requestBean6 = new OrderIdRequestBean();
                requestBean6.setOid(orders.get(position).getId());
                ((PaidOrdersPresenter) presenter).loadContactDetail(requestBean6);
                break;
            case R.id.textView_all_order_button_7:
                OrderIdRequestBean requestBean7 = new OrderIdRequestBean();
                requestBean7.setOid(orders.get(position).getId());
                ((PaidOrdersPresenter) presenter).loadContactInfo(requestBean7);
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BuyerReceivedOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showPaidOrders(BaseBean<PaiedOrdersListResultBean> baseBean) {
        // Example: totalPages is 3 and currentPage is 1. A load-more asks for p=2, and on success
        // currentPage becomes 2, which is less than 3, so loadMoreComplete is called. The next
        // request asks for p=3, currentPage becomes 3, and loadMoreEnd is called.
        if (baseBean.result) {
            if (loadingMore) {
                LogUtil.i("loadMore");
                loadingMore = false;
                // An empty next page counts as a failed load and leaves currentPage as it is, so a
                // retry asks for the same page again.
                if (baseBean.data != null && baseBean.data.getList().size() != 0) {
                    currentPage++;
                    orders.addAll(baseBean.data.getList());
                    orderAdapter.notifyDataSetChanged();

                    if (currentPage < totalPages) {
                        LogUtil.i("loadMoreComplete");
                        orderAdapter.loadMoreComplete();
                    } else {
                        LogUtil.i("loadMoreEnd");
                        orderAdapter.loadMoreEnd();
                    }
                } else {
                    orderAdapter.notifyDataSetChanged();
                    orderAdapter.loadMoreFail();
                }
            } else {
                orders.clear();
                // a first-page load starts paging over
                currentPage = 1;
                LogUtil.i("loadFirst");
                if (baseBean.data != null && baseBean.data.getList().size() != 0) {
                    relativeLayout_empty.setVisibility(View.GONE);
                    recyclerView_all_order.setVisibility(View.VISIBLE);
                    // totalPages is updated only here, from a non-empty first page.
                    totalPages = baseBean.data.getPager();
                    orders.addAll(baseBean.data.getList());
                    orderAdapter.notifyDataSetChanged();
                    // Resets the adapter's load-more state so that scrolling to the end can
                    // trigger onLoadMoreRequested.
                    orderAdapter.loadMoreComplete();
                    LogUtil.i("loadMoreFirst");
                } else {
                    // An empty first page shows the empty layout and leaves totalPages at its
                    // previous value.
                    relativeLayout_empty.setVisibility(View.VISIBLE);
                    recyclerView_all_order.setVisibility(View.GONE);
                }
            }
        } else {
            //加载全部数据失败
            orders.clear();
            // Whether the failed request was a first load or a load-more, the list is cleared and
            // the empty layout replaces the list view.
            relativeLayout_empty.setVisibility(View.VISIBLE);
            recyclerView_all_order.setVisibility(View.GONE);

            ToastUtil.showToast(baseBean.errorMessage);
        }
    }

    @Override
    public void showCancelResult(BaseBean baseBean) {

        if (baseBean.result) {
            // On success this reloads page 1 with loadingMore false, so showPaidOrders replaces
            // the whole list and paging starts again.
            PaiedOrdersRequestBean requestBean = new PaiedOrdersRequestBean();
            requestBean.setP(1);
            requestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            ((PaidOrdersPresenter) presenter).loadPaidOrders(requestBean);
        } else {
            ToastUtil.showToast(baseBean.errorMessage);
        }
    }

    @Override
    public void showContactResult(BaseBean<ContactResultBean> resultBeanBaseBean) {
        if (resultBeanBaseBean.result) {
            if (resultBeanBaseBean.data != null) {
                // A null data object does nothing. Status values other than 1 to 4 fall through
                // silently, and a status of 3 with a null tel also does nothing.
                switch (resultBeanBaseBean.data.getStatus()) {
                    case 1:
                        ToastUtil.showToast("物流人员正在加急取货");
                        break;
                    case 2:
                        ToastUtil.showToast("商家正在加急派发");
                        break;
                    case 3:
                        if (resultBeanBaseBean.data.getTel() != null) {
                            showCallDialog(resultBeanBaseBean.data.getTel());
                        }
                        break;
                    case 4:
                        ToastUtil.showToast("订单物流已完成");
                        break;
                }
            }
        } else {
            ToastUtil.showToast(resultBeanBaseBean.errorMessage);
        }
    }

    @Override
    public void showContactUpdate(BaseBean<ContactResultBean> resultBeanBaseBean) {
        if (resultBeanBaseBean.result) {
            if (resultBeanBaseBean.data != null) {
                // Matches showContactResult except for status 3, which opens
                // CheckLogisticsActivity with the tel value instead of a call dialog.
                switch (resultBeanBaseBean.data.getStatus()) {
                    case 1:
                        ToastUtil.showToast("物流人员正在加急取货");
                        break;
                    case 2:
                        ToastUtil.showToast("商家正在加急派发");
                        break;
                    case 3:
                        if (resultBeanBaseBean.data.getTel() != null) {
                            CheckLogisticsActivity.start(this, resultBeanBaseBean.data.getTel());
                        }
                        break;
                    case 4:
                        ToastUtil.showToast("订单物流已完成");
                        break;
                }
            }
        } else {
            ToastUtil.showToast(resultBeanBaseBean.errorMessage);
        }
    }

    @Override
    public void showError(String errorMessage) {
        ToastUtil.showToast(errorMessage);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for currentPage + 1 only while pages remain; otherwise makes the same loadMoreEnd()
        // call used when the last page arrives.
        if (currentPage < totalPages) {
            // Must be set before the request, because showPaidOrders reads it when the response
            // arrives.
            loadingMore = true;

            PaiedOrdersRequestBean requestBean = new PaiedOrdersRequestBean();
            // Asks for the page after the last one merged; for example, a currentPage of 2 sends
            // p=3.
            requestBean.setP(currentPage + 1);
            requestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            ((PaidOrdersPresenter) presenter).loadPaidOrders(requestBean);
        } else {
            orderAdapter.loadMoreEnd();
        }


    }

    /**
     * Builds a new centered dialog at full width and content height, with a call button and a
     * close icon; each of the two dismisses it.
     */
    public void showCallDialog(String phone) {
        dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_center_contact_logistics, null);

        final TextView call = view.findViewById(R.id.textView_determine_call);
        ImageView close = view.findViewById(R.id.imageView_close);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);     // 设置路径+电话
                intent.setData(data);
                startActivity(intent);

                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // 将布局设置给Dialog
        dialog.setContentView(view);
        // Back presses do not close the dialog, so the two buttons are the only way to dismiss it.
        dialog.setCancelable(false);

        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);

        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;    //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
}
