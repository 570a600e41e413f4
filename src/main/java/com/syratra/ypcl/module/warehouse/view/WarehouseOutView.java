/*
 * Callback contract for the simpler outbound screen; paged and phone-searched results both arrive
 * through showOutList.
 */
package com.syratra.ypcl.module.warehouse.view;

import com.syratra.ypcl.module.warehouse.bean.WarehouseOutListBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface WarehouseOutView extends BaseView {

    void showOutList(BaseBean<WarehouseOutListBean> bean);

    void showError(String msg);
}
