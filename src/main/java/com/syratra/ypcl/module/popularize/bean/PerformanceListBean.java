/*
 * Read-only page of performance rows: list carries PerformanceResultBean items, and pager is an
 * int given with them.
 */
package com.syratra.ypcl.module.popularize.bean;

import java.util.List;

/**
 * One page of performance rows.
 */
public class PerformanceListBean {
    private int pager;
    private List<PerformanceResultBean> list;

    public int getPager() {
        return pager;
    }

    public List<PerformanceResultBean> getList() {
        return list;
    }
}
