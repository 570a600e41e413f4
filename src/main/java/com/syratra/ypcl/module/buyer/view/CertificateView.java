/*
 * Callbacks for loading a certificate and for the outcome of saving one, plus a callback for an
 * error message.
 */
package com.syratra.ypcl.module.buyer.view;

import com.syratra.ypcl.module.buyer.bean.MyCertificateResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface CertificateView extends BaseView {

    void onCertificateLoaded(BaseBean<MyCertificateResultBean> reault);

    void onCertificateSaved(BaseBean base);

    void showError(String message);
}
