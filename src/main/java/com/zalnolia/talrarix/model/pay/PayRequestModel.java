/*
 * Carries one payment request: a business type code, the amount as text, a register number and an
 * untyped display object, plus an optional screen class name and a mileage count. The two public
 * constructors set the core fields, and the no-argument one is private, so callers must supply
 * them. Type codes are strings rather than numbers, and their values are neither contiguous nor
 * declared in numeric order.
 */
package com.zalnolia.talrarix.model.pay;

import java.io.Serializable;

public class PayRequestModel implements Serializable {
    //预定机票
    public static final String TYPE_BOOK_TICKET = "1";
    //改期
    public static final String TYPE_CHANGE_DATE = "2";
    //升舱
    public static final String TYPE_UPGRADE_CABIN = "3";
    //座位
    public static final String TYPE_PAY_SEAT = "4";
    //包（午、晚、加）餐
    public static final String TYPE_TWO_FOODS = "5";
    //租车
    public static final String TYPE_TRANSF_CAR = "6";
    //预定酒店
    public static final String TYPE_CHANGE_HOTEL = "7";
    //贵宾厅
    public static final String TYPE_CHANGE_LOUNGE = "8";

    /**
     * Codes are compared as strings, so "10" and "1" are distinct values; the sequence has gaps
     * (no 9 or 13), and later entries are not listed in numeric order.
     */
    public static final String TYPE_RYT_ORDER = "10";
    public static final String TYPE_RYT_EMD = "11";
    public static final String TYPE_SELF_DRIVE = "12";
    public static final String TYPE_PAY_PACKAGE = "14";
    public static final String TYPE_TRANSF_AIR = "15";
    public static final String TYPE_OVER_WIFI = "16";
    public static final String TYPE_FEIBERTON = "17";
    public static final String TYPE_BIG_SEAT = "18";

    //新会员加包逻辑wowoyou
    public static final String TYPE_WOWOYOU = "19";
    public static final String TYPE_AIR_BABY = "20";

    //飞机升舱的type
    public static final String TYPE_PLANE_UPGRADE = "23";  // 飞机升舱

    //特殊餐食
    public static final String TYPE_SPECIAL_FOOD = "24";

    //改签
    public static final String TYPE_AWARDTICKET_CHANGEDATE = "26";

    //团队预订机票
    public static final String TYPE_BOOKTICKET_GROUP = "27";


    //购买首期卡
    public static final String TYPE_ELVONIX_TRANSF = "28";
    // UM服务
    public static final String TYPE_UM_SERVICE = "25";

    //选座
    public static final String TYPE_SCAN_SEAT = "29";
    //兑换行李额
    public static final String TYPE_BOOK_TICKET_MILEAGE = "99";

    //双人首次售卡
    public static final String TYPE_DOUBLE_SUBCARD = "32";

    // 竞价升舱（提交竞价申请）
    public static final String TYPE_BID_UPGRADE = "36";
    // 学生standby
    public static final String TYPE_STUDENT_STANDBY = "33";


    //支付机场注册具体的业务（区分支付成功 刷新订单接口调用） + 老会员
    public String registerNumber;
    //type_old新会员  动态调用后续provider service的执行时传
    public String serviceType;


    /**
     * Fully qualified class name taken from payFinishActivity; only the five-argument constructor
     * fills it, so it stays null otherwise.
     */
    public String comeFromActivity;
    //支付
    public String payMoney;
    /**
     * Untyped payload, so readers must cast it back to the type the caller passed.
     */
    public Object showObject;
    /**
     * No constructor sets it, so it stays 0 until setPayMileage is called.
     */
    public int payMileage;

    /**
     * Private, so every instance gets its register number, amount, type and payload through a
     * public constructor.
     */
    private PayRequestModel() {
    }

    public PayRequestModel(String registerNumber, String payMoney, String serviceType, Object showObject) {
        this.registerNumber = registerNumber;
        this.payMoney = payMoney;
        this.serviceType = serviceType;
        this.showObject = showObject;
    }

    /**
     * Same as the four-argument form but also records payFinishActivity's class name; a null class
     * throws NullPointerException at getName.
     */
    public PayRequestModel(String registerNumber, String payMoney, String serviceType, Object showObject, Class<?> payFinishActivity) {
        this.registerNumber = registerNumber;
        this.payMoney = payMoney;
        this.serviceType = serviceType;
        this.showObject = showObject;
        this.comeFromActivity = payFinishActivity.getName();
    }

    public String getComeFromActivity() {
        return comeFromActivity;
    }

    public int getPayMileage() {
        return payMileage;
    }

    public void setPayMileage(int payMileage) {
        this.payMileage = payMileage;
    }
}
