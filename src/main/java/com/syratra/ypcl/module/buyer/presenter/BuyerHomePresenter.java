package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.module.buyer.bean.AddCartRequestBean;
import com.syratra.ypcl.module.buyer.bean.BuyerHomeLikeBean;
import com.syratra.ypcl.module.buyer.bean.BuyerHomePagesListResult;
import com.syratra.ypcl.module.buyer.bean.DetailAddCartResultBean;
import com.syratra.ypcl.module.buyer.view.HomePagesView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

/**
 * Home page presenter for the like list and add-to-cart. Each call forwards its result to
 * HomePagesView and any failure to showError.
 */
public class BuyerHomePresenter extends BasePresenter<HomePagesView> {

    public BuyerHomePresenter(HomePagesView view) {
        super(view);
    }

    /**
     * Shares ApiRequests.a with addToCart. The BuyerHomeLikeBean argument type is what selects
     * this overload, so widening the parameter would change the call.
     */
    public void loadHomeLikes(BuyerHomeLikeBean requestBean) {
        subscribe(ApiRequests.a(requestBean), new BaseObserver<BaseBean<BuyerHomePagesListResult>>(view, true) {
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

    public void addToCart(AddCartRequestBean requestBean) {
        subscribe(ApiRequests.a(requestBean), new BaseObserver<BaseBean<DetailAddCartResultBean>>(view, true) {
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
