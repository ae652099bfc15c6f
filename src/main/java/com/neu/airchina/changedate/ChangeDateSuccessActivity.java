/*
 * Shows the confirmation screen after a flight date change, and from it the user can go back, go
 * home, contact service, view the order or open a red-packet share page. After the layout is set,
 * a "totalAmount" extra shows the paid price and starts request "527". Its callback posts a
 * message to messageHandler, which hides the loading indicator and, on success, also reveals the
 * red-packet link. Leaving by back picks the screen to return to from boolean extras, checked in a
 * fixed order. The NBS calls around lifecycle and click methods keep each enter call paired with
 * its exit call.
 */
package com.neu.airchina.changedate;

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
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.request.RequestTask;
import com.neu.airchina.membercenter.online_service.OnlineServiceActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.order.OrderDetailsPaidActivity;
import com.neu.airchina.pay.PaymentActivity;
import com.neu.airchina.pay.callback.PayCallback;
import com.neu.airchina.travel.TravelDetailActivity;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

/*
 * 改签成功页面
 */
@NBSInstrumented
public class ChangeDateSuccessActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message codes read by messageHandler: MSG_NEXT_STEP only hides loading, while
     * MSG_SHOW_RED_PACKAGE also makes the red-packet link visible.
     */
    private static final int MSG_NEXT_STEP = 0x01;
    private static final int MSG_SHOW_RED_PACKAGE = 0x02;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The action bar's custom view holds the left, right and home slots, and each one gets its
        // own listener here.
        final View view = actionBar.getCustomView();
        LinearLayout llleft = view.findViewById(R.id.layout_actionbar_left);
        TextView title = view.findViewById(R.id.tv_actionbar_title);
        title.setText(getResources().getString(R.string.title_changedate_success));
        // The left slot is hidden, so leaving by back normally goes through onBackPressed.
        llleft.setVisibility(View.GONE);
        llleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // backToSource chooses the return screen from the launch extras and finishes this
                // activity itself.
                backToSource();
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        LinearLayout llright = view.findViewById(R.id.layout_actionbar_right);
        ImageView imgright = view.findViewById(R.id.iv_actionbar_right);
        imgright.setImageResource(R.drawable.actionbar_home);
        llright.setVisibility(View.VISIBLE);
        llright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.trackEventWithLabel(context,"0002", ChangeDateSuccessActivity.this.getResources().getString(R.string.title_changedate_success));
                Intent intent = new Intent();
                intent.setClass(ChangeDateSuccessActivity.this, HomeActivity.class);
                // With CLEAR_TOP, if HomeActivity is already in the task, the activities above it,
                // this one included, are removed rather than a new copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View rightwo = view.findViewById(R.id.ll_right_home);
        rightwo.setVisibility(View.VISIBLE);
        ImageView rightwoimg = view.findViewById(R.id.iv_actionbar_right_two);
        rightwoimg.setImageResource(R.drawable.icon_white_kf);
        // Online service opens without finish(), so back from it returns to this screen.
        rightwo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(context, OnlineServiceActivity.class);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        EventTracker.trackEvent(context,"206012");
        // The layout is set here, so every findViewById call below depends on this line running
        // first.
        setContentView(R.layout.activity_changedate_success);
        Intent intent = getIntent();
        TextView tvOrderPrice = findViewById(R.id.tv_order_price);
        // Without totalAmount the price is hidden and no request is made, so the red-packet link
        // never gets a listener or becomes visible.
        if (!intent.hasExtra("totalAmount")) {
            tvOrderPrice.setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv_red_package).setOnClickListener(this);
            String totalAmount = intent.getStringExtra("totalAmount");
            // The resource string is a format pattern with one placeholder for totalAmount, and
            // the result is parsed as HTML so any markup in the resource renders.
            tvOrderPrice.setText(Html.fromHtml(String.format(getResources().getString(R.string.string_order_price),
                    totalAmount)));
            // Only the presence of isPayCard is checked, not its value, and it adds a success icon
            // to the right of the price.
            if (intent.hasExtra("isPayCard"))
                tvOrderPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_pay_success, 0);
            // Loading is shown before the request, and both callbacks post a message whose
            // handling hides it again.
            showLoading();
            // The callbacks post codes to messageHandler instead of touching views, so the view
            // work runs in handleMessage.
            new RequestTask(new RequestTask.TaskCallback() {
                @Override
                public void onSuccess() {
                    messageHandler.sendEmptyMessage(MSG_SHOW_RED_PACKAGE);
                }

                @Override
                public void onFailure() {
                    messageHandler.sendEmptyMessage(MSG_NEXT_STEP);
                }
            }).execute("527");
        }
        findViewById(R.id.tv_order_detail).setOnClickListener(this);
    }

    private void backToSource() {
        Intent intent = getIntent();
        // Extras are checked in the order query, detail, order, and the first true one wins; if
        // none is set the user goes home. For example, isFromDetail and isFromOrder both true
        // leads to TravelDetailActivity.
        if (intent.getBooleanExtra("isFromQuery", false)) {
            Intent intent1 = new Intent(this, ChangeDateActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target, which gets the
            // intent through onNewIntent instead of being recreated.
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent1);
        } else if (intent.getBooleanExtra("isFromDetail", false)) {
            Intent intent1 = new Intent(this, TravelDetailActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent1);
        } else if (intent.getBooleanExtra("isFromOrder", false)) {
            Intent intent1 = new Intent(this, OrderDetailsPaidActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent1);
        } else {
            Intent intent1 = new Intent(this, HomeActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent1);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // The static payment callback, when set, is told payment finished before the user leaves.
        // super.onBackPressed is not called, so leaving relies on the finish() in backToSource.
        PayCallback payCallback = PaymentActivity.payCallback;
        if (payCallback != null)
            payCallback.onPayFinish();
        backToSource();
    }

    @Override
    protected void initOther() {
        pageName = "改期成功页面";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for the NBS agent, then default key handling continues.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages arriving after finish are dropped, so views of a closing activity are not
            // touched.
            if (isFinishing())
                return;
            switch (msg.what) {
                case MSG_NEXT_STEP:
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
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            // This case can only fire when totalAmount was present, because only then was the
            // listener set.
            case R.id.tv_red_package:
                // 分享红包
                UserInfo user = UserManager.getInstance().getUserInfo();
                // With no logged-in user the click does nothing. The exit call comes before the
                // early return to keep it paired with the enter call.
                if (user == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The query is Des.encode of "userId_orderId_2". For user "u1" and order "o9" the
                // text before encoding is "u1_o9_2", and a missing orderId is joined as "null".
                String url = "https://m.airline.example/assets/html/sharehongbao/sharehongbao.html?query="
                        + Des.encode(user.getUserId() + "_" + getIntent().getStringExtra("orderId") + "_" + "2");
                Intent intent2 = new Intent(context, WebViewActivity.class);
                intent2.putExtra("pageName", getResources().getString(R.string.string_accept_hongbao));
                intent2.putExtra("url", url);
                intent2.putExtra("title", getResources().getString(R.string.string_accept_hongbao));
                startActivity(intent2);
                break;
            case R.id.tv_order_detail:
                Intent intent = new Intent(context, OrderDetailsPaidActivity.class);
                intent.putExtra("orderNumber", getIntent().getStringExtra("orderId"));
                // roundTrip is always 1 for this screen.
                intent.putExtra("roundTrip", 1);
                // An orderType of "26" keeps type "26" with printTicketFlag "4". Any other value
                // sends type "2" with flag "1".
                if ("26".equals(StringUtil.safeString(getIntent().getStringExtra("orderType")))) {
                    intent.putExtra("printTicketFlag", "4");
                    intent.putExtra("orderType", "26");
                } else {
                    intent.putExtra("printTicketFlag", "1");
                    intent.putExtra("orderType", "2");
                }
                startActivity(intent);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override wraps its super call with NBS begin and end hooks so the agent
        // can time it.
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

    /**
     * Trace unit field kept public for the NBS agent.
     */
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's creation work falls inside the
        // trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

}
