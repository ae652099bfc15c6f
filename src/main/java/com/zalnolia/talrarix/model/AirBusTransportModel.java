/*
 * Describes one transport offer: the city names, the provider, the service details, one selected
 * AirBusTransportListModel and a list of further options. It can be sent through an Android
 * Parcel, with writeToParcel and the Parcel constructor using the same field order. The nested
 * list entries are written and read through AirBusTransportListModel's own Parcelable code.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 接送机数据
 */
public class AirBusTransportModel implements Parcelable {

    /**
     * There are several sets of city fields (oriCity, oriCityC, realOriCity, oriShow and the
     * matching des fields). getAirBusTransportModel fills only the real and show ones.
     */
    private String oriCity;
    private String oriCityC;
    private String realOriCity;
    private String desCityC;
    private String providerName;
    private String desCity;

    /**
     * A public no-arg constructor, so the model can be filled through setters, as
     * getAirBusTransportModel does.
     */
    public AirBusTransportModel() {
    }

    private String serDate;
    private String serviceStation;
    private String realDesCity;
    private String providerContact;
    private String serCount;
    private String oriShow;
    private String desShow;
    private String pickType;
    private String ticAddress;
    private String qrCode;
    /**
     * The single chosen entry. It is written with writeParcelable, so it can be null and still
     * survive a round trip through a Parcel.
     */
    private AirBusTransportListModel selectModel;
    /**
     * The list is stored by reference, and a Parcel round trip rebuilds it as a new ArrayList.
     */
    private List<AirBusTransportListModel> transportInfoBeans;

    public String getDesCity() {
        return desCity;
    }

    public String getDesCityC() {
        return desCityC;
    }

    public String getDesShow() {
        return desShow;
    }

    public String getOriCity() {
        return oriCity;
    }

    public String getOriCityC() {
        return oriCityC;
    }

    public String getOriShow() {
        return oriShow;
    }

    public String getPickType() {
        return pickType;
    }

    public String getProviderContact() {
        return providerContact;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getRealDesCity() {
        return realDesCity;
    }

    public String getRealOriCity() {
        return realOriCity;
    }

    public AirBusTransportListModel getSelectModel() {
        return selectModel;
    }

    public String getSerCount() {
        return serCount;
    }

    public String getSerDate() {
        return serDate;
    }

    public String getServiceStation() {
        return serviceStation;
    }

    public String getTicAddress() {
        return ticAddress;
    }

    public List<AirBusTransportListModel> getTransportInfoBeans() {
        return transportInfoBeans;
    }

    public void setDesCity(String desCity) {
        this.desCity = desCity;
    }

    public void setDesCityC(String desCityC) {
        this.desCityC = desCityC;
    }

    public void setDesShow(String desShow) {
        this.desShow = desShow;
    }

    public void setOriCity(String oriCity) {
        this.oriCity = oriCity;
    }

    public void setOriCityC(String oriCityC) {
        this.oriCityC = oriCityC;
    }

    public void setOriShow(String oriShow) {
        this.oriShow = oriShow;
    }

    public void setPickType(String pickType) {
        this.pickType = pickType;
    }

    public void setProviderContact(String providerContact) {
        this.providerContact = providerContact;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setRealDesCity(String realDesCity) {
        this.realDesCity = realDesCity;
    }

    public void setRealOriCity(String realOriCity) {
        this.realOriCity = realOriCity;
    }

    public void setSelectModel(AirBusTransportListModel selectModel) {
        this.selectModel = selectModel;
    }

    public void setSerCount(String serCount) {
        this.serCount = serCount;
    }

    public void setSerDate(String serDate) {
        this.serDate = serDate;
    }

    public void setServiceStation(String serviceStation) {
        this.serviceStation = serviceStation;
    }

    public void setTicAddress(String ticAddress) {
        this.ticAddress = ticAddress;
    }

    public void setTransportInfoBeans(List<AirBusTransportListModel> transportInfoBeans) {
        this.transportInfoBeans = transportInfoBeans;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes must match the reads in the Parcel constructor one for one. That
     * includes the parcelable entry and the typed list at the end.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.oriCity);
        dest.writeString(this.oriCityC);
        dest.writeString(this.realOriCity);
        dest.writeString(this.desCityC);
        dest.writeString(this.providerName);
        dest.writeString(this.desCity);
        dest.writeString(this.serDate);
        dest.writeString(this.serviceStation);
        dest.writeString(this.realDesCity);
        dest.writeString(this.providerContact);
        dest.writeString(this.serCount);
        dest.writeString(this.oriShow);
        dest.writeString(this.desShow);
        dest.writeString(this.pickType);
        dest.writeString(this.ticAddress);
        dest.writeString(this.qrCode);
        // writeParcelable also writes the class name, which is why the read side passes a
        // ClassLoader.
        dest.writeParcelable(this.selectModel, flags);
        // writeTypedList records the list size, or -1 for a null list, and then writes each
        // element through its own writeToParcel.
        dest.writeTypedList(this.transportInfoBeans);
    }

    /**
     * Reads the values back in write order. The last two reads must stay last, because they take
     * the class name and the list size that were written after the strings.
     */
    protected AirBusTransportModel(Parcel in) {
        this.oriCity = in.readString();
        this.oriCityC = in.readString();
        this.realOriCity = in.readString();
        this.desCityC = in.readString();
        this.providerName = in.readString();
        this.desCity = in.readString();
        this.serDate = in.readString();
        this.serviceStation = in.readString();
        this.realDesCity = in.readString();
        this.providerContact = in.readString();
        this.serCount = in.readString();
        this.oriShow = in.readString();
        this.desShow = in.readString();
        this.pickType = in.readString();
        this.ticAddress = in.readString();
        this.qrCode = in.readString();
        // The class loader of AirBusTransportListModel is used to resolve the class name that was
        // written.
        this.selectModel = in.readParcelable(AirBusTransportListModel.class.getClassLoader());
        // Rebuilds the list using the element CREATOR. A null list that was written comes back as
        // null.
        this.transportInfoBeans = in.createTypedArrayList(AirBusTransportListModel.CREATOR);
    }

    /**
     * The platform calls createFromParcel, which hands off to the protected Parcel constructor.
     */
    public static final Creator<AirBusTransportModel> CREATOR = new Creator<AirBusTransportModel>() {
        @Override
        public AirBusTransportModel createFromParcel(Parcel source) {
            return new AirBusTransportModel(source);
        }

        @Override
        public AirBusTransportModel[] newArray(int size) {
            return new AirBusTransportModel[size];
        }
    };
}
