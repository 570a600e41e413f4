/*
 * Holds the inputType and selectType lists that CommodityAttributesPresenter declares as the data
 * of its reply. Unlike the bean with the same two lists, it has no storage field and does not
 * implement Serializable.
 */
package com.syratra.ypcl.module.supplyer.bean;

import java.util.List;

public class CommodityGetAttributesResultBean {


    /**
     * Both lists are printed unquoted, so an unset list shows as a bare null.
     */
    @Override
    public String toString() {
        return "CommodityGetAttributesResultBean{" +
                "inputType=" + inputType +
                ", selectType=" + selectType +
                '}';
    }

    private List<InputType> inputType;
    private List<SelectType> selectType;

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
}
