/*
 * Holds the fields of one transferee entry form together with UI state flags for that entry. The
 * flags hasText, isVerified, canVerify and showError start false and change only through their
 * setters. The form data is plain strings, and nothing is checked when a value is set. Two derived
 * checks read the stored strings: isChineseNation passes the nationality to
 * NationLayout.isChinaRegion, and isSelectedC compares the certificate kind with the literal C.
 */
package com.zalnolia.talrarix.model;

import androidx.annotation.NonNull;

import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.NationLayout;

public class TransfereeAddModel {
    /**
     * These flags are instance fields, so each entry carries its own edit and verification state.
     */
    private boolean hasText = false;
    private boolean isVerified = false;
    private boolean canVerify = false;
    /**
     * showError starts false, so a new entry shows no error until setShowError(true) is called.
     */
    private boolean showError = false;
    /**
     * Every form value is stored as a string, including birthday and identityValidDate, so the
     * code that calls the setters decides any date format.
     */
    private String mainCardNo;              //主卡卡号
    private String lastName;                //乘客英文姓
    private String firstName;               //乘客英文名
    private String cnLastName;              //乘客中文姓
    private String cnFirstName;             //乘客中文名
    private String birthday;                //乘客出生日期
    private String gender;                  //性别
    private String nationality;             //乘客国籍
    /**
     * areaCode and areaCodeCountry are set separately, and nothing here keeps the two consistent.
     */
    private String areaCode;                //乘客电话区号
    private String areaCodeCountry;         //乘客电话区号国家
    private String phone;                   //乘客电话
    private String certificateKind;         //证件类型
    private String certificateNo;           //证件号
    private String identityValidDate;       //证件有效日期
    private String validityType;            //证件有效期类型
    private String passportCountry;         //证件所属国籍
    private boolean isSpread;

    @NonNull
    @Override
    public String toString() {
        // Lists the sixteen form strings in the order they are declared but leaves out the four
        // flags and isSpread, so two entries that differ only in state print the same text. A null
        // field prints as null.
        return "TransfereeAddModel{" +
                "mainCardNo='" + mainCardNo + '\'' +
                ", lastName='" + lastName + '\'' +
                ", firstName='" + firstName + '\'' +
                ", cnLastName='" + cnLastName + '\'' +
                ", cnFirstName='" + cnFirstName + '\'' +
                ", birthday='" + birthday + '\'' +
                ", gender='" + gender + '\'' +
                ", nationality='" + nationality + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", areaCodeCountry='" + areaCodeCountry + '\'' +
                ", phone='" + phone + '\'' +
                ", certificateKind='" + certificateKind + '\'' +
                ", certificateNo='" + certificateNo + '\'' +
                ", identityValidDate='" + identityValidDate + '\'' +
                ", validityType='" + validityType + '\'' +
                ", passportCountry='" + passportCountry + '\'' +
                '}';
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaCodeCountry() {
        return areaCodeCountry;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCertificateKind() {
        return certificateKind;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public String getCnFirstName() {
        return cnFirstName;
    }

    public String getCnLastName() {
        return cnLastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getIdentityValidDate() {
        return identityValidDate;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMainCardNo() {
        return mainCardNo;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPassportCountry() {
        return passportCountry;
    }

    public String getPhone() {
        return phone;
    }

    public String getValidityType() {
        return validityType;
    }

    public boolean isCanVerify() {
        return canVerify;
    }

    public boolean isChineseNation() {
        // Recomputed on each call from the current nationality, so it reflects any later
        // setNationality. No result is cached.
        return NationLayout.isChinaRegion(getNationality());
    }

    public boolean isHasText() {
        return hasText;
    }

    public boolean isSelectedC() {
        // The literal C is passed first and the stored kind second. The result, including when no
        // kind has been set yet, depends on StringUtils.contentEquals2.
        return StringUtils.contentEquals2("C", getCertificateKind());
    }

    public boolean isShowError() {
        return showError;
    }

    public boolean isSpread() {
        return isSpread;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaCodeCountry(String areaCodeCountry) {
        this.areaCodeCountry = areaCodeCountry;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCanVerify(boolean canVerify) {
        this.canVerify = canVerify;
    }

    public void setCertificateKind(String certificateKind) {
        this.certificateKind = certificateKind;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public void setCnFirstName(String cnFirstName) {
        this.cnFirstName = cnFirstName;
    }

    public void setCnLastName(String cnLastName) {
        this.cnLastName = cnLastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHasText(boolean hasText) {
        this.hasText = hasText;
    }

    public void setIdentityValidDate(String identityValidDate) {
        this.identityValidDate = identityValidDate;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMainCardNo(String mainCardNo) {
        this.mainCardNo = mainCardNo;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPassportCountry(String passportCountry) {
        this.passportCountry = passportCountry;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public void setSpread(boolean spread) {
        isSpread = spread;
    }

    public void setValidityType(String validityType) {
        this.validityType = validityType;
    }

    public void setVerified(boolean verified) {
        // Setting verified does not change canVerify or showError, because each flag changes only
        // through its own setter.
        isVerified = verified;
    }
}
