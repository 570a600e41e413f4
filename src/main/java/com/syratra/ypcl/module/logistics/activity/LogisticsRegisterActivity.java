/*
 * Runs the first step of logistics registration: it checks a phone number against a captcha and
 * collects a password. Typing a valid phone number enables the captcha and confirm buttons.
 * getCaptcha remembers the phone, starts a 120-second countdown and asks the presenter for a code,
 * and showResult stores the code the server returns. determine compares the typed captcha with
 * that stored code locally. submitRegister then checks the password length and passes phone and
 * password to LogisticsUploadActivity. The countdown's finish clears the stored code, so each code
 * expires with its countdown.
 */
package com.syratra.ypcl.module.logistics.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syratra.ypcl.R;
import com.syratra.ypcl.module.login.bean.LoginResultBean;
import com.syratra.ypcl.module.logistics.presenter.LogisticsRegisterPresenter;
import com.syratra.ypcl.module.logistics.view.LogisticsRegisterView;
import com.syratra.ypcl.module.register.bean.GetCaptchaBean;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

public class LogisticsRegisterActivity extends BaseActivity implements LogisticsRegisterView {


    @BindView(R.id.editText_phone)
    EditText editText_phone;
    @BindView(R.id.editText_captcha)
    EditText editText_captcha;
    @BindView(R.id.editText_password)
    EditText editText_password;
    @BindView(R.id.textView_getCaptcha)
    TextView textView_getCaptcha;
    @BindView(R.id.textView_determine)
    TextView textView_determine;


    private CaptchaCountDownTimer captchaTimer;
    /**
     * The code returned for the latest request. It is null before any request and after the
     * countdown ends, and determine treats null as expired.
     */
    private String captchaCode;
    /**
     * The phone number the current code was requested for. If the user edits the number
     * afterwards, the code no longer counts.
     */
    private String captchaPhone;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @OnClick(R.id.textView_getCaptcha)
    public void getCaptcha() {

        LogUtil.i("click getcatpcha");

        String phoneNumber = editText_phone.getText().toString().trim();
        captchaPhone = phoneNumber;

        // The countdown starts before the request is sent and whatever its outcome, so the button
        // stays locked for the full period even if the request fails.
        captchaTimer.start();


        GetCaptchaBean requestBean = new GetCaptchaBean();
        requestBean.setTel(phoneNumber);
        requestBean.setSource(1);

        ((LogisticsRegisterPresenter) presenter).getCaptcha(requestBean);


    }

    @OnClick(R.id.textView_determine)
    public void determine() {

        // A missing code and a changed phone number both count as expired. The phone is trimmed
        // here just as it was when captchaPhone was stored, so the two compare alike.
        if (captchaCode == null || !editText_phone.getText().toString().trim().equals(captchaPhone)) {
            ToastUtil.showToast("验证码已过期，请重新获取");
            return;
        }

        String captcha = editText_captcha.getText().toString().trim();

        // The check runs on the device against captchaCode and is exact, because equals compares
        // case and every character.
        if (captcha.equals(captchaCode)) {
            submitRegister();
        } else {
            ToastUtil.showToast("验证码错误");
        }

    }

    private void submitRegister() {

        String password = editText_password.getText().toString().trim();
        // Length is measured after trimming. For example, five characters with surrounding spaces
        // still count as 5 and are rejected, while 6 to 18 inclusive pass.
        if (password.length() < 6 || password.length() > 18) {
            ToastUtil.showToast("密码长度错误，请输入6到18位");
            return;
        }

        // Nothing is sent to the server here; the phone and password move on to the next screen.
        LogisticsUploadActivity.start(this,editText_phone.getText().toString().trim(),password);

    }

    protected LogisticsRegisterPresenter newPresenter() {
        return new LogisticsRegisterPresenter(this);
    }

    @Override
    protected void initView() {

        editText_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Both buttons follow phone validity on every edit. The confirm text turns white
                // when enabled and gray when disabled.
                boolean isValid = YUtils.checkPhoneNumber(editText_phone.getText().toString().trim());
                if (isValid) {
                    LogUtil.d("this is a right phonenumber");
                    textView_getCaptcha.setEnabled(true);
                    textView_determine.setEnabled(true);
                    textView_determine.setTextColor(Color.WHITE);
                } else {
                    textView_getCaptcha.setEnabled(false);
                    textView_determine.setEnabled(false);
                    textView_determine.setTextColor(getResources().getColor(R.color.common_gray));
                }

            }
        });

    }


    @Override
    protected void initData() {
        // 120000 ms with 1000 ms ticks gives a 120-second countdown. The timer is created once
        // here and reused by every start call.
        captchaTimer = new CaptchaCountDownTimer(120000, 1000);
    }

    class CaptchaCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CaptchaCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling the button on every tick keeps it locked even if afterTextChanged
            // re-enabled it during the countdown. Integer division shows whole seconds, so 119500
            // ms left displays 119.
            textView_getCaptcha.setEnabled(false);
            textView_getCaptcha.setText(millisUntilFinished / 1000 + " 秒");
        }

        @Override
        public void onFinish() {
            textView_getCaptcha.setEnabled(true);
            // Clearing the code here is what makes a captcha expire when the countdown ends.
            captchaCode = null;
            textView_getCaptcha.setText(getResources().getString(R.string.get_captcha));
        }

    }

    @Override
    public void showError(String message) {
        LogUtil.e(message);
        ToastUtil.showToast(message);
    }

    @Override
    public void showResult(BaseBean bean) {
        if (bean.result) {
            // On success, the data field is taken as the captcha string that determine later
            // compares against.
            captchaCode = (String) bean.data;
            LogUtil.i("onNext" + bean);
        } else {
            ToastUtil.showCenterToast("code:[" + bean.errorCode + "]" + "errorMeassage:" + bean.errorMessage);
        }
    }

    @Override
    public void showRegisterResult(BaseBean<LoginResultBean> bean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (captchaTimer != null) {
            // onFinish is called directly so the button and the stored code are reset, and cancel
            // then stops further ticks. cancel alone would not run onFinish.
            captchaTimer.onFinish();
            captchaTimer.cancel();
            captchaTimer = null;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LogisticsRegisterActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_register;
    }

}
