/*
 * Holds a flat table of public integer identifiers, one per named view or tag, with no methods and
 * no state beyond these compile-time constants. Every value shares the upper half 0x7f0a, and the
 * lower half rises by exactly one per declaration, from 0x08a7 on the first field to 0x0a64 on the
 * last, so all 446 values are distinct. Because each field is static, final and set from a
 * constant expression, Java copies the number into any code that reads it. Such callers therefore
 * hold the value from their own compile time, and reading one of these fields does not trigger
 * initialization of this class.
 */
package com.zalnolia.talrarix;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one; no
 * member needs an instance, since every field is static.
 */
public final class R$id {
          
    /**
     * The ll_ ids start here at 0x7f0a08a7 and run through ll_you_may_need at 0x7f0a08d0, which
     * makes 42 consecutive values (0x08a7 + 41 = 0x08d0). Adding a field between two existing ones
     * keeps the one-step run only if every later value moves up by one, and any caller compiled
     * against the old numbers keeps the old constants until it is rebuilt.
     */
    public static final int ll_thirty_minutes_refund=0x7f0a08a7;
    public static final int ll_ticket_fares=0x7f0a08a8;
    public static final int ll_ticket_info=0x7f0a08a9;
    public static final int ll_ticket_order=0x7f0a08aa;
    public static final int ll_timepicker=0x7f0a08ab;
    public static final int ll_tipinfo=0x7f0a08ac;
    public static final int ll_tips_title=0x7f0a08ad;
    public static final int ll_title=0x7f0a08ae;
    public static final int ll_title_bottom=0x7f0a08af;
    public static final int ll_toolbar_sub_title=0x7f0a08b0;
    public static final int ll_top=0x7f0a08b1;
    public static final int ll_top_view=0x7f0a08b2;
    public static final int ll_trans_content=0x7f0a08b3;
    public static final int ll_trans_info=0x7f0a08b4;
    public static final int ll_transfer=0x7f0a08b5;
    public static final int ll_transfer_airport=0x7f0a08b6;
    public static final int ll_transfer_airport_wrap=0x7f0a08b7;
    public static final int ll_travel_details_parent=0x7f0a08b8;
    public static final int ll_travel_flight=0x7f0a08b9;
    public static final int ll_travel_flight_top=0x7f0a08ba;
    public static final int ll_travel_his_ele=0x7f0a08bb;
    public static final int ll_travel_home_service=0x7f0a08bc;
    public static final int ll_travel_service=0x7f0a08bd;
    public static final int ll_two=0x7f0a08be;
    public static final int ll_type=0x7f0a08bf;
    public static final int ll_type_parent=0x7f0a08c0;
    public static final int ll_un_normal_flight_etct=0x7f0a08c1;
    public static final int ll_un_normal_flight_parent=0x7f0a08c2;
    public static final int ll_unsubscribe_info=0x7f0a08c3;
    public static final int ll_upgrade_voucher_upgrade=0x7f0a08c4;
    public static final int ll_upload_id_photo=0x7f0a08c5;
    public static final int ll_use_immediately=0x7f0a08c6;
    public static final int ll_view=0x7f0a08c7;
    public static final int ll_voice=0x7f0a08c8;
    /**
     * Java identifiers are case-sensitive, so this mixed-case name must be written exactly as
     * declared; a snake_case spelling would fail to compile rather than resolve to 0x7f0a08c9.
     */
    public static final int ll_voiceLevel=0x7f0a08c9;
    public static final int ll_voucher=0x7f0a08ca;
    public static final int ll_voucher_buy=0x7f0a08cb;
    public static final int ll_wallet_info=0x7f0a08cc;
    public static final int ll_ways_to_purchase_show=0x7f0a08cd;
    public static final int ll_webview_bottom=0x7f0a08ce;
    public static final int ll_webview_bottom_over=0x7f0a08cf;
    public static final int ll_you_may_need=0x7f0a08d0;
    /**
     * The four load_more_ ids are adjacent (0x08d1 to 0x08d4) and distinct. Because they are
     * constant variables, they can serve as case labels in one switch without clashing.
     */
    public static final int load_more_load_end_view=0x7f0a08d1;
    public static final int load_more_load_fail_view=0x7f0a08d2;
    public static final int load_more_loading_view=0x7f0a08d3;
    public static final int load_more_view=0x7f0a08d4;
    /**
     * loading, loading_progress and loading_text are separate values (0x08d5, 0x08d6, 0x08d7).
     * Sharing a prefix gives them no link in code, so a comparison against loading never matches
     * either of the other two.
     */
    public static final int loading=0x7f0a08d5;
    public static final int loading_progress=0x7f0a08d6;
    public static final int loading_text=0x7f0a08d7;
    public static final int lock=0x7f0a08d8;
    public static final int look_up_layout=0x7f0a08d9;
    /**
     * The three lottie_ ids sit at 0x08da to 0x08dc. Their numeric closeness has no meaning of its
     * own and only reflects their position in the declaration order.
     */
    public static final int lottie_animation_load=0x7f0a08da;
    public static final int lottie_animation_view=0x7f0a08db;
    public static final int lottie_layer_name=0x7f0a08dc;
    public static final int loungeLayout=0x7f0a08dd;
    public static final int low_reminder_jia=0x7f0a08de;
    public static final int low_reminder_jian=0x7f0a08df;
    public static final int magic_indicator=0x7f0a08e0;
    public static final int mall_details_line=0x7f0a08e1;
    public static final int mall_details_line2=0x7f0a08e2;
    public static final int mall_en_type=0x7f0a08e3;
    public static final int mall_type=0x7f0a08e4;
    public static final int map=0x7f0a08e5;
    /**
     * mapView (0x08e6) and mapview (0x08e8) differ only in letter case, yet they are two different
     * ints with map_container between them. Code written against one never matches a view that
     * carries the other.
     */
    public static final int mapView=0x7f0a08e6;
    public static final int map_container=0x7f0a08e7;
    public static final int mapview=0x7f0a08e8;
    public static final int mapview_ticket=0x7f0a08e9;
    public static final int masked=0x7f0a08ea;
    public static final int matrix=0x7f0a08eb;
    public static final int mealLayout=0x7f0a08ec;
    public static final int media_actions=0x7f0a08ed;
    public static final int member_card_layout=0x7f0a08ee;
    public static final int menu_view=0x7f0a08ef;
    public static final int message=0x7f0a08f0;
    public static final int middle=0x7f0a08f1;
    public static final int mileage_exchange_ticket=0x7f0a08f2;
    public static final int mileage_exchange_ticket_2=0x7f0a08f3;
    public static final int mileage_pie_view=0x7f0a08f4;
    public static final int mileage_upgrade_layout=0x7f0a08f5;
    public static final int mileage_view=0x7f0a08f6;
    /**
     * min, mini and mixed are ordinary ids like the rest (0x08f7, 0x08f8, 0x08f9). Their short
     * names take part in no numeric range and hold no setting; each int only identifies itself.
     */
    public static final int min=0x7f0a08f7;
    public static final int mini=0x7f0a08f8;
    public static final int mixed=0x7f0a08f9;
    public static final int model_view=0x7f0a08fa;
    public static final int money_pie_view=0x7f0a08fb;
    public static final int month=0x7f0a08fc;
    public static final int month_grid=0x7f0a08fd;
    public static final int month_navigation_bar=0x7f0a08fe;
    public static final int month_navigation_fragment_toggle=0x7f0a08ff;
    /**
     * This value crosses a byte boundary: the toggle above is 0x7f0a08ff, and adding one carries
     * into the next byte to give 0x7f0a0900. The shared 0x7f0a upper half stays the same, so the
     * sequence continues unbroken.
     */
    public static final int month_navigation_next=0x7f0a0900;
    public static final int month_navigation_previous=0x7f0a0901;
    public static final int month_title=0x7f0a0902;
    public static final int more_seat_service_title=0x7f0a0903;
    public static final int motion_base=0x7f0a0904;
    /**
     * The mtrl_ ids form a run of 21 values from 0x0905 to 0x0919 (0x0905 + 20 = 0x0919), which
     * ends just before the mtv_ names begin at 0x091a.
     */
    public static final int mtrl_calendar_day_selector_frame=0x7f0a0905;
    public static final int mtrl_calendar_days_of_week=0x7f0a0906;
    public static final int mtrl_calendar_frame=0x7f0a0907;
    public static final int mtrl_calendar_main_pane=0x7f0a0908;
    public static final int mtrl_calendar_months=0x7f0a0909;
    public static final int mtrl_calendar_selection_frame=0x7f0a090a;
    public static final int mtrl_calendar_text_input_frame=0x7f0a090b;
    public static final int mtrl_calendar_year_selector_frame=0x7f0a090c;
    public static final int mtrl_card_checked_layer_id=0x7f0a090d;
    public static final int mtrl_child_content_container=0x7f0a090e;
    public static final int mtrl_internal_children_alpha_tag=0x7f0a090f;
    public static final int mtrl_motion_snapshot_view=0x7f0a0910;
    public static final int mtrl_picker_fullscreen=0x7f0a0911;
    public static final int mtrl_picker_header=0x7f0a0912;
    public static final int mtrl_picker_header_selection_text=0x7f0a0913;
    public static final int mtrl_picker_header_title_and_selection=0x7f0a0914;
    public static final int mtrl_picker_header_toggle=0x7f0a0915;
    public static final int mtrl_picker_text_input_date=0x7f0a0916;
    public static final int mtrl_picker_text_input_range_end=0x7f0a0917;
    public static final int mtrl_picker_text_input_range_start=0x7f0a0918;
    public static final int mtrl_picker_title_text=0x7f0a0919;
    public static final int mtv_flight_airport_name=0x7f0a091a;
    public static final int mtv_marquee_view=0x7f0a091b;
    public static final int mtv_order_number=0x7f0a091c;
    public static final int multiply=0x7f0a091d;
    public static final int name=0x7f0a091e;
    public static final int name_child=0x7f0a091f;
    public static final int name_email_phone=0x7f0a0920;
    public static final int name_layout=0x7f0a0921;
    public static final int name_phone_email=0x7f0a0922;
    public static final int name_textview=0x7f0a0923;
    /**
     * nav_controller_view_tag is a plain int like its neighbours (0x7f0a0924). Nothing here
     * restricts whether callers use it to find a view or as a key, because the class stores only
     * the number.
     */
    public static final int nav_controller_view_tag=0x7f0a0924;
    public static final int nav_host_fragment_container=0x7f0a0925;
    public static final int navigation_header_container=0x7f0a0926;
    public static final int negativeButton=0x7f0a0927;
    public static final int nest_scroll_view=0x7f0a0928;
    public static final int nest_scroll_view_nodata=0x7f0a0929;
    /**
     * nest_sv (0x092a), nestedScrollView (0x092b) and nested_scroll_view (0x092c) are three
     * distinct ids. Choosing between these near-identical spellings decides which integer is
     * compared, and the wrong one simply never matches.
     */
    public static final int nest_sv=0x7f0a092a;
    public static final int nestedScrollView=0x7f0a092b;
    public static final int nested_scroll_view=0x7f0a092c;
    public static final int net_warning_layout=0x7f0a092d;
    /**
     * never, none and normal are identifiers, not flags. Their values (0x092e, 0x0932, 0x0933) are
     * nonzero and unrelated to any boolean or count their names might suggest.
     */
    public static final int never=0x7f0a092e;
    public static final int new_train_segment_layout=0x7f0a092f;
    public static final int noScroll=0x7f0a0930;
    public static final int nod_layout=0x7f0a0931;
    public static final int none=0x7f0a0932;
    public static final int normal=0x7f0a0933;
    public static final int notification_background=0x7f0a0934;
    public static final int notification_main_column=0x7f0a0935;
    public static final int notification_main_column_container=0x7f0a0936;
    public static final int nowrap=0x7f0a0937;
    public static final int ns_content=0x7f0a0938;
    public static final int nsv_content=0x7f0a0939;
    public static final int num=0x7f0a093a;
    public static final int number=0x7f0a093b;
    public static final int numberPassword=0x7f0a093c;
    /**
     * off is 0x7f0a093d and on is 0x7f0a093e. They are adjacent identifiers and neither holds 0 or
     * 1, so code that tests them as truth values would see two large positive ints.
     */
    public static final int off=0x7f0a093d;
    public static final int on=0x7f0a093e;
    public static final int onAttachStateChangeListener=0x7f0a093f;
    public static final int onDateChanged=0x7f0a0940;
    public static final int online_click_id=0x7f0a0941;
    public static final int open_mouth_layout=0x7f0a0942;
    /**
     * options1, options2 and options3 are adjacent here (0x0943, 0x0944, 0x0945), yet the class
     * declares no link between them. A numbered name does not promise that value arithmetic from
     * one reaches the next if declarations move.
     */
    public static final int options1=0x7f0a0943;
    public static final int options2=0x7f0a0944;
    public static final int options3=0x7f0a0945;
    public static final int optionspicker=0x7f0a0946;
    public static final int or_the_same_seat=0x7f0a0947;
    /**
     * The three camelCase order ids (0x0948 to 0x094a) are separate from the snake_case
     * order_status_layout (0x0951) and order_title_layout (0x0953) further down. Similar wording
     * across the two naming styles still means five different integers.
     */
    public static final int orderSimpleTitleLayout=0x7f0a0948;
    public static final int orderStatusLayout=0x7f0a0949;
    public static final int orderTitleLayout=0x7f0a094a;
    public static final int order_cancel_unsubscribe_time=0x7f0a094b;
    public static final int order_create_time=0x7f0a094c;
    public static final int order_order_number=0x7f0a094d;
    public static final int order_other_order_number=0x7f0a094e;
    public static final int order_payment_method=0x7f0a094f;
    public static final int order_payment_time=0x7f0a0950;
    public static final int order_status_layout=0x7f0a0951;
    public static final int order_time_layout=0x7f0a0952;
    public static final int order_title_layout=0x7f0a0953;
    public static final int original_train_segment_layout=0x7f0a0954;
    public static final int other=0x7f0a0955;
    public static final int outline=0x7f0a0956;
    public static final int outmost_container=0x7f0a0957;
    public static final int outside=0x7f0a0958;
    public static final int outsideInternetLayout=0x7f0a0959;
    public static final int overlay_silent=0x7f0a095a;
    public static final int overlay_view=0x7f0a095b;
    public static final int packed=0x7f0a095c;
    public static final int page=0x7f0a095d;
    public static final int parallax=0x7f0a095e;
    /**
     * parent, parentPanel and parentRelative run 0x095f to 0x0961. Each is just a value to compare
     * against; none of them refers to another field or view in code.
     */
    public static final int parent=0x7f0a095f;
    public static final int parentPanel=0x7f0a0960;
    public static final int parentRelative=0x7f0a0961;
    public static final int parent_bg=0x7f0a0962;
    public static final int parent_checkin_seat_passenger=0x7f0a0963;
    public static final int parent_matrix=0x7f0a0964;
    public static final int passenger_info_layout=0x7f0a0965;
    public static final int passenger_layout=0x7f0a0966;
    public static final int passenger_name=0x7f0a0967;
    public static final int passenger_view=0x7f0a0968;
    public static final int password_toggle=0x7f0a0969;
    public static final int path=0x7f0a096a;
    public static final int pathRelative=0x7f0a096b;
    public static final int patrol_view=0x7f0a096c;
    public static final int payBYapk=0x7f0a096d;
    public static final int payBYjar=0x7f0a096e;
    public static final int pb_image=0x7f0a096f;
    public static final int pb_loading=0x7f0a0970;
    public static final int pb_progress=0x7f0a0971;
    /**
     * pb_seat_status_1 and pb_seat_status_2 are adjacent (0x0972, 0x0973), but the digit in each
     * name is not the value and is not used to compute it.
     */
    public static final int pb_seat_status_1=0x7f0a0972;
    public static final int pb_seat_status_2=0x7f0a0973;
    public static final int pb_state=0x7f0a0974;
    public static final int pb_yangtze_river_progress=0x7f0a0975;
    public static final int pd_download=0x7f0a0976;
    public static final int peekHeight=0x7f0a0977;
    public static final int peer_travelers_hint=0x7f0a0978;
    public static final int percent=0x7f0a0979;
    public static final int phone=0x7f0a097a;
    public static final int phone_layout=0x7f0a097b;
    public static final int phoneemail=0x7f0a097c;
    public static final int pin=0x7f0a097d;
    public static final int pivot=0x7f0a097e;
    public static final int placeholder=0x7f0a097f;
    public static final int placeholder_center=0x7f0a0980;
    public static final int placeholder_follow=0x7f0a0981;
    public static final int planeWheelchairLayout=0x7f0a0982;
    public static final int point=0x7f0a0983;
    public static final int point_black=0x7f0a0984;
    public static final int point_bottom=0x7f0a0985;
    public static final int point_center=0x7f0a0986;
    public static final int point_gray=0x7f0a0987;
    public static final int point_top=0x7f0a0988;
    public static final int position=0x7f0a0989;
    /**
     * positiveButton (0x098a) lies far from negativeButton (0x0927). The two names look paired,
     * but their values are placed independently by position in the declaration order.
     */
    public static final int positiveButton=0x7f0a098a;
    public static final int postLayout=0x7f0a098b;
    public static final int pre_flight_info_layout=0x7f0a098c;
    public static final int preview_view=0x7f0a098d;
    public static final int pro_percent=0x7f0a098e;
    public static final int product_seat_chose=0x7f0a098f;
    public static final int progressBar=0x7f0a0990;
    public static final int progress_circular=0x7f0a0991;
    public static final int progress_horizontal=0x7f0a0992;
    public static final int progress_loading=0x7f0a0993;
    public static final int promptView=0x7f0a0994;
    /**
     * promptView (0x0994) and prompt_view (0x0995) are two distinct ids that sit side by side, so
     * they cannot be swapped for one another.
     */
    public static final int prompt_view=0x7f0a0995;
    public static final int pwTextView=0x7f0a0996;
    public static final int pwd_edit_dialog=0x7f0a0997;
    public static final int qr_code=0x7f0a0998;
    public static final int quit=0x7f0a0999;
    public static final int radio=0x7f0a099a;
    public static final int radio_bottom=0x7f0a099b;
    public static final int radio_groop_special_service_pay=0x7f0a099c;
    public static final int railLayout=0x7f0a099d;
    public static final int range=0x7f0a099e;
    public static final int ratio=0x7f0a099f;
    /**
     * The five rb_adt_ ids are declared in word order four, one, three, two, zero, so their values
     * do not follow the count: rb_adt_four is 0x09a0, rb_adt_one 0x09a1, rb_adt_three 0x09a2,
     * rb_adt_two 0x09a3 and rb_adt_zero 0x09a4. Mapping a chosen id back to a number needs an
     * explicit table, not subtraction from a base.
     */
    public static final int rb_adt_four=0x7f0a09a0;
    public static final int rb_adt_one=0x7f0a09a1;
    public static final int rb_adt_three=0x7f0a09a2;
    public static final int rb_adt_two=0x7f0a09a3;
    public static final int rb_adt_zero=0x7f0a09a4;
    public static final int rb_air_card=0x7f0a09a5;
    public static final int rb_air_e_card=0x7f0a09a6;
    public static final int rb_back_date=0x7f0a09a7;
    public static final int rb_bamboo=0x7f0a09a8;
    public static final int rb_c=0x7f0a09a9;
    /**
     * The rb_child_ group repeats that word order at 0x09aa to 0x09ae, so rb_child_zero (0x09ae)
     * has the highest value of its five and rb_child_four (0x09aa) the lowest.
     */
    public static final int rb_child_four=0x7f0a09aa;
    public static final int rb_child_one=0x7f0a09ab;
    public static final int rb_child_three=0x7f0a09ac;
    public static final int rb_child_two=0x7f0a09ad;
    public static final int rb_child_zero=0x7f0a09ae;
    public static final int rb_china=0x7f0a09af;
    public static final int rb_cn=0x7f0a09b0;
    public static final int rb_complex=0x7f0a09b1;
    public static final int rb_coupon=0x7f0a09b2;
    public static final int rb_coupon_code=0x7f0a09b3;
    public static final int rb_donate=0x7f0a09b4;
    public static final int rb_driver_score=0x7f0a09b5;
    public static final int rb_e_flight_dynamics_line_search=0x7f0a09b6;
    public static final int rb_e_flight_dynamics_num_search=0x7f0a09b7;
    public static final int rb_en=0x7f0a09b8;
    public static final int rb_end_accept=0x7f0a09b9;
    public static final int rb_exchange=0x7f0a09ba;
    public static final int rb_fhzy=0x7f0a09bb;
    public static final int rb_find=0x7f0a09bc;
    /**
     * rb_go_back (0x09bd) and rb_goback (0x09be) differ by one underscore and by one in value, and
     * they are separate ids in every comparison.
     */
    public static final int rb_go_back=0x7f0a09bd;
    public static final int rb_goback=0x7f0a09be;
    public static final int rb_good=0x7f0a09bf;
    public static final int rb_hava_account=0x7f0a09c0;
    public static final int rb_home=0x7f0a09c1;
    public static final int rb_hot=0x7f0a09c2;
    /**
     * The rb_inf_ group follows the same four, one, three, two, zero order at 0x09c3 to 0x09c7.
     * Across the adult, child and infant sets, each position keeps the same offset from its
     * group's first value, but the groups themselves do not start at evenly spaced values.
     */
    public static final int rb_inf_four=0x7f0a09c3;
    public static final int rb_inf_one=0x7f0a09c4;
    public static final int rb_inf_three=0x7f0a09c5;
    public static final int rb_inf_two=0x7f0a09c6;
    public static final int rb_inf_zero=0x7f0a09c7;
    public static final int rb_language=0x7f0a09c8;
    public static final int rb_lower_calendar=0x7f0a09c9;
    public static final int rb_member_died=0x7f0a09ca;
    public static final int rb_mileage_pay=0x7f0a09cb;
    public static final int rb_mine=0x7f0a09cc;
    public static final int rb_not_good=0x7f0a09cd;
    public static final int rb_one_way=0x7f0a09ce;
    public static final int rb_online_pay=0x7f0a09cf;
    public static final int rb_online_payment=0x7f0a09d0;
    public static final int rb_other_reason=0x7f0a09d1;
    public static final int rb_over=0x7f0a09d2;
    public static final int rb_p=0x7f0a09d3;
    public static final int rb_price_trend=0x7f0a09d4;
    public static final int rb_reservation_score=0x7f0a09d5;
    public static final int rb_result_distance=0x7f0a09d6;
    public static final int rb_result_price=0x7f0a09d7;
    public static final int rb_result_time=0x7f0a09d8;
    public static final int rb_return=0x7f0a09d9;
    public static final int rb_safe=0x7f0a09da;
    public static final int rb_sex_man=0x7f0a09db;
    public static final int rb_sex_women=0x7f0a09dc;
    public static final int rb_single=0x7f0a09dd;
    public static final int rb_start_date=0x7f0a09de;
    public static final int rb_start_receive=0x7f0a09df;
    public static final int rb_transfer=0x7f0a09e0;
    public static final int rb_travel=0x7f0a09e1;
    /**
     * rb_way_more, rb_way_one and rb_way_two take 0x09e2 to 0x09e4. The word "more" comes first in
     * the declaration order, so it gets the lowest value of the three.
     */
    public static final int rb_way_more=0x7f0a09e2;
    public static final int rb_way_one=0x7f0a09e3;
    public static final int rb_way_two=0x7f0a09e4;
    public static final int rbtn_animal_one=0x7f0a09e5;
    public static final int rbtn_animal_two=0x7f0a09e6;
    public static final int rbtn_mileage_pay=0x7f0a09e7;
    public static final int rbtn_online_payment=0x7f0a09e8;
    public static final int rbtn_seat_chose_mileage=0x7f0a09e9;
    public static final int rbtn_seat_chose_money=0x7f0a09ea;
    /**
     * rc_travel_service (0x09eb) and the rec_ ids after it (0x09ec to 0x09fc) share no prefix in
     * code. Each is looked up by its full name and owns a single int.
     */
    public static final int rc_travel_service=0x7f0a09eb;
    public static final int rec_attr_content=0x7f0a09ec;
    public static final int rec_baggage=0x7f0a09ed;
    public static final int rec_baggage_home=0x7f0a09ee;
    public static final int rec_baggage_increment_valuation=0x7f0a09ef;
    public static final int rec_click=0x7f0a09f0;
    public static final int rec_content=0x7f0a09f1;
    public static final int rec_data=0x7f0a09f2;
    public static final int rec_equity=0x7f0a09f3;
    public static final int rec_flow_layout=0x7f0a09f4;
    public static final int rec_img=0x7f0a09f5;
    public static final int rec_meal_drop=0x7f0a09f6;
    public static final int rec_meal_layout=0x7f0a09f7;
    public static final int rec_meal_multiple=0x7f0a09f8;
    public static final int rec_picture=0x7f0a09f9;
    public static final int rec_special=0x7f0a09fa;
    public static final int rec_travel=0x7f0a09fb;
    public static final int rec_voucher=0x7f0a09fc;
    public static final int rectangle=0x7f0a09fd;
    public static final int rectangles=0x7f0a09fe;
    /**
     * recycle_default_passenger is 0x7f0a09ff, and the next field carries to 0x7f0a0a00. This is
     * the second byte carry in the table, and it again leaves the 0x7f0a upper half unchanged.
     */
    public static final int recycle_default_passenger=0x7f0a09ff;
    /**
     * recycle_view (0x0a00), recycler_view (0x0a15), recyclerview (0x0a43) and recyler_view
     * (0x0a53) are four distinct ids with near-identical names. Each name resolves only to its own
     * value.
     */
    public static final int recycle_view=0x7f0a0a00;
    public static final int recycle_view_date=0x7f0a0a01;
    public static final int recycle_view_flight=0x7f0a0a02;
    public static final int recycle_view_flight_dyn=0x7f0a0a03;
    public static final int recycle_view_group=0x7f0a0a04;
    public static final int recycle_view_home=0x7f0a0a05;
    public static final int recycle_view_insure=0x7f0a0a06;
    public static final int recycle_view_kill=0x7f0a0a07;
    public static final int recycle_view_menu=0x7f0a0a08;
    public static final int recycle_view_message=0x7f0a0a09;
    public static final int recycle_view_new_flight=0x7f0a0a0a;
    public static final int recycle_view_pass=0x7f0a0a0b;
    public static final int recycle_view_recommond=0x7f0a0a0c;
    public static final int recycle_view_top=0x7f0a0a0d;
    public static final int recycle_view_train=0x7f0a0a0e;
    public static final int recycler_history_search=0x7f0a0a0f;
    public static final int recycler_hot_search=0x7f0a0a10;
    public static final int recycler_menu=0x7f0a0a11;
    public static final int recycler_np_view=0x7f0a0a12;
    public static final int recycler_tip=0x7f0a0a13;
    public static final int recycler_trainseat=0x7f0a0a14;
    public static final int recycler_view=0x7f0a0a15;
    /**
     * The recycler_view_ ids run from 0x0a16 to 0x0a42 without a gap, 45 values in all (0x0a16 +
     * 44 = 0x0a42).
     */
    public static final int recycler_view_age_passager=0x7f0a0a16;
    public static final int recycler_view_boarding_courtesy=0x7f0a0a17;
    public static final int recycler_view_cabin_info=0x7f0a0a18;
    public static final int recycler_view_card_patch_his=0x7f0a0a19;
    public static final int recycler_view_change_date_cabin=0x7f0a0a1a;
    public static final int recycler_view_change_date_calender=0x7f0a0a1b;
    public static final int recycler_view_change_date_day=0x7f0a0a1c;
    public static final int recycler_view_change_date_flight=0x7f0a0a1d;
    public static final int recycler_view_checkin_airline=0x7f0a0a1e;
    public static final int recycler_view_checkin_header=0x7f0a0a1f;
    public static final int recycler_view_checkin_history=0x7f0a0a20;
    public static final int recycler_view_checkin_passanger=0x7f0a0a21;
    public static final int recycler_view_checkin_travel=0x7f0a0a22;
    public static final int recycler_view_current=0x7f0a0a23;
    public static final int recycler_view_dialog_sheet=0x7f0a0a24;
    public static final int recycler_view_extra_package=0x7f0a0a25;
    public static final int recycler_view_extra_package_top=0x7f0a0a26;
    public static final int recycler_view_fee=0x7f0a0a27;
    public static final int recycler_view_feed_back_input=0x7f0a0a28;
    public static final int recycler_view_feed_back_select=0x7f0a0a29;
    public static final int recycler_view_find_activity=0x7f0a0a2a;
    public static final int recycler_view_find_list=0x7f0a0a2b;
    public static final int recycler_view_flg_dyn=0x7f0a0a2c;
    public static final int recycler_view_flight_dyn_track=0x7f0a0a2d;
    public static final int recycler_view_flight_dynamics_result=0x7f0a0a2e;
    public static final int recycler_view_guahao=0x7f0a0a2f;
    public static final int recycler_view_history_flight=0x7f0a0a30;
    public static final int recycler_view_history_status=0x7f0a0a31;
    public static final int recycler_view_lower_price_reminder=0x7f0a0a32;
    public static final int recycler_view_mall_cancel_order=0x7f0a0a33;
    public static final int recycler_view_mall_logistics=0x7f0a0a34;
    public static final int recycler_view_new_ticket=0x7f0a0a35;
    public static final int recycler_view_old_ticket=0x7f0a0a36;
    public static final int recycler_view_pay_change_date=0x7f0a0a37;
    public static final int recycler_view_refreshlayout=0x7f0a0a38;
    public static final int recycler_view_refund_add_card_photo=0x7f0a0a39;
    public static final int recycler_view_refund_desc=0x7f0a0a3a;
    public static final int recycler_view_refund_histroy_ticket=0x7f0a0a3b;
    public static final int recycler_view_refund_info_desc=0x7f0a0a3c;
    public static final int recycler_view_refund_select_person=0x7f0a0a3d;
    public static final int recycler_view_search=0x7f0a0a3e;
    public static final int recycler_view_service_info=0x7f0a0a3f;
    public static final int recycler_view_task_select=0x7f0a0a40;
    public static final int recycler_view_travel_details_service=0x7f0a0a41;
    public static final int recycler_view_upgrade=0x7f0a0a42;
    public static final int recyclerview=0x7f0a0a43;
    public static final int recyclerview_airport=0x7f0a0a44;
    public static final int recyclerview_cabin=0x7f0a0a45;
    public static final int recyclerview_city=0x7f0a0a46;
    public static final int recyclerview_flight=0x7f0a0a47;
    public static final int recyclerview_nation=0x7f0a0a48;
    public static final int recyclerview_province=0x7f0a0a49;
    public static final int recyclerview_refund_flight=0x7f0a0a4a;
    public static final int recyclerview_refund_passenger=0x7f0a0a4b;
    public static final int recyclerview_search=0x7f0a0a4c;
    public static final int recycleview_bill=0x7f0a0a4d;
    public static final int recycleview_calendar=0x7f0a0a4e;
    /**
     * Values still rise by one here (0x0a4f, then 0x0a50 for contact_address), even though the
     * names at this point are not in alphabetical order. The numbering follows declaration
     * position, not the text of the name.
     */
    public static final int recycleview_talvevio=0x7f0a0a4f;
    public static final int recycleview_contact_address=0x7f0a0a50;
    public static final int recycleview_header=0x7f0a0a51;
    public static final int recycleview_history=0x7f0a0a52;
    /**
     * recyler_view (0x0a53), recyler_view_calendar (0x0a54) and recylerview_calendar (0x0a55) are
     * spelled differently from the recycler_ names above. These are the exact identifiers to use,
     * and they are distinct from recycleview_calendar at 0x0a4e.
     */
    public static final int recyler_view=0x7f0a0a53;
    public static final int recyler_view_calendar=0x7f0a0a54;
    public static final int recylerview_calendar=0x7f0a0a55;
    /**
     * refreshLayout (0x0a56) and refresh_layout (0x0a57) are adjacent but separate ids. Code that
     * checks for one does not accept the other.
     */
    public static final int refreshLayout=0x7f0a0a56;
    public static final int refresh_layout=0x7f0a0a57;
    public static final int refresh_line=0x7f0a0a58;
    public static final int refund_bottom_layout=0x7f0a0a59;
    public static final int refund_connect_person=0x7f0a0a5a;
    public static final int refund_person_layout=0x7f0a0a5b;
    public static final int refund_reason_layout=0x7f0a0a5c;
    public static final int refund_record_view=0x7f0a0a5d;
    public static final int relative_add_image_view=0x7f0a0a5e;
    /**
     * resource, restart and reverse are also just view ids (0x0a5f, 0x0a60, 0x0a63). They carry no
     * behaviour, and any code using them compares against these numbers alone.
     */
    public static final int resource=0x7f0a0a5f;
    public static final int restart=0x7f0a0a60;
    public static final int restart_preview=0x7f0a0a61;
    public static final int return_scan_result=0x7f0a0a62;
    public static final int reverse=0x7f0a0a63;
    /**
     * reverseSawtooth is the last and highest value, 0x7f0a0a64. Continuing the one-step run, the
     * next value after it would be 0x7f0a0a65, and no field in this table goes past it.
     */
    public static final int reverseSawtooth=0x7f0a0a64;

}
