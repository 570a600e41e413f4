/*
 * Receives an untyped response bean for any request, or an error message.
 */
package com.syratra.ypcl.module.supplyer.contract;

import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface GenericResultView extends BaseView {

    void showResult(BaseBean bean);

    void showError(String message);
}
