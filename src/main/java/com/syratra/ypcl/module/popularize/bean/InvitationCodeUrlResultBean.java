/*
 * Holds the invitation link string url, read through its only getter.
 */
package com.syratra.ypcl.module.popularize.bean;

/**
 * The promoter's invitation link.
 */
public class InvitationCodeUrlResultBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
