/*
 * Holds an airport parking order detail as three parts: driver info, order info and a list of
 * status entries. Each part is a nested bean reached through plain getters and setters. Every
 * class is Serializable, so the whole tree can be written by Java serialization. That only
 * succeeds if the concrete List instances assigned to the list fields are serializable as well.
 * Most accessors pass values through unchanged, with two exceptions: getParking_Days turns a null
 * into an empty string, and DriverInfoBean.getDirverScore parses its stored text into a float,
 * falling back to 0.
 */
package com.zalnolia.talrarix.model;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class AirportParkingDetailsModel implements Serializable {


    /**
     * All three parts start as null, and the class never builds them itself, so callers must check
     * before dereferencing.
     */
    private DriverInfoBean driverInfo;
    private OrderModel orderInfos;
    /**
     * Stored and returned by reference: getStatusInfos hands out this same list, so a caller that
     * changes it changes the model.
     */
    private List<StatusInfoModel> statusInfos;

    public DriverInfoBean getDriverInfo() {
        return driverInfo;
    }

    public OrderModel getOrderInfos() {
        return orderInfos;
    }

    public List<StatusInfoModel> getStatusInfos() {
        return statusInfos;
    }

    /**
     * Setters accept null and perform no checks or copies.
     */
    public void setDriverInfo(DriverInfoBean driverInfo) {
        this.driverInfo = driverInfo;
    }

    public void setOrderInfos(OrderModel orderInfos) {
        this.orderInfos = orderInfos;
    }

    public void setStatusInfos(List<StatusInfoModel> statusInfos) {
        this.statusInfos = statusInfos;
    }

    /**
     * Fees, miles, times and flags are all kept as the raw Strings they arrived as. Nothing in
     * this class parses, formats or validates them, so any arithmetic or comparison has to be done
     * by callers, and an absent value is null rather than zero.
     */
    public static class OrderModel implements Serializable {

        private String order_number;
        private String cancel_date;
        private String payTime;
        private String payFlag;
        private String payType;
        /**
         * The Leave_ group and the Return_ group each have an airport, a terminal and a flight
         * number field, with matching accessors further down.
         */
        private String Leave_Air_Port;
        private String Leave_Terminal;
        private String Leave_Flight_NO;
        private String Takeoff_Time;
        private String Pick_Up_Time;
        private String ReturnTime;
        private String Return_Air_Port;
        private String Return_Terminal;
        private String Return_Flight_NO;
        private String password;
        private String sex;
        private String connect_person;
        private String connect_phone;
        private String register_status;
        private String registernumber;

        private String Mileage;
        private String availableMiles;
        private String orderMiles;
        private String COUPONFEE;
        private String HSPFEE;
        private String ORDERFEE;
        private String ORI_ORDERFEE;
        private String PARKFE;
        private String PARKSERFEE;
        private String Parking_time;
        private String Order_Status;
        private String Car_Brand;
        private String Car_Color;
        private String Remark;
        private String Cancel_Reason;
        private String Hand_Over_Time;
        private String Parking_Trajectory;
        private String sub_type;
        private String type_name;
        /**
         * If_Button, If_Driver and If_Pay are Strings, not booleans; their allowed values are not
         * checked here, so compare them against the exact strings the data supplies.
         */
        private String If_Button;
        private String If_Driver;
        private String If_Pay;
        private String HandTime;
        private String Parking_Days;
        private String airportcode;
        private String ACCEPT_DATE;

        private String license_plate_no;
        private String mileage_type;
        @Nullable
        private String tips;

        @Nullable
        public String getTips() {
            return tips;
        }

        public void setTips(@Nullable String tips) {
            this.tips = tips;
        }

        /**
         * Its field is declared further down, below these accessors; Java lets methods use a field
         * declared later in the class body.
         */
        public String getPromptTips() {
            return promptTips;
        }

        public void setPromptTips(String promptTips) {
            this.promptTips = promptTips;
        }

        private String promptTips;


        public String getACCEPT_DATE() {
            return ACCEPT_DATE;
        }

        public void setACCEPT_DATE(String ACCEPT_DATE) {
            this.ACCEPT_DATE = ACCEPT_DATE;
        }

        public String getAirportcode() {
            return airportcode;
        }

        public void setAirportcode(String airportcode) {
            this.airportcode = airportcode;
        }

        public String getLicense_plate_no() {
            return license_plate_no;
        }

        public void setLicense_plate_no(String license_plate_no) {
            this.license_plate_no = license_plate_no;
        }

        public String getMileage_type() {
            return mileage_type;
        }

        public void setMileage_type(String mileage_type) {
            this.mileage_type = mileage_type;
        }


        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getCancel_date() {
            return cancel_date;
        }

        public void setCancel_date(String cancel_date) {
            this.cancel_date = cancel_date;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPayFlag() {
            return payFlag;
        }

        public void setPayFlag(String payFlag) {
            this.payFlag = payFlag;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getLeave_Air_Port() {
            return Leave_Air_Port;
        }

        public void setLeave_Air_Port(String Leave_Air_Port) {
            this.Leave_Air_Port = Leave_Air_Port;
        }

        public String getLeave_Terminal() {
            return Leave_Terminal;
        }

        public void setLeave_Terminal(String Leave_Terminal) {
            this.Leave_Terminal = Leave_Terminal;
        }

        public String getLeave_Flight_NO() {
            return Leave_Flight_NO;
        }

        public void setLeave_Flight_NO(String Leave_Flight_NO) {
            this.Leave_Flight_NO = Leave_Flight_NO;
        }

        public String getTakeoff_Time() {
            return Takeoff_Time;
        }

        public void setTakeoff_Time(String Takeoff_Time) {
            this.Takeoff_Time = Takeoff_Time;
        }

        public String getPick_Up_Time() {
            return Pick_Up_Time;
        }

        public void setPick_Up_Time(String Pick_Up_Time) {
            this.Pick_Up_Time = Pick_Up_Time;
        }

        public String getReturnTime() {
            return ReturnTime;
        }

        public void setReturnTime(String ReturnTime) {
            this.ReturnTime = ReturnTime;
        }

        public String getReturn_Air_Port() {
            return Return_Air_Port;
        }

        public void setReturn_Air_Port(String Return_Air_Port) {
            this.Return_Air_Port = Return_Air_Port;
        }

        public String getReturn_Terminal() {
            return Return_Terminal;
        }

        public void setReturn_Terminal(String Return_Terminal) {
            this.Return_Terminal = Return_Terminal;
        }

        public String getReturn_Flight_NO() {
            return Return_Flight_NO;
        }

        public void setReturn_Flight_NO(String Return_Flight_NO) {
            this.Return_Flight_NO = Return_Flight_NO;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getConnect_person() {
            return connect_person;
        }

        public void setConnect_person(String connect_person) {
            this.connect_person = connect_person;
        }

        public String getConnect_phone() {
            return connect_phone;
        }

        public void setConnect_phone(String connect_phone) {
            this.connect_phone = connect_phone;
        }

        public String getRegister_status() {
            return register_status;
        }

        public void setRegister_status(String register_status) {
            this.register_status = register_status;
        }

        public String getRegisternumber() {
            return registernumber;
        }

        public void setRegisternumber(String registernumber) {
            this.registernumber = registernumber;
        }

        public String getMileage() {
            return Mileage;
        }

        public void setMileage(String Mileage) {
            this.Mileage = Mileage;
        }

        public String getAvailableMiles() {
            return availableMiles;
        }

        public void setAvailableMiles(String availableMiles) {
            this.availableMiles = availableMiles;
        }

        public String getOrderMiles() {
            return orderMiles;
        }

        public void setOrderMiles(String orderMiles) {
            this.orderMiles = orderMiles;
        }

        public String getCOUPONFEE() {
            return COUPONFEE;
        }

        public void setCOUPONFEE(String COUPONFEE) {
            this.COUPONFEE = COUPONFEE;
        }

        public String getHSPFEE() {
            return HSPFEE;
        }

        public void setHSPFEE(String HSPFEE) {
            this.HSPFEE = HSPFEE;
        }

        public String getORDERFEE() {
            return ORDERFEE;
        }

        public void setORDERFEE(String ORDERFEE) {
            this.ORDERFEE = ORDERFEE;
        }

        public String getORI_ORDERFEE() {
            return ORI_ORDERFEE;
        }

        public void setORI_ORDERFEE(String ORI_ORDERFEE) {
            this.ORI_ORDERFEE = ORI_ORDERFEE;
        }

        public String getPARKFE() {
            return PARKFE;
        }

        public void setPARKFE(String PARKFE) {
            this.PARKFE = PARKFE;
        }

        public String getPARKSERFEE() {
            return PARKSERFEE;
        }

        public void setPARKSERFEE(String PARKSERFEE) {
            this.PARKSERFEE = PARKSERFEE;
        }

        public String getParking_time() {
            return Parking_time;
        }

        public void setParking_time(String Parking_time) {
            this.Parking_time = Parking_time;
        }

        public String getOrder_Status() {
            return Order_Status;
        }

        public void setOrder_Status(String Order_Status) {
            this.Order_Status = Order_Status;
        }

        public String getCar_Brand() {
            return Car_Brand;
        }

        public void setCar_Brand(String Car_Brand) {
            this.Car_Brand = Car_Brand;
        }

        public String getCar_Color() {
            return Car_Color;
        }

        public void setCar_Color(String Car_Color) {
            this.Car_Color = Car_Color;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getCancel_Reason() {
            return Cancel_Reason;
        }

        public void setCancel_Reason(String Cancel_Reason) {
            this.Cancel_Reason = Cancel_Reason;
        }

        public String getHand_Over_Time() {
            return Hand_Over_Time;
        }

        public void setHand_Over_Time(String Hand_Over_Time) {
            this.Hand_Over_Time = Hand_Over_Time;
        }

        public String getParking_Trajectory() {
            return Parking_Trajectory;
        }

        public void setParking_Trajectory(String Parking_Trajectory) {
            this.Parking_Trajectory = Parking_Trajectory;
        }

        public String getSub_type() {
            return sub_type;
        }

        public void setSub_type(String sub_type) {
            this.sub_type = sub_type;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getIf_Button() {
            return If_Button;
        }

        public void setIf_Button(String If_Button) {
            this.If_Button = If_Button;
        }

        public String getIf_Driver() {
            return If_Driver;
        }

        public void setIf_Driver(String If_Driver) {
            this.If_Driver = If_Driver;
        }

        public String getIf_Pay() {
            return If_Pay;
        }

        public void setIf_Pay(String If_Pay) {
            this.If_Pay = If_Pay;
        }

        public String getHandTime() {
            return HandTime;
        }

        public void setHandTime(String HandTime) {
            this.HandTime = HandTime;
        }

        /**
         * Turns null into an empty string so callers can display or compare it without a null
         * check; as a result, an unset value and an explicit empty one look the same. Example:
         * after setParking_Days(null) this returns "", while after setParking_Days("3") it returns
         * "3".
         */
        public String getParking_Days() {
            return Parking_Days == null ? "" : Parking_Days;
        }

        /**
         * Stores the value as given, so the field itself can still hold null; only the getter
         * normalizes it.
         */
        public void setParking_Days(String Parking_Days) {
            this.Parking_Days = Parking_Days;
        }


    }

    /**
     * One element of statusInfos, holding a status text, a date, a plate number, a parking space
     * and a list of photo strings, none of which is checked.
     */
    public static class StatusInfoModel implements Serializable {

        private List<String> Car_Photos;
        private String status;
        private String makeDate;
        private String License_Number;
        private String PARKINGSPACE;


        /**
         * Returns the stored list itself, not a copy, and null when none was set.
         */
        public List<String> getCar_Photos() {
            return Car_Photos;
        }

        public String getLicense_Number() {
            return License_Number;
        }

        public String getMakeDate() {
            return makeDate;
        }

        public String getPARKINGSPACE() {
            return PARKINGSPACE;
        }

        public String getStatus() {
            return status;
        }

        public void setCar_Photos(List<String> Car_Photos) {
            this.Car_Photos = Car_Photos;
        }

        public void setLicense_Number(String License_Number) {
            this.License_Number = License_Number;
        }

        public void setMakeDate(String makeDate) {
            this.makeDate = makeDate;
        }

        public void setPARKINGSPACE(String PARKINGSPACE) {
            this.PARKINGSPACE = PARKINGSPACE;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * The score is kept as text but exposed as a float by its getter, while the other values, age
     * included, stay as text.
     */
    public static class DriverInfoBean implements Serializable {

        private String dirverAge;
        private String dirverScore;
        private String DriverNo;
        private String Driver_Name;
        private String Driver_Phone;
        private String Driver_Photo;

        public String getDirverAge() {
            return dirverAge;
        }

        /**
         * Parses the stored text on every call rather than caching it. Float.parseFloat throws
         * NullPointerException for null and NumberFormatException for text such as "n/a", and
         * catching Exception turns both into 0. So "4.5" gives 4.5f, while null, "" or "n/a" all
         * give 0f, and a genuine score of 0 cannot be told apart from a missing one.
         */
        public float getDirverScore() {
            try {
                return Float.parseFloat(dirverScore);
            } catch (Exception e) {
                return 0;
            }
        }

        public String getDriverNo() {
            return DriverNo;
        }

        public String getDriver_Name() {
            return Driver_Name;
        }

        public String getDriver_Phone() {
            return Driver_Phone;
        }

        public String getDriver_Photo() {
            return Driver_Photo;
        }

        public void setDirverAge(String dirverAge) {
            this.dirverAge = dirverAge;
        }

        /**
         * Accepts any text; an invalid value is only caught, and mapped to 0, when getDirverScore
         * reads it.
         */
        public void setDirverScore(String dirverScore) {
            this.dirverScore = dirverScore;
        }

        public void setDriverNo(String DriverNo) {
            this.DriverNo = DriverNo;
        }

        public void setDriver_Name(String Driver_Name) {
            this.Driver_Name = Driver_Name;
        }

        public void setDriver_Phone(String Driver_Phone) {
            this.Driver_Phone = Driver_Phone;
        }

        public void setDriver_Photo(String Driver_Photo) {
            this.Driver_Photo = Driver_Photo;
        }
    }
}
