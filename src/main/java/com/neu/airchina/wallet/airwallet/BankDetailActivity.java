/*
 * Displays one bound bank card's details and lets the user start unbinding it. The card map
 * arrives in the bankDetailInfo extra through launchWithTransition, which opens this screen with a
 * shared-element animation. initListener renders the card image, the bank name with the card type,
 * the masked number and the single-payment limit from that map. Confirming the right-hand action
 * asks WalletApi for an UN_BIND_CARD business token. The reply comes back to the handler, which on
 * success merges it with the card map and opens a web page at the returned redirectUrl, and on
 * failure shows an error dialog.
 */
package com.neu.airchina.wallet.airwallet;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityOptionsCompat;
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
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.wallet.api.WalletApi;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 银行卡详情
 */
@NBSInstrumented
public class BankDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These message codes are handed to WalletApi so its reply can be told apart in handleMessage.
     */
    private static final int MSG_SUCCESS = 0x01;
    private static final int MSG_ERROR = 0x02;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies that arrive after the screen has started finishing are dropped, so no dialog
            // or new screen opens over a closing activity.
            if (isFinishing()) {
                return;
            }

            // The loading indicator is hidden for both outcomes before branching.
            hideLoading();
            switch (msg.what) {
                case MSG_SUCCESS:
                    // 合入webView需要数据
                    Intent intent = new Intent(context, WebViewActivity.class);
                    // 合入数据
                    Map<String, Object> dataMap = (Map<String, Object>) msg.obj;
                    // The card fields from the intent are copied over the response map, so on any
                    // key they share the card value wins.
                    Map<String, Object> bankDetailInfo = (Map<String, Object>) getIntent().getSerializableExtra("bankDetailInfo");
                    dataMap.putAll(bankDetailInfo);
                    // The web page URL comes from the reply's redirectUrl, and the whole merged
                    // map travels along as walletMapInfo together with this screen's pageName.
                    intent.putExtra("url", StringUtil.asString(dataMap.get("redirectUrl")));
                    intent.putExtra("walletMapInfo", (Serializable) dataMap);
                    intent.putExtra("getTitleFromWeb", true);
                    intent.putExtra("pageName", pageName);
                    startActivity(intent);
                    break;
                case MSG_ERROR:
                    // On error, msg.obj is read as the server's message; an empty one is replaced
                    // by the generic server-busy text.
                    String message = (String) msg.obj;
                    if (StringUtils.isEmpty(message)) {
                        message = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(context, message);
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        View vActionbar = actionBar.getCustomView();
        //标题
        TextView title = (TextView) vActionbar.findViewById(R.id.tv_actionbar_title);
        title.setText(getString(R.string.string_my_bankcard));

        // 左上角
        LinearLayout layoutLeft = (LinearLayout) vActionbar.findViewById(R.id.layout_actionbar_left);
        // The left-hand slot is shown and routed to onBackPressed through onClick.
        layoutLeft.setVisibility(View.VISIBLE);
        layoutLeft.setOnClickListener(this);

        // 右上角
        View layoutRight = vActionbar.findViewById(R.id.layout_actionbar_right);
        ImageView ivRight = (ImageView) vActionbar.findViewById(R.id.iv_actionbar_right);
        // The right-hand slot shows a "more" icon, but a click on it goes straight to the unbind
        // confirmation in onClick.
        ivRight.setImageResource(R.drawable.icon_actionbar_more);
        layoutRight.setVisibility(View.VISIBLE);
        layoutRight.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // setContentView runs here, before the view lookups that follow.
        setContentView(R.layout.activity_bank_detail);
        Map<String, Object> bankDetailInfo = (Map<String, Object>) getIntent().getSerializableExtra("bankDetailInfo");
        if (null != bankDetailInfo) {
            ImageView ivBank = (ImageView) findViewById(R.id.iv_bank);
            TextView tvPayBankInfo = (TextView) findViewById(R.id.tv_pay_bank_info);
            TextView tvUnitMoney = (TextView) findViewById(R.id.tv_unit_money);
            // 银行卡样式
            ImageLoader2.displayImage(StringUtil.asString(bankDetailInfo.get("url")), ivBank);
            // 银行卡类型
            String cardType = StringUtil.asString(bankDetailInfo.get("cardType"));
            // The raw codes CREDITCARD and DEBITCARD are swapped for localized labels; any other
            // value is shown as it arrives.
            if ("CREDITCARD".equals(cardType)) {
                cardType = getString(R.string.string_credit);
            } else if ("DEBITCARD".equals(cardType)) {
                cardType = getString(R.string.string_bcard);
            }
            // The format string gets two parts: the bank name joined with the card type, and a
            // masked number built from cardNo with its asterisks stripped. Example: cardNo
            // "****1234" becomes "**** **** **** 1234". Html.fromHtml then renders any markup in
            // the formatted text.
            cardType = String.format(getString(R.string.string_small_big),
                    StringUtil.asString(bankDetailInfo.get("paymentCodeName")) + cardType,
                    "**** **** **** " + StringUtil.asString(bankDetailInfo.get("cardNo")).replace("*", ""));
            tvPayBankInfo.setText(Html.fromHtml(cardType));

            // 单笔最高
            tvUnitMoney.setText(getString(R.string.string_rmb) + StringUtil.asString(bankDetailInfo.get("singleLimit")));

        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOther() {
        pageName = "我的银行卡";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_right:
                // 解绑
                DialogUtils.showConfirmDialog(context, getString(R.string.personalcenter_delete_this), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // The card map is read from the intent again rather than from a field, so
                        // no card state is kept between initListener and this callback.
                        Map<String, Object> cardInfo = (Map<String, Object>)
                                getIntent().getSerializableExtra("bankDetailInfo");
                        if (null != cardInfo) {
                            Map<String,Object> dataMap=new ConcurrentHashMap<String, Object>();
                            dataMap.put("accountId",StringUtil.asString(cardInfo.get("accountId")));
                            dataMap.put("tokenBizType","UN_BIND_CARD");
                            // The token request carries the handler and both message codes, so its
                            // reply drives handleMessage; nothing is sent when the extra is
                            // missing.
                            WalletApi.requestBizToken(BankDetailActivity.this, handler, dataMap, MSG_SUCCESS, MSG_ERROR);
                        }
                    }
                });
                break;
            case R.id.layout_actionbar_left:
                onBackPressed();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 点击详情时带动画方式打开本Activity
     *
     * @param activity          调起本Activity所在的activity
     * @param bankDetailInfo    详情数据
     * @param ivSharedElement 共享元素ImageView
     */
    public static void launchWithTransition(Activity activity, Map<String, Object> bankDetailInfo, View ivSharedElement) {
        Intent intent = new Intent(activity, BankDetailActivity.class);
        intent.putExtra("bankDetailInfo", (Serializable) bankDetailInfo);
        // The shared view is paired under the transition name image_scale, and the target layout
        // needs a view with the same name for the image animation to line up.
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, ivSharedElement, "image_scale");
        // startActivity accepts an options bundle from API 16, so older versions start the screen
        // without the animation.
        if (Build.VERSION.SDK_INT >= 16) {
            activity.startActivity(intent, optionsCompat.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBackPressed() {
        // finishAfterTransition exists from API 21 and plays the shared-element return animation;
        // earlier versions just finish.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            finishAfterTransition();
        } else {
            finish();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    /**
     * startTracing 需要在 super.onCreate 之前调用
     */
    public  NBSTraceUnit traceUnit;
    @Override
    protected  void onCreate(Bundle savedInstanceState){
        // Tracing starts before super.onCreate, as the field comment requires.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }
    @Override
    protected  void onRestart(){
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
