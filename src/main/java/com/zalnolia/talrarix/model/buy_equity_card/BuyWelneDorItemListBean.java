/*
 * Holds one item's record as a flat set of text values plus a nested list of sub-info beans, and
 * lets Android pass it between components by flattening it into a Parcel. Values reach the object
 * either through the setters or through the Parcel constructor, and none are validated, parsed or
 * defaulted, so any field may be null. writeToParcel and the Parcel constructor work as a pair:
 * the constructor reads back exactly what writeToParcel wrote, in the same order, and CREATOR is
 * the entry point the platform uses to call that constructor. Any field added here has to be added
 * to both methods at matching positions.
 */
package com.zalnolia.talrarix.model.buy_equity_card;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only declared constructor takes a Parcel, so Java supplies no no-argument constructor. In
 * the code shown, an instance comes only from CREATOR, or from a subclass or same-package caller
 * invoking that protected constructor.
 */
public class BuyWelneDorItemListBean implements Parcelable {
    /**
     * Fields have no access modifier, so code in the same package can read and write them directly
     * without the accessors. Every scalar value is stored as a String, including those whose names
     * suggest times, counts, prices or flags. This class converts none of them, so callers do any
     * parsing and must handle null.
     */
    String SALES_END_TIME;
    String PRODUCT_MILEAGE_PRICE;
    String PRODUCT_TYPE_NAME;
    String COUPON_DES_ZH_CN;
    String TOTAL_NUM;
    String WARN_NUM;
    String PRODUCT_CODE;
    String REFUND_END_TIME;
    String VALID_START_TIME;
    String VALID_START_DATE;
    String PRO_DESCRIBE;
    String PRODUCT_CONFIGURE_ID;
    String BATCH_CODE;
    String COUPON_UNIT;
    String TYPE_CODE;
    String INVOICE_END_TIME;
    String POPUP_TITLE;
    String COUPON_NUM;
    String SALES_BEGIN_TIME;
    String BINDUSER_BUY_LIMIT;
    String IF_LIMIT_SELL;
    String REMAIN_NUM;
    String EQUITY_TYPE;
    String VALID_END_DATE;
    String PRODUCT_ID;
    String PRODUCT_GROUP_ID;
    String USER_BUY_LIMIT;
    String BACKGROUND_COLOR;
    String VALID_END_TIME;
    String PRODUCT_TYPE_NAME_CN;
    String PRODUCT_PRICE;
    String SPECIAL_EVENTS;
    String PRODUCT_TYPE_NAME_EN;
    String PRODUCT_RULE_DES;
    String IF_SKILL;
    String IF_BIND_USER;
    String POPUP_CONTENT;
    String POPUP_UNIT;
    String SALE_CHANNEL;
    String COUPON_REMARK;
    String TRAVEL_BEGIN_TIME;
    String TRAVEL_END_TIME;
    String IS_SALE;
    String SALE_POP;
    String TRAVEL_BEGIN_DATE;
    String TRAVEL_END_DATE;
    /**
     * This is the only field that is not a String. Though declared last, it is written and read in
     * the 40th slot, right after SALE_CHANNEL, not at the end. The Parcel layout follows
     * writeToParcel, not declaration order.
     */
    List<BuyWelneDorItemSubInfoListBean> subInfoList;

    /**
     * The accessors below are pass-throughs: each getter returns the stored reference and each
     * setter replaces it, with no null checks, trimming or format checks.
     */
    public String getSALES_END_TIME() {
        return SALES_END_TIME;
    }

    public void setSALES_END_TIME(String SALES_END_TIME) {
        this.SALES_END_TIME = SALES_END_TIME;
    }

    public String getPRODUCT_MILEAGE_PRICE() {
        return PRODUCT_MILEAGE_PRICE;
    }

    public void setPRODUCT_MILEAGE_PRICE(String PRODUCT_MILEAGE_PRICE) {
        this.PRODUCT_MILEAGE_PRICE = PRODUCT_MILEAGE_PRICE;
    }

    public String getPRODUCT_TYPE_NAME() {
        return PRODUCT_TYPE_NAME;
    }

    public void setPRODUCT_TYPE_NAME(String PRODUCT_TYPE_NAME) {
        this.PRODUCT_TYPE_NAME = PRODUCT_TYPE_NAME;
    }

    public String getCOUPON_DES_ZH_CN() {
        return COUPON_DES_ZH_CN;
    }

    public void setCOUPON_DES_ZH_CN(String COUPON_DES_ZH_CN) {
        this.COUPON_DES_ZH_CN = COUPON_DES_ZH_CN;
    }

    public String getTOTAL_NUM() {
        return TOTAL_NUM;
    }

    public void setTOTAL_NUM(String TOTAL_NUM) {
        this.TOTAL_NUM = TOTAL_NUM;
    }

    public String getWARN_NUM() {
        return WARN_NUM;
    }

    public void setWARN_NUM(String WARN_NUM) {
        this.WARN_NUM = WARN_NUM;
    }

    public String getPRODUCT_CODE() {
        return PRODUCT_CODE;
    }

    public void setPRODUCT_CODE(String PRODUCT_CODE) {
        this.PRODUCT_CODE = PRODUCT_CODE;
    }

    public String getREFUND_END_TIME() {
        return REFUND_END_TIME;
    }

    public void setREFUND_END_TIME(String REFUND_END_TIME) {
        this.REFUND_END_TIME = REFUND_END_TIME;
    }

    public String getVALID_START_TIME() {
        return VALID_START_TIME;
    }

    public void setVALID_START_TIME(String VALID_START_TIME) {
        this.VALID_START_TIME = VALID_START_TIME;
    }

    public String getVALID_START_DATE() {
        return VALID_START_DATE;
    }

    public void setVALID_START_DATE(String VALID_START_DATE) {
        this.VALID_START_DATE = VALID_START_DATE;
    }

    public String getPRO_DESCRIBE() {
        return PRO_DESCRIBE;
    }

    public void setPRO_DESCRIBE(String PRO_DESCRIBE) {
        this.PRO_DESCRIBE = PRO_DESCRIBE;
    }

    public String getPRODUCT_CONFIGURE_ID() {
        return PRODUCT_CONFIGURE_ID;
    }

    public void setPRODUCT_CONFIGURE_ID(String PRODUCT_CONFIGURE_ID) {
        this.PRODUCT_CONFIGURE_ID = PRODUCT_CONFIGURE_ID;
    }

    public String getBATCH_CODE() {
        return BATCH_CODE;
    }

    public void setBATCH_CODE(String BATCH_CODE) {
        this.BATCH_CODE = BATCH_CODE;
    }

    public String getCOUPON_UNIT() {
        return COUPON_UNIT;
    }

    public void setCOUPON_UNIT(String COUPON_UNIT) {
        this.COUPON_UNIT = COUPON_UNIT;
    }

    public String getTYPE_CODE() {
        return TYPE_CODE;
    }

    public void setTYPE_CODE(String TYPE_CODE) {
        this.TYPE_CODE = TYPE_CODE;
    }

    public String getINVOICE_END_TIME() {
        return INVOICE_END_TIME;
    }

    public void setINVOICE_END_TIME(String INVOICE_END_TIME) {
        this.INVOICE_END_TIME = INVOICE_END_TIME;
    }

    public String getPOPUP_TITLE() {
        return POPUP_TITLE;
    }

    public void setPOPUP_TITLE(String POPUP_TITLE) {
        this.POPUP_TITLE = POPUP_TITLE;
    }

    public String getCOUPON_NUM() {
        return COUPON_NUM;
    }

    public void setCOUPON_NUM(String COUPON_NUM) {
        this.COUPON_NUM = COUPON_NUM;
    }

    public String getSALES_BEGIN_TIME() {
        return SALES_BEGIN_TIME;
    }

    public void setSALES_BEGIN_TIME(String SALES_BEGIN_TIME) {
        this.SALES_BEGIN_TIME = SALES_BEGIN_TIME;
    }

    public String getBINDUSER_BUY_LIMIT() {
        return BINDUSER_BUY_LIMIT;
    }

    public void setBINDUSER_BUY_LIMIT(String BINDUSER_BUY_LIMIT) {
        this.BINDUSER_BUY_LIMIT = BINDUSER_BUY_LIMIT;
    }

    public String getIF_LIMIT_SELL() {
        return IF_LIMIT_SELL;
    }

    public void setIF_LIMIT_SELL(String IF_LIMIT_SELL) {
        this.IF_LIMIT_SELL = IF_LIMIT_SELL;
    }

    public String getREMAIN_NUM() {
        return REMAIN_NUM;
    }

    public void setREMAIN_NUM(String REMAIN_NUM) {
        this.REMAIN_NUM = REMAIN_NUM;
    }

    public String getEQUITY_TYPE() {
        return EQUITY_TYPE;
    }

    public void setEQUITY_TYPE(String EQUITY_TYPE) {
        this.EQUITY_TYPE = EQUITY_TYPE;
    }

    public String getVALID_END_DATE() {
        return VALID_END_DATE;
    }

    public void setVALID_END_DATE(String VALID_END_DATE) {
        this.VALID_END_DATE = VALID_END_DATE;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    public String getPRODUCT_GROUP_ID() {
        return PRODUCT_GROUP_ID;
    }

    public void setPRODUCT_GROUP_ID(String PRODUCT_GROUP_ID) {
        this.PRODUCT_GROUP_ID = PRODUCT_GROUP_ID;
    }

    public String getUSER_BUY_LIMIT() {
        return USER_BUY_LIMIT;
    }

    public void setUSER_BUY_LIMIT(String USER_BUY_LIMIT) {
        this.USER_BUY_LIMIT = USER_BUY_LIMIT;
    }

    public String getBACKGROUND_COLOR() {
        return BACKGROUND_COLOR;
    }

    public void setBACKGROUND_COLOR(String BACKGROUND_COLOR) {
        this.BACKGROUND_COLOR = BACKGROUND_COLOR;
    }

    public String getVALID_END_TIME() {
        return VALID_END_TIME;
    }

    public void setVALID_END_TIME(String VALID_END_TIME) {
        this.VALID_END_TIME = VALID_END_TIME;
    }

    public String getPRODUCT_TYPE_NAME_CN() {
        return PRODUCT_TYPE_NAME_CN;
    }

    public void setPRODUCT_TYPE_NAME_CN(String PRODUCT_TYPE_NAME_CN) {
        this.PRODUCT_TYPE_NAME_CN = PRODUCT_TYPE_NAME_CN;
    }

    public String getPRODUCT_PRICE() {
        return PRODUCT_PRICE;
    }

    public void setPRODUCT_PRICE(String PRODUCT_PRICE) {
        this.PRODUCT_PRICE = PRODUCT_PRICE;
    }

    public String getSPECIAL_EVENTS() {
        return SPECIAL_EVENTS;
    }

    public void setSPECIAL_EVENTS(String SPECIAL_EVENTS) {
        this.SPECIAL_EVENTS = SPECIAL_EVENTS;
    }

    public String getPRODUCT_TYPE_NAME_EN() {
        return PRODUCT_TYPE_NAME_EN;
    }

    public void setPRODUCT_TYPE_NAME_EN(String PRODUCT_TYPE_NAME_EN) {
        this.PRODUCT_TYPE_NAME_EN = PRODUCT_TYPE_NAME_EN;
    }

    public String getPRODUCT_RULE_DES() {
        return PRODUCT_RULE_DES;
    }

    public void setPRODUCT_RULE_DES(String PRODUCT_RULE_DES) {
        this.PRODUCT_RULE_DES = PRODUCT_RULE_DES;
    }

    public String getIF_SKILL() {
        return IF_SKILL;
    }

    public void setIF_SKILL(String IF_SKILL) {
        this.IF_SKILL = IF_SKILL;
    }

    public String getIF_BIND_USER() {
        return IF_BIND_USER;
    }

    public void setIF_BIND_USER(String IF_BIND_USER) {
        this.IF_BIND_USER = IF_BIND_USER;
    }

    public String getPOPUP_CONTENT() {
        return POPUP_CONTENT;
    }

    public void setPOPUP_CONTENT(String POPUP_CONTENT) {
        this.POPUP_CONTENT = POPUP_CONTENT;
    }

    public String getPOPUP_UNIT() {
        return POPUP_UNIT;
    }

    public void setPOPUP_UNIT(String POPUP_UNIT) {
        this.POPUP_UNIT = POPUP_UNIT;
    }

    public String getSALE_CHANNEL() {
        return SALE_CHANNEL;
    }

    public void setSALE_CHANNEL(String SALE_CHANNEL) {
        this.SALE_CHANNEL = SALE_CHANNEL;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by this
     * bean and by any Parcel written from it afterwards.
     */
    public List<BuyWelneDorItemSubInfoListBean> getSubInfoList() {
        return subInfoList;
    }

    /**
     * Keeps the caller's list by reference, so a later change the caller makes to that list also
     * alters this bean. Null is accepted and comes back as null after a Parcel round trip.
     */
    public void setSubInfoList(List<BuyWelneDorItemSubInfoListBean> subInfoList) {
        this.subInfoList = subInfoList;
    }

    public String getCOUPON_REMARK() {
        return COUPON_REMARK;
    }

    public void setCOUPON_REMARK(String COUPON_REMARK) {
        this.COUPON_REMARK = COUPON_REMARK;
    }

    public String getTRAVEL_BEGIN_TIME() {
        return TRAVEL_BEGIN_TIME;
    }

    public void setTRAVEL_BEGIN_TIME(String TRAVEL_BEGIN_TIME) {
        this.TRAVEL_BEGIN_TIME = TRAVEL_BEGIN_TIME;
    }

    public String getTRAVEL_END_TIME() {
        return TRAVEL_END_TIME;
    }

    public void setTRAVEL_END_TIME(String TRAVEL_END_TIME) {
        this.TRAVEL_END_TIME = TRAVEL_END_TIME;
    }

    public String getIS_SALE() {
        return IS_SALE;
    }

    public void setIS_SALE(String IS_SALE) {
        this.IS_SALE = IS_SALE;
    }

    public String getSALE_POP() {
        return SALE_POP;
    }

    public void setSALE_POP(String SALE_POP) {
        this.SALE_POP = SALE_POP;
    }

    public String getTRAVEL_BEGIN_DATE() {
        return TRAVEL_BEGIN_DATE;
    }

    public void setTRAVEL_BEGIN_DATE(String TRAVEL_BEGIN_DATE) {
        this.TRAVEL_BEGIN_DATE = TRAVEL_BEGIN_DATE;
    }

    public String getTRAVEL_END_DATE() {
        return TRAVEL_END_DATE;
    }

    public void setTRAVEL_END_DATE(String TRAVEL_END_DATE) {
        this.TRAVEL_END_DATE = TRAVEL_END_DATE;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form carries no special objects such as file
        // descriptors. This class itself writes only strings and the nested typed list.
        return 0;
    }

    /**
     * Writes 46 strings and one typed list into dest in a fixed order that the Parcel constructor
     * mirrors. A Parcel stores no field names, so values are matched purely by position. The flags
     * argument is not consulted. A null field is written as a null string and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Slots 1 to 39 hold strings, from SALES_END_TIME through SALE_CHANNEL.
        dest.writeString(this.SALES_END_TIME);
        dest.writeString(this.PRODUCT_MILEAGE_PRICE);
        dest.writeString(this.PRODUCT_TYPE_NAME);
        dest.writeString(this.COUPON_DES_ZH_CN);
        dest.writeString(this.TOTAL_NUM);
        dest.writeString(this.WARN_NUM);
        dest.writeString(this.PRODUCT_CODE);
        dest.writeString(this.REFUND_END_TIME);
        dest.writeString(this.VALID_START_TIME);
        dest.writeString(this.VALID_START_DATE);
        dest.writeString(this.PRO_DESCRIBE);
        dest.writeString(this.PRODUCT_CONFIGURE_ID);
        dest.writeString(this.BATCH_CODE);
        dest.writeString(this.COUPON_UNIT);
        dest.writeString(this.TYPE_CODE);
        dest.writeString(this.INVOICE_END_TIME);
        dest.writeString(this.POPUP_TITLE);
        dest.writeString(this.COUPON_NUM);
        dest.writeString(this.SALES_BEGIN_TIME);
        dest.writeString(this.BINDUSER_BUY_LIMIT);
        dest.writeString(this.IF_LIMIT_SELL);
        dest.writeString(this.REMAIN_NUM);
        dest.writeString(this.EQUITY_TYPE);
        dest.writeString(this.VALID_END_DATE);
        dest.writeString(this.PRODUCT_ID);
        dest.writeString(this.PRODUCT_GROUP_ID);
        dest.writeString(this.USER_BUY_LIMIT);
        dest.writeString(this.BACKGROUND_COLOR);
        dest.writeString(this.VALID_END_TIME);
        dest.writeString(this.PRODUCT_TYPE_NAME_CN);
        dest.writeString(this.PRODUCT_PRICE);
        dest.writeString(this.SPECIAL_EVENTS);
        dest.writeString(this.PRODUCT_TYPE_NAME_EN);
        dest.writeString(this.PRODUCT_RULE_DES);
        dest.writeString(this.IF_SKILL);
        dest.writeString(this.IF_BIND_USER);
        dest.writeString(this.POPUP_CONTENT);
        dest.writeString(this.POPUP_UNIT);
        dest.writeString(this.SALE_CHANNEL);
        // writeTypedList stores the element count, or a marker for a null list, followed by each
        // element's own flattened form. BuyWelneDorItemSubInfoListBean must therefore write and
        // read itself consistently too, or every string after this point is read from the wrong
        // position.
        dest.writeTypedList(this.subInfoList);
        // Slots 41 to 47 hold the remaining seven strings, in the same order the constructor reads
        // them.
        dest.writeString(this.COUPON_REMARK);
        dest.writeString(this.TRAVEL_BEGIN_TIME);
        dest.writeString(this.TRAVEL_END_TIME);
        dest.writeString(this.IS_SALE);
        dest.writeString(this.SALE_POP);
        dest.writeString(this.TRAVEL_BEGIN_DATE);
        dest.writeString(this.TRAVEL_END_DATE);
    }

    /**
     * Rebuilds a bean from a Parcel produced by writeToParcel by reading each value back in the
     * same order. Swapping two string reads would silently put values into the wrong fields.
     * Adding a read without a matching write would shift every later value, including the list,
     * which can throw or yield garbage.
     */
    protected BuyWelneDorItemListBean(Parcel in) {
        // The first read takes the first value written, SALES_END_TIME. Each later read must stay
        // aligned one for one with the writes.
        this.SALES_END_TIME = in.readString();
        this.PRODUCT_MILEAGE_PRICE = in.readString();
        this.PRODUCT_TYPE_NAME = in.readString();
        this.COUPON_DES_ZH_CN = in.readString();
        this.TOTAL_NUM = in.readString();
        this.WARN_NUM = in.readString();
        this.PRODUCT_CODE = in.readString();
        this.REFUND_END_TIME = in.readString();
        this.VALID_START_TIME = in.readString();
        this.VALID_START_DATE = in.readString();
        this.PRO_DESCRIBE = in.readString();
        this.PRODUCT_CONFIGURE_ID = in.readString();
        this.BATCH_CODE = in.readString();
        this.COUPON_UNIT = in.readString();
        this.TYPE_CODE = in.readString();
        this.INVOICE_END_TIME = in.readString();
        this.POPUP_TITLE = in.readString();
        this.COUPON_NUM = in.readString();
        this.SALES_BEGIN_TIME = in.readString();
        this.BINDUSER_BUY_LIMIT = in.readString();
        this.IF_LIMIT_SELL = in.readString();
        this.REMAIN_NUM = in.readString();
        this.EQUITY_TYPE = in.readString();
        this.VALID_END_DATE = in.readString();
        this.PRODUCT_ID = in.readString();
        this.PRODUCT_GROUP_ID = in.readString();
        this.USER_BUY_LIMIT = in.readString();
        this.BACKGROUND_COLOR = in.readString();
        this.VALID_END_TIME = in.readString();
        this.PRODUCT_TYPE_NAME_CN = in.readString();
        this.PRODUCT_PRICE = in.readString();
        this.SPECIAL_EVENTS = in.readString();
        this.PRODUCT_TYPE_NAME_EN = in.readString();
        this.PRODUCT_RULE_DES = in.readString();
        this.IF_SKILL = in.readString();
        this.IF_BIND_USER = in.readString();
        this.POPUP_CONTENT = in.readString();
        this.POPUP_UNIT = in.readString();
        // SALE_CHANNEL is the 39th string. The list has to be read immediately after it, because
        // that is where writeToParcel placed it.
        this.SALE_CHANNEL = in.readString();
        // createTypedArrayList uses the element CREATOR to rebuild each entry and returns null
        // when a null list was written. Otherwise it returns an ArrayList, whatever List
        // implementation was stored before writing.
        this.subInfoList = in.createTypedArrayList(BuyWelneDorItemSubInfoListBean.CREATOR);
        this.COUPON_REMARK = in.readString();
        this.TRAVEL_BEGIN_TIME = in.readString();
        this.TRAVEL_END_TIME = in.readString();
        this.IS_SALE = in.readString();
        this.SALE_POP = in.readString();
        this.TRAVEL_BEGIN_DATE = in.readString();
        // This is the last read. Any value appended to writeToParcel must be read here in the same
        // order, or the extra data is left unread.
        this.TRAVEL_END_DATE = in.readString();
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when reading the type
     * back, for example from an Intent extra or a Bundle. Renaming or removing it breaks reading
     * this type from a Parcel.
     */
    public static final Parcelable.Creator<BuyWelneDorItemListBean> CREATOR = new Parcelable.Creator<BuyWelneDorItemListBean>() {
        @Override
        public BuyWelneDorItemListBean createFromParcel(Parcel source) {
            // Delegates straight to the Parcel constructor, so the parcel must be positioned at
            // the start of this bean's data.
            return new BuyWelneDorItemListBean(source);
        }

        @Override
        public BuyWelneDorItemListBean[] newArray(int size) {
            // Allocates an array of the requested size with every slot null, which the platform
            // fills when reading arrays of this type.
            return new BuyWelneDorItemListBean[size];
        }
    };
}
