/*
 * Callback contract reporting an operation's untyped response bean or an error message.
 */
package com.syratra.ypcl.module.supplyer.contract;

import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface OperationResultView extends BaseView {

    void showOperationResult(BaseBean bean);

    void showError(String message);
}
