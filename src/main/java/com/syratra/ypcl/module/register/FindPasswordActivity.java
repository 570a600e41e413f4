/*
 * Proves control of a phone number with a captcha before opening ResetPasswordActivity for it. The
 * flow mirrors employee registration. The phone watcher enables the buttons, and getCaptcha
 * records the number, starts a 120-second countdown and requests a code with source 2.
 * showCaptchaResult stores the code, and next checks the typed code and phone against the stored
 * pair. onCreate prefills the phone from the launching intent.
 */
package com.syratra.ypcl.module.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syratra.ypcl.R;
import com.syratra.ypcl.module.register.bean.GetCaptchaBean;
import com.syratra.ypcl.module.register.presenter.CaptchaPresenter;
import com.syratra.ypcl.module.register.view.CaptchaView;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

public class FindPasswordActivity extends BaseActivity<CaptchaPresenter> implements CaptchaView {

    @BindView(R.id.editText_phone)
    EditText editText_phone;
    @BindView(R.id.editText_captcha)
    EditText editText_captcha;
    @BindView(R.id.textView_getCaptcha)
    TextView textView_getCaptcha;
    @BindView(R.id.textView_next)
    TextView textView_next;
    /**
     * Phone passed in by start under the extra key tel. It is only used to prefill the field.
     */
    private String tel;
    /**
     * Null until a code arrives, and cleared again when the countdown finishes; next treats null
     * as expired.
     */
    private String captchaCode;
    /**
     * Number the code was sent to. next rejects the code if the field no longer matches it.
     */
    private String captchaPhone;
    private CaptchaCountDownTimer captchaTimer;

    /**
     * Same countdown as in registration: it locks the captcha button while ticking, then unlocks
     * it and discards the code.
     */
    class CaptchaCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CaptchaCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            textView_getCaptcha.setEnabled(false);
            // Integer division truncates, so 59900 ms left shows as 59.
            textView_getCaptcha.setText(millisUntilFinished / 1000 + " 秒");
        }

        @Override
        public void onFinish() {
            textView_getCaptcha.setEnabled(true);
            // Clearing the code ends its validity, so next then asks for a new captcha.
            captchaCode = null;
            textView_getCaptcha.setText(getResources().getString(R.string.get_captcha));
        }
    }

    @OnClick(R.id.textView_getCaptcha)
    public void getCaptcha() {
        LogUtil.i("click getCaptcha");
        LogUtil.i("click getcatpcha");
        String phone = editText_phone.getText().toString().trim();
        captchaPhone = phone;
        // The timer starts before the reply, so the button stays locked even if the request fails.
        captchaTimer.start();
        GetCaptchaBean captchaBean = new GetCaptchaBean();
        captchaBean.setTel(phone);
        // This request sends source 2, where registration sends 1.
        captchaBean.setSource(2);
        presenter.getCaptcha(captchaBean);
    }

    @OnClick(R.id.textView_next)
    public void next() {
        LogUtil.i("click next");
        // Catches both an absent or expired code and a phone edited after the code was requested.
        // For example, requesting for one number and then typing another gives this toast.
        if (captchaCode == null || !editText_phone.getText().toString().trim().equals(captchaPhone)) {
            ToastUtil.showToast("验证码已过期，请重新获取");
        } else {
            if (editText_captcha.getText().toString().trim().equals(captchaCode)) {
                // Passes the trimmed phone, not the code, to the reset screen. This activity stays
                // open; ResetPasswordActivity closes it on success.
                ResetPasswordActivity.start(this, editText_phone.getText().toString().trim());
            } else {
                ToastUtil.showToast("验证码错误");
            }
        }
    }

    @Override
    protected CaptchaPresenter createPresenter() {
        return new CaptchaPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_findpassword;
    }

    @Override
    protected void initView() {
        toolbarLayout.setVisibility(View.GONE);
        editText_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The phone format alone decides whether both buttons are enabled; the code is
                // checked only in next.
                String s = editText_phone.getText().toString().trim();
                boolean result = YUtils.checkPhoneNumber(s);
                if (result) {
                    LogUtil.d("this is a right phonenumber");
                    textView_getCaptcha.setEnabled(true);
                    textView_next.setEnabled(true);
                    textView_next.setTextColor(Color.WHITE);
                } else {
                    textView_getCaptcha.setEnabled(false);
                    textView_next.setEnabled(false);
                    // An invalid number greys out the next button as well as disabling it.
                    textView_next.setTextColor(getResources().getColor(R.color.common_gray));
                }
            }
        });

    }

    /**
     * The countdown is built here, not in initView. getCaptcha needs it, so initData must have run
     * before any tap.
     */
    @Override
    protected void initData() {
        //倒计时对象，120秒，间隔1秒
        captchaTimer = new CaptchaCountDownTimer(120 * 1000, 1000);
    }

    public static void start(Context context, String tel) {
        Intent intent = new Intent(context, FindPasswordActivity.class);
        // The extra key tel must match the key read back in onCreate.
        intent.putExtra("tel", tel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // editText_phone is used right after this call, so it must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        tel = getIntent().getStringExtra("tel");
        // Setting the text fires the phone watcher, so a valid prefilled number enables the
        // buttons at once. A missing extra leaves the field empty.
        editText_phone.setText(tel);
    }

    @Override
    public void showCaptchaResult(BaseBean baseBean) {
        if (baseBean.result) {
            // The data is cast to String and becomes the code that next compares against.
            captchaCode = ((String) baseBean.data);
            LogUtil.i("onNext" + baseBean);
        } else {
            // Unlike registration, failures show only the message, without the error code.
            ToastUtil.showCenterToast(
                    baseBean.errorMessage);
        }
    }

    @Override
    public void showError(String error) {
        ToastUtil.showCenterToast(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onFinish runs the reset by hand, cancel stops further ticks, and nulling the field makes
        // a repeated call skip this block.
        if (captchaTimer != null) {
            captchaTimer.onFinish();
            captchaTimer.cancel();
            captchaTimer = null;
        }
    }
}
