/*
 * Wraps a list of ApplyInvoiceModel with two flags and a kind marker that records whether a single
 * item or a list was given. The constructor chosen sets the marker, and a setter can change it
 * later. The whole bundle is parceled by delegating each item to ApplyInvoiceModel's own CREATOR.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ApplyInvoiceModelsWithStatus implements Parcelable {

    public static final int APPLY_INVOICE_TYPE_SINGLE = 1;
    public static final int APPLY_INVOICE_TYPE_MULTIPLE = 2;

    private List<ApplyInvoiceModel> applyInvoiceModels;
    private boolean modifyInvoice;
    private boolean isMultipleDradeRa;
    /**
     * The initializer is overwritten by every constructor, including the Parcel one, so it matters
     * only as a type default.
     */
    private int APPLY_INVOICE_TYPE = APPLY_INVOICE_TYPE_SINGLE;

    /**
     * Wraps one model in a new list and marks the bundle SINGLE. The list then holds exactly that
     * one element, even if the argument is null.
     */
    public ApplyInvoiceModelsWithStatus(ApplyInvoiceModel applyInvoiceModel, boolean modifyInvoice) {
        applyInvoiceModels = new ArrayList<>();
        applyInvoiceModels.add(applyInvoiceModel);
        this.modifyInvoice = modifyInvoice;
        this.APPLY_INVOICE_TYPE = APPLY_INVOICE_TYPE_SINGLE;
    }

    /**
     * Both shorter list constructors chain down to the three-argument form, with the missing flags
     * defaulting to false.
     */
    public ApplyInvoiceModelsWithStatus(List<ApplyInvoiceModel> applyInvoiceModels) {
        this(applyInvoiceModels, false);
    }

    public ApplyInvoiceModelsWithStatus(List<ApplyInvoiceModel> applyInvoiceModels, boolean modifyInvoice) {
        this(applyInvoiceModels, modifyInvoice, false);
    }

    public ApplyInvoiceModelsWithStatus(List<ApplyInvoiceModel> applyInvoiceModels, boolean modifyInvoice, boolean isMultipleDradeRa) {
        // The caller's list is kept by reference, not copied, so later changes to it show through
        // getApplyInvoiceModels.
        this.applyInvoiceModels = applyInvoiceModels;
        this.modifyInvoice = modifyInvoice;
        this.isMultipleDradeRa = isMultipleDradeRa;
        // Always MULTIPLE here, even when the list has one element or is empty; the kind follows
        // the constructor used, not the list size.
        this.APPLY_INVOICE_TYPE = APPLY_INVOICE_TYPE_MULTIPLE;
    }

    protected ApplyInvoiceModelsWithStatus(Parcel in) {
        // Each element is rebuilt through ApplyInvoiceModel.CREATOR, and a list written as null
        // comes back null.
        applyInvoiceModels = in.createTypedArrayList(ApplyInvoiceModel.CREATOR);
        // Booleans travel as one byte each, 1 for true and 0 for false, and any nonzero byte reads
        // as true.
        modifyInvoice = in.readByte() != 0;
        isMultipleDradeRa = in.readByte() != 0;
        APPLY_INVOICE_TYPE = in.readInt();
    }

    public int getAPPLY_INVOICE_TYPE() {
        return APPLY_INVOICE_TYPE;
    }

    /**
     * Accepts any int; nothing limits it to the two constants.
     */
    public void setAPPLY_INVOICE_TYPE(int APPLY_INVOICE_TYPE) {
        this.APPLY_INVOICE_TYPE = APPLY_INVOICE_TYPE;
    }

    public List<ApplyInvoiceModel> getApplyInvoiceModels() {
        return applyInvoiceModels;
    }

    public void setApplyInvoiceModels(List<ApplyInvoiceModel> applyInvoiceModels) {
        this.applyInvoiceModels = applyInvoiceModels;
    }

    public boolean isModifyInvoice() {
        return modifyInvoice;
    }

    public void setModifyInvoice(boolean modifyInvoice) {
        this.modifyInvoice = modifyInvoice;
    }

    public void setMultipleDradeRa(boolean multipleDradeRa) {
        isMultipleDradeRa = multipleDradeRa;
    }

    public boolean isMultipleDradeRa() {
        return isMultipleDradeRa;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is list, modifyInvoice, isMultipleDradeRa, kind, and it must match the
        // Parcel constructor above.
        dest.writeTypedList(this.applyInvoiceModels);
        dest.writeByte(this.modifyInvoice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMultipleDradeRa ? (byte) 1 : (byte) 0);
        dest.writeInt(this.APPLY_INVOICE_TYPE);
    }

    public static final Parcelable.Creator<ApplyInvoiceModelsWithStatus> CREATOR = new Parcelable.Creator<ApplyInvoiceModelsWithStatus>() {
        @Override
        public ApplyInvoiceModelsWithStatus createFromParcel(Parcel source) {
            return new ApplyInvoiceModelsWithStatus(source);
        }

        @Override
        public ApplyInvoiceModelsWithStatus[] newArray(int size) {
            return new ApplyInvoiceModelsWithStatus[size];
        }
    };
}
