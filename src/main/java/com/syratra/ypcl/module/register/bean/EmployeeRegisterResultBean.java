/*
 * Reply to an employee sign-up: the new user id as a String and the integer role, both readable
 * and settable.
 */
package com.syratra.ypcl.module.register.bean;

/**
 * The registered employee: user id and the role the number gives.
 */
public class EmployeeRegisterResultBean {
    private String id;
    private int role;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
