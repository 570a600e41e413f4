/*
 * Shows the signed-in user's completed orders for this month as a paged list with load-more,
 * backed by LogisticsMouthOrderPresenter. initView sets up the list and requests page 1, and
 * onLoadMoreRequested requests the following pages. The presenter answers through showMouthOrder
 * or showError. The loadingMore flag tells these callbacks whether the answer belongs to a first
 * load or to a next page. currentPage and totalPages decide whether more pages are asked for and
 * whether the adapter reports more pages or the end.
 */
package com.syratra.ypcl.module.logistics.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.logistics.adapter.LogisticsMouthOrderAdapter;
import com.syratra.ypcl.module.logistics.bean.LogisticsMouthOrder;
import com.syratra.ypcl.module.logistics.bean.LogisticsMouthOrderRequest;
import com.syratra.ypcl.module.logistics.bean.LogisticsMouthOrderResult;
import com.syratra.ypcl.module.logistics.presenter.LogisticsMouthOrderPresenter;
import com.syratra.ypcl.module.logistics.view.LogisticsMouthOrderView;
import com.syratra.ypcl.module.supplyer.decoration.UniformSpaceDecoration;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MouthOrdersActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,LogisticsMouthOrderView {

    @BindView(R.id.recyclerView_logistics_mouthOrders)
    RecyclerView recyclerView_logisticsMouthOrders;
    @BindView(R.id.layout_empty)
    RelativeLayout relativeLayout_empty;
    private LogisticsMouthOrderAdapter adapter;
    /**
     * The adapter receives this same list object, so it is cleared and appended in place and then
     * the adapter is notified, rather than replaced.
     */
    private List<LogisticsMouthOrder> orders=new ArrayList<>();
    /**
     * Number of the last page merged into orders; the next request asks for currentPage + 1.
     */
    private int currentPage =1;
    private int totalPages =1;
    /**
     * Set only when a next-page request is sent, and reset by whichever callback answers it.
     */
    private boolean loadingMore =false;


    /**
     * 初始化PresenterImpl
     */
    @Override
    protected BasePresenter createPresenter() {
        return createMouthOrderPresenter();
    }

    /**
     * Separate hook so the typed presenter is built in one place; createPresenter simply delegates
     * to it.
     */
    protected LogisticsMouthOrderPresenter createMouthOrderPresenter() {
        return new LogisticsMouthOrderPresenter(this);
    }


    @Override
    protected void initView() {
        mainTitle.setText("本月完成订单");
        recyclerView_logisticsMouthOrders.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_logisticsMouthOrders.addItemDecoration(new UniformSpaceDecoration(10));
        adapter=new LogisticsMouthOrderAdapter(R.layout.item_logistics_mouth_order,orders);
        recyclerView_logisticsMouthOrders.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView_logisticsMouthOrders);
        // The adapter's load-more is set to trigger when one item remains before the end of the
        // list.
        adapter.setPreLoadNumber(1);
        LogisticsMouthOrderRequest request=new LogisticsMouthOrderRequest();
        // The stored uid is passed through UserManager decrypt before it is sent, on every
        // request.
        request.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        // loadingMore is still false here, so the answer goes through the first-load branch of
        // showMouthOrder.
        request.setP(1);
        ((LogisticsMouthOrderPresenter) presenter).requestMouthOrder(request);
    }

    /**
     * Plain launcher; no extras are passed, because the uid is read from SpUtil in this screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MouthOrdersActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showMouthOrder(BaseBean<LogisticsMouthOrderResult> orderBaseBean) {
        if (orderBaseBean.result){
            if (loadingMore) {
                LogUtil.i("loadMore");
                loadingMore = false;
                // An empty next page counts as a failure, not the end, and currentPage is not
                // advanced, so a retry asks for the same page number again.
                if (orderBaseBean.data==null||orderBaseBean.data.getList()==null||orderBaseBean.data.getList().size()==0){
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreFail();
                }else{
                    // Example with totalPages 3: page 2 arrives, currentPage becomes 2, 2 < 3 so
                    // loadMoreComplete; page 3 arrives, currentPage becomes 3, so loadMoreEnd.
                    currentPage++;
                    orders.addAll(orderBaseBean.data.getList());
                    adapter.notifyDataSetChanged();
                    if (currentPage < totalPages) {
                        LogUtil.i("loadMoreComplete");
                        adapter.loadMoreComplete();
                    } else {
                        LogUtil.i("loadMoreEnd");
                        adapter.loadMoreEnd();
                    }
                }
            } else {
                // A first load starts over: counters and list are reset before the answer is
                // applied.
                currentPage=1;
                totalPages=1;
                orders.clear();
                LogUtil.i("loadFirst");
                if (orderBaseBean.data==null||orderBaseBean.data.getList()==null||orderBaseBean.data.getList().size()==0){
                    relativeLayout_empty.setVisibility(View.VISIBLE);
                    recyclerView_logisticsMouthOrders.setVisibility(View.GONE);
                }else{
                    // The title shows the server's count, not the number of rows loaded so far.
                    mainTitle.setText("本月完成订单("+orderBaseBean.data.getCount()+")");
                    relativeLayout_empty.setVisibility(View.GONE);
                    recyclerView_logisticsMouthOrders.setVisibility(View.VISIBLE);
                    // Only the first page sets totalPages, and later pages never change it. On an
                    // empty first page it stays 1, so onLoadMoreRequested requests nothing more.
                    totalPages=orderBaseBean.data.getPager();
                    orders.addAll(orderBaseBean.data.getList());
                    adapter.notifyDataSetChanged();
                }
            }
        }else{
            // A failed next page keeps the rows already shown, while a failed first load empties
            // the list and shows the empty layout.
            if (loadingMore) {
                loadingMore = false;
                adapter.loadMoreFail();
            } else {
                orders.clear();
                adapter.notifyDataSetChanged();
                relativeLayout_empty.setVisibility(View.VISIBLE);
                recyclerView_logisticsMouthOrders.setVisibility(View.GONE);
            }
            ToastUtil.showToast(orderBaseBean.errorMessage);
        }
    }

    /**
     * Only the load-more state is reset here; a failed first load leaves the list and the empty
     * layout as they were.
     */
    @Override
    public void showError(String msg) {
        if (loadingMore) {
            loadingMore = false;
            adapter.loadMoreFail();
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void onLoadMoreRequested() {
        // With currentPage 2 and totalPages 2 nothing is requested and the adapter is told the
        // list has ended.
        if (currentPage < totalPages){
            loadingMore = true;
            LogisticsMouthOrderRequest request=new LogisticsMouthOrderRequest();
            request.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            request.setP(currentPage+1);
            ((LogisticsMouthOrderPresenter) presenter).requestMouthOrder(request);
        }else{
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mouthorders;
    }
}
