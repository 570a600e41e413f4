/*
 * Carries a record id and the user id uid to name one row. Both are set through setters only.
 */
package com.syratra.ypcl.module.supplyer.bean;

/**
 * A request carrying the user's id and a record id (a cart row).
 */
public class CommonUidIdRequestBean {
    private int id;
    private String uid;

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
