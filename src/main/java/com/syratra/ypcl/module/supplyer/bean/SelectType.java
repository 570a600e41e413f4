/*
 * A Serializable bean for one choice attribute, holding an id, a type name and a list of option
 * strings; being Serializable, it can be put whole into a Bundle or Intent extra.
 */
package com.syratra.ypcl.module.supplyer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One choice attribute of a commodity: id, name and its options (after choosing, the chosen one).
 */
public class SelectType implements Serializable {
    private String id;
    private String type;
    /**
     * These are the option texts, or only the chosen one after a choice. The list is null until
     * the setter is called.
     */
    private List<String> type_options;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getType_options() {
        return type_options;
    }

    public void setType_options(List<String> type_options) {
        this.type_options = type_options;
    }
}
