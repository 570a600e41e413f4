/*
 * Receives certificate load and update replies from MyCertificatePresenter; errors come through
 * showErrorMessage, not showError.
 */
package com.syratra.ypcl.module.logistics.view;

import com.syratra.ypcl.module.logistics.bean.MyCertificateResultLogisticsBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface MyCertificateView extends BaseView {
    void showCertificate(BaseBean<MyCertificateResultLogisticsBean> bean);

    void showResult(BaseBean bean);

    void showErrorMessage(String msg);
}
