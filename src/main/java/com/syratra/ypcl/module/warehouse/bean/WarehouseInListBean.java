/*
 * Holds one page of inbound records, as the inbound list and search calls return inside a
 * BaseBean.
 */
package com.syratra.ypcl.module.warehouse.bean;

import java.util.List;

public class WarehouseInListBean {

    private int pager;
    /**
     * Stored and returned by reference with no copy, and it stays null until setList is called.
     */
    private List<WarehouseInResultBean> list;

    public int getPager() {
        return pager;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }

    public List<WarehouseInResultBean> getList() {
        return list;
    }

    public void setList(List<WarehouseInResultBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "WarehouseInListBean{" +
                "pager=" + pager +
                ", list=" + list +
                '}';
    }
}
