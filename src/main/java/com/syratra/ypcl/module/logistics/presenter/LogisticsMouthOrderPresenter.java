/*
 * Fetches a courier's monthly orders and hands the outcome to a LogisticsMouthOrderView. On
 * success the whole BaseBean goes to showMouthOrder; on failure only the message string goes to
 * showError.
 */
package com.syratra.ypcl.module.logistics.presenter;

import com.syratra.ypcl.module.logistics.bean.LogisticsMouthOrderRequest;
import com.syratra.ypcl.module.logistics.bean.LogisticsMouthOrderResult;
import com.syratra.ypcl.module.logistics.view.LogisticsMouthOrderView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class LogisticsMouthOrderPresenter extends BasePresenter<LogisticsMouthOrderView> {


    public LogisticsMouthOrderPresenter(LogisticsMouthOrderView view) {
        super(view);
    }

    public void requestMouthOrder(LogisticsMouthOrderRequest request) {
        // The request is run through subscribe with a BaseObserver that also gets the view, so
        // both callbacks report back to that view.
        subscribe(apiService.getMonthlyCourierOrders(request), new BaseObserver<BaseBean<LogisticsMouthOrderResult>>(view, true) {
            @Override
            public void onSuccess(BaseBean<LogisticsMouthOrderResult> bean) {
                // The view gets the full wrapper bean, not just the result list, and reads any
                // status fields itself.
                LogisticsMouthOrderPresenter.this.view.showMouthOrder(bean);
            }

            @Override
            public void onFailure(String msg) {
                LogisticsMouthOrderPresenter.this.view.showError(msg);
            }
        });
    }
}
