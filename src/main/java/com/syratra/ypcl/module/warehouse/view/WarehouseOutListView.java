/*
 * Callback contract for the outbound list screen, with separate methods for paged and
 * phone-searched results, confirmations and errors.
 */
package com.syratra.ypcl.module.warehouse.view;

import com.syratra.ypcl.module.warehouse.bean.WarehouseOutListBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface WarehouseOutListView extends BaseView {

    void showOutList(BaseBean<WarehouseOutListBean> bean);

    void showOutListByTel(BaseBean<WarehouseOutListBean> bean);

    void showError(String msg);

    void showConfirmResult(BaseBean result);
}
