/*
 * Callbacks for the performance list screens: a paged response, a plain result list, or an error
 * text; both fragments here implement it.
 */
package com.syratra.ypcl.module.popularize.view;

import com.syratra.ypcl.module.popularize.bean.PerformanceListBean;
import com.syratra.ypcl.module.popularize.bean.PerformanceResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public interface PerformanceListView extends BaseView {

    void showPerformanceList(BaseBean<PerformanceListBean> bean);

    void showPerformanceResults(BaseBean<List<PerformanceResultBean>> bean);

    void showError(String s);
}
