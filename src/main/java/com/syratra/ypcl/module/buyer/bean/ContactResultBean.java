/*
 * Reply read through getters; status is 0 if unset, outside the listed 1 to 4.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * The delivery state of an order (1 picking, 2 dispatching, 3 on the way, 4 done) and whom to call.
 */
public class ContactResultBean {
    private int status;
    private String tel;

    public int getStatus() {
        return status;
    }

    public String getTel() {
        return tel;
    }
}
