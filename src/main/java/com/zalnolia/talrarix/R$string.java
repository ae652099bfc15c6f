/*
 * Declares a non-instantiable table of 427 named int constants that runs upward by exactly one per
 * field, from 0x7f1114f8 at the top to 0x7f1116a2 at the bottom, in declaration order. Callers
 * read a field by name and pass the number on wherever an int identifier is expected. The class
 * holds no state and no methods, so there is no call order to keep and nothing to initialise
 * beyond the constants themselves. Every field is a compile-time constant, so javac copies its
 * value into each caller's bytecode, and an edited number here only reaches callers once they are
 * recompiled too.
 */
package com.zalnolia.talrarix;

/**
 * Being final with a private constructor as its only constructor, the class can be neither
 * subclassed nor instantiated, and it acts purely as a namespace of static values. The dollar sign
 * is an ordinary Java identifier character here, so callers refer to the type as R$string exactly
 * as spelled, for example R$string.yes, without any instance.
 */
public final class R$string {
	/**
	 * Anchor of the sequence: every later field equals this value plus its distance from here in
	 * declarations. For example, trip_big_space is the fifth field after this one, so its value is
	 * 0x7f1114f8 + 5 = 0x7f1114fd, which matches its declaration. In decimal this anchor is
	 * 2131825912, and it is positive in a 32-bit int because its top bit is clear.
	 */
	public static final int travel_star_transfer=0x7f1114f8;
	/**
	 * Each field is a constant variable, so it may serve as a case label in a switch over an int.
	 * A duplicate case label would be a compile error, and that cannot arise from this table
	 * because no two of its values coincide.
	 */
	public static final int travel_taxes=0x7f1114f9;
	public static final int travel_time=0x7f1114fa;
	/**
	 * The identifier is spelled trayel and must be referenced exactly that way. Its value
	 * 0x7f1114fb is simply travel_time plus one, with no special treatment from the misspelt name.
	 */
	public static final int trayel_service_query_show_pay_lounge=0x7f1114fb;
	public static final int trip_add_peer_more_person=0x7f1114fc;
	public static final int trip_big_space=0x7f1114fd;
	public static final int trip_big_space_1=0x7f1114fe;
	public static final int trip_big_space_emergency_exit=0x7f1114ff;
	/**
	 * The step from 0x7f1114ff on the line above to 0x7f111500 here is an ordinary hexadecimal
	 * carry, not a gap in the numbering. The increment is still exactly one, so offset arithmetic
	 * counted from the anchor remains valid across this boundary.
	 */
	public static final int trip_has_been_added=0x7f111500;
	public static final int trips_date=0x7f111501;
	public static final int trips_year_old=0x7f111502;
	public static final int try_again=0x7f111503;
	public static final int ts_auth_cancel_hint=0x7f111504;
	public static final int ts_auth_confirm_cancel_hint=0x7f111505;
	public static final int ts_auth_success=0x7f111506;
	public static final int ts_auth_terms=0x7f111507;
	/**
	 * The six fields ending in _page declared together here take the consecutive values 0x7f111508
	 * through 0x7f11150d. Other _page fields appear much later in the table, so a shared suffix
	 * gives a contiguous number block only where those fields are declared next to one another.
	 */
	public static final int tuibaoxian_page=0x7f111508;
	public static final int tuibaoxianchenggong_page=0x7f111509;
	public static final int tuibaoxianxiangqing_page=0x7f11150a;
	public static final int tuipiaochenggong_page=0x7f11150b;
	public static final int tuipiaolishi_page=0x7f11150c;
	public static final int tuipiaoxiangqing_page=0x7f11150d;
	public static final int tuisong_guanbi=0x7f11150e;
	public static final int turbulence=0x7f11150f;
	public static final int turn_the_text=0x7f111510;
	public static final int tv_boarding_pass_boarding_num_str=0x7f111511;
	public static final int tv_checkin_query_credential=0x7f111512;
	public static final int tv_mileage_delay_rules_content=0x7f111513;
	public static final int tv_nation=0x7f111514;
	public static final int tv_please_select_credentialtype=0x7f111515;
	public static final int tv_province=0x7f111516;
	public static final int tv_setting_bussiness_license=0x7f111517;
	public static final int tv_setting_bussiness_license_certificate=0x7f111518;
	public static final int tv_tel_no=0x7f111519;
	public static final int twin_city_card=0x7f11151a;
	/**
	 * The seven fields starting with two_cabin_car occupy 0x7f11151b through 0x7f111521.
	 * two_cabin_meals and twocabin_car_not_send below are separate names with their own values. A
	 * text match on a prefix would therefore select a different set of fields depending on whether
	 * the underscore is included.
	 */
	public static final int two_cabin_car=0x7f11151b;
	public static final int two_cabin_car_address_tips=0x7f11151c;
	public static final int two_cabin_car_not_pick=0x7f11151d;
	public static final int two_cabin_car_please_select_the_drop_off_time=0x7f11151e;
	public static final int two_cabin_car_please_select_the_pick_up_time=0x7f11151f;
	public static final int two_cabin_car_success_desc=0x7f111520;
	public static final int two_cabin_car_unsubscribe_hint=0x7f111521;
	public static final int two_cabin_meals=0x7f111522;
	public static final int two_cabin_meals_notice=0x7f111523;
	public static final int two_cabin_meals_unsubscribe_hint=0x7f111524;
	public static final int two_hundred_thousand_kilometer=0x7f111525;
	public static final int two_paragraph_start_and_end=0x7f111526;
	public static final int twocabin_car_not_send=0x7f111527;
	public static final int twocabincar_tips_content=0x7f111528;
	public static final int type_code=0x7f111529;
	/**
	 * The identifier is spelled ubable and must be referenced exactly as written. Its value
	 * 0x7f11152a follows type_code by one, like every other entry in the table.
	 */
	public static final int ubable_get_plane_model=0x7f11152a;
	public static final int um_modify_confirm=0x7f11152b;
	public static final int um_modify_success_content=0x7f11152c;
	public static final int um_modify_success_title=0x7f11152d;
	public static final int um_refund_confirm=0x7f11152e;
	public static final int um_refund_dialog_content=0x7f11152f;
	public static final int um_refund_dialog_pay_content=0x7f111530;
	public static final int um_refund_title=0x7f111531;
	public static final int um_service=0x7f111532;
	public static final int umbook_chlid_tip=0x7f111533;
	public static final int un_normal_flight=0x7f111534;
	public static final int un_select=0x7f111535;
	public static final int un_sign_up=0x7f111536;
	public static final int unable_checkin_travel=0x7f111537;
	public static final int unable_receive_trip=0x7f111538;
	/**
	 * The four dravofen fields continue the same run, 0x7f111539 through 0x7f11153c, directly
	 * after unable_receive_trip at 0x7f111538. Each field's number follows its declaration
	 * position, not the spelling of its name.
	 */
	public static final int dravofen=0x7f111539;
	public static final int dravofen_children=0x7f11153a;
	public static final int dravofen_details_email_desc=0x7f11153b;
	public static final int dravofen_helper_hint=0x7f11153c;
	public static final int unactivated=0x7f11153d;
	public static final int unavailable=0x7f11153e;
	public static final int unavailable_string=0x7f11153f;
	public static final int unconditional_return=0x7f111540;
	public static final int undeparted_check_in_records=0x7f111541;
	/**
	 * A trailing _1 produces a distinct constant. Wherever such a name is declared right after its
	 * base, its value is the base plus one: undeparted_check_in_records is 0x7f111541 and this
	 * field is 0x7f111542.
	 */
	public static final int undeparted_check_in_records_1=0x7f111542;
	public static final int under_review=0x7f111543;
	public static final int undetermined=0x7f111544;
	public static final int unfinished=0x7f111545;
	public static final int unfold=0x7f111546;
	public static final int ungraded_mileage=0x7f111547;
	public static final int unionpay_card_only=0x7f111548;
	public static final int unit_mileage=0x7f111549;
	public static final int unit_price=0x7f11154a;
	public static final int unknow_phone_num=0x7f11154b;
	public static final int unlimited=0x7f11154c;
	public static final int unlimited_plane_type=0x7f11154d;
	public static final int unlimited_time_interval=0x7f11154e;
	public static final int unlimited_times=0x7f11154f;
	public static final int unlock_rights_after_upgrade=0x7f111550;
	public static final int unsubscribe=0x7f111551;
	public static final int unsubscribe_error=0x7f111552;
	public static final int unsubscribe_hint=0x7f111553;
	public static final int unsubscribe_special_service=0x7f111554;
	public static final int unsubscribe_time=0x7f111555;
	public static final int unsubscribe_time_special_service=0x7f111556;
	public static final int unsubscription_request_was_submitted_successfully=0x7f111557;
	public static final int unused=0x7f111558;
	public static final int up_grade_rule=0x7f111559;
	public static final int up_grade_success=0x7f11155a;
	public static final int up_load_photo=0x7f11155b;
	public static final int up_load_photo_hint=0x7f11155c;
	public static final int update_cabin_to=0x7f11155d;
	public static final int update_card_no=0x7f11155e;
	public static final int update_date=0x7f11155f;
	public static final int update_end=0x7f111560;
	/**
	 * update_every_0 (0x7f111561) and update_every_0_0 (0x7f111562) are separate constants despite
	 * their near-identical names. Swapping one for the other passes a different, still valid
	 * number, so the compiler cannot catch that mistake.
	 */
	public static final int update_every_0=0x7f111561;
	public static final int update_every_0_0=0x7f111562;
	public static final int update_every_monday=0x7f111563;
	public static final int update_front=0x7f111564;
	public static final int upgrade=0x7f111565;
	/**
	 * upgrade_01 is 0x7f111566, one above upgrade. The digits in the name play no part in how its
	 * value is derived.
	 */
	public static final int upgrade_01=0x7f111566;
	public static final int upgrade_add_travel_sms_invitations_dialog=0x7f111567;
	public static final int upgrade_amount=0x7f111568;
	public static final int upgrade_card_no=0x7f111569;
	public static final int upgrade_confirm_order=0x7f11156a;
	public static final int upgrade_coupon_rights_view_and_use=0x7f11156b;
	public static final int upgrade_now=0x7f11156c;
	public static final int upgrade_price=0x7f11156d;
	public static final int upgrade_success=0x7f11156e;
	public static final int upgrade_ticket=0x7f11156f;
	public static final int upgrade_ticket_amount=0x7f111570;
	public static final int upgrade_ticket_buy_way_question=0x7f111571;
	public static final int upgrade_ticket_fee=0x7f111572;
	public static final int upgrade_ticket_rules_new=0x7f111573;
	public static final int upgrade_ticket_unsubscribe_hint=0x7f111574;
	public static final int upgrade_tip=0x7f111575;
	public static final int upgrade_to=0x7f111576;
	public static final int upgrade_to_gold=0x7f111577;
	public static final int upgrade_to_silver=0x7f111578;
	public static final int upgrade_voucher_coupon_hint=0x7f111579;
	public static final int upgrade_voucher_upgrade=0x7f11157a;
	public static final int upload_at_least_one_photo=0x7f11157b;
	public static final int upload_guanxizhengming=0x7f11157c;
	public static final int upload_id_photo_for_verification=0x7f11157d;
	public static final int upload_other_bank_photo=0x7f11157e;
	public static final int upload_photo_vail=0x7f11157f;
	public static final int upload_success=0x7f111580;
	public static final int upper_limit_of_bank=0x7f111581;
	/**
	 * The upsdk_ fields form one contiguous block of 23 constants from 0x7f111582 to 0x7f111598.
	 * The count comes from 0x98 - 0x82 = 0x16 = 22, plus one for the first field.
	 */
	public static final int upsdk_app_dl_installing=0x7f111582;
	public static final int upsdk_app_download_info_new=0x7f111583;
	public static final int upsdk_app_size=0x7f111584;
	public static final int upsdk_app_version=0x7f111585;
	public static final int upsdk_cancel=0x7f111586;
	public static final int upsdk_checking_update_prompt=0x7f111587;
	public static final int upsdk_choice_update=0x7f111588;
	public static final int upsdk_connect_server_fail_prompt_toast=0x7f111589;
	public static final int upsdk_detail=0x7f11158a;
	public static final int upsdk_getting_message_fail_prompt_toast=0x7f11158b;
	public static final int upsdk_install=0x7f11158c;
	public static final int upsdk_no_available_network_prompt_toast=0x7f11158d;
	public static final int upsdk_ota_app_name=0x7f11158e;
	public static final int upsdk_ota_cancel=0x7f11158f;
	public static final int upsdk_ota_force_cancel_new=0x7f111590;
	public static final int upsdk_ota_notify_updatebtn=0x7f111591;
	public static final int upsdk_ota_title=0x7f111592;
	public static final int upsdk_storage_utils=0x7f111593;
	public static final int upsdk_third_app_dl_cancel_download_prompt_ex=0x7f111594;
	public static final int upsdk_third_app_dl_install_failed=0x7f111595;
	public static final int upsdk_third_app_dl_sure_cancel_download=0x7f111596;
	public static final int upsdk_update_check_no_new_version=0x7f111597;
	public static final int upsdk_updating=0x7f111598;
	public static final int usa_city=0x7f111599;
	public static final int usa_member_mailing=0x7f11159a;
	public static final int usa_state=0x7f11159b;
	/**
	 * usable_mileages_hint here and useable_money a few fields below spell the same stem
	 * differently. Each spelling is a separate identifier, and a caller must match it exactly.
	 */
	public static final int usable_mileages_hint=0x7f11159c;
	public static final int use_car_time=0x7f11159d;
	public static final int use_immediately=0x7f11159e;
	public static final int use_mileage_mobile_message_not_binding=0x7f11159f;
	public static final int use_one=0x7f1115a0;
	public static final int use_other_card_pay=0x7f1115a1;
	public static final int use_period=0x7f1115a2;
	public static final int use_rules=0x7f1115a3;
	public static final int useable_money=0x7f1115a4;
	public static final int used=0x7f1115a5;
	public static final int used_mileage=0x7f1115a6;
	/**
	 * used_mileage and used_mileage_string hold the consecutive values 0x7f1115a6 and 0x7f1115a7.
	 * Any code that pairs a base name with its _string partner can rely on this one-step gap only
	 * in this table, where each pair is declared adjacent.
	 */
	public static final int used_mileage_string=0x7f1115a7;
	public static final int user_name=0x7f1115a8;
	public static final int user_rules=0x7f1115a9;
	public static final int user_string=0x7f1115aa;
	public static final int valid_card_date=0x7f1115ab;
	public static final int valid_phone_customer_service=0x7f1115ac;
	public static final int valid_until=0x7f1115ad;
	public static final int validation=0x7f1115ae;
	public static final int validity=0x7f1115af;
	public static final int validity_format=0x7f1115b0;
	public static final int validity_month=0x7f1115b1;
	public static final int validity_tip=0x7f1115b2;
	public static final int validity_year=0x7f1115b3;
	public static final int vefusal_refund=0x7f1115b4;
	public static final int verification_code=0x7f1115b5;
	public static final int verification_code_failure=0x7f1115b6;
	public static final int verification_code_failure_notice=0x7f1115b7;
	public static final int verification_completed=0x7f1115b8;
	public static final int verification_failed=0x7f1115b9;
	public static final int verified=0x7f1115ba;
	public static final int verify_corporate_id=0x7f1115bb;
	public static final int verify_fail=0x7f1115bc;
	public static final int verify_now=0x7f1115bd;
	public static final int verify_success=0x7f1115be;
	public static final int verifying=0x7f1115bf;
	public static final int version_number=0x7f1115c0;
	public static final int view_airport_info=0x7f1115c1;
	public static final int view_all=0x7f1115c2;
	public static final int view_application_record=0x7f1115c3;
	public static final int view_around=0x7f1115c4;
	public static final int view_boarding_pass=0x7f1115c5;
	public static final int view_details=0x7f1115c6;
	public static final int view_earlier_travel=0x7f1115c7;
	public static final int view_example=0x7f1115c8;
	public static final int view_flight_status=0x7f1115c9;
	public static final int view_legend=0x7f1115ca;
	public static final int view_lounge_detail=0x7f1115cb;
	public static final int view_low_price_details=0x7f1115cc;
	public static final int view_more=0x7f1115cd;
	public static final int view_more_logistics_information=0x7f1115ce;
	public static final int view_order_details=0x7f1115cf;
	public static final int view_original_order=0x7f1115d0;
	public static final int view_past=0x7f1115d1;
	public static final int view_prepaid_order=0x7f1115d2;
	public static final int view_refund_card_details=0x7f1115d3;
	public static final int view_refund_details=0x7f1115d4;
	public static final int view_reservation_confirmation=0x7f1115d5;
	public static final int view_returned_order_details=0x7f1115d6;
	public static final int view_route=0x7f1115d7;
	public static final int view_seat=0x7f1115d8;
	public static final int view_task_history=0x7f1115d9;
	public static final int view_teams_of_use=0x7f1115da;
	public static final int view_the_rights_interests=0x7f1115db;
	public static final int vip_guide_membership=0x7f1115dc;
	public static final int vip_lounge=0x7f1115dd;
	public static final int virtual_tour_of_sichuan_ecological_reserves=0x7f1115de;
	public static final int visa_information=0x7f1115df;
	public static final int visa_refusal=0x7f1115e0;
	public static final int visa_service=0x7f1115e1;
	public static final int visual_disability=0x7f1115e2;
	public static final int visual_disability_recording=0x7f1115e3;
	public static final int voltage_and_plug=0x7f1115e4;
	public static final int voucher_code=0x7f1115e5;
	public static final int voucher_type=0x7f1115e6;
	public static final int voucher_type_1=0x7f1115e7;
	public static final int voucher_type_prompt=0x7f1115e8;
	public static final int voucher_validity_period=0x7f1115e9;
	public static final int vr_flight_model=0x7f1115ea;
	public static final int vsair_add_photo=0x7f1115eb;
	/**
	 * The fourteen weekday fields run from 0x7f1115ec to 0x7f1115f9 as seven pairs, each base name
	 * followed by its _string partner. The days are declared Friday, Monday, Saturday, Sunday,
	 * Thursday, Tuesday, Wednesday. For that reason, adding a day index to w_monday does not reach
	 * the next calendar day; w_monday + 2 is 0x7f1115f0, which is w_saturday. A calendar lookup
	 * has to name each field explicitly.
	 */
	public static final int w_friday=0x7f1115ec;
	public static final int w_friday_string=0x7f1115ed;
	public static final int w_monday=0x7f1115ee;
	public static final int w_monday_string=0x7f1115ef;
	public static final int w_saturday=0x7f1115f0;
	public static final int w_saturday_string=0x7f1115f1;
	public static final int w_sunday=0x7f1115f2;
	public static final int w_sunday_string=0x7f1115f3;
	public static final int w_thursday=0x7f1115f4;
	public static final int w_thursday_string=0x7f1115f5;
	public static final int w_tuesday=0x7f1115f6;
	public static final int w_tuesday_string=0x7f1115f7;
	public static final int w_wednesday=0x7f1115f8;
	public static final int w_wednesday_string=0x7f1115f9;
	public static final int waiguan_info=0x7f1115fa;
	public static final int wait_hotel_confirm=0x7f1115fb;
	public static final int wait_pick_up=0x7f1115fc;
	public static final int waiting_for_orders=0x7f1115fd;
	public static final int waiting_ticket=0x7f1115fe;
	public static final int walk_to=0x7f1115ff;
	/**
	 * wallet = 0x7f111600 falls on a round hexadecimal value only by position, one step after
	 * walk_to. It has no boundary role in the sequence.
	 */
	public static final int wallet=0x7f111600;
	public static final int wallet_home=0x7f111601;
	public static final int wallet_introduce=0x7f111602;
	public static final int wallet_out_amount=0x7f111603;
	public static final int wallet_out_money_more=0x7f111604;
	public static final int wallet_out_to_card=0x7f111605;
	public static final int wallet_receive_compensation_and_difference_hint=0x7f111606;
	public static final int wallet_receive_compensation_hint=0x7f111607;
	public static final int wallet_receive_difference_hint=0x7f111608;
	/**
	 * The identifier is spelled wallte and must be referenced that way. Its value 0x7f111609
	 * continues directly from wallet_receive_difference_hint.
	 */
	public static final int wallte_home_check_amount=0x7f111609;
	public static final int want_more_coupons=0x7f11160a;
	public static final int warm_prompt=0x7f11160b;
	/**
	 * warm_prompt is 0x7f11160b and warm_prompt_1 is 0x7f11160c. Several further warm_prompt_
	 * names follow and extend the run by one each, ending at warm_prompt_special_service,
	 * 0x7f111610.
	 */
	public static final int warm_prompt_1=0x7f11160c;
	public static final int warm_prompt_airnet_voucehrconfirm=0x7f11160d;
	public static final int warm_prompt_max_five_content=0x7f11160e;
	public static final int warm_prompt_meal_service=0x7f11160f;
	public static final int warm_prompt_special_service=0x7f111610;
	public static final int warning_of_insufficient_gold_coins=0x7f111611;
	public static final int warning_startup_failed=0x7f111612;
	public static final int waybill_number=0x7f111613;
	public static final int ways_to_purchase=0x7f111614;
	public static final int we_10_min_siji=0x7f111615;
	public static final int we_10_min_siji_re=0x7f111616;
	public static final int we_confirm_that=0x7f111617;
	public static final int we_have_feedback=0x7f111618;
	public static final int wear=0x7f111619;
	public static final int weared=0x7f11161a;
	public static final int wearing_success=0x7f11161b;
	public static final int wechat=0x7f11161c;
	public static final int weekly_update=0x7f11161d;
	public static final int wei=0x7f11161e;
	public static final int wenhao=0x7f11161f;
	public static final int wenjuan_no_answer_likai=0x7f111620;
	/**
	 * The thirty fields beginning what_is_ span 0x7f111621 to 0x7f11163e. The count comes from
	 * 0x3e - 0x21 = 29, plus one. what_no_adu_child and what_photo_card follow them but are not
	 * part of that prefix group.
	 */
	public static final int what_is_air_bus_transport=0x7f111621;
	public static final int what_is_air_network_voucher=0x7f111622;
	public static final int what_is_air_rail_transport=0x7f111623;
	public static final int what_is_air_transport=0x7f111624;
	public static final int what_is_animal_transport=0x7f111625;
	public static final int what_is_baby_cradle=0x7f111626;
	public static final int what_is_baggage_home=0x7f111627;
	public static final int what_is_bid_upgrade=0x7f111628;
	public static final int what_is_board_upgade=0x7f111629;
	public static final int what_is_boarding_wheelchair=0x7f11162a;
	public static final int what_is_checked_wheelchair=0x7f11162b;
	public static final int what_is_exit_baggage=0x7f11162c;
	public static final int what_is_ground_wheelchair=0x7f11162d;
	public static final int what_is_guide_service=0x7f11162e;
	public static final int what_is_hearing_disability=0x7f11162f;
	public static final int what_is_kv_primary_seat=0x7f111630;
	public static final int what_is_meal_service=0x7f111631;
	public static final int what_is_multiple_seats=0x7f111632;
	public static final int what_is_pay_lounge=0x7f111633;
	public static final int what_is_plane_upgrade=0x7f111634;
	public static final int what_is_plane_wheelchair=0x7f111635;
	public static final int what_is_primary_big_seat=0x7f111636;
	public static final int what_is_primary_seat=0x7f111637;
	public static final int what_is_scan_seat=0x7f111638;
	public static final int what_is_special_food=0x7f111639;
	public static final int what_is_transit_hotel=0x7f11163a;
	public static final int what_is_transit_lounge=0x7f11163b;
	public static final int what_is_two_cabin_car=0x7f11163c;
	public static final int what_is_two_cabin_meals=0x7f11163d;
	public static final int what_is_visual_disability=0x7f11163e;
	public static final int what_no_adu_child=0x7f11163f;
	public static final int what_photo_card=0x7f111640;
	public static final int wheelchair_stretcher_reservation=0x7f111641;
	public static final int where_is_refund=0x7f111642;
	public static final int whether=0x7f111643;
	public static final int why_destory_account=0x7f111644;
	public static final int wide_body=0x7f111645;
	public static final int will_expire=0x7f111646;
	public static final int winning_date=0x7f111647;
	public static final int winning_record=0x7f111648;
	public static final int withdrawals=0x7f111649;
	public static final int within_hours=0x7f11164a;
	public static final int work_email=0x7f11164b;
	public static final int work_email_input_hint=0x7f11164c;
	public static final int wrong_ticket=0x7f11164d;
	/**
	 * wrong_ticket (0x7f11164d) and wrong_ticket_1 (0x7f11164e) differ by one, following the same
	 * pattern as the other _1 suffixes in the table. The longer wrong_ticket_ names continue the
	 * run up to 0x7f111656.
	 */
	public static final int wrong_ticket_1=0x7f11164e;
	public static final int wrong_ticket_apply_tips=0x7f11164f;
	public static final int wrong_ticket_authentication_required=0x7f111650;
	public static final int wrong_ticket_currently_unavailable_content=0x7f111651;
	public static final int wrong_ticket_id_number_hint=0x7f111652;
	public static final int wrong_ticket_important_hint_desc=0x7f111653;
	public static final int wrong_ticket_rule=0x7f111654;
	public static final int wrong_ticket_travel_tips=0x7f111655;
	public static final int wrong_ticket_warm_prompt=0x7f111656;
	public static final int wuliu_com=0x7f111657;
	public static final int wuliu_info=0x7f111658;
	public static final int wuliu_num=0x7f111659;
	public static final int xingcheng_xiangqing_page=0x7f11165a;
	public static final int xingchengfuwu_page=0x7f11165b;
	public static final int xingchengxiaoxi_page=0x7f11165c;
	public static final int xinyong_daikou_fuwu=0x7f11165d;
	public static final int xinyong_xinyongdaikou_fuwu=0x7f11165e;
	public static final int xinyong_zidong_huankuan=0x7f11165f;
	public static final int yangtze_river_charity=0x7f111660;
	public static final int yanwuzhengmingchaxun_page=0x7f111661;
	public static final int yanwuzhengmingjieguo_page=0x7f111662;
	public static final int year=0x7f111663;
	public static final int year_month=0x7f111664;
	public static final int yes=0x7f111665;
	public static final int yihongchong=0x7f111666;
	public static final int yijianfankuijieguo_page=0x7f111667;
	public static final int yijianfankuilishi_page=0x7f111668;
	public static final int yijianfankuishuru_page=0x7f111669;
	public static final int yijianfankuixiangqing_page=0x7f11166a;
	public static final int yijianfanxuanze_page=0x7f11166b;
	public static final int yikaipiao_email_look=0x7f11166c;
	public static final int yin_business_trip=0x7f11166d;
	public static final int yinger_refund=0x7f11166e;
	public static final int yinger_ticket=0x7f11166f;
	public static final int you_already_wear=0x7f111670;
	public static final int you_can_add_x_buttons_maximum_in_my_favourites=0x7f111671;
	public static final int you_can_enjoy=0x7f111672;
	/**
	 * The digit in you_have_not_yet_3 plays no part in how its value is derived. This field is
	 * 0x7f111673 purely because of where it is declared.
	 */
	public static final int you_have_not_yet_3=0x7f111673;
	public static final int you_have_not_yet_3_coupon=0x7f111674;
	public static final int you_have_not_yet_coupon=0x7f111675;
	public static final int you_have_not_yet_order=0x7f111676;
	public static final int you_may_be_enjoy=0x7f111677;
	public static final int you_mey_be_need=0x7f111678;
	public static final int you_mey_be_need_query=0x7f111679;
	public static final int you_pingjia_women_dongli=0x7f11167a;
	public static final int your_bamboo_account=0x7f11167b;
	public static final int your_bamboo_account_is_currently_available=0x7f11167c;
	public static final int your_flight_meets=0x7f11167d;
	public static final int your_flight_number=0x7f11167e;
	public static final int your_flight_number_two=0x7f11167f;
	public static final int your_have_not_got_coin_details=0x7f111680;
	public static final int your_product_feedback_suggestion=0x7f111681;
	public static final int youth_card=0x7f111682;
	/**
	 * youth_card_4 is 0x7f111683, exactly one above youth_card, not four. The suffix digit is part
	 * of the name only.
	 */
	public static final int youth_card_4=0x7f111683;
	public static final int youth_card_count=0x7f111684;
	public static final int youth_card_success_desc=0x7f111685;
	public static final int youth_card_unsubscribe_hint=0x7f111686;
	public static final int yu_zhang=0x7f111687;
	public static final int yuan_per_person=0x7f111688;
	public static final int yujidaoda=0x7f111689;
	public static final int yujiqifei=0x7f11168a;
	public static final int yujiqifei_transfer=0x7f11168b;
	public static final int yzm=0x7f11168c;
	public static final int zfuofeixuanzuotuiding_page=0x7f11168d;
	public static final int zhang=0x7f11168e;
	public static final int zhang_coupon_num=0x7f11168f;
	public static final int zhijichenggongliebiao_page=0x7f111690;
	public static final int zhijihuanzuo_page=0x7f111691;
	public static final int zhijilishi_page=0x7f111692;
	public static final int zhijipai_page=0x7f111693;
	public static final int zhijitianjiatongxingren_page=0x7f111694;
	public static final int zhijixingcheng_page=0x7f111695;
	public static final int zhijizuoweitu_page=0x7f111696;
	public static final int zhiyin_account=0x7f111697;
	public static final int zhiyin_account_desc=0x7f111698;
	public static final int zhiyin_card=0x7f111699;
	public static final int zhiyin_life_time_mileage_hint=0x7f11169a;
	public static final int zhiyin_mall=0x7f11169b;
	public static final int zhiyin_manual=0x7f11169c;
	public static final int zhiyin_partner=0x7f11169d;
	public static final int zhiyin_partner_desc=0x7f11169e;
	public static final int zhiyin_travel=0x7f11169f;
	public static final int zhiyin_travel_desc=0x7f1116a0;
	public static final int zhou_sui=0x7f1116a1;
	/**
	 * This is the last and highest value, 0x7f1116a2, which lies 426 above the first field's
	 * 0x7f1114f8. With one field per step, the table therefore holds 427 constants. Any int a
	 * caller holds outside the range 0x7f1114f8 to 0x7f1116a2 is not one of these values.
	 */
	public static final int zy_mall_desc=0x7f1116a2;

	/**
	 * Because this private constructor is the only one declared, the compiler does not generate a
	 * public default constructor. As a result, code outside this class cannot write new
	 * R$string(), and every use goes through the static fields.
	 */
	private R$string() {}
}
