/*
 * Backend replacement (stub): stands in for the app's HTTP server, which can't be had.
 * Accounts: api/user/* (login, register, employee, code, ForgetPwd, UpdatePwd, head_portrait,
 * feedback) and api/customer/version. Request and reply field names are the app beans' names
 * (RegisterBean, EmployeeRegisterBean, GetCaptchaBean, UpdatePasswordBean, UpdateHeadRequestBean,
 * FeedbackRequest; LoginResultBean, RegisterResultBean, EmployeeRegisterResultBean, VersionBean).
 */
package backend;

import backend.State.User;

/**
 * Registers account handlers on a Backend and runs them against the shared State's users, employee
 * numbers, captchas and feedback, answering each with Reply.ok or Reply.fail and a Chinese
 * message. Login and UpdatePwd compare passwords as plain strings. Both register paths reject a
 * blank or already used phone. Employee registration must also find an unused employee number,
 * then copies that number's role and binds the new user id to it. The captcha handler stores a
 * random six-digit code under "tel/source" and returns the code in the reply; the version path
 * ignores its body and returns state.version.
 */
final class UserApi {

    private UserApi() {
    }

    static void register(Backend backend) {
        backend.on("api/user/login", Account.class, UserApi::login);
        backend.on("api/user/register", Account.class, UserApi::registerUser);
        backend.on("api/user/employee", Employee.class, UserApi::registerEmployee);
        backend.on("api/user/code", Captcha.class, UserApi::captcha);
        backend.on("api/user/ForgetPwd", Account.class, UserApi::forgetPassword);
        backend.on("api/user/UpdatePwd", PasswordChange.class, UserApi::updatePassword);
        backend.on("api/user/head_portrait", Head.class, UserApi::updateHead);
        backend.on("api/user/feedback", FeedbackText.class, UserApi::feedback);
        backend.on("api/customer/version", Object.class, (none, state) -> Reply.ok(state.version));
    }

    /** RegisterBean: the body of login, register and ForgetPwd. */
    static class Account {
        String tel;
        String password;
    }

    /** EmployeeRegisterBean. */
    static class Employee {
        String tel;
        String password;
        String num;
    }

    /** GetCaptchaBean: source 1 register, 2 find password. */
    static class Captcha {
        String tel;
        int source;
    }

    /** UpdatePasswordBean: password is the old one. */
    static class PasswordChange {
        String tel;
        String password;
        String newPass;
    }

    /** UpdateHeadRequestBean: image is a Base64 JPEG. */
    static class Head {
        String uid;
        String image;
    }

    /** FeedbackRequest. */
    static class FeedbackText {
        String uid;
        String content;
    }

    /** LoginResultBean (also the reply of ForgetPwd). */
    static class LoginResult {
        String id;
        int role;
        String imgUrl;

        LoginResult(User user) {
            id = String.valueOf(user.id);
            role = user.role;
            imgUrl = user.head;
        }
    }

    /** EmployeeRegisterResultBean; RegisterResultBean is the same without role. */
    static class RegisterResult {
        String id;
        Integer role;

        RegisterResult(User user, Integer role) {
            this.id = String.valueOf(user.id);
            this.role = role;
        }
    }

    private static Reply login(Account body, State state) {
        User user = state.userByTel(body.tel);
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!user.password.equals(body.password)) {
            return Reply.fail("密码错误");
        }
        return Reply.ok(new LoginResult(user));
    }

    private static User newUser(State state, String tel, String password, int role) {
        User user = new User();
        user.id = state.nextId();
        user.tel = tel;
        user.password = password;
        user.role = role;
        user.created = state.now();
        state.users.add(user);
        return user;
    }

    static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static Reply registerUser(Account body, State state) {
        if (blank(body.tel) || blank(body.password)) {
            return Reply.fail("手机号和密码不能为空");
        }
        if (state.userByTel(body.tel) != null) {
            return Reply.fail("该手机号已注册");
        }
        return Reply.ok(new RegisterResult(newUser(state, body.tel, body.password, 0), null));
    }

    private static Reply registerEmployee(Employee body, State state) {
        if (blank(body.tel) || blank(body.password)) {
            return Reply.fail("手机号和密码不能为空");
        }
        if (state.userByTel(body.tel) != null) {
            return Reply.fail("该手机号已注册");
        }
        for (State.EmployeeNumber number : state.employeeNumbers) {
            if (number.num.equals(body.num)) {
                if (number.user != 0) {
                    return Reply.fail("该工号已被使用");
                }
                User user = newUser(state, body.tel, body.password, number.role);
                number.user = user.id;
                return Reply.ok(new RegisterResult(user, user.role));
            }
        }
        return Reply.fail("工号不存在");
    }

    private static Reply captcha(Captcha body, State state) {
        boolean known = state.userByTel(body.tel) != null;
        if (body.source == 1 && known) {
            return Reply.fail("该手机号已注册");
        }
        if (body.source == 2 && !known) {
            return Reply.fail("该手机号未注册");
        }
        String code = String.format("%06d", state.random.nextInt(1000000));
        state.captchas.put(body.tel + "/" + body.source, code);
        return Reply.ok(code);
    }

    private static Reply forgetPassword(Account body, State state) {
        User user = state.userByTel(body.tel);
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        if (blank(body.password)) {
            return Reply.fail("密码不能为空");
        }
        user.password = body.password;
        return Reply.ok(new LoginResult(user));
    }

    private static Reply updatePassword(PasswordChange body, State state) {
        User user = state.userByTel(body.tel);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (!user.password.equals(body.password)) {
            return Reply.fail("原密码错误");
        }
        if (blank(body.newPass)) {
            return Reply.fail("密码不能为空");
        }
        user.password = body.newPass;
        return Reply.ok();
    }

    private static Reply updateHead(Head body, State state) {
        User user = state.user(body.uid);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (blank(body.image)) {
            return Reply.fail("头像不能为空");
        }
        user.head = body.image;
        return Reply.ok();
    }

    private static Reply feedback(FeedbackText body, State state) {
        User user = state.user(body.uid);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (blank(body.content)) {
            return Reply.fail("反馈内容不能为空");
        }
        State.Feedback feedback = new State.Feedback();
        feedback.id = state.nextId();
        feedback.uid = user.id;
        feedback.content = body.content.trim();
        feedback.created = state.now();
        state.feedback.add(feedback);
        return Reply.ok();
    }
}
