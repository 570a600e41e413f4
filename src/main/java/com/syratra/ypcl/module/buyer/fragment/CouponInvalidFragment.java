/*
 * Shows the buyer's invalid coupons as a paged list. initView sets up the RecyclerView and adapter
 * and asks CouponPresenter for page 1. When the list nears its end, the adapter calls
 * onLoadMoreRequested, which asks for the next page while currentPage is below totalPages. Replies
 * come back through showInvalidCoupons or showError. The loadingMore flag, set only by a load-more
 * request, tells them whether to append to the shared invalidCoupons list or to rebuild it and
 * switch the empty layout.
 */
package com.syratra.ypcl.module.buyer.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.buyer.adapter.InvalidCouponAdapter;
import com.syratra.ypcl.module.buyer.bean.AllOrderResqustBean;
import com.syratra.ypcl.module.buyer.bean.CouponInvalidListResultBean;
import com.syratra.ypcl.module.buyer.bean.CouponInvalidResultBean;
import com.syratra.ypcl.module.buyer.bean.CouponUseableResultBean;
import com.syratra.ypcl.module.buyer.bean.CouponUsedListResultBean;
import com.syratra.ypcl.module.buyer.presenter.CouponPresenter;
import com.syratra.ypcl.module.buyer.view.CouponView;
import com.syratra.ypcl.module.supplyer.decoration.UniformSpaceDecoration;
import com.syratra.ypcl.mvp.base.BaseFragment;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 优惠券-已失效
 */

public class CouponInvalidFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, CouponView {


    /**
     * Created in initView and backed by invalidCoupons itself, so rows change by editing that list
     * and then calling notifyDataSetChanged.
     */
    private InvalidCouponAdapter couponAdapter;
    private List<CouponInvalidResultBean> invalidCoupons = new ArrayList<>();
    /**
     * Last page appended so far; it is raised only after a further page arrives with items.
     */
    private int currentPage = 1;
    /**
     * Page count taken from the first page's pager value; load more stops once currentPage reaches
     * it.
     */
    private int totalPages = 1;
    /**
     * True from a load-more request until its reply or error is handled; it selects the append
     * path over the first-page path.
     */
    private boolean loadingMore = false;

    @BindView(R.id.layout_empty)
    RelativeLayout relativeLayout_empty;

    @BindView(R.id.recyclerView_coupon)
    RecyclerView recyclerView_coupon;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter gets this fragment as its view; initView and onLoadMoreRequested cast
        // presenter to CouponPresenter, so this must keep returning one.
        return newPresenter();
    }

    protected CouponPresenter newPresenter() {
        CouponPresenter couponPresenter = new CouponPresenter(this);

        return couponPresenter;
    }

    @Override
    protected void initView() {
        recyclerView_coupon.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView_coupon.addItemDecoration(new UniformSpaceDecoration(10));

        couponAdapter = new InvalidCouponAdapter(R.layout.item_coupon_invalid, invalidCoupons);
        recyclerView_coupon.setAdapter(couponAdapter);
        couponAdapter.setOnLoadMoreListener(this, recyclerView_coupon);
        // The adapter triggers load more when the list is within one item of its end.
        couponAdapter.setPreLoadNumber(1);

        AllOrderResqustBean resqustBean = new AllOrderResqustBean();
        // The stored uid is decrypted before it goes into the request; every page request does the
        // same.
        resqustBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        resqustBean.setP(1);//设置页数
        ((CouponPresenter) presenter).loadInvalidCoupons(resqustBean);

    }

    @Override
    public void onLoadMoreRequested() {
        // currentPage + 1 is requested, but currentPage itself is only advanced when that page
        // arrives with data.
        if (currentPage < totalPages) {
            loadingMore = true;

            AllOrderResqustBean resqustBean = new AllOrderResqustBean();
            resqustBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            resqustBean.setP(currentPage + 1);//设置页数

            ((CouponPresenter) presenter).loadInvalidCoupons(resqustBean);
        } else {
            ToastUtil.showToast("没有更多了");
            couponAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showError(String error) {
        ToastUtil.showToast(error);
        // An error during load more keeps the rows and marks the footer as failed. An error on the
        // first load hides the list behind the empty layout.
        if (loadingMore) {
            loadingMore = false;
            couponAdapter.loadMoreFail();
        } else {
            relativeLayout_empty.setVisibility(View.VISIBLE);
            recyclerView_coupon.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty; this fragment requests only invalid coupons.
     */
    @Override
    public void showUseableCoupons(BaseBean<CouponUseableResultBean> valuableBean) {

    }

    @Override
    public void showInvalidCoupons(BaseBean<CouponInvalidListResultBean> bean) {
        if (bean.result) { //请求成功时
            if (loadingMore) {//加载更多
                LogUtil.i("loadMore");
                loadingMore = false;

                // An empty further page leaves currentPage unchanged, so the next load-more
                // request asks for the same page again.
                if (bean.data == null || bean.data.getList() == null || bean.data.getList().size() == 0) {
                    couponAdapter.notifyDataSetChanged();
                    couponAdapter.loadMoreFail();
                } else {
                    currentPage++;
                    invalidCoupons.addAll(bean.data.getList());
                    couponAdapter.notifyDataSetChanged();

                    // For example, with totalPages 3: after page 2 arrives, 2 < 3 gives
                    // loadMoreComplete; after page 3, loadMoreEnd stops further requests.
                    if (currentPage < totalPages) {
                        LogUtil.i("loadMoreComplete");
                        couponAdapter.loadMoreComplete();
                    } else {
                        LogUtil.i("loadMoreEnd");
                        couponAdapter.loadMoreEnd();
                    }
                }
            } else {
                // A first-page reply resets paging and clears the list, so a repeated first load
                // replaces rows instead of appending to them.
                currentPage = 1;
                // Stays 1 when the first page is empty, so onLoadMoreRequested requests no further
                // page.
                totalPages = 1;
                invalidCoupons.clear();

                LogUtil.i("loadFirst");
                //无数据
                if (bean.data == null || bean.data.getList() == null || bean.data.getList().size() == 0) {
                    relativeLayout_empty.setVisibility(View.VISIBLE);
                    recyclerView_coupon.setVisibility(View.GONE);
                } else {//第一次 有数据
                    relativeLayout_empty.setVisibility(View.GONE);
                    recyclerView_coupon.setVisibility(View.VISIBLE);

                    // totalPages is read only from the first page; later replies do not change it.
                    totalPages = bean.data.getPager();
                    invalidCoupons.addAll(bean.data.getList());
                    couponAdapter.notifyDataSetChanged();

                    // Ends the adapter's loading state so further scrolling can call
                    // onLoadMoreRequested again.
                    couponAdapter.loadMoreComplete();
                    LogUtil.i("loadMoreFirst");

                }
            }
        } else {
            // An unsuccessful result empties the list and shows the empty layout, whichever path
            // made the request.
            invalidCoupons.clear();
            relativeLayout_empty.setVisibility(View.VISIBLE);
            recyclerView_coupon.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty for the same reason as showUseableCoupons.
     */
    @Override
    public void showUsedCoupons(BaseBean<CouponUsedListResultBean> bean) {

    }
}
