/*
 * Callbacks through which a page of performance detail, or an error text, reaches its screen.
 */
package com.syratra.ypcl.module.popularize.view;

import com.syratra.ypcl.module.popularize.bean.PerformanceDetailListBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface PerformanceDetailView extends BaseView {

    void showPerformanceDetail(BaseBean<PerformanceDetailListBean> bean);

    void showError(String s);
}
