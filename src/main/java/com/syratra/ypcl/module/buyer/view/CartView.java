/*
 * Callbacks for cart results: the cart list arrives as a list of CartListResultBean, quantity
 * changes arrive as AddCartResultBean, and counts arrive in two different forms.
 */
package com.syratra.ypcl.module.buyer.view;

import com.syratra.ypcl.module.buyer.bean.AddCartResultBean;
import com.syratra.ypcl.module.buyer.bean.CartCountResultBean;
import com.syratra.ypcl.module.buyer.bean.CartListResultBean;
import com.syratra.ypcl.module.buyer.bean.GetCartCountResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public interface CartView extends BaseView {
    void showCartList(BaseBean<List<CartListResultBean>> resultBean);

    void showError(String msg);

    /**
     * This method gets a raw BaseBean, only the response envelope with no typed payload, just as
     * showCartRefresh does.
     */
    void showSelectionResult(BaseBean baseBean);

    void showReduceResult(BaseBean<AddCartResultBean> resultBean);

    void showIncreaseResult(BaseBean<AddCartResultBean> resultBean);

    /**
     * There are two count callbacks with different payloads: CartCountResultBean here and
     * GetCartCountResultBean in showCartCountDetail.
     */
    void showCartCount(BaseBean<CartCountResultBean> resultBean);

    void showCartRefresh(BaseBean resultBean);

    void showCartCountDetail(BaseBean<GetCartCountResultBean> response);
}
