/*
 * Saves and loads a user's invoice details for an InvoiceView. Both methods subscribe to one
 * apiService call with a BaseObserver made from the view and true. They forward the BaseBean
 * wrapper to a view callback on success and send the failure message to showError.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.module.buyer.bean.InvoiceBean;
import com.syratra.ypcl.module.buyer.view.InvoiceView;
import com.syratra.ypcl.module.supplyer.bean.CommonIdRequestBean;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class InvoicePresenter extends BasePresenter<InvoiceView> {

    public InvoicePresenter(InvoiceView view) {
        super(view);
    }

    /**
     * The same InvoiceBean type is sent here and returned by loadInvoice; a successful save yields
     * a CommonIdRequestBean wrapper, passed to onInvoiceRequestDone.
     */
    public void saveInvoice(InvoiceBean requestBean) {
        subscribe(apiService.addInvoice(requestBean), new BaseObserver<BaseBean<CommonIdRequestBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<CommonIdRequestBean> result) {
                view.onInvoiceRequestDone(result);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    public void loadInvoice(CommonUidResqustBean requestBean) {
        subscribe(apiService.getInvoice(requestBean), new BaseObserver<BaseBean<InvoiceBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<InvoiceBean> result) {
                view.onInvoiceLoaded(result);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }
}
