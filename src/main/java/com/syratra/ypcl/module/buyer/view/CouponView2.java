/*
 * A callback receiving a list of coupon results wrapped in BaseBean, plus an error message
 * callback.
 */
package com.syratra.ypcl.module.buyer.view;

import com.syratra.ypcl.module.buyer.bean.GetCouponResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public interface CouponView2 extends BaseView {

    void onCouponsLoaded(BaseBean<List<GetCouponResultBean>> reault);

    void showError(String message);
}
