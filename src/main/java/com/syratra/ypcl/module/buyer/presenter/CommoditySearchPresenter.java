/*
 * Searches commodities and adds results to the cart for a CommodityDetailCartView. Both methods
 * subscribe to one apiService call with a BaseObserver made from the view and true. They pass the
 * BaseBean wrapper to a view callback on success and the message to showError on failure.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.module.buyer.bean.AddCartRequestBean;
import com.syratra.ypcl.module.buyer.bean.BuyerHomePagesListResult;
import com.syratra.ypcl.module.buyer.bean.CommoditySearchRequestBean;
import com.syratra.ypcl.module.buyer.bean.DetailAddCartResultBean;
import com.syratra.ypcl.module.buyer.view.CommodityDetailCartView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class CommoditySearchPresenter extends BasePresenter<CommodityDetailCartView> {

    public CommoditySearchPresenter(CommodityDetailCartView view) {
        super(view);
    }

    public void searchCommodities(CommoditySearchRequestBean requestBean) {
        // Search results come back as BuyerHomePagesListResult, the same type as
        // BuyerHomePresenter's recommendations, and are shown through showHomePages.
        subscribe(apiService.searchCommodities(requestBean), new BaseObserver<BaseBean<BuyerHomePagesListResult>>(view, true) {
            @Override
            public void onSuccess(BaseBean<BuyerHomePagesListResult> result) {
                view.showHomePages(result);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    /**
     * Same addToCart endpoint and DetailAddCartResultBean result as the detail and home
     * presenters.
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
