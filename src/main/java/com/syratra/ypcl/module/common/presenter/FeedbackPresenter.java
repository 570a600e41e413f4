/*
 * Sends a feedback request to the server and passes the result to the view: a response reaching
 * onSuccess goes to showFeedbackResult, and a failure message goes to showError.
 */
package com.syratra.ypcl.module.common.presenter;

import com.syratra.ypcl.module.common.bean.FeedbackRequest;
import com.syratra.ypcl.module.common.view.FeedbackView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    public FeedbackPresenter(FeedbackView view) {
        super(view);
    }

    /**
     * Subscribes to the apiServer call inherited from BasePresenter. The observer gets the same
     * view that was passed to the constructor.
     */
    public void submitFeedback(FeedbackRequest feedback){
        subscribe(apiServer.submitFeedback(feedback), new BaseObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.showFeedbackResult(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

}
