/*
 * Holds a record of seventeen string fields and lets Android pass it between components as a
 * Parcelable. Getters and setters copy values in and out unchanged, with no defaults or checks.
 * writeToParcel writes all seventeen fields in declaration order, and the Parcel constructor reads
 * them back in that same order. CREATOR calls that constructor when Android rebuilds an instance
 * or asks for a typed array.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MileageIncreaseModel implements Parcelable {
    /**
     * Most field names start with a capital while setter parameters start lowercase, so those
     * setters can assign without this. reacitveFlag is the one lowercase field, and its setter
     * needs this to avoid assigning the parameter to itself. Renaming a field to lowercase would
     * need the same change in its setter.
     */
    private String RelationName;
    private String DeleteDate;
    private String RelationStatus;
    private String CertificateNumber;
    private String TransferStatus;
    private String MemberCard;
    private String Status;
    private String RelationNumber;
    private String TransferCancelId;
    private String EnglishName;
    private String TransferConformDate;
    private String TransferCloseDate;
    private String TransferRequestId;
    private String reacitveFlag;
    private String MemberCrmId;
    private String TransferConformId;
    private String RelationNameCN;

    public String getCertificateNumber() {
        return CertificateNumber;
    }

    public String getDeleteDate() {
        return DeleteDate;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public String getMemberCard() {
        return MemberCard;
    }

    public String getMemberCrmId() {
        return MemberCrmId;
    }

    public String getReacitveFlag() {
        return reacitveFlag;
    }

    public String getRelationName() {
        return RelationName;
    }

    public String getRelationNameCN() {
        return RelationNameCN;
    }

    public String getRelationNumber() {
        return RelationNumber;
    }

    public String getRelationStatus() {
        return RelationStatus;
    }

    public String getStatus() {
        return Status;
    }

    public String getTransferCancelId() {
        return TransferCancelId;
    }

    public String getTransferCloseDate() {
        return TransferCloseDate;
    }

    public String getTransferConformDate() {
        return TransferConformDate;
    }

    public String getTransferConformId() {
        return TransferConformId;
    }

    public String getTransferRequestId() {
        return TransferRequestId;
    }

    public String getTransferStatus() {
        return TransferStatus;
    }

    public void setCertificateNumber(String certificateNumber) {
        CertificateNumber = certificateNumber;
    }

    public void setDeleteDate(String deleteDate) {
        DeleteDate = deleteDate;
    }

    public void setEnglishName(String englishName) {
        EnglishName = englishName;
    }

    public void setMemberCard(String memberCard) {
        MemberCard = memberCard;
    }

    public void setMemberCrmId(String memberCrmId) {
        MemberCrmId = memberCrmId;
    }

    public void setReacitveFlag(String reacitveFlag) {
        this.reacitveFlag = reacitveFlag;
    }

    public void setRelationName(String relationName) {
        RelationName = relationName;
    }

    public void setRelationNameCN(String relationNameCN) {
        RelationNameCN = relationNameCN;
    }

    public void setRelationNumber(String relationNumber) {
        RelationNumber = relationNumber;
    }

    public void setRelationStatus(String relationStatus) {
        RelationStatus = relationStatus;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setTransferCancelId(String transferCancelId) {
        TransferCancelId = transferCancelId;
    }

    public void setTransferCloseDate(String transferCloseDate) {
        TransferCloseDate = transferCloseDate;
    }

    public void setTransferConformDate(String transferConformDate) {
        TransferConformDate = transferConformDate;
    }

    public void setTransferConformId(String transferConformId) {
        TransferConformId = transferConformId;
    }

    public void setTransferRequestId(String transferRequestId) {
        TransferRequestId = transferRequestId;
    }

    public void setTransferStatus(String transferStatus) {
        TransferStatus = transferStatus;
    }

    /**
     * Reads the seventeen strings in the same order writeToParcel writes them. Every field is a
     * String, so a mismatch in order would not fail: it would silently put each later value into
     * the wrong field. This is the only declared constructor and it is protected, so code outside
     * this package and its subclasses cannot create instances with new.
     */
    protected MileageIncreaseModel(Parcel in) {
        RelationName = in.readString();
        DeleteDate = in.readString();
        RelationStatus = in.readString();
        CertificateNumber = in.readString();
        TransferStatus = in.readString();
        MemberCard = in.readString();
        Status = in.readString();
        RelationNumber = in.readString();
        TransferCancelId = in.readString();
        EnglishName = in.readString();
        TransferConformDate = in.readString();
        TransferCloseDate = in.readString();
        TransferRequestId = in.readString();
        reacitveFlag = in.readString();
        MemberCrmId = in.readString();
        TransferConformId = in.readString();
        RelationNameCN = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. A null field is written as a null string, and readString in the
     * constructor reads it back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RelationName);
        dest.writeString(DeleteDate);
        dest.writeString(RelationStatus);
        dest.writeString(CertificateNumber);
        dest.writeString(TransferStatus);
        dest.writeString(MemberCard);
        dest.writeString(Status);
        dest.writeString(RelationNumber);
        dest.writeString(TransferCancelId);
        dest.writeString(EnglishName);
        dest.writeString(TransferConformDate);
        dest.writeString(TransferCloseDate);
        dest.writeString(TransferRequestId);
        dest.writeString(reacitveFlag);
        dest.writeString(MemberCrmId);
        dest.writeString(TransferConformId);
        dest.writeString(RelationNameCN);
    }

    /**
     * Android looks up this static field by name to rebuild instances. newArray gives an array of
     * nulls of the requested size.
     */
    public static final Creator<MileageIncreaseModel> CREATOR = new Creator<MileageIncreaseModel>() {
        @Override
        public MileageIncreaseModel createFromParcel(Parcel in) {
            return new MileageIncreaseModel(in);
        }

        @Override
        public MileageIncreaseModel[] newArray(int size) {
            return new MileageIncreaseModel[size];
        }
    };
}
