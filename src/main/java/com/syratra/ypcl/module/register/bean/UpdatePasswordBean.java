/*
 * Password change body: tel names the account, password holds the current password and newPass the
 * replacement. All are Strings with getters and setters.
 */
package com.syratra.ypcl.module.register.bean;

/**
 * Password change: phone, old password and the new one.
 */
public class UpdatePasswordBean {
    private String tel;
    private String password;
    private String newPass;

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

    public String getNewPass() {
        return newPass;
    }

    public void setNewPass(String newPass) {
        this.newPass = newPass;
    }
}
