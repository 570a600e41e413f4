/*
 * Serializable holder that pairs the two attribute lists, inputType and selectType, with a storage
 * string. Its setters keep the references they are given and its getters return them, so a caller
 * that later changes a list it passed in also changes what this bean holds.
 */
package com.syratra.ypcl.module.supplyer.bean;

import java.io.Serializable;
import java.util.List;

public class CommodityGetAttributesChranslateBean implements Serializable{

    public List<InputType> getInputType() {
        return inputType;
    }

    public void setInputType(List<InputType> inputType) {
        this.inputType = inputType;
    }

    public List<SelectType> getSelectType() {
        return selectType;
    }

    public void setSelectType(List<SelectType> selectType) {
        this.selectType = selectType;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    private List<InputType> inputType;
    /**
     * Prints both collections through their own toString and quotes only storage, so an unset
     * storage prints as null inside quotes.
     */
    @Override
    public String toString() {
        return "CommodityGetAttributesChranslateBean{" +
                "inputType=" + inputType +
                ", selectType=" + selectType +
                ", storage='" + storage + '\'' +
                '}';
    }
    private List<SelectType> selectType;

    private String storage;


}
