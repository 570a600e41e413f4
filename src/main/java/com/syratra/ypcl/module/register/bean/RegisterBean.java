/*
 * The same tel and password fields serve several calls, so adding a field here changes the body of
 * each of those calls.
 */
package com.syratra.ypcl.module.register.bean;

/**
 * Phone and password: the body of register, login and the password reset.
 */
public class RegisterBean {
    private String tel;
    private String password;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
