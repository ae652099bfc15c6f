/*
 * Loads one application's details by registration number and shows them with its status history.
 * initViews closes the screen when the regist_num extra is empty or no user is logged in;
 * otherwise it creates the detail map, status list and adapter, then calls loadOrderDetails. That
 * method sends queryBabyInfo on a background thread, merges three result objects into one flat map
 * and the status remarks into a list, and posts both as code 1. handleMessage2 then refills the
 * shared collections, updates the adapter and fills the header views. The action bar's share icon
 * passes the scroll view to ShareUtils.share, and any child activity result triggers a reload.
 */
package com.neu.airchina.serviceorder.baby;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.ShareUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.serviceorder.baby.adapter.BabyDetailAdapter;
import com.neu.airchina.travel.CityNameResolver;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class BabyPlanOrderDetailsActivity extends BaseButterknifeActivity implements MessageHandler {
    public NBSTraceUnit nbsTraceUnit;
    /**
     * Registration number from the regist_num extra; the query is keyed on it.
     */
    private String registNumber;
    /**
     * One map and one list instance live for the whole screen: the adapter holds both, and
     * handleMessage2 refills them in place.
     */
    private Map<String, Object> detailMap;
    private List<Map<String, Object>> statusList;
    /**
     * Adapter for the status list view, built over statusList and also given detailMap after each
     * load.
     */
    private BabyDetailAdapter detailAdapter;
    private UserInfo userInfo;

    @BindView(R.id.tv_baby_plan_passanger_name)
    public TextView tv_baby_plan_passanger_name;
    @BindView(R.id.tv_baby_plan_passanger_card)
    public TextView tv_baby_plan_passanger_card;
    @BindView(R.id.tv_baby_plan_apply_name)
    public TextView tv_baby_plan_apply_name;
    @BindView(R.id.tv_baby_plan_apply_passanger_card)
    public TextView tv_baby_plan_apply_passanger_card;
    // 机票
    @BindView(R.id.tv_baby_plan_ticket_num)
    public TextView tv_baby_plan_ticket_num;
    @BindView(R.id.tv_dep_date)
    public TextView tv_dep_date;
    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    public TextView tv_end_time;
    @BindView(R.id.tv_flight_no)
    public TextView tv_flight_no;
    @BindView(R.id.tv_start_airport)
    public TextView tv_start_airport;
    @BindView(R.id.tv_end_airport)
    public TextView tv_end_airport;
    @BindView(R.id.tv_end_time_space)
    public TextView tv_end_time_space;
    @BindView(R.id.lv_baby_plan_order_details)
    public NoScrollListView lv_baby_plan_order_details;
    @BindView(R.id.sv_baby_plan)
    public ScrollView babyPlanSV;

    /**
     * Shows the right-hand action bar area with a share icon. A click logs event "0003" under the
     * page title and passes the scroll view to ShareUtils.share.
     */
    @Override
    protected View initActionBarView() {
        View view = super.initActionBarView();
        ImageView rightImg = (ImageView) view.findViewById(R.id.iv_actionbar_right);
        rightImg.setImageResource(R.drawable.share_more);
        view.findViewById(R.id.layout_actionbar_right).setVisibility(View.VISIBLE);
        rightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                EventTracker.trackEvent(context, "0003", getString(R.string.string_baby_plan));
                ShareUtils.share(BabyPlanOrderDetailsActivity.this, "SHARE_HIDEN", "", "",null,babyPlanSV);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return view;
    }

    @Override
    protected int getTitleResId() {
        return R.string.string_baby_plan;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_baby_plan_order_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        registNumber = getIntent().getStringExtra("regist_num");
        // Without a registration number there is nothing to query, so the screen closes before any
        // collection is created.
        if (StringUtils.isEmpty(registNumber)) {
            finish();
            return;
        }
        userInfo = UserManager.getInstance().getUserInfo();
        // The query also needs the user id, so a missing user closes the screen too.
        if (userInfo == null) {
            finish();
            return;
        }

        detailMap = new HashMap<>();
        statusList=new ArrayList<>();
        detailAdapter = new BabyDetailAdapter(BabyPlanOrderDetailsActivity.this,statusList);
        // This is the same view as the bound name field; its current colour is handed to the
        // adapter as its text colour.
        TextView textView = (TextView) findViewById(R.id.tv_baby_plan_passanger_name);

        detailAdapter.setTextColor(textView.getCurrentTextColor());
        lv_baby_plan_order_details.setAdapter(detailAdapter);

        // The first load starts only once the adapter is in place, since a successful load updates
        // it.
        loadOrderDetails();
    }

    /**
     * Shows the loading indicator, then posts one of the codes 1 to 4 from the listener. Code 1
     * carries the parsed data and 2 the server msg; 3 stands for a non-200 status or a parse
     * exception, and 4 for a transport failure.
     */
    private void loadOrderDetails() {
        showLoading();
        Map<String, String> parmas = new HashMap<>();
        parmas.put("regitserNumber", registNumber);
        parmas.put("USERID", userInfo.getUserId());
        new Thread() {
            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "queryBabyInfo", new WLResponseListener() {

                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject json = wlResponse.getResponseJSON();
                        try {
                            if (json.optInt("statusCode") == 200) {
                                JSONObject respJson = json.optJSONObject("resp");
                                if ("00000000".equals(respJson.optString("code"))) {
                                    JSONObject retJson = respJson.optJSONObject("result");
                                    // Each load fills fresh collections here; the shared ones are
                                    // cleared and refilled on the UI thread, so a reload from
                                    // onActivityResult does not pile up status rows or keep
                                    // stale keys.
                                    Map<String, Object> newMap = new HashMap<>();
                                    List<Map<String, Object>> newList = new ArrayList<>();
                                    // travelMap, applyInfoMap and passengerMap are merged in that
                                    // order, so on a shared key the later map wins: a key present
                                    // in both travelMap and passengerMap keeps the passengerMap
                                    // value. If any of them is missing, the null's toString throws
                                    // and the catch below turns it into code 3.
                                    JSONObject travelJson = retJson.optJSONObject("travelMap");
                                    newMap.putAll(JsonUtils.jsonToMap(!(travelJson instanceof JSONObject) ? travelJson.toString()
                                            : NBSJSONObjectInstrumentation.toString(travelJson)));
                                    JSONObject applyInfoJson = retJson.optJSONObject("applyInfoMap");
                                    newMap.putAll(JsonUtils.jsonToMap(!(applyInfoJson instanceof JSONObject) ? applyInfoJson.toString()
                                            : NBSJSONObjectInstrumentation.toString(applyInfoJson)));
                                    JSONObject passengerJson = retJson.optJSONObject("passengerMap");
                                    newMap.putAll(JsonUtils.jsonToMap(!(passengerJson instanceof JSONObject) ? passengerJson.toString()
                                            : NBSJSONObjectInstrumentation.toString(passengerJson)));
                                    // Put after the three merges, so ifQuestionnaire overrides any
                                    // same-named key from them; optString gives empty text when
                                    // the field is absent.
                                    newMap.put("ifQuestionnaire", retJson.optString("ifQuestionnaire"));
                                    // A missing statusRemarkList likewise throws and ends as code
                                    // 3.
                                    JSONArray statusArray = retJson.optJSONArray("statusRemarkList");
                                    newList.addAll(JsonUtils.jsonToList(!(statusArray instanceof JSONArray) ? statusArray.toString()
                                            : NBSJSONArrayInstrumentation.toString(statusArray)));
                                    // Map and list travel together in one array, read back by
                                    // index 0 and 1 in handleMessage2.
                                    sendWhatWithObject(1, new Object[]{newMap, newList});
                                } else {
                                    sendWhatWithObject(2, respJson.optString("msg"));
                                }
                                return;
                            }
                        } catch (Exception e) {
                        }
                        sendEmptyWhat(3);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {

                        sendEmptyWhat(4);
                    }
                }, "zh_CN", parmas);
            }
        }.start();
    }

    /**
     * Fills the header from the merged map. Keys such as FLIGHTNO, ORGCITY and AIRPORTDATE match
     * the parameter names the apply screen sends rather than its extras.
     */
    private void fillViews(Map<String, Object> orderDetailsMap) {
        tv_baby_plan_passanger_name.setText(StringUtil.valueOf(orderDetailsMap.get("passengerName")));
        tv_baby_plan_passanger_card.setText(StringUtil.valueOf(orderDetailsMap.get("cnnidentityno")));
        tv_baby_plan_apply_name.setText(StringUtil.valueOf(orderDetailsMap.get("applyerName")));
        tv_baby_plan_apply_passanger_card.setText(StringUtil.valueOf(orderDetailsMap.get("applyerPhone")));
        tv_baby_plan_ticket_num.setText(getString(R.string.order_tickno) + StringUtil.valueOf(orderDetailsMap.get("TICKETNO")));

        // The flight date is formatted by DateUtils.formatFlightDate here, while the arrival day
        // offset below uses the raw FLIGHTDATE value.
        tv_dep_date.setText(DateUtils.formatFlightDate(StringUtil.valueOf(orderDetailsMap.get("FLIGHTDATE")), context));
        tv_start_time.setText(StringUtil.valueOf(orderDetailsMap.get("BEGINTIME")));
        tv_end_time.setText(StringUtil.valueOf(orderDetailsMap.get("ENDTIME")));
        tv_flight_no.setText(StringUtil.valueOf(orderDetailsMap.get("FLIGHTNO")));
        String str_start_airport_code = StringUtil.valueOf(orderDetailsMap.get("ORGCITY"));
        String str_end_airport_code =StringUtil.valueOf(orderDetailsMap.get("DSTCITY"));
        String str_start_airport_name = AirportManager.getInstance(context).getAirportName(str_start_airport_code);
        String str_end_airport_name = AirportManager.getInstance(context).getAirportName(str_end_airport_code);
        // Airport lines join city name and airport name without a terminal, both looked up from
        // the ORGCITY and DSTCITY codes.
        tv_start_airport.setText(CityNameResolver.getInstance().getCityName(orderDetailsMap.get("ORGCITY").toString(), context) + str_start_airport_name);
        tv_end_airport.setText(CityNameResolver.getInstance().getCityName(orderDetailsMap.get("DSTCITY").toString(), context) + str_end_airport_name);
        String date = StringUtil.valueOf(orderDetailsMap.get("FLIGHTDATE"));
        String arriveDate = StringUtil.valueOf(orderDetailsMap.get("AIRPORTDATE"));
        // Gives the offset from FLIGHTDATE to AIRPORTDATE. An arrival two days later gives 2 and
        // shows "+2"; 0 or less blanks the label.
        int i_space = DateUtils.daysBetween(date, arriveDate);
        if (i_space > 0) {
            tv_end_time_space.setText("+" + i_space);
        } else {
            tv_end_time_space.setText("");
        }
    }

    /**
     * Handles the codes posted by loadOrderDetails and hides the loading indicator first, so every
     * outcome clears it.
     */
    @Override
    public void handleMessage2(Message msg) {
        hideLoading();
        switch (msg.what) {
            case 1:
                // The details container is made visible only after a successful load.
                findViewById(R.id.ll_baby_plan_order_details).setVisibility(View.VISIBLE);
                Object[] loaded = (Object[]) msg.obj;
                // The shared instances are emptied and refilled rather than replaced, so the
                // adapter keeps pointing at the current data; they are then set on it again.
                detailMap.clear();
                detailMap.putAll((Map<String, Object>) loaded[0]);
                statusList.clear();
                statusList.addAll((List<Map<String, Object>>) loaded[1]);
                detailAdapter.setDetailMap(detailMap);
                detailAdapter.setStatusList(statusList);
                // Header views are filled from the refreshed map after the adapter update.
                fillViews(detailMap);
                break;
            case 2:
                String s1 = (String) msg.obj;
                // An empty server message falls back to the generic failure text.
                if (StringUtils.isEmpty(s1)) {
                    s1 = getString(R.string.common_failed_tip);
                }
                DialogUtils.showMessage(context, s1);
                break;
            case 3:
                DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
                break;
            case 4:
                DialogUtils.showMessage(context, getString(R.string.rf_net_time_out));
                break;
        }
    }

    /**
     * Every return from a child activity reloads the details, whatever the request or result code,
     * including a canceled one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadOrderDetails();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing brackets super.onCreate, so the base class's setup is inside the measured span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * As with the other lifecycle overrides, NetworkBench begin and end hooks surround the super
     * call.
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
