/*
 * Changes or removes a supply for an ActionResultView: updateSupply sends an
 * UpdateSupplyRequestBean to apiService.updateSupply, and deleteSupply sends a CommonIdRequestBean
 * to apiService.deleteSupply.
 */
package com.syratra.ypcl.module.supplyer.presenter;

import com.syratra.ypcl.module.supplyer.bean.CommonIdRequestBean;
import com.syratra.ypcl.module.supplyer.bean.UpdateSupplyRequestBean;
import com.syratra.ypcl.module.supplyer.contract.ActionResultView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class SupplyUpdatePresenter extends BasePresenter<ActionResultView>{
    public SupplyUpdatePresenter(ActionResultView view) {
        super(view);
    }
    public void updateSupply(UpdateSupplyRequestBean bean){
        subscribe(apiService.updateSupply(bean), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                view.showActionResult(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.showError(errorMessage);
            }
        });
    }
    public void deleteSupply(CommonIdRequestBean bean){
        subscribe(apiService.deleteSupply(bean), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                // Both operations report success through the same showActionResult and failure
                // through showError, so the view cannot tell from the callback whether an update
                // or a delete finished and must track which one it started.
                view.showActionResult(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.showError(errorMessage);
            }
        });
    }
}
