/*
 * Drives employee registration for an EmployeeRegisterView. One method requests a verification
 * code and the other submits the registration. Each hands its request to the inherited subscribe,
 * with an observer that forwards a successful response or a failure message to the view. The two
 * calls are independent, and nothing here requires a code to be requested before registering.
 */
package com.syratra.ypcl.module.register.presenter;

import com.syratra.ypcl.module.register.bean.EmployeeRegisterBean;
import com.syratra.ypcl.module.register.bean.EmployeeRegisterResultBean;
import com.syratra.ypcl.module.register.bean.GetCaptchaBean;
import com.syratra.ypcl.module.register.view.EmployeeRegisterView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

/**
 * des: 注册逻辑控制
 */
public class EmployeeRegisterPresenter extends BasePresenter<EmployeeRegisterView> {
    public EmployeeRegisterPresenter(EmployeeRegisterView view) {
        super(view);
    }


    /**
     * @param param 注册信息
     */
    public void registerEmployee(EmployeeRegisterBean param) {
        // The success payload reaches the view unchanged, as a BaseBean wrapping
        // EmployeeRegisterResultBean.
        subscribe(apiServer.registerEmployee(param), new BaseObserver<BaseBean<EmployeeRegisterResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<EmployeeRegisterResultBean> user) {
                view.showRegisterResult(user);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * @param param 获取验证码信息
     */
    public void getCaptcha(GetCaptchaBean param) {
        // Same request as CaptchaPresenter.getCaptcha, but failure messages are shown without a
        // suffix.
        subscribe(apiServer.getCaptcha(param), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean user) {
                view.showCaptchaResult(user);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }


}
