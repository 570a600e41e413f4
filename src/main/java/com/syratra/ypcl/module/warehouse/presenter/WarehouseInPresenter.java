/*
 * Drives the main inbound screen. It loads paged or phone-searched inbound lists, confirms single
 * records as received and checks the app version. Each call wraps a service call in a BaseObserver
 * on the view and sends the result to one view callback. Every failure goes to the shared
 * showError, so the view gets the same error path whichever call failed. It keeps no state, and
 * nothing ties the calls together, so the view decides when to reload after a confirm.
 */
package com.syratra.ypcl.module.warehouse.presenter;

import com.syratra.ypcl.bean.VersionBean;
import com.syratra.ypcl.module.supplyer.bean.CommonIdRequestBean;
import com.syratra.ypcl.module.warehouse.bean.CommonPagerRequestBean;
import com.syratra.ypcl.module.warehouse.bean.CommonTelRequestBean;
import com.syratra.ypcl.module.warehouse.bean.WarehouseInListBean;
import com.syratra.ypcl.module.warehouse.view.WarehouseInView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class WarehouseInPresenter extends BasePresenter<WarehouseInView> {
    public WarehouseInPresenter(WarehouseInView view){
        super(view);
    }

    /**
     * Uses getWarehousingList, a different service call from the filter presenter's
     * getReceiptOrders, even though both take the same paging bean.
     */
    public void loadInList(CommonPagerRequestBean bean){
        subscribe(apiService.getWarehousingList(bean), new BaseObserver<BaseBean<WarehouseInListBean>>(view,true) {
            @Override
            public void onSuccess(BaseBean<WarehouseInListBean> bean) {
                view.showInList(bean);
            }

            @Override
            public void onFailure(String error) {
                view.showError(error);
            }
        });
    }

    /**
     * Confirms one inbound record by id as received into the depot. The raw response goes to
     * showConfirmResult, and the list is not reloaded here.
     */
    public void confirmIn(CommonIdRequestBean bean){
        subscribe(apiService.receiveDepot(bean), new BaseObserver<BaseBean>(view,true) {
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

    /**
     * Takes no request bean. The version result goes to showVersion, and a failure is reported
     * like the list errors.
     */
    public void checkVersion(){
        subscribe(apiService.getVersion(), new BaseObserver<BaseBean<VersionBean>>(view,true) {
            @Override
            public void onSuccess(BaseBean<VersionBean> bean) {
                view.showVersion(bean);
            }

            @Override
            public void onFailure(String error) {
                view.showError(error);
            }
        });
    }

    /**
     * Searches with searchDepot. Unlike loadInList, success goes to showInListByTel, so the view
     * can handle search results apart from paged ones.
     */
    public void loadInListByTel(CommonTelRequestBean bean){
        subscribe(apiService.searchDepot(bean), new BaseObserver<BaseBean<WarehouseInListBean>>(view,true) {
            @Override
            public void onSuccess(BaseBean<WarehouseInListBean> bean) {
                view.showInListByTel(bean);
            }

            @Override
            public void onFailure(String error) {
                view.showError(error);
            }
        });
    }
}
