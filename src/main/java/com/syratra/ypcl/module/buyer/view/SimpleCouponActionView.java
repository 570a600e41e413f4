/*
 * Has the same shape as SimpleActionView and CouponActionView but is a separate type, so an
 * implementation of one does not satisfy the others.
 */
package com.syratra.ypcl.module.buyer.view;

import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface SimpleCouponActionView extends BaseView {
    void showActionResult(BaseBean baseBean);

    void showError(String msg);
}
