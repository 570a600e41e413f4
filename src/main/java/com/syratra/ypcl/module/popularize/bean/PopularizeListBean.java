/*
 * Holds one page of popularize rows with a pager count; PopularizeListView receives it wrapped in
 * a BaseBean.
 */
package com.syratra.ypcl.module.popularize.bean;

import java.util.List;

public class PopularizeListBean {

    private int pager;
    /**
     * Stays null until setList is called, so callers of getList must handle null.
     */
    private List<PopularizeResultBean> list;

    public int getPager() {
        return pager;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }

    public List<PopularizeResultBean> getList() {
        return list;
    }

    public void setList(List<PopularizeResultBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "PopularizeListBean{" +
                "pager=" + pager +
                ", list=" + list +
                '}';
    }
}
