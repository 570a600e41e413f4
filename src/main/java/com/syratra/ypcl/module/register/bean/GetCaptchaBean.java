/*
 * Captcha request with tel and an integer source. source is not checked here, so values other than
 * 1 and 2 pass through.
 */
package com.syratra.ypcl.module.register.bean;

/**
 * Asks for a captcha; source 1 is registration, 2 is finding the password.
 */
public class GetCaptchaBean {
    private String tel;
    private int source;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
