/*
 * Holds four airport lists behind getters and setters that store and return the same references
 * without copying. clear() drops all four references at once, after which every getter returns
 * null until the matching setter is called again.
 */
package com.zalnolia.talrarix.model.db;

import com.zalnolia.talrarix.model.AirPortModel;

import java.util.List;

public class DbAirportModel {
    private List<AirPortModel> airportAllList;
    private List<AirPortModel> airportChinaList;
    private List<AirPortModel> airportOverList;
    private List<AirPortModel> airportShowList;

    public List<AirPortModel> getAirportAllList() {
        return airportAllList;
    }

    public void setAirportAllList(List<AirPortModel> airportAllList) {
        this.airportAllList = airportAllList;
    }

    public List<AirPortModel> getAirportChinaList() {
        return airportChinaList;
    }

    public void setAirportChinaList(List<AirPortModel> airportChinaList) {
        this.airportChinaList = airportChinaList;
    }

    public List<AirPortModel> getAirportOverList() {
        return airportOverList;
    }

    public void setAirportOverList(List<AirPortModel> airportOverList) {
        this.airportOverList = airportOverList;
    }

    public List<AirPortModel> getAirportShowList() {
        return airportShowList;
    }

    public void setAirportShowList(List<AirPortModel> airportShowList) {
        this.airportShowList = airportShowList;
    }

    /**
     * Sets each list reference to null rather than emptying the lists, so any list already handed
     * out through a getter keeps its contents; callers must null-check getters after this.
     */
    public void clear() {
        airportChinaList = null;
        airportOverList = null;
        airportShowList = null;
        airportAllList = null;
    }
}
