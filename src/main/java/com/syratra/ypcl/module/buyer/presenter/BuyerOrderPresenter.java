/*
 * Drives an order submission screen through a SubmitOrderView: it loads the default address,
 * submits orders, asks the server for Alipay or WeChat Pay payment data and queries payment
 * results. Each method wraps one apiService call in a BaseObserver. On success that observer
 * forwards the BaseBean wrapper to a matching view callback, and on failure it forwards the
 * message to showError. The presenter holds no state between calls, so any sequence such as
 * submit, then sign, then query is not enforced here and depends entirely on when the caller
 * invokes each method.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.alipay.bean.AlipayQueryResult;
import com.syratra.ypcl.alipay.bean.PaymentSignResult;
import com.syratra.ypcl.module.buyer.bean.AlipaySignRequestBean;
import com.syratra.ypcl.module.buyer.bean.SubmitOrdersRequestBean;
import com.syratra.ypcl.module.buyer.bean.SubmitOrdersResultBean;
import com.syratra.ypcl.module.buyer.view.SubmitOrderView;
import com.syratra.ypcl.module.supplyer.bean.AddressListResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.wxapi.bean.WxPayQueryRequest;
import com.syratra.ypcl.wxapi.bean.WxPayQueryResult;
import com.syratra.ypcl.wxapi.bean.WxpayInfo;

public class BuyerOrderPresenter extends BasePresenter<SubmitOrderView> {

    public BuyerOrderPresenter(SubmitOrderView view) {
        super(view);
    }

    /**
     * The result goes to view.showAddress. This step and submitOrders pass true to BaseObserver,
     * while all four payment methods below pass false.
     */
    public void loadAddresses(CommonUidResqustBean uidResqustBean) {
        subscribe(apiService.getDefaultAddress(uidResqustBean), new BaseObserver<BaseBean<AddressListResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<AddressListResultBean> result) {
                view.showAddress(result);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    /**
     * On success the whole SubmitOrdersResultBean wrapper goes to showSubmitResult. Nothing from
     * it is kept in this presenter, so any data the payment requests need must be carried into
     * their request beans by the caller.
     */
    public void submitOrders(SubmitOrdersRequestBean requestBean) {
        subscribe(apiService.submitOrders(requestBean), new BaseObserver<BaseBean<SubmitOrdersResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<SubmitOrdersResultBean> result) {
                view.showSubmitResult(result);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    /**
     * The server's PaymentSignResult is wrapped in BaseBean and passed to showPaymentSign; a
     * failure reaches the view only as a message string, so the view cannot tell it apart from a
     * failure of any other call here.
     */
    public void requestAlipaySign(AlipaySignRequestBean requestBean) {
        subscribe(apiService.requestAlipaySign(requestBean), new BaseObserver<BaseBean<PaymentSignResult>>(view, false) {
            @Override
            public void onSuccess(BaseBean<PaymentSignResult> result) {
                view.showPaymentSign(result);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    /**
     * Takes the same request type as queryWxpayResult, but asks queryAlipayPayment rather than
     * queryWxPayment.
     */
    public void queryAlipayResult(WxPayQueryRequest request) {
        subscribe(apiService.queryAlipayPayment(request), new BaseObserver<BaseBean<AlipayQueryResult>>(view, false) {
            @Override
            public void onSuccess(BaseBean<AlipayQueryResult> result) {
                view.showAlipayQuery(result);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    /**
     * Shares AlipaySignRequestBean with requestAlipaySign, but this call goes through
     * requestWxPay rather than requestAlipaySign.
     */
    public void requestWxpaySign(AlipaySignRequestBean requestBean) {
        subscribe(apiService.requestWxPay(requestBean), new BaseObserver<BaseBean<WxpayInfo>>(view, false) {
            @Override
            public void onSuccess(BaseBean<WxpayInfo> result) {
                view.showWxPayInfo(result);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    /**
     * Pairs with requestWxpaySign; the WxPayQueryResult wrapper goes to showWxPayQuery, and
     * failures share showError with every other method in this presenter.
     */
    public void queryWxpayResult(WxPayQueryRequest request) {
        subscribe(apiService.queryWxPayment(request), new BaseObserver<BaseBean<WxPayQueryResult>>(view, false) {
            @Override
            public void onSuccess(BaseBean<WxPayQueryResult> result) {
                view.showWxPayQuery(result);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

}
