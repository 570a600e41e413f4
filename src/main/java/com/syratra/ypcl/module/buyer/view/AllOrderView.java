/*
 * Callbacks that an implementing order-list view receives. Results arrive as BaseBean envelopes,
 * typed where there is a payload (orders, contact data, repeat-order data and payment data) and
 * raw where only the outcome is passed, as for cancel, delete and receive. Plain text goes through
 * showMessage.
 */
package com.syratra.ypcl.module.buyer.view;

import com.syratra.ypcl.alipay.bean.PaymentSignResult;
import com.syratra.ypcl.module.buyer.bean.AllOrderListResultBean;
import com.syratra.ypcl.module.buyer.bean.ContactResultBean;
import com.syratra.ypcl.module.buyer.bean.OneMoreResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.wxapi.bean.WxPayQueryResult;
import com.syratra.ypcl.wxapi.bean.WxpayInfo;

public interface AllOrderView extends BaseView {
    void showAllOrders(BaseBean<AllOrderListResultBean> listBaseBean);

    void showMessage(String msg);

    void showCancelResult(BaseBean baseBean);

    void showDeleteResult(BaseBean baseBean);

    void showContactResult(BaseBean<ContactResultBean> listBaseBean);

    /**
     * This method shares the ContactResultBean payload with showContactResult, so only the method
     * that is called tells a fetch from an update.
     */
    void showContactUpdate(BaseBean<ContactResultBean> listBaseBean);

    void showOneMoreResult(BaseBean<OneMoreResultBean> listBaseBean);

    void showReceiveResult(BaseBean baseBean);

    void showPaymentSign(BaseBean<PaymentSignResult> listBaseBean);

    /**
     * Payment data comes through separate callbacks: showPaymentSign takes a PaymentSignResult
     * from the alipay package, while showWxPayInfo and showWxPayQuery take beans from the wxapi
     * package.
     */
    void showWxPayInfo(BaseBean<WxpayInfo> listBaseBean);

    void showWxPayQuery(BaseBean<WxPayQueryResult> listBaseBean);
}
