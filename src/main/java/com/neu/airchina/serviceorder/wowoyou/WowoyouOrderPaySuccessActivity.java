/*
 * Shows the result screen for a hotel-order action. It picks one of three layouts from the
 * status_tag in the JSON order passed as the "product" extra: "pay", "change_flag" or "cancel".
 * initView parses that JSON into orderInfo and wires the action bar, initListener inflates and
 * fills the content and posts a refresh event, and initData attaches the button actions that leave
 * the screen. The code needs initView before initListener and initListener before initData,
 * because each reads fields the previous one sets (orderInfo and titleView, then statusTag and
 * both buttons). A "pay" result blocks going back, so the user leaves only through the buttons or
 * the home icon.
 */
package com.neu.airchina.serviceorder.wowoyou;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.SafeClick;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.model.eventbus.WowoyouRefulshModel;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 喔喔游订单支付成功
 */
@NBSInstrumented
public class WowoyouOrderPaySuccessActivity extends BaseActivity implements WowoyouPage{

    /**
     * Order fields parsed from the extra; the keys read here are status_tag, TOTAL_MONEY,
     * REGISTER_NUMBER and HOTEL_NAME.
     */
    private Map<String,Object> orderInfo;
    /**
     * Stays false for a "pay" result; initView sets it true for every other tag, and both the
     * swipe gesture and the back key obey it.
     */
    private boolean backAllowed = false;
    private TextView titleView;
    /**
     * Copy of status_tag taken in initListener; the layout switch and the show-order click both
     * dispatch on it, and a tag matching no case leaves the inflated layout as it is and makes
     * that click do nothing.
     */
    private String statusTag;
    private Button showOrderButton,buyAgainButton;
    public NBSTraceUnit traceUnit;

    @Override
    protected boolean isSwipeBackEnabled() {
        return backAllowed;
    }

    @Override
    public void onBackPressed() {
        // When back is blocked the press is swallowed with no feedback to the user.
        if(backAllowed)
            super.onBackPressed();
    }

    @Override
    protected void initView() {


        orderInfo = JsonUtils.jsonToMap(getIntent().getStringExtra("product"));
        // Closing here, before any view is touched, keeps the later steps from reading fields of
        // an absent order.
        if(orderInfo == null || orderInfo.isEmpty()){
            finish();
            return;
        }


        View actionView = actionBar.getCustomView();
        titleView = (TextView) actionView.findViewById(R.id.tv_actionbar_title);

        LinearLayout leftBut = (LinearLayout) actionView.findViewById(R.id.layout_actionbar_left);

        //支付成功界面,不可返回
        if(!"pay".equals(StringUtil.valueOf(orderInfo.get("status_tag")))) {
            // Only non-payment results get a working back arrow; for "pay" the arrow keeps
            // whatever state the action bar layout gives it and has no listener.
            leftBut.setVisibility(View.VISIBLE);
            leftBut.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    finish();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            backAllowed = true;
        }

        LinearLayout sharelr = (LinearLayout) actionView.findViewById(R.id.layout_actionbar_right);
        // The right-hand action icon is turned into a home button for every status.
        sharelr.setVisibility(View.VISIBLE);
        ImageView shareiv = (ImageView) actionView.findViewById(R.id.iv_actionbar_right);
        shareiv.setImageResource(R.drawable.actionbar_home);
        sharelr.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // With both flags an existing home screen in the task is brought forward and the
                // screens above it are closed, instead of a second home screen being stacked.
                Intent homeIntent = new Intent();
                homeIntent.setClass(context, HomeActivity.class);
                // 重新启动会清空其他Activity
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(homeIntent);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });


    }

    @Override
    protected void initListener() {

        // Content is inflated here rather than in initView, so every findViewById below must
        // follow this call.
        setContentView(R.layout.activity_layout_wowoyou_pay_success);

        statusTag = StringUtil.valueOf(orderInfo.get("status_tag"));

        showOrderButton = ((Button) findViewById(R.id.btn_wowoyou_pay_success_show_order));
        buyAgainButton = ((Button) findViewById(R.id.btn_wowoyou_pay_success_buy_again));

        switch (statusTag){

            //支付成功
            case "pay":{

                // The two containers are mutually exclusive: the pay and change_flag branches show
                // the rl one, the cancel branch shows the ll one.
                findViewById(R.id.ll_wowoyou_pay_success).setVisibility(View.GONE);
                findViewById(R.id.rl_wowoyou_pay_success).setVisibility(View.VISIBLE);
                titleView.setText("支付成功");

                ((TextView) findViewById(R.id.tv_wowoyou_pay_success_amount)).setText(Html.fromHtml(String.format("订单金额: <font color=\"#B1000E\">¥ %1$s</font>",StringUtil.valueOf(orderInfo.get("TOTAL_MONEY")))));
                // The amount line is rendered through Html.fromHtml so only the price inside the
                // font tag is coloured; a TOTAL_MONEY of 199 gives 订单金额: ¥ 199.
                findViewById(R.id.tv_wowoyou_pay_success_amount).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_wowoyou_pay_success_desc).setVisibility(View.VISIBLE);


                ((TextView) findViewById(R.id.tv_wowoyou_pay_success_title)).setText("您的订单已支付成功!");
                ((TextView) findViewById(R.id.tv_wowoyou_pay_success_desc)).setText("请凭借姓名电话到前台办理入住.");

                // After the first layout pass this moves the show-order button to the left of its
                // frame and reveals the buy-again button; only a payment result does this, so the
                // other results keep a single button.
                showOrderButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressLint("NewApi") @Override
                    public void onGlobalLayout() {
                        // Removed at once so the adjustment runs on the first layout pass only,
                        // not on every later one.
                        showOrderButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) showOrderButton.getLayoutParams();
                        params.gravity = Gravity.LEFT;
                        buyAgainButton.setVisibility(View.VISIBLE);
                    }
                });

                ((TextView) findViewById(R.id.tv_wowoyou_pay_success_regist_num)).setText("订单编号: " + StringUtil.valueOf(orderInfo.get("REGISTER_NUMBER")));
                ((TextView) findViewById(R.id.tv_wowoyou_pay_success_hotel_name)).setText("酒店名称: " + StringUtil.valueOf(orderInfo.get("HOTEL_NAME")));

            } break;

            //改签申请
            case "change_flag":{

                findViewById(R.id.ll_wowoyou_pay_success).setVisibility(View.GONE);
                findViewById(R.id.rl_wowoyou_pay_success).setVisibility(View.VISIBLE);
                titleView.setText("订单提交");

                // For this tag the same button later opens the order details.
                showOrderButton.setText("查看订单");
                findViewById(R.id.tv_wowoyou_pay_success_desc).setVisibility(View.VISIBLE);

                ((TextView) findViewById(R.id.tv_wowoyou_pay_success_title)).setText("申请已提交!");
                ((TextView) findViewById(R.id.tv_wowoyou_pay_success_desc)).setText("我们将尽快审核处理,请耐心等待!\n您可在订单详情中查看进度");

                ((TextView) findViewById(R.id.tv_wowoyou_pay_success_regist_num)).setText("订单编号: " + StringUtil.valueOf(orderInfo.get("REGISTER_NUMBER")));
                ((TextView) findViewById(R.id.tv_wowoyou_pay_success_hotel_name)).setText("酒店名称: " + StringUtil.valueOf(orderInfo.get("HOTEL_NAME")));
            } break;

            //退订申请
            case "cancel":{

                findViewById(R.id.ll_wowoyou_pay_success).setVisibility(View.VISIBLE);
                findViewById(R.id.rl_wowoyou_pay_success).setVisibility(View.GONE);
                titleView.setText("订单提交");

                // For a cancel the button leads back to hotel booking; the description and divider
                // are hidden, and no order number or hotel name is filled in.
                showOrderButton.setText("继续预定");
                findViewById(R.id.tv_wowoyou_pay_success_desc).setVisibility(View.GONE);
                findViewById(R.id.view_wowoyou_success_line).setVisibility(View.GONE);

                ((TextView) findViewById(R.id.tv_wowoyou_pay_success_title)).setText("取消成功!");
            } break;
        }

        //通知订单列表刷新
        WowoyouRefulshModel model = new WowoyouRefulshModel();
        // Posted for every status, an unmatched one included, so any subscriber holding the order
        // list can reload it.
        model.setRefulsh(true);
        EventBus.getDefault().post(model);
    }

    @Override
    protected void initData() {

        showOrderButton.setOnClickListener(new SafeClick.SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {

                switch (statusTag){

                    case "change_flag":
                    case "pay":{

                        // Both submit-type results go to the order details for REGISTER_NUMBER;
                        // the clear-top flags reuse a details screen already in the task rather
                        // than stacking another, and this screen then closes.
                        Intent intent = new Intent(WowoyouOrderPaySuccessActivity.this,WowoyouOrderDetailsActivity.class);
                        intent.putExtra("registerNumber",orderInfo.get("REGISTER_NUMBER").toString());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);

                        finish();

                    } break;

                    case "cancel":{

                        // 重新启动会清空其他Activity
                        Intent intent = new Intent(WowoyouOrderPaySuccessActivity.this,HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);

                        // The hotel search page opens on top of the home screen started just
                        // before, with the current user's id in the query, so backing out of the
                        // page lands on a cleared home; the web view takes its title from the page
                        // and hides its share button.
                        intent = new Intent(WowoyouOrderPaySuccessActivity.this,WebViewActivity.class);
                        intent.putExtra("url","https://m.carrier.example/ac/assets/html/wowoyoo/qryHotels.html?userId=" + UserManager.getInstance().getUser().getUserId());
                        intent.putExtra("getTitleFromWeb", true);
                        intent.putExtra("hidesharebtn", true);
                        startActivity(intent);

                        finish();
                    } break;

                }
            }
        });

        // This button is visible only after a payment (see the layout listener in initListener)
        // and follows the same home-then-hotel-search route as the cancel case.
        buyAgainButton.setOnClickListener(new SafeClick.SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {

                // 重新启动会清空其他Activity
                Intent intent = new Intent(WowoyouOrderPaySuccessActivity.this,HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);

                intent = new Intent(WowoyouOrderPaySuccessActivity.this,WebViewActivity.class);
                intent.putExtra("url","https://m.carrier.example/ac/assets/html/wowoyoo/qryHotels.html?userId=" + UserManager.getInstance().getUser().getUserId());
                intent.putExtra("getTitleFromWeb", true);
                intent.putExtra("hidesharebtn", true);
                startActivity(intent);

                finish();
            }
        });
    }

    @Override
    protected void initOther() {

        // The same page name is set whatever the status tag is.
        pageName = "窝窝游修改订单-成功";

    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing begin and end markers wrap the superclass call; the other lifecycle overrides
        // below wrap theirs the same way.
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
