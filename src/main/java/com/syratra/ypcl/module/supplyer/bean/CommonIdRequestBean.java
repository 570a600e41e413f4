/*
 * Holds one integer record id, readable and settable. A new object holds 0 until setId is called.
 */
package com.syratra.ypcl.module.supplyer.bean;

/**
 * A request (or reply) carrying only a record id.
 */
public class CommonIdRequestBean {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
