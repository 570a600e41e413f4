/*
 * Loads popular search terms for a PopularSearchView. The argument-free apiService request and a
 * view-bound observer go to the inherited subscribe. On success the typed list goes whole to
 * showPopularSearch; on failure the message goes to showError. HomePresenter and
 * HomeClassifyPresenter send the same request.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.module.buyer.bean.PopularSearchResultBean;
import com.syratra.ypcl.module.buyer.view.PopularSearchView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public class SearchPresenter extends BasePresenter<PopularSearchView> {
    public SearchPresenter(PopularSearchView view) {
        super(view);
    }

    public void loadPopularSearch() {
        subscribe(apiService.getPopularSearches(), new BaseObserver<BaseBean<List<PopularSearchResultBean>>>(view,true) {
            @Override
            public void onSuccess(BaseBean<List<PopularSearchResultBean>> baseBean) {
                view.showPopularSearch(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
