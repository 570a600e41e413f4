/*
 * Handles courier registration and captcha requests for a LogisticsRegisterView. Registration
 * answers with a LoginResultBean, the same type as a login result, sent to showRegisterResult. A
 * captcha request answers with a bare BaseBean sent to showResult. Both requests report failures
 * through showError.
 */
package com.syratra.ypcl.module.logistics.presenter;

import com.syratra.ypcl.module.login.bean.LoginResultBean;
import com.syratra.ypcl.module.logistics.bean.LogisticsRegisterRequestBean;
import com.syratra.ypcl.module.logistics.view.LogisticsRegisterView;
import com.syratra.ypcl.module.register.bean.GetCaptchaBean;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class LogisticsRegisterPresenter extends BasePresenter<LogisticsRegisterView> {


    public LogisticsRegisterPresenter(LogisticsRegisterView view) {
        super(view);
    }

    public void register(LogisticsRegisterRequestBean bean) {
        // The successful registration payload is a LoginResultBean, so the view can treat a new
        // account like a fresh login.
        subscribe(apiService.registerLogistics(bean), new BaseObserver<BaseBean<LoginResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<LoginResultBean> bean) {
                LogisticsRegisterPresenter.this.view.showRegisterResult(bean);
            }

            @Override
            public void onFailure(String msg) {
                LogisticsRegisterPresenter.this.view.showError(msg);
            }
        });
    }

    public void getCaptcha(GetCaptchaBean bean) {
        subscribe(apiService.getCaptcha(bean), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                // showResult gets only captcha replies, so the view can start any resend countdown
                // there.
                LogisticsRegisterPresenter.this.view.showResult(bean);
            }

            @Override
            public void onFailure(String msg) {
                LogisticsRegisterPresenter.this.view.showError(msg);
            }
        });
    }
}
