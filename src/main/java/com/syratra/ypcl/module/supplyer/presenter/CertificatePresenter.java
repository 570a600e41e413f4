/*
 * Reads and updates the supplier certificate for a CertificateView. getCertificate sends a
 * CommonUidResqustBean to getSupplierCertificate and passes the typed reply to showCertificate;
 * updateCertificate sends a MyCertificateUpdateSupplyerBean to updateSupplierCertificate and
 * passes the raw reply to showCertificateUpdate. The two calls run independently and both send
 * failures to showError.
 */
package com.syratra.ypcl.module.supplyer.presenter;

import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.module.supplyer.bean.MyCertificateResultSupplyBean;
import com.syratra.ypcl.module.supplyer.bean.MyCertificateUpdateSupplyerBean;
import com.syratra.ypcl.module.supplyer.contract.CertificateView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class CertificatePresenter extends BasePresenter<CertificateView> {
    public CertificatePresenter(CertificateView view) {
        super(view);
    }
    public void getCertificate(CommonUidResqustBean uidBena){
        subscribe(apiService.getSupplierCertificate(uidBena), new BaseObserver<BaseBean<MyCertificateResultSupplyBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<MyCertificateResultSupplyBean> bean) {
                // The reply is forwarded whole, so the view must read the
                // MyCertificateResultSupplyBean out of it and handle a missing one itself.
                view.showCertificate(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.showError(errorMessage);
            }
        });
    }
    /**
     * Success only reaches showCertificateUpdate; nothing reloads the certificate, so a view that
     * wants fresh data must call getCertificate again.
     */
    public void updateCertificate(MyCertificateUpdateSupplyerBean bean){
        subscribe(apiService.updateSupplierCertificate(bean), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                view.showCertificateUpdate(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.showError(errorMessage);
            }
        });
    }
}
