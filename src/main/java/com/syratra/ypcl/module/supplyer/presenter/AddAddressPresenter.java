/*
 * Sends a new address to the server for the view it was built with. addAddress hands
 * apiService.addAddress to the inherited subscribe with an observer that passes the whole reply,
 * whose data is typed as CommonIdRequestBean, to showCommonIdResult, or the error text to
 * showError.
 */
package com.syratra.ypcl.module.supplyer.presenter;

import com.syratra.ypcl.module.supplyer.bean.AddAddressRequestBean;
import com.syratra.ypcl.module.supplyer.bean.CommonIdRequestBean;
import com.syratra.ypcl.module.supplyer.contract.CommonIdView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class AddAddressPresenter extends BasePresenter<CommonIdView>{
    public AddAddressPresenter(CommonIdView view) {
        super(view);
    }
    /**
     * Each call builds a new request and observer, so calling it twice issues two separate
     * requests and two callbacks.
     */
    public void addAddress(AddAddressRequestBean requestBean){
        subscribe(apiService.addAddress(requestBean), new BaseObserver<BaseBean<CommonIdRequestBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<CommonIdRequestBean> bean) {
                view.showCommonIdResult(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.showError(errorMessage);
            }
        });
    }
}
