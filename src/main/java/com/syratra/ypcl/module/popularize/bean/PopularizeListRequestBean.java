/*
 * Carries the page number p, uid and an integer role filter, all set through setters. role is not
 * checked here.
 */
package com.syratra.ypcl.module.popularize.bean;

/**
 * A page p of the users the promoter brought in, by role.
 */
public class PopularizeListRequestBean {
    private int p;
    private String uid;
    private int role;

    public void setP(int p) {
        this.p = p;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
