/*
 * Drives category selection for a CommodityCategoryView one level at a time. getL1Categories takes
 * no request and calls getFirstCategories; getL2Categories and getL3Categories both take a
 * CommodityCategoriesL2RequestBean and call getSecondCategories and getThirdCategories. Each reply
 * goes untouched to showCategoriesL1, showCategoriesL2 or showCategoriesL3, and every failure goes
 * to the shared showError, so the view decides which level to ask for next.
 */
package com.syratra.ypcl.module.supplyer.presenter;

import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL1ResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2RequestBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2ResultBean;
import com.syratra.ypcl.module.supplyer.contract.CommodityCategoryView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public class CommodityCategoriesPresenter extends BasePresenter<CommodityCategoryView> {
    public CommodityCategoriesPresenter(CommodityCategoryView view) {
        super(view);
    }

    /**
     * Needs no input, and its reply is the only one here typed as a list of
     * CommodityCategoriesL1ResultBean.
     */
    public void getL1Categories() {
        subscribe(apiService.getFirstCategories(), new BaseObserver<BaseBean<List<CommodityCategoriesL1ResultBean>>>(view, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                // The raw BaseBean is passed on as is, so the view must read the level-one list
                // out of it itself.
                view.showCategoriesL1(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.showError(errorMessage);
            }
        });
    }

    /**
     * Forwards the request bean unchanged; nothing here checks its contents, so an empty bean is
     * sent to the server as it is.
     */
    public void getL2Categories(CommodityCategoriesL2RequestBean l1bean) {
        subscribe(apiService.getSecondCategories(l1bean), new BaseObserver<BaseBean<List<CommodityCategoriesL2ResultBean>>>(view, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                view.showCategoriesL2(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.showError(errorMessage);
            }
        });
    }

    /**
     * Takes the same request as getL2Categories but uses another endpoint and callback. The view
     * tells the two results apart only by showCategoriesL3 firing. Only this call adds the
     * suffix to its error text.
     */
    public void getL3Categories(CommodityCategoriesL2RequestBean l1bean) {
        subscribe(apiService.getThirdCategories(l1bean), new BaseObserver<BaseBean<List<CommodityCategoriesL2ResultBean>>>(view, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                view.showCategoriesL3(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.showError(errorMessage+"(°∀°)ﾉ");
            }
        });
    }
}
