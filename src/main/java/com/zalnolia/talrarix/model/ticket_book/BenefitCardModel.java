/*
 * Represents a benefit card with its attached coupon list and moves it between Android components
 * as a Parcelable. Most fields are private strings exposed through getters and setters. Four
 * predicates derive card facts from them: isOnlyCard from the coupon list and ELDERFLYFIXEDPRICE,
 * isNeedAuth from REANAME_FLG, and isYouthCard and isDoubleCard from the card-type code.
 * writeToParcel and the Parcel constructor must list the sixteen strings and then the coupon list
 * in the same order, and CREATOR links the constructor to Android's unparcelling.
 */
package com.zalnolia.talrarix.model.ticket_book;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class BenefitCardModel implements Parcelable {
    private List<TicketCouponModel> couponList;
    private String CARD_TYPE;
    private String CARD_NO;
    private String REGISTER_NUMBER;
    private String CARD_SUB_TYPE;
    private String CARD_STATUS;
    private String PRODUCT_ID;
    private String OPEN_FLAG;
    private String CARD_BEGIN_TIME;
    private String CARD_END_TIME;
    private String CARDNAME;
    private String COUPONNO;
    private String SERVICEITEM;
    /**
     * No setter exists for this field or for REANAME_FLG; inside this class only the Parcel
     * constructor assigns them.
     */
    private String BACKGROUND_COLOR;
    private String BATCH_CODE;

    /**
     * Public and without accessors, unlike the other string fields; isOnlyCard reads it.
     */
    public String ELDERFLYFIXEDPRICE; // 老年卡字段

    private String REANAME_FLG; // 是否实名制   2代表实名制

    public String getBACKGROUND_COLOR() {
        return BACKGROUND_COLOR;
    }

    public String getBATCH_CODE() {
        return BATCH_CODE;
    }

    /**
     * Sets only the coupon list; every string field stays null until a setter or a direct
     * assignment fills it.
     */
    public BenefitCardModel(List<TicketCouponModel> couponList) {
        this.couponList = couponList;
    }

    public String getCARDNAME() {
        return CARDNAME;
    }

    public String getCARD_BEGIN_TIME() {
        return CARD_BEGIN_TIME;
    }

    public String getCARD_END_TIME() {
        return CARD_END_TIME;
    }

    public String getCARD_NO() {
        return CARD_NO;
    }

    public String getCARD_STATUS() {
        return CARD_STATUS;
    }

    public String getCARD_SUB_TYPE() {
        return CARD_SUB_TYPE;
    }

    public String getCARD_TYPE() {
        return CARD_TYPE;
    }

    public String getCOUPONNO() {
        return COUPONNO;
    }

    /**
     * A null list yields a fresh empty ArrayList that is not stored, so items added to the
     * returned list are lost; use setCouponList to attach a list.
     */
    public List<TicketCouponModel> getCouponList() {
        return couponList==null? new ArrayList<>():couponList;
    }

    public String getOPEN_FLAG() {
        return OPEN_FLAG;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public String getREGISTER_NUMBER() {
        return REGISTER_NUMBER;
    }

    public String getSERVICEITEM() {
        return SERVICEITEM;
    }

    public void setBATCH_CODE(String BATCH_CODE) {
        this.BATCH_CODE = BATCH_CODE;
    }

    public void setCARDNAME(String CARDNAME) {
        this.CARDNAME = CARDNAME;
    }

    public void setCARD_BEGIN_TIME(String CARD_BEGIN_TIME) {
        this.CARD_BEGIN_TIME = CARD_BEGIN_TIME;
    }

    public void setCARD_END_TIME(String CARD_END_TIME) {
        this.CARD_END_TIME = CARD_END_TIME;
    }

    public void setCARD_NO(String CARD_NO) {
        this.CARD_NO = CARD_NO;
    }

    public void setCARD_STATUS(String CARD_STATUS) {
        this.CARD_STATUS = CARD_STATUS;
    }

    public void setCARD_SUB_TYPE(String CARD_SUB_TYPE) {
        this.CARD_SUB_TYPE = CARD_SUB_TYPE;
    }

    public void setCARD_TYPE(String CARD_TYPE) {
        this.CARD_TYPE = CARD_TYPE;
    }

    public void setCOUPONNO(String COUPONNO) {
        this.COUPONNO = COUPONNO;
    }

    public void setCouponList(List<TicketCouponModel> couponList) {
        this.couponList = couponList;
    }

    public void setOPEN_FLAG(String OPEN_FLAG) {
        this.OPEN_FLAG = OPEN_FLAG;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    public void setREGISTER_NUMBER(String REGISTER_NUMBER) {
        this.REGISTER_NUMBER = REGISTER_NUMBER;
    }

    public void setSERVICEITEM(String SERVICEITEM) {
        this.SERVICEITEM = SERVICEITEM;
    }

    /**
     * Reads the couponList field directly rather than through the getter. It is true only when
     * ListUtils.isNotEmpty reports that list as not non-empty and TextHelper.isBlankOrNull reports
     * ELDERFLYFIXEDPRICE as not blank.
     */
    public boolean isOnlyCard() { //是否选择了会员卡
        return !ListUtils.isNotEmpty(couponList) && !TextHelper.isBlankOrNull(ELDERFLYFIXEDPRICE);
    }

    /**
     * Compares REANAME_FLG with the literal "2"; the card-type checks below also use "2" and "5",
     * but against a different field.
     */
    public boolean isNeedAuth() {
        return TextHelper.contentEquals3(REANAME_FLG, "2");
    }

    /**
     * Goes through getCARD_TYPE, so it tests the same CARD_TYPE value that setCARD_TYPE and the
     * Parcel constructor assign.
     */
    public boolean isYouthCard() {  //是否是青春卡
     return TextHelper.contentEquals3("2", getCARD_TYPE());
    }
    public boolean isDoubleCard() {  //是否是双人年卡
        return TextHelper.contentEquals3("5", getCARD_TYPE());
    }


    /**
     * Writes the sixteen strings first and couponList last via writeTypedList. The Parcel
     * constructor must read in this same order because the data carries no field names.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.CARD_TYPE);
        parcel.writeString(this.CARD_NO);
        parcel.writeString(this.REGISTER_NUMBER);
        parcel.writeString(this.CARD_SUB_TYPE);
        parcel.writeString(this.CARD_STATUS);
        parcel.writeString(this.PRODUCT_ID);
        parcel.writeString(this.OPEN_FLAG);
        parcel.writeString(this.CARD_BEGIN_TIME);
        parcel.writeString(this.CARD_END_TIME);
        parcel.writeString(this.CARDNAME);
        parcel.writeString(this.COUPONNO);
        parcel.writeString(this.SERVICEITEM);
        parcel.writeString(this.BACKGROUND_COLOR);
        parcel.writeString(this.BATCH_CODE);
        parcel.writeString(this.ELDERFLYFIXEDPRICE);
        parcel.writeString(this.REANAME_FLG);
        // writeTypedList records a null list as a null marker, and createTypedArrayList then
        // returns null, which getCouponList hides from callers.
        parcel.writeTypedList(this.couponList);
    }

    protected BenefitCardModel(Parcel in) {
        this.CARD_TYPE = in.readString();
        this.CARD_NO = in.readString();
        this.REGISTER_NUMBER = in.readString();
        this.CARD_SUB_TYPE = in.readString();
        this.CARD_STATUS = in.readString();
        this.PRODUCT_ID = in.readString();
        this.OPEN_FLAG = in.readString();
        this.CARD_BEGIN_TIME = in.readString();
        this.CARD_END_TIME = in.readString();
        this.CARDNAME = in.readString();
        this.COUPONNO = in.readString();
        this.SERVICEITEM = in.readString();
        this.BACKGROUND_COLOR = in.readString();
        this.BATCH_CODE = in.readString();
        this.ELDERFLYFIXEDPRICE = in.readString();
        this.REANAME_FLG = in.readString();
        // Needs TicketCouponModel.CREATOR to build each coupon element from the parcel.
        this.couponList = in.createTypedArrayList(TicketCouponModel.CREATOR);
    }

    public static final Creator<BenefitCardModel> CREATOR = new Creator<BenefitCardModel>() {
        @Override
        public BenefitCardModel createFromParcel(Parcel source) {
            return new BenefitCardModel(source);
        }

        @Override
        public BenefitCardModel[] newArray(int size) {
            return new BenefitCardModel[size];
        }
    };

    /**
     * Zero: writeToParcel writes no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
