/*
 * Fetches the Anxin list for a request bean and reports to an AnxinView. The request from the
 * inherited apiService goes to subscribe with an observer built on the same view. On success the
 * whole BaseBean goes to showAnxinList, and on failure the message string goes to showError.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.module.buyer.bean.AnxinRequestBean;
import com.syratra.ypcl.module.buyer.bean.AnxinResultBean;
import com.syratra.ypcl.module.buyer.view.AnxinView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public class AnxinPresenter extends BasePresenter<AnxinView> {
    public AnxinPresenter(AnxinView view) {
        super(view);
    }

    public void loadAnxinResult(AnxinRequestBean requestBean) {
        subscribe(apiService.getAnxinList(requestBean), new BaseObserver<BaseBean<List<AnxinResultBean>>>(view,true) {
            @Override
            public void onSuccess(BaseBean<List<AnxinResultBean>> baseBean) {
                view.showAnxinList(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
