/*
 * Reply with one flag; false also when the field is missing.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * Whether the place is delivered to.
 */
public class IsDistributedCityResultBean {
    private boolean distributed;

    public boolean isDistributed() {
        return distributed;
    }
}
