/*
 * Submits a CommodityAddCategoriesBean through apiService.addCategory for a GenericResultView,
 * forwarding the raw reply to showResult.
 */
package com.syratra.ypcl.module.supplyer.presenter;

import com.syratra.ypcl.module.supplyer.bean.CommodityAddCategoriesBean;
import com.syratra.ypcl.module.supplyer.contract.GenericResultView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class CommodityAddCategoriesPresenter extends BasePresenter<GenericResultView>{
    public CommodityAddCategoriesPresenter(GenericResultView view) {
        super(view);
    }
    public void addCategories(CommodityAddCategoriesBean requestBean){
        subscribe(apiService.addCategory(requestBean), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                view.showResult(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                // A fixed suffix is appended to the error text, so the view receives the message
                // with that suffix attached rather than exactly as the observer reported it.
                view.showError(errorMessage+"(°∀°)ﾉ");
            }
        });
    }
}
