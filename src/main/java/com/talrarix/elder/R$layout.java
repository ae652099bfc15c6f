/*
 * Holds the integer resource IDs of the app's layouts as public static final int constants, one
 * per layout name, in a class that can't be instantiated. Android APIs that take a layout resource
 * ID, such as Activity.setContentView and LayoutInflater.inflate, accept values of this kind in
 * place of a layout file name. The fields share no mutable state and need no call order. Each is a
 * compile-time constant, so javac copies its value into every class that reads it. All values
 * share the high half 0x7f0d, and they rise strictly in declaration order.
 */
package com.talrarix.elder;

/**
 * The class is final and its constructor is private, so it can be neither subclassed nor
 * instantiated, and its static fields are its only use. Reading one of these fields doesn't
 * trigger class initialization, because the Java language inlines compile-time constant fields at
 * the use site. A change to a value here therefore reaches an already compiled caller only when
 * that caller is recompiled.
 */
public final class R$layout {

        /**
         * Android packs a resource ID into one int. Here 0x7f0d0000 splits into package byte 0x7f
         * (127), type byte 0x0d (13) and entry index 0x0000 (0), and its decimal value is
         * 2,131,558,400. For any constant in this class, id >>> 24 gives 127, (id >>> 16) & 0xFF
         * gives 13, and id & 0xFFFF gives the entry index.
         */
        public static final int __arcore_education = 0x7f0d0000;

        /**
         * Entry index 0x0002 is two above the previous constant, so the numbering skips a value
         * right away. One layout ID can't be derived from another by adding 1.
         */
        public static final int abc_action_bar_title_item = 0x7f0d0002;

        public static final int abc_action_bar_up_container = 0x7f0d0003;

        /**
         * The top byte 0x7f is below 0x80, so the sign bit of every value here is clear. Each ID
         * is therefore a positive int, and signed and unsigned comparisons put them in the same
         * order.
         */
        public static final int abc_action_menu_item_layout = 0x7f0d0004;

        public static final int abc_action_menu_layout = 0x7f0d0005;

        public static final int abc_action_mode_bar = 0x7f0d0006;

        /**
         * Entry 0x0007 (7). Like every field in this class it is a compile-time constant, so it
         * can be written directly as a case label in a switch over layout IDs.
         */
        public static final int abc_action_mode_close_item_material = 0x7f0d0007;

        public static final int abc_activity_chooser_view = 0x7f0d0008;

        public static final int abc_activity_chooser_view_list_item = 0x7f0d0009;

        /**
         * 0x000a is 10 in decimal, so the full value is 2,131,558,400 + 10 = 2,131,558,410. Adding
         * the entry index to the shared base gives the decimal form of any constant here.
         */
        public static final int abc_alert_dialog_button_bar_material = 0x7f0d000a;

        public static final int abc_alert_dialog_material = 0x7f0d000b;

        public static final int abc_alert_dialog_title_material = 0x7f0d000c;

        /**
         * The entry index 0x000d (13) happens to equal the type byte 0x0d in the same value, but
         * the two are independent. The entry index changes from field to field, while the type
         * byte is the same for every constant in this class.
         */
        public static final int abc_cascading_menu_item_layout = 0x7f0d000d;

        public static final int abc_dialog_title_material = 0x7f0d000e;

        public static final int abc_expanded_menu_layout = 0x7f0d000f;

        public static final int abc_list_menu_item_checkbox = 0x7f0d0010;

        public static final int abc_list_menu_item_icon = 0x7f0d0011;

        public static final int abc_list_menu_item_layout = 0x7f0d0012;

        public static final int abc_list_menu_item_radio = 0x7f0d0013;

        public static final int abc_popup_menu_header_item_layout = 0x7f0d0014;

        public static final int abc_popup_menu_item_layout = 0x7f0d0015;

        /**
         * Entry 0x0016 is 22. Subtracting the first constant, 0x7f0d0016 - 0x7f0d0000, also gives
         * 22, because every value shares the high half 0x7f0d and only the low 16 bits differ.
         */
        public static final int abc_screen_content_include = 0x7f0d0016;

        public static final int abc_screen_simple = 0x7f0d0017;

        public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0018;

        public static final int abc_screen_toolbar = 0x7f0d0019;

        public static final int abc_search_dropdown_item_icons_2line = 0x7f0d001a;

        public static final int abc_search_view = 0x7f0d001b;

        public static final int abc_select_dialog_material = 0x7f0d001c;

        /**
         * Entry 0x001d (29). The next constant jumps to 0x003d, 32 higher, so the indices are not
         * dense and can't be treated as positions in an array.
         */
        public static final int abc_tooltip = 0x7f0d001d;

        /**
         * 0x003d is 61, so the full decimal ID is 2,131,558,461. Because of the 32-step gap from
         * 0x001d just before it, each layout must be reached through its own field and not by
         * offset from a neighbour.
         */
        public static final int activity_arguid = 0x7f0d003d;

        public static final int activity_camera_ocr = 0x7f0d004e;

        /**
         * 0x0065 (101) is 23 above 0x004e (78), the value before it. Steps between neighbours in
         * this class vary from 1 to several hundred.
         */
        public static final int activity_choose_ar_info = 0x7f0d0065;

        /**
         * Entries 0x0088 and 0x0089 (136 and 137) are consecutive, yet they name unrelated
         * layouts. Being adjacent in the numbering carries no meaning in code.
         */
        public static final int activity_download = 0x7f0d0088;

        public static final int activity_e_about_us = 0x7f0d0089;

        public static final int activity_e_basic_info = 0x7f0d008a;

        public static final int activity_e_check_in_big_space_applying = 0x7f0d008b;

        public static final int activity_e_check_in_big_space_details = 0x7f0d008c;

        public static final int activity_e_check_in_boarding_pass = 0x7f0d008d;

        public static final int activity_e_check_in_change_seat = 0x7f0d008e;

        /**
         * The _old name sits at 0x008f, one above activity_e_check_in_change_seat at 0x008e. They
         * are separate constants, so switching a caller from one name to the other changes which
         * layout its ID refers to.
         */
        public static final int activity_e_check_in_change_seat_old = 0x7f0d008f;

        public static final int activity_e_check_in_history = 0x7f0d0090;

        public static final int activity_e_check_in_list = 0x7f0d0091;

        public static final int activity_e_check_in_passenger_list = 0x7f0d0092;

        public static final int activity_e_check_in_query = 0x7f0d0093;

        public static final int activity_e_check_in_seat = 0x7f0d0094;

        /**
         * The same pairing repeats for the seat layouts: 0x0094 without the suffix and 0x0095 with
         * _old. Each name resolves to exactly one value, and no two names in this class share a
         * value.
         */
        public static final int activity_e_check_in_seat_old = 0x7f0d0095;

        public static final int activity_e_check_in_success_list = 0x7f0d0096;

        public static final int activity_e_check_in_verify = 0x7f0d0097;

        public static final int activity_e_common_info = 0x7f0d0098;

        public static final int activity_e_common_passenger_edit = 0x7f0d0099;

        public static final int activity_e_commoninfo_contacts = 0x7f0d009a;

        public static final int activity_e_commoninfo_contacts_edit = 0x7f0d009b;

        public static final int activity_e_coupon_details = 0x7f0d009c;

        public static final int activity_e_credential_edit = 0x7f0d009d;

        public static final int activity_e_credential_manager = 0x7f0d009e;

        public static final int activity_e_flight_dyn_track = 0x7f0d009f;

        public static final int activity_e_flight_dynamics = 0x7f0d00a0;

        /**
         * activity_e_home is 0x00a1 (161) and fragment_e_home is 0x039c (924). The same base name
         * under two prefixes resolves to two unrelated IDs, so the prefix is part of what
         * identifies a layout here.
         */
        public static final int activity_e_home = 0x7f0d00a1;

        public static final int activity_e_identity = 0x7f0d00a2;

        public static final int activity_e_image_scale = 0x7f0d00a3;

        public static final int activity_e_layout_flight_dyn_airport = 0x7f0d00a4;

        public static final int activity_e_layout_flight_dynamics_details = 0x7f0d00a5;

        public static final int activity_e_layout_flight_dynamics_result = 0x7f0d00a6;

        public static final int activity_e_member_info = 0x7f0d00a7;

        public static final int activity_e_message_center = 0x7f0d00a8;

        public static final int activity_e_message_center_notice_details = 0x7f0d00a9;

        public static final int activity_e_mileage_ticket_rule = 0x7f0d00aa;

        public static final int activity_e_online_service = 0x7f0d00ab;

        public static final int activity_e_operation_success = 0x7f0d00ac;

        public static final int activity_e_refund_record_details = 0x7f0d00ad;

        public static final int activity_e_refund_record_insurance_details = 0x7f0d00ae;

        public static final int activity_e_refund_record_list = 0x7f0d00af;

        public static final int activity_e_ticket_order_details = 0x7f0d00b0;

        public static final int activity_e_ticket_order_list = 0x7f0d00b1;

        /**
         * 0x00b2 (178) is one above the entry before it and one below the entry after it, which
         * keeps values rising strictly in declaration order through this block.
         */
        public static final int activity_e_pelravel = 0x7f0d00b2;

        public static final int activity_e_ticketflight = 0x7f0d00b3;

        public static final int activity_e_ticketqry = 0x7f0d00b4;

        public static final int activity_e_tod_passenger_list = 0x7f0d00b5;

        public static final int activity_e_travel_add = 0x7f0d00b6;

        public static final int activity_e_travel_details = 0x7f0d00b7;

        public static final int activity_e_travel_history = 0x7f0d00b8;

        public static final int activity_e_travel_message = 0x7f0d00b9;

        /**
         * 0x00ba (186) ends a consecutive run that began at 0x0089. The next value, 0x00cd (205),
         * is 19 higher.
         */
        public static final int activity_e_valid_phone = 0x7f0d00ba;

        public static final int activity_echina_bankupdate = 0x7f0d00cd;

        public static final int activity_endisable_service = 0x7f0d00d2;

        public static final int activity_enter = 0x7f0d00db;

        public static final int activity_eopp_china_add = 0x7f0d00dc;

        public static final int activity_eopp_over_add = 0x7f0d00dd;

        public static final int activity_epay_bankconfirm = 0x7f0d00de;

        public static final int activity_epay_banks = 0x7f0d00df;

        public static final int activity_epay_chinabank = 0x7f0d00e0;

        public static final int activity_epay_success = 0x7f0d00e1;

        public static final int activity_eticket_flight_tip = 0x7f0d00e8;

        public static final int activity_eticket_passenger = 0x7f0d00e9;

        public static final int activity_eticket_tripdetail = 0x7f0d00ea;

        public static final int activity_eticketbook_confirm = 0x7f0d00eb;

        public static final int activity_eus_add = 0x7f0d00ec;

        public static final int activity_eus_address = 0x7f0d00ed;

        public static final int activity_ewebview = 0x7f0d00ee;

        /**
         * 0x00fc, 0x00fd and 0x00fe (252, 253, 254) are consecutive. The following value, 0x011a,
         * is 282, a step of 28.
         */
        public static final int activity_face_detect_v3100 = 0x7f0d00fc;

        public static final int activity_face_live = 0x7f0d00fd;

        public static final int activity_face_liveness_v3100 = 0x7f0d00fe;

        /**
         * 0x011a through 0x011c (282 to 284) form a run of three. The three names share the
         * activity_image_picker base, but their IDs have no arithmetic relation beyond order.
         */
        public static final int activity_image_picker = 0x7f0d011a;

        public static final int activity_image_picker_crop = 0x7f0d011b;

        public static final int activity_image_picker_preview = 0x7f0d011c;

        /**
         * activity_main is 0x7f0d0138, entry index 312, decimal 2,131,558,712.
         * Resources.getResourceEntryName on this int returns the entry name, which can help when a
         * log shows only the number.
         */
        public static final int activity_main = 0x7f0d0138;

        public static final int activity_mup = 0x7f0d0163;

        public static final int activity_pay_base = 0x7f0d0175;

        public static final int activity_plugin_main = 0x7f0d017e;

        /**
         * 0x023f is 575. The value before it, 0x017e, is 382, so this is a step of 193, the widest
         * between neighbours up to this point in the class.
         */
        public static final int activity_video_base = 0x7f0d023f;

        public static final int activity_web_base = 0x7f0d024a;

        public static final int activity_web_view = 0x7f0d024b;

        public static final int activity_yuanyuzhou = 0x7f0d024f;

        /**
         * 0x0251 through 0x0255 (593 to 597) are five consecutive entries sharing one name prefix.
         * Each is still a standalone layout ID with no link to its neighbours.
         */
        public static final int amap_map3d_expand_header = 0x7f0d0251;

        public static final int amap_map3d_mapdialog_layout = 0x7f0d0252;

        public static final int amap_map3d_offlinemap_child = 0x7f0d0253;

        public static final int amap_map3d_offlinemap_group = 0x7f0d0254;

        public static final int amap_map3d_service_offlinemap_layout = 0x7f0d0255;

        /**
         * 0x0259 (601) lies between 0x0255 and 0x025f in both value and declaration order. Callers
         * see only this int, because javac inlines it at each use.
         */
        public static final int valbedor_initialize_main = 0x7f0d0259;

        /**
         * custom_dialog is 0x025f (607), decimal 2,131,559,007. The decimal form is what appears
         * if one of these IDs is printed with Integer.toString.
         */
        public static final int custom_dialog = 0x7f0d025f;

        public static final int design_bottom_navigation_item = 0x7f0d0263;

        public static final int design_bottom_sheet_dialog = 0x7f0d0264;

        public static final int design_layout_snackbar = 0x7f0d0265;

        public static final int design_layout_snackbar_include = 0x7f0d0266;

        public static final int design_layout_tab_icon = 0x7f0d0267;

        public static final int design_layout_tab_text = 0x7f0d0268;

        public static final int design_menu_item_action_area = 0x7f0d0269;

        public static final int design_navigation_item = 0x7f0d026a;

        public static final int design_navigation_item_header = 0x7f0d026b;

        public static final int design_navigation_item_separator = 0x7f0d026c;

        public static final int design_navigation_item_subheader = 0x7f0d026d;

        public static final int design_navigation_menu = 0x7f0d026e;

        public static final int design_navigation_menu_item = 0x7f0d026f;

        public static final int design_text_input_end_icon = 0x7f0d0270;

        public static final int design_text_input_start_icon = 0x7f0d0271;

        /**
         * The dialog_base_ entries run from 0x0280 (640) to 0x028a (650), eleven consecutive
         * indices. Picking one of them is a choice between whole layouts, not settings within one
         * layout.
         */
        public static final int dialog_base_alert = 0x7f0d0280;

        public static final int dialog_base_confirm_cancel = 0x7f0d0281;

        public static final int dialog_base_date = 0x7f0d0282;

        public static final int dialog_base_date_time = 0x7f0d0283;

        public static final int dialog_base_hazardous_gui = 0x7f0d0284;

        public static final int dialog_base_input = 0x7f0d0285;

        public static final int dialog_base_notices = 0x7f0d0286;

        public static final int dialog_base_picker = 0x7f0d0287;

        public static final int dialog_base_select = 0x7f0d0288;

        public static final int dialog_base_select_confirm = 0x7f0d0289;

        public static final int dialog_base_share = 0x7f0d028a;

        /**
         * 0x02ad (685) is 35 above 0x028a (650). The dialog_ names after it continue at 0x02b0, so
         * even entries with a shared prefix are not always contiguous.
         */
        public static final int dialog_obrevo = 0x7f0d02ad;

        public static final int dialog_e_cabin = 0x7f0d02b0;

        public static final int dialog_e_check_in_choose_segment = 0x7f0d02b1;

        public static final int dialog_e_check_in_passenger_card_edit = 0x7f0d02b2;

        public static final int dialog_e_check_in_person_select_age = 0x7f0d02b3;

        public static final int dialog_e_check_in_seat_chose_exit = 0x7f0d02b4;

        public static final int dialog_e_check_in_success_hint = 0x7f0d02b5;

        public static final int dialog_e_extrapkg = 0x7f0d02b6;

        public static final int dialog_e_helper = 0x7f0d02b7;

        public static final int dialog_e_online = 0x7f0d02b8;

        public static final int dialog_e_oppcard = 0x7f0d02b9;

        public static final int dialog_e_oppname = 0x7f0d02ba;

        public static final int dialog_e_password = 0x7f0d02bb;

        public static final int dialog_e_phonearea = 0x7f0d02bc;

        public static final int dialog_e_recyclerview = 0x7f0d02bd;

        public static final int dialog_e_refund_record_details_fee = 0x7f0d02be;

        public static final int dialog_e_save_to_photo = 0x7f0d02bf;

        public static final int dialog_e_speech = 0x7f0d02c0;

        public static final int dialog_e_ticket_order_fee = 0x7f0d02c1;

        public static final int dialog_ebank_validate = 0x7f0d02c2;

        public static final int dialog_efinger_print = 0x7f0d02c5;

        public static final int dialog_elist_confirm = 0x7f0d02c6;

        public static final int dialog_elock_check = 0x7f0d02c7;

        public static final int dialog_emileage_cabin = 0x7f0d02c9;

        public static final int dialog_enotice_alert = 0x7f0d02cb;

        public static final int dialog_epay_bank = 0x7f0d02cc;

        public static final int dialog_epay_trip = 0x7f0d02cd;

        public static final int dialog_ephone_valid = 0x7f0d02ce;

        public static final int dialog_epkg_free = 0x7f0d02cf;

        public static final int dialog_esafe_code = 0x7f0d02d2;

        public static final int dialog_esearch_opp = 0x7f0d02d3;

        public static final int dialog_eticket_couponcode = 0x7f0d02d5;

        public static final int dialog_eticket_mileage_money = 0x7f0d02d6;

        public static final int dialog_eticketbook_benefit = 0x7f0d02d7;

        public static final int dialog_eticketbook_coupon = 0x7f0d02d8;

        public static final int dialog_eticketbook_couponcode = 0x7f0d02d9;

        public static final int dialog_eticketfee_detail = 0x7f0d02da;

        public static final int dialog_etravel_tip = 0x7f0d02db;

        /**
         * dialog_loading is 0x02f4 (756), and dialog_plane_loading further down is 0x030d (781).
         * The two are different constants, and their shared word in the name doesn't make them
         * interchangeable.
         */
        public static final int dialog_loading = 0x7f0d02f4;

        public static final int dialog_normal = 0x7f0d02fd;

        public static final int dialog_ocr = 0x7f0d0300;

        public static final int dialog_ocr_show = 0x7f0d0301;

        public static final int dialog_plane_loading = 0x7f0d030d;

        public static final int dialog_progress = 0x7f0d030e;

        /**
         * 0x0349 (841) is 59 above dialog_progress at 0x030e (782). The values keep rising, so
         * sorting these fields by value keeps their declaration order.
         */
        public static final int dialog_validitytype = 0x7f0d0349;

        /**
         * 0x0352 through 0x0359 (850 to 857) are eight consecutive entries sharing one name
         * prefix. Each is used by its own name, not by counting from the first.
         */
        public static final int dkplayer_layout_complete_view = 0x7f0d0352;

        public static final int dkplayer_layout_error_view = 0x7f0d0353;

        public static final int dkplayer_layout_gesture_control_view = 0x7f0d0354;

        public static final int dkplayer_layout_live_control_view = 0x7f0d0355;

        public static final int dkplayer_layout_prepare_view = 0x7f0d0356;

        public static final int dkplayer_layout_standard_controller = 0x7f0d0357;

        public static final int dkplayer_layout_title_view = 0x7f0d0358;

        public static final int dkplayer_layout_vod_control_view = 0x7f0d0359;

        /**
         * The emoji_ entries take 0x035e through 0x0361 (862 to 865). Entry 0x0366 (870) follows
         * after a step of 5.
         */
        public static final int emoji_category = 0x7f0d035e;

        public static final int emoji_item = 0x7f0d035f;

        public static final int emoji_skin_popup = 0x7f0d0360;

        public static final int emoji_view = 0x7f0d0361;

        public static final int entry_activity = 0x7f0d0366;

        public static final int footer_eticket_cabin = 0x7f0d0370;

        public static final int fragment_e_airport = 0x7f0d0396;

        public static final int fragment_e_calendar = 0x7f0d0397;

        /**
         * fragment_e_check_in_boarding_pass is 0x0398 (920) and the _simple variant is 0x0399
         * (921). A caller that picks between them by a flag chooses between two separate layouts,
         * not between modes of one layout.
         */
        public static final int fragment_e_check_in_boarding_pass = 0x7f0d0398;

        public static final int fragment_e_check_in_boarding_pass_simple = 0x7f0d0399;

        public static final int fragment_e_contacts = 0x7f0d039a;

        public static final int fragment_e_flight_dynamics_search = 0x7f0d039b;

        /**
         * 0x039c is 924. Its low 16 bits, 0x039c & 0xFFFF, equal the entry index, and (0x7f0d039c
         * >>> 16) & 0xFF gives 13, matching every other constant in this class.
         */
        public static final int fragment_e_home = 0x7f0d039c;

        public static final int fragment_e_message_center = 0x7f0d039d;

        public static final int fragment_e_mine = 0x7f0d039e;

        public static final int fragment_e_onlineservice = 0x7f0d039f;

        public static final int fragment_e_order_list = 0x7f0d03a0;

        public static final int fragment_e_passenger = 0x7f0d03a1;

        public static final int fragment_e_travel = 0x7f0d03a2;

        public static final int fragment_eflight_tip = 0x7f0d03a4;

        public static final int fragment_erange_calendar = 0x7f0d03a6;

        public static final int fragment_etravel_tip = 0x7f0d03a8;

        /**
         * 0x03e8 is exactly 1000 in decimal, and the full value is 2,131,559,400. This is the
         * first constant whose entry index reaches four decimal digits.
         */
        public static final int header_airport_hot = 0x7f0d03e8;

        public static final int header_eairport_hot = 0x7f0d03ec;

        public static final int header_epay_info = 0x7f0d03ed;

        public static final int header_eticket_cabin = 0x7f0d03ee;

        public static final int hms_download_progress = 0x7f0d03fd;

        public static final int hwpush_layout2 = 0x7f0d03fe;

        public static final int hwpush_trans_activity = 0x7f0d03ff;

        public static final int item_airport_eheader = 0x7f0d0406;

        public static final int item_airport_esearch = 0x7f0d0407;

        /**
         * item_base is 0x041f (1055). The item_base_ variants follow at 0x0420 through 0x0425, so
         * the seven item_base names occupy indices 1055 to 1061.
         */
        public static final int item_base = 0x7f0d041f;

        public static final int item_base_popup_list = 0x7f0d0420;

        public static final int item_base_select = 0x7f0d0421;

        public static final int item_base_select_title = 0x7f0d0422;

        public static final int item_base_share = 0x7f0d0423;

        public static final int item_base_travel_loading = 0x7f0d0424;

        public static final int item_base_travel_loading_header = 0x7f0d0425;

        /**
         * 0x0431 (1073). The next value, 0x0487 (1159), is 86 higher, another sign that the index
         * space here is sparse.
         */
        public static final int item_cabin_ecoupon = 0x7f0d0431;

        /**
         * item_e_cabin_1 is 0x0487 and item_e_cabin_2 is 0x0488. A list adapter choosing between
         * them should map each view type to its named constant rather than compute item_e_cabin_1
         * + n.
         */
        public static final int item_e_cabin_1 = 0x7f0d0487;

        public static final int item_e_cabin_2 = 0x7f0d0488;

        public static final int item_e_calender = 0x7f0d0489;

        public static final int item_e_check_in_choose_segment = 0x7f0d048a;

        public static final int item_e_check_in_complete_info = 0x7f0d048b;

        public static final int item_e_check_in_history = 0x7f0d048c;

        public static final int item_e_check_in_history_footer = 0x7f0d048d;

        public static final int item_e_check_in_history_header = 0x7f0d048e;

        public static final int item_e_check_in_history_person = 0x7f0d048f;

        public static final int item_e_check_in_list = 0x7f0d0490;

        public static final int item_e_check_in_list_flight = 0x7f0d0491;

        public static final int item_e_check_in_list_header = 0x7f0d0492;

        public static final int item_e_check_in_passenger_list_ticket = 0x7f0d0493;

        public static final int item_e_check_in_success_list = 0x7f0d0494;

        public static final int item_e_check_in_success_list_person = 0x7f0d0495;

        public static final int item_e_checkin_change_seat = 0x7f0d0496;

        public static final int item_e_checkin_passanger = 0x7f0d0497;

        public static final int item_e_checkin_passanger_edit = 0x7f0d0498;

        public static final int item_e_checkin_seat_color = 0x7f0d0499;

        public static final int item_e_checkin_seat_num = 0x7f0d049a;

        public static final int item_e_common_contacts = 0x7f0d049b;

        public static final int item_e_common_passenger = 0x7f0d049c;

        public static final int item_e_common_passenger_card = 0x7f0d049d;

        public static final int item_e_common_passenger_child = 0x7f0d049e;

        public static final int item_e_common_passenger_id = 0x7f0d049f;

        public static final int item_e_common_passenger_identity = 0x7f0d04a0;

        public static final int item_e_coupon = 0x7f0d04a1;

        public static final int item_e_coupon_airline = 0x7f0d04a2;

        public static final int item_e_coupon_rules = 0x7f0d04a3;

        public static final int item_e_credential_manager = 0x7f0d04a4;

        public static final int item_e_flg_dyn_details_flight = 0x7f0d04a5;

        public static final int item_e_flg_dyn_details_flight_map = 0x7f0d04a6;

        public static final int item_e_flg_dyn_details_model = 0x7f0d04a7;

        public static final int item_e_flg_dyn_details_model_inset = 0x7f0d04a8;

        public static final int item_e_flg_dyn_other_flight_info = 0x7f0d04a9;

        public static final int item_e_flg_dyn_other_flight_info_startend = 0x7f0d04aa;

        public static final int item_e_flight_dyn_cls_desc = 0x7f0d04ab;

        public static final int item_e_flight_dyn_mall_item = 0x7f0d04ac;

        public static final int item_e_flight_dyn_track = 0x7f0d04ad;

        public static final int item_e_flight_dynamics_list_result = 0x7f0d04ae;

        public static final int item_e_flight_dynamics_result = 0x7f0d04af;

        public static final int item_e_flight_dynamics_search_history = 0x7f0d04b0;

        /**
         * seat0 at 0x04b1 (1201) and seat1 at 0x04b2 (1202) are adjacent. Nothing here guarantees
         * that adjacency in the numbering, so code shouldn't index into them by offset.
         */
        public static final int item_e_flight_model_seat0 = 0x7f0d04b1;

        public static final int item_e_flight_model_seat1 = 0x7f0d04b2;

        public static final int item_e_home_travel = 0x7f0d04b3;

        public static final int item_e_home_travel_footer = 0x7f0d04b4;

        public static final int item_e_message_center = 0x7f0d04b5;

        public static final int item_e_message_center_jump = 0x7f0d04b6;

        public static final int item_e_mileage_ticket_rule = 0x7f0d04b7;

        public static final int item_e_oppname = 0x7f0d04b8;

        public static final int item_e_order_details_passenger = 0x7f0d04b9;

        /**
         * The _1 and _2 ticket layouts sit at 0x04ba and 0x04bb (1210 and 1211). The same pattern
         * recurs for the refund record pairs at 0x04c6/0x04c7 and 0x04c9/0x04ca.
         */
        public static final int item_e_order_details_ticket_1 = 0x7f0d04ba;

        public static final int item_e_order_details_ticket_2 = 0x7f0d04bb;

        public static final int item_e_order_list = 0x7f0d04bc;

        public static final int item_e_order_list_footer = 0x7f0d04bd;

        public static final int item_e_order_list_tags = 0x7f0d04be;

        public static final int item_e_order_list_ticket = 0x7f0d04bf;

        public static final int item_e_order_list_title = 0x7f0d04c0;

        public static final int item_e_pop_checkin_select_passanger = 0x7f0d04c1;

        public static final int item_e_refund_record_details_fee_content = 0x7f0d04c2;

        public static final int item_e_refund_record_details_fee_title = 0x7f0d04c3;

        public static final int item_e_refund_record_details_passenger = 0x7f0d04c4;

        public static final int item_e_refund_record_details_status = 0x7f0d04c5;

        public static final int item_e_refund_record_details_ticket_1 = 0x7f0d04c6;

        public static final int item_e_refund_record_details_ticket_2 = 0x7f0d04c7;

        public static final int item_e_refund_record_insurance_details_passenger = 0x7f0d04c8;

        public static final int item_e_refund_record_insurance_details_ticket_1 = 0x7f0d04c9;

        public static final int item_e_refund_record_insurance_details_ticket_2 = 0x7f0d04ca;

        public static final int item_e_refund_record_list_insurance = 0x7f0d04cb;

        public static final int item_e_refund_record_list_ticket = 0x7f0d04cc;

        public static final int item_e_refund_record_list_ticket_flight = 0x7f0d04cd;

        public static final int item_e_refund_record_list_type = 0x7f0d04ce;

        public static final int item_e_seat_hint = 0x7f0d04cf;

        public static final int item_e_seat_shadow = 0x7f0d04d0;

        public static final int item_e_ticket_order_details_coupon = 0x7f0d04d1;

        public static final int item_e_ticket_order_details_fee = 0x7f0d04d2;

        public static final int item_e_ticket_order_details_fee_title = 0x7f0d04d3;

        public static final int item_e_ticket_order_details_handle_service = 0x7f0d04d4;

        public static final int item_e_ticket_order_details_other = 0x7f0d04d5;

        public static final int item_e_ticket_order_details_passenger_ticket = 0x7f0d04d6;

        public static final int item_e_ticket_order_details_service = 0x7f0d04d7;

        public static final int item_e_ticket_order_details_travel_service = 0x7f0d04d8;

        public static final int item_e_ticket_order_details_travel_service_header = 0x7f0d04d9;

        public static final int item_e_travel_details_flight_progress = 0x7f0d04da;

        public static final int item_e_travel_details_plane = 0x7f0d04db;

        public static final int item_e_travel_history = 0x7f0d04dc;

        public static final int item_e_travel_history_footer = 0x7f0d04dd;

        public static final int item_e_travel_message = 0x7f0d04de;

        public static final int item_e_travel_program_image = 0x7f0d04df;

        public static final int item_e_travel_program_tag = 0x7f0d04e0;

        public static final int item_eamerica_address = 0x7f0d04e1;

        public static final int item_eamerica_list = 0x7f0d04e2;

        public static final int item_ebenefit_card = 0x7f0d04e3;

        public static final int item_ecabin_mileagedetail = 0x7f0d04e4;

        public static final int item_ecity_airport = 0x7f0d04f1;

        public static final int item_ecredit_dialog = 0x7f0d04f2;

        public static final int item_edialog_tip = 0x7f0d04f3;

        public static final int item_eflight_headdate = 0x7f0d04f4;

        public static final int item_eflightlist = 0x7f0d04f5;

        public static final int item_egrid_airport = 0x7f0d04f6;

        public static final int item_epassenger_cardinfo = 0x7f0d0503;

        public static final int item_epassenger_default = 0x7f0d0504;

        public static final int item_epassenger_selected = 0x7f0d0505;

        public static final int item_epay_bank = 0x7f0d0506;

        public static final int item_epay_bank_confirm = 0x7f0d0507;

        public static final int item_epay_type = 0x7f0d0508;

        public static final int item_ephone_area = 0x7f0d0509;

        public static final int item_epkg_detail = 0x7f0d050a;

        public static final int item_erange_calender = 0x7f0d050d;

        public static final int item_eticket_cabin = 0x7f0d050e;

        public static final int item_eticket_coupon = 0x7f0d050f;

        public static final int item_eticket_flight = 0x7f0d0510;

        public static final int item_eticket_moredetail = 0x7f0d0511;

        public static final int item_eticket_passenger = 0x7f0d0512;

        public static final int item_etravel_tip = 0x7f0d0513;

        /**
         * 0x0538 is 1336. The next value, 0x0569 (1385), is 49 higher and starts the
         * item_image_picker group.
         */
        public static final int item_flight_ecoupon = 0x7f0d0538;

        /**
         * The item_image_picker entries run 0x0569 through 0x056c (1385 to 1388). They sit far
         * from activity_image_picker at 0x011a, so related names don't imply nearby IDs.
         */
        public static final int item_image_picker = 0x7f0d0569;

        public static final int item_image_picker_folder = 0x7f0d056a;

        public static final int item_image_picker_preview = 0x7f0d056b;

        public static final int item_image_picker_selected = 0x7f0d056c;

        /**
         * 0x05ba (1466). The item_online_service_ entries that follow occupy 0x05bc through
         * 0x05c4, nine consecutive indices (1468 to 1476).
         */
        public static final int item_nationareae_search = 0x7f0d05ba;

        /**
         * The receive and send variants alternate in value order: audio_receive 0x05bc, audio_send
         * 0x05bd, and so on through text_send at 0x05c3. Each direction has its own constant.
         */
        public static final int item_online_service_audio_receive = 0x7f0d05bc;

        public static final int item_online_service_audio_send = 0x7f0d05bd;

        public static final int item_online_service_audio_text_receive = 0x7f0d05be;

        public static final int item_online_service_audio_text_send = 0x7f0d05bf;

        public static final int item_online_service_image_receive = 0x7f0d05c0;

        public static final int item_online_service_image_send = 0x7f0d05c1;

        public static final int item_online_service_text_receive = 0x7f0d05c2;

        public static final int item_online_service_text_send = 0x7f0d05c3;

        public static final int item_onlineservice_image_text_receive = 0x7f0d05c4;

        /**
         * 0x069a is 1690, and the previous value 0x05c4 is 1476, so this step of 214 is the widest
         * between neighbours in the whole class.
         */
        public static final int item_travel_video = 0x7f0d069a;

        /**
         * 0x06b2 (1714) opens the layout_ prefix. Its value is 24 above item_travel_video, and the
         * order of values still matches the order of declarations.
         */
        public static final int layout_active_type = 0x7f0d06b2;

        public static final int layout_air_msg_view = 0x7f0d06b5;

        public static final int layout_airport_esearch = 0x7f0d06bf;

        public static final int layout_ar_navigation_state = 0x7f0d06cb;

        public static final int layout_base_edittext_line = 0x7f0d06d2;

        public static final int layout_base_travel_video = 0x7f0d06d3;

        public static final int layout_current_flight_info = 0x7f0d070a;

        public static final int layout_customer_loading = 0x7f0d070b;

        /**
         * layout_e_bankcard is 0x0712 (1810). From here to layout_ebottom_payconfirm at 0x073b
         * (1851), the indices are consecutive across 42 entries.
         */
        public static final int layout_e_bankcard = 0x7f0d0712;

        public static final int layout_e_bottom_flight = 0x7f0d0713;

        public static final int layout_e_check_in_change_seat_boarding_pass_bottom = 0x7f0d0714;

        public static final int layout_e_check_in_change_seat_bottom = 0x7f0d0715;

        public static final int layout_e_check_in_passenger_list = 0x7f0d0716;

        public static final int layout_e_check_in_seat_bottom = 0x7f0d0717;

        public static final int layout_e_check_in_seat_header = 0x7f0d0718;

        public static final int layout_e_contact_show = 0x7f0d0719;

        public static final int layout_e_coupon_header = 0x7f0d071a;

        public static final int layout_e_empty = 0x7f0d071b;

        public static final int layout_e_end_city = 0x7f0d071c;

        public static final int layout_e_flight_dyn_details_header = 0x7f0d071d;

        public static final int layout_e_flight_info = 0x7f0d071e;

        public static final int layout_e_flight_num_edit = 0x7f0d071f;

        public static final int layout_e_footer_flight_status_tracking = 0x7f0d0720;

        public static final int layout_e_go_date = 0x7f0d0721;

        public static final int layout_e_header_dyn_airport = 0x7f0d0722;

        public static final int layout_e_header_flight_status_tracking = 0x7f0d0723;

        /**
         * The three loading states take consecutive indices: layout_e_loading_empty 0x0724 (1828),
         * layout_e_loading_error 0x0725 (1829) and layout_e_loading_more 0x0726 (1830).
         */
        public static final int layout_e_loading_empty = 0x7f0d0724;

        public static final int layout_e_loading_error = 0x7f0d0725;

        public static final int layout_e_loading_more = 0x7f0d0726;

        public static final int layout_e_loading_order_list_empty = 0x7f0d0727;

        public static final int layout_e_network_program = 0x7f0d0728;

        public static final int layout_e_opp_name = 0x7f0d0729;

        public static final int layout_e_order_status = 0x7f0d072a;

        public static final int layout_e_order_time = 0x7f0d072b;

        public static final int layout_e_safe_date = 0x7f0d072c;

        public static final int layout_e_search_view = 0x7f0d072d;

        public static final int layout_e_seat_title = 0x7f0d072e;

        public static final int layout_e_start_city_view = 0x7f0d072f;

        /**
         * layout_e_toolbar is 0x0730 (1840), decimal 2,131,560,240. This follows from
         * 2,131,558,400 + 1840.
         */
        public static final int layout_e_toolbar = 0x7f0d0730;

        public static final int layout_e_travel_flight_details = 0x7f0d0731;

        public static final int layout_e_travel_flight_enjoy = 0x7f0d0732;

        public static final int layout_e_travel_flight_info = 0x7f0d0733;

        public static final int layout_e_travel_flight_status = 0x7f0d0734;

        public static final int layout_e_travel_flight_transit = 0x7f0d0735;

        public static final int layout_e_travel_plane = 0x7f0d0736;

        public static final int layout_e_travel_pre_flight = 0x7f0d0737;

        public static final int layout_e_travel_program = 0x7f0d0738;

        public static final int layout_e_travel_waiting_counter = 0x7f0d0739;

        public static final int layout_e_validcode = 0x7f0d073a;

        public static final int layout_ebottom_payconfirm = 0x7f0d073b;

        public static final int layout_echeckbox_agree = 0x7f0d0748;

        public static final int layout_econnect_person = 0x7f0d0749;

        public static final int layout_ecoupon_code = 0x7f0d074a;

        public static final int layout_ecoupon_info = 0x7f0d074b;

        public static final int layout_eedittext_click = 0x7f0d076a;

        public static final int layout_eedittext_normal = 0x7f0d076b;

        public static final int layout_eedittext_phone = 0x7f0d076c;

        public static final int layout_eedittext_simple = 0x7f0d076d;

        public static final int layout_eempty_coupon = 0x7f0d076e;

        public static final int layout_eempty_passenger = 0x7f0d076f;

        public static final int layout_eempty_usaddress = 0x7f0d0770;

        public static final int layout_eflight_lastinfo = 0x7f0d0771;

        public static final int layout_epassenger_search = 0x7f0d077f;

        public static final int layout_epay_common_show = 0x7f0d0780;

        public static final int layout_epay_passenger = 0x7f0d0781;

        public static final int layout_epay_ticketmore = 0x7f0d0782;

        public static final int layout_epay_timedesc = 0x7f0d0783;

        public static final int layout_epay_tripone = 0x7f0d0784;

        public static final int layout_eqrycity_end = 0x7f0d0785;

        public static final int layout_eqrycity_start = 0x7f0d0786;

        public static final int layout_eqrydate_back = 0x7f0d0787;

        public static final int layout_eqrydate_go = 0x7f0d0788;

        public static final int layout_eticket_coupon = 0x7f0d078b;

        public static final int layout_eticket_coupondetail = 0x7f0d078c;

        public static final int layout_eticket_flight_more = 0x7f0d078d;

        public static final int layout_eticket_passenger = 0x7f0d078e;

        public static final int layout_eticket_priceinfo = 0x7f0d078f;

        public static final int layout_eticket_tripmore = 0x7f0d0790;

        public static final int layout_eticket_tripone = 0x7f0d0791;

        public static final int layout_eticketbook_bottom = 0x7f0d0792;

        public static final int layout_eus_address = 0x7f0d0793;

        /**
         * 0x07d1 (2001). The layout_ocr_ entries run 0x07d1 through 0x07d3, after a step of 62
         * from 0x0793 (1939).
         */
        public static final int layout_ocr_confirm_result = 0x7f0d07d1;

        public static final int layout_ocr_crop = 0x7f0d07d2;

        public static final int layout_ocr_take_picture = 0x7f0d07d3;

        public static final int layout_online_recorder = 0x7f0d07d6;

        public static final int layout_reflush_loading = 0x7f0d0803;

        public static final int layout_seat_loading = 0x7f0d080b;

        public static final int layout_ticket_ecity = 0x7f0d082b;

        /**
         * layout_toast_base is 0x0842 (2114). The high half 0x7f0d is unchanged this far down,
         * which holds for every constant in the class.
         */
        public static final int layout_toast_base = 0x7f0d0842;

        public static final int layout_travel_details_amap_marker = 0x7f0d0853;

        public static final int layout_travel_details_amap_marker_desc = 0x7f0d0854;

        /**
         * 0x08ad (2221). The mtrl_ entries begin six higher at 0x08b3 (2227).
         */
        public static final int loading_dialog_view = 0x7f0d08ad;

        /**
         * The mtrl_ names run from 0x08b3 (2227) to 0x08ce (2254) with no step larger than 1. That
         * is 28 consecutive indices.
         */
        public static final int mtrl_alert_dialog = 0x7f0d08b3;

        public static final int mtrl_alert_dialog_actions = 0x7f0d08b4;

        public static final int mtrl_alert_dialog_title = 0x7f0d08b5;

        public static final int mtrl_alert_select_dialog_item = 0x7f0d08b6;

        public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d08b7;

        public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d08b8;

        public static final int mtrl_calendar_day = 0x7f0d08b9;

        public static final int mtrl_calendar_day_of_week = 0x7f0d08ba;

        public static final int mtrl_calendar_days_of_week = 0x7f0d08bb;

        public static final int mtrl_calendar_horizontal = 0x7f0d08bc;

        public static final int mtrl_calendar_month = 0x7f0d08bd;

        public static final int mtrl_calendar_month_labeled = 0x7f0d08be;

        public static final int mtrl_calendar_month_navigation = 0x7f0d08bf;

        public static final int mtrl_calendar_months = 0x7f0d08c0;

        public static final int mtrl_calendar_vertical = 0x7f0d08c1;

        public static final int mtrl_calendar_year = 0x7f0d08c2;

        public static final int mtrl_layout_snackbar = 0x7f0d08c3;

        public static final int mtrl_layout_snackbar_include = 0x7f0d08c4;

        public static final int mtrl_picker_actions = 0x7f0d08c5;

        public static final int mtrl_picker_dialog = 0x7f0d08c6;

        public static final int mtrl_picker_fullscreen = 0x7f0d08c7;

        public static final int mtrl_picker_header_dialog = 0x7f0d08c8;

        public static final int mtrl_picker_header_fullscreen = 0x7f0d08c9;

        public static final int mtrl_picker_header_selection_text = 0x7f0d08ca;

        public static final int mtrl_picker_header_title_text = 0x7f0d08cb;

        public static final int mtrl_picker_header_toggle = 0x7f0d08cc;

        public static final int mtrl_picker_text_input_date = 0x7f0d08cd;

        /**
         * 0x08ce (2254) ends the mtrl_ run. The notification_ entries resume at 0x0937 (2359), 105
         * higher.
         */
        public static final int mtrl_picker_text_input_date_range = 0x7f0d08ce;

        /**
         * The notification_ entries occupy 0x0937 through 0x0945 (2359 to 2373).
         * pager_navigator_layout continues the count at 0x0946 (2374).
         */
        public static final int notification_action = 0x7f0d0937;

        public static final int notification_action_tombstone = 0x7f0d0938;

        public static final int notification_media_action = 0x7f0d0939;

        public static final int notification_media_cancel_action = 0x7f0d093a;

        public static final int notification_template_big_media = 0x7f0d093b;

        public static final int notification_template_big_media_custom = 0x7f0d093c;

        public static final int notification_template_big_media_narrow = 0x7f0d093d;

        public static final int notification_template_big_media_narrow_custom = 0x7f0d093e;

        public static final int notification_template_custom_big = 0x7f0d093f;

        public static final int notification_template_icon_group = 0x7f0d0940;

        public static final int notification_template_lines_media = 0x7f0d0941;

        public static final int notification_template_media = 0x7f0d0942;

        public static final int notification_template_media_custom = 0x7f0d0943;

        public static final int notification_template_part_chronometer = 0x7f0d0944;

        public static final int notification_template_part_time = 0x7f0d0945;

        public static final int pager_navigator_layout = 0x7f0d0946;

        /**
         * The _no_scroll variant is 0x0947 (2375), one above pager_navigator_layout. As with the
         * other pairs, callers pick a variant by name.
         */
        public static final int pager_navigator_layout_no_scroll = 0x7f0d0947;

        public static final int pop_e_checkin_select_passanger = 0x7f0d094c;

        public static final int pop_online_service_add = 0x7f0d094e;

        public static final int pop_online_service_order_add = 0x7f0d094f;

        public static final int popup_e_travel_details = 0x7f0d0952;

        public static final int quick_view_load_more = 0x7f0d0956;

        public static final int select_dialog_item_material = 0x7f0d095e;

        public static final int select_dialog_multichoice_material = 0x7f0d095f;

        public static final int select_dialog_singlechoice_material = 0x7f0d0960;

        public static final int setting_toast_layout = 0x7f0d0961;

        /**
         * splash_screen_view is 0x0963 (2403), decimal 2,131,560,803. Like every value here it is
         * positive and well below Integer.MAX_VALUE.
         */
        public static final int splash_screen_view = 0x7f0d0963;

        public static final int support_simple_spinner_dropdown_item = 0x7f0d0964;

        /**
         * The test_ names run 0x0966 through 0x096e (2406 to 2414). They are ordinary constants
         * like the rest, with the same type byte 0x0d.
         */
        public static final int test_action_chip = 0x7f0d0966;

        public static final int test_chip_zero_corner_radius = 0x7f0d0967;

        public static final int test_design_checkbox = 0x7f0d0968;

        public static final int test_design_radiobutton = 0x7f0d0969;

        public static final int test_reflow_chipgroup = 0x7f0d096a;

        public static final int test_toolbar = 0x7f0d096b;

        public static final int test_toolbar_custom_background = 0x7f0d096c;

        public static final int test_toolbar_elevation = 0x7f0d096d;

        public static final int test_toolbar_surface = 0x7f0d096e;

        public static final int text_view_with_line_height_from_appearance = 0x7f0d096f;

        public static final int text_view_with_line_height_from_layout = 0x7f0d0970;

        public static final int text_view_with_line_height_from_style = 0x7f0d0971;

        public static final int text_view_with_theme_line_height = 0x7f0d0972;

        public static final int text_view_without_line_height = 0x7f0d0973;

        /**
         * 0x097b (2427), 8 above 0x0973 (2419). The two entries from here form a consecutive pair
         * with the view_ entries that follow.
         */
        public static final int upsdk_app_dl_progress_dialog = 0x7f0d097b;

        public static final int upsdk_ota_update_view = 0x7f0d097c;

        public static final int view_air_loadmore = 0x7f0d097d;

        public static final int view_air_refresh = 0x7f0d097e;

        public static final int view_match_parent_trans = 0x7f0d0981;

        public static final int view_top_grey = 0x7f0d0982;

        public static final int view_top_line = 0x7f0d0983;

        /**
         * 0x0984 (2436) is the largest value in the class, decimal 2,131,560,836. That is
         * 15,922,811 below Integer.MAX_VALUE, so no value here comes close to overflow.
         */
        public static final int window_choose_have_card = 0x7f0d0984;

        /**
         * The constructor is private and empty, so no code outside this class can create an
         * instance. Together with the final modifier, this leaves the static constants as the
         * class's only use.
         */
        private R$layout() {
        }
    }
