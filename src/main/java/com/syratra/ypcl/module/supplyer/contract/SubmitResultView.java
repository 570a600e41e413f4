/*
 * Receives a submission's untyped response bean, or an error message when the request fails.
 */
package com.syratra.ypcl.module.supplyer.contract;

import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface SubmitResultView extends BaseView {

    void showSubmitResult(BaseBean bean);

    void showError(String message);
}
