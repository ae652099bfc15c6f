/*
 * Screen shown after a paid seat selection succeeds; it shows the amount paid and offers links to
 * the order detail, to other orders, to the home screen and, when the server allows it, to a
 * red-packet share page. The layout is set in initListener, which also sends request "527"
 * whenever a non-zero amount was passed in. The request's callback reports back through
 * messageHandler on the main thread, which hides the loading indicator and, on success only,
 * reveals the red-packet entry. The remaining lifecycle overrides wrap their super calls in
 * tracing-agent begin and end calls.
 */
package com.neu.airchina.servicemanage.payseat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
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
import com.neu.airchina.common.Des;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.request.RequestTask;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.pay.callback.PayCallback;
import com.neu.airchina.servicemanage.ServiceHandleActivity;
import com.neu.airchina.servicemanage.ServiceOrderDetailActivity;
import com.neu.airchina.servicemanage.ServiceOrderPayActivity;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

/**
 * 座位付款成功页面
 */
@NBSInstrumented
public class PaySeatSuccessActivity extends BaseActivity implements View.OnClickListener {

    private static final int MSG_NAVIGATE_HOME = 1;
    private static final int MSG_SHOW_RED_PACKAGE = 2;
    /**
     * Receives the outcome of the request started in initListener; both messages close the loading
     * indicator opened there, and only MSG_SHOW_RED_PACKAGE makes the red-packet text visible.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // A reply that arrives after the screen has started closing is dropped, so views of a
            // finishing activity are left alone.
            if (isFinishing()) return;
            switch (message.what) {
                case MSG_NAVIGATE_HOME:
                    hideLoading();
                    break;
                case MSG_SHOW_RED_PACKAGE:
                    findViewById(R.id.tv_red_package).setVisibility(View.VISIBLE);
                    hideLoading();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The title bar is a custom view; its left area acts as back and its right area shows a
        // home icon, and both are routed to onClick.
        View view = actionBar.getCustomView();
        TextView tv_acbar_title = (TextView) view.findViewById(R.id.tv_actionbar_title);

        tv_acbar_title.setText(getResources().getString(R.string.service_book_success));

        LinearLayout layout_left = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        layout_left.setVisibility(View.VISIBLE);
        LinearLayout layout_right = (LinearLayout) view
                .findViewById(R.id.layout_actionbar_right);
        layout_right.setVisibility(View.VISIBLE);

        ImageView iv_right_acbar = (ImageView) view.findViewById(R.id.iv_actionbar_right);
        iv_right_acbar.setImageResource(R.drawable.actionbar_home);

        layout_left.setOnClickListener(this);
        layout_right.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The content layout is set here rather than in initView, so every findViewById in this
        // class, including the one in messageHandler, depends on this running first.
        setContentView(R.layout.activity_payseat_success);
        EventTracker.onEvent(context, "01100E");
        Intent intent = getIntent();
        TextView priceTextView = (TextView) findViewById(R.id.tv_order_price);
        String totalAmount = intent.getStringExtra("totalAmount");
        // The amount is compared as text, so only a missing, empty or literal "0" value hides the
        // price; "128" is shown through the format string, while "0.00" would still show and still
        // trigger the request.
        if (!StringUtils.isEmpty(totalAmount) && !"0".equals(totalAmount)) {

            // The red-packet listener is attached only on this branch, but the view stays hidden
            // until a successful reply arrives.
            findViewById(R.id.tv_red_package).setOnClickListener(this);
            priceTextView.setText(Html.fromHtml(String.format(getResources().getString(R.string.string_order_price), totalAmount)));
            // Only the presence of the extra counts, not its value.
            if (intent.hasExtra("isPayCard")) {
                priceTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_pay_success, 0);
            }
            // The loading indicator stays up until the request reports success or failure.
            showLoading();
            RequestTask requestTask = new RequestTask(new RequestTask.TaskCallback() {
                @Override
                public void onSuccess() {
                    messageHandler.sendEmptyMessage(MSG_SHOW_RED_PACKAGE);
                }

                @Override
                public void onFailure() {
                    messageHandler.sendEmptyMessage(MSG_NAVIGATE_HOME);
                }
            });
            requestTask.execute("527");
        } else {
            priceTextView.setVisibility(View.GONE);
        }

        findViewById(R.id.tv_order_detail).setOnClickListener(this);
        EventTracker.onEvent(this, "208008");
        findViewById(R.id.tv_order_other).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // SINGLE_TOP with CLEAR_TOP brings an existing home screen forward and removes the screens
        // above it instead of stacking a new one; this screen then finishes itself.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void initOther() {
        // Page label kept in the base class field pageName.
        pageName = "付费选座支付成功页面";
    }

    @Override
    public void onClick(View view) {
        // Every path through this method must reach onClickEventExit so the enter and exit calls
        // stay paired; the early return below calls it itself for that reason.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.layout_actionbar_left:
                onBackPressed();
                break;
            case R.id.layout_actionbar_right:
                EventTracker.onEvent(context, "0002", getResources().getString(R.string.service_book_success));
                EventTracker.onEvent(context, "01100E3");
                Intent intent1 = new Intent(context, HomeActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                finish();
                break;
            case R.id.tv_order_detail://查看详情
                EventTracker.onEvent(context, "01100E1");
                // The incoming extras are forwarded; the order id is passed as "register_number"
                // to the seat-selection order screen and as "registerNumber" to the generic detail
                // screen, with travelFlag "0" added only for the latter.
                Bundle bundle = getIntent().getExtras();
                boolean isSiteSelection = bundle.getBoolean("isSiteSelection", false);
                if (isSiteSelection) {
                    bundle.putString("register_number", getIntent().getStringExtra("orderId"));
                    SiteSelectionOrderActivity.launch(this, bundle);
                } else {
                    Intent intent = new Intent(context, ServiceOrderDetailActivity.class);
                    intent.putExtras(bundle);
                    intent.putExtra("registerNumber", getIntent().getStringExtra("orderId"));
                    intent.putExtra("travelFlag", "0");
                    startActivity(intent);
                }
                break;
            case R.id.tv_order_other://选择其他订单
                // The pay callback is a static field of the payment screen; it is notified before
                // leaving here so that screen can react to the finished payment.
                PayCallback payCallback = ServiceOrderPayActivity.sPayCallback;
                EventTracker.onEvent(context, "01100E2");
                EventTracker.onEvent(context, "01100E21");

                if (payCallback != null) {
                    payCallback.onPayFinish();
                }
                Intent intent = new Intent(this, ServiceHandleActivity.class);
                // Unlike the detail button, this path finishes the current screen after opening
                // the service list, tagging the request with this screen's name.
                intent.putExtras(getIntent().getExtras());
                intent.putExtra("comeFromActivity", "PaySeatSuccessActivity");
                startActivity(intent);

                finish();
                break;
            case R.id.tv_red_package:
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                // Without a logged-in user no query can be built, so the tap does nothing.
                if (userInfo == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The query is built from the user id, the order id and the fixed suffix "4",
                // joined by underscores, and then passed through Des.encode.
                String url = "https://m.travel.example/app/assets/html/sharehongbao/sharehongbao.html?query=" +
                        Des.encode(userInfo.getUserId() + "_" + getIntent().getStringExtra("orderId") + "_" + "4");

                // This reuses the intent variable declared in the previous case, since all cases
                // share one switch scope; it is assigned here before use.
                intent = new Intent(context, WebViewActivity.class);
                // The same string resource serves as both the page name and the title of the web
                // view.
                intent.putExtra("pageName", getResources().getString(R.string.string_accept_hongbao));
                intent.putExtra("url", url);
                intent.putExtra("title", getResources().getString(R.string.string_accept_hongbao));
                startActivity(intent);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the trace covers the base class's creation work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onRestart() {
        // Begin is called before super and end after it, so each traced span covers exactly the
        // base class's work.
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
        // Stop is reported to the agent's state monitor before super, with no matching end call.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
