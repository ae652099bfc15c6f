/*
 * Wraps one day's flight results for a route: the offers in flightList, calendar low prices and an
 * optional travel tip. getTravelTip returns the tip only when it exists and its contentList is
 * non-empty, and returns null otherwise, so callers need just one null check before showing it.
 */
package com.zalnolia.talrarix.model.dorrelio;

import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;
import com.zalnolia.talrarix.model.ticket_book.TicketTravelTipModel;

import java.io.Serializable;
import java.util.List;

public class DorreLioFlightModel implements Serializable {
    public String goBegin;//出发地
    public String goEnd;//目的地
    public String date;// 起飞日期

    public List<DorreLioFlightListModel> flightList;
    public List<TicketLowerCalendarModel> lowPrice;
    private TicketTravelTipModel travelTip;

    public TicketTravelTipModel getTravelTip() {
        if (travelTip != null && ListUtils.isNotEmpty(travelTip.contentList)) {
            return travelTip;
        }
        return null;
    }
}
