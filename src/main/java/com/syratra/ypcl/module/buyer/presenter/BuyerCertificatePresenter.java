/*
 * Sends a BuyerUploadCertificateBean to apiService.updateUserType and reports the outcome through
 * a CouponActionView.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.module.buyer.bean.BuyerUploadCertificateBean;
import com.syratra.ypcl.module.buyer.view.CouponActionView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class BuyerCertificatePresenter extends BasePresenter<CouponActionView> {

    public BuyerCertificatePresenter(CouponActionView view) {
        super(view);
    }

    public void uploadCertificate(BuyerUploadCertificateBean requestBean) {
        // The observer is typed with the raw BaseBean, so no payload type is checked; the success
        // wrapper goes to showActionResult and a failure yields only its message to showError.
        subscribe(apiService.updateUserType(requestBean), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean result) {
                view.showActionResult(result);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }
}
