/*
 * Receives registration and captcha replies from LogisticsRegisterPresenter, plus a shared error
 * callback for both requests.
 */
package com.syratra.ypcl.module.logistics.view;

import com.syratra.ypcl.module.login.bean.LoginResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface LogisticsRegisterView extends BaseView {
    void showRegisterResult(BaseBean<LoginResultBean> bean);

    void showError(String msg);

    void showResult(BaseBean bean);
}
