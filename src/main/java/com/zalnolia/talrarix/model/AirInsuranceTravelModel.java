/*
 * Holds 35 strings and 2 boolean flags describing one flight segment, such as times, dates,
 * airports, terminals, aircraft, seat class, meal and baggage text, and can cross Android
 * component boundaries as a Parcel or through Java serialization. Most members are plain getters
 * and setters. Four getters add logic: the departure and arrival time getters shorten the stored
 * value to five characters, and the two terminal getters turn null into an empty string.
 * writeToParcel and the Parcel constructor share one fixed field order, and CREATOR rebuilds
 * instances from that stream.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AirInsuranceTravelModel implements Serializable, Parcelable {
    private String departureTime;
    private String modelImageUrl;
    private String departureAirport;
    private String realflightcom;
    private String oldSeatClass;
    private String fltTime;
    private String planeCompanyName;
    private String modelImage;
    private String realflightnum;
    private String refundInsuranceFalg;
    private String flightCom;
    private String planeStyle;
    private String arrivalTime;
    private String orgTerminal;
    private String departureDate;
    private String netFlag;
    private String seatleveldescription;
    private String planeCompany;
    private String dstTerminal;
    private String planeSizeName;
    private String mealDes;
    private String travelNumber;
    private String isMeal;
    private String airMacauLabel;
    private String travelOrder;
    private String planeSize;
    private String modelImageName;
    private String flightNumber;
    private String arrivalDate;
    private String seatlevel;
    private String ffName;
    /**
     * Parceled as a single byte, 1 for true and 0 for false, placed between ffName and
     * seatleveldescriptionPayPage in the stream.
     */
    private boolean ifShare;
    private String seatleveldescriptionPayPage;
    private String arrivalAirport;
    private String baggage;
    private String insuranceStatus;
    /**
     * Backs isSelect and setSelect; like ifShare it is parceled as one byte, and it is the last
     * value in the stream.
     */
    private boolean isSelect;

    
    public String getAirMacauLabel() {
        return airMacauLabel;
    }

    
    public String getArrivalAirport() {
        return arrivalAirport;
    }

    
    public String getArrivalDate() {
        return arrivalDate;
    }

    
    /**
     * Shortens the field itself, not only the returned value. For example, "14:05:00" is stored
     * back as "14:05" and stays that way for later reads and for writeToParcel. Null and values of
     * five characters or fewer come back untouched. If this getter has not been called before
     * parceling, the full-length value is written instead.
     */
    public String getArrivalTime() {
        if (arrivalTime != null && arrivalTime.length() > 5) {
            arrivalTime = arrivalTime.substring(0, 5);
        }
        return arrivalTime;
    }

    
    public String getBaggage() {
        return baggage;
    }

    
    public String getDepartureAirport() {
        return departureAirport;
    }

    
    public String getDepartureDate() {
        return departureDate;
    }

    
    public String getDepartureTime() {
        // Uses the same in-place truncation as getArrivalTime, so "07:30:00" is stored back as
        // "07:30". A second call changes nothing because the length is now 5.
        if (departureTime != null && departureTime.length() > 5) {
            departureTime = departureTime.substring(0, 5);
        }
        return departureTime;
    }

    
    public String getDstTerminal() {
        // Maps null to an empty string for callers, but the field stays null. writeToParcel
        // therefore still writes null, and after a parcel round trip this getter again maps it to
        // empty.
        return dstTerminal == null ? "" : dstTerminal;
    }

    
    public String getFfName() {
        return ffName;
    }

    
    public String getFlightCom() {
        return flightCom;
    }

    
    public String getFlightNumber() {
        return flightNumber;
    }

    
    public String getFltTime() {
        return fltTime;
    }

    
    public String getInsuranceStatus() {
        return insuranceStatus;
    }

    
    public String getIsMeal() {
        return isMeal;
    }

    
    public String getMealDes() {
        return mealDes;
    }

    
    public String getModelImage() {
        return modelImage;
    }

    
    public String getModelImageName() {
        return modelImageName;
    }

    
    public String getModelImageUrl() {
        return modelImageUrl;
    }

    
    public String getNetFlag() {
        return netFlag;
    }

    
    public String getOldSeatClass() {
        return oldSeatClass;
    }

    
    public String getOrgTerminal() {
        // Uses the same null-to-empty mapping as getDstTerminal; setOrgTerminal(null) is accepted,
        // and the null only shows through writeToParcel.
        return orgTerminal == null ? "" : orgTerminal;
    }

    
    public String getPlaneCompany() {
        return planeCompany;
    }

    
    public String getPlaneCompanyName() {
        return planeCompanyName;
    }

    
    public String getPlaneSize() {
        return planeSize;
    }

    
    public String getPlaneSizeName() {
        return planeSizeName;
    }

    
    public String getPlaneStyle() {
        return planeStyle;
    }

    
    public String getRealflightcom() {
        return realflightcom;
    }

    
    public String getRealflightnum() {
        return realflightnum;
    }

    
    public String getRefundInsuranceFalg() {
        return refundInsuranceFalg;
    }

    
    public String getSeatlevel() {
        return seatlevel;
    }

    
    public String getSeatleveldescription() {
        return seatleveldescription;
    }

    
    public String getSeatleveldescriptionPayPage() {
        return seatleveldescriptionPayPage;
    }

    
    public String getTravelNumber() {
        return travelNumber;
    }

    
    public String getTravelOrder() {
        return travelOrder;
    }

    
    public boolean isIfShare() {
        return ifShare;
    }

    
    public boolean isSelect() {
        return isSelect;
    }

    
    public void setAirMacauLabel(String airMacauLabel) {
        this.airMacauLabel = airMacauLabel;
    }

    
    public void setArrivalAirport(String arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    
    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    
    public void setArrivalTime(String arrivalTime) {
        // Stores the value as given; it is cut to five characters only when getArrivalTime is next
        // called.
        this.arrivalTime = arrivalTime;
    }

    
    public void setBaggage(String baggage) {
        this.baggage = baggage;
    }

    
    public void setDepartureAirport(String departureAirport) {
        this.departureAirport = departureAirport;
    }

    
    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    
    public void setDepartureTime(String departureTime) {
        // Stores the value as given; it is cut to five characters only when getDepartureTime is
        // next called.
        this.departureTime = departureTime;
    }

    
    public void setDstTerminal(String dstTerminal) {
        this.dstTerminal = dstTerminal;
    }

    
    public void setFfName(String ffName) {
        this.ffName = ffName;
    }

    
    public void setFlightCom(String flightCom) {
        this.flightCom = flightCom;
    }

    
    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    
    public void setFltTime(String fltTime) {
        this.fltTime = fltTime;
    }

    
    public void setIfShare(boolean ifShare) {
        this.ifShare = ifShare;
    }

    
    public void setInsuranceStatus(String insuranceStatus) {
        this.insuranceStatus = insuranceStatus;
    }

    
    public void setIsMeal(String isMeal) {
        this.isMeal = isMeal;
    }

    
    public void setMealDes(String mealDes) {
        this.mealDes = mealDes;
    }

    
    public void setModelImage(String modelImage) {
        this.modelImage = modelImage;
    }

    
    public void setModelImageName(String modelImageName) {
        this.modelImageName = modelImageName;
    }

    
    public void setModelImageUrl(String modelImageUrl) {
        this.modelImageUrl = modelImageUrl;
    }

    
    public void setNetFlag(String netFlag) {
        this.netFlag = netFlag;
    }

    
    public void setOldSeatClass(String oldSeatClass) {
        this.oldSeatClass = oldSeatClass;
    }

    
    public void setOrgTerminal(String orgTerminal) {
        this.orgTerminal = orgTerminal;
    }

    
    public void setPlaneCompany(String planeCompany) {
        this.planeCompany = planeCompany;
    }

    
    public void setPlaneCompanyName(String planeCompanyName) {
        this.planeCompanyName = planeCompanyName;
    }

    
    public void setPlaneSize(String planeSize) {
        this.planeSize = planeSize;
    }

    
    public void setPlaneSizeName(String planeSizeName) {
        this.planeSizeName = planeSizeName;
    }

    
    public void setPlaneStyle(String planeStyle) {
        this.planeStyle = planeStyle;
    }

    
    public void setRealflightcom(String realflightcom) {
        this.realflightcom = realflightcom;
    }

    
    public void setRealflightnum(String realflightnum) {
        this.realflightnum = realflightnum;
    }

    
    public void setRefundInsuranceFalg(String refundInsuranceFalg) {
        this.refundInsuranceFalg = refundInsuranceFalg;
    }

    
    public void setSeatlevel(String seatlevel) {
        this.seatlevel = seatlevel;
    }

    
    public void setSeatleveldescription(String seatleveldescription) {
        this.seatleveldescription = seatleveldescription;
    }

    
    public void setSeatleveldescriptionPayPage(String seatleveldescriptionPayPage) {
        this.seatleveldescriptionPayPage = seatleveldescriptionPayPage;
    }

    
    public void setSelect(boolean select) {
        // The parameter is named select, so the field isSelect is assigned without a this.
        // qualifier.
        isSelect = select;
    }

    
    public void setTravelNumber(String travelNumber) {
        this.travelNumber = travelNumber;
    }

    
    public void setTravelOrder(String travelOrder) {
        this.travelOrder = travelOrder;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parceled contents carry no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the format. The Parcel constructor reads the same 37 values in the
        // same sequence, so any field that is added, removed or moved must change in both methods
        // at once, or every later value is read into the wrong field. Time fields are written as
        // currently stored, so whether they are truncated depends on earlier getter calls.
        dest.writeString(this.departureTime);
        dest.writeString(this.modelImageUrl);
        dest.writeString(this.departureAirport);
        dest.writeString(this.realflightcom);
        dest.writeString(this.oldSeatClass);
        dest.writeString(this.fltTime);
        dest.writeString(this.planeCompanyName);
        dest.writeString(this.modelImage);
        dest.writeString(this.realflightnum);
        dest.writeString(this.refundInsuranceFalg);
        dest.writeString(this.flightCom);
        dest.writeString(this.planeStyle);
        dest.writeString(this.arrivalTime);
        dest.writeString(this.orgTerminal);
        dest.writeString(this.departureDate);
        dest.writeString(this.netFlag);
        dest.writeString(this.seatleveldescription);
        dest.writeString(this.planeCompany);
        dest.writeString(this.dstTerminal);
        dest.writeString(this.planeSizeName);
        dest.writeString(this.mealDes);
        dest.writeString(this.travelNumber);
        dest.writeString(this.isMeal);
        dest.writeString(this.airMacauLabel);
        dest.writeString(this.travelOrder);
        dest.writeString(this.planeSize);
        dest.writeString(this.modelImageName);
        dest.writeString(this.flightNumber);
        dest.writeString(this.arrivalDate);
        dest.writeString(this.seatlevel);
        dest.writeString(this.ffName);
        // The constructor reads this byte back with readByte and treats any nonzero value as true.
        dest.writeByte(this.ifShare ? (byte) 1 : (byte) 0);
        dest.writeString(this.seatleveldescriptionPayPage);
        dest.writeString(this.arrivalAirport);
        dest.writeString(this.baggage);
        dest.writeString(this.insuranceStatus);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public AirInsuranceTravelModel() {
    }

    /**
     * Called only through CREATOR. It expects a parcel produced by this class's writeToParcel and
     * reads the fields in that order.
     */
    protected AirInsuranceTravelModel(Parcel in) {
        this.departureTime = in.readString();
        this.modelImageUrl = in.readString();
        this.departureAirport = in.readString();
        this.realflightcom = in.readString();
        this.oldSeatClass = in.readString();
        this.fltTime = in.readString();
        this.planeCompanyName = in.readString();
        this.modelImage = in.readString();
        this.realflightnum = in.readString();
        this.refundInsuranceFalg = in.readString();
        this.flightCom = in.readString();
        this.planeStyle = in.readString();
        this.arrivalTime = in.readString();
        this.orgTerminal = in.readString();
        this.departureDate = in.readString();
        this.netFlag = in.readString();
        this.seatleveldescription = in.readString();
        this.planeCompany = in.readString();
        this.dstTerminal = in.readString();
        this.planeSizeName = in.readString();
        this.mealDes = in.readString();
        this.travelNumber = in.readString();
        this.isMeal = in.readString();
        this.airMacauLabel = in.readString();
        this.travelOrder = in.readString();
        this.planeSize = in.readString();
        this.modelImageName = in.readString();
        this.flightNumber = in.readString();
        this.arrivalDate = in.readString();
        this.seatlevel = in.readString();
        this.ffName = in.readString();
        this.ifShare = in.readByte() != 0;
        this.seatleveldescriptionPayPage = in.readString();
        this.arrivalAirport = in.readString();
        this.baggage = in.readString();
        this.insuranceStatus = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling, including when
     * AirInsurancePassengerModel rebuilds its ticket list with createTypedArrayList.
     */
    public static final Creator<AirInsuranceTravelModel> CREATOR = new Creator<AirInsuranceTravelModel>() {
        @Override
        public AirInsuranceTravelModel createFromParcel(Parcel source) {
            return new AirInsuranceTravelModel(source);
        }

        @Override
        public AirInsuranceTravelModel[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which Parcel then fills
            // when it builds typed arrays.
            return new AirInsuranceTravelModel[size];
        }
    };
}
