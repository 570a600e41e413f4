/*
 * Holds one page of AllOrderResultBean entries together with its int page counter, with plain
 * accessors and a toString that prints both fields.
 */
package com.syratra.ypcl.module.buyer.bean;

import java.util.List;

public class AllOrderListResultBean {
    private int pager;//页码
    private List<AllOrderResultBean> list;

    public int getPager() {
        return pager;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean;
     * the list is null until setList is called.
     */
    public List<AllOrderResultBean> getList() {
        return list;
    }

    public void setList(List<AllOrderResultBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "AllOrderListResultBean{" +
                "pager=" + pager +
                ", list=" + list +
                '}';
    }
}
