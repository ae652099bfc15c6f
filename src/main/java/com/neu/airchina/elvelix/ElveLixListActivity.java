/*
 * Shows one day's flight-status rows in a RecyclerView. The user can step one day back or forward
 * inside a window built from today's date, pick a day on a calendar screen, open a row's detail
 * screen, or toggle a row's favorite state. Rows come either from a serialized "list" extra or
 * from an ACElveLix request chosen by the "org" extra. Requests run on ThreadPool and their
 * listeners only post numbered messages, which dispatchMessage handles: 1 sets rows, 2 and 3 show
 * error dialogs, and FAVORITE_MESSAGE_WHAT updates one row. currentDate is the shared state: each
 * later date change updates the label and buttons, clears the rows, then reloads.
 */
package com.neu.airchina.elvelix;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.calendar.activity.SelectCanlendarActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.model.eventbus.FlightDynRefulshModel;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 航班动态列表页
 */
@NBSInstrumented
public class ElveLixListActivity extends BaseButterknifeActivity implements MessageHandler {

    /**
     * Request code for the calendar screen; onActivityResult reads its result as a "##"-separated
     * start_off_date string.
     */
    private static final int CALENDAR_REQUEST_CODE = 9003;
    // 收藏状态变化
    private static final int FAVORITE_MESSAGE_WHAT = 9004;
    /**
     * Request code for DetailActivity, which can hand back "isFav" and the "position" it was
     * given, so onActivityResult can update that same row.
     */
    public static final int DETAIL_REQUEST_CODE = 111;
    @BindView(R.id.layout_pre)
    public View layout_pre;
    @BindView(R.id.layout_next)
    public View layout_next;
    @BindView(R.id.recycler_view_flight_dynamic)
    public RecyclerView recycler_view_flight_dynamic;
    @BindView(R.id.tv_current_day)
    public TextView tv_current_day;
    @BindView(R.id.tv_current_ticket)
    public View tv_current_ticket;
    @BindView(R.id.tv_pre_ticket)
    public View tv_pre_ticket;

    @BindView(R.id.tv_next_ticket)
    public View tv_next_ticket;
    /**
     * Holds the rows as mutable maps; onActivityResult and dispatchMessage change a row's "isFav"
     * in place and then call setData for that position.
     */
    private AttentionFlgAdapter adapter;
    /**
     * Day being shown, first taken from the "dateTime" extra; sent as "date" in every request and
     * passed on to the detail screen.
     */
    private String currentDate;
    /**
     * Bounds for the next and previous buttons, set in initViews from today with offsets of +2 and
     * -30 days. They are compared to currentDate by string equality, so a stop only happens when
     * the strings match exactly.
     */
    private String maxDate = "";
    private String minDate = "";
    public NBSTraceUnit _nbs_trace;

    @Override
    protected int getTitleResId() {
        return -1;
    }

    @Override
    protected void initViews() {
        // The three ticket views start hidden, and nothing in this class shows them again.
        tv_current_ticket.setVisibility(View.GONE);
        tv_next_ticket.setVisibility(View.GONE);
        tv_pre_ticket.setVisibility(View.GONE);
        currentDate = getIntent().getStringExtra("dateTime");
        // The label is the date followed by DateUtils' day description, laid out over two lines.
        tv_current_day.setText(currentDate + " " + DateUtils.getDayDescription(currentDate, getResources()));
        tv_current_day.setLines(2);
        String today = DateUtils.getToday(DateUtils.DATE_FORMAT);
        maxDate = DateUtils.addDays(today, 2);
        minDate = DateUtils.addDays(today, -30);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view_flight_dynamic.setLayoutManager(manager);
        // The adapter starts with no rows. Rows come from the "list" extra or from
        // loadObteRix.
        adapter = new AttentionFlgAdapter(R.layout.item_flight_dyn, null, false, this);
        DividerItemDecoration divider = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.line_recycler_view));
        recycler_view_flight_dynamic.addItemDecoration(divider);
        recycler_view_flight_dynamic.setAdapter(adapter);
        // With a "list" extra the rows are shown as passed and no request is made; otherwise
        // loadObteRix fetches them for currentDate.
        if (getIntent().hasExtra("list")) {
            List<Map<String, Object>> list = (List<Map<String, Object>>) getIntent().getSerializableExtra("list");
            adapter.addData(list);
        } else {
            loadObteRix();
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Opens DetailActivity with the row's flight number, airports and favorite flag,
                // plus its position; the position comes back in the result so the same row can be
                // updated.
                Map<String, Object> item = (Map<String, Object>) adapter.getItem(position);

                EventTracker.onEvent(context, "0106000201");

                Intent intent = new Intent(context, DetailActivity.class);
                intent.putExtra("number", StringUtil.valueOf(item.get("flightNO")));
                intent.putExtra("dateTime", currentDate);
                intent.putExtra("org", StringUtil.valueOf(item.get("flightDep")));
                intent.putExtra("dst", StringUtil.valueOf(item.get("flightArr")));

                intent.putExtra("isFocused", StringUtil.valueOf(item.get("isFav")));
                intent.putExtra("position", position);
                intent.putExtra("page", "query");
                startActivityForResult(intent, DETAIL_REQUEST_CODE);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child-view clicks toggle the favorite only for rows whose canFavFlag is "1"; on
                // other rows the click does nothing.
                final Map<String, Object> item = (Map<String, Object>) adapter.getItem(position);

                if ("1".equals(StringUtil.valueOf(item.get("canFavFlag")))) {
                    toggleFavorite(item, position);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_flight_dynamic_list;
    }

    @Override
    protected void initData() {

    }

    /**
     * Sends an add or remove favorite request for one row on a ThreadPool thread, and only while
     * the inherited loadingVisible flag is true. On success the listener posts
     * FAVORITE_MESSAGE_WHAT with the row position and the server's isFav; otherwise it posts
     * message 2, with or without a text.
     */
    private void toggleFavorite(final Map<String, Object> item, final int position) {
        if (!loadingVisible) {
            return;
        }
        showLoading();
        // 获取用户信息
        final UserInfo user = UserManager.getInstance().getUserInfo();
        ThreadPool.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                // ConcurrentHashMap rejects null values, so each value put here must be non-null.
                Map<String, Object> condMap = new ConcurrentHashMap<String, Object>();
                // isFav "0" selects addFavFlight; any other value, including "1", selects
                // delFavFlight. For example, a row with isFav "1" sends delFavFlight.
                String favType = "0".equals(StringUtil.valueOf(item.get("isFav"))) ? "addFavFlight"
                        : "delFavFlight";

                condMap.put("date", currentDate);
                condMap.put("flightNO", StringUtil.valueOf(item.get("flightNO")));
                condMap.put("org", StringUtil.valueOf(item.get("flightDep")));
                condMap.put("dst", StringUtil.valueOf(item.get("flightArr")));

                if (user == null) {
                    condMap.put("user_id", "");
                } else {
                    condMap.put("user_id", user.getUserId());
                }

                WlRequestHelper.request("ACElveLix", favType, new WLResponseListener() {

                    @Override
                    public void onFailure(WLFailResponse failResponse) {
                        sendEmptyWhat(2);
                    }

                    @Override
                    public void onSuccess(WLResponse response) {
                        try {
                            // optString returns "" instead of throwing when "resp" is absent. Any
                            // parse exception ends as message 2.
                            Map respMap = JsonUtils.jsonToMap(response.getResponseJSON().optString("resp"));
                            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(JsonUtils.mapToJson(respMap));
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            // On success the new isFav is taken from the response instead of being
                            // flipped locally, so the row shows what the server reports.
                            if (AppConstants.SUCCESS_CODE.equals(code)) {
                                Map<String, Object> map = new HashMap<String, Object>();
                                map.put("position", position);
                                map.put("isFav", respMap.get("isFav"));

                                sendWhatWithObject(FAVORITE_MESSAGE_WHAT, map);
                            } else {
                                // A non-success code passes the server msg; dispatchMessage falls
                                // back to the common failure text when it is empty.
                                sendWhatWithObject(2, msg);
                            }
                        } catch (Exception e) {
                            sendEmptyWhat(2);
                        }
                    }
                }, "zh-CN", condMap);
            }
        });
    }

    /**
     * Fetches the flights for currentDate, choosing the service method from the "org" extra.
     * "Number" queries by company code and flight number, and "Land" queries by the "from" and
     * "to" airports; any other value leaves serviceMethod and condMap empty. Results come back as
     * message 1 with the raw "flights" JSON string, message 3 with the server message for a
     * non-success code, or message 2 on failure.
     */
    private void loadObteRix() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        String uid = "";
        if (userInfo != null) {
            uid = userInfo.getUserId();
        }
        showLoading();
        // Copied into a final local so the Runnable can capture it.
        final String id = uid;
        ThreadPool.getInstance().execute(new Runnable() {
            public void run() {
                Map<String, Object> condMap = new ConcurrentHashMap<String, Object>();
                String serviceMethod = "";
                Intent intent = getIntent();
                // 按航班号查询
                if ((intent.getStringExtra("org")).equals("Number")) {
                    serviceMethod = "qryElveLixByNo";
                    condMap.put("date", currentDate);
                    condMap.put("user_id", id);
                    condMap.put("companyCode", intent.getStringExtra("companyCode"));
                    condMap.put("flightNO", intent.getStringExtra("number"));
                } else if (intent.getStringExtra("org").equals("Land")) {
                    // 按地点查询
                    serviceMethod = "qryElveLixByDeAtr";
                    condMap.put("date", currentDate);
                    condMap.put("org", intent.getStringExtra("from"));
                    condMap.put("dst", intent.getStringExtra("to"));
                    condMap.put("user_id", id);
                }

                WlRequestHelper.request("ACElveLix", serviceMethod, new WLResponseListener() {

                    @Override
                    public void onFailure(WLFailResponse failResponse) {
                        sendEmptyWhat(2);
                    }

                    @Override
                    public void onSuccess(WLResponse response) {
                        // Unlike toggleFavorite, getString throws when "resp", "code", "msg" or
                        // "flights" is missing, and only JSONException is caught, so a missing key
                        // ends as message 2.
                        try {
                            Map respMap = JsonUtils
                                    .jsonToMap(response.getResponseJSON().getString("resp"));
                            JSONObject jsonObj = NBSJSONObjectInstrumentation.init(JsonUtils.mapToJson(respMap));
                            String resultCode = jsonObj.getString("code");
                            String msg = jsonObj.getString("msg");
                            if (AppConstants.SUCCESS_CODE.equals(resultCode)) {
                                // The flights are passed on still as a JSON string;
                                // dispatchMessage parses them into row maps.
                                sendWhatWithObject(1, jsonObj.getString("flights"));
                            } else {
                                // Unlike message 2, the dialog for message 3 closes this screen on
                                // confirm.
                                sendWhatWithObject(3, msg);
                            }
                        } catch (JSONException e) {
                            sendEmptyWhat(2);
                        }
                    }
                }, "zh-CN", condMap);
            }
        });
    }

    /**
     * Handles the previous-day, next-day and calendar buttons. A day step is ignored once
     * currentDate equals the bound in that direction. Otherwise the new day is shown, the buttons
     * are re-evaluated, and the old rows are cleared before the reload so they do not appear under
     * the new date.
     */
    @OnClick({R.id.layout_low_calendar, R.id.layout_next, R.id.layout_pre, })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_pre:
                if (minDate.equals(currentDate)) {
                    return;
                }
                currentDate = DateUtils.getPreviousDay(currentDate);
                tv_current_day.setText(currentDate + " " + DateUtils.getDayDescription(currentDate, getResources()));
                updateDateButtons();
                adapter.setNewData(null);
                loadObteRix();
                break;
            case R.id.layout_next:
                if (maxDate.equals(currentDate)) {
                    return;
                }
                currentDate = DateUtils.getNextDay(currentDate);
                tv_current_day.setText(currentDate + " " + DateUtils.getDayDescription(currentDate, getResources()));
                updateDateButtons();
                adapter.setNewData(null);
                loadObteRix();
                break;
            case R.id.layout_low_calendar:
                Intent intent = new Intent(context, SelectCanlendarActivity.class);
                // Asks for a date-limited, single-date pick starting from today; the answer
                // returns through CALENDAR_REQUEST_CODE.
                intent.putExtra("have_date_limit", true);
                intent.putExtra("comeFromActivity", "ElveLixActivity");
                intent.putExtra("startDate", DateUtils.getToday(DateUtils.DATE_FORMAT));
                intent.putExtra("selectionNumber", 1);
                startActivityForResult(intent, CALENDAR_REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * Disables next at maxDate and previous at minDate, and enables each otherwise. For example,
     * when currentDate equals minDate, layout_pre is disabled and layout_next stays enabled unless
     * the two bounds are equal.
     */
    public void updateDateButtons() {
        if (maxDate.equals(currentDate)) {
            layout_next.setEnabled(false);
        } else {
            layout_next.setEnabled(true);
        }
        if (minDate.equals(currentDate)) {
            layout_pre.setEnabled(false);
        } else {
            layout_pre.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; anything else leaves the date and rows as they are.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CALENDAR_REQUEST_CODE:// 日历控件返回
                // Only the text before the first "##" becomes the new day, so "A##B" yields "A";
                // after that, the same refresh as a day step runs.
                String[] datearray = data.getStringExtra("start_off_date").split("##");
                currentDate = datearray[0];
                tv_current_day.setText(currentDate + " " + DateUtils.getDayDescription(currentDate, getResources()));
                updateDateButtons();
                adapter.setNewData(null);
                loadObteRix();
                break;
            case DETAIL_REQUEST_CODE:
                if (data.hasExtra("isFav")) {
                    String isFocused = data.getStringExtra("isFav");
                    // A missing position defaults to -1 and leaves the rows untouched.
                    int position = data.getIntExtra("position", -1);
                    if (position >= 0) {
                        Map<String, Object> item = (Map<String, Object>) adapter.getItem(position);
                        item.put("isFav", isFocused);
                        adapter.setData(position, item);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void dispatchMessage(Message msg) {
        hideLoading();
        switch (msg.what) {
            case 1:
                // 设置数据
                List<Map<String, Object>> flights = JsonUtils.jsonToList((String) msg.obj);
                adapter.setNewData(flights);
                break;
            case 2: {
                String text = (String) msg.obj;
                // Message 2 may arrive with no text after a transport or parse failure; the common
                // failure tip is shown in that case.
                if (StringUtils.isEmpty(text)) {
                    text = getString(R.string.common_failed_tip);
                }
                DialogUtils.showDialog(context, text);
            }
            break;

            case 3: {
                String text = (String) msg.obj;
                if (StringUtils.isEmpty(text)) {
                    text = getString(R.string.common_failed_tip);
                }

                // Message 3 means the query itself returned a non-success code, so confirming the
                // dialog closes the screen.
                DialogUtils.showDialog(context, text, new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
            }
            break;

            case FAVORITE_MESSAGE_WHAT: {

                // Posts a FlightDynRefulshModel on the default EventBus for any subscribers that
                // refresh on favorite changes.
                EventBus.getDefault().post(new FlightDynRefulshModel());

                Map<String, Object> result = (Map<String, Object>) msg.obj;
                String isFav = StringUtil.valueOf(result.get("isFav"));

                // isFav "1" shows the follow-success tip; any other value shows the cancel tip.
                int tipId = "1".equals(isFav) ? R.string.focuse_success : R.string.cancel_focuse_success;
                DialogUtils.showTipWithButton(context, getString(tipId), getString(R.string.string_confirm_));
                // refresh adapter data
                int position = (int) result.get("position");
                Map<String, Object> item = (Map<String, Object>) adapter.getItem(position);
                item.put("isFav", StringUtil.valueOf(result.get("isFav")));
                adapter.setData(position, item);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // startTracing runs before super.onCreate and activityCreateEndIns after it, so the two
        // NBS calls bracket the base class's creation work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle override reports to the NBS agent around the super call and otherwise keeps
     * the base behaviour.
     */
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

    /**
     * Start and stop are reported to the NBS application state monitor before the super calls.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
