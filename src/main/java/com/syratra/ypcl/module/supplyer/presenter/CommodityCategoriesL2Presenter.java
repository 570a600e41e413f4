/*
 * Fetches one list of categories for a CategoryL2View. getCategoriesL2 subscribes to
 * apiService.getFourthCategories with a CommodityCategoriesL2RequestBean and passes the reply,
 * declared as a list of CommodityCategoriesL2ResultBean, to showCategoriesL2, or the plain error
 * text to showError.
 */
package com.syratra.ypcl.module.supplyer.presenter;

import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2RequestBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2ResultBean;
import com.syratra.ypcl.module.supplyer.contract.CategoryL2View;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

/**
 * Looks up level-two categories on its own view, using the getFourthCategories endpoint rather
 * than the ones in CommodityCategoriesPresenter.
 */
public class CommodityCategoriesL2Presenter extends BasePresenter<CategoryL2View>{
    public CommodityCategoriesL2Presenter(CategoryL2View view) {
        super(view);
    }
    public void getCategoriesL2(CommodityCategoriesL2RequestBean bean){
        subscribe(apiService.getFourthCategories(bean), new BaseObserver<BaseBean<List<CommodityCategoriesL2ResultBean>>>(view, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                view.showCategoriesL2(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                // Unlike the add, attribute, release and upload presenters, no suffix is appended
                // to the error text here.
                view.showError(errorMessage);
            }
        });
    }
}
