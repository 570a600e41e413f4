/*
 * Sends the phone and password held in a RegisterBean to the login endpoint. The server's wrapped
 * LoginResultBean goes to the view's showLoginResult, and failures reach showError as a message.
 */
package com.syratra.ypcl.module.login.presenter;

import com.syratra.ypcl.module.login.bean.LoginResultBean;
import com.syratra.ypcl.module.login.view.LoginView;
import com.syratra.ypcl.module.register.bean.RegisterBean;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        super(view);
    }

    /**
     * The response is forwarded unchanged. LoginActivity then checks its result flag and shows
     * errorMessage when the flag is false.
     */
    public void login(RegisterBean bean){
        subscribe(apiServer.loginUser(bean), new BaseObserver<BaseBean<LoginResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<LoginResultBean> loginResultBeanBaseBean) {
                view.showLoginResult(loginResultBeanBaseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
