/*
 * Extends SpecialServiceBookModel with the data of one extra-seat order as strings. It covers the
 * old and new seat, old and new EMD fee, traveller, contact, flight and terminals, certificate,
 * and the creation, payment, cancellation and refund times. Each declared field has a plain getter
 * and setter. Five accessor pairs marked @Override, plus getRegisterNumber and setRegisterNumber,
 * read and write fields not declared in this class. Those fields are therefore inherited, and
 * superclass code sees the same values. No method derives one value from another; for example, the
 * old and new fees are never compared here.
 */
package com.zalnolia.talrarix.model.special_serivce.more_seat;

import com.zalnolia.talrarix.model.special_serivce.SpecialServiceBookModel;

/**
 * 额外座位订单详细信息
 */
public class MoreSeatOrderDetailsModel extends SpecialServiceBookModel {

    /**
     * newSeat and oldSeat are independent strings; nothing here checks that they differ.
     */
    private String newSeat;//新座位
    private String oldSeat;//旧座位
    /**
     * Both fees are text, so a price difference needs parsing. For example, oldEmdFee "80" and
     * emdFee "120" parse to 80 and 120, a difference of 40. A blank or non-numeric value makes
     * Integer.parseInt or Double.parseDouble throw NumberFormatException.
     */
    private String oldEmdFee;//旧EMD票价
    private String trvlName;//乘机人姓名
    private String trvlType;//乘机人类型
    /**
     * Two spellings of each accessor, getCAreaCode/getcAreaCode and setCAreaCode/setcAreaCode, all
     * read or write this one field.
     */
    private String cAreaCode;//联系人区号
    private String connectPerson;//联系人姓名
    private String connectPhone;//联系人电话
    private String seatClass;//座位等级
    private String planeCompany;//航空公司
    private String planeSize;//机型
    /**
     * Only the raw code is held; no method maps it to text or ties it to the cancel, pay or refund
     * times.
     */
    private String registerStatus;//订单状态码
    private String orderId;//订单单号
    /**
     * It is stored as text beside payTime. Nothing here checks whether payTime falls before
     * limitTime, so a deadline test must parse both in one format.
     */
    private String limitTime;//订单支付期限
    /**
     * It is not tied to departDate or departureTime; setting those leaves it unchanged.
     */
    private String formatTime;
    private String orgTerminal;//始发站航站楼
    private String dstTerminal;//目的地航站楼
    private String departureTime;//出发时间
    /**
     * Only the code is declared here. Its display name goes through the overridden
     * getMealCodeName, which uses the inherited mealCodeName field, and setting one does not
     * change the other.
     */
    private String mealCode;//餐食码
    private String emdFee;//新EMD票价
    private String emdNo;//emd号
    private String ticketNo;//客票号
    private String carrFlightNo;// 航班号
    private String departCityCode;// 出发地城市码
    private String arriCityCode;// 到达地城市码
    private String departDate;// 起飞日期
    private String arrivalDate;// 到达日期
    private String arrivalTime;// 到达时间
    private String departureAirportName;// 出发地机场名
    private String arrivalAirportName;// 到达地机场名
    private String creatDate;// 创建日期
    /**
     * The certificate number is returned exactly as stored, with no masking.
     */
    private String certNum;// 证件号
    private String certType;// 证件类型
    private String cancelTime;//取消时间
    private String payTime;//支付时间
    private String refundTime;//退款时间

    /**
     * Each getter returns the field as stored, or null when unset.
     */
    public String getArriCityCode() {
        return arriCityCode;
    }

    public String getArrivalAirportName() {
        return arrivalAirportName;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getCAreaCode() {
        return cAreaCode;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getCarrFlightNo() {
        return carrFlightNo;
    }

    public String getCertNum() {
        return certNum;
    }

    public String getCertType() {
        return certType;
    }

    public String getConnectPerson() {
        return connectPerson;
    }

    public String getConnectPhone() {
        return connectPhone;
    }

    public String getCreatDate() {
        return creatDate;
    }

    public String getDepartCityCode() {
        return departCityCode;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getDepartureAirportName() {
        return departureAirportName;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDstTerminal() {
        return dstTerminal;
    }

    public String getEmdFee() {
        return emdFee;
    }

    public String getEmdNo() {
        return emdNo;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public String getMealCode() {
        return mealCode;
    }

    public String getNewSeat() {
        return newSeat;
    }

    public String getOldEmdFee() {
        return oldEmdFee;
    }

    public String getOldSeat() {
        return oldSeat;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrgTerminal() {
        return orgTerminal;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPlaneCompany() {
        return planeCompany;
    }

    public String getPlaneSize() {
        return planeSize;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public String getRegisterStatus() {
        return registerStatus;
    }

    public String getSeatClass() {
        return seatClass;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getTrvlName() {
        return trvlName;
    }

    public String getTrvlType() {
        return trvlType;
    }

    /**
     * This is the second spelling next to getCAreaCode and returns the same field. Removing either
     * one breaks any caller or reflective mapper that uses that exact name.
     */
    public String getcAreaCode() {
        return cAreaCode;
    }

    /**
     * Setters store values unchecked, null included, and overwrite earlier ones.
     */
    public void setArriCityCode(String arriCityCode) {
        this.arriCityCode = arriCityCode;
    }

    public void setArrivalAirportName(String arrivalAirportName) {
        this.arrivalAirportName = arrivalAirportName;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setCAreaCode(String cAreaCode) {
        this.cAreaCode = cAreaCode;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCarrFlightNo(String carrFlightNo) {
        this.carrFlightNo = carrFlightNo;
    }

    public void setCertNum(String certNum) {
        this.certNum = certNum;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setConnectPerson(String connectPerson) {
        this.connectPerson = connectPerson;
    }

    public void setConnectPhone(String connectPhone) {
        this.connectPhone = connectPhone;
    }

    public void setCreatDate(String creatDate) {
        this.creatDate = creatDate;
    }

    public void setDepartCityCode(String departCityCode) {
        this.departCityCode = departCityCode;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public void setDepartureAirportName(String departureAirportName) {
        this.departureAirportName = departureAirportName;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDstTerminal(String dstTerminal) {
        this.dstTerminal = dstTerminal;
    }

    public void setEmdFee(String emdFee) {
        this.emdFee = emdFee;
    }

    public void setEmdNo(String emdNo) {
        this.emdNo = emdNo;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public void setNewSeat(String newSeat) {
        this.newSeat = newSeat;
    }

    public void setOldEmdFee(String oldEmdFee) {
        this.oldEmdFee = oldEmdFee;
    }

    public void setOldSeat(String oldSeat) {
        this.oldSeat = oldSeat;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrgTerminal(String orgTerminal) {
        this.orgTerminal = orgTerminal;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPlaneCompany(String planeCompany) {
        this.planeCompany = planeCompany;
    }

    public void setPlaneSize(String planeSize) {
        this.planeSize = planeSize;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    /**
     * This writes the inherited field, so superclass code reading registerNumber sees the new
     * value.
     */
    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public void setRegisterStatus(String registerStatus) {
        this.registerStatus = registerStatus;
    }

    public void setSeatClass(String seatClass) {
        this.seatClass = seatClass;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public void setTrvlName(String trvlName) {
        this.trvlName = trvlName;
    }

    public void setTrvlType(String trvlType) {
        this.trvlType = trvlType;
    }

    public void setcAreaCode(String cAreaCode) {
        this.cAreaCode = cAreaCode;
    }

    /**
     * This overrides a superclass accessor and reads the inherited planeSizeName. The pairs for
     * cabinName, planeStyle, planeCompanyName and mealCodeName below work the same way, so calls
     * through a SpecialServiceBookModel reference reach these versions.
     */
    @Override
    public String getPlaneSizeName() {
        return planeSizeName;
    }

    @Override
    public void setPlaneSizeName(String planeSizeName) {
        this.planeSizeName = planeSizeName;
    }

    @Override
    public String getCabinName() {
        return cabinName;
    }

    @Override
    public void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }

    @Override
    public String getPlaneStyle() {
        return planeStyle;
    }

    @Override
    public void setPlaneStyle(String planeStyle) {
        this.planeStyle = planeStyle;
    }

    @Override
    public String getPlaneCompanyName() {
        return planeCompanyName;
    }

    @Override
    public void setPlaneCompanyName(String planeCompanyName) {
        this.planeCompanyName = planeCompanyName;
    }

    @Override
    public String getMealCodeName() {
        return mealCodeName;
    }

    @Override
    public void setMealCodeName(String mealCodeName) {
        this.mealCodeName = mealCodeName;
    }
}
