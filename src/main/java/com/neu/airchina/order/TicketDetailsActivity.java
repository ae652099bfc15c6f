/*
 * Shows the details of one electronic ticket, fetched from a server using the ticket number and
 * itinerary number passed in the starting intent. Setup binds the views, loads credential types
 * from the local database into two parallel arrays, and then starts the request on a background
 * thread while a loading indicator shows. The response listener parses the reply with Gson into a
 * TicketDetails object and posts a message code to a handler on the main thread. That handler
 * hides the loading indicator and then fills the views, shows an alert that closes the screen, or
 * shows a timeout toast. The lifecycle overrides only wrap the base calls with tracing markers.
 */
package com.neu.airchina.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.TicketDetails;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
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
 * 机票详情界面
 */
@NBSInstrumented
public class TicketDetailsActivity extends BaseActivity {

    /**
     * Read from the starting intent's "ticketNumber" extra and sent as a request parameter; it is
     * null if the extra is absent.
     */
    private String ticketNumber;                         // 电子机票号
    /**
     * Read from the "travelNumber" extra and sent with the ticket number in the same request.
     */
    private String travelNumber;                        // 行程单号
    /**
     * Set by the response listener before it posts message 0; fillViews reads it only after that
     * message reaches the handler.
     */
    private TicketDetails ticketDetails;             // 机票详情
    /**
     * Display names parallel to credentialIds, so the name at index i belongs to the id at index
     * i. Both arrays stay null if the database load throws.
     */
    private String[] credentialTypes;               // 证件类型名称数组
    private String[] credentialIds;                  // 证件类型编号数组
    private Resources resources;                     // 资源
    // 成员控件
    private TextView actionbarTitle;                            // 标题栏
    private LinearLayout actionbarLeft;                     // 返回
    private LinearLayout actionbarRight;                    // 首页布局
    private ImageView actionbarRightIcon;               // 首页
    private TextView flightNumberView;                  // 航班号
    private TextView departureDateView;                 // 出发日期
    private TextView weekView;                          // 星期
    private TextView departureTimeView;                 // 出发时间
    private TextView arrivalTimeView;                   // 到达时间
    private TextView departureCityView;                 // 出发城市+机场信息
    private TextView arrivalCityView;                   // 到达城市+机场信息
    private MarqueeTextView ticketNumberView;            //  机票编号
    private TextView seatNumberView;                    // 座位号
    private TextView connectPersonView;                 // 乘机人
    private TextView travelStatusView;                  // 行程状态
    private TextView acceptDateView;                    // 受理日期
    private TextView passengerNameView;                 // 乘客姓名
    private TextView identityKindView;                  // 证件类型
    private TextView identityNumberView;                // 证件号码
    private TextView ffcardNumberView;                  // 常旅客卡号
    private TextView connectPhoneView;                  // 联系电话
    private LinearLayout rootLayout;                    // 根节点
    // 行程状态文字，下标即 travelStatus 的值
    private static final int travelStatusLabels[] = {
            R.string.empty,
            R.string.to_be_a,
            R.string.drawering,
            R.string.ticket_status,
            R.string.failure_of_the_ticket,
            R.string.rescheduled,
            R.string.refund,
            R.string.obsolete,
    };

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        setContentView(R.layout.activity_ticket_details);
        super.onCreate(savedInstanceState);

        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    protected void initView() {
        // The title bar uses a custom view, so its title, back and home parts are looked up inside
        // that view rather than in the activity layout.
        View actionbarView = actionBar.getCustomView();
        resources = getResources();
        // 初始化标题栏
        actionbarTitle = (TextView) actionbarView.findViewById(R.id.tv_actionbar_title);
        actionbarTitle.setText(getText(R.string.flight_detail_info));
        actionbarTitle.setVisibility(View.VISIBLE);
        // 标题栏左侧（返回）
        actionbarLeft = (LinearLayout) actionbarView.findViewById(R.id.layout_actionbar_left);
        actionbarLeft.setVisibility(View.VISIBLE);
        // 标题栏右侧（首页）
        actionbarRight = (LinearLayout) actionbarView.findViewById(R.id.layout_actionbar_right);
        actionbarRightIcon = (ImageView) actionbarView.findViewById(R.id.iv_actionbar_right);
        actionbarRightIcon.setImageResource(R.drawable.actionbar_home);
        actionbarRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // Replaces the field default "zh_CN" before requestDetails sends it, and sets the context
        // that the listeners, handler and database calls use.
        language = TravelUtils.LanguageUtil.getLanguage();
        context = this;
        // 获取界面控件
        ticketNumber = getIntent().getStringExtra("ticketNumber");
        travelNumber = getIntent().getStringExtra("travelNumber");
        flightNumberView = (TextView) findViewById(R.id.tv_flightCom_Number);
        departureDateView = (TextView) findViewById(R.id.tv_departure_Date);
        weekView = (TextView) findViewById(R.id.tv_week);
        departureTimeView = (TextView) findViewById(R.id.tv_departure_Time);
        arrivalTimeView = (TextView) findViewById(R.id.tv_arrival_Time);
        departureCityView = (TextView) findViewById(R.id.tv_departure_City);
        arrivalCityView = (TextView) findViewById(R.id.tv_arrival_City);
        ticketNumberView = (MarqueeTextView) findViewById(R.id.tv_ticket_Number);
        seatNumberView = (TextView) findViewById(R.id.tv_seat_Number);
        connectPersonView = (TextView) findViewById(R.id.tv_connect_Person);
        travelStatusView = (TextView) findViewById(R.id.tv_travel_Status);
        acceptDateView = (TextView) findViewById(R.id.tv_accept_Date);
        passengerNameView = (TextView) findViewById(R.id.tv_last_first_Name);
        identityKindView = (TextView) findViewById(R.id.tv_id_entity_Kind);
        identityNumberView = (TextView) findViewById(R.id.tv_id_entity_Number);
        ffcardNumberView = (TextView) findViewById(R.id.tv_ffcard_Number);
        connectPhoneView = (TextView) findViewById(R.id.tv_connect_Phone);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        // 数据存储中获取证件类型
        this.loadCredentials();
        // 请求机票详情
        this.requestDetails();
    }

    @Override
    protected void initData() {
        // 标题栏返回
        actionbarLeft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // 标题栏首页
        actionbarRight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Records the home click, with the current title text as its label, before leaving
                // the screen.
                EventTracker.trackEvent(context, "0002", actionbarTitle.getText().toString());
                Intent intent = new Intent(context, HomeActivity.class);
                // With CLEAR_TOP, an existing home activity in the task has the activities above
                // it removed and comes to the front; this screen is also finished explicitly.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 获取数据成功后的UI填充
     */
    private void fillViews() {
        // 航班信息
        flightNumberView.setText(ticketDetails.flightCom + ticketDetails.flightNumber);
        // Only the first ten characters are shown as the date, while the full value goes to
        // getWeekday to produce the weekday shown in parentheses.
        departureDateView.setText(ticketDetails.departureDate.substring(0,10));
        weekView.setText("(" + DateUtils.getWeekday(ticketDetails.departureDate, resources) + ")");
        departureTimeView.setText(ticketDetails.departureTime);
        arrivalTimeView.setText(ticketDetails.arrivalTime);
        // 出发地、目的地
        String departureAirportName = AirportManager.getInstance(context).getAirportName(ticketDetails.departureAirport);
        departureCityView.setText(departureAirportName);
        String arrivalAirportName = AirportManager.getInstance(context).getAirportName(ticketDetails.arrivalAirport);
        arrivalCityView.setText(arrivalAirportName);
        // 机票信息
        ticketNumberView.setText(ticketDetails.ticketNumber);
        // A null or empty seat number is shown as "--".
        if (TextUtils.isEmpty(ticketDetails.seatNumber)) {
            seatNumberView.setText("--");
        } else {
            seatNumberView.setText(ticketDetails.seatNumber);
        }
        connectPersonView.setText(ticketDetails.connectPerson);
        // travelStatus is a numeric string used as an index into travelStatusLabels, and values
        // above 7 have no label and show empty text. For example, "3" shows R.string.ticket_status
        // and "9" shows nothing.
        if(Integer.valueOf(ticketDetails.travelStatus)>7) {
            travelStatusView.setText("");
        }else {
            travelStatusView.setText(travelStatusLabels[Integer.valueOf(ticketDetails.travelStatus)]);
        }
        // Values longer than ten characters are cut to their first ten, so a 16-character
        // "yyyy-MM-dd HH:mm" value becomes "yyyy-MM-dd"; shorter values are shown unchanged.
        acceptDateView.setText(ticketDetails.acceptDate.length() > 10 ? ticketDetails.acceptDate.substring(0, 10) : ticketDetails.acceptDate);
        // 乘客信息
        if(ticketDetails.lastName.matches("[a-zA-Z]*")){
            passengerNameView.setText((("--".equals(ticketDetails.lastName) ? "" : ticketDetails.lastName) + "/") + (("--").equals(ticketDetails.firstName) ? "" : ticketDetails.firstName));
        }else {
            passengerNameView.setText( ("--".equals(ticketDetails.lastName) ? "" : ticketDetails.lastName) +
                    (("--").equals(ticketDetails.firstName) ? "" : ticketDetails.firstName));
        }
        String identityKind = ticketDetails.identityKind;
        // Linear search over the parallel arrays with no break, so the last match wins when ids
        // repeat. If no id matches, the view keeps whatever text it already had.
        for (int i = 0; i < credentialIds.length; i++) {
            if (credentialIds[i].equals(identityKind)) {
                identityKindView.setText(credentialTypes[i]);
            }
        }
        identityNumberView.setText(ticketDetails.identityNumber);
        ffcardNumberView.setText(ticketDetails.ffcardNumber);
        connectPhoneView.setText(ticketDetails.connectPhone);
    }

    /**
     * 从数据库加载证件类型
     */
    private void loadCredentials() {
        // Any exception here is only logged, which leaves both credential arrays as they were.
        try {
            List<Map<String, Object>> resultList = AirportManager.getInstance(context).getCredentialTypes();
            credentialTypes = ListUtils.getValues(resultList, "credentialType").toArray(new String[0]);
            credentialIds = ListUtils.getValues(resultList, "credentialId").toArray(new String[0]);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }
    /**
     * 请求电子机票详情
     */
    private void requestDetails() {
        // Paired with hideLoading in the handler, which runs for every message code.
        showLoading();
        // The network call runs off the main thread, and its results reach the UI only as handler
        // messages sent from responseListener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("ticketNumber", ticketNumber);
                params.put("travelNumber", travelNumber);
                WlRequestHelper.request(serviceName, queryName, responseListener, language, params);
            }
        }).start();
    }

    @Override
    protected void initOther() {
        pageName = "机票详情页面";
    }
    /**
     * 查询机票详情请求
     */
    private String serviceName = "ACOrder";
    private String queryName = "qryTicketDetail";
    /**
     * Default language, overwritten in initListener before the request is built.
     */
    private String language = "zh_CN";

    /**
     * 查询机票详情回调
     */
    private WLResponseListener responseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            // A null response body is treated like a server error and sends message 1.
            JSONObject jsonObject = wlResponse.getResponseJSON();
            Logger.log((jsonObject == null ? "jsonObject = null" : jsonObject.toString()));
            if (jsonObject == null) {
                handler.sendEmptyMessage(1);
                return;
            }
            try {
                String code = jsonObject.getString("statusCode");
                // Success needs both the outer statusCode "200" and the inner resp.code
                // "00000000", compared as strings. Any other combination logs the raw text and
                // sends message 1.
                if ("200".equals(code) && "00000000".equals(jsonObject.getJSONObject("resp").getString("code"))) {
                    String resbean = jsonObject.getJSONObject("resp").getString("resbean");
                    Logger.log("机票详情" + jsonObject.toString());
                    Gson gson = new Gson();
                    // resbean holds a JSON string that Gson maps onto TicketDetails. The field is
                    // assigned before message 0 is sent, so fillViews sees the new object.
                    ticketDetails = gson.fromJson(resbean, TicketDetails.class);
                    Logger.log(ticketDetails.toString());
                    handler.sendEmptyMessage(0);
                } else {
                    Logger.log(wlResponse.getResponseText());
                    handler.sendEmptyMessage(1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(1);
            }
        }
        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // Transport failures send message 2, which only shows a toast. The screen stays open,
            // and its content is never filled or shown.
            Logger.log(wlFailResponse.getResponseText());
            handler.sendEmptyMessage(2);
        }
    };

    /**
     * Created by the no-argument constructor while the activity is being built, so it is bound to
     * the main thread's looper and runs fillViews and dialogs there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs first for every message, including codes that match no case, so the loading
            // indicator never stays up after a reply.
            hideLoading();
            switch (msg.what) {
                case 0: // 填充数据
                    fillViews();
                    // The content root is made visible only after all fields have been filled.
                    rootLayout.setVisibility(View.VISIBLE);
                    break;
                case 1: // 代码错误
                    // Unlike the timeout case, this alert closes the screen once the user confirms
                    // it.
                    DialogUtils.showAlert(context, getString(R.string.tip_error_server_busy), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    break;
                case 2: // 网络超时
                    ToastUtil.show(context, getString(R.string.rf_net_time_out));
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the tracing agent, then uses the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end markers surround the base call so that tracing can time the restart.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();

        NBSAppInstrumentation.activityRestartEndIns();

    }

    @Override
    protected void onResume() {
        // Begin and end markers surround the base call so that tracing can time the resume.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();

        NBSAppInstrumentation.activityResumeEndIns();

    }

    @Override
    protected void onStart() {
        // Tells the state monitor that this activity has started before the base call, then marks
        // the end after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();

        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    protected void onStop() {
        // Tells the state monitor that this activity has stopped before the base stop handling
        // runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
