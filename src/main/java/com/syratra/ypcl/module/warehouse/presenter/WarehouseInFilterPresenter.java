/*
 * Loads inbound orders for a filter screen, either as a page or as a search by phone, and hands
 * each result to its view. Each call goes through the inherited subscribe with a BaseObserver
 * built on the view. Success passes the whole BaseBean to showInList and failure passes the error
 * text to showError. It keeps no state between calls.
 */
package com.syratra.ypcl.module.warehouse.presenter;

import com.syratra.ypcl.module.warehouse.bean.CommonPagerRequestBean;
import com.syratra.ypcl.module.warehouse.bean.CommonTelRequestBean;
import com.syratra.ypcl.module.warehouse.bean.WarehouseInListBean;
import com.syratra.ypcl.module.warehouse.view.WarehouseInFilterView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class WarehouseInFilterPresenter extends BasePresenter<WarehouseInFilterView> {
    public WarehouseInFilterPresenter(WarehouseInFilterView view){
        super(view);
    }

    /**
     * Sends the paging request to getReceiptOrders.
     */
    public void loadInList(CommonPagerRequestBean bean){
        subscribe(apiService.getReceiptOrders(bean), new BaseObserver<BaseBean<WarehouseInListBean>>(view,true) {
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
     * The result goes to the same showInList as a paged load, so the view cannot tell which
     * request produced it.
     */
    public void loadInListByTel(CommonTelRequestBean bean){
        subscribe(apiService.searchReceiptOrders(bean), new BaseObserver<BaseBean<WarehouseInListBean>>(view,true) {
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
}
