/*
 * Sends a RegisterBean through the inherited apiServer and reports the response to a
 * QuickRegisterView.
 */
package com.syratra.ypcl.module.register.presenter;

import com.syratra.ypcl.module.register.bean.RegisterBean;
import com.syratra.ypcl.module.register.view.QuickRegisterView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

/**
 * des: 注册逻辑控制
 */
public class QuickRegisterPresenter extends BasePresenter<QuickRegisterView> {


    public QuickRegisterPresenter(QuickRegisterView view) {
        super(view);
    }


    /**
     * @param params 注册信息
     */
    public void quickRegister(RegisterBean params) {
        // The request goes out through apiServer.forgetPassword. The untyped success response goes
        // to showLoginResult, and failure messages get the same emoticon suffix as in
        // CaptchaPresenter.
        subscribe(apiServer.forgetPassword(params), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean user) {
                view.showLoginResult(user);

            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg + "(°∀°)ﾉ");
            }
        });
    }


}
