/*
 * Callbacks for a three-level category picker, one per level, plus a shared error callback.
 */
package com.syratra.ypcl.module.supplyer.contract;

import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL1ResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2ResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public interface CommodityCategoryView extends BaseView {

    void showCategoriesL1(BaseBean<List<CommodityCategoriesL1ResultBean>> bean);

    void showError(String message);

    void showCategoriesL2(BaseBean<List<CommodityCategoriesL2ResultBean>> bean);

    /**
     * Level three reuses the level-two result bean type, so both levels arrive as lists of the
     * same element class.
     */
    void showCategoriesL3(BaseBean<List<CommodityCategoriesL2ResultBean>> bean);
}
