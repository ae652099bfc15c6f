package com.zalnolia.talrarix.model.special_serivce;

import java.io.Serializable;

/**
 * Flat record of one service booking. Dates, times, mileage and emdFee are plain strings, so any
 * comparison or sum needs parsing first. Field names form the serialized layout.
 */
public class SpecialServiceRecordModel implements Serializable {
    public String departureairportname;//起飞机场3字代码
    public String seat_type;// 舱位等级
    public String airlinecode;//航司二字码
    public String departureterminal;//起飞机场航站楼
    public String flightnumber;//纯粹航班号
    public String arrivalterminal;//降落机场航站楼
    public String arrivalairportname;//降落机场3字代码
    public String arrivaldate;//降落日期
    public String departuredate;//起飞日期
    public String departuretime;//起飞时间
    public String arrivaltime;//降落时间
    public String registerType;// 服务类型
    public String show_status;// 状态
    public String mileage;//里程
    public String ticketNumber;//机票号
    public String emdFee;//EMD费用
    public String seat_no;//座位号
    public String register_number;//注册号
    public String user_id;
    public String mileage_flag;//里程标志
}
