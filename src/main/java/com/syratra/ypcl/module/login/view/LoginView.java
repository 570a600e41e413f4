/*
 * Callbacks for LoginPresenter: showLoginResult takes the server's wrapped login data, and
 * showError takes a failure message.
 */
package com.syratra.ypcl.module.login.view;

import com.syratra.ypcl.module.login.bean.LoginResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface LoginView extends BaseView {
    void showLoginResult(BaseBean<LoginResultBean> bean);
    void showError(String error);
}
