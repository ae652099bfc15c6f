/*
 * Carries the trip inputs for a carbon-offset query (trip type, the two airports, cabin and party
 * size) as five Strings. They can be set through the full constructor or the setters, and they
 * move between Android components as a Parcel; writeToParcel and the Parcel constructor exchange
 * them in one fixed sequence.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CarbonOffsetQueryModel implements Parcelable {
    private String aircraftSpace;       //飞机舱位
    private String arrAirport;          //到达机场
    /**
     * Kept as a String code, "0" for one way and "1" for round trip; the class does not validate
     * it.
     */
    private String arriveDepart;        //0-是单程、1-是往返
    private String depAirport;          //出发机场
    private String peopleNum;           //同行人数

    /**
     * Leaves all five fields null until set.
     */
    public CarbonOffsetQueryModel() {
    }

    /**
     * Parameter order differs from field declaration order, with arriveDepart first and peopleNum
     * last, matching the Parcel sequence.
     */
    public CarbonOffsetQueryModel(String arriveDepart, String depAirport, String arrAirport, String aircraftSpace, String peopleNum) {
        this.arriveDepart = arriveDepart;
        this.depAirport = depAirport;
        this.arrAirport = arrAirport;
        this.aircraftSpace = aircraftSpace;
        this.peopleNum = peopleNum;
    }

    /**
     * Reads arriveDepart, depAirport, arrAirport, aircraftSpace, peopleNum. This is the order
     * writeToParcel uses, not the declaration order, so both must change together.
     */
    protected CarbonOffsetQueryModel(Parcel in) {
        arriveDepart = in.readString();
        depAirport = in.readString();
        arrAirport = in.readString();
        aircraftSpace = in.readString();
        peopleNum = in.readString();
    }

    public static final Creator<CarbonOffsetQueryModel> CREATOR = new Creator<CarbonOffsetQueryModel>() {
        @Override
        public CarbonOffsetQueryModel createFromParcel(Parcel in) {
            return new CarbonOffsetQueryModel(in);
        }

        @Override
        public CarbonOffsetQueryModel[] newArray(int size) {
            return new CarbonOffsetQueryModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAircraftSpace() {
        return aircraftSpace;
    }

    public String getArrAirport() {
        return arrAirport;
    }

    public String getArriveDepart() {
        return arriveDepart;
    }

    public String getDepAirport() {
        return depAirport;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public void setAircraftSpace(String aircraftSpace) {
        this.aircraftSpace = aircraftSpace;
    }

    public void setArrAirport(String arrAirport) {
        this.arrAirport = arrAirport;
    }

    public void setArriveDepart(String arriveDepart) {
        this.arriveDepart = arriveDepart;
    }

    public void setDepAirport(String depAirport) {
        this.depAirport = depAirport;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(arriveDepart);
        dest.writeString(depAirport);
        dest.writeString(arrAirport);
        dest.writeString(aircraftSpace);
        dest.writeString(peopleNum);
    }

}
