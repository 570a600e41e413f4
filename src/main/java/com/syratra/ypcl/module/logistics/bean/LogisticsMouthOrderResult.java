/*
 * Read-only page: list holds the rows of this page, and count and pager are ints returned
 * alongside them.
 */
package com.syratra.ypcl.module.logistics.bean;

import java.util.List;

/**
 * One page of the courier's orders of this month, and their count.
 */
public class LogisticsMouthOrderResult {
    private List<LogisticsMouthOrder> list;
    private int count;
    private int pager;

    public List<LogisticsMouthOrder> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }

    public int getPager() {
        return pager;
    }
}
