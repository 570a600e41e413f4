/*
 * Lets a signed-in user change their password. initData shows the phone number decrypted from the
 * stored "tel" preference. determine validates the three inputs and hands an UpdatePasswordBean to
 * UpdatePasswordPresenter. The presenter reports back through showPasswordUpdateResult or
 * showError. On success the new password is saved encrypted under "password" and the screen
 * closes.
 */
package com.syratra.ypcl.module.register;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.register.bean.RegisterResultBean;
import com.syratra.ypcl.module.register.bean.UpdatePasswordBean;
import com.syratra.ypcl.module.register.presenter.UpdatePasswordPresenter;
import com.syratra.ypcl.module.register.view.UpdatePasswordView;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

public class UpdatePasswordActivity extends BaseActivity implements UpdatePasswordView {
    @BindView(R.id.text_username)
    TextView textView_username;
    @BindView(R.id.editText_input_old_password)
    EditText editText_input_odk_password;
    @BindView(R.id.editText_input_new_password)
    EditText editText_input_new_password;
    @BindView(R.id.editText_input_new_password_again)
    EditText editText_input_new_password_again;
    /**
     * Holds the new password from the last submission, so showPasswordUpdateResult stores the
     * value that was actually sent even if the field was edited while the request was pending.
     */
    String newPassword;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updatepassword;
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.textView_determine)
    public void determine() {
        LogUtil.i("click login");
        newPassword = editText_input_new_password.getText().toString().trim();
        String confirmPassword = editText_input_new_password_again.getText().toString().trim();
        String odldPassword = editText_input_odk_password.getText().toString().trim();
        // Each of the three inputs must be 6 to 18 characters after trimming. For example, a
        // 5-character old password stops here even when both new entries match.
        if (!(newPassword.length() >= 6 && newPassword.length() <= 18) || !(odldPassword.length() >= 6 && odldPassword.length() <= 18) || !(confirmPassword.length() >= 6 && confirmPassword.length() <= 18)) {
            ToastUtil.showToast("密码长度错误，请输入6到18位");
            return;
        }
        // Compares freshly read, trimmed text, so trailing spaces in one entry do not count as a
        // mismatch.
        if (!editText_input_new_password.getText().toString().trim().equals(editText_input_new_password_again.getText().toString().trim())) {
            ToastUtil.showCenterToast("新密码两次输入不同");
            return;
        }
        UpdatePasswordBean updatePasswordBean = new UpdatePasswordBean();
        // The phone number comes from the "tel" preference, which registration stores encrypted,
        // so it is decrypted before being sent.
        updatePasswordBean.setTel(UserManager.getInstance().decrypt(SpUtil.getString("tel")));
        updatePasswordBean.setPassword(odldPassword);
        updatePasswordBean.setNewPass(newPassword);
        ((UpdatePasswordPresenter) presenter).updatePassword(updatePasswordBean);
    }

    /**
     * createPresenter returns this, which is why determine can cast presenter to
     * UpdatePasswordPresenter.
     */
    protected UpdatePasswordPresenter newPresenter() {
        return new UpdatePasswordPresenter(this);
    }


    @Override
    protected void initData() {
        textView_username.setText(UserManager.getInstance().decrypt(SpUtil.getString("tel")));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UpdatePasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showPasswordUpdateResult(BaseBean<RegisterResultBean> resultBeanBaseBean) {
        // On failure the server's errorMessage is shown and the screen stays open, so the user can
        // try again.
        if (resultBeanBaseBean.result) {
            SpUtil.setString("password", UserManager.getInstance().encrypt(newPassword));
            finish();
            LogUtil.i("onNext" + resultBeanBaseBean);
        } else {
            ToastUtil.showToast(resultBeanBaseBean.errorMessage);
        }
    }

    @Override
    public void showError(String s) {
        ToastUtil.showToast(s);
    }
}
