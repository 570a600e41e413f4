/*
 * Receives the popular search list as a BaseBean of PopularSearchResultBean entries, or an error
 * string, with the same two signatures as in HomeView.
 */
package com.syratra.ypcl.module.buyer.view;

import com.syratra.ypcl.module.buyer.bean.PopularSearchResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public interface PopularSearchView  extends BaseView{

    void showPopularSearch(BaseBean<List<PopularSearchResultBean>> getCartCountResultBeanBaseBean);
    void showError(String msg);
}
