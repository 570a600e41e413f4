/*
 * Shows a paged, pull-to-refresh list of performance rows requested with type 2, and opens a
 * detail screen for the tapped row. Requests go out through PerformancePresenter, and the
 * PerformanceListView callbacks show their responses. currentPage, pageCount and loadingMore are
 * shared between the request methods and those callbacks; loadingMore decides whether an answer is
 * appended as a next page or replaces the list. Unlike a plain reload, a pull-to-refresh is
 * skipped while a next page is loading.
 */
package com.syratra.ypcl.module.popularize.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.popularize.PerformanceDetailActivity;
import com.syratra.ypcl.module.popularize.adapter.PerformanceListAdapter;
import com.syratra.ypcl.module.popularize.presenter.PerformancePresenter;
import com.syratra.ypcl.module.popularize.bean.PerformanceListBean;
import com.syratra.ypcl.module.popularize.bean.PerformanceListRequestBean;
import com.syratra.ypcl.module.popularize.bean.PerformanceResultBean;
import com.syratra.ypcl.module.popularize.bean.SearchPerformanceRequestBean;
import com.syratra.ypcl.module.popularize.view.PerformanceListView;
import com.syratra.ypcl.module.supplyer.decoration.DividerItemDecoration;
import com.syratra.ypcl.mvp.base.BaseFragment;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

import java.util.ArrayList;
import java.util.List;

public class PerformanceLastFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        PerformanceListView {

    @BindView(R.id.swipeRefreshLayout_performance)
    SwipeRefreshLayout swipeRefreshLayout_performance;
    @BindView(R.id.recyclerView_performance)
    RecyclerView recyclerView_performance;
    @BindView(R.id.layout_empty)
    RelativeLayout linearLayout_empty;

    private PerformanceListAdapter performanceAdapter;
    private List<PerformanceResultBean> performanceResults = new ArrayList<>();
    /**
     * Last page held in performanceResults; it rises only after a next page comes back with rows.
     */
    private int currentPage = 1;
    //加载下一页
    private boolean loadingMore = false;
    /**
     * Stays 0 until a first load succeeds, so onLoadMoreRequested requests nothing more before then.
     */
    private int pageCount; //总页数

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_performance;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Request methods cast presenter to PerformancePresenter, so an override must return that
     * type.
     */
    protected PerformancePresenter newPresenter() {
        return new PerformancePresenter(this);
    }

    @Override
    protected void initView() {
        recyclerView_performance.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView_performance.addItemDecoration(new DividerItemDecoration(1,
                YUtils.dp2px(1.0F), getResources().getColor(R.color.f5)));
        // The adapter holds performanceResults itself, so updates edit that list and then notify
        // the adapter.
        performanceAdapter = new PerformanceListAdapter(R.layout.item_myperformance, performanceResults);
        //为item设置事件监听
        performanceAdapter.setOnItemClickListener(this);
        recyclerView_performance.setAdapter(performanceAdapter);

        swipeRefreshLayout_performance.setOnRefreshListener(this);

        //设置上拉加载监听
        performanceAdapter.setOnLoadMoreListener(this, recyclerView_performance);
        // Triggers the next-page request while one row is still left below.
        performanceAdapter.setPreLoadNumber(1);
    }

    @Override
    protected void initData() {
        // Page-1 request; refreshData and onRefresh send the same one.
        PerformanceListRequestBean bean = new PerformanceListRequestBean();
        bean.setP(1);
        currentPage = 1;
        // The stored uid is decrypted before it is sent; every request in this class does the
        // same.
        bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        // Type 2 goes into every request here and to the detail screen.
        bean.setType(2);
        ((PerformancePresenter) presenter).loadPerformanceList(bean);
    }

    /**
     * Sends the page-1 request only, unless a next page is still loading; the list is replaced
     * and the spinner stopped when showPerformanceList runs.
     */
    @Override
    public void onRefresh() {
        if (loadingMore) {
            // No request is sent, so the spinner the swipe started must be stopped here.
            swipeRefreshLayout_performance.setRefreshing(false);
            return;
        }
        PerformanceListRequestBean bean = new PerformanceListRequestBean();
        bean.setP(1);
        // Only currentPage is reset before the answer; pageCount and the list follow in
        // showPerformanceList.
        currentPage = 1;
        bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        bean.setType(2);
        ((PerformancePresenter) presenter).loadPerformanceList(bean);
    }

    @Override
    public void onLoadMoreRequested() {
        // pageCount is 0 before a successful load and 1 after an empty page or a search, so in
        // those states this ends loading. Example: currentPage 1 and pageCount 2 request page 2.
        if (currentPage < pageCount) {
            //next page
            loadingMore = true;
            PerformanceListRequestBean bean = new PerformanceListRequestBean();
            // currentPage stays put until the page comes back with rows.
            bean.setP(currentPage+1);
            bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            bean.setType(2);
            ((PerformancePresenter) presenter).loadPerformanceList(bean);
        } else { //end
            performanceAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showPerformanceList(BaseBean<PerformanceListBean> bean) {
        // Stops the spinner for every answer of this kind.
        swipeRefreshLayout_performance.setRefreshing(false);
        if (bean.result) {
            if (loadingMore) {
                LogUtil.i("loadMore");
                // Cleared first, so the next response is treated as a first load unless
                // onLoadMoreRequested sets it again.
                loadingMore = false;
                // An empty next page keeps currentPage, so a retry requests the same page.
                if (bean.data == null || bean.data.getList() == null || bean.data.getList().size() == 0) {
                    performanceAdapter.notifyDataSetChanged();
                    performanceAdapter.loadMoreFail();
                } else {
                    // Example: with pageCount 2, moving from 1 to 2 reaches the last page and
                    // calls loadMoreEnd.
                    currentPage++;
                    performanceResults.addAll(bean.data.getList());
                    performanceAdapter.notifyDataSetChanged();
                    if(currentPage < pageCount) {
                        LogUtil.i("loadMoreComplete");
                        performanceAdapter.loadMoreComplete();
                    }else{
                        LogUtil.i("loadMoreEnd");
                        performanceAdapter.loadMoreEnd();
                    }
                }
            } else {
                // A first-load answer replaces the list; pageCount 1 blocks paging unless the
                // response sets a larger value.
                currentPage = 1;
                pageCount = 1;
                performanceResults.clear();
                LogUtil.i("loadFirst");
                // An empty first page keeps pageCount at 1, so load-more ends at once.
                if (bean.data == null || bean.data.getList() == null || bean.data.getList().size() == 0) {
                    linearLayout_empty.setVisibility(View.VISIBLE);
                    recyclerView_performance.setVisibility(View.GONE);
                } else{
                    // The response's pager becomes the total that onLoadMoreRequested checks.
                    linearLayout_empty.setVisibility(View.GONE);
                    recyclerView_performance.setVisibility(View.VISIBLE);

                    //总页数
                    pageCount = bean.data.getPager();
                    performanceResults.addAll(bean.data.getList());
                    performanceAdapter.notifyDataSetChanged();
                    // Resets the load-more footer after the list is replaced.
                    performanceAdapter.loadMoreComplete();
                }
            }
        } else {
            // A failed answer empties the list and shows the empty layout with the server's
            // message; loadingMore is left as it was.
            performanceResults.clear();
            linearLayout_empty.setVisibility(View.VISIBLE);
            recyclerView_performance.setVisibility(View.GONE);
            ToastUtil.showToast(bean.errorMessage);
        }
    }

    @Override
    public void showPerformanceResults(BaseBean<List<PerformanceResultBean>> bean) {
        // Search results are one unpaged list; setting both paging fields to 1 makes
        // onLoadMoreRequested end.
        if (bean.result) {
            currentPage = 1;
            pageCount = 1;
            performanceResults.clear();
            LogUtil.i("loadFirst");
            if (bean.data == null || bean.data == null || bean.data.size() == 0) {
                linearLayout_empty.setVisibility(View.VISIBLE);
                recyclerView_performance.setVisibility(View.GONE);
            } else{
                linearLayout_empty.setVisibility(View.GONE);
                recyclerView_performance.setVisibility(View.VISIBLE);
                performanceResults.addAll(bean.data);
                performanceAdapter.notifyDataSetChanged();
                performanceAdapter.loadMoreComplete();
            }
        } else {
            // A failed search clears the list and shows the empty layout and message.
            performanceResults.clear();
            linearLayout_empty.setVisibility(View.VISIBLE);
            recyclerView_performance.setVisibility(View.GONE);
            ToastUtil.showToast(bean.errorMessage);
        }
    }

    @Override
    public void showError(String s) {
        // After an error, onLoadMoreRequested requests no further page until a first load succeeds
        // again, and the next response is treated as a first load.
        loadingMore = false;
        currentPage = 1;
        pageCount = 1;
        swipeRefreshLayout_performance.setRefreshing(false);
        ToastUtil.showToast(s);
    }


    /**
     * Sends no page number; the paging fields change only when an answer arrives.
     */
    public void searchPerformance(String value) {
        SearchPerformanceRequestBean bean = new SearchPerformanceRequestBean();
        bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        bean.setType(2);
        bean.setStr(value);
        ((PerformancePresenter) presenter).searchPerformance(bean);
    }

    /**
     * Public page-1 reload like initData, for callers outside the fragment; unlike onRefresh it
     * does not check loadingMore.
     */
    public void refreshData() {
        PerformanceListRequestBean bean = new PerformanceListRequestBean();
        bean.setP(1);
        currentPage = 1;
        bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        bean.setType(2);
        ((PerformancePresenter) presenter).loadPerformanceList(bean);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes performanceResults, the adapter's list; the row's uid and type 2 go to
        // the detail screen.
        PerformanceDetailActivity.start(getActivity(), performanceResults.get(position).getUid(), 2);
    }
}
