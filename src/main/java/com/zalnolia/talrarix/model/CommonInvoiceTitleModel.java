/*
 * Holds one saved invoice title: its ID, owner, type code, tax and bank details, validity and
 * default flags, and create and update times. It can be passed through a Parcel. The ADDRESS,
 * BANK_CARD, INVOICE_RISE, OPENING_BANK and PHONE_NO getters turn null into empty text. The ID,
 * USER_ID, TAXPALAER_INVOICE and flag getters return null as stored. Numeric fields default to 0
 * when never set because they are primitives.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonInvoiceTitleModel implements Parcelable {

    private String ID;
    private String USER_ID;
    /**
     * A primitive int, so an unset type reads as 0 rather than null. This class does not define
     * what each code means.
     */
    private int INVOICE_TYPE;
    private String INVOICE_RISE;
    private String TAXPALAER_INVOICE;
    private String ADDRESS;
    private String PHONE_NO;
    private String OPENING_BANK;
    private String BANK_CARD;
    /**
     * Both timestamps are long and start at 0. Nothing here converts them or checks their units.
     */
    private long CREATE_DATE;
    private long UPDATE_DATE;
    /**
     * The flags are kept as text and not interpreted here, so callers decide which values count as
     * set.
     */
    private String IF_VALID;
    private String IF_DEFAULT;

    public CommonInvoiceTitleModel() {

    }

    public String getADDRESS() {
        return ADDRESS == null ? "" : ADDRESS;
    }

    public String getBANK_CARD() {
        return BANK_CARD == null ? "" : BANK_CARD;
    }

    public long getCREATE_DATE() {
        return CREATE_DATE;
    }

    public String getID() {
        return ID;
    }

    public String getIF_DEFAULT() {
        return IF_DEFAULT;
    }

    public String getIF_VALID() {
        return IF_VALID;
    }

    public String getINVOICE_RISE() {
        return INVOICE_RISE == null ? "" : INVOICE_RISE;
    }

    public int getINVOICE_TYPE() {
        return INVOICE_TYPE;
    }

    public String getOPENING_BANK() {
        return OPENING_BANK == null ? "" : OPENING_BANK;
    }

    public String getPHONE_NO() {
        return PHONE_NO == null ? "" : PHONE_NO;
    }

    public String getTAXPALAER_INVOICE() {
        return TAXPALAER_INVOICE;
    }

    public long getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public void setBANK_CARD(String BANK_CARD) {
        this.BANK_CARD = BANK_CARD;
    }

    public void setCREATE_DATE(long CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIF_DEFAULT(String IF_DEFAULT) {
        this.IF_DEFAULT = IF_DEFAULT;
    }

    public void setIF_VALID(String IF_VALID) {
        this.IF_VALID = IF_VALID;
    }

    public void setINVOICE_RISE(String INVOICE_RISE) {
        this.INVOICE_RISE = INVOICE_RISE;
    }

    public void setINVOICE_TYPE(int INVOICE_TYPE) {
        this.INVOICE_TYPE = INVOICE_TYPE;
    }

    public void setOPENING_BANK(String OPENING_BANK) {
        this.OPENING_BANK = OPENING_BANK;
    }

    public void setPHONE_NO(String PHONE_NO) {
        this.PHONE_NO = PHONE_NO;
    }

    public void setTAXPALAER_INVOICE(String TAXPALAER_INVOICE) {
        this.TAXPALAER_INVOICE = TAXPALAER_INVOICE;
    }

    public void setUPDATE_DATE(long UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.USER_ID);
        dest.writeInt(this.INVOICE_TYPE);
        dest.writeString(this.INVOICE_RISE);
        dest.writeString(this.TAXPALAER_INVOICE);
        dest.writeString(this.ADDRESS);
        dest.writeString(this.PHONE_NO);
        dest.writeString(this.OPENING_BANK);
        dest.writeString(this.BANK_CARD);
        dest.writeLong(this.CREATE_DATE);
        dest.writeLong(this.UPDATE_DATE);
        dest.writeString(this.IF_VALID);
        dest.writeString(this.IF_DEFAULT);
    }

    /**
     * Reads back in the order writeToParcel wrote. A null string is restored as null, so the
     * getters still apply their null-to-empty defaults afterwards.
     */
    protected CommonInvoiceTitleModel(Parcel in) {
        this.ID = in.readString();
        this.USER_ID = in.readString();
        this.INVOICE_TYPE = in.readInt();
        this.INVOICE_RISE = in.readString();
        this.TAXPALAER_INVOICE = in.readString();
        this.ADDRESS = in.readString();
        this.PHONE_NO = in.readString();
        this.OPENING_BANK = in.readString();
        this.BANK_CARD = in.readString();
        this.CREATE_DATE = in.readLong();
        this.UPDATE_DATE = in.readLong();
        this.IF_VALID = in.readString();
        this.IF_DEFAULT = in.readString();
    }

    /**
     * CommonInvoiceTitleModelWithTips also uses this to rebuild its list.
     */
    public static final Creator<CommonInvoiceTitleModel> CREATOR = new Creator<CommonInvoiceTitleModel>() {
        @Override
        public CommonInvoiceTitleModel createFromParcel(Parcel source) {
            return new CommonInvoiceTitleModel(source);
        }

        @Override
        public CommonInvoiceTitleModel[] newArray(int size) {
            return new CommonInvoiceTitleModel[size];
        }
    };
}
