/*
 * Search over the users a promoter brought in: uid, the integer role and the search text name, all
 * set by setters only.
 */
package com.syratra.ypcl.module.popularize.bean;

/**
 * The users the promoter brought in, by role, matching name.
 */
public class SearchPopularizeRequestBean {
    private String uid;
    private int role;
    private String name;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setName(String name) {
        this.name = name;
    }
}
