/*
 * Shows the buyer's used coupons as a paged list, in the same layout the invalid-coupon screen
 * uses. initView wires the RecyclerView to UsedCouponAdapter over usedCoupons and asks
 * CouponPresenter for page 1. The adapter's load-more callback requests page currentPage + 1 until
 * totalPages is reached. showUsedCoupons and showError use loadingMore to choose between appending
 * a page and resetting the list with the empty layout.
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
import com.syratra.ypcl.module.buyer.adapter.UsedCouponAdapter;
import com.syratra.ypcl.module.buyer.bean.AllOrderResqustBean;
import com.syratra.ypcl.module.buyer.bean.CouponInvalidListResultBean;
import com.syratra.ypcl.module.buyer.bean.CouponUseableResultBean;
import com.syratra.ypcl.module.buyer.bean.CouponUsedListResultBean;
import com.syratra.ypcl.module.buyer.bean.CouponUsedResultBean;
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
 * 描述 优惠券-已使用
 */

public class CouponUsedFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, CouponView{


    /**
     * Built in initView over usedCoupons itself, so rows change by editing that list and then
     * notifying the adapter.
     */
    private UsedCouponAdapter couponAdapter;
    private List<CouponUsedResultBean> usedCoupons = new ArrayList<>();
    /**
     * Number of the last page actually appended; it starts at 1 because initView always requests
     * page 1 first.
     */
    private int currentPage = 1;
    /**
     * Set from the first page's pager value; onLoadMoreRequested compares currentPage against it.
     */
    private int totalPages = 1;
    /**
     * Raised by onLoadMoreRequested and cleared when its reply or error arrives; it marks which
     * kind of request is in flight.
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
        // initView and onLoadMoreRequested cast presenter to CouponPresenter, so this must return one.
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

        couponAdapter = new UsedCouponAdapter(R.layout.item_coupon_used, usedCoupons);
        recyclerView_coupon.setAdapter(couponAdapter);
        couponAdapter.setOnLoadMoreListener(this, recyclerView_coupon);
        // With a preload number of 1, load more fires once the list is within one item of its end.
        couponAdapter.setPreLoadNumber(1);

        AllOrderResqustBean resqustBean = new AllOrderResqustBean();
        // The stored uid is decrypted for every request, first page and further pages alike.
        resqustBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        resqustBean.setP(1);//设置页数
        ((CouponPresenter) presenter).loadUsedCoupons(resqustBean);

    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with totalPages 4 and currentPage 2, this requests p=3; with currentPage 4
        // it toasts and ends load more instead.
        if (currentPage < totalPages) {
            loadingMore = true;

            AllOrderResqustBean resqustBean = new AllOrderResqustBean();
            resqustBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            resqustBean.setP(currentPage + 1);//设置页数

            ((CouponPresenter) presenter).loadUsedCoupons(resqustBean);
        } else {
            ToastUtil.showToast("没有更多了");
            couponAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showError(String error) {
        ToastUtil.showToast(error);
        // The flag separates a failed further page, which keeps the current rows, from a failed
        // first load, which shows the empty layout.
        if (loadingMore) {
            loadingMore = false;
            couponAdapter.loadMoreFail();
        } else {
            relativeLayout_empty.setVisibility(View.VISIBLE);
            recyclerView_coupon.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty; this fragment requests only used coupons.
     */
    @Override
    public void showUseableCoupons(BaseBean<CouponUseableResultBean> valuableBean) {

    }

    @Override
    public void showInvalidCoupons(BaseBean<CouponInvalidListResultBean> valuableBean) {

    }

    @Override
    public void showUsedCoupons(BaseBean<CouponUsedListResultBean> bean) {
        if (bean.result) { //请求成功时
            if (loadingMore) {//加载更多
                LogUtil.i("loadMore");
                loadingMore = false;

                // A reply with no items leaves currentPage unchanged, so a retry asks for the same
                // page number again.
                if (bean.data == null || bean.data.getList() == null || bean.data.getList().size() == 0) {
                    couponAdapter.notifyDataSetChanged();
                    couponAdapter.loadMoreFail();
                } else {
                    // Incremented before the comparison below. For example, with totalPages 2,
                    // page 2 arriving makes currentPage 2, so loadMoreEnd is called.
                    currentPage++;

                    usedCoupons.addAll(bean.data.getList());
                    couponAdapter.notifyDataSetChanged();

                    if (currentPage < totalPages) {
                        LogUtil.i("loadMoreComplete");
                        couponAdapter.loadMoreComplete();
                    } else {
                        LogUtil.i("loadMoreEnd");
                        couponAdapter.loadMoreEnd();
                    }
                }
            } else {
                // Resetting both counters and the list first means a repeated first-page reply
                // replaces rows rather than appending to them.
                currentPage = 1;
                // If the first page is empty, totalPages stays 1, so later load-more callbacks
                // only end loading.
                totalPages = 1;
                usedCoupons.clear();

                LogUtil.i("loadFirst");
                //无数据
                if (bean.data == null || bean.data.getList() == null || bean.data.getList().size() == 0) {
                    relativeLayout_empty.setVisibility(View.VISIBLE);
                    recyclerView_coupon.setVisibility(View.GONE);
                } else {//第一次 有数据
                    relativeLayout_empty.setVisibility(View.GONE);
                    recyclerView_coupon.setVisibility(View.VISIBLE);

                    // Only a first-page reply sets totalPages; later pages never change it.
                    totalPages = bean.data.getPager();
                    usedCoupons.addAll(bean.data.getList());
                    couponAdapter.notifyDataSetChanged();

                    // Returns the adapter to its idle load-more state so scrolling can trigger the
                    // next page.
                    couponAdapter.loadMoreComplete();
                    LogUtil.i("loadMoreFirst");

                }
            }
        } else {
            // An unsuccessful result empties the list and shows the empty layout on both the
            // first-load and load-more paths.
            usedCoupons.clear();
            relativeLayout_empty.setVisibility(View.VISIBLE);
            recyclerView_coupon.setVisibility(View.GONE);
        }
    }
}
