/*
 * Holds one page of CouponInvalidResultBean entries, with its page counter and a separate int
 * count.
 */
package com.syratra.ypcl.module.buyer.bean;

import java.util.List;

public class CouponInvalidListResultBean {

    private int pager;//当前页
    /**
     * The count is stored on its own and is never checked against list.size(), so the two values
     * can differ; an unset count reads as 0.
     */
    private int count;
    private List<CouponInvalidResultBean> list;

    public int getPager() {
        return pager;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the held list reference directly, or null if setList was never called.
     */
    public List<CouponInvalidResultBean> getList() {
        return list;
    }

    public void setList(List<CouponInvalidResultBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "CouponInvalidListResultBean{" +
                "pager=" + pager +
                ", count=" + count +
                ", list=" + list +
                '}';
    }
}
