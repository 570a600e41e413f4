/*
 * A callback receiving the distributed cities list wrapped in BaseBean, or an error message
 * instead.
 */
package com.syratra.ypcl.module.buyer.view;

import com.syratra.ypcl.module.buyer.bean.DistributedCitysResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public interface DistributedCitiesView extends BaseView {
    void onCitiesLoaded(BaseBean<List<DistributedCitysResultBean>> result);

    void showError(String message);
}
