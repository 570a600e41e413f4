/*
 * Callbacks for popularize info: the typed info, a BaseBean without typed data, or an error text.
 */
package com.syratra.ypcl.module.popularize.view;

import com.syratra.ypcl.module.popularize.bean.PopularizeInfoShowBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface PopularizeInfoView extends BaseView {

    void showPopularizeInfo(BaseBean<PopularizeInfoShowBean> bean);

    void showResult(BaseBean bean);

    void showError(String s);
}
