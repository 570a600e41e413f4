/*
 * Fetches a list of coupons for a CouponView2: getCoupon subscribes to apiService.getCouponList
 * with a BaseObserver built from the view and true.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.module.buyer.bean.GetCouponRequestBean;
import com.syratra.ypcl.module.buyer.bean.GetCouponResultBean;
import com.syratra.ypcl.module.buyer.view.CouponView2;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public class CouponListPresenter extends BasePresenter<CouponView2> {

    public CouponListPresenter(CouponView2 view) {
        super(view);
    }

    /**
     * Passes the BaseBean-wrapped List<GetCouponResultBean> unchanged to onCouponsLoaded, or only
     * the failure message to showError.
     */
    public void getCoupon(GetCouponRequestBean requestBean) {
        subscribe(apiService.getCouponList(requestBean), new BaseObserver<BaseBean<List<GetCouponResultBean>>>(view, true) {
            @Override
            public void onSuccess(BaseBean<List<GetCouponResultBean>> result) {
                view.onCouponsLoaded(result);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

}
