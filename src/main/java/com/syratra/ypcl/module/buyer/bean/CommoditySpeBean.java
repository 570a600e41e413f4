/*
 * Describes one specification as an int spe, a double net_weight and two unit strings, net_measure
 * and measure. The class implements Serializable, so instances can pass through Java
 * serialization.
 */
package com.syratra.ypcl.module.buyer.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
 * removing or retyping a field stops older serialized data from being read back.
 */
public class CommoditySpeBean implements Serializable {
    int spe;//标准规格ID
    double net_weight;//净重
    String net_measure;//单位
    String measure;//标准单位

    public int getSpe() {
        return spe;
    }

    public void setSpe(int spe) {
        this.spe = spe;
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

    @Override
    public String toString() {
        // The label printed here is Spe, not the class name.
        return "Spe{" +
                "spe=" + spe +
                ", net_weight=" + net_weight +
                ", net_measure='" + net_measure + '\'' +
                ", measure='" + measure + '\'' +
                '}';
    }
}
