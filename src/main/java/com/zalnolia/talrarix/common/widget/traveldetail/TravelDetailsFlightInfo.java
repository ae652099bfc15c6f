/*
 * Fills a flight-detail card from two models: a query model with ticket, city and airline fields,
 * and a trip model whose trip-detail and flight-detail parts supply times, gates, weather, load
 * and check-in data. showDetails is the entry point. When the trip is marked open it shows only
 * the two cities and cleared weather; otherwise it stores the click listener and calls the update
 * helpers in a fixed order, with updateCheckinLayout last because it rewrites the check-in label
 * that updateCheckin set up. Each helper swallows its own exceptions, so a bad field leaves only
 * that helper's views unchanged. onViewClick turns taps into a bottom-sheet message or a service
 * callback on the stored listener.
 */
package com.zalnolia.talrarix.common.widget.traveldetail;

import android.content.Context;
import android.graphics.Paint;
import android.support.constraint.ConstraintSet;
import android.support.constraint.Group;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.bottomsheet.BottomSheetTextDialog;
import com.zalnolia.talrarix.common.utils.AddressManager;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.CouponStatusUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.FlightTextBuilder;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.travel.contract.TravelDetailContract;

import static com.zalnolia.talrarix.common.utils.StringUtils2.isEmpty;
import static com.zalnolia.talrarix.common.utils.StringUtils2.safeString;

/**
 * 航班信息页面
 */
public class TravelDetailsFlightInfo extends BaseConstraintLayout {

    @BindView(R.id.tv_checkin_time)
    public AirHtmlFomatTextView tv_checkin_time;
    /**
     * Tapping this view opens the expected-time bottom sheet in onViewClick; updateCheckin makes
     * it visible in the CA branch and updateCheckinLayout hides it again.
     */
    @BindView(R.id.dialog_checkin_time)
    View dialog_checkin_time;
    @BindView(R.id.tv_ticket_no)
    public TextView tv_ticket_no;
    @BindView(R.id.tv_from_city)
    AirTextView tv_from_city;
    @BindView(R.id.tv_to_city)
    AirTextView tv_to_city;
    @BindView(R.id.tv_start_plan_time)
    public TextView tv_start_plan_time;
    @BindView(R.id.tv_end_plan_time)
    public TextView tv_end_plan_time;
    @BindView(R.id.tv_start_local_time)
    TextView tv_start_local_time;
    @BindView(R.id.tv_end_local_time)
    TextView tv_end_local_time;
    @BindView(R.id.tv_start_state)
    public TextView tv_start_state;
    @BindView(R.id.tv_end_state)
    public TextView tv_end_state;
    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    public TextView tv_end_time;
    @BindView(R.id.tv_flight_time)
    public TextView tv_flight_time;
    @BindView(R.id.tv_distance)
    public TextView tv_distance;
    @BindView(R.id.tv_travel_details_seat_num)
    TextView tv_travel_details_seat_num;
    @BindView(R.id.tv_package_num)
    TextView tv_package_num;
    @BindView(R.id.tv_package_status)
    TextView tv_package_status;
    /**
     * Receives the same check-in time text as tv_checkin_time, but updateCheckinLayout later
     * replaces only tv_checkin_time's text, so the two labels can differ afterwards.
     */
    @BindView(R.id.tv_checkin_time_1)
    public AirHtmlFomatTextView tv_checkin_time_1;
    @BindView(R.id.tv_travel_details_checkin)
    AirTextView tv_travel_details_checkin;
    /**
     * Made visible only by updateCheckinLayout, that is when a check-in message is present and
     * HasBag is "Y".
     */
    @BindView(R.id.cl_chekcin_parent)
    View cl_chekcin_parent;
    @BindView(R.id.tv_flight_details_hint)//登机口提示
            AirTextView tv_flight_details_hint;

    //登机口  行李  到达口  值机柜台
    @BindView(R.id.tv_board_gate)//登机口
            AirTextView tv_board_gate;
    @BindView(R.id.tv_arr_package)//行李
            AirTextView tv_arr_package;
    @BindView(R.id.tv_arr_gate)//到达口
            AirTextView tv_arr_gate;
    @BindView(R.id.tv_checkin_gate)//值机柜台
            AirTextView tv_checkin_gate;
    /**
     * Hidden only on the open-trip path of showDetails; nothing in this class shows it again.
     */
    @BindView(R.id.group_flight_info)
    Group group_flight_info;
    @BindView(R.id.line_travel_details)//线条
            View line_travel_details;

    //天气
    @BindView(R.id.tv_dep_tianqi)
    TextView tv_dep_tianqi;
    @BindView(R.id.tv_dep_temp)
    TextView tv_dep_temp;
    @BindView(R.id.tv_arr_tianqi)
    TextView tv_arr_tianqi;
    @BindView(R.id.tv_arr_temp)
    TextView tv_arr_temp;
    @BindView(R.id.iv_dep_tianqi)
    TextView iv_dep_tianqi;
    @BindView(R.id.iv_arr_tianqi)
    TextView iv_arr_tianqi;
    //停机位
    @BindView(R.id.group_checkin_gate)
    Group group_checkin_gate;
    /**
     * Filled by updateGates with the stop value as given, without the undetermined fallback that
     * the main gate labels get.
     */
    @BindView(R.id.tv_arr_gate_other)
    AirTextView tv_arr_gate_other;
    @BindView(R.id.tv_checkin_gate_other)
    AirTextView tv_checkin_gate_other;

    //客容
    @BindView(R.id.group_travel_details_student)
    Group group_travel_details_student;
    /**
     * The levels set by updateWaitStatus are fixed per status colour (0, 60, 70 or 80) and are not
     * taken from the wait ratio.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_travel_details_student_status)
    TextView tv_travel_details_student_status;
    @BindView(R.id.tv_travel_details_progress)
    TextView tv_travel_details_progress;
    @BindView(R.id.group_chekcin_status)
    Group group_chekcin_status;
    /**
     * Stored only on the non-open path of showDetails and read by onViewClick, which checks it for
     * null before use.
     */
    private TravelDetailContract.TravelDetailContractView listener;
    /**
     * Each constructor only forwards to BaseConstraintLayout; the layout resource comes from the
     * getLayoutID override.
     */
    public TravelDetailsFlightInfo(Context context) {
        super(context);
    }

    public TravelDetailsFlightInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TravelDetailsFlightInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Expects travelModule and its trip-detail part to be non-null. Any exception, including one
     * from a null there, is caught below and printed, and the view keeps its earlier visibility.
     */
    public void showDetails(final TravelDetailsQryModel model, final TravelDetailsModel travelModule, TravelDetailContract.TravelDetailContractView listener) {
        try {
            //is_open为Y时只显示城市内容
            if ("Y".equals(travelModule.getTripDetailInfo().getIfOpen())) {
                tv_from_city.setText(AddressManager.getInstance().getCityName(model.departName));
                tv_to_city.setText(AddressManager.getInstance().getCityName(model.arrivalName));
                // Passing null takes updateWeather's reset branch, so both weather ends show the
                // placeholder texts.
                updateWeather(null);
                setVisibility(GONE);
                tv_checkin_time.setVisibility(GONE);
                dialog_checkin_time.setVisibility(GONE);
                group_chekcin_status.setVisibility(GONE);//值机状态
                group_travel_details_student.setVisibility(GONE);//客容
                group_checkin_gate.setVisibility(GONE);//停机位,登机口 值机柜台
                tv_flight_details_hint.setVisibility(GONE);
                group_flight_info.setVisibility(GONE);
                setVisibility(VISIBLE);
                return;
            }

            this.listener = listener;
            TravelDetailsModel.TripDetailInfoBean tripDetailInfo = travelModule.getTripDetailInfo();
            tv_ticket_no.setText(getContext().getString(R.string.ticket_number) + ":" + safeString(model.ticketNumber));

            // Each city label joins the city name looked up from the airport name with the
            // formatted terminal, separated by one space.
            tv_from_city.setText(AddressManager.getInstance().getCityName(model.departName) + " "
                    + StringUtils2.formatTerminal(tripDetailInfo.getDepTerminal()));
            tv_to_city.setText(AddressManager.getInstance().getCityName(model.arrivalName) + " "
                    + StringUtils2.formatTerminal(tripDetailInfo.getArrTerminal()));
            tv_flight_time.setText(DateUtils.formatTime(tripDetailInfo.getFltTime()));
            // Distance is shown as the raw string with "km" appended, for example "1200" becomes
            // "1200km".
            tv_distance.setText(safeString(tripDetailInfo.getFltDistance()) + "km");
            //天气
            updateWeather(travelModule);
            //登机口 行李 停机位
            updateGates(travelModule);
            updateWaitStatus(tripDetailInfo);
            //起飞时间 落地时间等
            updateTimes(tripDetailInfo);
            //值机 -----行李
            updateCheckin(tripDetailInfo, travelModule, model);
            updateBaggage(tripDetailInfo);
            // The compact layout is applied only when there is both a check-in message and baggage
            // (HasBag "Y"), the same case in which updateBaggage has shown the baggage labels. It
            // must run after updateCheckin and updateBaggage because it overwrites
            // tv_checkin_time's text and hides the dialog_checkin_time view that updateCheckin may
            // have shown.
            if (!isEmpty(tripDetailInfo.getCheckInStatusMsg()) && ("Y".equals(tripDetailInfo.getHasBag()))) {
                updateCheckinLayout(tripDetailInfo);
            }
            // Reached only if nothing above threw; an exception skips this call.
            setVisibility(VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Does nothing when HasBag is not "Y": the baggage labels then keep whatever visibility and
     * text they already had.
     */
    private void updateBaggage(TravelDetailsModel.TripDetailInfoBean tripDetailInfo) {
        String s1 = "";
        try {
            if ("Y".equals(tripDetailInfo.getHasBag())) {
                // Builds the text from the empty s1: a line with luggage_count formatted with
                // BagCount (for example "2"), a line break, then string_look in colour
                // text_0088fd.
                tv_package_status.setText(FlightTextBuilder.create(s1)
                        .append(getContext().getString(R.string.luggage_count, safeString(tripDetailInfo.getBagCount()))).newLine()
                        .append(getContext().getString(R.string.string_look))
                        .appendColor(ContextCompat.getColor(getContext(), R.color.text_0088fd)).applyStyle().build());
                tv_package_num.setVisibility(View.VISIBLE);
                tv_package_status.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Has two independent parts: a check-in time line only for airline code "CA", and a status
     * label whenever CheckInStatusMsg is not empty. An exception in the first part skips the
     * second as well.
     */
    private void updateCheckin(TravelDetailsModel.TripDetailInfoBean tripDetailInfo, TravelDetailsModel travelModule, TravelDetailsQryModel model) {
        try {
            //值机开始时间
            if ("CA".equals(model.airlineCode)) {
                // The time line needs at least one of the planned departure or arrival times to be
                // present.
                if (!isEmpty(tripDetailInfo.getDepartureTime()) || !isEmpty(tripDetailInfo.getArrivalTime())) {
                    String checkTime = travelModule.getTripDetailInfo().getCheckTime();
                    // An empty CheckTime or "0" means no cutoff is given, so the keep_checkin_time
                    // text is used instead of the stop_checkin format.
                    if (isEmpty(checkTime) || "0".equals(checkTime)) {
                        tv_checkin_time_1.setText(getContext().getString(R.string.keep_checkin_time));
                        tv_checkin_time.setText(getContext().getString(R.string.keep_checkin_time));
                    } else {
                        // For values longer than 10 characters, characters 11 to 15 are taken; if
                        // CheckTime is laid out as yyyy-MM-dd HH:mm:ss, this yields the HH:mm
                        // part. Shorter values are inserted whole.
                        if (checkTime.length() > 10) {
                            tv_checkin_time_1.setText(String.format(getContext().getString(R.string.stop_checkin), checkTime.substring(11, 16)));
                            tv_checkin_time.setText(String.format(getContext().getString(R.string.stop_checkin), checkTime.substring(11, 16)));
                        } else {
                            tv_checkin_time_1.setText(String.format(getContext().getString(R.string.stop_checkin), safeString(checkTime)));
                            tv_checkin_time.setText(String.format(getContext().getString(R.string.stop_checkin), safeString(checkTime)));
                        }
                    }
                    tv_checkin_time.setVisibility(VISIBLE);
                    dialog_checkin_time.setVisibility(VISIBLE);
                }
            }
            if (!isEmpty(tripDetailInfo.getCheckInStatusMsg())) {
                //预值机 和非预值机
                if (!isEmpty(tripDetailInfo.getSeatNo())) {
                    tv_travel_details_checkin.setText(FlightTextBuilder.create(getContext().getString(R.string.string_seat))
                            .append("image").appendImage(R.drawable.black_seat_small, true).append(safeString(tripDetailInfo.getSeatNo())).build());
                } else {
                    tv_travel_details_checkin.setText(safeString(tripDetailInfo.getCheckInStatusMsg()));
                }
                // A check-in type of true colours the label green and adds a right arrow. False
                // only changes the colour and leaves any drawable set earlier in place.
                if (tripDetailInfo.isCheckInType()) {
                    tv_travel_details_checkin.setTextColor(ContextCompat.getColor(getContext(), R.color.text_green_27CD6F));
                    tv_travel_details_checkin.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_right_gray, 0);
                } else {
                    tv_travel_details_checkin.setTextColor(ContextCompat.getColor(getContext(), R.color.special_service_apply));
                }
                tv_travel_details_checkin.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Each end shows the best time available: the actual time first, then the estimated (Ready)
     * value, then the planned one. The state label names which one was used. The plan-time labels
     * are then filled from the planned values whichever was chosen.
     */
    private void updateTimes(TravelDetailsModel.TripDetailInfoBean tripDetailInfo) {
        try {
            if (!isEmpty(tripDetailInfo.getRealDepTime())) {
                tv_start_time.setText(tripDetailInfo.getRealDepTime());
                // The local-time label is local_time_flight, a line break, and the date passed
                // through CouponStatusUtils.formatLocalTime. In every branch the date comes from
                // the same source as the time shown.
                tv_start_local_time.setText(getContext().getString(R.string.local_time_flight) + "\n"
                        + CouponStatusUtils.formatLocalTime(getContext(), tripDetailInfo.getRealDepDate()));
                tv_start_state.setText(getContext().getString(R.string.shijiqifei));
            } else if (!isEmpty(tripDetailInfo.getDepTimeReady())) {
                tv_start_time.setText(tripDetailInfo.getDepTimeReady());
                tv_start_local_time.setText(getContext().getString(R.string.local_time_flight) + "\n"
                        + CouponStatusUtils.formatLocalTime(getContext(), tripDetailInfo.getDepDateReady()));
                tv_start_state.setText(getContext().getString(R.string.yujiqifei));
            } else {
                tv_start_time.setText(tripDetailInfo.getDepartureTime());
                tv_start_local_time.setText(getContext().getString(R.string.local_time_flight) + "\n"
                        + CouponStatusUtils.formatLocalTime(getContext(), tripDetailInfo.getDepartureDate()));
                tv_start_state.setText(getContext().getString(R.string.jihuaqifei));
            }

            if (!isEmpty(tripDetailInfo.getRealArrTime())) {
                tv_end_time.setText(tripDetailInfo.getRealArrTime());
                tv_end_local_time.setText(getContext().getString(R.string.local_time_flight) + "\n"
                        + CouponStatusUtils.formatLocalTime(getContext(), tripDetailInfo.getRealArrDate()));
                tv_end_state.setText(getContext().getString(R.string.shijidaoda));


            } else if (!isEmpty(tripDetailInfo.getArrTimeReady())) {
                tv_end_time.setText(tripDetailInfo.getArrTimeReady());
                tv_end_local_time.setText(getContext().getString(R.string.local_time_flight) + "\n"
                        + CouponStatusUtils.formatLocalTime(getContext(), tripDetailInfo.getArrDateReady()));
                tv_end_state.setText(getContext().getString(R.string.yujidaoda));
            } else {
                tv_end_time.setText(tripDetailInfo.getArrivalTime());
                tv_end_state.setText(getContext().getString(R.string.jihuadaoda));
                tv_end_local_time.setText(getContext().getString(R.string.local_time_flight) + "\n"
                        + CouponStatusUtils.formatLocalTime(getContext(), tripDetailInfo.getArrivalDate()));
            }
            // substring(5, 10) keeps characters 5 to 9, which for a yyyy-MM-dd date is MM-dd. A
            // null or shorter departure date throws, and the catch swallows it, so neither
            // plan-time label is updated; a failing arrival date leaves only the end label
            // unchanged.
            tv_start_plan_time.setText(getContext().getString(R.string.plan_string) + " "
                    + tripDetailInfo.getDepartureDate().substring(5, 10) + " " + safeString(tripDetailInfo.getDepartureTime()));
            tv_end_plan_time.setText(getContext().getString(R.string.plan_string) + " "
                    + tripDetailInfo.getArrivalDate().substring(5, 10) + " " + safeString(tripDetailInfo.getArrivalTime()));
        } catch (Exception e) {
        }


    }

    /**
     * Does nothing unless IfWait is "1". The load group is never hidden here, so an earlier
     * visible state persists.
     */
    private void updateWaitStatus(TravelDetailsModel.TripDetailInfoBean tripDetailInfo) {
        try {
            if ("1".equals(tripDetailInfo.getIfWait())) {
                group_travel_details_student.setVisibility(View.VISIBLE);
                // A missing ratio or status gives an empty green bar, "--%" and the not_have text,
                // both texts in dark grey, and returns early.
                if (isEmpty(tripDetailInfo.getWaitRatio()) || isEmpty(tripDetailInfo.getWaitStatus())) {
                    progressBar.setProgress(0);
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.student_seat_green));
                    tv_travel_details_progress.setText("--%");
                    tv_travel_details_progress.setTextColor(ContextCompat.getColor(getContext(), R.color.text_drak_gray));
                    tv_travel_details_student_status.setText(getContext().getString(R.string.not_have));
                    tv_travel_details_student_status.setTextColor(ContextCompat.getColor(getContext(), R.color.text_drak_gray));
                    return;
                }
                // The ratio is shown as given plus a percent sign, for example "45" becomes "45%".
                // The bar comes only from the status: "yellow" sets 70 with orange, "red" sets 80
                // with red, and any other value, such as "green", sets 60 with green.
                tv_travel_details_progress.setText(safeString(tripDetailInfo.getWaitRatio()) + "%");
                String waitStatus = safeString(tripDetailInfo.getWaitStatus());
                switch (waitStatus) {
                    case "yellow":
                        progressBar.setProgress(70);
                        progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.student_seat_orange));
                        tv_travel_details_student_status.setText(getContext().getString(R.string.jiaokong_string));
                        tv_travel_details_student_status.setTextColor(ContextCompat.getColor(getContext(), R.color.travel_state_orange));
                        break;
                    case "red":
                        progressBar.setProgress(80);
                        progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.student_seat_red));
                        tv_travel_details_student_status.setText(getContext().getString(R.string.jiaoman_string));
                        tv_travel_details_student_status.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_select_color));
                        break;
                    default:
                        progressBar.setProgress(60);
                        progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.student_seat_green));
                        tv_travel_details_student_status.setText(getContext().getString(R.string.henkong_string));
                        tv_travel_details_student_status.setTextColor(ContextCompat.getColor(getContext(), R.color.color_special_price));
                        break;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Restyles the check-in labels for the case where check-in and baggage data are both present,
     * then sets up a ConstraintSet over the section's view ids using this layout.
     */
    private void updateCheckinLayout(TravelDetailsModel.TripDetailInfoBean travelDetailsModel) {
        try {
            //checkin
            line_travel_details.setBackgroundColor(0);
            dialog_checkin_time.setVisibility(GONE);
            // Replaces the time text that updateCheckin put here with the checkin_state heading;
            // tv_checkin_time_1 keeps the time.
            tv_checkin_time.setText(getContext().getString(R.string.checkin_state));
            tv_checkin_time.setTextColor(ContextCompat.getColor(getContext(), R.color.text_drak_gray));
            cl_chekcin_parent.setVisibility(View.VISIBLE);
            // setTextSize with a plain number is in sp, so the label becomes 14sp.
            tv_travel_details_checkin.setTextSize(14);
            if (travelDetailsModel.isCheckInType()) {
                // The underline is OR-ed into the paint's current flags, keeping the others. It is
                // never cleared in this class, so it stays for later calls.
                tv_travel_details_checkin.getPaint().setFlags(tv_travel_details_checkin.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
            //值机完成座位号
            if (!isEmpty(travelDetailsModel.getSeatNo())) {
                // Unlike updateCheckin, the seat text here has only the seat icon and the number,
                // without the seat label prefix.
                tv_travel_details_checkin.setText(FlightTextBuilder.create("image").appendImage(R.drawable.black_seat_small, true).append(
                        safeString(travelDetailsModel.getSeatNo())
                ).build());
            }

            ConstraintSet set = new ConstraintSet();
            //座位号
            set.a(this);
            set.e(R.id.tv_checkin_time, 0);
            set.e(R.id.tv_travel_details_seat_num, 0);
            set.e(R.id.tv_package_num, 0);
            // Gravity only aligns text inside each label: the seat number is centred and the
            // package number is right-aligned.
            tv_travel_details_seat_num.setGravity(Gravity.CENTER);
            tv_package_num.setGravity(Gravity.RIGHT);
            set.b(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, new int[]{R.id.tv_checkin_time,
                            R.id.tv_travel_details_seat_num, R.id.tv_package_num},
                    new float[]{0, 0, 0}, 1);
            set.a(R.id.tv_travel_details_seat_num, ConstraintSet.TOP, R.id.tv_checkin_time, ConstraintSet.TOP);
            set.a(R.id.tv_package_num, ConstraintSet.TOP, R.id.tv_checkin_time, ConstraintSet.TOP);
            set.a(R.id.tv_travel_details_seat_num, ConstraintSet.BOTTOM, R.id.tv_checkin_time, ConstraintSet.BOTTOM);
            set.a(R.id.tv_package_num, ConstraintSet.BOTTOM, R.id.tv_checkin_time, ConstraintSet.BOTTOM);
            // The 15 passed through DensityUtils.dp2px is the side inset used here for the left
            // label and just below for the right label.
            set.a(R.id.tv_checkin_time, ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID, ConstraintSet.LEFT, DensityUtils.dp2px(getContext(), 15));
            set.a(R.id.tv_package_num, ConstraintSet.RIGHT,
                    ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, DensityUtils.dp2px(getContext(), 15));
            //行李状态
            set.e(R.id.cl_layout_progress, 0);
            tv_package_status.setGravity(Gravity.RIGHT);
            set.b(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, new int[]{R.id.tv_travel_details_checkin,
                            R.id.tv_package_status}, new float[]{0, 0},
                    1);
            //换行
            set.a(R.id.tv_travel_details_checkin, ConstraintSet.TOP, R.id.tv_checkin_time, ConstraintSet.BOTTOM, DensityUtils.dp2px(getContext(), 20));
            set.a(R.id.tv_travel_details_checkin, ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID, ConstraintSet.LEFT, DensityUtils.dp2px(getContext(), 15));
            set.a(R.id.tv_package_status, ConstraintSet.TOP, R.id.tv_travel_details_checkin, ConstraintSet.TOP);
            set.a(R.id.tv_package_status, ConstraintSet.BOTTOM, R.id.tv_travel_details_checkin, ConstraintSet.BOTTOM);
            set.a(R.id.tv_package_status, ConstraintSet.RIGHT,
                    ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, DensityUtils.dp2px(getContext(), 15));
            //进度条部分
            set.a(R.id.cl_layout_progress, ConstraintSet.BOTTOM, R.id.tv_travel_details_checkin, ConstraintSet.BOTTOM);
            set.a(R.id.cl_layout_progress, ConstraintSet.TOP, R.id.tv_travel_details_checkin, ConstraintSet.TOP);
            set.a(R.id.cl_layout_progress, ConstraintSet.LEFT,
                    R.id.tv_travel_details_seat_num, ConstraintSet.LEFT);
            set.a(R.id.cl_layout_progress, ConstraintSet.RIGHT,
                    R.id.tv_travel_details_seat_num, ConstraintSet.RIGHT);
            set.b(this);

        } catch (Exception e) {
        }
    }

    /**
     * Public so callers can reset the weather. Passing null, or a model without flight-detail
     * data, clears both icons and shows tian_qi and not_have at both ends. Otherwise departure and
     * arrival are handled separately, each falling back the same way when its description is empty
     * or "--".
     */
    public void updateWeather(TravelDetailsModel model) {
        try {
            if (model == null || model.getFltDetailInfo() == null) {
                iv_dep_tianqi.setText("");
                tv_dep_tianqi.setText(R.string.tian_qi);
                tv_dep_temp.setText(getContext().getString(R.string.not_have));

                iv_arr_tianqi.setText("");
                tv_arr_tianqi.setText(R.string.tian_qi);
                tv_arr_temp.setText(getContext().getString(R.string.not_have));
                return;
            }
            String flightDepWeatherDes = model.getFltDetailInfo().getFlightDepWeatherDes();
            if (isEmpty(flightDepWeatherDes) || "--".equals(flightDepWeatherDes)) {
                iv_dep_tianqi.setText("");
                tv_dep_tianqi.setText(R.string.tian_qi);
                tv_dep_temp.setText(getContext().getString(R.string.not_have));
            } else {
                iv_dep_tianqi.setText(CouponStatusUtils.getWeatherIcon(flightDepWeatherDes));
                tv_dep_tianqi.setText(CouponStatusUtils.getWeatherText(getContext(), flightDepWeatherDes));
                // The low reading loses its "C" and the high reading has "C" replaced by ℃, so low
                // "12C" and high "20C" give "12/20℃".
                tv_dep_temp.setText(safeString(model.getFltDetailInfo().getFlightDepLWeather()).replace("C", "") + "/" +
                        safeString(model.getFltDetailInfo().getFlightDepHWeather()).replace("C", "℃"));
            }


            String flightArrWeatherDes = model.getFltDetailInfo().getFlightArrWeatherDes();
            if (isEmpty(flightArrWeatherDes) || "--".equals(flightArrWeatherDes)) {
                iv_arr_tianqi.setText("");
                tv_arr_tianqi.setText(R.string.tian_qi);
                tv_arr_temp.setText(getContext().getString(R.string.not_have));
            } else {
                tv_arr_tianqi.setText(CouponStatusUtils.getWeatherText(getContext(), flightArrWeatherDes));
                tv_arr_temp.setText(safeString(model.getFltDetailInfo().getFlightArrLWeather()).replace("C", "") + "/" +
                        safeString(model.getFltDetailInfo().getFlightArrHWeather()).replace("C", "℃"));
                // The arrival icon is set after the texts, from the same description read again
                // from the model.
                iv_arr_tianqi.setText(CouponStatusUtils.getWeatherIcon(model.getFltDetailInfo().getFlightArrWeatherDes()));
            }
        } catch (Exception e) {
        }

    }

    //查看登机口 行李 停机位
    public void updateGates(TravelDetailsModel travelModule) {
        // Expects travelModule to be non-null. Without flight-detail data, the four main labels
        // show tip_undetermined and the two "other" labels are left as they were.
        try {
            if (travelModule.getFltDetailInfo() == null) {
                tv_board_gate.setText(textOrUndetermined(""));
                tv_arr_package.setText(textOrUndetermined(""));
                tv_arr_gate.setText(textOrUndetermined(""));
                tv_checkin_gate.setText(textOrUndetermined(""));
                return;
            }
            tv_arr_gate_other.setText(safeString(travelModule.getFltDetailInfo().getAircraftStopOut()));
            tv_checkin_gate_other.setText(safeString(travelModule.getFltDetailInfo().getAircraftStopIN()));
            tv_board_gate.setText(textOrUndetermined(safeString(travelModule.getFltDetailInfo().getGate())));
            // The gate map URL comes from the trip-detail part, not the flight-detail part. When
            // it is present the gate label is underlined, and the flag is only ever added, never
            // cleared, in this class.
            if (!isEmpty(travelModule.getTripDetailInfo().getGateMapUrl())) {
                tv_board_gate.getPaint().setFlags(tv_board_gate.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
            tv_arr_package.setText(textOrUndetermined(travelModule.getFltDetailInfo().getBaggage()));
            tv_arr_gate.setText(textOrUndetermined(safeString(travelModule.getFltDetailInfo().getFlightArrPort())));
            tv_checkin_gate_other.setText(safeString(travelModule.getFltDetailInfo().getCkiGage()));
            tv_checkin_gate.setText(textOrUndetermined(safeString(travelModule.getFltDetailInfo().getCkiCounter())));
        } catch (Exception e) {
        }
    }

    /**
     * Maps both an empty value and the "--" placeholder to the tip_undetermined text; any other
     * value, such as "B12", is returned unchanged.
     */
    private String textOrUndetermined(String gate) {
        if (StringUtils2.isEmpty(gate)) {
            return getContext().getString(R.string.tip_undetermined);
        }
        if ("--".equals(gate)) {
            return getContext().getString(R.string.tip_undetermined);
        }
        return gate;
    }

    /**
     * Supplies travel_details_flight as the layout resource for BaseConstraintLayout.
     */
    @Override
    protected int getLayoutID() {
        return R.layout.travel_details_flight;
    }

    /**
     * Both check-in-time views open a bottom sheet with travel_detail_expect_msg. The context is
     * cast to AppCompatActivity, so the view must be created with such a context or the click
     * throws ClassCastException.
     */
    @OnClick({R.id.dialog_checkin_time, R.id.dialog_checkin_time_1, R.id.tv_travel_details_checkin})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_checkin_time:
            case R.id.dialog_checkin_time_1:
                new BottomSheetTextDialog(((AppCompatActivity) getContext()),
                        getContext().getString(R.string.travel_detail_expect_msg)).show();
                break;
            // A tap on the check-in label always records the analytics event. It forwards the
            // fixed service code only when showDetails has stored a listener.
            case R.id.tv_travel_details_checkin:
                //值机按钮点击
                AnalyticsUtils.trackEvent("XCC2");
                if (listener != null) {
                    listener.onServiceClick("98");
                }
                break;
        }
    }
}
