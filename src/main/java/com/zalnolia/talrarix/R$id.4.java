/*
 * Gives each view name a fixed int identifier, using only public static final int constants that
 * are compile-time constants. Values rise by exactly one per declaration, from 0x7f0a0c30 at
 * title_input_add_view to 0x7f0a0ddf at tv_arrival_gate_baggage_title. That makes all 432 values
 * distinct, and the range is contiguous. No field is computed from another and nothing changes at
 * run time, so there is no shared mutable state and no call order to keep.
 */
package com.zalnolia.talrarix;

/**
 * Java supplies a public no-argument constructor here because none is declared, but an instance
 * carries no fields. Every member is a constant variable initialized by an int literal. Any class
 * compiled against these names gets the number copied into its own bytecode. Reading such a field
 * does not trigger initialization of this class. So if a value here changes, classes that were not
 * recompiled keep the old number.
 */
public final class R$id {
    /**
     * All values share the high 16 bits 0x7f0a. The top byte 0x7f keeps each one positive, since
     * the int maximum is 0x7fffffff, and none is zero. Here 0x7f0a0c30 is 2131361792 + 3120 =
     * 2131364912. The low 16 bits run from 0x0c30 (3120) to 0x0ddf (3551) across the class.
     */
    public static final int title_input_add_view = 0x7f0a0c30;
    /**
     * Each constant is exactly one more than the one before it: 0x7f0a0c30 + 1 = 0x7f0a0c31.
     * Inserting a name without shifting the following values would give two names one number. Then
     * using both as case labels in one switch would fail to compile, because Java rejects
     * duplicate case constants.
     */
    public static final int title_input_layout = 0x7f0a0c31;
    public static final int title_parent = 0x7f0a0c32;
    public static final int title_template = 0x7f0a0c33;
    /**
     * The tl_ run starts here at 0x7f0a0c34, four above the first value. It ends at
     * tl_winning_record, 0x7f0a0d36. That gives 0xd36 - 0xc34 + 1 = 0x103 = 259 constants in one
     * unbroken block.
     */
    public static final int tl_achievement_medal = 0x7f0a0c34;
    public static final int tl_activity_code = 0x7f0a0c35;
    public static final int tl_actual_seat_description = 0x7f0a0c36;
    public static final int tl_address = 0x7f0a0c37;
    public static final int tl_aircraft_cabin = 0x7f0a0c38;
    public static final int tl_airport_name = 0x7f0a0c39;
    /**
     * tl_amount (0x7f0a0c3a) and tl_amount_actually (0x7f0a0c3b) are separate numbers. Code that
     * tests one of them never matches the other, even though one name is a prefix of the other.
     */
    public static final int tl_amount = 0x7f0a0c3a;
    public static final int tl_amount_actually = 0x7f0a0c3b;
    public static final int tl_application_time = 0x7f0a0c3c;
    public static final int tl_area = 0x7f0a0c3d;
    public static final int tl_arrival = 0x7f0a0c3e;
    /**
     * The step from 0x7f0a0c3f to 0x7f0a0c40 carries into the next hex digit, but the difference
     * is still exactly one.
     */
    public static final int tl_authentication = 0x7f0a0c3f;
    public static final int tl_baggage_count = 0x7f0a0c40;
    public static final int tl_baggage_prompt = 0x7f0a0c41;
    public static final int tl_bamboo_detail = 0x7f0a0c42;
    public static final int tl_bamboo_instructions = 0x7f0a0c43;
    public static final int tl_bank_card_verification = 0x7f0a0c44;
    public static final int tl_basic_info = 0x7f0a0c45;
    public static final int tl_batch_number = 0x7f0a0c46;
    public static final int tl_birthday = 0x7f0a0c47;
    public static final int tl_boarding_gate = 0x7f0a0c48;
    public static final int tl_boarding_hint = 0x7f0a0c49;
    public static final int tl_boarding_number = 0x7f0a0c4a;
    public static final int tl_boarding_pass = 0x7f0a0c4b;
    public static final int tl_boarding_pass_counter = 0x7f0a0c4c;
    public static final int tl_boarding_time = 0x7f0a0c4d;
    public static final int tl_booking_channels = 0x7f0a0c4e;
    public static final int tl_cabin = 0x7f0a0c4f;
    public static final int tl_cancelled_mileage_extension = 0x7f0a0c50;
    public static final int tl_car_flight_info = 0x7f0a0c51;
    /**
     * tl_carbon_emission (0x7f0a0c52) and tl_carbon_emissions (0x7f0a0c53) differ only by a
     * trailing s. Swapping one for the other compiles fine but targets a different number.
     */
    public static final int tl_carbon_emission = 0x7f0a0c52;
    public static final int tl_carbon_emissions = 0x7f0a0c53;
    public static final int tl_change_order = 0x7f0a0c54;
    public static final int tl_charity_intro = 0x7f0a0c55;
    public static final int tl_check_in_baggage = 0x7f0a0c56;
    public static final int tl_check_in_state = 0x7f0a0c57;
    public static final int tl_child_card_only = 0x7f0a0c58;
    public static final int tl_child_to_adt = 0x7f0a0c59;
    public static final int tl_city = 0x7f0a0c5a;
    public static final int tl_common_information = 0x7f0a0c5b;
    public static final int tl_common_problems = 0x7f0a0c5c;
    public static final int tl_contact_number = 0x7f0a0c5d;
    public static final int tl_contact_phone = 0x7f0a0c5e;
    public static final int tl_contact_show_contact = 0x7f0a0c5f;
    public static final int tl_contact_show_email = 0x7f0a0c60;
    public static final int tl_contact_show_memo = 0x7f0a0c61;
    public static final int tl_contact_show_phone = 0x7f0a0c62;
    public static final int tl_content = 0x7f0a0c63;
    public static final int tl_corresponding_amount = 0x7f0a0c64;
    public static final int tl_corresponding_mileage = 0x7f0a0c65;
    public static final int tl_country = 0x7f0a0c66;
    public static final int tl_coupon = 0x7f0a0c67;
    public static final int tl_coupon_account = 0x7f0a0c68;
    public static final int tl_coupon_number = 0x7f0a0c69;
    public static final int tl_courier_company = 0x7f0a0c6a;
    public static final int tl_courier_no = 0x7f0a0c6b;
    public static final int tl_credential_management = 0x7f0a0c6c;
    public static final int tl_current_email_address = 0x7f0a0c6d;
    public static final int tl_custom = 0x7f0a0c6e;
    public static final int tl_date = 0x7f0a0c6f;
    public static final int tl_date_of_birth = 0x7f0a0c70;
    public static final int tl_dep_date = 0x7f0a0c71;
    public static final int tl_depart_arrival_airport = 0x7f0a0c72;
    public static final int tl_departure = 0x7f0a0c73;
    public static final int tl_departure_date = 0x7f0a0c74;
    public static final int tl_dest_address = 0x7f0a0c75;
    public static final int tl_dest_id_card = 0x7f0a0c76;
    public static final int tl_dest_person_name = 0x7f0a0c77;
    public static final int tl_dest_phone = 0x7f0a0c78;
    public static final int tl_dest_relationship = 0x7f0a0c79;
    public static final int tl_detailed_address = 0x7f0a0c7a;
    public static final int tl_dst = 0x7f0a0c7b;
    public static final int tl_electronic_ticket_number = 0x7f0a0c7c;
    public static final int tl_email_address = 0x7f0a0c7d;
    public static final int tl_emd_fee = 0x7f0a0c7e;
    public static final int tl_end_date = 0x7f0a0c7f;
    public static final int tl_equity_center = 0x7f0a0c80;
    public static final int tl_equivalent_money = 0x7f0a0c81;
    public static final int tl_excess_baggage_fee = 0x7f0a0c82;
    public static final int tl_exchange_record = 0x7f0a0c83;
    public static final int tl_expired_mileage = 0x7f0a0c84;
    public static final int tl_face_header = 0x7f0a0c85;
    public static final int tl_face_verification = 0x7f0a0c86;
    public static final int tl_fee = 0x7f0a0c87;
    /**
     * tl_fee_a and tl_fee_b take consecutive values, 0x7f0a0c88 and 0x7f0a0c89, right after tl_fee
     * at 0x7f0a0c87.
     */
    public static final int tl_fee_a = 0x7f0a0c88;
    public static final int tl_fee_b = 0x7f0a0c89;
    public static final int tl_first_name = 0x7f0a0c8a;
    public static final int tl_first_seat_level = 0x7f0a0c8b;
    public static final int tl_first_seat_no = 0x7f0a0c8c;
    public static final int tl_first_vip_card = 0x7f0a0c8d;
    public static final int tl_flight_info = 0x7f0a0c8e;
    /**
     * tl_flight_no, tl_flight_num and tl_flight_number hold 0x7f0a0c8f, 0x7f0a0c90 and 0x7f0a0c91.
     * They are three independent identifiers, so a lookup written with one name never finds a view
     * registered under the others.
     */
    public static final int tl_flight_no = 0x7f0a0c8f;
    public static final int tl_flight_num = 0x7f0a0c90;
    public static final int tl_flight_number = 0x7f0a0c91;
    public static final int tl_flight_passengers = 0x7f0a0c92;
    public static final int tl_flight_reason = 0x7f0a0c93;
    public static final int tl_flight_status = 0x7f0a0c94;
    public static final int tl_frequent_contacts = 0x7f0a0c95;
    public static final int tl_frequent_fliers = 0x7f0a0c96;
    public static final int tl_from_city = 0x7f0a0c97;
    public static final int tl_function_feedback = 0x7f0a0c98;
    public static final int tl_gender = 0x7f0a0c99;
    public static final int tl_gold_details = 0x7f0a0c9a;
    public static final int tl_guide = 0x7f0a0c9b;
    public static final int tl_header = 0x7f0a0c9c;
    public static final int tl_huawei_valid = 0x7f0a0c9d;
    public static final int tl_id_card = 0x7f0a0c9e;
    public static final int tl_id_country = 0x7f0a0c9f;
    public static final int tl_id_number = 0x7f0a0ca0;
    /**
     * Whenever one name is a prefix of another, the shorter comes first and takes the lower value.
     * For example, tl_id_number is 0x7f0a0ca0 and tl_id_number_layout is 0x7f0a0ca1.
     */
    public static final int tl_id_number_layout = 0x7f0a0ca1;
    public static final int tl_id_type = 0x7f0a0ca2;
    public static final int tl_id_validity = 0x7f0a0ca3;
    public static final int tl_inbound_flight_date = 0x7f0a0ca4;
    public static final int tl_inbound_flightnum = 0x7f0a0ca5;
    public static final int tl_insurance_amount_actually = 0x7f0a0ca6;
    public static final int tl_insurance_person_count = 0x7f0a0ca7;
    public static final int tl_invoice = 0x7f0a0ca8;
    public static final int tl_is_push = 0x7f0a0ca9;
    public static final int tl_issued_count = 0x7f0a0caa;
    public static final int tl_item = 0x7f0a0cab;
    public static final int tl_live_country = 0x7f0a0cac;
    public static final int tl_love_travel_certification = 0x7f0a0cad;
    public static final int tl_low_price = 0x7f0a0cae;
    public static final int tl_mailing_address = 0x7f0a0caf;
    public static final int tl_member_card_number = 0x7f0a0cb0;
    public static final int tl_member_information = 0x7f0a0cb1;
    public static final int tl_members_level = 0x7f0a0cb2;
    public static final int tl_mileage = 0x7f0a0cb3;
    public static final int tl_mileage_bill = 0x7f0a0cb4;
    public static final int tl_mileage_increase = 0x7f0a0cb5;
    public static final int tl_mileage_upgrade_fee = 0x7f0a0cb6;
    public static final int tl_mobile_phone_no = 0x7f0a0cb7;
    public static final int tl_mwd_id_card = 0x7f0a0cb8;
    public static final int tl_my_green_footprint = 0x7f0a0cb9;
    public static final int tl_nationality = 0x7f0a0cba;
    public static final int tl_new_card_reissue = 0x7f0a0cbb;
    public static final int tl_new_class = 0x7f0a0cbc;
    public static final int tl_new_train_price = 0x7f0a0cbd;
    public static final int tl_next_flight = 0x7f0a0cbe;
    public static final int tl_offset_carbon_emissions = 0x7f0a0cbf;
    public static final int tl_old_phone = 0x7f0a0cc0;
    public static final int tl_online_customer_service = 0x7f0a0cc1;
    public static final int tl_order_number = 0x7f0a0cc2;
    public static final int tl_order_prompt = 0x7f0a0cc3;
    public static final int tl_org = 0x7f0a0cc4;
    public static final int tl_org_address = 0x7f0a0cc5;
    public static final int tl_org_id_card = 0x7f0a0cc6;
    public static final int tl_org_person_name = 0x7f0a0cc7;
    public static final int tl_org_phone = 0x7f0a0cc8;
    public static final int tl_org_relationship = 0x7f0a0cc9;
    public static final int tl_original_class = 0x7f0a0cca;
    public static final int tl_original_train_price = 0x7f0a0ccb;
    public static final int tl_other = 0x7f0a0ccc;
    public static final int tl_other_contact_number = 0x7f0a0ccd;
    public static final int tl_outbound_flight_date = 0x7f0a0cce;
    public static final int tl_outbound_flightnum = 0x7f0a0ccf;
    public static final int tl_overpass_passenger = 0x7f0a0cd0;
    public static final int tl_paid_bootstrap_fee = 0x7f0a0cd1;
    public static final int tl_passenger = 0x7f0a0cd2;
    /**
     * tl_passenger_card_2 follows tl_passenger_card for the same prefix reason. '_' (95) sorts
     * before 'n' (110), so both come ahead of tl_passenger_name.
     */
    public static final int tl_passenger_card = 0x7f0a0cd3;
    public static final int tl_passenger_card_2 = 0x7f0a0cd4;
    public static final int tl_passenger_name = 0x7f0a0cd5;
    public static final int tl_passenger_name_1 = 0x7f0a0cd6;
    public static final int tl_passenger_title = 0x7f0a0cd7;
    public static final int tl_passport_holder = 0x7f0a0cd8;
    public static final int tl_password_change = 0x7f0a0cd9;
    public static final int tl_pay_fee = 0x7f0a0cda;
    public static final int tl_pay_time = 0x7f0a0cdb;
    public static final int tl_payment_method = 0x7f0a0cdc;
    public static final int tl_permanently_cancel_account = 0x7f0a0cdd;
    public static final int tl_person_checkin = 0x7f0a0cde;
    public static final int tl_person_id = 0x7f0a0cdf;
    public static final int tl_person_like_setting = 0x7f0a0ce0;
    public static final int tl_personality_dress_up = 0x7f0a0ce1;
    public static final int tl_phone = 0x7f0a0ce2;
    public static final int tl_phone_layout = 0x7f0a0ce3;
    public static final int tl_phone_verification = 0x7f0a0ce4;
    public static final int tl_plan_time = 0x7f0a0ce5;
    public static final int tl_plane_model = 0x7f0a0ce6;
    public static final int tl_postcode = 0x7f0a0ce7;
    public static final int tl_product_name_money = 0x7f0a0ce8;
    public static final int tl_product_problem = 0x7f0a0ce9;
    public static final int tl_product_type = 0x7f0a0cea;
    public static final int tl_province = 0x7f0a0ceb;
    public static final int tl_provisioning_status = 0x7f0a0cec;
    public static final int tl_push_text = 0x7f0a0ced;
    public static final int tl_push_time = 0x7f0a0cee;
    public static final int tl_receiving_user = 0x7f0a0cef;
    public static final int tl_refund_charge = 0x7f0a0cf0;
    public static final int tl_refund_details = 0x7f0a0cf1;
    public static final int tl_refund_fee = 0x7f0a0cf2;
    public static final int tl_refund_info = 0x7f0a0cf3;
    public static final int tl_refund_number = 0x7f0a0cf4;
    public static final int tl_refund_reason = 0x7f0a0cf5;
    public static final int tl_refund_where = 0x7f0a0cf6;
    public static final int tl_remarks = 0x7f0a0cf7;
    public static final int tl_room = 0x7f0a0cf8;
    public static final int tl_rule_description = 0x7f0a0cf9;
    public static final int tl_seat = 0x7f0a0cfa;
    public static final int tl_seat_num = 0x7f0a0cfb;
    public static final int tl_seat_number = 0x7f0a0cfc;
    public static final int tl_seat_price = 0x7f0a0cfd;
    public static final int tl_segment = 0x7f0a0cfe;
    /**
     * tl_segment_count is 0x7f0a0cff (decimal 2131365119) and the next constant is 0x7f0a0d00
     * (2131365120). The low byte wraps from ff to 00 and carries into the next digit, so the
     * one-step rule still holds.
     */
    public static final int tl_segment_count = 0x7f0a0cff;
    public static final int tl_select_year = 0x7f0a0d00;
    public static final int tl_set_as_myself = 0x7f0a0d01;
    public static final int tl_should_refund = 0x7f0a0d02;
    public static final int tl_souvenir_airplane_no = 0x7f0a0d03;
    public static final int tl_souvenir_airplane_type = 0x7f0a0d04;
    public static final int tl_souvenir_commemorate_1 = 0x7f0a0d05;
    public static final int tl_souvenir_commemorate_2 = 0x7f0a0d06;
    public static final int tl_souvenir_continuous_ticket = 0x7f0a0d07;
    public static final int tl_souvenir_departure_date = 0x7f0a0d08;
    public static final int tl_souvenir_development_fund = 0x7f0a0d09;
    public static final int tl_souvenir_ext_fee = 0x7f0a0d0a;
    public static final int tl_souvenir_free_bag_weight = 0x7f0a0d0b;
    public static final int tl_souvenir_name = 0x7f0a0d0c;
    public static final int tl_souvenir_org_dst = 0x7f0a0d0d;
    public static final int tl_souvenir_reservation_record_no = 0x7f0a0d0e;
    public static final int tl_souvenir_reservation_status = 0x7f0a0d0f;
    public static final int tl_souvenir_seat_level = 0x7f0a0d10;
    public static final int tl_souvenir_the_carrier = 0x7f0a0d11;
    public static final int tl_souvenir_ticket_price = 0x7f0a0d12;
    public static final int tl_souvenir_ticket_type = 0x7f0a0d13;
    public static final int tl_souvenir_total = 0x7f0a0d14;
    public static final int tl_start_date = 0x7f0a0d15;
    public static final int tl_state = 0x7f0a0d16;
    public static final int tl_student_auth = 0x7f0a0d17;
    public static final int tl_tag_location = 0x7f0a0d18;
    public static final int tl_taxes_fees = 0x7f0a0d19;
    public static final int tl_ticket_no = 0x7f0a0d1a;
    public static final int tl_ticket_number = 0x7f0a0d1b;
    public static final int tl_ticket_order = 0x7f0a0d1c;
    public static final int tl_ticket_rates = 0x7f0a0d1d;
    public static final int tl_to_city = 0x7f0a0d1e;
    public static final int tl_total_circulation = 0x7f0a0d1f;
    public static final int tl_transferee_manager = 0x7f0a0d20;
    public static final int tl_travel_period = 0x7f0a0d21;
    public static final int tl_traveller = 0x7f0a0d22;
    public static final int tl_traveller_name = 0x7f0a0d23;
    public static final int tl_type_code = 0x7f0a0d24;
    public static final int tl_unfold = 0x7f0a0d25;
    public static final int tl_upgrade_coupon_rights = 0x7f0a0d26;
    public static final int tl_upgrade_fee = 0x7f0a0d27;
    public static final int tl_upgrade_room_query = 0x7f0a0d28;
    public static final int tl_upgrade_ticket_amount = 0x7f0a0d29;
    public static final int tl_upload_id_photo_verification = 0x7f0a0d2a;
    public static final int tl_use_period = 0x7f0a0d2b;
    public static final int tl_user = 0x7f0a0d2c;
    public static final int tl_user_current_phone = 0x7f0a0d2d;
    public static final int tl_user_unfreeze = 0x7f0a0d2e;
    public static final int tl_username = 0x7f0a0d2f;
    public static final int tl_usual_mailing_address = 0x7f0a0d30;
    public static final int tl_validity = 0x7f0a0d31;
    public static final int tl_validity_period = 0x7f0a0d32;
    public static final int tl_voucher_no = 0x7f0a0d33;
    public static final int tl_voucher_number = 0x7f0a0d34;
    public static final int tl_waybill_number = 0x7f0a0d35;
    public static final int tl_winning_record = 0x7f0a0d36;
    /**
     * toast_layout, at 0x7f0a0d37, comes right after the last tl_ constant, since 'o' sorts after
     * 'l'. The numbering continues without a gap between the two groups.
     */
    public static final int toast_layout = 0x7f0a0d37;
    public static final int toast_txt = 0x7f0a0d38;
    /**
     * toggle (0x7f0a0d39) and toggle_checkin_seat (0x7f0a0d3a) are adjacent because the shorter
     * name is a prefix of the longer.
     */
    public static final int toggle = 0x7f0a0d39;
    public static final int toggle_checkin_seat = 0x7f0a0d3a;
    public static final int toolbar = 0x7f0a0d3b;
    public static final int toolbar_container = 0x7f0a0d3c;
    public static final int toolbar_layout = 0x7f0a0d3d;
    public static final int top = 0x7f0a0d3e;
    /**
     * Order follows character codes, not case-insensitive order. Uppercase 'A' (65) and 'P' (80)
     * sort before '_' (95) and before lowercase letters, which gives top, then topAndBottom, then
     * topPanel, then total_progress.
     */
    public static final int topAndBottom = 0x7f0a0d3f;
    public static final int topPanel = 0x7f0a0d40;
    public static final int total_progress = 0x7f0a0d41;
    public static final int total_time = 0x7f0a0d42;
    public static final int touch_outside = 0x7f0a0d43;
    public static final int train_segment_layout = 0x7f0a0d44;
    /**
     * transitionToEnd and transitionToStart come before transition_current_scene because 'T' (84)
     * is lower than '_' (95). They take 0x7f0a0d45 and 0x7f0a0d46, ahead of the underscore names.
     */
    public static final int transitionToEnd = 0x7f0a0d45;
    public static final int transitionToStart = 0x7f0a0d46;
    public static final int transition_current_scene = 0x7f0a0d47;
    public static final int transition_layout_save = 0x7f0a0d48;
    public static final int transition_position = 0x7f0a0d49;
    public static final int transition_scene_layoutid_cache = 0x7f0a0d4a;
    public static final int transition_transform = 0x7f0a0d4b;
    public static final int transparent_view = 0x7f0a0d4c;
    public static final int travel_details_flight = 0x7f0a0d4d;
    public static final int travel_header_week = 0x7f0a0d4e;
    public static final int travel_home_other_layout = 0x7f0a0d4f;
    /**
     * travel_list_a and travel_list_b are consecutive, 0x7f0a0d50 and 0x7f0a0d51. They are
     * followed by travel_list_head and travel_list_tab, because single-letter suffixes sort before
     * longer ones that share their first letter.
     */
    public static final int travel_list_a = 0x7f0a0d50;
    public static final int travel_list_b = 0x7f0a0d51;
    public static final int travel_list_head = 0x7f0a0d52;
    public static final int travel_list_tab = 0x7f0a0d53;
    public static final int travel_service_layout = 0x7f0a0d54;
    public static final int travel_service_view = 0x7f0a0d55;
    public static final int travel_state = 0x7f0a0d56;
    public static final int travel_view = 0x7f0a0d57;
    public static final int travel_whatview = 0x7f0a0d58;
    /**
     * triangle, triangle_down and triangle_up run 0x7f0a0d59 to 0x7f0a0d5b. The bare name is first
     * because it is a prefix of the other two.
     */
    public static final int triangle = 0x7f0a0d59;
    public static final int triangle_down = 0x7f0a0d5a;
    public static final int triangle_up = 0x7f0a0d5b;
    /**
     * tscl_coupon (0x7f0a0d5c) comes before the five tsl_ constants because 'c' sorts before 'l'.
     * The tsl_ block then spans 0x7f0a0d5d to 0x7f0a0d61.
     */
    public static final int tscl_coupon = 0x7f0a0d5c;
    public static final int tsl_meal_receive_change = 0x7f0a0d5d;
    public static final int tsl_membership_auto = 0x7f0a0d5e;
    public static final int tsl_promotional_emails = 0x7f0a0d5f;
    public static final int tsl_promotional_messages = 0x7f0a0d60;
    public static final int tsl_sms_invitations = 0x7f0a0d61;
    /**
     * tvTitle (0x7f0a0d62) comes before every tv_ name because uppercase 'T' is lower than '_'.
     * Then tv_1 to tv_6 take 0x7f0a0d63 to 0x7f0a0d68, since digits (48 to 57) sort before
     * letters.
     */
    public static final int tvTitle = 0x7f0a0d62;
    public static final int tv_1 = 0x7f0a0d63;
    public static final int tv_2 = 0x7f0a0d64;
    public static final int tv_3 = 0x7f0a0d65;
    public static final int tv_4 = 0x7f0a0d66;
    public static final int tv_5 = 0x7f0a0d67;
    public static final int tv_6 = 0x7f0a0d68;
    public static final int tv_about_fhzy = 0x7f0a0d69;
    public static final int tv_about_us = 0x7f0a0d6a;
    public static final int tv_accept_phone = 0x7f0a0d6b;
    public static final int tv_according_take_off = 0x7f0a0d6c;
    public static final int tv_account_manager = 0x7f0a0d6d;
    public static final int tv_account_money = 0x7f0a0d6e;
    public static final int tv_account_show = 0x7f0a0d6f;
    public static final int tv_achievement_medal = 0x7f0a0d70;
    public static final int tv_achievement_medals_and_titles = 0x7f0a0d71;
    public static final int tv_active_address = 0x7f0a0d72;
    public static final int tv_active_date = 0x7f0a0d73;
    public static final int tv_activite_card = 0x7f0a0d74;
    public static final int tv_activity_type = 0x7f0a0d75;
    public static final int tv_adc_status = 0x7f0a0d76;
    /**
     * tv_add, at 0x7f0a0d77, is a prefix of the thirteen tv_add_ names that follow. It takes the
     * lowest value of that group, and tv_add_trip ends the group at 0x7f0a0d82.
     */
    public static final int tv_add = 0x7f0a0d77;
    public static final int tv_add_bank = 0x7f0a0d78;
    public static final int tv_add_connect = 0x7f0a0d79;
    public static final int tv_add_date = 0x7f0a0d7a;
    public static final int tv_add_new_baggage = 0x7f0a0d7b;
    public static final int tv_add_new_id = 0x7f0a0d7c;
    public static final int tv_add_opp = 0x7f0a0d7d;
    public static final int tv_add_passenger = 0x7f0a0d7e;
    public static final int tv_add_passenger_card = 0x7f0a0d7f;
    public static final int tv_add_photo = 0x7f0a0d80;
    public static final int tv_add_travel = 0x7f0a0d81;
    public static final int tv_add_trip = 0x7f0a0d82;
    public static final int tv_address = 0x7f0a0d83;
    public static final int tv_address_code = 0x7f0a0d84;
    public static final int tv_address_content = 0x7f0a0d85;
    public static final int tv_address_delete = 0x7f0a0d86;
    public static final int tv_address_detail = 0x7f0a0d87;
    public static final int tv_address_edit = 0x7f0a0d88;
    public static final int tv_address_us = 0x7f0a0d89;
    /**
     * tv_adress (0x7f0a0d8a) and tv_address (0x7f0a0d83) are seven apart. They are unrelated
     * identifiers, and neither one resolves to the other.
     */
    public static final int tv_adress = 0x7f0a0d8a;
    public static final int tv_adt = 0x7f0a0d8b;
    public static final int tv_adt_count = 0x7f0a0d8c;
    public static final int tv_adt_price = 0x7f0a0d8d;
    public static final int tv_adt_ticket = 0x7f0a0d8e;
    public static final int tv_adt_title = 0x7f0a0d8f;
    /**
     * tv_adtfee_title comes after tv_adt_title because '_' (95) is lower than 'f' (102). It gets
     * 0x7f0a0d90, one above tv_adt_title.
     */
    public static final int tv_adtfee_title = 0x7f0a0d90;
    public static final int tv_aftersale_appeal_name = 0x7f0a0d91;
    public static final int tv_age_title = 0x7f0a0d92;
    public static final int tv_agree = 0x7f0a0d93;
    public static final int tv_agree_info = 0x7f0a0d94;
    public static final int tv_agree_produce_hint = 0x7f0a0d95;
    public static final int tv_air_c_plan_more = 0x7f0a0d96;
    public static final int tv_air_c_plan_title = 0x7f0a0d97;
    public static final int tv_air_card = 0x7f0a0d98;
    public static final int tv_air_china_guard_yangtze_river_desc = 0x7f0a0d99;
    public static final int tv_air_china_guard_yangtze_river_desc_more = 0x7f0a0d9a;
    public static final int tv_air_company = 0x7f0a0d9b;
    public static final int tv_air_credit = 0x7f0a0d9c;
    public static final int tv_air_ecard = 0x7f0a0d9d;
    public static final int tv_air_insurance_count = 0x7f0a0d9e;
    public static final int tv_air_insurance_name = 0x7f0a0d9f;
    public static final int tv_air_insurance_total = 0x7f0a0da0;
    public static final int tv_air_line_search = 0x7f0a0da1;
    public static final int tv_air_name = 0x7f0a0da2;
    public static final int tv_air_network = 0x7f0a0da3;
    public static final int tv_air_partner = 0x7f0a0da4;
    public static final int tv_air_phone = 0x7f0a0da5;
    /**
     * tv_talrarix_info and tv_talrarix_star sit between tv_air_phone and tv_aircraft_intro, so
     * name order and value order part here. Values track declaration position, not sorted names:
     * tv_talrarix_info is 0x7f0a0da6, one above tv_air_phone. Re-sorting these lines by name would
     * move their numbers.
     */
    public static final int tv_talrarix_info = 0x7f0a0da6;
    public static final int tv_talrarix_star = 0x7f0a0da7;
    public static final int tv_aircraft_intro = 0x7f0a0da8;
    public static final int tv_airline = 0x7f0a0da9;
    public static final int tv_airport_bus_hint = 0x7f0a0daa;
    public static final int tv_airport_city = 0x7f0a0dab;
    public static final int tv_airport_delay = 0x7f0a0dac;
    public static final int tv_airport_info = 0x7f0a0dad;
    public static final int tv_airport_name = 0x7f0a0dae;
    public static final int tv_airport_one = 0x7f0a0daf;
    public static final int tv_airport_parking_code = 0x7f0a0db0;
    public static final int tv_airport_price = 0x7f0a0db1;
    public static final int tv_airport_title = 0x7f0a0db2;
    public static final int tv_airport_two = 0x7f0a0db3;
    public static final int tv_airservice_online = 0x7f0a0db4;
    public static final int tv_airservice_title = 0x7f0a0db5;
    /**
     * tv_veldelix (0x7f0a0db6) and tv_veldelix_type (0x7f0a0db7) likewise sit between
     * tv_airservice_title and tv_alert_tip. Their values come from their position in the class,
     * not from name order.
     */
    public static final int tv_veldelix = 0x7f0a0db6;
    public static final int tv_veldelix_type = 0x7f0a0db7;
    public static final int tv_alert_tip = 0x7f0a0db8;
    public static final int tv_all_refund = 0x7f0a0db9;
    public static final int tv_all_refund_reason = 0x7f0a0dba;
    public static final int tv_all_repay = 0x7f0a0dbb;
    public static final int tv_america_info = 0x7f0a0dbc;
    /**
     * Matching suffixes under different prefixes still give separate numbers. tv_amount is
     * 0x7f0a0dbd while tl_amount is 0x7f0a0c3a, which is 0x183 = 387 apart.
     */
    public static final int tv_amount = 0x7f0a0dbd;
    public static final int tv_amount_actually = 0x7f0a0dbe;
    public static final int tv_apply_date = 0x7f0a0dbf;
    public static final int tv_apply_delay = 0x7f0a0dc0;
    public static final int tv_apply_give = 0x7f0a0dc1;
    public static final int tv_applying_service = 0x7f0a0dc2;
    public static final int tv_appreciation_service_calculator = 0x7f0a0dc3;
    public static final int tv_appreciation_service_calculator_desc = 0x7f0a0dc4;
    public static final int tv_ar_navigation = 0x7f0a0dc5;
    public static final int tv_area_code = 0x7f0a0dc6;
    public static final int tv_area_four = 0x7f0a0dc7;
    public static final int tv_area_one = 0x7f0a0dc8;
    public static final int tv_area_three = 0x7f0a0dc9;
    public static final int tv_area_title = 0x7f0a0dca;
    public static final int tv_area_two = 0x7f0a0dcb;
    public static final int tv_arr_airport = 0x7f0a0dcc;
    public static final int tv_arr_gate = 0x7f0a0dcd;
    public static final int tv_arr_gate_other = 0x7f0a0dce;
    public static final int tv_arr_gate_time = 0x7f0a0dcf;
    public static final int tv_arr_gate_title = 0x7f0a0dd0;
    public static final int tv_arr_package = 0x7f0a0dd1;
    public static final int tv_arr_temp = 0x7f0a0dd2;
    public static final int tv_arr_tianqi = 0x7f0a0dd3;
    public static final int tv_arr_time = 0x7f0a0dd4;
    /**
     * tv_arrice_tianqi_content comes after tv_arr_time because the '_' in "tv_arr_" is lower than
     * the 'i' in "tv_arri". It takes 0x7f0a0dd5.
     */
    public static final int tv_arrice_tianqi_content = 0x7f0a0dd5;
    public static final int tv_arrival = 0x7f0a0dd6;
    public static final int tv_arrival_address = 0x7f0a0dd7;
    public static final int tv_arrival_airport = 0x7f0a0dd8;
    public static final int tv_arrival_city = 0x7f0a0dd9;
    public static final int tv_arrival_code = 0x7f0a0dda;
    public static final int tv_arrival_date = 0x7f0a0ddb;
    public static final int tv_arrival_desc = 0x7f0a0ddc;
    public static final int tv_arrival_gate = 0x7f0a0ddd;
    public static final int tv_arrival_gate_baggage = 0x7f0a0dde;
    /**
     * The last value, 0x7f0a0ddf (decimal 2131365343), is 431 above the first value 2131364912.
     * That confirms 432 constants, each one step apart.
     */
    public static final int tv_arrival_gate_baggage_title = 0x7f0a0ddf;
}
