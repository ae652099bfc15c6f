/*
 * Represents one past trip in a selectable list: order number, status, addresses, prices and
 * completion time, plus a select flag and a cached month title. It implements TitledItem, deriving
 * its title from ACCEPT_TIME the same way as the invoice history model. It also implements
 * Parcelable, so instances can be passed between Android components. writeToParcel and the Parcel
 * constructor must write and read the same fields in the same order.
 */
package com.zalnolia.talrarix.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.item.TitledItem;

/**
 * 历史行程列表
 */
public class ElvonixTransferInvoiceModel implements TitledItem, Parcelable {
    private String ORDER_STATUS;
    private String SERVICE_TYPE;
    private String ACCEPT_TIME;
    private String REGISTER_NUMBER;
    private String REAL_PRICE;
    /**
     * REGISTER_STATUS and COMPLETE_TIME are primitives, so they default to 0 rather than null when
     * unset.
     */
    private int REGISTER_STATUS;
    private String START_ADDR;
    private String ORDER_NO;
    private long COMPLETE_TIME;
    private String END_ADDR;
    private String AMOUNT;
    private String COMPANYFLAG;

    /**
     * select records whether this row is selected in the list. It is parcelled as a byte, so the
     * selection survives being passed on.
     */
    private boolean select;
    private String month;

    /**
     * The only declared constructor takes a Parcel, so the class has no no-argument constructor.
     * Fields are read in exactly the order writeToParcel writes them; adding, removing or
     * reordering one on either side shifts every later read and corrupts the rebuilt object.
     */
    protected ElvonixTransferInvoiceModel(Parcel in) {
        ORDER_STATUS = in.readString();
        SERVICE_TYPE = in.readString();
        ACCEPT_TIME = in.readString();
        REGISTER_NUMBER = in.readString();
        REAL_PRICE = in.readString();
        REGISTER_STATUS = in.readInt();
        START_ADDR = in.readString();
        ORDER_NO = in.readString();
        COMPLETE_TIME = in.readLong();
        END_ADDR = in.readString();
        AMOUNT = in.readString();
        COMPANYFLAG = in.readString();
        // The boolean is read back from a byte: 0 is false and any other value is true.
        select = in.readByte() != 0;
        month = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR. The platform calls createFromParcel to
     * rebuild one object and newArray to make a typed array.
     */
    public static final Creator<ElvonixTransferInvoiceModel> CREATOR = new Creator<ElvonixTransferInvoiceModel>() {
        @Override
        public ElvonixTransferInvoiceModel createFromParcel(Parcel in) {
            return new ElvonixTransferInvoiceModel(in);
        }

        @Override
        public ElvonixTransferInvoiceModel[] newArray(int size) {
            return new ElvonixTransferInvoiceModel[size];
        }
    };

    public String getACCEPT_TIME() {
        return ACCEPT_TIME;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public String getCOMPANYFLAG() {
        return COMPANYFLAG;
    }

    public long getCOMPLETE_TIME() {
        return COMPLETE_TIME;
    }

    public String getEND_ADDR() {
        return END_ADDR;
    }

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public String getORDER_STATUS() {
        return ORDER_STATUS;
    }

    public String getREAL_PRICE() {
        return REAL_PRICE;
    }

    public String getREGISTER_NUMBER() {
        return REGISTER_NUMBER;
    }

    public int getREGISTER_STATUS() {
        return REGISTER_STATUS;
    }

    public String getSERVICE_TYPE() {
        return SERVICE_TYPE;
    }

    public String getSTART_ADDR() {
        return START_ADDR;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public String getTitle() {
        // Uses the same lazy caching as the invoice history model: the title is computed only
        // while month is empty, cached after success and retried after a failure leaves "".
        // ACCEPT_TIME is parsed with a date-only pattern, so any time after the date is ignored.
        if (StringUtils.isEmptyOrNull(month)) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(ACCEPT_TIME);
                month = new SimpleDateFormat(ResourceUtils.getString4(R.string.invoicing_applied_content_1)).format(date);
            } catch (Exception e) {
                month = "";
            }
        }
        return month;
    }

    public boolean isSelect() {
        return select;
    }

    public void setACCEPT_TIME(String ACCEPT_TIME) {
        this.ACCEPT_TIME = ACCEPT_TIME;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setCOMPANYFLAG(String COMPANYFLAG) {
        this.COMPANYFLAG = COMPANYFLAG;
    }

    public void setCOMPLETE_TIME(long COMPLETE_TIME) {
        this.COMPLETE_TIME = COMPLETE_TIME;
    }

    public void setEND_ADDR(String END_ADDR) {
        this.END_ADDR = END_ADDR;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public void setORDER_STATUS(String ORDER_STATUS) {
        this.ORDER_STATUS = ORDER_STATUS;
    }

    public void setREAL_PRICE(String REAL_PRICE) {
        this.REAL_PRICE = REAL_PRICE;
    }

    public void setREGISTER_NUMBER(String REGISTER_NUMBER) {
        this.REGISTER_NUMBER = REGISTER_NUMBER;
    }

    public void setREGISTER_STATUS(int REGISTER_STATUS) {
        this.REGISTER_STATUS = REGISTER_STATUS;
    }

    public void setSERVICE_TYPE(String SERVICE_TYPE) {
        this.SERVICE_TYPE = SERVICE_TYPE;
    }

    public void setSTART_ADDR(String START_ADDR) {
        this.START_ADDR = START_ADDR;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        // 0 means no special contents, such as file descriptors, are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ORDER_STATUS);
        dest.writeString(SERVICE_TYPE);
        dest.writeString(ACCEPT_TIME);
        dest.writeString(REGISTER_NUMBER);
        dest.writeString(REAL_PRICE);
        dest.writeInt(REGISTER_STATUS);
        dest.writeString(START_ADDR);
        dest.writeString(ORDER_NO);
        dest.writeLong(COMPLETE_TIME);
        dest.writeString(END_ADDR);
        dest.writeString(AMOUNT);
        dest.writeString(COMPANYFLAG);
        // select is written as 1 or 0, matching the != 0 check in the constructor.
        dest.writeByte((byte) (select ? 1 : 0));
        // month is written too, so a title computed before parcelling is carried over, and
        // getTitle on the copy returns it without parsing again.
        dest.writeString(month);
    }
}
