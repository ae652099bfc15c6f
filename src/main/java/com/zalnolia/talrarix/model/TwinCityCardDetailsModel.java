/*
 * Holds a flat record of 31 string fields, an int REGISTER_TYPE and a list of CouponModel rows,
 * and moves it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle fields in the same order, and so must CouponModel's pair, because a
 * Parcel stores values without names. Plain getters and setters expose each field.
 * getSUB_INFO_LIST, and CouponModel's amount, name and number getters, replace null with empty
 * values. getAmountNumModels maps the coupon rows into DoublePayShowModel.AmountNumModel pairs of
 * amount and number, and returns null when there are none.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.model.melvotia.DoublePayShowModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 双城卡支付/退款成功后的 详细信息
 */

public class TwinCityCardDetailsModel implements Parcelable {
    /**
     * String fields are kept exactly as received, with no parsing or validation. Each one is
     * written by writeToParcel and read by the Parcel constructor, so a new field must be added to
     * both at the same position.
     */
    private String DEPARTURE_AIRPORT;
    private String REGISTER_NUMBER;
    private String ACCEPT_DATE;
    private String ARRIVAL_AIRPORT;
    private String FIRST_AMOUNT;
    private String PRODUCT_ID;
    private String COUPON_SUM;
    private String REGISTER_STATUS;
    private String CONTACT_PHONE;
    private String USER_ID;
    private String REFUND_FLAG;
    private String INVOICE_FLAG;
    private String CONTACT_PERSON;
    private String PAYTIME;
    private String TRAVEL_START;
    private String TRAVEL_END;
    private String FIRST_NUM;
    private String VALID_END;
    private String PRODUCT_PRICE;
    private String SECOND_NUM;
    private String paymentCodeName;
    private String AREA_CODE;
    private String CANCEL_DATE;
    private String DEPNAME;
    private String ARRNAME;
    private String TYPE_DESC;
    private String CPN_NO;
    private String CPN_PRICE;
    private String CPN_NAME;
    private String PRICE;
    private String COUPON_DESC_CODE;//优惠券类型
    /**
     * If this is never set it keeps Java's default of 0, and that 0 is what gets parcelled.
     */
    private int REGISTER_TYPE;//支付还是退款
    /**
     * May be null. getSUB_INFO_LIST hides that from callers, but writeToParcel writes the raw
     * field, so a null here survives a parcel round trip.
     */
    private List<CouponModel> SUB_INFO_LIST;//双城卡，明细列表

    /**
     * Reads in exactly the order writeToParcel writes: 31 strings, then the int, then the typed
     * list. A Parcel carries no field names, so any change in order or count shifts every later
     * value into the wrong field.
     */
    protected TwinCityCardDetailsModel(Parcel in) {
        DEPARTURE_AIRPORT = in.readString();
        REGISTER_NUMBER = in.readString();
        ACCEPT_DATE = in.readString();
        ARRIVAL_AIRPORT = in.readString();
        FIRST_AMOUNT = in.readString();
        PRODUCT_ID = in.readString();
        COUPON_SUM = in.readString();
        REGISTER_STATUS = in.readString();
        CONTACT_PHONE = in.readString();
        USER_ID = in.readString();
        REFUND_FLAG = in.readString();
        INVOICE_FLAG = in.readString();
        CONTACT_PERSON = in.readString();
        PAYTIME = in.readString();
        TRAVEL_START = in.readString();
        TRAVEL_END = in.readString();
        FIRST_NUM = in.readString();
        VALID_END = in.readString();
        PRODUCT_PRICE = in.readString();
        SECOND_NUM = in.readString();
        paymentCodeName = in.readString();
        AREA_CODE = in.readString();
        CANCEL_DATE = in.readString();
        DEPNAME = in.readString();
        ARRNAME = in.readString();
        TYPE_DESC=in.readString();
        CPN_NO = in.readString();
        CPN_PRICE = in.readString();
        CPN_NAME = in.readString();
        PRICE = in.readString();
        COUPON_DESC_CODE = in.readString();
        REGISTER_TYPE = in.readInt();
        // createTypedArrayList rebuilds each entry through CouponModel.CREATOR. It returns null
        // when the writer parcelled a null list, which writeTypedList records as length -1.
        SUB_INFO_LIST = in.createTypedArrayList(CouponModel.CREATOR);
    }

    public String getACCEPT_DATE() {
        return ACCEPT_DATE;
    }

    public String getAREA_CODE() {
        return AREA_CODE;
    }

    public String getARRIVAL_AIRPORT() {
        return ARRIVAL_AIRPORT;
    }

    public String getARRNAME() {
        return ARRNAME;
    }

    /**
     * Turns each coupon into an AmountNumModel of its amount and number, keeping list order. It
     * returns null rather than an empty list when there are no coupons, so callers must check for
     * null. Example: a coupon with AMOUNT "50" and NUM "2" gives the pair ("50","2"). A coupon
     * with a null AMOUNT and NUM "1" gives ("","1"), because the CouponModel getters turn null
     * into an empty string.
     */
    public List<DoublePayShowModel.AmountNumModel> getAmountNumModels() {
        // getSUB_INFO_LIST already swaps an empty list in for null, so an unset list and an empty
        // list both end in the size check and return null.
        if (getSUB_INFO_LIST() == null || getSUB_INFO_LIST().size() == 0) {
            return null;
        }
        List<DoublePayShowModel.AmountNumModel> ps = new ArrayList<>();
        for (CouponModel couponModel : getSUB_INFO_LIST()) {
            ps.add(new DoublePayShowModel.AmountNumModel(couponModel.getAMOUNT(), couponModel.getNUM()));
        }
        return ps;
    }

    public String getCANCEL_DATE() {
        return CANCEL_DATE;
    }

    public String getCONTACT_PERSON() {
        return CONTACT_PERSON;
    }

    public String getCONTACT_PHONE() {
        return CONTACT_PHONE;
    }

    public String getCOUPON_DESC_CODE() {
        return COUPON_DESC_CODE;
    }

    public String getCOUPON_SUM() {
        return COUPON_SUM;
    }

    public String getCPN_NAME() {
        return CPN_NAME;
    }

    public String getCPN_NO() {
        return CPN_NO;
    }

    public String getCPN_PRICE() {
        return CPN_PRICE;
    }

    public String getDEPARTURE_AIRPORT() {
        return DEPARTURE_AIRPORT;
    }

    public String getDEPNAME() {
        return DEPNAME;
    }

    public String getFIRST_AMOUNT() {
        return FIRST_AMOUNT;
    }

    public String getFIRST_NUM() {
        return FIRST_NUM;
    }

    public String getINVOICE_FLAG() {
        return INVOICE_FLAG;
    }

    public String getPAYTIME() {
        return PAYTIME;
    }

    public String getPRICE() {
        return PRICE;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public String getPRODUCT_PRICE() {
        return PRODUCT_PRICE;
    }

    public String getPaymentCodeName() {
        return paymentCodeName;
    }

    public String getREFUND_FLAG() {
        return REFUND_FLAG;
    }

    public String getREGISTER_NUMBER() {
        return REGISTER_NUMBER;
    }

    public String getREGISTER_STATUS() {
        return REGISTER_STATUS;
    }

    public int getREGISTER_TYPE() {
        return REGISTER_TYPE;
    }

    public String getSECOND_NUM() {
        return SECOND_NUM;
    }

    /**
     * Returns the stored list itself when one is set, so a caller's edits change this object and
     * what it parcels. When the field is null, each call returns a new empty list, and adding to
     * that list changes nothing here.
     */
    public List<CouponModel> getSUB_INFO_LIST() {
        return SUB_INFO_LIST != null ? SUB_INFO_LIST : new ArrayList<CouponModel>();
    }

    public String getTRAVEL_END() {
        return TRAVEL_END;
    }

    public String getTRAVEL_START() {
        return TRAVEL_START;
    }

    public String getTYPE_DESC() {
        return TYPE_DESC;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public String getVALID_END() {
        return VALID_END;
    }

    /**
     * Setters store values as given, without checks. No field is final, so an instance can still
     * be changed after it is unparcelled.
     */
    public void setACCEPT_DATE(String ACCEPT_DATE) {
        this.ACCEPT_DATE = ACCEPT_DATE;
    }

    public void setAREA_CODE(String AREA_CODE) {
        this.AREA_CODE = AREA_CODE;
    }

    public void setARRIVAL_AIRPORT(String ARRIVAL_AIRPORT) {
        this.ARRIVAL_AIRPORT = ARRIVAL_AIRPORT;
    }

    public void setARRNAME(String ARRNAME) {
        this.ARRNAME = ARRNAME;
    }

    public void setCANCEL_DATE(String CANCEL_DATE) {
        this.CANCEL_DATE = CANCEL_DATE;
    }

    public void setCONTACT_PERSON(String CONTACT_PERSON) {
        this.CONTACT_PERSON = CONTACT_PERSON;
    }

    public void setCONTACT_PHONE(String CONTACT_PHONE) {
        this.CONTACT_PHONE = CONTACT_PHONE;
    }

    public void setCOUPON_DESC_CODE(String COUPON_DESC_CODE) {
        this.COUPON_DESC_CODE = COUPON_DESC_CODE;
    }

    public void setCOUPON_SUM(String COUPON_SUM) {
        this.COUPON_SUM = COUPON_SUM;
    }

    public void setCPN_NAME(String CPN_NAME) {
        this.CPN_NAME = CPN_NAME;
    }

    public void setCPN_NO(String CPN_NO) {
        this.CPN_NO = CPN_NO;
    }

    public void setCPN_PRICE(String CPN_PRICE) {
        this.CPN_PRICE = CPN_PRICE;
    }

    public void setDEPARTURE_AIRPORT(String DEPARTURE_AIRPORT) {
        this.DEPARTURE_AIRPORT = DEPARTURE_AIRPORT;
    }

    public void setDEPNAME(String DEPNAME) {
        this.DEPNAME = DEPNAME;
    }

    public void setFIRST_AMOUNT(String FIRST_AMOUNT) {
        this.FIRST_AMOUNT = FIRST_AMOUNT;
    }

    public void setFIRST_NUM(String FIRST_NUM) {
        this.FIRST_NUM = FIRST_NUM;
    }

    public void setINVOICE_FLAG(String INVOICE_FLAG) {
        this.INVOICE_FLAG = INVOICE_FLAG;
    }

    public void setPAYTIME(String PAYTIME) {
        this.PAYTIME = PAYTIME;
    }

    public void setPRICE(String PRICE) {
        this.PRICE = PRICE;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    public void setPRODUCT_PRICE(String PRODUCT_PRICE) {
        this.PRODUCT_PRICE = PRODUCT_PRICE;
    }

    public void setPaymentCodeName(String paymentCodeName) {
        this.paymentCodeName = paymentCodeName;
    }

    public void setREFUND_FLAG(String REFUND_FLAG) {
        this.REFUND_FLAG = REFUND_FLAG;
    }

    public void setREGISTER_NUMBER(String REGISTER_NUMBER) {
        this.REGISTER_NUMBER = REGISTER_NUMBER;
    }

    public void setREGISTER_STATUS(String REGISTER_STATUS) {
        this.REGISTER_STATUS = REGISTER_STATUS;
    }

    public void setREGISTER_TYPE(int REGISTER_TYPE) {
        this.REGISTER_TYPE = REGISTER_TYPE;
    }

    public void setSECOND_NUM(String SECOND_NUM) {
        this.SECOND_NUM = SECOND_NUM;
    }

    /**
     * Stores the reference as given, null included. writeToParcel then parcels it as a null list.
     */
    public void setSUB_INFO_LIST(List<CouponModel> SUB_INFO_LIST) {
        this.SUB_INFO_LIST = SUB_INFO_LIST;
    }

    public void setTRAVEL_END(String TRAVEL_END) {
        this.TRAVEL_END = TRAVEL_END;
    }

    public void setTRAVEL_START(String TRAVEL_START) {
        this.TRAVEL_START = TRAVEL_START;
    }

    public void setTYPE_DESC(String TYPE_DESC) {
        this.TYPE_DESC = TYPE_DESC;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public void setVALID_END(String VALID_END) {
        this.VALID_END = VALID_END;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor. newArray only allocates an
     * array of nulls for the framework to fill.
     */
    public static final Creator<TwinCityCardDetailsModel> CREATOR = new Creator<TwinCityCardDetailsModel>() {
        @Override
        public TwinCityCardDetailsModel createFromParcel(Parcel in) {
            return new TwinCityCardDetailsModel(in);
        }

        @Override
        public TwinCityCardDetailsModel[] newArray(int size) {
            return new TwinCityCardDetailsModel[size];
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
     * Must mirror the Parcel constructor's order exactly: 31 strings, then REGISTER_TYPE, then the
     * list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DEPARTURE_AIRPORT);
        dest.writeString(REGISTER_NUMBER);
        dest.writeString(ACCEPT_DATE);
        dest.writeString(ARRIVAL_AIRPORT);
        dest.writeString(FIRST_AMOUNT);
        dest.writeString(PRODUCT_ID);
        dest.writeString(COUPON_SUM);
        dest.writeString(REGISTER_STATUS);
        dest.writeString(CONTACT_PHONE);
        dest.writeString(USER_ID);
        dest.writeString(REFUND_FLAG);
        dest.writeString(INVOICE_FLAG);
        dest.writeString(CONTACT_PERSON);
        dest.writeString(PAYTIME);
        dest.writeString(TRAVEL_START);
        dest.writeString(TRAVEL_END);
        dest.writeString(FIRST_NUM);
        dest.writeString(VALID_END);
        dest.writeString(PRODUCT_PRICE);
        dest.writeString(SECOND_NUM);
        dest.writeString(paymentCodeName);
        dest.writeString(AREA_CODE);
        dest.writeString(CANCEL_DATE);
        dest.writeString(DEPNAME);
        dest.writeString(ARRNAME);
        dest.writeString(TYPE_DESC);
        dest.writeString(CPN_NO);
        dest.writeString(CPN_PRICE);
        dest.writeString(CPN_NAME);
        dest.writeString(PRICE);
        dest.writeString(COUPON_DESC_CODE);
        dest.writeInt(REGISTER_TYPE);
        // Writes each CouponModel through its own writeToParcel, after a length prefix that the
        // reading side uses to size the list.
        dest.writeTypedList(SUB_INFO_LIST);
    }

    /**
     * One row of the detail list, with four string fields. Its constructor and writeToParcel both
     * use the order AMOUNT, NUM, TYPE, NAME.
     */
    public static class CouponModel implements Parcelable {
        private String AMOUNT;
        private String NUM;
        private String TYPE;
        private String NAME;

        protected CouponModel(Parcel in) {
            AMOUNT = in.readString();
            NUM = in.readString();
            TYPE = in.readString();
            NAME = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer Parcel constructor to rebuild each entry of
         * SUB_INFO_LIST.
         */
        public static final Creator<CouponModel> CREATOR = new Creator<CouponModel>() {
            @Override
            public CouponModel createFromParcel(Parcel in) {
                return new CouponModel(in);
            }

            @Override
            public CouponModel[] newArray(int size) {
                return new CouponModel[size];
            }
        };

        /**
         * Null becomes an empty string, so getAmountNumModels never passes a null amount on. The
         * stored field stays null and is parcelled as null.
         */
        public String getAMOUNT() {
            return AMOUNT != null ? AMOUNT : "";
        }

        public String getNAME() {
            return NAME != null ? NAME : "";
        }

        public String getNUM() {
            return NUM != null ? NUM : "";
        }

        /**
         * Unlike the other three getters, this returns the stored value even when it is null.
         */
        public String getTYPE() {
            return TYPE;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public void setNUM(String NUM) {
            this.NUM = NUM;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Same order as the CouponModel constructor reads. Changing one side without the other
         * corrupts every list entry that follows.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(AMOUNT);
            dest.writeString(NUM);
            dest.writeString(TYPE);
            dest.writeString(NAME);
        }
    }

}
