/*
 * Holds one flight segment of an itinerary as plain strings, so it can be shown and passed between
 * Android components. An instance is filled in one of three ways: the no-argument constructor plus
 * setters, a copy from an InvoiceListModel.TRAVELLISTModel, or a rebuild from a Parcel through
 * CREATOR. The Parcel constructor and writeToParcel must handle the same sixteen fields in the
 * same order. Some getters return "" in place of null, while the others return the raw field.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ItineraryTicketModel implements Parcelable {
    //目的地航站楼
    private String DST_TERMINAL;
    //始发地航站楼
    private String ORG_TERMINAL;
    //承运人航司二字码
    private String CARRIER_CODE;
    //航班号
    private String FLIGHT_NO;
    //到达机场
    private String ARRIVAL_AIRPORT;
    //出发机场
    private String DEPARTURE_AIRPORT;
    //出发日期
    private String DEPARTURE_DATE;
    //出发时间
    private String DEPARTURE_TIME;
    //到达日期
    private String ARRIVAL_DATE;
    //到达时间
    private String ARRIVAL_TIME;
    //舱位
    private String SEAT_CLASS;
    /**
     * The copy constructor does not set TOTAL_PRICES, emoloyees or goBack, so after that
     * constructor these three stay null until a setter or a Parcel fills them.
     */
    private String TOTAL_PRICES;
    //乘机人
    private String emoloyees;
    //是否共享航班
    private String ifCodeSharing;
    //舱位名称
    private String cabin_des;
    //去程 还是 返程
    private String goBack;

    /**
     * The arrival getters, and the getters for cabin_des, emoloyees, goBack, ifCodeSharing,
     * SEAT_CLASS and TOTAL_PRICES, return the field unchanged, so they can return null and callers
     * must check.
     */
    public String getARRIVAL_AIRPORT() {
        return ARRIVAL_AIRPORT;
    }

    public String getARRIVAL_DATE() {
        return ARRIVAL_DATE;
    }

    public String getARRIVAL_TIME() {
        return ARRIVAL_TIME;
    }

    public String getCARRIER_CODE() {
        // Returns "" for null so callers can join fields without extra checks. For example, with
        // CARRIER_CODE unset and FLIGHT_NO set to "981", getCARRIER_CODE() + getFLIGHT_NO() gives
        // "981" rather than "null981".
        return CARRIER_CODE == null ? "" : CARRIER_CODE;
    }

    public String getCabin_des() {
        return cabin_des;
    }

    public String getDEPARTURE_AIRPORT() {
        return DEPARTURE_AIRPORT;
    }

    public String getDEPARTURE_DATE() {
        // Uses the same null-to-"" rule as getCARRIER_CODE. The departure time, terminal and
        // flight-number getters below follow it too.
        return DEPARTURE_DATE == null ? "" : DEPARTURE_DATE;
    }

    public String getDEPARTURE_TIME() {
        return DEPARTURE_TIME == null ? "" : DEPARTURE_TIME;
    }

    public String getDST_TERMINAL() {
        return DST_TERMINAL == null ? "" : DST_TERMINAL;
    }

    public String getEmoloyees() {
        return emoloyees;
    }

    public String getFLIGHT_NO() {
        return FLIGHT_NO == null ? "" : FLIGHT_NO;
    }

    public String getGoBack() {
        return goBack;
    }

    public String getIfCodeSharing() {
        return ifCodeSharing;
    }

    public String getORG_TERMINAL() {
        return ORG_TERMINAL == null ? "" : ORG_TERMINAL;
    }

    public String getSEAT_CLASS() {
        return SEAT_CLASS;
    }

    public String getTOTAL_PRICES() {
        return TOTAL_PRICES;
    }

    public void setARRIVAL_AIRPORT(String ARRIVAL_AIRPORT) {
        this.ARRIVAL_AIRPORT = ARRIVAL_AIRPORT;
    }

    public void setARRIVAL_DATE(String ARRIVAL_DATE) {
        this.ARRIVAL_DATE = ARRIVAL_DATE;
    }

    public void setARRIVAL_TIME(String ARRIVAL_TIME) {
        this.ARRIVAL_TIME = ARRIVAL_TIME;
    }

    public void setCARRIER_CODE(String CARRIER_CODE) {
        this.CARRIER_CODE = CARRIER_CODE;
    }

    public void setCabin_des(String cabin_des) {
        this.cabin_des = cabin_des;
    }

    public void setDEPARTURE_AIRPORT(String DEPARTURE_AIRPORT) {
        this.DEPARTURE_AIRPORT = DEPARTURE_AIRPORT;
    }

    public void setDEPARTURE_DATE(String DEPARTURE_DATE) {
        this.DEPARTURE_DATE = DEPARTURE_DATE;
    }

    public void setDEPARTURE_TIME(String DEPARTURE_TIME) {
        this.DEPARTURE_TIME = DEPARTURE_TIME;
    }

    public void setDST_TERMINAL(String DST_TERMINAL) {
        this.DST_TERMINAL = DST_TERMINAL;
    }

    public void setEmoloyees(String emoloyees) {
        this.emoloyees = emoloyees;
    }

    public void setFLIGHT_NO(String FLIGHT_NO) {
        this.FLIGHT_NO = FLIGHT_NO;
    }

    public void setGoBack(String goBack) {
        this.goBack = goBack;
    }

    public void setIfCodeSharing(String ifCodeSharing) {
        this.ifCodeSharing = ifCodeSharing;
    }

    public void setORG_TERMINAL(String ORG_TERMINAL) {
        this.ORG_TERMINAL = ORG_TERMINAL;
    }

    public void setSEAT_CLASS(String SEAT_CLASS) {
        this.SEAT_CLASS = SEAT_CLASS;
    }

    public void setTOTAL_PRICES(String TOTAL_PRICES) {
        this.TOTAL_PRICES = TOTAL_PRICES;
    }

    /**
     * Leaves every field null. The getters with a fallback then return "", and the rest return
     * null.
     */
    public ItineraryTicketModel() {
    }

    /**
     * Copies segment fields straight from list's public fields, except the cabin name, which comes
     * through getCABINNAME(). ifCodeSharing takes list.IFSHARE unchanged. A null list throws
     * NullPointerException on the first read.
     */
    public ItineraryTicketModel(InvoiceListModel.TRAVELLISTModel list) {
        //目的地航站楼
        this.DST_TERMINAL = list.DST_TERMINAL;
        //始发地航站楼
        this.ORG_TERMINAL = list.ORG_TERMINAL;
        //承运人航司二字码
        this.CARRIER_CODE = list.CARRIER_CODE;
        //航班号
        this.FLIGHT_NO = list.FLIGHT_NO;
        //到达机场
        this.ARRIVAL_AIRPORT = list.ARRIVAL_AIRPORT;
        //出发机场
        this.DEPARTURE_AIRPORT = list.DEPARTURE_AIRPORT;
        //出发日期
        this.DEPARTURE_DATE = list.DEPARTURE_DATE;
        //出发时间
        this.DEPARTURE_TIME = list.DEPARTURE_TIME;
        //到达日期
        this.ARRIVAL_DATE = list.ARRIVAL_DATE;
        //到达时间
        this.ARRIVAL_TIME = list.ARRIVAL_TIME;
        //舱位
        this.SEAT_CLASS = list.SEAT_CLASS;

        //是否共享航班
        this.ifCodeSharing = list.IFSHARE;
        //舱位名称
        this.cabin_des = list.getCABINNAME();
    }

    /**
     * Reads sixteen strings in exactly the order writeToParcel wrote them. Moving or adding a read
     * here without the same change there shifts every later value into the wrong field.
     */
    protected ItineraryTicketModel(Parcel in) {
        DST_TERMINAL = in.readString();
        ORG_TERMINAL = in.readString();
        CARRIER_CODE = in.readString();
        FLIGHT_NO = in.readString();
        ARRIVAL_AIRPORT = in.readString();
        DEPARTURE_AIRPORT = in.readString();
        DEPARTURE_DATE = in.readString();
        DEPARTURE_TIME = in.readString();
        ARRIVAL_DATE = in.readString();
        ARRIVAL_TIME = in.readString();
        SEAT_CLASS = in.readString();
        TOTAL_PRICES = in.readString();
        emoloyees = in.readString();
        ifCodeSharing = in.readString();
        cabin_des = in.readString();
        goBack = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format that the Parcel constructor reads back. A new field
        // must be added at the same position in both methods.
        dest.writeString(DST_TERMINAL);
        dest.writeString(ORG_TERMINAL);
        dest.writeString(CARRIER_CODE);
        dest.writeString(FLIGHT_NO);
        dest.writeString(ARRIVAL_AIRPORT);
        dest.writeString(DEPARTURE_AIRPORT);
        dest.writeString(DEPARTURE_DATE);
        dest.writeString(DEPARTURE_TIME);
        dest.writeString(ARRIVAL_DATE);
        dest.writeString(ARRIVAL_TIME);
        dest.writeString(SEAT_CLASS);
        dest.writeString(TOTAL_PRICES);
        dest.writeString(emoloyees);
        dest.writeString(ifCodeSharing);
        dest.writeString(cabin_des);
        dest.writeString(goBack);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances, for example from
     * Intent extras. createFromParcel hands the work to the protected Parcel constructor.
     */
    public static final Creator<ItineraryTicketModel> CREATOR = new Creator<ItineraryTicketModel>() {
        @Override
        public ItineraryTicketModel createFromParcel(Parcel in) {
            return new ItineraryTicketModel(in);
        }

        @Override
        public ItineraryTicketModel[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, for Parcel to fill.
            return new ItineraryTicketModel[size];
        }
    };
}
