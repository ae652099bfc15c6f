/*
 * Serializable view of a traveler's compensation query. It holds flight and traveler details, a
 * map of extra response data, and a list of compensation entries that repeat the flight and
 * traveler fields and add status, reason and price-difference data. Each entry lists
 * CompensateTypeModel options and keeps the chosen one in selectCompensationInfo, while
 * selectCompensatePosition holds an int index. Counts such as unclaimedNum are ints here, while
 * the history detail model keeps unclaimedNum as text.
 */
package com.zalnolia.talrarix.model.compensate;

import app.net.ResponseMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompensateInfoModel implements Serializable {
    public String isTripRequest;
    /**
     * Serializing this object needs the ResponseMap to be serializable whenever it is non-null.
     */
    public ResponseMap tcnMapInfo;
    public List<CompensationListBean> compensationList;
    public String flightCode;
    public String flightDate;
    public String departureTime;
    public String arrivalTime;
    public String departureAirport;
    public String departureTerminal;
    public String arriveAirport;
    public String arrivalTerminal;
    public String cabinName;
    public String fligtTime;
    public String fligtTimeHour;
    public String arrivalDate;
    public String travelerType;
    public String name;
    public String ticketCode;
    public String credentialNum;
    public String clazz;
    public String departureDate;
    public String credentialType;
    public String talrarixWalletFlag;
    public String accountId;
    public String UIFlag;

    public int numberFlag;
    public int unclaimedNum;
    /**
     * Plain int, 0 by default; nothing here checks it against the size of compensationList.
     */
    public int selectCompensatePosition;
    public static class CompensationListBean implements Serializable {
        public String receiveNumber;
        public String receiveExpireDate;
        public String approvalStatus;
        public String compensationStatus;
        public String ticketCode;
        public String name;
        public String credentialNum;
        public String credentialType;
        public String travelerType;
        public String compensationCode;
        public String receiveStatus;
        public String flightCode;
        public String flightDate;
        public String departureTime;
        public String arrivalTime;
        public String departureAirport;
        public String departureTerminal;
        public String arriveAirport;
        public String arrivalTerminal;
        public String cabinName;
        public String departureDate;
        public String arrivalDate;
        public String clazz;
        public String compensationReason;
        public String compensationReasonCode;
        public String fligtTime;
        public String receiveType;
        public String fligtTimeHour;
        public String claimFlag;
        public String ifShowDescentFlag;
        public String descentPriceDifference;
        public String descentPriceDifferenceMsg;
        public String complainFlag;
        /**
         * Declared as ArrayList rather than the List used in the history detail model, so any
         * assigned value must be that concrete type.
         */
        public ArrayList<CompensateTypeModel> compensationInfoList;
        /**
         * Holds one option chosen from compensationInfoList; nothing in this class keeps the two
         * in step.
         */
        public CompensateTypeModel selectCompensationInfo;
    }
}
