/*
 * Submits a SupplyerUploadCertificateBean for a SubmitResultView through
 * apiService.updateUserRole, passing the raw reply to showSubmitResult.
 */
package com.syratra.ypcl.module.supplyer.presenter;

import com.syratra.ypcl.module.supplyer.bean.SupplyerUploadCertificateBean;
import com.syratra.ypcl.module.supplyer.contract.SubmitResultView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class UploadCertificatePresenter extends BasePresenter<SubmitResultView>{
    public UploadCertificatePresenter(SubmitResultView view) {
        super(view);
    }
    public void uploadCertificate(SupplyerUploadCertificateBean bean){
        // Calls updateUserRole, not the updateSupplierCertificate endpoint that
        // CertificatePresenter uses, so the two certificate flows go to different endpoints.
        subscribe(apiService.updateUserRole(bean), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                view.showSubmitResult(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                // The fixed suffix is appended here as well, so this view sees error text in a
                // different form than CertificateView does.
                view.showError(errorMessage+"(°∀°)ﾉ");
            }
        });
    }
}
