/*
 * The outer object holds only the nested response, and callers reach code, out_trade_no and
 * total_amount through it.
 */
package com.syratra.ypcl.alipay.bean;

/**
 * The JSON in an Alipay pay result: the app-pay response with its code (10000 success), order
 * number and amount.
 */
public class PayResponse {
    private TradeAppPayResponse alipay_trade_app_pay_response;

    public TradeAppPayResponse getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    /**
     * The app-pay response: code, out_trade_no (the order number) and total_amount.
     */
    public static class TradeAppPayResponse {
        /**
         * All three values stay strings, so the success code is compared as text and the amount
         * must be parsed before any arithmetic.
         */
        private String code;
        private String out_trade_no;
        private String total_amount;

        public String getCode() {
            return code;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getTotal_amount() {
            return total_amount;
        }
    }
}
