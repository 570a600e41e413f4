/*
 * Serializable holder for a single varietiesName string, set and read through its accessor pair;
 * toString wraps the name in quotes under the class name.
 */
package com.syratra.ypcl.module.supplyer.bean;

import java.io.Serializable;

public class CommodityVarietiesBean implements Serializable {

    public String getVarietiesName() {
        return varietiesName;
    }

    public void setVarietiesName(String varietiesName) {
        this.varietiesName = varietiesName;
    }



    private String varietiesName;

    @Override
    public String toString() {
        return "CommodityVarietiesBean{" +
                "varietiesName='" + varietiesName + '\'' +
                '}';
    }
}
