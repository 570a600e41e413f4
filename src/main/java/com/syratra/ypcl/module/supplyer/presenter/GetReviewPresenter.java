/*
 * Requests a reviews list for a ReviewListView: getReview sends a CommonUidResqustBean to
 * apiService.getAuditedReviews and forwards the reply to showReviews, or the error text to
 * showError.
 */
package com.syratra.ypcl.module.supplyer.presenter;

import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.module.supplyer.bean.GetReviewResultBean;
import com.syratra.ypcl.module.supplyer.contract.ReviewListView;
import com.syratra.ypcl.mvp.base.BaseObserver;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public class GetReviewPresenter extends BasePresenter<ReviewListView>{
    public GetReviewPresenter(ReviewListView view) {
        super(view);
    }
    public void getReview(CommonUidResqustBean bean){
        subscribe(apiService.getAuditedReviews(bean), new BaseObserver<BaseBean<List<GetReviewResultBean>>>(view, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                view.showReviews(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.showError(errorMessage);
            }
        });
    }
}
