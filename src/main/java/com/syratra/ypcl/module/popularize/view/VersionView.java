/*
 * Callbacks that hand a VersionBean response, or an error text, to a screen.
 */
package com.syratra.ypcl.module.popularize.view;

import com.syratra.ypcl.bean.VersionBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface VersionView extends BaseView {

    void showVersion(BaseBean<VersionBean> bean);

    void showError(String s);
}
