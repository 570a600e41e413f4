/*
 * Shows a paged list of performance records for the user ID and type passed in the Intent, with
 * pull-to-refresh and scroll-to-load-more. Every request goes through PerformanceDetailPresenter,
 * which calls back showPerformanceDetail or showError. The loadingMore flag, set before a
 * next-page request, decides whether a reply is appended to the list or replaces it. currentPage
 * and totalPage, both counted from 1, gate further loads, and the list the adapter displays is
 * edited in place and then notified.
 */
package com.syratra.ypcl.module.popularize;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.popularize.adapter.PerformanceDetailAdapter;
import com.syratra.ypcl.module.popularize.presenter.PerformanceDetailPresenter;
import com.syratra.ypcl.module.popularize.bean.PerformanceDetailListBean;
import com.syratra.ypcl.module.popularize.bean.PerformanceListRequestBean;
import com.syratra.ypcl.module.popularize.bean.PerformanceResultBean;
import com.syratra.ypcl.module.popularize.view.PerformanceDetailView;
import com.syratra.ypcl.module.supplyer.decoration.DividerItemDecoration;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

import java.util.ArrayList;
import java.util.List;

public class PerformanceDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, PerformanceDetailView {
    @BindView(R.id.recyclerView_performance_detail)
    RecyclerView recyclerView_performance_detail;

    @BindView(R.id.swipeRefreshLayout_performance_detail)
    SwipeRefreshLayout swipeRefreshLayout_performance_detail;

    @BindView(R.id.layout_empty)
    RelativeLayout linearLayout_empty_tip;

    /**
     * Handed to the adapter at construction; every update clears or appends to this same list and
     * then calls notifyDataSetChanged, so the field must keep pointing at that list.
     */
    private List<PerformanceResultBean> performanceList = new ArrayList<>();
    private PerformanceDetailAdapter adapter;

    /**
     * Number of the last page shown, counted from 1.
     */
    private int currentPage = 1;

    /**
     * Page count reported by the server; it stays 0 until the first first-page reply, so a
     * load-more before then goes straight to loadMoreEnd because 1 < 0 is false.
     */
    private int totalPage;
    private String customUid;
    private int type;

    /**
     * True only while a next-page request is outstanding; showPerformanceDetail reads it to tell
     * an appended page from a first page, and clears it.
     */
    private boolean loadingMore = false;
    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter so the base class holds a PerformanceDetailPresenter; the
        // casts in initData, onRefresh and onLoadMoreRequested rely on that type.
        return newPresenter();
    }

    protected PerformanceDetailPresenter newPresenter() {
        return new PerformanceDetailPresenter(this);
    }

    @Override
    protected void initView() {
        mainTitle.setText("绩效详情");
        recyclerView_performance_detail.setLayoutManager(new LinearLayoutManager(this));
        //设置item分割线
        recyclerView_performance_detail.addItemDecoration(new DividerItemDecoration(1, YUtils.dp2px(1), getResources().getColor(R.color.f5)));
        adapter = new PerformanceDetailAdapter(R.layout.item_myperformance_detail, performanceList);
        recyclerView_performance_detail.setAdapter(adapter);
        swipeRefreshLayout_performance_detail.setOnRefreshListener(this);
        // Binds load-more to this RecyclerView so that scrolling to the end calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView_performance_detail);
        //set loading style
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_performance_detail;
    }

    @Override
    protected void initData() {
        customUid = getIntent().getStringExtra("customUid");
        // type falls back to 0 when the extra is absent; both values are reused for every later
        // page request.
        type = getIntent().getIntExtra("type", 0);
        PerformanceListRequestBean bean = new PerformanceListRequestBean();
        // The first request is page 1 with loadingMore still false, so its reply takes the
        // first-page branch.
        bean.setP(1);
        bean.setUid(customUid);
        bean.setType(type);
        ((PerformanceDetailPresenter) presenter).loadPerformanceDetail(bean);
    }

    @Override
    public void onRefresh() {
        PerformanceListRequestBean bean = new PerformanceListRequestBean();
        bean.setP(1);
        // currentPage is reset before the reply arrives; the reply itself then resets totalPage
        // and replaces the list.
        currentPage = 1;
        bean.setUid(customUid);
        bean.setType(type);
        ((PerformanceDetailPresenter) presenter).loadPerformanceDetail(bean);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with totalPage 3 and currentPage 1, page 2 is requested; once it arrives
        // currentPage is 2 and page 3 is requested next; when currentPage reaches 3 the else
        // branch ends loading.
        if(currentPage<totalPage) {
            loadingMore = true;
            PerformanceListRequestBean bean = new PerformanceListRequestBean();
            bean.setP(currentPage + 1);
            bean.setUid(customUid);
            bean.setType(type);
            ((PerformanceDetailPresenter) presenter).loadPerformanceDetail(bean);
        }else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showPerformanceDetail(BaseBean<PerformanceDetailListBean> bean) {
        swipeRefreshLayout_performance_detail.setRefreshing(false);
        if (bean.result) {
            if (loadingMore){
                LogUtil.i("loadMore");
                loadingMore = false;
                // An empty next page marks the load as failed and leaves currentPage unchanged, so
                // the next scroll asks for the same page again.
                if(bean.data == null || bean.data.getList() == null || bean.data.getList().size()==0){
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreFail();
                }else{
                    // currentPage advances only after a page has actually arrived, so a page that
                    // never arrives is not skipped.
                    currentPage += 1;
                    performanceList.addAll(bean.data.getList());
                    adapter.notifyDataSetChanged();
                    if (currentPage<totalPage){
                        LogUtil.i("loadMoreComplete");
                        adapter.loadMoreComplete();
                    }else{
                        LogUtil.i("loadMoreEnd");
                        adapter.loadMoreEnd();
                    }
                }
            }else{
                // A first-page reply restarts paging: totalPage is set to 1 here and raised only
                // from the pager value of a non-empty reply.
                currentPage = 1;
                totalPage = 1;
                performanceList.clear();
                LogUtil.i("loadFirst");
                if (bean.data == null || bean.data.getList() == null || bean.data.getList().size()==0){
                    // With no items, the empty tip takes the place of the whole refresh layout.
                    linearLayout_empty_tip.setVisibility(View.VISIBLE);
                    swipeRefreshLayout_performance_detail.setVisibility(View.GONE);
                }else{
                    linearLayout_empty_tip.setVisibility(View.GONE);
                    swipeRefreshLayout_performance_detail.setVisibility(View.VISIBLE);
                    totalPage = bean.data.getPager();
                    performanceList.addAll(bean.data.getList());
                    adapter.notifyDataSetChanged();
                    // loadMoreComplete re-arms load-more after the list has been replaced.
                    adapter.loadMoreComplete();
                    LogUtil.i("loadMoreFirst");
                }
            }

        } else {
            // A reply whose result flag is false clears the list, shows the empty tip and toasts
            // the server's errorMessage.
            performanceList.clear();
            linearLayout_empty_tip.setVisibility(View.VISIBLE);
            swipeRefreshLayout_performance_detail.setVisibility(View.GONE);
            ToastUtil.showToast(bean.errorMessage);
        }
    }

    @Override
    public void showError(String errorMessage) {
        // Only the spinner is stopped here; the list already shown stays as it was, and the next
        // response is treated as a first page.
        loadingMore = false;
        swipeRefreshLayout_performance_detail.setRefreshing(false);
        ToastUtil.showToast(errorMessage);
    }

    /**
     * Starts this screen; the extra keys must match the ones read in initData.
     */
    public static void start(Context context, String customUid, int type) {
        Intent intent = new Intent(context, PerformanceDetailActivity.class);
        intent.putExtra("customUid", customUid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
