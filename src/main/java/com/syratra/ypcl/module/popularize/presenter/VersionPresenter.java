/*
 * Asks the server for version information through apiService.getVersion, which takes no request
 * bean, and passes the reply to showVersion or the failure message to showError.
 */
package com.syratra.ypcl.module.popularize.presenter;

import com.syratra.ypcl.bean.VersionBean;
import com.syratra.ypcl.module.popularize.view.VersionView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class VersionPresenter extends BasePresenter<VersionView> {

    public VersionPresenter(VersionView view){
        super(view);
    }

    public void checkVersion(){

        subscribe(apiService.getVersion(),new BaseObserver<BaseBean<VersionBean>>(view,true) {
            @Override
            public void onSuccess( BaseBean<VersionBean> bean ) {
                view.showVersion(bean);
            }

            @Override
            public void onFailure( String errorMessage ) {
                view.showError(errorMessage);
            }
        });
    }
}
