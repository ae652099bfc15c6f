/*
 * Gathers the state for handling one irregular flight. It holds delay and insurance flags, whether
 * date change and refund are enabled, the selected ticket, the passenger's flights with the index
 * of the chosen one, separate cabin and ticket values for the date-change and refund paths, and
 * the following trip. It only stores values and decides nothing itself.
 */
package com.zalnolia.talrarix.model.travel;

import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;

import java.io.Serializable;

/**
 * Because this class is Serializable, its ChangeDateTravelModel, TravelDetailsQryModel and
 * TripInfoBean references must also be serializable at run time, or writing an instance throws
 * NotSerializableException. TripInfoBean is.
 */
public class UnNormalFlightModel implements Serializable {
     private boolean insuranceFlag;//航班延误险
     /**
      * The field is isDelay, but its accessors are isDelay() and setDelay(), so bean tools see a
      * property named delay.
      */
     private boolean isDelay;//是否延误
     /**
      * These explicit false defaults match Java's own default; both actions stay off until a
      * setter turns them on.
      */
     private boolean changeDateEnable = false;//改期是否可用
     private boolean refundEnable = false;//退票是否可用
     /**
      * access starts at "2" and has a getter but no setter, so within this class it keeps that
      * value.
      */
     private String access = "2";
     private String irrFlag;//航班不正常中的改期和退票标记

     //接口返回乘机人，航班信息
     private ChangeDateTravelModel selectTicket;

     //当前乘机人下的所有航班
     private TravelDetailsQryModel qryModel;

     //当前选中航班的下标
     private int changeIndex;

     //未截停展示的航班IATA
     private String agencyDataIATA;

     //未截停当前乘机人下的舱位
     private String cabinName;

     //未截停当前乘机人下的舱位code
     private String agy;

     //行程详情接口返回下的舱位（改期的跳转用）
     private String changeDateCabin;

     //改期的TickketNum
     private String changeDateTickketNum;

     //退票的舱位（退票跳转用）
     private String refundCabin;

     //退票的TickketNum
     private String refundTicketNum;

     //退票的subtype
     private String subtype;

     //下一程
     private TripInfoBean nextTrip;


     public String getAccess() {
          return access;
     }

     public String getAgencyDataIATA() {
          return agencyDataIATA;
     }

     public String getAgy() {
          return agy;
     }

     public String getCabinName() {
          return cabinName;
     }

     public String getChangeDateCabin() {
          return changeDateCabin;
     }

    /**
     * changeDateCabin and changeDateTickketNum serve the date-change path, while refundCabin and
     * refundTicketNum serve refund. Filling one pair leaves the other null, and the Tickket
     * spelling must be kept in any name-based mapping.
     */
    public String getChangeDateTickketNum() {
        return changeDateTickketNum;
    }

    /**
     * Defaults to 0 and is not checked against the flights held in qryModel, so callers must keep
     * it within their range.
     */
    public int getChangeIndex() {
          return changeIndex;
     }

     public String getIrrFlag() {
          return irrFlag;
     }

     /**
      * Returns null if never set; no default trip is substituted.
      */
     public TripInfoBean getNextTrip() {
          return nextTrip;
     }

     public TravelDetailsQryModel getQryModel() {
          return qryModel;
     }

     public String getRefundCabin() {
          return refundCabin;
     }

     public String getRefundTicketNum() {
          return refundTicketNum;
     }

     public ChangeDateTravelModel getSelectTicket() {
          return selectTicket;
     }

     public String getSubtype() {
          return subtype;
     }

     public boolean isChangeDateEnable() {
          return changeDateEnable;
     }

     public boolean isDelay() {
          return isDelay;
     }

     public boolean isInsuranceFlag() {
          return insuranceFlag;
     }

     public boolean isRefundEnable() {
          return refundEnable;
     }

     public void setAgencyDataIATA(String agencyDataIATA) {
          this.agencyDataIATA = agencyDataIATA;
     }

     public void setAgy(String agy) {
          this.agy = agy;
     }

     public void setCabinName(String cabinName) {
          this.cabinName = cabinName;
     }

     public void setChangeDateCabin(String changeDateCabin) {
          this.changeDateCabin = changeDateCabin;
     }

     public void setChangeDateEnable(boolean changeDateEnable) {
          this.changeDateEnable = changeDateEnable;
     }

     public void setChangeDateTickketNum(String changeDateTickketNum) {
         this.changeDateTickketNum = changeDateTickketNum;
     }

     public void setChangeIndex(int changeIndex) {
          this.changeIndex = changeIndex;
     }

     public void setDelay(boolean delay) {
          isDelay = delay;
     }

     public void setInsuranceFlag(boolean insuranceFlag) {
          this.insuranceFlag = insuranceFlag;
     }

     /**
      * Stored as given. Nothing here derives changeDateEnable or refundEnable from irrFlag, so
      * callers must set those flags separately.
      */
     public void setIrrFlag(String irrFlag) {
          this.irrFlag = irrFlag;
     }

     public void setNextTrip(TripInfoBean nextTrip) {
          this.nextTrip = nextTrip;
     }

     public void setQryModel(TravelDetailsQryModel qryModel) {
          this.qryModel = qryModel;
     }

     public void setRefundCabin(String refundCabin) {
          this.refundCabin = refundCabin;
     }

     public void setRefundEnable(boolean refundEnable) {
          this.refundEnable = refundEnable;
     }

     public void setRefundTicketNum(String refundTicketNum) {
          this.refundTicketNum = refundTicketNum;
     }

     public void setSelectTicket(ChangeDateTravelModel selectTicket) {
          this.selectTicket = selectTicket;
     }

     public void setSubtype(String subtype) {
          this.subtype = subtype;
     }

}
