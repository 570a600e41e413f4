/*
 * Collects the buyer home screen data for a HomeView: banners, top categories, cart count, popular
 * searches, home coupons, coupon claiming, app version and the distribution-city check. Each
 * method sends one apiService request through the inherited subscribe, with an observer bound to
 * the view. On success the whole BaseBean goes to a matching show callback; on failure the message
 * goes to showError. The presenter keeps no state, so the calls are independent and may run in any
 * order.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.bean.VersionBean;
import com.syratra.ypcl.module.buyer.bean.BannerResultBean;
import com.syratra.ypcl.module.buyer.bean.DistributedCityRequestBean;
import com.syratra.ypcl.module.buyer.bean.GetCartCountResultBean;
import com.syratra.ypcl.module.buyer.bean.GetCouponNowRequestBean;
import com.syratra.ypcl.module.buyer.bean.HomeShowCouponResultBean;
import com.syratra.ypcl.module.buyer.bean.IsDistributedCityResultBean;
import com.syratra.ypcl.module.buyer.bean.PopularSearchResultBean;
import com.syratra.ypcl.module.buyer.view.HomeView;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL1ResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeView> {

    public HomePresenter(HomeView view) {
        super(view);
    }

    /**
     * Banners need no request bean, so every call sends the same request.
     */
    public void loadBanners() {
        subscribe(apiService.getBanners(), new BaseObserver<BaseBean<List<BannerResultBean>>>(view,true) {
            @Override
            public void onSuccess(BaseBean<List<BannerResultBean>> baseBean) {
                view.showBanners(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * Sends the same getFirstCategories request as HomeClassifyPresenter.loadCategories. Here
     * onSuccess is typed, and the result goes to showCategories.
     */
    public void loadCategories() {
        subscribe(apiService.getFirstCategories(), new BaseObserver<BaseBean<List<CommodityCategoriesL1ResultBean>>>(view,true) {
            @Override
            public void onSuccess(BaseBean<List<CommodityCategoriesL1ResultBean>> baseBean) {
                view.showCategories(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * Takes the shared uid request bean, as loadHomeCoupons does.
     */
    public void loadCartCount(CommonUidResqustBean requestBean) {
        subscribe(apiService.getCartCount(requestBean), new BaseObserver<BaseBean<GetCartCountResultBean>>(view,true) {
            @Override
            public void onSuccess(BaseBean<GetCartCountResultBean> baseBean) {
                view.showCartCount(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * Sends the same request as the popular-search loads in HomeClassifyPresenter and
     * SearchPresenter; only the view that receives it differs.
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

    /**
     * Loads the coupons shown on the home screen; claiming one is the separate getCouponNow call.
     */
    public void loadHomeCoupons(CommonUidResqustBean requestBean) {
        subscribe(apiService.getHomeCoupons(requestBean), new BaseObserver<BaseBean<HomeShowCouponResultBean>>(view,true) {
            @Override
            public void onSuccess(BaseBean<HomeShowCouponResultBean> baseBean) {
                view.showHomeCoupon(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * Claiming a coupon reports to showHomeRefresh rather than a coupon callback, and the result
     * is an untyped BaseBean, so the view gets only the raw envelope.
     */
    public void getCouponNow(GetCouponNowRequestBean requestBean) {
        subscribe(apiService.getDiscountCoupons(requestBean), new BaseObserver<BaseBean>(view,true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.showHomeRefresh(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * Takes no arguments, and the VersionBean result goes unchanged to showVersion.
     */
    public void loadVersion() {
        subscribe(apiService.getVersion(), new BaseObserver<BaseBean<VersionBean>>(view,true) {
            @Override
            public void onSuccess(BaseBean<VersionBean> baseBean) {
                view.showVersion(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * The IsDistributedCityResultBean result goes to showDistributedCity; a failed check only
     * reaches showError.
     */
    public void checkDistributedCity(DistributedCityRequestBean requestBean) {

        subscribe(apiService.checkDistribution(requestBean), new BaseObserver<BaseBean<IsDistributedCityResultBean>>(view,true) {
            @Override
            public void onSuccess(BaseBean<IsDistributedCityResultBean> baseBean) {
                view.showDistributedCity(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

}
