/*
 * Carries only uid, so the caller must pass the value already decrypted.
 */
package com.syratra.ypcl.module.supplyer.bean;

/**
 * A request carrying only the signed-in user's id (the decrypted stored uid).
 */
public class CommonUidResqustBean {
    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }
}
