/*
 * Holds seventeen string values on top of whatever Result provides. Every value is stored and
 * returned as it is, except preOrderSum and preServiceOrderSum. Those two are kept as strings but
 * handed out as ints through TextHelper.parseIntOrZero. Nothing here validates or converts the
 * other values.
 */
package com.zalnolia.talrarix.model;

import com.zalnolia.talrarix.common.utils.TextHelper;

public class PersonalModel extends Result {

	private String userId;
	private String mileage;
	private String achieveCount;
	private String memberNumber;
	/**
	 * Kept as text; only getPreOrderSum turns it into a number.
	 */
	private String preOrderSum;
	private String userLevel;
	private String rightsCount;
	private String preServiceOrderSum;
	private String cpnCount;
	private String crmMemberId;
	private String crmUserLevel;


	private String ifSign;
	private String ifNewHead;
	/**
	 * Starts with an upper-case letter, unlike its neighbours, which lets its setter assign it
	 * without this.
	 */
	private String CurrExpireMileage;
	private String NextExpireMileage;
	private String appVersion;
	private String redFlag;
	

	public String getAchieveCount() {
		return achieveCount;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getCpnCount() {
		return cpnCount;
	}

	public String getCrmMemberId() {
		return crmMemberId;
	}

	public String getCrmUserLevel() {
		return crmUserLevel;
	}

	public String getCurrExpireMileage() {
		return CurrExpireMileage;
	}

	public String getIfNewHead() {
		return ifNewHead;
	}

	public String getIfSign() {
		return ifSign;
	}

	public String getMemberNumber() {
		return memberNumber;
	}

	public String getMileage() {
		return mileage;
	}

	public String getNextExpireMileage() {
		return NextExpireMileage;
	}

	/**
	 * Converts the stored text on each call with TextHelper.parseIntOrZero, which decides what a
	 * null, blank or non-numeric value yields. This getter returns int while setPreOrderSum takes
	 * a String, so the two do not form a symmetric pair.
	 */
	public int getPreOrderSum() {
		return TextHelper.parseIntOrZero(preOrderSum);
	}

	/**
	 * Applies the same per-call conversion as getPreOrderSum, here to preServiceOrderSum.
	 */
	public int getPreServiceOrderSum() {
		return TextHelper.parseIntOrZero(preServiceOrderSum);
	}

	public String getRedFlag() {
		return redFlag;
	}

	public String getRightsCount() {
		return rightsCount;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserLevel() {
		return userLevel;
	}

	public void setAchieveCount(String achieveCount) {
		this.achieveCount = achieveCount;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setCpnCount(String cpnCount) {
		this.cpnCount = cpnCount;
	}

	public void setCrmMemberId(String crmMemberId) {
		this.crmMemberId = crmMemberId;
	}

	public void setCrmUserLevel(String crmUserLevel) {
		this.crmUserLevel = crmUserLevel;
	}

	/**
	 * The parameter differs from the field only in case, and Java names are case-sensitive, so the
	 * bare name on the next line refers to the field.
	 */
	public void setCurrExpireMileage(String currExpireMileage) {
		CurrExpireMileage = currExpireMileage;
	}

	public void setIfNewHead(String ifNewHead) {
		this.ifNewHead = ifNewHead;
	}

	public void setIfSign(String ifSign) {
		this.ifSign = ifSign;
	}

	public void setMemberNumber(String memberNumber) {
		this.memberNumber = memberNumber;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public void setNextExpireMileage(String nextExpireMileage) {
		NextExpireMileage = nextExpireMileage;
	}

	/**
	 * Stores the raw text; conversion waits until getPreOrderSum is called.
	 */
	public void setPreOrderSum(String preOrderSum) {
		this.preOrderSum = preOrderSum;
	}

	public void setPreServiceOrderSum(String preServiceOrderSum) {
		this.preServiceOrderSum = preServiceOrderSum;
	}

	public void setRedFlag(String redFlag) {
		this.redFlag = redFlag;
	}

	public void setRightsCount(String rightsCount) {
		this.rightsCount = rightsCount;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserLevel(String userLevel) {
		this.userLevel = userLevel;
	}
}
