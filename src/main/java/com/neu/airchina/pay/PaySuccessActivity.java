/*
 * Shows the confirmation screen after a payment, with the order-detail button and back key routed
 * by flags read from the launching Intent. initListener inflates the layout, reads the order id
 * and origin flags, and then does one of two things. It either titles the page as a
 * travel-commission payment or starts a background red-package check whose callbacks post to a
 * main-thread Handler. initData then wires the order-detail button using those same fields.
 * onBackPressed first notifies the payment callback captured from PaymentActivity, then returns to
 * mileage exchange, the service order list or HomeActivity depending on origin.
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
import com.neu.airchina.mileagebook.MileageExchangeActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.order.OrderDetailsPaidActivity;
import com.neu.airchina.pay.callback.PayCallback;
import com.neu.airchina.serviceorder.ProductDetailsActivity;
import com.neu.airchina.serviceorder.ServiceCommodityOrderActivity;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

/**
 * @remark 支付成功页面
 */
@NBSInstrumented
public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read once when the activity object is built, so a callback set on PaymentActivity after that
     * point is not seen here; null means nobody is notified on back.
     */
    private PayCallback payCallback = PaymentActivity.sPayCallback;
    /**
     * orderId and the origin flags below are filled in initListener only when the Intent has an
     * orderId extra; otherwise they keep these defaults.
     */
    private String orderId = "";
    private boolean isBack = false;
    private boolean isFromMileage = false;
    private TextView orderDetailView;
    /**
     * Set only on the travel-commission path in initListener and empty otherwise.
     */
    private String pageTitle = "";
    private boolean isFromProductDetails;
    private boolean isFromHomeFlag;
    /**
     * Message codes posted by the red-package request callbacks and read by the handler below.
     */
    private static final int MSG_SHOW_SUCCESS = 1;
    private static final int MSG_SHOW_RED_PACKAGE = 2;
    /**
     * Bound to the main looper because it is created with the activity, so view changes are safe
     * whatever thread the callbacks use; the isFinishing check drops replies that arrive after the
     * screen starts closing.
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
                    findViewById(R.id.tv_red_package).setVisibility(View.VISIBLE);
                    hideLoading();
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        TextView titleView = (TextView) view.findViewById(R.id.tv_actionbar_title);// 标题
        LinearLayout leftLayout = (LinearLayout) view// 左侧按钮
                .findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);// 设置可见
        LinearLayout homeLayout = (LinearLayout) view// 右侧按钮
                .findViewById(R.id.layout_actionbar_right);
        homeLayout.setVisibility(View.VISIBLE);// 设置可见
        ImageView iv = (ImageView) view.findViewById(R.id.iv_actionbar_right);
        iv.setImageResource(R.drawable.actionbar_home);
        // The home button jumps straight to HomeActivity without going through onBackPressed, so
        // the payment callback is not notified on this path.
        homeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.trackLabeledEvent(context, "0002",getResources().getString(R.string.service_book_success));
                Intent i = new Intent();
                i.setClass(context, HomeActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        titleView.setText(this.getResources().getString(R.string.service_book_success));
        // The back arrow shares onBackPressed with the hardware key, so it also notifies the
        // payment callback and follows the same origin routing.
        leftLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    protected void initListener() {
        // Content is inflated here and orderDetailView is captured for initData, which
        // dereferences it and so needs this method to have run first.
        setContentView(R.layout.activity_pay_success);
        orderDetailView = (TextView) findViewById(R.id.tv_order_detail);

        Intent intent = getIntent();
        // 获取到订单号
        if (intent.hasExtra("orderId")) {
            orderId = intent.getStringExtra("orderId");
            isBack = intent.getBooleanExtra("isBack", false);
            isFromMileage = intent.getBooleanExtra("isFromMileage", false);
            isFromProductDetails = intent.getBooleanExtra("isFromProductDetails", false);
            isFromHomeFlag = intent.getBooleanExtra("", false);
        }

        // Travel-commission payments, from product details or the home flag, get their own title
        // and never start the red-package check, so the red-package view gets no listener here.
        if (isFromProductDetails || isFromHomeFlag) {
            pageTitle = "旅游佣金支付成功";
        } else {
            findViewById(R.id.tv_red_package).setOnClickListener(this);
            // The loading indicator stays until a callback posts to the handler, and both outcomes
            // hide it.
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

            // The price line is independent of the branch above: it is hidden without totalAmount,
            // and otherwise formatted into the resource pattern as HTML, with the success icon
            // added whenever an isPayCard extra is present, whatever its value.
            TextView tvOrderPrice = (TextView) findViewById(R.id.tv_order_price);
            if (!intent.hasExtra("totalAmount")) {
                tvOrderPrice.setVisibility(View.GONE);
            } else {

                String totalAmount = intent.getStringExtra("totalAmount");
                tvOrderPrice.setText(Html.fromHtml(String.format(getResources().getString(R.string.string_order_price), totalAmount)));
                if (intent.hasExtra("isPayCard")) {
                    tvOrderPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_pay_success, 0);
                }
            }
        // Reports a conversion through the Google conversion-tracking library each time this setup
        // runs.
        com.google.ads.conversiontracking.AdWordsConversionReporter.reportWithConversionId(
                getApplicationContext(), "", "", "", true);
    }

    @Override
    protected void initData() {
        // Origin decides the target: travel-commission orders open ProductDetailsActivity and
        // leave this screen in place, while other orders open OrderDetailsPaidActivity and finish
        // this one.
        orderDetailView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (isFromProductDetails || isFromHomeFlag) {
                    Intent tempIntent = new Intent(PaySuccessActivity.this, ProductDetailsActivity.class);
                    tempIntent.putExtra("registerNumber", getIntent().getStringExtra("orderId"));
                    startActivity(tempIntent);
                } else {
                    // 跳转到订单详情
                    Intent intent = new Intent(context, OrderDetailsPaidActivity.class);
                    intent.putExtra("orderNumber", orderId);
                    intent.putExtra("pay", true);
                    intent.putExtra("orderType", getIntent().getStringExtra("orderType"));
                    intent.putExtra("printTicketFlag", getIntent().getStringExtra("printTicketFlag"));
                    // roundTrip code: isMoreTrip takes precedence and gives 3, otherwise isBack
                    // gives 1, otherwise 0; e.g. both extras true still yields 3.
                    int jumpFlag = 0;
                    if (getIntent().getBooleanExtra("isMoreTrip", false)) {
                        jumpFlag = 3;
                    } else if (isBack) {
                        jumpFlag = 1;
                    }
                    intent.putExtra("roundTrip", jumpFlag);
                    startActivity(intent);
                    finish();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The payment callback is notified before any navigation, on every back path.
        if (payCallback != null) {
            payCallback.onPayFinish();
        }
        // Origins are checked in the order mileage, product details, home flag, so when several
        // flags are true the first one decides.
        if (isFromMileage) {
            // 回到兑换里程首页
            Intent i = new Intent(context, MileageExchangeActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
            finish();
            return;
        } else if (isFromProductDetails) {
            // 回到服务订单页
            Intent i = new Intent(this, ServiceCommodityOrderActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.putExtra("FromFlag", "Success");
            startActivity(i);
        } else if (isFromHomeFlag) {
            // 回到HomeActivity
            Intent i = new Intent(this, HomeActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.putExtra("FromFlag", "Success");
            startActivity(i);
            finish();
            return;
        }
        // Reached by the product-details branch and by any order with no origin flag, leaving
        // normal back handling to the superclass.
        super.onBackPressed();
    }

    @Override
    protected void initOther() {
        // Takes whatever pageTitle holds when called: the travel-commission title if initListener
        // has already set it, otherwise the empty default.
        pageName = pageTitle;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // This listener is attached only to the red-package view, and only outside the
        // travel-commission path.
        if (v.getId() == R.id.tv_red_package) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            // Logged-out users get no response; the exit call keeps the instrumentation enter and
            // exit paired before the early return.
            if (userInfo == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            Intent getIntentInfo = getIntent();
            StringBuilder queryRedbagGrabPara = new StringBuilder();
            queryRedbagGrabPara.append(userInfo.getUserId());
            queryRedbagGrabPara.append("_");
            queryRedbagGrabPara.append(orderId);
            queryRedbagGrabPara.append("_");

            // The suffix depends on the extras. OrderInfo1 or OrderInfo gives 4, otherwise
            // packageActivityName gives 14, and otherwise nothing is added and the text ends with
            // the underscore. For example, user U1 and order O9 with OrderInfo give U1_O9_4.
            if (getIntentInfo.hasExtra("OrderInfo1") || getIntentInfo.hasExtra("OrderInfo")) {
                queryRedbagGrabPara.append("4");
            } else if (getIntentInfo.hasExtra("packageActivityName")) {
                queryRedbagGrabPara.append("14");
            }

            // The joined text is encoded with Des.encode and appended as the query parameter of
            // the share page, which WebViewActivity opens with the red-package string as both page
            // name and title.
            String encryptedPara = Des.encode(queryRedbagGrabPara.toString());
            String hongbaoUrl = "https://m.carrier.example/assets/html/sharehongbao/sharehongbao.html?query=" + encryptedPara;
            Intent intent3 = new Intent(context, WebViewActivity.class);
            intent3.putExtra("pageName", getResources().getString(R.string.string_accept_hongbao));
            intent3.putExtra("url", hongbaoUrl);
            intent3.putExtra("title", getResources().getString(R.string.string_accept_hongbao));
            startActivity(intent3);
        }
        NBSActionInstrumentation.onClickEventExit();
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
