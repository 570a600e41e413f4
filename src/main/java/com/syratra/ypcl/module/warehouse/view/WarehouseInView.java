/*
 * Callback contract for the main inbound screen, with one method for each result its presenter
 * sends back, plus a shared error callback.
 */
package com.syratra.ypcl.module.warehouse.view;

import com.syratra.ypcl.bean.VersionBean;
import com.syratra.ypcl.module.warehouse.bean.WarehouseInListBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface WarehouseInView extends BaseView {

    void showInList(BaseBean<WarehouseInListBean> bean);

    void showError(String msg);

    /**
     * Gets the untyped response of a receive confirmation.
     */
    void showConfirmResult(BaseBean result);

    void showVersion(BaseBean<VersionBean> bean);

    void showInListByTel(BaseBean<WarehouseInListBean> bean);
}
