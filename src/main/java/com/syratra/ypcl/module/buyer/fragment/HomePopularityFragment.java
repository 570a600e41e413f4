/*
 * Shows a two-column grid of goods from the home pages list request, loaded one page at a time
 * with no uid in the request. initData and onHiddenChanged ask for page 1, and scroolListener asks
 * for currentPage + 1 when a TabSwitchEvent of type 3 arrives. showHomePages replaces items on a
 * first-page reply and appends on a next-page reply, chosen by loadingMore. Tapping a row adds one
 * unit to the cart or opens the goods detail screen.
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
import com.syratra.ypcl.module.buyer.bean.BuyerHomePagesBean;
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

public class HomePopularityFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener,BuyerHomePagesView {
	/**
	 * Built over items in initView; each change to items here is followed by notifyDataSetChanged.
	 */
	private HomeBottomAdapter adapter;
	@BindView(R.id.recyclerView_buyer_home_bottom)
	RecyclerView recyclerView;
	@BindView(R.id.relativeLayout_empty)
	RelativeLayout relativeLayout_empty;

	/**
	 * Rows on screen, cleared and refilled by a first-page reply and extended by a next-page
	 * reply.
	 */
	private List<BuyerHomePagesResult> items = new ArrayList<>();


	/**
	 * Last page appended; it only advances when a next-page reply brings rows, so an empty next
	 * page is asked for again on the next scroll event.
	 */
	private int currentPage = 1;
	/**
	 * Starts at 0, so currentPage < totalPages stays false and no next page is requested until a
	 * non-empty first page sets it from getPager.
	 */
	private int totalPages;
	/**
	 * Set while a next-page request is outstanding; cleared by its reply, by showError or when the
	 * fragment is shown again.
	 */
	private boolean loadingMore = false;


	@Override
	protected int getLayoutId() {
		return R.layout.fragment_home_list_show;
	}

	@Override
	protected BasePresenter createPresenter() {
		// Requests below cast presenter to GoodsListPresenter, so this must return one.
		return newPresenter();
	}
    protected GoodsListPresenter newPresenter() {
		return      new GoodsListPresenter(this);

	}
	@Override
	protected void initView() {
		// Lets scroolListener receive scroll events; onDestroy unregisters.
		EventBus.getDefault().register(this);
		recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
		adapter = new HomeBottomAdapter(R.layout.item_buyer_home_bottom, items);
		recyclerView.addItemDecoration(new UniformSpaceDecoration((int) getResources().getDimension(R.dimen.dp_5)));
		recyclerView.setAdapter(adapter);
		adapter.setOnItemChildClickListener(this);

	}

	@Override
	protected void initData() {

		BuyerHomePagesBean bean = new BuyerHomePagesBean();
		bean.setP(1);
		// Resetting here means the first-page reply starts the paging count over.
		currentPage = 1;
		((GoodsListPresenter)presenter).loadHomePagesList(bean);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// Clearing loadingMore before reloading page 1 makes the reply replace items rather
			// than be appended.
			loadingMore = false;
			BuyerHomePagesBean bean = new BuyerHomePagesBean();
			bean.setP(1);
			currentPage = 1;
			((GoodsListPresenter)presenter).loadHomePagesList(bean);
		}
	}

	@Override
	public void showHomePages(BaseBean<BuyerHomePagesListResult> bean) {
		if (bean.result) {
			if (loadingMore) {
				LogUtil.i("loadMore");
				loadingMore = false;
				// An empty next page changes neither items nor currentPage.
				if (bean.data == null || bean.data.getList() == null || bean.data.getList().size() == 0) {
					adapter.notifyDataSetChanged();
				} else {
					// Example: with currentPage 2 and totalPages 4, a page 3 reply with rows makes
					// currentPage 3.
					currentPage = currentPage + 1;
					items.addAll(bean.data.getList());
					adapter.notifyDataSetChanged();
				}
			} else {
				// Cleared before the empty check so an empty first page leaves no old rows; on
				// that path the grid is hidden rather than notified.
				items.clear();
				LogUtil.i("loadFirst");
				if (bean.data == null || bean.data.getList() == null || bean.data.getList().size() == 0) {
					relativeLayout_empty.setVisibility(View.VISIBLE);
					recyclerView.setVisibility(View.GONE);
				} else {
					relativeLayout_empty.setVisibility(View.GONE);
					recyclerView.setVisibility(View.VISIBLE);
					// Only a non-empty first page sets totalPages.
					totalPages = bean.data.getPager();
					items.addAll(bean.data.getList());
					adapter.notifyDataSetChanged();
					LogUtil.i("loadMoreFirst");
				}
			}
		} else {
			// Failure shows the server message, leaving items unchanged. A failed first page shows
			// the empty view; a failed next page keeps the loaded rows on screen.
			if (!loadingMore) {
				relativeLayout_empty.setVisibility(View.VISIBLE);
				recyclerView.setVisibility(View.GONE);
			}
			loadingMore = false;
			ToastUtil.showToast(bean.errorMessage);
		}
	}

	@Override
	public void showAddCartResult(BaseBean<DetailAddCartResultBean> bean) {
		// On success the cart count from the reply is posted as a CartCountEvent on EventBus.
		if (bean.result) {
			//发送跟新数量广播
			CartCountEvent cartCountEvent = new CartCountEvent(bean.data.getCount());
			EventBus.getDefault().post(cartCountEvent);
		} else ToastUtil.showToast(bean.errorMessage) ;
	}

	@Override
	public void showError(String message) {
		// Clearing the flag lets the next scroll event retry the same page, since currentPage did
		// not advance.
		loadingMore = false;
		ToastUtil.showToast(message);
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// position indexes items directly, as the adapter's rows are this list.
		switch (view.getId()) {
			case R.id.imageView_buyer_home_bottom_item_cart://点击加入购物车
					LogUtil.i("position=" + position);//第几项
				AddCartRequestBean bean = new AddCartRequestBean();
				// The request carries the row's goods id and spe value, the decrypted uid and a
				// quantity of 1.
				bean.setGid(items.get(position).getId());
				bean.setUid(UserManager.getInstance().decrypt( SpUtil.getString("uid") ));
				bean.setNum(1);
				bean.setSpe(items.get(position).getSpe());

				((GoodsListPresenter)presenter).addGoodsToCart(bean);

				break;
			case R.id.linearLayout_buyer_home_bottom_item:
				CommodityDetailActivity.start(getActivity(), items.get(position).getId());//跳转商品详情

				break;
		}
	}

	/*
	**页面滑动到底部加载更多
	* */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void scroolListener(TabSwitchEvent event) {
		// Type 3 selects this fragment; ThreadMode.MAIN delivers on the main thread, so views and
		// toasts are used directly.
		if (event.getType()==3) {
			//监听底部滑动加载更多
				LogUtil.i("scroolListener");
				// Only one next-page request is outstanding at a time.
				if (loadingMore) {
					return;
				}
				// Example: with currentPage 4 and totalPages 4 nothing is sent and only the toast
				// shows.
				if (currentPage < totalPages) {
					// 获取更多
					LogUtil.i("onloadMoreRequested");
					loadingMore = true;

					BuyerHomePagesBean bean = new BuyerHomePagesBean();
					// currentPage is raised only when the reply brings rows.
					bean.setP(currentPage + 1);
					((GoodsListPresenter)presenter).loadHomePagesList(bean);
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
