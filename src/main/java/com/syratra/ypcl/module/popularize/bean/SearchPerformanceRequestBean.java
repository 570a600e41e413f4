/*
 * Search request for performance rows: uid, the integer month type and the search text str. All
 * are set by setters and not checked here.
 */
package com.syratra.ypcl.module.popularize.bean;

/**
 * Performance rows (type 1 this month, 2 last month) matching str.
 */
public class SearchPerformanceRequestBean {
    private String uid;
    private int type;
    private String str;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
