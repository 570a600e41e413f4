/*
 * Loads and updates a courier's certificate details for a MyCertificateView. loadCertificate sends
 * a uid-only bean and passes the returned certificate bean to showCertificate. updateCertificate
 * sends the edited fields and passes the bare reply to showResult. Both report failures through
 * showErrorMessage rather than a showError method.
 */
package com.syratra.ypcl.module.logistics.presenter;

import com.syratra.ypcl.module.logistics.bean.MyCertifiLogisticsUpdateBean;
import com.syratra.ypcl.module.logistics.bean.MyCertificateResultLogisticsBean;
import com.syratra.ypcl.module.logistics.view.MyCertificateView;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class MyCertificatePresenter extends BasePresenter<MyCertificateView> {


    public MyCertificatePresenter(MyCertificateView view) {
        super(view);
    }

    public void loadCertificate(CommonUidResqustBean bean) {
        // The reply holds a MyCertificateResultLogisticsBean, which the view uses to fill its
        // form.
        subscribe(apiService.getCourierCertificate(bean), new BaseObserver<BaseBean<MyCertificateResultLogisticsBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<MyCertificateResultLogisticsBean> bean) {
                MyCertificatePresenter.this.view.showCertificate(bean);
            }

            @Override
            public void onFailure(String msg) {
                MyCertificatePresenter.this.view.showErrorMessage(msg);
            }
        });
    }

    public void updateCertificate(MyCertifiLogisticsUpdateBean bean) {
        // No payload is read from the update reply; only the wrapper reaches the view.
        subscribe(apiService.updateCourierCertificate(bean), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                MyCertificatePresenter.this.view.showResult(bean);
            }

            @Override
            public void onFailure(String msg) {
                // Load and update failures share one callback, so the message alone must tell the
                // user which request failed.
                MyCertificatePresenter.this.view.showErrorMessage(msg);
            }
        });
    }
}
