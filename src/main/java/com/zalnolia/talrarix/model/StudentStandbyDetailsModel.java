/*
 * Holds one student standby registration record (fee, registration number and status, contact, key
 * dates, service item, refund and invoice flags) as thirteen strings, and passes it across Parcel
 * boundaries. writeToParcel writes the fields in an order that differs from their declaration
 * order, and the protected Parcel constructor reads them back in that same write order. CREATOR is
 * the way to obtain an instance. The only declared constructor takes a Parcel, so code outside the
 * package and its subclasses cannot call new on this class.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 学生候补模型
 */
public class StudentStandbyDetailsModel implements Parcelable {
    /**
     * Every field, including the fee, the status and the flags, is a string stored as given;
     * nothing here parses or normalises values.
     */
    private String ACCEPT_DATE;
    private String CANCEL_DATE;
    private String CONNECT_PERSON;
    private String CONNECT_PHONE;
    /**
     * Stored as text, so the caller must parse it before doing arithmetic, and the exact
     * formatting of the value is kept.
     */
    private String EMD_FEE;
    private String PAYMENTTIME;
    private String PLEASEPAYTIME;
    private String REGISTER_NUMBER;
    /**
     * A string here, so code testing the status must use equals rather than numeric comparison.
     */
    private String REGISTER_STATUS;
    private String SERVICE_DATE;
    private String SERVICE_ITEM;
    /**
     * IF_REFUNDED and canInvoiceFlag are string flags, not booleans; their meaning depends on
     * whatever values callers compare them against.
     */
    private String IF_REFUNDED;
    private String canInvoiceFlag;

    public String getACCEPT_DATE() {
        return ACCEPT_DATE;
    }

    public String getCANCEL_DATE() {
        return CANCEL_DATE;
    }

    public String getCONNECT_PERSON() {
        return CONNECT_PERSON;
    }

    public String getCONNECT_PHONE() {
        return CONNECT_PHONE;
    }

    public String getCanInvoiceFlag() {
        return canInvoiceFlag;
    }

    public String getEMD_FEE() {
        return EMD_FEE;
    }

    public String getIF_REFUNDED() {
        return IF_REFUNDED;
    }

    public String getPAYMENTTIME() {
        return PAYMENTTIME;
    }

    public String getPLEASEPAYTIME() {
        return PLEASEPAYTIME;
    }

    public String getREGISTER_NUMBER() {
        return REGISTER_NUMBER;
    }

    public String getREGISTER_STATUS() {
        return REGISTER_STATUS;
    }

    public String getSERVICE_DATE() {
        return SERVICE_DATE;
    }

    public String getSERVICE_ITEM() {
        return SERVICE_ITEM;
    }

    public void setACCEPT_DATE(String ACCEPT_DATE) {
        this.ACCEPT_DATE = ACCEPT_DATE;
    }

    public void setCANCEL_DATE(String CANCEL_DATE) {
        this.CANCEL_DATE = CANCEL_DATE;
    }

    public void setCONNECT_PERSON(String CONNECT_PERSON) {
        this.CONNECT_PERSON = CONNECT_PERSON;
    }

    public void setCONNECT_PHONE(String CONNECT_PHONE) {
        this.CONNECT_PHONE = CONNECT_PHONE;
    }

    public void setCanInvoiceFlag(String canInvoiceFlag) {
        this.canInvoiceFlag = canInvoiceFlag;
    }

    public void setEMD_FEE(String EMD_FEE) {
        this.EMD_FEE = EMD_FEE;
    }

    public void setIF_REFUNDED(String IF_REFUNDED) {
        this.IF_REFUNDED = IF_REFUNDED;
    }

    public void setPAYMENTTIME(String PAYMENTTIME) {
        this.PAYMENTTIME = PAYMENTTIME;
    }

    public void setPLEASEPAYTIME(String PLEASEPAYTIME) {
        this.PLEASEPAYTIME = PLEASEPAYTIME;
    }

    public void setREGISTER_NUMBER(String REGISTER_NUMBER) {
        this.REGISTER_NUMBER = REGISTER_NUMBER;
    }

    public void setREGISTER_STATUS(String REGISTER_STATUS) {
        this.REGISTER_STATUS = REGISTER_STATUS;
    }

    public void setSERVICE_DATE(String SERVICE_DATE) {
        this.SERVICE_DATE = SERVICE_DATE;
    }

    public void setSERVICE_ITEM(String SERVICE_ITEM) {
        this.SERVICE_ITEM = SERVICE_ITEM;
    }

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel format follows this write order, not the field order: EMD_FEE comes first and
     * canInvoiceFlag last. A new field needs a write and a read at the same position in both
     * methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.EMD_FEE);
        dest.writeString(this.REGISTER_NUMBER);
        dest.writeString(this.ACCEPT_DATE);
        dest.writeString(this.CONNECT_PERSON);
        dest.writeString(this.PLEASEPAYTIME);
        dest.writeString(this.REGISTER_STATUS);
        dest.writeString(this.CANCEL_DATE);
        dest.writeString(this.PAYMENTTIME);
        dest.writeString(this.SERVICE_DATE);
        dest.writeString(this.CONNECT_PHONE);
        dest.writeString(this.SERVICE_ITEM);
        dest.writeString(this.IF_REFUNDED);
        dest.writeString(this.canInvoiceFlag);
    }

    /**
     * Thirteen reads matching the thirteen writes one-to-one; REGISTER_STATUS is the sixth. If one
     * write were dropped, every read from that point on would take its neighbour's value.
     */
    protected StudentStandbyDetailsModel(Parcel in) {
        this.EMD_FEE = in.readString();
        this.REGISTER_NUMBER = in.readString();
        this.ACCEPT_DATE = in.readString();
        this.CONNECT_PERSON = in.readString();
        this.PLEASEPAYTIME = in.readString();
        this.REGISTER_STATUS = in.readString();
        this.CANCEL_DATE = in.readString();
        this.PAYMENTTIME = in.readString();
        this.SERVICE_DATE = in.readString();
        this.CONNECT_PHONE = in.readString();
        this.SERVICE_ITEM = in.readString();
        this.IF_REFUNDED = in.readString();
        this.canInvoiceFlag = in.readString();
    }

    /**
     * The framework finds this by its exact public static final name, and it is also the only
     * route code outside the package has to new instances.
     */
    public static final Creator<StudentStandbyDetailsModel> CREATOR = new Creator<StudentStandbyDetailsModel>() {
        @Override
        public StudentStandbyDetailsModel createFromParcel(Parcel source) {
            return new StudentStandbyDetailsModel(source);
        }

        @Override
        public StudentStandbyDetailsModel[] newArray(int size) {
            return new StudentStandbyDetailsModel[size];
        }
    };
}
