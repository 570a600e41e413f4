/*
 * Loads a user's achievement summary through getAchievement and uploads a new head portrait
 * through updateHeadPortrait. Successful replies go to showPopularizeInfo and showResult
 * respectively, while failures from either call share showError.
 */
package com.syratra.ypcl.module.popularize.presenter;

import com.syratra.ypcl.module.buyer.bean.UpdateHeadRequestBean;
import com.syratra.ypcl.module.popularize.bean.PopularizeInfoShowBean;
import com.syratra.ypcl.module.popularize.view.PopularizeInfoView;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class PopularizeInfoPresenter extends BasePresenter<PopularizeInfoView> {

    public PopularizeInfoPresenter( PopularizeInfoView view ) {
        super(view);
    }

    public void loadPopularizeInfo(CommonUidResqustBean bean){
        subscribe(apiService.getAchievement(bean),new BaseObserver<BaseBean<PopularizeInfoShowBean>>(view,true) {
            @Override
            public void onSuccess( BaseBean<PopularizeInfoShowBean> bean ) {
                view.showPopularizeInfo(bean);
            }

            @Override
            public void onFailure( String errorMessage ) {
                view.showError(errorMessage);
            }
        });
    }

    public void updateHead( UpdateHeadRequestBean bean ){
        // The raw BaseBean carries no typed data, so showResult can only read envelope fields such
        // as result and errorMessage.
        subscribe(apiService.updateHeadPortrait(bean),new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                view.showResult(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.showError(errorMessage);
            }
        });
    }

}
