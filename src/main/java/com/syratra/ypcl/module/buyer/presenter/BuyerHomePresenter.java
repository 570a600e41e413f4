/*
 * Loads product recommendations for a HomePagesView and adds items to the cart from that screen.
 * Both methods subscribe to one apiService call with a BaseObserver created from the view and
 * true. On success the BaseBean wrapper goes to a view callback, and on failure only the message
 * goes to showError. The two calls keep no state in this presenter.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.module.buyer.bean.AddCartRequestBean;
import com.syratra.ypcl.module.buyer.bean.BuyerHomeLikeBean;
import com.syratra.ypcl.module.buyer.bean.BuyerHomePagesListResult;
import com.syratra.ypcl.module.buyer.bean.DetailAddCartResultBean;
import com.syratra.ypcl.module.buyer.view.HomePagesView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class BuyerHomePresenter extends BasePresenter<HomePagesView> {

    public BuyerHomePresenter(HomePagesView view) {
        super(view);
    }

    /**
     * Sends the BuyerHomeLikeBean to getGuessLikeProducts, the endpoint GoodsListPresenter.loadLikedGoods
     * also uses.
     */
    public void loadHomeLikes(BuyerHomeLikeBean requestBean) {
        subscribe(apiService.getGuessLikeProducts(requestBean), new BaseObserver<BaseBean<BuyerHomePagesListResult>>(view, true) {
            @Override
            public void onSuccess(BaseBean<BuyerHomePagesListResult> result) {
                view.onHomePagesLoaded(result) ;
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    /**
     * Uses the same addToCart endpoint and result type as CommodityDetailPresenter and
     * CommoditySearchPresenter; only the view callback name, onAddCartResult, differs.
     */
    public void addToCart(AddCartRequestBean requestBean) {
        subscribe(apiService.addToCart(requestBean), new BaseObserver<BaseBean<DetailAddCartResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean<DetailAddCartResultBean> result) {
                view.onAddCartResult(result);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

}
