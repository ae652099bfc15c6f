/*
 * Shows a seat-selection payment screen for one flight segment, then creates a paid seat order and
 * opens the payment screen. Flight details come from the launching intent's extras. Seat details
 * come either from the serialized "peOrderRSMapInfo" extra or from an asynchronous query, and both
 * routes end in the handler's MSG_SEAT_INFO case, which stores them in seatInfo and reveals the
 * layout. Tapping confirm builds an order request from the extras and seatInfo, and the result
 * returns to the same handler as MSG_PAY_ORDER or MSG_PAY_ERROR. The lifecycle overrides wrap the
 * superclass calls with NBS instrumentation hooks.
 */
package com.neu.airchina.servicemanage.payseat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.ChatEntryGuard;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.servicemanage.ServiceOrderPayActivity;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.R;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 选座服务
 *
 */
@NBSInstrumented
public class SiteSelectionActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;

    /**
     * Codes 1 and 2 answer the seat query and codes 3 and 4 answer order creation; they are passed
     * to ChatEntryGuard calls and dispatched by the handler's switch.
     */
    private static final int MSG_SEAT_INFO = 1;
    private static final int MSG_SHOW_ERROR = 2;
    private static final int MSG_PAY_ORDER = 3;
    private static final int MSG_PAY_ERROR = 4;

    /**
     * Null until the handler processes MSG_SEAT_INFO; the MSG_PAY_ORDER case and submitOrder both
     * read from it.
     */
    private Map<String, Object> seatInfo = null;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so every
     * case here runs on that thread and updates views directly.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that arrives after the activity has begun finishing is dropped, so no views
            // or dialogs are touched on a closing screen.
            if (SiteSelectionActivity.this.isFinishing()) {
                return;
            }
            // This runs for every message code before the switch, ending the loading state of
            // whichever request produced the reply.
            hideLoading();
            String error = null;
            switch (msg.what) {
                case MSG_SEAT_INFO:
                    // Both the queried reply and the map passed in by the caller land here, so
                    // later steps read seat data from one place.
                    seatInfo = (Map<String, Object>) msg.obj;
                    findViewById(R.id.rl_root_view).setVisibility(View.VISIBLE);
                    TextView tv_seat_no = (TextView) findViewById(R.id.tv_seat_no);
                    TextView tv_total_money = (TextView) findViewById(R.id.tv_total_money);
                    tv_seat_no.setText(StringUtil.asString(seatInfo.get("seatLocation")));
                    tv_total_money.setText("¥" + StringUtil.asText(seatInfo.get("seatPrice")));
                    findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);
                    break;
                case MSG_SHOW_ERROR:
                    error = (String) msg.obj;
                    // A null or empty message falls back to the server-busy text. Confirming
                    // closes the screen, because without seat data nothing on it can be used.
                    if (StringUtils.isEmpty(error)) {
                        error = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showConfirmDialog(context, error, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    break;
                case MSG_PAY_ORDER:
                    Map<String, Object> data = (Map<String, Object>) msg.obj;
                    // The order reply's register_number becomes the orderId that the payment
                    // screen receives.
                    String orderId = StringUtil.asString((data.get("register_number")));
                    // The extras this screen was started with are passed on, so the payment screen
                    // gets all the original flight keys plus flight_name and the isSiteSelection
                    // flag.
                    Bundle bundle = getIntent().getExtras();
                    bundle.putString("flight_name", StringUtil.asString(seatInfo.get("psrName")));
                    Intent intent = new Intent(context, ServiceOrderPayActivity.class);
                    bundle.putBoolean("isSiteSelection", true);
                    intent.putExtras(bundle);
                    intent.putExtra("costMoney", StringUtil.asText(seatInfo.get("seatPrice")));//支付金额
                    intent.putExtra("seatNum", StringUtil.asText(seatInfo.get("seatLocation")));//座位号
                    intent.putExtra("seatClass", StringUtil.asText(seatInfo.get("serviceClass")));//舱位等级
                    intent.putExtra("orderId", orderId);//获取订单号
                    intent.putExtra("orderTime", StringUtil.asText(seatInfo.get("serviceClass")));//订单时间
                    startActivity(intent);
                    // The payment screen is started without finishing this one, so this screen
                    // stays under it in the back stack.
                    DialogUtils.dismissDialog();
                    break;
                case MSG_PAY_ERROR:
                    // Unlike MSG_SHOW_ERROR, this leaves the screen open behind a plain message
                    // dialog, so confirm can be tapped again.
                    DialogUtils.dismissDialog();
                    error = (String) msg.obj;
                    if (StringUtils.isEmpty(error)) {
                        error = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessageDialog(context, error);
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        // The title and back area live in the action bar's custom view; a tap on the back area
        // reaches onClick, which finishes the activity.
        View actionBarView = actionBar.getCustomView();
        TextView tvActionTitle = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        LinearLayout layoutBack = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);

        tvActionTitle.setText("线上支付");
        layoutBack.setOnClickListener(this);
        layoutBack.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The layout is inflated here rather than in initView, so every findViewById in this
        // method depends on this call coming first.
        setContentView(R.layout.activity_site_selection);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        TextView tv_flight_no = (TextView) findViewById(R.id.tv_flight_no);
        TextView tv_dep_date = (TextView) findViewById(R.id.tv_dep_date);
        TextView tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        TextView tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        TextView tv_end_time_space = (TextView) findViewById(R.id.tv_end_time_space);
        MarqueeTextView tv_start_airport = (MarqueeTextView) findViewById(R.id.tv_start_airport);
        MarqueeTextView tv_end_airport = (MarqueeTextView) findViewById(R.id.tv_end_airport);
        Bundle bundle = getIntent().getExtras();

        // For example, airlineCode "CA" and flightNumber "1234" display as "CA1234"; the same
        // joined value is sent as flightNo in the seat query below.
        tv_flight_no.setText(StringUtil.asString(bundle.get("airlineCode"))
                + StringUtil.asString(bundle.get("flightNumber")));
        tv_dep_date.setText(DateUtils.formatDate(StringUtil.asString(bundle.get("depDate")), context));
        tv_start_time.setText(StringUtil.asString(bundle.get("depTime")));
        tv_end_time.setText(StringUtil.asString(bundle.get("arrTime")));
        // Each airport label is the name looked up by airport code, followed directly by the
        // terminal extra.
        tv_start_airport.setText(AirportManager.getInstance(context).getAirportName(
                StringUtil.asString(bundle.get("depAirPortCode")))
                + StringUtil.asString(bundle.get("depMinal")));
        tv_end_airport.setText(AirportManager.getInstance(context).getAirportName(
                StringUtil.asString(bundle.get("arrAirPortCode")))
                + StringUtil.asString(bundle.get("arrMinal")));

        // days between departure and arrival date, shown as "+N"
        int days = DateUtils.daysBetween(StringUtil.asString(bundle.get("depDate")),
                StringUtil.asString(bundle.get("arrDate")));
        // A result of 1 shows "+1" beside the arrival time; zero or a negative result leaves the
        // label blank.
        if (days > 0) {
            tv_end_time_space.setText("+" + days);
        } else {
            tv_end_time_space.setText("");
        }

        // When the caller already supplied the seat map, the network query is skipped; otherwise a
        // query is built from only the ticket number and joined flight number.
        Map<String, Object> parameter = (Map<String, Object>) bundle.getSerializable("peOrderRSMapInfo");
        if (parameter == null) {
            parameter = new ConcurrentHashMap<String, Object>();
            parameter.put("ticketNo", StringUtil.asString(bundle.get("ticketNumber")));
            parameter.put("flightNo", StringUtil.asString(bundle.get("airlineCode"))
                    + StringUtil.asString(bundle.get("flightNumber")));
            // The handler and both message codes are passed along, so this screen learns the
            // outcome of the query only through MSG_SEAT_INFO or MSG_SHOW_ERROR.
            ChatEntryGuard.querySeatInfo(this, false, parameter, mHandler, MSG_SEAT_INFO, MSG_SHOW_ERROR);
        } else {
            // The supplied map goes through the same handler path as a queried reply, and is
            // processed once the looper reaches the message, after this method returns.
            mHandler.obtainMessage(MSG_SEAT_INFO, parameter).sendToTarget();
        }
    }

    @Override
    protected void initOther() {

    }

    @Override
    public void onClick(View v) {
        // Every click is bracketed by enter and exit hooks, so both must stay around the switch.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_confirm:
                submitOrder();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The request's flight, passenger, price, route and certificate fields come from seatInfo. The
     * ticket number and both terminals come from the launch extras. user_id is added only when a
     * user is logged in.
     */
    private void submitOrder() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        Map<String, Object> parameter = new ConcurrentHashMap<String, Object>();
        if (userInfo != null) {
            parameter.put("user_id", userInfo.getUserId());
        }
        Bundle bundle = getIntent().getExtras();
        parameter.put("ticketNo", StringUtil.asString(bundle.get("ticketNumber")));
        parameter.put("flightNo", StringUtil.asString(seatInfo.get("carrFlightNo")));
        parameter.put("trvlName", StringUtil.asString(seatInfo.get("psrName")));
        parameter.put("total", StringUtil.asString(seatInfo.get("seatPrice")));
        parameter.put("seatLocation", StringUtil.asString(seatInfo.get("seatLocation")));
        parameter.put("departCityCode", StringUtil.asString(seatInfo.get("departCityCode")));
        parameter.put("arriCityCode", StringUtil.asString(seatInfo.get("arriCityCode")));
        parameter.put("departDate", StringUtil.asString(seatInfo.get("departDate")));
        parameter.put("departTime", StringUtil.asString(seatInfo.get("departTime")));
        parameter.put("org_terminal", StringUtil.asString(bundle.get("depMinal")));
        parameter.put("dst_terminal", StringUtil.asString(bundle.get("arrMinal")));
        parameter.put("arriDate", StringUtil.asString(seatInfo.get("arriDate")));
        parameter.put("arriTime", StringUtil.asString(seatInfo.get("arriTime")));
        parameter.put("certID", StringUtil.asString(seatInfo.get("certID")));
        parameter.put("certType", StringUtil.asString(seatInfo.get("certType")));
        parameter.put("serviceClass", StringUtil.asString(seatInfo.get("serviceClass")));
        parameter.put("serviceId", StringUtil.asString(seatInfo.get("serviceId")));
        // The reply comes back to mHandler as MSG_PAY_ORDER on success or MSG_PAY_ERROR on
        // failure.
        ChatEntryGuard.createSeatOrder(this, parameter, mHandler, MSG_PAY_ORDER, MSG_PAY_ERROR);
    }

    /**
     * The bundle must carry the keys read in initListener and submitOrder, such as airlineCode,
     * flightNumber, depDate, ticketNumber and the terminal codes, and may also carry
     * peOrderRSMapInfo to skip the seat query.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SiteSelectionActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the time spent in creation falls between this
        // call and the create-end hook.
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
        // Each lifecycle override puts a begin hook before the super call and an end hook after
        // it, so the instrumentation measures the superclass work.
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
        // The state monitor is told about start and stop before the superclass runs.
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
