/*
 * Has the same shape as the invalid-coupon page bean but is typed for CouponUsedResultBean
 * entries: a page counter, a count and a list.
 */
package com.syratra.ypcl.module.buyer.bean;

import java.util.List;

public class CouponUsedListResultBean {

    private int pager;//当前页
    /**
     * This value is set apart from list and never compared with its size; it reads as 0 when
     * unset.
     */
    private int count;
    private List<CouponUsedResultBean> list;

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
     * Hands back the same list object that setList stored, without copying it.
     */
    public List<CouponUsedResultBean> getList() {
        return list;
    }

    public void setList(List<CouponUsedResultBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "CouponUsedListResultBean{" +
                "pager=" + pager +
                ", count=" + count +
                ", list=" + list +
                '}';
    }
}
