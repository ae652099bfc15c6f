/*
 * Holds a flight's departure and arrival status as eighteen strings: nine departure fields and
 * nine arrival fields that mirror each other one for one (date, time, time status, plan
 * description, weather description, airport, terminal, high and low weather). There is no logic.
 * Every getter returns its field as stored and every setter overwrites it, so null goes in and
 * comes back unchanged, and nothing is parsed, formatted or checked. Unlike the transfer model
 * beside it, it does not implement Serializable.
 */
package com.zalnolia.talrarix.model.travel;

/**
 * 星空联盟转机动态
 */
public class TravelStarAllianceDynModel {
    /**
     * Departure group. Dates and times are kept as plain strings, so any format is accepted;
     * ordering, comparison or arithmetic on them is left to callers.
     */
    private String departDate;
    private String departTime;
    private String departTimeStatus;
    private String depTimePlanAllDes;
    private String flightDepWeatherDes;
    private String flightDep;
    /**
     * The departure terminal is flightTerminal, but its arrival counterpart is flightHTerminal.
     * The names are not symmetric, so match the two by position in their groups, not by prefix.
     */
    private String flightTerminal;
    /**
     * High and low weather are two independent strings; nothing checks that the high value is
     * above the low one or that both are present.
     */
    private String flightDepHWeather;
    private String flightDepLWeather;
    /**
     * Arrival group, in the same order as the departure group. The arrivate spelling carries into
     * the accessor names, so any name-based mapping must use it as written.
     */
    private String arrivateDate;
    private String arrivateTime;
    private String arrivateTimeStatus;
    private String arrTimePlanAllDes;
    private String flightArrWeatherDes;
    private String flightArr;
    private String flightHTerminal;
    private String flightArrHWeather;
    private String flightArrLWeather;


    /**
     * Accessors are ordered alphabetically, not by field. Each getter returns the raw field, null
     * included, with no default substituted.
     */
    public String getArrTimePlanAllDes() {
        return arrTimePlanAllDes;
    }

    public String getArrivateDate() {
        return arrivateDate;
    }

    public String getArrivateTime() {
        return arrivateTime;
    }

    public String getArrivateTimeStatus() {
        return arrivateTimeStatus;
    }

    public String getDepTimePlanAllDes() {
        return depTimePlanAllDes;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getDepartTime() {
        return departTime;
    }

    public String getDepartTimeStatus() {
        return departTimeStatus;
    }

    public String getFlightArr() {
        return flightArr;
    }

    public String getFlightArrHWeather() {
        return flightArrHWeather;
    }

    public String getFlightArrLWeather() {
        return flightArrLWeather;
    }

    public String getFlightArrWeatherDes() {
        return flightArrWeatherDes;
    }

    public String getFlightDep() {
        return flightDep;
    }

    public String getFlightDepHWeather() {
        return flightDepHWeather;
    }

    public String getFlightDepLWeather() {
        return flightDepLWeather;
    }

    public String getFlightDepWeatherDes() {
        return flightDepWeatherDes;
    }

    public String getFlightHTerminal() {
        return flightHTerminal;
    }

    public String getFlightTerminal() {
        return flightTerminal;
    }

    /**
     * Each setter stores the argument as given, with no trimming or validation, and replaces any
     * earlier value.
     */
    public void setArrTimePlanAllDes(String arrTimePlanAllDes) {
        this.arrTimePlanAllDes = arrTimePlanAllDes;
    }

    public void setArrivateDate(String arrivateDate) {
        this.arrivateDate = arrivateDate;
    }

    public void setArrivateTime(String arrivateTime) {
        this.arrivateTime = arrivateTime;
    }

    public void setArrivateTimeStatus(String arrivateTimeStatus) {
        this.arrivateTimeStatus = arrivateTimeStatus;
    }

    public void setDepTimePlanAllDes(String depTimePlanAllDes) {
        this.depTimePlanAllDes = depTimePlanAllDes;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public void setDepartTimeStatus(String departTimeStatus) {
        this.departTimeStatus = departTimeStatus;
    }

    public void setFlightArr(String flightArr) {
        this.flightArr = flightArr;
    }

    public void setFlightArrHWeather(String flightArrHWeather) {
        this.flightArrHWeather = flightArrHWeather;
    }

    public void setFlightArrLWeather(String flightArrLWeather) {
        this.flightArrLWeather = flightArrLWeather;
    }

    public void setFlightArrWeatherDes(String flightArrWeatherDes) {
        this.flightArrWeatherDes = flightArrWeatherDes;
    }

    public void setFlightDep(String flightDep) {
        this.flightDep = flightDep;
    }

    public void setFlightDepHWeather(String flightDepHWeather) {
        this.flightDepHWeather = flightDepHWeather;
    }

    public void setFlightDepLWeather(String flightDepLWeather) {
        this.flightDepLWeather = flightDepLWeather;
    }

    public void setFlightDepWeatherDes(String flightDepWeatherDes) {
        this.flightDepWeatherDes = flightDepWeatherDes;
    }

    public void setFlightHTerminal(String flightHTerminal) {
        this.flightHTerminal = flightHTerminal;
    }

    public void setFlightTerminal(String flightTerminal) {
        this.flightTerminal = flightTerminal;
    }
}
