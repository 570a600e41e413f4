/*
 * Callbacks EmployeeRegisterPresenter uses for its registration response, verification code
 * response and error messages.
 */
package com.syratra.ypcl.module.register.view;

import com.syratra.ypcl.module.register.bean.EmployeeRegisterResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

/**
 * des: 员工注册接口
 */
public interface EmployeeRegisterView extends BaseView {

    void showRegisterResult(BaseBean<EmployeeRegisterResultBean> result);

    void showError(String msg);

    void showCaptchaResult(BaseBean user);
}
