/*
 * Holds a start date and start and end cities for one row. Its setters return this so calls can be
 * chained.
 */
package com.zalnolia.talrarix.model.ticket_book;

/**
 * 多程添加一行所用model
 */
public class TicketMoreTripModel {

    private String startDate;

    /**
     * Only the date is set here; both cities stay null until their setters run, for example new
     * TicketMoreTripModel(d).setStartCity(a).setEndCity(b).
     */
    public TicketMoreTripModel(String startDate){
        this.startDate = startDate;
    }

    private String startCity;

    private String endCity;

    public String getEndCity() {
        return endCity;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getStartDate() {
        return startDate;
    }

    public TicketMoreTripModel setEndCity(String endCity) {
        this.endCity = endCity;
        return this;
    }

    public TicketMoreTripModel setStartCity(String startCity) {
        this.startCity = startCity;
        return this;
    }

    public TicketMoreTripModel setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }
}
