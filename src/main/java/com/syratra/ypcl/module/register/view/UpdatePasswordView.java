/*
 * Callbacks UpdatePasswordPresenter uses to report a password change response or an error message.
 */
package com.syratra.ypcl.module.register.view;

import com.syratra.ypcl.module.register.bean.RegisterResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface UpdatePasswordView extends BaseView {
    void showPasswordUpdateResult(BaseBean<RegisterResultBean> result);

    void showError(String msg);
}
