/*
 * A parsed reply read only through getters: version is an int code and apkUrl a download location
 * string.
 */
package com.syratra.ypcl.bean;

/**
 * The current app version on the server (getVersion): its version code and the apk to download.
 */
public class VersionBean {
    private int version;
    private String apkUrl;

    public int getVersion() {
        return version;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
