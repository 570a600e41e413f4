/*
 * Has the same two methods as CouponActionView: a raw BaseBean outcome or an error string.
 */
package com.syratra.ypcl.module.buyer.view;

import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface SimpleActionView extends BaseView {
    void showActionResult(BaseBean baseBean);

    void showError(String msg);
}
