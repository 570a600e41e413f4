/*
 * Describes one outbound record: an integer id, two phone numbers kept as text and the list of
 * product lines it carries. It adds only getters, setters and a toString, which prints the pro
 * list through each WarehouseOutInfo's own toString.
 */
package com.syratra.ypcl.module.warehouse.bean;

import java.util.List;

public class WarehouseOutResultBean {

    /**
     * The phone numbers are strings, so leading zeros and separators are kept as they were
     * received.
     */
    private String logisticsTel;
    private int id;
    private String consigneeTel;
    /**
     * setPro keeps the caller's list itself, so later changes to that list also show through
     * getPro.
     */
    private List<WarehouseOutInfo> pro;

    public String getLogisticsTel() {
        return logisticsTel;
    }

    public void setLogisticsTel(String logisticsTel) {
        this.logisticsTel = logisticsTel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getConsigneeTel() {
        return consigneeTel;
    }

    public void setConsigneeTel(String consigneeTel) {
        this.consigneeTel = consigneeTel;
    }

    public List<WarehouseOutInfo> getPro() {
        return pro;
    }

    public void setPro(List<WarehouseOutInfo> pro) {
        this.pro = pro;
    }

    @Override
    public String toString() {
        return "WarehouseOutResultBean{" +
                "logisticsTel='" + logisticsTel + '\'' +
                ", id=" + id +
                ", consigneeTel='" + consigneeTel + '\'' +
                ", pro=" + pro +
                '}';
    }
}
