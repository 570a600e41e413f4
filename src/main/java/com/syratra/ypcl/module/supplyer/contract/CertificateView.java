/*
 * Callbacks for certificate screens: one delivers the fetched certificate bean, another the
 * untyped result of an update, plus an error message.
 */
package com.syratra.ypcl.module.supplyer.contract;

import com.syratra.ypcl.module.supplyer.bean.MyCertificateResultSupplyBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface CertificateView extends BaseView {

    void showCertificate(BaseBean<MyCertificateResultSupplyBean> bean);

    void showError(String message);

    void showCertificateUpdate(BaseBean bean);
}
