/*
 * Drives a BuyerHomePagesView with three product-list requests and one add-to-cart request. Each
 * is handed to the inherited subscribe with an observer bound to the view. The recommended,
 * guess-like and buying lists all resolve to BuyerHomePagesListResult and all land in
 * showHomePages, so the callback alone does not say which list arrived; a screen that mixes them
 * has to track that itself. Cart results go to showAddCartResult, and every failure goes to
 * showError.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.module.buyer.bean.AddCartRequestBean;
import com.syratra.ypcl.module.buyer.bean.BuyerHomeLikeBean;
import com.syratra.ypcl.module.buyer.bean.BuyerHomePagesBean;
import com.syratra.ypcl.module.buyer.bean.BuyerHomePagesListResult;
import com.syratra.ypcl.module.buyer.bean.DetailAddCartResultBean;
import com.syratra.ypcl.module.buyer.view.BuyerHomePagesView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class GoodsListPresenter extends BasePresenter<BuyerHomePagesView> {

    public GoodsListPresenter(BuyerHomePagesView view) {
        super(view);
    }
    public void loadHomePages(BuyerHomePagesBean bean) {

        subscribe(apiService.getRecommendedProducts(bean), new BaseObserver<BaseBean<BuyerHomePagesListResult>>(view, true) {
            @Override
            public void onSuccess(BaseBean<BuyerHomePagesListResult> baseBean) {
                view.showHomePages(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
    /**
     * Takes a BuyerHomeLikeBean instead of a BuyerHomePagesBean, but its result still shares
     * showHomePages with the other two list loads.
     */
    public void loadLikedGoods(BuyerHomeLikeBean bean) {
        subscribe(apiService.getGuessLikeProducts(bean), new BaseObserver<BaseBean<BuyerHomePagesListResult>>(view,true) {
            @Override
            public void onSuccess(BaseBean<BuyerHomePagesListResult> baseBean) {
                view.showHomePages(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
    /**
     * Uses the same request bean and success callback as loadHomePages; only the endpoint,
     * getBuyingProducts, differs.
     */
    public void loadHomePagesList(BuyerHomePagesBean requestBean) {

        subscribe(apiService.getBuyingProducts(requestBean), new BaseObserver<BaseBean<BuyerHomePagesListResult>>(view, true) {
            @Override
            public void onSuccess(BaseBean<BuyerHomePagesListResult> baseBean) {
                view.showHomePages(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * Its DetailAddCartResultBean result goes to its own callback, apart from the list callbacks.
     */
    public void addGoodsToCart(AddCartRequestBean requestBean) {
        subscribe(apiService.addToCart(requestBean), new BaseObserver<BaseBean<DetailAddCartResultBean>>(view,true) {
            @Override
            public void onSuccess(BaseBean<DetailAddCartResultBean> baseBean) {
                view.showAddCartResult(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

}
