/*
 * Callbacks RegisterPresenter uses for its registration response, verification code response and
 * errors.
 */
package com.syratra.ypcl.module.register.view;

import com.syratra.ypcl.module.register.bean.RegisterResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

/**
 * des: 注册接口
 */
public interface RegisterView extends BaseView {

    void showRegisterResult(BaseBean<RegisterResultBean> result);

    void showError(String msg);

    void showCaptchaResult(BaseBean user);
}
