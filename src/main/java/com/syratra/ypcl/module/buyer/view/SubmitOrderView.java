/*
 * Receives address lists as AddressListResultBean, the submit outcome as SubmitOrdersResultBean,
 * sign and query results for two payment routes, and error strings.
 */
package com.syratra.ypcl.module.buyer.view;

import com.syratra.ypcl.alipay.bean.AlipayQueryResult;
import com.syratra.ypcl.alipay.bean.PaymentSignResult;
import com.syratra.ypcl.module.buyer.bean.SubmitOrdersResultBean;
import com.syratra.ypcl.module.supplyer.bean.AddressListResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.wxapi.bean.WxPayQueryResult;
import com.syratra.ypcl.wxapi.bean.WxpayInfo;

public interface SubmitOrderView extends BaseView {
    void showAddress(BaseBean<AddressListResultBean> baseBean);

    void showError(String msg);

    void showSubmitResult(BaseBean<SubmitOrdersResultBean> baseBean);

    void showPaymentSign(BaseBean<PaymentSignResult> paymentSignResultBaseBean);

    /**
     * Among these views, only this one has an AlipayQueryResult callback alongside the sign
     * callback; the order views receive sign data but no alipay query result.
     */
    void showAlipayQuery(BaseBean<AlipayQueryResult> alipayResultBaseBean);

    void showWxPayInfo(BaseBean<WxpayInfo> wxpayInfoBaseBean);

    void showWxPayQuery(BaseBean<WxPayQueryResult> wxpayQueryBaseBean);
}
