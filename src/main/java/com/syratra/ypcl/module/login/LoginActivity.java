/*
 * Login screen. On creation it requests runtime permissions, and it enables the login button only
 * while the phone field holds a number that YUtils accepts. On click it builds a RegisterBean from
 * the two fields and hands it to LoginPresenter, which reports back through showLoginResult or
 * showError. When the result is successful, the activity stores the user's id, phone, password,
 * role and image URL through UserManager's encrypt into SpUtil. It then closes itself and starts
 * the home screen chosen by role. The registerBean field links each click to its later result.
 */
package com.syratra.ypcl.module.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import rx.functions.Action1;

import butterknife.BindView;
import butterknife.OnClick;

import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.buyer.activity.HomeBuyerActivity;
import com.syratra.ypcl.module.login.bean.LoginResultBean;
import com.syratra.ypcl.module.login.presenter.LoginPresenter;
import com.syratra.ypcl.module.login.view.LoginView;
import com.syratra.ypcl.module.logistics.activity.HomeLogisticsActivity;
import com.syratra.ypcl.module.popularize.HomePopularizeActivity;
import com.syratra.ypcl.module.register.FindPasswordActivity;
import com.syratra.ypcl.module.register.RoleSelectActivity;
import com.syratra.ypcl.module.register.UserRegisterActivity;
import com.syratra.ypcl.module.register.bean.RegisterBean;
import com.syratra.ypcl.module.supplyer.activity.HomeSupplyerActivity;
import com.syratra.ypcl.module.warehouse.HomeWarehouseActivity;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.KeyboardUtil;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

public class LoginActivity extends BaseActivity implements LoginView {


    @BindView(R.id.editText_phone)
    EditText editText_phone;
    @BindView(R.id.editText_password)
    EditText editText_password;
    @BindView(R.id.textView_goRegist)
    TextView textView_goRegist;
    @BindView(R.id.textView_2_login)
    TextView textView_login;

    /**
     * Set in login() and read again in showLoginResult, so the values stored after success are the
     * trimmed phone and password that were submitted.
     */
    RegisterBean registerBean;

    /**
     * Requested together on Android 6.0 and above. RxPermissions emits one combined Boolean for
     * the whole set rather than one per permission.
     */
    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Static helper, so callers can open this screen without building the Intent themselves.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    @OnClick(R.id.textView_goRegist)
    public void go2Regist() {
        LogUtil.i("click go2Regist");
        UserRegisterActivity.start(this);
    }

    @OnClick(R.id.textView_2_login)
    public void login() {
        LogUtil.i("click login");
        KeyboardUtil.hideKeyboard(this);
        registerBean = new RegisterBean();
        registerBean.setTel(editText_phone.getText().toString().trim());
        registerBean.setPassword(editText_password.getText().toString().trim());
        ((LoginPresenter) presenter).login(registerBean);
    }

    /**
     * Passes the current trimmed phone text along to the password-recovery screen.
     */
    @OnClick(R.id.textView_findPassword)
    public void findPassword(){
        FindPasswordActivity.start(this,editText_phone.getText().toString().trim());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userlogin;
    }

    @Override
    protected void initData() {


    }

    /**
     * Delegates to newPresenter, which returns the concrete LoginPresenter type. login() casts the
     * inherited presenter back to LoginPresenter, so any override of newPresenter must still
     * return one.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected LoginPresenter newPresenter() {

        return new LoginPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permissions are requested on Android 6.0 and above
            new com.tbruyelle.rxpermissions.RxPermissions(LoginActivity.this).request(permissions).subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    handlePermissionResult((Boolean) o);
                }

                public void handlePermissionResult(Boolean isAllGranted) {
                }
            });
        }
    }

    @Override
    protected void initView() {

        // The toolbar inherited from BaseActivity is hidden on this screen.
        toolbarLayout.setVisibility(View.GONE);

        editText_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checks the whole trimmed field after every edit, so typing, pasting or deleting
                // updates the button at once. For example, text YUtils accepts enables the button
                // and turns its text white, while any text it rejects disables the button and sets
                // the common_gray color.
                if (YUtils.checkPhoneNumber(editText_phone.getText().toString().trim())) {
                    LogUtil.d("this is a right phonenumber");
                    textView_login.setEnabled(true);
                    textView_login.setTextColor(Color.WHITE);
                } else {
                    textView_login.setEnabled(false);
                    textView_login.setTextColor(getResources().getColor(R.color.common_gray));
                }
            }
        });
    }

    @Override
    public void showLoginResult(BaseBean<LoginResultBean> bean) {
        LogUtil.i("loginResult=" + bean.result + ";" + bean.data);
        // Only a true result counts as success. Otherwise the server's errorMessage is shown,
        // concatenated with an empty string so a null message becomes the text "null".
        if (bean.result == true) {
            // Every value goes through UserManager's encrypt before SpUtil saves it under its key.
            // Role and image URL are turned into strings first.
            SpUtil.setString("uid", UserManager.getInstance().encrypt(bean.data.getId()));
            SpUtil.setString("tel",UserManager.getInstance().encrypt(registerBean.getTel()));
            SpUtil.setString("password",UserManager.getInstance().encrypt(registerBean.getPassword()));
            SpUtil.setString("role",UserManager.getInstance().encrypt(""+bean.data.getRole()));
            SpUtil.setString("head", UserManager.getInstance().encrypt(""+bean.data.getImgUrl()));
            // finish() runs before the home screen is chosen, so this screen closes whether or not
            // a role below matches. For example, role 2 starts HomeSupplyerActivity, while a role
            // outside 0 to 5 starts nothing.
            finish();
            // Open the home screen that matches the user's role
            if (bean.data.getRole()==0){
                // Role 0 goes to role selection instead of a home screen.
                RoleSelectActivity.start(this);
            }else if (bean.data.getRole()==1){
                HomeBuyerActivity.start(this);
            }else if (bean.data.getRole()==4){
                HomeLogisticsActivity.start(this);
            }else if (bean.data.getRole()==2){
                HomeSupplyerActivity.start(this);
            }else if (bean.data.getRole()==5){
                HomeWarehouseActivity.start(this);
            }else if (bean.data.getRole()==3){
                HomePopularizeActivity.start(this);
            }
        }else {
            ToastUtil.showToast(""+bean.errorMessage);
        }
    }

    @Override
    public void showError(String error) {
        // Failures reported by the presenter are logged and also shown to the user as a toast.
        LogUtil.e(error);
        ToastUtil.showToast(""+error);
    }
}
