/*
 * Callbacks for a paid order's screen. They cover loading the order detail; deleting, receiving or
 * cancelling the order; the one-more result; reading and saving a contact; the Alipay sign; and
 * the Wx pay info and Wx pay query results. Each result arrives wrapped in BaseBean. The delete,
 * receive and cancel callbacks take an untyped BaseBean, so only its status is available there.
 */
package com.syratra.ypcl.module.buyer.view;

import com.syratra.ypcl.alipay.bean.PaymentSignResult;
import com.syratra.ypcl.module.buyer.bean.ContactResultBean;
import com.syratra.ypcl.module.buyer.bean.OneMoreResultBean;
import com.syratra.ypcl.module.buyer.bean.PaiedOrderDetailResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.wxapi.bean.WxPayQueryResult;
import com.syratra.ypcl.wxapi.bean.WxpayInfo;

public interface PaymentView extends BaseView {

    void onPaidOrderDetailLoaded(BaseBean<PaiedOrderDetailResultBean> data);

    void onOrderDeleted(BaseBean baseBean);

    void onOneMoreLoaded(BaseBean<OneMoreResultBean> result);

    void onOrderReceived(BaseBean result);

    void onContactLoaded(BaseBean<ContactResultBean> result);

    void onContactSaved(BaseBean<ContactResultBean> result);

    void onOrderCancelled(BaseBean result);

    void onAlipaySignLoaded(BaseBean<PaymentSignResult> result);

    void onWxPayInfoLoaded(BaseBean<WxpayInfo> result);

    void onWxPayQueried(BaseBean<WxPayQueryResult> result);

    void showError(String message);

}
