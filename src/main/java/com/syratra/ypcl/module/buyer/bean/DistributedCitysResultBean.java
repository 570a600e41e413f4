/*
 * Forms the top node of the region tree: a name plus a list of DistributedCityBean children, each
 * of which carries its own counties.
 */
package com.syratra.ypcl.module.buyer.bean;

import java.util.List;

public class DistributedCitysResultBean {
    private String name;//province
    /**
     * The field is named province, but its type is a list of DistributedCityBean, so getProvince
     * returns the child entries, not a single province object.
     */
    private List<DistributedCityBean> province;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DistributedCityBean> getProvince() {
        return province;
    }

    public void setProvince(List<DistributedCityBean> province) {
        this.province = province;
    }

    @Override
    public String toString() {
        return "DistributedCitysResultBean{" +
                "name='" + name + '\'' +
                ", province=" + province +
                '}';
    }
}
