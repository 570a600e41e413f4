/*
 * Mutable holder pairing a nullable Long id with a name; it is built whole through the
 * two-argument constructor, or built empty and filled through setters.
 */
package com.syratra.ypcl.db.entity;

public class IdNameRecord {
    private Long id;

    private String name;

    public IdNameRecord(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public IdNameRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
