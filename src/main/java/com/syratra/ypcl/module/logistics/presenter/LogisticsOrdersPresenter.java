/*
 * Groups three courier home-screen requests: loading the order list, confirming a delivery and
 * checking the app version. Each sends one apiService call through subscribe and routes its
 * success to its own view method. Every failure goes to the shared showError, so the view cannot
 * tell from the message alone which request failed.
 */
package com.syratra.ypcl.module.logistics.presenter;

import com.syratra.ypcl.bean.VersionBean;
import com.syratra.ypcl.module.logistics.bean.LogisticsConfirmDeliveryRequest;
import com.syratra.ypcl.module.logistics.bean.LogisticsOrdersResult;
import com.syratra.ypcl.module.logistics.view.LogisticsOrdersView;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public class LogisticsOrdersPresenter extends BasePresenter<LogisticsOrdersView> {


    public LogisticsOrdersPresenter(LogisticsOrdersView view) {
        super(view);
    }

    public void loadOrders(CommonUidResqustBean bean) {
        // The request bean carries only a uid; the result is a list of orders wrapped in one
        // BaseBean.
        subscribe(apiService.getCourierIndex(bean), new BaseObserver<BaseBean<List<LogisticsOrdersResult>>>(view, true) {
            @Override
            public void onSuccess(BaseBean<List<LogisticsOrdersResult>> bean) {
                LogisticsOrdersPresenter.this.view.showOrders(bean);
            }

            @Override
            public void onFailure(String msg) {
                LogisticsOrdersPresenter.this.view.showError(msg);
            }
        });
    }

    public void confirmDelivery(LogisticsConfirmDeliveryRequest request) {
        // The raw BaseBean is used because no payload beyond the wrapper's own fields is read on
        // success.
        subscribe(apiService.confirmCourierService(request), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                // showResult is only reached from here in this presenter, so it always means a
                // delivery confirmation.
                LogisticsOrdersPresenter.this.view.showResult(bean);
            }

            @Override
            public void onFailure(String msg) {
                LogisticsOrdersPresenter.this.view.showError(msg);
            }
        });
    }

    public void checkVersion() {
        // No request body is sent; the version data arrives as a VersionBean inside the wrapper.
        subscribe(apiService.getVersion(), new BaseObserver<BaseBean<VersionBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<VersionBean> bean) {
                LogisticsOrdersPresenter.this.view.showVersion(bean);
            }

            @Override
            public void onFailure(String msg) {
                LogisticsOrdersPresenter.this.view.showError(msg);
            }
        });
    }
}
