/*
 * The full commodity reply, read only through getters; no setters exist.
 */
package com.syratra.ypcl.module.buyer.bean;

import java.util.List;

/**
 * One commodity in full: texts, price, pictures (URLs), standards; status true when it has a
 * quality inspection.
 */
public class CommodityDetailResultBean {
    /**
     * cid is a string here, unlike the int cid in the cart and order line beans.
     */
    private String cid;
    private String name;
    private String subtitle;
    private String measure;
    private String type;
    private String storage;
    private double price;
    /**
     * False also when the reply lacks the field.
     */
    private boolean status;
    /**
     * piiic, service, detail1 to detail3 and organic are all strings; detail1 to detail3 are three
     * separate fields, not a list.
     */
    private String piiic;
    private String service;
    private String detail1;
    private String detail2;
    private String detail3;
    private String organic;
    /**
     * The standards to choose from; null when the reply leaves them out.
     */
    private List<CommoditySpeBean> spe;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getMeasure() {
        return measure;
    }

    public String getType() {
        return type;
    }

    public String getStorage() {
        return storage;
    }

    public double getPrice() {
        return price;
    }

    public boolean isStatus() {
        return status;
    }

    public String getPiiic() {
        return piiic;
    }

    public String getService() {
        return service;
    }

    public String getDetail1() {
        return detail1;
    }

    public String getDetail2() {
        return detail2;
    }

    public String getDetail3() {
        return detail3;
    }

    public String getOrganic() {
        return organic;
    }

    public List<CommoditySpeBean> getSpe() {
        return spe;
    }
}
