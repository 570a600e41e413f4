/*
 * Lets the buyer write a text evaluation for one order and submit it. initData reads the order id
 * from the "oid" extra, focuses the input and asks for the soft keyboard. submit trims the text
 * and rejects empty input with a toast. Otherwise it sends the id and text through
 * EvaluatePresenter, and showActionResult closes the screen on success or shows the error message.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.bean.EvaluateRequestBean;
import com.syratra.ypcl.module.buyer.presenter.EvaluatePresenter;
import com.syratra.ypcl.module.buyer.view.SimpleCouponActionView;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.ToastUtil;

public class EvaluationActivity extends BaseActivity implements SimpleCouponActionView {
    @BindView(R.id.editText_evaluation)
    EditText editText_evaluation;
    private int orderId;

    @Override
    protected EvaluatePresenter createPresenter() {
        // newPresenter only constructs the presenter.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation;
    }

    @OnClick(R.id.textView_submit)
    public void submit() {
        // The text is trimmed first, so input made only of whitespace counts as empty.
        if (TextUtils.isEmpty(editText_evaluation.getText().toString().trim())) {
            ToastUtil.showToast("输入不能为空");
        } else {
            EvaluateRequestBean bean = new EvaluateRequestBean();
            bean.setOid(orderId);
            bean.setStr(editText_evaluation.getText().toString().trim());
            ((EvaluatePresenter) presenter).submitEvaluate(bean);
        }
    }

    protected EvaluatePresenter newPresenter() {
        return new EvaluatePresenter(this);
    }

    @Override
    protected void initView() {
        mainTitle.setText(getResources().getString(R.string.evaluation));
        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        // 0 if the extra is missing.
        orderId = getIntent().getIntExtra("oid", 0);
        editText_evaluation.setFocusable(true);
        editText_evaluation.setFocusableInTouchMode(true);
        editText_evaluation.requestFocus();
        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard to be shown when the window gains focus,
        // so the buyer can type straight away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public static void start(Context context, int oid) {
        Intent intent = new Intent(context, EvaluationActivity.class);
        intent.putExtra("oid", oid);
        context.startActivity(intent);
    }

    @Override
    public void showActionResult(BaseBean bean) {
        if (bean.result) {
            // Success closes the screen and returns to the previous one.
            finish();
        } else {
            ToastUtil.showToast(bean.errorMessage);
        }
    }

    @Override
    public void showError(String errorInfo) {
        ToastUtil.showToast(errorInfo);
    }
}
