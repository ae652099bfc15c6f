/*
 * Carries one passenger entry, held in TrainOrderDetailsModel's cusInfo list, and copies it into
 * and out of an Android Parcel. The Parcel constructor and writeToParcel handle the same eleven
 * fields in the same order, and the other methods are plain accessors with no checks.
 */
package com.zalnolia.talrarix.model.air_train;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainOrderPassengerModel implements Parcelable {

    /**
     * Several fields share one declaration, so the order here differs from the parcel order; only
     * the order in the constructor and writeToParcel matters for parceling.
     */
    private String IDENTITY_KIND, PASSENGER_TYPE, COACHNO;
    /**
     * TAX_FEE and TRAVEL_STATUS are primitives, so unlike the string fields they are never null.
     * TAX_FEE has the same name as the FeeModel field, but nothing here links the two.
     */
    private double TAX_FEE;
    private int TRAVEL_STATUS;
    private String SEATNO;
    private String LAST_NAME;
    private String FIRST_NAME, BATCHNO, SEATNAME, IDENTITY_NO;

    /**
     * Reads eleven values in the order writeToParcel writes them: three strings, a double, an int,
     * then six strings. TrainOrderDetailsModel's createTypedArrayList calls this once per non-null
     * passenger through CREATOR.
     */
    protected TrainOrderPassengerModel(Parcel in) {
        IDENTITY_KIND = in.readString();
        PASSENGER_TYPE = in.readString();
        COACHNO = in.readString();
        TAX_FEE = in.readDouble();
        TRAVEL_STATUS = in.readInt();
        SEATNO = in.readString();
        LAST_NAME = in.readString();
        FIRST_NAME = in.readString();
        BATCHNO = in.readString();
        SEATNAME = in.readString();
        IDENTITY_NO = in.readString();
    }

    public static final Creator<TrainOrderPassengerModel> CREATOR = new Creator<TrainOrderPassengerModel>() {
        @Override
        public TrainOrderPassengerModel createFromParcel(Parcel in) {
            return new TrainOrderPassengerModel(in);
        }

        @Override
        public TrainOrderPassengerModel[] newArray(int size) {
            return new TrainOrderPassengerModel[size];
        }
    };

    public String getIDENTITY_NO() {
        return IDENTITY_NO;
    }

    public void setIDENTITY_NO(String IDENTITY_NO) {
        this.IDENTITY_NO = IDENTITY_NO;
    }

    public String getIDENTITY_KIND() {
        return IDENTITY_KIND;
    }

    public void setIDENTITY_KIND(String IDENTITY_KIND) {
        this.IDENTITY_KIND = IDENTITY_KIND;
    }

    public String getPASSENGER_TYPE() {
        return PASSENGER_TYPE;
    }

    public void setPASSENGER_TYPE(String PASSENGER_TYPE) {
        this.PASSENGER_TYPE = PASSENGER_TYPE;
    }

    public String getCOACHNO() {
        return COACHNO;
    }

    public void setCOACHNO(String COACHNO) {
        this.COACHNO = COACHNO;
    }

    public double getTAX_FEE() {
        return TAX_FEE;
    }

    public void setTAX_FEE(double TAX_FEE) {
        this.TAX_FEE = TAX_FEE;
    }

    public int getTRAVEL_STATUS() {
        return TRAVEL_STATUS;
    }

    public void setTRAVEL_STATUS(int TRAVEL_STATUS) {
        this.TRAVEL_STATUS = TRAVEL_STATUS;
    }

    public String getSEATNO() {
        return SEATNO;
    }

    public void setSEATNO(String SEATNO) {
        this.SEATNO = SEATNO;
    }

    public String getLAST_NAME() {
        return LAST_NAME;
    }

    public void setLAST_NAME(String LAST_NAME) {
        this.LAST_NAME = LAST_NAME;
    }

    public String getFIRST_NAME() {
        return FIRST_NAME;
    }

    public void setFIRST_NAME(String FIRST_NAME) {
        this.FIRST_NAME = FIRST_NAME;
    }

    public String getBATCHNO() {
        return BATCHNO;
    }

    public void setBATCHNO(String BATCHNO) {
        this.BATCHNO = BATCHNO;
    }

    public String getSEATNAME() {
        return SEATNAME;
    }

    public void setSEATNAME(String SEATNAME) {
        this.SEATNAME = SEATNAME;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the constructor value for value. Because passengers are written back to back in
     * one list, a mismatch also misaligns every later passenger and the lists after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(IDENTITY_KIND);
        dest.writeString(PASSENGER_TYPE);
        dest.writeString(COACHNO);
        dest.writeDouble(TAX_FEE);
        dest.writeInt(TRAVEL_STATUS);
        dest.writeString(SEATNO);
        dest.writeString(LAST_NAME);
        dest.writeString(FIRST_NAME);
        dest.writeString(BATCHNO);
        dest.writeString(SEATNAME);
        dest.writeString(IDENTITY_NO);
    }
}
