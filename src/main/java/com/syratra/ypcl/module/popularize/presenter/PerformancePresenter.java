/*
 * Wraps two server calls for the performance screen: a paged list through getPusherPerformance and
 * a search through searchPusherPerformance. Each forwards its response bean to its own view
 * callback. Failures from both go to the same showError, so the error alone does not say which
 * call failed.
 */
package com.syratra.ypcl.module.popularize.presenter;

import com.syratra.ypcl.module.popularize.bean.PerformanceListBean;
import com.syratra.ypcl.module.popularize.bean.PerformanceListRequestBean;
import com.syratra.ypcl.module.popularize.bean.PerformanceResultBean;
import com.syratra.ypcl.module.popularize.bean.SearchPerformanceRequestBean;
import com.syratra.ypcl.module.popularize.view.PerformanceListView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public class PerformancePresenter extends BasePresenter<PerformanceListView> {

    public PerformancePresenter(PerformanceListView view){
        super(view);
    }

    public void loadPerformanceList(PerformanceListRequestBean bean){
        subscribe(apiService.getPusherPerformance(bean),new BaseObserver<BaseBean<PerformanceListBean>>(view,true) {
            @Override
            public void onSuccess( BaseBean<PerformanceListBean> bean ) {
                view.showPerformanceList(bean);
            }

            @Override
            public void onFailure( String errorMessage ) {
                view.showError(errorMessage);
            }
        });
    }

    /**
     * Unlike the list call, the search reply carries a plain List of records rather than a
     * PerformanceListBean, so it arrives in the separate showPerformanceResults callback.
     */
    public void searchPerformance(SearchPerformanceRequestBean bean){
        subscribe(apiService.searchPusherPerformance(bean),new BaseObserver<BaseBean<List<PerformanceResultBean>>>(view,true) {
            @Override
            public void onSuccess( BaseBean<List<PerformanceResultBean>> bean ) {
                view.showPerformanceResults(bean);
            }

            @Override
            public void onFailure( String errorMessage ) {
                view.showError(errorMessage);
            }
        });
    }
}
