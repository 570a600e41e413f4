/*
 * Receives the monthly order reply from LogisticsMouthOrderPresenter, or the failure message of
 * that request.
 */
package com.syratra.ypcl.module.logistics.view;

import com.syratra.ypcl.module.logistics.bean.LogisticsMouthOrderResult;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface LogisticsMouthOrderView extends BaseView {
    void showMouthOrder(BaseBean<LogisticsMouthOrderResult> bean);

    void showError(String msg);
}
