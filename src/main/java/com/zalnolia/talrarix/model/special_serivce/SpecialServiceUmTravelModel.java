/*
 * Adds passenger and fee strings; trvltype here is a separate field from the inherited trvlType,
 * and travelFlag starts as "0" rather than null.
 */
package com.zalnolia.talrarix.model.special_serivce;

public class SpecialServiceUmTravelModel extends SpecialServiceTravelModel {
    public String trvltype;//航程类型
    public String gender;
    public String birthday;
    public String travelFlag = "0";
    public String popCode;
    public String ifsupportzybs;
    public String notSupportmsg;
    public String emdFee;//EMD费用
}
