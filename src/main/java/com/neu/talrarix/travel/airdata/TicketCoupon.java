package com.neu.talrarix.travel.airdata;

import java.io.Serializable;

/**
 * One flight segment of a ticket. Every value is kept as text exactly as set, with no parsing,
 * trimming or format check, and stays null until assigned. Because the class is Serializable,
 * tripInfo's type FlightInfor must also be Serializable, or writing a coupon with Java
 * serialization throws NotSerializableException.
 */
public class TicketCoupon implements Serializable {
	//出發日期
	private String departureDate ;
	//座位号
	public String seatNo ;

	//距離起飛時間
    public String countDown;
    //等待率
    public String waitRatio;
    //等待信息
    public String waitInfo;
    //等待状态
    public String waitStatus;
    //是否等待
    public String ifWait;

	//flightTime
	public String flightTime;
	//飞行距离
	public String flightDistance;
	//用餐信息
	public String isMeal;
	// 航程信息
	public FlightInfor tripInfo;


	/**
	 * Stored apart from the planned and actual times, and nothing in this class relates it to
	 * them.
	 */
	public String systemDate;

	//计划起飞日期
	public String depDateReady;
	//计划起飞
	public String depTimeReady;
	//计划到达日期
	public String arrDateReady;
	//计划到达时间
	public String arrTimeReady;
	//Flight Status
	public String flightStatusFlag;

	//实际起飞时间
	public String realDepTime;
	//实际到达时间
	public String realArrTime;
	//机型信息
	public String flightModel;
	//航班状态
	public String irrstatus;
	//是否隐藏
	public String ifHide;
	// 登机牌上面要显示的值机状态
	public String checkInStatusMsg;
	//计划起飞
	public String depDateReadyFlag;
	//计划到达
	public String arrDateReadyFlag;

	/**
	 * checkTime and physicalFlag have no accessors, so tools that work only through getters and
	 * setters do not see them.
	 */
	public String checkTime;
	public String physicalFlag;



	/**
	 * The private fields from here on are reached only through their getters and setters. Each
	 * setter stores its argument as given, null included.
	 */
	private String couponNumber ;
	private String couponStatus ;
	private String baggageAllowance ;
	private String notValidAfter ;

	private String pnrno ;
	private String segmentStatus ;
	private String stopOverIndicator ;



	/**
	 * The departure date is kept in the private departureDate, apart from time, terminal and
	 * airport. This class never combines them into one point in time.
	 */
	private String departureAirportCode ;
	private String departureAirportName ;
	private String departureTime ;
	private String departureTerminal ;
	private String arrivalAirportCode ;
	
	private String arrivalAirportName ;
	private String arrivalTerminal ;
	private String carrierAirlineCode ;
	private String carrierFlightNumber ;
	private String cabinName;

	/**
	 * isOpen and isTakeOffArrive are flags held as text, so any value can be stored and no true or
	 * false form is enforced.
	 */
	private String isOpen ;
	private String isTakeOffArrive ;
	/**
	 * arrivalDate and arrivalTime are independent of the planned arrDateReady and arrTimeReady, so
	 * updating one pair does not touch the other.
	 */
	private String arrivalDate ;
	private String arrivalTime ;
	//舱位等级
	public String cabinClassType;
	/**
	 * Public and separate from the private carrierAirlineCode, so setting one never changes the
	 * other.
	 */
	public String operatingAirlineCode;
	//登机口
	public String gate;

	/**
	 * @return the departureDate
	 */
	public String getDepartureDate() {
		// Returns null until setDepartureDate is called. This value is independent of
		// depDateReady.
		return departureDate;
	}
	/**
	 * @param departureDate the departureDate to set
	 */
	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}
	private String fareBasisCode ;
	private String classOfService ;

	/**
	 * @return the fareBasisCode
	 */
	public String getFareBasisCode() {
		return fareBasisCode;
	}
	/**
	 * @param fareBasisCode the fareBasisCode to set
	 */
	public void setFareBasisCode(String fareBasisCode) {
		this.fareBasisCode = fareBasisCode;
	}
	/**
	 * @return the couponNumber
	 */
	public String getCouponNumber() {
		return couponNumber;
	}
	/**
	 * @param couponNumber the couponNumber to set
	 */
	public void setCouponNumber(String couponNumber) {
		this.couponNumber = couponNumber;
	}
	/**
	 * @return the classOfService
	 */
	public String getClassOfService() {
		return classOfService;
	}
	/**
	 * @param classOfService the classOfService to set
	 */
	public void setClassOfService(String classOfService) {
		this.classOfService = classOfService;
	}
	/**
	 * @return the couponStatus
	 */
	public String getCouponStatus() {
		return couponStatus;
	}
	/**
	 * @param couponStatus the couponStatus to set
	 */
	public void setCouponStatus(String couponStatus) {
		this.couponStatus = couponStatus;
	}
	/**
	 * @return the baggageAllowance
	 */
	public String getBaggageAllowance() {
		return baggageAllowance;
	}
	/**
	 * @param baggageAllowance the baggageAllowance to set
	 */
	public void setBaggageAllowance(String baggageAllowance) {
		this.baggageAllowance = baggageAllowance;
	}
	/**
	 * @return the notValidAfter
	 */
	public String getNotValidAfter() {
		return notValidAfter;
	}
	/**
	 * @param notValidAfter the notValidAfter to set
	 */
	public void setNotValidAfter(String notValidAfter) {
		this.notValidAfter = notValidAfter;
	}
	/**
	 * @return the pnrno
	 */
	public String getPnrno() {
		return pnrno;
	}
	/**
	 * @param pnrno the pnrno to set
	 */
	public void setPnrno(String pnrno) {
		this.pnrno = pnrno;
	}
	/**
	 * @return the segmentStatus
	 */
	public String getSegmentStatus() {
		return segmentStatus;
	}
	/**
	 * @param segmentStatus the segmentStatus to set
	 */
	public void setSegmentStatus(String segmentStatus) {
		this.segmentStatus = segmentStatus;
	}
	/**
	 * @return the stopOverIndicator
	 */
	public String getStopOverIndicator() {
		return stopOverIndicator;
	}
	/**
	 * @param stopOverIndicator the stopOverIndicator to set
	 */
	public void setStopOverIndicator(String stopOverIndicator) {
		this.stopOverIndicator = stopOverIndicator;
	}
	/**
	 * @return the departureAirportCode
	 */
	public String getDepartureAirportCode() {
		return departureAirportCode;
	}
	/**
	 * @param departureAirportCode the departureAirportCode to set
	 */
	public void setDepartureAirportCode(String departureAirportCode) {
		this.departureAirportCode = departureAirportCode;
	}
	/**
	 * @return the departureAirportName
	 */
	public String getDepartureAirportName() {
		return departureAirportName;
	}
	/**
	 * @param departureAirportName the departureAirportName to set
	 */
	public void setDepartureAirportName(String departureAirportName) {
		this.departureAirportName = departureAirportName;
	}
	/**
	 * @return the departureTime
	 */
	public String getDepartureTime() {
		return departureTime;
	}
	
	/**
	 * @param departureTime the departureTime to set
	 */
	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}
	/**
	 * @return the departureTerminal
	 */
	public String getDepartureTerminal() {
		return departureTerminal;
	}
	/**
	 * @param departureTerminal the departureTerminal to set
	 */
	public void setDepartureTerminal(String departureTerminal) {
		this.departureTerminal = departureTerminal;
	}
	/**
	 * @return the arrivalAirportCode
	 */
	public String getArrivalAirportCode() {
		return arrivalAirportCode;
	}
	/**
	 * @param arrivalAirportCode the arrivalAirportCode to set
	 */
	public void setArrivalAirportCode(String arrivalAirportCode) {
		this.arrivalAirportCode = arrivalAirportCode;
	}
	/**
	 * @return the arrivalAirportName
	 */
	public String getArrivalAirportName() {
		return arrivalAirportName;
	}
	/**
	 * @param arrivalAirportName the arrivalAirportName to set
	 */
	public void setArrivalAirportName(String arrivalAirportName) {
		this.arrivalAirportName = arrivalAirportName;
	}
	/**
	 * @return the arrivalTerminal
	 */
	public String getArrivalTerminal() {
		return arrivalTerminal;
	}
	/**
	 * @param arrivalTerminal the arrivalTerminal to set
	 */
	public void setArrivalTerminal(String arrivalTerminal) {
		this.arrivalTerminal = arrivalTerminal;
	}
	/**
	 * @return the carrierAirlineCode
	 */
	public String getCarrierAirlineCode() {
		return carrierAirlineCode;
	}
	/**
	 * @param carrierAirlineCode the carrierAirlineCode to set
	 */
	public void setCarrierAirlineCode(String carrierAirlineCode) {
		this.carrierAirlineCode = carrierAirlineCode;
	}
	/**
	 * @return the carrierFlightNumber
	 */
	public String getCarrierFlightNumber() {
		return carrierFlightNumber;
	}
	/**
	 * @param carrierFlightNumber the carrierFlightNumber to set
	 */
	public void setCarrierFlightNumber(String carrierFlightNumber) {
		this.carrierFlightNumber = carrierFlightNumber;
	}
	/**
	 * @return the isOpen
	 */
	public String getIsOpen() {
		return isOpen;
	}
	/**
	 * @param isOpen the isOpen to set
	 */
	public void setIsOpen(String isOpen) {
		this.isOpen = isOpen;
	}
	/**
	 * @return the isTakeOffArrive
	 */
	public String getIsTakeOffArrive() {
		return isTakeOffArrive;
	}
	/**
	 * @param isTakeOffArrive the isTakeOffArrive to set
	 */
	public void setIsTakeOffArrive(String isTakeOffArrive) {
		this.isTakeOffArrive = isTakeOffArrive;
	}
	/**
	 * @return the arrivalDate
	 */
	public String getArrivalDate() {
		return arrivalDate;
	}
	/**
	 * @param arrivalDate the arrivalDate to set
	 */
	public void setArrivalDate(String arrivalDate) {
		this.arrivalDate = arrivalDate;
	}
	/**
	 * @return the arrivalTime
	 */
	public String getArrivalTime() {
		return arrivalTime;
	}
	/**
	 * @param arrivalTime the arrivalTime to set
	 */
	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}
	/**
	 * @return the cabinName
	 */
	public String getCabinName() {
		return cabinName;
	}
	/**
	 * @param cabinName the cabinName to set
	 */
	public void setCabinName(String cabinName) {
		this.cabinName = cabinName;
	}
	/**
	 * @return the flightStatusFlag
	 */
	public String getFlightStatusFlag() {
		// flightStatusFlag is public and also has this getter and setter, so direct assignment and
		// the setter reach the same field.
		return flightStatusFlag;
	}
	/**
	 * @param flightStatusFlag the flightStatusFlag to set
	 */
	public void setFlightStatusFlag(String flightStatusFlag) {
		this.flightStatusFlag = flightStatusFlag;
	}
}
