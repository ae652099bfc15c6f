/*
 * Maps each string resource name to a fixed int ID, so other code can name a string by a checked
 * identifier instead of a bare number. Only constants live here, with no methods, no mutable state
 * and no call order to respect. Each field is a public static final int with a literal
 * initializer, which makes it a compile-time constant that javac copies into every class that
 * reads it rather than loading it from this class at run time. The values rise strictly in
 * declaration order, so no two names share an ID.
 */
package com.talrarix.base;

// Resource IDs for string resources, from collect_them_now through eg_ca9593.
public final class R$string {
  /**
   * The first ID, 0x7f11038d, is 2131821453 in decimal. Every value in the class has 0x7f as its
   * top byte, which is below 0x80, so each one stays positive in a signed 32-bit int and never
   * needs a long or an unsigned view. Within a run of adjacent names the IDs rise by one, as
   * comfortable shows at 0x7f11038e. That step is a property of these literals only, not a rule
   * the class enforces.
   */
  public static final int collect_them_now = 0x7f11038d;
  public static final int comfortable = 0x7f11038e;
  public static final int coming_soon = 0x7f11038f;
  public static final int coming_soon_please_wait = 0x7f110390;
  public static final int commemorative_language = 0x7f110391;
  public static final int commemorative_language_1 = 0x7f110392;
  public static final int commemorative_language_2 = 0x7f110393;
  public static final int comment_success = 0x7f110394;
  /**
   * Because common and its neighbours are constant variables, they can serve as case labels in a
   * switch over an int ID. For example, case R$string.common matches 0x7f110395 at compile time. A
   * field without a literal initializer, or one that was not final, could not be used this way.
   */
  public static final int common = 0x7f110395;
  public static final int common_class = 0x7f110396;
  public static final int common_contact = 0x7f110397;
  public static final int common_contacts_add = 0x7f110398;
  public static final int common_contacts_delete_hint = 0x7f110399;
  public static final int common_contacts_edit = 0x7f11039a;
  public static final int common_contacts_empty_tip = 0x7f11039b;
  public static final int common_detecting = 0x7f11039c;
  public static final int common_face_too_close = 0x7f11039d;
  public static final int common_face_too_far = 0x7f11039e;
  public static final int common_failed_tip = 0x7f11039f;
  /**
   * The fifteen common_google_play_services_ names form one unbroken block from 0x7f1103a0 up to
   * 0x7f1103ae: 0x3ae minus 0x3a0 is 14 steps, so there are 15 values. A range test such as id >=
   * 0x7f1103a0 && id <= 0x7f1103ae picks out exactly this block only because the literals happen
   * to be adjacent. Nothing in the class keeps them that way, so any such range has to be checked
   * against these literals whenever a value changes.
   */
  public static final int common_google_play_services_enable_button = 0x7f1103a0;
  public static final int common_google_play_services_enable_text = 0x7f1103a1;
  public static final int common_google_play_services_enable_title = 0x7f1103a2;
  public static final int common_google_play_services_install_button = 0x7f1103a3;
  public static final int common_google_play_services_install_text = 0x7f1103a4;
  public static final int common_google_play_services_install_title = 0x7f1103a5;
  public static final int common_google_play_services_notification_channel_name = 0x7f1103a6;
  public static final int common_google_play_services_notification_ticker = 0x7f1103a7;
  public static final int common_google_play_services_unknown_issue = 0x7f1103a8;
  public static final int common_google_play_services_unsupported_text = 0x7f1103a9;
  public static final int common_google_play_services_update_button = 0x7f1103aa;
  public static final int common_google_play_services_update_text = 0x7f1103ab;
  public static final int common_google_play_services_update_title = 0x7f1103ac;
  public static final int common_google_play_services_updating_text = 0x7f1103ad;
  public static final int common_google_play_services_wear_update_text = 0x7f1103ae;
  public static final int common_information = 0x7f1103af;
  public static final int common_invoice_title_add = 0x7f1103b0;
  public static final int common_invoice_title_delete_dialog_hint = 0x7f1103b1;
  public static final int common_invoice_title_edit = 0x7f1103b2;
  public static final int common_invoice_title_empty_tip = 0x7f1103b3;
  public static final int common_mailing_address = 0x7f1103b4;
  public static final int common_mailing_address_add = 0x7f1103b5;
  public static final int common_mailing_address_edit = 0x7f1103b6;
  public static final int common_mailing_delete_dialog_hint = 0x7f1103b7;
  public static final int common_mailing_empty_tip = 0x7f1103b8;
  /**
   * common_open_on_phone sits at 0x7f1103b9, between the mailing entries and the passenger
   * entries, because the IDs follow the alphabetical order of the names. A group sharing a word in
   * the middle of its name, like the entries ending in _empty_tip at 0x7f1103b3, 0x7f1103b8 and
   * 0x7f1103be, is therefore scattered and never contiguous.
   */
  public static final int common_open_on_phone = 0x7f1103b9;
  public static final int common_passenger = 0x7f1103ba;
  public static final int common_passenger_add = 0x7f1103bb;
  public static final int common_passenger_delete_dialog_hint = 0x7f1103bc;
  public static final int common_passenger_edit = 0x7f1103bd;
  public static final int common_passenger_empty_tip = 0x7f1103be;
  public static final int common_passenger_tip = 0x7f1103bf;
  public static final int common_problems = 0x7f1103c0;
  public static final int common_signed_in = 0x7f1103c1;
  public static final int common_signin_button_text = 0x7f1103c2;
  public static final int common_signin_button_text_long = 0x7f1103c3;
  /**
   * The common_silent_ names run for 33 constants, from 0x7f1103c4 to 0x7f1103e4 (0x20 steps). The
   * 28 common_silent_error_ names inside that run fill 0x7f1103c5 to 0x7f1103e0 without a break. A
   * table keyed by these IDs needs one entry per name: an ID such as
   * common_silent_error_wrong_state at 0x7f1103e0 appears in no other field of the class.
   */
  public static final int common_silent_detect_again = 0x7f1103c4;
  public static final int common_silent_error_action_over = 0x7f1103c5;
  public static final int common_silent_error_alignment_model_not_found = 0x7f1103c6;
  public static final int common_silent_error_anti_spoofing_model_not_found = 0x7f1103c7;
  public static final int common_silent_error_api_key_secret = 0x7f1103c8;
  public static final int common_silent_error_camera_init_fail = 0x7f1103c9;
  public static final int common_silent_error_capability_not_support = 0x7f1103ca;
  public static final int common_silent_error_check_config_fail = 0x7f1103cb;
  public static final int common_silent_error_check_license_fail = 0x7f1103cc;
  public static final int common_silent_error_check_model_fail = 0x7f1103cd;
  public static final int common_silent_error_detection_model_not_found = 0x7f1103ce;
  public static final int common_silent_error_distance_param_invalid = 0x7f1103cf;
  public static final int common_silent_error_error_no_listener_set = 0x7f1103d0;
  public static final int common_silent_error_error_server = 0x7f1103d1;
  public static final int common_silent_error_error_time_out = 0x7f1103d2;
  public static final int common_silent_error_face_covered = 0x7f1103d3;
  public static final int common_silent_error_frame_select_model_not_found = 0x7f1103d4;
  public static final int common_silent_error_interactive_detection_fail = 0x7f1103d5;
  public static final int common_silent_error_invalid_arguments = 0x7f1103d6;
  public static final int common_silent_error_license_expire = 0x7f1103d7;
  public static final int common_silent_error_license_file_not_found = 0x7f1103d8;
  public static final int common_silent_error_license_package_name_mismatch = 0x7f1103d9;
  public static final int common_silent_error_model_expire = 0x7f1103da;
  public static final int common_silent_error_model_file_not_found = 0x7f1103db;
  public static final int common_silent_error_no_internet_permission = 0x7f1103dc;
  public static final int common_silent_error_platform_not_support = 0x7f1103dd;
  public static final int common_silent_error_sdk_not_match = 0x7f1103de;
  public static final int common_silent_error_server_timeout = 0x7f1103df;
  public static final int common_silent_error_wrong_state = 0x7f1103e0;
  public static final int common_silent_liveness = 0x7f1103e1;
  public static final int common_silent_no_camera_permission = 0x7f1103e2;
  public static final int common_silent_no_permissions = 0x7f1103e3;
  public static final int common_silent_prefix_of_signature = 0x7f1103e4;
  /**
   * The five common_tracking_covered names hold 0x7f1103e5 to 0x7f1103e9. The bare
   * common_tracking_covered comes first because a name that is a prefix of another sorts ahead of
   * it. common_tracking_missed then continues at 0x7f1103ea.
   */
  public static final int common_tracking_covered = 0x7f1103e5;
  public static final int common_tracking_covered_brow = 0x7f1103e6;
  public static final int common_tracking_covered_eye = 0x7f1103e7;
  public static final int common_tracking_covered_mouth = 0x7f1103e8;
  public static final int common_tracking_covered_nose = 0x7f1103e9;
  public static final int common_tracking_missed = 0x7f1103ea;
  public static final int common_tracking_out_of_bound = 0x7f1103eb;
  public static final int common_txt_back = 0x7f1103ec;
  public static final int companion_information = 0x7f1103ed;
  public static final int companion_name = 0x7f1103ee;
  public static final int companion_ticket_number = 0x7f1103ef;
  public static final int company_name = 0x7f1103f0;
  public static final int compensate_details = 0x7f1103f1;
  public static final int compensate_mileage_do_not_mileage = 0x7f1103f2;
  public static final int compensated_mileage = 0x7f1103f3;
  public static final int compensating_class = 0x7f1103f4;
  public static final int compensation = 0x7f1103f5;
  public static final int compensation_order = 0x7f1103f6;
  public static final int compensation_order_no = 0x7f1103f7;
  public static final int compensation_reason = 0x7f1103f8;
  public static final int competitiveness = 0x7f1103f9;
  public static final int complete = 0x7f1103fa;
  public static final int complete_special_service = 0x7f1103fb;
  public static final int completed = 0x7f1103fc;
  public static final int completed_task = 0x7f1103fd;
  public static final int completion_cartid_info = 0x7f1103fe;
  public static final int completion_ticket_info = 0x7f1103ff;
  /**
   * comprehensive_score is 0x7f110400 and directly follows completion_ticket_info at 0x7f1103ff.
   * Adding one there carries into the third hex digit. Code that kept only the low byte would read
   * the first as 0x00 and the second as 0xff, so each ID has to be compared as a whole int.
   */
  public static final int comprehensive_score = 0x7f110400;
  public static final int comprehensive_sorting = 0x7f110401;
  public static final int confirm = 0x7f110402;
  public static final int confirm_accept = 0x7f110403;
  public static final int confirm_activation = 0x7f110404;
  public static final int confirm_activation_hint = 0x7f110405;
  public static final int confirm_add = 0x7f110406;
  public static final int confirm_cancel = 0x7f110407;
  public static final int confirm_cancel_ok = 0x7f110408;
  public static final int confirm_change = 0x7f110409;
  public static final int confirm_change_seat = 0x7f11040a;
  /**
   * The trailing underscore is part of this identifier. A reference written as confirm_checkout
   * does not resolve to any field of this class, and Java never matches a field by an approximate
   * name, so every spelling here must be copied character for character.
   */
  public static final int confirm_checkout_ = 0x7f11040b;
  public static final int confirm_collection = 0x7f11040c;
  public static final int confirm_delete_address = 0x7f11040d;
  public static final int confirm_exchange = 0x7f11040e;
  public static final int confirm_huowu = 0x7f11040f;
  public static final int confirm_huowu_succ = 0x7f110410;
  public static final int confirm_invoice = 0x7f110411;
  public static final int confirm_location = 0x7f110412;
  public static final int confirm_now = 0x7f110413;
  public static final int confirm_or_not_unsubscribe_hint = 0x7f110414;
  public static final int confirm_order = 0x7f110415;
  /**
   * confirm_refund, confirm_refund_1 and confirm_refund_2 are three separate constants
   * (0x7f110416, 0x7f110417, 0x7f110418), not an array with an index. The suffix does not feed
   * into the value, though here it lines up: base plus 1 gives confirm_refund_1. That only holds
   * for these literals.
   */
  public static final int confirm_refund = 0x7f110416;
  public static final int confirm_refund_1 = 0x7f110417;
  public static final int confirm_refund_2 = 0x7f110418;
  public static final int confirm_submission = 0x7f110419;
  public static final int confirm_submit = 0x7f11041a;
  public static final int confirm_to_do = 0x7f11041b;
  public static final int confirm_ts_auth = 0x7f11041c;
  public static final int confirm_unsubscribe_special_service = 0x7f11041d;
  public static final int confirm_your_password = 0x7f11041e;
  public static final int confrim_apply = 0x7f11041f;
  public static final int congratulations_on_getting = 0x7f110420;
  public static final int connect_checkin_tips = 0x7f110421;
  public static final int connect_checkin_trip = 0x7f110422;
  public static final int connect_extra_package = 0x7f110423;
  public static final int connect_extra_package_tips = 0x7f110424;
  public static final int connect_kefu = 0x7f110425;
  public static final int connect_name = 0x7f110426;
  public static final int connect_person_name = 0x7f110427;
  public static final int connect_person_name_title = 0x7f110428;
  public static final int connect_person_ticket = 0x7f110429;
  public static final int connect_person_ticket_title = 0x7f11042a;
  public static final int connect_phone = 0x7f11042b;
  public static final int connect_your_necessary = 0x7f11042c;
  public static final int connent_addr = 0x7f11042d;
  public static final int consign = 0x7f11042e;
  public static final int consume = 0x7f11042f;
  public static final int consumption_mileage = 0x7f110430;
  public static final int contact = 0x7f110431;
  public static final int contact_customer = 0x7f110432;
  public static final int contact_hotel = 0x7f110433;
  public static final int contact_information = 0x7f110434;
  public static final int contact_name_hint_special_service = 0x7f110435;
  public static final int contact_name_special_service = 0x7f110436;
  public static final int contact_on_site = 0x7f110437;
  public static final int contact_other_phone_num = 0x7f110438;
  public static final int contact_phone_num = 0x7f110439;
  public static final int contact_phone_number = 0x7f11043a;
  public static final int contact_the_language = 0x7f11043b;
  public static final int contact_way = 0x7f11043c;
  public static final int content_shao_more = 0x7f11043d;
  public static final int continue_appointment = 0x7f11043e;
  public static final int continue_buy_tickets = 0x7f11043f;
  public static final int continue_delete = 0x7f110440;
  public static final int continue_pay = 0x7f110441;
  public static final int continue_receive = 0x7f110442;
  public static final int continue_scan = 0x7f110443;
  public static final int continue_string = 0x7f110444;
  public static final int continue_to_confirm = 0x7f110445;
  public static final int continue_to_deal = 0x7f110446;
  public static final int continue_to_deal_ok = 0x7f110447;
  public static final int continue_write = 0x7f110448;
  public static final int contiun_product = 0x7f110449;
  public static final int contuin_edit = 0x7f11044a;
  public static final int copy_success = 0x7f11044b;
  public static final int corporate = 0x7f11044c;
  public static final int corporate_cert = 0x7f11044d;
  public static final int corporate_clients = 0x7f11044e;
  public static final int corporate_customer_seat_preselection = 0x7f11044f;
  public static final int corporate_organization = 0x7f110450;
  public static final int correct_input_price_bank_no = 0x7f110451;
  public static final int corresponding_amount = 0x7f110452;
  public static final int corresponding_carbon_emission = 0x7f110453;
  public static final int corresponding_mileage = 0x7f110454;
  public static final int corresponding_pay_amount = 0x7f110455;
  public static final int corresponding_pay_mileage = 0x7f110456;
  public static final int cost_free_once = 0x7f110457;
  public static final int cost_price = 0x7f110458;
  public static final int count_coupons_available = 0x7f110459;
  public static final int counter_collection = 0x7f11045a;
  public static final int countries_and_regions = 0x7f11045b;
  public static final int country = 0x7f11045c;
  public static final int country_residence = 0x7f11045d;
  public static final int coupon = 0x7f11045e;
  public static final int coupon_add_title = 0x7f11045f;
  public static final int coupon_amount = 0x7f110460;
  public static final int coupon_amount_after = 0x7f110461;
  public static final int coupon_center = 0x7f110462;
  public static final int coupon_center_find = 0x7f110463;
  public static final int coupon_center_search = 0x7f110464;
  public static final int coupon_details = 0x7f110465;
  public static final int coupon_dialog_cancel = 0x7f110466;
  public static final int coupon_dialog_confirm = 0x7f110467;
  public static final int coupon_domestic = 0x7f110468;
  public static final int coupon_domestic_international = 0x7f110469;
  public static final int coupon_international = 0x7f11046a;
  public static final int coupon_number = 0x7f11046b;
  public static final int coupon_send = 0x7f11046c;
  public static final int coupon_update = 0x7f11046d;
  public static final int coupons = 0x7f11046e;
  public static final int coupons_support_mileage_dialog = 0x7f11046f;
  public static final int courier_company = 0x7f110470;
  public static final int courier_fees = 0x7f110471;
  public static final int courier_no = 0x7f110472;
  public static final int cp_loading = 0x7f110473;
  public static final int create_time = 0x7f110474;
  public static final int create_time_special_service = 0x7f110475;
  public static final int credential_add = 0x7f110476;
  public static final int credential_add_success = 0x7f110477;
  public static final int credential_delete_dialog_hint = 0x7f110478;
  public static final int credential_edit = 0x7f110479;
  public static final int credential_error = 0x7f11047a;
  public static final int credential_manager = 0x7f11047b;
  public static final int credential_manager_empty_tip = 0x7f11047c;
  public static final int credential_manager_tip = 0x7f11047d;
  public static final int credential_num_error = 0x7f11047e;
  public static final int credit_no = 0x7f11047f;
  public static final int credit_pay_repayment = 0x7f110480;
  public static final int crm_address_cb = 0x7f110481;
  public static final int crowded = 0x7f110482;
  public static final int cumulative_mileage = 0x7f110483;
  public static final int cumulative_progress = 0x7f110484;
  public static final int cumulative_unlock = 0x7f110485;
  public static final int current_available_mileage = 0x7f110486;
  public static final int current_available_steps = 0x7f110487;
  public static final int current_backage_count = 0x7f110488;
  public static final int current_bind_email_address = 0x7f110489;
  public static final int current_bind_phone = 0x7f11048a;
  public static final int current_level_of_equity = 0x7f11048b;
  public static final int current_membership_level = 0x7f11048c;
  public static final int current_support_china_bank = 0x7f11048d;
  public static final int currently_unavailable = 0x7f11048e;
  public static final int custom_donation = 0x7f11048f;
  public static final int custom_donation_mileage_desc = 0x7f110490;
  public static final int custom_donation_money_desc = 0x7f110491;
  public static final int customer_identity_authentication = 0x7f110492;
  public static final int customer_service = 0x7f110493;
  public static final int cuxiao_gongxiang_no_use = 0x7f110494;
  public static final int dai_kai_piao = 0x7f110495;
  public static final int daiding_string = 0x7f110496;
  public static final int daily_environmental_tasks = 0x7f110497;
  public static final int daily_task = 0x7f110498;
  public static final int daily_task_desc = 0x7f110499;
  /**
   * dap_songji_name is 0x7f11049b, two above daily_task_desc at 0x7f110499, so the values are not
   * consecutive at this point. Computing an ID as a neighbour's value plus one would yield
   * 0x7f11049a, which no field in this class holds. Every lookup therefore has to go through the
   * named constant.
   */
  public static final int dap_songji_name = 0x7f11049b;
  public static final int date_acquired = 0x7f11049c;
  public static final int date_declaration = 0x7f11049d;
  public static final int date_format = 0x7f11049e;
  public static final int date_of_birth = 0x7f11049f;
  public static final int date_selection = 0x7f1104a0;
  public static final int day = 0x7f1104a1;
  public static final int day_hour = 0x7f1104a2;
  public static final int day_hour_min = 0x7f1104a3;
  public static final int day_limit_money = 0x7f1104a4;
  public static final int day_time = 0x7f1104a5;
  public static final int deal_progress = 0x7f1104a6;
  public static final int dear_passengers = 0x7f1104a7;
  public static final int deducting_amount = 0x7f1104a8;
  public static final int default_address = 0x7f1104a9;
  public static final int default_look_up = 0x7f1104aa;
  /**
   * del_order_tips at 0x7f1104ac follows default_look_up at 0x7f1104aa, another step of two.
   * Together with the other uneven steps, the 453 constants here span 464 possible values from
   * 0x7f11038d to 0x7f11055c, so the count of fields cannot be derived from the first and last
   * IDs.
   */
  public static final int del_order_tips = 0x7f1104ac;
  public static final int delay = 0x7f1104ad;
  public static final int delay_end_date = 0x7f1104ae;
  public static final int delay_failure_miles = 0x7f1104af;
  public static final int delay_ins_tip = 0x7f1104b0;
  public static final int delay_ins_title = 0x7f1104b1;
  public static final int delay_month = 0x7f1104b2;
  public static final int delay_month_mileage = 0x7f1104b3;
  public static final int delay_realson = 0x7f1104b4;
  public static final int delayed_baggage = 0x7f1104b5;
  public static final int delect_message = 0x7f1104b6;
  public static final int delete = 0x7f1104b7;
  public static final int delete_bank_card = 0x7f1104b8;
  public static final int delete_child_donation = 0x7f1104b9;
  public static final int delete_contacts = 0x7f1104ba;
  public static final int delete_credit_sure = 0x7f1104bb;
  public static final int delete_low_reminder = 0x7f1104bc;
  public static final int delete_mailing_address = 0x7f1104bd;
  public static final int delete_passenger = 0x7f1104be;
  public static final int delete_shapshot_hint = 0x7f1104bf;
  public static final int delete_success = 0x7f1104c0;
  public static final int delete_transferee = 0x7f1104c1;
  public static final int delivered = 0x7f1104c2;
  public static final int delivery_code = 0x7f1104c3;
  public static final int delivery_succeeded = 0x7f1104c4;
  public static final int dengdai_hotel_queren = 0x7f1104c5;
  /**
   * dep_and_arr_is_local_time is 0x7f1104ca, five above dengdai_hotel_queren at 0x7f1104c5. A loop
   * that stepped by one from the earlier value would pass through four values that match no field
   * before reaching this one.
   */
  public static final int dep_and_arr_is_local_time = 0x7f1104ca;
  public static final int dep_city = 0x7f1104cb;
  public static final int dep_date = 0x7f1104cc;
  public static final int dep_datetime = 0x7f1104cd;
  public static final int dep_from_rang_time = 0x7f1104ce;
  public static final int dep_from_time = 0x7f1104cf;
  public static final int depart_time = 0x7f1104d0;
  public static final int departure_desc = 0x7f1104d1;
  public static final int departure_gate = 0x7f1104d2;
  public static final int departure_sender = 0x7f1104d3;
  public static final int departure_station = 0x7f1104d4;
  public static final int departure_string = 0x7f1104d5;
  public static final int departure_time = 0x7f1104d6;
  public static final int departure_time_1 = 0x7f1104d7;
  public static final int departure_time_special_service = 0x7f1104d8;
  public static final int des_person_info = 0x7f1104d9;
  public static final int description_checked_baggage = 0x7f1104da;
  public static final int destination = 0x7f1104db;
  public static final int destination_filter = 0x7f1104dc;
  public static final int destination_guide = 0x7f1104dd;
  public static final int destory_account_notice = 0x7f1104de;
  public static final int destory_account_sure = 0x7f1104df;
  /**
   * destory_reason1 through destory_reason5 hold 0x7f1104e0 to 0x7f1104e4 in order. For n from 1
   * to 5, destory_reason1 plus (n minus 1) gives the matching constant; for n = 3 that is
   * 0x7f1104e2, which is destory_reason3. Outside that range the arithmetic lands on
   * detail_of_the_activity at 0x7f1104e5 or on an earlier destory_ name, not on a reason.
   */
  public static final int destory_reason1 = 0x7f1104e0;
  public static final int destory_reason2 = 0x7f1104e1;
  public static final int destory_reason3 = 0x7f1104e2;
  public static final int destory_reason4 = 0x7f1104e3;
  public static final int destory_reason5 = 0x7f1104e4;
  public static final int detail_of_the_activity = 0x7f1104e5;
  public static final int detailed_address = 0x7f1104e6;
  public static final int detailed_address_hint = 0x7f1104e7;
  public static final int detailed_address_hint_1 = 0x7f1104e8;
  public static final int detailed_rules = 0x7f1104e9;
  public static final int details = 0x7f1104ea;
  public static final int details_mingxi = 0x7f1104eb;
  /**
   * The detect_ names run for 23 constants, from 0x7f1104ec to 0x7f110502, and cross a hex
   * boundary midway. detect_standard is 0x7f1104ff and detect_timeout is 0x7f110500, so a check on
   * the third hex digit alone would split the group into two parts.
   */
  public static final int detect_face_in = 0x7f1104ec;
  public static final int detect_head_down = 0x7f1104ed;
  public static final int detect_head_left = 0x7f1104ee;
  public static final int detect_head_right = 0x7f1104ef;
  public static final int detect_head_up = 0x7f1104f0;
  public static final int detect_high_light = 0x7f1104f1;
  public static final int detect_keep = 0x7f1104f2;
  public static final int detect_left_eye_close = 0x7f1104f3;
  public static final int detect_low_light = 0x7f1104f4;
  public static final int detect_no_face = 0x7f1104f5;
  public static final int detect_occ_chin = 0x7f1104f6;
  public static final int detect_occ_face = 0x7f1104f7;
  public static final int detect_occ_left_check = 0x7f1104f8;
  public static final int detect_occ_left_eye = 0x7f1104f9;
  public static final int detect_occ_mouth = 0x7f1104fa;
  public static final int detect_occ_nose = 0x7f1104fb;
  public static final int detect_occ_right_check = 0x7f1104fc;
  public static final int detect_occ_right_eye = 0x7f1104fd;
  public static final int detect_right_eye_close = 0x7f1104fe;
  public static final int detect_standard = 0x7f1104ff;
  public static final int detect_timeout = 0x7f110500;
  public static final int detect_zoom_in = 0x7f110501;
  public static final int detect_zoom_out = 0x7f110502;
  public static final int detection_completed = 0x7f110503;
  public static final int device_no_good = 0x7f110504;
  public static final int device_or_arcore_tip = 0x7f110505;
  public static final int di_x_trip = 0x7f110506;
  public static final int di_x_trip1 = 0x7f110507;
  public static final int dialog_back = 0x7f110508;
  public static final int dialog_cancel = 0x7f110509;
  public static final int dialog_confirm_redemption = 0x7f11050a;
  public static final int dialog_first_ticket_customize = 0x7f11050b;
  public static final int dialog_receive = 0x7f11050c;
  public static final int dialog_travel_mileage_hint = 0x7f11050d;
  public static final int dialog_unsubscribe = 0x7f11050e;
  public static final int did_not_find_your_entitlement_card = 0x7f11050f;
  public static final int did_not_find_your_entitlement_card_coupon = 0x7f110510;
  /**
   * dikong_city at 0x7f110515 follows did_not_find_your_entitlement_card_coupon at 0x7f110510, a
   * step of five. That coupon name ranks after did_not_find_your_entitlement_card (0x7f11050f)
   * only because the longer name sorts after its own prefix.
   */
  public static final int dikong_city = 0x7f110515;
  public static final int dingwe_lishi = 0x7f110516;
  public static final int dinner = 0x7f110517;
  public static final int direct_charge = 0x7f110518;
  public static final int disability_police_discount = 0x7f110519;
  public static final int disabling_sms_invitations = 0x7f11051a;
  public static final int discard_notes_and_quit = 0x7f11051b;
  public static final int discern_cart_no_add = 0x7f11051c;
  public static final int discharge = 0x7f11051d;
  public static final int discount_from_height_to_low = 0x7f11051e;
  public static final int discount_from_low_to_height = 0x7f11051f;
  public static final int discount_reduction = 0x7f110520;
  public static final int discounts = 0x7f110521;
  public static final int distance_dep_time = 0x7f110522;
  public static final int distance_start = 0x7f110523;
  public static final int distribution_failure = 0x7f110524;
  public static final int diversion = 0x7f110525;
  /**
   * The eight dkplayer_ names are adjacent, from 0x7f110526 to 0x7f11052d, which is seven steps.
   * They take the same form as every other field, a public static final int, so any class that can
   * see this one reads them the same way.
   */
  public static final int dkplayer_continue_play = 0x7f110526;
  public static final int dkplayer_error_message = 0x7f110527;
  public static final int dkplayer_lock_tip = 0x7f110528;
  public static final int dkplayer_locked = 0x7f110529;
  public static final int dkplayer_replay = 0x7f11052a;
  public static final int dkplayer_retry = 0x7f11052b;
  public static final int dkplayer_unlocked = 0x7f11052c;
  public static final int dkplayer_wifi_tip = 0x7f11052d;
  public static final int do_not_open = 0x7f11052e;
  public static final int do_you_want_to_exit = 0x7f11052f;
  public static final int document_number = 0x7f110530;
  public static final int domestic_card = 0x7f110531;
  public static final int domestic_line = 0x7f110532;
  public static final int donate = 0x7f110533;
  public static final int donate_xx_steps = 0x7f110534;
  public static final int donated_bamboo = 0x7f110535;
  public static final int donated_bamboo_unit_desc = 0x7f110536;
  public static final int donation_name = 0x7f110537;
  public static final int donations_number = 0x7f110538;
  public static final int done_the_card_next_flight = 0x7f110539;
  public static final int double_city_rule = 0x7f11053a;
  public static final int double_sub_card = 0x7f11053b;
  public static final int double_sub_card_dialog_title = 0x7f11053c;
  public static final int downloading_resources = 0x7f11053d;
  public static final int driver_will_server = 0x7f11053e;
  public static final int driving_ages = 0x7f11053f;
  public static final int drop_off = 0x7f110540;
  public static final int drop_person_information = 0x7f110541;
  public static final int due_to_flight_resson = 0x7f110542;
  public static final int due_to_illness = 0x7f110543;
  public static final int duplicate_with_the_principal = 0x7f110544;
  public static final int dust_storms = 0x7f110545;
  public static final int e_given_name = 0x7f110546;
  public static final int e_surname = 0x7f110547;
  public static final int e_ticket_number = 0x7f110548;
  /**
   * ealiest_string is 0x7f11054a, two above e_ticket_number at 0x7f110548. The leading e_ names
   * sort ahead of ealiest_string because the underscore sorts before lowercase letters in the
   * ordering these IDs follow.
   */
  public static final int ealiest_string = 0x7f11054a;
  public static final int easy_check = 0x7f11054b;
  public static final int easy_check_dialog_content = 0x7f11054c;
  public static final int economy_class = 0x7f11054d;
  public static final int economy_class_select = 0x7f11054e;
  public static final int economy_class_un_select = 0x7f11054f;
  public static final int edit = 0x7f110550;
  public static final int edit_content_not_submit = 0x7f110551;
  public static final int edit_credit_card = 0x7f110552;
  public static final int edit_invoice = 0x7f110553;
  public static final int edit_lianxiren_phone = 0x7f110554;
  public static final int edit_need_long_time_card = 0x7f110555;
  public static final int edit_no_save = 0x7f110556;
  public static final int edit_passenger = 0x7f110557;
  public static final int edit_refund_bank_info = 0x7f110558;
  public static final int edit_success = 0x7f110559;
  public static final int effective_date = 0x7f11055a;
  /**
   * eg_ca1521 and eg_ca9593 are the two highest values in the class. eg_ca9593 at 0x7f11055c is
   * 2131821916 in decimal, 463 above the first ID, collect_them_now. Since javac inlines constants
   * like these, changing a literal here reaches only code compiled afterwards, and classes already
   * built keep the old number.
   */
  public static final int eg_ca1521 = 0x7f11055b;
  public static final int eg_ca9593 = 0x7f11055c;
}
