/*
 * Read-only pair of ints, count and tasks. Nothing here keeps count at or below tasks.
 */
package com.syratra.ypcl.module.popularize.bean;

/**
 * The promoter's count against tasks.
 */
public class PopularizeInfoShowBean {
    private int count;
    private int tasks;

    public int getCount() {
        return count;
    }

    public int getTasks() {
        return tasks;
    }
}
