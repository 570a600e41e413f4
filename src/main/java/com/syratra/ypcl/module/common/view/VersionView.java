/*
 * Callbacks for the version check: showVersion receives the server's wrapped VersionBean, and
 * showError receives a failure message.
 */
package com.syratra.ypcl.module.common.view;

import com.syratra.ypcl.bean.VersionBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface VersionView extends BaseView {
    void showVersion(BaseBean<VersionBean> bean);

    void showError(String error);
}
