/*
 * Holds integer identifiers for Android layout resources, one public static final int field per
 * layout, in the shape of an Android R class. Code that wants a layout passes one of these numbers
 * to an Android API taking a layout resource ID, and Android finds the layout by the number, not
 * by the field's name. The class keeps no state beyond these constants and has no methods. A
 * private constructor and the final modifier mean it is never instantiated or extended. Values
 * rise strictly in declaration order, from 2131558400 to 2131560836, so no two fields share a
 * value.
 */
package com.talrarix.base;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that reads it
 * when that class is built. Changing a number here without rebuilding those readers leaves them
 * holding the old number, and they would then ask Android for a different layout than the field
 * name suggests. The same constancy lets these fields serve as case labels in a switch over a
 * layout ID, and because all values differ, no two such labels can clash.
 */
public final class R$layout {
    /**
     * Lowest value in the class. Every later field is larger, so the list reads in numeric order
     * from here down. The values are not contiguous, though: the next field jumps from 2131558400
     * to 2131558402.
     */
    public static final int __arcore_education = 2131558400;
    /**
     * The numbers skip values, for example 2131558400, then 2131558402, then 2131558403. Code must
     * therefore never derive one layout ID by adding an offset to another or by iterating over a
     * range. Each layout has to be named through its own field.
     */
    public static final int abc_action_bar_title_item = 2131558402;
    public static final int abc_action_bar_up_container = 2131558403;
    public static final int abc_action_menu_item_layout = 2131558404;
    public static final int abc_action_menu_layout = 2131558405;
    public static final int abc_action_mode_bar = 2131558406;
    public static final int abc_action_mode_close_item_material = 2131558407;
    public static final int abc_activity_chooser_view = 2131558408;
    public static final int abc_activity_chooser_view_list_item = 2131558409;
    public static final int abc_alert_dialog_button_bar_material = 2131558410;
    public static final int abc_alert_dialog_material = 2131558411;
    public static final int abc_alert_dialog_title_material = 2131558412;
    public static final int abc_cascading_menu_item_layout = 2131558413;
    public static final int abc_dialog_title_material = 2131558414;
    public static final int abc_expanded_menu_layout = 2131558415;
    public static final int abc_list_menu_item_checkbox = 2131558416;
    public static final int abc_list_menu_item_icon = 2131558417;
    public static final int abc_list_menu_item_layout = 2131558418;
    public static final int abc_list_menu_item_radio = 2131558419;
    public static final int abc_popup_menu_header_item_layout = 2131558420;
    public static final int abc_popup_menu_item_layout = 2131558421;
    public static final int abc_screen_content_include = 2131558422;
    public static final int abc_screen_simple = 2131558423;
    public static final int abc_screen_simple_overlay_action_mode = 2131558424;
    public static final int abc_screen_toolbar = 2131558425;
    public static final int abc_search_dropdown_item_icons_2line = 2131558426;
    public static final int abc_search_view = 2131558427;
    public static final int abc_select_dialog_material = 2131558428;
    public static final int abc_tooltip = 2131558429;
    /**
     * From here the step between neighbours widens, from 2131558429 on the line above to
     * 2131558461 here, a difference of 32. Ascending order still matches declaration order.
     */
    public static final int activity_arguid = 2131558461;
    public static final int activity_camera_ocr = 2131558478;
    public static final int activity_choose_ar_info = 2131558501;
    public static final int activity_download = 2131558536;
    public static final int activity_endisable_service = 2131558610;
    public static final int activity_enter = 2131558619;
    public static final int activity_face_detect_v3100 = 2131558652;
    public static final int activity_face_live = 2131558653;
    public static final int activity_face_liveness_v3100 = 2131558654;
    public static final int activity_image_picker = 2131558682;
    public static final int activity_image_picker_crop = 2131558683;
    public static final int activity_image_picker_preview = 2131558684;
    public static final int activity_main = 2131558712;
    public static final int activity_mup = 2131558755;
    public static final int activity_pay_base = 2131558773;
    public static final int activity_plugin_main = 2131558782;
    public static final int activity_video_base = 2131558975;
    public static final int activity_web_base = 2131558986;
    public static final int activity_web_view = 2131558987;
    public static final int activity_yuanyuzhou = 2131558991;
    /**
     * These five fields take consecutive values, 2131558993 through 2131558997, one apart each,
     * unlike the wider steps just before them.
     */
    public static final int amap_map3d_expand_header = 2131558993;
    public static final int amap_map3d_mapdialog_layout = 2131558994;
    public static final int amap_map3d_offlinemap_child = 2131558995;
    public static final int amap_map3d_offlinemap_group = 2131558996;
    public static final int amap_map3d_service_offlinemap_layout = 2131558997;
    /**
     * This name sits between the amap_ and custom_ names, out of alphabetical order. Its value,
     * 2131559001, still falls between 2131558997 and 2131559007, so the class is sorted by value
     * rather than by name. A search that assumes alphabetical order would miss it.
     */
    public static final int valbedor_initialize_main = 2131559001;
    public static final int custom_dialog = 2131559007;
    public static final int design_bottom_navigation_item = 2131559011;
    public static final int design_bottom_sheet_dialog = 2131559012;
    public static final int design_layout_snackbar = 2131559013;
    public static final int design_layout_snackbar_include = 2131559014;
    public static final int design_layout_tab_icon = 2131559015;
    public static final int design_layout_tab_text = 2131559016;
    public static final int design_menu_item_action_area = 2131559017;
    public static final int design_navigation_item = 2131559018;
    public static final int design_navigation_item_header = 2131559019;
    public static final int design_navigation_item_separator = 2131559020;
    public static final int design_navigation_item_subheader = 2131559021;
    public static final int design_navigation_menu = 2131559022;
    public static final int design_navigation_menu_item = 2131559023;
    public static final int design_text_input_end_icon = 2131559024;
    public static final int design_text_input_start_icon = 2131559025;
    /**
     * These eleven dialog_base_ fields form an unbroken run from 2131559040 to 2131559050. The
     * field after them jumps to 2131559085, a gap of 35.
     */
    public static final int dialog_base_alert = 2131559040;
    public static final int dialog_base_confirm_cancel = 2131559041;
    public static final int dialog_base_date = 2131559042;
    public static final int dialog_base_date_time = 2131559043;
    public static final int dialog_base_hazardous_gui = 2131559044;
    public static final int dialog_base_input = 2131559045;
    public static final int dialog_base_notices = 2131559046;
    public static final int dialog_base_picker = 2131559047;
    public static final int dialog_base_select = 2131559048;
    public static final int dialog_base_select_confirm = 2131559049;
    public static final int dialog_base_share = 2131559050;
    public static final int dialog_obrevo = 2131559085;
    public static final int dialog_loading = 2131559156;
    public static final int dialog_normal = 2131559165;
    public static final int dialog_ocr = 2131559168;
    public static final int dialog_ocr_show = 2131559169;
    public static final int dialog_plane_loading = 2131559181;
    public static final int dialog_progress = 2131559182;
    public static final int dialog_validitytype = 2131559241;
    /**
     * These eight fields run one apart, from 2131559250 to 2131559257. The emoji_ fields that
     * follow resume at 2131559262, a gap of 5.
     */
    public static final int dkplayer_layout_complete_view = 2131559250;
    public static final int dkplayer_layout_error_view = 2131559251;
    public static final int dkplayer_layout_gesture_control_view = 2131559252;
    public static final int dkplayer_layout_live_control_view = 2131559253;
    public static final int dkplayer_layout_prepare_view = 2131559254;
    public static final int dkplayer_layout_standard_controller = 2131559255;
    public static final int dkplayer_layout_title_view = 2131559256;
    public static final int dkplayer_layout_vod_control_view = 2131559257;
    public static final int emoji_category = 2131559262;
    public static final int emoji_item = 2131559263;
    public static final int emoji_skin_popup = 2131559264;
    public static final int emoji_view = 2131559265;
    public static final int entry_activity = 2131559270;
    public static final int hms_download_progress = 2131559421;
    public static final int hwpush_layout2 = 2131559422;
    public static final int hwpush_trans_activity = 2131559423;
    /**
     * These seven item_base fields form a consecutive run from 2131559455 to 2131559461. The next
     * value, 2131559578, is 117 higher.
     */
    public static final int item_base = 2131559455;
    public static final int item_base_popup_list = 2131559456;
    public static final int item_base_select = 2131559457;
    public static final int item_base_select_title = 2131559458;
    public static final int item_base_share = 2131559459;
    public static final int item_base_travel_loading = 2131559460;
    public static final int item_base_travel_loading_header = 2131559461;
    public static final int item_e_checkin_seat_num = 2131559578;
    public static final int item_image_picker = 2131559785;
    public static final int item_image_picker_folder = 2131559786;
    public static final int item_image_picker_preview = 2131559787;
    public static final int item_image_picker_selected = 2131559788;
    /**
     * These nine online-service item fields run one apart, from 2131559868 to 2131559876. The last
     * one's name is spelled onlineservice without the underscore, so a text search for
     * item_online_service_ skips it.
     */
    public static final int item_online_service_audio_receive = 2131559868;
    public static final int item_online_service_audio_send = 2131559869;
    public static final int item_online_service_audio_text_receive = 2131559870;
    public static final int item_online_service_audio_text_send = 2131559871;
    public static final int item_online_service_image_receive = 2131559872;
    public static final int item_online_service_image_send = 2131559873;
    public static final int item_online_service_text_receive = 2131559874;
    public static final int item_online_service_text_send = 2131559875;
    public static final int item_onlineservice_image_text_receive = 2131559876;
    public static final int item_travel_video = 2131560090;
    public static final int layout_active_type = 2131560114;
    public static final int layout_air_msg_view = 2131560117;
    public static final int layout_ar_navigation_state = 2131560139;
    public static final int layout_base_edittext_line = 2131560146;
    public static final int layout_base_travel_video = 2131560147;
    public static final int layout_current_flight_info = 2131560202;
    public static final int layout_customer_loading = 2131560203;
    public static final int layout_ocr_confirm_result = 2131560401;
    public static final int layout_ocr_crop = 2131560402;
    public static final int layout_ocr_take_picture = 2131560403;
    public static final int layout_online_recorder = 2131560406;
    public static final int layout_reflush_loading = 2131560451;
    public static final int layout_seat_loading = 2131560459;
    public static final int layout_toast_base = 2131560514;
    public static final int layout_travel_details_amap_marker = 2131560531;
    public static final int layout_travel_details_amap_marker_desc = 2131560532;
    public static final int loading_dialog_view = 2131560621;
    /**
     * These twenty-eight mtrl_ fields hold consecutive values from 2131560627 to 2131560654, with
     * no skipped number inside the run.
     */
    public static final int mtrl_alert_dialog = 2131560627;
    public static final int mtrl_alert_dialog_actions = 2131560628;
    public static final int mtrl_alert_dialog_title = 2131560629;
    public static final int mtrl_alert_select_dialog_item = 2131560630;
    public static final int mtrl_alert_select_dialog_multichoice = 2131560631;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131560632;
    public static final int mtrl_calendar_day = 2131560633;
    public static final int mtrl_calendar_day_of_week = 2131560634;
    public static final int mtrl_calendar_days_of_week = 2131560635;
    public static final int mtrl_calendar_horizontal = 2131560636;
    public static final int mtrl_calendar_month = 2131560637;
    public static final int mtrl_calendar_month_labeled = 2131560638;
    public static final int mtrl_calendar_month_navigation = 2131560639;
    public static final int mtrl_calendar_months = 2131560640;
    public static final int mtrl_calendar_vertical = 2131560641;
    public static final int mtrl_calendar_year = 2131560642;
    public static final int mtrl_layout_snackbar = 2131560643;
    public static final int mtrl_layout_snackbar_include = 2131560644;
    public static final int mtrl_picker_actions = 2131560645;
    public static final int mtrl_picker_dialog = 2131560646;
    public static final int mtrl_picker_fullscreen = 2131560647;
    public static final int mtrl_picker_header_dialog = 2131560648;
    public static final int mtrl_picker_header_fullscreen = 2131560649;
    public static final int mtrl_picker_header_selection_text = 2131560650;
    public static final int mtrl_picker_header_title_text = 2131560651;
    public static final int mtrl_picker_header_toggle = 2131560652;
    public static final int mtrl_picker_text_input_date = 2131560653;
    public static final int mtrl_picker_text_input_date_range = 2131560654;
    /**
     * From here through pager_navigator_layout_no_scroll, values run one apart from 2131560759 to
     * 2131560775. The name prefix changes partway, so a contiguous numeric range here does not
     * mean one group of names.
     */
    public static final int notification_action = 2131560759;
    public static final int notification_action_tombstone = 2131560760;
    public static final int notification_media_action = 2131560761;
    public static final int notification_media_cancel_action = 2131560762;
    public static final int notification_template_big_media = 2131560763;
    public static final int notification_template_big_media_custom = 2131560764;
    public static final int notification_template_big_media_narrow = 2131560765;
    public static final int notification_template_big_media_narrow_custom = 2131560766;
    public static final int notification_template_custom_big = 2131560767;
    public static final int notification_template_icon_group = 2131560768;
    public static final int notification_template_lines_media = 2131560769;
    public static final int notification_template_media = 2131560770;
    public static final int notification_template_media_custom = 2131560771;
    public static final int notification_template_part_chronometer = 2131560772;
    public static final int notification_template_part_time = 2131560773;
    public static final int pager_navigator_layout = 2131560774;
    public static final int pager_navigator_layout_no_scroll = 2131560775;
    /**
     * The two pop_ fields hold 2131560782 and 2131560783. The next field, quick_view_load_more,
     * jumps to 2131560790.
     */
    public static final int pop_online_service_add = 2131560782;
    public static final int pop_online_service_order_add = 2131560783;
    public static final int quick_view_load_more = 2131560790;
    public static final int select_dialog_item_material = 2131560798;
    public static final int select_dialog_multichoice_material = 2131560799;
    public static final int select_dialog_singlechoice_material = 2131560800;
    public static final int setting_toast_layout = 2131560801;
    public static final int splash_screen_view = 2131560803;
    public static final int support_simple_spinner_dropdown_item = 2131560804;
    /**
     * These fourteen test_ and text_view_ fields run without a gap from 2131560806 to 2131560819.
     * They are public constants like every other field here and can be referenced the same way.
     */
    public static final int test_action_chip = 2131560806;
    public static final int test_chip_zero_corner_radius = 2131560807;
    public static final int test_design_checkbox = 2131560808;
    public static final int test_design_radiobutton = 2131560809;
    public static final int test_reflow_chipgroup = 2131560810;
    public static final int test_toolbar = 2131560811;
    public static final int test_toolbar_custom_background = 2131560812;
    public static final int test_toolbar_elevation = 2131560813;
    public static final int test_toolbar_surface = 2131560814;
    public static final int text_view_with_line_height_from_appearance = 2131560815;
    public static final int text_view_with_line_height_from_layout = 2131560816;
    public static final int text_view_with_line_height_from_style = 2131560817;
    public static final int text_view_with_theme_line_height = 2131560818;
    public static final int text_view_without_line_height = 2131560819;
    /**
     * Values from here climb by one up to 2131560830, skip 2131560831 and 2131560832, and then
     * resume at 2131560833. This is another case where neighbouring fields cannot be assumed to
     * differ by one.
     */
    public static final int upsdk_app_dl_progress_dialog = 2131560827;
    public static final int upsdk_ota_update_view = 2131560828;
    public static final int view_air_loadmore = 2131560829;
    public static final int view_air_refresh = 2131560830;
    public static final int view_match_parent_trans = 2131560833;
    public static final int view_top_grey = 2131560834;
    public static final int view_top_line = 2131560835;
    /**
     * Last and largest value, 2131560836, which is 2436 above the first field's 2131558400.
     * Although the class holds far fewer than 2437 fields, every one of them lies within that
     * span.
     */
    public static final int window_choose_have_card = 2131560836;

    /**
     * Because the constructor is private and empty, no code outside the class can create an
     * instance. Together with the final modifier on the class, this means the fields are reached
     * only statically, as R$layout followed by the field name.
     */
    private R$layout() {
    }
}
