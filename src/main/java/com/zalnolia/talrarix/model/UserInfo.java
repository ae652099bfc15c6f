/*
 * Serializable holder for one user's account profile: identity, contact, credential, membership
 * tier and mileage values, plus two nested detail objects. Values go in through setters and come
 * out through getters, with no other logic and no validation. Every scalar value is a String,
 * numeric ones included. Most String getters replace a null field with "" and store that "", so
 * reading a property changes the stored state. A few getters return the field as it is and can
 * yield null.
 */
package com.zalnolia.talrarix.model;

import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * Java serialization compares this id when reading a stored UserInfo. Changing it makes copies
     * written earlier fail to load with InvalidClassException, while adding or removing fields
     * under the same id does not.
     */
    private static final long serialVersionUID = 1L;

    private String registerChannel;//注册渠道
    private String userLabel;
    private String deliverAddress;
    private String email;
    /**
     * Nested objects get no lazy default: their getters return null until a setter stores an
     * instance.
     */
    private BigCustomInfo bigCustomInfo;
    private UserLabelInfo userLabelInfo;
    private String smeCompanyName;//大客户公司名
    private String password; // 密码
    private String mId;// membershipId
    private String ziYinNo;// 自营会员号
    private String mileage;// 已获得里程
    private String primaryTierName;// 等级名称
    private String primaryTierDesc;// 等级别说明
    private String Gender;// 性别
    private String FirstName;// 英文名
    private String LastName;// 英文姓
    private String CNLastName;// 中文姓
    private String CNFirstName;// 中文名
    private String credentialTypeDesc;
    /**
     * These five share one declaration, and each of their getters below swaps a null for "" and
     * stores it.
     */
    private String userId, headUrl, phone, renovateFlag, birthday;
    private String registerType;
    private String festivalUrl;
    private String viceCardNo;
    private String smeNo;
    private String credentialNum;
    private String credentialType;
    private String nationality;
    private String applySilverChallenge;
    private String flyNum;
    private String difFlyNum;
    private String activityCardLevel;
    private String areaCode;
    private String lifetimePlatinumLevel;//终身白金卡等级
    private String InfoId;
    private String dynamicParameters;

    private String userLevel;
    private String firstLogin;
    private String loginType;// 登录方式
    private String airRedeemQual;// 是否对积分换机票校验
    private String DISCOUNTTYPE;//优享服务
    private String AuthenticationFlag;
    private String lifetimePlatinumLevelDesc;
    private String ifstudent2020;//学生票
    private String ifSInspector;//公务通巡检员
    private String ifKV;//异形vip
    private String ifKVAGENT;
    private String ifAidHubei;//是否为援鄂人员
    private String ifUnifiedDeliver;//是否统一执飞

    /**
     * Returns the raw field, so callers get null when nothing was set, unlike the defaulting
     * getters further down.
     */
    public String getIfAidHubei() {
        return ifAidHubei;
    }

    public void setIfAidHubei(String ifAidHubei) {
        this.ifAidHubei = ifAidHubei;
    }

    public String getAuthenticationFlag() {
        return AuthenticationFlag;
    }

    public void setAuthenticationFlag(String authenticationFlag) {
        AuthenticationFlag = authenticationFlag;
    }

    public String getLifetimePlatinumLevelDesc() {
        return lifetimePlatinumLevelDesc;
    }

    public void setLifetimePlatinumLevelDesc(String lifetimePlatinumLevelDesc) {
        this.lifetimePlatinumLevelDesc = lifetimePlatinumLevelDesc;
    }

    /**
     * Returns the field unchanged, so a caller can receive null.
     */
    public String getIfstudent2020() {
        return ifstudent2020;
    }

    /**
     * Lazy default: the first read after a null value stores "". For example,
     * setActivityCardLevel(null) followed by getActivityCardLevel() returns "", and the field now
     * holds "" rather than null. Only the setter can make it null again.
     */
    public String getActivityCardLevel() {
        if (activityCardLevel == null)
            activityCardLevel = "";
        return activityCardLevel;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getApplySilverChallenge() {
        if (applySilverChallenge == null)
            applySilverChallenge = "";
        return applySilverChallenge;
    }

    public String getAreaCode() {
        if (areaCode == null)
            areaCode = "";
        return areaCode;
    }

    /**
     * Raw getter, so null is possible here as well.
     */
    public String getIfSInspector() {
        return ifSInspector;
    }

    public void setIfSInspector(String ifSInspector) {
        this.ifSInspector = ifSInspector;
    }

    /**
     * Returns whatever StringUtils2.nullToEmpty gives back. The field itself is not reassigned
     * here, so it keeps exactly what the setter stored.
     */
    public String getIfKV() {
        return StringUtils2.nullToEmpty(ifKV);
    }

    public void setIfKV(String ifKV) {
        this.ifKV = ifKV;
    }

    public String getIfKVAGENT() {
        return StringUtils2.nullToEmpty(ifKVAGENT);
    }

    public void setIfKVAGENT(String ifKVAGENT) {
        this.ifKVAGENT = ifKVAGENT;
    }

    /**
     * Setters accept null without checks. A null stored here turns back into "" on the next
     * getAreaCode call.
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getLifetimePlatinumLevel() {
        if (lifetimePlatinumLevel == null)
            lifetimePlatinumLevel = "";
        return lifetimePlatinumLevel;
    }

    public void setLifetimePlatinumLevel(String lifetimePlatinumLevel) {
        this.lifetimePlatinumLevel = lifetimePlatinumLevel;
    }

    public String getFlyNum() {
        if (flyNum == null)
            flyNum = "";
        return flyNum;
    }

    public String getDifFlyNum() {
        if (difFlyNum == null)
            difFlyNum = "";
        return difFlyNum;
    }

    /**
     * Because null becomes "", callers of this and the other defaulting getters cannot tell an
     * unset value from one explicitly set to "".
     */
    public String getCredentialNum() {
        if (credentialNum == null)
            credentialNum = "";
        return credentialNum;
    }

    public String getCredentialTypeDesc() {
        if (credentialTypeDesc == null)
            credentialTypeDesc = "";
        return credentialTypeDesc;
    }

    public String getViceCardNo() {
        if (viceCardNo == null)
            viceCardNo = "";
        return viceCardNo;
    }

    public String getFestivalUrl() {
        if (festivalUrl == null)
            festivalUrl = "";
        return festivalUrl;
    }

    public String getRegisterType() {
        if (registerType == null)
            registerType = "";
        return registerType;
    }

    /**
     * Follows the same store-on-read rule, so an unset password reads as "" rather than null.
     */
    public String getPassword() {
        if (password == null)
            password = "";
        return password;
    }

    public String getmId() {
        if (mId == null)
            mId = "";
        return mId;
    }

    public String getZiYinNo() {
        if (ziYinNo == null)
            ziYinNo = "";
        return ziYinNo;
    }

    public String getMileage() {
        if (mileage == null)
            mileage = "";
        return mileage;
    }

    public String getPrimaryTierName() {
        if (primaryTierName == null)
            primaryTierName = "";
        return primaryTierName;
    }

    public String getPrimaryTierDesc() {
        if (primaryTierDesc == null)
            primaryTierDesc = "";
        return primaryTierDesc;
    }

    /**
     * Reads the capitalised field Gender. The same store-on-read default applies to FirstName,
     * LastName and the two Chinese name fields below.
     */
    public String getGender() {
        if (Gender == null)
            Gender = "";
        return Gender;
    }

    public String getFirstName() {
        if (FirstName == null)
            FirstName = "";
        return FirstName;
    }

    public String getLastName() {
        if (LastName == null)
            LastName = "";
        return LastName;
    }

    public String getCNLastName() {
        if (CNLastName == null)
            CNLastName = "";
        return CNLastName;
    }

    public String getCNFirstName() {
        if (CNFirstName == null)
            CNFirstName = "";
        return CNFirstName;
    }

    public String getUserId() {
        if (userId == null)
            userId = "";
        return userId;
    }

    public String getHeadUrl() {
        if (headUrl == null)
            headUrl = "";
        return headUrl;
    }

    public String getPhone() {
        if (phone == null)
            phone = "";
        return phone;
    }

    public String getRenovateFlag() {
        if (renovateFlag == null)
            renovateFlag = "";
        return renovateFlag;
    }

    public String getBirthday() {
        if (birthday == null)
            birthday = "";
        return birthday;
    }

    public String getSmeNo() {
        if (smeNo == null)
            smeNo = "";
        return smeNo;
    }

    public String getCredentialType() {
        if (credentialType == null)
            credentialType = "";
        return credentialType;
    }

    public String getNationality() {
        if (nationality == null)
            nationality = "";
        return nationality;
    }

    public String getInfoId() {
        if (InfoId == null)
            InfoId = "";
        return InfoId;
    }

    public String getEmail() {
        if (email == null)
            email = "";
        return email;
    }

    public String getSmeCompanyName() {
        if (smeCompanyName == null)
            smeCompanyName = "";
        return smeCompanyName;
    }


    /**
     * Same null-to-"" rule, written with braces. It applies in the same way to userLabel,
     * registerChannel and ifUnifiedDeliver below.
     */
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
    public String getIfUnifiedDeliver(){
        if(ifUnifiedDeliver==null){
            ifUnifiedDeliver="";
        }
        return ifUnifiedDeliver;
    }

    public void setIfUnifiedDeliver(String ifUnifiedDeliver) {
        this.ifUnifiedDeliver = ifUnifiedDeliver;
    }

    /**
     * Returns the raw field, which may be null.
     */
    public String getDISCOUNTTYPE() {
        return DISCOUNTTYPE;
    }

    public void setDISCOUNTTYPE(String DISCOUNTTYPE) {
        this.DISCOUNTTYPE = DISCOUNTTYPE;
    }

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
     * The parameter name differs from the field Gender only in case, so the plain assignment
     * targets the field without needing this.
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

    public void setCNLastName(String CNLastName) {
        this.CNLastName = CNLastName;
    }

    public void setCNFirstName(String CNFirstName) {
        this.CNFirstName = CNFirstName;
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

    /**
     * Writes the capitalised field InfoId directly. Its getter above applies the usual null-to-""
     * default.
     */
    public void setInfoId(String infoId) {
        InfoId = infoId;
    }

    /**
     * Returns the stored reference as is, or null if setBigCustomInfo was never called.
     */
    public BigCustomInfo getBigCustomInfo() {
        return bigCustomInfo;
    }

    public UserLabelInfo getUserLabelInfo() {
        return userLabelInfo;
    }

    /**
     * Returns "" for null without storing it, so the field stays null. The getters above write the
     * "" back, which changes what gets serialized after a read, while this one does not.
     */
    public String getFirstLogin() {
        return firstLogin == null ? "" : firstLogin;
    }

    public void setFirstLogin(String firstLogin) {
        this.firstLogin = firstLogin;
    }

    /**
     * Same non-storing default as getFirstLogin.
     */
    public String getUserLevel() {
        return userLevel == null ? "" : userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * Raw getter: the value may be null.
     */
    public String getAirRedeemQual() {
        return airRedeemQual;
    }

    public void setAirRedeemQual(String airRedeemQual) {
        this.airRedeemQual = airRedeemQual;
    }
    /**
     * Non-storing default, like getFirstLogin and getUserLevel.
     */
    public String getDynamicParameters() {
        return dynamicParameters == null ? "" : dynamicParameters;
    }

    /**
     * Non-static inner class, so every instance is bound to an enclosing UserInfo and is created
     * through one, as outer.new UserLabelInfo(). Its getter stores "" the first time it reads a
     * null LabelName.
     */
    public class UserLabelInfo implements Serializable {

        private String LabelName;
        public String getLabelName(){
            if(LabelName==null){
                LabelName = "";
            }
            return LabelName;
        }
    }


    /**
     * Non-static inner class bound to an enclosing UserInfo, holding three String values. Each of
     * its getters stores "" on the first null read, like most outer getters.
     */
    public class BigCustomInfo implements Serializable {
        private String accntName;
        private String phoneNum;
        private String agreeNo;

        public String getAccntName() {
            if(accntName==null){
                accntName = "";
            }
            return accntName;
        }

        public String getPhoneNum() {
            if(phoneNum==null){
                phoneNum = "";
            }
            return phoneNum;
        }

        public String getAgreeNo() {
            if(agreeNo==null){
                agreeNo = "";
            }
            return agreeNo;
        }
    }

}
