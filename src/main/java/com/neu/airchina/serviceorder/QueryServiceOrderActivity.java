/*
 * Lets the user pick a date range and, optionally, departure and arrival cities, then returns them
 * to the caller as a Serializable map under "mapInfo" with RESULT_OK. Both dates start at today in
 * yyyy-MM-dd form and are edited through date dialogs bound to their TextViews. City picks go to
 * SelectAirPortNewActivity and come back through onActivityResult, keyed by the two request codes.
 * When finish is tapped the dates are put in order, and cities are added only when both have been
 * chosen.
 */
package com.neu.airchina.serviceorder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.activity.SelectAirPortNewActivity;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class QueryServiceOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The two request codes only need to differ; onActivityResult uses them to tell the departure
     * pick from the arrival pick.
     */
    private static final int REQUEST_CODE_ARRIVE_CITY = 100;
    protected static final int REQUEST_CODE_START_CITY = 10;
    private TextView startTimeView;
    private TextView endTimeView;
    private TextView startAddressView;
    /**
     * Last airport maps returned by the picker; each successful pick replaces the whole map.
     */
    private Map<String, Object> startAirport = new HashMap<String, Object>();
    private Map<String, Object> arriveAirport = new HashMap<String, Object>();
    /**
     * These "par" values are what leaves this screen; they stay empty until a pick succeeds.
     */
    private String startCityPar = "";
    private String arriveCityPar = "";
    private TextView arriveAddressView;
    private LinearLayout rootLayout;

    @Override
    protected void initView() {
        // Sets the title and shows both the back layout and a right-hand finish button in the
        // shared action bar.
        View actionBarView = actionBar.getCustomView();
        ((TextView) actionBarView.findViewById(R.id.tv_actionbar_title)).setText(getString(R.string.query_order));
        LinearLayout layoutBack = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        layoutBack.setVisibility(View.VISIBLE);
        // Both action-bar buttons go to this activity's onClick and are told apart there by view
        // id.
        layoutBack.setOnClickListener(this);
        TextView finish = (TextView) actionBarView.findViewById(R.id.tv_right);
        finish.setText(getString(R.string.finish));
        finish.setVisibility(View.VISIBLE);
        finish.setOnClickListener(this);
    }

    /**
     * Zero-pads to two digits: 7 becomes "07" and 12 stays "12"; callers pass only a month or a
     * day, so inputs never exceed two digits.
     */
    private String formatTwoDigits(int data) {
        if (data < 10) {
            return "0" + String.valueOf(data);
        }
        return String.valueOf(data);
    }

    @SuppressLint("InflateParams")
    @Override
    protected void initListener() {
        setContentView(R.layout.query_service_order_layout);

        startTimeView = (TextView) findViewById(R.id.tv_start_time);
        endTimeView = (TextView) findViewById(R.id.tv_end_time);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        Calendar calendar = Calendar.getInstance();
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from zero, hence the + 1: January reads 0 and is shown as "01".
        String month = String.valueOf(formatTwoDigits(calendar.get(Calendar.MONTH) + 1));
        String day = String.valueOf(formatTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)));
        // Both dates start at today in yyyy-MM-dd form, the form the finish handler later strips
        // and parses.
        startTimeView.setText(year + "-" + month + "-" + day);// 开始日期
        endTimeView.setText(year + "-" + month + "-" + day);// 离开日期

        // 出发城市和达到城市
        startAddressView = (TextView) findViewById(R.id.tv_start_address);
        arriveAddressView = (TextView) findViewById(R.id.tv_arrive_address);
        findViewById(R.id.start_city).setOnClickListener(this);// 出发城市
        findViewById(R.id.arrive_city).setOnClickListener(this);// 抵达城市
        findViewById(R.id.start_date).setOnClickListener(this);// 出发时间
        findViewById(R.id.arrive_date).setOnClickListener(this);// 达到时间
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;

            // Builds the result from the current view texts; no date is kept in a field, so the
            // TextViews handed to the date dialogs are the only source.
            case R.id.tv_right:
                Intent intent = new Intent();
                Map<String, Object> map = new HashMap<String, Object>();
                String startTimeTmp = startTimeView.getText().toString();
                String arriveTimeTmp = endTimeView.getText().toString();
                // Removing the dashes turns yyyy-MM-dd into an 8-digit yyyyMMdd number; because
                // each part is zero-padded, numeric order matches calendar order. A start later
                // than the end is swapped; equal dates keep their order. Integer.valueOf throws if
                // anything but digits remains.
                if (Integer.valueOf(startTimeTmp.replace("-", "")) - Integer.valueOf(arriveTimeTmp.replace("-", "")) > 0) {
                    map.put("startDate", arriveTimeTmp);
                    map.put("arriveDate", startTimeTmp);
                } else {
                    map.put("startDate", startTimeTmp);
                    map.put("arriveDate", arriveTimeTmp);
                }
                // Cities are sent only as a pair, so a single chosen city is dropped and the
                // caller sees only dates.
                if (!"".equals(startCityPar) && !"".equals(arriveCityPar)) {
                    map.put("startCityPar", startCityPar);
                    map.put("arriveCityPar", arriveCityPar);
                }
                // HashMap is Serializable; the cast selects the Serializable overload of putExtra.
                intent.putExtra("mapInfo", (Serializable) map);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;

            case R.id.start_city:// 出发城市
                // "which" is 0 here and 1 on the arrival pick, so the shared picker is told which
                // leg it serves; the result returns with this request code.
                Intent intentStart = new Intent(context, SelectAirPortNewActivity.class);
                intentStart.putExtra("which", 0);
                startActivityForResult(intentStart, REQUEST_CODE_START_CITY);
                break;

            case R.id.start_date:// 出发日期
                // The dialog gets startTimeView as its target and is shown over rootLayout; the
                // end-date case below does the same with endTimeView.
                DatePickerDialog2 startPickerDialog = new DatePickerDialog2(this);
                startPickerDialog.setTitleText(this.getString(R.string.select_the_start_time));
                startPickerDialog.setTargetView(startTimeView);
                startPickerDialog.showAtParent(rootLayout);
                break;

            case R.id.arrive_city:// 抵达城市
                Intent intentArrive = new Intent(context, SelectAirPortNewActivity.class);
                intentArrive.putExtra("which", 1);
                startActivityForResult(intentArrive, REQUEST_CODE_ARRIVE_CITY);
                break;

            case R.id.arrive_date:// 达到日期
                DatePickerDialog2 arrivePickerDialog = new DatePickerDialog2(this);
                arrivePickerDialog.setTitleText(this.getString(R.string.select_an_end_date));
                arrivePickerDialog.setTargetView(endTimeView);
                arrivePickerDialog.showAtParent(rootLayout);
                break;
        }
        NBSActionInstrumentation.onClickEventExit(); 
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK the picker's "airport" map supplies "par", which is stored for the result
        // and saved to city history, and "cityCode", which is shown with the text turned black.
        // Any other result code leaves the previous choice as it was.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_START_CITY:
                if (resultCode == Activity.RESULT_OK) {
                    startAirport = (Map<String, Object>) data.getSerializableExtra("airport");
                    startCityPar = startAirport.get("par").toString();
                    startAddressView.setText(startAirport.get("cityCode").toString());
                    startAddressView.setTextColor(getResources().getColor(R.color.black));
                    LanguageUtil.saveHistoryCity(this, startAirport.get("par").toString());
                }
                break;
            case REQUEST_CODE_ARRIVE_CITY:
                if (resultCode == Activity.RESULT_OK) {
                    arriveAirport = (Map<String, Object>) data.getSerializableExtra("airport");
                    arriveCityPar = arriveAirport.get("par").toString();
                    arriveAddressView.setText(arriveAirport.get("cityCode").toString());
                    arriveAddressView.setTextColor(getResources().getColor(R.color.black));
                    LanguageUtil.saveHistoryCity(this, arriveAirport.get("par").toString());
                }
                break;
        }
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void initOther() {
        // Tracking name for this filter screen; unlike the menu screen, nothing here changes it
        // later.
        pageName = "服务订单筛选页面";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code to the NBS agent, then falls back to normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode,event);
    }
    @Override
    protected void onStart() {
        // The state monitor is told before super.onStart, and resume and restart get begin and end
        // markers around their super calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass()
                .getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass()
                .getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass()
                .getName());
        super.onStop();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass()
                .getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base activity's creation work falls inside
        // the trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    public NBSTraceUnit _nbs_trace;
}
