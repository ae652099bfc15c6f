/*
 * Groups what is known about one flight's tickets: a list of TicketImage entries, a
 * TicketImageStatusBean, an irregular-flight flag and the time the data was obtained. The state is
 * plain fields with accessors plus the public subType and boardingRemind fields, and toString
 * summarizes the list by its size only.
 */
package com.neu.talrarix.travel.airdata;

import java.util.List;

@SuppressWarnings("serial")
public class FlightDetailInfor {
	/**
	 * 是否是不正常航班
	 */
	private boolean irregularFlight;
	/**
	 * Starts at 0 until setGetTime stores a value, and its accessors drop the m prefix.
	 */
	private long mGetTime = 0L;
	/**
	 * 航班信息
	 */
	private List<TicketImage> ticketImageList;
	/**
	 * 机票状态
	 */
	private TicketImageStatusBean ticketImageStatusBean;
	public String subType;

	public boolean isIrregularFlight() {
		return irregularFlight;
	}

	public TicketImageStatusBean getTicketImageStatusBean() {
		return ticketImageStatusBean;
	}

	public void setTicketImageStatusBean(TicketImageStatusBean ticketImageStatusBean) {
		this.ticketImageStatusBean = ticketImageStatusBean;
	}

	public List<TicketImage> getTicketImageList() {
		return ticketImageList;
	}

	public void setTicketImageList(List<TicketImage> ticketImageList) {
		this.ticketImageList = ticketImageList;
	}

	public long getGetTime() {
		return mGetTime;
	}

	public void setGetTime(long mGetTime) {
		this.mGetTime = mGetTime;
	}

	/**
	 * Public and read or written directly, and it starts false.
	 */
	public boolean boardingRemind = false;

	@Override
	public String toString() {
		// An unset ticketImageList is printed as null. Only the list's
		// length is printed, not its elements.
		return "FlightDetailInfor [mGetTime=" + mGetTime + ", ticketImageList=" + (ticketImageList == null ? null : ticketImageList.size()) + ", ticketImageStatusBean=" + ticketImageStatusBean + "]";
	}

}
