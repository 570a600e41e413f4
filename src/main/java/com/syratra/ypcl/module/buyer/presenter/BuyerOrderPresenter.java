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

/**
 * Drives the order screen: addresses, order submission, and the sign and query calls for both
 * payment channels. Every call forwards success to one view method and any failure text to
 * showError.
 */
public class BuyerOrderPresenter extends BasePresenter<SubmitOrderView> {

    public BuyerOrderPresenter(SubmitOrderView view) {
        super(view);
    }

    public void loadAddresses(CommonUidResqustBean uidResqustBean) {
        subscribe(ApiRequests.i(uidResqustBean), new BaseObserver<BaseBean<AddressListResultBean>>(view, true) {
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

    public void submitOrders(SubmitOrdersRequestBean requestBean) {
        subscribe(ApiRequests.a(requestBean), new BaseObserver<BaseBean<SubmitOrdersResultBean>>(view, true) {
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
     * The payment sign and query calls pass false to BaseObserver, while the address and submit
     * calls pass true. Keep that split when adding a payment call.
     */
    public void requestAlipaySign(AlipaySignRequestBean requestBean) {
        subscribe(ApiRequests.a(requestBean), new BaseObserver<BaseBean<PaymentSignResult>>(view, false) {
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
     * Takes the same request type as queryWxpayResult. The ApiRequests overload is picked from the
     * argument's static type, so changing this parameter type changes which request runs.
     */
    public void queryAlipayResult(WxPayQueryRequest request) {
        subscribe(ApiRequests.a(request), new BaseObserver<BaseBean<AlipayQueryResult>>(view, false) {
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
     * ApiRequests.b rather than a.
     */
    public void requestWxpaySign(AlipaySignRequestBean requestBean) {
        subscribe(ApiRequests.b(requestBean), new BaseObserver<BaseBean<WxpayInfo>>(view, false) {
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

    public void queryWxpayResult(WxPayQueryRequest request) {
        subscribe(ApiRequests.b(request), new BaseObserver<BaseBean<WxPayQueryResult>>(view, false) {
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
