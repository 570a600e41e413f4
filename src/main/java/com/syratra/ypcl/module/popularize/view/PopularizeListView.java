/*
 * Callbacks for popularize lists: a paged PopularizeListBean, a plain list of results, or an error
 * text.
 */
package com.syratra.ypcl.module.popularize.view;

import com.syratra.ypcl.module.popularize.bean.PopularizeListBean;
import com.syratra.ypcl.module.popularize.bean.PopularizeResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public interface PopularizeListView extends BaseView {

    void showPopularizeList(BaseBean<PopularizeListBean> bean);

    void showPopularizeResults(BaseBean<List<PopularizeResultBean>> bean);

    void showError(String s);
}
