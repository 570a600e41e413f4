/*
 * Immutable message carrying one count, set at construction and read through getCount.
 */
package com.syratra.ypcl.event;

/**
 * EventBus message: the number of goods now in the cart, shown as the badge on the buyer home.
 */
public class CartCountEvent {
    private int count;

    public CartCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
