/*
 * Serializable flat record of public string fields with no behavior. Java serialization matches
 * fields by name, so renaming one, such as VIP_CARD, stops stored data from reading back into it.
 */
package com.zalnolia.talrarix.model.special_serivce;

import java.io.Serializable;

public class SpecialServiceEnableModel implements Serializable {
    public String DEPARTURE_AIRPORT;//起飞机场
    public String VIP_LEVEL;//代表vip类型
    public String VIP_CARD;//卡号
    public String SERVICE_STATUS;//kv特权状态
    public String PASSENGER_NAME;
    public String SEAT_CLASS;//舱位级别
    public String SEAT_NAME;//座位等级名称
    public String REGISTER_TYPE;
    public String ARRIVAL_TIME;
    public String REGISTER_NUMBER;
    public String DEPARTURE_DATE;
    public String DEPARTURE_TIME;
    public String ARRIVAL_AIRPORT;
    public String TRVLTYPE;//航程类型
}
