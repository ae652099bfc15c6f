/*
 * Holds one flight segment of a travel order: flight and carrier codes, airports with names and
 * terminals, departure and arrival dates and times, cabin and segment type, and a list of attached
 * service orders. It can pass between Android components as a Parcelable or be written with Java
 * serialization. The two paths carry different data, since the parcel holds only the string
 * fields. getServiceOrderList trims the attached service orders to a fixed set of register types
 * on its first call and records this with a flag, so later calls return the trimmed list.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings({"unused", "unchecked", "FieldCanBeLocal"})
public class OrderTicketModel implements Parcelable, Serializable {
    // Set by the first getServiceOrderList call, even when the list is null, and cleared nowhere
    // in this class. While it is true, the list is returned without further filtering.
    private boolean filterServiceOrderList = false; //是否经过过滤
    private String ARRIVALAIRPORTNAME;              //到达机场名称
    private String ARRIVAL_AIRPORT;                 //到达机场
    private String ARRIVAL_DATE;                    //到达日期
    private String ARRIVAL_TIME;                    //到达时间
    private String CABINNAME;                       //舱位名称
    private String CARRIER_CODE;                    //承运方
    private String DEPARTUREAIRPORTNAME;            //出发机场名称
    private String DEPARTURE_AIRPORT;               //出发机场
    private String DEPARTURE_DATE;                  //出发日期
    private String DEPARTURE_TIME;                  //出发时间
    private String DST_TERMINAL;                    //到达航站楼
    private String FLIGHT_NO;                       //航班号
    private String IFSHARE;                         //是否共享
    private String ORG_TERMINAL;                    //出发航站楼
    private String REAL_AIRLINECODE;                //承运方代码
    private String REAL_FLIGHTNUMER;                //实际飞行的航班号码
    private String SEAT_CLASS;                      //舱位类别
    private String SUB_TYPE;                        //航段类型
    private String TRAVEL_ORDER;

    /** 衍生出的服务订单数据 */
    private List<OrderListTravelServiceModel> serviceOrderList;

    // Reads the nineteen string fields in exactly the order writeToParcel writes them. Moving or
    // adding a field on one side without the other shifts every later value into the wrong field.
    // serviceOrderList and filterServiceOrderList are not read, so an instance rebuilt from a
    // parcel has a null list and the flag false.
    protected OrderTicketModel(Parcel in) {
        DEPARTURE_AIRPORT = in.readString();
        DEPARTUREAIRPORTNAME = in.readString();
        IFSHARE = in.readString();
        REAL_FLIGHTNUMER = in.readString();
        ARRIVAL_AIRPORT = in.readString();
        ARRIVALAIRPORTNAME = in.readString();
        TRAVEL_ORDER = in.readString();
        REAL_AIRLINECODE = in.readString();
        FLIGHT_NO = in.readString();
        ARRIVAL_TIME = in.readString();
        CABINNAME = in.readString();
        CARRIER_CODE = in.readString();
        ARRIVAL_DATE = in.readString();
        DST_TERMINAL = in.readString();
        ORG_TERMINAL = in.readString();
        DEPARTURE_TIME = in.readString();
        DEPARTURE_DATE = in.readString();
        SEAT_CLASS = in.readString();
        SUB_TYPE = in.readString();
    }

    // Required by Parcelable. createFromParcel delegates to the protected constructor, which is
    // the only constructor declared here.
    public static final Creator<OrderTicketModel> CREATOR = new Creator<OrderTicketModel>() {
        @Override
        public OrderTicketModel createFromParcel(Parcel in) {
            return new OrderTicketModel(in);
        }

        @Override
        public OrderTicketModel[] newArray(int size) {
            return new OrderTicketModel[size];
        }
    };

    public String getARRIVALAIRPORTNAME() {
        return ARRIVALAIRPORTNAME;
    }

    public String getARRIVAL_AIRPORT() {
        return ARRIVAL_AIRPORT;
    }

    public String getARRIVAL_DATE() {
        return ARRIVAL_DATE;
    }

    public String getARRIVAL_TIME() {
        return ARRIVAL_TIME;
    }

    public String getCABINNAME() {
        return CABINNAME;
    }

    public String getCARRIER_CODE() {
        return CARRIER_CODE;
    }

    public String getDEPARTUREAIRPORTNAME() {
        return DEPARTUREAIRPORTNAME;
    }

    public String getDEPARTURE_AIRPORT() {
        return DEPARTURE_AIRPORT;
    }

    public String getDEPARTURE_DATE() {
        return DEPARTURE_DATE;
    }

    public String getDEPARTURE_TIME() {
        return DEPARTURE_TIME;
    }

    public String getDST_TERMINAL() {
        // Returns the terminal passed through TextHelper.prefixSpace, not the raw field; the
        // setter and writeToParcel use the raw value. getORG_TERMINAL does the same.
        return TextHelper.prefixSpace(DST_TERMINAL);
    }

    public String getFLIGHT_NO() {
        return FLIGHT_NO;
    }

    public String getIFSHARE() {
        return IFSHARE;
    }

    public String getORG_TERMINAL() {
        return TextHelper.prefixSpace(ORG_TERMINAL);
    }

    public String getREAL_AIRLINECODE() {
        return REAL_AIRLINECODE;
    }

    public String getREAL_FLIGHTNUMER() {
        return REAL_FLIGHTNUMER;
    }

    public String getSEAT_CLASS() {
        return SEAT_CLASS;
    }

    public String getSUB_TYPE() {
        return SUB_TYPE;
    }

    public List<OrderListTravelServiceModel> getServiceOrderList() {
        // After the first call, the list comes back untouched, even if setServiceOrderList has
        // since stored a new list.
        if (filterServiceOrderList)
            return serviceOrderList;
        if (serviceOrderList != null) {
            // Filtering works in place through Iterator.remove, so it changes the very list given
            // to setServiceOrderList, and that list must support removal.
            Iterator<OrderListTravelServiceModel> iterator = serviceOrderList.iterator();
            int registerType;
            while (iterator.hasNext()) {
                registerType = iterator.next().getREGISTER_TYPE();
                // Entries whose register type is in this set stay and all others are dropped. For
                // example, a list with register types 4, 7 and 61 becomes 4 and 61.
                switch (registerType) { //只保留以下订单类型
                    case 50:
                    case 14:
                    case 4:
                    case 24:
                    case 5:
                    case 524:
                    case 54:
                    case 61:
                        break;
                    default:
                        iterator.remove();
                        break;
                }
            }
        }
        filterServiceOrderList = true;
        return serviceOrderList;
    }

    public String getTRAVEL_ORDER() {
        return TRAVEL_ORDER;
    }

    public void setARRIVALAIRPORTNAME(String ARRIVALAIRPORTNAME) {
        this.ARRIVALAIRPORTNAME = ARRIVALAIRPORTNAME;
    }

    public void setARRIVAL_AIRPORT(String ARRIVAL_AIRPORT) {
        this.ARRIVAL_AIRPORT = ARRIVAL_AIRPORT;
    }

    public void setARRIVAL_DATE(String ARRIVAL_DATE) {
        this.ARRIVAL_DATE = ARRIVAL_DATE;
    }

    public void setARRIVAL_TIME(String ARRIVAL_TIME) {
        this.ARRIVAL_TIME = ARRIVAL_TIME;
    }

    public void setCABINNAME(String CABINNAME) {
        this.CABINNAME = CABINNAME;
    }

    public void setCARRIER_CODE(String CARRIER_CODE) {
        this.CARRIER_CODE = CARRIER_CODE;
    }

    public void setDEPARTUREAIRPORTNAME(String DEPARTUREAIRPORTNAME) {
        this.DEPARTUREAIRPORTNAME = DEPARTUREAIRPORTNAME;
    }

    public void setDEPARTURE_AIRPORT(String DEPARTURE_AIRPORT) {
        this.DEPARTURE_AIRPORT = DEPARTURE_AIRPORT;
    }

    public void setDEPARTURE_DATE(String DEPARTURE_DATE) {
        this.DEPARTURE_DATE = DEPARTURE_DATE;
    }

    public void setDEPARTURE_TIME(String DEPARTURE_TIME) {
        this.DEPARTURE_TIME = DEPARTURE_TIME;
    }

    public void setDST_TERMINAL(String DST_TERMINAL) {
        this.DST_TERMINAL = DST_TERMINAL;
    }

    public void setFLIGHT_NO(String FLIGHT_NO) {
        this.FLIGHT_NO = FLIGHT_NO;
    }

    public void setIFSHARE(String IFSHARE) {
        this.IFSHARE = IFSHARE;
    }

    public void setORG_TERMINAL(String ORG_TERMINAL) {
        this.ORG_TERMINAL = ORG_TERMINAL;
    }

    public void setREAL_AIRLINECODE(String REAL_AIRLINECODE) {
        this.REAL_AIRLINECODE = REAL_AIRLINECODE;
    }

    public void setREAL_FLIGHTNUMER(String REAL_FLIGHTNUMER) {
        this.REAL_FLIGHTNUMER = REAL_FLIGHTNUMER;
    }

    public void setSEAT_CLASS(String SEAT_CLASS) {
        this.SEAT_CLASS = SEAT_CLASS;
    }

    public void setSUB_TYPE(String SUB_TYPE) {
        this.SUB_TYPE = SUB_TYPE;
    }

    // Stores the reference as given and leaves filterServiceOrderList as it is.
    public void setServiceOrderList(List<OrderListTravelServiceModel> serviceOrderList) {
        this.serviceOrderList = serviceOrderList;
    }

    public void setTRAVEL_ORDER(String TRAVEL_ORDER) {
        this.TRAVEL_ORDER = TRAVEL_ORDER;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(DEPARTURE_AIRPORT);
        parcel.writeString(DEPARTUREAIRPORTNAME);
        parcel.writeString(IFSHARE);
        parcel.writeString(REAL_FLIGHTNUMER);
        parcel.writeString(ARRIVAL_AIRPORT);
        parcel.writeString(ARRIVALAIRPORTNAME);
        parcel.writeString(TRAVEL_ORDER);
        parcel.writeString(REAL_AIRLINECODE);
        parcel.writeString(FLIGHT_NO);
        parcel.writeString(ARRIVAL_TIME);
        parcel.writeString(CABINNAME);
        parcel.writeString(CARRIER_CODE);
        parcel.writeString(ARRIVAL_DATE);
        parcel.writeString(DST_TERMINAL);
        parcel.writeString(ORG_TERMINAL);
        parcel.writeString(DEPARTURE_TIME);
        parcel.writeString(DEPARTURE_DATE);
        parcel.writeString(SEAT_CLASS);
        parcel.writeString(SUB_TYPE);
    }
}
