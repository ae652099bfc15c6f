/*
 * Shows a confirmation screen for an application whose fields all come from the launching intent's
 * extras, and submits it to the server. initViews closes the screen when no user is logged in or
 * the extras are missing; otherwise it fills the passenger, applicant, ticket and flight views.
 * Tapping submit builds a parameter map from the same extras plus the user id and sends the
 * bookUMChild request on a background thread. The request posts one of four outcome codes, which
 * dispatchMessage turns into the success page or an error dialog. NetworkBench hooks wrap the
 * lifecycle calls.
 */
package com.neu.airchina.serviceorder.baby;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.CityNameResolver;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public class BabyPlanApplyActivity extends BaseButterknifeActivity implements MessageHandler {
    public NBSTraceUnit nbsTraceUnit;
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
    @BindView(R.id.tv_end_time_space)
    public TextView tv_end_time_space;

    /**
     * Extras of the launching intent, read once in initViews. Both the displayed text and the
     * request parameters come from it, each read with an empty-text default, so a missing key
     * shows and is sent as empty.
     */
    private Bundle intentExtras;
    /**
     * Logged-in user captured in initViews; only its id is used, as USERID in the request.
     */
    private UserInfo userInfo;

    @Override
    protected int getTitleResId() {
        return R.string.apply_info_confirm;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_baby_plan_apply;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        userInfo = UserManager.getInstance().getUserInfo();
        // Without a user there is no id to submit, so the screen closes; the return stops the rest
        // of setup.
        if(userInfo==null){
            finish();
            return;
        }
        intentExtras=getIntent().getExtras();
        // A null or empty bundle leaves nothing to display or submit; returning here keeps
        // loadFlightInfo from reading a null bundle.
        if (intentExtras==null||intentExtras.isEmpty()) {
            finish();
            return;
        }
        tv_baby_plan_passanger_name.setText(intentExtras.getString("flight_name", ""));
        tv_baby_plan_passanger_card.setText(intentExtras.getString("passengerID", ""));
        tv_baby_plan_apply_name.setText(intentExtras.getString("APPLYER", ""));
        // This field shows the applicant's PHONE extra.
        tv_baby_plan_apply_passanger_card.setText(intentExtras.getString("PHONE", ""));
        tv_baby_plan_ticket_num.setText(getString(R.string.order_tickno) + intentExtras.getString("ticketNo", ""));

        loadFlightInfo();
    }

    /**
     * Fills the flight block from the same extras. Each airport line joins city name, airport name
     * and terminal with no separator, and the city and airport names are both looked up by the
     * airport code extra.
     */
    private void loadFlightInfo() {
        tv_dep_date.setText(intentExtras.getString("flight_date", "") + " " + intentExtras.getString("flight_week", ""));
        tv_start_time.setText(intentExtras.getString("start_time", ""));
        tv_end_time.setText(intentExtras.getString("arrive_time", ""));
        tv_flight_no.setText(intentExtras.getString("flight_num", ""));
        String str_start_airport_name = CityNameResolver.getInstance().getCityName(intentExtras.getString("departure_airport", ""), context);
        String str_end_airport_name = CityNameResolver.getInstance().getCityName(intentExtras.getString("arrival_airport", ""), context);
        tv_start_airport.setText(str_start_airport_name + AirportManager.getInstance(context).getAirportName(intentExtras.getString("departure_airport", "")) +
                intentExtras.getString("org_terminal", ""));
        ((MarqueeTextView) findViewById(R.id.tv_end_airport)).setText(str_end_airport_name + AirportManager.getInstance(context).getAirportName(intentExtras.getString("arrival_airport", "")) +
                intentExtras.getString("dst_terminal", ""));
        String date = intentExtras.getString("flight_date", "");
        String arriveDate = intentExtras.getString("arrive_date", "");
        // Gives the arrival's day offset from departure. An arrival the day after departure gives
        // 1 and the label reads "+1"; a result of 0 or less blanks the label.
        int i_space = DateUtils.daysBetween(date, arriveDate);
        if (i_space > 0) {
            tv_end_time_space.setText("+" + i_space);
        } else {
            tv_end_time_space.setText("");
        }
    }

    /**
     * The generated view binding attaches this to the submit button through a debouncing click
     * listener.
     */
    @OnClick(R.id.btn_baby_plan_submit)
    protected void setListener(View v) {
        submitApply();
    }

    /**
     * Shows the loading indicator before sending. Each path of the listener below ends by posting
     * one of the codes 1 to 4, and dispatchMessage hides the indicator before handling any of
     * them.
     */
    private void submitApply() {
        showLoading();
        // Most values are the same extras shown on screen. identifyKind and seat_class are sent
        // without being displayed, and USERID comes from the logged-in user.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("FLIGHTNO", intentExtras.getString("flight_num", "")); //航班号
        parmas.put("TICKETNO", intentExtras.getString("ticketNo", "")); //机票号
        parmas.put("ORGCITY", intentExtras.getString("departure_airport", ""));
        parmas.put("DSTCITY", intentExtras.getString("arrival_airport", ""));
        parmas.put("DEPARTURETERMINAL", intentExtras.getString("org_terminal", ""));
        parmas.put("ARRIVALTERMINAL", intentExtras.getString("dst_terminal", ""));
        parmas.put("AIRPORTDATE", intentExtras.getString("arrive_date", ""));
        parmas.put("ENDTIME", intentExtras.getString("arrive_time", ""));
        parmas.put("BEGINTIME", intentExtras.getString("start_time", ""));
        parmas.put("FLIGHTDATE", intentExtras.getString("flight_date", ""));
        parmas.put("CNNIDENTITYNO", intentExtras.getString("passengerID", ""));
        parmas.put("CNNIDENTITYTYPE", intentExtras.getString("identifyKind", ""));
        parmas.put("CNNNAME", intentExtras.getString("flight_name", ""));
        parmas.put("APPLYER", intentExtras.getString("APPLYER", ""));
        parmas.put("PHONE", intentExtras.getString("PHONE", ""));
        // userInfo is non-null here because initViews finishes the screen without it.
        parmas.put("USERID", userInfo.getUserId());
        //舱位
        parmas.put("SEAT_CLASS", intentExtras.getString("seat_class", ""));
        // The request runs off the UI thread; its callbacks touch no views and only post message
        // codes for dispatchMessage.
        new Thread() {
            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "bookUMChild", new WLResponseListener() {

                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject json = wlResponse.getResponseJSON();
                        try {
                            // A statusCode of 200 with code 00000000 sends code 1 with the
                            // registration number, and any other code sends 2 with the server's
                            // msg. A non-200 status, or any exception while reading the body such
                            // as a missing resp object, falls through to code 3.
                            if (json.optInt("statusCode") == 200) {
                                JSONObject respJson = json.optJSONObject("resp");
                                if ("00000000".equals(respJson.optString("code"))) {
                                    sendWhatWithObject(1, respJson.optString("registerNumber"));
                                } else {
                                    sendWhatWithObject(2, respJson.optString("msg"));
                                }
                                // Returning keeps a handled response from also sending code 3.
                                return;
                            }
                        } catch (Exception e) {
                        }
                        sendEmptyWhat(3);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // A transport failure is reported as code 4, which is shown as a timeout
                        // message.
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", parmas);
            }
        }.start();
    }

    /**
     * Hides the loading indicator first so every outcome clears it, then handles the codes posted
     * by submitApply.
     */
    @Override
    protected void dispatchMessage(Message msg) {
        hideLoading();
        switch (msg.what) {
            case 1:
                String str1 = (String) msg.obj;
                // An empty registration number opens nothing and shows no dialog.
                if (StringUtils.isEmpty(str1)) {
                    return;
                } else {
                    openSuccessPage(str1);
                }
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
     * Takes the launching intent's extras, adds the registration number as regist_num and forwards
     * the whole bundle, so BabyPlanSuccessActivity receives every field this screen got.
     */
    public void openSuccessPage(String regist_num) {
        Intent intent = new Intent(this, BabyPlanSuccessActivity.class);
        Bundle bunInfo = getIntent().getExtras();
        bunInfo.putString("regist_num", regist_num);
        intent.putExtras(bunInfo);
        startActivity(intent);
    }

    /**
     * Tracing starts before super.onCreate and ends after it, so the base class's setup falls
     * within the measured span.
     */
    @Override
    protected void onCreate(Bundle bundle) {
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
     * Like the other lifecycle overrides, this brackets the super call with NetworkBench hooks and
     * adds no screen logic.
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
