/*
 * Holds the details of one flight segment as plain strings, filled through setters or rebuilt from
 * a Parcel, and it can also be saved with Java serialization. The Parcel constructor and
 * writeToParcel pass the same 26 fields in the same fixed order, so a TravelDetailsModel can be
 * sent between Android components. Display getters turn the stored airport codes (org and dst)
 * into city and airport names through AppConfigHolder, and FlightTextUtils and TextHelper format
 * dates, terminals and a styled flight summary. toTravelModelForSuccess copies a subset of the
 * fields into a new TravelModel.
 */
package com.zalnolia.talrarix.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;

public class TravelDetailsModel implements Parcelable, Serializable {

    /**
     * Android calls this to rebuild instances from a Parcel, and it hands the work to the
     * protected Parcel constructor.
     */
    public static final Creator<TravelDetailsModel> CREATOR = new Creator<TravelDetailsModel>() {
        @Override
        public TravelDetailsModel createFromParcel(Parcel in) {
            return new TravelDetailsModel(in);
        }

        @Override
        public TravelDetailsModel[] newArray(int size) {
            return new TravelDetailsModel[size];
        }
    };
    private String ticketNo;
    private String planeCompany;
    private String fltWeek;
    private String modelType;
    private String fltDistance;
    private String formatTime;
    private String fromTerminal;
    private String arrTime;
    private String arrDate;
    private String passenger_name;
    private String mealCode;
    private String dstTime;
    private String dstDate;
    private String cabinName;
    private String planeStyle;
    private String toTerminal;
    private String fltTime;
    private String planeSize;
    private String org;
    private String dst;
    private String flightNo;
    private String planeCompanyName;
    private String planeSizeName;
    private String mealCodeName;
    private String vipCard;
    private String interFlag;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in only one of the two places shifts every later value into the wrong
     * field.
     */
    protected TravelDetailsModel(Parcel in) {
        ticketNo = in.readString();
        planeCompany = in.readString();
        fltWeek = in.readString();
        modelType = in.readString();
        fltDistance = in.readString();
        formatTime = in.readString();
        fromTerminal = in.readString();
        arrTime = in.readString();
        arrDate = in.readString();
        passenger_name = in.readString();
        mealCode = in.readString();
        dstTime = in.readString();
        dstDate = in.readString();
        cabinName = in.readString();
        planeStyle = in.readString();
        toTerminal = in.readString();
        fltTime = in.readString();
        planeSize = in.readString();
        org = in.readString();
        dst = in.readString();
        flightNo = in.readString();
        planeCompanyName = in.readString();
        planeSizeName = in.readString();
        mealCodeName = in.readString();
        vipCard = in.readString();
        interFlag = in.readString();
    }

    /**
     * Joins the flight number, departure city and arrival city. For flight number "AB123" the
     * result has the form "AB123 <departure city>-<arrival city>". Because it uses string
     * concatenation, a null part appears as the text "null".
     */
    public String getApplyInfo() {
        return getFlightNo() + " " + getDepartureCity() + "-" + getArrivalCity();
    }

    public String getArrDate() {
        return arrDate;
    }

    public String getArrTime() {
        return arrTime;
    }

    /**
     * dst holds the arrival airport code. The name comes from the app config lookup on each call
     * and is never stored in the model.
     */
    public String getArrivalAirPort() {
        return AppConfigHolder.getAppConfig().getAirportName(getDst());
    }

    public String getArrivalCity() {
        return AppConfigHolder.getAppConfig().getCityName(getDst());
    }

    public String getCabinName() {
        return cabinName;
    }

    public String getDepartureAirPort() {
        return AppConfigHolder.getAppConfig().getAirportName(getOrg());
    }

    public String getDepartureCity() {
        return AppConfigHolder.getAppConfig().getCityName(getOrg());
    }

    /**
     * Uses dstDate, the same field that toTravelModelForSuccess copies as the departure date. The
     * Context is passed through so FlightTextUtils can build the weekday text.
     */
    @SuppressLint("SimpleDateFormat")
    public String getDepartureDateFormat(Context context) {
        return FlightTextUtils.formatDateWithWeekday(context, getDstDate());
    }

    public String getDst() {
        return dst;
    }

    public String getDstDate() {
        return dstDate;
    }

    public String getDstTime() {
        return dstTime;
    }

    /**
     * Returns a CharSequence rather than a String so FlightTextUtils can keep styling across the
     * six parts it is given.
     */
    public CharSequence getFlightInfo() {
        return FlightTextUtils.buildFlightSpan(getFlightNo(), getCabinName(),
                getPlaneCompanyName(), getPlaneStyle(), getPlaneSizeName(), getMealCodeName());
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getFltDistance() {
        return fltDistance;
    }

    public String getFltTime() {
        return fltTime;
    }

    public String getFltWeek() {
        return fltWeek;
    }

    /**
     * Returns "" in place of null. getMealCode does the same, and the other plain getters may
     * return null.
     */
    public String getFormatTime() {
        return formatTime == null ? "" : formatTime;
    }

    /**
     * Only the getter adds the prefix. The field keeps the raw value, and that raw value is what
     * writeToParcel sends, so a rebuilt copy is not prefixed twice.
     */
    public String getFromTerminal() {
        return TextHelper.prefixSpace(fromTerminal);
    }

    public String getMealCode() {
        return mealCode == null ? "" : mealCode;
    }

    public String getMealCodeName() {
        return mealCodeName;
    }

    public String getModelType() {
        return modelType;
    }

    public String getOrg() {
        return org;
    }

    public String getPassenger_name() {
        return passenger_name;
    }

    public String getPlaneCompany() {
        return planeCompany;
    }

    public String getPlaneCompanyName() {
        return planeCompanyName;
    }

    public String getPlaneSize() {
        return planeSize;
    }

    public String getPlaneSizeName() {
        return planeSizeName;
    }

    public String getPlaneStyle() {
        return planeStyle;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getToTerminal() {
        return TextHelper.prefixSpace(toTerminal);
    }

    public String getVipCard() {
        return vipCard;
    }

    public void setArrDate(String arrDate) {
        this.arrDate = arrDate;
    }

    public void setArrTime(String arrTime) {
        this.arrTime = arrTime;
    }

    public void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }

    public void setDstDate(String dstDate) {
        this.dstDate = dstDate;
    }

    public void setDstTime(String dstTime) {
        this.dstTime = dstTime;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setFltDistance(String fltDistance) {
        this.fltDistance = fltDistance;
    }

    public void setFltTime(String fltTime) {
        this.fltTime = fltTime;
    }

    public void setFltWeek(String fltWeek) {
        this.fltWeek = fltWeek;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public void setFromTerminal(String fromTerminal) {
        this.fromTerminal = fromTerminal;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public void setMealCodeName(String mealCodeName) {
        this.mealCodeName = mealCodeName;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public void setPassenger_name(String passenger_name) {
        this.passenger_name = passenger_name;
    }

    public void setPlaneCompany(String planeCompany) {
        this.planeCompany = planeCompany;
    }

    public void setPlaneCompanyName(String planeCompanyName) {
        this.planeCompanyName = planeCompanyName;
    }

    public void setPlaneSize(String planeSize) {
        this.planeSize = planeSize;
    }

    public void setPlaneSizeName(String planeSizeName) {
        this.planeSizeName = planeSizeName;
    }

    public void setPlaneStyle(String planeStyle) {
        this.planeStyle = planeStyle;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public void setToTerminal(String toTerminal) {
        this.toTerminal = toTerminal;
    }

    public void setVipCard(String vipCard) {
        this.vipCard = vipCard;
    }

    /**
     * Copies the codes org and dst into the airport-name setters of TravelModel, and
     * dstDate/dstTime into its departure date and time. interFlag has no getter or setter here, so
     * this method and the parcel are the only ways its value leaves the object. Cabin, passenger,
     * terminal and meal fields are not copied.
     */
    public TravelModel toTravelModelForSuccess() {
        TravelModel model = new TravelModel();
        model.setPlaneCompany(planeCompany);
        model.setArrivaltime(arrTime);
        model.setArrivaldate(arrDate);
        model.setTicketNumber(ticketNo);
        model.setDeparturedate(dstDate);
        model.setDeparturetime(dstTime);
        model.setIsInter(interFlag);
        model.setDepartureairportname(org);
        model.setFlightNo(flightNo);
        model.setArrivalairportname(dst);
        // The source is set to 0 on every call, whatever the other fields hold.
        model.setSource(0);
        return model;
    }

    /**
     * The write order must match the Parcel constructor field for field. Raw field values are
     * written, not the getter results.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ticketNo);
        dest.writeString(planeCompany);
        dest.writeString(fltWeek);
        dest.writeString(modelType);
        dest.writeString(fltDistance);
        dest.writeString(formatTime);
        dest.writeString(fromTerminal);
        dest.writeString(arrTime);
        dest.writeString(arrDate);
        dest.writeString(passenger_name);
        dest.writeString(mealCode);
        dest.writeString(dstTime);
        dest.writeString(dstDate);
        dest.writeString(cabinName);
        dest.writeString(planeStyle);
        dest.writeString(toTerminal);
        dest.writeString(fltTime);
        dest.writeString(planeSize);
        dest.writeString(org);
        dest.writeString(dst);
        dest.writeString(flightNo);
        dest.writeString(planeCompanyName);
        dest.writeString(planeSizeName);
        dest.writeString(mealCodeName);
        dest.writeString(vipCard);
        dest.writeString(interFlag);
    }

    /**
     * All fields start as null, so until the setters run most getters return null.
     */
    public TravelDetailsModel() {
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
