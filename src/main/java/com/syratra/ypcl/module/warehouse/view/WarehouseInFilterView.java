/*
 * Callback contract for the inbound filter screen: one method takes a paged or searched inbound
 * result, the other an error message.
 */
package com.syratra.ypcl.module.warehouse.view;

import com.syratra.ypcl.module.warehouse.bean.WarehouseInListBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface WarehouseInFilterView extends BaseView {

    void showInList(BaseBean<WarehouseInListBean> bean);

    void showError(String msg);
}
