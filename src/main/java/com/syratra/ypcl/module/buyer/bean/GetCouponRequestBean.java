/*
 * Carries a uid string and a double order_count for one request.
 */
package com.syratra.ypcl.module.buyer.bean;

public class GetCouponRequestBean {
    private String uid;
    /**
     * This is a primitive double, so an unset amount reads as 0.0 rather than null, and toString
     * prints it the same way.
     */
    private double order_count;//订单价格

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public double getOrder_count() {
        return order_count;
    }

    public void setOrder_count(double order_count) {
        this.order_count = order_count;
    }

    @Override
    public String toString() {
        return "GetCouponRequestBean{" +
                "uid='" + uid + '\'' +
                ", order_count=" + order_count +
                '}';
    }
}
