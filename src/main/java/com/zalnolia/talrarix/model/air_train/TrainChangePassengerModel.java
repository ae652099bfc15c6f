/*
 * Describes one passenger on a ticket being changed: order and ticket numbers, identity, refund
 * permission, seat placement, payment type and prices, all as strings. It implements Parcelable so
 * TrainChangeModel can write lists of passengers with writeTypedList and rebuild them with
 * createTypedArrayList. Accessors only store and return values. A public no-argument constructor
 * lets callers build an instance and fill it through setters.
 */
package com.zalnolia.talrarix.model.air_train;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainChangePassengerModel implements Parcelable {

    private String registerNumber;  // 原票订单号

    private String ticket_no;   //乘客票号(乘客唯一标识)

    private String passenger_name;  //乘客姓名

    private String identity_kind;   //证件类型

    private String resignFlag;//: "Y"//是否允许退票 Y:可退 N:不可退

    private String resignReason;  //不可退票原因提示(仅在 resignFlag=N 时 有此字段)

    private String identity_no; //证件号码

    private String batchNo;  //车票批次号

    private String coachNo; //车厢编号

    private String seatNo;//座位编号

    private String seatName;//座位名称

    private String passengerType;//乘客类型(成人、儿童等)

    private String payType; //支付类型(1 电子支付 2 窗口支付)

    private String sequenceNo;//票序号(在改签订单列表中原票对应新票的 sequenceNo)

    /**
     * Both this and oldticketPrice are strings, so any fare difference needs both parsed first;
     * either is null when never set.
     */
    private String ticketPrice;//车票价格（单位：元）

    private String countryCode;//国籍代码

    private String bornDate;//出生日期(改签）

    private String validDateEnd;//证件有效期(改签)

    private String oldticketPrice;//原票车票价格（单位：元）

    /**
     * Leaves every field null; an instance parcelled in that state writes nulls, which read back
     * as null.
     */
    public TrainChangePassengerModel() {
    }

    /**
     * Reads the nineteen fields in the order writeToParcel writes them. createTypedArrayList in
     * TrainChangeModel calls CREATOR once per list entry, so a mismatch here would shift values
     * for every later passenger and for changeRegisterNumber, which TrainChangeModel reads after
     * the list.
     */
    protected TrainChangePassengerModel(Parcel in) {
        registerNumber = in.readString();
        ticket_no = in.readString();
        passenger_name = in.readString();
        identity_kind = in.readString();
        resignFlag = in.readString();
        resignReason = in.readString();
        identity_no = in.readString();
        batchNo = in.readString();
        coachNo = in.readString();
        seatNo = in.readString();
        seatName = in.readString();
        passengerType = in.readString();
        payType = in.readString();
        sequenceNo = in.readString();
        ticketPrice = in.readString();
        countryCode = in.readString();
        bornDate = in.readString();
        validDateEnd = in.readString();
        oldticketPrice = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, from registerNumber to oldticketPrice, is the layout the Parcel constructor
        // expects; a new field must go at the same position in both.
        dest.writeString(registerNumber);
        dest.writeString(ticket_no);
        dest.writeString(passenger_name);
        dest.writeString(identity_kind);
        dest.writeString(resignFlag);
        dest.writeString(resignReason);
        dest.writeString(identity_no);
        dest.writeString(batchNo);
        dest.writeString(coachNo);
        dest.writeString(seatNo);
        dest.writeString(seatName);
        dest.writeString(passengerType);
        dest.writeString(payType);
        dest.writeString(sequenceNo);
        dest.writeString(ticketPrice);
        dest.writeString(countryCode);
        dest.writeString(bornDate);
        dest.writeString(validDateEnd);
        dest.writeString(oldticketPrice);
    }

    /**
     * TrainChangeModel passes this CREATOR to createTypedArrayList, so the field must stay
     * reachable from that class under this name.
     */
    public static final Creator<TrainChangePassengerModel> CREATOR = new Creator<TrainChangePassengerModel>() {
        @Override
        public TrainChangePassengerModel createFromParcel(Parcel in) {
            return new TrainChangePassengerModel(in);
        }

        @Override
        public TrainChangePassengerModel[] newArray(int size) {
            return new TrainChangePassengerModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public String getTicket_no() {
        return ticket_no;
    }

    public void setTicket_no(String ticket_no) {
        this.ticket_no = ticket_no;
    }

    public String getPassenger_name() {
        return passenger_name;
    }

    public void setPassenger_name(String passenger_name) {
        this.passenger_name = passenger_name;
    }

    public String getIdentity_kind() {
        return identity_kind;
    }

    public void setIdentity_kind(String identity_kind) {
        this.identity_kind = identity_kind;
    }

    /**
     * Returns the raw flag. The field note gives "Y" and "N" as its values, and null or any other
     * value matches neither, so callers should compare against those literals explicitly.
     */
    public String getResignFlag() {
        return resignFlag;
    }

    public void setResignFlag(String resignFlag) {
        this.resignFlag = resignFlag;
    }

    public String getResignReason() {
        return resignReason;
    }

    public void setResignReason(String resignReason) {
        this.resignReason = resignReason;
    }

    public String getIdentity_no() {
        return identity_no;
    }

    public void setIdentity_no(String identity_no) {
        this.identity_no = identity_no;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getCoachNo() {
        return coachNo;
    }

    public void setCoachNo(String coachNo) {
        this.coachNo = coachNo;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }

    public String getSeatName() {
        return seatName;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getBornDate() {
        return bornDate;
    }

    public void setBornDate(String bornDate) {
        this.bornDate = bornDate;
    }

    public String getValidDateEnd() {
        return validDateEnd;
    }

    public void setValidDateEnd(String validDateEnd) {
        this.validDateEnd = validDateEnd;
    }

    /**
     * Kept next to ticketPrice so the old and new fares travel together through the same Parcel.
     */
    public String getOldticketPrice() {
        return oldticketPrice;
    }

    public void setOldticketPrice(String oldticketPrice) {
        this.oldticketPrice = oldticketPrice;
    }
}
