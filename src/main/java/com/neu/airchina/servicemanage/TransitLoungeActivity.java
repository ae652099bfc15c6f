/*
 * Shows the transit city's lounge notice for one ticketed passenger and lets the user go on to
 * book a lounge there. initListener inflates the layout and calls requestLoungeInfo, which sends
 * the ticket, passenger and airport extras from a background thread. responseListener parses the
 * reply into cityCode, cityName and notice and posts a result code to handler, which hides the
 * loading view and either fills and reveals the content or shows an error toast. The OK button
 * only proceeds when cityCode is non-empty, forwarding the original extras plus a booking style
 * and the city name to OrderDetailActivity.
 */
package com.neu.airchina.servicemanage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.orderservice.OrderDetailActivity;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 中转休息室
 */
@NBSInstrumented
public class TransitLoungeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These are Message.what values passed from responseListener to handler, not HTTP statuses;
     * they must stay final ints with constant values to work as switch case labels.
     */
    private final int successCode = 200;
    private final int errorCode = 400;
    private final int notFoundCode = 404;
    /**
     * Written by responseListener on a successful reply and read by handler and the OK button;
     * cityCode stays null until such a reply arrives, which keeps booking blocked.
     */
    private String cityCode;
    private String cityName;
    private String notice;
    public NBSTraceUnit traceUnit;

    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_actionbar_title);
        LinearLayout leftLayout = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);
        LinearLayout layoutRight = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
        layoutRight.setVisibility(View.VISIBLE);
        ImageView ivHome = (ImageView) view.findViewById(R.id.iv_actionbar_right);
        ivHome.setVisibility(View.VISIBLE);
        ivHome.setImageResource(R.drawable.actionbar_home);
        tvTitle.setText(getResources().getString(R.string.lounge_info));
        leftLayout.setOnClickListener(this);
        layoutRight.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        setContentView(R.layout.layout_activity_transit_lounge);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        // The request starts right after the layout is set, so the views that handler looks up
        // already exist when a reply arrives.
        requestLoungeInfo();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOther() {
        pageName = "查看中转休息室信息";
        tcPageName = "01060107";
    }

    private void requestLoungeInfo() {
        showLoading();
        // The launching intent must carry extras, and each of the four values must be non-null,
        // because ConcurrentHashMap rejects null values with NullPointerException.
        Bundle bundle = getIntent().getExtras();

        Map<String, String> params = new ConcurrentHashMap<>();
        params.put("ticketNo", bundle.getString("ticketNo"));
        params.put("passengerID", bundle.getString("passengerID"));
        params.put("departureAirport", bundle.getString("departure_airport"));
        params.put("arrivalAirport", bundle.getString("arrival_airport"));
        // The network call runs off the main thread; its outcome reaches the screen only through
        // responseListener and handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "qryLobbyInfo", responseListener, TravelUtils.LanguageUtil.getLanguageCode(), params);
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.layout_actionbar_right:
                EventTracker.trackEvent(context, "0002", getString(R.string.lounge_info));
                Intent intent = new Intent(context, HomeActivity.class);
                // CLEAR_TOP drops the activities above an existing HomeActivity in the task, and
                // this screen then finishes as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_ok:
                EventTracker.trackEvent(context, "0200021301");
                // cityCode is empty while the reply is pending or after a failed request, so the
                // user gets a toast instead of a booking screen.
                if (StringUtils.isEmpty(cityCode)) {
                    ToastUtil.showToast(context, getResources().getString(R.string.lounge_cityisnull), 0);
                } else {
                    Intent intentService = new Intent(context, OrderDetailActivity.class);
                    // The launching intent's extras are forwarded, with orderStyle set to
                    // loungeBook and the transit city name as mealTitle.
                    Bundle bundle = getIntent().getExtras();
                    bundle.putString("orderStyle", "loungeBook");
                    bundle.putString("mealTitle", cityName);
                    intentService.putExtras(bundle);
                    startActivity(intentService);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private WLResponseListener responseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject result = response.getResponseJSON();
            try {
                JSONObject object = result.getJSONObject("resp");
                // Any code other than AppConstants.SUCCESS_CODE ends as errorCode; getString also
                // throws JSONException when a field is absent, which is reported the same way.
                if (object.getString("code").equals(AppConstants.SUCCESS_CODE)) {
                    JSONObject object_info = object.getJSONObject("transitCity");
                    notice = object_info.getString("notice");
                    cityCode = object_info.getString("cityCode");
                    cityName = object_info.getString("cityName");
                    handler.sendEmptyMessage(successCode);
                } else {
                    handler.sendEmptyMessage(errorCode);
                }
            } catch (JSONException e) {
                handler.sendEmptyMessage(errorCode);
            }
        }

        @Override
        public void onFailure(WLFailResponse response) {
            // A transport failure maps to notFoundCode, which handler shows as a network error.
            handler.sendEmptyMessage(notFoundCode);
        }
    };

    /**
     * Created during construction on the main thread with the no-argument constructor, so messages
     * are handled on that thread's looper and may update views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Every message hides the loading view first, whatever its code.
            hideLoading();
            switch (msg.what) {
                case successCode:
                    TextView tvCity = (TextView) findViewById(R.id.tv_city);
                    TextView tvInfo = (TextView) findViewById(R.id.tv_reservation_information);
                    tvCity.setText(cityName);
                    tvInfo.setText(notice);
                    // The bottom and content areas are made visible here, after a successful
                    // reply.
                    findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
                    break;
                case errorCode:
                    ToastUtil.showToast(context, getString(R.string.tip_error_server_busy));
                    break;
                case notFoundCode:
                    ToastUtil.showToast(context, getString(R.string.tip_error_network));
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //埋点代码
        NBSTraceEngine.startTracing(getClass().getName());
        // Tracing starts before super.onCreate so the superclass setup falls inside the traced
        // span, which ends after it.
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent ev) {
        // The key press is reported to the agent, then handled normally by the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, ev);
    }

    @Override
    protected void onRestart(){
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume(){
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart(){

        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    protected void onStop(){

        // The agent is told the screen stopped before the superclass stop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
