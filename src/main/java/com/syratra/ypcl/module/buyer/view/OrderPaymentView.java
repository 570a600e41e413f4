/*
 * Declares the same eleven callbacks with the same signatures as AllOrderView, only in a different
 * order, so one class can implement both interfaces with a single set of methods. Results arrive
 * as typed or raw BaseBean envelopes, and messages arrive as strings.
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

public interface OrderPaymentView extends BaseView {

    void showAllOrders(BaseBean<AllOrderListResultBean> listBaseBean);

    void showMessage(String msg);

    void showCancelResult(BaseBean baseBean);

    void showOneMoreResult(BaseBean<OneMoreResultBean> listBaseBean);

    void showDeleteResult(BaseBean baseBean);

    void showContactResult(BaseBean<ContactResultBean> listBaseBean);

    void showContactUpdate(BaseBean<ContactResultBean> listBaseBean);

    void showReceiveResult(BaseBean baseBean);

    /**
     * The alipay sign data and the two wxapi beans arrive through separate callbacks, so each
     * payment route has its own entry point.
     */
    void showPaymentSign(BaseBean<PaymentSignResult> listBaseBean);

    void showWxPayInfo(BaseBean<WxpayInfo> listBaseBean);

    void showWxPayQuery(BaseBean<WxPayQueryResult> listBaseBean);
}
