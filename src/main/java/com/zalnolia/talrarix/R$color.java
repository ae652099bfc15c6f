/*
 * Holds one int constant for each color resource. Each constant is marked @ColorRes, so lint can
 * check that callers pass it only where a color resource reference is expected. The 652 fields are
 * listed in plain character-code order of their names. Their values rise by exactly one, from
 * 2131099648 to 2131100299, so a field's value minus 2131099648 gives its zero-based position in
 * the list. The class is final and has a private constructor, so it works purely as a namespace of
 * static constants. It keeps no state and needs no call order.
 */
package com.zalnolia.talrarix;

import androidx.annotation.ColorRes;

/**
 * Every field is a static final int with a literal initializer, which makes it a constant
 * variable. Code elsewhere that reads one compiles to the number itself, and under Java's class
 * initialization rules that read does not initialize this class. A changed value here therefore
 * reaches other classes only after they are recompiled. These constants may also serve as switch
 * case labels.
 */
public final class R$color {
  /**
   * This is the first and lowest value. Every later field equals 2131099648 plus its zero-based
   * position in this list. For example, abc_tint_default is at position 21 and holds 2131099669.
   */
  @ColorRes public static final int a_light_green = 2131099648;

  /**
   * Ordering compares character codes, not dictionary rules. That is why a_light_green comes
   * before every abc_ name: '_' (95) is below 'b' (98). A _dark/_light pair gets adjacent values
   * with _dark first, because 'd' precedes 'l'. Here that gives 2131099649, with the _light
   * partner at 2131099650.
   */
  @ColorRes public static final int abc_background_cache_hint_selector_material_dark = 2131099649;

  @ColorRes public static final int abc_background_cache_hint_selector_material_light = 2131099650;

  /**
   * After their shared prefix, 'b' precedes 't', so the borderless name comes first. The two names
   * get 2131099651 and 2131099652.
   */
  @ColorRes public static final int abc_btn_colored_borderless_text_material = 2131099651;

  @ColorRes public static final int abc_btn_colored_text_material = 2131099652;

  @ColorRes public static final int abc_color_highlight_material = 2131099653;

  /**
   * A name that is a prefix of another sorts before it. So this field (2131099654) comes directly
   * before abc_decor_view_status_guard_light (2131099655).
   */
  @ColorRes public static final int abc_decor_view_status_guard = 2131099654;

  @ColorRes public static final int abc_decor_view_status_guard_light = 2131099655;

  @ColorRes public static final int abc_hint_foreground_material_dark = 2131099656;

  @ColorRes public static final int abc_hint_foreground_material_light = 2131099657;

  /**
   * The disable_only pair takes 2131099658 and 2131099659. It sorts ahead of
   * abc_primary_text_material_ because 'd' precedes 'm' at the first differing character.
   */
  @ColorRes public static final int abc_primary_text_disable_only_material_dark = 2131099658;

  @ColorRes public static final int abc_primary_text_disable_only_material_light = 2131099659;

  @ColorRes public static final int abc_primary_text_material_dark = 2131099660;

  @ColorRes public static final int abc_primary_text_material_light = 2131099661;

  /**
   * The bare name takes 2131099662. Its three extensions _normal, _pressed and _selected follow at
   * 2131099663 to 2131099665, in alphabetical order of the suffixes.
   */
  @ColorRes public static final int abc_search_url_text = 2131099662;

  @ColorRes public static final int abc_search_url_text_normal = 2131099663;

  @ColorRes public static final int abc_search_url_text_pressed = 2131099664;

  @ColorRes public static final int abc_search_url_text_selected = 2131099665;

  @ColorRes public static final int abc_secondary_text_material_dark = 2131099666;

  @ColorRes public static final int abc_secondary_text_material_light = 2131099667;

  /**
   * abc_tint_btn_checkable through abc_tint_switch_track form a run of six consecutive values,
   * 2131099668 to 2131099673. Within the run, suffix order decides position: btn, default,
   * edittext, seek, spinner, switch.
   */
  @ColorRes public static final int abc_tint_btn_checkable = 2131099668;

  @ColorRes public static final int abc_tint_default = 2131099669;

  @ColorRes public static final int abc_tint_edittext = 2131099670;

  @ColorRes public static final int abc_tint_seek_thumb = 2131099671;

  @ColorRes public static final int abc_tint_spinner = 2131099672;

  @ColorRes public static final int abc_tint_switch_track = 2131099673;

  /**
   * These two hold 2131099674 and 2131099675. They follow the abc_ run because 'c' in "acc" is
   * above 'b' in "abc".
   */
  @ColorRes public static final int accent_material_dark = 2131099674;

  @ColorRes public static final int accent_material_light = 2131099675;

  @ColorRes public static final int activity_bg_color = 2131099676;

  @ColorRes public static final int agreement_content_color = 2131099677;

  @ColorRes public static final int androidx_core_ripple_material_light = 2131099678;

  @ColorRes public static final int androidx_core_secondary_text_default_material_light = 2131099679;

  /**
   * background (2131099680) precedes every longer background_ name because it is their prefix. The
   * _floating_ pair comes before the plain _material_ pair because 'f' precedes 'm'.
   */
  @ColorRes public static final int background = 2131099680;

  @ColorRes public static final int background_floating_material_dark = 2131099681;

  @ColorRes public static final int background_floating_material_light = 2131099682;

  @ColorRes public static final int background_material_dark = 2131099683;

  @ColorRes public static final int background_material_light = 2131099684;

  /**
   * Comparison goes character by character, not by numeric value. bg_25 (2131099685) sorts before
   * bg_3 (2131099686) because '2' is below '3', even though 25 is larger than 3.
   */
  @ColorRes public static final int bg_25 = 2131099685;

  @ColorRes public static final int bg_3 = 2131099686;

  /**
   * bg_37cfca (2131099687) and color_green_37cfca (2131099836) are separate fields with separate
   * values. Nothing in this class links the two.
   */
  @ColorRes public static final int bg_37cfca = 2131099687;

  @ColorRes public static final int bg_4a90e2 = 2131099688;

  /**
   * The uppercase E is part of the identifier. Java names are case-sensitive, so bg_59627e,
   * spelled in lowercase, is not declared here and would not compile.
   */
  @ColorRes public static final int bg_59627E = 2131099689;

  @ColorRes public static final int bg_60 = 2131099690;

  /**
   * Digits (48 to 57) sort below lowercase letters, so bg_9d (2131099691) falls between bg_60 and
   * bg_bbb6f8.
   */
  @ColorRes public static final int bg_9d = 2131099691;

  @ColorRes public static final int bg_bbb6f8 = 2131099692;

  @ColorRes public static final int bg_c = 2131099693;

  @ColorRes public static final int bg_c0 = 2131099694;

  /**
   * The seven bg_color_ fields take 2131099695 to 2131099701. Each _1 variant directly follows its
   * base name, for example bg_color_light_gold then bg_color_light_gold_1.
   */
  @ColorRes public static final int bg_color_fb = 2131099695;

  @ColorRes public static final int bg_color_light_gold = 2131099696;

  @ColorRes public static final int bg_color_light_gold_1 = 2131099697;

  @ColorRes public static final int bg_color_light_purple = 2131099698;

  @ColorRes public static final int bg_color_light_purple_1 = 2131099699;

  @ColorRes public static final int bg_color_light_red = 2131099700;

  @ColorRes public static final int bg_color_light_red_1 = 2131099701;

  /**
   * bg_dark_blue (2131099702) precedes bg_db (2131099703) because 'a' is below 'b' at the fourth
   * character. The shorter name does not come first.
   */
  @ColorRes public static final int bg_dark_blue = 2131099702;

  @ColorRes public static final int bg_db = 2131099703;

  /**
   * bg_dd2828 holds 2131099704. The similarly suffixed text_dd2828 holds 2131100241, so the two
   * are not interchangeable ids.
   */
  @ColorRes public static final int bg_dd2828 = 2131099704;

  /**
   * bg_df3736 (2131099705), color_red_df3736 (2131099883), line_df3736 (2131100066) and
   * text_df3736 (2131100243) are four distinct values. Switching a caller from one to another
   * changes which resource it names.
   */
  @ColorRes public static final int bg_df3736 = 2131099705;

  @ColorRes public static final int bg_e8e8e9 = 2131099706;

  @ColorRes public static final int bg_e9 = 2131099707;

  /**
   * Digits sort below '_' (95), so bg_e8e8e9 and bg_e9 come before bg_e_f9 and bg_e_page. These
   * four take 2131099706 to 2131099709.
   */
  @ColorRes public static final int bg_e_f9 = 2131099708;

  @ColorRes public static final int bg_e_page = 2131099709;

  /**
   * bg_f4f5f7 (2131099710), bg_grey_f4f5f7 (2131099724), color_grey_f4f5f7 (2131099854) and
   * line_f4f5f7 (2131100073) share a suffix but hold four different ids.
   */
  @ColorRes public static final int bg_f4f5f7 = 2131099710;

  @ColorRes public static final int bg_f6 = 2131099711;

  @ColorRes public static final int bg_f7 = 2131099712;

  @ColorRes public static final int bg_f8 = 2131099713;

  @ColorRes public static final int bg_f8f6f9 = 2131099714;

  @ColorRes public static final int bg_f9fafb = 2131099715;

  @ColorRes public static final int bg_fa = 2131099716;

  @ColorRes public static final int bg_ff8373 = 2131099717;

  @ColorRes public static final int bg_ffca9d = 2131099718;

  @ColorRes public static final int bg_ffd196 = 2131099719;

  @ColorRes public static final int bg_ffd7d7 = 2131099720;

  @ColorRes public static final int bg_fff6ef = 2131099721;

  @ColorRes public static final int bg_fffaf9 = 2131099722;

  @ColorRes public static final int bg_grey_50000000 = 2131099723;

  @ColorRes public static final int bg_grey_f4f5f7 = 2131099724;

  @ColorRes public static final int bg_item_light_gray = 2131099725;

  @ColorRes public static final int bg_light_gray = 2131099726;

  @ColorRes public static final int bg_lighter_gray = 2131099727;

  @ColorRes public static final int bg_mask = 2131099728;

  @ColorRes public static final int bg_travel_item_light_gray = 2131099729;

  /**
   * This is the last bg_ field. The bg_ names run from position 37 (2131099685) to position 82
   * (2131099730), which makes 46 fields.
   */
  @ColorRes public static final int bg_white = 2131099730;

  /**
   * blue (2131099731) comes after every bg_ name because 'g' is below 'l' at the second character.
   */
  @ColorRes public static final int blue = 2131099731;

  /**
   * The six bright_foreground_ fields take 2131099732 to 2131099737. The _disabled_ and _inverse_
   * pairs come before the plain _material_ pair because 'd' and 'i' are below 'm'.
   */
  @ColorRes public static final int bright_foreground_disabled_material_dark = 2131099732;

  @ColorRes public static final int bright_foreground_disabled_material_light = 2131099733;

  @ColorRes public static final int bright_foreground_inverse_material_dark = 2131099734;

  @ColorRes public static final int bright_foreground_inverse_material_light = 2131099735;

  @ColorRes public static final int bright_foreground_material_dark = 2131099736;

  @ColorRes public static final int bright_foreground_material_light = 2131099737;

  /**
   * btn_submit_blue (2131099738) precedes the button_ names because 't' is below 'u' at the second
   * character.
   */
  @ColorRes public static final int btn_submit_blue = 2131099738;

  @ColorRes public static final int button_line_1_text_color = 2131099739;

  @ColorRes public static final int button_line_text_color = 2131099740;

  @ColorRes public static final int button_material_dark = 2131099741;

  @ColorRes public static final int button_material_light = 2131099742;

  @ColorRes public static final int calendar_select_color = 2131099743;

  @ColorRes public static final int card_patch_green = 2131099744;

  @ColorRes public static final int card_patch_pink = 2131099745;

  @ColorRes public static final int card_patch_yellow = 2131099746;

  /**
   * The four cardview_ fields take 2131099747 to 2131099750. shadow_end precedes shadow_start only
   * because 'e' is below 's'.
   */
  @ColorRes public static final int cardview_dark_background = 2131099747;

  @ColorRes public static final int cardview_light_background = 2131099748;

  @ColorRes public static final int cardview_shadow_end_color = 2131099749;

  @ColorRes public static final int cardview_shadow_start_color = 2131099750;

  /**
   * This name is used as declared. It holds 2131099751 and sits between cardview_ and checkbox_
   * because "cha" is below "che".
   */
  @ColorRes public static final int chagne_date_gray = 2131099751;

  @ColorRes public static final int checkbox_themeable_attribute_color = 2131099752;

  @ColorRes public static final int checkin_big_space_back = 2131099753;

  @ColorRes public static final int circle_white = 2131099754;

  @ColorRes public static final int city_mileage_light_blue = 2131099755;

  @ColorRes public static final int city_mileage_light_green = 2131099756;

  @ColorRes public static final int city_mileage_light_orange = 2131099757;

  @ColorRes public static final int city_mileage_light_red = 2131099758;

  @ColorRes public static final int city_mileage_light_yellow = 2131099759;

  /**
   * The six coin_ fields take 2131099760 to 2131099765. coin_bg_color leads the run because 'b' is
   * below the 'e' and 'f' that start the other suffixes.
   */
  @ColorRes public static final int coin_bg_color = 2131099760;

  @ColorRes public static final int coin_ef9e1f = 2131099761;

  @ColorRes public static final int coin_ffb747 = 2131099762;

  @ColorRes public static final int coin_ffe6bf = 2131099763;

  @ColorRes public static final int coin_front_color = 2131099764;

  @ColorRes public static final int coin_text_color = 2131099765;

  @ColorRes public static final int collect_bottom_color = 2131099766;

  /**
   * Uppercase 'A' (65) is below '_' (95). As a result colorAccent, colorPrimary and
   * colorPrimaryDark (2131099767 to 2131099769) come before color_2b3141 (2131099770).
   */
  @ColorRes public static final int colorAccent = 2131099767;

  @ColorRes public static final int colorPrimary = 2131099768;

  @ColorRes public static final int colorPrimaryDark = 2131099769;

  /**
   * This is the first of the color_ names. They run to color_yellow_text at 2131099934, which
   * makes 165 consecutive fields.
   */
  @ColorRes public static final int color_2b3141 = 2131099770;

  @ColorRes public static final int color_2cc779 = 2131099771;

  @ColorRes public static final int color_45 = 2131099772;

  @ColorRes public static final int color_4d7eff = 2131099773;

  @ColorRes public static final int color_50658f_gray = 2131099774;

  @ColorRes public static final int color_799eff = 2131099775;

  @ColorRes public static final int color_bd = 2131099776;

  /**
   * color_black (2131099777) comes directly before all its longer color_black_ variants, because a
   * prefix sorts before its extensions.
   */
  @ColorRes public static final int color_black = 2131099777;

  @ColorRes public static final int color_black_182942 = 2131099778;

  @ColorRes public static final int color_black_2f2f2f = 2131099779;

  @ColorRes public static final int color_black_32 = 2131099780;

  @ColorRes public static final int color_black_333333 = 2131099781;

  @ColorRes public static final int color_black_454545 = 2131099782;

  @ColorRes public static final int color_black_666666 = 2131099783;

  @ColorRes public static final int color_black_gesture = 2131099784;

  @ColorRes public static final int color_black_grey = 2131099785;

  @ColorRes public static final int color_black_red = 2131099786;

  @ColorRes public static final int color_black_red_gray = 2131099787;

  @ColorRes public static final int color_black_white = 2131099788;

  /**
   * color_blue_0079FF (2131099789) and color_blue_0079ff (2131099790) differ only in letter case.
   * They are distinct identifiers with distinct values, and uppercase sorts first because 'F' (70)
   * is below 'f' (102).
   */
  @ColorRes public static final int color_blue_0079FF = 2131099789;

  @ColorRes public static final int color_blue_0079ff = 2131099790;

  @ColorRes public static final int color_blue_0085ff = 2131099791;

  @ColorRes public static final int color_blue_4d7eff = 2131099792;

  @ColorRes public static final int color_blue_4d7eff_10 = 2131099793;

  @ColorRes public static final int color_blue_black = 2131099794;

  @ColorRes public static final int color_blue_ccd7ff = 2131099795;

  @ColorRes public static final int color_blue_member = 2131099796;

  @ColorRes public static final int color_blue_online = 2131099797;

  @ColorRes public static final int color_blue_orange = 2131099798;

  @ColorRes public static final int color_blue_person = 2131099799;

  /**
   * color_c holds 2131099800 and color_c0 holds 2131099801. As elsewhere, the shorter prefix comes
   * first.
   */
  @ColorRes public static final int color_c = 2131099800;

  @ColorRes public static final int color_c0 = 2131099801;

  @ColorRes public static final int color_dae1ff = 2131099802;

  @ColorRes public static final int color_darkygray_gray = 2131099803;

  @ColorRes public static final int color_dbdbdb_red = 2131099804;

  @ColorRes public static final int color_dialog_line = 2131099805;

  @ColorRes public static final int color_drakgray_lightgray = 2131099806;

  @ColorRes public static final int color_drakgray_red = 2131099807;

  @ColorRes public static final int color_drakgray_white = 2131099808;

  @ColorRes public static final int color_e04f55 = 2131099809;

  @ColorRes public static final int color_e_button_line = 2131099810;

  @ColorRes public static final int color_e_button_line_1_text_color = 2131099811;

  @ColorRes public static final int color_ebedf3 = 2131099812;

  @ColorRes public static final int color_ececec = 2131099813;

  @ColorRes public static final int color_edit_bg = 2131099814;

  @ColorRes public static final int color_edit_bg_line = 2131099815;

  /**
   * color_eee (2131099816) and line_eee (2131100070) are separate ids despite the shared suffix.
   */
  @ColorRes public static final int color_eee = 2131099816;

  @ColorRes public static final int color_f16866 = 2131099817;

  @ColorRes public static final int color_f6f8ff = 2131099818;

  @ColorRes public static final int color_f7b35d = 2131099819;

  @ColorRes public static final int color_f8f9fa = 2131099820;

  @ColorRes public static final int color_fbfbfb = 2131099821;

  @ColorRes public static final int color_ff4555 = 2131099822;

  @ColorRes public static final int color_ff6e39 = 2131099823;

  @ColorRes public static final int color_ff9600 = 2131099824;

  @ColorRes public static final int color_ffc704 = 2131099825;

  @ColorRes public static final int color_fff7f5 = 2131099826;

  @ColorRes public static final int color_full_alpha = 2131099827;

  @ColorRes public static final int color_gray60_ceced0 = 2131099828;

  @ColorRes public static final int color_gray60_red = 2131099829;

  @ColorRes public static final int color_gray_black = 2131099830;

  @ColorRes public static final int color_gray_dcdcdc = 2131099831;

  @ColorRes public static final int color_gray_fafafc = 2131099832;

  @ColorRes public static final int color_gray_red = 2131099833;

  /**
   * The seven color_green_ fields take 2131099834 to 2131099840. The hex-suffixed names sort
   * before the word-suffixed ones because digits are below letters.
   */
  @ColorRes public static final int color_green_08e56a = 2131099834;

  @ColorRes public static final int color_green_2cc779 = 2131099835;

  @ColorRes public static final int color_green_37cfca = 2131099836;

  @ColorRes public static final int color_green_billdetail = 2131099837;

  @ColorRes public static final int color_green_light = 2131099838;

  @ColorRes public static final int color_green_red = 2131099839;

  @ColorRes public static final int color_green_service = 2131099840;

  /**
   * color_grey (2131099841) opens a run of 27 color_grey_ fields that ends at color_grey_white
   * (2131099867).
   */
  @ColorRes public static final int color_grey = 2131099841;

  @ColorRes public static final int color_grey_606060 = 2131099842;

  @ColorRes public static final int color_grey_797979 = 2131099843;

  @ColorRes public static final int color_grey_95 = 2131099844;

  @ColorRes public static final int color_grey_b4b6bc = 2131099845;

  @ColorRes public static final int color_grey_bg = 2131099846;

  @ColorRes public static final int color_grey_ceced0 = 2131099847;

  @ColorRes public static final int color_grey_circle_inner = 2131099848;

  @ColorRes public static final int color_grey_d4d5d8 = 2131099849;

  @ColorRes public static final int color_grey_dbdde3 = 2131099850;

  @ColorRes public static final int color_grey_ebeef0 = 2131099851;

  @ColorRes public static final int color_grey_eeeeee = 2131099852;

  @ColorRes public static final int color_grey_eff0f4 = 2131099853;

  @ColorRes public static final int color_grey_f4f5f7 = 2131099854;

  @ColorRes public static final int color_grey_f4f5f8 = 2131099855;

  @ColorRes public static final int color_grey_f7f8fa = 2131099856;

  /**
   * color_grey_fafa holds 2131099857, just before color_grey_fafafb (2131099858), because the
   * first is a prefix of the second.
   */
  @ColorRes public static final int color_grey_fafa = 2131099857;

  @ColorRes public static final int color_grey_fafafb = 2131099858;

  @ColorRes public static final int color_grey_floatingbutton = 2131099859;

  @ColorRes public static final int color_grey_floatingbutton_alpha = 2131099860;

  @ColorRes public static final int color_grey_nation_hot = 2131099861;

  @ColorRes public static final int color_grey_nation_line = 2131099862;

  @ColorRes public static final int color_grey_numer = 2131099863;

  @ColorRes public static final int color_grey_search = 2131099864;

  @ColorRes public static final int color_grey_upgrade = 2131099865;

  @ColorRes public static final int color_grey_voice = 2131099866;

  @ColorRes public static final int color_grey_white = 2131099867;

  /**
   * This name is used as declared. The four color_home_ fields take 2131099868 to 2131099871, and
   * this one sorts before color_home_blackred because 'a' is below 'l'.
   */
  @ColorRes public static final int color_home_balck = 2131099868;

  @ColorRes public static final int color_home_blackred = 2131099869;

  @ColorRes public static final int color_home_grey = 2131099870;

  @ColorRes public static final int color_home_red = 2131099871;

  @ColorRes public static final int color_insuirance = 2131099872;

  @ColorRes public static final int color_language_text = 2131099873;

  @ColorRes public static final int color_light_gray_red = 2131099874;

  @ColorRes public static final int color_orange = 2131099875;

  @ColorRes public static final int color_orange_EF6830 = 2131099876;

  @ColorRes public static final int color_orange_shallow = 2131099877;

  /**
   * color_primary (2131099878) is a different identifier from colorPrimary (2131099768). Either
   * compiles wherever an int id is accepted, so a mix-up gives a different resource with no
   * compile error.
   */
  @ColorRes public static final int color_primary = 2131099878;

  @ColorRes public static final int color_primary_dark = 2131099879;

  /**
   * The color_red_ run has 32 fields, from 2131099880 here to color_red_white_gray at 2131099911.
   */
  @ColorRes public static final int color_red_activity = 2131099880;

  @ColorRes public static final int color_red_black = 2131099881;

  @ColorRes public static final int color_red_button = 2131099882;

  @ColorRes public static final int color_red_df3736 = 2131099883;

  @ColorRes public static final int color_red_dialog = 2131099884;

  @ColorRes public static final int color_red_drak_gray = 2131099885;

  @ColorRes public static final int color_red_e14848 = 2131099886;

  @ColorRes public static final int color_red_ed393d = 2131099887;

  @ColorRes public static final int color_red_enable = 2131099888;

  @ColorRes public static final int color_red_error = 2131099889;

  @ColorRes public static final int color_red_f3172a = 2131099890;

  @ColorRes public static final int color_red_f4f4f4 = 2131099891;

  @ColorRes public static final int color_red_f9d7d7 = 2131099892;

  @ColorRes public static final int color_red_fbebea = 2131099893;

  @ColorRes public static final int color_red_fceeee = 2131099894;

  @ColorRes public static final int color_red_fde4e4 = 2131099895;

  @ColorRes public static final int color_red_ff597b = 2131099896;

  @ColorRes public static final int color_red_fff2f3 = 2131099897;

  @ColorRes public static final int color_red_gesture = 2131099898;

  @ColorRes public static final int color_red_gfdf5f5 = 2131099899;

  @ColorRes public static final int color_red_gray = 2131099900;

  @ColorRes public static final int color_red_grayy = 2131099901;

  @ColorRes public static final int color_red_light_gray = 2131099902;

  @ColorRes public static final int color_red_line = 2131099903;

  @ColorRes public static final int color_red_online = 2131099904;

  /**
   * color_red_press (2131099905) and color_red_pressed (2131099906) are separate fields, adjacent
   * only because one name is a prefix of the other.
   */
  @ColorRes public static final int color_red_press = 2131099905;

  @ColorRes public static final int color_red_pressed = 2131099906;

  @ColorRes public static final int color_red_radius = 2131099907;

  @ColorRes public static final int color_red_supply = 2131099908;

  @ColorRes public static final int color_red_text = 2131099909;

  @ColorRes public static final int color_red_white = 2131099910;

  @ColorRes public static final int color_red_white_gray = 2131099911;

  /**
   * color_redgray (2131099912) sorts after the whole color_red_ run because '_' (95) is below 'g'
   * (103).
   */
  @ColorRes public static final int color_redgray = 2131099912;

  @ColorRes public static final int color_self_green = 2131099913;

  @ColorRes public static final int color_special_price = 2131099914;

  @ColorRes public static final int color_special_price_line = 2131099915;

  @ColorRes public static final int color_text_black_white = 2131099916;

  @ColorRes public static final int color_toolbar = 2131099917;

  @ColorRes public static final int color_translucent_background = 2131099918;

  @ColorRes public static final int color_voice_level = 2131099919;

  /**
   * color_white holds 2131099920. The similar names color_white_grey (2131099922) and
   * color_whitegrey (2131099924) are distinct from each other and from it.
   */
  @ColorRes public static final int color_white = 2131099920;

  @ColorRes public static final int color_white_66 = 2131099921;

  @ColorRes public static final int color_white_grey = 2131099922;

  @ColorRes public static final int color_white_red = 2131099923;

  @ColorRes public static final int color_whitegrey = 2131099924;

  @ColorRes public static final int color_yellow_bg = 2131099925;

  @ColorRes public static final int color_yellow_e0a958 = 2131099926;

  @ColorRes public static final int color_yellow_e6b087 = 2131099927;

  @ColorRes public static final int color_yellow_eb8f00 = 2131099928;

  @ColorRes public static final int color_yellow_fa6937 = 2131099929;

  @ColorRes public static final int color_yellow_ff9b00 = 2131099930;

  @ColorRes public static final int color_yellow_fffaf2 = 2131099931;

  @ColorRes public static final int color_yellow_line = 2131099932;

  @ColorRes public static final int color_yellow_member = 2131099933;

  @ColorRes public static final int color_yellow_text = 2131099934;

  /**
   * The eleven common_google_signin_btn_ fields take 2131099935 to 2131099945. Within each _dark
   * and _light group, the bare name precedes its _default, _disabled, _focused and _pressed
   * extensions.
   */
  @ColorRes public static final int common_google_signin_btn_text_dark = 2131099935;

  @ColorRes public static final int common_google_signin_btn_text_dark_default = 2131099936;

  @ColorRes public static final int common_google_signin_btn_text_dark_disabled = 2131099937;

  @ColorRes public static final int common_google_signin_btn_text_dark_focused = 2131099938;

  @ColorRes public static final int common_google_signin_btn_text_dark_pressed = 2131099939;

  @ColorRes public static final int common_google_signin_btn_text_light = 2131099940;

  @ColorRes public static final int common_google_signin_btn_text_light_default = 2131099941;

  @ColorRes public static final int common_google_signin_btn_text_light_disabled = 2131099942;

  @ColorRes public static final int common_google_signin_btn_text_light_focused = 2131099943;

  @ColorRes public static final int common_google_signin_btn_text_light_pressed = 2131099944;

  @ColorRes public static final int common_google_signin_btn_tint = 2131099945;

  /**
   * The six common_silent_ fields take 2131099946 to 2131099951. The _transparent_ name comes last
   * because 't' is above 'l'.
   */
  @ColorRes public static final int common_silent_ginger_yellow = 2131099946;

  @ColorRes public static final int common_silent_light_gray = 2131099947;

  @ColorRes public static final int common_silent_light_gray_text = 2131099948;

  @ColorRes public static final int common_silent_light_warm_gray = 2131099949;

  @ColorRes public static final int common_silent_little_dark_gray = 2131099950;

  @ColorRes public static final int common_silent_transparent_ginger_yellow = 2131099951;

  @ColorRes public static final int content_color = 2131099952;

  @ColorRes public static final int content_hint_color = 2131099953;

  @ColorRes public static final int dark_blue_new = 2131099954;

  @ColorRes public static final int dark_translucent_background = 2131099955;

  @ColorRes public static final int delay = 2131099956;

  /**
   * The design_ names run from 2131099957 to design_snackbar_background_color at 2131099994, which
   * makes 38 fields.
   */
  @ColorRes public static final int design_bottom_navigation_shadow_color = 2131099957;

  @ColorRes public static final int design_box_stroke_color = 2131099958;

  /**
   * The thirteen design_dark_default_color_ fields take 2131099959 to 2131099971. The thirteen
   * design_default_color_ fields follow at 2131099972 to 2131099984, with the same suffixes in the
   * same order. So each default value is its dark counterpart plus 13; for background, 2131099959
   * becomes 2131099972. This holds only while both lists keep matching suffixes.
   */
  @ColorRes public static final int design_dark_default_color_background = 2131099959;

  @ColorRes public static final int design_dark_default_color_error = 2131099960;

  @ColorRes public static final int design_dark_default_color_on_background = 2131099961;

  @ColorRes public static final int design_dark_default_color_on_error = 2131099962;

  @ColorRes public static final int design_dark_default_color_on_primary = 2131099963;

  @ColorRes public static final int design_dark_default_color_on_secondary = 2131099964;

  @ColorRes public static final int design_dark_default_color_on_surface = 2131099965;

  @ColorRes public static final int design_dark_default_color_primary = 2131099966;

  @ColorRes public static final int design_dark_default_color_primary_dark = 2131099967;

  @ColorRes public static final int design_dark_default_color_primary_variant = 2131099968;

  @ColorRes public static final int design_dark_default_color_secondary = 2131099969;

  @ColorRes public static final int design_dark_default_color_secondary_variant = 2131099970;

  @ColorRes public static final int design_dark_default_color_surface = 2131099971;

  @ColorRes public static final int design_default_color_background = 2131099972;

  @ColorRes public static final int design_default_color_error = 2131099973;

  @ColorRes public static final int design_default_color_on_background = 2131099974;

  @ColorRes public static final int design_default_color_on_error = 2131099975;

  @ColorRes public static final int design_default_color_on_primary = 2131099976;

  @ColorRes public static final int design_default_color_on_secondary = 2131099977;

  @ColorRes public static final int design_default_color_on_surface = 2131099978;

  @ColorRes public static final int design_default_color_primary = 2131099979;

  @ColorRes public static final int design_default_color_primary_dark = 2131099980;

  @ColorRes public static final int design_default_color_primary_variant = 2131099981;

  @ColorRes public static final int design_default_color_secondary = 2131099982;

  @ColorRes public static final int design_default_color_secondary_variant = 2131099983;

  @ColorRes public static final int design_default_color_surface = 2131099984;

  @ColorRes public static final int design_error = 2131099985;

  /**
   * The seven design_fab_ fields take 2131099986 to 2131099992. Their order is alphabetical, so
   * shadow_end, shadow_mid and shadow_start come in that order of letters.
   */
  @ColorRes public static final int design_fab_shadow_end_color = 2131099986;

  @ColorRes public static final int design_fab_shadow_mid_color = 2131099987;

  @ColorRes public static final int design_fab_shadow_start_color = 2131099988;

  @ColorRes public static final int design_fab_stroke_end_inner_color = 2131099989;

  @ColorRes public static final int design_fab_stroke_end_outer_color = 2131099990;

  @ColorRes public static final int design_fab_stroke_top_inner_color = 2131099991;

  @ColorRes public static final int design_fab_stroke_top_outer_color = 2131099992;

  @ColorRes public static final int design_icon_tint = 2131099993;

  @ColorRes public static final int design_snackbar_background_color = 2131099994;

  /**
   * The four dim_foreground_ fields take 2131099995 to 2131099998. The _disabled_ pair comes first
   * because 'd' is below 'm'.
   */
  @ColorRes public static final int dim_foreground_disabled_material_dark = 2131099995;

  @ColorRes public static final int dim_foreground_disabled_material_light = 2131099996;

  @ColorRes public static final int dim_foreground_material_dark = 2131099997;

  @ColorRes public static final int dim_foreground_material_light = 2131099998;

  @ColorRes public static final int dkplayer_background_color = 2131099999;

  @ColorRes public static final int dkplayer_theme_color = 2131100000;

  @ColorRes public static final int dkplayer_theme_color_translucent = 2131100001;

  @ColorRes public static final int edit_text_after_drak = 2131100002;

  @ColorRes public static final int edit_text_after_gray = 2131100003;

  @ColorRes public static final int edit_text_line = 2131100004;

  @ColorRes public static final int emoji_background = 2131100005;

  @ColorRes public static final int emoji_divider = 2131100006;

  /**
   * String order places emui_color_gray_10 (2131100008) between emui_color_gray_1 (2131100007) and
   * emui_color_gray_7 (2131100009), because '0' is compared against '7' rather than 10 against 7.
   */
  @ColorRes public static final int emui_color_gray_1 = 2131100007;

  @ColorRes public static final int emui_color_gray_10 = 2131100008;

  @ColorRes public static final int emui_color_gray_7 = 2131100009;

  @ColorRes public static final int error_color_material_dark = 2131100010;

  @ColorRes public static final int error_color_material_light = 2131100011;

  @ColorRes public static final int fill = 2131100012;

  /**
   * fligh_green (2131100013) and the six fligh_impress fields (2131100014 to 2131100019) come
   * before every flight_ name, because '_' (95) is below 't' (116).
   */
  @ColorRes public static final int fligh_green = 2131100013;

  @ColorRes public static final int fligh_impress1 = 2131100014;

  @ColorRes public static final int fligh_impress2 = 2131100015;

  @ColorRes public static final int fligh_impress3 = 2131100016;

  @ColorRes public static final int fligh_impress4 = 2131100017;

  @ColorRes public static final int fligh_impress5 = 2131100018;

  @ColorRes public static final int fligh_impress6 = 2131100019;

  /**
   * The seven flight_ fields take 2131100020 to 2131100026.
   */
  @ColorRes public static final int flight_dark_gray = 2131100020;

  @ColorRes public static final int flight_light_blue = 2131100021;

  @ColorRes public static final int flight_light_gray = 2131100022;

  @ColorRes public static final int flight_light_orange = 2131100023;

  @ColorRes public static final int flight_light_red = 2131100024;

  @ColorRes public static final int flight_light_yellow = 2131100025;

  @ColorRes public static final int flight_track_green = 2131100026;

  @ColorRes public static final int foreground_material_dark = 2131100027;

  @ColorRes public static final int foreground_material_light = 2131100028;

  /**
   * gradient_center_color, gradient_end_color and gradient_start_color take 2131100029 to
   * 2131100031 in letter order.
   */
  @ColorRes public static final int gradient_center_color = 2131100029;

  @ColorRes public static final int gradient_end_color = 2131100030;

  @ColorRes public static final int gradient_start_color = 2131100031;

  /**
   * gray_ precedes green_, and green_ precedes grey_, because 'a' is below 'e' and 'e' is below
   * 'y'. The three ids are consecutive.
   */
  @ColorRes public static final int gray_E0E1E3 = 2131100032;

  @ColorRes public static final int green_14D97C = 2131100033;

  @ColorRes public static final int grey_9292AF = 2131100034;

  /**
   * half_alpha holds 2131100035 and half_alpha1 holds 2131100036. The trailing digit makes the
   * second a longer name, not a numbered variant in any sense the class enforces.
   */
  @ColorRes public static final int half_alpha = 2131100035;

  @ColorRes public static final int half_alpha1 = 2131100036;

  @ColorRes public static final int highlighted_text_material_dark = 2131100037;

  @ColorRes public static final int highlighted_text_material_light = 2131100038;

  /**
   * The three home_text_color_ fields take 2131100039 to 2131100041. homr_text_color_grey, used as
   * declared, follows at 2131100042 because 'r' is above 'e'.
   */
  @ColorRes public static final int home_text_color_black = 2131100039;

  @ColorRes public static final int home_text_color_skyblue = 2131100040;

  @ColorRes public static final int home_text_color_white = 2131100041;

  @ColorRes public static final int homr_text_color_grey = 2131100042;

  @ColorRes public static final int image_crop_bg_color = 2131100043;

  @ColorRes public static final int image_picker_bar_color = 2131100044;

  @ColorRes public static final int image_picker_item_color = 2131100045;

  @ColorRes public static final int image_picker_text_color = 2131100046;

  /**
   * The two color entries come before the two text entries because 'c' is below 't'. Together
   * these four fields take 2131100047 to 2131100050.
   */
  @ColorRes public static final int item_main_color = 2131100047;

  @ColorRes public static final int item_main_color_selected = 2131100048;

  @ColorRes public static final int item_main_text_color = 2131100049;

  @ColorRes public static final int item_main_text_color_selected = 2131100050;

  @ColorRes public static final int light_gray = 2131100051;

  @ColorRes public static final int light_gray_line = 2131100052;

  @ColorRes public static final int light_green = 2131100053;

  @ColorRes public static final int light_red = 2131100054;

  @ColorRes public static final int light_red_btn = 2131100055;

  @ColorRes public static final int light_select_color = 2131100056;

  /**
   * The 18 line_ fields take 2131100057 to 2131100074. The order is purely alphabetical, so
   * line_end_color and line_start_color are separated by line_f4f5f7.
   */
  @ColorRes public static final int line_0088fd = 2131100057;

  @ColorRes public static final int line_959595 = 2131100058;

  @ColorRes public static final int line_9d = 2131100059;

  @ColorRes public static final int line_bg = 2131100060;

  @ColorRes public static final int line_c = 2131100061;

  @ColorRes public static final int line_center_color = 2131100062;

  @ColorRes public static final int line_color_EAEEF0 = 2131100063;

  @ColorRes public static final int line_dbdde3 = 2131100064;

  @ColorRes public static final int line_dee0e4 = 2131100065;

  @ColorRes public static final int line_df3736 = 2131100066;

  @ColorRes public static final int line_e6 = 2131100067;

  @ColorRes public static final int line_e8e8e9 = 2131100068;

  @ColorRes public static final int line_ebeef0 = 2131100069;

  @ColorRes public static final int line_eee = 2131100070;

  @ColorRes public static final int line_ef = 2131100071;

  @ColorRes public static final int line_end_color = 2131100072;

  @ColorRes public static final int line_f4f5f7 = 2131100073;

  @ColorRes public static final int line_start_color = 2131100074;

  /**
   * mall_order_status_oranger (2131100075) precedes every material_ name because 'l' is below 't'
   * at the third character.
   */
  @ColorRes public static final int mall_order_status_oranger = 2131100075;

  @ColorRes public static final int material_blue_grey_800 = 2131100076;

  @ColorRes public static final int material_blue_grey_900 = 2131100077;

  @ColorRes public static final int material_blue_grey_950 = 2131100078;

  @ColorRes public static final int material_deep_teal_200 = 2131100079;

  @ColorRes public static final int material_deep_teal_500 = 2131100080;

  /**
   * String order gives material_grey_100, _300, _50 (2131100081 to 2131100083) and then _600, so
   * 50 lands after 300.
   */
  @ColorRes public static final int material_grey_100 = 2131100081;

  @ColorRes public static final int material_grey_300 = 2131100082;

  @ColorRes public static final int material_grey_50 = 2131100083;

  @ColorRes public static final int material_grey_600 = 2131100084;

  @ColorRes public static final int material_grey_800 = 2131100085;

  @ColorRes public static final int material_grey_850 = 2131100086;

  @ColorRes public static final int material_grey_900 = 2131100087;

  /**
   * The ten material_on_ fields take 2131100088 to 2131100097, and the six material_slider_ fields
   * follow at 2131100098 to 2131100103.
   */
  @ColorRes public static final int material_on_background_disabled = 2131100088;

  @ColorRes public static final int material_on_background_emphasis_high_type = 2131100089;

  @ColorRes public static final int material_on_background_emphasis_medium = 2131100090;

  @ColorRes public static final int material_on_primary_disabled = 2131100091;

  @ColorRes public static final int material_on_primary_emphasis_high_type = 2131100092;

  @ColorRes public static final int material_on_primary_emphasis_medium = 2131100093;

  @ColorRes public static final int material_on_surface_disabled = 2131100094;

  @ColorRes public static final int material_on_surface_emphasis_high_type = 2131100095;

  @ColorRes public static final int material_on_surface_emphasis_medium = 2131100096;

  @ColorRes public static final int material_on_surface_stroke = 2131100097;

  @ColorRes public static final int material_slider_active_tick_marks_color = 2131100098;

  @ColorRes public static final int material_slider_active_track_color = 2131100099;

  @ColorRes public static final int material_slider_halo_color = 2131100100;

  @ColorRes public static final int material_slider_inactive_tick_marks_color = 2131100101;

  @ColorRes public static final int material_slider_inactive_track_color = 2131100102;

  @ColorRes public static final int material_slider_thumb_color = 2131100103;

  /**
   * The mtrl_ run has 51 consecutive fields, from 2131100104 here to
   * mtrl_textinput_hovered_box_stroke_color at 2131100154.
   */
  @ColorRes public static final int mtrl_bottom_nav_colored_item_tint = 2131100104;

  @ColorRes public static final int mtrl_bottom_nav_colored_ripple_color = 2131100105;

  @ColorRes public static final int mtrl_bottom_nav_item_tint = 2131100106;

  @ColorRes public static final int mtrl_bottom_nav_ripple_color = 2131100107;

  @ColorRes public static final int mtrl_btn_bg_color_selector = 2131100108;

  @ColorRes public static final int mtrl_btn_ripple_color = 2131100109;

  @ColorRes public static final int mtrl_btn_stroke_color_selector = 2131100110;

  @ColorRes public static final int mtrl_btn_text_btn_bg_color_selector = 2131100111;

  @ColorRes public static final int mtrl_btn_text_btn_ripple_color = 2131100112;

  @ColorRes public static final int mtrl_btn_text_color_disabled = 2131100113;

  @ColorRes public static final int mtrl_btn_text_color_selector = 2131100114;

  @ColorRes public static final int mtrl_btn_transparent_bg_color = 2131100115;

  @ColorRes public static final int mtrl_calendar_item_stroke_color = 2131100116;

  @ColorRes public static final int mtrl_calendar_selected_range = 2131100117;

  @ColorRes public static final int mtrl_card_view_foreground = 2131100118;

  @ColorRes public static final int mtrl_card_view_ripple = 2131100119;

  @ColorRes public static final int mtrl_chip_background_color = 2131100120;

  @ColorRes public static final int mtrl_chip_close_icon_tint = 2131100121;

  @ColorRes public static final int mtrl_chip_ripple_color = 2131100122;

  @ColorRes public static final int mtrl_chip_surface_color = 2131100123;

  @ColorRes public static final int mtrl_chip_text_color = 2131100124;

  @ColorRes public static final int mtrl_choice_chip_background_color = 2131100125;

  @ColorRes public static final int mtrl_choice_chip_ripple_color = 2131100126;

  @ColorRes public static final int mtrl_choice_chip_text_color = 2131100127;

  @ColorRes public static final int mtrl_error = 2131100128;

  @ColorRes public static final int mtrl_fab_bg_color_selector = 2131100129;

  @ColorRes public static final int mtrl_fab_icon_text_color_selector = 2131100130;

  @ColorRes public static final int mtrl_fab_ripple_color = 2131100131;

  @ColorRes public static final int mtrl_filled_background_color = 2131100132;

  @ColorRes public static final int mtrl_filled_icon_tint = 2131100133;

  @ColorRes public static final int mtrl_filled_stroke_color = 2131100134;

  @ColorRes public static final int mtrl_indicator_text_color = 2131100135;

  @ColorRes public static final int mtrl_navigation_item_background_color = 2131100136;

  @ColorRes public static final int mtrl_navigation_item_icon_tint = 2131100137;

  @ColorRes public static final int mtrl_navigation_item_text_color = 2131100138;

  @ColorRes public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100139;

  @ColorRes public static final int mtrl_outlined_icon_tint = 2131100140;

  @ColorRes public static final int mtrl_outlined_stroke_color = 2131100141;

  @ColorRes public static final int mtrl_popupmenu_overlay_color = 2131100142;

  @ColorRes public static final int mtrl_scrim_color = 2131100143;

  @ColorRes public static final int mtrl_tabs_colored_ripple_color = 2131100144;

  @ColorRes public static final int mtrl_tabs_icon_color_selector = 2131100145;

  @ColorRes public static final int mtrl_tabs_icon_color_selector_colored = 2131100146;

  @ColorRes public static final int mtrl_tabs_legacy_text_color_selector = 2131100147;

  @ColorRes public static final int mtrl_tabs_ripple_color = 2131100148;

  @ColorRes public static final int mtrl_text_btn_text_color_selector = 2131100149;

  @ColorRes public static final int mtrl_textinput_default_box_stroke_color = 2131100150;

  @ColorRes public static final int mtrl_textinput_disabled_color = 2131100151;

  @ColorRes public static final int mtrl_textinput_filled_box_default_background_color = 2131100152;

  @ColorRes public static final int mtrl_textinput_focused_box_stroke_color = 2131100153;

  @ColorRes public static final int mtrl_textinput_hovered_box_stroke_color = 2131100154;

  @ColorRes public static final int nav_light_blue = 2131100155;

  @ColorRes public static final int notification_action_color_filter = 2131100156;

  @ColorRes public static final int notification_icon_bg_color = 2131100157;

  @ColorRes public static final int notification_material_background_media_default_color = 2131100158;

  @ColorRes public static final int possible_result_points = 2131100159;

  /**
   * The eight primary_ fields take 2131100160 to 2131100167. primary_dark_material_ precedes
   * primary_material_ ('d' below 'm'), and primary_text_ comes last.
   */
  @ColorRes public static final int primary_dark_material_dark = 2131100160;

  @ColorRes public static final int primary_dark_material_light = 2131100161;

  @ColorRes public static final int primary_material_dark = 2131100162;

  @ColorRes public static final int primary_material_light = 2131100163;

  @ColorRes public static final int primary_text_default_material_dark = 2131100164;

  @ColorRes public static final int primary_text_default_material_light = 2131100165;

  @ColorRes public static final int primary_text_disabled_material_dark = 2131100166;

  @ColorRes public static final int primary_text_disabled_material_light = 2131100167;

  @ColorRes public static final int purple_exchange_color = 2131100168;

  @ColorRes public static final int radiobutton_themeable_attribute_color = 2131100169;

  /**
   * Uppercase letters sort below lowercase. So red_B100E (2131100170) and red_FFF3F2 (2131100171)
   * come before red_exchange_color (2131100172).
   */
  @ColorRes public static final int red_B100E = 2131100170;

  @ColorRes public static final int red_FFF3F2 = 2131100171;

  @ColorRes public static final int red_exchange_color = 2131100172;

  @ColorRes public static final int result_view = 2131100173;

  @ColorRes public static final int ripple_material_dark = 2131100174;

  @ColorRes public static final int ripple_material_light = 2131100175;

  @ColorRes public static final int scan_corner_color = 2131100176;

  @ColorRes public static final int search_layover_bg = 2131100177;

  @ColorRes public static final int secondary_text_default_material_dark = 2131100178;

  @ColorRes public static final int secondary_text_default_material_light = 2131100179;

  @ColorRes public static final int secondary_text_disabled_material_dark = 2131100180;

  @ColorRes public static final int secondary_text_disabled_material_light = 2131100181;

  @ColorRes public static final int selector_grey_black = 2131100182;

  @ColorRes public static final int selector_home_tint = 2131100183;

  @ColorRes public static final int selector_white_red = 2131100184;

  @ColorRes public static final int separator_line = 2131100185;

  @ColorRes public static final int shape_red_FF001F = 2131100186;

  @ColorRes public static final int sign_coin_bg = 2131100187;

  @ColorRes public static final int special_service_apply = 2131100188;

  @ColorRes public static final int special_service_booked = 2131100189;

  @ColorRes public static final int special_service_unpay = 2131100190;

  @ColorRes public static final int stroke = 2131100191;

  @ColorRes public static final int subtitle = 2131100192;

  /**
   * The six switch_thumb_ fields take 2131100193 to 2131100198. Their order is disabled, plain,
   * normal, because 'd' is below 'm', which is below 'n'.
   */
  @ColorRes public static final int switch_thumb_disabled_material_dark = 2131100193;

  @ColorRes public static final int switch_thumb_disabled_material_light = 2131100194;

  @ColorRes public static final int switch_thumb_material_dark = 2131100195;

  @ColorRes public static final int switch_thumb_material_light = 2131100196;

  @ColorRes public static final int switch_thumb_normal_material_dark = 2131100197;

  @ColorRes public static final int switch_thumb_normal_material_light = 2131100198;

  /**
   * This pair holds 2131100199 and 2131100200. It sorts before the text_ names because 's' is
   * below 'x' at the third character.
   */
  @ColorRes public static final int test_mtrl_calendar_day = 2131100199;

  @ColorRes public static final int test_mtrl_calendar_day_selected = 2131100200;

  /**
   * The text_ run has 70 consecutive fields, from 2131100201 here to text_white at 2131100270.
   */
  @ColorRes public static final int text_0 = 2131100201;

  @ColorRes public static final int text_007470 = 2131100202;

  @ColorRes public static final int text_00856d = 2131100203;

  @ColorRes public static final int text_0088fd = 2131100204;

  @ColorRes public static final int text_008e95 = 2131100205;

  @ColorRes public static final int text_107aee = 2131100206;

  @ColorRes public static final int text_127aee = 2131100207;

  @ColorRes public static final int text_14d97c = 2131100208;

  @ColorRes public static final int text_16df83 = 2131100209;

  /**
   * text_18 (2131100210) precedes text_1cc876 (2131100211) because '8' (56) is below 'c' (99).
   * Position follows characters, not the numbers they spell.
   */
  @ColorRes public static final int text_18 = 2131100210;

  @ColorRes public static final int text_1cc876 = 2131100211;

  @ColorRes public static final int text_2 = 2131100212;

  @ColorRes public static final int text_27cd6f = 2131100213;

  @ColorRes public static final int text_2cc779 = 2131100214;

  @ColorRes public static final int text_3 = 2131100215;

  @ColorRes public static final int text_454553 = 2131100216;

  @ColorRes public static final int text_48 = 2131100217;

  @ColorRes public static final int text_4a90e2 = 2131100218;

  @ColorRes public static final int text_50658f = 2131100219;

  @ColorRes public static final int text_5f5a9d = 2131100220;

  /**
   * text_6 (2131100221), text_60 (2131100222), text_60ae25 (2131100223) and text_61 (2131100224)
   * show the prefix rule and the character rule together.
   */
  @ColorRes public static final int text_6 = 2131100221;

  @ColorRes public static final int text_60 = 2131100222;

  @ColorRes public static final int text_60ae25 = 2131100223;

  @ColorRes public static final int text_61 = 2131100224;

  @ColorRes public static final int text_79 = 2131100225;

  @ColorRes public static final int text_84 = 2131100226;

  @ColorRes public static final int text_876042 = 2131100227;

  /**
   * text_9, text_92, text_999 and text_9d take 2131100228 to 2131100231, in the order the
   * character comparison gives.
   */
  @ColorRes public static final int text_9 = 2131100228;

  @ColorRes public static final int text_92 = 2131100229;

  @ColorRes public static final int text_999 = 2131100230;

  @ColorRes public static final int text_9d = 2131100231;

  @ColorRes public static final int text_b0 = 2131100232;

  @ColorRes public static final int text_b2 = 2131100233;

  @ColorRes public static final int text_b5b7bd = 2131100234;

  @ColorRes public static final int text_bd = 2131100235;

  @ColorRes public static final int text_c0 = 2131100236;

  @ColorRes public static final int text_ccc = 2131100237;

  @ColorRes public static final int text_ceced0 = 2131100238;

  /**
   * text_color_50658F (2131100239), text_50658f (2131100219) and color_50658f_gray (2131099774)
   * are three unrelated ids. Suffix case does not matter here, because each name is a distinct
   * identifier.
   */
  @ColorRes public static final int text_color_50658F = 2131100239;

  @ColorRes public static final int text_d8 = 2131100240;

  @ColorRes public static final int text_dd2828 = 2131100241;

  @ColorRes public static final int text_dd2b2b = 2131100242;

  @ColorRes public static final int text_df3736 = 2131100243;

  /**
   * text_df3736_10 holds 2131100244, directly after text_df3736 at 2131100243, because of the
   * prefix rule.
   */
  @ColorRes public static final int text_df3736_10 = 2131100244;

  @ColorRes public static final int text_drak_gray = 2131100245;

  @ColorRes public static final int text_e0 = 2131100246;

  @ColorRes public static final int text_e0a958 = 2131100247;

  @ColorRes public static final int text_ef3441 = 2131100248;

  @ColorRes public static final int text_enjoy_flying_ranking = 2131100249;

  @ColorRes public static final int text_f = 2131100250;

  @ColorRes public static final int text_f15d5d = 2131100251;

  @ColorRes public static final int text_fcc54f = 2131100252;

  @ColorRes public static final int text_ff5339 = 2131100253;

  @ColorRes public static final int text_ff6e39 = 2131100254;

  @ColorRes public static final int text_ff7456 = 2131100255;

  @ColorRes public static final int text_ff9600 = 2131100256;

  @ColorRes public static final int text_ff9b00 = 2131100257;

  @ColorRes public static final int text_ff9f00 = 2131100258;

  @ColorRes public static final int text_ffa632 = 2131100259;

  @ColorRes public static final int text_fff5e5 = 2131100260;

  @ColorRes public static final int text_gray_606060 = 2131100261;

  @ColorRes public static final int text_green_27CD6F = 2131100262;

  /**
   * The six text_layout_ fields take 2131100263 to 2131100268.
   */
  @ColorRes public static final int text_layout_line_color = 2131100263;

  @ColorRes public static final int text_layout_line_focus_color = 2131100264;

  @ColorRes public static final int text_layout_text_color = 2131100265;

  @ColorRes public static final int text_layout_text_hint_color = 2131100266;

  @ColorRes public static final int text_layout_title_color = 2131100267;

  @ColorRes public static final int text_layout_verify_color = 2131100268;

  @ColorRes public static final int text_light_gray = 2131100269;

  @ColorRes public static final int text_white = 2131100270;

  /**
   * The thirteen theme_ fields take 2131100271 to 2131100283. The three theme_background names
   * come before theme_divider because 'b' is below 'd'.
   */
  @ColorRes public static final int theme_accent_1 = 2131100271;

  @ColorRes public static final int theme_background = 2131100272;

  @ColorRes public static final int theme_background_inverse = 2131100273;

  @ColorRes public static final int theme_divider = 2131100274;

  @ColorRes public static final int theme_icons = 2131100275;

  @ColorRes public static final int theme_primary = 2131100276;

  @ColorRes public static final int theme_primary_dark = 2131100277;

  @ColorRes public static final int theme_primary_light = 2131100278;

  @ColorRes public static final int theme_primary_text = 2131100279;

  @ColorRes public static final int theme_primary_text_inverted = 2131100280;

  @ColorRes public static final int theme_primary_trans = 2131100281;

  @ColorRes public static final int theme_secondary_text = 2131100282;

  @ColorRes public static final int theme_secondary_text_inverted = 2131100283;

  /**
   * title (2131100284) precedes title_color (2131100285) as its prefix.
   */
  @ColorRes public static final int title = 2131100284;

  @ColorRes public static final int title_color = 2131100285;

  @ColorRes public static final int tooltip_background_dark = 2131100286;

  @ColorRes public static final int tooltip_background_light = 2131100287;

  /**
   * tran_black (2131100288) precedes transparent (2131100289) because '_' (95) is below 's' (115).
   */
  @ColorRes public static final int tran_black = 2131100288;

  @ColorRes public static final int transparent = 2131100289;

  @ColorRes public static final int travel_message_green = 2131100290;

  @ColorRes public static final int travel_state_green = 2131100291;

  @ColorRes public static final int travel_state_orange = 2131100292;

  @ColorRes public static final int under_line_color = 2131100293;

  /**
   * The three upsdk_ fields take 2131100294 to 2131100296.
   */
  @ColorRes public static final int upsdk_blue_text_007dff = 2131100294;

  @ColorRes public static final int upsdk_category_button_select_pressed = 2131100295;

  @ColorRes public static final int upsdk_white = 2131100296;

  @ColorRes public static final int viewfinder_mask = 2131100297;

  /**
   * white holds 2131100298. bg_white (2131099730), color_white (2131099920), text_white
   * (2131100270) and upsdk_white (2131100296) are all separate ids.
   */
  @ColorRes public static final int white = 2131100298;

  /**
   * This is the last and highest value. 2131100299 minus 2131099648 is 651, the final zero-based
   * position, which confirms 652 fields. Because values step by one, no two fields in this class
   * share a value. All values are positive ints, 16383348 below Integer.MAX_VALUE, so signed int
   * comparison matches their order.
   */
  @ColorRes public static final int yellow_exchange_color = 2131100299;

  /**
   * The private constructor, together with the final modifier, means no instance or subclass can
   * be created outside this class. An instance would carry nothing anyway, since every member is
   * static.
   */
  private R$color() {}
}
