/*
 * Receives paged paid-order lists, cancel outcomes and payment data; unlike PaidOrderContactView,
 * it reports text through showMessage rather than showError.
 */
package com.syratra.ypcl.module.buyer.view;

import com.syratra.ypcl.alipay.bean.PaymentSignResult;
import com.syratra.ypcl.module.buyer.bean.PaiedOrdersListResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.wxapi.bean.WxPayQueryResult;
import com.syratra.ypcl.wxapi.bean.WxpayInfo;

public interface PaidOrdersView extends BaseView {
    void showPaidOrders(BaseBean<PaiedOrdersListResultBean> listBaseBean);

    void showMessage(String msg);

    void showCancelResult(BaseBean baseBean);

    /**
     * The payment sign data and the two wxapi beans, info and query, come through separate
     * callbacks.
     */
    void showPaymentSign(BaseBean<PaymentSignResult> listBaseBean);

    void showWxPayInfo(BaseBean<WxpayInfo> listBaseBean);

    void showWxPayQuery(BaseBean<WxPayQueryResult> listBaseBean);
}
