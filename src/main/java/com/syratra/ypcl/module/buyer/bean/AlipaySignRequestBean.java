/*
 * Request for paying one order; amount and order_num have getters, while pay_type has only a
 * setter.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * A request to pay order order_num (amount) by pay_type 1 Alipay or 2 WeChat.
 */
public class AlipaySignRequestBean {
    private double amount;
    private String order_num;
    /**
     * Left unset, pay_type stays 0, which is neither 1 nor 2.
     */
    private int pay_type;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
}
