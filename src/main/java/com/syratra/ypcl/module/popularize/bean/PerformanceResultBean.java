/*
 * Read-only row. amount is a String, so parse it, for example with new BigDecimal("12.50"), before
 * doing any arithmetic. created is in seconds.
 */
package com.syratra.ypcl.module.popularize.bean;

/**
 * One performance row: name, time (seconds), amount (number text) and the user.
 */
public class PerformanceResultBean {
    private String name;
    private long created;
    private String amount;
    private String uid;

    public String getName() {
        return name;
    }

    public long getCreated() {
        return created;
    }

    public String getAmount() {
        return amount;
    }

    public String getUid() {
        return uid;
    }
}
