/*
 * Lets the user change the return flight date and flight number of a parking order and send the
 * change to the server. initViews reads the order number and any previous date and flight from the
 * intent and pre-fills the form. The date comes from a picker whose start is the later of today
 * and the hand-over date, and the flight number is typed. submitChangeRequest checks both values
 * and calls ParkingServiceApi.changeReturnDate. Each network callback posts a code that
 * dispatchMessage turns into an error dialog, or on success into finishing with the new values
 * handed back through setResult.
 */
package com.neu.airchina.serviceorder.parking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.MaskTransformation;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Date;

import org.json.JSONObject;

@NBSInstrumented
public class ParkingChangeReturnDateActivity extends BaseButterknifeActivity {

    //服务请求返回码
    public static final int RESULT_NETWORK_UNAVAILABLE = 0;//网络异常
    public static final int RESULT_NETWORK_ERROR = 1;//接口返回错误

    public NBSTraceUnit traceUnit;

    //根布局，日期弹窗的父控件
    @BindView(R.id.ll_root)
    public View ll_root;
    //日期控件
    @BindView(R.id.tv_parking_change_returndate_date)
    public TextView tv_parking_change_returndate_date;
    //航班号控件
    @BindView(R.id.et_flight_num)
    public EditText et_flight_num;
    //传递参数订单号
    private String orderNumber;

    @Override
    protected View initActionBarView() {
        // Reuses the base action bar and turns its right-hand text button into a reset control for
        // the form.
        View view = super.initActionBarView();
        //获取右侧按钮，点击清空已填写的日期和航班号
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
        tvRight.setText("");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Clearing both fields means submitChangeRequest rejects the form until a new date
                // and flight are entered.
                tv_parking_change_returndate_date.setText("");
                et_flight_num.setText("");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return view;
    }

    @Override
    protected void initViews() {
        //接收参数
        Intent intent = getIntent();
        // The order number is needed to build the request. If it is missing, a toast is shown and
        // the method returns before pre-filling, so orderNumber stays empty or null.
        orderNumber = intent.getStringExtra("order_number");
        if (StringUtils.isEmpty(orderNumber)) {
            ToastUtil.show(this, "");
            return;
        }
        // Optional previous values pre-fill the form, so the user edits them rather than typing
        // them again.
        String date = intent.getStringExtra("date");
        String flight = intent.getStringExtra("flight");
        if (!StringUtils.isEmpty(date)) {
            tv_parking_change_returndate_date.setText(date);
        }
        if (!StringUtils.isEmpty(flight)) {
            et_flight_num.setText(flight);
        }
        // A TransformationMethod changes only how the text is displayed. getText still returns the
        // typed characters, which submitChangeRequest reads.
        et_flight_num.setTransformationMethod(new MaskTransformation(true));
    }

    //日期选择与提交按钮点击
    @OnClick({R.id.rl_parking_change_returndate_date, R.id.btn_parking_change_returndate_submit})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both bound views reach this handler through the generated binding, and the view id picks
        // the action.
        int id = v.getId();
        //日期选择
        if (id == R.id.rl_parking_change_returndate_date) {
            KeyboardUtils.hideKeyboard(this);
            DatePickerDialog2 datePicker = new DatePickerDialog2(ParkingChangeReturnDateActivity.this);
            //起始日期取今天与交车日期中较晚的一个
            if (StringUtils.toInt(DateUtils.formatDate(new Date(System.currentTimeMillis())).replaceAll("-", "")) - StringUtils.toInt(getIntent().getStringExtra("Hand_Over_Time").replaceAll("-", "")) > 0) {
                datePicker.setStartDate(DateUtils.formatDate(new Date(System.currentTimeMillis())));
            } else {
                datePicker.setStartDate(getIntent().getStringExtra("Hand_Over_Time"));
            }
            datePicker.setTitle("");
            // The date text view is handed to the picker, and submitChangeRequest reads the date
            // only from that view.
            datePicker.setResultView(tv_parking_change_returndate_date);
            datePicker.showAt(ll_root);
        } else if (id == R.id.btn_parking_change_returndate_submit) {
            submitChangeRequest();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void submitChangeRequest() {
        KeyboardUtils.hideKeyboard(this);
        String date;
        // Empty text becomes an empty string. The flight number is upper-cased so the letter
        // checks accept lower-case input, e.g. ab123 becomes AB123.
        if (StringUtils.isEmpty(tv_parking_change_returndate_date.getText().toString())) {
            date = "";
        } else {
            date = tv_parking_change_returndate_date.getText().toString();
        }
        String flight;
        if (StringUtils.isEmpty(et_flight_num.getText().toString())) {
            flight = "";
        } else {
            flight = et_flight_num.getText().toString().toUpperCase();
        }
        if (StringUtils.isEmpty(date)) {
            DialogUtils.showMessage(context, "请选择返程航班起飞日期。");
            return;
        }
        if (StringUtils.isEmpty(flight)) {
            //航班号
            DialogUtils.showMessage(context, "");
            return;
        }
        // Valid flight numbers are 5 or 6 characters long, start with two letters A-Z, and have a
        // remainder that StringUtils.toInt reads as non-zero. For example, AB123 passes, AB12
        // fails the length check, A1234 fails the letter check, and AB000 fails the zero check.
        if (flight.length() < 5 || flight.length() > 6) {
            DialogUtils.showMessage(context, "");
            return;
        }
        // The length check above guarantees that charAt(0) and charAt(1) exist here.
        if (flight.charAt(0) < 'A' || flight.charAt(0) > 'Z' || flight.charAt(1) < 'A' || flight.charAt(1) > 'Z') {
            DialogUtils.showMessage(context, "");
            return;
        }
        // The remainder after the two letters is 3 or 4 characters, e.g. 123 from AB123.
        String flightstr = flight.substring(2, flight.length());
        if (StringUtils.toInt(flightstr) == 0) {
            DialogUtils.showMessage(context, "");
            return;
        }
        // Every branch of both callbacks below posts a code through sendEmptyWhat, and
        // dispatchMessage hides the loading indicator before acting on that code.
        showLoading();
        // Final copies let the anonymous listener hand back exactly the values that were
        // submitted.
        final String dateStr = date;
        final String flightStr = flight;
        ParkingServiceApi.changeReturnDate(orderNumber, date, flight, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse response) {
                JSONObject jj = response.getResponseJSON();
                try {
                    // Success needs both statusCode 200 and the resp code 00000000. A missing
                    // response or resp object throws inside the try and is reported as an
                    // interface error.
                    if (jj.optInt("statusCode") == 200 && "00000000".equals(jj.optJSONObject("resp").optString("code"))) {
                        // The result is set before finishing, so the caller receives the new date
                        // and the upper-cased flight under the same date and flight keys that
                        // initViews reads.
                        setResult(Activity.RESULT_OK, new Intent().putExtra("date", dateStr).putExtra("flight", flightStr));
                        sendEmptyWhat(200);
                    } else {
                        sendEmptyWhat(RESULT_NETWORK_ERROR);
                    }
                } catch (Exception e) {
                    sendEmptyWhat(RESULT_NETWORK_ERROR);
                }
            }

            @Override
            public void onFailure(WLFailResponse response) {
                // A transport-level failure maps to the network-unavailable message rather than
                // the interface-error message.
                sendEmptyWhat(RESULT_NETWORK_UNAVAILABLE);
            }
        });
    }

    @Override
    protected void dispatchMessage(Message msg) {
        // Runs for every posted code, so the loading indicator is hidden even for codes that fall
        // to default.
        hideLoading();
        switch (msg.what) {
            case RESULT_NETWORK_UNAVAILABLE:
                DialogUtils.showMessage(context, getResources().getString(R.string.network_is_not_available));
                break;
            case RESULT_NETWORK_ERROR:
                DialogUtils.showMessage(context, getResources().getString(R.string.txt_common_network_error_to_10001));
                break;
            // Only success closes the screen. Both error codes leave the form open for another
            // try.
            case 200:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touching outside an input hides the keyboard, then normal touch handling continues.
        KeyboardUtils.hideKeyboard(this);
        return super.onTouchEvent(event);
    }

    @Override
    protected void initData() {
        pageName = "";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_parking_change_return_date;
    }

    @Override
    protected int getTitleResId() {
        return R.string.fanchenginfo;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end marker is recorded after it, so the
        // measurement covers the base class setup. The lifecycle overrides below follow the same
        // begin/super/end pattern.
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
        // Stop is reported before super.onStop, and unlike the other hooks no end marker follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
