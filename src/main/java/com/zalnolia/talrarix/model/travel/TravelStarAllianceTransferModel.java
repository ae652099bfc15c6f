/*
 * Carries one connection between an inbound and an outbound flight at a connecting station. It
 * holds flight numbers, times with their indicators, gates with their update times, terminals,
 * connection status, station weather, walking and available connection time, a card URL and a
 * validity pair, all as strings. It implements Serializable, so instances can be written with
 * standard Java serialization. Every accessor is a plain field read or write except
 * getConnectionStation, which passes the stored value through StringUtils2.toSafeString before
 * returning it.
 */
package com.zalnolia.talrarix.model.travel;

import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.io.Serializable;

/**
 * 星空联盟转机信息
 */
public class TravelStarAllianceTransferModel implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing
     * or renaming fields changes it, and data serialized under the old shape then fails to
     * deserialize.
     */
    private String inTerminal;
    private String outTerminal;
    /**
     * Three stations are held: uplineStation, connectionStation and destinationStation. Nothing
     * here checks that they differ or form a route.
     */
    private String uplineStation;
    private String connectionStation;
    /**
     * validFrom and validTo are unparsed strings that this class never compares, so an empty or
     * reversed pair is kept as given.
     */
    private String validFrom;
    private String inboundFlightNumber;
    /**
     * Each flight time has its own indicator string, set independently. Updating a time without
     * its indicator leaves the two out of step.
     */
    private String inboundFlightArrivalTime;
    private String inboundFlightTimeIndicator;
    private String outboundFlightNumber;
    private String outboundFlightDepartureTime;
    private String outboundFlightTimeIndicator;
    /**
     * Gates and their update times are separate fields; setting a gate does not touch its update
     * time.
     */
    private String inboundFlightGate;
    private String outboundFlightGate;
    private String inGateUpdatedTime;
    private String outGateUpdatedTime;
    /**
     * inTerminal, outTerminal and connectionStationTerminal are independent. None is derived from
     * the others, so each must be set on its own.
     */
    private String connectionStationTerminal;
    private String connectionStatus;
    private String destinationStation;
    /**
     * Weather description plus high and low values, the same trio the dynamic model keeps for
     * departure and arrival.
     */
    private String connectionStationWeatherDes;
    private String connectionStationHWeather;
    private String connectionStationLWeather;
    private String expressConnectionCardURL;
    /**
     * availableConnectionTime and walkingTime are strings and are never compared here. A caller
     * that needs to weigh one against the other must parse both itself.
     */
    private String availableConnectionTime;
    private String walkingTime;
    private String validTo;

    public String getAvailableConnectionTime() {
        return availableConnectionTime;
    }

    /**
     * Unlike every other getter, this one returns the result of StringUtils2.toSafeString rather
     * than the field, so the value read back can differ from the one passed to
     * setConnectionStation. Code that reads the field directly, for example by reflection,
     * bypasses that helper.
     */
    public String getConnectionStation() {
        return StringUtils2.toSafeString(connectionStation);
    }

    public String getConnectionStationHWeather() {
        return connectionStationHWeather;
    }

    public String getConnectionStationLWeather() {
        return connectionStationLWeather;
    }

    public String getConnectionStationTerminal() {
        return connectionStationTerminal;
    }

    public String getConnectionStationWeatherDes() {
        return connectionStationWeatherDes;
    }

    public String getConnectionStatus() {
        return connectionStatus;
    }

    public String getDestinationStation() {
        return destinationStation;
    }

    public String getExpressConnectionCardURL() {
        return expressConnectionCardURL;
    }

    public String getInGateUpdatedTime() {
        return inGateUpdatedTime;
    }

    public String getInTerminal() {
        return inTerminal;
    }

    public String getInboundFlightArrivalTime() {
        return inboundFlightArrivalTime;
    }

    public String getInboundFlightGate() {
        return inboundFlightGate;
    }

    public String getInboundFlightNumber() {
        return inboundFlightNumber;
    }

    public String getInboundFlightTimeIndicator() {
        return inboundFlightTimeIndicator;
    }

    public String getOutGateUpdatedTime() {
        return outGateUpdatedTime;
    }

    public String getOutTerminal() {
        return outTerminal;
    }

    public String getOutboundFlightDepartureTime() {
        return outboundFlightDepartureTime;
    }

    public String getOutboundFlightGate() {
        return outboundFlightGate;
    }

    public String getOutboundFlightNumber() {
        return outboundFlightNumber;
    }

    public String getOutboundFlightTimeIndicator() {
        return outboundFlightTimeIndicator;
    }

    public String getUplineStation() {
        return uplineStation;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public String getWalkingTime() {
        return walkingTime;
    }

    /**
     * Setters store arguments unchanged, null included. None validates format or keeps related
     * fields, such as a gate and its update time, in step.
     */
    public void setAvailableConnectionTime(String availableConnectionTime) {
        this.availableConnectionTime = availableConnectionTime;
    }

    /**
     * Stores the raw value; the helper is applied only when it is read through
     * getConnectionStation.
     */
    public void setConnectionStation(String connectionStation) {
        this.connectionStation = connectionStation;
    }

    public void setConnectionStationHWeather(String connectionStationHWeather) {
        this.connectionStationHWeather = connectionStationHWeather;
    }

    public void setConnectionStationLWeather(String connectionStationLWeather) {
        this.connectionStationLWeather = connectionStationLWeather;
    }

    public void setConnectionStationTerminal(String connectionStationTerminal) {
        this.connectionStationTerminal = connectionStationTerminal;
    }

    public void setConnectionStationWeatherDes(String connectionStationWeatherDes) {
        this.connectionStationWeatherDes = connectionStationWeatherDes;
    }

    public void setConnectionStatus(String connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public void setDestinationStation(String destinationStation) {
        this.destinationStation = destinationStation;
    }

    public void setExpressConnectionCardURL(String expressConnectionCardURL) {
        this.expressConnectionCardURL = expressConnectionCardURL;
    }

    public void setInGateUpdatedTime(String inGateUpdatedTime) {
        this.inGateUpdatedTime = inGateUpdatedTime;
    }

    public void setInTerminal(String inTerminal) {
        this.inTerminal = inTerminal;
    }

    public void setInboundFlightArrivalTime(String inboundFlightArrivalTime) {
        this.inboundFlightArrivalTime = inboundFlightArrivalTime;
    }

    public void setInboundFlightGate(String inboundFlightGate) {
        this.inboundFlightGate = inboundFlightGate;
    }

    public void setInboundFlightNumber(String inboundFlightNumber) {
        this.inboundFlightNumber = inboundFlightNumber;
    }

    public void setInboundFlightTimeIndicator(String inboundFlightTimeIndicator) {
        this.inboundFlightTimeIndicator = inboundFlightTimeIndicator;
    }

    public void setOutGateUpdatedTime(String outGateUpdatedTime) {
        this.outGateUpdatedTime = outGateUpdatedTime;
    }

    public void setOutTerminal(String outTerminal) {
        this.outTerminal = outTerminal;
    }

    public void setOutboundFlightDepartureTime(String outboundFlightDepartureTime) {
        this.outboundFlightDepartureTime = outboundFlightDepartureTime;
    }

    public void setOutboundFlightGate(String outboundFlightGate) {
        this.outboundFlightGate = outboundFlightGate;
    }

    public void setOutboundFlightNumber(String outboundFlightNumber) {
        this.outboundFlightNumber = outboundFlightNumber;
    }

    public void setOutboundFlightTimeIndicator(String outboundFlightTimeIndicator) {
        this.outboundFlightTimeIndicator = outboundFlightTimeIndicator;
    }

    public void setUplineStation(String uplineStation) {
        this.uplineStation = uplineStation;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public void setWalkingTime(String walkingTime) {
        this.walkingTime = walkingTime;
    }
}
