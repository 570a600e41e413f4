/*
 * Publishes a supply for an OperationResultView: releaseSupply sends its ReleaseSupplyRequestBean
 * to apiService.publishSupply and passes the raw reply to showOperationResult.
 */
package com.syratra.ypcl.module.supplyer.presenter;

import com.syratra.ypcl.module.supplyer.bean.ReleaseSupplyRequestBean;
import com.syratra.ypcl.module.supplyer.contract.OperationResultView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class ReleaseSupplyPresenter extends BasePresenter<OperationResultView>{
    public ReleaseSupplyPresenter(OperationResultView view) {
        super(view);
    }
    public void releaseSupply(ReleaseSupplyRequestBean bean){
        subscribe(apiService.publishSupply(bean), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                view.showOperationResult(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                // The error text gets the same fixed suffix as in the add, attribute and upload
                // presenters before it reaches showError.
                view.showError(errorMessage+"(°∀°)ﾉ");
            }
        });
    }
}
