/*
 * Read-only row with the receiver name and created, a count of seconds to multiply by 1000 for
 * Java milliseconds.
 */
package com.syratra.ypcl.module.logistics.bean;

/**
 * One order of the month: receiver and time (seconds).
 */
public class LogisticsMouthOrder {
    private String name;
    private long created;

    public String getName() {
        return name;
    }

    public long getCreated() {
        return created;
    }
}
