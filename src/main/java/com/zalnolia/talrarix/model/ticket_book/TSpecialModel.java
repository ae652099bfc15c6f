/*
 * Carries one flag for whether seat check is supported, defaulting to false.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;

public class TSpecialModel implements Serializable {

    private boolean isSupportCheckSeat = false;

    public boolean isSupportCheckSeat() {
        return isSupportCheckSeat;
    }

    /**
     * Returns this so calls can be chained right after construction.
     */
    public TSpecialModel setSupportCheckSeat(boolean supportCheckSeat) {
        isSupportCheckSeat = supportCheckSeat;
        return this;
    }
}
