/*
 * Maps each of 464 names to a distinct int identifier, held as public static final fields of one
 * final class with no methods and no state beyond these constants. Code that needs an identifier
 * reads it by name, for example R$id.cl_view, and always gets the same fixed number, because
 * nothing here is computed at run time and no call order applies. The values run without a gap
 * from 0x7f0a0361 to 0x7f0a0530, each one larger by one than the field listed above it, so a
 * field's position in the listing fixes its value. Because no two fields share a value, any of
 * them can serve as a key wherever only int equality is checked.
 */
package com.zalnolia.talrarix;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but every member is static, so an instance would carry nothing. Fields
 * are read through the class name, and the class holds no mutable state that callers could share
 * or disturb.
 */
public final class R$id {

    /**
     * First and lowest value in the run: 0x7f0a0361, or 2131362657 in decimal. Every later field
     * equals this value plus the number of fields between it and this one. For example, cl_view
     * sits seven fields further down and holds 0x7f0a0361 + 7 = 0x7f0a0368.
     */
    public static final int cl_unit_price=0x7f0a0361;
    public static final int cl_unsubscribe_time=0x7f0a0362;
    public static final int cl_upgrade_ticket_coupon=0x7f0a0363;
    public static final int cl_upgrade_ticket_fee=0x7f0a0364;
    /**
     * cl_user (0x7f0a0365) and the next field, cl_username (0x7f0a0366), differ by exactly one.
     * Reading one in place of the other still yields a valid identifier, so the compiler reports
     * nothing and the mix-up only shows when the wrong item is looked up.
     */
    public static final int cl_user=0x7f0a0365;
    public static final int cl_username=0x7f0a0366;
    public static final int cl_vehicle_information=0x7f0a0367;
    public static final int cl_view=0x7f0a0368;
    public static final int cl_voice=0x7f0a0369;
    public static final int cl_voucher=0x7f0a036a;
    public static final int cl_voucher_bottom=0x7f0a036b;
    public static final int cl_waiting_counter=0x7f0a036c;
    public static final int cl_ways_to_purchase=0x7f0a036d;
    public static final int cl_ways_to_purchase_select=0x7f0a036e;
    public static final int cl_yangtze_river=0x7f0a036f;
    public static final int cl_yu_price=0x7f0a0370;
    public static final int cl_zhiyin_card=0x7f0a0371;
    /**
     * Worked offset: clear_text is 17 fields below cl_unit_price, and 17 is 0x11, so its value is
     * 0x7f0a0361 + 0x11 = 0x7f0a0372, matching the literal. The same sum checks any other field in
     * the run.
     */
    public static final int clear_text=0x7f0a0372;
    public static final int clip_horizontal=0x7f0a0373;
    public static final int clip_vertical=0x7f0a0374;
    public static final int clock_view=0x7f0a0375;
    public static final int clt_layout=0x7f0a0376;
    public static final int collapseActionView=0x7f0a0377;
    public static final int collapsing_toolbar_layout=0x7f0a0378;
    /**
     * Each field is a constant variable in the Java sense: static, final, of primitive type, with
     * a constant initializer. javac therefore copies the number into every class that reads it,
     * and the field may appear as a case label in a switch on an int. A class compiled against an
     * earlier value keeps that earlier number until it is recompiled.
     */
    public static final int column=0x7f0a0379;
    public static final int column_reverse=0x7f0a037a;
    public static final int common_use_view=0x7f0a037b;
    public static final int companion_card=0x7f0a037c;
    public static final int compass_view=0x7f0a037d;
    public static final int complete_container=0x7f0a037e;
    public static final int completion_layout=0x7f0a037f;
    public static final int confirm_button=0x7f0a0380;
    public static final int confirm_result_container=0x7f0a0381;
    public static final int connect_big_space=0x7f0a0382;
    public static final int cons_transfer_info=0x7f0a0383;
    public static final int cons_transfer_info_1=0x7f0a0384;
    public static final int constraint_layout=0x7f0a0385;
    /**
     * contactLayout (0x7f0a0386) and contact_layout (0x7f0a0387) differ only by case and an
     * underscore, yet they are separate fields with separate values. A lookup must use the exact
     * spelling, because each name resolves to its own number.
     */
    public static final int contactLayout=0x7f0a0386;
    public static final int contact_layout=0x7f0a0387;
    public static final int contact_view=0x7f0a0388;
    /**
     * container (0x7f0a0389) is a separate field from content_container (0x7f0a038c) and from
     * frame_layout further down. Each holds its own value, so two fields whose names share a word
     * do not share a number.
     */
    public static final int container=0x7f0a0389;
    public static final int content=0x7f0a038a;
    public static final int contentPanel=0x7f0a038b;
    public static final int content_container=0x7f0a038c;
    public static final int content_layout=0x7f0a038d;
    public static final int content_textview=0x7f0a038e;
    public static final int content_view=0x7f0a038f;
    public static final int coordinator=0x7f0a0390;
    public static final int coordinator_layout=0x7f0a0391;
    public static final int coordinator_layout_refund=0x7f0a0392;
    public static final int cos=0x7f0a0393;
    public static final int count_edit_text_hint=0x7f0a0394;
    public static final int coupon_change_date=0x7f0a0395;
    public static final int coupon_count=0x7f0a0396;
    public static final int crop_container=0x7f0a0397;
    public static final int crop_mask_view=0x7f0a0398;
    public static final int crop_view=0x7f0a0399;
    public static final int crop_view_container=0x7f0a039a;
    public static final int curr_time=0x7f0a039b;
    public static final int custom=0x7f0a039c;
    public static final int customPanel=0x7f0a039d;
    public static final int cut=0x7f0a039e;
    public static final int dark=0x7f0a039f;
    public static final int dash_arrival_city=0x7f0a03a0;
    public static final int dash_city=0x7f0a03a1;
    public static final int dash_departure_city=0x7f0a03a2;
    public static final int dataBinding=0x7f0a03a3;
    public static final int date_picker_actions=0x7f0a03a4;
    public static final int date_picker_view=0x7f0a03a5;
    public static final int date_view=0x7f0a03a6;
    public static final int day=0x7f0a03a7;
    public static final int decelerate=0x7f0a03a8;
    public static final int decelerateAndComplete=0x7f0a03a9;
    public static final int decode=0x7f0a03aa;
    public static final int decode_failed=0x7f0a03ab;
    public static final int decode_succeeded=0x7f0a03ac;
    public static final int decor_content_parent=0x7f0a03ad;
    public static final int default_activity_button=0x7f0a03ae;
    public static final int deltaRelative=0x7f0a03af;
    public static final int departure=0x7f0a03b0;
    public static final int departure_station=0x7f0a03b1;
    public static final int design_bottom_sheet=0x7f0a03b2;
    public static final int design_menu_item_action_area=0x7f0a03b3;
    public static final int design_menu_item_action_area_stub=0x7f0a03b4;
    public static final int design_menu_item_text=0x7f0a03b5;
    public static final int design_navigation_view=0x7f0a03b6;
    public static final int details_view=0x7f0a03b7;
    public static final int detect_close=0x7f0a03b8;
    public static final int detect_face_round=0x7f0a03b9;
    public static final int detect_result_image_layout=0x7f0a03ba;
    public static final int detect_result_image_layout2=0x7f0a03bb;
    public static final int detect_root_layout=0x7f0a03bc;
    public static final int detect_sound=0x7f0a03bd;
    public static final int detect_success_image=0x7f0a03be;
    /**
     * Worked offset: detect_surface_layout is 94 fields below cl_unit_price. 94 is 0x5e, and 0x361
     * + 0x5e = 0x3bf, giving 0x7f0a03bf. This matches the literal and confirms there is no gap in
     * the run up to this point.
     */
    public static final int detect_surface_layout=0x7f0a03bf;
    public static final int detect_top_tips=0x7f0a03c0;
    public static final int dialog_auto_check_in=0x7f0a03c1;
    public static final int dialog_button=0x7f0a03c2;
    public static final int dialog_loading=0x7f0a03c3;
    public static final int dialog_travel_mileage=0x7f0a03c4;
    public static final int dialog_view=0x7f0a03c5;
    public static final int dimensions=0x7f0a03c6;
    public static final int direct=0x7f0a03c7;
    public static final int disableHome=0x7f0a03c8;
    public static final int disablePostScroll=0x7f0a03c9;
    public static final int disableScroll=0x7f0a03ca;
    public static final int display_image_view=0x7f0a03cb;
    public static final int divider=0x7f0a03cc;
    public static final int doubleRipple=0x7f0a03cd;
    public static final int download_info_progress=0x7f0a03ce;
    public static final int dragDown=0x7f0a03cf;
    public static final int dragEnd=0x7f0a03d0;
    public static final int dragLeft=0x7f0a03d1;
    public static final int dragRight=0x7f0a03d2;
    public static final int dragStart=0x7f0a03d3;
    public static final int dragUp=0x7f0a03d4;
    public static final int drag_grid_view=0x7f0a03d5;
    /**
     * dropDownMenu (0x7f0a03d6) and dropdown_menu (0x7f0a03d7) differ only in case and an
     * underscore. As with the contact pair above, the two hold distinct adjacent values, and the
     * compiler cannot tell a swapped use apart from an intended one.
     */
    public static final int dropDownMenu=0x7f0a03d6;
    public static final int dropdown_menu=0x7f0a03d7;
    public static final int dxCaptcha=0x7f0a03d8;
    public static final int easeIn=0x7f0a03d9;
    public static final int easeInOut=0x7f0a03da;
    public static final int easeOut=0x7f0a03db;
    public static final int easylayout=0x7f0a03dc;
    public static final int ed_edit_text_content=0x7f0a03dd;
    public static final int edit_query=0x7f0a03de;
    public static final int elv_checkin_success_list=0x7f0a03df;
    public static final int email=0x7f0a03e0;
    public static final int emojis_pager=0x7f0a03e1;
    public static final int emojis_tab=0x7f0a03e2;
    public static final int enable_service_text=0x7f0a03e3;
    public static final int encode_failed=0x7f0a03e4;
    public static final int encode_succeeded=0x7f0a03e5;
    /**
     * end holds 0x7f0a03e6. It sits beside end_barrier, end_city_view and end_padder, which hold
     * the next three values, so each shorter name is its own field and not a prefix of the others.
     */
    public static final int end=0x7f0a03e6;
    public static final int end_barrier=0x7f0a03e7;
    public static final int end_city_view=0x7f0a03e8;
    public static final int end_padder=0x7f0a03e9;
    public static final int enjoy_flying_id=0x7f0a03ea;
    public static final int enterAlways=0x7f0a03eb;
    public static final int enterAlwaysCollapsed=0x7f0a03ec;
    public static final int equity_merchant=0x7f0a03ed;
    public static final int error_hint=0x7f0a03ee;
    public static final int et_account_open=0x7f0a03ef;
    public static final int et_address_detail=0x7f0a03f0;
    public static final int et_address_type=0x7f0a03f1;
    public static final int et_adt_name=0x7f0a03f2;
    public static final int et_air_connect_person=0x7f0a03f3;
    public static final int et_bank_card_name=0x7f0a03f4;
    public static final int et_bank_card_num=0x7f0a03f5;
    public static final int et_bank_name=0x7f0a03f6;
    public static final int et_bank_no=0x7f0a03f7;
    public static final int et_birthday=0x7f0a03f8;
    public static final int et_boardingport_In=0x7f0a03f9;
    public static final int et_cabin=0x7f0a03fa;
    public static final int et_card_no=0x7f0a03fb;
    public static final int et_card_num=0x7f0a03fc;
    public static final int et_card_type=0x7f0a03fd;
    /**
     * Across et_checkin (0x7f0a03fe), et_checkin_add_travel_cert (0x7f0a03ff) and
     * et_checkin_add_travel_date (0x7f0a0400), the low bytes carry from 0x3ff to 0x400 with no
     * skipped value. This shows the run stays contiguous across that boundary, just as it does
     * anywhere else.
     */
    public static final int et_checkin=0x7f0a03fe;
    public static final int et_checkin_add_travel_cert=0x7f0a03ff;
    public static final int et_checkin_add_travel_date=0x7f0a0400;
    public static final int et_checkin_add_travel_flightNo=0x7f0a0401;
    public static final int et_checkin_add_travel_name=0x7f0a0402;
    public static final int et_checkin_add_travel_phone=0x7f0a0403;
    public static final int et_checkin_add_travel_verify=0x7f0a0404;
    public static final int et_checkin_passenger_edit=0x7f0a0405;
    public static final int et_chinese_givename=0x7f0a0406;
    public static final int et_chinese_surname=0x7f0a0407;
    public static final int et_city=0x7f0a0408;
    public static final int et_city_mileage_card_level=0x7f0a0409;
    public static final int et_city_mileage_date=0x7f0a040a;
    public static final int et_city_mileage_flight_no=0x7f0a040b;
    public static final int et_city_mileage_service_class=0x7f0a040c;
    public static final int et_cn_name=0x7f0a040d;
    public static final int et_cnfirst_name=0x7f0a040e;
    public static final int et_cnlast_name=0x7f0a040f;
    public static final int et_connect_email=0x7f0a0410;
    public static final int et_connect_person=0x7f0a0411;
    public static final int et_content=0x7f0a0412;
    /**
     * et_coupon_code holds 0x7f0a0413, while il_coupon_code near the end holds 0x7f0a0530. Sharing
     * a suffix gives two fields no common value, so each must be read by its full name.
     */
    public static final int et_coupon_code=0x7f0a0413;
    public static final int et_credit_no=0x7f0a0414;
    public static final int et_credit_type=0x7f0a0415;
    public static final int et_custom_donation=0x7f0a0416;
    public static final int et_ecard_money=0x7f0a0417;
    public static final int et_ecard_no=0x7f0a0418;
    public static final int et_ecard_password=0x7f0a0419;
    public static final int et_ele_money=0x7f0a041a;
    public static final int et_email=0x7f0a041b;
    public static final int et_ems_valid=0x7f0a041c;
    public static final int et_en_name=0x7f0a041d;
    public static final int et_end_air_port=0x7f0a041e;
    public static final int et_end_date=0x7f0a041f;
    public static final int et_enfirst_name=0x7f0a0420;
    public static final int et_english_givename=0x7f0a0421;
    public static final int et_english_surname=0x7f0a0422;
    public static final int et_enlast_name=0x7f0a0423;
    public static final int et_feed_back_content=0x7f0a0424;
    public static final int et_feed_back_email=0x7f0a0425;
    public static final int et_feed_back_name=0x7f0a0426;
    public static final int et_feed_back_phone=0x7f0a0427;
    /**
     * Three near-identical names sit next to one another here: et_first_name (0x7f0a0428),
     * et_firstcn_name (0x7f0a0429) and et_firstname (0x7f0a042a). Together with et_enfirst_name
     * and et_cnfirst_name further on, they are five separate fields, each with its own value.
     */
    public static final int et_first_name=0x7f0a0428;
    public static final int et_firstcn_name=0x7f0a0429;
    public static final int et_firstname=0x7f0a042a;
    public static final int et_flight_date=0x7f0a042b;
    public static final int et_flight_delay_connect_email=0x7f0a042c;
    public static final int et_flight_delay_connect_person_phone=0x7f0a042d;
    public static final int et_flight_delay_type=0x7f0a042e;
    public static final int et_flight_no=0x7f0a042f;
    public static final int et_flight_num=0x7f0a0430;
    public static final int et_flight_number_num=0x7f0a0431;
    public static final int et_givename=0x7f0a0432;
    public static final int et_id_no=0x7f0a0433;
    public static final int et_injured_passengers_ticket=0x7f0a0434;
    /**
     * et_last_name (0x7f0a0435) and et_lastname (0x7f0a0437) differ by one underscore but are two
     * fields two values apart, with et_lastcn_name (0x7f0a0436) between them.
     */
    public static final int et_last_name=0x7f0a0435;
    public static final int et_lastcn_name=0x7f0a0436;
    public static final int et_lastname=0x7f0a0437;
    public static final int et_login_name=0x7f0a0438;
    public static final int et_low_reminder_arr_date=0x7f0a0439;
    public static final int et_low_reminder_dep_date=0x7f0a043a;
    public static final int et_low_reminder_dst=0x7f0a043b;
    public static final int et_low_reminder_org=0x7f0a043c;
    public static final int et_low_reminder_price=0x7f0a043d;
    public static final int et_low_reminder_travel_type=0x7f0a043e;
    public static final int et_mail_address=0x7f0a043f;
    public static final int et_mail_city=0x7f0a0440;
    public static final int et_mail_nation=0x7f0a0441;
    public static final int et_mail_postal=0x7f0a0442;
    public static final int et_mail_state=0x7f0a0443;
    public static final int et_mall_cancel_reason=0x7f0a0444;
    public static final int et_more_date=0x7f0a0445;
    public static final int et_msg=0x7f0a0446;
    public static final int et_nation_area=0x7f0a0447;
    public static final int et_number=0x7f0a0448;
    public static final int et_other_reason=0x7f0a0449;
    public static final int et_passanger_first_name=0x7f0a044a;
    public static final int et_passanger_last_name=0x7f0a044b;
    public static final int et_passenger_birthday=0x7f0a044c;
    public static final int et_passenger_certno=0x7f0a044d;
    public static final int et_passenger_certtype=0x7f0a044e;
    public static final int et_passenger_givename=0x7f0a044f;
    public static final int et_passenger_phone=0x7f0a0450;
    public static final int et_passenger_surname=0x7f0a0451;
    public static final int et_passenger_type=0x7f0a0452;
    public static final int et_passport_no=0x7f0a0453;
    public static final int et_password=0x7f0a0454;
    public static final int et_phone=0x7f0a0455;
    public static final int et_pkg=0x7f0a0456;
    public static final int et_postal=0x7f0a0457;
    public static final int et_property1=0x7f0a0458;
    public static final int et_property2=0x7f0a0459;
    public static final int et_province=0x7f0a045a;
    public static final int et_query_no=0x7f0a045b;
    public static final int et_record=0x7f0a045c;
    public static final int et_refund_misoperation_reason=0x7f0a045d;
    public static final int et_refund_name=0x7f0a045e;
    public static final int et_refund_ticket_remark=0x7f0a045f;
    public static final int et_relation_no=0x7f0a0460;
    public static final int et_reservation_content=0x7f0a0461;
    public static final int et_safe_code=0x7f0a0462;
    public static final int et_search=0x7f0a0463;
    public static final int et_search_passenger=0x7f0a0464;
    public static final int et_search_snap=0x7f0a0465;
    public static final int et_seat_chose_connect_person_name=0x7f0a0466;
    public static final int et_seat_chose_connect_person_phone=0x7f0a0467;
    public static final int et_set_password=0x7f0a0468;
    public static final int et_snap_inform_detail=0x7f0a0469;
    public static final int et_start_air_port=0x7f0a046a;
    public static final int et_start_date=0x7f0a046b;
    public static final int et_start_flightno=0x7f0a046c;
    public static final int et_surname=0x7f0a046d;
    public static final int et_text_content=0x7f0a046e;
    public static final int et_ticket_no=0x7f0a046f;
    public static final int et_title=0x7f0a0470;
    public static final int et_trans_date=0x7f0a0471;
    public static final int et_trans_flightno=0x7f0a0472;
    public static final int et_travel_date=0x7f0a0473;
    public static final int et_university_name=0x7f0a0474;
    public static final int et_upgrade_add_travel_cert=0x7f0a0475;
    public static final int et_upgrade_add_travel_flightNo=0x7f0a0476;
    public static final int et_upgrade_add_travel_phone=0x7f0a0477;
    public static final int et_upgrade_no=0x7f0a0478;
    public static final int et_user_account=0x7f0a0479;
    public static final int et_user_email=0x7f0a047a;
    public static final int et_user_idno=0x7f0a047b;
    public static final int et_user_introduce=0x7f0a047c;
    /**
     * et_user_name (0x7f0a047d) and et_username (0x7f0a047f) are two distinct fields, and
     * cl_username (0x7f0a0366) is a third. Code that picks by spelling gets three different
     * numbers for these three names.
     */
    public static final int et_user_name=0x7f0a047d;
    public static final int et_user_phone=0x7f0a047e;
    public static final int et_username=0x7f0a047f;
    public static final int et_valid_date=0x7f0a0480;
    public static final int et_view_dialog_sheet=0x7f0a0481;
    public static final int et_vipcard=0x7f0a0482;
    public static final int excess_baggage_layout=0x7f0a0483;
    public static final int exitUntilCollapsed=0x7f0a0484;
    public static final int expand_activities_button=0x7f0a0485;
    public static final int expanded_menu=0x7f0a0486;
    /**
     * Worked offset: fab_add is 294 fields below cl_unit_price. 294 is 0x126, and 0x361 + 0x126 =
     * 0x487, giving 0x7f0a0487, which matches the literal.
     */
    public static final int fab_add=0x7f0a0487;
    public static final int fade=0x7f0a0488;
    public static final int ff_card_type_layout=0x7f0a0489;
    public static final int fill=0x7f0a048a;
    public static final int fill_horizontal=0x7f0a048b;
    public static final int fill_vertical=0x7f0a048c;
    public static final int filled=0x7f0a048d;
    public static final int fitToContents=0x7f0a048e;
    public static final int fit_center=0x7f0a048f;
    public static final int fit_end=0x7f0a0490;
    public static final int fit_start=0x7f0a0491;
    public static final int fit_xy=0x7f0a0492;
    public static final int fixed=0x7f0a0493;
    public static final int fixed_view=0x7f0a0494;
    public static final int fl_ar=0x7f0a0495;
    public static final int fl_bottom=0x7f0a0496;
    public static final int fl_buy_equity_card_img_bg=0x7f0a0497;
    public static final int fl_change_date_flight=0x7f0a0498;
    public static final int fl_check_in_end_time=0x7f0a0499;
    public static final int fl_content=0x7f0a049a;
    public static final int fl_direct_charge=0x7f0a049b;
    public static final int fl_first=0x7f0a049c;
    public static final int fl_mall=0x7f0a049d;
    public static final int fl_medal=0x7f0a049e;
    public static final int fl_my_container=0x7f0a049f;
    public static final int fl_parent=0x7f0a04a0;
    public static final int fl_redemption_code=0x7f0a04a1;
    public static final int fl_second=0x7f0a04a2;
    public static final int fl_service_1=0x7f0a04a3;
    public static final int fl_service_2=0x7f0a04a4;
    public static final int fl_service_3=0x7f0a04a5;
    public static final int fl_service_4=0x7f0a04a6;
    public static final int fl_sturgeon=0x7f0a04a7;
    public static final int fl_tencent=0x7f0a04a8;
    public static final int fl_toolbar=0x7f0a04a9;
    public static final int fl_travel_add_more_travel=0x7f0a04aa;
    public static final int fl_view_more=0x7f0a04ab;
    public static final int flex_end=0x7f0a04ac;
    public static final int flex_start=0x7f0a04ad;
    public static final int flight=0x7f0a04ae;
    /**
     * flightLayout (0x7f0a04af) and flight_layout (0x7f0a04bd) are separate fields 14 values
     * apart, because many flight_ names sort between them. Their spelling alone does not say which
     * one a caller means.
     */
    public static final int flightLayout=0x7f0a04af;
    public static final int flight_attractionsInfo=0x7f0a04b0;
    public static final int flight_dyn_bottom=0x7f0a04b1;
    public static final int flight_dyn_details_header=0x7f0a04b2;
    public static final int flight_dyn_list=0x7f0a04b3;
    public static final int flight_dyn_map_from_city=0x7f0a04b4;
    public static final int flight_dyn_map_time_long=0x7f0a04b5;
    public static final int flight_dyn_map_to_city=0x7f0a04b6;
    public static final int flight_dyn_state=0x7f0a04b7;
    public static final int flight_dyn_travel_flight=0x7f0a04b8;
    public static final int flight_dyn_travel_map=0x7f0a04b9;
    public static final int flight_dyn_viewpager=0x7f0a04ba;
    public static final int flight_impression=0x7f0a04bb;
    public static final int flight_info_layout=0x7f0a04bc;
    public static final int flight_layout=0x7f0a04bd;
    public static final int flight_map=0x7f0a04be;
    public static final int flight_map_title=0x7f0a04bf;
    public static final int flight_other_info=0x7f0a04c0;
    public static final int flight_pre_info=0x7f0a04c1;
    public static final int flight_status_layout=0x7f0a04c2;
    public static final int flight_transit_layout=0x7f0a04c3;
    public static final int flight_view_line=0x7f0a04c4;
    public static final int flip=0x7f0a04c5;
    public static final int floating=0x7f0a04c6;
    public static final int flow_layout_flight_daynamic=0x7f0a04c7;
    public static final int follow=0x7f0a04c8;
    public static final int follow_center=0x7f0a04c9;
    public static final int follow_placeholder=0x7f0a04ca;
    public static final int font_text=0x7f0a04cb;
    public static final int footer_mall_details=0x7f0a04cc;
    public static final int forever=0x7f0a04cd;
    public static final int frag_dynamics_search=0x7f0a04ce;
    /**
     * Fields whose names end in _tag, such as this one and glide_custom_view_target_tag
     * (0x7f0a04d9), are plain int constants like every other field. Nothing in the class sets them
     * apart or treats them differently.
     */
    public static final int fragment_container_view_tag=0x7f0a04cf;
    public static final int fragment_map=0x7f0a04d0;
    public static final int fragment_square=0x7f0a04d1;
    public static final int frame_layout=0x7f0a04d2;
    public static final int front=0x7f0a04d3;
    public static final int fullscreen=0x7f0a04d4;
    public static final int gesture_view=0x7f0a04d5;
    public static final int ghost_view=0x7f0a04d6;
    public static final int ghost_view_holder=0x7f0a04d7;
    public static final int giveaway_view=0x7f0a04d8;
    public static final int glide_custom_view_target_tag=0x7f0a04d9;
    public static final int go_date_view=0x7f0a04da;
    public static final int gone=0x7f0a04db;
    public static final int graph=0x7f0a04dc;
    public static final int graph_wrap=0x7f0a04dd;
    public static final int grid_layout=0x7f0a04de;
    public static final int group_apply=0x7f0a04df;
    public static final int group_arr=0x7f0a04e0;
    public static final int group_cancel=0x7f0a04e1;
    public static final int group_cancle_reason=0x7f0a04e2;
    public static final int group_card=0x7f0a04e3;
    public static final int group_checkin_gate=0x7f0a04e4;
    public static final int group_checkin_sucesss=0x7f0a04e5;
    public static final int group_checkin_title=0x7f0a04e6;
    public static final int group_city=0x7f0a04e7;
    public static final int group_clear=0x7f0a04e8;
    public static final int group_colock=0x7f0a04e9;
    public static final int group_delay_info=0x7f0a04ea;
    public static final int group_dep=0x7f0a04eb;
    public static final int group_divider=0x7f0a04ec;
    public static final int group_empty=0x7f0a04ed;
    public static final int group_flight_info=0x7f0a04ee;
    public static final int group_flight_list=0x7f0a04ef;
    public static final int group_flight_number_company=0x7f0a04f0;
    public static final int group_mall_details_addr=0x7f0a04f1;
    public static final int group_mileage_delay_bottom=0x7f0a04f2;
    public static final int group_more=0x7f0a04f3;
    public static final int group_pre_flight=0x7f0a04f4;
    public static final int group_search_history=0x7f0a04f5;
    public static final int group_search_hot=0x7f0a04f6;
    public static final int group_tianqi=0x7f0a04f7;
    public static final int group_travel_list=0x7f0a04f8;
    public static final int group_travel_service=0x7f0a04f9;
    public static final int group_un_normal_flight_next=0x7f0a04fa;
    public static final int groups=0x7f0a04fb;
    public static final int guide=0x7f0a04fc;
    public static final int guide_line=0x7f0a04fd;
    public static final int guide_ll_point=0x7f0a04fe;
    public static final int guide_vp=0x7f0a04ff;
    /**
     * Worked offset: handled_service_view is 415 fields below cl_unit_price. 415 is 0x19f, and
     * 0x361 + 0x19f = 0x500, giving 0x7f0a0500. The low three hex digits roll over to 0x500 here
     * with no gap.
     */
    public static final int handled_service_view=0x7f0a0500;
    public static final int hardware=0x7f0a0501;
    public static final int head_container=0x7f0a0502;
    public static final int header=0x7f0a0503;
    public static final int header_mall_details=0x7f0a0504;
    public static final int hideable=0x7f0a0505;
    public static final int hms_message_text=0x7f0a0506;
    public static final int hms_progress_bar=0x7f0a0507;
    public static final int hms_progress_text=0x7f0a0508;
    public static final int home=0x7f0a0509;
    public static final int homeAsUp=0x7f0a050a;
    public static final int honorRequest=0x7f0a050b;
    public static final int hor_line=0x7f0a050c;
    public static final int horizon1=0x7f0a050d;
    public static final int horizon2=0x7f0a050e;
    /**
     * Every value has 7 as its top hex digit, so the sign bit of the 32-bit int is clear and each
     * field is positive. The largest, 0x7f0a0530 = 2131363120, is below Integer.MAX_VALUE,
     * 2147483647, so any of these values can be compared or stored as an ordinary int.
     */
    public static final int horizontal=0x7f0a050f;
    public static final int hotelLayout=0x7f0a0510;
    public static final int hour=0x7f0a0511;
    public static final int iagic_indicator=0x7f0a0512;
    public static final int ic_remove=0x7f0a0513;
    public static final int ic_travel_details_food=0x7f0a0514;
    public static final int ic_travel_details_package=0x7f0a0515;
    public static final int ic_travel_details_seat=0x7f0a0516;
    public static final int icon=0x7f0a0517;
    public static final int icon_citiy_jiantou=0x7f0a0518;
    public static final int icon_flight_small=0x7f0a0519;
    public static final int icon_group=0x7f0a051a;
    public static final int icon_next=0x7f0a051b;
    public static final int icon_only=0x7f0a051c;
    public static final int icon_vr_drawable=0x7f0a051d;
    public static final int id_card=0x7f0a051e;
    public static final int id_date=0x7f0a051f;
    public static final int identity_no=0x7f0a0520;
    public static final int ifRoom=0x7f0a0521;
    public static final int ignore=0x7f0a0522;
    public static final int ignoreRequest=0x7f0a0523;
    public static final int il_actual_amount_paid=0x7f0a0524;
    public static final int il_baby_height=0x7f0a0525;
    public static final int il_baby_weight=0x7f0a0526;
    public static final int il_baggage_transport_info_to_address_detail=0x7f0a0527;
    public static final int il_bank_card=0x7f0a0528;
    public static final int il_bank_of_deposit=0x7f0a0529;
    public static final int il_card_number=0x7f0a052a;
    public static final int il_companion_id_no=0x7f0a052b;
    public static final int il_companion_name=0x7f0a052c;
    public static final int il_companion_phone=0x7f0a052d;
    public static final int il_companion_ticket_number=0x7f0a052e;
    public static final int il_contact=0x7f0a052f;
    /**
     * Last and highest value in the run: 0x7f0a0530. That is 0x7f0a0361 + 463, so the run holds
     * 464 fields, from cl_unit_price through il_coupon_code. The value one past it, 0x7f0a0531, is
     * held by no field here.
     */
    public static final int il_coupon_code=0x7f0a0530;
}
