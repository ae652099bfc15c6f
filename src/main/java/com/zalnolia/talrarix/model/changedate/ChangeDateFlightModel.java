/*
 * Serializable result of a date-change flight search, exposed through getters only. Each list
 * getter returns the stored list itself, not a copy, so changes made by a caller affect this
 * object. A field that was never filled comes back as null.
 */
package com.zalnolia.talrarix.model.changedate;

import java.io.Serializable;
import java.util.List;

/**
 * 改期航班查询结果: the flights found, their taxes and fees, and the ticket type.
 */
public class ChangeDateFlightModel implements Serializable {

    private List<FlightInfomationListBean> flightInfomationList;
    private List<TaxesFeesListBean> taxesFeesList;
    private String ticketType;

    public List<FlightInfomationListBean> getFlightInfomationList() {
        return flightInfomationList;
    }

    public List<TaxesFeesListBean> getTaxesFeesList() {
        return taxesFeesList;
    }

    public String getTicketType() {
        return ticketType;
    }
}
