/*
 * Holder of a pay status string; nothing in this class assigns it.
 */
package com.syratra.ypcl.wxapi.bean;

/**
 * The WeChat pay state: SUCCESS, NOTPAY, PAYERROR or other.
 */
public class WxPayQueryResult {
    private String pay_status;

    public String getPay_status() {
        return pay_status;
    }
}
