/*
 * Serializable departure and arrival pair, set by the constructor yet kept in public, mutable
 * fields.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;

/**
 * 进入舱位页面 为了提供筛选器的参数 传进去
 */
public class FilterCityModel implements Serializable {
    public String flightDep;
    public String flightArr;

    public FilterCityModel(String flightDep, String flightArr) {
        this.flightDep = flightDep;
        this.flightArr = flightArr;
    }
}
