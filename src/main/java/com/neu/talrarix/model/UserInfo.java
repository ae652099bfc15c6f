/*
 * Holds a member's profile as serializable strings plus two nested info objects. Nearly every
 * string getter turns a null field into "" and writes that back, so callers get non-null text; the
 * getters for lifetimePlatinumLevelDesc, loginType, bigCustomInfo and userLabelInfo return the
 * field as stored. Setters store values unchanged, null included, and the next call to a
 * defaulting getter converts null again.
 */
package com.neu.talrarix.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
	/**
	 * Fixes the stream class id instead of letting Java compute it from the class shape, so adding
	 * a field does not by itself make earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String password;// 密码
	private String mId; // 抽象Id
	private String ziYinNo; // 子因
	private String mileage; // 里程
	private String primaryTierName; // 层级编码
	private String primaryTierDesc; // 层级描述
	private String Gender; // 性别
	private String FirstName; // 英文名
	private String LastName; // 英文姓
	private String CNLastName; // 中文姓
	private String CNFirstName; // 中文名
	private String credentialTypeDesc; // 证件类型描述
	private String userId; // 会员Id
	private String headUrl; // 头像Url
	private String phone; // 联系电话
	private String renovateFlag;// 信息完善标志位
	private String birthday;
	private String registerType; // 注册类型
	private String festivalUrl; // 节日头像URL
	private String viceCardNo; // 副卡号
	private String smeNo; // 顾客号
	private String credentialNum; // 证件号码
	private String credentialType; // 证件类型
	private String nationality; // 国籍

	private String activityCardLevel; // 活动卡级别

	/**
	 * getApplySilverChallenge returns "" when this is unset, which matches none of the codes 0 to
	 * 4 listed here.
	 */
	private String applySilverChallenge; // 申请银卡挑战信息 --挑战最终失败原因(0-金会员，1-白金会员，2-未有账户，3-其他，4-不满足)
	/**
	 * flyNum and difFlyNum are text; parsing the "" their getters return for a missing value, e.g.
	 * Integer.parseInt(""), throws NumberFormatException, so numeric readers must check for empty
	 * first.
	 */
	private String flyNum; // 飞行资格里程
	private String difFlyNum; // 升级白金差距飞行资格里程

	private String userLabel; // 客户标签
	private String registerChannel; // 注册渠道
	private String smeCompanyName; // 顾客号--企业名称
	private String deliverAddress; // 纸质单据邮寄地址
	private String ifUnifiedDeliver; // 统一配送
	private String email; // 邮箱
	
	private String lifetimePlatinumLevel;//终身白金会员级别
	private String loginType;
	/**
	 * bigCustomInfo and userLabelInfo have getters without null defaulting, so either can come
	 * back null.
	 */
	private BigCustomInfo bigCustomInfo; //大客户标识
	private UserLabelInfo userLabelInfo; //用户标签信息
	private String InfoId;
	
	private String lifetimePlatinumLevelDesc;

	public String getLifetimePlatinumLevelDesc() {
		return lifetimePlatinumLevelDesc;
	}

	public void setLifetimePlatinumLevelDesc(String lifetimePlatinumLevelDesc) {
		this.lifetimePlatinumLevelDesc = lifetimePlatinumLevelDesc;
	}

	/**
	 * Lazy default: a null field is replaced by "" and stored, so after the first call the field
	 * itself holds "" and is serialized that way; most getters below follow this pattern.
	 */
	public String getActivityCardLevel() {
		if (activityCardLevel == null) {
			activityCardLevel = "";
		}
		return activityCardLevel;
	}

	/**
	 * Returns loginType as stored, possibly null, unlike the defaulting getters around it.
	 */
	public String getLoginType() {
		return loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public String getApplySilverChallenge() {
		if (applySilverChallenge == null) {
			applySilverChallenge = "";
		}
		return applySilverChallenge;
	}

	/*
	 * 终身白金会员级别
	 */
	public String getLifetimePlatinumLevel() {
		if(lifetimePlatinumLevel==null)
			lifetimePlatinumLevel = "";
		return lifetimePlatinumLevel;
	}

	public void setLifetimePlatinumLevel(String lifetimePlatinumLevel) {
		this.lifetimePlatinumLevel = lifetimePlatinumLevel;
	}

	public String getFlyNum() {
		if (flyNum == null) {
			flyNum = "";
		}
		return flyNum;
	}

	public String getDifFlyNum() {
		if (difFlyNum == null) {
			difFlyNum = "";
		}
		return difFlyNum;
	}

	public String getCredentialNum() {
		if (credentialNum == null) {
			credentialNum = "";
		}
		return credentialNum;
	}

	public String getCredentialTypeDesc() {
		if (credentialTypeDesc == null) {
			credentialTypeDesc = "";
		}
		return credentialTypeDesc;
	}

	public String getViceCardNo() {
		if (viceCardNo == null) {
			viceCardNo = "";
		}
		return viceCardNo;
	}

	public String getFestivalUrl() {
		if (festivalUrl == null) {
			festivalUrl = "";
		}
		return festivalUrl;
	}

	public String getRegisterType() {
		if (registerType == null) {
			registerType = "";
		}
		return registerType;
	}

	public String getPassword() {
		if (password == null) {
			password = "";
		}
		return password;
	}

	public String getmId() {
		if (mId == null) {
			mId = "";
		}
		return mId;
	}

	public String getZiYinNo() {
		if (ziYinNo == null) {
			ziYinNo = "";
		}
		return ziYinNo;
	}

	public String getMileage() {
		if (mileage == null) {
			mileage = "";
		}
		return mileage;
	}

	public String getPrimaryTierName() {
		if (primaryTierName == null) {
			primaryTierName = "";
		}
		return primaryTierName;
	}

	public String getPrimaryTierDesc() {
		if (primaryTierDesc == null) {
			primaryTierDesc = "";
		}
		return primaryTierDesc;
	}

	public String getGender() {
		if (Gender == null) {
			Gender = "";
		}
		return Gender;
	}

	public String getFirstName() {
		if (FirstName == null) {
			FirstName = "";
		}
		return FirstName;
	}

	public String getLastName() {
		if (LastName == null) {
			LastName = "";
		}
		return LastName;
	}

	public String getCNLastName() {
		if (CNLastName == null) {
			CNLastName = "";
		}
		return CNLastName;
	}

	public String getCNFirstName() {
		if (CNFirstName == null) {
			CNFirstName = "";
		}
		return CNFirstName;
	}

	public String getUserId() {
		if (userId == null) {
			userId = "";
		}
		return userId;
	}

	public String getHeadUrl() {
		if (headUrl == null) {
			headUrl = "";
		}
		return headUrl;
	}

	public String getPhone() {
		if (phone == null) {
			phone = "";
		}
		return phone;
	}

	public String getRenovateFlag() {
		if (renovateFlag == null) {
			renovateFlag = "";
		}
		return renovateFlag;
	}

	public String getBirthday() {
		if (birthday == null) {
			birthday = "";
		}
		return birthday;
	}

	public String getSmeNo() {
		if (smeNo == null) {
			smeNo = "";
		}
		return smeNo;
	}

	public String getCredentialType() {
		if (credentialType == null) {
			credentialType = "";
		}
		return credentialType;
	}

	public String getNationality() {
		if (nationality == null) {
			nationality = "";
		}
		return nationality;
	}

	public String getInfoId() {
		if (InfoId == null) {
			InfoId = "";
		}
		return InfoId;
	}

	public String getEmail() {
		if (email == null) {
			email = "";
		}
		return email;
	}

	public String getSmeCompanyName() {
		if (smeCompanyName == null) {
			smeCompanyName = "";
		}
		return smeCompanyName;
	}

	public String getDeliverAddress() {
		if (deliverAddress == null) {
			deliverAddress = "";
		}
		return deliverAddress;
	}

	public String getUserLabel() {
		if (userLabel == null) {
			userLabel = "";
		}
		return userLabel;
	}

	public String getRegisterChannel() {
		if (registerChannel == null) {
			registerChannel = "";
		}
		return registerChannel;
	}

	public String getIfUnifiedDeliver() {
		if (ifUnifiedDeliver == null) {
			ifUnifiedDeliver = "";
		}
		return ifUnifiedDeliver;
	}

	public void setIfUnifiedDeliver(String ifUnifiedDeliver) {
		this.ifUnifiedDeliver = ifUnifiedDeliver;
	}

	/**
	 * Setters store the value as given; null is accepted, and the matching getter turns it back
	 * into "" on its next call.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public void setmId(String mId) {
		this.mId = mId;
	}

	public void setZiYinNo(String ziYinNo) {
		this.ziYinNo = ziYinNo;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public void setPrimaryTierName(String primaryTierName) {
		this.primaryTierName = primaryTierName;
	}

	public void setPrimaryTierDesc(String primaryTierDesc) {
		this.primaryTierDesc = primaryTierDesc;
	}

	/**
	 * The field is spelled Gender; the assignment needs no this. because the lowercase parameter
	 * does not shadow it, and the same holds for the other capitalized fields.
	 */
	public void setGender(String gender) {
		Gender = gender;
	}

	public void setFirstName(String firstName) {
		FirstName = firstName;
	}

	public void setLastName(String lastName) {
		LastName = lastName;
	}

	public void setCNLastName(String cNLastName) {
		CNLastName = cNLastName;
	}

	public void setCNFirstName(String cNFirstName) {
		CNFirstName = cNFirstName;
	}

	public void setCredentialTypeDesc(String credentialTypeDesc) {
		this.credentialTypeDesc = credentialTypeDesc;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRenovateFlag(String renovateFlag) {
		this.renovateFlag = renovateFlag;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setRegisterType(String registerType) {
		this.registerType = registerType;
	}

	public void setFestivalUrl(String festivalUrl) {
		this.festivalUrl = festivalUrl;
	}

	public void setViceCardNo(String viceCardNo) {
		this.viceCardNo = viceCardNo;
	}

	public void setSmeNo(String smeNo) {
		this.smeNo = smeNo;
	}

	public void setCredentialNum(String credentialNum) {
		this.credentialNum = credentialNum;
	}

	public void setCredentialType(String credentialType) {
		this.credentialType = credentialType;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public void setApplySilverChallenge(String applySilverChallenge) {
		this.applySilverChallenge = applySilverChallenge;
	}

	public void setFlyNum(String flyNum) {
		this.flyNum = flyNum;
	}

	public void setDifFlyNum(String difFlyNum) {
		this.difFlyNum = difFlyNum;
	}

	public void setActivityCardLevel(String activityCardLevel) {
		this.activityCardLevel = activityCardLevel;
	}

	public void setUserLabel(String userLabel) {
		this.userLabel = userLabel;
	}

	public void setRegisterChannel(String registerChannel) {
		this.registerChannel = registerChannel;
	}

	public void setSmeCompanyName(String smeCompanyName) {
		this.smeCompanyName = smeCompanyName;
	}

	public void setDeliverAddress(String deliverAddress) {
		this.deliverAddress = deliverAddress;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setBigCustomInfo(BigCustomInfo bigCustomInfo) {
		this.bigCustomInfo = bigCustomInfo;
	}

	public void setUserLabelInfo(UserLabelInfo userLabelInfo) {
		this.userLabelInfo = userLabelInfo;
	}

	public void setInfoId(String infoId) {
		InfoId = infoId;
	}

	public BigCustomInfo getBigCustomInfo() {
		return bigCustomInfo;	
	}

	public UserLabelInfo getUserLabelInfo() {
		return userLabelInfo;
	}
	/**
	 * 大客户信息
	 */
	public class BigCustomInfo implements Serializable{

		/**
		 * BigCustomInfo is an inner, non-static class, so each instance belongs to an enclosing
		 * UserInfo; its fields have getters only, each turning null into "" and storing it.
		 */
		private String accntName;
		private String phoneNum;
		private String agreeNo;
		public String getAccntName() {
			if(accntName == null)
				accntName ="";
			return accntName;
		}
		public String getPhoneNum() {
			if(phoneNum == null)
				phoneNum ="";
			return phoneNum;
		}
		public String getAgreeNo() {
			if(agreeNo == null)
				agreeNo ="";
			return agreeNo;
		}
	
	}
	
	/**
	 * Inner class like BigCustomInfo, exposing a single label name whose getter returns "" in
	 * place of null.
	 */
	public class UserLabelInfo implements Serializable{
		
		private String LabelName;

		public String getLabelName() {
			if(LabelName == null)
				LabelName = "";
			return LabelName;
		}
		
	}
	
}
