/*
 * Callbacks for a verification code request: the raw response on success, a message on failure.
 */
package com.syratra.ypcl.module.register.view;

import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

/**
 * des: 验证码接口
 */
public interface CaptchaView extends BaseView {
    void showCaptchaResult(BaseBean user);

    void showError(String msg);
}
