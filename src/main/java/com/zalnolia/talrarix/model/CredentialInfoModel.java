/*
 * Describes one credential with six string fields and moves it through a Parcel.
 * getCredentialTypeDesc turns the stored type code into a display name through the shared app
 * config. Getters return fields as stored, except getCredentialID, which maps null to an empty
 * string. writeToParcel and the Parcel constructor share one field order.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;

public class CredentialInfoModel implements Parcelable {

    private String credentialType;
    private String ifAuthenticated;
    private String credentialID;
    private String mId;
    private String id;
    private String sort;

    public String getCredentialID() {
        // Callers get an empty string for null, but the field stays null and is parcelled as null.
        return credentialID == null ? "" : credentialID;
    }

    public void setCredentialID(String credentialID) {
        this.credentialID = credentialID;
    }

    public String getCredentialType() {
        return credentialType;
    }

    public void setCredentialType(String credentialType) {
        this.credentialType = credentialType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIfAuthenticated() {
        return ifAuthenticated;
    }

    public void setIfAuthenticated(String ifAuthenticated) {
        this.ifAuthenticated = ifAuthenticated;
    }

    public String getMId() {
        return mId;
    }

    public void setMId(String MId) {
        this.mId = MId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * @return 证件代码对应的证件名称
     */
    public String getCredentialTypeDesc() {
        // A blank or null type returns an empty string without touching the config. Any other code
        // returns whatever getCredentialTypeName gives for it.
        if (!TextHelper.isBlankOrNull(credentialType)) {
            return AppConfigHolder.getAppConfig().getCredentialTypeName(credentialType);
        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: type, ifAuthenticated, credentialID, mId,
        // id, sort.
        dest.writeString(this.credentialType);
        dest.writeString(this.ifAuthenticated);
        dest.writeString(this.credentialID);
        dest.writeString(this.mId);
        dest.writeString(this.id);
        dest.writeString(this.sort);
    }

    public CredentialInfoModel() {
    }

    /**
     * Reads the six strings in the order writeToParcel wrote them.
     */
    protected CredentialInfoModel(Parcel in) {
        this.credentialType = in.readString();
        this.ifAuthenticated = in.readString();
        this.credentialID = in.readString();
        this.mId = in.readString();
        this.id = in.readString();
        this.sort = in.readString();
    }

    public static final Creator<CredentialInfoModel> CREATOR = new Creator<CredentialInfoModel>() {
        @Override
        public CredentialInfoModel createFromParcel(Parcel source) {
            return new CredentialInfoModel(source);
        }

        @Override
        public CredentialInfoModel[] newArray(int size) {
            return new CredentialInfoModel[size];
        }
    };
}
