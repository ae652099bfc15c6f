/*
 * Pairs a list of airport models with a list of sort strings; the constructor stores both
 * references as given, without copying or null checks.
 */
package com.zalnolia.talrarix.model.db;

import com.zalnolia.talrarix.model.AirPortModel;

import java.util.List;

public class AirportInfo {

    public List<AirPortModel> airportModels;
    public List<String> sorts;

    public AirportInfo(List<AirPortModel> airportModels, List<String> sorts) {
        this.airportModels = airportModels;
        this.sorts = sorts;
    }
}
