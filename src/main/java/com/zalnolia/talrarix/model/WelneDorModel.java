/*
 * Holds one card record as thirty-three scalar fields plus a list of WelneDorEquityModel entries,
 * and moves the whole record through a Parcel. The five int fields go through writeInt and the
 * twenty-eight strings through writeString, interleaved in declaration order, and the Parcel
 * constructor reads them back at exactly the same positions. The list goes last through
 * writeTypedList and is rebuilt with the element type's CREATOR. Most getters return fields
 * unchanged, while PRO_DESCRIBE, TRAVEL_BEGIN_TIME and TRAVEL_END_TIME map null to an empty
 * string.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WelneDorModel implements Parcelable {

    /**
     * The int fields CARD_TYPE, CARD_SUB_TYPE, CARD_STATUS, OPEN_FLAG and REGISTER_TYPE read as 0
     * until set, unlike the strings, which stay null.
     */
    private int CARD_TYPE;
    private String CARD_NO;
    private String REGISTER_NUMBER;
    private int CARD_SUB_TYPE;
    private int CARD_STATUS;
    private String PRODUCT_ID;
    private int OPEN_FLAG;
    private String CARD_BEGIN_TIME;
    private String CARD_END_TIME;
    private String CARDNAME;
    private String COUPON_NO;
    private String PASSENGER_NAME;
    private String IDENTITY_NO;
    private String VIP_CARD;
    private String SERVICE_ITEM;
    private String TRAVEL_BEGIN_TIME;
    private String TRAVEL_END_TIME;
    private String PRODUCT_CODE;
    private String CONTACT_PERSON;
    private String CONTACT_PHONE;
    private String AREA_CODE;
    private String PRODUCT_PRICE;
    private String BACKGROUND_COLOR;
    private String IF_BIND_USER;
    private String PRO_DESCRIBE;
    private String USE_TYPE;
    private int REGISTER_TYPE;
    private String TITLENAME;
    private String AUTH_NAME;
    private String AUTH_USER_ID;
    private String CARD_OWNER_ID;
    private String CANBUYTICKET;
    private String XINJIANGBGIMAGE;

    public String getAREA_CODE() {
        return AREA_CODE;
    }

    public void setAREA_CODE(String AREA_CODE) {
        this.AREA_CODE = AREA_CODE;
    }

    public String getAUTH_NAME() {
        return AUTH_NAME;
    }

    public void setAUTH_NAME(String AUTH_NAME) {
        this.AUTH_NAME = AUTH_NAME;
    }

    public String getAUTH_USER_ID() {
        return AUTH_USER_ID;
    }

    public void setAUTH_USER_ID(String AUTH_USER_ID) {
        this.AUTH_USER_ID = AUTH_USER_ID;
    }

    public String getBACKGROUND_COLOR() {
        return BACKGROUND_COLOR;
    }

    public void setBACKGROUND_COLOR(String BACKGROUND_COLOR) {
        this.BACKGROUND_COLOR = BACKGROUND_COLOR;
    }

    public String getCANBUYTICKET() {
        return CANBUYTICKET;
    }

    public void setCANBUYTICKET(String CANBUYTICKET) {
        this.CANBUYTICKET = CANBUYTICKET;
    }

    public String getCARDNAME() {
        return CARDNAME;
    }

    public void setCARDNAME(String CARDNAME) {
        this.CARDNAME = CARDNAME;
    }

    public String getCARD_BEGIN_TIME() {
        return CARD_BEGIN_TIME;
    }

    public void setCARD_BEGIN_TIME(String CARD_BEGIN_TIME) {
        this.CARD_BEGIN_TIME = CARD_BEGIN_TIME;
    }

    public String getCARD_END_TIME() {
        return CARD_END_TIME;
    }

    public void setCARD_END_TIME(String CARD_END_TIME) {
        this.CARD_END_TIME = CARD_END_TIME;
    }

    public String getCARD_NO() {
        return CARD_NO;
    }

    public void setCARD_NO(String CARD_NO) {
        this.CARD_NO = CARD_NO;
    }

    public String getCARD_OWNER_ID() {
        return CARD_OWNER_ID;
    }

    public void setCARD_OWNER_ID(String CARD_OWNER_ID) {
        this.CARD_OWNER_ID = CARD_OWNER_ID;
    }

    public int getCARD_STATUS() {
        return CARD_STATUS;
    }

    public void setCARD_STATUS(int CARD_STATUS) {
        this.CARD_STATUS = CARD_STATUS;
    }

    public int getCARD_SUB_TYPE() {
        return CARD_SUB_TYPE;
    }

    public void setCARD_SUB_TYPE(int CARD_SUB_TYPE) {
        this.CARD_SUB_TYPE = CARD_SUB_TYPE;
    }

    public int getCARD_TYPE() {
        return CARD_TYPE;
    }

    public void setCARD_TYPE(int CARD_TYPE) {
        this.CARD_TYPE = CARD_TYPE;
    }

    public String getCONTACT_PERSON() {
        return CONTACT_PERSON;
    }

    public void setCONTACT_PERSON(String CONTACT_PERSON) {
        this.CONTACT_PERSON = CONTACT_PERSON;
    }

    public String getCONTACT_PHONE() {
        return CONTACT_PHONE;
    }

    public void setCONTACT_PHONE(String CONTACT_PHONE) {
        this.CONTACT_PHONE = CONTACT_PHONE;
    }

    public String getCOUPON_NO() {
        return COUPON_NO;
    }

    public void setCOUPON_NO(String COUPON_NO) {
        this.COUPON_NO = COUPON_NO;
    }

    public String getIDENTITY_NO() {
        return IDENTITY_NO;
    }

    public void setIDENTITY_NO(String IDENTITY_NO) {
        this.IDENTITY_NO = IDENTITY_NO;
    }

    public String getIF_BIND_USER() {
        return IF_BIND_USER;
    }

    public void setIF_BIND_USER(String IF_BIND_USER) {
        this.IF_BIND_USER = IF_BIND_USER;
    }

    public int getOPEN_FLAG() {
        return OPEN_FLAG;
    }

    public void setOPEN_FLAG(int OPEN_FLAG) {
        this.OPEN_FLAG = OPEN_FLAG;
    }

    public String getPASSENGER_NAME() {
        return PASSENGER_NAME;
    }

    public void setPASSENGER_NAME(String PASSENGER_NAME) {
        this.PASSENGER_NAME = PASSENGER_NAME;
    }

    public String getPRODUCT_CODE() {
        return PRODUCT_CODE;
    }

    public void setPRODUCT_CODE(String PRODUCT_CODE) {
        this.PRODUCT_CODE = PRODUCT_CODE;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    public String getPRODUCT_PRICE() {
        return PRODUCT_PRICE;
    }

    public void setPRODUCT_PRICE(String PRODUCT_PRICE) {
        this.PRODUCT_PRICE = PRODUCT_PRICE;
    }

    public String getPRO_DESCRIBE() {
        // Callers get an empty string for null, but the field keeps null and writeToParcel writes
        // that null. After a round trip this getter still returns an empty string.
        return PRO_DESCRIBE == null ? "" : PRO_DESCRIBE;
    }

    public void setPRO_DESCRIBE(String PRO_DESCRIBE) {
        this.PRO_DESCRIBE = PRO_DESCRIBE;
    }

    public String getREGISTER_NUMBER() {
        return REGISTER_NUMBER;
    }

    public void setREGISTER_NUMBER(String REGISTER_NUMBER) {
        this.REGISTER_NUMBER = REGISTER_NUMBER;
    }

    public int getREGISTER_TYPE() {
        return REGISTER_TYPE;
    }

    public void setREGISTER_TYPE(int REGISTER_TYPE) {
        this.REGISTER_TYPE = REGISTER_TYPE;
    }

    public String getSERVICE_ITEM() {
        return SERVICE_ITEM;
    }

    public void setSERVICE_ITEM(String SERVICE_ITEM) {
        this.SERVICE_ITEM = SERVICE_ITEM;
    }

    public String getTITLENAME() {
        return TITLENAME;
    }

    public void setTITLENAME(String TITLENAME) {
        this.TITLENAME = TITLENAME;
    }

    public String getTRAVEL_BEGIN_TIME() {
        // Uses the same null-to-empty mapping as getPRO_DESCRIBE, and getTRAVEL_END_TIME below
        // does the same, so code that compares or joins the two times gets strings rather than
        // null.
        return TRAVEL_BEGIN_TIME == null ? "" : TRAVEL_BEGIN_TIME;
    }

    public void setTRAVEL_BEGIN_TIME(String TRAVEL_BEGIN_TIME) {
        this.TRAVEL_BEGIN_TIME = TRAVEL_BEGIN_TIME;
    }

    public String getTRAVEL_END_TIME() {
        return TRAVEL_END_TIME == null ? "" : TRAVEL_END_TIME;
    }

    public void setTRAVEL_END_TIME(String TRAVEL_END_TIME) {
        this.TRAVEL_END_TIME = TRAVEL_END_TIME;
    }

    public String getUSE_TYPE() {
        return USE_TYPE;
    }

    public void setUSE_TYPE(String USE_TYPE) {
        this.USE_TYPE = USE_TYPE;
    }

    public String getVIP_CARD() {
        return VIP_CARD;
    }

    public void setVIP_CARD(String VIP_CARD) {
        this.VIP_CARD = VIP_CARD;
    }

    public String getXINJIANGBGIMAGE() {
        return XINJIANGBGIMAGE;
    }

    public void setXINJIANGBGIMAGE(String XINJIANGBGIMAGE) {
        this.XINJIANGBGIMAGE = XINJIANGBGIMAGE;
    }

    /**
     * It is declared after the accessors of the other fields, but it is written and read after all
     * of them, so it holds the last position in the parcel.
     */
    private ArrayList<WelneDorEquityModel> XINJIANGLIST;

    public ArrayList<WelneDorEquityModel> getXINJIANGLIST() {
        // Returns the stored ArrayList itself, so changes the caller makes show up in this model
        // and in any later parcel.
        return XINJIANGLIST;
    }

    public void setXINJIANGLIST(ArrayList<WelneDorEquityModel> XINJIANGLIST) {
        this.XINJIANGLIST = XINJIANGLIST;
    }

    @Override
    public int describeContents() {
        // Zero, because no value written is a file descriptor, and the list entries report zero as
        // well.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write pairs with the read at the same position in the Parcel constructor. Parcel
        // does not tag values, so if one int and one string traded places, the reader would treat
        // the string's bytes as an int and read every later field wrongly.
        dest.writeInt(this.CARD_TYPE);
        dest.writeString(this.CARD_NO);
        dest.writeString(this.REGISTER_NUMBER);
        dest.writeInt(this.CARD_SUB_TYPE);
        dest.writeInt(this.CARD_STATUS);
        dest.writeString(this.PRODUCT_ID);
        // OPEN_FLAG is an int written between strings, so it needs writeInt here to line up with
        // readInt on the reading side.
        dest.writeInt(this.OPEN_FLAG);
        dest.writeString(this.CARD_BEGIN_TIME);
        dest.writeString(this.CARD_END_TIME);
        dest.writeString(this.CARDNAME);
        dest.writeString(this.COUPON_NO);
        dest.writeString(this.PASSENGER_NAME);
        dest.writeString(this.IDENTITY_NO);
        dest.writeString(this.VIP_CARD);
        dest.writeString(this.SERVICE_ITEM);
        dest.writeString(this.TRAVEL_BEGIN_TIME);
        dest.writeString(this.TRAVEL_END_TIME);
        dest.writeString(this.PRODUCT_CODE);
        dest.writeString(this.CONTACT_PERSON);
        dest.writeString(this.CONTACT_PHONE);
        dest.writeString(this.AREA_CODE);
        dest.writeString(this.PRODUCT_PRICE);
        dest.writeString(this.BACKGROUND_COLOR);
        dest.writeString(this.IF_BIND_USER);
        dest.writeString(this.PRO_DESCRIBE);
        dest.writeString(this.USE_TYPE);
        // REGISTER_TYPE is the last int, and it sits between USE_TYPE and TITLENAME on both sides.
        dest.writeInt(this.REGISTER_TYPE);
        dest.writeString(this.TITLENAME);
        dest.writeString(this.AUTH_NAME);
        dest.writeString(this.AUTH_USER_ID);
        dest.writeString(this.CARD_OWNER_ID);
        dest.writeString(this.CANBUYTICKET);
        dest.writeString(this.XINJIANGBGIMAGE);
        // writeTypedList writes a null list as a marker, and createTypedArrayList reads it back as
        // null. Elements are written without a class name and rebuilt through
        // WelneDorEquityModel.CREATOR, so they always come back as that exact type.
        dest.writeTypedList(this.XINJIANGLIST);
    }

    /**
     * The no-arg constructor builds a record field by field: ints start at 0, and strings and the
     * list start at null.
     */
    public WelneDorModel() {
    }

    /**
     * Reads back exactly what writeToParcel wrote, in the same order. The first readInt gets
     * CARD_TYPE, the next two readString calls get CARD_NO and REGISTER_NUMBER, and the next two
     * readInt calls get CARD_SUB_TYPE and CARD_STATUS.
     */
    protected WelneDorModel(Parcel in) {
        this.CARD_TYPE = in.readInt();
        this.CARD_NO = in.readString();
        this.REGISTER_NUMBER = in.readString();
        this.CARD_SUB_TYPE = in.readInt();
        this.CARD_STATUS = in.readInt();
        this.PRODUCT_ID = in.readString();
        this.OPEN_FLAG = in.readInt();
        this.CARD_BEGIN_TIME = in.readString();
        this.CARD_END_TIME = in.readString();
        this.CARDNAME = in.readString();
        this.COUPON_NO = in.readString();
        this.PASSENGER_NAME = in.readString();
        this.IDENTITY_NO = in.readString();
        this.VIP_CARD = in.readString();
        this.SERVICE_ITEM = in.readString();
        this.TRAVEL_BEGIN_TIME = in.readString();
        this.TRAVEL_END_TIME = in.readString();
        this.PRODUCT_CODE = in.readString();
        this.CONTACT_PERSON = in.readString();
        this.CONTACT_PHONE = in.readString();
        this.AREA_CODE = in.readString();
        this.PRODUCT_PRICE = in.readString();
        this.BACKGROUND_COLOR = in.readString();
        this.IF_BIND_USER = in.readString();
        // PRO_DESCRIBE is read back as stored, null included; only its getter maps null away.
        this.PRO_DESCRIBE = in.readString();
        this.USE_TYPE = in.readString();
        this.REGISTER_TYPE = in.readInt();
        this.TITLENAME = in.readString();
        this.AUTH_NAME = in.readString();
        this.AUTH_USER_ID = in.readString();
        this.CARD_OWNER_ID = in.readString();
        this.CANBUYTICKET = in.readString();
        this.XINJIANGBGIMAGE = in.readString();
        // This read must stay last because writeTypedList is the last write. Passing
        // WelneDorEquityModel.CREATOR means no class loader is needed to rebuild each entry.
        this.XINJIANGLIST = in.createTypedArrayList(WelneDorEquityModel.CREATOR);
    }

    /**
     * The framework finds this field by name to rebuild a WelneDorModel, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<WelneDorModel> CREATOR = new Creator<WelneDorModel>() {
        @Override
        public WelneDorModel createFromParcel(Parcel source) {
            return new WelneDorModel(source);
        }

        @Override
        public WelneDorModel[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new WelneDorModel[size];
        }
    };
}
