/*
 * Pairs a uid string with a list of CommonIdRequestBean values that is held in the field named id.
 */
package com.syratra.ypcl.module.buyer.bean;

import com.syratra.ypcl.module.supplyer.bean.CommonIdRequestBean;

import java.util.List;

public class CartDeleteRequestBean {
    private String uid;
    /**
     * The field has a singular name but holds a list; getId and setId pass the same list reference
     * along without copying it.
     */
    private List<CommonIdRequestBean> id;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<CommonIdRequestBean> getId() {
        return id;
    }

    public void setId(List<CommonIdRequestBean> id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "CartDeleteRequestBean{" +
                "uid='" + uid + '\'' +
                ", id=" + id +
                '}';
    }
}
