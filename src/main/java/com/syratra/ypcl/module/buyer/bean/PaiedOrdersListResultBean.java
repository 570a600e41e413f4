/*
 * Wraps one page of PaiedOrdersResultBean entries with its int page counter, in the same shape as
 * the other list result beans.
 */
package com.syratra.ypcl.module.buyer.bean;

import java.util.List;

public class PaiedOrdersListResultBean {
    private int pager;

    /**
     * The list is null until setList runs, and getList hands back this exact reference.
     */
    private List<PaiedOrdersResultBean> list;

    public int getPager() {
        return pager;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }

    public List<PaiedOrdersResultBean> getList() {
        return list;
    }

    public void setList(List<PaiedOrdersResultBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "PaiedOrdersListResultBean{" +
                "pager=" + pager +
                ", list=" + list +
                '}';
    }
}
