/*
 * Feeds a CommodityCategoryView with the category levels, a categorised product list, popular
 * searches and add-to-cart results. Each public method builds one apiService request and hands it,
 * with a view-bound observer, to the inherited subscribe. Nothing is stored between calls, so
 * within this class the methods may be called in any order, and a level-three load does not depend
 * on an earlier level-two load. On success each method calls its own view callback; every failure
 * goes to showError.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.module.buyer.bean.AddCartRequestBean;
import com.syratra.ypcl.module.buyer.bean.BuyerClassifyListBean;
import com.syratra.ypcl.module.buyer.bean.BuyerHomePagesListResult;
import com.syratra.ypcl.module.buyer.bean.DetailAddCartResultBean;
import com.syratra.ypcl.module.buyer.bean.PopularSearchResultBean;
import com.syratra.ypcl.module.buyer.view.CommodityCategoryView;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL1ResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2RequestBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2ResultBean;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public class HomeClassifyPresenter extends BasePresenter<CommodityCategoryView> {
    public HomeClassifyPresenter(CommodityCategoryView view) {
        super(view);
    }

    /**
     * Sends the same argument-free getFirstCategories request as HomePresenter.loadCategories. The
     * result goes to showTopCategories.
     */
    public void loadCategories() {
        // The request takes no input, so repeated calls send identical requests.
        subscribe(apiService.getFirstCategories(), new BaseObserver<BaseBean<List<CommodityCategoriesL1ResultBean>>>(view,true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.showTopCategories(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * This and loadLevel3Categories take the same request bean and result type. They call
     * different endpoints and report to different callbacks, so a change to one leaves the other
     * as it was.
     */
    public void loadLevel2Categories(CommodityCategoriesL2RequestBean requestBean) {
        subscribe(apiService.getSecondCategories(requestBean), new BaseObserver<BaseBean<List<CommodityCategoriesL2ResultBean>>>(view,true) {
            @Override
            public void onSuccess(BaseBean<List<CommodityCategoriesL2ResultBean>> baseBean) {
                view.showSubCategories(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * The result goes to showLevel3Categories, never to showSubCategories.
     */
    public void loadLevel3Categories(CommodityCategoriesL2RequestBean requestBean) {
        subscribe(apiService.getThirdCategories(requestBean), new BaseObserver<BaseBean<List<CommodityCategoriesL2ResultBean>>>(view,true) {
            @Override
            public void onSuccess(BaseBean<List<CommodityCategoriesL2ResultBean>> baseBean) {
                view.showLevel3Categories(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * The category-filtered list arrives as BuyerHomePagesListResult, the same result type that
     * GoodsListPresenter's list loads produce, and goes to showHomePages.
     */
    public void loadClassifyList(BuyerClassifyListBean requestBean) {
        subscribe(apiService.getBuyerCategoryList(requestBean), new BaseObserver<BaseBean<BuyerHomePagesListResult>>(view, true) {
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
     * Uses the same addToCart endpoint and result type as GoodsListPresenter.addGoodsToCart,
     * reported through this view's showAddCartResult.
     */
    public void addToCart(AddCartRequestBean requestBean) {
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

    /**
     * HomePresenter and SearchPresenter send this same getPopularSearches request.
     */
    public void loadPopularSearch() {
        subscribe(apiService.getPopularSearches(), new BaseObserver<BaseBean<List<PopularSearchResultBean>>>(view,true) {
            @Override
            public void onSuccess(BaseBean<List<PopularSearchResultBean>> baseBean) {
                view.showPopularSearch(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
