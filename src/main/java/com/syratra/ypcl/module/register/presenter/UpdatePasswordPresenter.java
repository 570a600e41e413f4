/*
 * Submits an UpdatePasswordBean through the inherited apiServer and subscribe, and reports the
 * result to an UpdatePasswordView.
 */
package com.syratra.ypcl.module.register.presenter;

import com.syratra.ypcl.module.register.bean.UpdatePasswordBean;
import com.syratra.ypcl.module.register.view.UpdatePasswordView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

/**
 * des: 修改密码逻辑控制
 */
public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordView> {
    public UpdatePasswordPresenter(UpdatePasswordView view) {
        super(view);
    }


    /**
     * @param param 修改密码信息
     */
    public void updatePassword(UpdatePasswordBean param) {
        // The success response goes to showPasswordUpdateResult untouched, and a failure message
        // goes to showError without any suffix.
        subscribe(apiServer.updatePassword(param), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean user) {
                view.showPasswordUpdateResult(user);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }


}
