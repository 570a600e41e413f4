/*
 * Registers an employee account from a phone number, a captcha, a password and an employee number,
 * then stores encrypted credentials and opens a home screen chosen by role. A watcher on the phone
 * field enables the captcha and register buttons only for a number that YUtils accepts. getCaptcha
 * records the phone, starts a 120-second countdown and asks the presenter for a code, which
 * showCaptchaResult keeps in captchaCode. register checks the typed code and phone against that
 * stored pair, then submitRegister validates the other fields and sends the request, whose reply
 * arrives in showRegisterResult. When the countdown finishes it clears captchaCode, so a code is
 * only accepted until the timer ends.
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.login.LoginActivity;
import com.syratra.ypcl.module.popularize.HomePopularizeActivity;
import com.syratra.ypcl.module.register.bean.EmployeeRegisterBean;
import com.syratra.ypcl.module.register.bean.EmployeeRegisterResultBean;
import com.syratra.ypcl.module.register.bean.GetCaptchaBean;
import com.syratra.ypcl.module.register.presenter.EmployeeRegisterPresenter;
import com.syratra.ypcl.module.register.view.EmployeeRegisterView;
import com.syratra.ypcl.module.warehouse.HomeWarehouseActivity;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.AppManager;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

public class EmployeeRegisterActivity extends BaseActivity<EmployeeRegisterPresenter> implements EmployeeRegisterView {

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
    @BindView(R.id.editText_employeeNumber)
    EditText editText_employeeNumber;
    @BindView(R.id.radioButton_register_agreement)
    RadioButton radioButton_register_agreement;
    @BindView(R.id.textView_register_agreement)
    TextView textView_register_agreement;

    /**
     * Code returned by the captcha request. It is null until showCaptchaResult succeeds and again
     * after the countdown finishes, and register treats null as expired.
     */
    private String captchaCode;
    /**
     * Phone number at the moment the captcha was requested. register rejects the code if the phone
     * field has changed since, so a code sent to one number cannot register a different one.
     */
    private String captchaPhone;
    /**
     * Created at the end of initView, so getCaptcha depends on initView having run. onDestroy sets
     * it back to null.
     */
    private RegisterCaptchaTimer captchaTimer;
    /**
     * Kept as a field because showRegisterResult reads the phone and password back from it when
     * the asynchronous reply arrives.
     */
    EmployeeRegisterBean registerBean;

    /**
     * Countdown that locks the captcha button and shows the remaining seconds, then re-enables the
     * button and discards the stored code.
     */
    class RegisterCaptchaTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public RegisterCaptchaTimer(long millisInFuture, long countDownInterval) {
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
            // Clearing the code here is what makes a captcha expire after the countdown, and
            // register then asks for a new one.
            captchaCode = null;
            textView_getCaptcha.setText(getResources().getString(R.string.get_captcha));
        }
    }

    @OnClick(R.id.radioButton_register_agreement)
    public void checked() {
        // Toggles the selected flag by hand instead of relying on the checked state, so the radio
        // button can also be unticked. submitRegister reads this same selected flag.
        if (radioButton_register_agreement.isSelected()) {
            radioButton_register_agreement.setSelected(false);
        }else{
            radioButton_register_agreement.setSelected(true);
        }
    }

    @OnClick(R.id.textView_getCaptcha)
    public void getCaptcha() {
        LogUtil.i("click getcatpcha");
        String phone = editText_phone.getText().toString().trim();
        // Remembers which number the code was sent to, for the match check in register.
        captchaPhone = phone;
        // The countdown starts before the request returns, so the button stays locked even if the
        // request fails.
        captchaTimer.start();
        GetCaptchaBean captchaBean = new GetCaptchaBean();
        captchaBean.setTel(phone);
        // This request sends source 1; FindPasswordActivity sends 2 in the same bean.
        captchaBean.setSource(1);
        presenter.getCaptcha(captchaBean);
    }

    @OnClick(R.id.textView_register)
    public void register() {
        LogUtil.i("click register");
        // Fails when no valid code exists (never received or already expired) or when the phone
        // was edited after requesting the code; both cases need a fresh captcha. For example, a
        // code requested for one number, followed by an edit to another number, lands here even if
        // the typed code is right.
        if (captchaCode == null || !editText_phone.getText().toString().trim().equals(captchaPhone)) {
            ToastUtil.showToast("验证码已过期，请重新获取");
        } else if(editText_captcha.getText().toString().trim().equals(captchaCode)){
            submitRegister();
        }else{
            ToastUtil.showToast("验证码错误");
        }


    }


    private void submitRegister() {
        LogUtil.i("click register");
        registerBean = new EmployeeRegisterBean();
        String password = editText_password.getText().toString().trim();

        // Length is checked on the trimmed password and both ends are inclusive: 6 and 18
        // characters pass, while 5 and 19 fail.
        if (password.length() >= 6 && password.length() <= 18) {
            String enum_id = editText_employeeNumber.getText().toString().trim();
            // A blank employee number stops the request before anything is sent.
            if (TextUtils.isEmpty(enum_id)) {
                ToastUtil.showToast("工号不能为空");
                return;
            }
            // The request is only sent while the agreement button is in the selected state that
            // checked toggles.
            if (!radioButton_register_agreement.isSelected()) {
                ToastUtil.showToast("请阅读协议并同意");
                return;
            }
            // The phone is read from the field again; register has already confirmed it equals
            // captchaPhone.
            registerBean.setTel(editText_phone.getText().toString().trim());
            registerBean.setPassword(password);
            registerBean.setNum(enum_id);
            presenter.registerEmployee(registerBean);
        } else {
            ToastUtil.showToast("密码长度错误，请输入6到18位");
        }

    }

    @Override
    protected EmployeeRegisterPresenter createPresenter() {
        return new EmployeeRegisterPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employeeregister;
    }

    @Override
    protected void initView() {
        // Hides the toolbar that BaseActivity provides.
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
                String s = editText_phone.getText().toString().trim();
                boolean result = YUtils.checkPhoneNumber(s);
                if (result) {
                    LogUtil.d("this is a right phonenumber");
                    // Register is enabled by the phone format alone. The code, password and
                    // employee number are only checked when the button is pressed.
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

        //协议
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.read_agreement));
        // Character offsets into the read_agreement string, with the end exclusive. Each pair
        // marks one clickable link, so they must change whenever that string's text changes.
        // Otherwise the links cover the wrong characters, or setSpan throws if an offset passes
        // the end.
        int clickStart1 = 12;
        int clickEnd1 = 24;
        int clickStart2 = 25;
        int clickEnd2 = 37;
        int clickStart3 = 38;
        int clickEnd3 = 48;
        // The first link opens user_service_agreement.html in WebActivity. All three links share
        // the same green, non-underlined style.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LogUtil.i("click1");
                WebActivity.start(EmployeeRegisterActivity.this, "user_service_agreement.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(EmployeeRegisterActivity.this, R.color.main_green));
                ds.setUnderlineText(false);

            }

        }, clickStart1, clickEnd1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The second link opens user_authorization_agreement.html.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LogUtil.i("click2");
                WebActivity.start(EmployeeRegisterActivity.this, "user_authorization_agreement.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(EmployeeRegisterActivity.this, R.color.main_green));
                ds.setUnderlineText(false);
            }

        }, clickStart2, clickEnd2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


        // The third link opens privacy_policy.html.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LogUtil.i("click3");
                WebActivity.start(EmployeeRegisterActivity.this, "privacy_policy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(EmployeeRegisterActivity.this, R.color.main_green));
                ds.setUnderlineText(false);
            }

        }, clickStart3, clickEnd3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView_register_agreement.setText(spannableString);
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        textView_register_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        //倒计时对象，120秒，间隔1秒
        captchaTimer = new RegisterCaptchaTimer(120 * 1000, 1000);
    }

    @Override
    protected void initData() {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, EmployeeRegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showRegisterResult(BaseBean<EmployeeRegisterResultBean> o) {
        if (o.result) {
            // Each stored value is encrypted through UserManager before SpUtil saves it under the
            // keys tel, uid, password and role. The role is converted to a string first.
            String id = UserManager.getInstance().encrypt(o.data.getId());
            SpUtil.setString("tel", UserManager.getInstance().encrypt(registerBean.getTel()));
            SpUtil.setString("uid", id);
            SpUtil.setString("password", UserManager.getInstance().encrypt(registerBean.getPassword()));
            SpUtil.setString("role", UserManager.getInstance().encrypt(o.data.getRole() + ""));
            //关闭注册界面

            AppManager.getInstance().finishActivity(UserRegisterActivity.class);
            // Closes the login screen, and on the line above the user registration screen, through
            // AppManager so that Back does not lead to them.
            AppManager.getInstance().finishActivity(LoginActivity.class);

            // Only roles 5 and 3 lead anywhere: 5 opens HomeWarehouseActivity and 3 opens
            // HomePopularizeActivity. Any other role keeps this screen open with a toast, although
            // the credentials are already stored.
            if (o.data.getRole() == 5) {
                finish();
                HomeWarehouseActivity.start(this);

            } else if (o.data.getRole() == 3) {
                finish();
                //跳转到登录后的活动
                HomePopularizeActivity.start(this);
            } else {
                ToastUtil.showToast("角色分配失败");
            }

        } else {
            // On a failed registration only the server's error message is shown, and nothing is
            // stored.
            ToastUtil.showToast("errorMeassage:" + o.errorMessage);
        }
    }

    @Override
    public void showError(String error) {
        // Network or presenter errors are both logged and shown to the user.
        LogUtil.e(error);
        ToastUtil.showToast(error);
    }

    @Override
    public void showCaptchaResult(BaseBean baseBean) {
        if (baseBean.result) {
            // The data is cast to String and becomes the code that register compares against.
            captchaCode = ((String) baseBean.data);
            LogUtil.i("onNext" + baseBean);
        } else {
            ToastUtil.showCenterToast(
                    "code:[" + baseBean.errorCode + "]errorMeassage:" + baseBean.errorMessage);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calling onFinish directly runs its reset before cancel stops further ticks. Nulling the
        // field means a repeated call skips this block.
        if (captchaTimer != null) {
            captchaTimer.onFinish();
            captchaTimer.cancel();
            captchaTimer = null;
        }
    }
}
