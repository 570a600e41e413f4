/*
 * Sends a head portrait update and reports to a SimpleActionView. The inherited subscribe gets the
 * apiService request and an observer built on the same view. On success the untyped BaseBean goes
 * to showActionResult, and on failure the message goes to showError.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.module.buyer.bean.UpdateHeadRequestBean;
import com.syratra.ypcl.module.buyer.view.SimpleActionView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class AvatarPresenter extends BasePresenter<SimpleActionView> {
    public AvatarPresenter(SimpleActionView view) {
        super(view);
    }

    public void updateHead(UpdateHeadRequestBean bean) {
        subscribe(apiService.updateHeadPortrait(bean), new BaseObserver<BaseBean>(view,true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.showActionResult(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
