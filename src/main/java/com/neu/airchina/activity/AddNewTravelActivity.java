/*
 * Screen where a signed-in user adds a trip by entering a ticket or card number. Submitting trims
 * the input, shows a loading state and sends the user id and number from a new thread. The
 * response listener stores either the parsed trip list or the server message in fields, then posts
 * a message code to a handler. The handler hides the loading state and shows a toast built from
 * those fields. A field is always written before its message is sent, so the handler reads the
 * value that belongs to that response.
 */
package com.neu.airchina.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.membercenter.cardcheck.CardInfoManageActivity;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加行程
 *
 */
@NBSInstrumented
public class AddNewTravelActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Found in initListener, so submitTravel depends on initListener having run first.
     */
    private EditText etTicketNo;

    /**
     * Written by the success path of the listener and read by the handler and buildAddedMessage.
     */
    private List<Map<String, Object>> travelList;

    private static final int MSG_NETWORK_ERROR = 1;
    private static final int MSG_SERVER_DATA = 2;
    private static final int MSG_SERVER_MESSAGE = 3;
    /**
     * Set only when the response code is not the success code. A JSON parse failure leaves it
     * unchanged, so that toast shows the previous message or the busy text.
     */
    private String serverErrorMsg;

    public NBSTraceUnit traceUnit;

    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, so the
     * toasts below run there.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message type ends the loading state that submitTravel started.
            hideLoading();
            switch (msg.what) {
                case MSG_NETWORK_ERROR:
                    DialogUtils.showToast(AddNewTravelActivity.this, getString(R.string.tip_error_network));
                    break;
                case MSG_SERVER_DATA:
                    // A null or empty list counts as a busy server, not as success.
                    if (travelList == null || travelList.size() == 0)
                        DialogUtils.showToast(AddNewTravelActivity.this, getString(R.string.tip_error_server_busy));
                    else {
                        DialogUtils.showToast(AddNewTravelActivity.this, buildAddedMessage());
                    }
                    break;
                case MSG_SERVER_MESSAGE:
                    DialogUtils.showToast(AddNewTravelActivity.this,
                            TextUtils.isEmpty(serverErrorMsg) ? getString(R.string.tip_error_server_busy) : serverErrorMsg);
                    break;
            }
        }
    };

    private WLResponseListener wlResponseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject jsonObject = wlResponse.getResponseJSON();
            try {
                // A missing "resp", "code" or "msg" throws JSONException, which falls into the
                // catch below.
                JSONObject resp = jsonObject.getJSONObject("resp");
                String code = resp.getString("code");
                if (AppConstants.SUCCESS_CODE.equals(code)) {
                    String msg = resp.getString("msg");
                    // On success "msg" holds the trip list as JSON text, which is parsed into a
                    // list of maps.
                    travelList = JsonUtils.parseList(msg);
                    messageHandler.sendEmptyMessage(MSG_SERVER_DATA);
                } else {
                    serverErrorMsg = resp.getString("msg");
                    messageHandler.sendEmptyMessage(MSG_SERVER_MESSAGE);
                }
            } catch (JSONException e) {
                // Malformed JSON is reported the same way as a server message, using whatever
                // serverErrorMsg already holds.
                messageHandler.sendEmptyMessage(MSG_SERVER_MESSAGE);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // A transport failure maps to the network-error toast.
            messageHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
        }
    };

    @Override
    protected void initView() {
        // Sets the action bar title and shows the left back area; tapping it finishes this screen.
        View customView = getBaseActionBar().getCustomView();
        ((TextView) customView.findViewById(R.id.tv_actionbar_title))//标题  
                .setText(R.string.add_Itinerary);
        // 返回键
        LinearLayout layout_actionbar_left = (LinearLayout) customView.findViewById(R.id.layout_actionbar_left);  
        layout_actionbar_left.setVisibility(View.VISIBLE);
        layout_actionbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Instrumentation enter and exit calls wrap the click work.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The layout is set here, and every view lookup in this method and in submitTravel relies
        // on it.
        setContentView(R.layout.activity_add_new_travel);
        etTicketNo = (EditText) findViewById(R.id.et_ticketOrCard);

        TextView hintView = (TextView) findViewById(R.id.tv_alert_card_check);
        String content = getResources().getString(R.string.string_add_card_tip);  
        // The tip resource contains markup, which Html.fromHtml renders as styled text.
        hintView.setText(Html.fromHtml(content));
        // Clicks on the tip go to onClick, which opens the card management screen.
        hintView.setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    private void submitTravel() {
        String ticketNo = etTicketNo.getText().toString().trim();
        // Input of only spaces trims to empty and is rejected before showLoading, so no loading
        // state is left open.
        if (TextUtils.isEmpty(ticketNo)) {
            DialogUtils.showToast(this, getString(R.string.enter_ticket_no));
            return;
        }
        showLoading();
        String id = UserManager.getInstance().getCurrentUser().getUserId();
        // Final so the background runnable can capture it. The number is sent under the key
        // certId.
        final Map<String, String> map = new HashMap<String, String>();
        map.put("userId", id);
        map.put("certId", ticketNo);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The request is issued off the calling thread; results come back through
                // wlResponseListener.
                WlRequestHelper.request("ACTrip", "addTravel", wlResponseListener, LanguageUtil.getLanguage(), map);
            }
        }).start();
    }

    private String buildAddedMessage() {
        StringBuilder builder = new StringBuilder();
        // Builds one formatted line per trip and appends them with no separator between lines.
        for (Map<String, Object> travel : travelList) {
            String airline = travel.get("DEPARTUREDATE").toString();
            // For any language other than en_US, a value "Y-M-D" becomes Y + year text + M + month
            // text + D + day text, from the first dash, then the second, then the appended day
            // suffix.
            if (!"en_US".equals(LanguageUtil.getLanguage()))
                airline = airline.replaceFirst("-", getString(R.string.date_year)).replaceFirst("-", getString(R.string.date_month)) + getString(R.string
                        .date_day);
            String departureCity = AirportManager.getInstance(this).getCityName(
                    travel.get("DEPARTURECODE").toString());
            // Arrival city is looked up from the AIRPORTCODE key, departure from DEPARTURECODE.
            String arrivalCity = AirportManager.getInstance(this).getCityName(travel.get("AIRPORTCODE").toString());
            // The resource format takes the date text first, then "departure-arrival".
            builder.append(String.format(getString(R.string.trip_has_been_added), airline, departureCity + "-" + arrivalCity));
        }
        return builder.toString();
    }

    @Override
    protected void initOther() {
        // Page label used by the base class.
        pageName = "行程-添加行程页面";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_add://添加

                submitTravel();
                break;
            case R.id.tv_alert_card_check:
                // Opens card management using the context field from the base class.
                startActivity(new Intent(context,CardInfoManageActivity.class));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the superclass onCreate, and the end hook follows it; the other
        // lifecycle methods wrap their super calls the same way.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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
