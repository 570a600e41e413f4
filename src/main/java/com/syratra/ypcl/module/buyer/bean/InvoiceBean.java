/*
 * Invoice details used both ways: uid has only a setter, so it is sent but never read back here,
 * while the other fields have getters and setters.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * The user's invoice details: type 1 personal/2 company, tax id, content type 1 detail/2 kind,
 * title, email.
 */
public class InvoiceBean {
    /**
     * type and contentType are ints with 1 and 2 as the listed values; unset, they stay 0.
     */
    private int type;
    private String duty;
    private int contentType;
    private String name;
    private String uid;
    /**
     * Plain text; nothing here checks its form.
     */
    private String email;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
