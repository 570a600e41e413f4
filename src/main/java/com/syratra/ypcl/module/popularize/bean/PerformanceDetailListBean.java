/*
 * Holds one page of performance detail rows with a pager count; PerformanceDetailView receives it
 * wrapped in a BaseBean.
 */
package com.syratra.ypcl.module.popularize.bean;

import java.util.List;

public class PerformanceDetailListBean {

    /**
     * Only stored here; nothing in this class checks it against the size of list.
     */
    private int pager;
    private List<PerformanceResultBean> list;

    public int getPager() {
        return pager;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }

    public List<PerformanceResultBean> getList() {
        return list;
    }

    public void setList(List<PerformanceResultBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // The list part uses the list's own toString, so how each row prints depends on
        // PerformanceResultBean.
        return "PerformanceDetailListBean{" +
                "pager=" + pager +
                ", list=" + list +
                '}';
    }
}
