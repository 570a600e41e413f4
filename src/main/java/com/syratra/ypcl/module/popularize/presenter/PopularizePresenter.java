/*
 * Wraps the paged popularize list call getPusherPopularize and the search call
 * searchPusherPopularize. Each response bean is forwarded unchanged to its own view callback,
 * showPopularizeList or showPopularizeResults. Failures from both are reported through the one
 * showError method.
 */
package com.syratra.ypcl.module.popularize.presenter;

import com.syratra.ypcl.module.popularize.bean.PopularizeListBean;
import com.syratra.ypcl.module.popularize.bean.PopularizeListRequestBean;
import com.syratra.ypcl.module.popularize.bean.PopularizeResultBean;
import com.syratra.ypcl.module.popularize.bean.SearchPopularizeRequestBean;
import com.syratra.ypcl.module.popularize.view.PopularizeListView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public class PopularizePresenter extends BasePresenter<PopularizeListView> {

    public PopularizePresenter(PopularizeListView view){
        super(view);
    }

    public void loadPopularizeList(PopularizeListRequestBean bean){
        subscribe(apiService.getPusherPopularize(bean),new BaseObserver<BaseBean<PopularizeListBean>>(view,true) {
            @Override
            public void onSuccess( BaseBean<PopularizeListBean> bean ) {
                view.showPopularizeList(bean);
            }

            @Override
            public void onFailure( String errorMessage ) {
                view.showError(errorMessage);
            }
        });
    }

    /**
     * The search reply's data is a plain List of PopularizeResultBean, not the PopularizeListBean
     * used by the paged call, so the view handles the two shapes in separate methods.
     */
    public void searchPopularize(SearchPopularizeRequestBean bean){
        subscribe(apiService.searchPusherPopularize(bean),new BaseObserver<BaseBean<List<PopularizeResultBean>>>(view,true) {
            @Override
            public void onSuccess( BaseBean<List<PopularizeResultBean>> bean ) {
                view.showPopularizeResults(bean);
            }

            @Override
            public void onFailure( String errorMessage ) {
                view.showError(errorMessage);
            }
        });
    }

}
