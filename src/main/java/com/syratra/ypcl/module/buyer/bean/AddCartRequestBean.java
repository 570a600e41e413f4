/*
 * Request filled through setters only; with no getters, the object is handed on whole as built.
 * Unset numbers stay 0 and uid stays null.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * Puts num pieces of commodity gid in standard spe into the user's cart.
 */
public class AddCartRequestBean {
    private int gid;
    private String uid;
    private int num;
    private int spe;

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSpe(int spe) {
        this.spe = spe;
    }
}
