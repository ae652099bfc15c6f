/*
 * Holds one passenger's outcome from a date change as strings (a change code and message, names
 * and a ticket number), set and read through accessors, with getPassengerName as its one derived
 * value.
 */
package com.zalnolia.talrarix.model.changedate;

import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;

public class ChangeDateSuccessPassengerModel implements Serializable {
    private String changeCode;
    private String changeMsg;
    private String givenName;
    private String surName;
    private String ticketNumber;

    public String getChangeCode() {
        return changeCode;
    }

    public void setChangeCode(String changeCode) {
        this.changeCode = changeCode;
    }

    public String getChangeMsg() {
        return changeMsg;
    }

    public void setChangeMsg(String changeMsg) {
        this.changeMsg = changeMsg;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    /**
     * Joins surname then given name with no separator, each first passed through
     * TextHelper.emptyIfBlank. It reads the fields directly, so it reflects the latest setter
     * calls.
     */
    public String getPassengerName() {
        return TextHelper.emptyIfBlank(surName) + TextHelper.emptyIfBlank(givenName);
    }

    public String getSurName() {
        return surName;
    }

    public void setSurName(String surName) {
        this.surName = surName;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }
}
