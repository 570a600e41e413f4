/*
 * Callbacks that a feedback presenter drives: one for the server's response and one for an error
 * message.
 */
package com.syratra.ypcl.module.common.view;

import com.syratra.ypcl.mvp.base.BaseView;
import com.syratra.ypcl.mvp.base.bean.BaseBean;

public interface FeedbackView extends BaseView {
    void showFeedbackResult(BaseBean baseBean);

    void showError(String error);


}
