/*
 * Groups int constants for discovery-page activity types. SOURCE retention means the annotation
 * itself is discarded at compile time, while the constants stay usable as plain ints because they
 * are implicitly static final fields of the annotation type.
 */
package com.zalnolia.talrarix.model.find;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 发现页面中的活动类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FindAcitvite {

    int BOARDING_PASS_COURTRESY = 0;
    /**
     * 特价团购
     */
    int GROUP_BUYING = 1;
    /**
     * 授权合作
     */
    int COMMUNITY = 2;
    /**
     * 获取优惠券
     */
    int GET_COUPON = 3;
    /**
     * 授权cps
     */
    int KILL_BOOK_TICKET = 4;
    /**
     * 城市通卡 子卡
     */
    int CITY_SUB_CARD = 5;

    int SCAN = 6;
    /**
     * 会员有礼
     */
    int YAO_YI_YAO = 7;

    /**
     * 重点旅客通道
     */
    int KEY_CUSTOMERS = 8;

    int KIND_CALENDER = 9;

    /**
     * 升舱券
     */
    int UPGRADE_COUPON =10;
    /**
     * 购买权益
     */
    int BUY_EQUITY = 11;

}
