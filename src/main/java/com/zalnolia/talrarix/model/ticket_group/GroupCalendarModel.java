/*
 * Plain data holder for a team calendar choice: begin and end strings for the outbound and return
 * legs, plus a list of TicketLowerCalendarModel dates.
 */
package com.zalnolia.talrarix.model.ticket_group;

import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;

import java.util.List;

/**
 * 团队日历选择model
 */

public class GroupCalendarModel {

    public String goBegin;
    public String goEnd;
    public String backBegin;
    public String backEnd;
    public List<TicketLowerCalendarModel> dateList;


}
