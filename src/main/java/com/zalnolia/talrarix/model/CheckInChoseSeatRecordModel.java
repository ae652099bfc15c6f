/*
 * Represents one row of a check-in and seat-selection record list. An int type picks which payload
 * the row carries: a check-in record (CheckInModel, with its list of CheckinPassengerModel
 * entries), a seat-selection OrderListModel, or neither for an empty row. The wrapper only stores
 * these, and nothing ties the type to which payload is set, so code that builds a row must set
 * both consistently, and readers branch on getType. CheckInModel also derives display text: it
 * looks up city and airport names in the app configuration by the stored city codes, and
 * getFlightInfo builds a styled flight summary line.
 */
package com.zalnolia.talrarix.model;

import android.text.SpannableStringBuilder;

import app.util.SpannedTextFactory;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;

import java.util.List;

/**
 * A row built with the no-argument constructor has type 0, which equals EMPTY.
 */
public class CheckInChoseSeatRecordModel {

    /**
     * These are the three type codes that readers compare getType against; any other int is also
     * stored without complaint.
     */
    public static final int EMPTY = 0;
    public static final int CHECK_IN = 1;
    public static final int CHOSE_SEAT = 2;
    /**
     * Nothing links this field or choseSeatModel to type, so both payloads may be set, or neither,
     * whatever the type says.
     */
    private CheckInModel checkInModel;
    private OrderListModel choseSeatModel;
    private int type;

    public CheckInModel getCheckInModel() {
        return checkInModel;
    }

    public OrderListModel getChoseSeatModel() {
        return choseSeatModel;
    }

    public int getType() {
        return type;
    }

    public void setCheckInModel(CheckInModel checkInModel) {
        this.checkInModel = checkInModel;
    }

    public void setChoseSeatModel(OrderListModel choseSeatModel) {
        this.choseSeatModel = choseSeatModel;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves type at 0 (EMPTY) and both payloads null.
     */
    public CheckInChoseSeatRecordModel() {
    }

    /**
     * Sets only the type; the payloads are attached afterwards through the setters.
     */
    public CheckInChoseSeatRecordModel(int type) {
        this.type = type;
    }

    /**
     * Holds a flight-level check-in record: departure and arrival data and the aircraft and
     * service details, all as strings, plus the list of passenger records for the flight.
     */
    public static class CheckInModel {
        private String departTime;
        private String arriveTime;
        private String formatTime;
        private String carrFlightno;
        private String tourClass;
        private String tourIndex;
        private String planeCompanyName;
        private String planeStyle;
        private String planeSizeName;
        private String netFlag;
        private String mealCodeName;
        private String cardAirline;
        private String fromCity;
        private String fromTerminal;
        private String toCity;
        private String toTerminal;
        private String CHECKSEATTYPE;
        private String ifAC;
        private String ACCEPT_DATE;
        private String mealDes;
        private String ediFlag;
        private List<CheckinPassengerModel> checkinRecord;

        public String getACCEPT_DATE() {
            return ACCEPT_DATE;
        }

        /**
         * Looks up the airport name for the toCity code in the global app configuration on every
         * call. Nothing is cached, so a configuration change shows up on the next call.
         */
        public String getArrivalAirPort() {
            return AppConfigHolder.getAppConfig().getAirportName(getToCity());
        }

        /**
         * Uses the same configuration source as getArrivalAirPort, but returns the city name for
         * the same toCity code.
         */
        public String getArrivalCity() {
            return AppConfigHolder.getAppConfig().getCityName(getToCity());
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public String getCHECKSEATTYPE() {
            return CHECKSEATTYPE;
        }

        public String getCardAirline() {
            return cardAirline;
        }

        public String getCarrFlightno() {
            return carrFlightno;
        }

        /**
         * Returns the stored list itself, so changes the caller makes affect this record; the
         * value is null if it was never set.
         */
        public List<CheckinPassengerModel> getCheckinRecord() {
            return checkinRecord;
        }

        public String getDepartTime() {
            return departTime;
        }

        /**
         * This getter and getDepartureCity mirror the arrival lookups, keyed by fromCity instead
         * of toCity.
         */
        public String getDepartureAirPort() {
            return AppConfigHolder.getAppConfig().getAirportName(getFromCity());
        }

        public String getDepartureCity() {
            return AppConfigHolder.getAppConfig().getCityName(getFromCity());
        }

        public String getEdiFlag() {
            return ediFlag;
        }

        /**
         * Builds the flight summary as one styled string, appending pieces in a fixed order and
         * each only when its data is present: the airline icon and flight number, a wifi icon,
         * then cabin class, aircraft and meal description, separated by " | ". For example,
         * carrFlightno "XY123", netFlag "W", tourClass "Y", planeCompanyName "AB", planeStyle
         * "320", planeSizeName "M" and a null mealDes give the airline icon, "XY123", a space, the
         * wifi icon, then " | Y | AB320(M)".
         */
        public SpannableStringBuilder getFlightInfo() {
            // The icon builder is created from carrFlightno even when that is empty, so a builder
            // always exists before any text is appended.
            SpannedTextFactory.SpanBuilder2 spanBuilder = TextBuilderUtils.fromAirlineIcon(getCarrFlightno());
            if (StringUtils.isNotEmpty(getCarrFlightno())) {
                spanBuilder.setText(getCarrFlightno());
            }
            String netFlag = getNetFlag();
            // Only "W" and "I" add anything. Each adds a space, then the text "wifi" with a
            // drawable set on it, and the drawable differs by flag. Any other value, null
            // included, adds nothing.
            if ("W".equals(netFlag)) {
                spanBuilder.setText(" ");
                spanBuilder.setText("wifi").setDrawableRes(R.drawable.ic_flight_list_wifi, true);
            } else if ("I".equals(netFlag)) {
                spanBuilder.setText(" ");
                spanBuilder.setText("wifi").setDrawableRes(R.drawable.wifi_international_icon_y2, true);
            }
            if (!StringUtils.isEmptyOrNull(getTourClass())) {
                spanBuilder.setText(" | ").setText(getTourClass());
            }
            // The aircraft part appears when either the company name or the style is present. The
            // two are appended back to back with no separator, and because the parenthesised size
            // name is added only inside this branch, a size name alone never shows.
            if (StringUtils.isNotEmpty(getPlaneCompanyName()) || StringUtils.isNotEmpty(getPlaneStyle())) {
                spanBuilder.setText(" | ").setText(getPlaneCompanyName()).setText(getPlaneStyle());
                if (StringUtils.isNotEmpty(getPlaneSizeName())) {
                    spanBuilder.setText("(").setText(getPlaneSizeName()).setText(")");
                }
            }
            // The summary uses mealDes, not mealCodeName.
            if (!StringUtils.isEmptyOrNull(getMealDes())) {
                spanBuilder.setText(" | ").setText(getMealDes());
            }
            return spanBuilder.build();
        }

        public String getFormatTime() {
            return formatTime;
        }

        public String getFromCity() {
            return fromCity;
        }

        public String getFromTerminal() {
            return fromTerminal;
        }

        public String getIfAC() {
            return ifAC;
        }

        public String getMealCodeName() {
            return mealCodeName;
        }

        public String getMealDes() {
            return mealDes;
        }

        public String getNetFlag() {
            return netFlag;
        }

        public String getPlaneCompanyName() {
            return planeCompanyName;
        }

        public String getPlaneSizeName() {
            return planeSizeName;
        }

        public String getPlaneStyle() {
            return planeStyle;
        }

        public String getToCity() {
            return toCity;
        }

        public String getToTerminal() {
            return toTerminal;
        }

        public String getTourClass() {
            return tourClass;
        }

        public String getTourIndex() {
            return tourIndex;
        }

        public void setACCEPT_DATE(String ACCEPT_DATE) {
            this.ACCEPT_DATE = ACCEPT_DATE;
        }

        public void setArriveTime(String arriveTime) {
            this.arriveTime = arriveTime;
        }

        public void setCHECKSEATTYPE(String CHECKSEATTYPE) {
            this.CHECKSEATTYPE = CHECKSEATTYPE;
        }

        public void setCardAirline(String cardAirline) {
            this.cardAirline = cardAirline;
        }

        public void setCarrFlightno(String carrFlightno) {
            this.carrFlightno = carrFlightno;
        }

        /**
         * Keeps the caller's list reference; it does not copy the list.
         */
        public void setCheckinRecord(List<CheckinPassengerModel> checkinRecord) {
            this.checkinRecord = checkinRecord;
        }

        public void setDepartTime(String departTime) {
            this.departTime = departTime;
        }

        public void setEdiFlag(String ediFlag) {
            this.ediFlag = ediFlag;
        }

        public void setFormatTime(String formatTime) {
            this.formatTime = formatTime;
        }

        public void setFromCity(String fromCity) {
            this.fromCity = fromCity;
        }

        public void setFromTerminal(String fromTerminal) {
            this.fromTerminal = fromTerminal;
        }

        public void setIfAC(String ifAC) {
            this.ifAC = ifAC;
        }

        public void setMealCodeName(String mealCodeName) {
            this.mealCodeName = mealCodeName;
        }

        public void setMealDes(String mealDes) {
            this.mealDes = mealDes;
        }

        public void setNetFlag(String netFlag) {
            this.netFlag = netFlag;
        }

        public void setPlaneCompanyName(String planeCompanyName) {
            this.planeCompanyName = planeCompanyName;
        }

        public void setPlaneSizeName(String planeSizeName) {
            this.planeSizeName = planeSizeName;
        }

        public void setPlaneStyle(String planeStyle) {
            this.planeStyle = planeStyle;
        }

        public void setToCity(String toCity) {
            this.toCity = toCity;
        }

        public void setToTerminal(String toTerminal) {
            this.toTerminal = toTerminal;
        }

        public void setTourClass(String tourClass) {
            this.tourClass = tourClass;
        }

        public void setTourIndex(String tourIndex) {
            this.tourIndex = tourIndex;
        }

    }

    /**
     * Holds one passenger's check-in entry, held in CheckInModel's checkinRecord. Every value is a
     * string that is stored and returned unchanged, with no derived getters.
     */
    public static class CheckinPassengerModel {

        private String NAME;
        private String TKNUMBER;
        private String TOURDATE;
        private String CHECKCODE;
        private String SEATNO;
        private String CARRFLIGHTNO;
        private String FLIGHTNO;
        private String CHANNEL;
        private String DEPARR;
        private String CHECKINDATE;
        private String CABINTYPE;
        private String SELECTEDSEATNO;
        private String asrseatno;
        private String extraSeat;

        public String getAsrseatno() {
            return asrseatno;
        }

        public String getCABINTYPE() {
            return CABINTYPE;
        }

        public String getCARRFLIGHTNO() {
            return CARRFLIGHTNO;
        }

        public String getCHANNEL() {
            return CHANNEL;
        }

        public String getCHECKCODE() {
            return CHECKCODE;
        }

        public String getCHECKINDATE() {
            return CHECKINDATE;
        }

        public String getDEPARR() {
            return DEPARR;
        }

        public String getExtraSeat() {
            return extraSeat;
        }

        public String getFLIGHTNO() {
            return FLIGHTNO;
        }

        public String getNAME() {
            return NAME;
        }

        public String getSEATNO() {
            return SEATNO;
        }

        public String getSELECTEDSEATNO() {
            return SELECTEDSEATNO;
        }

        public String getTKNUMBER() {
            return TKNUMBER;
        }

        public String getTOURDATE() {
            return TOURDATE;
        }

        public void setAsrseatno(String asrseatno) {
            this.asrseatno = asrseatno;
        }

        public void setCABINTYPE(String CABINTYPE) {
            this.CABINTYPE = CABINTYPE;
        }

        public void setCARRFLIGHTNO(String CARRFLIGHTNO) {
            this.CARRFLIGHTNO = CARRFLIGHTNO;
        }

        public void setCHANNEL(String CHANNEL) {
            this.CHANNEL = CHANNEL;
        }

        public void setCHECKCODE(String CHECKCODE) {
            this.CHECKCODE = CHECKCODE;
        }

        public void setCHECKINDATE(String CHECKINDATE) {
            this.CHECKINDATE = CHECKINDATE;
        }

        public void setDEPARR(String DEPARR) {
            this.DEPARR = DEPARR;
        }

        public void setExtraSeat(String extraSeat) {
            this.extraSeat = extraSeat;
        }

        public void setFLIGHTNO(String FLIGHTNO) {
            this.FLIGHTNO = FLIGHTNO;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public void setSEATNO(String SEATNO) {
            this.SEATNO = SEATNO;
        }

        public void setSELECTEDSEATNO(String SELECTEDSEATNO) {
            this.SELECTEDSEATNO = SELECTEDSEATNO;
        }

        public void setTKNUMBER(String TKNUMBER) {
            this.TKNUMBER = TKNUMBER;
        }

        public void setTOURDATE(String TOURDATE) {
            this.TOURDATE = TOURDATE;
        }
    }
}
