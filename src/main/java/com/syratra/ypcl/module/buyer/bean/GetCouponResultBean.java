/*
 * One coupon choice, Serializable so it can be passed between screens, and read only through
 * getters.
 */
package com.syratra.ypcl.module.buyer.bean;

import java.io.Serializable;

/**
 * One coupon for an order: reduce when the order reaches full, validity (seconds).
 */
public class GetCouponResultBean implements Serializable {
    private int id;
    /**
     * Example: full 100 and reduce 10 mean an order of at least 100 costs 10 less; start_at and
     * end_at are seconds.
     */
    private double reduce;
    private double full;
    private long start_at;
    private long end_at;

    public int getId() {
        return id;
    }

    public double getReduce() {
        return reduce;
    }

    public double getFull() {
        return full;
    }

    public long getStart_at() {
        return start_at;
    }

    public long getEnd_at() {
        return end_at;
    }
}
