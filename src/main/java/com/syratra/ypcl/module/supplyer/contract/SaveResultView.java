/*
 * Callbacks that report save and delete outcomes separately as untyped beans, plus an error
 * message.
 */
package com.syratra.ypcl.module.supplyer.contract;

import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface SaveResultView extends BaseView {

    void showSaveResult(BaseBean bean);

    void showDeleteResult(BaseBean bean);

    void showError(String message);
}
