/*
 * Describes one flight query leg by start city, end city and date, all set by the constructor;
 * transportGo has no constructor argument and stays null until setTransportGo is called.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;

public class TicketQryFlightModel implements Serializable {
    public String startCity;
    public String endCity;
    public String startDate;
    public String transportGo;

    public TicketQryFlightModel(String startCity, String endCity, String startDate) {
        this.startCity = startCity;
        this.endCity = endCity;
        this.startDate = startDate;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setTransportGo(String transportGo) {
        this.transportGo = transportGo;
    }
}
