/*
 * Edits or removes one saved address for a SaveResultView. updateAddress and deleteAddress each
 * pass their request bean to the matching apiService call and subscribe with their own observer;
 * success goes to showSaveResult or showDeleteResult, so on success the callback itself tells the
 * view which action finished.
 */
package com.syratra.ypcl.module.supplyer.presenter;

import com.syratra.ypcl.module.supplyer.bean.CommonIdRequestBean;
import com.syratra.ypcl.module.supplyer.bean.UpdateAddressRequestBean;
import com.syratra.ypcl.module.supplyer.contract.SaveResultView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class AddressEditPresenter extends BasePresenter<SaveResultView>{
    public AddressEditPresenter(SaveResultView view) {
        super(view);
    }
    public void updateAddress(UpdateAddressRequestBean bean){
        // The observer is typed on the raw BaseBean, so no typed data is read from the reply; the
        // whole bean reaches the view.
        subscribe(apiService.updateAddress(bean), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                view.showSaveResult(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                // Both operations report failure through showError, so this callback does not
                // say which one failed. The view has to remember what it asked for.
                view.showError(errorMessage);
            }
        });
    }
    /**
     * Takes a CommonIdRequestBean, the same type that AddAddressPresenter receives as the data of
     * its reply.
     */
    public void deleteAddress(CommonIdRequestBean bean){
        subscribe(apiService.deleteAddress(bean), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                view.showDeleteResult(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.showError(errorMessage);
            }
        });
    }
}
