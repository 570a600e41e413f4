/*
 * Read-only row with a user name and created in seconds; for example, 1000 becomes 1000000
 * milliseconds.
 */
package com.syratra.ypcl.module.popularize.bean;

/**
 * One user the promoter brought in: name and time (seconds).
 */
public class PopularizeResultBean {
    private String name;
    private long created;

    public String getName() {
        return name;
    }

    public long getCreated() {
        return created;
    }
}
