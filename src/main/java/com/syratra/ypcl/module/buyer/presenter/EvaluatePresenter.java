/*
 * Submits an evaluation bean and reports to a SimpleCouponActionView. The apiService request and a
 * view-bound observer go to the inherited subscribe. On success the untyped BaseBean goes to
 * showActionResult, and on failure the message goes to showError. The class keeps no state of its
 * own.
 */
package com.syratra.ypcl.module.buyer.presenter;

import com.syratra.ypcl.module.buyer.bean.EvaluateRequestBean;
import com.syratra.ypcl.module.buyer.view.SimpleCouponActionView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class EvaluatePresenter extends BasePresenter<SimpleCouponActionView> {
    public EvaluatePresenter(SimpleCouponActionView view) {
        super(view);
    }

    public void submitEvaluate(EvaluateRequestBean bean) {
        subscribe(apiService.submitEvaluation(bean), new BaseObserver<BaseBean>(view,true) {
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
