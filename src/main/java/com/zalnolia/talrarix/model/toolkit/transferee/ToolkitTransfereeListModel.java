/*
 * Carries a person's name, identity-document, birthday, gender and status values as plain strings,
 * and lets Android pass them between components inside a Parcel. Setters fill the fields,
 * writeToParcel flattens them in a fixed order, and CREATOR rebuilds an instance through the
 * protected Parcel constructor, which reads them back in that same order. All eleven fields are
 * strings with no checks, so null and empty values are stored and carried as given.
 */
package com.zalnolia.talrarix.model.toolkit.transferee;

import android.os.Parcel;
import android.os.Parcelable;

public class ToolkitTransfereeListModel implements Parcelable {
    /**
     * The order of these declarations has no effect on parcelling; only the sequence in
     * writeToParcel and in the Parcel constructor matters.
     */
    private String LAST_NAME_CN;// （中文姓） : ,
    private String FIRST_NAME_CN;// （中文名） : ,
    private String LAST_NAME;// （英文姓） : ,
    private String FIRST_NAME;// （英文名） : ,
    private String IDENTITY_KIND;//（证件类型） : ,
    private String IDENTITY_NO;//（ 证件号） : ,
    private String IDENTITY_VALID_DATE;//（证件有效期） : ,
    private String BIRTHDAY;//（生日）: ,
    private String GENDER;//（性别） : ,
    private String CONCERN_WITH;//（关联人信息） : ,
    private String STATUS;//（状态）

    public String getBIRTHDAY() {
        return BIRTHDAY;
    }

    public String getCONCERN_WITH() {
        return CONCERN_WITH;
    }

    public String getFIRST_NAME() {
        return FIRST_NAME;
    }

    public String getFIRST_NAME_CN() {
        return FIRST_NAME_CN;
    }

    public String getGENDER() {
        return GENDER;
    }

    public String getIDENTITY_KIND() {
        return IDENTITY_KIND;
    }

    public String getIDENTITY_NO() {
        return IDENTITY_NO;
    }

    public String getIDENTITY_VALID_DATE() {
        return IDENTITY_VALID_DATE;
    }

    public String getLAST_NAME() {
        return LAST_NAME;
    }

    public String getLAST_NAME_CN() {
        return LAST_NAME_CN;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setBIRTHDAY(String bIRTHDAY) {
        BIRTHDAY = bIRTHDAY;
    }

    public void setCONCERN_WITH(String cONCERN_WITH) {
        CONCERN_WITH = cONCERN_WITH;
    }

    public void setFIRST_NAME(String fIRST_NAME) {
        FIRST_NAME = fIRST_NAME;
    }

    public void setFIRST_NAME_CN(String fIRST_NAME_CN) {
        FIRST_NAME_CN = fIRST_NAME_CN;
    }

    public void setGENDER(String gENDER) {
        GENDER = gENDER;
    }

    public void setIDENTITY_KIND(String iDENTITY_KIND) {
        IDENTITY_KIND = iDENTITY_KIND;
    }

    public void setIDENTITY_NO(String iDENTITY_NO) {
        IDENTITY_NO = iDENTITY_NO;
    }

    public void setIDENTITY_VALID_DATE(String iDENTITY_VALID_DATE) {
        IDENTITY_VALID_DATE = iDENTITY_VALID_DATE;
    }

    public void setLAST_NAME(String lAST_NAME) {
        LAST_NAME = lAST_NAME;
    }

    public void setLAST_NAME_CN(String lAST_NAME_CN) {
        LAST_NAME_CN = lAST_NAME_CN;
    }

    public void setSTATUS(String sTATUS) {
        STATUS = sTATUS;
    }

    /**
     * Android looks up this public static field by the exact name CREATOR to unparcel instances;
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * whose slots are null.
     */
    public static final Creator<ToolkitTransfereeListModel> CREATOR = new Creator<ToolkitTransfereeListModel>() {
        @Override
        public ToolkitTransfereeListModel createFromParcel(Parcel in) {
            return new ToolkitTransfereeListModel(in);
        }

        @Override
        public ToolkitTransfereeListModel[] newArray(int size) {
            return new ToolkitTransfereeListModel[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eleven strings in one fixed sequence that the Parcel constructor must read in
     * exactly the same order; adding, removing or moving a field here without the same change
     * there shifts every later value into the wrong field. writeString accepts null, so unset
     * fields round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.LAST_NAME_CN);
        parcel.writeString(this.FIRST_NAME_CN);
        parcel.writeString(this.LAST_NAME);
        parcel.writeString(this.FIRST_NAME);
        parcel.writeString(this.IDENTITY_KIND);
        parcel.writeString(this.IDENTITY_NO);
        parcel.writeString(this.IDENTITY_VALID_DATE);
        parcel.writeString(this.BIRTHDAY);
        parcel.writeString(this.GENDER);
        parcel.writeString(this.CONCERN_WITH);
        parcel.writeString(this.STATUS);
    }

    /**
     * Leaves every field null until the setters are called.
     */
    public ToolkitTransfereeListModel() {
    }

    /**
     * Called by CREATOR; reads each value with readString in the order writeToParcel wrote it.
     */
    protected ToolkitTransfereeListModel(Parcel in) {
        this.LAST_NAME_CN = in.readString();
        this.FIRST_NAME_CN = in.readString();
        this.LAST_NAME = in.readString();
        this.FIRST_NAME = in.readString();
        this.IDENTITY_KIND = in.readString();
        this.IDENTITY_NO = in.readString();
        this.IDENTITY_VALID_DATE = in.readString();
        this.BIRTHDAY = in.readString();
        this.GENDER = in.readString();
        this.CONCERN_WITH = in.readString();
        this.STATUS = in.readString();
    }
}
