/*
 * Holds one boolean flag, given to the constructor and read back through isHasRed.
 */
package com.neu.airchina.model.eventbus;

public class EventBusOnlineServiceRedPoint {

    boolean hasRed = false;

    public EventBusOnlineServiceRedPoint(boolean hasRed) {
        this.hasRed = hasRed;
    }

    public boolean isHasRed() {
        return hasRed;
    }
}
