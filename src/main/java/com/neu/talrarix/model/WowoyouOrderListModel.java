/*
 * Serializable record of one hotel order as public snake_case string fields, read and written
 * directly with no accessors, so every field starts null.
 */
package com.neu.talrarix.model;

import java.io.Serializable;

public class WowoyouOrderListModel implements Serializable {
    public String room_count;
    public String order_no;
    public String room_name;
    public String city_id;
    public String check_in;
    public String check_out;
    public String accept_time;
    public String cancel_time;
    public String remark;
    /**
     * Money, dates and counts are held as text, so any arithmetic must parse them first.
     */
    public String total_money;
    public String pay_date_limit;
    public String stay_days;
    public String contact_tel;
    public String hotel_name;
    public String room_username_list;
    /**
     * Compare with the literal "Y" or "N"; any other value, null included, matches neither.
     */
    public String cancel_flag;   // Y :支持取消， N：不会取消
    public String change_flag;  //	Y：支持修改， N：不支持修改
    public String hotel_id;
    public String orderStatus;
    public String registerNumber;
    public String confirm_code;
    public String registerStatus;
    public String rate_code;
    public String cancel_policy;
    public String is_comment;
    public String complete_time;
}
