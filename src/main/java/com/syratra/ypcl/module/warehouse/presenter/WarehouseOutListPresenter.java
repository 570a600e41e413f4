/*
 * Drives the outbound list screen. It loads paged or phone-searched outbound orders and confirms
 * the delivery of single records. Each method subscribes a BaseObserver bound to the view,
 * forwards the BaseBean on success to one view callback, and passes the error text to showError on
 * failure. It keeps no state, so refreshing after a confirm is left to the view.
 */
package com.syratra.ypcl.module.warehouse.presenter;

import com.syratra.ypcl.module.supplyer.bean.CommonIdRequestBean;
import com.syratra.ypcl.module.warehouse.bean.CommonPagerRequestBean;
import com.syratra.ypcl.module.warehouse.bean.CommonTelRequestBean;
import com.syratra.ypcl.module.warehouse.bean.WarehouseOutListBean;
import com.syratra.ypcl.module.warehouse.view.WarehouseOutListView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class WarehouseOutListPresenter extends BasePresenter<WarehouseOutListView> {
    public WarehouseOutListPresenter(WarehouseOutListView view){
        super(view);
    }

    /**
     * Fetches the page through getIssueOrders and sends it to showOutList.
     */
    public void loadOutList(CommonPagerRequestBean bean){
        subscribe(apiService.getIssueOrders(bean), new BaseObserver<BaseBean<WarehouseOutListBean>>(view,true) {
            @Override
            public void onSuccess(BaseBean<WarehouseOutListBean> bean) {
                view.showOutList(bean);
            }

            @Override
            public void onFailure(String error) {
                view.showError(error);
            }
        });
    }

    /**
     * Calls searchIssueOrders and sends the result to showOutListByTel rather than showOutList, so
     * the view can handle search results apart from paged ones.
     */
    public void loadOutListByTel(CommonTelRequestBean bean){
        subscribe(apiService.searchIssueOrders(bean), new BaseObserver<BaseBean<WarehouseOutListBean>>(view,true) {
            @Override
            public void onSuccess(BaseBean<WarehouseOutListBean> bean) {
                view.showOutListByTel(bean);
            }

            @Override
            public void onFailure(String error) {
                view.showError(error);
            }
        });
    }

    /**
     * Confirms the delivery of one outbound record by id. The raw response goes to
     * showConfirmResult, and the list is not refreshed here.
     */
    public void confirmOut(CommonIdRequestBean bean){
        // The observer is typed on a raw BaseBean because the confirm reply carries no list the
        // view must read.
        subscribe(apiService.confirmDelivery(bean), new BaseObserver<BaseBean>(view,true) {
            @Override
            public void onSuccess(BaseBean bean) {
                view.showConfirmResult(bean);
            }

            @Override
            public void onFailure(String error) {
                view.showError(error);
            }
        });
    }
}
