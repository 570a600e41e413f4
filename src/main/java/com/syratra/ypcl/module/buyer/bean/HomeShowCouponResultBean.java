/*
 * The home coupon reply; read amount, id and end only when status is true.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * The coupon offered on the home page; status true when there is one.
 */
public class HomeShowCouponResultBean {
    private boolean status;
    private double amount;
    private int id;
    private long end;

    public boolean isStatus() {
        return status;
    }

    public double getAmount() {
        return amount;
    }

    public int getId() {
        return id;
    }

    public long getEnd() {
        return end;
    }
}
