/*
 * Holds int constants that give each named view or layout element a fixed resource id, so code can
 * refer to an element by a Java name instead of a raw number. The values form one unbroken run
 * from 0x7f0a06ed to 0x7f0a08a6, each one greater than the one before it, for 442 constants in
 * all. Every field is static final with a constant initializer, so the Java compiler copies the
 * number into any class that reads it. There is no shared runtime state and no call order to
 * respect.
 */
package com.zalnolia.talrarix;

// Generated resource-id constants for views and layouts.
public final class R$id {
  /**
   * In Android's 0xPPTTEEEE resource-id layout, 0x7f is the application package byte, 0x0a is the
   * type byte and 0x06ed (decimal 1773) is the entry index. Every constant below keeps the same
   * upper bytes, and its entry index is one higher than the line before it.
   */
  public static final int iv_show_qr_code_mask = 0x7f0a06ed;
  /**
   * Because these are compile-time constant variables, javac inlines their values into readers.
   * Changing a value here affects only classes recompiled afterwards, and already-compiled readers
   * keep the old number until rebuilt.
   */
  public static final int iv_show_tip = 0x7f0a06ee;
  public static final int iv_sign_status = 0x7f0a06ef;
  public static final int iv_snap = 0x7f0a06f0;
  public static final int iv_snap_add = 0x7f0a06f1;
  public static final int iv_snap_create = 0x7f0a06f2;
  /**
   * iv_snap_one, iv_snap_three and iv_snap_two hold 0x7f0a06f3, 0x7f0a06f5 and 0x7f0a06f6, so
   * their numeric order follows their place in this list and not the number words in their names.
   * Code must not derive one of them from another by adding an offset.
   */
  public static final int iv_snap_one = 0x7f0a06f3;
  public static final int iv_snap_only = 0x7f0a06f4;
  public static final int iv_snap_three = 0x7f0a06f5;
  public static final int iv_snap_two = 0x7f0a06f6;
  public static final int iv_snapshot = 0x7f0a06f7;
  public static final int iv_sp_icon = 0x7f0a06f8;
  public static final int iv_spalsh_screen = 0x7f0a06f9;
  public static final int iv_start_airport_clear = 0x7f0a06fa;
  public static final int iv_start_bg = 0x7f0a06fb;
  public static final int iv_start_date = 0x7f0a06fc;
  public static final int iv_status = 0x7f0a06fd;
  public static final int iv_status_finish = 0x7f0a06fe;
  public static final int iv_supply = 0x7f0a06ff;
  /**
   * The entry part carries from 0x06ff on the line above to 0x0700 here. Since ids are plain ints,
   * the carry into the next hex digit needs no special handling by any comparison or switch on
   * them.
   */
  public static final int iv_supply_two = 0x7f0a0700;
  public static final int iv_support = 0x7f0a0701;
  public static final int iv_support_selected = 0x7f0a0702;
  public static final int iv_tab_flight_model = 0x7f0a0703;
  public static final int iv_take_photo = 0x7f0a0704;
  public static final int iv_task_image = 0x7f0a0705;
  public static final int iv_task_right_label = 0x7f0a0706;
  public static final int iv_three_right = 0x7f0a0707;
  public static final int iv_thumb = 0x7f0a0708;
  public static final int iv_tianqi = 0x7f0a0709;
  public static final int iv_ticket_bg = 0x7f0a070a;
  public static final int iv_ticket_bg_two = 0x7f0a070b;
  public static final int iv_tip = 0x7f0a070c;
  public static final int iv_tip_yellow = 0x7f0a070d;
  public static final int iv_title = 0x7f0a070e;
  public static final int iv_toolbar_back = 0x7f0a070f;
  public static final int iv_toolbar_right = 0x7f0a0710;
  public static final int iv_top = 0x7f0a0711;
  public static final int iv_top_bg = 0x7f0a0712;
  public static final int iv_top_icon = 0x7f0a0713;
  public static final int iv_top_radius = 0x7f0a0714;
  public static final int iv_traffic_card = 0x7f0a0715;
  public static final int iv_trans_flag = 0x7f0a0716;
  public static final int iv_transfer = 0x7f0a0717;
  public static final int iv_transfer_arrow = 0x7f0a0718;
  public static final int iv_transfer_close = 0x7f0a0719;
  public static final int iv_transfer_tips = 0x7f0a071a;
  public static final int iv_travel_cabin_info = 0x7f0a071b;
  /**
   * Each of the four service slots takes three consecutive ids (base, _name, _price). Slot 1 spans
   * 0x7f0a071c to 0x7f0a071e and slot 4 ends at 0x7f0a0727. Nothing here computes one slot's ids
   * from another's, so each must be referenced by its own name.
   */
  public static final int iv_travel_details_service_1 = 0x7f0a071c;
  public static final int iv_travel_details_service_1_name = 0x7f0a071d;
  public static final int iv_travel_details_service_1_price = 0x7f0a071e;
  public static final int iv_travel_details_service_2 = 0x7f0a071f;
  public static final int iv_travel_details_service_2_name = 0x7f0a0720;
  public static final int iv_travel_details_service_2_price = 0x7f0a0721;
  public static final int iv_travel_details_service_3 = 0x7f0a0722;
  public static final int iv_travel_details_service_3_name = 0x7f0a0723;
  public static final int iv_travel_details_service_3_price = 0x7f0a0724;
  public static final int iv_travel_details_service_4 = 0x7f0a0725;
  public static final int iv_travel_details_service_4_name = 0x7f0a0726;
  public static final int iv_travel_details_service_4_price = 0x7f0a0727;
  public static final int iv_travel_line_2 = 0x7f0a0728;
  public static final int iv_travel_service_type = 0x7f0a0729;
  public static final int iv_trip_end = 0x7f0a072a;
  public static final int iv_trip_start = 0x7f0a072b;
  public static final int iv_trophy = 0x7f0a072c;
  public static final int iv_tuwen_navigation = 0x7f0a072d;
  public static final int iv_twin_city_card_tip = 0x7f0a072e;
  public static final int iv_type = 0x7f0a072f;
  public static final int iv_um_reset_email = 0x7f0a0730;
  public static final int iv_un_normal_flight_add_cabin = 0x7f0a0731;
  public static final int iv_un_normal_flight_add_company = 0x7f0a0732;
  public static final int iv_un_normal_flight_change = 0x7f0a0733;
  public static final int iv_un_normal_flight_delay = 0x7f0a0734;
  public static final int iv_un_normal_flight_refund = 0x7f0a0735;
  public static final int iv_upgrade_bg = 0x7f0a0736;
  public static final int iv_user_birthday = 0x7f0a0737;
  public static final int iv_user_flag = 0x7f0a0738;
  public static final int iv_user_header = 0x7f0a0739;
  public static final int iv_user_image = 0x7f0a073a;
  public static final int iv_user_level = 0x7f0a073b;
  public static final int iv_user_nameflag = 0x7f0a073c;
  /**
   * iv_verify_code (0x7f0a073d) and iv_verivy_code on the next line (0x7f0a073e) are two separate
   * constants. Writing one in place of the other targets a different id without any compile error.
   */
  public static final int iv_verify_code = 0x7f0a073d;
  public static final int iv_verivy_code = 0x7f0a073e;
  public static final int iv_vip_member_handbook = 0x7f0a073f;
  public static final int iv_voice = 0x7f0a0740;
  public static final int iv_waiting_counter = 0x7f0a0741;
  public static final int iv_water_mark = 0x7f0a0742;
  public static final int iv_winning = 0x7f0a0743;
  public static final int ivitinerary_arrow = 0x7f0a0744;
  public static final int ivv_actual_amount_paid = 0x7f0a0745;
  /**
   * Being constant variables, these fields can serve directly as case labels in a switch on an int
   * id. Two fields with the same value in one switch would be rejected as duplicate labels.
   */
  public static final int jumpToEnd = 0x7f0a0746;
  public static final int jumpToStart = 0x7f0a0747;
  public static final int kv = 0x7f0a0748;
  public static final int label_view = 0x7f0a0749;
  public static final int labeled = 0x7f0a074a;
  public static final int largeLabel = 0x7f0a074b;
  public static final int launch_product_query = 0x7f0a074c;
  /**
   * A field named layout holding 0x7f0a074d is just another id in the run. It is unrelated by
   * value to the layout_* constants that follow, which start at 0x7f0a074e.
   */
  public static final int layout = 0x7f0a074d;
  public static final int layoutSearch = 0x7f0a074e;
  public static final int layout_active_type = 0x7f0a074f;
  public static final int layout_address_info = 0x7f0a0750;
  public static final int layout_america_address = 0x7f0a0751;
  public static final int layout_appbar = 0x7f0a0752;
  public static final int layout_area_one = 0x7f0a0753;
  public static final int layout_area_two = 0x7f0a0754;
  public static final int layout_back = 0x7f0a0755;
  public static final int layout_birthday = 0x7f0a0756;
  /**
   * layout_bootom (0x7f0a0757) and layout_bottom (0x7f0a0758) are distinct ids one apart.
   * Referencing the wrong spelling silently selects the other id.
   */
  public static final int layout_bootom = 0x7f0a0757;
  public static final int layout_bottom = 0x7f0a0758;
  public static final int layout_bottom_book = 0x7f0a0759;
  public static final int layout_business_go = 0x7f0a075a;
  public static final int layout_carbon_book = 0x7f0a075b;
  public static final int layout_card = 0x7f0a075c;
  public static final int layout_card_date = 0x7f0a075d;
  public static final int layout_city_chose = 0x7f0a075e;
  public static final int layout_company_type = 0x7f0a075f;
  public static final int layout_contact_info = 0x7f0a0760;
  public static final int layout_content = 0x7f0a0761;
  public static final int layout_coordinator = 0x7f0a0762;
  public static final int layout_coupon_code = 0x7f0a0763;
  public static final int layout_coupon_info = 0x7f0a0764;
  public static final int layout_credit_type = 0x7f0a0765;
  public static final int layout_ecard_d = 0x7f0a0766;
  public static final int layout_ecard_receipt = 0x7f0a0767;
  public static final int layout_edit_money = 0x7f0a0768;
  public static final int layout_email = 0x7f0a0769;
  public static final int layout_exit_food = 0x7f0a076a;
  public static final int layout_flight_date = 0x7f0a076b;
  public static final int layout_flight_info = 0x7f0a076c;
  public static final int layout_flight_info_top = 0x7f0a076d;
  public static final int layout_flight_left = 0x7f0a076e;
  public static final int layout_flight_right = 0x7f0a076f;
  /**
   * layout_four, layout_one, layout_three and layout_two get 0x7f0a0770, 0x7f0a0782, 0x7f0a0796
   * and 0x7f0a07a2, with gaps of 18, 20 and 12. No arithmetic between them is valid.
   */
  public static final int layout_four = 0x7f0a0770;
  public static final int layout_friend = 0x7f0a0771;
  public static final int layout_gender = 0x7f0a0772;
  public static final int layout_header = 0x7f0a0773;
  public static final int layout_history = 0x7f0a0774;
  public static final int layout_hot_one = 0x7f0a0775;
  public static final int layout_hot_two = 0x7f0a0776;
  public static final int layout_image_p = 0x7f0a0777;
  public static final int layout_image_school = 0x7f0a0778;
  public static final int layout_insure_info = 0x7f0a0779;
  public static final int layout_item_flag = 0x7f0a077a;
  public static final int layout_load_animation = 0x7f0a077b;
  public static final int layout_loading = 0x7f0a077c;
  public static final int layout_member_card = 0x7f0a077d;
  public static final int layout_more_info = 0x7f0a077e;
  public static final int layout_nation = 0x7f0a077f;
  public static final int layout_nation_issue = 0x7f0a0780;
  public static final int layout_notice_info = 0x7f0a0781;
  /**
   * layout_one sits 18 entries after layout_four (0x0782 − 0x0770 = 0x12), because the names
   * between them occupy the intervening ids.
   */
  public static final int layout_one = 0x7f0a0782;
  public static final int layout_over_city = 0x7f0a0783;
  public static final int layout_p_date = 0x7f0a0784;
  public static final int layout_package_book = 0x7f0a0785;
  public static final int layout_pay_info = 0x7f0a0786;
  public static final int layout_register_zhiyin = 0x7f0a0787;
  public static final int layout_root = 0x7f0a0788;
  public static final int layout_root_view = 0x7f0a0789;
  public static final int layout_school_name = 0x7f0a078a;
  public static final int layout_school_url = 0x7f0a078b;
  public static final int layout_seat_book = 0x7f0a078c;
  public static final int layout_second_info = 0x7f0a078d;
  public static final int layout_select_carbon = 0x7f0a078e;
  public static final int layout_select_food = 0x7f0a078f;
  public static final int layout_select_package = 0x7f0a0790;
  public static final int layout_select_seat = 0x7f0a0791;
  public static final int layout_silent_liveness = 0x7f0a0792;
  public static final int layout_snap_img = 0x7f0a0793;
  public static final int layout_snap_info = 0x7f0a0794;
  public static final int layout_startend_info = 0x7f0a0795;
  public static final int layout_three = 0x7f0a0796;
  public static final int layout_ticket_doubleseat = 0x7f0a0797;
  public static final int layout_ticket_insure = 0x7f0a0798;
  public static final int layout_ticket_itinerary = 0x7f0a0799;
  public static final int layout_ticket_passenger = 0x7f0a079a;
  public static final int layout_ticket_specialfood = 0x7f0a079b;
  public static final int layout_ticket_upgrade = 0x7f0a079c;
  public static final int layout_title = 0x7f0a079d;
  public static final int layout_toolbar = 0x7f0a079e;
  public static final int layout_topic = 0x7f0a079f;
  public static final int layout_train_seat = 0x7f0a07a0;
  public static final int layout_trip_type = 0x7f0a07a1;
  public static final int layout_two = 0x7f0a07a2;
  public static final int layout_um_travel = 0x7f0a07a3;
  public static final int layout_upgrade_discount = 0x7f0a07a4;
  public static final int layout_user_info = 0x7f0a07a5;
  public static final int left = 0x7f0a07a6;
  public static final int left_turn_layout = 0x7f0a07a7;
  public static final int length = 0x7f0a07a8;
  public static final int lgl_travel_head = 0x7f0a07a9;
  public static final int lgl_travel_tab = 0x7f0a07aa;
  public static final int light = 0x7f0a07ab;
  public static final int light_button = 0x7f0a07ac;
  public static final int line = 0x7f0a07ad;
  /**
   * line1, line2 and line3 (0x7f0a07ae to 0x7f0a07b0) are separate from line_1 at 0x7f0a07b1.
   * Names that differ only by an underscore map to different ids.
   */
  public static final int line1 = 0x7f0a07ae;
  public static final int line2 = 0x7f0a07af;
  public static final int line3 = 0x7f0a07b0;
  public static final int line_1 = 0x7f0a07b1;
  public static final int line_bottom = 0x7f0a07b2;
  public static final int line_bottom_1 = 0x7f0a07b3;
  public static final int line_center = 0x7f0a07b4;
  public static final int line_center_bottom = 0x7f0a07b5;
  public static final int line_center_top = 0x7f0a07b6;
  public static final int line_change_date_from = 0x7f0a07b7;
  public static final int line_change_date_to = 0x7f0a07b8;
  public static final int line_chart_view = 0x7f0a07b9;
  public static final int line_check_in_bottom = 0x7f0a07ba;
  public static final int line_dashes = 0x7f0a07bb;
  public static final int line_dialog = 0x7f0a07bc;
  public static final int line_double_confirm_second_line = 0x7f0a07bd;
  public static final int line_double_confirm_top_line = 0x7f0a07be;
  public static final int line_edit_text_bottom = 0x7f0a07bf;
  public static final int line_edit_text_bottom1 = 0x7f0a07c0;
  public static final int line_end_bottom = 0x7f0a07c1;
  /**
   * line_first (0x7f0a07c2) and line_frist (0x7f0a07c7) are two independent constants five entries
   * apart. Each must be referenced by its exact spelling.
   */
  public static final int line_first = 0x7f0a07c2;
  public static final int line_flight = 0x7f0a07c3;
  public static final int line_flight_info = 0x7f0a07c4;
  public static final int line_flight_other_info = 0x7f0a07c5;
  public static final int line_focus = 0x7f0a07c6;
  public static final int line_frist = 0x7f0a07c7;
  public static final int line_item_mileage_delay = 0x7f0a07c8;
  public static final int line_left = 0x7f0a07c9;
  public static final int line_person_bottom = 0x7f0a07ca;
  public static final int line_pre_flight_info = 0x7f0a07cb;
  public static final int line_refund_status_bottom = 0x7f0a07cc;
  public static final int line_refund_status_top = 0x7f0a07cd;
  public static final int line_round = 0x7f0a07ce;
  public static final int line_rule = 0x7f0a07cf;
  public static final int line_seat_chose_pay = 0x7f0a07d0;
  public static final int line_square = 0x7f0a07d1;
  public static final int line_start_bottom = 0x7f0a07d2;
  public static final int line_top = 0x7f0a07d3;
  public static final int line_top_1 = 0x7f0a07d4;
  public static final int line_travel_list = 0x7f0a07d5;
  public static final int line_travel_message = 0x7f0a07d6;
  public static final int line_two = 0x7f0a07d7;
  public static final int linear = 0x7f0a07d8;
  public static final int listMode = 0x7f0a07d9;
  public static final int list_item = 0x7f0a07da;
  public static final int liveness_close = 0x7f0a07db;
  public static final int liveness_face_round = 0x7f0a07dc;
  public static final int liveness_result_image_layout = 0x7f0a07dd;
  public static final int liveness_result_image_layout2 = 0x7f0a07de;
  public static final int liveness_root_layout = 0x7f0a07df;
  public static final int liveness_sound = 0x7f0a07e0;
  public static final int liveness_success_image = 0x7f0a07e1;
  public static final int liveness_surface_layout = 0x7f0a07e2;
  public static final int liveness_top_tips = 0x7f0a07e3;
  public static final int ll_add = 0x7f0a07e4;
  public static final int ll_add_baggage = 0x7f0a07e5;
  public static final int ll_add_image = 0x7f0a07e6;
  public static final int ll_add_person = 0x7f0a07e7;
  public static final int ll_add_trip_info = 0x7f0a07e8;
  public static final int ll_air_network_content = 0x7f0a07e9;
  public static final int ll_airport_name = 0x7f0a07ea;
  /**
   * ll_veldelix holds 0x7f0a07eb, one above ll_airport_name and one below ll_all_orders, matching
   * its place in this list.
   */
  public static final int ll_veldelix = 0x7f0a07eb;
  public static final int ll_all_orders = 0x7f0a07ec;
  public static final int ll_applying_info = 0x7f0a07ed;
  public static final int ll_arrival = 0x7f0a07ee;
  public static final int ll_arrival_gate = 0x7f0a07ef;
  public static final int ll_arrival_gate_baggage = 0x7f0a07f0;
  public static final int ll_back_flight_info = 0x7f0a07f1;
  public static final int ll_baggage = 0x7f0a07f2;
  public static final int ll_baggage_bottom = 0x7f0a07f3;
  public static final int ll_baggage_transport_info = 0x7f0a07f4;
  public static final int ll_baggage_turntable = 0x7f0a07f5;
  public static final int ll_bank_valid = 0x7f0a07f6;
  public static final int ll_benefits = 0x7f0a07f7;
  public static final int ll_big_space_flight_info = 0x7f0a07f8;
  public static final int ll_boarding_gate = 0x7f0a07f9;
  public static final int ll_boarding_pass_parent = 0x7f0a07fa;
  public static final int ll_bookservice_info = 0x7f0a07fb;
  public static final int ll_bottom = 0x7f0a07fc;
  public static final int ll_bottom_btn = 0x7f0a07fd;
  public static final int ll_bottom_coupon = 0x7f0a07fe;
  public static final int ll_bottom_menu = 0x7f0a07ff;
  /**
   * The entry index carries here from 0x07ff on the line above to 0x0800. Like the earlier carry
   * at 0x0700, this needs no special treatment because the id is an ordinary int.
   */
  public static final int ll_bottom_sheet = 0x7f0a0800;
  public static final int ll_bottom_sheet_boarding_pass = 0x7f0a0801;
  public static final int ll_btn = 0x7f0a0802;
  public static final int ll_carbon_dioxide_emissions = 0x7f0a0803;
  public static final int ll_card_bg_shadow = 0x7f0a0804;
  public static final int ll_card_info = 0x7f0a0805;
  public static final int ll_card_mileage = 0x7f0a0806;
  public static final int ll_certificate = 0x7f0a0807;
  public static final int ll_change_date_day = 0x7f0a0808;
  public static final int ll_change_error_msg = 0x7f0a0809;
  public static final int ll_change_ticket_name = 0x7f0a080a;
  public static final int ll_check_in_counter = 0x7f0a080b;
  public static final int ll_check_in_time_1 = 0x7f0a080c;
  public static final int ll_checkin_boarding_pass_save = 0x7f0a080d;
  public static final int ll_checkin_success_item = 0x7f0a080e;
  public static final int ll_chenge_date_bottom = 0x7f0a080f;
  public static final int ll_child_info = 0x7f0a0810;
  public static final int ll_class_level = 0x7f0a0811;
  public static final int ll_code_share = 0x7f0a0812;
  public static final int ll_companion = 0x7f0a0813;
  public static final int ll_compensate_info = 0x7f0a0814;
  public static final int ll_confirm_activation = 0x7f0a0815;
  /**
   * ll_content (0x7f0a0816) and ll_contnet (0x7f0a081d) are distinct ids seven apart. A reader
   * using one will never match a view tagged with the other.
   */
  public static final int ll_content = 0x7f0a0816;
  public static final int ll_content_bottom = 0x7f0a0817;
  public static final int ll_content_left = 0x7f0a0818;
  public static final int ll_content_right = 0x7f0a0819;
  public static final int ll_content_shadow = 0x7f0a081a;
  public static final int ll_content_shadow_flight = 0x7f0a081b;
  public static final int ll_content_web = 0x7f0a081c;
  public static final int ll_contnet = 0x7f0a081d;
  public static final int ll_copy = 0x7f0a081e;
  public static final int ll_coupon_flag = 0x7f0a081f;
  public static final int ll_coupon_info = 0x7f0a0820;
  public static final int ll_coupons = 0x7f0a0821;
  public static final int ll_custom_donation = 0x7f0a0822;
  public static final int ll_date = 0x7f0a0823;
  public static final int ll_departure = 0x7f0a0824;
  public static final int ll_departure_gate = 0x7f0a0825;
  public static final int ll_details = 0x7f0a0826;
  public static final int ll_donated_bamboo = 0x7f0a0827;
  public static final int ll_dyn_parent = 0x7f0a0828;
  public static final int ll_ecard = 0x7f0a0829;
  public static final int ll_empty = 0x7f0a082a;
  public static final int ll_end_city_info = 0x7f0a082b;
  public static final int ll_equity_card = 0x7f0a082c;
  public static final int ll_fee_details = 0x7f0a082d;
  public static final int ll_feixiang = 0x7f0a082e;
  public static final int ll_flight_delay_type = 0x7f0a082f;
  public static final int ll_flight_dyn_search = 0x7f0a0830;
  public static final int ll_flight_header = 0x7f0a0831;
  public static final int ll_flight_info = 0x7f0a0832;
  public static final int ll_flight_model = 0x7f0a0833;
  public static final int ll_flight_model_vr = 0x7f0a0834;
  /**
   * ll_float_1 to ll_float_7 are consecutive (0x7f0a0835 to 0x7f0a083b), so ll_float_1 + 6 equals
   * ll_float_7 as listed. That arithmetic holds only while no id is inserted between them.
   */
  public static final int ll_float_1 = 0x7f0a0835;
  public static final int ll_float_2 = 0x7f0a0836;
  public static final int ll_float_3 = 0x7f0a0837;
  public static final int ll_float_4 = 0x7f0a0838;
  public static final int ll_float_5 = 0x7f0a0839;
  public static final int ll_float_6 = 0x7f0a083a;
  public static final int ll_float_7 = 0x7f0a083b;
  public static final int ll_focus = 0x7f0a083c;
  public static final int ll_folder_name = 0x7f0a083d;
  public static final int ll_food_exit = 0x7f0a083e;
  public static final int ll_food_info = 0x7f0a083f;
  public static final int ll_free_tour_apply = 0x7f0a0840;
  public static final int ll_free_tour_buy = 0x7f0a0841;
  public static final int ll_full_order = 0x7f0a0842;
  public static final int ll_giveaway = 0x7f0a0843;
  public static final int ll_go_flight_info = 0x7f0a0844;
  public static final int ll_gold_coins = 0x7f0a0845;
  public static final int ll_gold_ranking_title = 0x7f0a0846;
  public static final int ll_guize = 0x7f0a0847;
  public static final int ll_hand_phone = 0x7f0a0848;
  public static final int ll_handle_process = 0x7f0a0849;
  public static final int ll_handled_service = 0x7f0a084a;
  public static final int ll_have_bamboo = 0x7f0a084b;
  public static final int ll_head_portrait = 0x7f0a084c;
  public static final int ll_header = 0x7f0a084d;
  public static final int ll_history_title = 0x7f0a084e;
  public static final int ll_home_phone = 0x7f0a084f;
  public static final int ll_image_folder = 0x7f0a0850;
  public static final int ll_image_info = 0x7f0a0851;
  public static final int ll_info = 0x7f0a0852;
  public static final int ll_injured_passengers = 0x7f0a0853;
  public static final int ll_input_info = 0x7f0a0854;
  public static final int ll_item = 0x7f0a0855;
  /**
   * ll_item_1 to ll_item_4 run from 0x7f0a0856 to 0x7f0a0859, directly after ll_item at
   * 0x7f0a0855. ll_item is therefore not a "zeroth" slot sharing a value with any numbered one.
   */
  public static final int ll_item_1 = 0x7f0a0856;
  public static final int ll_item_2 = 0x7f0a0857;
  public static final int ll_item_3 = 0x7f0a0858;
  public static final int ll_item_4 = 0x7f0a0859;
  public static final int ll_list = 0x7f0a085a;
  public static final int ll_location_parent = 0x7f0a085b;
  public static final int ll_logged_in = 0x7f0a085c;
  public static final int ll_logged_in_member_equity = 0x7f0a085d;
  public static final int ll_logo_bottom = 0x7f0a085e;
  public static final int ll_look_details = 0x7f0a085f;
  public static final int ll_low_reminder_parent = 0x7f0a0860;
  public static final int ll_mailing_address = 0x7f0a0861;
  public static final int ll_mall_orders = 0x7f0a0862;
  public static final int ll_meals = 0x7f0a0863;
  public static final int ll_member_card_bg = 0x7f0a0864;
  public static final int ll_mileage = 0x7f0a0865;
  public static final int ll_mileage_banner = 0x7f0a0866;
  public static final int ll_mileage_consumption_1 = 0x7f0a0867;
  public static final int ll_mileage_upgrade = 0x7f0a0868;
  public static final int ll_more_lounge = 0x7f0a0869;
  public static final int ll_nick_name = 0x7f0a086a;
  public static final int ll_no_login = 0x7f0a086b;
  public static final int ll_notice = 0x7f0a086c;
  public static final int ll_one = 0x7f0a086d;
  public static final int ll_order_info = 0x7f0a086e;
  public static final int ll_order_other_desc = 0x7f0a086f;
  public static final int ll_order_time = 0x7f0a0870;
  public static final int ll_order_title_content = 0x7f0a0871;
  public static final int ll_ordinary_upgrades = 0x7f0a0872;
  public static final int ll_other = 0x7f0a0873;
  public static final int ll_parent = 0x7f0a0874;
  public static final int ll_parent_checkin_big_space = 0x7f0a0875;
  public static final int ll_parent_item_coin_exchange = 0x7f0a0876;
  public static final int ll_parent_refund_desc = 0x7f0a0877;
  public static final int ll_parent_service = 0x7f0a0878;
  public static final int ll_parent_time = 0x7f0a0879;
  public static final int ll_pass_fee_info = 0x7f0a087a;
  public static final int ll_passenger = 0x7f0a087b;
  public static final int ll_passenger_info = 0x7f0a087c;
  public static final int ll_point_group = 0x7f0a087d;
  public static final int ll_pop_parent = 0x7f0a087e;
  public static final int ll_product_desc = 0x7f0a087f;
  public static final int ll_product_seat_chose = 0x7f0a0880;
  public static final int ll_project_info = 0x7f0a0881;
  public static final int ll_prompt = 0x7f0a0882;
  public static final int ll_refund_all = 0x7f0a0883;
  public static final int ll_refund_item_desc = 0x7f0a0884;
  public static final int ll_refund_item_desc_parent = 0x7f0a0885;
  public static final int ll_refund_passenger = 0x7f0a0886;
  public static final int ll_refund_tips = 0x7f0a0887;
  public static final int ll_repay_info = 0x7f0a0888;
  public static final int ll_reply_content = 0x7f0a0889;
  public static final int ll_right = 0x7f0a088a;
  public static final int ll_rights_rules = 0x7f0a088b;
  public static final int ll_root = 0x7f0a088c;
  public static final int ll_rules = 0x7f0a088d;
  public static final int ll_save_boarding_pass = 0x7f0a088e;
  public static final int ll_search = 0x7f0a088f;
  public static final int ll_seat_chose_details_parent = 0x7f0a0890;
  public static final int ll_seat_chose_flight = 0x7f0a0891;
  public static final int ll_seat_chose_parent = 0x7f0a0892;
  public static final int ll_seat_number = 0x7f0a0893;
  public static final int ll_seat_status_1 = 0x7f0a0894;
  public static final int ll_send_code = 0x7f0a0895;
  public static final int ll_send_email = 0x7f0a0896;
  public static final int ll_service_book = 0x7f0a0897;
  public static final int ll_service_conditions = 0x7f0a0898;
  public static final int ll_service_order = 0x7f0a0899;
  public static final int ll_show_content = 0x7f0a089a;
  public static final int ll_show_more = 0x7f0a089b;
  public static final int ll_show_qr_code = 0x7f0a089c;
  public static final int ll_simple_order = 0x7f0a089d;
  public static final int ll_special_info = 0x7f0a089e;
  public static final int ll_status = 0x7f0a089f;
  public static final int ll_stop_station = 0x7f0a08a0;
  public static final int ll_success_info = 0x7f0a08a1;
  public static final int ll_success_parent = 0x7f0a08a2;
  public static final int ll_tag = 0x7f0a08a3;
  public static final int ll_task_histroy_parent = 0x7f0a08a4;
  public static final int ll_taxes_fees = 0x7f0a08a5;
  /**
   * This last entry is 0x08a6 (2214), and 2214 − 1773 + 1 = 442 ids, one per field from the first
   * constant. Adding a constant by hand whose value is already used would make two names share one
   * id, and the Java compiler would not report it.
   */
  public static final int ll_temp_phone = 0x7f0a08a6;
}
