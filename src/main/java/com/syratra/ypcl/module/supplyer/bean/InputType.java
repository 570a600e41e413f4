/*
 * Attribute row in which id, type and unit are read-only and only value can be set, so the entered
 * value is written back into the same object.
 */
package com.syratra.ypcl.module.supplyer.bean;

import java.io.Serializable;

/**
 * One typed-in attribute of a commodity: id (numeric text), name, unit and the entered value.
 */
public class InputType implements Serializable {
    /**
     * id is a String; parse it, for example Integer.parseInt("12") gives 12, wherever a number is
     * needed.
     */
    private String id;
    private String type;
    private String unit;
    private String value;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
