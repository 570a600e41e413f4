/*
 * Read-only product line with a name and an integer quantity num.
 */
package com.syratra.ypcl.module.logistics.bean;

/**
 * One product line of a courier's order.
 */
public class LogisticsOrderCommodity {
    private String name;
    private int num;

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }
}
