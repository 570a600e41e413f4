/*
 * Fetches two lists for an AddressCitiesView: the user's saved addresses and the delivery cities.
 * Each public method hands one apiService call to subscribe with an anonymous BaseObserver built
 * from the view and true. On success the observer passes the whole BaseBean wrapper unchanged to a
 * view callback; on failure it passes only the message string to view.showError. The two loads
 * share no state here, so they can be called in any order.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.module.buyer.bean.DistributedCitysResultBean;
import com.syratra.ypcl.module.buyer.view.AddressCitiesView;
import com.syratra.ypcl.module.supplyer.bean.AddressListResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public class AddressCityPresenter extends BasePresenter<AddressCitiesView> {

    public AddressCityPresenter(AddressCitiesView view) {
        super(view);
    }

    /**
     * Reads the response as a list of AddressListResultBean via getAddressList.
     * BuyerOrderPresenter.loadAddresses reads a single bean via getDefaultAddress from the same
     * request type.
     */
    public void loadAddresses(CommonUidResqustBean requestBean) {
        subscribe(apiService.getAddressList(requestBean), new BaseObserver<BaseBean<List<AddressListResultBean>>>(view, true) {
            @Override
            public void onSuccess(BaseBean<List<AddressListResultBean>> result) {
                view.onAddressesLoaded(result);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    /**
     * Same endpoint, result type and callback name as CityPresenter.loadCities; only the view type
     * differs.
     */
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
