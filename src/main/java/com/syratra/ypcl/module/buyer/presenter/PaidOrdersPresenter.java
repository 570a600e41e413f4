/*
 * Backs a paid-orders screen typed to PaidOrderContactView. It loads the order list, confirms
 * receipt of an order and fetches contact information. Each of these sends one apiService request,
 * passes the BaseBean reply to a view callback and sends failure text to showError. No state is
 * kept between calls, and every request passes true as the observer's second argument.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.module.buyer.bean.ContactResultBean;
import com.syratra.ypcl.module.buyer.bean.OrderIdRequestBean;
import com.syratra.ypcl.module.buyer.bean.PaiedOrdersListResultBean;
import com.syratra.ypcl.module.buyer.bean.PaiedOrdersRequestBean;
import com.syratra.ypcl.module.buyer.view.PaidOrderContactView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class PaidOrdersPresenter extends BasePresenter<PaidOrderContactView> {


    public PaidOrdersPresenter(PaidOrderContactView view) {
        super(view);
    }

    /**
     * This loads through getShippedOrders, whereas PaymentPresenter loads the same result type
     * through getPendingOrders.
     */
    public void loadPaidOrders(PaiedOrdersRequestBean requestBean) {
        subscribe(apiService.getShippedOrders(requestBean), new BaseObserver<BaseBean<PaiedOrdersListResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<PaiedOrdersListResultBean> t) {
                view.showPaidOrders(t);

            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * Receipt goes through the confirmReceipt endpoint. Its untyped reply reaches the view through
     * showCancelResult, the only plain-BaseBean callback this class calls.
     */
    public void confirmReceipt(OrderIdRequestBean requestBean) {
        subscribe(apiService.confirmReceipt(requestBean), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean t) {
                view.showCancelResult(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * This method and loadContactDetail share the getContact endpoint and the request type.
     * showContactResult and showContactUpdate are the only way the view can tell the two calls
     * apart.
     */
    public void loadContactInfo(OrderIdRequestBean requestBean) {
        subscribe(apiService.getContact(requestBean), new BaseObserver<BaseBean<ContactResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<ContactResultBean> t) {
                view.showContactResult(t);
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
                view.showContactUpdate(t);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
