/*
 * Holds one ticket's flight, passenger and contact details in public fields with no accessors, so
 * any code can read or change them directly. The only method is toString.
 */
package com.neu.talrarix.model;

public class TicketDetails {

    //航司二字简码
    public String flightCom;
    //航班号
    public String flightNumber;
    //飞行日期
    public String departureDate;
    //出发时间
    public String departureTime;
    //出发地城市
    public String departureCity;
    //到达时间
    public String arrivalTime;
    //到达城市
    public String arrivalCity;
    //票号
    public String ticketNumber;
    //座位号
    public String seatNumber;
    //申请人联系人
    public String connectPerson;
    //行程状态code
    public int travelStatus;
    //接受日期
    public String acceptDate;
    //联系人姓氏
    public String lastName;
    //联系人名字
    public String firstName;
    //证件类型
    public String identityKind;
    //证件号
    public String identityNumber;
    //常旅客卡号
    public String ffcardNumber;
    //联系人电话
    public String connectPhone;
    //出发机场三字码
    public String departureAirport;
    //到达机场三字码
    public String arrivalAirport;

    /**
     * Wraps each string field in single quotes and leaves travelStatus bare, so a null flight
     * number prints as flightNumber='null' and an unset status as travelStatus=0.
     */
    @Override
    public String toString() {
        return "TicketDetails{" +
                "flightCom='" + flightCom + '\'' +
                ", flightNumber='" + flightNumber + '\'' +
                ", departureDate='" + departureDate + '\'' +
                ", departureTime='" + departureTime + '\'' +
                ", departureCity='" + departureCity + '\'' +
                ", arrivalTime='" + arrivalTime + '\'' +
                ", arrivalCity='" + arrivalCity + '\'' +
                ", ticketNumber='" + ticketNumber + '\'' +
                ", seatNumber='" + seatNumber + '\'' +
                ", connectPerson='" + connectPerson + '\'' +
                ", travelStatus=" + travelStatus +
                ", acceptDate='" + acceptDate + '\'' +
                ", lastName='" + lastName + '\'' +
                ", firstName='" + firstName + '\'' +
                ", identityKind='" + identityKind + '\'' +
                ", identityNumber='" + identityNumber + '\'' +
                ", ffcardNumber='" + ffcardNumber + '\'' +
                ", connectPhone='" + connectPhone + '\'' +
                ", departureAirport='" + departureAirport + '\'' +
                ", arrivalAirport='" + arrivalAirport + '\'' +
                '}';
    }
}
