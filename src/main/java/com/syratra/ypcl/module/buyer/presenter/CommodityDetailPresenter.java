/*
 * Loads one commodity's details for a CommodityDetailView and adds it to the cart. Each method
 * subscribes to a single apiService call with a BaseObserver made from the view and true. On
 * success it hands the BaseBean wrapper to a view callback; on failure it passes the message to
 * showError. The two calls share no state, so adding to the cart does not depend on the detail
 * having loaded in this presenter.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.module.buyer.bean.AddCartRequestBean;
import com.syratra.ypcl.module.buyer.bean.CommodityDetailRequestBean;
import com.syratra.ypcl.module.buyer.bean.CommodityDetailResultBean;
import com.syratra.ypcl.module.buyer.bean.DetailAddCartResultBean;
import com.syratra.ypcl.module.buyer.view.CommodityDetailView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class CommodityDetailPresenter extends BasePresenter<CommodityDetailView> {

    public CommodityDetailPresenter(CommodityDetailView view) {
        super(view);
    }

    public void loadCommodityDetail(CommodityDetailRequestBean requestBean) {
        subscribe(apiService.getCommodityDetail(requestBean), new BaseObserver<BaseBean<CommodityDetailResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<CommodityDetailResultBean> result) {
                view.showDetail(result);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    /**
     * The result goes to showAddCartResult, the same callback name CommoditySearchPresenter uses
     * for the same endpoint.
     */
    public void addToCart(AddCartRequestBean requestBean) {
        subscribe(apiService.addToCart(requestBean), new BaseObserver<BaseBean<DetailAddCartResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<DetailAddCartResultBean> result) {
                view.showAddCartResult(result);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

}
