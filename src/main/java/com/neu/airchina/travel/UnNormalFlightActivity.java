/*
 * Shows one disrupted flight and offers refund, date-change and delay-proof actions for it.
 * initViews reads the user and the intent extras, greys out the actions the caller flagged
 * unavailable, then calls loadUnNormalFlight, which fetches the flight on a pool thread. The
 * response callbacks post message codes 1, 2 or 4, and dispatchMessage turns them into view
 * updates or an error tip. flightModel is written by that callback and then read by every show
 * method and by the click handler. Clicks re-check the three availability flags and use
 * refundInfo's classOfService to pick the mileage path or the regular path.
 */
package com.neu.airchina.travel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.flightquery.FlightQueryHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.certdelay.DelayProofQueryActivty;
import com.neu.airchina.changedate.CDMileageFlightActivity;
import com.neu.airchina.changedate.ChangeDateSelectFlightActivity2;
import com.neu.airchina.changedate.api.ChangeDateApi;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.elvelix.DetailActivity;
import com.neu.airchina.mileagebook.refund.MileageRefundPersonActivity;
import com.neu.talrarix.model.UnNormalFlightModel;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.refund.RefundMainActivity;
import com.neu.talrarix.travel.airdata.FlightInfor;
import com.neu.airchina.wallet.CompensationListActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 不正常航班
 */
@NBSInstrumented
public class UnNormalFlightActivity extends BaseButterknifeActivity implements MessageHandler {
    /**
     * Views injected by ButterKnife from the layout returned by getLayoutResId; several are shown,
     * hidden or collapsed in dispatchMessage depending on which flight sections the response
     * contains.
     */
    @BindView(R.id.ll_nu_normal_flight)
    public View ll_nu_normal_flight;
    @BindView(R.id.flight_air_line)
    public TextView flight_air_line;
    @BindView(R.id.tv_cancel_reason)
    public TextView tv_cancel_reason;
    @BindView(R.id.tv_cancel_reason_1)
    public TextView tv_cancel_reason_1;
    @BindView(R.id.flight_next_air_line)
    public TextView flight_next_air_line;
    @BindView(R.id.tv_flight_nun)
    public TextView tv_flight_nun;
    @BindView(R.id.tv_un_normal_flight_date)
    public TextView tv_un_normal_flight_date;
    @BindView(R.id.tv_un_normal_flight_boarding)
    public TextView tv_un_normal_flight_boarding;
    @BindView(R.id.tv_un_normal_flight_reason)
    public TextView tv_un_normal_flight_reason;
    @BindView(R.id.tv_next_trip_flight_num)
    public TextView tv_next_trip_flight_num;
    @BindView(R.id.tv_next_trip_flight_date)
    public TextView tv_next_trip_flight_date;
    @BindView(R.id.tv_next_trip_flight_start_time)
    public TextView tv_next_trip_flight_start_time;
    @BindView(R.id.tv_next_trip_flight_arrive_time)
    public TextView tv_next_trip_flight_arrive_time;
    @BindView(R.id.tv_next_trip_flight_start_ariport)
    public TextView tv_next_trip_flight_start_ariport;
    @BindView(R.id.tv_next_trip_flight_arr_ariport)
    public TextView tv_next_trip_flight_arr_ariport;
    @BindView(R.id.tv_un_normal_add_flight_num)
    public TextView tv_un_normal_add_flight_num;
    @BindView(R.id.tv_un_normal_add_flight_service)
    public TextView tv_un_normal_add_flight_service;
    @BindView(R.id.tv_un_normal_add_flight_time)
    public TextView tv_un_normal_add_flight_time;
    @BindView(R.id.tv_pre_flight_num)
    public TextView tv_pre_flight_num;
    @BindView(R.id.cl_add_flight_info)
    public View cl_add_flight_info;
    @BindView(R.id.cl_front_flight_info)
    public View cl_front_flight_info;
    @BindView(R.id.iv_after_line)
    public ImageView iv_after_line;
    @BindView(R.id.tv_pre_status)
    public TextView tv_pre_status;
    @BindView(R.id.tv_un_normal_flight_point)
    public View tv_un_normal_flight_point;
    @BindView(R.id.tv_un_normal_flight_point_desc)
    public View tv_un_normal_flight_point_desc;
    @BindView(R.id.view_line6)
    public View view_line6;
    @BindView(R.id.cl_next_flight_info)
    public View cl_next_flight_info;
    @BindView(R.id.first_red_point)
    public View first_red_point;
    @BindView(R.id.second_red_point)
    public View second_red_point;
    @BindView(R.id.line_v)
    public View line_v;
    @BindView(R.id.recycler_view_un_normal_flight)
    public RecyclerView recycler_view_un_normal_flight;
    @BindView(R.id.iv_un_normal_flight_change_date)
    public TextView iv_un_normal_flight_change_date;
    @BindView(R.id.iv_un_normal_flight_refund)
    public TextView iv_un_normal_flight_refund;
    @BindView(R.id.iv_un_normal_flight_delay)
    public TextView iv_un_normal_flight_delay;
    @BindView(R.id.tv_un_normal_flight_hint_content)
    public TextView tv_un_normal_flight_hint_content;
    @BindView(R.id.tv_un_normal_flight_hint)
    public TextView tv_un_normal_flight_hint;

    /**
     * Set once from the "isRefund" extra in initViews; it decides both the grey icon and whether
     * onViewClick opens the refund flow.
     */
    private boolean refundAvailable;
    /**
     * Set from the "isChangeDate" extra; when false, the change-date click is ignored and the icon
     * is swapped for its grey drawable.
     */
    private boolean changeDateAvailable;
    /**
     * Set from the "isDelay" extra; gates openDelayProof in the same way.
     */
    private boolean delayAvailable;
    /**
     * Filled by the network callback on a pool thread before message 1 is sent, and read
     * afterwards on the message path and in click handling; it stays null if the request fails or
     * the response code is not the success value.
     */
    private UnNormalFlightModel flightModel;
    /**
     * Message code 13, used as the what value for the mileage change-date validation result; it
     * must not collide with the codes 1, 2 and 4 that dispatchMessage also handles.
     */
    public static final int REQUEST_CHANGE_DATE = 0x0D;
    /**
     * Message code 142, used as the what value when a flight lookup for a non-"CA" previous flight
     * returns; dispatchMessage casts its obj to JSONObject.
     */
    public static final int REQUEST_FLIGHT_DETAIL = 0x8E;
    /**
     * Ticket data from the "refund" extra; both the refund and change-date paths read
     * "classOfService" from it to choose the mileage flow (O, X or I) or the regular flow.
     */
    private Map<String, Object> refundInfo;
    /**
     * Passed through unchanged to ChangeDateSelectFlightActivity2 as the "ticketImage" extra once
     * the revalidation window is known.
     */
    private Map<String, Object> ticketImageForChangeDate;
    /**
     * Sent as the "ticketImageBean" request parameter by requestChangeDate for non-mileage
     * tickets.
     */
    private List<Map<String, Object>> changeDateList;
    /**
     * Read from the "changeDatePosition" extra with default 0 and forwarded as "position" to the
     * date-selection screen.
     */
    private int changeDatePosition;
    /**
     * Logged-in user captured in initViews; openRefund reads its user id and card number for the
     * mileage refund, so the screen finishes at once when it is null.
     */
    private UserInfo userInfo;
    public NBSTraceUnit traceUnit;

    @Override
    protected int getLayoutResId() {
        // Sets the base class's swipe edge fraction to 0.1 as a side effect before handing back
        // the layout resource.
        swipeEdgeFraction = 0.1f;
        return R.layout.activity_layout_un_normal_flight;
    }

    @Override
    protected int getTitleResId() {
        return R.string.un_normal_flight;
    }

    @Override
    protected void initData() {
    }

    /**
     * Runs the setup in a fixed order: check the user, read the extras, grey the icons, then start
     * loading.
     */
    @Override
    protected void initViews() {
        userInfo = UserManager.getInstance().getUserInfo();
        // With no logged-in user the activity finishes immediately and never reads extras or
        // starts the network request.
        if (userInfo == null) {
            finish();
            return;
        }
        Intent intent = getIntent();
        delayAvailable = intent.getBooleanExtra("isDelay", false);
        changeDateAvailable = intent.getBooleanExtra("isChangeDate", false);
        // Unchecked casts: each of these extras must be a Serializable Map or List of the stated
        // shape, and a missing extra simply leaves the field null.
        ticketImageForChangeDate = (Map<String, Object>) intent.getSerializableExtra("ticketImageForChangedate");
        changeDateList = (List<Map<String, Object>>) intent.getSerializableExtra("changeDate");
        changeDatePosition = intent.getIntExtra("changeDatePosition", 0);
        refundInfo = (Map<String, Object>) intent.getSerializableExtra("refund");
        refundAvailable = intent.getBooleanExtra("isRefund", false);
        if (!refundAvailable) {
            // Only the top compound drawable is replaced with the grey version; the view stays
            // clickable, so onViewClick has to re-check the flag itself.
            iv_un_normal_flight_refund.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.un_normal_flight_refund_gray, 0, 0);
        }
        if (!changeDateAvailable) {
            iv_un_normal_flight_change_date.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.un_normal_flight_change_date_gray, 0, 0);
        }
        if (!delayAvailable) {
            iv_un_normal_flight_delay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.un_normal_flight_delay_gray, 0, 0);
        }
        loadUnNormalFlight();
    }

    /**
     * Shows the loading indicator, then calls the "irregularFlightIndemnify" procedure of the
     * "ACElveLix" adapter on a ThreadPool thread, passing the "FlgDyn" extra map as the parameters
     * and a fixed "zh_CN" language. Results come back only as message codes: 1 on success, 2 with
     * or without a server message on a bad status or code, and 4 on transport failure;
     * dispatchMessage hides the loading indicator for each of them.
     */
    public void loadUnNormalFlight() {
        showLoading();
        Map map = (Map) getIntent().getSerializableExtra("FlgDyn");
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACElveLix", "irregularFlightIndemnify", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject json = response.getResponseJSON();
                        // There are two levels of checks: the HTTP-style statusCode must be 200,
                        // and then resp.code must equal "00000000"; only then is flightInfo parsed
                        // into flightModel.
                        if (json.optInt("statusCode") == 200) {
                            JSONObject resp = json.optJSONObject("resp");
                            if ("00000000".equals(resp.optString("code"))) {
                                JSONObject flightInfo = resp.optJSONObject("flightInfo");
                                // Serialises the flightInfo object back to a string, using the
                                // instrumentation's JSONObject toString when it is a JSONObject,
                                // and parses that string into an UnNormalFlightModel with
                                // JsonUtils.
                                flightModel = JsonUtils.fromJson(!(flightInfo instanceof JSONObject) ? flightInfo.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) flightInfo), UnNormalFlightModel.class);
                                // Sent only after flightModel has been assigned, so case 1 in
                                // dispatchMessage sees the parsed model.
                                sendEmptyWhat(1);
                            } else {
                                // Passes the server's msg as the message object, and
                                // dispatchMessage falls back to the generic failed tip when that
                                // string is empty.
                                sendWhatWithObject(2, resp.optString("msg"));
                            }
                        } else {
                            sendEmptyWhat(2);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse response) {
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", map);
            }
        });
    }

    /**
     * Builds a DetailActivity intent from a flight-query result, copying each field with optString
     * and StringUtil.asString so that absent keys become strings rather than nulls. The image URL
     * is added only when a flightImgUrls object exists and uses just its "3x" entry. dateTime
     * comes from this activity's own "flightDate" extra, not from the data.
     */
    private void startFlightDetail(JSONObject data) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("method", "starAllianceMember");
        intent.putExtra("flightModel", StringUtil.asString(data.optString("flightModel")));
        JSONObject flightImgUrls = data.optJSONObject("flightImgUrls");
        if (flightImgUrls != null) {
            intent.putExtra("url_flightModel", StringUtil.asString(flightImgUrls.optString("3x")));
        }
        intent.putExtra("number", StringUtil.asString(data.optString("flightNO")));
        intent.putExtra("dateTime", StringUtil.asString(getIntent().getStringExtra("flightDate")));
        intent.putExtra("departTimeStatus", StringUtil.asString(data.optString("departTimeStatus")));
        intent.putExtra("arrivateTimeStatus", StringUtil.asString(data.optString("arrivateTimeStatus")));
        intent.putExtra("departTime", StringUtil.asString(data.optString("departTime")));
        intent.putExtra("arrivateTime", StringUtil.asString(data.optString("arrivateTime")));
        intent.putExtra("flightDepCityName", StringUtil.asString(data.optString("flightDepCityName")));
        intent.putExtra("flightArrCityName", StringUtil.asString(data.optString("flightArrCityName")));
        intent.putExtra("flightDep", StringUtil.asString(data.optString("flightDep")));
        intent.putExtra("flightArr", StringUtil.asString(data.optString("flightArr")));
        intent.putExtra("flightTerminal", StringUtil.asString(data.optString("flightTerminal")));
        intent.putExtra("flightHTerminal", StringUtil.asString(data.optString("flightHTerminal")));
        intent.putExtra("flightNowStation", StringUtil.asString(data.optString("flightNowStation")));
        intent.putExtra("flightDeptimePlan", StringUtil.asString(data.optString("flightDeptimePlan")));
        intent.putExtra("flightArrtimePlan", StringUtil.asString(data.optString("flightArrtimePlan")));
        intent.putExtra("baggage", StringUtil.asString(data.optString("baggage")));
        intent.putExtra("gate", StringUtil.asString(data.optString("gate")));
        intent.putExtra("comforStarLevel", StringUtil.asString(data.optString("comforStarLevel")));
        intent.putExtra("isWiFi", StringUtil.asString(data.optString("isWiFi")));
        intent.putExtra("isflyNet", StringUtil.asString(data.optString("isflyNet")));
        intent.putExtra("isEntertainment", StringUtil.asString(data.optString("isEntertainment")));
        intent.putExtra("isMeal", StringUtil.asString(data.optString("isMeal")));
        intent.putExtra("isHavePreFlight", StringUtil.asString(data.optString("isHavePreFlight")));
        intent.putExtra("preFlightNo", StringUtil.asString(data.optString("preFlightNo")));
        intent.putExtra("preFlightDep", StringUtil.asString(data.optString("preFlightDep")));
        intent.putExtra("preFlightArr", StringUtil.asString(data.optString("preFlightArr")));
        intent.putExtra("preFlightStatusDes", StringUtil.asString(data.optString("preFlightStatusDes")));
        startActivity(intent);
    }

    @Override
    protected void dispatchMessage(Message mes) {
        hideLoading();
        switch (mes.what) {
            case 1:
                // A code 1 message with a null model draws nothing; the container stays in
                // whatever visibility the layout gives it.
                if (flightModel != null) {
                    ll_nu_normal_flight.setVisibility(View.VISIBLE);
                    showFlightInfo();
                    // The previous-flight and supplementary-flight sections are each toggled by a
                    // "Y" flag in the model; any other value, including null, hides them.
                    showPreFlight(flightModel.getIsHavePreFlight());
                    showSupplementaryFlight(flightModel.getIsHaveSupplementaryFlight());
                    // The next leg comes from the "flightInfor" extra; showNextFlight still
                    // handles a null value even when the key is present.
                    if (getIntent().hasExtra("flightInfor")) {
                        FlightInfor nextFlightInfor = (FlightInfor) getIntent().getSerializableExtra("flightInfor");
                        showNextFlight(nextFlightInfor);
                    } else {
                        //无下一程
                        flight_next_air_line.setVisibility(View.GONE);
                        second_red_point.setVisibility(View.GONE);
                        cl_next_flight_info.setVisibility(View.GONE);
                        // INVISIBLE keeps the route label taking part in the ConstraintLayout, and
                        // its height is cut to 1 pixel, so views constrained to it still resolve
                        // while the gap it leaves almost disappears.
                        flight_air_line.setVisibility(View.INVISIBLE);
                        ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) flight_air_line.getLayoutParams();
                        p.height = 1;
                        flight_air_line.setLayoutParams(p);
                        first_red_point.setVisibility(View.GONE);
                        line_v.setVisibility(View.GONE);
                    }
                    updateCompensationView();
                    showServiceList();
                    showPushHint();
                }
                break;
            case 2:
                // The object may be null or empty, for example from sendEmptyWhat(2), and then the
                // generic failed tip is shown instead.
                String msg = (String) mes.obj;
                if (StringUtils.isEmpty(msg)) {
                    msg = getString(R.string.common_failed_tip);
                }
                DialogUtils.showTip(context, msg);
                break;
            case 4:
                DialogUtils.showTip(this, getString(R.string.common_failed_tip));
                break;
            case REQUEST_CHANGE_DATE:
                JSONObject ticketValidation = (JSONObject) mes.obj;
                // The validation result's "passenger" field is a JSON array string; only the first
                // passenger is used, and an empty or unparsable list returns without opening
                // anything.
                List<Map<String, Object>> passengers = JsonUtils.toMapList(ticketValidation.optString("passenger"));
                if (passengers == null || passengers.size() < 1) {
                    return;
                } else {
                    Map<String, Object> traveler = passengers.get(0);
                    // Adds the token, the jfptOrderNo, the registerNumber and a fixed
                    // comeFromActivity value to that passenger map, which becomes the whole
                    // argument to CDMileageFlightActivity.start.
                    traveler.put("changeTicketToken", ticketValidation.optString("token"));
                    traveler.put("jfptOrderNo", ticketValidation.optString("jfptOrderNo"));
                    traveler.put("registerNumber", ticketValidation.optString("registerNumber"));
                    traveler.put("comeFromActivity", "TravelDetailActivity");
                    CDMileageFlightActivity.start(context, traveler);
                }
                break;
            case REQUEST_FLIGHT_DETAIL:
                JSONObject flightDetail = (JSONObject) mes.obj;
                startFlightDetail(flightDetail);
                break;
        }
    }

    /**
     * The title is shown as is, while the content is run through a regex replaceAll that wraps
     * each occurrence of the flight number in a #B1000E font tag before Html.fromHtml renders it.
     * For example, with number XY123 and content "XY123 delayed", the HTML becomes "<font
     * color=\"#B1000E\">XY123</font> delayed", so the number shows in that colour.
     */
    private void showPushHint() {
        tv_un_normal_flight_hint.setText(flightModel.getPushTitle());
        String flightNumber = flightModel.getFlightNO();
        String content = flightModel.getPushContent().replaceAll(flightNumber, "<font color=\"#B1000E\">" + flightNumber + "</font>");
        tv_un_normal_flight_hint_content.setText(Html.fromHtml(content));
    }

    private void updateCompensationView() {
        // Only the exact flag "Y" shows the compensation row, its description and its divider;
        // every other value, including null, hides all three together.
        if (!"Y".equals(flightModel.getServiceCompensationFlag())) {
            tv_un_normal_flight_point_desc.setVisibility(View.GONE);
            tv_un_normal_flight_point.setVisibility(View.GONE);
            view_line6.setVisibility(View.GONE);
        } else {
            tv_un_normal_flight_point_desc.setVisibility(View.VISIBLE);
            tv_un_normal_flight_point.setVisibility(View.VISIBLE);
            view_line6.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With no service infos nothing is set up and the RecyclerView keeps no adapter. Otherwise a
     * horizontal list is bound through BaseQuickAdapter, one item_un_normal_pager row per
     * ServiceInfosBean.
     */
    public void showServiceList() {
        if (flightModel.getServiceInfos() == null || flightModel.getServiceInfos().size() == 0) {
            //没有补助信息
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_view_un_normal_flight.setLayoutManager(manager);
            recycler_view_un_normal_flight.setAdapter(new BaseQuickAdapter<UnNormalFlightModel.ServiceInfosBean, BaseViewHolder>(R.layout.item_un_normal_pager, flightModel.getServiceInfos()) {
                @Override
                protected void convert(BaseViewHolder helper, UnNormalFlightModel.ServiceInfosBean item) {
                    bindServiceInfo(helper, item);
                }

                protected void bindServiceInfo(BaseViewHolder baseViewHolder, UnNormalFlightModel.ServiceInfosBean serviceInfosBean) {
                    // The image path is appended to a fixed host prefix and loaded only when it is
                    // non-empty; the title and description texts are set in both cases.
                    if (!StringUtils.isEmpty(serviceInfosBean.getImage())) {
                        ImageLoader2.load("https://m.carrier.example:9062" + serviceInfosBean.getImage(), (ImageView) baseViewHolder.getView(R.id.item_un_normal_flight));
                    }
                    baseViewHolder.setText(R.id.tv_un_normal_flight_title, serviceInfosBean.getTypeDesc())
                            .setText(R.id.tv_un_normal_flight_desc, serviceInfosBean.getPort());
                }
            });
        }
    }

    //显示下一程
    public void showNextFlight(FlightInfor nextFlightInfor) {
        // A null next leg hides only the next-leg label, its red point and its card; the route
        // label, the first point and the connecting line stay visible, unlike the branch in
        // dispatchMessage used when the extra is missing.
        if (nextFlightInfor == null) {
            //无下一程
            flight_next_air_line.setVisibility(View.GONE);
            second_red_point.setVisibility(View.GONE);
            cl_next_flight_info.setVisibility(View.GONE);
            return;
        }
        // Tints the connector image gray with SRC_IN, so only the image's alpha shape keeps the
        // gray colour.
        iv_after_line.setColorFilter(ContextCompat.getColor(context, R.color.text_gray), PorterDuff.Mode.SRC_IN);
        // Airport codes are turned into city names for the route label and airport names for the
        // detail rows; the terminal string is appended directly with no separator.
        String start = AirportManager.getInstance(context).getCityName(nextFlightInfor.getDEPARTURECODE());
        String end = AirportManager.getInstance(context).getCityName(nextFlightInfor.getAIRPORTCODE());
        flight_next_air_line.setText(start + "-" + end);
        tv_next_trip_flight_num.setText(nextFlightInfor.getAIRLINECODE() + nextFlightInfor.getFLIGHTNUMBER());
        // The date text is the raw departure date followed by the weekday that DateUtils derives
        // from that same date string.
        tv_next_trip_flight_date.setText(nextFlightInfor.getDEPARTUREDATE() + " " + DateUtils.getWeekDay(nextFlightInfor.getDEPARTUREDATE(), getResources()));
        tv_next_trip_flight_start_time.setText(nextFlightInfor.getDEPARTURETIME());
        tv_next_trip_flight_arrive_time.setText(nextFlightInfor.getAIRPORTTIME());
        tv_next_trip_flight_start_ariport.setText(AirportManager.getInstance(this).getAirportName(nextFlightInfor.getDEPARTURECODE()) + nextFlightInfor.getDEPARTURETERMINAL());
        tv_next_trip_flight_arr_ariport.setText(AirportManager.getInstance(this).getAirportName(nextFlightInfor.getAIRPORTCODE()) + nextFlightInfor.getARRIVALTERMINAL());
    }

    //显示前序航班号
    public void showPreFlight(String preFlightCode) {
        // Any value other than "Y" hides the previous-flight card and returns before flightModel's
        // previous-flight fields are read.
        if (!"Y".equals(preFlightCode)) {
            cl_add_flight_info.setVisibility(View.GONE);
            return;
        }
        cl_add_flight_info.setVisibility(View.VISIBLE);
        String start = AirportManager.getInstance(context).getCityName(flightModel.getPreFlightDep());
        String end = AirportManager.getInstance(context).getCityName(flightModel.getPreFlightArr());
        // Formats the text as number(departure city-arrival city); for example, flight XY10 from
        // two airports in cities A and B shows "XY10(A-B)".
        tv_pre_flight_num.setText(flightModel.getPreFlightNo() + "(" + start + "-" + end + ")");
        tv_pre_status.setText(flightModel.getPreFlightStatus());
    }

    //显示后续航班
    public void showSupplementaryFlight(String supplementaryFlight) {
        // Unlike showPreFlight, the "Y" branch never sets the card VISIBLE, so it relies on the
        // layout's default visibility.
        if (!"Y".equals(supplementaryFlight)) {
            cl_front_flight_info.setVisibility(View.GONE);
            return;
        }
        tv_un_normal_add_flight_num.setText(flightModel.getSupplementaryFlight());
        tv_un_normal_add_flight_time.setText(flightModel.getSupplementaryFlightDepTime());
        tv_un_normal_add_flight_service.setText(flightModel.getHelpDesk());
    }

    @SuppressLint("NewApi")
    public void showFlightInfo() {
        // Fills the main flight card straight from model getters; the gate value is written into
        // the view named tv_un_normal_flight_reason.
        tv_un_normal_flight_date.setText(flightModel.getFlightDate());
        tv_cancel_reason.setText(flightModel.getDelayOrCancelReason());
        tv_un_normal_flight_boarding.setText(flightModel.getDepartTime());
        tv_un_normal_flight_reason.setText(flightModel.getGate());
        tv_flight_nun.setText(flightModel.getFlightNO());
        String from = AirportManager.getInstance(context).getCityName(flightModel.getFlightDep());
        String to = AirportManager.getInstance(context).getCityName(flightModel.getFlightArr());
        flight_air_line.setText(from + "-" + to);
        tv_cancel_reason_1.setText(flightModel.getFlightStatus());
        // Chooses the reason text colour and the status badge background from the status flag: "0"
        // and "1" are red, "2" and "4" are blue, "5" is green, and "3" or any unlisted value is
        // yellow.
        switch (flightModel.getFlightStatusFlag()) {
            case "0":
                tv_cancel_reason.setTextColor(ContextCompat.getColor(context, R.color.red_B100E));
                tv_cancel_reason_1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_flight_dyn_red_3));
                break;
            case "1":
                tv_cancel_reason.setTextColor(ContextCompat.getColor(context, R.color.red_B100E));
                tv_cancel_reason_1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_flight_dyn_red_3));
                break;
            case "2":
                tv_cancel_reason.setTextColor(ContextCompat.getColor(context, R.color.blue));
                tv_cancel_reason_1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_flight_dyn_blue_3));
                break;
            case "3":
                tv_cancel_reason.setTextColor(ContextCompat.getColor(context, R.color.yellow_light));
                tv_cancel_reason_1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_flight_dyn_yellow_3));
                break;
            case "4":
                tv_cancel_reason.setTextColor(ContextCompat.getColor(context, R.color.blue));
                tv_cancel_reason_1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_flight_dyn_blue_3));
                break;
            case "5":
                tv_cancel_reason.setTextColor(ContextCompat.getColor(context, R.color.green_light));
                tv_cancel_reason_1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_flight_dyn_green_3));
                break;
            default:
                tv_cancel_reason.setTextColor(ContextCompat.getColor(context, R.color.yellow_light));
                tv_cancel_reason_1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_flight_dyn_yellow_3));
                break;
        }
    }


    @OnClick({R.id.tv_un_normal_flight_point_desc, R.id.iv_un_normal_flight_refund, R.id.iv_un_normal_flight_change_date, R.id.iv_un_normal_flight_delay, R.id.tv_pre_status, R.id.tv_un_normal_flight_hint_more})
    public void onViewClick(View v) {
        // The click handler reads flightModel directly, so these branches assume the load has
        // already produced message 1.
        switch (v.getId()) {
            case R.id.tv_un_normal_flight_hint_more:
                // Opens the travel message list keyed by ticket number and route, with the flight
                // number as the title.
                Intent intent = new Intent(context, TravelMessageActivity.class);
                intent.putExtra("ticketNumber", flightModel.getTicketNO());
                intent.putExtra("departureAirport", flightModel.getFlightDep());
                intent.putExtra("arrivalAirport", flightModel.getFlightArr());
                intent.putExtra("title", flightModel.getFlightNO());
                startActivity(intent);
                break;
            case R.id.tv_un_normal_flight_point_desc:
                // The compensation list opens only when the same "Y" flag that made this row
                // visible is still set.
                if ("Y".equals(flightModel.getServiceCompensationFlag())) {
                    startActivity(new Intent(this, CompensationListActivity.class));
                }
                break;
            case R.id.tv_pre_status:
                // Previous flights whose number starts with "CA" open DetailActivity directly in
                // query mode; any other carrier is first looked up through FlightQueryHelper, and
                // its result arrives as REQUEST_FLIGHT_DETAIL and then goes to startFlightDetail.
                if (flightModel.getPreFlightNo().startsWith("CA")) {
                    intent = new Intent(context, DetailActivity.class);
                    intent.putExtra("number", flightModel.getPreFlightNo());
                    intent.putExtra("dateTime", flightModel.getPreFlightDate());
                    intent.putExtra("org", flightModel.getPreFlightDep());
                    intent.putExtra("dst", flightModel.getPreFlightArr());
                    intent.putExtra("page", "query");
                    startActivity(intent);
                } else {
                    Map<String, Object> param = new ConcurrentHashMap<>();
                    param.put("date", flightModel.getPreFlightDate());
                    // Splits the flight number with two regexes after upper-casing: letters are
                    // kept for the company code and digits for the number, so "MU5101" gives
                    // companyCode "MU" and flightNO "5101".
                    param.put("companyCode", flightModel.getPreFlightNo().toUpperCase().replaceAll("[^a-z^A-Z]", ""));
                    param.put("flightNO", flightModel.getPreFlightNo().toUpperCase().replaceAll("[^0-9]", ""));
                    FlightQueryHelper.queryFlight(this, handler, param, REQUEST_FLIGHT_DETAIL, 2);
                }
                break;
            case R.id.iv_un_normal_flight_delay:
                // Ignored when the caller flagged delay proof unavailable; the grey icon is the
                // only visible cue.
                if (delayAvailable) {
                    openDelayProof();
                }
                break;
            case R.id.iv_un_normal_flight_change_date:
                if (changeDateAvailable) {
                    // Mileage tickets (classOfService O, X or I) go through ChangeDateApi, whose
                    // result comes back as REQUEST_CHANGE_DATE; other tickets ask for the
                    // revalidation window with changeDateList.
                    String orderType = StringUtil.asString(refundInfo.get("classOfService"));
                    if ("O".equals(orderType) || "X".equals(orderType) || "I".equals(orderType)) {
                        Map<String, Object> param = new HashMap<>();
                        param.put("changeType", "TRIP");
                        param.put("ticketNo", getIntent().getStringExtra("ticketNo"));
                        // Loading is shown here because ChangeDateApi does not get it from
                        // requestChangeDate; dispatchMessage hides it when the REQUEST_CHANGE_DATE
                        // or error message arrives.
                        showLoading();
                        ChangeDateApi.request(context, param, handler, REQUEST_CHANGE_DATE, 2);
                    } else {
                        requestChangeDate(changeDateList);
                    }
                }
                break;
            case R.id.iv_un_normal_flight_refund:
                if (refundAvailable) {
                    openRefund();
                }
                break;
        }
    }

    /**
     * Reuses the same "FlgDyn" map that loadUnNormalFlight sent, taking its "date" and "flightNO"
     * entries; replace drops every "CA" substring, so "CA1234" becomes "1234".
     */
    public void openDelayProof() {
        Map map = (Map) getIntent().getSerializableExtra("FlgDyn");
        Intent intent = new Intent(context, DelayProofQueryActivty.class);
        intent.putExtra("isFromDetailActivity", true);
        intent.putExtra("date", StringUtil.asString(map.get("date")));
        intent.putExtra("flightNo", StringUtil.asString(map.get("flightNO")).replace("CA", ""));
        startActivity(intent);
    }

    /**
     * Mileage tickets (O, X or I) open MileageRefundPersonActivity with a serialized map of user
     * id, card number, innetMethod "2" and ticketNo. For other tickets, an agy equal to "08684035"
     * only shows a toast. An agencyDataIATA other than "PEK184" needs confirmation in a dialog
     * first, and both remaining branches open RefundMainActivity with the same access,
     * ticketNumber and orderMileageType extras.
     */
    public void openRefund() {
        String orderType = StringUtil.asString(refundInfo.get("classOfService"));
        // Two different keys are read: "ticketNo" feeds the mileage refund map, while
        // "ticketNumber" feeds RefundMainActivity.
        final String ticketNo = StringUtil.asString(refundInfo.get("ticketNo"));
        String agy = StringUtil.asString(refundInfo.get("agy"));
        String agencyDataIATA = StringUtil.asString(refundInfo.get("AgencyDataIATA"));
        final String ticketNumber = StringUtil.asString(refundInfo.get("ticketNumber"));
        final String orderMileageType = StringUtil.asString(refundInfo.get("orderMileageType"));
        if ("O".equals(orderType) || "X".equals(orderType) || "I".equals(orderType)) {
            Intent intent = new Intent(context, MileageRefundPersonActivity.class);
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userInfo.getUserId());
            map.put("vipCard", userInfo.getZiYinNo());
            map.put("innetMethod", "2");
            map.put("ticketNo", ticketNo);
            intent.putExtra("map", (Serializable) map);
            intent.putExtra("access", "2");
            startActivity(intent);
        } else {
            if ("08684035".equals(agy)) {
                // 该代理出票不符合退票基本条件，无法提交退票申请
                ToastUtil.show(context, R.string.txt_travel_error_refund_agy);
            } else {
                if (!"PEK184".equals(agencyDataIATA)) {
                    // The RefundMainActivity intent is built only inside onConfirm, so dismissing
                    // the dialog opens nothing.
                    DialogUtils.showConfirm(context, getString(R.string.string_not_pek184), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(context, RefundMainActivity.class);
                            intent.putExtra("access", "2");
                            intent.putExtra("ticketNumber", ticketNumber);
                            intent.putExtra("orderMileageType", orderMileageType);
                            startActivity(intent);
                        }
                    });
                } else {
                    Intent intent = new Intent(context, RefundMainActivity.class);
                    intent.putExtra("access", "2");
                    intent.putExtra("ticketNumber", ticketNumber);
                    intent.putExtra("orderMileageType", orderMileageType);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Calls "getTicketRevalidationTime" of the "ACNonVol" adapter on a pool thread with the ticket
     * images and empty selection fields. On success, a date-selection intent is prepared with the
     * window dates, and the response's specialCode then decides whether to show an error, an alert
     * before navigating, or navigate directly. Navigation runs through runOnUiThread, which also
     * hides the loading indicator, while errors go through message code 2 or 4.
     */
    private void requestChangeDate(final List ticketImages) {
        showLoading();
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HashMap inputParam = new HashMap();
                // The solution type and the chosen departure and arrival date and time are all
                // sent as empty strings in this request.
                inputParam.put("solutionType", "");
                inputParam.put("selectDepartureDate", "");
                inputParam.put("selectDepartureTime", "");
                inputParam.put("selectArrivalDate", "");
                inputParam.put("selectArrivalTime", "");
                inputParam.put("ticketImageBean", ticketImages);
                WlRequestHelper.request("ACNonVol", "getTicketRevalidationTime", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        try {
                            JSONObject object = wlResponse.getResponseJSON().getJSONObject("resp");
                            // Here resp.msg is read as a JSON object holding the dates on success;
                            // on a non-success code the same key is read as a string for the error
                            // tip.
                            if (AppConstants.SUCCESS_CODE.equals(object.getString("code"))) {
                                JSONObject json = object.getJSONObject("msg");
                                String beginDate = json.optString("beginDate");
                                String endDate = json.optString("endDate");
                                String selectDate = json.optString("selectDate");
                                // The parsed ticketImageBeanList from the response is forwarded as
                                // a Serializable list so the next screen can show the following
                                // flights.
                                final List nextFlights = JsonUtils.toMapList(json.optString("ticketImageBeanList"));
                                final Intent changeIntent = new Intent(context, ChangeDateSelectFlightActivity2.class);
                                changeIntent.putExtra("ticketImage", (Serializable) ticketImageForChangeDate);
                                changeIntent.putExtra("position", changeDatePosition);
                                changeIntent.putExtra("changeDateFromDetail", true);
                                changeIntent.putExtra("beginDate", beginDate);
                                changeIntent.putExtra("endDate", endDate);
                                changeIntent.putExtra("selectDate", selectDate);
                                changeIntent.putExtra("ticketImageBeanList", (Serializable) nextFlights);
                                // getString throws JSONException when specialCode is missing, and
                                // the catch below turns that into the generic error tip. Codes not
                                // listed in this switch show the server's msg.
                                switch (json.getString("specialCode")) {
                                    case "11111111":
                                        // The server's msg goes through message code 2, so the
                                        // generic tip replaces it when it is empty.
                                        sendWhatWithObject(2, json.optString("msg"));
                                        return;
                                    case "22222222":
                                    case "33333333":
                                        // getString here throws when msg is missing, and the catch
                                        // then sends the generic error instead of the alert.
                                        final String message = json.getString("msg");
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideLoading();
                                                // The intent starts only from the alert's confirm
                                                // callback.
                                                DialogUtils.showAlert(context, message, new DialogUtils.DialogCallback() {
                                                    @Override
                                                    public void onConfirm() {
                                                        startActivity(changeIntent);
                                                    }
                                                });
                                            }
                                        });
                                        return;
                                    case "77777777":
                                        // No break: after adding the isOnlyOne flag, control falls
                                        // through to the "00000000" branch and starts the same
                                        // intent.
                                        changeIntent.putExtra("isOnlyOne", true);
                                    case "00000000":
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideLoading();
                                                startActivity(changeIntent);
                                            }
                                        });
                                        // After the break no message is sent; the runnable above
                                        // is the only thing that hides the loading indicator on
                                        // this path.
                                        break;
                                    default:
                                        sendWhatWithObject(2, json.optString("msg"));
                                        return;
                                }
                            } else {
                                sendWhatWithObject(2, object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // Any JSON structure error, such as a missing resp, code or msg
                            // object, ends as a code 2 message with no text, which shows the
                            // generic failed tip.
                            e.printStackTrace();
                            sendEmptyWhat(2);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // Transport failure uses code 4, which always shows the generic tip,
                        // unlike code 2, which can carry a server message.
                        sendEmptyWhat(4);
                    }
                }, TravelUtils.LanguageUtil.getLanguage(), inputParam);
            }
        });
    }

    /**
     * The tracing start must come before super.onCreate so that the base class's create work,
     * which calls the layout and initViews hooks, falls inside the trace. The end marker comes
     * after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for the instrumentation, then returns whatever the superclass
        // decides, so back handling is unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, UnNormalFlightActivity.this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // As with the other lifecycle overrides, a begin hook runs before the super call and an
        // end hook after it, bracketing the framework work.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told about the start before super.onStart, and the start-end marker
        // is recorded after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The monitor is told about the stop before super.onStop runs; no end marker is recorded
        // for stop.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
