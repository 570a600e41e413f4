/*
 * Callbacks for the supply list screen: the list response, a version-check response carrying a
 * VersionBean, and a single error message callback.
 */
package com.syratra.ypcl.module.supplyer.contract;

import com.syratra.ypcl.bean.VersionBean;
import com.syratra.ypcl.module.supplyer.bean.SupplyListResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public interface SupplyListView extends BaseView {

    void showSupplyList(BaseBean<List<SupplyListResultBean>> bean);

    void showError(String message);

    void showVersion(BaseBean<VersionBean> bean);
}
