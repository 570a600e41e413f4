/*
 * Drives registration by phone number. A valid phone number enables the captcha and register
 * buttons. getCaptcha asks RegisterPresenter for a code and starts a two-minute countdown, and
 * register checks the typed code against the one the server returned before submitting. The
 * presenter answers through showCaptchaResult, showRegisterResult and showError. The fields
 * captcha and captchaPhone link these steps: the end of the countdown clears captcha, and a
 * changed phone number makes the code invalid. A successful registration stores encrypted tel, uid
 * and password preferences and opens RoleSelectActivity.
 */
package com.syratra.ypcl.module.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.logistics.activity.LogisticsRegisterActivity;
import com.syratra.ypcl.module.register.bean.GetCaptchaBean;
import com.syratra.ypcl.module.register.bean.RegisterBean;
import com.syratra.ypcl.module.register.bean.RegisterResultBean;
import com.syratra.ypcl.module.register.presenter.RegisterPresenter;
import com.syratra.ypcl.module.register.view.RegisterView;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

public class UserRegisterActivity extends BaseActivity implements RegisterView {

    @BindView(R.id.editText_phone)
    EditText editText_phone;
    @BindView(R.id.editText_captcha)
    EditText editText_captcha;
    @BindView(R.id.editText_password)
    EditText editText_password;
    @BindView(R.id.textView_getCaptcha)
    TextView textView_getCaptcha;
    @BindView(R.id.textView_register)
    TextView textView_register;
    @BindView(R.id.radioButton_register_agreement)
    RadioButton radioButton_register_agreement;
    @BindView(R.id.textView_register_agreement)
    TextView textView_register_agreement;

    /**
     * Kept from submitRegister so showRegisterResult can save the same phone and password that
     * were sent.
     */
    RegisterBean registerBean;
    /**
     * The code returned by the server for the last captcha request. It is null until one arrives
     * and becomes null again after the countdown finishes.
     */
    private String captcha;
    /**
     * The phone number the captcha was requested for. register rejects the code if the phone field
     * no longer matches it.
     */
    private String captchaPhone;

    /**
     * Created in initData, then cancelled and dropped in onDestroy.
     */
    private CaptchaCountDownTimer countDownTimer;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userregister;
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
                // Runs on every edit. Both buttons stay disabled, and the register text stays
                // gray, until YUtils.checkPhoneNumber accepts the trimmed number.
                if (YUtils.checkPhoneNumber(editText_phone.getText().toString().trim())) {
                    LogUtil.d("this is a right phonenumber");
                    textView_getCaptcha.setEnabled(true);
                    textView_register.setEnabled(true);
                    textView_register.setTextColor(Color.WHITE);
                } else {
                    textView_getCaptcha.setEnabled(false);
                    textView_register.setEnabled(false);
                    textView_register.setTextColor(getResources().getColor(R.color.common_gray));
                }
            }
        });

        // Clickable links to the agreement pages
        SpannableString spannableStr = new SpannableString(getResources().getString(R.string.read_agreement));
        // The offsets 12 to 24, 25 to 37 and 38 to 48 are character positions in the
        // read_agreement string, and they must match where each agreement title appears in it.
        // Each span opens its page in WebActivity and is drawn in main_green without an underline.
        spannableStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                LogUtil.i("click1");
                WebActivity.start(UserRegisterActivity.this, "user_service_agreement.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(androidx.core.content.ContextCompat.getColor(UserRegisterActivity.this, R.color.main_green));
                ds.setUnderlineText(false);
            }
        }, 12, 24, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                LogUtil.i("click2");
                WebActivity.start(UserRegisterActivity.this, "user_authorization_agreement.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(androidx.core.content.ContextCompat.getColor(UserRegisterActivity.this, R.color.main_green));
                ds.setUnderlineText(false);
            }
        }, 25, 37, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                LogUtil.i("click3");
                WebActivity.start(UserRegisterActivity.this, "privacy_policy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(androidx.core.content.ContextCompat.getColor(UserRegisterActivity.this, R.color.main_green));
                ds.setUnderlineText(false);
            }
        }, 38, 48, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        textView_register_agreement.setText(spannableStr);
        // LinkMovementMethod is needed for the ClickableSpans to receive taps; without it the text
        // still renders but nothing opens.
        textView_register_agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.radioButton_register_agreement)
    public void checked() {
        // Agreement is recorded in the view's selected state, not its checked state. A RadioButton
        // cannot be unchecked by tapping it, so this toggle flips isSelected and unchecks the
        // button by hand when turning it off. submitRegister reads isSelected.
        if (radioButton_register_agreement.isSelected()) {
            radioButton_register_agreement.setSelected(false);
            radioButton_register_agreement.setChecked(false);
        } else {
            radioButton_register_agreement.setSelected(true);
        }
    }

    @OnClick(R.id.textView_getCaptcha)
    public void getCaptcha() {
        LogUtil.i("click getcatpcha");
        String phone = editText_phone.getText().toString().trim();
        // The phone number is remembered before the request, so register can detect a number that
        // was changed after the code was sent.
        captchaPhone = phone;
        // The countdown starts at once, before the server answers, so the button is disabled even
        // if the request later fails.
        countDownTimer.start();
        GetCaptchaBean getCaptchaBean = new GetCaptchaBean();
        getCaptchaBean.setTel(phone);
        getCaptchaBean.setSource(1);
        ((RegisterPresenter) presenter).getCaptcha(getCaptchaBean);
    }

    @OnClick(R.id.textView_register)
    public void register() {
        // The checks run in order. First, a missing code or a different phone number means the
        // code is treated as expired. Then the typed code must equal the stored one exactly after
        // trimming. Only after both pass is the form submitted.
        if (captcha == null || !editText_phone.getText().toString().trim().equals(captchaPhone)) {
            ToastUtil.showToast("验证码已过期，请重新获取");
        } else if (!editText_captcha.getText().toString().trim().equals(captcha)) {
            ToastUtil.showToast("验证码错误");
        } else {
            submitRegister();
        }
    }

    private void submitRegister() {
        LogUtil.i("click register");
        registerBean = new RegisterBean();
        String psd = editText_password.getText().toString().trim();
        // Password length is checked after the captcha, so a 5-character password with a correct
        // code is still rejected here and registerBean stays empty.
        if (!(psd.length() >= 6 && psd.length() <= 18)) {
            ToastUtil.showToast("密码长度错误，请输入6到18位");
            return;
        }
        if (!radioButton_register_agreement.isSelected()) {
            ToastUtil.showToast("请阅读协议并同意");
            return;
        }
        registerBean.setTel(editText_phone.getText().toString().trim());
        registerBean.setPassword(psd);
        ((RegisterPresenter) presenter).register(registerBean);
    }

    @OnClick(R.id.textView_employee_entrance)
    public void go2employeeRegist() {
        EmployeeRegisterActivity.start(UserRegisterActivity.this);
    }

    @OnClick(R.id.textView_logistics_entrance)
    public void go2LogisticsRegist() {
        LogisticsRegisterActivity.start(UserRegisterActivity.this);
    }


    protected RegisterPresenter newPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected void initData() {
        // Runs for 120000 ms with a 1000 ms tick, giving up to 120 one-second updates on the
        // captcha button.
        countDownTimer = new CaptchaCountDownTimer(2 * 60 * 1000, 1000);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserRegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showRegisterResult(BaseBean<RegisterResultBean> registerResultBeanBaseBean) {
        if (registerResultBeanBaseBean.result) {
            // The new id, phone and password are all stored encrypted, under "uid", "tel" and
            // "password". UpdatePasswordActivity later decrypts "tel".
            String uid = UserManager.getInstance().encrypt(registerResultBeanBaseBean.data.getId());
            SpUtil.setString("tel", UserManager.getInstance().encrypt(registerBean.getTel()));
            SpUtil.setString("uid", uid);
            SpUtil.setString("password", UserManager.getInstance().encrypt(registerBean.getPassword()));
            RoleSelectActivity.start(this);
        } else {
            ToastUtil.showToast("errorMeassage:" + registerResultBeanBaseBean.errorMessage);
        }
    }

    @Override
    public void showError(String s) {
        LogUtil.e(s);
        ToastUtil.showToast(s);
    }

    @Override
    public void showCaptchaResult(BaseBean baseBean) {
        if (baseBean.result) {
            // The returned data is cast to String and kept for the local comparison in register.
            captcha = (String) baseBean.data;
            LogUtil.i("onNext" + baseBean);
        } else {
            ToastUtil.showCenterToast("code:[" + baseBean.errorCode + "]" + "errorMeassage:" + baseBean.errorMessage);
        }
    }


    class CaptchaCountDownTimer extends CountDownTimer {
        public CaptchaCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            textView_getCaptcha.setEnabled(false);
            // Integer division truncates, so 119500 ms left shows as 119.
            textView_getCaptcha.setText(millisUntilFinished / 1000 + " 秒");
        }

        @Override
        public void onFinish() {
            textView_getCaptcha.setEnabled(true);
            // Clearing the code here is what makes register treat it as expired after two minutes.
            captcha = null;
            textView_getCaptcha.setText(getResources().getString(R.string.get_captcha));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onFinish is called directly to reset the button and drop the code. cancel then stops
        // further ticks, and the reference is released.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
