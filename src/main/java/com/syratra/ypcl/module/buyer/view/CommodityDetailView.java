/*
 * Receives one CommodityDetailResultBean, add-to-cart results as DetailAddCartResultBean, and
 * error strings through showError.
 */
package com.syratra.ypcl.module.buyer.view;

import com.syratra.ypcl.module.buyer.bean.CommodityDetailResultBean;
import com.syratra.ypcl.module.buyer.bean.DetailAddCartResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface CommodityDetailView extends BaseView {
    void showDetail(BaseBean<CommodityDetailResultBean> resultBean);

    void showError(String msg);

    void showAddCartResult(BaseBean<DetailAddCartResultBean> resultBean);
}
