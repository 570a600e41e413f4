/*
 * Carries one payment result code; getSuccess is true only for 0, so a cancellation and a failure
 * both read as not successful.
 */
package com.syratra.ypcl.wxapi;

/**
 * The outcome of a WeChat payment, posted on EventBus by WXPayEntryActivity. errCode is WeChat's
 * BaseResp.errCode: 0 paid, -2 cancelled by the user, anything else failed.
 */
public class PayResultEvent {
    private final int errCode;

    public PayResultEvent(int errCode) {
        this.errCode = errCode;
    }

    public boolean getSuccess() {
        return errCode == 0;
    }

    public int getErrCode() {
        return errCode;
    }
}
