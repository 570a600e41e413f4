/*
 * Loads a list of supplies from apiService.getShippedSupplies for a DeliverListView, forwarding
 * the reply, a BaseBean wrapping GetDeliverResultBean items, to showDeliverList or the error text
 * to showError.
 */
package com.syratra.ypcl.module.supplyer.presenter;

import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.module.supplyer.bean.GetDeliverResultBean;
import com.syratra.ypcl.module.supplyer.contract.DeliverListView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public class GetDeliverPresenter extends BasePresenter<DeliverListView>{
    public GetDeliverPresenter(DeliverListView view) {
        super(view);
    }
    /**
     * Uses the same result item type as DeliverManagePresenter.getDeliverList but a different
     * endpoint, so both lists share one item shape.
     */
    public void getDeliver (CommonUidResqustBean bean){
        subscribe(apiService.getShippedSupplies(bean), new BaseObserver<BaseBean<List<GetDeliverResultBean>>>(view, true) {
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

}
