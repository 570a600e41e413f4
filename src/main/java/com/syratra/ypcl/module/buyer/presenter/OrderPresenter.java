/*
 * Runs a buyer's order actions for an OrderPaymentView: listing orders, cancelling, buying again,
 * confirming receipt, deleting, reading the contact, and the Alipay and WeChat Pay steps. Each
 * method hands one apiService request and a view-bound observer to the inherited subscribe. On
 * success the whole BaseBean goes to an action-specific callback. Every failure goes to
 * showMessage, not the showError used by the other presenters in this package. The three payment
 * methods pass false as the observer's second argument, while the order actions pass true.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.alipay.bean.PaymentSignResult;
import com.syratra.ypcl.module.buyer.bean.AlipaySignRequestBean;
import com.syratra.ypcl.module.buyer.bean.AllOrderListResultBean;
import com.syratra.ypcl.module.buyer.bean.AllOrderResqustBean;
import com.syratra.ypcl.module.buyer.bean.ContactResultBean;
import com.syratra.ypcl.module.buyer.bean.OneMoreRequestBean;
import com.syratra.ypcl.module.buyer.bean.OneMoreResultBean;
import com.syratra.ypcl.module.buyer.bean.OrderIdRequestBean;
import com.syratra.ypcl.module.buyer.view.OrderPaymentView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.wxapi.bean.WxPayQueryRequest;
import com.syratra.ypcl.wxapi.bean.WxPayQueryResult;
import com.syratra.ypcl.wxapi.bean.WxpayInfo;

public class OrderPresenter extends BasePresenter<OrderPaymentView> {

    public OrderPresenter(OrderPaymentView view) {
        super(view);
    }

    /**
     * Nothing is kept between calls, so the request bean has to carry every list parameter on each
     * call.
     */
    public void loadAllOrders(AllOrderResqustBean requestBean) {
        subscribe(apiService.getAllOrders(requestBean), new BaseObserver<BaseBean<AllOrderListResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<AllOrderListResultBean> baseBean) {
                view.showAllOrders(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * Cancel, confirm and delete all take an OrderIdRequestBean and return an untyped BaseBean.
     * Each reports to its own callback, so the view can tell them apart.
     */
    public void cancelOrder(OrderIdRequestBean requestBean) {
        subscribe(apiService.cancelOrder(requestBean), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.showCancelResult(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * Uses its own OneMoreRequestBean, not the order-id bean used by the actions around it.
     */
    public void addOneMore(OneMoreRequestBean requestBean) {
        subscribe(apiService.buyAgain(requestBean), new BaseObserver<BaseBean<OneMoreResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<OneMoreResultBean> baseBean) {
                view.showOneMoreResult(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    public void confirmOrder(OrderIdRequestBean requestBean) {
        subscribe(apiService.confirmReceipt(requestBean), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.showReceiveResult(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    public void deleteOrder(OrderIdRequestBean requestBean) {
        subscribe(apiService.deleteOrder(requestBean), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.showDeleteResult(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * This method and loadContactDetail send the same getContact request; only the success
     * callback differs (showContactResult here, showContactUpdate there). The caller picks which
     * view path handles the contact by choosing which method to call.
     */
    public void loadContact(OrderIdRequestBean requestBean) {
        subscribe(apiService.getContact(requestBean), new BaseObserver<BaseBean<ContactResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<ContactResultBean> baseBean) {
                view.showContactResult(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    public void loadContactDetail(OrderIdRequestBean requestBean) {
        subscribe(apiService.getContact(requestBean), new BaseObserver<BaseBean<ContactResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<ContactResultBean> baseBean) {
                view.showContactUpdate(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * The Alipay and WeChat Pay requests use the same AlipaySignRequestBean type; only the
     * endpoint and the result type differ.
     */
    public void signAlipay(AlipaySignRequestBean requestBean) {
        subscribe(apiService.requestAlipaySign(requestBean), new BaseObserver<BaseBean<PaymentSignResult>>(view, false) {
            @Override
            public void onSuccess(BaseBean<PaymentSignResult> baseBean) {
                view.showPaymentSign(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * The WxpayInfo result goes to showWxPayInfo. queryWxPay is a separate call with its own
     * WxPayQueryRequest, and nothing here links the two.
     */
    public void signWxPay(AlipaySignRequestBean requestBean) {
        subscribe(apiService.requestWxPay(requestBean), new BaseObserver<BaseBean<WxpayInfo>>(view, false) {
            @Override
            public void onSuccess(BaseBean<WxpayInfo> baseBean) {
                view.showWxPayInfo(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * The WxPayQueryResult goes to showWxPayQuery, and failures go to showMessage, as in every
     * other method here.
     */
    public void queryWxPay(WxPayQueryRequest requestBean) {
        subscribe(apiService.queryWxPayment(requestBean), new BaseObserver<BaseBean<WxPayQueryResult>>(view, false) {
            @Override
            public void onSuccess(BaseBean<WxPayQueryResult> baseBean) {
                view.showWxPayQuery(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }
}
