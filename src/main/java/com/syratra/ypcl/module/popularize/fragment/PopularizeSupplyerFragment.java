/*
 * Shows a paged list of popularize records in a pull-to-refresh list, swapping in an empty layout
 * when there is nothing to show. The initial load, pull-to-refresh and requestFirstPage each send
 * a page-1 request carrying the decrypted uid and role 2. Load-more sends page currentPage+1 while
 * pages remain. Results arrive through the view callbacks. showPopularizeList appends or replaces
 * depending on loadingMore, showPopularizeResults replaces the list with search results, and
 * showError resets paging. popularizeList is shared with the adapter, so it is changed in place
 * and each change is followed by notifyDataSetChanged.
 */
package com.syratra.ypcl.module.popularize.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.popularize.adapter.PopularizeAdapter;
import com.syratra.ypcl.module.popularize.presenter.PopularizePresenter;
import com.syratra.ypcl.module.popularize.bean.PopularizeListBean;
import com.syratra.ypcl.module.popularize.bean.PopularizeListRequestBean;
import com.syratra.ypcl.module.popularize.bean.PopularizeResultBean;
import com.syratra.ypcl.module.popularize.bean.SearchPopularizeRequestBean;
import com.syratra.ypcl.module.popularize.view.PopularizeListView;
import com.syratra.ypcl.module.supplyer.decoration.DividerItemDecoration;
import com.syratra.ypcl.mvp.base.BaseFragment;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

import java.util.ArrayList;
import java.util.List;

public class PopularizeSupplyerFragment extends BaseFragment<PopularizePresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, PopularizeListView {
    @BindView(R.id.swipeRefreshLayout_popularize)
    SwipeRefreshLayout swipeRefreshLayout_popularize;
    @BindView(R.id.recyclerView_popularize)
    RecyclerView recyclerView_popularize;
    @BindView(R.id.layout_empty)
    RelativeLayout linearLayout_empty;
    @BindView(R.id.textView_popularize_name)
    TextView textView_name;

    private PopularizeAdapter adapter;
    /**
     * The adapter holds this same list instance, so clear it and add to it; never reassign it.
     */
    private List<PopularizeResultBean> popularizeList = new ArrayList<>();
    /**
     * The last page shown; a load-more moves it forward only when that page brings items.
     */
    private int currentPage = 1;
    /**
     * Starts at 0, so before the first response onLoadMoreRequested sees 1 < 0 as false and ends
     * loading at once.
     */
    private int totalPages;
    /**
     * Set when a next-page request is sent; showPopularizeList reads it to decide between
     * appending and replacing.
     */
    private boolean loadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_popularize;
    }


    @Override
    protected PopularizePresenter createPresenter() {
        return createPopularizePresenter();
    }

    /**
     * A protected hook so a subclass can supply another presenter; createPresenter delegates to
     * it.
     */
    protected PopularizePresenter createPopularizePresenter() {
        return new PopularizePresenter(this);
    }

    @Override
    protected void initView() {
        textView_name.setText("手机号");
        recyclerView_popularize.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView_popularize.addItemDecoration(new DividerItemDecoration(1, YUtils.dp2px(1), getResources().getColor(R.color.f5)));
        adapter = new PopularizeAdapter(R.layout.item_mypopularize, popularizeList);
        recyclerView_popularize.setAdapter(adapter);
        swipeRefreshLayout_popularize.setOnRefreshListener(this);
        // With a preload number of 1, the adapter asks for the next page when the list is within
        // one item of its end.
        adapter.setOnLoadMoreListener(this, recyclerView_popularize);
        adapter.setPreLoadNumber(1);
    }

    @Override
    protected void initData() {
        PopularizeListRequestBean request = new PopularizeListRequestBean();
        request.setP(1);
        // Resetting currentPage here keeps a stale page count from earlier data out of the next
        // load-more.
        currentPage = 1;
        // The uid read from preferences is always passed through UserManager.decrypt before it is
        // sent.
        request.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        request.setRole(2);
        presenter.loadPopularizeList(request);
    }


    @Override
    public void onRefresh() {
        PopularizeListRequestBean request = new PopularizeListRequestBean();
        request.setP(1);
        currentPage = 1;
        request.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        request.setRole(2);
        presenter.loadPopularizeList(request);
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with totalPages 3 and currentPage 1 this asks for page 2; at currentPage 3
        // it ends load-more instead.
        if (currentPage < totalPages) {
            loadingMore = true;
            PopularizeListRequestBean requestBean = new PopularizeListRequestBean();
            requestBean.setP(currentPage + 1);
            requestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            requestBean.setRole(2);
            presenter.loadPopularizeList(requestBean);
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * 列表数据返回：区分加载第一页与加载更多
     */
    @Override
    public void showPopularizeList(BaseBean<PopularizeListBean> bean) {
        // Stops the refresh spinner for both first-page and load-more responses.
        swipeRefreshLayout_popularize.setRefreshing(false);

        if (bean.result) {
            if (loadingMore) {
                LogUtil.i("loadMore");
                loadingMore = false;
                if (bean.data != null && bean.data.getList() != null && bean.data.getList().size() != 0) {
                    //有数据
                    currentPage = currentPage + 1;
                    popularizeList.addAll(bean.data.getList());
                    adapter.notifyDataSetChanged();
                    if (currentPage < totalPages) {
                        LogUtil.i("loadMoreComplete");
                        adapter.loadMoreComplete();
                    } else {
                        LogUtil.i("loadMoreEnd");
                        adapter.loadMoreEnd();
                    }
                } else {
                    //无数据
                    adapter.notifyDataSetChanged();
                    // An empty next page is reported as a failure, not the end; currentPage is
                    // unchanged, so a retry asks for the same page.
                    adapter.loadMoreFail();
                }
            } else {

                /**
                 * 加载第一页
                 */
                currentPage = 1;
                // Reset to 1 so an empty first page leaves no more pages to load; a non-empty page
                // overwrites it with the server's pager.
                totalPages = 1;
                popularizeList.clear();
                LogUtil.i("loadFirst");
                if (bean.data != null && bean.data.getList() != null && bean.data.getList().size() != 0) {
                    //有数据
                    linearLayout_empty.setVisibility(View.GONE);
                    recyclerView_popularize.setVisibility(View.VISIBLE);
                    totalPages = bean.data.getPager();
                    popularizeList.addAll(bean.data.getList());
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                    LogUtil.i("loadMoreFirst");
                } else {
                    //无数据
                    recyclerView_popularize.setVisibility(View.GONE);
                    linearLayout_empty.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // A false result clears paging state and shows the empty layout and the server
            // message, whichever request it answered.
            loadingMore = false;
            popularizeList.clear();
            recyclerView_popularize.setVisibility(View.GONE);
            linearLayout_empty.setVisibility(View.VISIBLE);
            ToastUtil.showToast(bean.errorMessage);
        }
    }

    /**
     * 加载第一页
     */
    @Override
    public void showPopularizeResults(BaseBean<List<PopularizeResultBean>> bean) {
        // Search results are not paged: totalPages 1 makes a later load-more end at once.
        // loadingMore is left as it is.
        if (bean.result) {
            currentPage = 1;
            totalPages = 1;
            popularizeList.clear();
            LogUtil.i("loadFirst");
            if (bean.data != null && bean.data != null && bean.data.size() != 0) {
                //有数据
                linearLayout_empty.setVisibility(View.GONE);
                recyclerView_popularize.setVisibility(View.VISIBLE);
                popularizeList.addAll(bean.data);
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
                LogUtil.i("loadMoreFirst");
            } else {
                //无数据
                linearLayout_empty.setVisibility(View.VISIBLE);
                recyclerView_popularize.setVisibility(View.GONE);
            }

        } else {
            popularizeList.clear();
            linearLayout_empty.setVisibility(View.VISIBLE);
            recyclerView_popularize.setVisibility(View.GONE);
            ToastUtil.showToast(bean.errorMessage);
        }
    }

    @Override
    public void showError(String msg) {
        // Any error puts paging back to page 1 of 1, and the next response replaces the list.
        if (loadingMore) {
            adapter.loadMoreFail();
        }
        loadingMore = false;
        currentPage = 1;
        totalPages = 1;
        swipeRefreshLayout_popularize.setRefreshing(false);
        ToastUtil.showToast(msg);
    }

    /**
     * Sends the phone text as the name field of a search request; the reply comes back through
     * showPopularizeResults.
     */
    public void searchPopularize(String phone) {
        SearchPopularizeRequestBean bean = new SearchPopularizeRequestBean();
        bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        bean.setRole(2);
        bean.setName(phone);
        presenter.searchPopularize(bean);
    }

    /**
     * Sends the same page-1 request as onRefresh, but from outside the refresh gesture, so the
     * spinner is not set by this call.
     */
    public void requestFirstPage() {
        PopularizeListRequestBean request = new PopularizeListRequestBean();
        request.setP(1);
        currentPage = 1;
        request.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        request.setRole(2);
        presenter.loadPopularizeList(request);
    }
}
