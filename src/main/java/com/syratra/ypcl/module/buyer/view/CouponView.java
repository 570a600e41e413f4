/*
 * Receives three coupon groups: usable coupons as one CouponUseableResultBean, used and invalid
 * coupons as paged list beans that carry page and count fields, and error strings.
 */
package com.syratra.ypcl.module.buyer.view;

import com.syratra.ypcl.module.buyer.bean.CouponInvalidListResultBean;
import com.syratra.ypcl.module.buyer.bean.CouponUseableResultBean;
import com.syratra.ypcl.module.buyer.bean.CouponUsedListResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface CouponView extends BaseView {
    void showUseableCoupons(BaseBean<CouponUseableResultBean> listBaseBean);

    void showError(String msg);

    void showUsedCoupons(BaseBean<CouponUsedListResultBean> useCouponResultBaseBean);

    void showInvalidCoupons(BaseBean<CouponInvalidListResultBean> listBaseBean);
}
