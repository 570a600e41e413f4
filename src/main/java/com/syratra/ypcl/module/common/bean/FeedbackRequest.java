/*
 * Pairs uid with the feedback text content. SettingActivity sets uid from the decrypted stored
 * value.
 */
package com.syratra.ypcl.module.common.bean;

/**
 * A feedback text from the user.
 */
public class FeedbackRequest {
    private String uid;
    private String content;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
