/*
 * Holds one contact's name, phone, area code and email. It can be built from the signed-in user's
 * session via fromLoginUser or passed through a Parcel. Several getters substitute defaults for
 * missing values instead of returning null, while the parcel methods move the raw fields.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.TextHelper;

import app.user.UserSession;

public class CommonContactsModel implements Parcelable {
    private String contactPhone;
    private String contactId;
    private String contactLastName;
    private String contactFirstName;
    private String email;
    private String areaCode;

    public CommonContactsModel() {

    }

    /**
     * Puts the whole localized name in the last-name field and sets the first name to empty, so
     * getContactName returns that name unchanged.
     */
    public static CommonContactsModel fromLoginUser() {
        CommonContactsModel commonContactsModel = new CommonContactsModel();
        commonContactsModel.setContactLastName(UserSession.getLocalizedName());
        commonContactsModel.setContactFirstName("");
        commonContactsModel.setAreaCode(UserSession.getAreaCode());
        commonContactsModel.setContactPhone(UserSession.getPhone());
        commonContactsModel.setEmail(UserSession.getEmail());
        return commonContactsModel;
    }

    /**
     * A blank or null area code is replaced by "86" in the field itself, not just in the return
     * value. After this call, writeToParcel sends "86" too.
     */
    public String getAreaCode() {
        if (TextHelper.isBlankOrNull(areaCode)) {
            areaCode = "86";
        }
        return areaCode;
    }

    public String getContactFirstName() {
        return contactFirstName == null ? "" : contactFirstName;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContactLastName() {
        return contactLastName == null ? "" : contactLastName;
    }

    /**
     * Concatenates last name then first name with no separator: last "Ab" and first "Cd" give
     * "AbCd". Null parts count as empty.
     */
    public String getContactName() {
        return getContactLastName() + getContactFirstName();
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setContactFirstName(String contactFirstName) {
        this.contactFirstName = contactFirstName;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setContactLastName(String contactLastName) {
        this.contactLastName = contactLastName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contactLastName);
        dest.writeString(this.contactId);
        dest.writeString(this.contactFirstName);
        dest.writeString(this.email);
        dest.writeString(this.areaCode);
        dest.writeString(this.contactPhone);
    }

    protected CommonContactsModel(Parcel in) {
        this.contactLastName = in.readString();
        this.contactId = in.readString();
        this.contactFirstName = in.readString();
        this.email = in.readString();
        this.areaCode = in.readString();
        this.contactPhone = in.readString();
    }

    public static final Parcelable.Creator<CommonContactsModel> CREATOR = new Parcelable.Creator<CommonContactsModel>() {
        @Override
        public CommonContactsModel createFromParcel(Parcel source) {
            return new CommonContactsModel(source);
        }

        @Override
        public CommonContactsModel[] newArray(int size) {
            return new CommonContactsModel[size];
        }
    };
}
