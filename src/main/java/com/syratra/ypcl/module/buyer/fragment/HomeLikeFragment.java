/*
 * Shows a two-column grid of goods from the liked-goods request, loaded one page at a time.
 * initData and onHiddenChanged each ask for page 1, and scroolListener asks for currentPage + 1
 * when a TabSwitchEvent of type 2 arrives. Every successful reply comes back through
 * showHomePages, which either replaces items or appends to it. currentPage, totalPages and
 * loadingMore are shared by these methods, and loadingMore decides whether a reply is treated as a
 * next page or a first page. Tapping a row either adds one unit of that goods to the cart or opens
 * its detail screen.
 */
package com.syratra.ypcl.module.buyer.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.event.CartCountEvent;
import com.syratra.ypcl.event.TabSwitchEvent;
import com.syratra.ypcl.module.buyer.activity.CommodityDetailActivity;
import com.syratra.ypcl.module.buyer.adapter.HomeBottomAdapter;
import com.syratra.ypcl.module.buyer.bean.AddCartRequestBean;
import com.syratra.ypcl.module.buyer.bean.BuyerHomeLikeBean;
import com.syratra.ypcl.module.buyer.bean.BuyerHomePagesListResult;
import com.syratra.ypcl.module.buyer.bean.BuyerHomePagesResult;
import com.syratra.ypcl.module.buyer.bean.DetailAddCartResultBean;
import com.syratra.ypcl.module.buyer.presenter.GoodsListPresenter;
import com.syratra.ypcl.module.buyer.view.BuyerHomePagesView;
import com.syratra.ypcl.module.supplyer.decoration.UniformSpaceDecoration;
import com.syratra.ypcl.mvp.base.BaseFragment;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeLikeFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BuyerHomePagesView {
    @BindView(R.id.relativeLayout_empty)
    RelativeLayout relativeLayout_empty;
    @BindView(R.id.recyclerView_buyer_home_bottom)
    RecyclerView recyclerView;
    /**
     * Built over items in initView; every change made to items here is followed by
     * notifyDataSetChanged so the grid matches the list.
     */
    private HomeBottomAdapter adapter;
    /**
     * Rows on screen. A first-page reply clears and refills it, and a next-page reply extends it.
     */
    private List<BuyerHomePagesResult> items = new ArrayList<>();
    /**
     * Last page whose rows were appended. It only advances when a next-page reply brings rows, so
     * after an empty next page the following scroll event asks for the same page again.
     */
    private int currentPage = 1;
    /**
     * Page count taken from getPager of a non-empty first-page reply. Starting at 1 means no next
     * page is requested before that reply sets it.
     */
    private int totalPages = 1;
    /**
     * True from sending a next-page request until its reply or showError arrives; showHomePages
     * appends while it is set and replaces otherwise.
     */
    private boolean loadingMore = false;


    @Override
    protected BasePresenter createPresenter() {
        // Every request below casts presenter to GoodsListPresenter, so the object made here must
        // stay of that type.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_list_show;
    }

    protected GoodsListPresenter newPresenter() {
        return new GoodsListPresenter(this);

    }

    @Override
    protected void initView() {
        // Registering here lets scroolListener receive scroll events; onDestroy unregisters to
        // match.
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new HomeBottomAdapter(R.layout.item_buyer_home_bottom, items);
        // The dp_5 dimension arrives as float pixels and is truncated to an int for the spacing.
        recyclerView.addItemDecoration(new UniformSpaceDecoration((int) getResources().getDimension(R.dimen.dp_5)));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

    }

    @Override
    protected void initData() {
        LogUtil.i("HomeLikeFragment_initData");

        BuyerHomeLikeBean bean = new BuyerHomeLikeBean();
        bean.setP(1);
        // Resetting to 1 before the reply arrives means the reply's totalPages and rows start the
        // count over.
        currentPage = 1;
        // The stored uid is sent decrypted, as in every request this fragment makes.
        bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        ((GoodsListPresenter) presenter).loadLikedGoods(bean);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every time the fragment becomes visible again the list reloads from page 1; loadingMore
        // is cleared first so that reply replaces items instead of being appended to them.
        if (!hidden) {
            loadingMore = false;
            BuyerHomeLikeBean bean = new BuyerHomeLikeBean();
            bean.setP(1);
            currentPage = 1;
            bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            LogUtil.i("getGuess");
            ((GoodsListPresenter) presenter).loadLikedGoods(bean);
        }
    }

    @Override
    public void showHomePages(BaseBean<BuyerHomePagesListResult> bean) {
        LogUtil.i("getHomeInfoListSuccess");
        if (bean.result) {
            if (loadingMore) {
                LogUtil.i("loadMore");
                loadingMore = false;
                // An empty next page changes neither items nor currentPage; it only refreshes the
                // adapter.
                if (bean.data == null || bean.data.getList() == null || bean.data.getList().size() == 0) {
                    adapter.notifyDataSetChanged();
                } else {
                    // Example: with currentPage 1 and totalPages 3, a page 2 reply with rows makes
                    // currentPage 2; after page 3 it is 3 and scroolListener stops asking.
                    currentPage = currentPage + 1;
                    items.addAll(bean.data.getList());
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Clearing before the empty check means an empty first page leaves no old rows in
                // items; on that path the grid is only hidden, not notified.
                items.clear();
                LogUtil.i("loadFirst");
                if (bean.data == null || bean.data.getList() == null || bean.data.getList().size() == 0) {
                    LogUtil.i("empty");
                    relativeLayout_empty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    relativeLayout_empty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Only a non-empty first page updates totalPages, so an empty first reply
                    // keeps the previous count.
                    totalPages = bean.data.getPager();
                    items.addAll(bean.data.getList());
                    adapter.notifyDataSetChanged();
                    LogUtil.i("loadMoreFirst");
                }
            }
        } else {
            // On failure the server message is toasted and items is left as it was. A failed first
            // page shows the empty view; a failed next page keeps the loaded rows on screen.
            LogUtil.i("第一次加载为空");
            if (!loadingMore) {
                relativeLayout_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            loadingMore = false;
            ToastUtil.showToast(bean.errorMessage);
        }
        LogUtil.i(currentPage + ";;;;" + totalPages);

    }

    @Override
    public void showAddCartResult(BaseBean<DetailAddCartResultBean> bean) {
        // On success the cart count from the reply is posted as a CartCountEvent; this fragment
        // does not subscribe to that event itself.
        if (bean.result) {
            //发送跟新数量广播
            CartCountEvent cartCountEvent = new CartCountEvent(bean.data.getCount());
            EventBus.getDefault().post(cartCountEvent);
        } else ToastUtil.showToast(bean.errorMessage);
    }

    @Override
    public void showError(String message) {
        // Clearing the flag lets the next scroll event try again, and since currentPage did not
        // advance it asks for the same page.
        loadingMore = false;
        ToastUtil.showToast(message);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes items directly, because the adapter's rows are the rows of this list.
        switch (view.getId()) {
            case R.id.imageView_buyer_home_bottom_item_cart://点击加入购物车
                LogUtil.i("position=" + position);//第几项
                AddCartRequestBean bean = new AddCartRequestBean();
                // The request carries the row's goods id and spe value, the decrypted uid and a
                // quantity of 1.
                bean.setGid(items.get(position).getId());
                bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
                bean.setNum(1);
                bean.setSpe(items.get(position).getSpe());

                ((GoodsListPresenter) presenter).addGoodsToCart(bean);

                break;
            case R.id.linearLayout_buyer_home_bottom_item:
                CommodityDetailActivity.start(getActivity(), items.get(position).getId());//跳转商品详情

                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so the views and toasts touched here may
     * be used directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scroolListener(TabSwitchEvent event) {
        // Type 2 selects this fragment; the other home list fragments react to types 1 and 3.
        if (event.getType() == 2) {
            //监听底部滑动加载更多

            LogUtil.i("scroolListener");
            // While a next-page request is outstanding, further events send nothing, so quick
            // repeated events make at most one request.
            if (loadingMore) {
                return;
            }
            // Example: with currentPage 3 and totalPages 3 nothing is sent and only the toast
            // shows.
            if (currentPage < totalPages) {
                // 获取更多
                LogUtil.i("onloadMoreRequested");
                loadingMore = true;

                BuyerHomeLikeBean bean = new BuyerHomeLikeBean();
                // currentPage itself is only raised once the reply brings rows, in showHomePages.
                bean.setP(currentPage + 1);
                bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));

                ((GoodsListPresenter) presenter).loadLikedGoods(bean);
            } else {
                ToastUtil.showToast("没有更多了");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
