/*
 * Receives order list, delivery confirmation and version replies from LogisticsOrdersPresenter,
 * with one shared error callback for all three requests.
 */
package com.syratra.ypcl.module.logistics.view;

import com.syratra.ypcl.bean.VersionBean;
import com.syratra.ypcl.module.logistics.bean.LogisticsOrdersResult;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public interface LogisticsOrdersView extends BaseView {
    void showOrders(BaseBean<List<LogisticsOrdersResult>> bean);

    void showError(String msg);

    void showResult(BaseBean bean);

    void showVersion(BaseBean<VersionBean> bean);
}
