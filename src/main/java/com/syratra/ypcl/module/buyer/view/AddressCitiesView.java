/*
 * Callbacks for a screen that loads distributed cities and an address list, each result wrapped in
 * BaseBean, plus an error message callback.
 */
package com.syratra.ypcl.module.buyer.view;

import com.syratra.ypcl.module.buyer.bean.DistributedCitysResultBean;
import com.syratra.ypcl.module.supplyer.bean.AddressListResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public interface AddressCitiesView extends BaseView {

    void onCitiesLoaded(BaseBean<List<DistributedCitysResultBean>> result);

    void onAddressesLoaded(BaseBean<List<AddressListResultBean>> result);

    void showError(String message);
}
