/*
 * Adapts DistributedCityBean to the SectionEntity type of the BaseRecyclerViewAdapterHelper
 * library, so one adapter list can mix header rows and city rows.
 */
package com.syratra.ypcl.module.buyer.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CitySection extends SectionEntity<DistributedCityBean> {
    public String provinceHeader;

    public CitySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CitySection(DistributedCityBean distributedCityBean) {
        super(distributedCityBean);
    }

    /**
     * Builds a non-header row: super(t) leaves the inherited header null, so the name is kept in
     * provinceHeader instead, and toString does not print that field.
     */
    public CitySection(String header, DistributedCityBean distributedCityBean) {
        super(distributedCityBean);
        provinceHeader = header;

    }

    @Override
    public String toString() {
        return "CitySection{" +
                "isHeader=" + isHeader +
                ", t=" + t +
                ", header='" + header + '\'' +
                '}';
    }
}
