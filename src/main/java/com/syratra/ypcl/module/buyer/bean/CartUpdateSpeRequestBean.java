/*
 * Holds two ints, id and spe, with accessors and a toString.
 */
package com.syratra.ypcl.module.buyer.bean;

public class CartUpdateSpeRequestBean {
    /**
     * Both fields are primitives, so an unset value reads as 0 rather than null.
     */
    private int id;
    private int spe;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSpe() {
        return spe;
    }

    public void setSpe(int spe) {
        this.spe = spe;
    }

    @Override
    public String toString() {
        return "CartUpdateSpeRequestBean{" +
                "id=" + id +
                ", spe=" + spe +
                '}';
    }
}
