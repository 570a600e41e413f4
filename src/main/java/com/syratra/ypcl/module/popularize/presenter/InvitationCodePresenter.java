/*
 * Requests invitation-code data for a user through apiService.getInvitationCode and passes the
 * outcome to the view. The response bean is forwarded unchanged to showInvitationCodeUrl, and a
 * failure message goes to showError.
 */
package com.syratra.ypcl.module.popularize.presenter;

import com.syratra.ypcl.module.popularize.bean.InvitationCodeUrlResultBean;
import com.syratra.ypcl.module.popularize.view.InvitationCodeUrlView;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class InvitationCodePresenter extends BasePresenter<InvitationCodeUrlView> {

    public InvitationCodePresenter(InvitationCodeUrlView view){
        super(view);
    }

    /**
     * subscribe, apiService and view are inherited from BasePresenter; each call starts its own
     * subscription.
     */
    public void loadInvitationCode(CommonUidResqustBean bean){
        subscribe(apiService.getInvitationCode(bean),new BaseObserver<BaseBean<InvitationCodeUrlResultBean>>(view,true) {
            @Override
            public void onSuccess( BaseBean<InvitationCodeUrlResultBean> bean ) {
                view.showInvitationCodeUrl(bean);
            }

            @Override
            public void onFailure( String errorMessage ) {
                view.showError(errorMessage);
            }
        });
    }
}
