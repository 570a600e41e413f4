/*
 * Immutable message with two ints fixed at construction; index matters only for tab 2, the
 * classify tab.
 */
package com.syratra.ypcl.event;

/**
 * EventBus message: open buyer home tab {@code tab} (1 home, 2 classify, 3 cart); for the classify
 * tab, {@code index} is the level-1 category to select.
 */
public class ItemClickEvent {
    private int tab;
    private int index;

    public ItemClickEvent(int tab, int index) {
        this.tab = tab;
        this.index = index;
    }

    public int getTab() {
        return tab;
    }

    public int getIndex() {
        return index;
    }
}
