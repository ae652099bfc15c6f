/*
 * Maps 417 color names to fixed int constants which, in the Android generated-R convention, are
 * color resource identifiers handed to resource lookups, not color values themselves. Nothing here
 * runs when a caller uses it: each field is a compile-time constant, so javac copies the number
 * into every class that reads it, and the class is never instantiated. Going down the list, each
 * value is larger than the one above it, so no two names share an identifier. Name order and value
 * order agree, but the numbers skip integers, so callers should rely only on field names and never
 * on arithmetic between values.
 */
package com.talrarix.elder;

/**
 * Final, with only static members and a private constructor, so it acts as a namespace that
 * callers reach as R$color.name; the dollar sign is an ordinary identifier character in Java.
 * Every field is a constant variable, so reading one does not trigger initialization of this class
 * and the number is fixed when the caller is compiled. Editing a value here leaves
 * already-compiled callers holding the old number until they are rebuilt.
 */
public final class R$color {
    /**
     * The abc_ entries take one consecutive run from 2131099649 to 2131099673, 25 values with a
     * step of 1. The run carries on without a break through background_material_light at
     * 2131099684, 36 values in all.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int abc_decor_view_status_guard = 2131099654;
    public static final int abc_decor_view_status_guard_light = 2131099655;
    public static final int abc_hint_foreground_material_dark = 2131099656;
    public static final int abc_hint_foreground_material_light = 2131099657;
    public static final int abc_primary_text_disable_only_material_dark = 2131099658;
    public static final int abc_primary_text_disable_only_material_light = 2131099659;
    public static final int abc_primary_text_material_dark = 2131099660;
    public static final int abc_primary_text_material_light = 2131099661;
    public static final int abc_search_url_text = 2131099662;
    public static final int abc_search_url_text_normal = 2131099663;
    public static final int abc_search_url_text_pressed = 2131099664;
    public static final int abc_search_url_text_selected = 2131099665;
    public static final int abc_secondary_text_material_dark = 2131099666;
    public static final int abc_secondary_text_material_light = 2131099667;
    public static final int abc_tint_btn_checkable = 2131099668;
    public static final int abc_tint_default = 2131099669;
    public static final int abc_tint_edittext = 2131099670;
    public static final int abc_tint_seek_thumb = 2131099671;
    public static final int abc_tint_spinner = 2131099672;
    public static final int abc_tint_switch_track = 2131099673;
    /**
     * accent_material_dark and accent_material_light differ only in their suffix, yet they hold
     * 2131099674 and 2131099675, so picking the wrong one compiles without error and selects the
     * other entry. Constant variables may serve as switch case labels, and since no two values
     * here are equal, any set of them can share one switch without a duplicate-label error.
     */
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    public static final int activity_bg_color = 2131099676;
    public static final int agreement_content_color = 2131099677;
    public static final int androidx_core_ripple_material_light = 2131099678;
    public static final int androidx_core_secondary_text_default_material_light = 2131099679;
    public static final int background = 2131099680;
    public static final int background_floating_material_dark = 2131099681;
    public static final int background_floating_material_light = 2131099682;
    public static final int background_material_dark = 2131099683;
    public static final int background_material_light = 2131099684;
    /**
     * The bg_ group has gaps: background_material_light ends at 2131099684, then come bg_59627E at
     * 2131099689, 2131099691, 2131099693 and 2131099694. Adding 1 to one constant therefore does
     * not reliably give the next listed name.
     */
    public static final int bg_59627E = 2131099689;
    public static final int bg_9d = 2131099691;
    public static final int bg_c = 2131099693;
    public static final int bg_c0 = 2131099694;
    public static final int bg_db = 2131099703;
    public static final int bg_df3736 = 2131099705;
    /**
     * bg_e9 at 2131099707 comes before bg_e_f9 at 2131099708 because the character 9 (code 57)
     * sorts below the underscore (code 95).
     */
    public static final int bg_e9 = 2131099707;
    public static final int bg_e_f9 = 2131099708;
    public static final int bg_e_page = 2131099709;
    public static final int bg_f4f5f7 = 2131099710;
    public static final int bg_f9fafb = 2131099715;
    public static final int bg_ffd7d7 = 2131099720;
    /**
     * bg_grey_f4f5f7 (2131099724), bg_f4f5f7 (2131099710) and color_grey_f4f5f7 (2131099854) share
     * a suffix but are three separate identifiers and cannot be swapped by value.
     */
    public static final int bg_grey_f4f5f7 = 2131099724;
    public static final int bg_light_gray = 2131099726;
    public static final int bg_white = 2131099730;
    /**
     * After blue at 2131099731, the bright_foreground_ fields continue without a skip from
     * 2131099732 to 2131099737, six values in dark and light pairs.
     */
    public static final int blue = 2131099731;
    public static final int bright_foreground_disabled_material_dark = 2131099732;
    public static final int bright_foreground_disabled_material_light = 2131099733;
    public static final int bright_foreground_inverse_material_dark = 2131099734;
    public static final int bright_foreground_inverse_material_light = 2131099735;
    public static final int bright_foreground_material_dark = 2131099736;
    public static final int bright_foreground_material_light = 2131099737;
    /**
     * button_material_dark sits 4 above bright_foreground_material_light (2131099741 against
     * 2131099737). Dark and light again take adjacent numbers, with dark first because d sorts
     * before l.
     */
    public static final int button_material_dark = 2131099741;
    public static final int button_material_light = 2131099742;
    public static final int calendar_select_color = 2131099743;
    public static final int card_patch_yellow = 2131099746;
    public static final int cardview_dark_background = 2131099747;
    public static final int cardview_light_background = 2131099748;
    public static final int cardview_shadow_end_color = 2131099749;
    public static final int cardview_shadow_start_color = 2131099750;
    public static final int checkbox_themeable_attribute_color = 2131099752;
    public static final int collect_bottom_color = 2131099766;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark take 2131099767 to 2131099769 and come before
     * every color_ field, because a capital letter after color sorts below the underscore. That is
     * why colorPrimaryDark (2131099769) precedes color_2b3141 (2131099770).
     */
    public static final int colorAccent = 2131099767;
    public static final int colorPrimary = 2131099768;
    public static final int colorPrimaryDark = 2131099769;
    /**
     * Whatever its suffix, each color_ field holds only an identifier: color_2cc779 is 2131099771,
     * a different number from color_green_2cc779 at 2131099835 and text_2cc779 at 2131100214.
     */
    public static final int color_2b3141 = 2131099770;
    public static final int color_2cc779 = 2131099771;
    public static final int color_45 = 2131099772;
    public static final int color_4d7eff = 2131099773;
    public static final int color_bd = 2131099776;
    public static final int color_black = 2131099777;
    public static final int color_black_333333 = 2131099781;
    public static final int color_black_666666 = 2131099783;
    public static final int color_black_gesture = 2131099784;
    public static final int color_black_grey = 2131099785;
    public static final int color_black_red = 2131099786;
    /**
     * Java identifiers are case-sensitive, so color_blue_0079FF and color_blue_0079ff are two
     * distinct fields, holding 2131099789 and 2131099790. The upper-case one comes first because F
     * is 70 and f is 102 in character order.
     */
    public static final int color_blue_0079FF = 2131099789;
    public static final int color_blue_0079ff = 2131099790;
    public static final int color_blue_0085ff = 2131099791;
    public static final int color_blue_black = 2131099794;
    public static final int color_blue_online = 2131099797;
    public static final int color_blue_person = 2131099799;
    /**
     * color_c (2131099800) and color_c0 (2131099801) sit on adjacent numbers, as bg_c and bg_c0 do
     * at 2131099693 and 2131099694. Here a name that is a prefix of another sorts directly before
     * it.
     */
    public static final int color_c = 2131099800;
    public static final int color_c0 = 2131099801;
    public static final int color_dialog_line = 2131099805;
    public static final int color_e04f55 = 2131099809;
    public static final int color_e_button_line = 2131099810;
    public static final int color_e_button_line_1_text_color = 2131099811;
    public static final int color_ebedf3 = 2131099812;
    public static final int color_ececec = 2131099813;
    public static final int color_edit_bg = 2131099814;
    public static final int color_edit_bg_line = 2131099815;
    public static final int color_eee = 2131099816;
    public static final int color_f6f8ff = 2131099818;
    public static final int color_f7b35d = 2131099819;
    public static final int color_f8f9fa = 2131099820;
    public static final int color_fbfbfb = 2131099821;
    public static final int color_ff4555 = 2131099822;
    public static final int color_ff6e39 = 2131099823;
    public static final int color_ff9600 = 2131099824;
    public static final int color_ffc704 = 2131099825;
    public static final int color_fff7f5 = 2131099826;
    /**
     * The gray and grey spellings form separate groups: color_gray_dcdcdc at 2131099831 sorts
     * before every color_grey_ field because a comes before e.
     */
    public static final int color_gray_dcdcdc = 2131099831;
    public static final int color_green_2cc779 = 2131099835;
    public static final int color_green_37cfca = 2131099836;
    public static final int color_green_light = 2131099838;
    public static final int color_grey = 2131099841;
    public static final int color_grey_606060 = 2131099842;
    public static final int color_grey_797979 = 2131099843;
    public static final int color_grey_95 = 2131099844;
    public static final int color_grey_b4b6bc = 2131099845;
    public static final int color_grey_ceced0 = 2131099847;
    public static final int color_grey_circle_inner = 2131099848;
    public static final int color_grey_d4d5d8 = 2131099849;
    public static final int color_grey_dbdde3 = 2131099850;
    public static final int color_grey_ebeef0 = 2131099851;
    public static final int color_grey_eeeeee = 2131099852;
    public static final int color_grey_eff0f4 = 2131099853;
    /**
     * color_grey_f4f5f7 and color_grey_f4f5f8 differ by one character, and their values differ by
     * one (2131099854 and 2131099855), so a slip between them still compiles and selects the
     * neighbouring entry.
     */
    public static final int color_grey_f4f5f7 = 2131099854;
    public static final int color_grey_f4f5f8 = 2131099855;
    public static final int color_grey_fafafb = 2131099858;
    public static final int color_grey_nation_line = 2131099862;
    public static final int color_grey_search = 2131099864;
    public static final int color_home_balck = 2131099868;
    public static final int color_home_blackred = 2131099869;
    public static final int color_home_red = 2131099871;
    public static final int color_language_text = 2131099873;
    /**
     * color_primary (2131099878) and color_primary_dark (2131099879) are different fields from
     * colorPrimary and colorPrimaryDark (2131099768 and 2131099769): the underscore makes
     * different names with different numbers.
     */
    public static final int color_primary = 2131099878;
    public static final int color_primary_dark = 2131099879;
    public static final int color_red_black = 2131099881;
    public static final int color_red_button = 2131099882;
    /**
     * color_red_df3736 at 2131099883 shares its suffix with bg_df3736 at 2131099705 and
     * text_df3736 at 2131100243. The three values are distinct, so comparing ids with == treats
     * them as three separate entries.
     */
    public static final int color_red_df3736 = 2131099883;
    public static final int color_red_error = 2131099889;
    public static final int color_red_f4f4f4 = 2131099891;
    public static final int color_red_f9d7d7 = 2131099892;
    public static final int color_red_fde4e4 = 2131099895;
    public static final int color_red_fff2f3 = 2131099897;
    public static final int color_red_gesture = 2131099898;
    public static final int color_red_line = 2131099903;
    public static final int color_red_online = 2131099904;
    public static final int color_red_pressed = 2131099906;
    public static final int color_red_text = 2131099909;
    public static final int color_red_white_gray = 2131099911;
    public static final int color_self_green = 2131099913;
    public static final int color_translucent_background = 2131099918;
    public static final int color_white_66 = 2131099921;
    public static final int color_whitegrey = 2131099924;
    public static final int color_yellow_bg = 2131099925;
    public static final int color_yellow_eb8f00 = 2131099928;
    public static final int color_yellow_ff9b00 = 2131099930;
    public static final int color_yellow_fffaf2 = 2131099931;
    public static final int color_yellow_line = 2131099932;
    public static final int color_yellow_text = 2131099934;
    /**
     * The common_google_signin_btn_ fields run through 11 consecutive values, 2131099935 to
     * 2131099945. Within that run, _text_dark comes before its _default, _disabled, _focused and
     * _pressed variants because the shorter name is a prefix of the longer ones.
     */
    public static final int common_google_signin_btn_text_dark = 2131099935;
    public static final int common_google_signin_btn_text_dark_default = 2131099936;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099937;
    public static final int common_google_signin_btn_text_dark_focused = 2131099938;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099939;
    public static final int common_google_signin_btn_text_light = 2131099940;
    public static final int common_google_signin_btn_text_light_default = 2131099941;
    public static final int common_google_signin_btn_text_light_disabled = 2131099942;
    public static final int common_google_signin_btn_text_light_focused = 2131099943;
    public static final int common_google_signin_btn_text_light_pressed = 2131099944;
    public static final int common_google_signin_btn_tint = 2131099945;
    /**
     * The design_ block, with the dkplayer_ and edit_text_after_ fields after it, takes 47
     * consecutive values from 2131099957 to 2131100003. The run crosses from 2131099999 to
     * 2131100000 without a skip.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099957;
    public static final int design_box_stroke_color = 2131099958;
    /**
     * design_dark_default_color_ and design_default_color_ use parallel names but hold separate
     * numbers. For example, design_dark_default_color_primary is 2131099966 and
     * design_default_color_primary is 2131099979; they are 13 apart because each subgroup has 13
     * entries.
     */
    public static final int design_dark_default_color_background = 2131099959;
    public static final int design_dark_default_color_error = 2131099960;
    public static final int design_dark_default_color_on_background = 2131099961;
    public static final int design_dark_default_color_on_error = 2131099962;
    public static final int design_dark_default_color_on_primary = 2131099963;
    public static final int design_dark_default_color_on_secondary = 2131099964;
    public static final int design_dark_default_color_on_surface = 2131099965;
    public static final int design_dark_default_color_primary = 2131099966;
    public static final int design_dark_default_color_primary_dark = 2131099967;
    public static final int design_dark_default_color_primary_variant = 2131099968;
    public static final int design_dark_default_color_secondary = 2131099969;
    public static final int design_dark_default_color_secondary_variant = 2131099970;
    public static final int design_dark_default_color_surface = 2131099971;
    public static final int design_default_color_background = 2131099972;
    public static final int design_default_color_error = 2131099973;
    public static final int design_default_color_on_background = 2131099974;
    public static final int design_default_color_on_error = 2131099975;
    public static final int design_default_color_on_primary = 2131099976;
    public static final int design_default_color_on_secondary = 2131099977;
    public static final int design_default_color_on_surface = 2131099978;
    public static final int design_default_color_primary = 2131099979;
    public static final int design_default_color_primary_dark = 2131099980;
    public static final int design_default_color_primary_variant = 2131099981;
    public static final int design_default_color_secondary = 2131099982;
    public static final int design_default_color_secondary_variant = 2131099983;
    public static final int design_default_color_surface = 2131099984;
    /**
     * design_error (2131099985), mtrl_error (2131100128), error_color_material_dark (2131100010)
     * and error_color_material_light (2131100011) are four separate entries despite the shared
     * word.
     */
    public static final int design_error = 2131099985;
    public static final int design_fab_shadow_end_color = 2131099986;
    public static final int design_fab_shadow_mid_color = 2131099987;
    public static final int design_fab_shadow_start_color = 2131099988;
    public static final int design_fab_stroke_end_inner_color = 2131099989;
    public static final int design_fab_stroke_end_outer_color = 2131099990;
    public static final int design_fab_stroke_top_inner_color = 2131099991;
    public static final int design_fab_stroke_top_outer_color = 2131099992;
    public static final int design_icon_tint = 2131099993;
    public static final int design_snackbar_background_color = 2131099994;
    public static final int dim_foreground_disabled_material_dark = 2131099995;
    public static final int dim_foreground_disabled_material_light = 2131099996;
    public static final int dim_foreground_material_dark = 2131099997;
    public static final int dim_foreground_material_light = 2131099998;
    public static final int dkplayer_background_color = 2131099999;
    public static final int dkplayer_theme_color = 2131100000;
    public static final int dkplayer_theme_color_translucent = 2131100001;
    public static final int edit_text_after_drak = 2131100002;
    public static final int edit_text_after_gray = 2131100003;
    public static final int emoji_background = 2131100005;
    public static final int emoji_divider = 2131100006;
    /**
     * emui_color_gray_1, _10 and _7 hold 2131100007, 2131100008 and 2131100009. Order follows
     * characters, not numeric value, so _10 lands between _1 and _7.
     */
    public static final int emui_color_gray_1 = 2131100007;
    public static final int emui_color_gray_10 = 2131100008;
    public static final int emui_color_gray_7 = 2131100009;
    public static final int error_color_material_dark = 2131100010;
    public static final int error_color_material_light = 2131100011;
    /**
     * flight_light_blue at 2131100021 and flight_light_orange at 2131100023 are two apart. The
     * orange, red and yellow entries and flight_track_green then step by one up to 2131100026.
     */
    public static final int flight_light_blue = 2131100021;
    public static final int flight_light_orange = 2131100023;
    public static final int flight_light_red = 2131100024;
    public static final int flight_light_yellow = 2131100025;
    public static final int flight_track_green = 2131100026;
    public static final int foreground_material_dark = 2131100027;
    public static final int foreground_material_light = 2131100028;
    public static final int grey_9292AF = 2131100034;
    public static final int half_alpha1 = 2131100036;
    /**
     * From highlighted_text_material_dark at 2131100037 to light_green at 2131100053, the values
     * run without a gap, 17 in a row.
     */
    public static final int highlighted_text_material_dark = 2131100037;
    public static final int highlighted_text_material_light = 2131100038;
    public static final int home_text_color_black = 2131100039;
    public static final int home_text_color_skyblue = 2131100040;
    public static final int home_text_color_white = 2131100041;
    public static final int homr_text_color_grey = 2131100042;
    public static final int image_crop_bg_color = 2131100043;
    public static final int image_picker_bar_color = 2131100044;
    public static final int image_picker_item_color = 2131100045;
    public static final int image_picker_text_color = 2131100046;
    public static final int item_main_color = 2131100047;
    public static final int item_main_color_selected = 2131100048;
    public static final int item_main_text_color = 2131100049;
    public static final int item_main_text_color_selected = 2131100050;
    public static final int light_gray = 2131100051;
    public static final int light_gray_line = 2131100052;
    public static final int light_green = 2131100053;
    public static final int light_red_btn = 2131100055;
    /**
     * line_ebeef0 (2131100069) sorts before line_eee (2131100070) because b comes before e, and
     * line_eee sorts before line_end_color (2131100072) because e comes before n. line_ebeef0 is
     * also a different number from color_grey_ebeef0 at 2131099851.
     */
    public static final int line_center_color = 2131100062;
    public static final int line_ebeef0 = 2131100069;
    public static final int line_eee = 2131100070;
    public static final int line_end_color = 2131100072;
    public static final int line_start_color = 2131100074;
    /**
     * From material_blue_grey_800 at 2131100076 through mtrl_textinput_hovered_box_stroke_color at
     * 2131100154, the values form the longest unbroken run here: 79 consecutive identifiers.
     */
    public static final int material_blue_grey_800 = 2131100076;
    public static final int material_blue_grey_900 = 2131100077;
    public static final int material_blue_grey_950 = 2131100078;
    public static final int material_deep_teal_200 = 2131100079;
    public static final int material_deep_teal_500 = 2131100080;
    /**
     * material_grey_50 holds 2131100083, between material_grey_300 (2131100082) and
     * material_grey_600 (2131100084). The digit 5 sorts after 3 and before 6, so the number in
     * these names does not set their order.
     */
    public static final int material_grey_100 = 2131100081;
    public static final int material_grey_300 = 2131100082;
    public static final int material_grey_50 = 2131100083;
    public static final int material_grey_600 = 2131100084;
    public static final int material_grey_800 = 2131100085;
    public static final int material_grey_850 = 2131100086;
    public static final int material_grey_900 = 2131100087;
    /**
     * The material_on_background_, material_on_primary_ and material_on_surface_ trios each take
     * three consecutive numbers, starting at 2131100088, 2131100091 and 2131100094.
     * material_on_surface_stroke follows at 2131100097.
     */
    public static final int material_on_background_disabled = 2131100088;
    public static final int material_on_background_emphasis_high_type = 2131100089;
    public static final int material_on_background_emphasis_medium = 2131100090;
    public static final int material_on_primary_disabled = 2131100091;
    public static final int material_on_primary_emphasis_high_type = 2131100092;
    public static final int material_on_primary_emphasis_medium = 2131100093;
    public static final int material_on_surface_disabled = 2131100094;
    public static final int material_on_surface_emphasis_high_type = 2131100095;
    public static final int material_on_surface_emphasis_medium = 2131100096;
    public static final int material_on_surface_stroke = 2131100097;
    public static final int material_slider_active_tick_marks_color = 2131100098;
    public static final int material_slider_active_track_color = 2131100099;
    public static final int material_slider_halo_color = 2131100100;
    public static final int material_slider_inactive_tick_marks_color = 2131100101;
    public static final int material_slider_inactive_track_color = 2131100102;
    public static final int material_slider_thumb_color = 2131100103;
    /**
     * mtrl_bottom_nav_colored_item_tint (2131100104) precedes mtrl_bottom_nav_item_tint
     * (2131100106) because c sorts before i, so the colored variants do not sit next to their
     * plain counterparts.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131100104;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131100105;
    public static final int mtrl_bottom_nav_item_tint = 2131100106;
    public static final int mtrl_bottom_nav_ripple_color = 2131100107;
    public static final int mtrl_btn_bg_color_selector = 2131100108;
    public static final int mtrl_btn_ripple_color = 2131100109;
    public static final int mtrl_btn_stroke_color_selector = 2131100110;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100111;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100112;
    public static final int mtrl_btn_text_color_disabled = 2131100113;
    public static final int mtrl_btn_text_color_selector = 2131100114;
    public static final int mtrl_btn_transparent_bg_color = 2131100115;
    public static final int mtrl_calendar_item_stroke_color = 2131100116;
    public static final int mtrl_calendar_selected_range = 2131100117;
    public static final int mtrl_card_view_foreground = 2131100118;
    public static final int mtrl_card_view_ripple = 2131100119;
    /**
     * mtrl_chip_ and mtrl_choice_chip_ are separate sets: mtrl_chip_background_color is 2131100120
     * and mtrl_choice_chip_background_color is 2131100125.
     */
    public static final int mtrl_chip_background_color = 2131100120;
    public static final int mtrl_chip_close_icon_tint = 2131100121;
    public static final int mtrl_chip_ripple_color = 2131100122;
    public static final int mtrl_chip_surface_color = 2131100123;
    public static final int mtrl_chip_text_color = 2131100124;
    public static final int mtrl_choice_chip_background_color = 2131100125;
    public static final int mtrl_choice_chip_ripple_color = 2131100126;
    public static final int mtrl_choice_chip_text_color = 2131100127;
    public static final int mtrl_error = 2131100128;
    public static final int mtrl_fab_bg_color_selector = 2131100129;
    public static final int mtrl_fab_icon_text_color_selector = 2131100130;
    public static final int mtrl_fab_ripple_color = 2131100131;
    public static final int mtrl_filled_background_color = 2131100132;
    public static final int mtrl_filled_icon_tint = 2131100133;
    public static final int mtrl_filled_stroke_color = 2131100134;
    public static final int mtrl_indicator_text_color = 2131100135;
    public static final int mtrl_navigation_item_background_color = 2131100136;
    public static final int mtrl_navigation_item_icon_tint = 2131100137;
    public static final int mtrl_navigation_item_text_color = 2131100138;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100139;
    public static final int mtrl_outlined_icon_tint = 2131100140;
    public static final int mtrl_outlined_stroke_color = 2131100141;
    public static final int mtrl_popupmenu_overlay_color = 2131100142;
    public static final int mtrl_scrim_color = 2131100143;
    public static final int mtrl_tabs_colored_ripple_color = 2131100144;
    public static final int mtrl_tabs_icon_color_selector = 2131100145;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100146;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100147;
    public static final int mtrl_tabs_ripple_color = 2131100148;
    public static final int mtrl_text_btn_text_color_selector = 2131100149;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100150;
    public static final int mtrl_textinput_disabled_color = 2131100151;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100152;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100153;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100154;
    /**
     * The three notification_ fields hold 2131100156 to 2131100158. They start two above the end
     * of the mtrl_ run at 2131100154.
     */
    public static final int notification_action_color_filter = 2131100156;
    public static final int notification_icon_bg_color = 2131100157;
    public static final int notification_material_background_media_default_color = 2131100158;
    /**
     * The primary_ fields come in dark and light pairs over eight consecutive values, from
     * 2131100160 to 2131100167.
     */
    public static final int primary_dark_material_dark = 2131100160;
    public static final int primary_dark_material_light = 2131100161;
    public static final int primary_material_dark = 2131100162;
    public static final int primary_material_light = 2131100163;
    public static final int primary_text_default_material_dark = 2131100164;
    public static final int primary_text_default_material_light = 2131100165;
    public static final int primary_text_disabled_material_dark = 2131100166;
    public static final int primary_text_disabled_material_light = 2131100167;
    public static final int radiobutton_themeable_attribute_color = 2131100169;
    /**
     * red_B100E at 2131100170 and shape_red_FF001F at 2131100186 have upper-case letters in their
     * names. A reference must match that case exactly, since red_b100e would be a different,
     * undeclared name.
     */
    public static final int red_B100E = 2131100170;
    public static final int ripple_material_dark = 2131100174;
    public static final int ripple_material_light = 2131100175;
    /**
     * Each secondary_text_ field lies 14 above its primary_text_ counterpart. For example,
     * secondary_text_default_material_dark is 2131100178 and primary_text_default_material_dark is
     * 2131100164.
     */
    public static final int secondary_text_default_material_dark = 2131100178;
    public static final int secondary_text_default_material_light = 2131100179;
    public static final int secondary_text_disabled_material_dark = 2131100180;
    public static final int secondary_text_disabled_material_light = 2131100181;
    public static final int selector_grey_black = 2131100182;
    public static final int selector_home_tint = 2131100183;
    public static final int selector_white_red = 2131100184;
    public static final int shape_red_FF001F = 2131100186;
    /**
     * Starting at switch_thumb_disabled_material_dark (2131100193), the values run nine in a row
     * through text_0 at 2131100201, across the switch_thumb_, test_mtrl_ and text_ prefixes.
     */
    public static final int switch_thumb_disabled_material_dark = 2131100193;
    public static final int switch_thumb_disabled_material_light = 2131100194;
    public static final int switch_thumb_material_dark = 2131100195;
    public static final int switch_thumb_material_light = 2131100196;
    public static final int switch_thumb_normal_material_dark = 2131100197;
    public static final int switch_thumb_normal_material_light = 2131100198;
    public static final int test_mtrl_calendar_day = 2131100199;
    public static final int test_mtrl_calendar_day_selected = 2131100200;
    /**
     * text_ names with digits sort character by character. text_107aee (2131100206) comes before
     * text_2 (2131100212), and text_60 (2131100222) and text_60ae25 (2131100223) come before
     * text_61 (2131100224).
     */
    public static final int text_0 = 2131100201;
    public static final int text_107aee = 2131100206;
    public static final int text_14d97c = 2131100208;
    public static final int text_16df83 = 2131100209;
    public static final int text_1cc876 = 2131100211;
    public static final int text_2 = 2131100212;
    public static final int text_2cc779 = 2131100214;
    public static final int text_3 = 2131100215;
    public static final int text_50658f = 2131100219;
    public static final int text_5f5a9d = 2131100220;
    public static final int text_6 = 2131100221;
    public static final int text_60 = 2131100222;
    public static final int text_60ae25 = 2131100223;
    public static final int text_61 = 2131100224;
    public static final int text_9 = 2131100228;
    public static final int text_92 = 2131100229;
    public static final int text_9d = 2131100231;
    public static final int text_c0 = 2131100236;
    public static final int text_ceced0 = 2131100238;
    /**
     * text_color_50658F (2131100239) and text_50658f (2131100219) differ in both prefix and letter
     * case and hold values 20 apart, so neither can stand in for the other.
     */
    public static final int text_color_50658F = 2131100239;
    public static final int text_dd2828 = 2131100241;
    public static final int text_dd2b2b = 2131100242;
    public static final int text_df3736 = 2131100243;
    public static final int text_drak_gray = 2131100245;
    public static final int text_e0a958 = 2131100247;
    public static final int text_f = 2131100250;
    public static final int text_f15d5d = 2131100251;
    public static final int text_ff5339 = 2131100253;
    public static final int text_ff7456 = 2131100255;
    /**
     * text_ff9600 (2131100256) and color_ff9600 (2131099824) share a suffix but hold unrelated
     * numbers. The same holds for text_ff9b00 (2131100257) and color_yellow_ff9b00 (2131099930).
     */
    public static final int text_ff9600 = 2131100256;
    public static final int text_ff9b00 = 2131100257;
    public static final int text_ff9f00 = 2131100258;
    public static final int text_fff5e5 = 2131100260;
    /**
     * The six text_layout_ fields hold consecutive values from 2131100263 to 2131100268, and
     * text_light_gray and text_white continue the run to 2131100270.
     */
    public static final int text_layout_line_color = 2131100263;
    public static final int text_layout_line_focus_color = 2131100264;
    public static final int text_layout_text_color = 2131100265;
    public static final int text_layout_text_hint_color = 2131100266;
    public static final int text_layout_title_color = 2131100267;
    public static final int text_layout_verify_color = 2131100268;
    public static final int text_light_gray = 2131100269;
    public static final int text_white = 2131100270;
    /**
     * tooltip_background_dark and tooltip_background_light sit at 2131100286 and 2131100287, 16
     * and 17 above text_white at 2131100270.
     */
    public static final int tooltip_background_dark = 2131100286;
    public static final int tooltip_background_light = 2131100287;
    public static final int transparent = 2131100289;
    public static final int travel_state_green = 2131100291;
    public static final int travel_state_orange = 2131100292;
    public static final int under_line_color = 2131100293;
    /**
     * The upsdk_ fields take 2131100294 to 2131100296, and upsdk_white is a separate entry from
     * white, two numbers lower.
     */
    public static final int upsdk_blue_text_007dff = 2131100294;
    public static final int upsdk_category_button_select_pressed = 2131100295;
    public static final int upsdk_white = 2131100296;
    /**
     * At 2131100298, white holds the largest value here. With the first field at 2131099649, the
     * constants span 650 integers, of which 417 are named. white, bg_white (2131099730),
     * text_white (2131100270) and upsdk_white (2131100296) are four distinct ids, and every value
     * stays below Integer.MAX_VALUE (2147483647), so all are positive.
     */
    public static final int white = 2131100298;

    /**
     * Together with the final class, the private constructor means no instance and no subclass can
     * be made. All access goes through the static constant fields.
     */
    private R$color() {
    }
}
