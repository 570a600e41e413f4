/*
 * Serves a DeliverStatusView with two requests. getDeliverList sends a CommonUidResqustBean to
 * apiService.getToBeShipped and passes the typed list reply to showDeliverList; deleteDelivers
 * sends a list of CommonIdRequestBean to apiService.deliverSupplies and passes the raw reply to
 * showShippedList. Both report failures through showError.
 */
package com.syratra.ypcl.module.supplyer.presenter;

import com.syratra.ypcl.module.supplyer.bean.CommonIdRequestBean;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.module.supplyer.bean.GetDeliverResultBean;
import com.syratra.ypcl.module.supplyer.contract.DeliverStatusView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public class DeliverManagePresenter extends BasePresenter<DeliverStatusView> {
    public DeliverManagePresenter(DeliverStatusView view) {
        super(view);
    }

    public void getDeliverList(CommonUidResqustBean bean) {
        subscribe(apiService.getToBeShipped(bean), new BaseObserver<BaseBean<List<GetDeliverResultBean>>>(view, true) {
            @Override
            public void onSuccess(BaseBean<List<GetDeliverResultBean>> bean) {
              view.showDeliverList(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.showError(errorMessage);
            }
        });
    }
    /**
     * Calls deliverSupplies with the whole list in one request, so an empty list is still sent and
     * each call yields one showShippedList or one showError.
     */
    public void deleteDelivers(List<CommonIdRequestBean> list){
        subscribe(apiService.deliverSupplies(list), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean bean) {
              // The list shown by getDeliverList is not refreshed here; the view has to call
              // getDeliverList again to see the change.
              view.showShippedList(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.showError(errorMessage);
            }
        });
    }
}
