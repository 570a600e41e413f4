/*
 * Forms the middle level of a three-level tree: DistributedCitysResultBean holds a list of these,
 * and each one holds its own list of DistributedCountyBean children.
 */
package com.syratra.ypcl.module.buyer.bean;

import java.util.List;

public class DistributedCityBean {

    private String name;//city

    /**
     * The list is null when unset, and getCounty returns this same list rather than a copy.
     */
    private List<DistributedCountyBean> county;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DistributedCountyBean> getCounty() {
        return county;
    }

    public void setCounty(List<DistributedCountyBean> county) {
        this.county = county;
    }

    @Override
    public String toString() {
        return "DistributedCityBean{" +
                "name='" + name + '\'' +
                ", county=" + county +
                '}';
    }
}
