/*
 * Feedback screen. The submit button reads the trimmed text and rejects empty input with a toast.
 * Otherwise it builds a FeedbackRequest with the decrypted stored uid and hands it to
 * FeedbackPresenter. The presenter answers through showFeedbackResult, which clears the box on
 * success or toasts the errorMessage, or through showError. Callers open the screen with start.
 */
package com.syratra.ypcl.module.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.common.bean.FeedbackRequest;
import com.syratra.ypcl.module.common.presenter.FeedbackPresenter;
import com.syratra.ypcl.module.common.view.FeedbackView;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

/**
 * 设置: sends the user's feedback to the server.
 */
public class SettingActivity extends BaseActivity<FeedbackPresenter> implements FeedbackView {
    /**
     * Assigned in initView and used by both the click handler and showFeedbackResult, so initView
     * must have run before either of them.
     */
    private EditText editText_feedback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        mainTitle.setText("设置");
        leftTitle.setOnClickListener(v -> finish());
        editText_feedback = findViewById(R.id.editText_feedback);
        findViewById(R.id.textView_submit_feedback).setOnClickListener(v -> {
            // Trimming first means text made only of spaces counts as empty and is refused.
            String content = editText_feedback.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast("请输入反馈内容");
                return;
            }
            FeedbackRequest request = new FeedbackRequest();
            // The value stored under the key "uid" goes through UserManager's decrypt before it is
            // placed in the request.
            request.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            request.setContent(content);
            presenter.submitFeedback(request);
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void showFeedbackResult(BaseBean baseBean) {
        if (baseBean.result) {
            // Clearing only on success keeps the typed text for a retry after a failure.
            editText_feedback.setText("");
            ToastUtil.showToast("反馈已提交");
        } else {
            ToastUtil.showToast("" + baseBean.errorMessage);
        }
    }

    @Override
    public void showError(String error) {
        // The empty-string prefix turns a null error into the text null rather than passing null
        // on.
        ToastUtil.showToast("" + error);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }
}
