/*
 * Employee sign-up body with tel, password and the employee number num as Strings, each with a
 * getter and a setter.
 */
package com.syratra.ypcl.module.register.bean;

/**
 * Employee registration: phone, password and employee number.
 */
public class EmployeeRegisterBean {
    private String tel;
    private String password;
    /**
     * num is a String, so leading zeros, as in "007", are kept.
     */
    private String num;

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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
