/*
 * Data holder for a parking order, split into driver details, order details and a list of status
 * entries. The top-level fields are public and also have getters and setters that read and write
 * them unchanged, so both routes reach the same state. The three nested types are static and can
 * be built without a ParkingModel instance. Every value in them is a string, including fees, days
 * and times.
 */
package com.neu.talrarix.model;

import java.io.Serializable;
import java.util.List;

public class ParkingModel implements Serializable{

    public DriverInfoBean driverInfo;
    public OrderInfosBean orderInfos;
    public List<StatusInfosBean> statusInfos;

    public DriverInfoBean getDriverInfo() {
        return driverInfo;
    }

    public void setDriverInfo(DriverInfoBean driverInfo) {
        this.driverInfo = driverInfo;
    }

    public OrderInfosBean getOrderInfos() {
        return orderInfos;
    }

    public void setOrderInfos(OrderInfosBean orderInfos) {
        this.orderInfos = orderInfos;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are seen by this model.
     */
    public List<StatusInfosBean> getStatusInfos() {
        return statusInfos;
    }

    public void setStatusInfos(List<StatusInfosBean> statusInfos) {
        this.statusInfos = statusInfos;
    }

    public static class DriverInfoBean implements Serializable {

        public String Driver_Name;
        public String Driver_Photo;
        public String DriverNo;
        public String dirverAge;
        public String dirverScore;
        public String Driver_Phone;

    }

    /**
     * Fee fields such as PARKFE, HSPFEE, ORDERFEE, ORI_ORDERFEE and COUPONFEE are strings, so any
     * sum or comparison needs parsing first.
     */
    public static class OrderInfosBean implements Serializable {

        public String order_number;
        public String ACCEPT_DATE;
        public String Parking_Days;
        public String Hand_Over_Time;
        public String PARKFE;
        public String Leave_Air_Port;
        public String Leave_Terminal;
        public String Leave_Flight_NO;
        public String Return_Air_Port;
        public String Return_Terminal;
        public String Return_Flight_NO;
        public String Takeoff_Time;
        public String ReturnTime;
        public String Pick_Up_Time;
        public String HSPFEE;
        public String airportcode;
        public String Order_Status;
        public String register_status;
        public String Remark;
        public String password;
        public String registernumber;
        public String Parking_time;
        public String connect_phone;
        public String connect_person;
        public String sex;
        public String Cancel_Reason;
        public String license_plate_no;
        public String Car_Brand;
        public String Car_Color;
        public String Parking_Trajectory;
        public String sub_type;
        public String Mileage;
        public String HandTime;
        public String ORDERFEE;
        public String ORI_ORDERFEE;
        public String If_Pay;
        public String If_Driver;
        public String If_Button;
        public String COUPONFEE;

    }

    /**
     * One status step. Car_Photos holds a list of strings for each step and is null when not set.
     */
    public static class StatusInfosBean implements Serializable{

        public String makeDate;
        public String PARKINGSPACE;
        public String status;
        public String License_Number;
        public List<String> Car_Photos;

    }
}
