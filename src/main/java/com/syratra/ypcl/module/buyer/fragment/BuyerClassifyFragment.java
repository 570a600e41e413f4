/*
 * Drives a buyer category browser: three category lists (levels 1, 2 and 3) above a paged list of
 * goods, plus a drop-down panel that shows every level-3 entry in a three-column grid. Loading is
 * a chain. initData asks for popular searches and top categories. Each category result builds its
 * adapter, selects an entry and requests the next level, and the level-3 result requests page 1 of
 * goods for its first entry. Taps on any list come through onItemChildClick and restart the chain
 * from that level. Paging state is shared between onLoadMoreRequested, which asks for the next
 * page, and showHomePages, which appends to the goods list or replaces it.
 */
package com.syratra.ypcl.module.buyer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.event.CartCountEvent;
import com.syratra.ypcl.module.buyer.activity.CommodityDetailActivity;
import com.syratra.ypcl.module.buyer.activity.SearchActivity;
import com.syratra.ypcl.module.buyer.adapter.ClassifyItemAdapter;
import com.syratra.ypcl.module.buyer.adapter.ClassifyL1Adapter;
import com.syratra.ypcl.module.buyer.adapter.ClassifyL2Adapter;
import com.syratra.ypcl.module.buyer.adapter.ClassifyL3Adapter;
import com.syratra.ypcl.module.buyer.adapter.ClassifyShowMoreAdapter;
import com.syratra.ypcl.module.buyer.bean.AddCartRequestBean;
import com.syratra.ypcl.module.buyer.bean.BuyerClassifyListBean;
import com.syratra.ypcl.module.buyer.bean.BuyerHomePagesListResult;
import com.syratra.ypcl.module.buyer.bean.BuyerHomePagesResult;
import com.syratra.ypcl.module.buyer.bean.DetailAddCartResultBean;
import com.syratra.ypcl.module.buyer.bean.PopularSearchResultBean;
import com.syratra.ypcl.module.buyer.presenter.HomeClassifyPresenter;
import com.syratra.ypcl.module.buyer.view.CommodityCategoryView;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL1ResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2RequestBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2ResultBean;
import com.syratra.ypcl.module.supplyer.decoration.DividerItemDecoration;
import com.syratra.ypcl.module.supplyer.decoration.GridSpaceDecoration;
import com.syratra.ypcl.module.supplyer.decoration.HorizontalSpaceDecoration;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.BaseFragment;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BuyerClassifyFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, CommodityCategoryView {

    /**
     * Each category adapter is created only when its level's result arrives with entries, so it is
     * null before that; clicks can only come from adapters that already exist.
     */
    private ClassifyL1Adapter l1Adapter;
    private ClassifyL2Adapter l2Adapter;
    private ClassifyL3Adapter l3Adapter;
    /**
     * goodsAdapter is built once in initView and reused; results change the contents of goods and
     * then notify it.
     */
    private ClassifyItemAdapter goodsAdapter;

    private ClassifyShowMoreAdapter showMoreAdapter;

    @BindView(R.id.recyclerView_classify_1)
    RecyclerView recyclerView_classify_1;

    @BindView(R.id.recyclerView_classify_2)
    RecyclerView recyclerView_classify_2;

    @BindView(R.id.recyclerView_classify_3)
    RecyclerView recyclerView_classify_3;

    @BindView(R.id.recyclerView_classify_4)
    RecyclerView recyclerView_classify_4;

    @BindView(R.id.toolbar_searchview)
    TextView textView_searchView;

    @BindView(R.id.layout_empty)
    RelativeLayout relativeLayout_empty;

    @BindView(R.id.relativeLayout_right_showMore)
    LinearLayout relativeLayout_right_showMore;
    @BindView(R.id.recyclerView_right_showMore)
    RecyclerView recyclerView_right_showMore;

    @BindView(R.id.imageView_classify_showMore)
    ImageView imageView_classify_showMore;

    /**
     * These are replaced by each result's data, so they may become null; the show methods,
     * showMore and selectL1Category check for null before use.
     */
    private List<CommodityCategoriesL1ResultBean> l1Categories = new ArrayList<>();
    private List<CommodityCategoriesL2ResultBean> l2Categories = new ArrayList<>();
    /**
     * Both level-3 adapters are built over this same list instance, so a position is valid in both
     * and a tap in one can select the same entry in the other.
     */
    private List<CommodityCategoriesL2ResultBean> showMoreCategories = new ArrayList<>();
    private List<BuyerHomePagesResult> goods = new ArrayList<>();

    /**
     * Index of the level-1 entry to select when top categories arrive; selectL1Category can set it
     * before they do.
     */
    private int selectedL1Index = 0;
    /**
     * pageIndex is the last goods page shown and totalPages comes from getPager on the first page;
     * load-more stops once they are equal.
     */
    private int pageIndex = 1;
    private int totalPages = 1;
    /**
     * True only while a next-page request is pending; showHomePages reads it to choose between
     * append and replace, then clears it.
     */
    private boolean loadingMore = false;

    /**
     * Category whose goods are listed; onLoadMoreRequested sends it with the next page number, so
     * it is set every time a page-1 request is made.
     */
    private int currentCategoryId;

    @Override
    protected BasePresenter createPresenter() {
        // Every presenter call casts to HomeClassifyPresenter, and newPresenter's return type keeps
        // that cast valid.
        return newPresenter();
    }

    /**
     * 跳转搜索
     */
    @OnClick(R.id.toolbar_searchview)
    public void toSearchActivity() {
        // Closes the drop-down first so it is not still open when the user comes back to this
        // screen.
        hideShowMorePanel();
        SearchActivity.start(getActivity());
    }

    @OnClick(R.id.relativeLayout_right_showMore)
    public void goneShowMoreMethert() {
        hideShowMorePanel();
    }

    @OnClick(R.id.imageView_classify_showMore)
    public void showMore() {
        // Toggles the level-3 panel and flips the arrow. It opens only with more than three
        // level-3 entries, that is, more than one row of the three-column grid; with exactly three
        // entries a tap does nothing.
        if (relativeLayout_right_showMore.getVisibility() == View.VISIBLE) {
            relativeLayout_right_showMore.setVisibility(View.GONE);
            imageView_classify_showMore.setImageDrawable(getResources().getDrawable(R.mipmap.home_page_drop_down_arrow));
        } else {
            if (showMoreCategories != null && showMoreCategories.size() > 3) {
                relativeLayout_right_showMore.setVisibility(View.VISIBLE);
                imageView_classify_showMore.setImageDrawable(getResources().getDrawable(R.mipmap.home_page_drop_up_arrow));
            }
        }
    }

    /**
     * Acts only when the panel is open, so calling it while hidden leaves the arrow as it is.
     */
    private void hideShowMorePanel() {
        if (relativeLayout_right_showMore.getVisibility() == View.VISIBLE) {
            relativeLayout_right_showMore.setVisibility(View.GONE);
            imageView_classify_showMore.setImageDrawable(getResources().getDrawable(R.mipmap.home_page_drop_down_arrow));
        }
    }

    protected HomeClassifyPresenter newPresenter() {
        return new HomeClassifyPresenter(this);
    }

    @Override
    protected void initView() {
        // Two separate horizontal managers are needed because a RecyclerView LayoutManager can be
        // attached to only one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_classify_1.setLayoutManager(layoutManager);
        HorizontalSpaceDecoration spaceDecoration1 = new HorizontalSpaceDecoration((int) (getResources().getDimension(R.dimen.dp_7_5)));
        recyclerView_classify_1.addItemDecoration(spaceDecoration1);
        recyclerView_classify_2.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView_classify_3.setLayoutManager(layoutManager1);
        recyclerView_classify_4.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                1, YUtils.dp2px(1.0F), getResources().getColor(R.color.f5));
        recyclerView_classify_4.addItemDecoration(dividerItemDecoration);
        // The adapter wraps the goods field itself, so goods.clear() and addAll() followed by
        // notifyDataSetChanged() update it in place; assigning a new list to goods would leave the
        // adapter on the old one.
        goodsAdapter = new ClassifyItemAdapter(R.layout.item_buyer_classify_l4, goods);
        recyclerView_classify_4.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemChildClickListener(this);
        goodsAdapter.bindToRecyclerView(recyclerView_classify_4);
        goodsAdapter.setOnLoadMoreListener(this, recyclerView_classify_4);
        // Load-more is requested while one item still remains before the end of the list.
        goodsAdapter.setPreLoadNumber(1);
        // Three columns, matching the more-than-three threshold in showMore.
        recyclerView_right_showMore.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        GridSpaceDecoration gridSpaceDecoration = new GridSpaceDecoration((int) (getResources().getDimension(R.dimen.dp_7)),
                (int) (getResources().getDimension(R.dimen.dp_5)));
        recyclerView_right_showMore.addItemDecoration(gridSpaceDecoration);
    }

    @Override
    protected void initData() {
        ((HomeClassifyPresenter) presenter).loadPopularSearch();
        ((HomeClassifyPresenter) presenter).loadCategories();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buyer_classify;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // All adapters share this listener. The id of the clicked child tells which list was
        // tapped, and position indexes that list's data.
        switch (view.getId()) {
            case R.id.linearLayout_buyer_classify_item_l1:
                // Requests level 2 under the tapped level-1 entry and marks it selected; the lower
                // lists and goods are rebuilt only when a level-2 result arrives.
                CommodityCategoriesL2RequestBean requestBean = new CommodityCategoriesL2RequestBean();
                requestBean.setPid(l1Categories.get(position).getId());
                ((HomeClassifyPresenter) presenter).loadLevel2Categories(requestBean);
                l1Adapter.setSelectedPosition(position);
                hideShowMorePanel();
                break;
            case R.id.relativeLayout_buyer_classify_item_l2:
                CommodityCategoriesL2RequestBean requestBean1 = new CommodityCategoriesL2RequestBean();
                requestBean1.setPid(l2Categories.get(position).getId());
                ((HomeClassifyPresenter) presenter).loadLevel3Categories(requestBean1);
                l2Adapter.setSelectedPosition(position);
                hideShowMorePanel();
                break;
            case R.id.relativeLayout_buyer_classify_item_l3: {
                // A tap on the entry that is already selected sends no request and only closes the
                // panel, so the goods list is not reloaded from page 1.
                if (!view.findViewById(R.id.textView_buyer_classify_l3).isSelected()) {
                    BuyerClassifyListBean listBean = new BuyerClassifyListBean();
                    // currentCategoryId is set before the request so that later pages are fetched
                    // for this category.
                    currentCategoryId = showMoreCategories.get(position).getId();
                    listBean.setId(showMoreCategories.get(position).getId());
                    listBean.setP(1);
                    ((HomeClassifyPresenter) presenter).loadClassifyList(listBean);
                    l3Adapter.setSelectedPosition(position);
                    showMoreAdapter.setSelectedPosition(position);
                }
                hideShowMorePanel();
                break;
            }
            case R.id.relativeLayout_buyer_classify_item_showMor: {
                // Same as the level-3 case, but for taps inside the drop-down grid; the selection
                // is mirrored into the level-3 list through the shared position.
                if (!view.findViewById(R.id.textView_buyer_classify_showMore).isSelected()) {
                    BuyerClassifyListBean listBean = new BuyerClassifyListBean();
                    currentCategoryId = showMoreCategories.get(position).getId();
                    listBean.setId(showMoreCategories.get(position).getId());
                    listBean.setP(1);
                    ((HomeClassifyPresenter) presenter).loadClassifyList(listBean);
                    l3Adapter.setSelectedPosition(position);
                    showMoreAdapter.setSelectedPosition(position);
                }
                hideShowMorePanel();
                break;
            }
            case R.id.relativeLayout_classify_l4:
                CommodityDetailActivity.start(getActivity(), goods.get(position).getId());
                break;
            // Adds one unit of the listed spec. The stored uid is sent after UserManager's
            // decrypt.
            case R.id.imageView_buyer_classify_l4_chart:
                LogUtil.i("position=" + goods.get(position).getId());
                AddCartRequestBean bean = new AddCartRequestBean();
                bean.setGid(goods.get(position).getId());
                bean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
                bean.setNum(1);
                // The spec sent is the one carried by the list entry; no spec is chosen here.
                bean.setSpe(goods.get(position).getSpe());
                ((HomeClassifyPresenter) presenter).addToCart(bean);
                break;
            default:
                break;
        }
    }

    @Override
    public void showTopCategories(BaseBean<List<CommodityCategoriesL1ResultBean>> result) {
        // On success the data replaces l1Categories even when it is null or empty, in which case
        // nothing else changes; on failure only a toast is shown.
        if (result.result) {
            l1Categories = result.data;
            if (l1Categories != null && l1Categories.size() != 0) {
                l1Adapter = new ClassifyL1Adapter(R.layout.item_buyer_classify_l1, result.data);
                recyclerView_classify_1.setAdapter(l1Adapter);
                l1Adapter.setOnItemChildClickListener(this);
                // selectedL1Index may have been set by selectL1Category before this result
                // arrived, so it is applied here instead of 0; it must be below the list size.
                l1Adapter.setSelectedPosition(selectedL1Index);
                //request l2 data
                CommodityCategoriesL2RequestBean requestBean = new CommodityCategoriesL2RequestBean();
                requestBean.setPid(l1Categories.get(selectedL1Index).getId());
                ((HomeClassifyPresenter) presenter).loadLevel2Categories(requestBean);
            }
        } else {
            ToastUtil.showToast(result.errorMessage);
        }

    }

    @Override
    public void showSubCategories(BaseBean<List<CommodityCategoriesL2ResultBean>> result) {
        if (result.result) {
            l2Categories = result.data;
            if (l2Categories != null && l2Categories.size() != 0) {
                l2Adapter = new ClassifyL2Adapter(R.layout.item_buyer_classify_l2, result.data);
                recyclerView_classify_2.setAdapter(l2Adapter);
                l2Adapter.setOnItemChildClickListener(this);
                // Level 2 always starts at its first entry, whatever was selected before.
                l2Adapter.setSelectedPosition(0);
                //request l3 data
                CommodityCategoriesL2RequestBean requestBean = new CommodityCategoriesL2RequestBean();
                requestBean.setPid(l2Categories.get(0).getId());
                ((HomeClassifyPresenter) presenter).loadLevel3Categories(requestBean);
            } else {
                // With no level-2 entries only this list is cleared; level 3 and the goods list
                // keep their previous contents.
                recyclerView_classify_2.setAdapter(null);
            }
        } else {
            ToastUtil.showToast(result.errorMessage);
        }

    }

    @Override
    public void showLevel3Categories(BaseBean<List<CommodityCategoriesL2ResultBean>> result) {
        if (result.result) {
            showMoreCategories = result.data;
            if (showMoreCategories != null && showMoreCategories.size() != 0) {
                // Both level-3 adapters are rebuilt and start at entry 0, and page 1 of that
                // entry's goods is requested right away.
                showMoreAdapter = new ClassifyShowMoreAdapter(R.layout.item_buyer_classify_showmore, showMoreCategories);
                recyclerView_right_showMore.setAdapter(showMoreAdapter);
                showMoreAdapter.setOnItemChildClickListener(this);
                showMoreAdapter.setSelectedPosition(0);
                l3Adapter = new ClassifyL3Adapter(R.layout.item_buyer_classify_l3, showMoreCategories);
                recyclerView_classify_3.setAdapter(l3Adapter);
                l3Adapter.setOnItemChildClickListener(this);
                l3Adapter.setSelectedPosition(0);
                BuyerClassifyListBean listBean = new BuyerClassifyListBean();
                currentCategoryId = showMoreCategories.get(0).getId();
                listBean.setId(showMoreCategories.get(0).getId());
                listBean.setP(1);
                ((HomeClassifyPresenter) presenter).loadClassifyList(listBean);
            } else {
                recyclerView_right_showMore.setAdapter(null);
                recyclerView_classify_3.setAdapter(null);
                // No level-3 entries: paging is reset and the goods list is emptied and hidden
                // behind the empty layout. currentCategoryId keeps its old value, but a totalPages
                // of 1 stops load-more from using it.
                pageIndex = 1;
                totalPages = 1;
                goods.clear();
                goodsAdapter.notifyDataSetChanged();
                relativeLayout_empty.setVisibility(View.VISIBLE);
                recyclerView_classify_4.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showToast(result.errorMessage);
        }
    }

    @Override
    public void showHomePages(BaseBean<BuyerHomePagesListResult> result) {
        if (result.result) {
            if (loadingMore) {
                LogUtil.i("loadMore");
                loadingMore = false;
                // A non-empty next page advances pageIndex and is appended. Example: with
                // totalPages 3 and pageIndex 1, the answer to p=2 makes pageIndex 2, still below
                // 3, so load-more stays on; the answer to p=3 makes it 3, and loadMoreEnd marks
                // the end of the list.
                if (result.data != null && result.data.getList().size() != 0) {
                    pageIndex = pageIndex + 1;
                    goods.addAll(result.data.getList());
                    goodsAdapter.notifyDataSetChanged();
                    if (pageIndex < totalPages) {
                        LogUtil.i("loadMoreComplete");
                        goodsAdapter.loadMoreComplete();
                    } else {
                        LogUtil.i("loadMoreEnd");
                        goodsAdapter.loadMoreEnd();
                    }
                } else {
                    // An empty next page leaves pageIndex unchanged and marks the load as failed,
                    // so a retry asks for the same page again.
                    goodsAdapter.notifyDataSetChanged();
                    goodsAdapter.loadMoreFail();
                }
            } else {
                // A first page resets paging and replaces the list; totalPages is read only here,
                // from getPager.
                pageIndex = 1;
                totalPages = 1;
                goods.clear();
                LogUtil.i("loadFirst");
                if (result.data != null && result.data.getList().size() != 0) {
                    relativeLayout_empty.setVisibility(View.GONE);
                    recyclerView_classify_4.setVisibility(View.VISIBLE);
                    totalPages = result.data.getPager();
                    goods.addAll(result.data.getList());
                    goodsAdapter.notifyDataSetChanged();
                    goodsAdapter.loadMoreComplete();
                    LogUtil.i("loadMoreFirst");
                } else {
                    // An empty first page shows the empty layout in place of the list.
                    relativeLayout_empty.setVisibility(View.VISIBLE);
                    recyclerView_classify_4.setVisibility(View.GONE);
                }
            }
        } else {
            // Any failed result resets paging and hides the list, whether a first page or a next
            // page was asked for.
            if (loadingMore) {
                loadingMore = false;
                goodsAdapter.loadMoreFail();
            }
            pageIndex = 1;
            totalPages = 1;
            goods.clear();
            relativeLayout_empty.setVisibility(View.VISIBLE);
            recyclerView_classify_4.setVisibility(View.GONE);
            ToastUtil.showToast(result.errorMessage);
        }


    }

    @Override
    public void showAddCartResult(BaseBean<DetailAddCartResultBean> result) {
        if (result.result) {
            // Posts the cart count from the result on the default EventBus so that subscribers
            // elsewhere can update; success shows no toast here.
            CartCountEvent cartCountEvent = new CartCountEvent(result.data.getCount());
            EventBus.getDefault().post(cartCountEvent);
        } else {
            ToastUtil.showToast(result.errorMessage);
        }
    }

    @Override
    public void showPopularSearch(BaseBean<List<PopularSearchResultBean>> result) {
        if (result.result) {
            List<PopularSearchResultBean> data = result.data;
            if (data != null && data.size() > 0) {
                // The first popular search term becomes the search box hint; the other terms are
                // not used here.
                textView_searchView.setHint(data.get(0).getName());
            }
        } else {
            ToastUtil.showToast(result.errorMessage);
        }
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(message);
    }

    /**
     * Public entry for choosing a level-1 entry from outside. Before top categories arrive it only
     * stores the index, which showTopCategories then applies; afterwards it requests level 2 at
     * once. position is not bounds-checked, and the panel is not closed.
     */
    public void selectL1Category(int position) {
        selectedL1Index = position;
        if (l1Categories != null && l1Categories.size() > 0) {
            CommodityCategoriesL2RequestBean requestBean1 = new CommodityCategoriesL2RequestBean();
            requestBean1.setPid(l1Categories.get(position).getId());
            ((HomeClassifyPresenter) presenter).loadLevel2Categories(requestBean1);
            l1Adapter.setSelectedPosition(position);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        LogUtil.i("onloadMoreRequest=" + pageIndex + ";" + totalPages);
        // Example: after a one-page result pageIndex and totalPages are both 1, so loadMoreEnd is
        // called and no request is made. Otherwise page pageIndex + 1 of currentCategoryId is
        // requested, and loadingMore marks the answer for appending.
        if (pageIndex < totalPages) {
            loadingMore = true;
            BuyerClassifyListBean listBean = new BuyerClassifyListBean();
            listBean.setId(currentCategoryId);
            listBean.setP(pageIndex + 1);
            ((HomeClassifyPresenter) presenter).loadClassifyList(listBean);
        } else {
            goodsAdapter.loadMoreEnd();
        }
    }


}
