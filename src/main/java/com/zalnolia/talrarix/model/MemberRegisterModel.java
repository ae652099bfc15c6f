/*
 * Holds registration details as nine strings and supports both Java serialization and Android
 * Parcelable transport. The public constructor sets every field at once, and the Parcel
 * constructor, reached through CREATOR, reads them back in the order writeToParcel writes them.
 * userId is parceled and serialized but has no getter or setter here.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * desc   : 注册内容
 */

public class MemberRegisterModel implements Serializable, Parcelable {
    /**
     * Fields that start with a capital letter are assigned without this. in the constructor and
     * setters, which works because the matching parameters start in lower case.
     */
    private String EnfirstName;
    private String credentialNum;
    private String areaCode;
    private String phone;
    private String personId;
    private String EnlastName;
    private String lastName;
    private String firstName;
    private String userId;

    /**
     * Arguments follow field declaration order. Since all nine are strings, swapping two of them,
     * such as firstName and lastName, still compiles and silently stores the values in the wrong
     * fields.
     */
    public MemberRegisterModel(String enfirstName, String credentialNum, String areaCode, String phone, String personId, String enlastName, String lastName, String firstName, String userId) {
        EnfirstName = enfirstName;
        this.credentialNum = credentialNum;
        this.areaCode = areaCode;
        this.phone = phone;
        this.personId = personId;
        EnlastName = enlastName;
        this.lastName = lastName;
        this.firstName = firstName;
        this.userId = userId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCredentialNum() {
        return credentialNum;
    }

    public String getEnfirstName() {
        return EnfirstName;
    }

    public String getEnlastName() {
        return EnlastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPhone() {
        return phone;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCredentialNum(String credentialNum) {
        this.credentialNum = credentialNum;
    }

    public void setEnfirstName(String enfirstName) {
        EnfirstName = enfirstName;
    }

    public void setEnlastName(String enlastName) {
        EnlastName = enlastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        // Zero flags no special contents; only strings are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all nine fields in declaration order, nulls included. The Parcel constructor must
        // read in this exact sequence, so any new field has to be added at the same position in
        // both methods.
        dest.writeString(this.EnfirstName);
        dest.writeString(this.credentialNum);
        dest.writeString(this.areaCode);
        dest.writeString(this.phone);
        dest.writeString(this.personId);
        dest.writeString(this.EnlastName);
        dest.writeString(this.lastName);
        dest.writeString(this.firstName);
        dest.writeString(this.userId);
    }

    /**
     * Protected, so outside this package and its subclasses instances are built from a parcel only
     * through CREATOR.
     */
    protected MemberRegisterModel(Parcel in) {
        this.EnfirstName = in.readString();
        this.credentialNum = in.readString();
        this.areaCode = in.readString();
        this.phone = in.readString();
        this.personId = in.readString();
        this.EnlastName = in.readString();
        this.lastName = in.readString();
        this.firstName = in.readString();
        this.userId = in.readString();
    }

    /**
     * Android finds this field by name when unparceling; createFromParcel delegates to the Parcel
     * constructor and newArray only allocates an array of the requested size whose slots are all
     * null.
     */
    public static final Creator<MemberRegisterModel> CREATOR = new Creator<MemberRegisterModel>() {
        @Override
        public MemberRegisterModel createFromParcel(Parcel source) {
            return new MemberRegisterModel(source);
        }

        @Override
        public MemberRegisterModel[] newArray(int size) {
            return new MemberRegisterModel[size];
        }
    };
}
