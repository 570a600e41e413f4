/*
 * Loads commodity attributes: getAttributes sends a CommodityGetAttributesBean to
 * apiService.getCommodityAttributes and subscribes with an observer declared for a BaseBean
 * wrapping CommodityGetAttributesResultBean.
 */
package com.syratra.ypcl.module.supplyer.presenter;

import com.syratra.ypcl.module.supplyer.bean.CommodityGetAttributesBean;
import com.syratra.ypcl.module.supplyer.bean.CommodityGetAttributesResultBean;
import com.syratra.ypcl.module.supplyer.contract.CommodityAttributeView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class CommodityAttributesPresenter extends BasePresenter<CommodityAttributeView>{
    public CommodityAttributesPresenter(CommodityAttributeView view) {
        super(view);
    }
    public void getAttributes(CommodityGetAttributesBean bean){
        subscribe(apiService.getCommodityAttributes(bean), new BaseObserver<BaseBean<CommodityGetAttributesResultBean>>(view, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                view.showAttributes(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                // The same fixed suffix used by the other submit-style presenters is appended
                // before showError.
                view.showError(errorMessage+"(°∀°)ﾉ");
            }
        });
    }
}
