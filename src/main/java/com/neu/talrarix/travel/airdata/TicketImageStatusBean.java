/*
 * Holds per-ticket service switches: mostly boolean flags, each false until its setter runs, plus
 * a few free-form strings such as the survey list, upgrade marker, order type and service info.
 * The class has no logic of its own; a caller fills it through setters and another reads it back
 * through getters, while two public fields are accessed directly. Accessor prefixes are mixed, so
 * callers and any bean-mapping code must use each exact name.
 */
package com.neu.talrarix.travel.airdata;

public class TicketImageStatusBean {
    //退票服务
	private boolean refundType;
	// 改签服务
	private boolean tickChangeType;
	// 特殊餐食服务
	private boolean specialMealType;
	// 在线值机服务
	private boolean checkInType;
	// 航班动态
	private boolean elveLixType;
	// 严重延误
	private boolean delayType;
	// 选座服务
	private boolean seatType;
	// 处理服务
	private boolean dealServiceType;
	// 航程基本信息
	private boolean itineraryType;
	// 机场接送服务
	private boolean airportTransfer;
	// 升舱服务
	private boolean upgradesType;
	//邀请评价
	private boolean serviceReviewType;
	//评价问卷
	private String  surveyList;
	//额外行李
	private boolean payBaggage;
	/**
	 * Kept as a String rather than a boolean, so whatever value the caller passes, including null,
	 * is stored and returned unchanged.
	 */
	private String isUpgrade;

	private String orderType;

	private String serviceInfo;

	/**
	 * These two fields have no accessors and are read and written directly; scanSeat starts as
	 * false and specialMealStatus as null.
	 */
	public String specialMealStatus;
	public boolean scanSeat;
	public boolean isAirportTransfer() {
		return airportTransfer;
	}

	public void setAirportTransfer(boolean airportTransfer) {
		this.airportTransfer = airportTransfer;
	}

	public boolean isSpecialMealType() {
		return specialMealType;
	}

	public void setSpecialMealType(boolean specialMealType) {
		this.specialMealType = specialMealType;
	}

	public String getSurveyList() {
		return surveyList;
	}
	public void setSurveyList(String surveyList) {
		this.surveyList = surveyList;
	}
	/**
	 * This and most of the boolean getters below use a get prefix, while a few others use is;
	 * renaming either kind breaks callers that use the current name.
	 */
	public boolean getServiceReviewType() {
		return serviceReviewType;
	}
	public void setServiceReviewType(boolean serviceReviewType) {
		this.serviceReviewType = serviceReviewType;
	}
	public void setUpgradesType(boolean upgradesType) {
		this.upgradesType = upgradesType;
	}

	public boolean getUpgradesType() {
		return upgradesType;
	}

	public void setRefundType(boolean refundType) {
		this.refundType = refundType;
	}

	public boolean getRefundType() {
		return refundType;
	}

	public void setDealServiceType(boolean dealServiceType) {
		this.dealServiceType = dealServiceType;
	}

	public boolean getDealServiceType() {
		return dealServiceType;
	}

	public void setTickChangeType(boolean tickChangeType) {
		this.tickChangeType = tickChangeType;
	}

	public boolean getTickChangeType() {
		return tickChangeType;
	}

	public void setCheckInType(boolean checkInType) {
		this.checkInType = checkInType;
	}

	public boolean getCheckInType() {
		return checkInType;
	}

	public void setElveLixType(boolean elveLixType) {
		this.elveLixType = elveLixType;
	}

	public boolean getElveLixType() {
		return elveLixType;
	}

	public void setDelayType(boolean delayType) {
		this.delayType = delayType;
	}

	public boolean getDelayType() {
		return delayType;
	}

	public void setSeatType(boolean seatType) {
		this.seatType = seatType;
	}

	public boolean getSeatType() {
		return seatType;
	}

	public String getIsUpgrade() {
		return isUpgrade;
	}

	/**
	 * payBaggage uses the is prefix, as do airportTransfer, specialMealType and itineraryType.
	 */
	public boolean isPayBaggage() {
		return payBaggage;
	}

	public void setPayBaggage(boolean payBaggage) {
		this.payBaggage = payBaggage;
	}

	public void setIsUpgrade(String isUpgrade) {
		this.isUpgrade = isUpgrade;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public boolean isItineraryType() {
		return itineraryType;
	}

	public void setItineraryType(boolean itineraryType) {
		this.itineraryType = itineraryType;
	}

	public String getServiceInfo() {
		return serviceInfo;
	}

	public void setServiceInfo(String serviceInfo) {
		this.serviceInfo = serviceInfo;
	}
}
