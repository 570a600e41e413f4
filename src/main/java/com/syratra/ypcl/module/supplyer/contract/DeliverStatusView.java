/*
 * Callbacks for a screen with two lists, deliveries as GetDeliverResultBean items and shipped
 * entries as CommonIdRequestBean items, sharing one error callback.
 */
package com.syratra.ypcl.module.supplyer.contract;

import com.syratra.ypcl.module.supplyer.bean.CommonIdRequestBean;
import com.syratra.ypcl.module.supplyer.bean.GetDeliverResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public interface DeliverStatusView extends BaseView {

    void showDeliverList(BaseBean<List<GetDeliverResultBean>> bean);

    void showShippedList(BaseBean<List<CommonIdRequestBean>> bean);

    void showError(String message);
}
