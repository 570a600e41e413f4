/*
 * Drives the account screens under Robolectric against a backend started fresh for each test,
 * typing and clicking through TestSupport helpers, then checking toasts, the next started
 * activity, the encrypted session values in SpUtil and the backend's State. Screens do not open
 * each other here on their own. A click only records an Intent, and opened() builds the target
 * activity from that Intent, so a flow such as login, register link and employee form is followed
 * one screen at a time. Server replies arrive asynchronously, so checks on them go through
 * waitUntil, and captcha codes are read from the backend's captcha map.
 */
package com.syratra.ypcl.module.register;

import static com.syratra.ypcl.TestSupport.click;
import static com.syratra.ypcl.TestSupport.idle;
import static com.syratra.ypcl.TestSupport.text;
import static com.syratra.ypcl.TestSupport.type;
import static com.syratra.ypcl.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.syratra.ypcl.R;
import com.syratra.ypcl.TestSupport;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.buyer.activity.BuyerUploadCertificateActivity;
import com.syratra.ypcl.module.buyer.activity.HomeBuyerActivity;
import com.syratra.ypcl.module.login.LoginActivity;
import com.syratra.ypcl.module.logistics.activity.HomeLogisticsActivity;
import com.syratra.ypcl.module.logistics.activity.LogisticsRegisterActivity;
import com.syratra.ypcl.module.popularize.HomePopularizeActivity;
import com.syratra.ypcl.module.supplyer.activity.HomeSupplyerActivity;
import com.syratra.ypcl.module.supplyer.activity.SupplyerUploadCertificateActivity;
import com.syratra.ypcl.module.warehouse.HomeWarehouseActivity;
import com.yechaoa.yutils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;
import backend.State;

/**
 * Accounts (C5-C11): login, buyer and employee registration, the courier entrance, finding and
 * resetting a password, the role choice and the password change, through the screens as they open
 * one another.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /** The screen each role opens after login: 0 none chosen yet, then 1-5. */
    private static final Class<?>[] HOMES = {RoleSelectActivity.class, HomeBuyerActivity.class,
            HomeSupplyerActivity.class, HomePopularizeActivity.class, HomeLogisticsActivity.class,
            HomeWarehouseActivity.class};
    /** A seed account of each role 0-5. */
    private static final String[] TELS = {"13800000006", "13800000001", "13800000002", "13800000003",
            "13800000004", "13800000005"};
    /**
     * Phone with no seed account; registration tests assert it stays unknown to the backend until
     * a registration succeeds, and the find-password check relies on it being unregistered.
     */
    private static final String NEW_TEL = "13900000099";
    private Backend backend;

    @Before
    public void startBackend() {
        // A new backend per test, so changes such as a reset or changed password never carry over
        // into the next test.
        backend = TestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        // Runs after every test, failing ones included, so the next test can start its own
        // backend.
        backend.stop();
    }

    /** The class name of the next screen started, or null. */
    private static String started() {
        // getNextStartedActivity consumes the recorded Intent, so each start is seen once, and a
        // second call after a single start returns null.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Opens the screen that was started last, as the system would. */
    private static <T extends Activity> T opened(Class<T> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails at once if a different screen was started.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from the recorded Intent passes its extras, such as the phone, to the new
        // screen; setup() runs it through to resumed and visible.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String stored(String key) {
        // Session values are stored encrypted through UserManager, so every check on them decrypts
        // first.
        return UserManager.getInstance().decrypt(SpUtil.getString(key));
    }

    private static String toast() {
        // Only the latest toast is visible, so a check for a message that was already shown must
        // reset ShadowToast or wait for the text to appear.
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Does not wait for the server; callers wait either for a toast or for the screen to finish.
     */
    private static LoginActivity login(String tel, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.editText_phone, tel);
        type(login, R.id.editText_password, password);
        click(login, R.id.textView_2_login);
        return login;
    }

    /** Opens Login and follows its register link. */
    private static UserRegisterActivity registerFromLogin() {
        click(open(LoginActivity.class), R.id.textView_goRegist);
        return opened(UserRegisterActivity.class);
    }

    /** The code the server sent for the phone (what the SMS would bring); source 1 register, 2 find password. */
    private String code(String tel, int source) {
        // The backend keys codes as "tel/source", for example "13900000099/1" for a registration
        // code; waiting for the key covers a request still in flight.
        waitUntil(() -> backend.state().captchas.containsKey(tel + "/" + source));
        return backend.state().captchas.get(tel + "/" + source);
    }

    /** Taps until the captcha reply has reached the screen: until then it says the code has expired. */
    private static void tapWithCaptcha(Activity screen, int id) {
        // Each try clears the toast and clicks again. The loop stops at the first click that gives
        // any other toast, or none, so the wrong-code or success path goes on running.
        waitUntil(() -> {
            ShadowToast.reset();
            screen.findViewById(id).performClick();
            return !"验证码已过期，请重新获取".equals(toast());
        });
        // Drains the main looper so the accepted click's follow-up work has landed before the
        // caller checks.
        idle();
    }

    @Test
    public void loginIsEnabledOnlyForAValidPhone() {
        LoginActivity login = open(LoginActivity.class);
        TextView button = login.findViewById(R.id.textView_2_login);
        // Ten digits, a 12 prefix, twelve digits and a trailing letter each keep the button
        // disabled.
        for (String phone : new String[]{"1380000000", "12800000001", "138000000011", "1380000000a"}) {
            type(login, R.id.editText_phone, phone);
            assertFalse(phone, button.isEnabled());
        }
        // Spaces around a valid 11-digit number are ignored.
        type(login, R.id.editText_phone, " 13800000001 ");
        assertTrue(button.isEnabled());
    }

    @Test
    public void wrongPasswordToastsTheServersMessage() {
        LoginActivity login = login("13800000001", "654321");
        waitUntil(() -> "密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertNull(started());
        // Read raw rather than through stored(), since a failed login must write nothing.
        assertEquals("", SpUtil.getString("uid"));
    }

    @Test
    public void loginStoresTheSessionAndOpensTheRolesHome() {
        // The role number indexes both TELS and HOMES. Role 0 (no role chosen) lands on
        // RoleSelectActivity and role 5 on the warehouse home.
        for (int role = 0; role < HOMES.length; role++) {
            LoginActivity login = login(TELS[role], "123456");
            // Login finishes itself after starting the home, so isFinishing marks the reply as
            // fully handled.
            waitUntil(login::isFinishing);
            assertEquals(HOMES[role].getName(), started());
            assertEquals(String.valueOf(backend.state().userByTel(TELS[role]).id), stored("uid"));
            assertEquals(TELS[role], stored("tel"));
            assertEquals("123456", stored("password"));
            assertEquals("" + role, stored("role"));
        }
    }

    @Test
    public void buyerRegistrationLeadsToRoleSelect() {
        UserRegisterActivity register = registerFromLogin();
        type(register, R.id.editText_phone, NEW_TEL);
        click(register, R.id.textView_getCaptcha);
        // Requesting a code starts a 120-second countdown on the button and disables it. One
        // second of main-looper time later it reads 119.
        assertEquals("120 秒", text(register, R.id.textView_getCaptcha));
        assertFalse(register.findViewById(R.id.textView_getCaptcha).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("119 秒", text(register, R.id.textView_getCaptcha));
        type(register, R.id.editText_captcha, code(NEW_TEL, 1));
        type(register, R.id.editText_password, "abc123");
        click(register, R.id.radioButton_register_agreement);
        // The captcha reply may not have arrived yet, so the register tap is repeated until it no
        // longer reports an expired code.
        tapWithCaptcha(register, R.id.textView_register);
        waitUntil(() -> !stored("uid").isEmpty());
        State.User user = backend.state().userByTel(NEW_TEL);
        assertEquals(0, user.role);
        assertEquals("abc123", user.password);
        assertEquals(String.valueOf(user.id), stored("uid"));
        // The new account has role 0 on the server, but unlike login, registration stores no role
        // locally.
        assertEquals("", SpUtil.getString("role"));
        opened(RoleSelectActivity.class);
    }

    @Test
    public void registrationChecksCaptchaPasswordAndAgreement() {
        UserRegisterActivity register = open(UserRegisterActivity.class);
        type(register, R.id.editText_phone, NEW_TEL);
        // Before any code has been requested, registering reports the code as expired.
        click(register, R.id.textView_register);
        assertEquals("验证码已过期，请重新获取", toast());
        click(register, R.id.textView_getCaptcha);
        String code = code(NEW_TEL, 1);
        // Chooses a code sure to differ from the real one: all ones if the server's code happens
        // to be all zeros, otherwise all zeros.
        type(register, R.id.editText_captcha, code.equals("000000") ? "111111" : "000000");
        tapWithCaptcha(register, R.id.textView_register);
        assertEquals("验证码错误", toast());
        type(register, R.id.editText_captcha, code);
        // Five and nineteen characters fall outside 6 to 18. The 18-character password after the
        // loop passes the length check and reaches the agreement check.
        for (String password : new String[]{"12345", "1234567890123456789"}) {
            type(register, R.id.editText_password, password);
            click(register, R.id.textView_register);
            assertEquals("密码长度错误，请输入6到18位", toast());
        }
        type(register, R.id.editText_password, "123456789012345678");
        click(register, R.id.textView_register);
        assertEquals("请阅读协议并同意", toast());
        // the code runs out with the countdown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        // Once 120 seconds have passed the button shows the get_captcha string again.
        assertEquals(register.getString(R.string.get_captcha), text(register, R.id.textView_getCaptcha));
        click(register, R.id.radioButton_register_agreement);
        click(register, R.id.textView_register);
        // With the agreement now ticked, the expired code is the only fault left, and it still
        // blocks registration.
        assertEquals("验证码已过期，请重新获取", toast());
        assertNull(backend.state().userByTel(NEW_TEL));
    }

    /** Login, its register link, the employee entrance: the employee form filled in and sent. */
    private EmployeeRegisterActivity registerEmployee(String tel, String number) {
        // Runs the whole employee form but does not wait for the server's answer; callers wait for
        // a finish or a toast.
        click(registerFromLogin(), R.id.textView_employee_entrance);
        EmployeeRegisterActivity employee = opened(EmployeeRegisterActivity.class);
        type(employee, R.id.editText_phone, tel);
        click(employee, R.id.textView_getCaptcha);
        type(employee, R.id.editText_captcha, code(tel, 1));
        type(employee, R.id.editText_password, "123456");
        type(employee, R.id.editText_employeeNumber, number);
        click(employee, R.id.radioButton_register_agreement);
        tapWithCaptcha(employee, R.id.textView_register);
        return employee;
    }

    @Test
    public void employeeRegistrationOpensTheWarehouseOrPromoterHome() {
        // Employee number 5002 must give role 5 and 3002 role 3, each on its own fresh phone
        // ending in 0 or 1.
        String[] numbers = {"5002", "3002"};
        int[] roles = {5, 3};
        for (int i = 0; i < numbers.length; i++) {
            String tel = "1390000000" + i;
            EmployeeRegisterActivity employee = registerEmployee(tel, numbers[i]);
            waitUntil(employee::isFinishing);
            assertEquals(HOMES[roles[i]].getName(), started());
            assertEquals(roles[i], backend.state().userByTel(tel).role);
            assertEquals("" + roles[i], stored("role"));
        }
    }

    @Test
    public void employeeNumberChecks() {
        // An empty employee number is rejected before any account is made.
        EmployeeRegisterActivity employee = registerEmployee(NEW_TEL, "");
        assertEquals("工号不能为空", toast());
        type(employee, R.id.editText_employeeNumber, "7777");
        click(employee, R.id.textView_register);
        // The server's own error text reaches the toast behind a prefix.
        waitUntil(() -> "errorMeassage:工号不存在".equals(toast()));
        // a number issued without a role: the account is made, but no home opens
        type(employee, R.id.editText_employeeNumber, "9001");
        click(employee, R.id.textView_register);
        waitUntil(() -> "角色分配失败".equals(toast()));
        // The screen stays open and starts nothing when the role cannot be assigned.
        assertFalse(employee.isFinishing());
        assertNull(started());
    }

    @Test
    public void courierEntranceOpensTheCourierRegistration() {
        click(open(UserRegisterActivity.class), R.id.textView_logistics_entrance);
        assertEquals(LogisticsRegisterActivity.class.getName(), started());
    }

    @Test
    public void findAndResetPasswordOpensTheHome() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.editText_phone, TELS[3]);
        click(login, R.id.textView_findPassword);
        FindPasswordActivity find = opened(FindPasswordActivity.class);
        // The phone typed on login is carried into the find-password screen.
        assertEquals(TELS[3], text(find, R.id.editText_phone));
        click(find, R.id.textView_getCaptcha);
        // Source 2 is the find-password code, kept apart from registration codes.
        String code = code(TELS[3], 2);
        type(find, R.id.editText_captcha, code.equals("000000") ? "111111" : "000000");
        tapWithCaptcha(find, R.id.textView_next);
        assertEquals("验证码错误", toast());
        // the code holds only for the phone that it was sent to
        type(find, R.id.editText_phone, TELS[1]);
        type(find, R.id.editText_captcha, code);
        click(find, R.id.textView_next);
        assertEquals("验证码已过期，请重新获取", toast());
        assertNull(started());
        type(find, R.id.editText_phone, TELS[3]);
        // The real code for the original phone now passes, and the reset screen is started
        // directly by the click, so no wait is needed.
        click(find, R.id.textView_next);
        ResetPasswordActivity reset = opened(ResetPasswordActivity.class);
        type(reset, R.id.editText_input_password, "654321");
        type(reset, R.id.editText_input_password_again, "654320");
        click(reset, R.id.textView_login);
        assertEquals("两次密码不同", toast());
        type(reset, R.id.editText_input_password_again, "654321");
        click(reset, R.id.textView_login);
        waitUntil(reset::isFinishing);
        assertEquals(HomePopularizeActivity.class.getName(), started());
        // Finishing the reset also closes login and find-password.
        assertTrue(login.isFinishing() && find.isFinishing());
        assertEquals("654321", backend.state().userByTel(TELS[3]).password);
        assertEquals("3", stored("role"));
    }

    @Test
    public void resetPasswordRoutesEachRoleAndRefusesUnknownPhones() {
        for (int role = 0; role < HOMES.length; role++) {
            // Built straight from a "tel" extra, skipping find-password, to check that every
            // role's home is routed after a reset.
            ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                    new Intent().putExtra("tel", TELS[role])).setup().get();
            type(reset, R.id.editText_input_password, "654321");
            type(reset, R.id.editText_input_password_again, "654321");
            click(reset, R.id.textView_login);
            waitUntil(reset::isFinishing);
            assertEquals("role " + role, HOMES[role].getName(), started());
        }
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class,
                new Intent().putExtra("tel", NEW_TEL)).setup().get();
        click(find, R.id.textView_getCaptcha);
        // Asking for a code for an unregistered phone is refused by the server.
        waitUntil(() -> "该手机号未注册".equals(toast()));
    }

    @Test
    public void roleChoiceOpensTheCertificateUpload() {
        // A role-0 session for seed user 6, so the role screen opens without a login.
        TestSupport.storeSession("6", TELS[0], "123456", 0, "");
        RoleSelectActivity roles = open(RoleSelectActivity.class);
        assertEquals(roles.getString(R.string.role_select), text(roles, R.id.main_title));
        click(roles, R.id.imageView_roleSelect_buyer);
        assertEquals(BuyerUploadCertificateActivity.class.getName(), started());
        // started() consumed the buyer Intent, so this check sees only the supplier upload start.
        click(roles, R.id.imageView_roleSelect_supplier);
        assertEquals(SupplyerUploadCertificateActivity.class.getName(), started());
    }

    @Test
    public void passwordChangeFromTheMyTab() {
        waitUntil(login(TELS[5], "123456")::isFinishing);
        HomeWarehouseActivity home = opened(HomeWarehouseActivity.class);
        // rb_3 opens the My tab, which holds the password-change row.
        click(home, R.id.rb_3);
        click(home, R.id.relativeLayout_my_update_password);
        UpdatePasswordActivity update = opened(UpdatePasswordActivity.class);
        assertEquals(TELS[5], text(update, R.id.text_username));
        type(update, R.id.editText_input_old_password, "111111");
        type(update, R.id.editText_input_new_password, "654321");
        // Five characters fail the length check before the two new entries are compared.
        type(update, R.id.editText_input_new_password_again, "65432");
        click(update, R.id.textView_determine);
        assertEquals("密码长度错误，请输入6到18位", toast());
        type(update, R.id.editText_input_new_password_again, "654322");
        click(update, R.id.textView_determine);
        assertEquals("新密码两次输入不同", toast());
        type(update, R.id.editText_input_new_password_again, "654321");
        click(update, R.id.textView_determine);
        // The old password is checked by the server only after both local checks pass.
        waitUntil(() -> "原密码错误".equals(toast()));
        type(update, R.id.editText_input_old_password, "123456");
        click(update, R.id.textView_determine);
        waitUntil(update::isFinishing);
        // A successful change also updates the locally stored password.
        assertEquals("654321", stored("password"));
        // The old password now fails and the new one logs in, which shows the server's copy
        // changed too.
        login(TELS[5], "123456");
        waitUntil(() -> "密码错误".equals(toast()));
        waitUntil(login(TELS[5], "654321")::isFinishing);
    }
}
