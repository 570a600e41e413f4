/*
 * Callback contract for a review list request, delivering the response bean wrapping
 * GetReviewResultBean items, or an error message.
 */
package com.syratra.ypcl.module.supplyer.contract;

import com.syratra.ypcl.module.supplyer.bean.GetReviewResultBean;
import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

import java.util.List;

public interface ReviewListView extends BaseView {

    void showReviews(BaseBean<List<GetReviewResultBean>> bean);

    void showError(String message);
}
