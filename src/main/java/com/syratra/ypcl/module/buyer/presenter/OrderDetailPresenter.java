/*
 * Serves the order-detail screen through PaymentView. It loads one order's detail, acts on that
 * order (buy again, delete, confirm receipt, cancel, contact lookup), and handles Alipay signing
 * plus the WeChat Pay request and query. Each method sends one apiService request and hands the
 * BaseBean reply to an on-named view callback; every failure goes to showError as text. The
 * endpoints and request types are the same ones AllOrdersPresenter uses, so changing a bean or
 * endpoint affects both screens. The three payment calls pass false as the observer's second
 * argument; the others pass true.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.alipay.bean.PaymentSignResult;
import com.syratra.ypcl.module.buyer.bean.AlipaySignRequestBean;
import com.syratra.ypcl.module.buyer.bean.ContactResultBean;
import com.syratra.ypcl.module.buyer.bean.OneMoreRequestBean;
import com.syratra.ypcl.module.buyer.bean.OneMoreResultBean;
import com.syratra.ypcl.module.buyer.bean.OrderIdRequestBean;
import com.syratra.ypcl.module.buyer.bean.PaiedOrderDetailResultBean;
import com.syratra.ypcl.module.buyer.view.PaymentView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.wxapi.bean.WxPayQueryRequest;
import com.syratra.ypcl.wxapi.bean.WxPayQueryResult;
import com.syratra.ypcl.wxapi.bean.WxpayInfo;

public class OrderDetailPresenter extends BasePresenter<PaymentView> {


    public OrderDetailPresenter(PaymentView view) {
        super(view);
    }

    /**
     * The loaded detail is handed to onPaidOrderDetailLoaded and is not kept here. Every later
     * action must therefore be given its order id again by the view.
     */
    public void loadPaidOrderDetail(OrderIdRequestBean requestBean) {
        subscribe(apiService.getOrderDetail(requestBean), new BaseObserver<BaseBean<PaiedOrderDetailResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<PaiedOrderDetailResultBean> t) {
                view.onPaidOrderDetailLoaded(t);
            }
            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * Reorder uses the same buyAgain endpoint and OneMoreRequestBean as the order list, and the
     * reply arrives at onOneMoreLoaded.
     */
    public void reorder(OneMoreRequestBean oneMoreRequestBean) {
        subscribe(apiService.buyAgain(oneMoreRequestBean), new BaseObserver<BaseBean<OneMoreResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<OneMoreResultBean> t) {
                view.onOneMoreLoaded(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * Delete, confirm-receipt and cancel all reply with an untyped BaseBean. They differ only in
     * endpoint and in callback: onOrderDeleted, onOrderReceived or onOrderCancelled.
     */
    public void deleteOrder(OrderIdRequestBean requestBean) {
        subscribe(apiService.deleteOrder(requestBean), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean t) {
                view.onOrderDeleted(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    public void confirmReceipt(OrderIdRequestBean requestBean) {
        subscribe(apiService.confirmReceipt(requestBean), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean t) {
                view.onOrderReceived(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    public void cancelOrder(OrderIdRequestBean requestBean) {
        subscribe(apiService.cancelOrder(requestBean), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean t) {
                view.onOrderCancelled(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }


    /**
     * Both contact methods call getContact with the same request type. Only the callback differs,
     * onContactLoaded here and onContactSaved below, so the view can treat the two calls
     * differently.
     */
    public void loadContactInfo(OrderIdRequestBean requestBean) {
        subscribe(apiService.getContact(requestBean), new BaseObserver<BaseBean<ContactResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<ContactResultBean> t) {
                view.onContactLoaded(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    public void loadContactDetail(OrderIdRequestBean requesBean) {
        subscribe(apiService.getContact(requesBean), new BaseObserver<BaseBean<ContactResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<ContactResultBean> t) {
                view.onContactSaved(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * The payment steps are separate calls and this class never chains them. The view decides
     * whether to fetch an Alipay sign, or to request WeChat Pay parameters and query the result
     * later.
     */
    public void requestAlipaySign(AlipaySignRequestBean signRequestBean){
        subscribe(apiService.requestAlipaySign(signRequestBean), new BaseObserver<BaseBean<PaymentSignResult>>(view, false) {
            @Override
            public void onSuccess(BaseBean<PaymentSignResult> t) {
                view.onAlipaySignLoaded(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
    /**
     * WeChat Pay reuses AlipaySignRequestBean as its request type; the WxpayInfo reply goes to
     * onWxPayInfoLoaded.
     */
    public void requestWxpaySign(AlipaySignRequestBean requestBean){
        subscribe(apiService.requestWxPay(requestBean), new BaseObserver<BaseBean<WxpayInfo>>(view, false) {
            @Override
            public void onSuccess(BaseBean<WxpayInfo> t) {
                view.onWxPayInfoLoaded(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }


    /**
     * The query result arrives at onWxPayQueried. A failed query only reports its message and is
     * not retried here.
     */
    public void queryWxPayResult(WxPayQueryRequest wxPayQueryRequest){
        subscribe(apiService.queryWxPayment(wxPayQueryRequest), new BaseObserver<BaseBean<WxPayQueryResult>>(view, false) {
            @Override
            public void onSuccess(BaseBean<WxPayQueryResult> t) {
                view.onWxPayQueried(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

}
