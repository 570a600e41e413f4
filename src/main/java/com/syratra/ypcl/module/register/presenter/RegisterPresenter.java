/*
 * Drives user registration for a RegisterView. It offers a verification code request and a
 * registration submit, each subscribed through the base class. Each success result or failure
 * message goes to the view, and error text is passed on unchanged.
 */
package com.syratra.ypcl.module.register.presenter;

import com.syratra.ypcl.module.register.bean.GetCaptchaBean;
import com.syratra.ypcl.module.register.bean.RegisterBean;
import com.syratra.ypcl.module.register.bean.RegisterResultBean;
import com.syratra.ypcl.module.register.view.RegisterView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

/**
 * des: 注册逻辑控制
 */
public class RegisterPresenter extends BasePresenter<RegisterView> {


    public RegisterPresenter(RegisterView view) {
        super(view);
    }


    /**
     * @param param 注册信息
     */
    public void register(RegisterBean param) {
        // The success payload is a BaseBean wrapping RegisterResultBean and is handed to
        // showRegisterResult as is.
        subscribe(apiServer.registerUser(param), new BaseObserver<BaseBean<RegisterResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<RegisterResultBean> user) {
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
        // Same request as in CaptchaPresenter, with the untyped response routed to this view's
        // showCaptchaResult.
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
