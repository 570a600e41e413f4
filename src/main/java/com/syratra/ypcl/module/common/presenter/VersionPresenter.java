/*
 * Asks the server for version information and passes the wrapped VersionBean response to the
 * view's showVersion, or the failure message to showError. It uses the same subscribe-and-observe
 * pattern as the other presenters.
 */
package com.syratra.ypcl.module.common.presenter;

import com.syratra.ypcl.bean.VersionBean;
import com.syratra.ypcl.module.common.view.VersionView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class VersionPresenter extends BasePresenter<VersionView> {

    public VersionPresenter(VersionView view) {
        super(view);
    }

    /**
     * Takes no arguments, and each call starts a new subscription.
     */
    public void checkVersion(){
        subscribe(apiServer.getVersion(), new BaseObserver<BaseBean<VersionBean>>(view,true) {
            @Override
            public void onSuccess(BaseBean<VersionBean> versionBeanBaseBean) {
                view.showVersion(versionBeanBaseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

}
