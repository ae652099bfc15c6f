/*
 * Describes a suggested connection as public text fields: an origin and a destination, each with a
 * type code, a transfer city, and a date.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.zalnolia.talrarix.common.utils.TextHelper;

public class TicketTrainRecommendModel {
    public String org;
    public String orgType;
    public String dst;
    public String dstType;
    public String transCityCode;
    public String transCityName;
    public String date;

    public boolean isStartFlight() {
        // True only when orgType matches "1"; dstType is never checked.
        return TextHelper.contentEquals3(orgType, "1");
    }
}
