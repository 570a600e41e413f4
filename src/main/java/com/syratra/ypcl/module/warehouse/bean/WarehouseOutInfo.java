/*
 * Describes one product line in an outbound record's pro list: a name, a net weight with its own
 * measure text, a second measure text and a whole-number count. It only stores and returns these
 * values and does not check or convert them.
 */
package com.syratra.ypcl.module.warehouse.bean;

public class WarehouseOutInfo {
    private String name;
    /**
     * Kept as a double, so toString prints it with Java's double formatting; for example 3 prints
     * as 3.0.
     */
    private double net_weight;
    private String net_measure;
    private String measure;
    /**
     * An int, so fractional counts cannot be held here, unlike net_weight.
     */
    private int num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getNet_weight() {
        return net_weight;
    }

    public void setNet_weight(double net_weight) {
        this.net_weight = net_weight;
    }

    public String getNet_measure() {
        return net_measure;
    }

    public void setNet_measure(String net_measure) {
        this.net_measure = net_measure;
    }

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public String toString() {
        return "WarehouseOutInfo{" +
                "name='" + name + '\'' +
                ", net_weight=" + net_weight +
                ", net_measure='" + net_measure + '\'' +
                ", measure='" + measure + '\'' +
                ", num=" + num +
                '}';
    }
}
