/*
 * Carries one passenger's identity-completion data (names, birthday, gender, nationality, document
 * kind and number, issuing country and validity) and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the eleven fields in a fixed order, the Parcel constructor
 * reads them back in that same order and type, and the platform rebuilds instances through
 * CREATOR. Adding, removing or reordering a field means changing both methods together, or every
 * later value is read into the wrong field.
 */
package com.zalnolia.talrarix.model.changedate;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangeDateCompletionModel implements Parcelable {

    private boolean isInter;
    private String surName;
    private String givenName;
    private String birthday;
    private String gender;
    private String nationalityId;
    private String identityKind;
    private String identityId;
    private String issueCountry;
    private String identityValidDate;
    /**
     * Defaults to 0 when never set, and is parcelled as an int.
     */
    private int validityType;

    public ChangeDateCompletionModel() {

    }

    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getIdentityKind() {
        return identityKind;
    }

    public String getIdentityValidDate() {
        return identityValidDate;
    }

    public String getIssueCountry() {
        return issueCountry;
    }

    public String getNationalityId() {
        return nationalityId;
    }

    public String getSurName() {
        return surName;
    }

    public int getValidityType() {
        return validityType;
    }

    public boolean isInter() {
        return isInter;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public void setIdentityKind(String identityKind) {
        this.identityKind = identityKind;
    }

    public void setIdentityValidDate(String identityValidDate) {
        this.identityValidDate = identityValidDate;
    }

    public void setInter(boolean inter) {
        isInter = inter;
    }

    public void setIssueCountry(String issueCountry) {
        this.issueCountry = issueCountry;
    }

    public void setNationalityId(String nationalityId) {
        this.nationalityId = nationalityId;
    }

    public void setSurName(String surName) {
        this.surName = surName;
    }

    public void setValidityType(int validityType) {
        this.validityType = validityType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are among the parcelled values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as one byte, 1 or 0, and the constructor treats any nonzero byte
        // as true.
        dest.writeByte(this.isInter ? (byte) 1 : (byte) 0);
        dest.writeString(this.surName);
        dest.writeString(this.givenName);
        dest.writeString(this.birthday);
        dest.writeString(this.gender);
        dest.writeString(this.nationalityId);
        dest.writeString(this.identityKind);
        dest.writeString(this.identityId);
        dest.writeString(this.issueCountry);
        dest.writeString(this.identityValidDate);
        // This must stay the last write to match the last read in the Parcel constructor.
        dest.writeInt(this.validityType);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them: the byte flag, then
     * nine strings, then the int.
     */
    protected ChangeDateCompletionModel(Parcel in) {
        this.isInter = in.readByte() != 0;
        this.surName = in.readString();
        this.givenName = in.readString();
        this.birthday = in.readString();
        this.gender = in.readString();
        this.nationalityId = in.readString();
        this.identityKind = in.readString();
        this.identityId = in.readString();
        this.issueCountry = in.readString();
        this.identityValidDate = in.readString();
        this.validityType = in.readInt();
    }

    /**
     * Android finds this through the public static final field named CREATOR when unparcelling.
     */
    public static final Creator<ChangeDateCompletionModel> CREATOR = new Creator<ChangeDateCompletionModel>() {
        @Override
        public ChangeDateCompletionModel createFromParcel(Parcel source) {
            return new ChangeDateCompletionModel(source);
        }

        @Override
        public ChangeDateCompletionModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the platform to fill.
            return new ChangeDateCompletionModel[size];
        }
    };
}
