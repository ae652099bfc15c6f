/*
 * Carries the details of one check-in flight as public String fields added on top of
 * FlightInfoBean. There are no accessors, so callers read and assign the fields directly, and each
 * field declared here starts as null.
 */
package com.zalnolia.talrarix.model.checkin;

import com.zalnolia.talrarix.model.FlightInfoBean;

public class CheckInFlightModel extends FlightInfoBean {
    /**
     * Like every field here, tFlag is plain text with no validation, and a write from any code
     * holding the object takes effect immediately.
     */
    public String tFlag;
    public String flightNO;
    public String carrFlightNO;
    public String boardingGateNumber;
    public String boardingTime;
    public String certNO;
    public String ediFlag;
    public String tourClass;
    public String tourClassString;
    public String flightDate;
    public String arriveDate;
    public String optional;
    public String cardLevel;
    public String companyCode;
    public String mealCode;
    public String msg;
    public String code;
    public String status;
    public String flightModel;
    public String flightModelURL;
    public String isValidate;
    public String modelType;
    public String isInter;
    public String formatTime;
    public String tourFromTime;
    public String tourToTime;
    public String fltTime;

    public String org;

    public String dst;

    public String fromTerminal;

    public String toTerminal;

    public String planeSize;
    public String planeCompany;
}
