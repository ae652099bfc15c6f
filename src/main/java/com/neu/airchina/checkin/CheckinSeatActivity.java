/*
 * Lets each passenger on one booking pick a seat on a cabin map and then submits online check-in
 * for all of them. initListener reads the "psrList" passengers and fills the flight header. It
 * then calls loadFlightClasses, which requests the seat map on a worker thread. The handler
 * receives that result and passes it to handleSeatResponse, which builds either a pair of
 * FlightSeatView decks (ifPlaneType "Y") or a single SeatView fed from upper and lower cabin maps.
 * Selection callbacks keep selectSeatNum and the price tag on tv_totalPrice current. The check-in
 * button writes the chosen seats into the passenger maps and then either opens the paid-seat order
 * screen or calls submitCheckin(false), whose result comes back through the same handler.
 */
package com.neu.airchina.checkin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.DialogUtils.DialogCallback;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelDetailActivity;
import com.neu.airchina.ui.seat.FlightSeatView;
import com.neu.airchina.ui.seatview.SeatView;
import com.neu.airchina.ui.seatview.SeatView.SeatChangeListener;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选座页面
 */
@NBSInstrumented
public class CheckinSeatActivity extends BaseActivity implements OnClickListener, OnCheckedChangeListener, SeatChangeListener {
    public NBSTraceUnit traceUnit;
    /**
     * Fixed passenger positions that onCheckedChanged maps the rb_person0 to rb_person3 button ids
     * onto; they match the indexes of passengers, number and selectSeatNum.
     */
    private final int indexZero = 0;
    private final int indexOne = 1;
    private final int indexTwo = 2;
    private final int indexThree = 3;
    /**
     * Passenger maps from the "psrList" extra, in display order, so passenger i is shown on
     * personRadioButtons[i]. onClick writes seatNO, and for paid seats price, currency and
     * seatPriceList, into these same maps before submitCheckin reads them.
     */
    private List<Map<String, Object>> passengers;
    /**
     * The seat each passenger already holds ("asrSeat"), in passenger order, with empty strings
     * for passengers who have none. Every seat view is built with this list as its starting
     * selection.
     */
    private ArrayList<String> number = new ArrayList<String>();
    /**
     * The current seat per passenger, indexed like passengers; an empty string means that
     * passenger has no seat yet. onSelectionChanged replaces the whole list, while onSeatSelected
     * updates one index; onClick refuses to submit while any entry is empty.
     */
    private List<String> selectSeatNum = new ArrayList<String>();

    /**
     * The single-deck seat view. It is created only when the response is not ifPlaneType "Y";
     * being non-null is how onCheckedChanged tells the older layout apart.
     */
    private SeatView seatView;
    /**
     * New-layout deck views. The bottom one exists only when the response has a non-empty
     * seatListDown, and onCheckedChanged keeps exactly one of the two visible.
     */
    private FlightSeatView topFlightSeatView;
    private FlightSeatView bottomFlightSeatView;
    /**
     * Deck toggle (rb_upper / rb_lower). It is made visible only when two decks exist; it is also
     * read by refreshSeatMap to choose which cabin map to draw.
     */
    private RadioGroup upperLowerGroup;
    /**
     * Older-layout cabin maps, each holding a "cols" string and a "rows" list. An entry whose
     * tourClass contains "U" becomes upperSeatMap; every other entry becomes lowerSeatMap.
     */
    Map<String, Object> upperSeatMap = null, lowerSeatMap = null;
    /**
     * Priced-seat legend from the seat response. When non-null and non-empty, the price area is
     * shown, totals are written on selection, and a selected price makes onClick take the paid
     * path.
     */
    private List<Map<String, Object>> ruleSeats;
    /**
     * Raw "seatPriceList" string from the seat response, stored with ruleSeats and forwarded
     * unchanged into the check-in parameters.
     */
    private String seatPriceList;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Both kinds of spinner are cleared first, for every message, so neither is left on
            // screen even when the activity is finishing or the reply is bad.
            hideLoading();
            DialogUtils.dismissLoading();
            // Once finishing, no dialog or navigation is started from a window that is going away.
            if (isFinishing()) {
                return;
            }

            switch (msg.what) {
                case 0:
                    //值机提交结果处理
                    try {
                        JSONObject response = (JSONObject) msg.obj;
                        JSONObject resp = response.optJSONObject("resp");
                        // The outer code decides the whole submission; a non-success code shows
                        // msg1 and sends the user back to the screen the flow started from.
                        String code = resp.optString("code");
                        String msg1 = resp.optString("msg");
                        if (AppConstants.SUCCESS_CODE.equals(code)) {
                            JSONArray reList = resp.optJSONArray("reList");
                            // The reList array is serialized through the tracing library's
                            // JSONArray helper and parsed as a list of lists; only the first inner
                            // list is used as the per-passenger results.
                            List<List<Map<String, Object>>> checkInWindow = JsonUtils.parseNestedMapList(!(reList instanceof JSONArray)
                                    ? reList.toString() : NBSJSONArrayInstrumentation.toString((JSONArray) reList));
                            Intent intent = new Intent();
                            // An empty result just returns; the spinner is already gone and the
                            // user stays on this page.
                            if (checkInWindow == null || checkInWindow.size() == 0) {
                                return;
                            } else {
                                List<Map<String, Object>> checkInResultInfos = checkInWindow.get(0);
                                // More than one result entry means several passengers were
                                // processed; the result list and the original passengers go to the
                                // list screen, without checking each entry's code here.
                                if (checkInResultInfos.size() > 1) { //多名乘机人办理成功
                                    intent.putExtra("checkInResultInfos", (Serializable) checkInResultInfos);
                                    intent.putExtra("psrList", (Serializable) passengers);
                                    intent.setClass(CheckinSeatActivity.this, CheckinSuccessListActivity.class);
                                } else {
                                    // With a single result, that entry's own code decides between
                                    // the boarding-pass screen and the failure dialog.
                                    if (AppConstants.SUCCESS_CODE.equals(checkInResultInfos.get(0).get("code"))) { //办理成功
                                        intent.setClass(CheckinSeatActivity.this, CheckinBoardingpassActivity.class);
                                        try {
                                            // Every boarding-pass field is copied as a string
                                            // extra. A missing or wrong-typed boardingPass raises
                                            // an exception here, which sends the user home with
                                            // CLEAR_TOP and finishes this page.
                                            Map<String, Object> boardingPass = (Map<String, Object>) checkInResultInfos.get(0).get("boardingPass");
                                            EventTracker.onEventWithLabel(context, "0103010101", "值机成功页面");
                                            intent.putExtra("if_addwallet", StringUtil.toStr(boardingPass.get("if_addwallet")));
                                            intent.putExtra("flightDate", StringUtil.toStr(boardingPass.get("flightDate")));
                                            intent.putExtra("flightNO", StringUtil.toStr(boardingPass.get("flightNO")));
                                            intent.putExtra("fltNO", StringUtil.toStr(boardingPass.get("fltNO")));
                                            intent.putExtra("org", StringUtil.toStr(boardingPass.get("org")));
                                            intent.putExtra("dst", StringUtil.toStr(boardingPass.get("dst")));
                                            intent.putExtra("tKTNumber", StringUtil.toStr(boardingPass.get("tkTNumber")));
                                            intent.putExtra("cabinType", StringUtil.toStr(boardingPass.get("cabinType")));
                                            intent.putExtra("boardingGateNumber", StringUtil.toStr(boardingPass.get("boardingGateNumber")));
                                            intent.putExtra("boardingTime", StringUtil.toStr(boardingPass.get("boardingTime")));
                                            intent.putExtra("flightTime", StringUtil.toStr(boardingPass.get("flightTime")));
                                            intent.putExtra("boardingNumber", StringUtil.toStr(boardingPass.get("boardingNumber")));
                                            intent.putExtra("psrName", StringUtil.toStr(boardingPass.get("psrName")));
                                            intent.putExtra("seatNO", StringUtil.toStr(boardingPass.get("seatNO")));
                                            intent.putExtra("tourClass", StringUtil.toStr(boardingPass.get("tourClass")));
                                            intent.putExtra("newEbpImgByteStr", StringUtil.toStr(boardingPass.get("newEbpImgByteStr")));
                                            intent.putExtra("boardStream", StringUtil.toStr(boardingPass.get("boardStream")));
                                            intent.putExtra("prompt", StringUtil.toStr(boardingPass.get("prompt")));
                                            intent.putExtra("adcCode", StringUtil.toStr(boardingPass.get("adcCode")));
                                            intent.putExtra("cardlevel", StringUtil.toStr(boardingPass.get("cardlevel")));
                                            intent.putExtra("carrFlightNO", StringUtil.toStr(boardingPass.get("carrFlightNO")));
                                            intent.putExtra("notSupportMsg", StringUtil.toStr(boardingPass.get("notSupportMsg")));
                                            intent.putExtra("tourIndex", StringUtil.toStr(checkInResultInfos.get(0).get("tourIndex")));
                                            intent.putExtra("if_verificationseal", StringUtil.toStr(boardingPass.get("if_verificationseal")));
                                            intent.putExtra("cardNo", StringUtil.toStr(boardingPass.get("cardNo")));
                                            intent.putExtra("level", StringUtil.toStr(boardingPass.get("level")));
                                            intent.putExtra("totalFare", StringUtil.toStr(boardingPass.get("totalFare")));
                                            intent.putExtra("cardAirline", StringUtil.toStr(boardingPass.get("cardAirline")));
                                            intent.putExtra("popup", StringUtil.toStr(boardingPass.get("popup")));
                                            // The departure terminal comes from the first
                                            // passenger map, not from the boarding pass.
                                            intent.putExtra("fromTerminal", StringUtil.toStr(passengers.get(0).get("fromTerminal")));
                                        } catch (Exception e) {
                                            Intent i = new Intent(context, HomeActivity.class);
                                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(i);
                                            finish();
                                            return;
                                        }

                                    } else { //该用户办理失败
                                        // A per-passenger failure logs the server message, shows
                                        // it, and on confirm leaves the flow the same way as an
                                        // overall failure.
                                        EventTracker.onEventWithLabel(context, "209016", StringUtil.toStr(checkInResultInfos.get(0).get("msg")));
                                        DialogUtils.showDialog(context, StringUtil.toStr(checkInResultInfos.get(0).get("msg")), new DialogCallback() {

                                            @Override
                                            public void onConfirm() {
                                                Intent it = new Intent();
                                                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                // checkinFlag picks where the flow returns: "0" the
                                                // query screen, "1" the travel detail, "2" the lap
                                                // screen, anything else home. CLEAR_TOP drops the
                                                // screens above the target; for the last three,
                                                // SINGLE_TOP reuses the existing instance instead of
                                                // recreating it.
                                                switch (AppConstants.checkinFlag) {
                                                    case "0":
                                                        it.setClass(context, CheckinQueryActivity.class);
                                                        break;
                                                    case "1":
                                                        it.setClass(context, TravelDetailActivity.class);
                                                        it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                        break;
                                                    case "2":
                                                        it.setClass(context, CheckinLapActivity.class);
                                                        it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                        break;
                                                    default:
                                                        it.setClass(context, HomeActivity.class);
                                                        it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                        break;
                                                }
                                                startActivity(it);
                                                finish();
                                            }

                                        });
                                        // Returning here skips the common extras and the
                                        // startActivity below.
                                        return;
                                    }

                                }
                            }

                            // Extras shared by both success screens: mobileNO and position are
                            // passed on from this activity's own intent, and areaCode comes from
                            // the first passenger.
                            intent.putExtra("mobileNO", getIntent().getStringExtra("mobileNO"));
                            intent.putExtra("areaCode", StringUtil.toStr(passengers.get(0).get("areaCode")));
                            intent.putExtra("position", getIntent().getIntExtra("position", 0));
                            intent.putExtra("showDialogEvaluate", true);
                            // This page is not finished after a success, so it stays under the
                            // result screen.
                            startActivity(intent);
                        } else { //code 非成功
                            EventTracker.onEventWithLabel(context, "209016", msg1);
                            DialogUtils.showDialog(context, msg1, new DialogCallback() {

                                @Override
                                public void onConfirm() {
                                    Intent intent2 = new Intent();
                                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    switch (AppConstants.checkinFlag) {
                                        case "0":
                                            intent2.setClass(context, CheckinQueryActivity.class);
                                            break;
                                        case "1":
                                            intent2.setClass(context, TravelDetailActivity.class);
                                            intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            break;
                                        case "2":
                                            intent2.setClass(context, CheckinLapActivity.class);
                                            intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            break;
                                        default:
                                            intent2.setClass(context, HomeActivity.class);
                                            intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            break;
                                    }
                                    startActivity(intent2);
                                    finish();
                                }

                            });
                        }

                    } catch (Exception e) {
                        // Any exception while reading the reply, such as a missing "resp" object
                        // or a failed cast, ends in the generic failure dialog with the same
                        // return navigation.
                        DialogUtils.showDialog(context, getString(R.string.common_failed_tip), new DialogCallback() {

                            @Override
                            public void onConfirm() {
                                Intent intent3 = new Intent();
                                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                switch (AppConstants.checkinFlag) {
                                    case "0":
                                        intent3.setClass(context, CheckinQueryActivity.class);
                                        break;
                                    case "1":
                                        intent3.setClass(context, TravelDetailActivity.class);
                                        intent3.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        break;
                                    case "2":
                                        intent3.setClass(context, CheckinLapActivity.class);
                                        intent3.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        break;
                                    default:
                                        intent3.setClass(context, HomeActivity.class);
                                        intent3.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        break;
                                }
                                startActivity(intent3);
                                finish();
                            }

                        });
                    }
                    break;
                case 1:
                    // A transport failure of the check-in request leaves the flow the same way as
                    // an unreadable reply.
                    DialogUtils.showDialog(context, getString(R.string.common_failed_tip), new DialogCallback() {

                        @Override
                        public void onConfirm() {
                            Intent intent3 = new Intent();
                            intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            switch (AppConstants.checkinFlag) {
                                case "0":
                                    intent3.setClass(context, CheckinQueryActivity.class);
                                    break;
                                case "1":
                                    intent3.setClass(context, TravelDetailActivity.class);
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    break;
                                case "2":
                                    intent3.setClass(context, CheckinLapActivity.class);
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    break;
                                default:
                                    intent3.setClass(context, HomeActivity.class);
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    break;
                            }
                            startActivity(intent3);
                            finish();
                        }

                    });
                    break;
                case 2:
                    // 显示选座页面
                    JSONObject responseSeat = (JSONObject) msg.obj;
                    // A reply without "resp" shows a failure message and leaves the page without a
                    // seat map.
                    JSONObject seat = responseSeat.optJSONObject("resp");
                    if (seat == null) {
                        DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
                        break;
                    }
                    handleSeatResponse(seat);
                    break;

                case 3:
                    // A failed seat-map request only shows a message; there is no navigation, so
                    // the user can still go back by hand.
                    DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
                    break;

                default:
                    break;
            }
        }

    };
    /**
     * Four fixed passenger slots, rb_person0 to rb_person3; slot i is labelled and made visible
     * for passengers.get(i).
     */
    private RadioButton[] personRadioButtons;

    @Override
    protected void initListener() {
        EventTracker.onEvent(context, "209012");
        setContentView(R.layout.activity_checkin_seat);
        passengers = (List<Map<String, Object>>) getIntent().getSerializableExtra("psrList");

        TextView tv_flight_number_type = (TextView) findViewById(R.id.tv_flight_number_type);
        TextView tv_dep_time = (TextView) findViewById(R.id.tv_dep_time);
        TextView tv_dep_city = (TextView) findViewById(R.id.tv_dep_city);
        TextView tv_arrive_city = (TextView) findViewById(R.id.tv_arrive_city);
        TextView tv_dep_date = (TextView) findViewById(R.id.tv_dep_date);

        ((RadioGroup) findViewById(R.id.rg_person_row)).setOnCheckedChangeListener(this);
        personRadioButtons = new RadioButton[]{(RadioButton) findViewById(R.id.rb_person0),
                (RadioButton) findViewById(R.id.rb_person1),
                (RadioButton) findViewById(R.id.rb_person2),
                (RadioButton) findViewById(R.id.rb_person3)};

        // An empty or missing passenger list makes the rest of the activity unusable, so the page
        // closes after the dialog instead of loading seats.
        if (passengers != null && passengers.size() > 0) {
            boolean showBottom = false;
            // Each label reads "name seat"; the bottom bar starts visible when at least one
            // passenger already has a seat, so a group with pre-assigned seats can check in at
            // once.
            for (int i = 0; i < passengers.size(); i++) {
                personRadioButtons[i].setVisibility(View.VISIBLE);
                Map<String, Object> map = passengers.get(i);
                personRadioButtons[i].setText(StringUtil.toStr(map.get("psrName")) + " "
                        + StringUtil.toStr(map.get("asrSeat")));
                String asrSeat = StringUtil.toStr(map.get("asrSeat"));
                number.add(asrSeat);
                if (!StringUtils.isEmpty(asrSeat)) {
                    showBottom = true;
                }
            }
            if (showBottom) {
                findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.rl_bottom).setVisibility(View.GONE);
            }

            // A separate copy, so the per-index updates in onSeatSelected change selectSeatNum
            // without writing into number.
            selectSeatNum = new ArrayList<>(number);
            Intent it = getIntent();
            String planeType = StringUtil.toStr(passengers.get(0).get("flightModel"));
            // Placeholder dashes are removed before the header is chosen, e.g. a model of "--"
            // becomes empty and only the flight number is shown; the unmodified value is what
            // loadFlightClasses sends.
            String planeType_number = planeType.replaceAll("--", "");
            //有机型执行
            if (!StringUtils.isEmpty(planeType_number)) {
                tv_flight_number_type.setText(Html.fromHtml(String.format(getString(R.string.string_flight_num_type), //航班号类型
                        StringUtil.toStr(it.getStringExtra("flightNO")),
                        planeType_number)));
            } else {
                tv_flight_number_type.setText(Html.fromHtml(String.format(getString(R.string.string_flight_number), //航班号
                        StringUtil.toStr(it.getStringExtra("flightNO")))));
            }

            String flightTime = it.getStringExtra("flightTime");
            // Only the first five characters are shown, e.g. "08:35:00" becomes "08:35"; strings
            // of five characters or fewer are left as they are.
            if ((!StringUtils.isEmpty(flightTime)) && flightTime.length() > 5) {
                flightTime = flightTime.substring(0, 5);
            }
            tv_dep_time.setText(flightTime);

            // The org and dst airport codes from the intent are turned into city names for
            // display.
            String org = AirportManager.getInstance(context)
                    .getCityName(StringUtil.toStr(it.getStringExtra("org"))); //出发城市
            String dst = AirportManager.getInstance(context)
                    .getCityName(StringUtil.toStr(it.getStringExtra("dst"))); //到达城市
            tv_dep_city.setText(org);
            tv_arrive_city.setText(dst);
            tv_dep_date.setText(it.getStringExtra("flightDate"));

            findViewById(R.id.tv_check_in).setOnClickListener(this);

            upperLowerGroup = (RadioGroup) findViewById(R.id.rg_upper_lower);
            upperLowerGroup.setOnCheckedChangeListener(this);
            // The raw flightModel (dashes kept) is sent with the seat-map request; the reply
            // arrives later as handler message 2.
            loadFlightClasses(planeType);
            tcPageName = "01030101";
        } else {
            DialogUtils.showDialog(context, getString(R.string.tip_error_server_busy), new DialogCallback() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
        }
    }

    /**
     * Turns the bar into paid-seat mode when price rules exist: the total starts at "0", the
     * button is relabelled and moved to the right edge (-1 is RelativeLayout.TRUE), and the
     * free-seat label is hidden. It then lists one price chip per rule in a grid.
     */
    private void showPriceRecycler(final List<Map<String, Object>> ruleSeats) {
        if (ruleSeats != null && ruleSeats.size() > 0) {
            ((TextView) findViewById(R.id.tv_totalPrice)).setText(String.format(getString(R.string.total_amount), "0"));
            TextView tv_check_in = (TextView) findViewById(R.id.tv_check_in);
            tv_check_in.setText(getString(R.string.choose_seat_text));
            RelativeLayout.LayoutParams params = (LayoutParams) tv_check_in.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            tv_check_in.setLayoutParams(params);
            findViewById(R.id.tv_seat_free).setVisibility(View.GONE);
            RecyclerView rvPrcie = (RecyclerView) findViewById(R.id.rl_checkin_price_seat);
            rvPrcie.setHasFixedSize(true);
            final BaseQuickAdapter adapterSeatPrice = new BaseQuickAdapter(R.layout.checkin_pirce_seat, ruleSeats) {
                @Override
                protected void convert(BaseViewHolder helper, Object item) {
                    bindPrice(helper, (Map<String, Object>) item);
                }

                protected void bindPrice(BaseViewHolder holder, Map<String, Object> item) {
                    // Maps the server colour name to a legend icon; any colour not listed falls
                    // back to the same icon as "YELLOW".
                    String seatColor = StringUtil.toStr(item.get("seatColor"));
                    int resId;
                    if ("RED".equals(seatColor)) {
                        resId = R.drawable.seat_600_yuan_sm;
                    } else if ("GREEN".equals(seatColor)) {
                        resId = R.drawable.seat_100_yuan_sm_green;
                    } else if ("BLUE_LESS".equals(seatColor)) {
                        resId = R.drawable.seat_50_yuan_sm_blue;
                    } else if ("GREEN_LESS".equals(seatColor)) {
                        resId = R.drawable.icon_seat_title_green;
                    } else if ("YELLOW".equals(seatColor)) {
                        resId = R.drawable.icon_yellow_seat;
                    } else if ("PURPLE".equals(seatColor)) {
                        resId = R.drawable.icon_pruple_seat;
                    } else if ("LAKE_BLUE".equals(seatColor)) {
                        resId = R.drawable.icon_blue_less_seat;
                    } else {
                        resId = R.drawable.icon_yellow_seat;
                    }
                    holder.setImageResource(R.id.iv_check_in_price, resId);
                    // Each chip shows the rule's price formatted with the same total_amount
                    // template as the bottom total.
                    holder.setText(R.id.tv_green_seat, String.format(getString(R.string.total_amount), StringUtil.toStr(item.get("price"))) + "");
                }
            };
            rvPrcie.setAdapter(adapterSeatPrice);
            // A 12-span grid normally fits four chips per row (span 3 each), and the last, partly
            // filled row shares all 12 spans. For example, with 6 rules, chips 0 to 3 get 3 each,
            // and chips 4 and 5 satisfy 1 == 6/4 and get 12/(6%4) = 6 each. With 8 rules the last
            // index 7 gives 1 != 2, so every chip gets 3 and the division by total%4 is never
            // reached.
            GridLayoutManager mgr = new GridLayoutManager(this, 12);
            mgr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int total = ruleSeats.size();
                    return position / 4 == total / 4 ? 12 / (total % 4) : 3;
                }
            });
            rvPrcie.setLayoutManager(mgr);
        }
    }

    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        LinearLayout leftBtn = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        TextView mTitle = (TextView) view.findViewById(R.id.tv_actionbar_title);

        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this);
        ImageView iv_rightButton = (ImageView) view.findViewById(R.id.iv_actionbar_right);
        LinearLayout ln_rightButton = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
        ln_rightButton.setVisibility(View.VISIBLE);
        iv_rightButton.setImageResource(R.drawable.actionbar_home);
        ln_rightButton.setOnClickListener(this);
        mTitle.setText(getString(R.string.title_checkin));
    }

    /**
     * Older layout only: draws the cabin map that matches the checked deck button. If that map is
     * null or lacks the expected entries, the exception is dropped and nothing is drawn.
     */
    private void refreshSeatMap() {
        Map<String, Object> currentSeat;
        if (R.id.rb_upper == upperLowerGroup.getCheckedRadioButtonId()) {
            currentSeat = upperSeatMap;
        } else {
            currentSeat = lowerSeatMap;
        }
        String cols = "";
        try {
            cols = StringUtil.toStr(currentSeat.get("cols"));
            List<Map<String, Object>> rows = (List<Map<String, Object>>) currentSeat.get("rows");
            showSeatView(cols, rows);
        } catch (Exception e) {
        }
    }

    /**
     * On a success code, reads the upper (seatList) and lower (seatListDown) cabin lists and the
     * price rules, builds the matching seat layout, and shows the price legend. Any other code
     * only shows the server message.
     */
    private void handleSeatResponse(JSONObject seat) {
        String ifPlaneType = seat.optString("ifPlaneType");
        String code = seat.optString("code");
        String msg = seat.optString("msg");
        if (AppConstants.SUCCESS_CODE.equals(code)) { //查询所有舱位信息列表
            List<Map<String, Object>> seatlist = JsonUtils.toMapList(seat.optString("seatList"));
            List<Map<String, Object>> seatListDown = JsonUtils.toMapList(seat.optString("seatListDown"));

            // Price rules and seatPriceList are set only when ruleSeats is non-empty; otherwise
            // both stay null, and every later step treats the flight as free seating.
            String ruleSeatsStr = seat.optString("ruleSeats");
            if (!StringUtils.isEmpty(ruleSeatsStr)) {
                ruleSeats = JsonUtils.toMapList(ruleSeatsStr);
                seatPriceList = seat.optString("seatPriceList");
            }

            //Y的时候使用新版座位图
            if ("Y".equals(ifPlaneType)) {
                ViewStub viewStubSeat = (ViewStub) findViewById(R.id.viewstub_seat_new);
                viewStubSeat.inflate();

                LinearLayout viewParent = (LinearLayout) findViewById(R.id.view_parent);
                topFlightSeatView = new FlightSeatView(this, seatlist, number, true);
                viewParent.addView(topFlightSeatView);

                // A change in one deck clears the other deck's selection, so seats from only one
                // deck count at a time; the bottom bar follows the new list.
                topFlightSeatView.setSeatChangeListener(new FlightSeatView.FlightSeatChangeListener() {
                    @Override
                    public void onSeatChanged(List<String> list) {
                        onSeatSelected(list, topFlightSeatView);
                        if (bottomFlightSeatView != null) {
                            bottomFlightSeatView.clearSelection();
                        }
                        updateBottomBar(list);
                    }
                });

                // This listener fires on every layout pass; topScrollPending is what limits it to
                // one scroll animation per visit to this deck.
                topFlightSeatView.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scrollTopSeatIntoView();
                    }
                });

                // The lower deck starts hidden, and the deck toggle appears only when there is a
                // second deck to switch to.
                if (seatListDown != null && seatListDown.size() > 0) {
                    bottomFlightSeatView = new FlightSeatView(this, seatListDown, number, true);
                    viewParent.addView(bottomFlightSeatView);
                    bottomFlightSeatView.setVisibility(View.GONE);
                    bottomFlightSeatView.setSeatChangeListener(new FlightSeatView.FlightSeatChangeListener() {
                        @Override
                        public void onSeatChanged(List<String> list) {
                            onSeatSelected(list, bottomFlightSeatView);
                            if (topFlightSeatView != null) {
                                topFlightSeatView.clearSelection();
                            }
                            updateBottomBar(list);
                        }
                    });
                    bottomFlightSeatView.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            scrollBottomSeatIntoView();
                        }
                    });
                    upperLowerGroup.setVisibility(View.VISIBLE);
                }

            } else {
                //旧版逻辑 N
                findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);
                // Two or more cabin entries are split by tourClass; if there are more than two,
                // the last upper-like and the last other entry win. When the passenger map had no
                // aircraft model, the header is rewritten with each entry's planeType.
                if (seatlist != null && seatlist.size() >= 2) { //含上下舱的接口
                    //舱位划分
                    for (Map<String, Object> seatMap : seatlist) {
                        String tourClass = StringUtil.toStr(seatMap.get("tourClass"));
                        String realPlaneType = StringUtil.toStr(seatMap.get("planeType"));
                        //判断是否有机型？没机型执行
                        String planeType = StringUtil.toStr(passengers.get(0).get("flightModel")).replaceAll("--", "");
                        if (StringUtils.isEmpty(planeType)) {
                            ((TextView) findViewById(R.id.tv_flight_number_type)).setText(Html.fromHtml(String.format(getString(R.string.string_flight_num_type),
                                    StringUtil.toStr(getIntent().getStringExtra("flightNO")),
                                    realPlaneType)));
                        }
                        if (tourClass.contains("U")) {
                            upperSeatMap = seatMap;
                        } else {
                            lowerSeatMap = seatMap;
                        }
                    }
                    // The stub is inflated only after both cabin maps are assigned, because
                    // refreshSeatMap draws immediately from whichever one the deck toggle selects.
                    ViewStub viewStubSeat = (ViewStub) findViewById(R.id.viewstub_seat_old);
                    viewStubSeat.inflate();
                    refreshSeatMap();
                    upperLowerGroup.setVisibility(View.VISIBLE);
                } else { //不含上下位舱的接口
                    // A single cabin is stored as the lower deck, and rb_lower is checked so that
                    // refreshSeatMap, which reads the checked button, picks lowerSeatMap. The
                    // toggle stays hidden.
                    if (seatlist != null && seatlist.size() >= 1) {
                        lowerSeatMap = seatlist.get(0);
                        ((RadioButton) findViewById(R.id.rb_lower)).setChecked(true);
                        ViewStub viewStubSeat = (ViewStub) findViewById(R.id.viewstub_seat_old);
                        viewStubSeat.inflate();
                        refreshSeatMap();
                    }
                }
                // Header fallback for the older layout: when the passenger map has no aircraft
                // model, the lower cabin's planeType is shown, if a lower cabin was found.
                String realPlaneType = lowerSeatMap == null ? "" : StringUtil.toStr(lowerSeatMap.get("planeType"));
                String planeType = StringUtil.toStr(passengers.get(0).get("flightModel")).replaceAll("--", "");
                if (StringUtils.isEmpty(planeType) && lowerSeatMap != null) {
                    ((TextView) findViewById(R.id.tv_flight_number_type)).setText(Html.fromHtml(String.format(getString(R.string.string_flight_num_type),
                            StringUtil.toStr(getIntent().getStringExtra("flightNO")),
                            realPlaneType)));
                }
            }
            //显示价格区域
            if (ruleSeats != null && ruleSeats.size() >= 1) {
                showPriceRecycler(ruleSeats);
            }
        } else {
            DialogUtils.showMessage(context, msg);
        }
    }

    /**
     * Shows the check-in bar when any passenger has a non-empty seat, e.g. ["", "12A"] shows it
     * and ["", ""] hides it.
     */
    private void updateBottomBar(List<String> list) {
        boolean showBottom = false;
        for (int i = 0; i < list.size(); i++) {
            if (!StringUtils.isEmpty(list.get(i))) {
                showBottom = true;
                break;
            }
        }
        if (showBottom) {
            findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.rl_bottom).setVisibility(View.GONE);
        }
    }

    /**
     * Only the visible deck scrolls. When the first selected position is still 0, the animation is
     * retried after 300 ms, since animateTopScroll reads the position again.
     */
    private void scrollTopSeatIntoView() {
        if (topFlightSeatView.getVisibility() == View.VISIBLE) {
            if (topFlightSeatView.getFirstSelectSeatPosition() == 0) { //没有已选座
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateTopScroll();
                    }
                }, 300);
            } else {
                animateTopScroll();
            }
        }
    }

    /**
     * True until the upper deck has scrolled to its first selected seat once, or has found none;
     * onCheckedChanged sets it again when the user switches to the upper deck.
     */
    private boolean topScrollPending = true;

    /**
     * Same as scrollTopSeatIntoView, but for the lower deck and its own pending flag.
     */
    private void scrollBottomSeatIntoView() {
        if (bottomFlightSeatView.getVisibility() == View.VISIBLE) {
            if (bottomFlightSeatView.getFirstSelectSeatPosition() == 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateBottomScroll();
                    }
                }, 300);
            } else {
                animateBottomScroll();
            }
        }
    }

    /**
     * Lower-deck counterpart of topScrollPending; it is cleared only after a finished scroll
     * animation.
     */
    private boolean bottomScrollPending = true;

    /**
     * Handles a new-layout selection change. When the list has one entry per passenger, only the
     * entry of the passenger who is being seated (the view's current index) is stored and
     * relabelled. The total and its price tag always come from the list's first seat.
     */
    private void onSeatSelected(List<String> list, FlightSeatView fv) {
        int person = fv.getIndexCurrentPerson();
        if (list.size() == selectSeatNum.size()) {
            String seat = list.get(person);
            selectSeatNum.set(person, seat);
            personRadioButtons[person].setText(StringUtil.toStr(passengers.get(person).get("psrName")) + " " + seat);
        }
        String firstSeat = list.get(0);
        TextView tv_seatNum = (TextView) findViewById(R.id.tv_totalPrice);
        // As long as price rules exist, every pass writes the same text, the first seat's price;
        // without rules the total text is left as it is.
        for (int i = 0; i < selectSeatNum.size(); i++) {
            //ruleSeats规定座位
            //price金额
            if (ruleSeats != null && ruleSeats.size() > 0) {
                tv_seatNum.setText(String.format(getString(R.string.total_amount), fv.getSeatPrice(firstSeat))); //将所选座位对应价格放到总金额处
            }
        }
        // onClick reads this tag to decide whether the check-in is paid, so it is reset on every
        // change, even when ruleSeats is empty.
        tv_seatNum.setTag(fv.getSeatPriceInfo(firstSeat));
    }

    /**
     * function 显示座位
     *
     * @param cols
     * @param rows
     */
    private void showSeatView(String cols, List<Map<String, Object>> rows) {
        View hsv_top = findViewById(R.id.hsv_top);
        View hsv_bottom = findViewById(R.id.hsv_bottom);
        LinearLayout mll_top = (LinearLayout) findViewById(R.id.ll_seat_view_top);
        LinearLayout mll_bottom = (LinearLayout) findViewById(R.id.ll_seat_view_bottom);
        // 10个字母以下的布局
        if (cols.length() <= 10) {
            hsv_bottom.setVisibility(View.GONE);
            hsv_top.setVisibility(View.VISIBLE);
            mll_top.removeAllViews();
            seatView = new SeatView(this, cols, rows, number);
            mll_top.addView(seatView);
        }
        // 10个字母以上的布局
        else {
            hsv_top.setVisibility(View.GONE);
            hsv_bottom.setVisibility(View.VISIBLE);
            mll_bottom.removeAllViews();
            seatView = new SeatView(this, cols, rows, number);
            mll_bottom.addView(seatView);
        }
        seatView.setSeatChangeListener(this);
    }

    /*
     * 提交值机
     *
     * isPay:false 不需要支付 true 需要支付
     */
    public void submitCheckin(final boolean isPay) {
        if (passengers == null || passengers.size() == 0 || passengers.get(0) == null) {
            return;
        }
        // ConcurrentHashMap throws on null keys or values, so each top-level entry added here has
        // to be non-null.
        final ConcurrentHashMap<String, Object> paramMap = new ConcurrentHashMap<String, Object>();
        final Map<String, Object> firstPassenger = passengers.get(0);
        if (isPay) { //判断支付方式 ---> 付费、直接提交
            // Flight details come from the first passenger only and are renamed for the server,
            // e.g. tourDate becomes flightDate, toCity becomes dst, flightNumber becomes flightNO
            // and companyCode becomes airlineCode.
            List<Map<String, Object>> checkFlightInfos = new ArrayList<Map<String, Object>>();
            Map<String, Object> checkFlightInfo = new HashMap<String, Object>();
            checkFlightInfo.put("cardAirline", StringUtil.toStr(firstPassenger.get("cardAirline")));
            checkFlightInfo.put("tourIndex", StringUtil.toStr(firstPassenger.get("tourIndex")));

            //航班日期
            checkFlightInfo.put("flightDate", StringUtil.toStr(firstPassenger.get("tourDate")));

            //起飞时间
            checkFlightInfo.put("tourFromTime", StringUtil.toStr(firstPassenger.get("tourFromTime")));
            //到达时间
            checkFlightInfo.put("tourToTime", StringUtil.toStr(firstPassenger.get("tourToTime")));


            //到达地
            checkFlightInfo.put("dst", StringUtil.toStr(firstPassenger.get("toCity")));
            //起飞地
            checkFlightInfo.put("org", StringUtil.toStr(firstPassenger.get("fromCity")));
            checkFlightInfo.put("carrFlightNO", StringUtil.toStr(firstPassenger.get("carrFlightNO")));
            checkFlightInfo.put("flightNO", StringUtil.toStr(firstPassenger.get("flightNumber")));
            checkFlightInfo.put("airlineCode", StringUtil.toStr(firstPassenger.get("companyCode")));

            //舱位
            checkFlightInfo.put("cabinType", StringUtil.toStr(firstPassenger.get("cabinType")));
            //登机门
            checkFlightInfo.put("boardingGateNumber", StringUtil.toStr(firstPassenger.get("boardingGateNumber")));
            //登机
            checkFlightInfo.put("boardingTime", StringUtil.toStr(firstPassenger.get("boardingTime")));
            //始发航站楼
            checkFlightInfo.put("fromTerminal", StringUtil.toStr(firstPassenger.get("fromTerminal")));
            checkFlightInfo.put("toTerminal", StringUtil.toStr(firstPassenger.get("toTerminal")));
            checkFlightInfo.put("seatPriceList", seatPriceList);
            checkFlightInfos.add(checkFlightInfo);
            paramMap.put("checkFlightInfos", checkFlightInfos);

            // Paid layout: a map keyed by the first passenger's tourIndex, whose value is one map
            // per passenger carrying its position, the seatNO written by onClick, and the price
            // and currency copied there from the price tag; cardLevel is the first passenger's for
            // everyone.
            Map<String, Object> passagerSeatInfos = new HashMap<String, Object>();
            List<Map<String, Object>> passagerSeatInfo = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < passengers.size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("index", "" + i);
                map.put("tKTNumber", passengers.get(i).get("tKTNumber"));
                map.put("cardLevel", StringUtil.toStr(firstPassenger.get("cardLevel")));
                map.put("cabinType", passengers.get(i).get("cabinType"));
                map.put("cardID", passengers.get(i).get("cardID"));
                map.put("cardAirline", passengers.get(i).get("cardAirline"));
                map.put("seatNO", passengers.get(i).get("seatNO"));
                map.put("asrSeat", passengers.get(i).get("asrSeat"));
                // A missing special-service value is sent as an empty string instead of null.
                map.put("speicialSvc", passengers.get(i).get("speicialSvc") == null ? "" : passengers.get(i).get("speicialSvc"));
                map.put("passengerEnName", passengers.get(i).get("psrName"));
                map.put("hostNum", passengers.get(i).get("hostNum"));
                if (isPay) {
                    map.put("price", StringUtil.toStr(passengers.get(i).get("price")));
                    map.put("currency", StringUtil.toStr(passengers.get(i).get("currency")));
                }
                passagerSeatInfo.add(map);
            }
            passagerSeatInfos.put(StringUtil.toStr(firstPassenger.get("tourIndex")), passagerSeatInfo);
            paramMap.put("passagerSeatInfos", passagerSeatInfos);
            paramMap.put("mobileType", "android");
            paramMap.put("version", "1");
            paramMap.put("appVersion", DeviceUtil.getVersionName(this));

            // The user id is added only for a signed-in user, and the same check appears in the
            // free path.
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null) { //已登录时传用户id
                paramMap.put("user_id", userInfo.getUserId());
            }
            paramMap.put("cardID", StringUtil.toStr(firstPassenger.get("cardID")));
            paramMap.put("mobileNO", StringUtil.toStr(firstPassenger.get("mobileNO")));
            paramMap.put("areaCode", StringUtil.toStr(firstPassenger.get("areaCode")));
            paramMap.put("flag", AppConstants.checkinFlag);//订单来源

            // The whole parameter map travels as a Serializable extra; this activity sends nothing
            // itself in the paid path.
            Intent intent = new Intent(context, CheckinSubmitPaySeatOrderActivity.class);
            intent.putExtra("paramMap", (Serializable) paramMap);
            intent.putExtra("tourIndex", StringUtil.toStr(firstPassenger.get("tourIndex")));
            startActivity(intent);
        } else {
            // The loading dialog is shown before the thread starts and is dismissed by the handler
            // for either result message.
            DialogUtils.showLoadingDialog(context, getResources().getString(com.chad.library.R.string.loading));
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // Free layout differs from the paid one: a list holding one single-element
                    // list per passenger, each passenger's own tourIndex used as both
                    // realTourIndex and tourIndex, and cardLevel taken from each passenger.
                    List<Object> passagerSeatInfos = new ArrayList<Object>(); //乘客座位信息
                    List<Object> checkFlightInfos = new ArrayList<Object>(); //航班信息
                    Map<String, Object> checkFlightInfo = new HashMap<String, Object>();
                    checkFlightInfo.put("cardAirline", StringUtil.toStr(firstPassenger.get("cardAirline")));
                    checkFlightInfo.put("tourIndex", StringUtil.toStr(firstPassenger.get("tourIndex")));
                    checkFlightInfo.put("cabinType", StringUtil.toStr(firstPassenger.get("cabinType")));
                    checkFlightInfo.put("status", StringUtil.toStr(firstPassenger.get("status")));
                    checkFlightInfo.put("boardingTime", StringUtil.toStr(firstPassenger.get("boardingTime")));
                    checkFlightInfo.put("carrFlightNO", StringUtil.toStr(firstPassenger.get("carrFlightNO")));
                    checkFlightInfo.put("flightNO", StringUtil.toStr(firstPassenger.get("flightNumber")));
                    //航班日期
                    checkFlightInfo.put("flightDate", StringUtil.toStr(firstPassenger.get("tourDate")));
                    //到达地
                    checkFlightInfo.put("dst", StringUtil.toStr(firstPassenger.get("toCity")));
                    //起飞地
                    checkFlightInfo.put("org", StringUtil.toStr(firstPassenger.get("fromCity")));
                    //起飞时间
                    checkFlightInfo.put("tourFromTime", StringUtil.toStr(firstPassenger.get("tourFromTime")));
                    //到达时间
                    checkFlightInfo.put("tourToTime", StringUtil.toStr(firstPassenger.get("tourToTime")));
                    checkFlightInfo.put("boardingGateNumber", StringUtil.toStr(firstPassenger.get("boardingGateNumber")));//添加登机口
                    checkFlightInfo.put("airlineCode", StringUtil.toStr(firstPassenger.get("companyCode")));
                    // ediFlag is sent empty both inside the flight info and at the top level.
                    checkFlightInfo.put("ediFlag", "");
                    checkFlightInfos.add(checkFlightInfo);
                    for (int i = 0; i < passengers.size(); i++) {
                        List<Object> maps = new ArrayList<Object>();
                        Map<String, Object> passenger = passengers.get(i);
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("realTourIndex", StringUtil.toStr(passenger.get("tourIndex")));
                        map.put("tourIndex", StringUtil.toStr(passenger.get("tourIndex")));
                        map.put("index", String.valueOf(i));

                        map.put("passengerEnName", StringUtil.toStr(passenger.get("psrName")));

                        map.put("cardAirline", StringUtil.toStr(passenger.get("cardAirline")));
                        map.put("seatNO", StringUtil.toStr(passenger.get("seatNO")));
                        map.put("asrSeat", StringUtil.toStr(passenger.get("asrSeat")));
                        map.put("cardLevel", StringUtil.toStr(passenger.get("cardLevel")));
                        map.put("cardID", StringUtil.toStr(passenger.get("cardID")));
                        map.put("speicialSvc", StringUtil.toStr(passenger.get("speicialSvc")));
                        map.put("tKTNumber", StringUtil.toStr(passenger.get("tKTNumber")));
                        map.put("cabinType", StringUtil.toStr(passenger.get("cabinType")));
                        map.put("hostNum", StringUtil.toStr(passenger.get("hostNum")));

                        maps.add(map);
                        passagerSeatInfos.add(maps);
                    }
                    paramMap.put("passagerSeatInfos", passagerSeatInfos);
                    paramMap.put("checkFlightInfos", checkFlightInfos);
                    paramMap.put("mobileType", "android");
                    paramMap.put("ediFlag", "");
                    if (UserManager.getInstance().getUserInfo() != null) { //已登录时传用户id
                        paramMap.put("user_id", UserManager.getInstance().getUserInfo().getUserId());
                    }
                    paramMap.put("mobileNO", StringUtil.toStr(firstPassenger.get("mobileNO")));
                    paramMap.put("areaCode", StringUtil.toStr(firstPassenger.get("areaCode")));
                    paramMap.put("version", "1");
                    paramMap.put("flag", AppConstants.checkinFlag);//订单来源
                    paramMap.put("cardID", StringUtil.toStr(firstPassenger.get("cardID")));

                    // The request runs on this worker thread. Failure posts message 1 and success
                    // posts message 0 with the reply JSON, so every result is handled on the UI
                    // thread.
                    WlRequestHelper.request("ACCheckIn", "doConnectCheckIn",
                            new WLResponseListener() {
                                @Override
                                public void onFailure(WLFailResponse arg0) {
                                    handler.sendEmptyMessage(1);
                                }

                                @Override
                                public void onSuccess(WLResponse arg0) {
                                    JSONObject j = arg0.getResponseJSON();
                                    handler.obtainMessage(0, j).sendToTarget();
                                }
                            }, "zh-CN", paramMap);
                }
            }).start();
        }
    }

    /*
    获取每班仓位信息
     */
    public void loadFlightClasses(final String planeType) {
        // Shows the page spinner, then requests the cabin seat maps on a worker thread; the
        // handler hides the spinner when message 2 or 3 arrives. It expects passengers to be
        // non-empty, which initListener has already checked.
        showLoading();
        final Intent intent = getIntent();

        final Map<String, Object> firstPassenger = passengers.get(0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each intent extra read below must be present, because a null value makes this
                // ConcurrentHashMap throw.
                ConcurrentHashMap<String, Object> param = new ConcurrentHashMap<String, Object>();
                param.put("flightDate", intent.getStringExtra("flightDate"));
                param.put("flightNO", intent.getStringExtra("flightNO"));
                param.put("org", intent.getStringExtra("org"));
                param.put("dst", intent.getStringExtra("dst"));
                param.put("cabinType", intent.getStringExtra("cabinType"));
                param.put("tKTNumber", intent.getStringExtra("tKTNumber"));
                param.put("carrFlightNO", intent.getStringExtra("carrFlightNO"));
                param.put("version", "1");

                param.put("isInter", StringUtil.toStr(firstPassenger.get("isInter")));

                // isChange is always "1", and psrNumber is sent as the passenger count, an Integer
                // rather than a string.
                param.put("isChange", "1");

                param.put("psrNumber", passengers.size());//乘机人的个数

                // Sends "1" for a guest and "0" for a signed-in user.
                param.put("isLogin", (UserManager.getInstance().getUserInfo() == null) ? "1" : "0"); //区分登陆、未登录 1:未登陆

                param.put("cardAirline", StringUtil.toStr(firstPassenger.get("cardAirline")));
                param.put("cardLevel", StringUtil.toStr(firstPassenger.get("cardLevel")));

                param.put("flightModel", planeType);
                // Failure posts message 3 and success posts message 2 with the reply JSON;
                // handleSeatResponse then builds the seat map on the UI thread.
                WlRequestHelper.request("ACCheckIn", "qryClasses",
                        new WLResponseListener() {
                            @Override
                            public void onFailure(WLFailResponse arg0) {
                                handler.sendEmptyMessage(3);
                            }

                            @Override
                            public void onSuccess(WLResponse arg0) {
                                JSONObject j = arg0.getResponseJSON();
                                handler.obtainMessage(2, j).sendToTarget();
                            }

                        }, "zh-CN", param);
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a loading dialog from outliving the activity's window when the
        // page closes mid-request.
        DialogUtils.dismissLoading();
        super.onDestroy();
    }

    /**
     * Paid-seat agreement dialog: confirm proceeds to submitCheckin(true) only while the agreement
     * box is ticked, otherwise it shows a toast; cancel just closes it and keeps the chosen seats.
     * Touching outside does not dismiss it.
     */
    private void showConfirmDialog() {
        final Dialog dialog = new Dialog(context, R.style.radiusDialog); //定义对话框
        View view = View.inflate(context, R.layout.dialog_checkin_seat_confirm, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final CheckBox box = (CheckBox) view.findViewById(R.id.cb_agree);
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The event is logged only when the box is ticked, not when it is unticked.
                if (isChecked) {
                    EventTracker.onEvent(context, "209004i");
                }
            }
        });
        view.findViewById(R.id.tv_dialog_cancle).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Every click handler here is wrapped in enter/exit calls of the tracing library,
                // and each exit path has to call onClickEventExit.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (box.isChecked()) {
                    dialog.dismiss();
                    submitCheckin(true);
                } else {
                    ToastUtil.showToast(context, getString(R.string.string_read_check));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOther() {
        pageName = "值机选座页面";
    }

    @Override
    public void onClick(View v) {
        // Handles back (finish), home (clear to HomeActivity and finish) and the check-in button;
        // the check-in button checks the seats and picks the paid or free path.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.layout_actionbar_right: //点击home
                EventTracker.onEventWithLabel(context, "0002", getString(R.string.title_checkin));
                Intent home_intent = new Intent();
                home_intent.setClass(this, HomeActivity.class);
                home_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(home_intent);
                finish();
                break;
            case R.id.tv_check_in:
                // With no passengers there is nothing to submit; the tracing exit is called before
                // this early return so that enter and exit stay paired.
                if (selectSeatNum.size() == 0) { //没选座位时候
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                Intent intent = getIntent();
                String label = StringUtil.toStr(intent.getStringExtra("org")) + StringUtil.toStr(intent.getStringExtra("dst"));
                EventTracker.onEventWithLabel(context, "209014", label);//页面打点

                // An empty entry means a passenger still has no seat; the message asks for all
                // passengers' seats when there is more than one, or for one seat otherwise.
                if (selectSeatNum.contains("")) {
                    if (selectSeatNum.size() > 1) { //多人
                        DialogUtils.showMessage(context, getString(R.string.string_checkin_all_check));
                    } else {
                        DialogUtils.showMessage(context, getString(R.string.please_choose_seatNum));
                    }
                } else {
                    // Writes each passenger's seat into the passenger maps. When price rules exist
                    // and the total has a price tag, the same tag's price and currency go to every
                    // passenger, e.g. two passengers and a tag price of "50" give both passengers
                    // price "50", and isPay becomes true.
                    boolean isPay = false;
                    Map<String, Object> psr;
                    for (int i = 0; i < selectSeatNum.size(); i++) {
                        String seat = selectSeatNum.get(i);
                        psr = passengers.get(i);
                        psr.put("seatNO", seat);
                        if (ruleSeats == null || ruleSeats.size() <= 0)
                            continue;
                        Object object = ((TextView) findViewById(R.id.tv_totalPrice)).getTag();
                        if (object != null) {
                            Map<String, Object> mapPriceSeat = (Map<String, Object>) object;
                            psr.put("seatPriceList", seatPriceList);
                            psr.put("price", StringUtil.toStr(mapPriceSeat.get("price")));
                            psr.put("currency", StringUtil.toStr(mapPriceSeat.get("currency")));
                            isPay = true;
                        }
                    }
                    // Any priced seat goes through the agreement dialog first; otherwise check-in
                    // is submitted directly.
                    if (isPay) { //有价格-付费
                        showConfirmDialog();
                    } else { //无价格-无费
                        submitCheckin(false);
                    }
                }
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (!group.findViewById(checkedId).isPressed())
            return;

        switch (group.getId()) {
            case R.id.rg_person_row: //显示的乘机人
                // Maps the checked button to a passenger position; an unknown id falls back to the
                // first passenger.
                int index = indexZero;
                switch (checkedId) {
                    case R.id.rb_person1:
                        index = indexOne;
                        break;
                    case R.id.rb_person2:
                        index = indexTwo;
                        break;
                    case R.id.rb_person3:
                        index = indexThree;
                        break;
                    case R.id.rb_person0:
                    default:
                        break;
                }
                // The older layout is checked first. In the new layout both decks get the index,
                // so switching decks keeps the same passenger active.
                if (seatView != null) {
                    seatView.setCurPerson(index);//当前乘机人
                } else if (topFlightSeatView != null || bottomFlightSeatView != null) {
                    if (topFlightSeatView != null) {
                        topFlightSeatView.setIndexCurrentPerson(index);
                    }
                    if (bottomFlightSeatView != null) {
                        bottomFlightSeatView.setIndexCurrentPerson(index);
                    }
                }
                break;
            case R.id.rg_upper_lower:
                // New layout: only visibility changes and the scroll flag is rearmed, so the newly
                // shown deck scrolls to its selection once; the toggle is shown only when
                // bottomFlightSeatView exists.
                if (topFlightSeatView != null) {
                    if (R.id.rb_upper == checkedId) {
                        topScrollPending = true;
                        topFlightSeatView.setVisibility(View.VISIBLE);
                        bottomFlightSeatView.setVisibility(View.GONE);
                    } else {
                        bottomScrollPending = true;
                        topFlightSeatView.setVisibility(View.GONE);
                        bottomFlightSeatView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Older layout: the same SeatView is reloaded with the other cabin. If the map
                    // lookup throws, cols stays "" and the view goes into the top container with
                    // its previous seats.
                    Map<String, Object> currentSeat;
                    if (R.id.rb_upper == checkedId) {
                        currentSeat = upperSeatMap;
                    } else {
                        currentSeat = lowerSeatMap;
                    }

                    String cols = "";
                    try {
                        cols = StringUtil.toStr(currentSeat.get("cols"));
                        List<Map<String, Object>> rows = (List<Map<String, Object>>) currentSeat.get("rows");
                        seatView.loadSeats(cols, rows);
                    } catch (Exception e) {

                    }
                    View hsv_top = findViewById(R.id.hsv_top);
                    View hsv_bottom = findViewById(R.id.hsv_bottom);
                    LinearLayout mll_top = (LinearLayout) findViewById(R.id.ll_seat_view_top);
                    LinearLayout mll_bottom = (LinearLayout) findViewById(R.id.ll_seat_view_bottom);
                    // 10个字母以下的布局
                    if (cols.length() <= 10) {
                        hsv_bottom.setVisibility(View.GONE);
                        hsv_top.setVisibility(View.VISIBLE);
                        mll_top.removeAllViews();
                        mll_top.addView(seatView);
                    }
                    // 10个字母以上的布局
                    else {
                        hsv_top.setVisibility(View.GONE);
                        hsv_bottom.setVisibility(View.VISIBLE);
                        mll_bottom.removeAllViews();
                        mll_bottom.addView(seatView);
                    }
                    seatView.invalidate();
                }
                break;
        }
    }

    /*
    * 选择座位发生变化回调方法
    * @param list 返回被选择的座位信息
    */
    @Override
    public void onSelectionChanged(List<String> list) {
        Intent intent = getIntent();
        String label = StringUtil.toStr(intent.getStringExtra("org")) +
                StringUtil.toStr(intent.getStringExtra("dst"));

        EventTracker.onEventWithLabel(context, "209013", label);//页面打点

        selectSeatNum = list;
        for (int i = 0; i < list.size(); i++) { //依次选择座位
            personRadioButtons[i].setText(passengers.get(i).get("psrName").toString()
                    + " " + list.get(i));
        }
        String firstSeat = list.get(0);
        TextView tv_seatNum = (TextView) findViewById(R.id.tv_totalPrice);
        // When price rules exist, every pass writes the same first-seat price; without rules the
        // text is left unchanged, but the tag below is always reset.
        for (int i = 0; i < selectSeatNum.size(); i++) {
            //ruleSeats规定座位
            //price金额
            if (ruleSeats == null || ruleSeats.size() <= 0)
                continue;
            tv_seatNum.setText(String.format(getString(R.string.total_amount), seatView.getSeatPrice(firstSeat)));

        }
        tv_seatNum.setTag(seatView.getSeatInfo(firstSeat));
    }

    /**
     * Scrolls the page from 0 to the first selected seat's position over 1000 ms with
     * deceleration, e.g. a position of 640 animates the scroll offset from 0 to 640. The flag is
     * cleared 100 ms after the animation ends, so layout passes during the animation start no
     * second scroll; when the position is 0 the flag is cleared at once.
     */
    private void animateTopScroll() {
        final float scrollDistance = topFlightSeatView.getFirstSelectSeatPosition();
        if (0 != scrollDistance && topScrollPending) {
            final NestedScrollView scrollView = (NestedScrollView) findViewById(R.id.scroll_view);
            ValueAnimator va = ValueAnimator.ofFloat(scrollDistance);
            va.setInterpolator(new DecelerateInterpolator());
            va.setDuration(1000);
            va.addUpdateListener(new AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = Float.parseFloat(animation.getAnimatedValue().toString());
                    scrollView.scrollTo(0, (int) value);
                }
            });
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            topScrollPending = false;
                        }
                    }, 100);
                }
            });
            va.start();
        } else {
            if (0 == scrollDistance) {
                topScrollPending = false;
            }
        }
    }

    /**
     * Same scroll as animateTopScroll for the lower deck. When the position is 0 the flag is left
     * set, so a later layout pass can still scroll once a seat position is known.
     */
    private void animateBottomScroll() {
        final float scrollDistance = bottomFlightSeatView.getFirstSelectSeatPosition();
        if (0 != scrollDistance && bottomScrollPending) {

            final NestedScrollView scrollView = (NestedScrollView) findViewById(R.id.scroll_view);
            ValueAnimator va = ValueAnimator.ofFloat(scrollDistance);
            va.setInterpolator(new DecelerateInterpolator());
            va.setDuration(1000);
            va.addUpdateListener(new AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = Float.parseFloat(animation.getAnimatedValue().toString());
                    scrollView.scrollTo(0, (int) value);
                }
            });
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bottomScrollPending = false;
                        }
                    }, 100);
                }
            });
            va.start();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Page tracing starts before super.onCreate, and the end marker follows it. The other
        // lifecycle overrides below wrap their super calls in the same way.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
