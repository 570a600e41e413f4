/*
 * Immutable message carrying one list type, set at construction and never changed.
 */
package com.syratra.ypcl.event;

/**
 * EventBus message: the home page was scrolled to its end while goods list {@code type} (1, 2 or
 * 3) was shown, so that list loads its next page.
 */
public class TabSwitchEvent {
    private int type;

    public TabSwitchEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
