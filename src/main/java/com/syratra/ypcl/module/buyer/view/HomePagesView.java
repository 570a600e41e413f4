/*
 * Callbacks for a paged goods list and for add-to-cart results, each wrapped in BaseBean, plus an
 * error callback whose parameter carries the message.
 */
package com.syratra.ypcl.module.buyer.view;

import com.syratra.ypcl.module.buyer.bean.BuyerHomePagesListResult;
import com.syratra.ypcl.module.buyer.bean.DetailAddCartResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface HomePagesView extends BaseView {

    void onHomePagesLoaded(BaseBean<BuyerHomePagesListResult> result);

    void onAddCartResult(BaseBean<DetailAddCartResultBean> result);

    void showError(String result);

}
