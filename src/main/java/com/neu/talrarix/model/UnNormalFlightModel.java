/*
 * Carries what is shown for a delayed or cancelled flight: the ticket holder's flight, any
 * preceding flight, a supplementary flight, refund or rebooking state, and the meal, hotel,
 * vehicle, baggage and compensation arrangements. Nearly every value is a string, the yes/no flags
 * included, so callers test them by comparing text such as "1" or "2". Each field has a getter and
 * setter that store and return the value unchanged, with no defaulting, so anything never set
 * reads as null, or false for delayCertificate. Service entries hang off the model as a list of
 * ServiceInfosBean objects, each holding a port, an image and a type description.
 */
package com.neu.talrarix.model;

import java.util.List;

// 不正常航班
public class UnNormalFlightModel {
    /**
     * flightStatusFlag and flightStatus are separate fields with separate accessors; setting one
     * leaves the other untouched, so code must fill and read the one it means.
     */
    private String  flightStatusFlag;
    private String baggage;
    /**
     * The preFlight* fields describe the flight before this one; isHavePreFlight is held apart
     * from them and nothing here clears them when it reports none.
     */
    private String preFlightDate ; //前序航班信息--起飞时间
    private String departDate ; //机票所有人--航班始发日
    private String delayOrCancelReason ;  //误机原因-延误/取消--已取消
    private String preFlightStatus ; //前序航班信息--是否正常标签--已取消；正常
    private String tickChangeType ; // 改签的类型--无  有 专属改签人员--退票和改期
    /**
     * The flag is text, so a test such as "2".equals(getIsHaveCompensate()) is null-safe, while
     * calling equals on the returned value throws when the field was never set.
     */
    private String isHaveCompensate ; // 是否弹补偿 0否 1是  isHaveCompensate=0 或者1 不弹补偿窗口 不展示补偿vuList  isHaveCompensate=2 ,弹补偿窗口 展示补偿vuList
    private String gate; //登机口
    private String isHaveSupplementaryFlight ; //是否有补班信息,isHaveSupplementaryFlight=1   补班标签红底白字
    private String ticketNO ; // 退票的编号 退票XXX
    private String compensatePlace ;  //几号补偿柜台
    private String flightArr ; // 到达地点
    private String ridingPlace ; // 乘车地点
    private String refundType ;  // 退票状态-已退票
    private String preFlightNo ;  // 前序航班号
    /**
     * The only primitive flag: it cannot be null and reads false until setDelayCertificate(true)
     * is called, so "never set" and "no certificate" look the same.
     */
    private boolean  delayCertificate ; //  误机-是否延误证明
    private String supplyMealPlace ;
    private String preFlightDep ;
    private String supplementaryFlightDepTime ;
    private String pushTitle ;
    private String hotelName ;
    private String supplementaryFlight ;  //补班航班
    private String isHavePreFlight ; //有无前序航班
    private String departTime ; //误机、延误-机票所有人航班起飞时间
    private String ridingTime ; //误机、延误-乘车时间
    private String isHaveMealInfo ; //误机-是否有配餐信息
    /**
     * Like the other isHave* fields this is a string with no default, so when it is never set it
     * stays null, which equals neither "0" nor "1"; a show-or-hide decision must handle null on
     * its own.
     */
    private String isHaveVehicleInfo ; // 误机-是否有使用车辆信息=1 显示/0 隐藏    改签--是否有车辆信息
    private String isHaveBaggage ; // 误机-是否有行李信息服={0-无，1-有}
    private String preFlightArr ;  // 前序航班到达地
    private String isHaveHotelInfo ;  // 误机-是否有住宿信息
    private String flightNO ;  // 机票所有人-航班号
    private String roomType ;  // 房型
    private String helpDesk ;  // 服务帮助 柜台
    /**
     * Held apart from isHaveCompensate; neither setter updates the other field, so a screen must
     * read the flag it actually depends on.
     */
    private String serviceCompensationFlag ; //服务补偿发起标识  0 否 1 是
    private String isHaveBaggageInfo ; // 改签-是否有行李信息

    /**
     * flightDate, flightDep and flightStatus sit beside departDate, flightArr and
     * flightStatusFlag; each is stored on its own and nothing here copies one into another.
     */
    private String  flightDate;
    private String plateNumber;
    private String pushContent;
    private String flightDep;
    private String flightStatus;

    /**
     * Null until setServiceInfos is called, so an absent list and an empty list are different
     * states here.
     */
    private List<ServiceInfosBean> serviceInfos ;

    /**
     * Static nested, so entries can be built without an UnNormalFlightModel instance; its
     * accessors likewise store and return values unchanged.
     */
    public static class ServiceInfosBean {

        private String port ;
        private String image ;
        private String typeDesc ;

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }
    }

    public String getFlightStatusFlag() {
        return flightStatusFlag;
    }

    public void setFlightStatusFlag(String flightStatusFlag) {
        this.flightStatusFlag = flightStatusFlag;
    }

    public String getFlightStatus() {
        return flightStatus;
    }

    public void setFlightStatus(String flightStatus) {
        this.flightStatus = flightStatus;
    }

    public String getBaggage() {
        return baggage;
    }

    public void setBaggage(String baggage) {
        this.baggage = baggage;
    }

    public String getPreFlightDate() {
        return preFlightDate;
    }

    public void setPreFlightDate(String preFlightDate) {
        this.preFlightDate = preFlightDate;
    }

    public String getDepartDate() {
        return departDate;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public String getDelayOrCancelReason() {
        return delayOrCancelReason;
    }

    public void setDelayOrCancelReason(String delayOrCancelReason) {
        this.delayOrCancelReason = delayOrCancelReason;
    }

    public String getPreFlightStatus() {
        return preFlightStatus;
    }

    public void setPreFlightStatus(String preFlightStatus) {
        this.preFlightStatus = preFlightStatus;
    }

    public String getTickChangeType() {
        return tickChangeType;
    }

    public void setTickChangeType(String tickChangeType) {
        this.tickChangeType = tickChangeType;
    }

    public String getIsHaveCompensate() {
        return isHaveCompensate;
    }

    public void setIsHaveCompensate(String isHaveCompensate) {
        this.isHaveCompensate = isHaveCompensate;
    }

    public String getGate() {
        return gate;
    }

    public void setGate(String gate) {
        this.gate = gate;
    }

    public String getIsHaveSupplementaryFlight() {
        return isHaveSupplementaryFlight;
    }

    public void setIsHaveSupplementaryFlight(String isHaveSupplementaryFlight) {
        this.isHaveSupplementaryFlight = isHaveSupplementaryFlight;
    }

    public String getTicketNO() {
        return ticketNO;
    }

    public void setTicketNO(String ticketNO) {
        this.ticketNO = ticketNO;
    }

    public String getCompensatePlace() {
        return compensatePlace;
    }

    public void setCompensatePlace(String compensatePlace) {
        this.compensatePlace = compensatePlace;
    }

    public String getFlightArr() {
        return flightArr;
    }

    public void setFlightArr(String flightArr) {
        this.flightArr = flightArr;
    }

    public String getRidingPlace() {
        return ridingPlace;
    }

    public void setRidingPlace(String ridingPlace) {
        this.ridingPlace = ridingPlace;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getPreFlightNo() {
        return preFlightNo;
    }

    public void setPreFlightNo(String preFlightNo) {
        this.preFlightNo = preFlightNo;
    }

    /**
     * Uses the is- prefix because the field is a primitive boolean, so bean-style readers see a
     * property named delayCertificate.
     */
    public boolean isDelayCertificate() {
        return delayCertificate;
    }

    public void setDelayCertificate(boolean delayCertificate) {
        this.delayCertificate = delayCertificate;
    }

    public String getSupplyMealPlace() {
        return supplyMealPlace;
    }

    public void setSupplyMealPlace(String supplyMealPlace) {
        this.supplyMealPlace = supplyMealPlace;
    }

    public String getPreFlightDep() {
        return preFlightDep;
    }

    public void setPreFlightDep(String preFlightDep) {
        this.preFlightDep = preFlightDep;
    }

    public String getSupplementaryFlightDepTime() {
        return supplementaryFlightDepTime;
    }

    public void setSupplementaryFlightDepTime(String supplementaryFlightDepTime) {
        this.supplementaryFlightDepTime = supplementaryFlightDepTime;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getSupplementaryFlight() {
        return supplementaryFlight;
    }

    public void setSupplementaryFlight(String supplementaryFlight) {
        this.supplementaryFlight = supplementaryFlight;
    }

    public String getIsHavePreFlight() {
        return isHavePreFlight;
    }

    public void setIsHavePreFlight(String isHavePreFlight) {
        this.isHavePreFlight = isHavePreFlight;
    }

    public String getDepartTime() {
        return departTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public String getRidingTime() {
        return ridingTime;
    }

    public void setRidingTime(String ridingTime) {
        this.ridingTime = ridingTime;
    }

    public String getIsHaveMealInfo() {
        return isHaveMealInfo;
    }

    public void setIsHaveMealInfo(String isHaveMealInfo) {
        this.isHaveMealInfo = isHaveMealInfo;
    }

    public String getIsHaveVehicleInfo() {
        return isHaveVehicleInfo;
    }

    public void setIsHaveVehicleInfo(String isHaveVehicleInfo) {
        this.isHaveVehicleInfo = isHaveVehicleInfo;
    }

    public String getIsHaveBaggage() {
        return isHaveBaggage;
    }

    public void setIsHaveBaggage(String isHaveBaggage) {
        this.isHaveBaggage = isHaveBaggage;
    }

    public String getPreFlightArr() {
        return preFlightArr;
    }

    public void setPreFlightArr(String preFlightArr) {
        this.preFlightArr = preFlightArr;
    }

    public String getIsHaveHotelInfo() {
        return isHaveHotelInfo;
    }

    public void setIsHaveHotelInfo(String isHaveHotelInfo) {
        this.isHaveHotelInfo = isHaveHotelInfo;
    }

    public String getFlightNO() {
        return flightNO;
    }

    public void setFlightNO(String flightNO) {
        this.flightNO = flightNO;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getHelpDesk() {
        return helpDesk;
    }

    public void setHelpDesk(String helpDesk) {
        this.helpDesk = helpDesk;
    }

    public String getServiceCompensationFlag() {
        return serviceCompensationFlag;
    }

    public void setServiceCompensationFlag(String serviceCompensationFlag) {
        this.serviceCompensationFlag = serviceCompensationFlag;
    }

    public String getIsHaveBaggageInfo() {
        return isHaveBaggageInfo;
    }

    public void setIsHaveBaggageInfo(String isHaveBaggageInfo) {
        this.isHaveBaggageInfo = isHaveBaggageInfo;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getFlightDep() {
        return flightDep;
    }

    public void setFlightDep(String flightDep) {
        this.flightDep = flightDep;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this model's list.
     */
    public List<ServiceInfosBean> getServiceInfos() {
        return serviceInfos;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; passing null clears it.
     */
    public void setServiceInfos(List<ServiceInfosBean> serviceInfos) {
        this.serviceInfos = serviceInfos;
    }
}
