/*
 * Receives a page of BuyerHomePagesResult entries in its list wrapper, a DetailAddCartResultBean
 * result, or an error string.
 */
package com.syratra.ypcl.module.buyer.view;

import com.syratra.ypcl.module.buyer.bean.BuyerHomePagesListResult;
import com.syratra.ypcl.module.buyer.bean.DetailAddCartResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface BuyerHomePagesView extends BaseView {

    void showHomePages(BaseBean<BuyerHomePagesListResult> resultBean);

    void showError(String msg);

    void showAddCartResult(BaseBean<DetailAddCartResultBean> resultBean);
}
