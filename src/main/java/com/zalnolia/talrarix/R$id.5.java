/*
 * Maps each of a set of names to a fixed integer, held as public static final int constants in one
 * final class with no methods and no mutable state. Every value here has 0x7f as its top byte and
 * 0x0a as its second byte. The low sixteen bits rise by one from each constant to the next,
 * running from 0x0de0 to 0x0f6b. No call order applies: a reader names a field and gets its
 * number. Because each field is a constant variable, code that reads one holds the number itself
 * rather than a live link to this class, so it picks up a changed value only when it is rebuilt.
 */
package com.zalnolia.talrarix;

/**
 * The final modifier forbids subclassing. Since no constructor is written, Java supplies a default
 * public one, but an instance carries no state because every field is static. The dollar sign is
 * legal in a Java identifier, so R$id is a top-level class name in this package and is referred to
 * exactly as written.
 */
public final class R$id {
    /**
     * Worked value: 0x7f0a0de0 splits into top byte 0x7f, second byte 0x0a and low sixteen bits
     * 0x0de0, which is 3552. As a signed int the whole value is 2131365344. It stays positive
     * because 0x7f is below 0x80, and that holds for every constant here. The tv_arrival names run
     * from here to 0x0deb, twelve consecutive entries.
     */
    public static final int tv_arrival_local_date = 0x7f0a0de0;
    public static final int tv_arrival_plan_time = 0x7f0a0de1;
    public static final int tv_arrival_port = 0x7f0a0de2;
    public static final int tv_arrival_port_desc = 0x7f0a0de3;
    public static final int tv_arrival_port_name = 0x7f0a0de4;
    public static final int tv_arrival_station = 0x7f0a0de5;
    public static final int tv_arrival_station_name = 0x7f0a0de6;
    public static final int tv_arrival_time = 0x7f0a0de7;
    public static final int tv_arrival_time_desc = 0x7f0a0de8;
    public static final int tv_arrival_weather_desc = 0x7f0a0de9;
    public static final int tv_arrival_weather_icon = 0x7f0a0dea;
    public static final int tv_arrival_weather_temperature = 0x7f0a0deb;
    /**
     * The tv_arrive names run from 0x0dec to tv_arrivetime_flag at 0x0dfc, seventeen entries. They
     * differ from the tv_arrival set only in spelling. Java needs each field name to be unique
     * within the class, so both sets exist side by side as distinct fields with distinct values.
     */
    public static final int tv_arrive = 0x7f0a0dec;
    public static final int tv_arrive_1 = 0x7f0a0ded;
    public static final int tv_arrive_2 = 0x7f0a0dee;
    public static final int tv_arrive_airport = 0x7f0a0def;
    public static final int tv_arrive_airport_two = 0x7f0a0df0;
    public static final int tv_arrive_baiduche = 0x7f0a0df1;
    public static final int tv_arrive_city = 0x7f0a0df2;
    public static final int tv_arrive_gate = 0x7f0a0df3;
    public static final int tv_arrive_gate_desc = 0x7f0a0df4;
    public static final int tv_arrive_gate_num = 0x7f0a0df5;
    public static final int tv_arrive_gate_title = 0x7f0a0df6;
    public static final int tv_arrive_tianqi = 0x7f0a0df7;
    public static final int tv_arrive_time = 0x7f0a0df8;
    public static final int tv_arrive_time_1 = 0x7f0a0df9;
    public static final int tv_arrive_time_2 = 0x7f0a0dfa;
    public static final int tv_arrive_time_two = 0x7f0a0dfb;
    public static final int tv_arrivetime_flag = 0x7f0a0dfc;
    public static final int tv_arrow = 0x7f0a0dfd;
    public static final int tv_authorize_now = 0x7f0a0dfe;
    public static final int tv_authorized_person = 0x7f0a0dff;
    /**
     * The value above this one, 0x0dff, is the last with 0x0d in its third and fourth hex digits.
     * Adding one carries to 0x0e00, so the low byte wraps to zero while the top two bytes stay
     * 0x7f0a. A reader that compares or subtracts these values as plain ints sees no break at the
     * carry.
     */
    public static final int tv_auto_checkin = 0x7f0a0e00;
    public static final int tv_auto_flag = 0x7f0a0e01;
    public static final int tv_auto_repay = 0x7f0a0e02;
    public static final int tv_baby_hand = 0x7f0a0e03;
    /**
     * The four tv_back names take 0x0e04 through 0x0e07 in order. A name's position in the list
     * decides its value, not any part of the name.
     */
    public static final int tv_back_date = 0x7f0a0e04;
    public static final int tv_back_date_info = 0x7f0a0e05;
    public static final int tv_back_flag = 0x7f0a0e06;
    public static final int tv_back_title = 0x7f0a0e07;
    /**
     * The baggage names span 0x0e08 to 0x0e1a, nineteen entries (0x1a minus 0x08 is 18, plus one).
     * Suffixes such as _1 and _2 on the status names are ordinary parts of separate field names
     * with their own values, 0x0e10 and 0x0e11. They are not indexes, so code must name each field
     * rather than compute one from a number.
     */
    public static final int tv_baggage = 0x7f0a0e08;
    public static final int tv_baggage_allowance_content = 0x7f0a0e09;
    public static final int tv_baggage_allowance_title = 0x7f0a0e0a;
    public static final int tv_baggage_desc = 0x7f0a0e0b;
    public static final int tv_baggage_increment_valuation = 0x7f0a0e0c;
    public static final int tv_baggage_number = 0x7f0a0e0d;
    public static final int tv_baggage_number_name = 0x7f0a0e0e;
    public static final int tv_baggage_status = 0x7f0a0e0f;
    public static final int tv_baggage_status_1 = 0x7f0a0e10;
    public static final int tv_baggage_status_2 = 0x7f0a0e11;
    public static final int tv_baggage_status_desc = 0x7f0a0e12;
    public static final int tv_baggage_status_name = 0x7f0a0e13;
    public static final int tv_baggage_status_name_1 = 0x7f0a0e14;
    public static final int tv_baggage_turntable = 0x7f0a0e15;
    public static final int tv_baggage_turntable_desc = 0x7f0a0e16;
    public static final int tv_baggage_turntable_name = 0x7f0a0e17;
    public static final int tv_baggage_turntable_title = 0x7f0a0e18;
    public static final int tv_baggage_weight = 0x7f0a0e19;
    public static final int tv_baggage_weight_name = 0x7f0a0e1a;
    /**
     * The balance names take five consecutive values, 0x0e1b through 0x0e1f. The next name starts
     * the row at 0x0e20.
     */
    public static final int tv_balance = 0x7f0a0e1b;
    public static final int tv_balance_info = 0x7f0a0e1c;
    public static final int tv_balance_money = 0x7f0a0e1d;
    public static final int tv_balance_status = 0x7f0a0e1e;
    public static final int tv_balance_title = 0x7f0a0e1f;
    public static final int tv_bamboo_account_menu = 0x7f0a0e20;
    public static final int tv_bamboo_count = 0x7f0a0e21;
    public static final int tv_bamboo_desc = 0x7f0a0e22;
    /**
     * The eleven tv_bank and bank-related names run from 0x0e23 to 0x0e2d. That count comes from
     * 0x2d minus 0x23, which is ten, plus one.
     */
    public static final int tv_bank = 0x7f0a0e23;
    public static final int tv_bank_cancel = 0x7f0a0e24;
    public static final int tv_bank_card_verification_hint = 0x7f0a0e25;
    public static final int tv_bank_edit = 0x7f0a0e26;
    public static final int tv_bank_info = 0x7f0a0e27;
    public static final int tv_bank_name = 0x7f0a0e28;
    public static final int tv_bank_no = 0x7f0a0e29;
    public static final int tv_bank_number = 0x7f0a0e2a;
    public static final int tv_bank_valid = 0x7f0a0e2b;
    public static final int tv_bankno_before = 0x7f0a0e2c;
    public static final int tv_bankvalid_tip = 0x7f0a0e2d;
    public static final int tv_bar_sign_clock = 0x7f0a0e2e;
    public static final int tv_bar_sign_rules = 0x7f0a0e2f;
    public static final int tv_bar_sign_share = 0x7f0a0e30;
    public static final int tv_begin_date = 0x7f0a0e31;
    public static final int tv_bg_img = 0x7f0a0e32;
    /**
     * The tv_big_space names cover 0x0e33 to 0x0e43, seventeen entries. This is the longest block
     * here that crosses a sixteen-entry row, from the 0x0e3 row into the 0x0e4 row, which again
     * changes only the low bits.
     */
    public static final int tv_big_space_day = 0x7f0a0e33;
    public static final int tv_big_space_flight = 0x7f0a0e34;
    public static final int tv_big_space_flight_company = 0x7f0a0e35;
    public static final int tv_big_space_flight_date = 0x7f0a0e36;
    public static final int tv_big_space_flight_info = 0x7f0a0e37;
    public static final int tv_big_space_flight_rule = 0x7f0a0e38;
    public static final int tv_big_space_flight_time = 0x7f0a0e39;
    public static final int tv_big_space_flight_time_hint = 0x7f0a0e3a;
    public static final int tv_big_space_name = 0x7f0a0e3b;
    public static final int tv_big_space_price = 0x7f0a0e3c;
    public static final int tv_big_space_seat_info = 0x7f0a0e3d;
    public static final int tv_big_space_seat_num = 0x7f0a0e3e;
    public static final int tv_big_space_start_airport = 0x7f0a0e3f;
    public static final int tv_big_space_start_time = 0x7f0a0e40;
    public static final int tv_big_space_tag = 0x7f0a0e41;
    public static final int tv_big_space_to_airport = 0x7f0a0e42;
    public static final int tv_big_space_to_time = 0x7f0a0e43;
    public static final int tv_bill_all = 0x7f0a0e44;
    public static final int tv_bill_status = 0x7f0a0e45;
    public static final int tv_bill_title = 0x7f0a0e46;
    public static final int tv_birthday = 0x7f0a0e47;
    public static final int tv_boading_gate_num = 0x7f0a0e48;
    public static final int tv_board_gate = 0x7f0a0e49;
    public static final int tv_board_gate_other = 0x7f0a0e4a;
    public static final int tv_board_gate_title = 0x7f0a0e4b;
    /**
     * The boarding names occupy twelve entries, 0x0e4c to 0x0e57. The two names just above, also
     * about boarding gates, sit at 0x0e48 and 0x0e49 with another name between. Names that read
     * alike are therefore not guaranteed to be adjacent in value.
     */
    public static final int tv_boarding_gate = 0x7f0a0e4c;
    public static final int tv_boarding_gate_closed = 0x7f0a0e4d;
    public static final int tv_boarding_gate_closing_time = 0x7f0a0e4e;
    public static final int tv_boarding_gate_desc = 0x7f0a0e4f;
    public static final int tv_boarding_gate_name = 0x7f0a0e50;
    public static final int tv_boarding_gate_title = 0x7f0a0e51;
    public static final int tv_boarding_number = 0x7f0a0e52;
    public static final int tv_boarding_number_title = 0x7f0a0e53;
    public static final int tv_boarding_pass_type = 0x7f0a0e54;
    public static final int tv_boarding_pass_type_title = 0x7f0a0e55;
    public static final int tv_boarding_time = 0x7f0a0e56;
    public static final int tv_boarding_time_title = 0x7f0a0e57;
    /**
     * The tv_book and tv_booking names take ten consecutive values, 0x0e58 through 0x0e61.
     */
    public static final int tv_book_cabin = 0x7f0a0e58;
    public static final int tv_book_cabin_full = 0x7f0a0e59;
    public static final int tv_book_flag = 0x7f0a0e5a;
    public static final int tv_book_flight_title = 0x7f0a0e5b;
    public static final int tv_book_number = 0x7f0a0e5c;
    public static final int tv_book_ticket = 0x7f0a0e5d;
    public static final int tv_book_tip = 0x7f0a0e5e;
    public static final int tv_book_wait = 0x7f0a0e5f;
    public static final int tv_booking_success = 0x7f0a0e60;
    public static final int tv_booking_terms = 0x7f0a0e61;
    public static final int tv_bottom = 0x7f0a0e62;
    public static final int tv_bottom_line_flag = 0x7f0a0e63;
    public static final int tv_bottom_sheet_dialog_text = 0x7f0a0e64;
    public static final int tv_bottom_title = 0x7f0a0e65;
    public static final int tv_bottom_warmprompt = 0x7f0a0e66;
    public static final int tv_breakfast_service = 0x7f0a0e67;
    /**
     * Every value in this class is distinct, so any subset of these constant variables can serve
     * together as case labels in one Java switch without a duplicate-label error. The business
     * names take eight entries, 0x0e68 through 0x0e6f.
     */
    public static final int tv_business_alert = 0x7f0a0e68;
    public static final int tv_business_card = 0x7f0a0e69;
    public static final int tv_business_date = 0x7f0a0e6a;
    public static final int tv_business_detail = 0x7f0a0e6b;
    public static final int tv_business_history = 0x7f0a0e6c;
    public static final int tv_business_money = 0x7f0a0e6d;
    public static final int tv_business_status = 0x7f0a0e6e;
    public static final int tv_business_total = 0x7f0a0e6f;
    public static final int tv_bussiness_certificate = 0x7f0a0e70;
    public static final int tv_bussiness_license = 0x7f0a0e71;
    public static final int tv_buy_card = 0x7f0a0e72;
    public static final int tv_buy_equity_card_abstract = 0x7f0a0e73;
    public static final int tv_buy_equity_card_date = 0x7f0a0e74;
    public static final int tv_buy_way = 0x7f0a0e75;
    public static final int tv_ca_flag = 0x7f0a0e76;
    /**
     * The cabin names are the second largest block in the upper half: 0x0e77 to 0x0e8a. That is
     * twenty entries, since 0x8a minus 0x77 is 0x13, or 19, plus one.
     */
    public static final int tv_cabin = 0x7f0a0e77;
    public static final int tv_cabin_desc = 0x7f0a0e78;
    public static final int tv_cabin_dialog_seat = 0x7f0a0e79;
    public static final int tv_cabin_fee = 0x7f0a0e7a;
    public static final int tv_cabin_gone_tip = 0x7f0a0e7b;
    public static final int tv_cabin_info = 0x7f0a0e7c;
    public static final int tv_cabin_name = 0x7f0a0e7d;
    public static final int tv_cabin_number = 0x7f0a0e7e;
    public static final int tv_cabin_number_two = 0x7f0a0e7f;
    public static final int tv_cabin_price = 0x7f0a0e80;
    public static final int tv_cabin_price_after = 0x7f0a0e81;
    public static final int tv_cabin_price_two = 0x7f0a0e82;
    public static final int tv_cabin_rate = 0x7f0a0e83;
    public static final int tv_cabin_remark_des = 0x7f0a0e84;
    public static final int tv_cabin_seat = 0x7f0a0e85;
    public static final int tv_cabin_seat_name = 0x7f0a0e86;
    public static final int tv_cabin_select = 0x7f0a0e87;
    public static final int tv_cabin_string = 0x7f0a0e88;
    public static final int tv_cabin_type = 0x7f0a0e89;
    public static final int tv_cabin_type_two = 0x7f0a0e8a;
    public static final int tv_calendar = 0x7f0a0e8b;
    public static final int tv_calender_selected_date = 0x7f0a0e8c;
    public static final int tv_camera = 0x7f0a0e8d;
    public static final int tv_can_group_pay = 0x7f0a0e8e;
    public static final int tv_can_not_select = 0x7f0a0e8f;
    /**
     * tv_cancel at 0x0e90 and tv_cancle at 0x0e94 are separate fields with separate values.
     * Reading one never yields the other's number.
     */
    public static final int tv_cancel = 0x7f0a0e90;
    public static final int tv_cancel_checkin = 0x7f0a0e91;
    public static final int tv_cancel_flight = 0x7f0a0e92;
    public static final int tv_cancel_search = 0x7f0a0e93;
    public static final int tv_cancle = 0x7f0a0e94;
    public static final int tv_cannot_transact_desc = 0x7f0a0e95;
    public static final int tv_car_type = 0x7f0a0e96;
    public static final int tv_car_what = 0x7f0a0e97;
    /**
     * The carbon names occupy nine entries, 0x0e98 through 0x0ea0. This block also crosses a row
     * boundary from 0x0e9f to 0x0ea0.
     */
    public static final int tv_carbon_content = 0x7f0a0e98;
    public static final int tv_carbon_dioxide_emissions = 0x7f0a0e99;
    public static final int tv_carbon_dioxide_emissions_desc = 0x7f0a0e9a;
    public static final int tv_carbon_emission = 0x7f0a0e9b;
    public static final int tv_carbon_name = 0x7f0a0e9c;
    public static final int tv_carbon_offset_activities = 0x7f0a0e9d;
    public static final int tv_carbon_offset_desc = 0x7f0a0e9e;
    public static final int tv_carbon_title = 0x7f0a0e9f;
    public static final int tv_carbon_year = 0x7f0a0ea0;
    /**
     * The card names run from 0x0ea1 to tv_card_type at 0x0ec1, thirty-three entries, because 0xc1
     * minus 0xa1 is 0x20, or 32. Nested within them, the card_patch names take sixteen entries,
     * 0x0eaf through 0x0ebe.
     */
    public static final int tv_card_benefit = 0x7f0a0ea1;
    public static final int tv_card_benefit_content = 0x7f0a0ea2;
    public static final int tv_card_company = 0x7f0a0ea3;
    public static final int tv_card_count = 0x7f0a0ea4;
    public static final int tv_card_data = 0x7f0a0ea5;
    public static final int tv_card_image_valid = 0x7f0a0ea6;
    public static final int tv_card_king = 0x7f0a0ea7;
    public static final int tv_card_level = 0x7f0a0ea8;
    public static final int tv_card_name = 0x7f0a0ea9;
    public static final int tv_card_name_center = 0x7f0a0eaa;
    public static final int tv_card_name_desc_center = 0x7f0a0eab;
    public static final int tv_card_no = 0x7f0a0eac;
    public static final int tv_card_number = 0x7f0a0ead;
    public static final int tv_card_password = 0x7f0a0eae;
    public static final int tv_card_patch_addr = 0x7f0a0eaf;
    public static final int tv_card_patch_addr_title = 0x7f0a0eb0;
    public static final int tv_card_patch_content = 0x7f0a0eb1;
    public static final int tv_card_patch_date = 0x7f0a0eb2;
    public static final int tv_card_patch_desc_1 = 0x7f0a0eb3;
    public static final int tv_card_patch_desc_2 = 0x7f0a0eb4;
    public static final int tv_card_patch_desc_3 = 0x7f0a0eb5;
    public static final int tv_card_patch_details = 0x7f0a0eb6;
    public static final int tv_card_patch_hint = 0x7f0a0eb7;
    public static final int tv_card_patch_level = 0x7f0a0eb8;
    public static final int tv_card_patch_phone = 0x7f0a0eb9;
    public static final int tv_card_patch_phone_title = 0x7f0a0eba;
    public static final int tv_card_patch_status = 0x7f0a0ebb;
    public static final int tv_card_patch_success_hint = 0x7f0a0ebc;
    public static final int tv_card_patch_tag = 0x7f0a0ebd;
    public static final int tv_card_patch_tag_title_1 = 0x7f0a0ebe;
    public static final int tv_card_scan = 0x7f0a0ebf;
    public static final int tv_card_time = 0x7f0a0ec0;
    public static final int tv_card_type = 0x7f0a0ec1;
    public static final int tv_cardno = 0x7f0a0ec2;
    public static final int tv_cardno_new = 0x7f0a0ec3;
    public static final int tv_center_city = 0x7f0a0ec4;
    public static final int tv_certificate_add = 0x7f0a0ec5;
    public static final int tv_certificate_info = 0x7f0a0ec6;
    public static final int tv_certification = 0x7f0a0ec7;
    /**
     * tv_chagne_date_fee here at 0x0ec8 and tv_change_date_fee further down at 0x0ede are distinct
     * fields. Swapping one name for the other in a reader changes the number it gets by 0x16, or
     * 22.
     */
    public static final int tv_chagne_date_fee = 0x7f0a0ec8;
    public static final int tv_chagne_date_fee_tag = 0x7f0a0ec9;
    public static final int tv_change_bank = 0x7f0a0eca;
    public static final int tv_change_cabin_number = 0x7f0a0ecb;
    public static final int tv_change_cabin_title = 0x7f0a0ecc;
    public static final int tv_change_city = 0x7f0a0ecd;
    public static final int tv_change_city_two = 0x7f0a0ece;
    /**
     * The change_date names form the largest block in this class: 0x0ecf to 0x0ef8. That is
     * forty-two entries, since 0xf8 minus 0xcf is 0x29, or 41, plus one.
     */
    public static final int tv_change_date = 0x7f0a0ecf;
    public static final int tv_change_date_book = 0x7f0a0ed0;
    public static final int tv_change_date_book_big = 0x7f0a0ed1;
    public static final int tv_change_date_cabin = 0x7f0a0ed2;
    public static final int tv_change_date_cabin_ticket = 0x7f0a0ed3;
    public static final int tv_change_date_calender = 0x7f0a0ed4;
    public static final int tv_change_date_calender_hint = 0x7f0a0ed5;
    public static final int tv_change_date_card_num = 0x7f0a0ed6;
    public static final int tv_change_date_card_type = 0x7f0a0ed7;
    public static final int tv_change_date_coupon_content = 0x7f0a0ed8;
    public static final int tv_change_date_coupon_selector = 0x7f0a0ed9;
    public static final int tv_change_date_coupon_title = 0x7f0a0eda;
    public static final int tv_change_date_day = 0x7f0a0edb;
    public static final int tv_change_date_diff_fee = 0x7f0a0edc;
    public static final int tv_change_date_diff_fee_tag = 0x7f0a0edd;
    public static final int tv_change_date_fee = 0x7f0a0ede;
    public static final int tv_change_date_ff = 0x7f0a0edf;
    public static final int tv_change_date_flight = 0x7f0a0ee0;
    public static final int tv_change_date_from_airport = 0x7f0a0ee1;
    public static final int tv_change_date_from_date = 0x7f0a0ee2;
    public static final int tv_change_date_from_date_tag = 0x7f0a0ee3;
    public static final int tv_change_date_from_time = 0x7f0a0ee4;
    public static final int tv_change_date_name = 0x7f0a0ee5;
    public static final int tv_change_date_passenger = 0x7f0a0ee6;
    public static final int tv_change_date_price = 0x7f0a0ee7;
    public static final int tv_change_date_quick_tips = 0x7f0a0ee8;
    public static final int tv_change_date_reason = 0x7f0a0ee9;
    public static final int tv_change_date_sengment_arr = 0x7f0a0eea;
    public static final int tv_change_date_sengment_arr_time = 0x7f0a0eeb;
    public static final int tv_change_date_sengment_dep = 0x7f0a0eec;
    public static final int tv_change_date_sengment_dep_time = 0x7f0a0eed;
    public static final int tv_change_date_sengment_name = 0x7f0a0eee;
    public static final int tv_change_date_shouxu_coupon = 0x7f0a0eef;
    public static final int tv_change_date_shouxu_coupon_tag = 0x7f0a0ef0;
    public static final int tv_change_date_shouxu_fee = 0x7f0a0ef1;
    public static final int tv_change_date_shouxu_fee_tag = 0x7f0a0ef2;
    public static final int tv_change_date_ticket_count = 0x7f0a0ef3;
    public static final int tv_change_date_to_airport = 0x7f0a0ef4;
    public static final int tv_change_date_to_date = 0x7f0a0ef5;
    public static final int tv_change_date_to_date_tag = 0x7f0a0ef6;
    public static final int tv_change_date_to_time = 0x7f0a0ef7;
    public static final int tv_change_date_week = 0x7f0a0ef8;
    public static final int tv_change_error_msg = 0x7f0a0ef9;
    public static final int tv_change_fee = 0x7f0a0efa;
    /**
     * Each of the one, two, three and four change groups has _after, _before and _title fields,
     * twelve in all, but their values are not contiguous. The four group is at 0x0efb to 0x0efd,
     * one at 0x0f00 to 0x0f02, three at 0x0f06 to 0x0f08 and two at 0x0f0b to 0x0f0d. No offset
     * computed from the numeral gives the right value.
     */
    public static final int tv_change_four_after = 0x7f0a0efb;
    public static final int tv_change_four_before = 0x7f0a0efc;
    public static final int tv_change_four_title = 0x7f0a0efd;
    public static final int tv_change_info = 0x7f0a0efe;
    public static final int tv_change_login = 0x7f0a0eff;
    /**
     * Second carry in this class: 0x0eff plus one gives 0x0f00. From here to the end every low
     * sixteen bits value starts with 0x0f.
     */
    public static final int tv_change_one_after = 0x7f0a0f00;
    public static final int tv_change_one_before = 0x7f0a0f01;
    public static final int tv_change_one_title = 0x7f0a0f02;
    public static final int tv_change_passenger = 0x7f0a0f03;
    public static final int tv_change_shuifei = 0x7f0a0f04;
    public static final int tv_change_success_service = 0x7f0a0f05;
    public static final int tv_change_three_after = 0x7f0a0f06;
    public static final int tv_change_three_before = 0x7f0a0f07;
    public static final int tv_change_three_title = 0x7f0a0f08;
    public static final int tv_change_trip = 0x7f0a0f09;
    public static final int tv_change_trip_two = 0x7f0a0f0a;
    public static final int tv_change_two_after = 0x7f0a0f0b;
    public static final int tv_change_two_before = 0x7f0a0f0c;
    public static final int tv_change_two_title = 0x7f0a0f0d;
    public static final int tv_change_valid = 0x7f0a0f0e;
    public static final int tv_changedate_flag = 0x7f0a0f0f;
    public static final int tv_charge = 0x7f0a0f10;
    public static final int tv_chd = 0x7f0a0f11;
    public static final int tv_chd_count = 0x7f0a0f12;
    public static final int tv_cheange_date_from_tag = 0x7f0a0f13;
    public static final int tv_cheange_date_to_tag = 0x7f0a0f14;
    public static final int tv_check = 0x7f0a0f15;
    public static final int tv_check_details = 0x7f0a0f16;
    /**
     * The check_in names, written with an underscore between check and in, take nineteen entries,
     * 0x0f17 to 0x0f29. The later checkin names form their own separate block.
     */
    public static final int tv_check_in = 0x7f0a0f17;
    public static final int tv_check_in_counter = 0x7f0a0f18;
    public static final int tv_check_in_counter_desc = 0x7f0a0f19;
    public static final int tv_check_in_counters = 0x7f0a0f1a;
    public static final int tv_check_in_counters_desc = 0x7f0a0f1b;
    public static final int tv_check_in_counters_name = 0x7f0a0f1c;
    public static final int tv_check_in_counters_title = 0x7f0a0f1d;
    public static final int tv_check_in_end_time = 0x7f0a0f1e;
    public static final int tv_check_in_seat_hint = 0x7f0a0f1f;
    public static final int tv_check_in_status = 0x7f0a0f20;
    public static final int tv_check_in_status_1 = 0x7f0a0f21;
    public static final int tv_check_in_status_error_1 = 0x7f0a0f22;
    public static final int tv_check_in_status_error_2 = 0x7f0a0f23;
    public static final int tv_check_in_status_left_2 = 0x7f0a0f24;
    public static final int tv_check_in_status_name_1 = 0x7f0a0f25;
    public static final int tv_check_in_status_right_2 = 0x7f0a0f26;
    public static final int tv_check_in_time_1 = 0x7f0a0f27;
    public static final int tv_check_in_time_2 = 0x7f0a0f28;
    public static final int tv_check_in_tip = 0x7f0a0f29;
    public static final int tv_check_road = 0x7f0a0f2a;
    public static final int tv_checked = 0x7f0a0f2b;
    /**
     * The checkin names run from 0x0f2c to 0x0f56, forty-three entries (0x56 minus 0x2c is 0x2a,
     * or 42, plus one). The single name tv_checkinboarding_pass_save sits just after them at
     * 0x0f56 and is counted within that span.
     */
    public static final int tv_checkin_add_travel_hint2 = 0x7f0a0f2c;
    public static final int tv_checkin_auto = 0x7f0a0f2d;
    public static final int tv_checkin_boarding_dialog_title = 0x7f0a0f2e;
    public static final int tv_checkin_boarding_pass_adc = 0x7f0a0f2f;
    public static final int tv_checkin_boarding_pass_cancel_checkin = 0x7f0a0f30;
    public static final int tv_checkin_boarding_pass_change_seat = 0x7f0a0f31;
    public static final int tv_checkin_boarding_pass_flight_details = 0x7f0a0f32;
    public static final int tv_checkin_boarding_pass_meal = 0x7f0a0f33;
    public static final int tv_checkin_boarding_pass_tip_title = 0x7f0a0f34;
    public static final int tv_checkin_boarding_pass_tips = 0x7f0a0f35;
    public static final int tv_checkin_boardingpass = 0x7f0a0f36;
    public static final int tv_checkin_boardingpass_boarding = 0x7f0a0f37;
    public static final int tv_checkin_boardingpass_boarding_num = 0x7f0a0f38;
    public static final int tv_checkin_boardingpass_boarding_tag = 0x7f0a0f39;
    public static final int tv_checkin_boardingpass_cardnum = 0x7f0a0f3a;
    public static final int tv_checkin_boardingpass_flighttime = 0x7f0a0f3b;
    public static final int tv_checkin_boardingpass_flighttime_tag = 0x7f0a0f3c;
    public static final int tv_checkin_boardingpass_name = 0x7f0a0f3d;
    public static final int tv_checkin_boardingpass_pass = 0x7f0a0f3e;
    public static final int tv_checkin_boardingpass_qfeeg = 0x7f0a0f3f;
    public static final int tv_checkin_boardingpass_seat_num = 0x7f0a0f40;
    public static final int tv_checkin_boardingpass_ticket_fee = 0x7f0a0f41;
    public static final int tv_checkin_cancel_checkin = 0x7f0a0f42;
    public static final int tv_checkin_foreign_name = 0x7f0a0f43;
    public static final int tv_checkin_format = 0x7f0a0f44;
    public static final int tv_checkin_gate = 0x7f0a0f45;
    public static final int tv_checkin_gate_other = 0x7f0a0f46;
    public static final int tv_checkin_gate_title = 0x7f0a0f47;
    public static final int tv_checkin_his_empty = 0x7f0a0f48;
    public static final int tv_checkin_his_footer = 0x7f0a0f49;
    public static final int tv_checkin_his_more = 0x7f0a0f4a;
    public static final int tv_checkin_name = 0x7f0a0f4b;
    public static final int tv_checkin_pass_card_num = 0x7f0a0f4c;
    public static final int tv_checkin_pass_name = 0x7f0a0f4d;
    public static final int tv_checkin_pass_position = 0x7f0a0f4e;
    public static final int tv_checkin_pass_seat_num = 0x7f0a0f4f;
    public static final int tv_checkin_passanger_index = 0x7f0a0f50;
    public static final int tv_checkin_passanger_name = 0x7f0a0f51;
    public static final int tv_checkin_select_age_birthday = 0x7f0a0f52;
    public static final int tv_checkin_select_age_name = 0x7f0a0f53;
    public static final int tv_checkin_state = 0x7f0a0f54;
    public static final int tv_checkin_success_format_time = 0x7f0a0f55;
    public static final int tv_checkinboarding_pass_save = 0x7f0a0f56;
    /**
     * The child names start at 0x0f57 and run to tv_childship_time at 0x0f63.
     */
    public static final int tv_child_book = 0x7f0a0f57;
    public static final int tv_child_cardno = 0x7f0a0f58;
    public static final int tv_child_desc = 0x7f0a0f59;
    public static final int tv_child_give = 0x7f0a0f5a;
    public static final int tv_child_means = 0x7f0a0f5b;
    public static final int tv_child_name = 0x7f0a0f5c;
    public static final int tv_child_register = 0x7f0a0f5d;
    public static final int tv_child_ship = 0x7f0a0f5e;
    public static final int tv_child_tip = 0x7f0a0f5f;
    public static final int tv_child_title = 0x7f0a0f60;
    public static final int tv_child_zhiyinno = 0x7f0a0f61;
    /**
     * This name sorts outside the child names around it, yet its value 0x0f62 is one above the
     * name before and one below the name after. Values follow the order of the lines here, not the
     * alphabetical order of the names.
     */
    public static final int tv_talvevio_tip = 0x7f0a0f62;
    public static final int tv_childship_time = 0x7f0a0f63;
    public static final int tv_china_url = 0x7f0a0f64;
    public static final int tv_chinese = 0x7f0a0f65;
    public static final int tv_choose_have_card = 0x7f0a0f66;
    public static final int tv_choose_language = 0x7f0a0f67;
    public static final int tv_choose_one = 0x7f0a0f68;
    public static final int tv_choose_photo = 0x7f0a0f69;
    public static final int tv_choose_two = 0x7f0a0f6a;
    /**
     * Last and largest value: 0x7f0a0f6b, whose low sixteen bits are 3947 and whose signed int
     * value is 2131365739. It is 395 steps above the first constant, 0x0de0, so the class holds
     * 396 constants in all.
     */
    public static final int tv_chose_seat_num = 0x7f0a0f6b;
}
