/*
 * Loads the delivery city list for a DistributedCitiesView: loadCities subscribes to
 * apiService.getDeliveryCities with a BaseObserver built from the view and true, then passes the
 * BaseBean-wrapped list to onCitiesLoaded on success or the failure message to showError.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.module.buyer.bean.DistributedCitysResultBean;
import com.syratra.ypcl.module.buyer.view.DistributedCitiesView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public class CityPresenter extends BasePresenter<DistributedCitiesView> {

    public CityPresenter(DistributedCitiesView view) {
        super(view);
    }

    public void loadCities() {
        subscribe(apiService.getDeliveryCities(), new BaseObserver<BaseBean<List<DistributedCitysResultBean>>>(view, true) {
            @Override
            public void onSuccess(BaseBean<List<DistributedCitysResultBean>> result) {
                view.onCitiesLoaded(result);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

}
