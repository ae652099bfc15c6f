/*
 * Shows one flight's live status screen. initView either fills the views straight from intent
 * extras, on the starAllianceMember path, or calls loadFlightDetail, whose worker thread sends a
 * Worklight query. detailListener posts the response to detailHandler, which stores it in
 * flightDetail and scheduledDetail and renders times, weather, progress, delay rows and the share
 * text. Follow and aircraft-model requests take the same thread, listener and handler path, and
 * follow results go to focusHandler. isFocused picks the detail and follow procedures and is
 * rewritten by each response. Most click actions return early while flightDetail is null.
 */
package com.neu.airchina.elvelix;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.certdelay.DelayProofQueryActivty;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.call.PhoneCallHelper;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.model.eventbus.FlightDynRefulshModel;
import com.neu.airchina.model.eventbus.SignTaskEventModel;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for one flight, chosen by the intent extras number, org, dst and dateTime; optional
 * extras gate, isFocused, ifPre, method, page and position change how it starts and what it
 * returns. It is its own click listener for the route, comfort, boarding, pre-flight, aircraft
 * image and delay views; the focus, share and refresh controls get their own anonymous listeners
 * in initListener.
 */
@NBSInstrumented
public class DetailActivity extends BaseActivity implements OnClickListener {

    TextView typeText, departPlanText, dayDiffPlanText, dateText, departStatusText, arriveTimeText, historyRatioText, depWeatherText, arrWeatherText;
    private LinearLayout topLayout, bottomLayout;
    private SwipeRefreshLayout refreshLayout;
    public NBSTraceUnit traceUnit;
    /**
     * Message codes shared by detailHandler and focusHandler. focusHandler reacts only to
     * msgSuccess and msgFailed. detailHandler also uses msgError for a failed aircraft-model query
     * and msgModelResult for its reply.
     */
    private final int msgSuccess = 0;
    private final int msgFailed = 1;
    private final int msgError = 3;
    private final int msgModelResult = 4;
    /**
     * Server fields of the last successful detail response, parsed from scheduledFlightDetail into
     * a map. It stays null on the intent-filled path and is set back to null when a detail or
     * follow request fails. Every action that reads it checks for null first.
     */
    Map<String, Object> flightDetail = null;
    String flightNumber = "";
    /**
     * Whether the user follows this flight. It is first read from the isFocused extra, then
     * replaced by the isFav field of each detail or follow response. It picks both the detail
     * query procedure and whether toggleFocus adds or deletes the follow.
     */
    Boolean isFocused = false;
    TextView departTimeText, arrivePlanText, flightStateText, baggageText, preFlightText, focusButton, shareButton, shareMoreButton, arriveDayDiffText, departDayDiffText;
    TextView arriveStatusText;
    ImageView planeImage, preFlightImage, depWeatherIcon1, depWeatherIcon2, arrWeatherIcon1, arrWeatherIcon2;
    TextView depWeatherSpace, arrWeatherSpace, preStatusText;
    private String flightDate = "";
    /**
     * Flight progress as a percentage taken from flightNowStation, for example 40 for 40 percent.
     * It sizes the progress bar and is passed to RouteActivity as the flightNowStation extra.
     */
    float progressPercent = 0;
    /**
     * Raw JSON of scheduledFlightDetail, kept next to the map form. Actual and planned time
     * strings are read from it with optString and getString.
     */
    JSONObject scheduledDetail = null;
    /**
     * Share message built at the end of fillDetailView. It stays empty until a detail response is
     * rendered, and is shown by the share-more button and passed to RouteActivity as shareMes.
     */
    private String shareText = "";
    String departCityName = "";
    String arriveCityName = "";
    /**
     * True only for the load started from initView. Pull-to-refresh clears it, so a refresh shows
     * only the swipe spinner and not the loading dialog.
     */
    private boolean firstLoad = true;

    /**
     * 设置界面布局
     *
     * @see android.app.Activity#setContentView(int)
     */
    @Override
    protected void initView() {
        // Binds the views and reads the start-up extras, then fills the screen by one of two
        // paths. With method equal to starAllianceMember, fillDetailsFromIntent renders the extras
        // and no request is sent. In any other case loadFlightDetail queries the server. The
        // follow and share buttons are then disabled for flight numbers without "CA".
        setContentView(R.layout.layout_activity_flight_dynamic_detail);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh stays off until detailHandler receives its first success, so a refresh
        // can't start before any data exists.
        refreshLayout.setEnabled(false);

        typeText = (TextView) findViewById(R.id.flight_dynamic_detail_textview_type);
        planeImage = (ImageView) findViewById(R.id.iv_flightModel);
        planeImage.setOnClickListener(this);

        departTimeText = (TextView) findViewById(R.id.flight_dynamic_detail_text_time1);
        arriveTimeText = (TextView) findViewById(R.id.flight_dynamic_detail_text_time2);

        flightStateText = (TextView) findViewById(R.id.flight_dynamic_detail_text_state);
        departPlanText = (TextView) findViewById(R.id.flight_dynamic_detail_text_time_plan1);
        arrivePlanText = (TextView) findViewById(R.id.flight_dynamic_detail_text_time_plan2);

        baggageText = (TextView) findViewById(R.id.flight_dynamic_detail_text_baggage);

        TextView gate = (TextView) findViewById(R.id.flight_dynamic_detail_text_gate);
        // Gate text taken from the extra until a detail response arrives; fillDetailView then
        // overwrites it with the server's gate field.
        gate.setText(StringUtil.safeString(getIntent().getStringExtra("gate")));

        preFlightText = (TextView) findViewById(R.id.flight_dynamic_detail_text_pre);
        focusButton = (TextView) findViewById(R.id.tv_dynamic_detail_focus);
        shareButton = (TextView) findViewById(R.id.tv_dynamic_detail_share);
        shareMoreButton = (TextView) findViewById(R.id.tv_dynamic_detail_share_more);
        RelativeLayout rl_flight_dynamic_detail_pre = (RelativeLayout) findViewById(R.id.rl_flight_dynamic_detail_pre);
        dateText = (TextView) findViewById(R.id.flight_dynamic_detail_date);
        historyRatioText = (TextView) findViewById(R.id.flight_dynamic_detail_ratio_his);
        depWeatherText = (TextView) findViewById(R.id.flight_dynamic_detail_city1_weather);
        arrWeatherText = (TextView) findViewById(R.id.flight_dynamic_detail_city2_weather);
        departStatusText = (TextView) findViewById(R.id.flight_dynamic_detail_fly_status);
        arriveStatusText = (TextView) findViewById(R.id.flight_dynamic_detail_arrive_status);
        dayDiffPlanText = (TextView) findViewById(R.id.item_query_result_tomorow1);
        arriveDayDiffText = (TextView) findViewById(R.id.tv_arrival_distance_day);
        departDayDiffText = (TextView) findViewById(R.id.tv_depart_distance_day);

        findViewById(R.id.flight_dynamic_detail_textview_route).setOnClickListener(this);
        findViewById(R.id.flight_dynamic_detail_textview_comfort).setOnClickListener(this);

        findViewById(R.id.flight_dynameic_boarding).setOnClickListener(this);

        rl_flight_dynamic_detail_pre.setOnClickListener(this);

        // Only the string "1" counts as followed; any other number counts as not followed. A
        // missing or empty extra also means not followed.
        if (getIntent().getStringExtra("isFocused") != null && !"".equals(getIntent().getStringExtra("isFocused"))) {
            isFocused = (Integer.parseInt(getIntent().getStringExtra("isFocused")) == 1);
        } else {
            isFocused = false;
        }
        updateFocusButton();

        Boolean isPreFlight = false;
        if (TextUtils.isEmpty(getIntent().getStringExtra("ifPre"))) {
            isPreFlight = false;
        } else {
            isPreFlight = (Integer.parseInt(getIntent().getStringExtra("ifPre")) == 1);
        }
        // A page opened as a pre-flight (ifPre equal to "1") hides its own pre-flight row, so it
        // never offers a further hop. Other pages keep the row clickable.
        if (isPreFlight) {
            rl_flight_dynamic_detail_pre.setVisibility(View.GONE);
        } else {
            rl_flight_dynamic_detail_pre.setOnClickListener(this);
        }

        topLayout = (LinearLayout) findViewById(R.id.ll_dynamic_detail_top);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_dynamic_detail_bottom);
        preFlightImage = (ImageView) findViewById(R.id.flight_dynamic_detail_image_pre);

        arrWeatherIcon1 = (ImageView) findViewById(R.id.iv_dynamic_arr_weather1);
        arrWeatherIcon2 = (ImageView) findViewById(R.id.iv_dynamic_arr_weather2);
        depWeatherIcon1 = (ImageView) findViewById(R.id.iv_dynamic_dep_weather1);
        depWeatherIcon2 = (ImageView) findViewById(R.id.iv_dynamic_dep_weather2);

        depWeatherSpace = (TextView) findViewById(R.id.tv_dynamic_dep_weather_space);
        arrWeatherSpace = (TextView) findViewById(R.id.tv_dynamic_arr_weather_space);

        preStatusText = (TextView) findViewById(R.id.flight_dynamic_detail_stlatus_pre);

        boolean falg = false;
        // Only the exact value starAllianceMember selects the intent-filled path; a missing or
        // different method value loads from the server.
        if (getIntent().getStringExtra("method") == null) {
            falg = false;
        } else if ("starAllianceMember".equals(getIntent().getStringExtra("method"))) {
            falg = true;
        } else {
            falg = false;
        }
        if (falg) {
            fillDetailsFromIntent();
        } else {
            loadFlightDetail();
        }
        disableButtonsWithoutCa();
    }

    private void disableButtonsWithoutCa() {
        // Compares whatever flightNumber holds when it is called with the substring "CA". For
        // example "CA123" keeps both buttons enabled, while "XY123" or an empty number disables
        // follow and share.
        if (!flightNumber.contains("CA")) {
            focusButton.setEnabled(false);
            shareButton.setEnabled(false);
        }
    }

    /**
     * 发送签到任务刷新事件
     */
    private void notifySignTaskRefresh() {
        // Posts a SignTaskEventModel with its refresh flag set through EventBus, for subscribers
        // elsewhere in the app. It is sent from onDestroy each time this page is closed.
        SignTaskEventModel eventModel = new SignTaskEventModel();
        eventModel.setRefulsh(true);
        EventBus.getDefault().post(eventModel);
    }

    /**
     * 更新关注按钮的状态
     */
    public void updateFocusButton() {
        // Redraws the follow button from isFocused: its label and top drawable switch between the
        // cancel-follow and add-follow forms. The drawables need explicit bounds because
        // setCompoundDrawables, unlike the intrinsic-bounds variant, draws them at the given size.
        focusButton.setText(getString(isFocused ? R.string.btn_cancel_focus : R.string.btn_focus));
        Drawable setDrawable1 = this.getResources().getDrawable(R.drawable.selector_cancel_focus);
        setDrawable1.setBounds(0, 0, setDrawable1.getMinimumWidth(), setDrawable1.getMinimumHeight());
        Drawable setDrawable2 = this.getResources().getDrawable(R.drawable.selector_add_focus);
        setDrawable2.setBounds(0, 0, setDrawable1.getMinimumWidth(), setDrawable1.getMinimumHeight());
        if (isFocused) {
            focusButton.setCompoundDrawables(null, setDrawable1, null, null);
        } else {
            // When the flight is not followed but flightStatusFlag is "1", or canFavFlag is
            // present and equals "0", the add icon and the text are tinted with be_gray and the
            // button stops taking clicks. Otherwise any earlier tint is removed from the icon.
            if (flightDetail != null && ("1".equals(flightDetail.get("flightStatusFlag")) || (flightDetail.containsKey("canFavFlag") && "0".equals(StringUtil.safeString(flightDetail.get("canFavFlag")))))) {
                int color = getResources().getColor(R.color.be_gray);
                setDrawable2.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                focusButton.setTextColor(color);
                focusButton.setClickable(false);
            } else {
                setDrawable2.clearColorFilter();
            }
            focusButton.setCompoundDrawables(null, setDrawable2, null, null);
        }
    }

    /**
     * 设置事件监听器
     *
     * @see BaseActivity#initListener()
     */
    @Override
    protected void initListener() {
        // Wires pull-to-refresh, the aircraft-type text, and the follow, share and share-more
        // buttons. Each click handler brackets its work with the NBS enter and exit calls, and
        // every early return also calls the exit.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing firstLoad before reloading makes loadFlightDetail skip the loading
                // dialog, because the swipe spinner already shows progress. detailHandler stops
                // the spinner on every reply.
                firstLoad = false;
                loadFlightDetail();
            }
        });
        typeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (flightDetail == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                loadPlaneModel();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        focusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.trackEvent(context, "010600020001");

                // The button stays unclickable while the request runs, so repeated taps can't send
                // overlapping add and delete calls. focusHandler makes it clickable again on a
                // success code, an error code or a parse failure.
                v.setClickable(false);
                toggleFocus();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.trackEvent(context, "010600020002");

                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                // Sharing needs a logged-in user. Without one, the login page opens and
                // loginSourcePage records this page as the source. With a user but no detail data
                // yet, nothing happens.
                if (userInfo != null) {
                    if (flightDetail == null) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    Intent intent = new Intent(context, ShareActivity.class);
                    intent.putExtra("number", flightNumber);
                    intent.putExtra("date", flightDate);
                    intent.putExtra("org", StringUtil.safeString(flightDetail.get("flightDep")));
                    intent.putExtra("dst", StringUtil.safeString(flightDetail.get("flightArr")));
                    startActivity(intent);
                } else {
                    AppConstants.loginSourcePage = "航班动态详情";
                    Intent intent = new Intent(context, LoginActivity.class);
                    DetailActivity.this.startActivity(intent);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        shareMoreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.trackEvent(DetailActivity.this.context, "010600020003");
                // Passes shareText both as title and as body with the number extra, so before any
                // successful load it shares an empty text.
                showMessage(shareText, getIntent().getStringExtra("number"), shareText);
                NBSActionInstrumentation.onClickEventExit();
            }

        });
    }

    /**
     * Reduces a "yyyy-MM-dd HH:mm" timestamp to its "HH:mm" part. For example a value ending in
     * "08:35" yields "08:35". The placeholder "--" is returned unchanged, and text that can't be
     * parsed becomes "--" after the stack trace is printed.
     */
    @SuppressLint("SimpleDateFormat")
    public String formatTime(String timestr) {
        try {
            if (!"--".equals(timestr)) {
                SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = dateFormat2.parse(timestr);
                SimpleDateFormat dateFormat3 = new SimpleDateFormat("HH:mm");
                timestr = dateFormat3.format(date);
            } else {
                timestr = "--";
            }
        } catch (ParseException e) {
            timestr = "--";
            e.printStackTrace();
        }
        return timestr;
    }

    /**
     * 设置布局的数据
     *
     * @see BaseActivity#initData()
     */
    @Override
    protected void initData() {

        // Sets up the custom action bar and loads the flight number and date. The title is the
        // flight number, prefixed with the pre-flight title when ifPre is "1". The back area
        // finishes the page, and the phone icon asks for confirmation and then places a call
        // through PhoneCallHelper.
        final View view = actionBar.getCustomView();

        LinearLayout leftLayout = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        final TextView titleView = (TextView) view.findViewById(R.id.tv_actionbar_title);
        ImageView rightButton = (ImageView) findViewById(R.id.iv_actionbar_right);
        LinearLayout right_layout = (LinearLayout) findViewById(R.id.layout_actionbar_right);
        rightButton.setImageResource(R.drawable.ic_home_phone);

        rightButton.setVisibility(View.VISIBLE);
        right_layout.setVisibility(View.VISIBLE);
        leftLayout.setVisibility(View.VISIBLE);

        Intent currentIntent = getIntent();
        flightNumber = currentIntent.getStringExtra("number");
        // flightDate comes from the dateTime extra and is used as the base for every day-offset
        // label and as the date parameter of each request.
        flightDate = StringUtil.safeString(currentIntent.getStringExtra("dateTime"));
        titleView.setText(flightNumber);

        if ("1".equals(getIntent().getStringExtra("ifPre"))) {
            titleView.setText(getString(R.string.title_pre_flight) + flightNumber);
        }

        leftLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.trackEventWithLabel(context, "0005", titleView.getText().toString());
                // The call starts only from onConfirm; cancelling does nothing. If PhoneCallHelper
                // has to ask for a permission, onRequestPermissionsResult places the call again
                // after request code 1 is granted.
                DialogUtils.showConfirm(context, getString(R.string.contact_us), getString(R.string.string_confirm_),
                        getString(R.string.string_cancel_), true, new DialogUtils.DialogCallback2() {
                            @Override
                            public void onConfirm() {
                                PhoneCallHelper.call(DetailActivity.this);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler detailHandler = new Handler() {
        public void handleMessage(final Message msg) {
            hideLoading();
            refreshLayout.setRefreshing(false);
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case msgSuccess:
                    // 加载成功后启用下拉刷新
                    if (!refreshLayout.isEnabled()) {
                        refreshLayout.setEnabled(true);
                    }
                    JSONObject responseInfo = (JSONObject) msg.obj;
                    try {
                        JSONObject resp = responseInfo.optJSONObject("resp");
                        String code = resp.optString("code");
                        String msgStr = resp.optString("msg");
                        if (AppConstants.SUCCESS_CODE.equals(code)) {
                            // 请求成功
                            String rep = resp.optString("scheduledFlightDetail");
                            // The detail is read twice: as raw JSON for scheduledDetail and as a
                            // map for flightDetail. If resp, scheduledFlightDetail or
                            // flightImgUrls is missing, or the rendering throws, the catch below
                            // turns the reply into msgFailed.
                            scheduledDetail = resp.optJSONObject("scheduledFlightDetail");
                            String imageUrl = scheduledDetail.optJSONObject("flightImgUrls").optString("3x");
                            flightDetail = JsonUtils.jsonToMap(rep);
                            topLayout.setVisibility(View.VISIBLE);
                            bottomLayout.setVisibility(View.VISIBLE);
                            fillDetailView(imageUrl);
                        } else {
                            // A non-success server code shows the server message, and confirming
                            // the dialog closes the page.
                            DialogUtils.showTipWithCallback(context, msgStr, new DialogUtils.DialogCallback() {

                                @Override
                                public void onConfirm() {
                                    finish();
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Any exception while parsing or rendering, such as a missing field whose
                        // toString is called in fillDetailView, re-enters this handler as
                        // msgFailed: a failure dialog that closes the page, and flightDetail set
                        // to null.
                        detailHandler.sendEmptyMessage(msgFailed);
                    }
                    break;
                case msgFailed:
                    DialogUtils.showTipWithCallback(context, getString(R.string.common_failed_tip), new DialogUtils.DialogCallback() {

                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    flightDetail = null;
                    break;
                case msgError:
                    DialogUtils.showTip(context, getString(R.string.common_failed_tip));
                    break;
                // Reply to loadPlaneModel. Here resp is a string holding JSON, so it is turned
                // into a map and back into a JSONObject before its code, msg and
                // flight_plane_image are read.
                case msgModelResult:
                    try {
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        String resultInfo = jsonObject.optString("resp");

                        JSONObject responseObj = NBSJSONObjectInstrumentation.init(JsonUtils.mapToJson(JsonUtils.jsonToMap(resultInfo)));
                        String code = responseObj.optString("code");
                        String msgStr = responseObj.optString("msg");
                        if (AppConstants.SUCCESS_CODE.equals(code)) {
                            String flightModelUrl = responseObj.optString("flight_plane_image");
                            // A success code with an empty image URL shows the no-model tip. The
                            // return skips the break, which is harmless because nothing follows
                            // the switch.
                            if (TextUtils.isEmpty(flightModelUrl)) {
                                DialogUtils.showTip(context, getString(R.string.tip_no_flight_model));
                                return;
                            }
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("pageName", pageName);
                            // flightDetail may have been cleared since the query started, and the
                            // model key may be absent; the title then shows no model.
                            intent.putExtra("title", getString(R.string.aircraft_type) + (flightDetail == null ? "" : StringUtil.safeString(flightDetail.get("flightModel"))));
                            intent.putExtra("url", responseObj.getString("flight_plane_image"));
                            startActivity(intent);
                        } else {
                            DialogUtils.showTip(context, msgStr);
                        }
                    } catch (JSONException e) {
                        DialogUtils.showTip(context, getString(R.string.common_failed_tip));
                    }
                    break;
            }
        }

        // Renders one successful response onto the screen: aircraft info, departure and arrival
        // status, weather, actual and planned times with day offsets, gates, terminals, delay
        // rows, the status banner, the on-time ratio, progress, the pre-flight row and the share
        // text. It then refreshes the follow button. Only JSONException is caught here; other
        // exceptions reach the handler's catch.
        private void fillDetailView(String imgUrl) {
            try {
                dateText.setText(flightDate);
                String planeModel = StringUtil.safeString(flightDetail.get("planeModel"));
                typeText.setText(planeModel);

                String flightModel = StringUtil.safeString(flightDetail.get("flightModel"));
                String isEntertainment = StringUtil.safeString(flightDetail.get("isEntertainment"));
                String isWiFi = StringUtil.safeString(flightDetail.get("isWiFi"));
                String isflyNet = StringUtil.safeString(flightDetail.get("isflyNet"));
                String comforStarLevel = StringUtil.safeNumber(flightDetail.get("comforStarLevel"));
                String isMeal = StringUtil.safeNumber(flightDetail.get("isMeal"));
                setPlaneInfo(flightModel, imgUrl, comforStarLevel, isEntertainment, isWiFi, isflyNet, isMeal);

                //起飞状态
                departStatusText.setText(StringUtil.safeString(flightDetail.get("departTimeStatus")));

                //到达状态
                arriveStatusText.setText(StringUtil.safeString(flightDetail.get("arrivateTimeStatus")));

                String depWeatherDesc = StringUtil.safeString(flightDetail.get("flightDepWeatherDes"));
                String arrWeatherDesc = StringUtil.safeString(flightDetail.get("flightArrWeatherDes"));
                // Each weather description may hold two conditions separated by "/", for example
                // "A/B". Two parts show both icons, the spacer between them and "A'/B'" with
                // translated words. A single part shows one icon and hides the spacer and the
                // second icon. An empty description still yields one empty part.
                String[] depWeatherArr = depWeatherDesc.split("/");
                String[] arrWeatherArr = arrWeatherDesc.split("/");
                MarqueeTextView tv_weatherDescLeft = (MarqueeTextView) findViewById(R.id.tv_weatherDescLeft);
                MarqueeTextView tv_weatherDescRight = (MarqueeTextView) findViewById(R.id.tv_weatherDescRight);
                //出发地天气
                String depWeatherDes1;
                String depWeatherDes2;

                if (depWeatherArr.length > 1) {
                    depWeatherIcon1.setVisibility(View.VISIBLE);
                    depWeatherDes1 = setWeatherIcon(depWeatherIcon1, depWeatherArr[0]);
                    depWeatherSpace.setVisibility(View.VISIBLE);
                    depWeatherIcon2.setVisibility(View.VISIBLE);
                    depWeatherDes2 = setWeatherIcon(depWeatherIcon2, depWeatherArr[1]);
                    tv_weatherDescLeft.setText(depWeatherDes1 + "/" + depWeatherDes2);
                } else {
                    depWeatherIcon1.setVisibility(View.VISIBLE);
                    depWeatherDes1 = setWeatherIcon(depWeatherIcon1, depWeatherArr[0]);
                    depWeatherSpace.setVisibility(View.GONE);
                    depWeatherIcon2.setVisibility(View.GONE);
                    tv_weatherDescLeft.setText(depWeatherDes1);
                }
                //目的地天气
                String arrWeatherDes1;
                String arrWeatherDes2;

                if (arrWeatherArr.length > 1) {
                    arrWeatherIcon1.setVisibility(View.VISIBLE);
                    arrWeatherDes1 = setWeatherIcon(arrWeatherIcon1, arrWeatherArr[0]);
                    arrWeatherSpace.setVisibility(View.VISIBLE);
                    arrWeatherIcon2.setVisibility(View.VISIBLE);
                    arrWeatherDes2 = setWeatherIcon(arrWeatherIcon2, arrWeatherArr[1]);
                    tv_weatherDescRight.setText(arrWeatherDes1 + "/" + arrWeatherDes2);
                } else {
                    arrWeatherIcon1.setVisibility(View.VISIBLE);
                    arrWeatherDes1 = setWeatherIcon(arrWeatherIcon1, arrWeatherArr[0]);
                    arrWeatherSpace.setVisibility(View.GONE);
                    arrWeatherIcon2.setVisibility(View.GONE);
                    tv_weatherDescRight.setText(arrWeatherDes1);
                }

                // Low and high temperatures are joined with "~" after each "C" is replaced by "℃".
                // For example "5C" and "12C" give "5℃~12℃".
                depWeatherText.setText(flightDetail.get("flightDepLWeather").toString().replace("C", "℃") + "~" + flightDetail.get("flightDepHWeather").toString().replace("C", "℃"));
                arrWeatherText.setText(flightDetail.get("flightArrLWeather").toString().replace("C", "℃") + "~" + flightDetail.get("flightArrHWeather").toString().replace("C", "℃"));
                //实际起飞降落时间
                departTimeText.setText(formatTime(scheduledDetail.optString("departTime")));
                departTimeText.getPaint().setFakeBoldText(true);
                arriveTimeText.setText(formatTime(scheduledDetail.optString("arrivateTime")));
                // The date part of the actual departure or arrival time is compared with
                // flightDate. When they differ, DateUtils.getDayDiff supplies the day-offset
                // label; when they match, the label is cleared.
                String atdDateStr = DateUtils.getDatePart(scheduledDetail.optString("departTime"));
                String ataDateStr = DateUtils.getDatePart(scheduledDetail.optString("arrivateTime"));
                String simpleFlightDate = flightDate;
                if (!simpleFlightDate.equals(atdDateStr)) {
                    String departDayDiff = DateUtils.getDayDiff(flightDate, atdDateStr);
                    departDayDiffText.setText(departDayDiff);
                } else {
                    departDayDiffText.setText("");
                }

                if (!simpleFlightDate.equals(ataDateStr)) {
                    String arriveDayDiff = DateUtils.getDayDiff(simpleFlightDate, ataDateStr);
                    arriveDayDiffText.setText(arriveDayDiff);
                } else {
                    arriveDayDiffText.setText("");
                }
                arriveTimeText.getPaint().setFakeBoldText(true);

                // The arrival gate block and its divider are shown only when flightArrPort is
                // non-empty; they then show the arrival gate and aircraftStopIN. aircraftStopOut
                // is written in every case.
                String arriveGate = StringUtil.safeString(flightDetail.get("flightArrPort"));
                if (!StringUtils.isEmpty(arriveGate)) {
                    findViewById(R.id.ll_flight_dynamic_details).setVisibility(View.VISIBLE);
                    findViewById(R.id.view_flight_dynamic_details).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.flight_dynamic_detail_text_arrive_gate)).setText(arriveGate);
                    ((TextView) findViewById(R.id.flight_dynamic_detail_text_aircraftStopIN)).setText(StringUtil.safeString(flightDetail.get("aircraftStopIN")));
                }
                ((TextView) findViewById(R.id.flight_dynamic_detail_text_gate_desc)).setText(StringUtil.safeString(flightDetail.get("aircraftStopOut")));

                String departCity = AirportManager.getInstance(context).getAirportName(flightDetail.get("flightDep").toString());
                departCityName = AirportManager.getInstance(context).getCityName(flightDetail.get("flightDep").toString());
                String arriveCity = AirportManager.getInstance(context).getAirportName(flightDetail.get("flightArr").toString());
                arriveCityName = AirportManager.getInstance(context).getCityName(flightDetail.get("flightArr").toString());
                TextView departTerminal = (TextView) findViewById(R.id.flight_dynamic_detail_text_port2);
                TextView arriveTerminal = (TextView) findViewById(R.id.flight_dynamic_detail_text_port1);

                // The view called arriveTerminal (port1) shows the departure airport plus
                // flightTerminal, and departTerminal (port2) shows the arrival airport plus
                // flightHTerminal. The terminal is left off when it is "--".
                if (!"--".equals(flightDetail.get("flightTerminal").toString())) {
                    arriveTerminal.setText(departCity + " " + flightDetail.get("flightTerminal").toString());
                } else {
                    arriveTerminal.setText(departCity);
                }

                if (!"--".equals(flightDetail.get("flightHTerminal").toString())) {
                    departTerminal.setText(arriveCity + " " + flightDetail.get("flightHTerminal").toString());
                } else {
                    departTerminal.setText(arriveCity);
                }

                // A non-empty delayReasonOut shows the delay row with the reason and makes
                // tv_delay open the delay-proof query. Status "1" or "3" below rewrites this row
                // through showDelayInfo.
                String recondition = StringUtil.safeString(flightDetail.get("delayReasonOut"));
                if (!TextUtils.isEmpty(recondition)) {
                    findViewById(R.id.ll_delay).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_delayDesc)).setText(getString(R.string.flight_delay_reasons) + recondition);
                    findViewById(R.id.tv_delay).setOnClickListener(DetailActivity.this);
                }

                String oddString = "";
                flightStateText.setText(flightDetail.get("flightStatus").toString());
                String status = flightDetail.get("flightStatusFlag").toString();
                // flightStatusFlag selects the colour of the status banner and the countdown text
                // in oddString. "1" shows the cancellation row and "3" shows the delay row. "2"
                // sets a departure countdown only when oddTimeDiffNew holds more than "|" and
                // spaces. "3" always prefixes the departure label, while "4" and "5" use
                // oddTimeDiffNew as received. "0" and other values leave oddString empty.
                switch (status) {
                    case "0":
                        findViewById(R.id.ll_desc).setBackgroundColor(Color.parseColor("#666666"));
                        break;
                    case "1": // 已取消
                        showDelayInfo("0");
                        findViewById(R.id.ll_desc).setBackgroundColor(Color.parseColor("#666666"));
                        break;
                    case "2": //计划
                        String oddTime = StringUtil.safeString(flightDetail.get("oddTimeDiffNew"));
                        if (!TextUtils.isEmpty(oddTime.replace("|", "").trim())) {
                            oddString = getString(R.string.departure_countdown) + oddTime;
                        }
                        findViewById(R.id.ll_desc).setBackgroundColor(Color.parseColor("#224DB3"));
                        break;
                    case "3": // 延误
                        showDelayInfo("1");
                        oddString = getString(R.string.tv_route_departTime_str) + "：" + StringUtil.safeString(flightDetail.get("oddTimeDiffNew"));
                        findViewById(R.id.ll_desc).setBackgroundColor(Color.parseColor("#F5A623"));
                        break;
                    case "4":
                        oddString = StringUtil.safeString(flightDetail.get("oddTimeDiffNew"));
                        findViewById(R.id.ll_desc).setBackgroundColor(Color.parseColor("#224DB3"));
                        break;
                    case "5":
                        oddString = StringUtil.safeString(flightDetail.get("oddTimeDiffNew"));
                        findViewById(R.id.ll_desc).setBackgroundColor(Color.parseColor("#02C599"));
                        break;

                    default:
                        break;
                }

                // The ratio is a fraction and is shown as a percent with one decimal: "0.856"
                // becomes 85.6 and then "85.6%". An empty value shows "--", and "--" keeps the
                // history label.
                String ratio = StringUtil.safeString(flightDetail.get("ratio"));
                if (TextUtils.isEmpty(ratio)) {
                    historyRatioText.setText("--");
                } else if (!"--".equals(ratio)) {
                    Float flaRatio = Float.parseFloat(ratio) * 100;
                    DecimalFormat df = new DecimalFormat("##0.0");
                    String tempr = df.format(flaRatio);
                    historyRatioText.setText(getString(R.string.history_ratio) + tempr + "%");
                } else {
                    historyRatioText.setText(getString(R.string.history_ratio) + ratio);
                }
                //航行百分比
                progressPercent = Float.parseFloat(StringUtil.safeNumber(flightDetail.get("flightNowStation")));
                if (progressPercent > 0) {
                    final String countdownStr = oddString;
                    findViewById(R.id.rl_progress).setVisibility(View.VISIBLE);
                    final View progressBackgroundView = findViewById(R.id.v_progressBackground);
                    // The bar width depends on the measured width of its background, so the work
                    // waits for a layout pass. The listener removes itself at once so it runs only
                    // one time.
                    progressBackgroundView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            progressBackgroundView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            // Target width is background width times percent over 100. For example
                            // 1000 px at 40 gives 400 px. Widths up to 19 dp skip the animation
                            // and only set the countdown text.
                            float measureProgressWidth = progressBackgroundView.getMeasuredWidth() * progressPercent / 100;
                            final float progressWidth = measureProgressWidth;
                            final View progressView = findViewById(R.id.v_progress);
                            final int minWidth = LanguageUtil.dip2px(context, 19.0F);
                            if (measureProgressWidth > minWidth) {
                                // With a single value, ValueAnimator runs from 0 to the target
                                // over 500 ms. Frames at or below minWidth leave the layout width
                                // unchanged, so the bar never draws thinner than that.
                                ValueAnimator animator = ValueAnimator.ofFloat(measureProgressWidth);
                                animator.setDuration(500);
                                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator animation) {
                                        float animatedValue = (Float) animation.getAnimatedValue();
                                        if (animatedValue > minWidth) {
                                            ViewGroup.LayoutParams params = progressView.getLayoutParams();
                                            params.width = (int) animatedValue;
                                            progressView.setLayoutParams(params);
                                            // The last frame carries exactly the target value, so
                                            // the countdown text, with "|" removed, is set once
                                            // when the animation ends.
                                            if (animatedValue == progressWidth) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ((TextView) findViewById(R.id.tv_progressDesc)).setText(countdownStr.replace("|", ""));
                                                    }
                                                });
                                            }
                                        }
                                    }
                                });
                                animator.start();
                            } else {
                                ((TextView) findViewById(R.id.tv_progressDesc)).setText(countdownStr.replace("|", ""));
                            }
                        }
                    });
                } else {
                    // The countdown is split on "|". For example "a|b|c" fills tv_desc, tv_desc1
                    // and tv_desc2 in order, and "a|b" fills the first two. Any other count,
                    // including text without "|", goes whole into tv_desc.
                    String[] crt = oddString.split("\\|");
                    TextView tv_desc = (TextView) findViewById(R.id.tv_desc);
                    if (crt.length == 3) {
                        tv_desc.setText(crt[0]);
                        ((TextView) findViewById(R.id.tv_desc1)).setText(crt[1]);
                        ((TextView) findViewById(R.id.tv_desc2)).setText(crt[2]);
                    } else if (crt.length == 2) {
                        tv_desc.setText(crt[0]);
                        ((TextView) findViewById(R.id.tv_desc1)).setText(crt[1]);
                    } else {
                        tv_desc.setText(oddString);
                    }
                }

                if (flightDetail.containsKey("flightDeptimePlan")) {
                    // For the locale value "jn_JP" the time comes before the plan label; other
                    // locales put the label first. Only the departure side checks that
                    // flightDeptimePlan exists; arrival reads flightArrtimePlan directly.
                    if ("jn_JP".equals(LanguageUtil.getLocale())) {
                        departPlanText.setText(formatTime(flightDetail.get("flightDeptimePlan").toString()) + getString(R.string.plan));
                    } else {
                        departPlanText.setText(getString(R.string.plan) + formatTime(flightDetail.get("flightDeptimePlan").toString()));
                    }
                } else {
                    departPlanText.setText(getString(R.string.plan));
                }
                if ("jn_JP".equals(LanguageUtil.getLocale())) {
                    arrivePlanText.setText(formatTime(flightDetail.get("flightArrtimePlan").toString()) + getString(R.string.plan));
                } else {
                    arrivePlanText.setText(getString(R.string.plan) + formatTime(flightDetail.get("flightArrtimePlan").toString()));
                }

                String dep = DateUtils.getDatePart(scheduledDetail.optString("flightDeptimePlan"));
                String arr = DateUtils.getDatePart(scheduledDetail.optString("flightArrtimePlan"));
                // The planned-day offset is shown only when both planned dates are known, meaning
                // neither is "--", and they differ. For example a departure late in the evening
                // that lands after midnight shows the offset.
                if (!dep.equals(arr) && !"--".equals(dep) && !"--".equals(arr)) {
                    String dayDiffPlan = DateUtils.getDayDiff(dep, arr);
                    dayDiffPlanText.setText(dayDiffPlan);
                    dayDiffPlanText.setVisibility(View.VISIBLE);
                } else {
                    dayDiffPlanText.setVisibility(View.GONE);
                }
                baggageText.setText(flightDetail.get("baggage").toString());
                TextView gate = (TextView) findViewById(R.id.flight_dynamic_detail_text_gate);
                String gateMapUrl = StringUtil.safeString(flightDetail.get("gateMapUrl"));
                if (!TextUtils.isEmpty(gateMapUrl)) {
                    // The gate text is underlined only when a gate map URL exists; tapping the
                    // boarding row opens that map.
                    gate.getPaint().setFlags(gate.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
                }
                gate.setText(StringUtil.safeString(flightDetail.get("gate")));
                // The pre-flight row is filled only when isHavePreFlight is "Y". It shows the
                // number, the route between city names and the status, and is hidden otherwise.
                if (flightDetail.get("isHavePreFlight").toString().equals("Y")) {
                    preFlightText.setVisibility(View.VISIBLE);
                    preStatusText.setVisibility(View.VISIBLE);
                    preFlightImage.setVisibility(View.VISIBLE);
                    String preFlightNo = flightDetail.get("preFlightNo").toString();
                    String preFlightOrg = AirportManager.getInstance(context).getCityName(flightDetail.get("preFlightDep").toString());
                    String preFlightDst = AirportManager.getInstance(context).getCityName(flightDetail.get("preFlightArr").toString());
                    preStatusText.setText(flightDetail.get("preFlightStatusDes").toString());
                    preFlightText.setText(preFlightNo + "(" + preFlightOrg + "—" + preFlightDst + ") ");
                } else {
                    findViewById(R.id.rl_flight_dynamic_detail_pre).setVisibility(View.GONE);
                }

                //判断是否关注了本航班
                isFocused = (Integer.parseInt(flightDetail.get("isFav").toString()) == 1);

                JSONObject scheduledFlightDetail1 = scheduledDetail;
                String departTime1 = scheduledFlightDetail1.getString("departTime");
                String arrTime1 = scheduledFlightDetail1.getString("arrivateTime");
                // The share message is built in one word order for the languages "en" and "en_US"
                // and in another for all other languages. Within each, flightStatusFlag picks the
                // phrasing. The departure time goes in as received, and only the arrival time
                // passes through formatTime.
                if ("en".equals(LanguageUtil.getLanguage()) || "en_US".equals(LanguageUtil.getLanguage())) {
                    if ("4".equals(flightDetail.get("flightStatusFlag").toString()) || "0".equals(flightDetail.get("flightStatusFlag").toString())) {
                        String departShare1 = getString(R.string.tip_share_real_at);
                        // For status "4" or "0", departure uses the actual wording. Arrival uses
                        // the planned wording and flightArrtimePlan when arrivateTime is "--", and
                        // the expected wording otherwise.
                        String arriveShare1 = "--".equals(arrTime1) ? getString(R.string.tip_share_plan_at) : getString(R.string.tip_share_preserve_at);
                        arrTime1 = "--".equals(arrTime1) ? scheduledFlightDetail1.getString("flightArrtimePlan") : arrTime1;
                        shareText = getString(R.string.tip_share_ca)
                                + getString(R.string.tip_share_flight)
                                + getIntent().getStringExtra("number")
                                + departShare1 + getString(R.string.tip_share_from) + departTime1 + getString(R.string.tip_share_at_city) + departCityName + ", "
                                + arriveShare1 + getString(R.string.tip_share_arrive_will) + formatTime(arrTime1) + getString(R.string.tip_share_at_city) + arriveCityName
                                + ". " + getString(R.string.tip_share_thanks) + AppConstants.SHARE_SUFFIX;
                    } else if ("5".equals(flightDetail.get("flightStatusFlag").toString())) {
                        String departShare2 = getString(R.string.tip_share_real_at);
                        String arriveShare2 = getString(R.string.tip_share_real_at);
                        shareText = getString(R.string.tip_share_ca)
                                + getString(R.string.tip_share_flight)
                                + getIntent().getStringExtra("number")
                                + departShare2 + getString(R.string.tip_share_from) + departTime1 + " " + getString(R.string.tip_share_at_city) + departCityName + ", "
                                + arriveShare2 + getString(R.string.tip_share_arrive) + formatTime(arrTime1) + " " + getString(R.string.tip_share_at_city) + arriveCityName
                                + ". " + getString(R.string.tip_share_thanks) + AppConstants.SHARE_SUFFIX;
                    } else if ("2".equals(flightDetail.get("flightStatusFlag").toString()) || "1".equals(flightDetail.get("flightStatusFlag").toString()) || "3".equals(flightDetail.get("flightStatusFlag").toString())) {
                        // For status "2", "1" or "3", each side with "--" falls back to the
                        // planned wording and planned time; a known time uses the expected
                        // wording.
                        String departShare3 = "--".equals(departTime1) ? getString(R.string.tip_share_plan_at) : getString(R.string.tip_share_preserve_at);
                        String arriveShare3 = "--".equals(arrTime1) ? getString(R.string.tip_share_plan_at) : getString(R.string.tip_share_preserve_at);
                        departTime1 = "--".equals(departTime1) ? scheduledFlightDetail1.getString("flightDeptimePlan") : departTime1;
                        arrTime1 = "--".equals(arrTime1) ? scheduledFlightDetail1.getString("flightArrtimePlan") : arrTime1;
                        shareText = getString(R.string.tip_share_ca)
                                + getString(R.string.tip_share_flight)
                                + getIntent().getStringExtra("number")
                                + departShare3 + getString(R.string.tip_share_from_will) + departTime1 + " " + getString(R.string.tip_share_at_city) + departCityName + ", "
                                + arriveShare3 + getString(R.string.tip_share_arrive_will) + formatTime(arrTime1) + " " + getString(R.string.tip_share_at_city) + arriveCityName
                                + ". " + getString(R.string.tip_share_thanks) + AppConstants.SHARE_SUFFIX;
                    } else {
                        String departShare4 = "--".equals(departTime1) ? getString(R.string.tip_share_plan_at) : getString(R.string.tip_share_preserve_at);
                        String arriveShare4 = "--".equals(arrTime1) ? getString(R.string.tip_share_plan_at) : getString(R.string.tip_share_preserve_at);
                        departTime1 = "--".equals(departTime1) ? scheduledFlightDetail1.getString("flightDeptimePlan") : departTime1;
                        arrTime1 = "--".equals(arrTime1) ? scheduledFlightDetail1.getString("flightArrtimePlan") : arrTime1;
                        shareText = getString(R.string.tip_share_ca)
                                + getString(R.string.tip_share_flight)
                                + getIntent().getStringExtra("number")
                                + departShare4 + getString(R.string.tip_share_from) + departTime1 + " " + getString(R.string.tip_share_at_city) + departCityName + ", "
                                + arriveShare4 + getString(R.string.tip_share_arrive) + formatTime(arrTime1) + " " + getString(R.string.tip_share_at_city) + arriveCityName
                                + ". " + getString(R.string.tip_share_thanks) + AppConstants.SHARE_SUFFIX;
                    }
                } else {
                    // Same status rules as the English branch, with the flight number before the
                    // flight label and with no extra spaces or punctuation between the parts.
                    if ("4".equals(flightDetail.get("flightStatusFlag").toString()) || "0".equals(flightDetail.get("flightStatusFlag").toString())) {
                        String departShare5 = getString(R.string.tip_share_real_at);
                        String arriveShare5 = "--".equals(arrTime1) ? getString(R.string.tip_share_plan_at) : getString(R.string.tip_share_preserve_at);
                        arrTime1 = "--".equals(arrTime1) ? scheduledFlightDetail1.getString("flightArrtimePlan") : arrTime1;
                        shareText = getString(R.string.tip_share_ca)
                                + getIntent().getStringExtra("number")
                                + getString(R.string.tip_share_flight)
                                + departShare5 + departTime1 + getString(R.string.tip_share_at_city) + departCityName + getString(R.string.tip_share_from)
                                + arriveShare5 + formatTime(arrTime1) + getString(R.string.tip_share_arrive) + arriveCityName
                                + getString(R.string.tip_share_thanks) + AppConstants.SHARE_SUFFIX;
                    } else if ("5".equals(flightDetail.get("flightStatusFlag").toString())) {
                        String departShare6 = getString(R.string.tip_share_real_at);
                        String arriveShare6 = getString(R.string.tip_share_real_at);
                        shareText = getString(R.string.tip_share_ca)
                                + getIntent().getStringExtra("number")
                                + getString(R.string.tip_share_flight)
                                + departShare6 + departTime1 + getString(R.string.tip_share_at_city) + departCityName + getString(R.string.tip_share_from)
                                + arriveShare6 + formatTime(arrTime1) + getString(R.string.tip_share_arrive) + arriveCityName
                                + getString(R.string.tip_share_thanks) + AppConstants.SHARE_SUFFIX;
                    } else if ("2".equals(flightDetail.get("flightStatusFlag").toString()) || "1".equals(flightDetail.get("flightStatusFlag").toString()) || "3".equals(flightDetail.get("flightStatusFlag").toString())) {
                        String departShare7 = "--".equals(departTime1) ? getString(R.string.tip_share_plan_at) : getString(R.string.tip_share_preserve_at);
                        String arriveShare7 = "--".equals(arrTime1) ? getString(R.string.tip_share_plan_at) : getString(R.string.tip_share_preserve_at);
                        departTime1 = "--".equals(departTime1) ? scheduledFlightDetail1.getString("flightDeptimePlan") : departTime1;
                        arrTime1 = "--".equals(arrTime1) ? scheduledFlightDetail1.getString("flightArrtimePlan") : arrTime1;
                        shareText = getString(R.string.tip_share_ca)
                                + getIntent().getStringExtra("number")
                                + getString(R.string.tip_share_flight)
                                + departShare7 + departTime1 + getString(R.string.tip_share_at_city) + departCityName + getString(R.string.tip_share_from)
                                + arriveShare7 + formatTime(arrTime1) + getString(R.string.tip_share_arrive) + arriveCityName
                                + getString(R.string.tip_share_thanks) + AppConstants.SHARE_SUFFIX;
                    } else {
                        String departShare8 = "--".equals(departTime1) ? getString(R.string.tip_share_plan_at) : getString(R.string.tip_share_preserve_at);
                        String arriveShare8 = "--".equals(arrTime1) ? getString(R.string.tip_share_plan_at) : getString(R.string.tip_share_preserve_at);
                        departTime1 = "--".equals(departTime1) ? scheduledFlightDetail1.getString("flightDeptimePlan") : departTime1;
                        arrTime1 = "--".equals(arrTime1) ? scheduledFlightDetail1.getString("flightArrtimePlan") : arrTime1;
                        shareText = getString(R.string.tip_share_ca)
                                + getIntent().getStringExtra("number")
                                + getString(R.string.tip_share_flight)
                                + departShare8 + departTime1 + getString(R.string.tip_share_at_city) + departCityName + getString(R.string.tip_share_from)
                                + arriveShare8 + formatTime(arrTime1) + getString(R.string.tip_share_arrive) + arriveCityName
                                + getString(R.string.tip_share_thanks) + AppConstants.SHARE_SUFFIX;
                    }
                }
                updateFocusButton();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler focusHandler = new Handler() {
        public void handleMessage(Message msg) {
            hideLoading();
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case msgSuccess:
                    try {
                        // The follow-change event is posted before the reply is parsed, so
                        // subscribers refresh even when the server returns an error code.
                        EventBus.getDefault().post(new FlightDynRefulshModel());
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        String result = jsonObject.optString("resp");

                        Map<String, Object> map = JsonUtils.jsonToMap(result);
                        JSONObject object = NBSJSONObjectInstrumentation.init(JsonUtils.mapToJson(map));
                        String code = object.optString("code");
                        String msgContent = object.optString("msg");
                        if (AppConstants.SUCCESS_CODE.equals(code)) {
                            // The new state comes from the reply's isFav and is not simply the
                            // opposite of the old one, so the button matches what the server
                            // recorded.
                            isFocused = (Integer.parseInt(map.get("isFav").toString()) == 1);
                            DialogUtils.showTipWithButton(context, getString(isFocused ? R.string.focuse_success : R.string.cancel_focuse_success), getString(R.string.string_confirm_));
                            refreshFocusState();
                            // When the page was opened with a position extra, isFav is written
                            // back into the intent and returned with RESULT_OK, so the caller can
                            // update that entry when this page closes.
                            if (getIntent().hasExtra("position")) {
                                getIntent().putExtra("isFav", map.get("isFav").toString());
                                setResult(RESULT_OK, getIntent());
                            }
                        } else {
                            DialogUtils.showTip(context, msgContent);
                            focusButton.setClickable(true);
                        }
                    } catch (JSONException e) {
                        DialogUtils.showTip(context, getString(R.string.common_failed_tip));
                        focusButton.setClickable(true);
                    }
                    break;
                case msgFailed:
                    DialogUtils.showTip(context, getString(R.string.common_failed_tip));
                    flightDetail = null;
                    break;
            }
        }

        // Redraws the button for the new isFocused and then makes it clickable again; this undoes
        // the setClickable(false) from the tap.
        private void refreshFocusState() {
            updateFocusButton();
            focusButton.setClickable(true);
        }
    };
    /**
     * webservice的回调函数
     */
    private WLResponseListener detailListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            detailHandler.obtainMessage(msgSuccess, wlResponse.getResponseJSON()).sendToTarget();
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            detailHandler.sendEmptyMessage(msgFailed);
        }
    };

    /**
     * Callback for the add and delete follow requests. Success and failure go to focusHandler.
     */
    private WLResponseListener focusListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            focusHandler.obtainMessage(msgSuccess, wlResponse.getResponseJSON()).sendToTarget();
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            focusHandler.sendEmptyMessage(msgFailed);
        }
    };

    /**
     * Callback for the aircraft-model query. It reuses detailHandler with msgModelResult and
     * msgError, so a failure shows only a tip and, unlike a detail failure, leaves the page open.
     */
    private WLResponseListener modelListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            detailHandler.obtainMessage(msgModelResult, wlResponse.getResponseJSON()).sendToTarget();
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            detailHandler.sendEmptyMessage(msgError);
        }
    };

    /**
     * Maps a Chinese weather word from the server to a localized word and sets the matching icon
     * on the given ImageView. The first equal word wins. An unknown word is returned unchanged and
     * the ImageView keeps whatever image it had. Both "转 雾" and "霾" map to the haze string.
     */
    public String setWeatherIcon(ImageView tv, String weather) {

        if ("晴".equals(weather)) {
            weather = getString(R.string.sunny);
            tv.setImageResource(R.drawable.sunny);
        } else if ("暴风雪".equals(weather)) {
            weather = getString(R.string.snowstorm);
            tv.setImageResource(R.drawable.storm);
        } else if ("暴雨".equals(weather)) {
            weather = getString(R.string.rainstorm);
            tv.setImageResource(R.drawable.stormywind);
        } else if ("大雪".equals(weather)) {
            weather = getString(R.string.heavy_snow);
            tv.setImageResource(R.drawable.heavysnow);
        } else if ("大雨".equals(weather)) {
            weather = getString(R.string.heavy_rain);
            tv.setImageResource(R.drawable.downpour);
        } else if ("多云".equals(weather)) {
            weather = getString(R.string.cloudy);
            tv.setImageResource(R.drawable.cloudy);
        } else if ("雨夹雪".equals(weather)) {
            weather = getString(R.string.Sleet);
            tv.setImageResource(R.drawable.sleet);
        } else if ("雾".equals(weather)) {
            weather = getString(R.string.fog);
            tv.setImageResource(R.drawable.foggy);
        } else if ("小雨".equals(weather)) {
            weather = getString(R.string.light_rain);
            tv.setImageResource(R.drawable.drizzle);
        } else if ("小雪".equals(weather)) {
            weather = getString(R.string.light_snow);
            tv.setImageResource(R.drawable.littlesnow);
        } else if ("阴".equals(weather)) {
            weather = getString(R.string.overcast);
            tv.setImageResource(R.drawable.gloomy);
        } else if ("雷阵雨".equals(weather)) {
            weather = getString(R.string.thunderstorms);
            tv.setImageResource(R.drawable.thunderyshower);
        } else if ("浮尘".equals(weather)) {
            weather = getString(R.string.floating_dust);
            tv.setImageResource(R.drawable.sandstorm);
        } else if ("中雪".equals(weather)) {
            weather = getString(R.string.moderate_snow);
            tv.setImageResource(R.drawable.middlesnow);
        } else if ("中雨".equals(weather)) {
            weather = getString(R.string.moderate_rain);
            tv.setImageResource(R.drawable.middlerain);
        } else if ("暴雪".equals(weather)) {
            weather = getString(R.string.Blizzard);
            tv.setImageResource(R.drawable.blizzard);
        } else if ("暴风雨".equals(weather)) {
            weather = getString(R.string.Storms);
            tv.setImageResource(R.drawable.stormywind);
        } else if ("旋转风".equals(weather)) {
            weather = getString(R.string.Rotary_winds);
            tv.setImageResource(R.drawable.sunny);
        } else if ("尘暴风".equals(weather)) {
            weather = getString(R.string.dust_storms);
            tv.setImageResource(R.drawable.sunny);
        } else if ("阵雨".equals(weather)) {
            weather = getString(R.string.Showers);
            tv.setImageResource(R.drawable.drizzle);
        } else if ("雪".equals(weather)) {
            weather = getString(R.string.snow);
            tv.setImageResource(R.drawable.littlesnow);
        } else if ("雨".equals(weather)) {
            weather = getString(R.string.rain);
            tv.setImageResource(R.drawable.drizzle);
        } else if ("转 雾".equals(weather) || "霾".equals(weather)) {
            weather = getString(R.string.haze);
            tv.setImageResource(R.drawable.wumai_weather);
        }
        return weather;
    }

    /**
     * Sends the detail query on a new thread; detailListener delivers the reply. The loading
     * dialog shows only for the first load. The user id is sent as an empty string when nobody is
     * logged in.
     */
    public void loadFlightDetail() {
        if (firstLoad) {
            showLoading();
        }
        final UserInfo userinfo = UserManager.getInstance().getUserInfo();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String adapter = "ACElveLix";
                String procedure = "qryElveLixDetail";
                Map<String, Object> parameters = new ConcurrentHashMap<>();
                // A focused flight is queried through qryFavFlightDetail, any other through
                // qryElveLixDetail. isFocused is read on the worker thread at the time of
                // the call.
                if (isFocused) {
                    procedure = "qryFavFlightDetail";
                } else {
                    procedure = "qryElveLixDetail";
                }
                parameters.put("date", flightDate);
                if (userinfo != null) {
                    parameters.put("user_id", userinfo.getUserId());
                } else {
                    parameters.put("user_id", "");
                }
                // The flight number, origin and destination come from the intent extras, not from
                // flightDetail, so a refresh always queries the flight the page was opened for.
                parameters.put("flightNO", getIntent().getStringExtra("number"));
                parameters.put("org", getIntent().getStringExtra("org"));
                parameters.put("dst", getIntent().getStringExtra("dst"));
                WlRequestHelper.request(adapter, procedure, detailListener, "zh-CN", parameters);
            }
        }).start();
    }

    /**
     * 调用接口关注取消该航班
     */
    public void toggleFocus() {
        // Does nothing until a detail response exists, because the request parameters come from
        // flightDetail. In that case the follow button stays unclickable after the tap.
        if (flightDetail == null) {
            return;
        }
        showLoading();
        final UserInfo userinfo = UserManager.getInstance().getUserInfo();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String adapter = "ACElveLix";
                String procedure = "";
                // Followed flights send delFavFlight and others send addFavFlight; the reply then
                // sets the new isFocused.
                if (isFocused) {
                    procedure = "delFavFlight";
                } else {
                    procedure = "addFavFlight";
                }
                Map<String, Object> parameters = new ConcurrentHashMap<>();
                parameters.put("date", flightDate);
                parameters.put("flightNO", StringUtil.safeString(flightDetail.get("flightNO")));
                parameters.put("org", StringUtil.safeString(flightDetail.get("flightDep")));
                parameters.put("dst", StringUtil.safeString(flightDetail.get("flightArr")));

                if (userinfo == null) {
                    parameters.put("user_id", "");
                } else {
                    parameters.put("user_id", userinfo.getUserId());
                }
                WlRequestHelper.request(adapter, procedure, focusListener, "zh-CN", parameters);
            }
        }).start();
    }

    /**
     * 调用接口查看机型
     */
    public void loadPlaneModel() {
        // Asks the ACFlight adapter for the image of flightModel and shows it through
        // modelListener and detailHandler. Both callers check first that flightDetail is not null,
        // because the worker thread reads it.
        showLoading();
        final UserInfo userinfo = UserManager.getInstance().getUserInfo();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String adapter = "ACFlight";
                String procedure = "qryFlightModel";
                Map<String, Object> parameters = new ConcurrentHashMap<>();
                parameters.put("flightModel", StringUtil.safeString(flightDetail.get("flightModel")));
                if (userinfo == null) {
                    parameters.put("user_id", "");
                } else {
                    parameters.put("user_id", userinfo.getUserId());
                }
                WlRequestHelper.request(adapter, procedure, modelListener, "zh-CN", parameters);
            }
        }).start();
    }

    /**
     * 填充航班信息
     */
    private void fillDetailsFromIntent() {
        // Fills the screen from extras for the path that sends no detail request. It follows the
        // same steps as fillDetailView with intent values, but with no weather, gate map, share
        // text or progress bar. Any exception ends the filling at that step, and later views keep
        // their layout defaults.
        try {
            Intent i = getIntent();
            String startTime = StringUtil.safeString(i.getStringExtra("departTime"));
            String endTime = StringUtil.safeString(i.getStringExtra("arrivateTime"));
            String modelPhone = StringUtil.safeString(i.getStringExtra("flightModel"));
            String imageUrl = StringUtil.safeString(i.getStringExtra("url_flightModel"));
            String comforStarLevel = StringUtil.safeNumber(i.getStringExtra("comforStarLevel"));
            String star = comforStarLevel;
            String isflyNet = StringUtil.safeString(i.getStringExtra("isflyNet"));
            String isFly = isflyNet;
            String sendMeal = StringUtil.safeString(i.getStringExtra("isWiFi"));
            String isWiFi = sendMeal;
            setPlaneInfo(modelPhone, imageUrl, star, StringUtil.safeString(i.getStringExtra("isEntertainment")), isWiFi, isFly, StringUtil.safeString(i.getStringExtra("isMeal")));
            if (!TextUtils.isEmpty(modelPhone)) {
                typeText.setText(getString(R.string.aircraft_type) + modelPhone);
            }

            dateText.setText(flightDate);
            historyRatioText.setText(" ");
            //起飞状态：
            departStatusText.setText(StringUtil.safeString(i.getStringExtra("departTimeStatus")));
            //到达状态
            arriveStatusText.setText(StringUtil.safeString(i.getStringExtra("arrivateTimeStatus")));
            depWeatherSpace.setVisibility(View.GONE);
            arrWeatherSpace.setVisibility(View.GONE);
            //实际起飞降落时间
            departTimeText.setText(formatTime(startTime));
            departTimeText.getPaint().setFakeBoldText(true);
            arriveTimeText.setText(formatTime(endTime));
            String dep = DateUtils.getDatePart(startTime);
            String arr = DateUtils.getDatePart(endTime);
            // Day offsets compare the date part of each actual time with flightDate, as
            // fillDetailView does; the planned-day label is only shown or hidden here and gets no
            // text.
            if (!dep.equals(flightDate)) {
                departDayDiffText.setText(DateUtils.getDayDiff(flightDate, dep));
            } else {
                departDayDiffText.setText("");
            }
            if (!flightDate.equals(arr)) {
                arriveDayDiffText.setText(DateUtils.getDayDiff(flightDate, arr));
            } else {
                arriveDayDiffText.setText("");
            }
            arriveTimeText.getPaint().setFakeBoldText(true);

            TextView departTerminal = (TextView) findViewById(R.id.flight_dynamic_detail_text_port2);
            TextView arriveTerminal = (TextView) findViewById(R.id.flight_dynamic_detail_text_port1);
            String departCity = AirportManager.getInstance(context).getAirportName(StringUtil.safeString(i.getStringExtra("flightDep")));
            String arriveCity = AirportManager.getInstance(context).getAirportName(StringUtil.safeString(i.getStringExtra("flightArr")));
            if (!"--".equals(StringUtil.safeString(i.getStringExtra("flightTerminal")))) {
                arriveTerminal.setText(departCity + " " + StringUtil.safeString(i.getStringExtra("flightTerminal")));
            } else {
                arriveTerminal.setText(departCity);
            }
            if (!"--".equals(i.getStringExtra("flightHTerminal").toString())) {
                departTerminal.setText(arriveCity + " " + StringUtil.safeString(i.getStringExtra("flightHTerminal")));
            } else {
                departTerminal.setText(arriveCity);
            }

            progressPercent = Float.parseFloat(StringUtil.safeNumber(i.getStringExtra("flightNowStation")));
            departPlanText.setText(getString(R.string.plan) + formatTime(StringUtil.safeString(i.getStringExtra("flightDeptimePlan"))));
            arrivePlanText.setText(getString(R.string.plan) + formatTime(StringUtil.safeString(i.getStringExtra("flightArrtimePlan"))));
            String depDate = DateUtils.getDatePart(StringUtil.safeString(i.getStringExtra("flightDeptimePlan")));
            String arrDate = DateUtils.getDatePart(StringUtil.safeString(i.getStringExtra("flightArrtimePlan")));
            if (!depDate.equals(arrDate) && !"--".equals(StringUtil.safeString(i.getStringExtra("flightArrtimePlan"))) && !"--".equals(StringUtil.safeString(i.getStringExtra("flightDeptimePlan")))) {
                dayDiffPlanText.setVisibility(View.VISIBLE);
            } else {
                dayDiffPlanText.setVisibility(View.GONE);
            }
            baggageText.setText(StringUtil.safeString(i.getStringExtra("baggage")));
            //是否有前序
            if (StringUtil.safeString(i.getStringExtra("isHavePreFlight")).equals("Y")) {
                preFlightText.setVisibility(View.VISIBLE);
                preStatusText.setVisibility(View.VISIBLE);
                preFlightImage.setVisibility(View.VISIBLE);
                String preFlight = getString(R.string.title_pre_flight);
                String preFlightNo = StringUtil.safeString(i.getStringExtra("preFlightNo"));
                String preFlightOrg = AirportManager.getInstance(context).getCityName(StringUtil.safeString(i.getStringExtra("preFlightDep")));
                String preFlightDst = AirportManager.getInstance(context).getCityName(StringUtil.safeString(i.getStringExtra("preFlightArr")));
                preStatusText.setText(StringUtil.safeString(i.getStringExtra("preFlightStatusDes")));
                preFlightText.setText(preFlight + preFlightNo + "(" + preFlightOrg + "--" + preFlightDst + ") ");
            } else {
                findViewById(R.id.rl_flight_dynamic_detail_pre).setVisibility(View.GONE);
            }
            // flightDetail stays null on this path, so the aircraft, follow and share controls are
            // made unclickable as well.
            typeText.setClickable(false);
            bottomLayout.setVisibility(View.VISIBLE);
            focusButton.setClickable(false);
            shareButton.setClickable(false);
            shareMoreButton.setClickable(false);
            topLayout.setVisibility(View.VISIBLE);

        } catch (Exception e) {
        }
    }

    /**
     * Sets the aircraft image, comfort rating, entertainment, Wi-Fi and internet marks and the
     * meal text. A non-empty imageUrl is appended to a fixed host and loaded remotely. Otherwise a
     * bundled drawable is picked from the model code.
     */
    private void setPlaneInfo(String flightModel, String imageUrl, String star, String isFun, String isWiFi, String isFly, String meal) {
        int planeRes = R.drawable.ic_flight_model_777;
        switch (flightModel) {
            case "777"://波音
                planeRes = R.drawable.ic_flight_model_777;
                break;
            case "319"://空客
                planeRes = R.drawable.ic_flight_model_319;
                break;
            case "320"://空客
                planeRes = R.drawable.ic_flight_model_320;
                break;
            case "321"://空客
                planeRes = R.drawable.ic_flight_model_321;
                break;
            case "330"://空客
                planeRes = R.drawable.ic_flight_model_330;
                break;
            case "737"://波音
                planeRes = R.drawable.ic_flight_model_737;
                break;
            case "747"://波音
                planeRes = R.drawable.ic_flight_model_747;
                break;
            case "757"://波音
                planeRes = R.drawable.ic_flight_model_757;
                break;
            case "767"://波音
                planeRes = R.drawable.ic_flight_model_767;
                break;
            case "787"://波音
                planeRes = R.drawable.ic_flight_model_787;
                break;
            default:
                // Codes that are not an exact match use their first two characters. For example
                // "73H" gives the 737 image and "33E" the 330 image. Codes shorter than two
                // characters, or with an unknown prefix, fall back to the 737 image.
                String substring = "";
                if (flightModel.length() >= 2) {
                    substring = flightModel.substring(0, 2);
                }
                switch (substring) {
                    case "74"://波音747
                        planeRes = R.drawable.ic_flight_model_747;
                        break;
                    case "73"://波音737
                        planeRes = R.drawable.ic_flight_model_737;
                        break;
                    case "76"://波音767
                        planeRes = R.drawable.ic_flight_model_767;
                        break;
                    case "78"://波音787
                        planeRes = R.drawable.ic_flight_model_787;
                        break;
                    case "77"://波音777
                        planeRes = R.drawable.ic_flight_model_777;
                        break;
                    case "75"://波音757
                        planeRes = R.drawable.ic_flight_model_757;
                        break;
                    case "33"://空客A330
                        planeRes = R.drawable.ic_flight_model_330;
                        break;
                    case "32"://空客320
                        planeRes = R.drawable.ic_flight_model_320;
                        break;
                    case "31"://空客319
                        planeRes = R.drawable.ic_flight_model_319;
                        break;
                    default:
                        planeRes = R.drawable.ic_flight_model_737;
                }
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            imageUrl = "https://m.carrier.example:9062" + imageUrl;
            ImageLoader2.loadImage(imageUrl, planeImage);
        } else {
            planeImage.setImageResource(planeRes);
        }

        float rate = 0f;
        try {
            rate = Float.parseFloat(star);
        } catch (Exception e) {
        }
        RatingBar rb_flightScore = (RatingBar) findViewById(R.id.rb_flightScore);
        // A star value of zero, or one that does not parse, hides the rating bar and shows the
        // score text.
        if (rate == 0) {
            rb_flightScore.setVisibility(View.GONE);
            findViewById(R.id.tv_flightScore).setVisibility(View.VISIBLE);
        } else {
            // Stars are rescaled from an 8-point range to the 5-star bar. For example 6 becomes 6
            // / 8 * 5 = 3.75.
            rb_flightScore.setRating(rate / 8.0F * 5);
        }

        ImageView iv_entertainmentDevices = (ImageView) findViewById(R.id.iv_entertainmentDevices);
        TextView tv_entertainmentDevices = (TextView) findViewById(R.id.tv_entertainmentDevices);
        TextView tv_hasEntertainmentDevices = (TextView) findViewById(R.id.tv_hasEntertainmentDevices);
        if ("1".equals(isFun)) {
            iv_entertainmentDevices.setImageResource(R.drawable.ic_fun);
            tv_hasEntertainmentDevices.setText(R.string.yes);
            tv_hasEntertainmentDevices.setTextColor(Color.parseColor("#C86E76"));
        } else {
            iv_entertainmentDevices.setImageResource(R.drawable.ic_fun_none);
            tv_entertainmentDevices.setTextColor(Color.parseColor("#C2C2C2"));
            tv_hasEntertainmentDevices.setText(R.string.no);
            tv_hasEntertainmentDevices.setTextColor(Color.parseColor("#C2C2C2"));
        }

        ImageView iv_wifi = (ImageView) findViewById(R.id.iv_wifi);
        TextView tv_wifi = (TextView) findViewById(R.id.tv_wifi);
        TextView tv_hasWifi = (TextView) findViewById(R.id.tv_hasWifi);
        if ("1".equals(isWiFi)) {
            iv_wifi.setImageResource(R.drawable.ic_wifi);
            tv_hasWifi.setText(R.string.yes);
            tv_hasWifi.setTextColor(Color.parseColor("#C86E76"));
        } else {
            iv_wifi.setImageResource(R.drawable.ic_wifi_none);
            tv_wifi.setTextColor(Color.parseColor("#C2C2C2"));
            tv_hasWifi.setText(R.string.no);
            tv_hasWifi.setTextColor(Color.parseColor("#C2C2C2"));
        }

        ImageView iv_internet = (ImageView) findViewById(R.id.iv_internet);
        // Field names here are crossed with their ids. tv_hasInternet is bound to tv_internet and
        // gets the yes or no text, while tv_internet, bound to tv_hasInternet, is only greyed when
        // there is no service.
        TextView tv_internet = (TextView) findViewById(R.id.tv_hasInternet);
        TextView tv_hasInternet = (TextView) findViewById(R.id.tv_internet);
        if ("1".equals(isFly)) {
            iv_internet.setImageResource(R.drawable.ic_net);
            tv_hasInternet.setText(R.string.yes);
            tv_hasInternet.setTextColor(Color.parseColor("#C86E76"));
        } else {
            iv_internet.setImageResource(R.drawable.ic_net_none);
            tv_internet.setTextColor(Color.parseColor("#C2C2C2"));
            tv_hasInternet.setText(R.string.no);
            tv_hasInternet.setTextColor(Color.parseColor("#C2C2C2"));
        }

        // Meal codes B, D, R and S map to their meal strings; any other value, including empty,
        // shows the no string.
        String meal_str = getString(R.string.no);
        if ("B".equals(meal)) {
            meal_str = getResources().getString(R.string.detail_breakfast);
        } else if ("D".equals(meal)) {
            meal_str = getResources().getString(R.string.detail_dinner);
        } else if ("R".equals(meal)) {
            meal_str = getResources().getString(R.string.detail_refreshment);
        } else if ("S".equals(meal)) {
            meal_str = getResources().getString(R.string.detail_snack);
        }
        ((TextView) findViewById(R.id.tv_mealDesc)).setText(meal_str);
    }

    /**
     * Turns on the certificate row. Flag "0" is used for a cancelled flight and shows
     * cancelReason; flag "1" is used for a delay and shows delayReasonOut. An empty reason shows
     * the pending string, and tapping the title opens the delay-proof query.
     */
    private void showDelayInfo(String flag) {
        findViewById(R.id.ll_delay).setVisibility(View.VISIBLE);
        TextView tv_delay = (TextView) findViewById(R.id.tv_delay);
        tv_delay.setOnClickListener(this);

        String title = "";
        String subTitle = "";
        switch (flag) {
            case "0":
                title = getString(R.string.canceled_certificate);
                String cancelReason = StringUtil.safeString(flightDetail.get("cancelReason"));
                cancelReason = TextUtils.isEmpty(cancelReason) ? getString(R.string.pending) : cancelReason;
                subTitle = getString(R.string.cancellation_reason) + cancelReason;
                break;
            case "1":
                title = getString(R.string.certificate_delay);
                String delayReason = StringUtil.safeString(flightDetail.get("delayReasonOut"));
                delayReason = TextUtils.isEmpty(delayReason) ? getString(R.string.pending) : delayReason;
                subTitle = getString(R.string.flight_delay_reasons) + delayReason;
                break;
        }
        ((TextView) findViewById(R.id.tv_delayDesc)).setText(subTitle);
        tv_delay.setText(title);
    }

    /**
     * 设置PageName
     *
     * @see BaseActivity#initOther()
     */
    @Override
    protected void initOther() {
        // pageName is read by the aircraft-model handler for its web view. The boarding-map click
        // overwrites it with its own value.
        pageName = "航班动态查询首页";
        tcPageName = "01020101";
    }

    @Override
    protected void onDestroy() {
        // The sign-task refresh event is posted before super.onDestroy, and it is sent every time
        // the page is destroyed, whether it was opened from a list or as a pre-flight.
        notifySignTaskRefresh();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The route, comfort, boarding, pre-flight and aircraft actions need flightDetail and
        // return early while it is null. The delay row is clickable only after fillDetailView, so
        // it needs no such check.
        switch (v.getId()) {
            case R.id.flight_dynamic_detail_textview_route: {
                if (flightDetail == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                Intent intent = new Intent(context, RouteActivity.class);
                intent.putExtra("number", flightNumber);
                // isFocused goes out as a boolean extra, while this page reads its own isFocused
                // extra as the string "1".
                intent.putExtra("isFocused", isFocused);
                intent.putExtra("flightDep", StringUtil.safeString(flightDetail.get("flightDep")));
                intent.putExtra("flightArr", StringUtil.safeString(flightDetail.get("flightArr")));
                intent.putExtra("flightNowStation", progressPercent);
                intent.putExtra("dateTime", flightDate);
                intent.putExtra("page", getIntent().getStringExtra("page"));
                intent.putExtra("shareMes", shareText);
                startActivity(intent);
                break;
            }
            case R.id.flight_dynamic_detail_textview_comfort: {
                if (flightDetail == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                Intent intent = new Intent(context, ComfortActivity.class);
                intent.putExtra("number", flightNumber);
                intent.putExtra("flightDep", StringUtil.safeString(flightDetail.get("flightDep")));
                intent.putExtra("flightArr", StringUtil.safeString(flightDetail.get("flightArr")));
                intent.putExtra("dateTime", flightDate);
                intent.putExtra("startTime", StringUtil.safeString(flightDetail.get("flightDeptimePlan")));
                intent.putExtra("endTime", StringUtil.safeString(flightDetail.get("flightArrtimePlan")));
                intent.putExtra("flightDepCityName", departCityName);
                intent.putExtra("flightArrCityName", arriveCityName);
                startActivity(intent);
                break;
            }
            case R.id.flight_dynameic_boarding: {
                if (flightDetail == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                String url = StringUtil.safeString(flightDetail.get("gateMapUrl"));
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    pageName = "登机口地图";
                    intent.putExtra("url", url);
                    intent.putExtra("pageName", pageName);
                    intent.putExtra("title", getString(R.string.string_flight_dynameic_map));
                    startActivity(intent);
                }
                break;
            }
            case R.id.rl_flight_dynamic_detail_pre:
                if (flightDetail == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if ("Y".equals(StringUtil.safeString(flightDetail.get("isHavePreFlight")))) {
                    // Opens another instance of this page for the pre-flight with ifPre "1". That
                    // hides its own pre-flight row and prefixes its title.
                    Intent intent = new Intent(context, DetailActivity.class);
                    intent.putExtra("number", StringUtil.safeString(flightDetail.get("preFlightNo")));
                    intent.putExtra("org", StringUtil.safeString(flightDetail.get("preFlightDep")));
                    intent.putExtra("dst", StringUtil.safeString(flightDetail.get("preFlightArr")));
                    intent.putExtra("dateTime", StringUtil.safeString(flightDetail.get("preFlightDate")));
                    intent.putExtra("ifPre", "1");//前序航班
                    startActivity(intent);
                }
                break;
            case R.id.iv_flightModel:
                if (flightDetail != null) {
                    loadPlaneModel();
                }
                break;
            case R.id.tv_delay:
                Intent i = new Intent(context, DelayProofQueryActivty.class);
                i.putExtra("isFromDetailActivity", true);
                i.putExtra("date", flightDate);
                // The delay-proof query takes the number without "CA"; for example "CA123" is sent
                // as "123".
                i.putExtra("flightNo", flightNumber.replace("CA", ""));
                startActivity(i);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 triggers a call, and only when every permission was granted; any
        // denial shows the denied-permission tip.
        if (PermissionUtil.isAllGranted(grantResults)) {
            switch (requestCode) {
                case 1:
                    PhoneCallHelper.call(this);
                    break;
            }
        } else {
            PermissionUtil.showDeniedTip(this, permissions, false, false);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The NBS tracing calls bracket the superclass lifecycle calls so the monitor can time
        // each stage. The same pattern repeats in the lifecycle overrides below.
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
