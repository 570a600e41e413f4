/*
 * Sets a new password for the phone passed in the intent, then stores encrypted credentials and
 * opens a home screen chosen by role. login checks that both entries match and sends the tel and
 * password as a RegisterBean through QuickRegisterPresenter, whose reply arrives in
 * showLoginResult. FindPasswordActivity opens it after the captcha check, and on success this
 * screen closes that one and LoginActivity.
 */
package com.syratra.ypcl.module.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.buyer.activity.HomeBuyerActivity;
import com.syratra.ypcl.module.login.LoginActivity;
import com.syratra.ypcl.module.login.bean.LoginResultBean;
import com.syratra.ypcl.module.logistics.activity.HomeLogisticsActivity;
import com.syratra.ypcl.module.popularize.HomePopularizeActivity;
import com.syratra.ypcl.module.register.bean.RegisterBean;
import com.syratra.ypcl.module.register.presenter.QuickRegisterPresenter;
import com.syratra.ypcl.module.register.view.QuickRegisterView;
import com.syratra.ypcl.module.supplyer.activity.HomeSupplyerActivity;
import com.syratra.ypcl.module.warehouse.HomeWarehouseActivity;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.AppManager;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

public class ResetPasswordActivity extends BaseActivity<QuickRegisterPresenter> implements QuickRegisterView {

    @BindView(R.id.editText_input_password)
    EditText editText_input_password;
    @BindView(R.id.editText_input_password_again)
    EditText editText_input_password_again;
    @BindView(R.id.textView_login)
    TextView textView_login;
    /**
     * Kept as a field because showLoginResult reads the tel and password back from it.
     */
    RegisterBean registerBean;
    /**
     * Read from the intent in onCreate. It is null if the activity is launched without the extra.
     */
    private String tel;

    @OnClick(R.id.textView_login)
    public void login() {
        LogUtil.i("click login");
        // Only equality of the trimmed entries is checked: there is no length rule, so two empty
        // fields match and are sent.
        if (editText_input_password.getText().toString().trim().equals(editText_input_password_again.getText().toString().trim())) {
            registerBean = new RegisterBean();
            registerBean.setTel(tel);
            registerBean.setPassword(editText_input_password.getText().toString().trim());
            presenter.quickRegister(registerBean);
        }else{
            ToastUtil.showCenterToast("两次密码不同");
        }
    }

    @Override
    protected QuickRegisterPresenter createPresenter() {
        return new QuickRegisterPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resetpassword;
    }

    @Override
    protected void initView() {
        toolbarLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key tel matches the one written by start.
        tel = getIntent().getStringExtra("tel");
    }

    public static void start(Context context, String tel) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("tel", tel);
        context.startActivity(intent);
    }

    @Override
    public void showLoginResult(BaseBean<LoginResultBean> baseBean) {
        if (baseBean.result) {
            // Appending to "" converts the id to a string before encryption. All four values are
            // stored encrypted under the same keys as at registration.
            SpUtil.setString("uid", UserManager.getInstance().encrypt(baseBean.data.getId() + ""));
            SpUtil.setString("tel", UserManager.getInstance().encrypt(registerBean.getTel()));
            SpUtil.setString("password", UserManager.getInstance().encrypt(registerBean.getPassword()));
            SpUtil.setString("role", UserManager.getInstance().encrypt(baseBean.data.getRole() + ""));
            // Closes the login and find-password screens through AppManager.
            AppManager.getInstance().finishActivity(LoginActivity.class);
            AppManager.getInstance().finishActivity(FindPasswordActivity.class);
            // This screen finishes before the next one starts, whatever the role.
            finish();
            // Role 0 opens RoleSelectActivity, 1 HomeBuyerActivity, 4 HomeLogisticsActivity, 2
            // HomeSupplyerActivity, 5 HomeWarehouseActivity and 3 HomePopularizeActivity. Any
            // other value starts nothing, although this screen has already finished.
            if (baseBean.data.getRole() == 0) {
                RoleSelectActivity.start(this);
            } else if (baseBean.data.getRole() == 1) {
                HomeBuyerActivity.start(this);
            } else if (baseBean.data.getRole() == 4) {
                HomeLogisticsActivity.start(this);
            } else if (baseBean.data.getRole() == 2) {
                HomeSupplyerActivity.start(this);
            } else if (baseBean.data.getRole() == 5) {
                HomeWarehouseActivity.start(this);
            } else if (baseBean.data.getRole() == 3) {
                HomePopularizeActivity.start(this);
            }


            LogUtil.i("onNext" + baseBean);
        } else {
            // On failure nothing is stored and the screen stays open.
            ToastUtil.showToast(baseBean.errorMessage);
        }
    }

    @Override
    public void showError(String error) {
        ToastUtil.showToast(error);
    }
}
