/*
 * Declares nine callbacks for a home screen. Eight of them take a separately wrapped BaseBean, so
 * each result type arrives and is handled on its own; all of these are typed except the raw
 * refresh outcome. Errors come as plain strings.
 */
package com.syratra.ypcl.module.buyer.view;

import com.syratra.ypcl.bean.VersionBean;
import com.syratra.ypcl.module.buyer.bean.BannerResultBean;
import com.syratra.ypcl.module.buyer.bean.GetCartCountResultBean;
import com.syratra.ypcl.module.buyer.bean.HomeShowCouponResultBean;
import com.syratra.ypcl.module.buyer.bean.IsDistributedCityResultBean;
import com.syratra.ypcl.module.buyer.bean.PopularSearchResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL1ResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public interface HomeView extends BaseView {

    void showBanners(BaseBean<List<BannerResultBean>> resultBean);

    void showError(String msg);

    void showCategories(BaseBean<List<CommodityCategoriesL1ResultBean>> resultBean);

    void showCartCount(BaseBean<GetCartCountResultBean> getCartCountResultBeanBaseBean);

    /**
     * The parameter name is shared with showCartCount, but the payload is a list of
     * PopularSearchResultBean.
     */
    void showPopularSearch(BaseBean<List<PopularSearchResultBean>> getCartCountResultBeanBaseBean);

    void showHomeCoupon(BaseBean<HomeShowCouponResultBean> resultBean);

    void showHomeRefresh(BaseBean baseBean);

    /**
     * VersionBean is the only payload here that comes from the app-wide bean package rather than
     * from the buyer or supplyer bean packages.
     */
    void showVersion(BaseBean<VersionBean> bean);

    void showDistributedCity(BaseBean<IsDistributedCityResultBean> bean);
}
