/*
 * Loads and saves the buyer certificate for a CertificateView through two separate calls. Each
 * call passes an apiService request and a view-bound observer to the inherited subscribe. Loading
 * takes a uid request bean and sends a typed certificate result to onCertificateLoaded. Saving
 * takes an update bean and sends an untyped BaseBean to onCertificateSaved. Both send failure
 * messages to showError.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.module.buyer.bean.MyCertificateResultBean;
import com.syratra.ypcl.module.buyer.bean.MyCertificateUpdateRequestBean;
import com.syratra.ypcl.module.buyer.view.CertificateView;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class CertificatePresenter extends BasePresenter<CertificateView> {

    public CertificatePresenter(CertificateView view) {
        super(view);
    }

    public void loadCertificate(CommonUidResqustBean requestBean) {
        subscribe(apiService.getBuyerCertificate(requestBean), new BaseObserver<BaseBean<MyCertificateResultBean>>(view,true) {

            @Override
            public void onSuccess(BaseBean<MyCertificateResultBean> baseBean) {
                view.onCertificateLoaded(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }

        });
    }

    /**
     * The two requests share no state, and nothing in this class requires loadCertificate to run
     * before this save.
     */
    public void updateCertificate(MyCertificateUpdateRequestBean requestBean) {
        subscribe(apiService.updateBuyerCertificate(requestBean), new BaseObserver<BaseBean>(view,true) {
            @Override
            public void onSuccess(BaseBean bean) {
                view.onCertificateSaved(bean);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

}
