/*
 * Holds the details of one registered booking record. It covers the flight leg, times, cabin,
 * passenger and contact data, payment and refund state, and a list of refund records. Every field
 * is a string except refundApplyList, whose entries are the nested RefundRecordModel. The object
 * crosses screens as a Parcelable, and writeToParcel and the Parcel constructor must keep the same
 * order for all 31 fields, with the list written as a typed list near the end. needCertificate
 * turns the needCertificateFlag string into a boolean.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.StringUtils;

import java.util.List;

public class ZaldaRixDetailsModel implements Parcelable {

    private String registerNumber;//查询记录号
    private String ticketNo;//机票ID
    private String registerStatus;
    private String acceptDate; //受理日期
    private String cancelDate; //取消日期
    private String departureAirport;//起飞机场
    private String departureDate;//起飞日期
    private String departureTime;//起飞时间
    private String arrivalAirport; //到达机场
    private String arrivalDate;//到达日期
    private String arrivalTime;//到达时间
    private String orgTerminal;//航站
    private String dstTerminal;//航站
    private String flightNo;//航班号
    private String mileage;//里程
    private String formatTime;//格式化时间
    private String seatClass;//舱位
    private String cabinName; //舱位名称
    private String planeStyleName;//机型
    private String passengerName;//乘机人
    private String connectPerson;//联系人
    private String connectAreaCode;//联系地区代码
    private String connectPhone;//联系电话
    private String payTime;//支付时间
    private String refundFlag;//退款申请标志
    private String planeCompany;
    private String mealCodeName;//用餐名字
    private String planeSize;// 机型
    /**
     * Stays null until it is set or read from a parcel. A null list survives parceling as null,
     * because writeTypedList records it with a -1 marker and createTypedArrayList returns null for
     * that marker.
     */
    private List<RefundRecordModel> refundApplyList;
    private String txnId;// 需要退款时, 退款表单提交Id
    /**
     * This is the raw flag string; needCertificate compares it with "Y".
     */
    private String needCertificateFlag;// 需要上传退款证明标识

    public String getRegisterNumber() {
        return registerNumber;
    }

    /**
     * Setters store the value as given, and nothing here checks the format of dates, times or
     * codes.
     */
    public void setRegisterNumber(String register_number) {
        this.registerNumber = register_number;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticket_no) {
        this.ticketNo = ticket_no;
    }

    public String getRegisterStatus() {
        return registerStatus;
    }

    public void setRegisterStatus(String register_status) {
        this.registerStatus = register_status;
    }

    public String getAcceptDate() {
        return acceptDate;
    }

    public void setAcceptDate(String accept_date) {
        this.acceptDate = accept_date;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(String cancel_date) {
        this.cancelDate = cancel_date;
    }

    public String getDepartureAirport() {
        return departureAirport;
    }

    public void setDepartureAirport(String departure_airport) {
        this.departureAirport = departure_airport;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departure_date) {
        this.departureDate = departure_date;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departure_time) {
        this.departureTime = departure_time;
    }

    public String getArrivalAirport() {
        return arrivalAirport;
    }

    public void setArrivalAirport(String arrival_airport) {
        this.arrivalAirport = arrival_airport;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrival_date) {
        this.arrivalDate = arrival_date;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrival_time) {
        this.arrivalTime = arrival_time;
    }

    public String getOrgTerminal() {
        return orgTerminal;
    }

    public void setOrgTerminal(String org_terminal) {
        this.orgTerminal = org_terminal;
    }

    public String getDstTerminal() {
        return dstTerminal;
    }

    public void setDstTerminal(String dst_terminal) {
        this.dstTerminal = dst_terminal;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flight_no) {
        this.flightNo = flight_no;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(String format_time) {
        this.formatTime = format_time;
    }

    public String getSeatClass() {
        return seatClass;
    }

    public void setSeatClass(String seat_class) {
        this.seatClass = seat_class;
    }

    public String getCabinName() {
        return cabinName;
    }

    public void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }

    public String getPlaneStyleName() {
        return planeStyleName;
    }

    public void setPlaneStyleName(String planeStyleName) {
        this.planeStyleName = planeStyleName;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passenger_name) {
        this.passengerName = passenger_name;
    }

    public String getConnectPerson() {
        return connectPerson;
    }

    public void setConnectPerson(String connect_person) {
        this.connectPerson = connect_person;
    }

    public String getConnectAreaCode() {
        return connectAreaCode;
    }

    public void setConnectAreaCode(String connect_areano) {
        this.connectAreaCode = connect_areano;
    }

    public String getConnectPhone() {
        return connectPhone;
    }

    public void setConnectPhone(String connect_phone) {
        this.connectPhone = connect_phone;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(String refundFlag) {
        this.refundFlag = refundFlag;
    }

    public String getPlaneCompany() {
        return planeCompany;
    }

    public void setPlaneCompany(String planeCompany) {
        this.planeCompany = planeCompany;
    }

    public String getMealCodeName() {
        return mealCodeName;
    }

    public void setMealCodeName(String mealCodeName) {
        this.mealCodeName = mealCodeName;
    }

    public String getPlaneSize() {
        return planeSize;
    }

    public void setPlaneSize(String planeSize) {
        this.planeSize = planeSize;
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format, and the Parcel constructor reads the same fields in
        // the same order. A field added here must be read at the same position there.
        dest.writeString(this.registerNumber);
        dest.writeString(this.ticketNo);
        dest.writeString(this.registerStatus);
        dest.writeString(this.acceptDate);
        dest.writeString(this.cancelDate);
        dest.writeString(this.departureAirport);
        dest.writeString(this.departureDate);
        dest.writeString(this.departureTime);
        dest.writeString(this.arrivalAirport);
        dest.writeString(this.arrivalDate);
        dest.writeString(this.arrivalTime);
        dest.writeString(this.orgTerminal);
        dest.writeString(this.dstTerminal);
        dest.writeString(this.flightNo);
        dest.writeString(this.mileage);
        dest.writeString(this.formatTime);
        dest.writeString(this.seatClass);
        dest.writeString(this.cabinName);
        dest.writeString(this.planeStyleName);
        dest.writeString(this.passengerName);
        dest.writeString(this.connectPerson);
        dest.writeString(this.connectAreaCode);
        dest.writeString(this.connectPhone);
        dest.writeString(this.payTime);
        dest.writeString(this.refundFlag);
        dest.writeString(this.planeCompany);
        dest.writeString(this.mealCodeName);
        dest.writeString(this.planeSize);
        // Writes the list size and then each RefundRecordModel without its class name, so the
        // reader has to name the element type through its CREATOR.
        dest.writeTypedList(this.refundApplyList);
        // txnId and needCertificateFlag come after the list, so they only line up if the list is
        // read back in full first.
        dest.writeString(this.txnId);
        dest.writeString(this.needCertificateFlag);
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up in this
     * model.
     */
    public List<RefundRecordModel> getRefundApplyList() {
        return refundApplyList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here and in the
     * next parcel write.
     */
    public void setRefundApplyList(List<RefundRecordModel> refundApplyList) {
        this.refundApplyList = refundApplyList;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    /**
     * The no-argument constructor leaves every field null, including refundApplyList.
     */
    public ZaldaRixDetailsModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. The stream carries no field
     * names, so one mismatch misaligns every later value.
     */
    protected ZaldaRixDetailsModel(Parcel in) {
        this.registerNumber = in.readString();
        this.ticketNo = in.readString();
        this.registerStatus = in.readString();
        this.acceptDate = in.readString();
        this.cancelDate = in.readString();
        this.departureAirport = in.readString();
        this.departureDate = in.readString();
        this.departureTime = in.readString();
        this.arrivalAirport = in.readString();
        this.arrivalDate = in.readString();
        this.arrivalTime = in.readString();
        this.orgTerminal = in.readString();
        this.dstTerminal = in.readString();
        this.flightNo = in.readString();
        this.mileage = in.readString();
        this.formatTime = in.readString();
        this.seatClass = in.readString();
        this.cabinName = in.readString();
        this.planeStyleName = in.readString();
        this.passengerName = in.readString();
        this.connectPerson = in.readString();
        this.connectAreaCode = in.readString();
        this.connectPhone = in.readString();
        this.payTime = in.readString();
        this.refundFlag = in.readString();
        this.planeCompany = in.readString();
        this.mealCodeName = in.readString();
        this.planeSize = in.readString();
        // createTypedArrayList uses the nested CREATOR to rebuild each entry, and returns null if
        // a null list was written.
        refundApplyList = in.createTypedArrayList(RefundRecordModel.CREATOR);
        this.txnId = in.readString();
        this.needCertificateFlag = in.readString();
    }

    /**
     * True when needCertificateFlag matches "Y" as tested by StringUtils.contentEquals2.
     */
    public boolean needCertificate() {
        return StringUtils.contentEquals2(needCertificateFlag, "Y");
    }

    public String getNeedCertificateFlag() {
        return needCertificateFlag;
    }

    public void setNeedCertificateFlag(String needCertificateFlag) {
        this.needCertificateFlag = needCertificateFlag;
    }

    /**
     * Lets Parcel rebuild instances through the protected constructor; newArray only allocates the
     * array and leaves its slots null.
     */
    public static final Creator<ZaldaRixDetailsModel> CREATOR = new Creator<ZaldaRixDetailsModel>() {
        @Override
        public ZaldaRixDetailsModel createFromParcel(Parcel source) {
            return new ZaldaRixDetailsModel(source);
        }

        @Override
        public ZaldaRixDetailsModel[] newArray(int size) {
            return new ZaldaRixDetailsModel[size];
        }
    };

    /**
     * One entry in refundApplyList, holding a name, a time and a refusal reason as strings. Its
     * only constructor is the protected Parcel one, so code outside this package and its
     * subclasses gets entries through CREATOR.
     */
    public static class RefundRecordModel implements Parcelable {

        private String name;
        private String time;
        private String refusereason;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getRefusereason() {
            return refusereason;
        }

        public void setRefusereason(String refusereason) {
            this.refusereason = refusereason;
        }

        /**
         * Reads name, time and refusereason in the same order that writeToParcel writes them.
         */
        protected RefundRecordModel(Parcel in) {
            this.name = in.readString();
            this.time = in.readString();
            this.refusereason = in.readString();
        }

        /**
         * The outer class's Parcel constructor passes this to createTypedArrayList to rebuild each
         * list element.
         */
        public static final Parcelable.Creator<RefundRecordModel> CREATOR = new Parcelable.Creator<RefundRecordModel>() {
            @Override
            public RefundRecordModel createFromParcel(Parcel source) {
                return new RefundRecordModel(source);
            }

            @Override
            public RefundRecordModel[] newArray(int size) {
                return new RefundRecordModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes three strings only; any change to this order needs the same change in the
         * protected constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.time);
            dest.writeString(this.refusereason);
        }
    }
}
