/*
 * Receives category levels and product results: top categories as CommodityCategoriesL1ResultBean
 * lists, sub and level-3 categories as CommodityCategoriesL2ResultBean lists, plus home-page item
 * pages, add-to-cart results, popular searches and error strings.
 */
package com.syratra.ypcl.module.buyer.view;

import com.syratra.ypcl.module.buyer.bean.BuyerHomePagesListResult;
import com.syratra.ypcl.module.buyer.bean.DetailAddCartResultBean;
import com.syratra.ypcl.module.buyer.bean.PopularSearchResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL1ResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2ResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public interface CommodityCategoryView extends BaseView {
    void showTopCategories(BaseBean<List<CommodityCategoriesL1ResultBean>> resultBean);

    void showError(String msg);

    /**
     * This method shares its payload type with showLevel3Categories, so an implementation cannot
     * tell the two levels apart from the data alone and must rely on which method was called.
     */
    void showSubCategories(BaseBean<List<CommodityCategoriesL2ResultBean>> resultBean);

    void showLevel3Categories(BaseBean<List<CommodityCategoriesL2ResultBean>> resultBean);

    void showHomePages(BaseBean<BuyerHomePagesListResult> resultBean);

    void showAddCartResult(BaseBean<DetailAddCartResultBean> resultBean);

    void showPopularSearch(BaseBean<List<PopularSearchResultBean>> resultBean);
}
