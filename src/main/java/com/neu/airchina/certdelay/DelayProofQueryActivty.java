/*
 * Lets the user look up flight delay or cancellation certificates by flight number, date, ID
 * number and passenger name, then opens the certificate page with the results. submitQuery reads
 * the form and sends the request on a background thread. queryListener parses the reply, stores
 * the outcome in resultList and errorMsg, and sends a message code. handleMessage2 hides the
 * loading indicator and acts on that code, so errorMsg and resultList must be written before the
 * code is sent. The remaining methods send tracking events from click and focus handlers and wrap
 * lifecycle calls with NBS monitoring agent hooks.
 */
package com.neu.airchina.certdelay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @desc 航班延误证明查询
 */
@NBSInstrumented
public class DelayProofQueryActivty extends BaseButterknifeActivity {
    /**
     * Holds the flight number without the carrier prefix, which submitQuery adds.
     */
    @BindView(R.id.et_flight_no)
    public EditText et_flight_no;

    /**
     * Shows the chosen date as "yyyy-MM-dd / label"; submitQuery parses the date back out of this
     * text, so anything written here must keep that shape.
     */
    @BindView(R.id.tv_date_week)
    public TextView tv_date_week;

    @BindView(R.id.et_flight_passenger_no)
    public EditText et_flight_passenger_no;

    @BindView(R.id.et_flight_passenger_name)
    public EditText et_flight_passenger_name;

    @BindView(R.id.btn_query)
    public Button btn_query;

    /**
     * Server message for the last rejected query. queryListener writes it before sending a message
     * and handleMessage2 reads it, falling back to a default string when it is empty.
     */
    private String errorMsg;

    /**
     * Certificate entries from the last successful reply, or null when that reply had no delayinfo
     * array; the whole list is passed to FlightCertificateActivity.
     */
    private List<Map<String, Object>> resultList;

    /**
     * Message codes sent from queryListener and openCertificate and dispatched in handleMessage2.
     */
    private static final int MSG_QUERY_OK = 0;
    private static final int MSG_SHOW_INFO = 1;
    private static final int MSG_NETWORK_ERROR = 2;
    private static final int MSG_SERVER_ERROR = 3;
    private static final int MSG_SHOW_ERROR_TIP = 4;
    /**
     * Response code that shows the server message in a plain alert instead of the message dialog
     * used for other rejections.
     */
    private static final String BC_MSG = "17000003";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_delay_proof_query;
    }

    @Override
    protected void initViews() {
        // Defaults to today, labelled with the today string rather than a weekday.
        tv_date_week.setText(DateUtils.getCurrentDate("yyyy-MM-dd") + " / " + this.getString(R.string.tip_today));
        Intent intent = getIntent();
        // When opened from a detail page, the flight number is prefilled and the date extra
        // replaces today, labelled with its weekday.
        boolean isFromDetailActivity = intent.getBooleanExtra("isFromDetailActivity", false);
        if (isFromDetailActivity) {
            et_flight_no.setText(intent.getStringExtra("flightNo"));
            String date = intent.getStringExtra("date");
            tv_date_week.setText(date + " / " + DateUtils.getWeekDay(date, getResources()));
        }
        // Shows the extra row only when the app language is not Chinese.
        if (!"zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
            findViewById(R.id.ll_proof_query_9).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records which passenger field gained focus; losing focus sends nothing.
     */
    @OnFocusChange({R.id.et_flight_passenger_no, R.id.et_flight_passenger_name})
    protected void OnFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            switch (view.getId()) {
                case R.id.et_flight_passenger_name:
                    EventTracker.onEvent(context, "050801");
                    break;
                case R.id.et_flight_passenger_no:
                    EventTracker.onEvent(context, "050802");
                    break;
            }
        }
    }

    @OnClick({R.id.ll_no_row, R.id.btn_query, R.id.tv_date_week})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ll_no_row:
                // Makes the field focusable before requesting focus, so a tap anywhere on the row
                // moves typing into it and raises the keyboard; flag 2 is SHOW_FORCED.
                et_flight_no.setFocusable(true);
                et_flight_no.setFocusableInTouchMode(true);
                et_flight_no.requestFocus();
                EventTracker.onEvent(context, "050803");
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_flight_no, 2);
                break;
            case R.id.tv_date_week:
                EventTracker.onEvent(context, "050804");
                showDatePicker();
                break;
            case R.id.btn_query:
                EventTracker.onEvent(context, "050805");
                submitQuery();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 显示日期选择
     */
    private void showDatePicker() {
        // Closes any keyboard opened for the flight number field before the picker appears.
        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_flight_no.getWindowToken(), 0);
        DatePickerDialog2 datePickerDialog2 = new DatePickerDialog2(this);
        Calendar c = Calendar.getInstance();
        // The selectable range runs from three months before today to one year after. The start is
        // today minus three months, and adding one year plus three months to that lands on today
        // plus one year.
        c.add(Calendar.MONTH, -3);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        datePickerDialog2.setStartDate(sdf.format(c.getTime()));
        c.add(Calendar.YEAR, 1);
        c.add(Calendar.MONTH, 3);
        datePickerDialog2.setEndDate(sdf.format(c.getTime()));
        datePickerDialog2.setTitleText(getString(R.string.title_select_calendar));

        datePickerDialog2.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date, int color) {
                // Picking today shows the today label and any other date shows its weekday,
                // keeping the "date / label" text that submitQuery parses.
                String time = DateUtils.getCurrentDate("yyyy-MM-dd").equals(date) ? getResources().
                        getString(R.string.tip_today) : DateUtils.getWeekDay(date, getResources());
                tv_date_week.setText(date + " / " + time);
            }
        });
        datePickerDialog2.show(tv_date_week);
    }

    /**
     * 提交查询操作
     */
    private void submitQuery() {
        final String flightNo = et_flight_no.getText().toString().trim();
        // Takes the part before the slash in "yyyy-MM-dd / label", trims it and turns the dashes
        // into slashes, so the service gets yyyy/MM/dd.
        final String departDate = tv_date_week.getText().toString().split("/")[0].trim().replace("-", "/");
        final String idNum = et_flight_passenger_no.getText().toString();
        final String passengerName = et_flight_passenger_name.getText().toString();
        // Name is checked before ID, so when both are empty only the name prompt appears.
        if (StringUtils.isEmpty(passengerName)) {
            DialogUtils.showAlertDialog(context, getString(R.string.msg_valid_name_is_null));
            return;
        }

        if (StringUtils.isEmpty(idNum)) {
            DialogUtils.showAlertDialog(context, getString(R.string.enter_card_no));
            return;
        }
        // Loading stays visible until handleMessage2 runs, and that method hides it for every
        // message code.
        showLoading();
        // The request is issued from a new thread, and its outcome comes back only through
        // queryListener.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> paramMap = new HashMap<>();
                // The service receives the carrier code plus the typed number; for example, 1234
                // becomes CA1234.
                paramMap.put("flightNo", "CA" + flightNo); // 航班号
                paramMap.put("departDate", departDate);
                paramMap.put("idNum", idNum);
                paramMap.put("passengerName", passengerName);

                WlRequestHelper.request("ACFlight", "checkMibeRio", queryListener,
                        TravelUtils.LanguageUtil.getLocale(), paramMap);
            }
        });
        thread.start();
    }

    /**
     * 打开证明界面
     */
    private void openCertificate() {
        // A null or empty list, such as a successful reply with no delayinfo, falls through to
        // MSG_SHOW_INFO. errorMsg was cleared on success, so the no-delay-or-cancel text is shown.
        if (resultList != null && resultList.size() >= 1) {
            KeyboardUtils.hideKeyboard(this);
            Intent intent = new Intent(this, FlightCertificateActivity.class);
            // The list travels as a Serializable extra under resMap, which
            // FlightCertificateActivity reads back.
            intent.putExtra("resMap", (Serializable) resultList);
            startActivity(intent);
        } else {
            sendEmptyWhat(DelayProofQueryActivty.MSG_SHOW_INFO);
        }
    }

    private WLResponseListener queryListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject res = wlResponse.getResponseJSON();
            JSONObject resp = res.optJSONObject("resp");
            // There are three outcomes. The success code stores the list, the special code shows
            // an alert, and any other code shows the message dialog.
            if (resp.optString("code").equals(AppConstants.CODE_SUCCESS)) { // 成功
                // Cleared so that a following MSG_SHOW_INFO for an empty result shows the default
                // text rather than an older server message.
                errorMsg = null;
                JSONArray array = resp.optJSONArray("delayinfo"); //获取信息数组
                // A missing array leaves resultList null; a present array is turned into a string
                // through the NBS helper and then parsed into a list of maps.
                resultList = array == null ? null : JsonUtils.jsonArrayToList(!(array instanceof JSONArray) ? array.toString()
                        : NBSJSONArrayInstrumentation.toString(array));
                sendEmptyWhat(DelayProofQueryActivty.MSG_QUERY_OK);
            } else if (BC_MSG.equals(resp.optString("code"))) {
                errorMsg = resp.optString("msg");
                sendEmptyWhat(DelayProofQueryActivty.MSG_SHOW_ERROR_TIP);
            } else {
                errorMsg = resp.optString("msg");
                sendEmptyWhat(DelayProofQueryActivty.MSG_SHOW_INFO);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // Transport failures only show the network error toast; errorMsg is left as it was.
            sendEmptyWhat(DelayProofQueryActivty.MSG_NETWORK_ERROR);
        }
    };


    @Override
    public void handleMessage2(Message message) {
        // Every message ends the loading state, whatever its code.
        hideLoading();
        switch (message.what) {
            case DelayProofQueryActivty.MSG_QUERY_OK:
                openCertificate();
                break;

            case DelayProofQueryActivty.MSG_SHOW_INFO:
                // An empty server message falls back to the no-delay-or-cancel text. The fallback
                // is stored in errorMsg until the next reply overwrites it.
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = getString(R.string.trip_no_delay_or_cancel);
                }
                DialogUtils.showMessageDialog(DelayProofQueryActivty.this, errorMsg);
                break;
            case DelayProofQueryActivty.MSG_NETWORK_ERROR:
                ToastUtil.showToast(DelayProofQueryActivty.this, getString(R.string.tip_error_network));
                break;
            case DelayProofQueryActivty.MSG_SERVER_ERROR:
                // Falls back to the server-busy text when no server message was stored.
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = getString(R.string.tip_error_server_busy);
                }
                ToastUtil.showToast(DelayProofQueryActivty.this, errorMsg);
                break;
            case MSG_SHOW_ERROR_TIP:
                DialogUtils.showAlertDialog(context, errorMsg);
                break;
        }
    }

    @Override
    protected void initData() {
        // The tracking code 0508 is the prefix shared by the event ids this page sends, from
        // 050801 to 050805.
        pageName = "航班延误/取消证明查询页面";
        tcPageName = "0508";
    }

    @Override
    protected int getTitleResId() {
        return R.string.certificate_for_delayed;
    }

    public NBSTraceUnit _nbs_trace;

    /**
     * Each lifecycle override wraps the superclass call with NBS agent hooks and changes nothing
     * else.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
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
