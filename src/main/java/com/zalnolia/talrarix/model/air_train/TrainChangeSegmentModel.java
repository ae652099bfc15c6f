/*
 * Holds one train segment for a ticket change (station names and codes, dates and times, sale
 * flags) plus extra message strings and a list of cabin entries, and moves it between Android
 * components through a Parcel. Twenty-two string fields are written first, then the message list,
 * then the cabin list, whose elements are rebuilt by TrainChangeCabinModel's own CREATOR. The
 * Parcel constructor reads everything back in exactly that sequence. The accessors hand field
 * values and list references straight through.
 */
package com.zalnolia.talrarix.model.air_train;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * model for 火车改签结果
 */

public class TrainChangeSegmentModel implements Parcelable {
    /**
     * All values are Strings, including dates, times and flags such as saleFlag and isSupportCard,
     * so callers do any parsing, formatting or truth tests. Each may be null.
     */
    private String startDate;
    private String arriveDate;
    private String arriveTime;
    private String dayDifference;
    private String endStationName;
    private String enterStationTime;
    private String eticketTrainFlag;
    private String fromStationName;
    private String fromStationTelecode;
    private String isSupportCard;
    private String saleFlag;
    private String saleFlagMsg;
    private String startStationName;
    private String startTime;
    private String stopSaleTime;
    private String toStationName;
    private String toStationTelecode;
    private String trainCode;
    private String trainNo;
    private String trainSecrets;
    private String travelTime;
    private String cabinTip;
    /**
     * The ArrayList type matches what createStringArrayList returns, so the constructor assigns
     * the result directly. The field is null when a null list was written.
     */
    private ArrayList<String> extendMessagesList;
    /**
     * Cabin entries for this segment. Their type must be Parcelable with a CREATOR, since the
     * constructor passes TrainChangeCabinModel.CREATOR to createTypedArrayList.
     */
    private ArrayList<TrainChangeCabinModel> ticketDataList;

    /**
     * Rebuilds a segment by reading the twenty-two strings in write order, then the string list,
     * then the cabin list. Swapping the last two reads, for example, would decode cabin data as
     * strings and misread everything from that point on.
     */
    protected TrainChangeSegmentModel(Parcel in) {
        startDate = in.readString();
        arriveDate = in.readString();
        arriveTime = in.readString();
        dayDifference = in.readString();
        endStationName = in.readString();
        enterStationTime = in.readString();
        eticketTrainFlag = in.readString();
        fromStationName = in.readString();
        fromStationTelecode = in.readString();
        isSupportCard = in.readString();
        saleFlag = in.readString();
        saleFlagMsg = in.readString();
        startStationName = in.readString();
        startTime = in.readString();
        stopSaleTime = in.readString();
        toStationName = in.readString();
        toStationTelecode = in.readString();
        trainCode = in.readString();
        trainNo = in.readString();
        trainSecrets = in.readString();
        travelTime = in.readString();
        cabinTip = in.readString();
        extendMessagesList = in.createStringArrayList();
        ticketDataList = in.createTypedArrayList(TrainChangeCabinModel.CREATOR);
    }

    /**
     * The framework uses this to unparcel segments, including when a segment is nested in another
     * parcelled list.
     */
    public static final Creator<TrainChangeSegmentModel> CREATOR = new Creator<TrainChangeSegmentModel>() {
        @Override
        public TrainChangeSegmentModel createFromParcel(Parcel in) {
            return new TrainChangeSegmentModel(in);
        }

        @Override
        public TrainChangeSegmentModel[] newArray(int size) {
            return new TrainChangeSegmentModel[size];
        }
    };

    public String getArriveDate() {
        return arriveDate;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getCabinTip() {
        return cabinTip;
    }

    public String getDayDifference() {
        return dayDifference;
    }

    public String getEndStationName() {
        return endStationName;
    }

    public String getEnterStationTime() {
        return enterStationTime;
    }

    public String getEticketTrainFlag() {
        return eticketTrainFlag;
    }

    /**
     * Returns the stored list, not a copy, so a caller's edits become part of this segment.
     */
    public ArrayList<String> getExtendMessagesList() {
        return extendMessagesList;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public String getFromStationTelecode() {
        return fromStationTelecode;
    }

    public String getIsSupportCard() {
        return isSupportCard;
    }

    public String getSaleFlag() {
        return saleFlag;
    }

    public String getSaleFlagMsg() {
        return saleFlagMsg;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartStationName() {
        return startStationName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopSaleTime() {
        return stopSaleTime;
    }

    /**
     * Returns the live cabin list, so sorting or filtering it in place changes what this segment
     * will parcel next.
     */
    public ArrayList<TrainChangeCabinModel> getTicketDataList() {
        return ticketDataList;
    }

    public String getToStationName() {
        return toStationName;
    }

    public String getToStationTelecode() {
        return toStationTelecode;
    }

    public String getTrainCode() {
        return trainCode;
    }

    public String getTrainNo() {
        return trainNo;
    }

    public String getTrainSecrets() {
        return trainSecrets;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setCabinTip(String cabinTip) {
        this.cabinTip = cabinTip;
    }

    public void setDayDifference(String dayDifference) {
        this.dayDifference = dayDifference;
    }

    public void setEndStationName(String endStationName) {
        this.endStationName = endStationName;
    }

    public void setEnterStationTime(String enterStationTime) {
        this.enterStationTime = enterStationTime;
    }

    public void setEticketTrainFlag(String eticketTrainFlag) {
        this.eticketTrainFlag = eticketTrainFlag;
    }

    public void setExtendMessagesList(ArrayList<String> extendMessagesList) {
        this.extendMessagesList = extendMessagesList;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
    }

    public void setFromStationTelecode(String fromStationTelecode) {
        this.fromStationTelecode = fromStationTelecode;
    }

    public void setIsSupportCard(String isSupportCard) {
        this.isSupportCard = isSupportCard;
    }

    public void setSaleFlag(String saleFlag) {
        this.saleFlag = saleFlag;
    }

    public void setSaleFlagMsg(String saleFlagMsg) {
        this.saleFlagMsg = saleFlagMsg;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartStationName(String startStationName) {
        this.startStationName = startStationName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStopSaleTime(String stopSaleTime) {
        this.stopSaleTime = stopSaleTime;
    }

    /**
     * Keeps the passed reference, so the caller and this segment share one list object, and
     * writeToParcel serializes that same object.
     */
    public void setTicketDataList(ArrayList<TrainChangeCabinModel> ticketDataList) {
        this.ticketDataList = ticketDataList;
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
    }

    public void setToStationTelecode(String toStationTelecode) {
        this.toStationTelecode = toStationTelecode;
    }

    public void setTrainCode(String trainCode) {
        this.trainCode = trainCode;
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }

    public void setTrainSecrets(String trainSecrets) {
        this.trainSecrets = trainSecrets;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    /**
     * Returning 0 declares that no file descriptors appear in the flattened form written by
     * writeToParcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the format the Parcel constructor reads: the strings in declaration order, then the
     * two lists. Keep this method and the constructor in lockstep whenever fields change.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(startDate);
        parcel.writeString(arriveDate);
        parcel.writeString(arriveTime);
        parcel.writeString(dayDifference);
        parcel.writeString(endStationName);
        parcel.writeString(enterStationTime);
        parcel.writeString(eticketTrainFlag);
        parcel.writeString(fromStationName);
        parcel.writeString(fromStationTelecode);
        parcel.writeString(isSupportCard);
        parcel.writeString(saleFlag);
        parcel.writeString(saleFlagMsg);
        parcel.writeString(startStationName);
        parcel.writeString(startTime);
        parcel.writeString(stopSaleTime);
        parcel.writeString(toStationName);
        parcel.writeString(toStationTelecode);
        parcel.writeString(trainCode);
        parcel.writeString(trainNo);
        parcel.writeString(trainSecrets);
        parcel.writeString(travelTime);
        parcel.writeString(cabinTip);
        // writeStringList writes a count and then each string, or a null marker.
        // createStringArrayList reverses this into a new ArrayList or null.
        parcel.writeStringList(extendMessagesList);
        // Each cabin entry is flattened by its own writeToParcel after the count. A null list is
        // written as a marker and read back as null.
        parcel.writeTypedList(ticketDataList);
    }
}
