/*
 * Holds one trip history record in public upper-case string fields, plus the long CHANGE_DATE. The
 * three getters each build a flight number for one variant of the flight: the plain one, the
 * code-share one and the carrier one. Each joins an airline code and a number, with each part
 * first passed through TextHelper.emptyIfBlank.
 */
package com.zalnolia.talrarix.model;

import com.zalnolia.talrarix.common.utils.TextHelper;

public class TripHis {

    public String ID;
    public String USERID;
    public String TICKETNUMBER;
    public String COUPONNUMBER;
    public String CERTID;
    public String SURNAME;
    public String GIVENNAME;
    public String MONTH;
    public String COUPONSTATUS;
    public String COUPONSTATUSMSG;
    public String AIRLINECODE;
    public String FLIGHTNUMBER;
    //共享航班
    public String MCAIRLINECODE = "";
    /**
     * The code-share and carrier fields start as "" rather than null, unlike the other string
     * fields.
     */
    public String MCFLIGHTNUMBER = "";
    public String CARRIERAIRLINECODE = "";
    public String CARRIERFLIGHTNUMBER = "";

    public String AIRPORTCODE;
    public String AIRPORTDATE;
    public String AIRPORTTIME;
    public String DEPARTURECODE;
    public String DEPARTURETERMINAL;
    public String ARRIVALTERMINAL;
    public String SEATNO;
    public String GATE;
    public long CHANGE_DATE;
    public String CERTTYPE;
    public String DEPARTUREDATE;
    public String DEPARTURETIME;
    public String COLOR;
    public String READ_FLAG;

    public String getCarrierFlightNum() {
        // Joins the two parts with no separator, so "AB" and "123" give "AB123".
        return TextHelper.emptyIfBlank(CARRIERAIRLINECODE) + TextHelper.emptyIfBlank(CARRIERFLIGHTNUMBER);
    }

    public String getFlightNum() {
        return TextHelper.emptyIfBlank(AIRLINECODE) + TextHelper.emptyIfBlank(FLIGHTNUMBER);
    }

    public String getMcFlightNum() {
        return TextHelper.emptyIfBlank(MCAIRLINECODE) + TextHelper.emptyIfBlank(MCFLIGHTNUMBER);
    }
}
