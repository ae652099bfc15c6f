/*
 * Holds the figures of a carbon offset certificate and moves them between Android components as a
 * Parcelable. The twelve string fields are carbon, travel, mile and fee, each with a companion
 * _Dec field, plus rate, year, cert and url. writeToParcel writes the fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. The public
 * no-argument constructor builds an empty instance to be filled with setters.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CarbonOffsetCertificateModel implements Parcelable {
    private String carbon_Dec;
    private String travel_Dec;
    private String rate;
    private String year;
    private String carbon;
    private String mile;
    private String fee;
    private String fee_Dec;
    private String cert;
    private String travel;
    private String mile_Dec;
    private String url;

    /**
     * Each field stays null until set. Parcel writes a null string and reads it back as null, so
     * unset fields survive a round trip unchanged.
     */
    public CarbonOffsetCertificateModel() {
    }

    public String getCarbon() {
        return carbon;
    }

    public String getCarbon_Dec() {
        return carbon_Dec;
    }

    public String getCert() {
        return cert;
    }

    public String getFee() {
        return fee;
    }

    public String getFee_Dec() {
        return fee_Dec;
    }

    public String getMile() {
        return mile;
    }

    public String getMile_Dec() {
        return mile_Dec;
    }

    public String getRate() {
        return rate;
    }

    public String getTravel() {
        return travel;
    }

    public String getTravel_Dec() {
        return travel_Dec;
    }

    public String getUrl() {
        return url;
    }

    public String getYear() {
        return year;
    }

    public void setCarbon(String carbon) {
        this.carbon = carbon;
    }

    public void setCarbon_Dec(String carbon_Dec) {
        this.carbon_Dec = carbon_Dec;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFee_Dec(String fee_Dec) {
        this.fee_Dec = fee_Dec;
    }

    public void setMile(String mile) {
        this.mile = mile;
    }

    public void setMile_Dec(String mile_Dec) {
        this.mile_Dec = mile_Dec;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setTravel(String travel) {
        this.travel = travel;
    }

    public void setTravel_Dec(String travel_Dec) {
        this.travel_Dec = travel_Dec;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setYear(String year) {
        this.year = year;
    }


    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the parcel's layout and must match the read order in the Parcel
     * constructor exactly. A new field must be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.carbon_Dec);
        dest.writeString(this.travel_Dec);
        dest.writeString(this.rate);
        dest.writeString(this.year);
        dest.writeString(this.carbon);
        dest.writeString(this.mile);
        dest.writeString(this.fee);
        dest.writeString(this.fee_Dec);
        dest.writeString(this.cert);
        dest.writeString(this.travel);
        dest.writeString(this.mile_Dec);
        dest.writeString(this.url);
    }

    public static final Parcelable.Creator<CarbonOffsetCertificateModel> CREATOR = new Parcelable.Creator<CarbonOffsetCertificateModel>() {
        @Override
        public CarbonOffsetCertificateModel createFromParcel(Parcel source) {
            return new CarbonOffsetCertificateModel(source);
        }

        @Override
        public CarbonOffsetCertificateModel[] newArray(int size) {
            return new CarbonOffsetCertificateModel[size];
        }
    };

    /**
     * Parcel strings carry no names, so each readString takes the next value written. For example,
     * if rate were read before travel_Dec, rate would receive the travel_Dec text and every later
     * field would shift by one.
     */
    protected CarbonOffsetCertificateModel(Parcel in) {
        this.carbon_Dec = in.readString();
        this.travel_Dec = in.readString();
        this.rate = in.readString();
        this.year = in.readString();
        this.carbon = in.readString();
        this.mile = in.readString();
        this.fee = in.readString();
        this.fee_Dec = in.readString();
        this.cert = in.readString();
        this.travel = in.readString();
        this.mile_Dec = in.readString();
        this.url = in.readString();
    }
}
