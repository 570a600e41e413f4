/*
 * Requests a verification code through the inherited apiServer and subscribe, and reports the
 * outcome to a CaptchaView.
 */
package com.syratra.ypcl.module.register.presenter;

import com.syratra.ypcl.module.register.bean.GetCaptchaBean;
import com.syratra.ypcl.module.register.view.CaptchaView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

/**
 * des: 验证码逻辑控制
 */
public class CaptchaPresenter extends BasePresenter<CaptchaView> {


    public CaptchaPresenter(CaptchaView view) {
        super(view);
    }


    /**
     * @param param 获取验证码信息
     */
    public void getCaptcha(GetCaptchaBean param) {
        // Success hands the raw response to showCaptchaResult; failure shows the message with a
        // fixed emoticon appended, while the register presenters pass messages through unchanged.
        subscribe(apiServer.getCaptcha(param), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean user) {
                view.showCaptchaResult(user);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg+"(°∀°)ﾉ");
            }
        });
    }


}
