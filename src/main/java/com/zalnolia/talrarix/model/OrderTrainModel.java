/*
 * Carries one travel-order segment (carrier and number, departure and arrival airports, dates and
 * times, seat class, fees, mileage and registration fields) between Android components as a
 * Parcelable, and can also go through Java serialization. The only constructor shown rebuilds an
 * instance from a Parcel, and CREATOR routes the platform to it. writeToParcel must emit fields in
 * the same order and with the same types that the constructor reads them. The two airport-name
 * getters are not stored; each call resolves a name from the stored airport code through
 * ReferenceDataFacade.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.reference.ReferenceDataFacade;

import java.io.Serializable;

/**
 * 功能描述：火车票相关实体类
 */

public class OrderTrainModel implements Parcelable, Serializable {

    /**
     * Prices, fees and mileage are numbers here, not strings, so the Parcel read and write calls
     * must use matching double and int methods for each of them.
     */
    private double TOTALPRICE;
    private int MILEAGE;
    private String FLIGHT_NO;
    private String CARRIER_CODE;
    private String MAIN_ORDERNO;
    private String DEPARTURE_DATE;
    private String TRAVEL_ORDER;
    private String REGISTER_NUMBER;
    private String ARRIVAL_DATE;
    private String ARRIVAL_TIME;
    private double TRAVEL_FEE;
    private String ARRIVAL_AIRPORT;
    private int INSURANCE_FEE;
    private String DEPARTURE_TIME;
    private String SEAT_CLASS;
    private String DEPARTURE_AIRPORT;
    private int REGISTER_TYPE;
    private int REGISTER_STATUS;

    /**
     * Parcel has no field tags, so values are matched purely by position. If one field is moved,
     * added or retyped only here or only in writeToParcel, every later field is read from the
     * wrong bytes. For example, swapping MILEAGE and TOTALPRICE would read the int bytes as part
     * of a double.
     */
    protected OrderTrainModel(Parcel in) {
        TOTALPRICE = in.readDouble();
        MILEAGE = in.readInt();
        FLIGHT_NO = in.readString();
        CARRIER_CODE = in.readString();
        MAIN_ORDERNO = in.readString();
        DEPARTURE_DATE = in.readString();
        TRAVEL_ORDER = in.readString();
        REGISTER_NUMBER = in.readString();
        ARRIVAL_DATE = in.readString();
        ARRIVAL_TIME = in.readString();
        TRAVEL_FEE = in.readDouble();
        ARRIVAL_AIRPORT = in.readString();
        INSURANCE_FEE = in.readInt();
        DEPARTURE_TIME = in.readString();
        SEAT_CLASS = in.readString();
        DEPARTURE_AIRPORT = in.readString();
        REGISTER_TYPE = in.readInt();
        REGISTER_STATUS = in.readInt();
    }

    /**
     * The platform looks up this public static final field named CREATOR to unparcel instances,
     * including arrays of them, so it must keep that name and modifiers.
     */
    public static final Creator<OrderTrainModel> CREATOR = new Creator<OrderTrainModel>() {
        @Override
        public OrderTrainModel createFromParcel(Parcel in) {
            return new OrderTrainModel(in);
        }

        @Override
        public OrderTrainModel[] newArray(int size) {
            // The array comes back filled with nulls; the platform fills its slots through
            // createFromParcel.
            return new OrderTrainModel[size];
        }
    };

    public String getARRIVAL_AIRPORT() {
        return ARRIVAL_AIRPORT;
    }

    /**
     * The name is looked up on every call and is never written to the Parcel, so a null or unknown
     * code goes straight to getAirportName, and the result depends on that lookup at call time.
     */
    public String getARRIVAL_AIRPORT_NAME() {
        return ReferenceDataFacade.instance.getAirportName(getARRIVAL_AIRPORT(), true);
    }

    public String getARRIVAL_DATE() {
        return ARRIVAL_DATE;
    }

    public String getARRIVAL_TIME() {
        return ARRIVAL_TIME;
    }

    public String getCARRIER_CODE() {
        return CARRIER_CODE;
    }

    public String getDEPARTURE_AIRPORT() {
        return DEPARTURE_AIRPORT;
    }

    public String getDEPARTURE_AIRPORT_NAME() {
        return ReferenceDataFacade.instance.getAirportName(getDEPARTURE_AIRPORT(), true);
    }

    public String getDEPARTURE_DATE() {
        return DEPARTURE_DATE;
    }

    public String getDEPARTURE_TIME() {
        return DEPARTURE_TIME;
    }

    public String getFLIGHT_NO() {
        return FLIGHT_NO;
    }

    public int getINSURANCE_FEE() {
        return INSURANCE_FEE;
    }

    public String getMAIN_ORDERNO() {
        return MAIN_ORDERNO;
    }

    public int getMILEAGE() {
        return MILEAGE;
    }

    public String getREGISTER_NUMBER() {
        return REGISTER_NUMBER;
    }

    public int getREGISTER_STATUS() {
        return REGISTER_STATUS;
    }

    public int getREGISTER_TYPE() {
        return REGISTER_TYPE;
    }

    public String getSEAT_CLASS() {
        return SEAT_CLASS;
    }

    public double getTOTALPRICE() {
        return TOTALPRICE;
    }

    public double getTRAVEL_FEE() {
        return TRAVEL_FEE;
    }

    public String getTRAVEL_ORDER() {
        return TRAVEL_ORDER;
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

    public void setDEPARTURE_AIRPORT(String DEPARTURE_AIRPORT) {
        this.DEPARTURE_AIRPORT = DEPARTURE_AIRPORT;
    }

    public void setDEPARTURE_DATE(String DEPARTURE_DATE) {
        this.DEPARTURE_DATE = DEPARTURE_DATE;
    }

    public void setDEPARTURE_TIME(String DEPARTURE_TIME) {
        this.DEPARTURE_TIME = DEPARTURE_TIME;
    }

    public void setFLIGHT_NO(String FLIGHT_NO) {
        this.FLIGHT_NO = FLIGHT_NO;
    }

    public void setINSURANCE_FEE(int INSURANCE_FEE) {
        this.INSURANCE_FEE = INSURANCE_FEE;
    }

    public void setMAIN_ORDERNO(String MAIN_ORDERNO) {
        this.MAIN_ORDERNO = MAIN_ORDERNO;
    }

    public void setMILEAGE(int MILEAGE) {
        this.MILEAGE = MILEAGE;
    }

    public void setREGISTER_NUMBER(String REGISTER_NUMBER) {
        this.REGISTER_NUMBER = REGISTER_NUMBER;
    }

    public void setREGISTER_STATUS(int REGISTER_STATUS) {
        this.REGISTER_STATUS = REGISTER_STATUS;
    }

    public void setREGISTER_TYPE(int REGISTER_TYPE) {
        this.REGISTER_TYPE = REGISTER_TYPE;
    }

    public void setSEAT_CLASS(String SEAT_CLASS) {
        this.SEAT_CLASS = SEAT_CLASS;
    }

    public void setTOTALPRICE(double TOTALPRICE) {
        this.TOTALPRICE = TOTALPRICE;
    }

    public void setTRAVEL_FEE(double TRAVEL_FEE) {
        this.TRAVEL_FEE = TRAVEL_FEE;
    }

    public void setTRAVEL_ORDER(String TRAVEL_ORDER) {
        this.TRAVEL_ORDER = TRAVEL_ORDER;
    }

    @Override
    public int describeContents() {
        // A value of 0 tells the platform that no special contents, such as file descriptors, are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order below must mirror the constructor exactly: double, int, eight strings, double,
        // string, int, three strings, int, int.
        dest.writeDouble(TOTALPRICE);
        dest.writeInt(MILEAGE);
        dest.writeString(FLIGHT_NO);
        dest.writeString(CARRIER_CODE);
        dest.writeString(MAIN_ORDERNO);
        dest.writeString(DEPARTURE_DATE);
        dest.writeString(TRAVEL_ORDER);
        dest.writeString(REGISTER_NUMBER);
        dest.writeString(ARRIVAL_DATE);
        dest.writeString(ARRIVAL_TIME);
        dest.writeDouble(TRAVEL_FEE);
        dest.writeString(ARRIVAL_AIRPORT);
        dest.writeInt(INSURANCE_FEE);
        dest.writeString(DEPARTURE_TIME);
        dest.writeString(SEAT_CLASS);
        dest.writeString(DEPARTURE_AIRPORT);
        dest.writeInt(REGISTER_TYPE);
        dest.writeInt(REGISTER_STATUS);
    }
}
