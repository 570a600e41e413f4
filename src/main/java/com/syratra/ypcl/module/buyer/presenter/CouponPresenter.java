/*
 * Loads a user's coupons in three groups, usable, used and invalid, for one CouponView. Each
 * method subscribes to its own apiService call with a BaseObserver made from the view and true. On
 * success it passes the BaseBean wrapper to a group-specific view callback, and it sends any
 * failure message to the shared showError. The three loads keep no state here, so a failure in one
 * does not stop the others, and showError receives only a message that does not name the group
 * that failed.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.module.buyer.bean.AllOrderResqustBean;
import com.syratra.ypcl.module.buyer.bean.CouponInvalidListResultBean;
import com.syratra.ypcl.module.buyer.bean.CouponUseableResultBean;
import com.syratra.ypcl.module.buyer.bean.CouponUsedListResultBean;
import com.syratra.ypcl.module.buyer.view.CouponView;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class CouponPresenter extends BasePresenter<CouponView> {

    public CouponPresenter(CouponView view) {
        super(view);
    }

    /**
     * Usable coupons are requested with a CommonUidResqustBean. Used and invalid ones take an
     * AllOrderResqustBean and go through getUsedCoupons and getInvalidCoupons.
     */
    public void loadUsableCoupons(CommonUidResqustBean requestBean) {
        // The usable group comes back as a single CouponUseableResultBean wrapper rather than a
        // list, handed to showUseableCoupons.
        subscribe(apiService.getUnusedCoupons(requestBean), new BaseObserver<BaseBean<CouponUseableResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<CouponUseableResultBean> result) {
                view.showUseableCoupons(result);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    public void loadUsedCoupons(AllOrderResqustBean requestBean) {
        subscribe(apiService.getUsedCoupons(requestBean), new BaseObserver<BaseBean<CouponUsedListResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<CouponUsedListResultBean> result) {
                view.showUsedCoupons(result);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    /**
     * Mirrors loadUsedCoupons except for the endpoint, the CouponInvalidListResultBean result type
     * and the showInvalidCoupons callback.
     */
    public void loadInvalidCoupons(AllOrderResqustBean requestBean) {
        subscribe(apiService.getInvalidCoupons(requestBean), new BaseObserver<BaseBean<CouponInvalidListResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<CouponInvalidListResultBean> result) {
                view.showInvalidCoupons(result);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }
}
