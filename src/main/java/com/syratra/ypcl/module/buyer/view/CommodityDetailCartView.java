/*
 * Receives add-to-cart results, pages of BuyerHomePagesListResult items and error strings; all
 * three signatures match BuyerHomePagesView, so one class can implement both interfaces with one
 * set of methods.
 */
package com.syratra.ypcl.module.buyer.view;

import com.syratra.ypcl.module.buyer.bean.BuyerHomePagesListResult;
import com.syratra.ypcl.module.buyer.bean.DetailAddCartResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface CommodityDetailCartView extends BaseView {

    void showAddCartResult(BaseBean<DetailAddCartResultBean> resultBean);

    void showError(String msg);

    void showHomePages(BaseBean<BuyerHomePagesListResult> resultBean);


}
