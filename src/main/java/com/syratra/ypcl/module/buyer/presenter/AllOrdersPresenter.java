/*
 * Drives the all-orders screen. Each public method sends one request through the inherited
 * apiService, wraps the reply in a BaseObserver bound to the inherited view, and hands a
 * successful BaseBean to one matching view callback; failure text goes to showMessage. Methods
 * return nothing and keep no state of their own, so the view learns each outcome only from which
 * callback fires. The order actions pass true as the observer's second argument, while the three
 * payment calls pass false. Repeated calls are not merged: each call issues its own request.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.alipay.bean.PaymentSignResult;
import com.syratra.ypcl.module.buyer.bean.AlipaySignRequestBean;
import com.syratra.ypcl.module.buyer.bean.AllOrderListResultBean;
import com.syratra.ypcl.module.buyer.bean.AllOrderSearchRequestBean;
import com.syratra.ypcl.module.buyer.bean.ContactResultBean;
import com.syratra.ypcl.module.buyer.bean.OneMoreRequestBean;
import com.syratra.ypcl.module.buyer.bean.OneMoreResultBean;
import com.syratra.ypcl.module.buyer.bean.OrderIdRequestBean;
import com.syratra.ypcl.module.buyer.view.AllOrderView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.wxapi.bean.WxPayQueryRequest;
import com.syratra.ypcl.wxapi.bean.WxPayQueryResult;
import com.syratra.ypcl.wxapi.bean.WxpayInfo;

/**
 * Declares no fields. view and apiService are inherited from BasePresenter, and typing it with
 * AllOrderView lets the compiler check every callback below against that interface.
 */
public class AllOrdersPresenter extends BasePresenter<AllOrderView> {


    public AllOrdersPresenter(AllOrderView view) {
        super(view);

    }

    /**
     * The search bean is sent unchanged. The whole BaseBean goes to showAllOrders, so any paging
     * or empty-list handling happens in the view, not here.
     */
    public void searchAllOrders(AllOrderSearchRequestBean searchRequestBean) {
        subscribe(apiService.searchOrders(searchRequestBean), new BaseObserver<BaseBean<AllOrderListResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<AllOrderListResultBean> t) {
                view.showAllOrders(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * Cancel, delete and confirm-receipt all take OrderIdRequestBean and get back an untyped
     * BaseBean. Only the endpoint and the view callback differ, so the view tells the results
     * apart by which callback is invoked.
     */
    public void cancelOrder(OrderIdRequestBean orderIdRequestBean) {
        subscribe(apiService.cancelOrder(orderIdRequestBean), new BaseObserver<BaseBean>(view, true) {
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
     * Goes through the buyAgain endpoint, and the typed OneMoreResultBean reply is passed whole to
     * showOneMoreResult.
     */
    public void reorder(OneMoreRequestBean oneMoreRequestBean) {
        subscribe(apiService.buyAgain(oneMoreRequestBean), new BaseObserver<BaseBean<OneMoreResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<OneMoreResultBean> t) {
                view.showOneMoreResult(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    public void removeOrder(OrderIdRequestBean requestBean) {
        subscribe(apiService.deleteOrder(requestBean), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean t) {
                view.showDeleteResult(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * Like cancel and delete, this only reports the reply; it does not reload the order list, so
     * the view would have to call searchAllOrders again to show the change.
     */
    public void confirmReceipt(OrderIdRequestBean requestBean) {
        subscribe(apiService.confirmReceipt(requestBean), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean t) {
                view.showReceiveResult(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }


    /**
     * This method and loadContactDetail call the same getContact endpoint with the same request
     * type. They differ only in the callback, showContactResult here and showContactUpdate below,
     * so the view can react to the two calls differently.
     */
    public void loadContactInfo(OrderIdRequestBean requestBean) {
        subscribe(apiService.getContact(requestBean), new BaseObserver<BaseBean<ContactResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<ContactResultBean> t) {
                view.showContactResult(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    public void loadContactDetail(OrderIdRequestBean requesBean) {
        subscribe(apiService.getContact(requesBean), new BaseObserver<BaseBean<ContactResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<ContactResultBean> t) {
                view.showContactUpdate(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * Only fetches a signed payment result and passes it to showPaymentSign; starting the payment
     * with it is left to the view.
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
    /**
     * Sends the same AlipaySignRequestBean type as the Alipay call, but to requestWxPay, and gets
     * back WxpayInfo.
     */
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
     * Sends one query per call, with no polling or retry here. Any repeat check of a WeChat Pay
     * result has to come from the view calling again.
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
