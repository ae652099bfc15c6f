/*
 * Holds the data for the add-a-seat extra service: flight and trip detail beans taken from
 * TravelDetailsModel, plus string flags and register numbers for multiple-seat and scanned-seat
 * handling. Every field is private and reached only through a plain getter and setter. None of
 * them does any checking, defaulting or deriving, so any field never set stays null.
 */
package com.zalnolia.talrarix.model.special_serivce.more_seat;

import com.zalnolia.talrarix.model.travel.TravelDetailsModel;

/**
 * 增值服务：增加座位
 */

public class MoreSeatTravelDetailsModel {
    private String pelraViaFlag; //超行李
    /**
     * Nested bean types of TravelDetailsModel are reused here, so a change to those types changes
     * what this model carries.
     */
    private TravelDetailsModel.FltDetailInfoBean fltDetailInfo;
    /**
     * Flags are kept as strings and this class compares them with nothing; callers decide what
     * each value means.
     */
    private String multiSeatFlag;
    private String multiSeatRegisterNum;
    private String scanSeatFlag;
    private String scanSeatRegisterNum;
    private TravelDetailsModel.TripDetailInfoBean tripDetailInfo;

    public String getPelraViaFlag() {
        return pelraViaFlag;
    }

    public TravelDetailsModel.FltDetailInfoBean getFltDetailInfo() {
        return fltDetailInfo;
    }

    public String getMultiSeatFlag() {
        return multiSeatFlag;
    }

    public String getMultiSeatRegisterNum() {
        return multiSeatRegisterNum;
    }

    public String getScanSeatFlag() {
        return scanSeatFlag;
    }

    public String getScanSeatRegisterNum() {
        return scanSeatRegisterNum;
    }

    public TravelDetailsModel.TripDetailInfoBean getTripDetailInfo() {
        return tripDetailInfo;
    }

    public void setPelraViaFlag(String pelraViaFlag) {
        this.pelraViaFlag = pelraViaFlag;
    }

    public void setFltDetailInfo(TravelDetailsModel.FltDetailInfoBean fltDetailInfo) {
        this.fltDetailInfo = fltDetailInfo;
    }

    public void setMultiSeatFlag(String multiSeatFlag) {
        this.multiSeatFlag = multiSeatFlag;
    }

    public void setMultiSeatRegisterNum(String multiSeatRegisterNum) {
        this.multiSeatRegisterNum = multiSeatRegisterNum;
    }

    public void setScanSeatFlag(String scanSeatFlag) {
        this.scanSeatFlag = scanSeatFlag;
    }

    public void setScanSeatRegisterNum(String scanSeatRegisterNum) {
        this.scanSeatRegisterNum = scanSeatRegisterNum;
    }

    public void setTripDetailInfo(TravelDetailsModel.TripDetailInfoBean tripDetailInfo) {
        this.tripDetailInfo = tripDetailInfo;
    }
}
