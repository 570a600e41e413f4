/*
 * Collects the values of one order submission: a uid string, three double amounts (amount,
 * discount and order_count), four int ids (pay_type, aid, Inid and rid) and a list of
 * SubmitOrdersDetail entries. Every field has a plain getter and setter, and toString prints all
 * nine fields.
 */
package com.syratra.ypcl.module.buyer.bean;

import java.util.List;

public class SubmitOrdersRequestBean {
    private String uid;//	登录会员编号
    /**
     * Amounts are plain doubles with no rounding applied here, so sums carry binary error; for
     * example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double amount;//	支付金额
    private int pay_type;//	支付类型编号
    /**
     * The id fields are primitive ints, so an unset id reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int aid;//	收货地址编号
    /**
     * This field name starts with a capital I. setInid assigns it without this., which works only
     * because the parameter is the lower-case inid, and toString prints the field as Inid.
     */
    private int Inid;//	开票信息编号
    private double discount;//	优惠券折扣
    private int rid;//	优惠券编号
    private double order_count;//	淘劵金额
    /**
     * The list is held by reference: setDetail does not copy it, and getDetail returns the same
     * list.
     */
    private List<SubmitOrdersDetail> detail;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getInid() {
        return Inid;
    }

    public void setInid(int inid) {
        Inid = inid;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public double getOrder_count() {
        return order_count;
    }

    public void setOrder_count(double order_count) {
        this.order_count = order_count;
    }

    public List<SubmitOrdersDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<SubmitOrdersDetail> detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "SubmitOrdersRequestBean{" +
                "uid='" + uid + '\'' +
                ", amount=" + amount +
                ", pay_type=" + pay_type +
                ", aid=" + aid +
                ", Inid=" + Inid +
                ", discount=" + discount +
                ", rid=" + rid +
                ", order_count=" + order_count +
                ", detail=" + detail +
                '}';
    }
}
