/*
 * Callback contract for loading second-level commodity categories, delivering the response bean
 * wrapping the category list, or an error message.
 */
package com.syratra.ypcl.module.supplyer.contract;

import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2ResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public interface CategoryL2View extends BaseView {

    void showCategoriesL2(BaseBean<List<CommodityCategoriesL2ResultBean>> bean);

    void showError(String message);
}
