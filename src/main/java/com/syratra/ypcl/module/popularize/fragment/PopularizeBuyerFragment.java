/*
 * Shows a paged list for the current user with swipe-to-refresh, load-more paging and a name
 * search. Every request goes through PopularizePresenter. Paged loads come back in
 * showPopularizeList and searches come back in showPopularizeResults. Both callbacks fill the
 * shared resultList that the adapter displays. currentPage, totalPages and loadingMore carry
 * paging state from a load-more request to its callback, and loadingMore decides whether a
 * response is appended or replaces the list. initView must run before any callback, because it
 * creates the adapter the callbacks notify.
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
import com.syratra.ypcl.module.popularize.bean.PopularizeListBean;
import com.syratra.ypcl.module.popularize.bean.PopularizeListRequestBean;
import com.syratra.ypcl.module.popularize.bean.PopularizeResultBean;
import com.syratra.ypcl.module.popularize.bean.SearchPopularizeRequestBean;
import com.syratra.ypcl.module.popularize.presenter.PopularizePresenter;
import com.syratra.ypcl.module.popularize.view.PopularizeListView;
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

/**
 * 推广者中买家信息
 *
 */

public class PopularizeBuyerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, PopularizeListView {
    /**
     * ButterKnife fills these package-private fields through PopularizeBuyerFragment_ViewBinding,
     * which is why none of them is private.
     */
    @BindView(R.id.swipeRefreshLayout_popularize)
    SwipeRefreshLayout swipeRefreshLayout_popularize;
    @BindView(R.id.recyclerView_popularize)
    RecyclerView recyclerView_popularize;
    @BindView(R.id.layout_empty)
    RelativeLayout linearLayout_empty;
    @BindView(R.id.textView_popularize_name)
    TextView textView_name;

    /**
     * Created in initView over resultList. Every callback calls notifyDataSetChanged and the
     * load-more state methods on it.
     */
    private PopularizeAdapter adapter;
    /**
     * The adapter is built over this list and is notified after each change, so the list is
     * cleared and refilled in place rather than reassigned.
     */
    private List<PopularizeResultBean> resultList = new ArrayList<>();
    /**
     * The 1-based number of the last page merged into resultList. It moves forward only in the
     * load-more success branch of showPopularizeList.
     */
    private int currentPage = 1;
    /**
     * Page count taken from the first page's getPager(). It stays 0 until a first non-empty load,
     * so an early onLoadMoreRequested just ends loading.
     */
    private int totalPages;
    /**
     * Set only when a next-page request is sent. A response that arrives while it is true is
     * appended; otherwise the response replaces the list.
     */
    private boolean loadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_popularize;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The returned presenter is later cast to PopularizePresenter wherever a request is sent,
        // so it must be that type.
        return createBuyerPresenter();
    }

    protected PopularizePresenter createBuyerPresenter() {
        return new PopularizePresenter(this);
    }

    @Override
    protected void initView() {
        textView_name.setText("单位名称");
        recyclerView_popularize.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView_popularize.addItemDecoration(new DividerItemDecoration(1, YUtils.dp2px(1.0F), getResources().getColor(R.color.f5)));
        adapter = new PopularizeAdapter(R.layout.item_mypopularize, resultList);
        recyclerView_popularize.setAdapter(adapter);

        swipeRefreshLayout_popularize.setOnRefreshListener(this);

        // Passing the RecyclerView lets the adapter watch scrolling and call onLoadMoreRequested
        // near the end of the list.
        adapter.setOnLoadMoreListener(this, recyclerView_popularize);

        // Load-more fires when the item one place before the last becomes visible.
        adapter.setPreLoadNumber(1);
    }

    @Override
    protected void initData() {
        // First-page request. loadingMore is left untouched, so the response takes the replace
        // branch in showPopularizeList.
        PopularizeListRequestBean requestBean = new PopularizeListRequestBean();
        requestBean.setP(1);
        currentPage = 1;
        // The stored uid is read and decrypted on every request. Every request in this class sends
        // the same role value 1.
        requestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        requestBean.setRole(1);
        ((PopularizePresenter) presenter).loadPopularizeList(requestBean);
    }

    @Override
    public void onLoadMoreRequested() {
        //在这里请求网络数据，然后赋值给adapter
        //判断是否有更多数据，并设置是否开启下拉加载功能

        if (currentPage < totalPages) {
            loadingMore = true;
            PopularizeListRequestBean requestBean = new PopularizeListRequestBean();
            requestBean.setP(currentPage + 1);
            requestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            requestBean.setRole(1);
            ((PopularizePresenter) presenter).loadPopularizeList(requestBean);

        } else {
            // No pages are left, or none is known yet (totalPages 0), so the footer shows the end
            // state.
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showPopularizeList(BaseBean<PopularizeListBean> popularizeListBeanBaseBean) {
        // The spinner is stopped for every response, whichever request started it.
        swipeRefreshLayout_popularize.setRefreshing(false);
        if (popularizeListBeanBaseBean.result) {
            if (loadingMore) {
                LogUtil.i("loadMore");
                loadingMore = false;
                // An empty next page leaves currentPage unchanged, and the footer shows the failed
                // state.
                if (popularizeListBeanBaseBean.data == null || popularizeListBeanBaseBean.data.getList() == null || popularizeListBeanBaseBean.data.getList().size() == 0) {
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreFail();
                } else {
                    // Example: currentPage 2 and totalPages 3 becomes 3 after the append. 3 is not
                    // less than 3, so loadMoreEnd is called.
                    currentPage++;
                    resultList.addAll(popularizeListBeanBaseBean.data.getList());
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
                // Initial load, refresh or reload. Resetting totalPages to 1 means that if the
                // page is empty, any later load-more ends at once.
                currentPage = 1;
                totalPages = 1;
                resultList.clear();
                LogUtil.i("loadFirst");
                if (popularizeListBeanBaseBean.data == null || popularizeListBeanBaseBean.data.getList() == null || popularizeListBeanBaseBean.data.getList().size() == 0) {
                    linearLayout_empty.setVisibility(View.VISIBLE);
                    recyclerView_popularize.setVisibility(View.GONE);
                } else {
                    linearLayout_empty.setVisibility(View.GONE);
                    recyclerView_popularize.setVisibility(View.VISIBLE);
                    // Only the first page sets totalPages. Later pages never update it.
                    totalPages = popularizeListBeanBaseBean.data.getPager();
                    resultList.addAll(popularizeListBeanBaseBean.data.getList());
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                }
            }
        } else {
            // On a failed result the paging flag and the list are both reset, and the server's
            // error text is shown.
            loadingMore = false;
            resultList.clear();
            linearLayout_empty.setVisibility(View.VISIBLE);
            recyclerView_popularize.setVisibility(View.GONE);
            ToastUtil.showToast(popularizeListBeanBaseBean.errorMessage);
        }

    }

    @Override
    public void showPopularizeResults(BaseBean<List<PopularizeResultBean>> popularizeListBeanBaseBean) {
        // Search results are not paged. Setting currentPage and totalPages to 1 makes a following
        // onLoadMoreRequested end rather than request page 2.
        if (popularizeListBeanBaseBean.result) {
            currentPage = 1;
            totalPages = 1;
            resultList.clear();
            LogUtil.i("loadFirst");
            // A missing or empty result swaps the RecyclerView for the empty layout.
            if (popularizeListBeanBaseBean.data == null
                    || popularizeListBeanBaseBean.data == null
                    || popularizeListBeanBaseBean.data.size() == 0) {
                linearLayout_empty.setVisibility(View.VISIBLE);
                recyclerView_popularize.setVisibility(View.GONE);
            } else {
                linearLayout_empty.setVisibility(View.GONE);
                recyclerView_popularize.setVisibility(View.VISIBLE);
                resultList.addAll(popularizeListBeanBaseBean.data);
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            }
        } else {
            resultList.clear();
            linearLayout_empty.setVisibility(View.VISIBLE);
            recyclerView_popularize.setVisibility(View.GONE);
            ToastUtil.showToast(popularizeListBeanBaseBean.errorMessage);
        }
    }

    @Override
    public void showError(String message) {
        // A failed next page puts the footer into its retry state and keeps the list. Any other
        // failure resets the page counters.
        if (loadingMore) {
            adapter.loadMoreFail();
        } else {
            currentPage = 1;
            totalPages = 1;
        }
        // Cleared in both cases, so the next response is treated as a first page unless another
        // load-more sets the flag again.
        loadingMore = false;
        swipeRefreshLayout_popularize.setRefreshing(false);
        ToastUtil.showToast(message);

    }

    /**
     * Same request as initData. currentPage is reset before the answer arrives.
     */
    @Override
    public void onRefresh() {
        //在这里请求网络数据，然后赋值给adapter
        PopularizeListRequestBean requestBean = new PopularizeListRequestBean();
        requestBean.setP(1);
        currentPage = 1;
        requestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        requestBean.setRole(1);
        ((PopularizePresenter) presenter).loadPopularizeList(requestBean);
    }

    /**
     * Sends a name filter with no page number. The answer arrives in showPopularizeResults, not in
     * showPopularizeList.
     */
    public void searchPopularize(String searchCode) {
        SearchPopularizeRequestBean requestBean = new SearchPopularizeRequestBean();
        requestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        requestBean.setRole(1);
        requestBean.setName(searchCode);
        ((PopularizePresenter) presenter).searchPopularize(requestBean);
    }

    /**
     * Same first-page request as onRefresh, but the swipe spinner is not started here; the
     * response only stops it.
     */
    public void reloadList() {
        PopularizeListRequestBean requestBean = new PopularizeListRequestBean();
        requestBean.setP(1);
        currentPage = 1;
        requestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        requestBean.setRole(1);
        ((PopularizePresenter) presenter).loadPopularizeList(requestBean);
    }


}
