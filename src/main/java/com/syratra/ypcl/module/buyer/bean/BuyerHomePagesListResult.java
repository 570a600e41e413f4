/*
 * Wraps one page of BuyerHomePagesResult entries together with its int page counter.
 */
package com.syratra.ypcl.module.buyer.bean;

import java.util.List;

public class BuyerHomePagesListResult {
    /**
     * Unlike list, this field is package-private, and it reads 0 until setPager runs.
     */
    int pager;

    private List<BuyerHomePagesResult> list;

    public int getPager() {
        return pager;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }

    public List<BuyerHomePagesResult> getList() {
        return list;
    }

    public void setList(List<BuyerHomePagesResult> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "BuyerHomePagesListResult{" +
                "pager=" + pager +
                ", list=" + list +
                '}';
    }
}
