/*
 * Loads outbound lists for a simpler outbound screen, either paged through getWarehouseOutList or
 * searched by phone through searchDeliveryOrders. Both go through subscribe with a BaseObserver on
 * the view. Success hands the BaseBean to showOutList and failure hands the error text to
 * showError.
 */
package com.syratra.ypcl.module.warehouse.presenter;

import com.syratra.ypcl.module.warehouse.bean.CommonPagerRequestBean;
import com.syratra.ypcl.module.warehouse.bean.CommonTelRequestBean;
import com.syratra.ypcl.module.warehouse.bean.WarehouseOutListBean;
import com.syratra.ypcl.module.warehouse.view.WarehouseOutView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class WarehouseOutPresenter extends BasePresenter<WarehouseOutView> {
    public WarehouseOutPresenter(WarehouseOutView view){
        super(view);
    }

    public void loadOutList(CommonPagerRequestBean bean){
        subscribe(apiService.getWarehouseOutList(bean), new BaseObserver<BaseBean<WarehouseOutListBean>>(view,true) {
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
     * Success also lands in showOutList, since WarehouseOutView has no separate callback for phone
     * search results.
     */
    public void loadOutListByTel(CommonTelRequestBean bean){
        subscribe(apiService.searchDeliveryOrders(bean), new BaseObserver<BaseBean<WarehouseOutListBean>>(view,true) {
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
}
