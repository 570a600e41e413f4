/*
 * Shows a two-column grid of commodities matching the keyword passed in by start, and pages in
 * further results as the user scrolls. initView builds the grid and asks the
 * CommoditySearchPresenter for page 1. The presenter answers through showHomePages,
 * showAddCartResult and showError. resultList is the adapter's own backing list, so each change to
 * it is followed by an adapter notify, and item clicks index it directly. pageIndex, pageCount and
 * loadingMore are shared by onLoadMoreRequested and showHomePages: the flag set before a request
 * decides whether the response replaces the list or extends it.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.config.AppConstants;
import com.syratra.ypcl.event.CartCountEvent;
import com.syratra.ypcl.module.buyer.adapter.HomeBottomAdapter;
import com.syratra.ypcl.module.buyer.presenter.CommoditySearchPresenter;
import com.syratra.ypcl.module.buyer.bean.AddCartRequestBean;
import com.syratra.ypcl.module.buyer.bean.BuyerHomePagesListResult;
import com.syratra.ypcl.module.buyer.bean.BuyerHomePagesResult;
import com.syratra.ypcl.module.buyer.bean.CommoditySearchRequestBean;
import com.syratra.ypcl.module.buyer.bean.DetailAddCartResultBean;
import com.syratra.ypcl.module.buyer.view.CommodityDetailCartView;
import com.syratra.ypcl.module.supplyer.decoration.UniformSpaceDecoration;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.crypto.UserManager;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchResultActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, CommodityDetailCartView {
    @BindView(R.id.textView_searchview)
    TextView textView_searchView;
    @BindView(R.id.textView_commodity_detail_count)
    TextView textView_cart_count;
    @BindView(R.id.recyclerView_searchResult)
    RecyclerView recyclerView_searchResult;
    @BindView(R.id.layout_empty)
    RelativeLayout layout_empty;
    private HomeBottomAdapter adapter;
    private String search;
    /**
     * Backing list handed to the adapter in initView; the positions reported by item clicks index
     * straight into it.
     */
    private List<BuyerHomePagesResult> resultList = new ArrayList<>();
    /**
     * pageIndex is the last page loaded and pageCount the total page count reported by the first
     * response; both start at 1 so nothing is paged before that response.
     */
    private int pageIndex = 1;
    private int pageCount = 1;
    /**
     * True from a load-more request until its response arrives, so showHomePages can tell a
     * further page from a first page.
     */
    private boolean loadingMore = false;

    @Override
    protected BasePresenter createPresenter() {
        return createSearchPresenter();
    }
    /**
     * Closes these results and reopens the search screen with the current keyword filled in.
     */
    @OnClick(R.id.textView_searchview)
    public void goSearch() {
        finish();
        SearchActivity.startWithKeyword(this,search);

    }

    @OnClick(R.id.imageView_left_title)
    public void backPressed() {
        LogUtil.i("backPressed");
        this.onBackPressed();
    }

    @OnClick(R.id.imageView_commodity_detail_cart)

    public void toShoppingCart() {
        BuyerShoppingActivity.start(this);
    }

    protected CommoditySearchPresenter createSearchPresenter() {
        return new CommoditySearchPresenter(this);
    }


    @Override
    protected void initView() {

        toolbarLayout.setVisibility(View.GONE);
        // getStringExtra returns null when the extra is absent; the value is shown and sent as the
        // query either way.
        search = getIntent().getStringExtra("search");
        LogUtil.i("searchInfo=" + search);
        textView_searchView.setText(search);

        //RecyclerView
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView_searchResult.setLayoutManager(manager);
        recyclerView_searchResult.addItemDecoration(new UniformSpaceDecoration(10));
        // Adapter and activity share resultList, so later clear and addAll calls need only a
        // notify to update the grid.
        adapter = new HomeBottomAdapter(R.layout.item_buyer_home_bottom, resultList);
        recyclerView_searchResult.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView_searchResult);
        // Asks for the next page when one item is left before the end of the grid.
        adapter.setPreLoadNumber(1);
        //请求数据
        CommoditySearchRequestBean bean = new CommoditySearchRequestBean();
        // The first request always asks for page 1; later pages are requested by
        // onLoadMoreRequested.
        bean.setP(1);
        // The stored uid is decrypted before it is sent; each request repeats this lookup.
        String decryptuid = UserManager.getInstance().decrypt(SpUtil.getString("uid"));
        bean.setUid(decryptuid);
        bean.setStr(search);
        ((CommoditySearchPresenter) presenter).searchCommodities(bean);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //显示购物车数量
        if (AppConstants.cartCount > 0) {
            textView_cart_count.setVisibility(View.VISIBLE);
            textView_cart_count.setText("" + AppConstants.cartCount);
        } else {
            textView_cart_count.setVisibility(View.GONE);
        }
    }

    /**
     * 启动SearchResultActivity
     *
     * @param context
     * @param search  搜索词
     */
    public static void start(Context context, String search) {
        LogUtil.i("actionStart");
        Intent intent = new Intent(context, SearchResultActivity.class);
        // The key must match the one read back in initView.
        intent.putExtra("search", search);
        context.startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Adds one unit of the tapped item together with its spe value; the reply arrives in
            // showAddCartResult.
            case R.id.imageView_buyer_home_bottom_item_cart:
                LogUtil.i("position=" + position);
                AddCartRequestBean bean = new AddCartRequestBean();
                bean.setGid(resultList.get(position).getId());
                String decrypt = UserManager.getInstance().
                        decrypt(SpUtil.getString("uid"));
                bean.setUid(decrypt);
                bean.setNum(1);
                bean.setSpe(resultList.get(position).getSpe());
                ((CommoditySearchPresenter) presenter).addToCart(bean);
                break;
            // Tapping the item body opens its detail page by id.
            case R.id.linearLayout_buyer_home_bottom_item:
                CommodityDetailActivity.start(this, resultList.get(position).getId());
                break;
            default:
                break;
        }
    }

    @Override
    public void showAddCartResult(BaseBean<DetailAddCartResultBean> baseBean) {
        // On success the badge shows the server's new count and is hidden at zero, and the count
        // is posted as a CartCountEvent for other subscribers; on failure only the error message
        // is shown.
        if (baseBean.result) {
            if (baseBean.data.getCount() > 0) {
                textView_cart_count.setVisibility(View.VISIBLE);
                textView_cart_count.setText("" + baseBean.data.getCount());
            } else {
                textView_cart_count.setVisibility(View.GONE);
            }
            CartCountEvent cartCountEvent = new CartCountEvent(baseBean.data.getCount());
            EventBus.getDefault().post(cartCountEvent);
        } else {
            ToastUtil.showToast(baseBean.errorMessage);
        }
    }

    @Override
    public void showHomePages(BaseBean<BuyerHomePagesListResult> pagesbean) {

        // The response is handled in two passes over the same result flag: the first refreshes the
        // list for a first-page response, the second sets paging, visibility and load-more state.
        if (pagesbean.result) {
            // a loaded further page is appended below, so it must not replace the list here
            if (pagesbean.data != null && pagesbean.data.getList() != null && !loadingMore) {
                resultList.clear();
                resultList.addAll(pagesbean.data.getList());
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    // Builds the adapter if it does not exist yet, reusing resultList as its data.
                    adapter = new HomeBottomAdapter(R.layout.item_buyer_home_bottom, resultList);
                    recyclerView_searchResult.setAdapter(adapter);
                    adapter.setOnItemChildClickListener(this);
                }
            }
        } else {
            ToastUtil.showToast(pagesbean.errorMessage);
        }

        if (pagesbean.result) {
            if (loadingMore) {
                LogUtil.i("loadMore");
                loadingMore = false;
                // An empty or missing further page ends the load as a failure and leaves pageIndex
                // unchanged, so a retry asks for the same page again.
                if (pagesbean.data == null || pagesbean.data.getList() == null
                        || pagesbean.data.getList().size() == 0) {
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreFail();
                } else {
                    pageIndex += 1;
                    resultList.addAll(pagesbean.data.getList());
                    adapter.notifyDataSetChanged();
                    // With pageCount 3, page 2 arrives, pageIndex becomes 2, and 2 < 3 keeps
                    // loading open; page 3 makes pageIndex 3 and loading is marked ended.
                    if (pageIndex < pageCount) {
                        LogUtil.i("loadMoreComplete");
                        adapter.loadMoreComplete();//加载完成
                    } else {
                        LogUtil.i("loadMoreEnd");
                        adapter.loadMoreEnd();//加载到底部
                    }
                }
            } else {
                // A first-page response resets paging. pageCount stays 1 for an empty result, so
                // onLoadMoreRequested asks for nothing more.
                pageIndex = 1;
                pageCount = 1;
                resultList.clear();
                LogUtil.i("loadFirst");
                if (pagesbean.data == null || pagesbean.data.getList() == null
                        || pagesbean.data.getList().size() == 0) {
                    layout_empty.setVisibility(View.VISIBLE);
                    recyclerView_searchResult.setVisibility(View.GONE);
                } else {
                    layout_empty.setVisibility(View.GONE);
                    recyclerView_searchResult.setVisibility(View.VISIBLE);
                    // getPager gives the total page count that onLoadMoreRequested checks against.
                    pageCount = pagesbean.data.getPager();
                    resultList.addAll(pagesbean.data.getList());
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();//加载完成
                    LogUtil.i("loadMoreFirst");
                }
            }
        } else {
            if (loadingMore) {
                // A failed further page keeps the shown results and marks the load as failed.
                loadingMore = false;
                adapter.loadMoreFail();
            } else {
                // A failed first page empties the grid and shows the empty layout instead.
                resultList.clear();
                adapter.notifyDataSetChanged();
                layout_empty.setVisibility(View.VISIBLE);
                recyclerView_searchResult.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests page pageIndex + 1 while pages remain; once pageIndex reaches pageCount the
        // adapter is told there is nothing more. For example, a one-page result has both values at
        // 1 and ends at once.
        if (pageIndex < pageCount) {
            loadingMore = true;
            //请求数据
            CommoditySearchRequestBean bean = new CommoditySearchRequestBean();
            bean.setP(pageIndex + 1);
            String decryptuid = UserManager.getInstance()
                    .decrypt(SpUtil.getString("uid"));
            bean.setUid(decryptuid);
            bean.setStr(search);
            ((CommoditySearchPresenter) presenter).searchCommodities(bean);
        } else {
            adapter.loadMoreEnd();
        }
    }
}
