/*
 * Carries one selectable row of an invoice selection dialog and lets it cross Android component
 * boundaries as a Parcelable. The protected constructor reads the fields in exactly the order
 * writeToParcel writes them, so any added or moved field must change in both methods together, or
 * every later field is read from the wrong slot.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceDradeRaSelectDialogItemModel implements Parcelable {
    public String refuseMsg;
    public String ticketNo;
    public String SERTYPE;
    public boolean hasInvoice;
    public boolean invoice;
    public String value;
    public String passangerName;
    public String registerNumber;
    /**
     * Selection state is parcelled along with the data, so a row sent through a bundle keeps
     * whether it was ticked.
     */
    public boolean isSelected = false;

    protected InvoiceDradeRaSelectDialogItemModel(Parcel in) {
        refuseMsg = in.readString();
        ticketNo = in.readString();
        SERTYPE = in.readString();
        // Each boolean travels as one byte: true is written as 1 and false as 0, and any nonzero
        // byte reads back as true.
        hasInvoice = in.readByte() != 0;
        invoice = in.readByte() != 0;
        value = in.readString();
        passangerName = in.readString();
        registerNumber = in.readString();
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(refuseMsg);
        dest.writeString(ticketNo);
        dest.writeString(SERTYPE);
        dest.writeByte((byte) (hasInvoice ? 1 : 0));
        dest.writeByte((byte) (invoice ? 1 : 0));
        dest.writeString(value);
        dest.writeString(passangerName);
        dest.writeString(registerNumber);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Framework entry point that rebuilds rows from a parcel and sizes arrays for typed lists.
     */
    public static final Creator<InvoiceDradeRaSelectDialogItemModel> CREATOR = new Creator<InvoiceDradeRaSelectDialogItemModel>() {
        @Override
        public InvoiceDradeRaSelectDialogItemModel createFromParcel(Parcel in) {
            return new InvoiceDradeRaSelectDialogItemModel(in);
        }

        @Override
        public InvoiceDradeRaSelectDialogItemModel[] newArray(int size) {
            return new InvoiceDradeRaSelectDialogItemModel[size];
        }
    };
}
