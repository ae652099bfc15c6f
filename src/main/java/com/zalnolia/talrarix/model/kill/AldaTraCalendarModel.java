/*
 * Public-field holder with no accessors and no Serializable marker; every field is a string except
 * priceList, which is a list of TicketLowerCalendarModel entries.
 */
package com.zalnolia.talrarix.model.kill;

import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;

import java.util.List;

public class AldaTraCalendarModel {
	public String activityId;
	/**
	 * ROUND_TRIP and round_trip are distinct fields, so writing one never changes the other.
	 */
	public String ROUND_TRIP;
	public String round_trip;
	public String ID;
	public String ISSTA;
	public String BACK_EXCEPT_TRAVEL_DATE;
	public String GO_EXCEPT_TRAVEL_DATE;
	public String BACK_TRAVEL_END_DATE;
	public String GO_TRAVEL_END_DATE;
	public String BACK_TRAVEL_BEGIN_DATE;
	public String GO_TRAVEL_BEGIN_DATE;
	public String dst;
	public String org;
	public String flightid;
	public String TC_CODE;
	public List<TicketLowerCalendarModel> priceList;
}
