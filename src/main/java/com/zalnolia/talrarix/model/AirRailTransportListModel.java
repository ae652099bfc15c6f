/*
 * Holds one bus and train transport option as a flat set of strings and passes it between Android
 * components through a Parcel. writeToParcel flattens 32 string fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in exactly that order, so the two
 * must always be edited together. The isShowBus flag sits outside that stream and comes back false
 * after unparcelling. clone makes a shallow field copy, and setShowBus returns the instance so a
 * copy can be flagged in the same expression.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Cloneable is what lets super.clone in clone copy the fields instead of throwing
 * CloneNotSupportedException.
 */
public class AirRailTransportListModel implements Parcelable, Cloneable {
    /**
     * Every value is stored as a String, including prices, dates and minute counts, so any
     * arithmetic, parsing or formatting happens in the callers.
     */
    private String trainDesCityCode;
    private String trainProviderName;
    private String takeBusDate;
    private String trainProviderContact;
    private String busDesCityCode;
    private String takeTrainDate;
    private String busProviderContact;
    private String busSendTime;
    private String trainOriCityCode;
    private String transportType;
    private String trainSendTime;
    private String takeTrainMinutes;
    private String busOriCityCode;
    private String trainDesCityName;
    private String busPayPrice;
    private String trainPrice;
    private String separate;
    private String busArriveTime;
    private String takeBusMinutes;
    private String busDesCityName;
    private String busPrice;
    private String trainNo;
    private String trainPayPrice;
    private String trainArriveTime;
    private String formatBusTake;
    private String trainOriCityName;
    private String busBumber;
    private String formatTrainTake;
    private String busOriCityName;
    private String busProviderName;
    private String ticAddress;
    private String pickType;
    /**
     * This is the only field not carried through the Parcel: writeToParcel and the Parcel
     * constructor both skip it, so a copy rebuilt on the receiving side always starts with false.
     */
    private boolean isShowBus;
    /**
     * Android looks up this static CREATOR field to rebuild instances, and createFromParcel hands
     * the Parcel to the protected constructor below.
     */
    public static final Parcelable.Creator<AirRailTransportListModel> CREATOR = new Parcelable.Creator<AirRailTransportListModel>() {
        @Override
        public AirRailTransportListModel createFromParcel(Parcel source) {
            return new AirRailTransportListModel(source);
        }

        // newArray only allocates the array, and every slot starts as null.
        @Override
        public AirRailTransportListModel[] newArray(int size) {
            return new AirRailTransportListModel[size];
        }
    };

    /**
     * Object.clone copies every field, isShowBus included, into a new instance. The strings are
     * shared rather than duplicated, which is harmless because String is immutable.
     */
    @Override
    public AirRailTransportListModel clone() {
        AirRailTransportListModel model = null;
        try {
            model = (AirRailTransportListModel) super.clone();
        } catch (CloneNotSupportedException e) {
            model = new AirRailTransportListModel();
        }
        return model;
    }

    /**
     * The getters return the stored reference unchanged: null when the field was never set or when
     * the Parcel carried a null string.
     */
    public String getBusArriveTime() {
        return busArriveTime;
    }

    public String getBusBumber() {
        return busBumber;
    }

    public String getBusDesCityCode() {
        return busDesCityCode;
    }

    public String getBusDesCityName() {
        return busDesCityName;
    }

    public String getBusOriCityCode() {
        return busOriCityCode;
    }

    public String getBusOriCityName() {
        return busOriCityName;
    }

    public String getBusPayPrice() {
        return busPayPrice;
    }

    public String getBusPrice() {
        return busPrice;
    }

    public String getBusProviderContact() {
        return busProviderContact;
    }

    public String getBusProviderName() {
        return busProviderName;
    }

    public String getBusSendTime() {
        return busSendTime;
    }

    public String getFormatBusTake() {
        return formatBusTake;
    }

    public String getFormatTrainTake() {
        return formatTrainTake;
    }

    public String getPickType() {
        return pickType;
    }

    public String getSeparate() {
        return separate;
    }

    public String getTakeBusDate() {
        return takeBusDate;
    }

    public String getTakeBusMinutes() {
        return takeBusMinutes;
    }

    public String getTakeTrainDate() {
        return takeTrainDate;
    }

    public String getTakeTrainMinutes() {
        return takeTrainMinutes;
    }

    public String getTicAddress() {
        return ticAddress;
    }

    public String getTrainArriveTime() {
        return trainArriveTime;
    }

    public String getTrainDesCityCode() {
        return trainDesCityCode;
    }

    public String getTrainDesCityName() {
        return trainDesCityName;
    }

    public String getTrainNo() {
        return trainNo;
    }

    public String getTrainOriCityCode() {
        return trainOriCityCode;
    }

    public String getTrainOriCityName() {
        return trainOriCityName;
    }

    public String getTrainPayPrice() {
        return trainPayPrice;
    }

    public String getTrainPrice() {
        return trainPrice;
    }

    public String getTrainProviderContact() {
        return trainProviderContact;
    }

    public String getTrainProviderName() {
        return trainProviderName;
    }

    public String getTrainSendTime() {
        return trainSendTime;
    }

    public String getTransportType() {
        return transportType;
    }


    /**
     * The setters store the given reference without any checks. Null and empty strings are both
     * accepted and keep their value through a Parcel round trip.
     */
    public void setBusArriveTime(String busArriveTime) {
        this.busArriveTime = busArriveTime;
    }

    public void setBusBumber(String busBumber) {
        this.busBumber = busBumber;
    }

    public void setBusDesCityCode(String busDesCityCode) {
        this.busDesCityCode = busDesCityCode;
    }

    public void setBusDesCityName(String busDesCityName) {
        this.busDesCityName = busDesCityName;
    }

    public void setBusOriCityCode(String busOriCityCode) {
        this.busOriCityCode = busOriCityCode;
    }

    public void setBusOriCityName(String busOriCityName) {
        this.busOriCityName = busOriCityName;
    }

    public void setBusPayPrice(String busPayPrice) {
        this.busPayPrice = busPayPrice;
    }

    public void setBusPrice(String busPrice) {
        this.busPrice = busPrice;
    }

    public void setBusProviderContact(String busProviderContact) {
        this.busProviderContact = busProviderContact;
    }

    public void setBusProviderName(String busProviderName) {
        this.busProviderName = busProviderName;
    }

    public void setBusSendTime(String busSendTime) {
        this.busSendTime = busSendTime;
    }

    public void setFormatBusTake(String formatBusTake) {
        this.formatBusTake = formatBusTake;
    }

    public void setFormatTrainTake(String formatTrainTake) {
        this.formatTrainTake = formatTrainTake;
    }

    public void setPickType(String pickType) {
        this.pickType = pickType;
    }

    public void setSeparate(String separate) {
        this.separate = separate;
    }

    /**
     * Unlike the other setters, this one returns this, so calls can be chained, as in copy =
     * model.clone().setShowBus(true).
     */
    public AirRailTransportListModel setShowBus(boolean showBus) {
        isShowBus = showBus;
        return this;
    }

    public void setTakeBusDate(String takeBusDate) {
        this.takeBusDate = takeBusDate;
    }

    public void setTakeBusMinutes(String takeBusMinutes) {
        this.takeBusMinutes = takeBusMinutes;
    }

    public void setTakeTrainDate(String takeTrainDate) {
        this.takeTrainDate = takeTrainDate;
    }

    public void setTakeTrainMinutes(String takeTrainMinutes) {
        this.takeTrainMinutes = takeTrainMinutes;
    }

    public void setTicAddress(String ticAddress) {
        this.ticAddress = ticAddress;
    }

    public void setTrainArriveTime(String trainArriveTime) {
        this.trainArriveTime = trainArriveTime;
    }

    public void setTrainDesCityCode(String trainDesCityCode) {
        this.trainDesCityCode = trainDesCityCode;
    }

    public void setTrainDesCityName(String trainDesCityName) {
        this.trainDesCityName = trainDesCityName;
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }

    public void setTrainOriCityCode(String trainOriCityCode) {
        this.trainOriCityCode = trainOriCityCode;
    }

    public void setTrainOriCityName(String trainOriCityName) {
        this.trainOriCityName = trainOriCityName;
    }

    public void setTrainPayPrice(String trainPayPrice) {
        this.trainPayPrice = trainPayPrice;
    }

    public void setTrainPrice(String trainPrice) {
        this.trainPrice = trainPrice;
    }

    public void setTrainProviderContact(String trainProviderContact) {
        this.trainProviderContact = trainProviderContact;
    }

    public void setTrainProviderName(String trainProviderName) {
        this.trainProviderName = trainProviderName;
    }

    public void setTrainSendTime(String trainSendTime) {
        this.trainSendTime = trainSendTime;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    /**
     * Reports only the in-memory flag; after unparcelling it is false whatever the sender held.
     */
    public boolean isShowBus() {
        return isShowBus;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format. transportType is declared early but written last, and the
     * Parcel constructor must read the same 32 strings in this sequence. For example, swapping
     * only the trainPrice and separate writes would make the reader store the separate value in
     * trainPrice.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.trainDesCityCode);
        dest.writeString(this.trainProviderName);
        dest.writeString(this.takeBusDate);
        dest.writeString(this.trainProviderContact);
        dest.writeString(this.busDesCityCode);
        dest.writeString(this.takeTrainDate);
        dest.writeString(this.busProviderContact);
        dest.writeString(this.busSendTime);
        dest.writeString(this.trainOriCityCode);
        dest.writeString(this.trainSendTime);
        dest.writeString(this.takeTrainMinutes);
        dest.writeString(this.busOriCityCode);
        dest.writeString(this.trainDesCityName);
        dest.writeString(this.busPayPrice);
        dest.writeString(this.trainPrice);
        dest.writeString(this.separate);
        dest.writeString(this.busArriveTime);
        dest.writeString(this.takeBusMinutes);
        dest.writeString(this.busDesCityName);
        dest.writeString(this.busPrice);
        dest.writeString(this.trainNo);
        dest.writeString(this.trainPayPrice);
        dest.writeString(this.trainArriveTime);
        dest.writeString(this.formatBusTake);
        dest.writeString(this.trainOriCityName);
        dest.writeString(this.busBumber);
        dest.writeString(this.formatTrainTake);
        dest.writeString(this.busOriCityName);
        dest.writeString(this.busProviderName);
        dest.writeString(this.ticAddress);
        dest.writeString(this.pickType);
        dest.writeString(this.transportType);
    }

    /**
     * Leaves every string null and isShowBus false; callers fill the model through the setters.
     */
    public AirRailTransportListModel() {
    }

    /**
     * Reads the fields back strictly in the order writeToParcel wrote them. Nothing in the stream
     * names a field, so position alone decides where each string lands, and one missing or extra
     * read shifts every field after it.
     */
    protected AirRailTransportListModel(Parcel in) {
        this.trainDesCityCode = in.readString();
        this.trainProviderName = in.readString();
        this.takeBusDate = in.readString();
        this.trainProviderContact = in.readString();
        this.busDesCityCode = in.readString();
        this.takeTrainDate = in.readString();
        this.busProviderContact = in.readString();
        this.busSendTime = in.readString();
        this.trainOriCityCode = in.readString();
        this.trainSendTime = in.readString();
        this.takeTrainMinutes = in.readString();
        this.busOriCityCode = in.readString();
        this.trainDesCityName = in.readString();
        this.busPayPrice = in.readString();
        this.trainPrice = in.readString();
        this.separate = in.readString();
        this.busArriveTime = in.readString();
        this.takeBusMinutes = in.readString();
        this.busDesCityName = in.readString();
        this.busPrice = in.readString();
        this.trainNo = in.readString();
        this.trainPayPrice = in.readString();
        this.trainArriveTime = in.readString();
        this.formatBusTake = in.readString();
        this.trainOriCityName = in.readString();
        this.busBumber = in.readString();
        this.formatTrainTake = in.readString();
        this.busOriCityName = in.readString();
        this.busProviderName = in.readString();
        this.ticAddress = in.readString();
        this.pickType = in.readString();
        this.transportType = in.readString();
    }
}
