/*
 * Holds one check-in travel leg as strings, with one nested instance of the same type in connMap,
 * and offers accessors plus a few derived values. getCertNO merges two fields whose names differ
 * only in case, getTransferT never returns null, and two status checks compare against fixed
 * texts. CheckInChoseSeatTravelModel reads its cities, dates, times, terminals, transfer time, net
 * flag and ticket number to fill its check-in branch.
 */
package com.zalnolia.talrarix.model;

import androidx.annotation.NonNull;

import com.zalnolia.talrarix.common.utils.StringUtils;

import java.io.Serializable;

public class CheckInTravelModel implements Serializable {

    private String oldVersionBroadcastMsg;


    private String arriveDate;
    private String carrCompanyCode;
    private String carryFlightNo;
    private String companyCode;
    private String connectFlag;
    private String connectInput;
    private String connectOutput;
    private String ediCarrFligheNo;
    private String ediFlag;
    private String flightModel;
    private String flightNumber;
    /**
     * Passed to the app config for city and airport names by CheckInChoseSeatTravelModel; toCity
     * is used the same way for the arrival side.
     */
    private String fromCity;
    private String fromTerminal;
    private String ifOpen;
    private String isInter;
    private String modelType;
    /**
     * CheckInChoseSeatTravelModel compares this with "W" and "I" to choose a wifi icon.
     */
    private String netFlag;
    private String passengerName;
    /**
     * Text tested by isCanCheckIn and isCheckedIn.
     */
    private String status;
    private String tKTNumber;
    private String toCity;
    private String toTerminal;
    private String tourClass;
    /**
     * CheckInChoseSeatTravelModel uses tourDate and tourFromTime for departure and arriveDate and
     * tourToTime for arrival.
     */
    private String tourDate;
    private String tourFromTime;
    private String tourIndex;
    private String tourToTime;
    private String unionId;
    private String unionFlag;
    /**
     * CertNO has no setter in this class; only certNO is written through setCertNO.
     */
    private String CertNO;
    private String certNO;
    private String toCityStatus;

    /**
     * CheckInChoseSeatTravelModel treats a non-empty value as a transfer and rewrites its d, h and
     * m letters into localized units.
     */
    private String transferT;

    /**
     * A nested leg of the same type; this class only stores and returns it.
     */
    private CheckInTravelModel connMap;
    private String extraType;

    public String getArriveDate() {
        return arriveDate;
    }

    public String getCarrCompanyCode() {
        return carrCompanyCode;
    }

    public String getCarryFlightNo() {
        return carryFlightNo;
    }

    /**
     * Returns the first non-empty of certNO and then CertNO, so the lowercase field wins whenever
     * it has content.
     */
    public String getCertNO() {
        return StringUtils.firstNonEmpty(certNO, CertNO);
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public CheckInTravelModel getConnMap() {
        return connMap;
    }

    public String getConnectFlag() {
        return connectFlag;
    }

    public String getConnectInput() {
        return connectInput;
    }

    public String getConnectOutput() {
        return connectOutput;
    }

    public String getEdiCarrFligheNo() {
        return ediCarrFligheNo;
    }

    public String getEdiFlag() {
        return ediFlag;
    }

    public String getExtraType() {
        return extraType;
    }

    public String getFlightModel() {
        return flightModel;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getFromCity() {
        return fromCity;
    }

    public String getFromTerminal() {
        return fromTerminal;
    }

    public String getIfOpen() {
        return ifOpen;
    }

    public String getIsInter() {
        return isInter;
    }

    public String getModelType() {
        return modelType;
    }

    public String getNetFlag() {
        return netFlag;
    }

    public String getOldVersionBroadcastMsg() {
        return oldVersionBroadcastMsg;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getStatus() {
        return status;
    }

    public String getTKTNumber() {
        return tKTNumber;
    }

    public String getToCity() {
        return toCity;
    }

    public String getToCityStatus() {
        return toCityStatus;
    }

    public String getToTerminal() {
        return toTerminal;
    }

    public String getTourClass() {
        return tourClass;
    }

    public String getTourDate() {
        return tourDate;
    }

    public String getTourFromTime() {
        return tourFromTime;
    }

    public String getTourIndex() {
        return tourIndex;
    }

    public String getTourToTime() {
        return tourToTime;
    }

    @NonNull
    public String getTransferT() {
        return StringUtils.toStringSafe(transferT);
    }

    public String getUnionFlag() {
        return unionFlag;
    }

    public String getUnionId() {
        return unionId;
    }

    /**
     * True only when status matches "OPEN FOR USE". isCheckedIn tests "CHECKED IN" the same way,
     * so no status can pass both.
     */
    public boolean isCanCheckIn() {
        return StringUtils.contentEquals2(getStatus(), "OPEN FOR USE");
    }

    public boolean isCheckedIn() {
        return StringUtils.contentEquals2(getStatus(), "CHECKED IN");
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    public void setCarrCompanyCode(String carrCompanyCode) {
        this.carrCompanyCode = carrCompanyCode;
    }

    public void setCarryFlightNo(String carryFlightNo) {
        this.carryFlightNo = carryFlightNo;
    }

    /**
     * Writes certNO only; CertNO keeps its value, and getCertNO still prefers certNO when it is
     * non-empty.
     */
    public void setCertNO(String certNO) {
        this.certNO = certNO;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setConnMap(CheckInTravelModel connMap) {
        this.connMap = connMap;
    }

    public void setConnectFlag(String connectFlag) {
        this.connectFlag = connectFlag;
    }

    public void setConnectInput(String connectInput) {
        this.connectInput = connectInput;
    }

    public void setConnectOutput(String connectOutput) {
        this.connectOutput = connectOutput;
    }

    public void setEdiCarrFligheNo(String ediCarrFligheNo) {
        this.ediCarrFligheNo = ediCarrFligheNo;
    }

    public void setEdiFlag(String ediFlag) {
        this.ediFlag = ediFlag;
    }

    public void setExtraType(String extraType) {
        this.extraType = extraType;
    }

    public void setFlightModel(String flightModel) {
        this.flightModel = flightModel;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public void setFromTerminal(String fromTerminal) {
        this.fromTerminal = fromTerminal;
    }

    public void setIfOpen(String ifOpen) {
        this.ifOpen = ifOpen;
    }

    public void setIsInter(String isInter) {
        this.isInter = isInter;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public void setNetFlag(String netFlag) {
        this.netFlag = netFlag;
    }

    public void setOldVersionBroadcastMsg(String oldVersionBroadcastMsg) {
        this.oldVersionBroadcastMsg = oldVersionBroadcastMsg;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTKTNumber(String TKTNumber) {
        tKTNumber = TKTNumber;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public void setToCityStatus(String toCityStatus) {
        this.toCityStatus = toCityStatus;
    }

    public void setToTerminal(String toTerminal) {
        this.toTerminal = toTerminal;
    }

    public void setTourClass(String tourClass) {
        this.tourClass = tourClass;
    }

    public void setTourDate(String tourDate) {
        this.tourDate = tourDate;
    }

    public void setTourFromTime(String tourFromTime) {
        this.tourFromTime = tourFromTime;
    }

    public void setTourIndex(String tourIndex) {
        this.tourIndex = tourIndex;
    }

    public void setTourToTime(String tourToTime) {
        this.tourToTime = tourToTime;
    }

    public void setTransferT(String transferT) {
        this.transferT = transferT;
    }

    public void setUnionFlag(String unionFlag) {
        this.unionFlag = unionFlag;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }


}
