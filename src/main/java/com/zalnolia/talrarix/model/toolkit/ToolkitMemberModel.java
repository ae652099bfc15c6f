/*
 * Carries a member's details as strings: cnfirstName and cnlastName alongside firstName and
 * lastName, three credential fields, a country code, a mobile number, a member number and
 * credcrmMemberId. It offers plain getters and setters and implements Parcelable. writeToParcel
 * and the Parcel constructor walk the eleven fields in the same order.
 */
package com.zalnolia.talrarix.model.toolkit;

import android.os.Parcel;
import android.os.Parcelable;

public class ToolkitMemberModel implements Parcelable {

    private String cnfirstName;
    private String cnlastName;
    private String firstName;
    private String lastName;
    /**
     * The three credential fields are independent strings; nothing in this class links or checks
     * them against each other.
     */
    private String credentialType;
    private String credentialId;
    private String credentialNum;
    /**
     * Capitalized unlike its siblings. getCountryCode and setCountryCode still reach it, and the
     * setter assigns it without this because its parameter name differs in case.
     */
    private String CountryCode;
    private String mobile;
    private String memberNumber;
    private String credcrmMemberId;

    /**
     * All fields stay null until set.
     */
    public ToolkitMemberModel() {
    }

    public String getCnfirstName() {
        return cnfirstName;
    }

    public String getCnlastName() {
        return cnlastName;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public String getCredcrmMemberId() {
        return credcrmMemberId;
    }

    public String getCredentialId() {
        return credentialId;
    }

    public String getCredentialNum() {
        return credentialNum;
    }

    public String getCredentialType() {
        return credentialType;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public void setCnfirstName(String cnfirstName) {
        this.cnfirstName = cnfirstName;
    }

    public void setCnlastName(String cnlastName) {
        this.cnlastName = cnlastName;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public void setCredcrmMemberId(String credcrmMemberId) {
        this.credcrmMemberId = credcrmMemberId;
    }

    public void setCredentialId(String credentialId) {
        this.credentialId = credentialId;
    }

    public void setCredentialNum(String credentialNum) {
        this.credentialNum = credentialNum;
    }

    public void setCredentialType(String credentialType) {
        this.credentialType = credentialType;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returns 0 because nothing here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cnfirstName);
        dest.writeString(this.cnlastName);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.credentialType);
        dest.writeString(this.credentialId);
        dest.writeString(this.credentialNum);
        dest.writeString(this.CountryCode);
        dest.writeString(this.mobile);
        dest.writeString(this.memberNumber);
        dest.writeString(this.credcrmMemberId);
    }

    /**
     * Mirrors writeToParcel one for one; inserting a field in only one of the two methods would
     * misalign every value after it.
     */
    protected ToolkitMemberModel(Parcel in) {
        this.cnfirstName = in.readString();
        this.cnlastName = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.credentialType = in.readString();
        this.credentialId = in.readString();
        this.credentialNum = in.readString();
        this.CountryCode = in.readString();
        this.mobile = in.readString();
        this.memberNumber = in.readString();
        this.credcrmMemberId = in.readString();
    }

    /**
     * Declared as Parcelable.Creator, the same type as the bare Creator in the sibling models;
     * Android looks it up by the name CREATOR.
     */
    public static final Parcelable.Creator<ToolkitMemberModel> CREATOR = new Parcelable.Creator<ToolkitMemberModel>() {
        @Override
        public ToolkitMemberModel createFromParcel(Parcel source) {
            return new ToolkitMemberModel(source);
        }

        @Override
        public ToolkitMemberModel[] newArray(int size) {
            return new ToolkitMemberModel[size];
        }
    };
}
