/*
 * Receives paged PaiedOrdersListResultBean results, cancel outcomes as raw BaseBean, contact data
 * as ContactResultBean in two callbacks, and error strings.
 */
package com.syratra.ypcl.module.buyer.view;

import com.syratra.ypcl.module.buyer.bean.ContactResultBean;
import com.syratra.ypcl.module.buyer.bean.PaiedOrdersListResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface PaidOrderContactView extends BaseView {
    void showPaidOrders(BaseBean<PaiedOrdersListResultBean> listBaseBean);

    void showError(String msg);

    void showCancelResult(BaseBean baseBean);

    /**
     * Fetch and update share the ContactResultBean payload; only the method that is called
     * separates them.
     */
    void showContactResult(BaseBean<ContactResultBean> listBaseBean);

    void showContactUpdate(BaseBean<ContactResultBean> listBaseBean);
}
