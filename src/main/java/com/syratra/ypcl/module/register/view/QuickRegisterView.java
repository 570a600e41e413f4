/*
 * Callbacks QuickRegisterPresenter uses to report its response or an error message.
 */
package com.syratra.ypcl.module.register.view;

import com.syratra.ypcl.module.login.bean.LoginResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface QuickRegisterView extends BaseView {

    void showLoginResult(BaseBean<LoginResultBean> result);

    void showError(String msg);
}
