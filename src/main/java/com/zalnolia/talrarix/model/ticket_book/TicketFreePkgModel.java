/*
 * Carries free baggage allowance text for a flight and cabin, plus an optional TBaggageModel
 * holding more detail.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;

public class TicketFreePkgModel implements Serializable {
    public TicketFreePkgModel(String freeBaggageAllow, TBaggageModel freeBaggageAllowUrl) {
        this.freeBaggageAllow = freeBaggageAllow;
        this.freeBaggageAllowUrl = freeBaggageAllowUrl;
    }

    public String org;
    public String dst;
    public String flightNo;
    public String cabin;
    public String cabinDes;
    public String freeBaggageAllow;
    public TBaggageModel freeBaggageAllowUrl;


    /**
     * True only when the detail object exists and its bagMsg is not blank or null per TextHelper.
     * A missing object is checked first, so it never causes a null dereference here.
     */
    public boolean isShowPkgDialog(){
        return freeBaggageAllowUrl != null && !TextHelper.isBlankOrNull(freeBaggageAllowUrl.bagMsg);
    }
}
