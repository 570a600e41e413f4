/*
 * Fetches one page of a user's performance records through apiService.getPusherPerformanceDetail.
 * It forwards the response bean to showPerformanceDetail, or the failure message to showError. The
 * page number lives only in the request bean the caller builds.
 */
package com.syratra.ypcl.module.popularize.presenter;

import com.syratra.ypcl.module.popularize.bean.PerformanceDetailListBean;
import com.syratra.ypcl.module.popularize.bean.PerformanceListRequestBean;
import com.syratra.ypcl.module.popularize.view.PerformanceDetailView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class PerformanceDetailPresenter extends BasePresenter<PerformanceDetailView> {

    public PerformanceDetailPresenter(PerformanceDetailView view){
        super(view);
    }

    /**
     * The reply is passed on unchanged; the view decides whether it is a first page or an appended
     * page.
     */
    public void loadPerformanceDetail(PerformanceListRequestBean bean){
        subscribe(apiService.getPusherPerformanceDetail(bean),new BaseObserver<BaseBean<PerformanceDetailListBean>>(view,true) {
            @Override
            public void onSuccess( BaseBean<PerformanceDetailListBean> bean ) {
                view.showPerformanceDetail(bean);
            }

            @Override
            public void onFailure( String errorMessage ) {
                view.showError(errorMessage);
            }
        });
    }
}
