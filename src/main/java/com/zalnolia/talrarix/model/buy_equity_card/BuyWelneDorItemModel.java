/*
 * Carries fifty-one string fields, one int and two lists of nested parcelables, and moves them
 * between Android components as a Parcelable. The protected constructor, reached through CREATOR,
 * reads the values back in exactly the order writeToParcel writes them, so the two methods form a
 * single wire format and must change together. Entries of list and subInfoList are written inline
 * in the same stream, so their own read and write code is part of that format too. Only the two
 * date getters map null to an empty string; every other getter and every setter passes fields and
 * list references through unchanged.
 */
package com.zalnolia.talrarix.model.buy_equity_card;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BuyWelneDorItemModel implements Parcelable {

    /**
     * Fields are package-private and declared in an order unrelated to the parcel layout. The
     * parcel order is the one fixed by writeToParcel and the constructor, so reordering these
     * declarations changes nothing, but reordering a read or a write breaks every value after it.
     */
    String PRODUCT_TYPE_NAME;
    String VALID_END_DATE;
    String COUPON_DESC_CODE;
    String BACKGROUND_COLOR;
    String PRODUCT_PRICE;
    String VALID_START_DATE;
    String IF_SKILL;
    String SALE_MARK;
    String PRO_DESCRIBE;
    String QI_MARK;
    /**
     * This is the only primitive field. It is written with writeInt and read with readInt, so it
     * can never be null and is 0 when nothing set it; changing its type means changing both parcel
     * calls at the same position.
     */
    int REGISTER_TYPE;
    String IS_SALE;
    String SALE_POP;
    String EQUITY_TYPE;
    String SALES_END_TIME;
    String PRODUCT_MILEAGE_PRICE;
    String COUPON_DES_ZH_CN;
    String TOTAL_NUM;
    String WARN_NUM;
    String PRODUCT_CODE;
    String REFUND_END_TIME;
    String VALID_START_TIME;
    String PRODUCT_CONFIGURE_ID;
    String BATCH_CODE;
    String COUPON_UNIT;
    String TYPE_CODE;
    String INVOICE_END_TIME;
    String POPUP_TITLE;
    String POPUP_CONTENT;
    String POPUP_UNIT;
    String COUPON_NUM;
    String SALES_BEGIN_TIME;
    String BINDUSER_BUY_LIMIT;
    String IF_LIMIT_SELL;
    String REMAIN_NUM;
    String CACHE_REMAIN_NUM;
    String PRODUCT_ID;
    String PRODUCT_GROUP_ID;
    String USER_BUY_LIMIT;
    String VALID_END_TIME;
    String PRODUCT_TYPE_NAME_CN;
    String SPECIAL_EVENTS;
    String PRODUCT_TYPE_NAME_EN;
    String PRODUCT_RULE_DES;
    String IF_BIND_USER;
    String SALE_CHANNEL;
    String COUPON_REMARK;
    String TRAVEL_BEGIN_DATE;
    String TRAVEL_END_DATE;

    String ABSTRACT;

    /**
     * Both lists may be null. They are stored as the exact references handed to the setters or
     * built from the parcel, and the getters return those same references, so a caller who mutates
     * a returned list mutates this model and what the next writeToParcel sends.
     */
    List<BuyWelneDorItemListBean> list;
    List<BuyWelneDorItemSubInfoListBean> subInfoList;
    String PRODUCT_URL;
    String IMAGE_URL;

    /**
     * This is the only constructor, so instances come from a Parcel, normally through CREATOR.
     * Each read consumes the next value in the stream, so the sequence must match writeToParcel
     * call for call; one read out of place, such as a readString where REGISTER_TYPE's int was
     * written, shifts every field after it.
     */
    protected BuyWelneDorItemModel(Parcel in) {
        // readString returns null wherever writeString was given null, so any string field here
        // can come back null.
        PRODUCT_TYPE_NAME = in.readString();
        VALID_END_DATE = in.readString();
        COUPON_DESC_CODE = in.readString();
        BACKGROUND_COLOR = in.readString();
        PRODUCT_PRICE = in.readString();
        VALID_START_DATE = in.readString();
        IF_SKILL = in.readString();
        SALE_MARK = in.readString();
        PRO_DESCRIBE = in.readString();
        QI_MARK = in.readString();
        // This is an int read between strings, matching the writeInt at the same position in
        // writeToParcel.
        REGISTER_TYPE = in.readInt();
        IS_SALE = in.readString();
        SALE_POP = in.readString();
        EQUITY_TYPE = in.readString();
        SALES_END_TIME = in.readString();
        PRODUCT_MILEAGE_PRICE = in.readString();
        COUPON_DES_ZH_CN = in.readString();
        TOTAL_NUM = in.readString();
        WARN_NUM = in.readString();
        PRODUCT_CODE = in.readString();
        REFUND_END_TIME = in.readString();
        VALID_START_TIME = in.readString();
        PRODUCT_CONFIGURE_ID = in.readString();
        BATCH_CODE = in.readString();
        COUPON_UNIT = in.readString();
        TYPE_CODE = in.readString();
        INVOICE_END_TIME = in.readString();
        POPUP_TITLE = in.readString();
        POPUP_CONTENT = in.readString();
        POPUP_UNIT = in.readString();
        COUPON_NUM = in.readString();
        SALES_BEGIN_TIME = in.readString();
        BINDUSER_BUY_LIMIT = in.readString();
        IF_LIMIT_SELL = in.readString();
        REMAIN_NUM = in.readString();
        CACHE_REMAIN_NUM = in.readString();
        PRODUCT_ID = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null; otherwise it
        // builds a new ArrayList element by element with BuyWelneDorItemListBean.CREATOR. The read
        // sits after PRODUCT_ID, not where list is declared, because that is where writeToParcel
        // writes it.
        list = in.createTypedArrayList(BuyWelneDorItemListBean.CREATOR);
        PRODUCT_GROUP_ID = in.readString();
        USER_BUY_LIMIT = in.readString();
        VALID_END_TIME = in.readString();
        PRODUCT_TYPE_NAME_CN = in.readString();
        SPECIAL_EVENTS = in.readString();
        PRODUCT_TYPE_NAME_EN = in.readString();
        PRODUCT_RULE_DES = in.readString();
        IF_BIND_USER = in.readString();
        SALE_CHANNEL = in.readString();
        // The same null rule applies as for list. Each element is rebuilt by
        // BuyWelneDorItemSubInfoListBean.CREATOR, which must consume exactly what that class's
        // writeToParcel writes.
        subInfoList = in.createTypedArrayList(BuyWelneDorItemSubInfoListBean.CREATOR);
        // These final reads follow the subInfoList block and land on the right values only if
        // every sub-info entry consumed exactly the bytes it wrote.
        COUPON_REMARK = in.readString();
        TRAVEL_BEGIN_DATE = in.readString();
        TRAVEL_END_DATE = in.readString();
        ABSTRACT = in.readString();
        PRODUCT_URL = in.readString();
        IMAGE_URL = in.readString();
    }

    /**
     * Android looks up this public static final field by its name when unparceling, so the name,
     * modifiers and type must stay as they are.
     */
    public static final Creator<BuyWelneDorItemModel> CREATOR = new Creator<BuyWelneDorItemModel>() {
        @Override
        public BuyWelneDorItemModel createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes this object's whole section
            // of the parcel.
            return new BuyWelneDorItemModel(in);
        }

        @Override
        public BuyWelneDorItemModel[] newArray(int size) {
            // Parcel uses this when reading arrays of this type; it returns an array of the
            // requested size filled with nulls.
            return new BuyWelneDorItemModel[size];
        }
    };

    /**
     * Returns the field as stored, null included. Only getVALID_END_DATE and getVALID_START_DATE
     * substitute a default.
     */
    public String getABSTRACT() {
        return ABSTRACT;
    }

    public String getBACKGROUND_COLOR() {
        return BACKGROUND_COLOR;
    }

    public String getBATCH_CODE() {
        return BATCH_CODE;
    }

    public String getBINDUSER_BUY_LIMIT() {
        return BINDUSER_BUY_LIMIT;
    }

    public String getCACHE_REMAIN_NUM() {
        return CACHE_REMAIN_NUM;
    }

    public String getCOUPON_DESC_CODE() {
        return COUPON_DESC_CODE;
    }

    public String getCOUPON_DES_ZH_CN() {
        return COUPON_DES_ZH_CN;
    }

    public String getCOUPON_NUM() {
        return COUPON_NUM;
    }

    public String getCOUPON_REMARK() {
        return COUPON_REMARK;
    }

    public String getCOUPON_UNIT() {
        return COUPON_UNIT;
    }

    public String getEQUITY_TYPE() {
        return EQUITY_TYPE;
    }

    public String getIF_BIND_USER() {
        return IF_BIND_USER;
    }

    public String getIF_LIMIT_SELL() {
        return IF_LIMIT_SELL;
    }

    public String getIF_SKILL() {
        return IF_SKILL;
    }

    public String getIMAGE_URL() {
        return IMAGE_URL;
    }

    public String getINVOICE_END_TIME() {
        return INVOICE_END_TIME;
    }

    public String getIS_SALE() {
        return IS_SALE;
    }

    /**
     * Returns the stored list itself, not a copy. It is null if the parcel carried a null list or
     * setList was given null.
     */
    public List<BuyWelneDorItemListBean> getList() {
        return list;
    }

    public String getPOPUP_CONTENT() {
        return POPUP_CONTENT;
    }

    public String getPOPUP_TITLE() {
        return POPUP_TITLE;
    }

    public String getPOPUP_UNIT() {
        return POPUP_UNIT;
    }

    public String getPRODUCT_CODE() {
        return PRODUCT_CODE;
    }

    public String getPRODUCT_CONFIGURE_ID() {
        return PRODUCT_CONFIGURE_ID;
    }

    public String getPRODUCT_GROUP_ID() {
        return PRODUCT_GROUP_ID;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public String getPRODUCT_MILEAGE_PRICE() {
        return PRODUCT_MILEAGE_PRICE;
    }

    public String getPRODUCT_PRICE() {
        return PRODUCT_PRICE;
    }

    public String getPRODUCT_RULE_DES() {
        return PRODUCT_RULE_DES;
    }

    public String getPRODUCT_TYPE_NAME() {
        return PRODUCT_TYPE_NAME;
    }

    public String getPRODUCT_TYPE_NAME_CN() {
        return PRODUCT_TYPE_NAME_CN;
    }

    public String getPRODUCT_TYPE_NAME_EN() {
        return PRODUCT_TYPE_NAME_EN;
    }

    public String getPRODUCT_URL() {
        return PRODUCT_URL;
    }

    public String getPRO_DESCRIBE() {
        return PRO_DESCRIBE;
    }

    public String getQI_MARK() {
        return QI_MARK;
    }

    public String getREFUND_END_TIME() {
        return REFUND_END_TIME;
    }

    /**
     * Returns 0 when nothing set this value and no parcel supplied it.
     */
    public int getREGISTER_TYPE() {
        return REGISTER_TYPE;
    }

    public String getREMAIN_NUM() {
        return REMAIN_NUM;
    }

    public String getSALES_BEGIN_TIME() {
        return SALES_BEGIN_TIME;
    }

    public String getSALES_END_TIME() {
        return SALES_END_TIME;
    }

    public String getSALE_CHANNEL() {
        return SALE_CHANNEL;
    }

    public String getSALE_MARK() {
        return SALE_MARK;
    }

    public String getSALE_POP() {
        return SALE_POP;
    }

    public String getSPECIAL_EVENTS() {
        return SPECIAL_EVENTS;
    }

    /**
     * Returns the stored reference, not a copy; it can be null on the same terms as getList.
     */
    public List<BuyWelneDorItemSubInfoListBean> getSubInfoList() {
        return subInfoList;
    }

    public String getTOTAL_NUM() {
        return TOTAL_NUM;
    }

    public String getTRAVEL_BEGIN_DATE() {
        return TRAVEL_BEGIN_DATE;
    }

    public String getTRAVEL_END_DATE() {
        return TRAVEL_END_DATE;
    }

    public String getTYPE_CODE() {
        return TYPE_CODE;
    }

    public String getUSER_BUY_LIMIT() {
        return USER_BUY_LIMIT;
    }

    public String getVALID_END_DATE() {
        // Maps null to an empty string so callers can concatenate or compare without a null check.
        // Only the returned value changes: the field stays null. For example, a parcel carrying
        // null here yields "" from this getter, and writeToParcel still writes null on the next
        // parcel.
        return VALID_END_DATE == null ? "" : VALID_END_DATE;
    }

    public String getVALID_END_TIME() {
        return VALID_END_TIME;
    }

    public String getVALID_START_DATE() {
        // Uses the same null-to-empty mapping as getVALID_END_DATE; the VALID_START_TIME and
        // VALID_END_TIME getters do not, and can return null.
        return VALID_START_DATE == null ? "" : VALID_START_DATE;
    }

    public String getVALID_START_TIME() {
        return VALID_START_TIME;
    }

    public String getWARN_NUM() {
        return WARN_NUM;
    }

    /**
     * Setters store the value as given, null included, and a stored null is parceled as null and
     * read back as null.
     */
    public void setABSTRACT(String ABSTRACT) {
        this.ABSTRACT = ABSTRACT;
    }

    public void setBACKGROUND_COLOR(String BACKGROUND_COLOR) {
        this.BACKGROUND_COLOR = BACKGROUND_COLOR;
    }

    public void setBATCH_CODE(String BATCH_CODE) {
        this.BATCH_CODE = BATCH_CODE;
    }

    public void setBINDUSER_BUY_LIMIT(String BINDUSER_BUY_LIMIT) {
        this.BINDUSER_BUY_LIMIT = BINDUSER_BUY_LIMIT;
    }

    public void setCACHE_REMAIN_NUM(String CACHE_REMAIN_NUM) {
        this.CACHE_REMAIN_NUM = CACHE_REMAIN_NUM;
    }

    public void setCOUPON_DESC_CODE(String COUPON_DESC_CODE) {
        this.COUPON_DESC_CODE = COUPON_DESC_CODE;
    }

    public void setCOUPON_DES_ZH_CN(String COUPON_DES_ZH_CN) {
        this.COUPON_DES_ZH_CN = COUPON_DES_ZH_CN;
    }

    public void setCOUPON_NUM(String COUPON_NUM) {
        this.COUPON_NUM = COUPON_NUM;
    }

    public void setCOUPON_REMARK(String COUPON_REMARK) {
        this.COUPON_REMARK = COUPON_REMARK;
    }

    public void setCOUPON_UNIT(String COUPON_UNIT) {
        this.COUPON_UNIT = COUPON_UNIT;
    }

    public void setEQUITY_TYPE(String EQUITY_TYPE) {
        this.EQUITY_TYPE = EQUITY_TYPE;
    }

    public void setIF_BIND_USER(String IF_BIND_USER) {
        this.IF_BIND_USER = IF_BIND_USER;
    }

    public void setIF_LIMIT_SELL(String IF_LIMIT_SELL) {
        this.IF_LIMIT_SELL = IF_LIMIT_SELL;
    }

    public void setIF_SKILL(String IF_SKILL) {
        this.IF_SKILL = IF_SKILL;
    }

    public void setIMAGE_URL(String IMAGE_URL) {
        this.IMAGE_URL = IMAGE_URL;
    }

    public void setINVOICE_END_TIME(String INVOICE_END_TIME) {
        this.INVOICE_END_TIME = INVOICE_END_TIME;
    }

    public void setIS_SALE(String IS_SALE) {
        this.IS_SALE = IS_SALE;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here and in the next writeToParcel.
     */
    public void setList(List<BuyWelneDorItemListBean> list) {
        this.list = list;
    }

    public void setPOPUP_CONTENT(String POPUP_CONTENT) {
        this.POPUP_CONTENT = POPUP_CONTENT;
    }

    public void setPOPUP_TITLE(String POPUP_TITLE) {
        this.POPUP_TITLE = POPUP_TITLE;
    }

    public void setPOPUP_UNIT(String POPUP_UNIT) {
        this.POPUP_UNIT = POPUP_UNIT;
    }

    public void setPRODUCT_CODE(String PRODUCT_CODE) {
        this.PRODUCT_CODE = PRODUCT_CODE;
    }

    public void setPRODUCT_CONFIGURE_ID(String PRODUCT_CONFIGURE_ID) {
        this.PRODUCT_CONFIGURE_ID = PRODUCT_CONFIGURE_ID;
    }

    public void setPRODUCT_GROUP_ID(String PRODUCT_GROUP_ID) {
        this.PRODUCT_GROUP_ID = PRODUCT_GROUP_ID;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    public void setPRODUCT_MILEAGE_PRICE(String PRODUCT_MILEAGE_PRICE) {
        this.PRODUCT_MILEAGE_PRICE = PRODUCT_MILEAGE_PRICE;
    }

    public void setPRODUCT_PRICE(String PRODUCT_PRICE) {
        this.PRODUCT_PRICE = PRODUCT_PRICE;
    }

    public void setPRODUCT_RULE_DES(String PRODUCT_RULE_DES) {
        this.PRODUCT_RULE_DES = PRODUCT_RULE_DES;
    }

    public void setPRODUCT_TYPE_NAME(String PRODUCT_TYPE_NAME) {
        this.PRODUCT_TYPE_NAME = PRODUCT_TYPE_NAME;
    }

    public void setPRODUCT_TYPE_NAME_CN(String PRODUCT_TYPE_NAME_CN) {
        this.PRODUCT_TYPE_NAME_CN = PRODUCT_TYPE_NAME_CN;
    }

    public void setPRODUCT_TYPE_NAME_EN(String PRODUCT_TYPE_NAME_EN) {
        this.PRODUCT_TYPE_NAME_EN = PRODUCT_TYPE_NAME_EN;
    }

    public void setPRODUCT_URL(String PRODUCT_URL) {
        this.PRODUCT_URL = PRODUCT_URL;
    }

    public void setPRO_DESCRIBE(String PRO_DESCRIBE) {
        this.PRO_DESCRIBE = PRO_DESCRIBE;
    }

    public void setQI_MARK(String QI_MARK) {
        this.QI_MARK = QI_MARK;
    }

    public void setREFUND_END_TIME(String REFUND_END_TIME) {
        this.REFUND_END_TIME = REFUND_END_TIME;
    }

    /**
     * Any int is accepted; there is no range check.
     */
    public void setREGISTER_TYPE(int REGISTER_TYPE) {
        this.REGISTER_TYPE = REGISTER_TYPE;
    }

    public void setREMAIN_NUM(String REMAIN_NUM) {
        this.REMAIN_NUM = REMAIN_NUM;
    }

    public void setSALES_BEGIN_TIME(String SALES_BEGIN_TIME) {
        this.SALES_BEGIN_TIME = SALES_BEGIN_TIME;
    }

    public void setSALES_END_TIME(String SALES_END_TIME) {
        this.SALES_END_TIME = SALES_END_TIME;
    }

    public void setSALE_CHANNEL(String SALE_CHANNEL) {
        this.SALE_CHANNEL = SALE_CHANNEL;
    }

    public void setSALE_MARK(String SALE_MARK) {
        this.SALE_MARK = SALE_MARK;
    }

    public void setSALE_POP(String SALE_POP) {
        this.SALE_POP = SALE_POP;
    }

    public void setSPECIAL_EVENTS(String SPECIAL_EVENTS) {
        this.SPECIAL_EVENTS = SPECIAL_EVENTS;
    }

    /**
     * Stores the reference as given; null is allowed and round-trips through the parcel as null.
     */
    public void setSubInfoList(List<BuyWelneDorItemSubInfoListBean> subInfoList) {
        this.subInfoList = subInfoList;
    }

    public void setTOTAL_NUM(String TOTAL_NUM) {
        this.TOTAL_NUM = TOTAL_NUM;
    }

    public void setTRAVEL_BEGIN_DATE(String TRAVEL_BEGIN_DATE) {
        this.TRAVEL_BEGIN_DATE = TRAVEL_BEGIN_DATE;
    }

    public void setTRAVEL_END_DATE(String TRAVEL_END_DATE) {
        this.TRAVEL_END_DATE = TRAVEL_END_DATE;
    }

    public void setTYPE_CODE(String TYPE_CODE) {
        this.TYPE_CODE = TYPE_CODE;
    }

    public void setUSER_BUY_LIMIT(String USER_BUY_LIMIT) {
        this.USER_BUY_LIMIT = USER_BUY_LIMIT;
    }

    /**
     * Stores null as given. getVALID_END_DATE hides it from readers, but writeToParcel still
     * writes it.
     */
    public void setVALID_END_DATE(String VALID_END_DATE) {
        this.VALID_END_DATE = VALID_END_DATE;
    }

    public void setVALID_END_TIME(String VALID_END_TIME) {
        this.VALID_END_TIME = VALID_END_TIME;
    }

    public void setVALID_START_DATE(String VALID_START_DATE) {
        this.VALID_START_DATE = VALID_START_DATE;
    }

    public void setVALID_START_TIME(String VALID_START_TIME) {
        this.VALID_START_TIME = VALID_START_TIME;
    }

    public void setWARN_NUM(String WARN_NUM) {
        this.WARN_NUM = WARN_NUM;
    }


    /**
     * Returns 0, flagging no special objects such as file descriptors among this parcelable's
     * contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the single layout the constructor reads: the strings and the one int in a fixed
     * order, with list after PRODUCT_ID and subInfoList after SALE_CHANNEL. The flags argument is
     * not used or passed to the nested writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PRODUCT_TYPE_NAME);
        dest.writeString(VALID_END_DATE);
        dest.writeString(COUPON_DESC_CODE);
        dest.writeString(BACKGROUND_COLOR);
        dest.writeString(PRODUCT_PRICE);
        dest.writeString(VALID_START_DATE);
        dest.writeString(IF_SKILL);
        dest.writeString(SALE_MARK);
        dest.writeString(PRO_DESCRIBE);
        dest.writeString(QI_MARK);
        // This must stay an int write at this position to match the readInt in the constructor.
        dest.writeInt(REGISTER_TYPE);
        dest.writeString(IS_SALE);
        dest.writeString(SALE_POP);
        dest.writeString(EQUITY_TYPE);
        dest.writeString(SALES_END_TIME);
        dest.writeString(PRODUCT_MILEAGE_PRICE);
        dest.writeString(COUPON_DES_ZH_CN);
        dest.writeString(TOTAL_NUM);
        dest.writeString(WARN_NUM);
        dest.writeString(PRODUCT_CODE);
        dest.writeString(REFUND_END_TIME);
        dest.writeString(VALID_START_TIME);
        dest.writeString(PRODUCT_CONFIGURE_ID);
        dest.writeString(BATCH_CODE);
        dest.writeString(COUPON_UNIT);
        dest.writeString(TYPE_CODE);
        dest.writeString(INVOICE_END_TIME);
        dest.writeString(POPUP_TITLE);
        dest.writeString(POPUP_CONTENT);
        dest.writeString(POPUP_UNIT);
        dest.writeString(COUPON_NUM);
        dest.writeString(SALES_BEGIN_TIME);
        dest.writeString(BINDUSER_BUY_LIMIT);
        dest.writeString(IF_LIMIT_SELL);
        dest.writeString(REMAIN_NUM);
        dest.writeString(CACHE_REMAIN_NUM);
        dest.writeString(PRODUCT_ID);
        // writeTypedList writes -1 for a null list; otherwise it writes the size and then each
        // element through that element's own writeToParcel, and createTypedArrayList reverses
        // this.
        dest.writeTypedList(list);
        dest.writeString(PRODUCT_GROUP_ID);
        dest.writeString(USER_BUY_LIMIT);
        dest.writeString(VALID_END_TIME);
        dest.writeString(PRODUCT_TYPE_NAME_CN);
        dest.writeString(SPECIAL_EVENTS);
        dest.writeString(PRODUCT_TYPE_NAME_EN);
        dest.writeString(PRODUCT_RULE_DES);
        dest.writeString(IF_BIND_USER);
        dest.writeString(SALE_CHANNEL);
        // subInfoList uses the same scheme. Each entry writes four strings, so every field written
        // after this one depends on BuyWelneDorItemSubInfoListBean keeping its read and write in
        // step.
        dest.writeTypedList(subInfoList);
        dest.writeString(COUPON_REMARK);
        dest.writeString(TRAVEL_BEGIN_DATE);
        dest.writeString(TRAVEL_END_DATE);
        dest.writeString(ABSTRACT);
        dest.writeString(PRODUCT_URL);
        // This is the last value written. A new field must be written at the same position as its
        // read in the constructor, for example appended here and read last there.
        dest.writeString(IMAGE_URL);
    }

}
