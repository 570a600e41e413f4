/*
 * Holds one page of outbound records, as the outbound list and search calls return inside a
 * BaseBean.
 */
package com.syratra.ypcl.module.warehouse.bean;

import java.util.List;

public class WarehouseOutListBean {

    private int pager;
    /**
     * Stored and returned by reference with no copy, and it stays null until setList is called.
     */
    private List<WarehouseOutResultBean> list;

    public int getPager() {
        return pager;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }

    public List<WarehouseOutResultBean> getList() {
        return list;
    }

    public void setList(List<WarehouseOutResultBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "WarehouseOutListBean{" +
                "pager=" + pager +
                ", list=" + list +
                '}';
    }
}
