/*
 * Reports either the raw BaseBean of one action, with no typed payload, or an error string.
 */
package com.syratra.ypcl.module.buyer.view;

import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface CouponActionView extends BaseView {
    void showActionResult(BaseBean baseBean);

    void showError(String msg);
}
