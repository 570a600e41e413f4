/*
 * Callbacks for loading an invoice and for the outcome of an invoice request, whose response
 * carries a CommonIdRequestBean, plus an error message callback.
 */
package com.syratra.ypcl.module.buyer.view;

import com.syratra.ypcl.module.buyer.bean.InvoiceBean;
import com.syratra.ypcl.module.supplyer.bean.CommonIdRequestBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface InvoiceView extends BaseView {
    void onInvoiceLoaded(BaseBean<InvoiceBean> result);

    void onInvoiceRequestDone(BaseBean<CommonIdRequestBean> response);

    void showError(String message);
}
