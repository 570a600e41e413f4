/*
 * Backs a screen typed to PaidOrdersView that loads orders through getPendingOrders, cancels
 * orders and starts payment. Payment starts by fetching an Alipay sign or WeChat Pay parameters,
 * and the WeChat result can then be queried. Each method sends one apiService request and forwards
 * the BaseBean reply to a view callback, with failures reported through showMessage. The list and
 * cancel calls pass true as the observer's second argument; the payment calls pass false. The
 * calls are independent, so the view must supply the order data and choose the payment sequence.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.alipay.bean.PaymentSignResult;
import com.syratra.ypcl.module.buyer.bean.AlipaySignRequestBean;
import com.syratra.ypcl.module.buyer.bean.OrderIdRequestBean;
import com.syratra.ypcl.module.buyer.bean.PaiedOrdersListResultBean;
import com.syratra.ypcl.module.buyer.bean.PaiedOrdersRequestBean;
import com.syratra.ypcl.module.buyer.view.PaidOrdersView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.wxapi.bean.WxPayQueryRequest;
import com.syratra.ypcl.wxapi.bean.WxPayQueryResult;
import com.syratra.ypcl.wxapi.bean.WxpayInfo;

public class PaymentPresenter extends BasePresenter<PaidOrdersView> {


    public PaymentPresenter(PaidOrdersView view) {
        super(view);
    }

    /**
     * The list comes from getPendingOrders and is shown through showPaidOrders. Unlike
     * PaidOrdersPresenter, failures here go to showMessage rather than showError.
     */
    public void loadPaidOrders(PaiedOrdersRequestBean ordersRequestBean) {
        subscribe(apiService.getPendingOrders(ordersRequestBean), new BaseObserver<BaseBean<PaiedOrdersListResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<PaiedOrdersListResultBean> t) {
                view.showPaidOrders(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * A cancel replies with an untyped BaseBean. The presenter does not reload the list
     * afterwards, so the view would have to call loadPaidOrders again to show the change.
     */
    public void cancelOrder(OrderIdRequestBean cancelRequestBean) {
        subscribe(apiService.cancelOrder(cancelRequestBean), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean t) {
                view.showCancelResult(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * Alipay signing and the WeChat Pay request both take AlipaySignRequestBean; only the endpoint
     * and the reply type differ.
     */
    public void requestAlipaySign(AlipaySignRequestBean signRequestBean){
        subscribe(apiService.requestAlipaySign(signRequestBean), new BaseObserver<BaseBean<PaymentSignResult>>(view, false) {
            @Override
            public void onSuccess(BaseBean<PaymentSignResult> t) {
                view.showPaymentSign(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }
    public void requestWxpaySign(AlipaySignRequestBean requestBean){
        subscribe(apiService.requestWxPay(requestBean), new BaseObserver<BaseBean<WxpayInfo>>(view, false) {
            @Override
            public void onSuccess(BaseBean<WxpayInfo> t) {
                view.showWxPayInfo(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }


    /**
     * Sends the query once per call. Repeated checks of a WeChat Pay result need repeated calls
     * from the view.
     */
    public void queryWxPayResult(WxPayQueryRequest wxPayQueryRequest){
        subscribe(apiService.queryWxPayment(wxPayQueryRequest), new BaseObserver<BaseBean<WxPayQueryResult>>(view, false) {
            @Override
            public void onSuccess(BaseBean<WxPayQueryResult> t) {
                view.showWxPayQuery(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

}
