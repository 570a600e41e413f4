/*
 * Read-only top category: an integer id, a display name and the picture string imageUrl.
 */
package com.syratra.ypcl.module.supplyer.bean;

/**
 * One top-level commodity category with its picture.
 */
public class CommodityCategoriesL1ResultBean {
    private int id;
    private String name;
    private String imageUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
