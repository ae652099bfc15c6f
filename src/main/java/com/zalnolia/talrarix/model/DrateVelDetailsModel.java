/*
 * Carries one order's details as plain strings, plus a list of refund progress entries, and can
 * cross Android component boundaries either as a Parcelable or through Java serialization.
 * writeToParcel writes the values to a Parcel. The protected Parcel constructor, which CREATOR
 * calls, reads them back, and both must handle the same fields in the same order. The nested
 * RefundDetailsModel follows the same pattern, and the outer constructor uses its CREATOR to
 * rebuild the list. Beyond that, the class only stores and returns values through getters and
 * setters, with no parsing or validation.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * The only declared constructor is the protected Parcel one, so Java supplies no no-arg
 * constructor. Outside subclasses and this package, instances come from CREATOR.
 */
public class DrateVelDetailsModel implements Serializable, Parcelable {
    /**
     * Every scalar field is a String, including dates, prices, counts and flags. Values are kept
     * exactly as received, so callers must parse them and handle null: an unset field, or one
     * written as null, comes back as null.
     */
    private String TRAVEL_STATUS;
    private String PRODUCT_CODE;
    private String PRODUCT_CODE_EXTENT;
    private String PRODUCT_PRICE;
    private String COUPON_CARD_CODES; // 优惠券号
    private String SERVICE_DATE;
    private String START_DATE;
    private String CREATE_DATE; // 下单时间
    private String ACCEPT_DATE; // 受理时间
    private String CANCEL_DATE;
    private String PAY_LIMIT_TIME; // 付款期限
    private String REFUND_END_TIME; // 退票截止时间
    private String INVOICE_END_TIME;
    private String SALES_BEGIN_TIME; // 销售开始日期
    private String SALES_END_TIME; // 销售截止日期
    private String TYPE_CODE;
    private String COUPON_NUM;
    private String USER_ID;
    private String REGISTER_STATUS;
    private String VIP_CARD;
    private String PASSENGER_NAME;
    private String IDENTITY_NO;
    private String CONNECT_NAME;
    private String AREA_CODE;
    private String CONNECT_PHONE;
    private String REGISTER_NUMBER;
    private String PERSON_ID;
    private String PRODUCT_ID;
    private String FIRST_USE_TIME;
    private String PAYTIME;
    private String REFUND_FLAG;
    private String INVOICEFLAG;
    private String PAYMENTCODENAME;

    /**
     * Two coupon type and number pairs, separate from TYPE_CODE and COUPON_NUM. Both the
     * constructor and writeToParcel place them directly after PAYMENTCODENAME.
     */
    private String FIRST_TYPE_CODE;
    private String FIRST_COUPON_NUM;
    private String SECOND_TYPE_CODE;
    private String SECOND_COUPON_NUM;
    private String IS_SELF;
    private String COUPON_DES;
    private String COUPON_CARD_STATUS;
    private String ORDER_COUPON_AMOUNT;
    private String ORDER_COUPON_NAME;
    private String OLD_EMD_FEE;
    private String MILEAGE;
    private String REFUND_TYPE;
    /**
     * The only lower-case field. Its accessors are getExchange_code and setExchange_code, and it
     * is the last string in the parcel layout, just before the list.
     */
    private String exchange_code; // 兑换码

    /**
     * May be null. writeTypedList writes a length of -1 for a null list and createTypedArrayList
     * turns -1 back into null, so null survives a parcel round trip. An empty list comes back as
     * an empty ArrayList.
     */
    private List<RefundDetailsModel> REFUND_PROGRESS_LIST;

    /**
     * Parcel data carries no field names, so read order is the only link to writeToParcel. Suppose
     * writeToParcel gained a new string after TRAVEL_STATUS and this constructor did not.
     * PRODUCT_CODE would receive that new value, every later field would shift by one, and the
     * list read at the end would start at the wrong position.
     */
    protected DrateVelDetailsModel(Parcel in) {
        TRAVEL_STATUS = in.readString();
        PRODUCT_CODE = in.readString();
        PRODUCT_CODE_EXTENT = in.readString();
        PRODUCT_PRICE = in.readString();
        COUPON_CARD_CODES = in.readString();
        SERVICE_DATE = in.readString();
        START_DATE = in.readString();
        CREATE_DATE = in.readString();
        ACCEPT_DATE = in.readString();
        CANCEL_DATE = in.readString();
        PAY_LIMIT_TIME = in.readString();
        REFUND_END_TIME = in.readString();
        INVOICE_END_TIME = in.readString();
        SALES_BEGIN_TIME = in.readString();
        SALES_END_TIME = in.readString();
        TYPE_CODE = in.readString();
        COUPON_NUM = in.readString();
        USER_ID = in.readString();
        REGISTER_STATUS = in.readString();
        VIP_CARD = in.readString();
        PASSENGER_NAME = in.readString();
        IDENTITY_NO = in.readString();
        CONNECT_NAME = in.readString();
        AREA_CODE = in.readString();
        CONNECT_PHONE = in.readString();
        REGISTER_NUMBER = in.readString();
        PERSON_ID = in.readString();
        PRODUCT_ID = in.readString();
        FIRST_USE_TIME = in.readString();
        PAYTIME = in.readString();
        REFUND_FLAG = in.readString();
        INVOICEFLAG = in.readString();
        PAYMENTCODENAME = in.readString();
        FIRST_TYPE_CODE = in.readString();
        FIRST_COUPON_NUM = in.readString();
        SECOND_TYPE_CODE = in.readString();
        SECOND_COUPON_NUM = in.readString();
        IS_SELF = in.readString();
        COUPON_DES = in.readString();
        COUPON_CARD_STATUS = in.readString();
        ORDER_COUPON_AMOUNT = in.readString();
        ORDER_COUPON_NAME = in.readString();
        OLD_EMD_FEE = in.readString();
        MILEAGE = in.readString();
        REFUND_TYPE = in.readString();
        exchange_code = in.readString();
        // Read last because it is written last. RefundDetailsModel.CREATOR rebuilds each element,
        // and the result is a new ArrayList (or null), not the sender's list object.
        REFUND_PROGRESS_LIST = in.createTypedArrayList(RefundDetailsModel.CREATOR);
    }

    /**
     * Android uses this to rebuild the type from a Parcel, for example when it travels in an
     * Intent or Bundle. Parcelable lookup requires a public static field with exactly this name.
     */
    public static final Creator<DrateVelDetailsModel> CREATOR = new Creator<DrateVelDetailsModel>() {
        @Override
        public DrateVelDetailsModel createFromParcel(Parcel in) {
            return new DrateVelDetailsModel(in);
        }

        @Override
        public DrateVelDetailsModel[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new DrateVelDetailsModel[size];
        }
    };

    /**
     * Accessors return stored values unchanged, with no trimming, defaulting or null replacement.
     * A field that was never set, or was parcelled as null, reads as null.
     */
    public String getACCEPT_DATE() {
        return ACCEPT_DATE;
    }

    public String getAREA_CODE() {
        return AREA_CODE;
    }

    public String getCANCEL_DATE() {
        return CANCEL_DATE;
    }

    public String getCONNECT_NAME() {
        return CONNECT_NAME;
    }

    public String getCONNECT_PHONE() {
        return CONNECT_PHONE;
    }

    public String getCOUPON_CARD_CODES() {
        return COUPON_CARD_CODES;
    }

    public String getCOUPON_CARD_STATUS() {
        return COUPON_CARD_STATUS;
    }

    public String getCOUPON_DES() {
        return COUPON_DES;
    }

    public String getCOUPON_NUM() {
        return COUPON_NUM;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public String getExchange_code() {
        return exchange_code;
    }

    public String getFIRST_COUPON_NUM() {
        return FIRST_COUPON_NUM;
    }

    public String getFIRST_TYPE_CODE() {
        return FIRST_TYPE_CODE;
    }

    public String getFIRST_USE_TIME() {
        return FIRST_USE_TIME;
    }

    public String getIDENTITY_NO() {
        return IDENTITY_NO;
    }

    public String getINVOICEFLAG() {
        return INVOICEFLAG;
    }

    public String getINVOICE_END_TIME() {
        return INVOICE_END_TIME;
    }

    public String getIS_SELF() {
        return IS_SELF;
    }

    public String getMILEAGE() {
        return MILEAGE;
    }

    public String getOLD_EMD_FEE() {
        return OLD_EMD_FEE;
    }

    public String getORDER_COUPON_AMOUNT() {
        return ORDER_COUPON_AMOUNT;
    }

    public String getORDER_COUPON_NAME() {
        return ORDER_COUPON_NAME;
    }

    public String getPASSENGER_NAME() {
        return PASSENGER_NAME;
    }

    public String getPAYMENTCODENAME() {
        return PAYMENTCODENAME;
    }

    public String getPAYTIME() {
        return PAYTIME;
    }

    public String getPAY_LIMIT_TIME() {
        return PAY_LIMIT_TIME;
    }

    public String getPERSON_ID() {
        return PERSON_ID;
    }

    public String getPRODUCT_CODE() {
        return PRODUCT_CODE;
    }

    public String getPRODUCT_CODE_EXTENT() {
        return PRODUCT_CODE_EXTENT;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public String getPRODUCT_PRICE() {
        return PRODUCT_PRICE;
    }

    public String getREFUND_END_TIME() {
        return REFUND_END_TIME;
    }

    public String getREFUND_FLAG() {
        return REFUND_FLAG;
    }

    /**
     * Returns the stored list reference itself, not a copy. Changes a caller makes to it alter
     * this model and are carried by the next writeToParcel.
     */
    public List<RefundDetailsModel> getREFUND_PROGRESS_LIST() {
        return REFUND_PROGRESS_LIST;
    }

    public String getREFUND_TYPE() {
        return REFUND_TYPE;
    }

    public String getREGISTER_NUMBER() {
        return REGISTER_NUMBER;
    }

    public String getREGISTER_STATUS() {
        return REGISTER_STATUS;
    }

    public String getSALES_BEGIN_TIME() {
        return SALES_BEGIN_TIME;
    }

    public String getSALES_END_TIME() {
        return SALES_END_TIME;
    }

    public String getSECOND_COUPON_NUM() {
        return SECOND_COUPON_NUM;
    }

    public String getSECOND_TYPE_CODE() {
        return SECOND_TYPE_CODE;
    }

    public String getSERVICE_DATE() {
        return SERVICE_DATE;
    }

    public String getSTART_DATE() {
        return START_DATE;
    }

    public String getTRAVEL_STATUS() {
        return TRAVEL_STATUS;
    }

    public String getTYPE_CODE() {
        return TYPE_CODE;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public String getVIP_CARD() {
        return VIP_CARD;
    }

    /**
     * Setters accept any string, including null, and do no format check on date, price or flag
     * values. Whatever is set here is what writeToParcel sends next.
     */
    public void setACCEPT_DATE(String ACCEPT_DATE) {
        this.ACCEPT_DATE = ACCEPT_DATE;
    }

    public void setAREA_CODE(String AREA_CODE) {
        this.AREA_CODE = AREA_CODE;
    }

    public void setCANCEL_DATE(String CANCEL_DATE) {
        this.CANCEL_DATE = CANCEL_DATE;
    }

    public void setCONNECT_NAME(String CONNECT_NAME) {
        this.CONNECT_NAME = CONNECT_NAME;
    }

    public void setCONNECT_PHONE(String CONNECT_PHONE) {
        this.CONNECT_PHONE = CONNECT_PHONE;
    }

    public void setCOUPON_CARD_CODES(String COUPON_CARD_CODES) {
        this.COUPON_CARD_CODES = COUPON_CARD_CODES;
    }

    public void setCOUPON_CARD_STATUS(String COUPON_CARD_STATUS) {
        this.COUPON_CARD_STATUS = COUPON_CARD_STATUS;
    }

    public void setCOUPON_DES(String COUPON_DES) {
        this.COUPON_DES = COUPON_DES;
    }

    public void setCOUPON_NUM(String COUPON_NUM) {
        this.COUPON_NUM = COUPON_NUM;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public void setExchange_code(String exchange_code) {
        this.exchange_code = exchange_code;
    }

    public void setFIRST_COUPON_NUM(String FIRST_COUPON_NUM) {
        this.FIRST_COUPON_NUM = FIRST_COUPON_NUM;
    }

    public void setFIRST_TYPE_CODE(String FIRST_TYPE_CODE) {
        this.FIRST_TYPE_CODE = FIRST_TYPE_CODE;
    }

    public void setFIRST_USE_TIME(String FIRST_USE_TIME) {
        this.FIRST_USE_TIME = FIRST_USE_TIME;
    }

    public void setIDENTITY_NO(String IDENTITY_NO) {
        this.IDENTITY_NO = IDENTITY_NO;
    }

    public void setINVOICEFLAG(String INVOICEFLAG) {
        this.INVOICEFLAG = INVOICEFLAG;
    }

    public void setINVOICE_END_TIME(String INVOICE_END_TIME) {
        this.INVOICE_END_TIME = INVOICE_END_TIME;
    }

    public void setIS_SELF(String IS_SELF) {
        this.IS_SELF = IS_SELF;
    }

    public void setMILEAGE(String MILEAGE) {
        this.MILEAGE = MILEAGE;
    }

    public void setOLD_EMD_FEE(String OLD_EMD_FEE) {
        this.OLD_EMD_FEE = OLD_EMD_FEE;
    }

    public void setORDER_COUPON_AMOUNT(String ORDER_COUPON_AMOUNT) {
        this.ORDER_COUPON_AMOUNT = ORDER_COUPON_AMOUNT;
    }

    public void setORDER_COUPON_NAME(String ORDER_COUPON_NAME) {
        this.ORDER_COUPON_NAME = ORDER_COUPON_NAME;
    }

    public void setPASSENGER_NAME(String PASSENGER_NAME) {
        this.PASSENGER_NAME = PASSENGER_NAME;
    }

    public void setPAYMENTCODENAME(String PAYMENTCODENAME) {
        this.PAYMENTCODENAME = PAYMENTCODENAME;
    }

    public void setPAYTIME(String PAYTIME) {
        this.PAYTIME = PAYTIME;
    }

    public void setPAY_LIMIT_TIME(String PAY_LIMIT_TIME) {
        this.PAY_LIMIT_TIME = PAY_LIMIT_TIME;
    }

    public void setPERSON_ID(String PERSON_ID) {
        this.PERSON_ID = PERSON_ID;
    }

    public void setPRODUCT_CODE(String PRODUCT_CODE) {
        this.PRODUCT_CODE = PRODUCT_CODE;
    }

    public void setPRODUCT_CODE_EXTENT(String PRODUCT_CODE_EXTENT) {
        this.PRODUCT_CODE_EXTENT = PRODUCT_CODE_EXTENT;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    public void setPRODUCT_PRICE(String PRODUCT_PRICE) {
        this.PRODUCT_PRICE = PRODUCT_PRICE;
    }

    public void setREFUND_END_TIME(String REFUND_END_TIME) {
        this.REFUND_END_TIME = REFUND_END_TIME;
    }

    public void setREFUND_FLAG(String REFUND_FLAG) {
        this.REFUND_FLAG = REFUND_FLAG;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * in this model.
     */
    public void setREFUND_PROGRESS_LIST(List<RefundDetailsModel> REFUND_PROGRESS_LIST) {
        this.REFUND_PROGRESS_LIST = REFUND_PROGRESS_LIST;
    }

    public void setREFUND_TYPE(String REFUND_TYPE) {
        this.REFUND_TYPE = REFUND_TYPE;
    }

    public void setREGISTER_NUMBER(String REGISTER_NUMBER) {
        this.REGISTER_NUMBER = REGISTER_NUMBER;
    }

    public void setREGISTER_STATUS(String REGISTER_STATUS) {
        this.REGISTER_STATUS = REGISTER_STATUS;
    }

    public void setSALES_BEGIN_TIME(String SALES_BEGIN_TIME) {
        this.SALES_BEGIN_TIME = SALES_BEGIN_TIME;
    }

    public void setSALES_END_TIME(String SALES_END_TIME) {
        this.SALES_END_TIME = SALES_END_TIME;
    }

    public void setSECOND_COUPON_NUM(String SECOND_COUPON_NUM) {
        this.SECOND_COUPON_NUM = SECOND_COUPON_NUM;
    }

    public void setSECOND_TYPE_CODE(String SECOND_TYPE_CODE) {
        this.SECOND_TYPE_CODE = SECOND_TYPE_CODE;
    }

    public void setSERVICE_DATE(String SERVICE_DATE) {
        this.SERVICE_DATE = SERVICE_DATE;
    }

    public void setSTART_DATE(String START_DATE) {
        this.START_DATE = START_DATE;
    }

    public void setTRAVEL_STATUS(String TRAVEL_STATUS) {
        this.TRAVEL_STATUS = TRAVEL_STATUS;
    }

    public void setTYPE_CODE(String TYPE_CODE) {
        this.TYPE_CODE = TYPE_CODE;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public void setVIP_CARD(String VIP_CARD) {
        this.VIP_CARD = VIP_CARD;
    }

    /**
     * Zero means the parcel holds no file descriptors. Every value written here is a String or a
     * list of RefundDetailsModel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. flags is unused, so the output
     * is the same whatever is passed. A new field must be added here and in the constructor at the
     * same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TRAVEL_STATUS);
        dest.writeString(PRODUCT_CODE);
        dest.writeString(PRODUCT_CODE_EXTENT);
        dest.writeString(PRODUCT_PRICE);
        dest.writeString(COUPON_CARD_CODES);
        dest.writeString(SERVICE_DATE);
        dest.writeString(START_DATE);
        dest.writeString(CREATE_DATE);
        dest.writeString(ACCEPT_DATE);
        dest.writeString(CANCEL_DATE);
        dest.writeString(PAY_LIMIT_TIME);
        dest.writeString(REFUND_END_TIME);
        dest.writeString(INVOICE_END_TIME);
        dest.writeString(SALES_BEGIN_TIME);
        dest.writeString(SALES_END_TIME);
        dest.writeString(TYPE_CODE);
        dest.writeString(COUPON_NUM);
        dest.writeString(USER_ID);
        dest.writeString(REGISTER_STATUS);
        dest.writeString(VIP_CARD);
        dest.writeString(PASSENGER_NAME);
        dest.writeString(IDENTITY_NO);
        dest.writeString(CONNECT_NAME);
        dest.writeString(AREA_CODE);
        dest.writeString(CONNECT_PHONE);
        dest.writeString(REGISTER_NUMBER);
        dest.writeString(PERSON_ID);
        dest.writeString(PRODUCT_ID);
        dest.writeString(FIRST_USE_TIME);
        dest.writeString(PAYTIME);
        dest.writeString(REFUND_FLAG);
        dest.writeString(INVOICEFLAG);
        dest.writeString(PAYMENTCODENAME);
        dest.writeString(FIRST_TYPE_CODE);
        dest.writeString(FIRST_COUPON_NUM);
        dest.writeString(SECOND_TYPE_CODE);
        dest.writeString(SECOND_COUPON_NUM);
        dest.writeString(IS_SELF);
        dest.writeString(COUPON_DES);
        dest.writeString(COUPON_CARD_STATUS);
        dest.writeString(ORDER_COUPON_AMOUNT);
        dest.writeString(ORDER_COUPON_NAME);
        dest.writeString(OLD_EMD_FEE);
        dest.writeString(MILEAGE);
        dest.writeString(REFUND_TYPE);
        dest.writeString(exchange_code);
        // Written last. writeTypedList writes the size and then, for each element, a marker and
        // that element's own writeToParcel output. A null element is marked with 0 and reads back
        // as null.
        dest.writeTypedList(REFUND_PROGRESS_LIST);
    }

    /**
     * Nested static class, so it holds no reference to the outer model and can be parcelled on its
     * own. It stores one status and time pair of strings and is rebuilt through its own CREATOR
     * when the outer constructor reads REFUND_PROGRESS_LIST.
     */
    public static class RefundDetailsModel implements Serializable, Parcelable {
        private String STATUS;
        private String TIME;

        /**
         * Reads STATUS then TIME, the order writeToParcel below uses. Swapping the order on one
         * side only would silently swap the two values.
         */
        protected RefundDetailsModel(Parcel in) {
            STATUS = in.readString();
            TIME = in.readString();
        }

        /**
         * createTypedArrayList in the outer Parcel constructor uses this; without it the refund
         * list could not be rebuilt.
         */
        public static final Creator<RefundDetailsModel> CREATOR = new Creator<RefundDetailsModel>() {
            @Override
            public RefundDetailsModel createFromParcel(Parcel in) {
                return new RefundDetailsModel(in);
            }

            @Override
            public RefundDetailsModel[] newArray(int size) {
                return new RefundDetailsModel[size];
            }
        };

        public String getSTATUS() {
            return STATUS;
        }

        public String getTIME() {
            return TIME;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public void setTIME(String TIME) {
            this.TIME = TIME;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes only the two strings, STATUS first. flags is ignored here too.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(STATUS);
            dest.writeString(TIME);
        }
    }
}
