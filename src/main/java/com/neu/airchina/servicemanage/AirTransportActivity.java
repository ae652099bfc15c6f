/*
 * Shows a bus or train transfer linked to a flight, and either books it or cancels an existing
 * booking, depending on the boolean extra "flag". With flag true, the screen fills from the
 * "intentmap" extra and the user's phone, and the submit button (tag 1) sends applyITGTService.
 * With flag false, it loads the order from the "intent1map" extra through queryITGTOrderDetail,
 * and the button (tag 0) sends cancelOrder. Each request runs on its own thread and its listener
 * posts a message code to the handler. The handler updates views on the main thread, opens the
 * success screen, and ends every message by hiding the loading state.
 */
package com.neu.airchina.servicemanage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.zalnolia.talrarix.common.utils.ImageUtils2;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.QrCodeUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.model.AirTransportModel;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.orderservice.ServiceOrderSuccessActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public class AirTransportActivity extends BaseActivity implements View.OnClickListener {

    public NBSTraceUnit traceUnit;

    private Button submitButton;// submit/cancel button
    private TextView titleView;// title

    /**
     * Set only by configureTransportType, to "BUS" or "TRAIN"; for any other type it stays null
     * and the detail handler fills no trip rows.
     */
    private String transportType;

    /**
     * Filled on a worker thread in the bus detail path; the QR message and the save button both
     * read it, and onDestroy recycles it.
     */
    private Bitmap qrBitmap;

    /**
     * intent info
     */
    private Map<String, Object> intentMap;
    /**
     * Order-mode parameters from the "intent1map" extra, sent unchanged to both the detail query
     * and the cancel request.
     */
    private Map<String, Object> orderParams;
    /**
     * Written by detailListener before it posts message 2, so the handler reads a value that was
     * set before the message was sent.
     */
    private AirTransportModel.TransportInfoBeansBean transportInfo;

    /**
     * Kept apart from codes 0 to 3, which the handler already uses for error, booking done, detail
     * loaded and cancellation done.
     */
    public static final int MSG_QR_READY = 223;

    /**
     * initial handler
     */
    private Handler handler = new Handler() {
        // The handler is created on the thread that builds the activity, so the listeners and the
        // QR thread post here to touch views. Codes: 0 error tip, 1 booking done, 2 detail loaded,
        // 3 cancellation done, MSG_QR_READY image ready.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:// show failed tip info
                    // Only applyListener puts text in obj (the server "msg"); every other failure
                    // sends null, so the common tip is shown instead.
                    String errorMsg = (String) msg.obj;
                    if (StringUtils.isEmpty(errorMsg)) {
                        errorMsg = getString(R.string.common_failed_tip);
                    }

                    DialogUtils.showTip(context, errorMsg);
                    break;
                case 1:// apply for transport
                    Intent intent = new Intent(AirTransportActivity.this, ServiceOrderSuccessActivity.class);
                    // This extra is also inside the copied bundle; the success screen gets all of
                    // this screen's extras plus an orderType that tells booking from refund.
                    intent.putExtra("comeFromActivity", getIntent().getExtras().getString("comeFromActivity"));
                    intent.putExtras(getIntent().getExtras());
                    intent.putExtra("orderType", "airTransport");
                    startActivity(intent);
                    break;
                case 2:// query transport detail done
                    if (transportInfo != null) {
                        // Bus and train put different data in the same rows. Bus shows departure
                        // and arrival time in rows 3 and 4, duration in 5 and provider contact in
                        // 6. Train shows the train number in row 3 and shifts times and duration
                        // down one row. The labels set in configureTransportType match this
                        // layout. An empty price shows as "0".
                        if ("BUS".equals(transportType)) {
                            ((TextView) findViewById(R.id.tv_air_transport_from_city))
                                    .setText("" + transportInfo.oriCity);
                            ((TextView) findViewById(R.id.tv_air_transport_arrive_city))
                                    .setText("" + transportInfo.desCity);
                            ((TextView) findViewById(R.id.tv_air_transport_3)).setText("" + transportInfo.sendTime);
                            ((TextView) findViewById(R.id.tv_air_transport_4)).setText("" + transportInfo.arrivedTime);
                            ((TextView) findViewById(R.id.tv_air_transport_5))
                                    .setText(transportInfo.takeMinutes + getString(R.string.min_air_transport));
                            ((TextView) findViewById(R.id.tv_air_transport_6))
                                    .setText("" + (StringUtils.isEmpty(transportInfo.providerContact)
                                            ? ""
                                            : transportInfo.providerContact));
                            ((TextView) findViewById(R.id.tv_air_transport_7)).setText("" + (
                                    StringUtils.isEmpty(transportInfo.price)
                                            ? "0"
                                            : transportInfo.price));

                            // Only bus orders get a QR code. The bitmap is 150 dp square,
                            // converted to pixels, and is built off the main thread.
                            if (!StringUtils.isEmpty(transportInfo.qrCode)) {
                                findViewById(R.id.ll_qrcode).setVisibility(View.VISIBLE);
                                new Thread() {
                                    @Override
                                    public void run() {
                                        qrBitmap = QrCodeUtils.createQrCode(transportInfo.qrCode,
                                                DensityUtils.dp2px(
                                                        AirTransportActivity.this, 150.0F),
                                                DensityUtils.dp2px(
                                                        AirTransportActivity.this, 150.0F));
                                        // Posts instead of setting the image here, because views
                                        // may only change on the main thread.
                                        handler.obtainMessage(MSG_QR_READY).sendToTarget();
                                    }
                                }.start();
                            }

                        } else if ("TRAIN".equals(transportType)) {
                            ((TextView) findViewById(R.id.tv_air_transport_from_city))
                                    .setText("" + transportInfo.oriCity);
                            ((TextView) findViewById(R.id.tv_air_transport_arrive_city))
                                    .setText("" + transportInfo.desCity);
                            ((TextView) findViewById(R.id.tv_air_transport_3))
                                    .setText("" + transportInfo.transportNo);
                            ((TextView) findViewById(R.id.tv_air_transport_4)).setText("" + transportInfo.sendTime);
                            ((TextView) findViewById(R.id.tv_air_transport_5))
                                    .setText("" + transportInfo.arrivedTime);
                            ((TextView) findViewById(R.id.tv_air_transport_6))
                                    .setText(transportInfo.takeMinutes + getString(R.string.min_air_transport));
                            ((TextView) findViewById(R.id.tv_air_transport_7)).setText("" + (
                                    StringUtils.isEmpty(transportInfo.price)
                                            ? "0"
                                            : transportInfo.price));
                        }

                        // Passenger rows appear only when both name and contact exist. In order
                        // mode the phone field is disabled and the edit icon is hidden, so the
                        // number cannot be changed here.
                        if (!StringUtils.isEmpty(transportInfo.passengerContact)
                                && !StringUtils.isEmpty(transportInfo.passengerName)) {
                            ((EditText) findViewById(R.id.tv_air_transport_8))
                                    .setText("" + transportInfo.passengerName);
                            ((EditText) findViewById(R.id.tv_air_transport_9))
                                    .setText("" + transportInfo.passengerContact);
                            ((EditText) findViewById(R.id.tv_air_transport_9)).setEnabled(false);
                            findViewById(R.id.edit_image).setVisibility(View.GONE);
                            findViewById(R.id.ll_air_transport_parent_9).setVisibility(View.VISIBLE);
                            findViewById(R.id.ll_air_transport_parent_8).setVisibility(View.VISIBLE);

                        }
                    }

                    break;
                case 3:
                    // Same hand-off as code 1, but marked "airTransportRefund" so the success
                    // screen handles the cancellation.
                    Intent intent1 = new Intent(AirTransportActivity.this, ServiceOrderSuccessActivity.class);

                    intent1.putExtra("comeFromActivity", getIntent().getStringExtra("comeFromActivity"));

                    Bundle bd = getIntent().getExtras();
                    intent1.putExtras(bd);
                    intent1.putExtra("orderType", "airTransportRefund");

                    startActivity(intent1);

                    break;

                case MSG_QR_READY: {
                    ImageView mIvQr = (ImageView) findViewById(R.id.iv_air_transport_code);
                    mIvQr.setImageBitmap(qrBitmap);
                }
                break;
            }

            // Runs after every code, so for a bus order hideLoading runs twice: once for the
            // detail and once for the QR image.
            hideLoading();
        }
    };

    /**
     * transport detail listener
     */
    private WLResponseListener detailListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse response) {

            // Success needs statusCode 200, a "resp" object and code "00000000"; anything else, or
            // a transport failure, posts code 0 with no text.
            JSONObject resJson = response.getResponseJSON();
            if (resJson.optInt("statusCode") == 200) {

                JSONObject orderObj = resJson.optJSONObject("resp");
                if ("00000000".equals(orderObj.optString("code"))) {
                    // The "orderInfo" string is parsed into the bean before posting, so message 2
                    // never arrives without the data.
                    transportInfo = JsonUtils.fromJson(orderObj.optString("orderInfo"),
                            AirTransportModel.TransportInfoBeansBean.class);
                    handler.obtainMessage(2).sendToTarget();
                    return;
                }
            }
            handler.obtainMessage(0).sendToTarget();
        }

        @Override
        public void onFailure(WLFailResponse e) {
            handler.obtainMessage(0).sendToTarget();
        }
    };

    @Override
    protected void initView() {
        // Sets the action bar title and back button. titleView, assigned here, is reused by
        // initListener, so this must run first.
        View customView = actionBar.getCustomView();
        View llBack = customView.findViewById(R.id.layout_actionbar_left);
        titleView = (TextView) customView.findViewById(R.id.tv_actionbar_title);
        titleView.setText(getString(R.string.confirm_bus_information));
        titleView.setVisibility(View.VISIBLE);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(this);

    }

    @Override
    protected void initListener() {
        // The layout is inflated here, so every findViewById for the screen body must come after
        // this line.
        setContentView(R.layout.activity_air_transport_neu);

        submitButton = (Button) findViewById(R.id.btn_air_transport_submit);

        // The "flag" extra picks the mode: false (the default) shows an existing order, true books
        // a new transfer.
        boolean isQueryFlight = getIntent().getBooleanExtra("flag", false);
        if (!isQueryFlight) {

            orderParams = (Map<String, Object>) getIntent().getSerializableExtra("intent1map");
            // Without the map the screen keeps the layout's defaults and sends no query.
            if (orderParams == null) {
                return;
            }

            titleView.setText(getString(R.string.booking_result));
            // Tag 0 makes onClick send a cancellation instead of a booking.
            findViewById(R.id.btn_air_transport_submit).setTag(0);
            ((Button) findViewById(R.id.btn_air_transport_submit))
                    .setText(getString(R.string.air_transport_refound));

            submitButton.setTextColor(ContextCompat.getColor(this, R.color.red_B100E));
            submitButton.setBackgroundResource(R.color.white);

            // Sets the labels and transportType before queryOrderDetail, because the handler uses
            // transportType to lay out the reply.
            configureTransportType(orderParams.get("transportType").toString());

            findViewById(R.id.ll_bus_tran_title).setVisibility(View.GONE);
            findViewById(R.id.ll_booking_success).setVisibility(View.VISIBLE);

            queryOrderDetail();
        } else {
            // Booking mode. intentMap is set and the tag set to 1 only here, so applyService,
            // which writes to intentMap, is reached only in this mode.
            intentMap = (Map<String, Object>) getIntent().getSerializableExtra("intentmap");

            findViewById(R.id.btn_air_transport_submit).setTag(1);

            configureTransportType(intentMap.get("transportType").toString().trim());
            // A Chinese locale reads the "cityfromC"/"cityarriveC" keys; any other language reads
            // "oriCity"/"desCity".
            if ("zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
                ((TextView) findViewById(R.id.tv_air_transport_from_city)).setText("" + intentMap.get("cityfromC"));
                ((TextView) findViewById(R.id.tv_air_transport_arrive_city)).setText("" + intentMap.get("cityarriveC"));
            } else {
                ((TextView) findViewById(R.id.tv_air_transport_from_city)).setText("" + intentMap.get("oriCity"));
                ((TextView) findViewById(R.id.tv_air_transport_arrive_city)).setText("" + intentMap.get("desCity"));
            }


            UserInfo user = UserManager.getInstance().getUserInfo();
            // With no logged-in user, the passenger, phone and trip rows are left unfilled.
            if (user == null) {
                return;
            }

            ((EditText) findViewById(R.id.tv_air_transport_8))
                    .setText("" + intentMap.get("passagerName").toString());
            ((EditText) findViewById(R.id.tv_air_transport_9)).setText(""
                    + user.getPhone());
            ((EditText) findViewById(R.id.tv_air_transport_9)).setEnabled(true);
            // Moves the cursor past the prefilled number so the user edits from its end.
            if (!StringUtils.isEmpty(user.getPhone())) {
                ((EditText) findViewById(R.id.tv_air_transport_9)).setSelection(user
                        .getPhone()
                        .length());
            }

            findViewById(R.id.ll_air_transport_parent_9).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_air_transport_parent_8).setVisibility(View.VISIBLE);

            // Same row layout as the detail handler, but keyed from the booking map. Bus rows 3 to
            // 7 are departure time, arrival time, duration, provider contact and price. Train rows
            // are train number, departure time, arrival time, duration and price.
            if ("BUS".equals(intentMap.get("transportType").toString().trim())) {
                ((TextView) findViewById(R.id.tv_air_transport_3)).setText("" + intentMap.get("oriTime"));
                ((TextView) findViewById(R.id.tv_air_transport_4)).setText("" + intentMap.get("desTime"));
                ((TextView) findViewById(R.id.tv_air_transport_5))
                        .setText(intentMap.get("takeMinutes") + getString(R.string.min_air_transport));
                ((TextView) findViewById(R.id.tv_air_transport_6)).setText("" + intentMap.get("providerContact"));
                ((TextView) findViewById(R.id.tv_air_transport_7))
                        .setText("" + intentMap.get("price"));

            } else if ("TRAIN".equals(intentMap.get("transportType").toString().trim())) {
                ((TextView) findViewById(R.id.tv_air_transport_3)).setText("" + intentMap.get("transportNo"));
                ((TextView) findViewById(R.id.tv_air_transport_4)).setText(""
                        + intentMap.get("oriTime"));
                ((TextView) findViewById(R.id.tv_air_transport_5)).setText(""
                        + intentMap.get("desTime"));
                ((TextView) findViewById(R.id.tv_air_transport_6))
                        .setText(intentMap.get("takeMinutes") + getString(R.string.min_air_transport));
                ((TextView) findViewById(R.id.tv_air_transport_7))
                        .setText("" + intentMap.get("price"));

            }

        }

    }

    /**
     * showLoading runs on the calling thread before the request thread starts. The request goes
     * out with locale "zh_CN" and orderParams, and detailListener turns the reply into message 2
     * or 0.
     */
    private void queryOrderDetail() {
        showLoading();
        new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "queryITGTOrderDetail", detailListener,
                        "zh_CN", orderParams);
            }
        }).start();
    }

    /**
     * 只支持:TRAIN/BUS
     *
     * @param type
     */
    private void configureTransportType(String type) {
        // Any type other than "BUS" or "TRAIN" changes nothing, leaving transportType null and the
        // layout's own labels in place.
        if ("BUS".equals(type)) {
            transportType = "BUS";
            ((TextView) findViewById(R.id.tv_air_transport_title))
                    .setText(R.string.confrim_bus);
            ((ImageView) findViewById(R.id.iv_air_transport_chose))
                    .setImageDrawable(getResources().getDrawable(
                            R.drawable.air_transport_bus));
            ((TextView) findViewById(R.id.tv_air_transport_from_city_hint))
                    .setText(R.string.departure_bus_trip);
            ((TextView) findViewById(R.id.tv_air_transport_arrive_city_hint))
                    .setText(R.string.arrival_bus_trip);
            ((TextView) findViewById(R.id.tv_air_transport_hint3)).setText(R.string.air_transport_departure_time);
            ((TextView) findViewById(R.id.tv_air_transport_hint4)).setText(R.string.air_transport_arrival_time);
            ((TextView) findViewById(R.id.tv_air_transport_hint5)).setText(R.string.air_transport_time_trip);
            ((TextView) findViewById(R.id.tv_air_transport_hint6)).setText(R.string.air_transport_company_num);
            ((TextView) findViewById(R.id.tv_air_transport_hint7)).setText(R.string.air_transport_bus_fare);
            ((TextView) findViewById(R.id.tv_air_transport_hint))
                    .setText(R.string.air_transport_bus_hint);

        } else if ("TRAIN".equals(type)) {
            transportType = "TRAIN";
            ((ImageView) findViewById(R.id.iv_air_transport_chose))
                    .setImageDrawable(getResources().getDrawable(
                            R.drawable.air_transport_train));
            ((TextView) findViewById(R.id.tv_air_transport_hint))
                    .setText(R.string.air_transport_train_hint);
            ((TextView) findViewById(R.id.tv_air_transport_title))
                    .setText(R.string.confrim_train);
            ((TextView) findViewById(R.id.tv_air_transport_from_city_hint))
                    .setText(R.string.air_transport_departure_city);
            ((TextView) findViewById(R.id.tv_air_transport_arrive_city_hint))
                    .setText(R.string.air_transport_arrival_city);
            ((TextView) findViewById(R.id.tv_air_transport_hint3))
                    .setText(R.string.air_transport_train_num);
            ((TextView) findViewById(R.id.tv_air_transport_hint4))
                    .setText(R.string.air_transport_departure_time);
            ((TextView) findViewById(R.id.tv_air_transport_hint5)).setText(R.string.air_transport_arrival_time);
            ((TextView) findViewById(R.id.tv_air_transport_hint6))
                    .setText(R.string.air_transport_driving);
            ((TextView) findViewById(R.id.tv_air_transport_hint7))
                    .setText(R.string.air_transport_train_fare);

        }
    }

    @Override
    protected void initData() {

        // Both buttons route to onClick; the two loading hooks below also remove and restore the
        // submit listener.
        findViewById(R.id.btn_air_transport_submit).setOnClickListener(this);
        findViewById(R.id.btn_air_transport_save).setOnClickListener(this);
    }

    @Override
    protected void initOther() {
        pageName = "-----------确认车次信息---------";
        tcPageName = "0106010201";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.btn_air_transport_submit:

                // The tag is an Integer set in initListener; toString gives "1" for booking and
                // "0" for cancelling.
                if ("1".equals(findViewById(R.id.btn_air_transport_submit).getTag().toString())) {
                    applyService();
                } else {
                    cancelOrder();
                }
                break;
            case R.id.btn_air_transport_save:
                // Null until the bus QR thread finishes, so a tap before then saves nothing.
                if (qrBitmap != null) {
                    ImageUtils2.saveImage(this, qrBitmap);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private WLResponseListener cancelListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {

            JSONObject resJson = response.getResponseJSON();
            // Unlike the other listeners, this one reads statusCode as text; optString gives "200"
            // for a numeric 200 too, so both forms pass.
            if ("200".equals(resJson.optString("statusCode"))) {
                JSONObject resp = resJson.optJSONObject("resp");

                if ("00000000".equals(resp.optString("code"))) {
                    handler.obtainMessage(3).sendToTarget();

                    return;
                }
            }
            handler.obtainMessage(0).sendToTarget();
        }

        @Override
        public void onFailure(WLFailResponse response) {
            handler.obtainMessage(0).sendToTarget();
        }
    };

    /**
     * Reached only when the button tag is 0, which initListener sets only after it finds
     * orderParams.
     */
    private void cancelOrder() {
        if (!loadingShown) return;

        showLoading();

        // The request runs off the main thread; on success cancelListener posts code 3, which
        // opens the success screen as a refund.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "cancelOrder", cancelListener, "zh_CN",
                        orderParams);
            }
        }).start();
    }

    @Override
    protected void onBeforeShowLoading() {
        // Detaches the submit listener while loading shows, so repeated taps cannot send a second
        // request.
        findViewById(R.id.btn_air_transport_submit).setOnClickListener(null);
    }

    @Override
    protected void onAfterHideLoading() {
        // Makes this activity the submit listener again once loading ends.
        findViewById(R.id.btn_air_transport_submit).setOnClickListener(this);
    }

    /**
     * response listener 申请服务成功
     */
    private WLResponseListener applyListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse response) {

            JSONObject resJson = response.getResponseJSON();
            if (resJson.optInt("statusCode") == 200) {
                JSONObject resp = resJson.optJSONObject("resp");
                // A business failure passes the server's "msg" to code 0 so the tip shows that
                // text; an empty msg falls back to the common tip in the handler.
                if ("00000000".equals(resp.optString("code"))) {
                    handler.obtainMessage(1).sendToTarget();
                } else {
                    handler.obtainMessage(0, resp.optString("msg")).sendToTarget();
                }
                return;
            }
            handler.obtainMessage(0).sendToTarget();
        }

        @Override
        public void onFailure(WLFailResponse e) {
            handler.obtainMessage(0).sendToTarget();
        }
    };

    /**
     * Public, but reached from onClick only when the button tag is 1.
     */
    public void applyService() {
        if (!loadingShown) return;

        // Reads the phone from the editable field, which the user may have changed from the
        // prefilled account number.
        String phone = ((EditText) findViewById(R.id.tv_air_transport_9))
                .getText()
                .toString();
        if (StringUtils.isEmpty(phone)) {
            // An empty phone and an invalid phone show different dialogs, and both stop before any
            // request; the dialog callbacks do nothing on confirm.
            DialogUtils.showDialog(this, getString(R.string.phone_error_new), new DialogUtils.DialogCallback() {

                @Override
                public void onConfirm() {

                }
            });
            return;
        }

        if (!ValidateUtil.isMobilePhone(phone)) {
            DialogUtils.showDialog(this, getString(R.string.msg_valid_phone_is_fail), new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {

                }
            });

            return;
        }

        // Adds the checked phone to the booking map under "mobilePhone", so the request carries it
        // along with the trip fields.
        intentMap.put("mobilePhone", phone + "");

        showLoading();

        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "applyITGTService", applyListener, "zh_CN", intentMap);
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        // Frees the QR pixels when the screen closes; the field is then null, so the save branch
        // skips it.
        if (qrBitmap != null) {
            qrBitmap.recycle();
            qrBitmap = null;
        }

        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create-end mark follows it, so the whole
        // base setup falls inside the trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // These lifecycle overrides only wrap the super call with begin and end marks for the NBS
        // instrumentation.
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
