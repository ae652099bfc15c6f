/*
 * Holds the details of one check-in passenger as public String fields and uses two methods to
 * decide whether a seat tip should be shown for a given seat number. Both methods follow the same
 * pattern, reading a flag field together with asrSeat.
 */
package com.zalnolia.talrarix.model.checkin;

import com.zalnolia.talrarix.common.utils.StringUtils;

import java.io.Serializable;

public class CheckInPersonModel implements Serializable {
    public String id;
    public String psrName;
    public String seatNO;
    public String tKTNumber;
    public String b_price;
    public String asrSeat;
    public String passengerType;
    public String isExitSeat;
    public String seatValueLevel;
    public String speicialSvc;
    public String selectextraSeat;
    public String extraSeat;
    public String ifChd;
    public String cardLevel;
    public String cabinType;
    public String flightClass;
    public String birthday;
    public String status;
    public String passengerStatus;
    public String certType;
    public String certNO;
    public String optionV;
    public String cardID;
    public String areaCode;
    public String mobileNO;
    public String ifNoShow;
    public String passengerEnName;
    public String flightId;
    public String certId;
    public String boardingGateNumber;
    public String boardingTime;
    public String seatEmdFlag;
    public String seatEmdTip;
    public String seatFreeFlag;
    public String seatFreeTip;
    public String hostNum;
    public String cardAirline;
    public String mileage;
    public String tourIndex;

    /**
     * Returns true only when seatEmdFlag matches "Y" and asrSeat is non-empty and differs from
     * seatNo, all as judged by StringUtils. For example, flag "Y", asrSeat "12A" and seatNo "14C"
     * give true, while seatNo "12A" gives false if those two compare as equal.
     */
    public boolean showSeatEmdTip(String seatNo) {
        if (StringUtils.contentEquals2(seatEmdFlag, "Y")) {
            if (!StringUtils.isEmptyOrNull(asrSeat)) {
                return !StringUtils.contentEquals2(asrSeat, seatNo);
            }
        }
        return false;
    }

    /**
     * Applies the same check as showSeatEmdTip but is gated by seatFreeFlag, so the two tips can
     * show independently for the same seat.
     */
    public boolean showSeatFreeTip(String seatNo) {
        if (StringUtils.contentEquals2(seatFreeFlag, "Y")) {
            if (!StringUtils.isEmptyOrNull(asrSeat)) {
                return !StringUtils.contentEquals2(asrSeat, seatNo);
            }
        }
        return false;
    }
}
