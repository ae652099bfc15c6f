/*
 * Shows the confirmation screen after a paid-baggage payment. It lays out the action bar and fills
 * in the paid amount from the launching Intent's extras. When an amount is present, it also asks
 * the server in the background whether a red-package offer is available. The request's callbacks
 * post to a main-thread Handler, which hides the loading indicator and, on success, reveals the
 * red-package link. One click handler routes the back, home, order-detail, other-services and
 * red-package views, and both back and home leave through HomeActivity with CLEAR_TOP and
 * SINGLE_TOP so the screens beneath are dropped from the stack.
 */
package com.neu.airchina.pay;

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
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.request.RequestTask;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.orderservice.PackageOrderDetailActivity;
import com.neu.airchina.pay.callback.PayCallback;
import com.neu.airchina.servicemanage.ServiceHandleActivity;
import com.neu.airchina.servicemanage.ServiceOrderPayActivity;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

/**
 * 付费行李支付成功页面
 */
@NBSInstrumented
public class PayPackageSuccessActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Message codes posted by the red-package request callbacks and read by the handler below.
     */
    private static final int MSG_SHOW_SUCCESS = 3;
    private static final int MSG_SHOW_RED_PACKAGE = 4;

    /**
     * Created with the no-argument constructor while the activity is being built, so it runs on
     * the main thread's looper whatever thread the request callbacks use. The isFinishing check
     * stops it from touching views once the screen is closing, e.g. when a slow reply arrives
     * after the user pressed back.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case MSG_SHOW_SUCCESS:
                    hideLoading();
                    break;
                case MSG_SHOW_RED_PACKAGE:
                    // On success the red-package link, hidden until the server confirms, is shown
                    // first and then the loading indicator goes away.
                    findViewById(R.id.tv_red_package).setVisibility(View.VISIBLE);
                    hideLoading();
                    break;
            }
        }
    };

    @Override
    protected void initOther() {
        pageName = "付费行李支付成功页面";
    }

    @Override
    protected void initView() {
        // Reuses the custom action-bar view from BaseActivity: the left layout acts as back and
        // the right as a home button, and both are routed into onClick.
        View view = actionBar.getCustomView();
        TextView titleView = (TextView) view.findViewById(R.id.tv_actionbar_title);//标题
        titleView.setText(getResources().getString(R.string.string_book_success));
        LinearLayout leftLayout = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);
        LinearLayout rightLayout = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
        rightLayout.setVisibility(View.VISIBLE);
        ImageView rightImage = (ImageView) view.findViewById(R.id.iv_actionbar_right);
        rightImage.setImageResource(R.drawable.actionbar_home);
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Content is inflated here rather than in onCreate, so every findViewById below depends on
        // this line running first.
        setContentView(R.layout.activity_payseat_success);

        EventTracker.trackEvent(context, "");

        Intent intent = getIntent();
        TextView tvOrderPrice = (TextView) findViewById(R.id.tv_order_price);
        // Without a totalAmount extra the price line is hidden and no red-package request is made,
        // so the red-package view never gets a click listener.
        if (!intent.hasExtra("totalAmount")) {
            tvOrderPrice.setVisibility(View.GONE);
        } else {

            findViewById(R.id.tv_red_package).setOnClickListener(this);

            String totalAmount = intent.getStringExtra("totalAmount");
            // The amount string is dropped as given into the resource's format pattern and
            // rendered as HTML; it is not parsed as a number.
            tvOrderPrice.setText(Html.fromHtml(String.format(getResources().getString(R.string.string_order_price), totalAmount)));
            // Only the presence of isPayCard matters, not its value; it puts the success icon to
            // the right of the price.
            if (intent.hasExtra("isPayCard")) {
                tvOrderPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_pay_success, 0);
            }

            // The loading indicator stays up until one of the two callbacks posts to the handler,
            // which hides it in both cases.
            showLoading();
            RequestTask requestTask = new RequestTask(new RequestTask.TaskCallback() {
                @Override
                public void onSuccess() {
                    handler.sendEmptyMessage(MSG_SHOW_RED_PACKAGE);
                }

                @Override
                public void onFailure() {
                    handler.sendEmptyMessage(MSG_SHOW_SUCCESS);
                }
            });
            requestTask.execute("527");
        }

        findViewById(R.id.tv_order_detail).setOnClickListener(this);
        findViewById(R.id.tv_order_other).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                // The back arrow shares the same exit as the hardware back key, including the
                // payment callback notification.
                onBackPressed();
                break;
            case R.id.layout_actionbar_right:
                //首页
                EventTracker.trackEvent(context, "");
                EventTracker.trackLabeledEvent(context, "0002", getResources().getString(R.string.service_book_success));
                Intent i = new Intent();
                i.setClass(context, HomeActivity.class);
                // CLEAR_TOP with SINGLE_TOP returns to an existing HomeActivity instance and
                // removes every activity above it, including this one.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
                finish();
                break;
            case R.id.tv_order_detail:
                EventTracker.trackEvent(context, "");
                Intent intent = new Intent(context, PackageOrderDetailActivity.class);
                // putExtras runs after putExtra, so if the incoming extras already hold a
                // registerNumber key, that value replaces the orderId set here.
                intent.putExtra("registerNumber", getIntent().getStringExtra("orderId"));
                intent.putExtras(getIntent().getExtras());
                startActivity(intent);
                break;
            case R.id.tv_order_other://办理其他业务
                EventTracker.trackEvent(context, "");
                EventTracker.trackEvent(context, "");

                Intent intent2 = new Intent(this, ServiceHandleActivity.class);
                intent2.putExtras(getIntent().getExtras());
                // Tells ServiceHandleActivity which screen launched it; this screen finishes right
                // after starting it.
                intent2.putExtra("comeFromActivity", "PaySeatSuccessActivity");
                startActivity(intent2);

                finish();
                break;
            case R.id.tv_red_package:
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                // A user who is not logged in gets no response to the tap; the instrumentation
                // exit call is still made before the early return so enter and exit stay paired.
                if (userInfo == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                Intent getIntentInfo = getIntent();
                // Builds userId_orderId_14, e.g. user U1 and order O9 give U1_O9_14, which is
                // encoded with Des.encode and appended as the query parameter of the share page
                // opened in WebViewActivity.
                StringBuilder queryRedbagGrabPara = new StringBuilder();
                queryRedbagGrabPara.append(userInfo.getUserId());
                queryRedbagGrabPara.append("_");
                queryRedbagGrabPara.append(getIntentInfo.getStringExtra("orderId"));
                queryRedbagGrabPara.append("_");
                queryRedbagGrabPara.append("14");
                String encryptedPara = Des.encode(queryRedbagGrabPara.toString());
                String hongbaoUrl = "https://m.carrier.example/assets/html/sharehongbao/sharehongbao.html?query=" + encryptedPara;
                Intent intent3 = new Intent(context, WebViewActivity.class);
                intent3.putExtra("pageName", getResources().getString(R.string.string_accept_hongbao));
                intent3.putExtra("url", hongbaoUrl);
                intent3.putExtra("title", getResources().getString(R.string.string_accept_hongbao));
                startActivity(intent3);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        // Reads the static callback held by ServiceOrderPayActivity so the payment flow learns it
        // has ended; a null callback is skipped.
        PayCallback callback = ServiceOrderPayActivity.sPayCallback;
        if (callback != null) {
            callback.onPayFinish();
        }
        //回到首页
        Intent i = new Intent(context, HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        // super.onBackPressed is never called, so this screen always exits to HomeActivity instead
        // of the previous activity.
        finish();
    }
	public NBSTraceUnit _nbs_trace;
	/**
	 * This and the lifecycle hooks below bracket each super call with the NBS agent's trace calls
	 * so the agent can time creation, start, restart and resume.
	 */
	protected void onCreate(Bundle savedInstanceState)	{
		 NBSTraceEngine.startTracing(this.getClass().getName());
		 	super.onCreate(savedInstanceState);
	     NBSAppInstrumentation.activityCreateEndIns();
	     }
	protected void onStart()	{
	     NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
	     super.onStart();
	     NBSAppInstrumentation.activityStartEndIns();
	}
	
	/**
	 * Records the key press with the agent, then leaves handling to the superclass unchanged.
	 */
	public boolean onKeyDown(int keyCode,KeyEvent event)	{
		NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
		   return super.onKeyDown(keyCode,  event);
	}

	protected void onRestart()	{
	     NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
	     super.onRestart();
	     NBSAppInstrumentation.activityRestartEndIns();
	}
	
	protected void onResume()	{
	     NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
	     super.onResume();
	     NBSAppInstrumentation.activityResumeEndIns();
	}
	
	
	protected void onStop()	{
	     // Stop is reported to the agent before super, with no closing call after it, unlike the
	     // hooks above.
	     NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
	     super.onStop();
	}
}
