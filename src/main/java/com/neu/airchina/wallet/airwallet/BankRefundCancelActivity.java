/*
 * Shows the card currently set for automatic refunds and lets the user turn the setting off. The
 * cardInfo extra, passed in by launch, holds accountId, an ifSet flag and a cardList whose first
 * entry is displayed. Pressing the action button opens a choice dialog. Its onCancel side sends an
 * updateRefundCard request with type "2" for that first card, and its onConfirm side just closes
 * the screen. The handler then opens the cancel-success screen or shows the error message.
 */
package com.neu.airchina.wallet.airwallet;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.wallet.api.WalletApi;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 自动退款取消
 */
@NBSInstrumented
public class BankRefundCancelActivity extends BaseActivity implements View.OnClickListener {
    private static final int MSG_SUCCESS = 0x01;
    /**
     * These message codes are handed to WalletApi.updateRefundCard so its reply can be told apart
     * in handleMessage.
     */
    private static final int MSG_ERROR = 0x02;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies arriving while the screen is finishing are ignored, so no dialog or new
            // screen opens over a closing activity.
            if (isFinishing()) {
                return;
            }

            hideLoading();
            switch (msg.what) {
                case MSG_SUCCESS:
                    // Success opens the cancel-success screen; this screen does not finish itself
                    // here.
                    RefundCancelSuccessActivity.start(BankRefundCancelActivity.this);
                    break;
                case MSG_ERROR:
                    String message = (String) msg.obj;
                    if (StringUtils.isEmpty(message)) {
                        // An empty server message is replaced by the generic server-busy text.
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
        title.setText(getString(R.string.string_auto_refund));
        // 左上角
        LinearLayout layoutLeft = (LinearLayout) vActionbar.findViewById(R.id.layout_actionbar_left);
        // The left-hand slot is shown, and a click on it closes the screen directly in onClick.
        layoutLeft.setVisibility(View.VISIBLE);
        layoutLeft.setOnClickListener(this);

    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_bank_refund_cancel);
        TextView bankNext = (TextView) findViewById(R.id.tv_bank_next);
        bankNext.setOnClickListener(this);
        // The whole refund setting comes from the cardInfo extra, which launch stores as a
        // Serializable and this line reads back as a map.
        Map<String, Object> bankDetailInfo = (Map<String, Object>)
                getIntent().getSerializableExtra("cardInfo");
        if (null != bankDetailInfo) {
            List<Map<String, Object>> cardList = (List<Map<String, Object>>) bankDetailInfo.get("cardList");
            TextView tvBank = (TextView) findViewById(R.id.tv_bank_info);
            ImageView ivBank = (ImageView) findViewById(R.id.iv_bank_icon);

            // 银行卡信息
            Map<String, Object> cardInfo = cardList.get(0);
            String cardType = StringUtil.asString(cardInfo.get("cardType"));
            // The raw codes CREDITCARD and DEBITCARD become localized labels; any other value is
            // shown unchanged.
            if ("CREDITCARD".equals(cardType)) {
                cardType = getString(R.string.string_credit);
            } else if ("DEBITCARD".equals(cardType)) {
                cardType = getString(R.string.string_bcard);
            }
            String name = StringUtil.asString(cardInfo.get("paymentCodeName"));
            // The format gets the bank name and a second part made of the card type plus the card
            // number in parentheses with its asterisks removed. Example: DEBITCARD with cardNo
            // "****5678" gives the debit label followed by " (5678)".
            cardType = String.format(getString(R.string.string_black_gray),
                    name, cardType + " " + "(" + StringUtil.asString(cardInfo.get("cardNo")).replace("*", "") + ")");
            tvBank.setText(Html.fromHtml(cardType));
            // 银行卡样式
            ImageLoader2.displayImage(StringUtil.asString(cardInfo.get("url")), ivBank);
            // Any ifSet value other than "1", a missing one included, switches the button to the
            // close-refund label; otherwise the layout's own text stays.
            if (!"1".equals(StringUtil.asString(bankDetailInfo.get("ifSet")))) {
                bankNext.setText(getString(R.string.string_close_auto_refund));
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOther() {
        pageName = "设置还款银行卡";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_bank_next: {
                // The keyboard is hidden before any dialog is shown.
                KeyboardUtils.hideKeyboard(this);
                // When loadingShown is false the click ends here with no dialog, and the exit
                // instrumentation call is made before returning so the enter/exit pair stays
                // matched.
                if (!loadingShown) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // 取消或下一步
                DialogUtils.showChoiceDialog(context, getString(R.string.string_close_refund_tip),
                        getString(R.string.string_me_decide), getString(R.string.confirm), false,
                        new DialogUtils.DialogCallback2() {
                            @Override
                            public void onConfirm() {
                                // onConfirm closes the screen without sending any request.
                                finish();
                            }

                            @Override
                            public void onCancel() {
                                // onCancel reads the extra again and sends the request only when
                                // cardList exists and has at least one entry.
                                Map<String, Object> cardInfo = (Map<String, Object>)
                                        getIntent().getSerializableExtra("cardInfo");
                                if (null != cardInfo) {
                                    List<Map<String, Object>> cardList = (List<Map<String, Object>>) cardInfo.get("cardList");
                                    if (null != cardList && cardList.size() >= 1) {
                                        Map<String, Object> infoMap = cardList.get(0);
                                        // 取消自动绑卡参数
                                        Map<String, Object> dataMap=new ConcurrentHashMap<String, Object>();
                                        // The request carries the first card's bindId and the type
                                        // code "2", while accountId is taken from the outer map
                                        // rather than from the card entry.
                                        dataMap.put("bindId",StringUtil.asString(infoMap.get("bindId")));
                                        dataMap.put("type","2");
                                        dataMap.put("accountId",StringUtil.asString(cardInfo.get("accountId")));
                                        // The reply goes to the handler under MSG_SUCCESS or
                                        // MSG_ERROR, which decides between the success screen and
                                        // the error dialog.
                                        WalletApi.updateRefundCard
                                                (BankRefundCancelActivity.this, handler, dataMap,
                                                        MSG_SUCCESS, MSG_ERROR);
                                    }
                                }
                            }
                        });
            }
            break;
            case R.id.layout_actionbar_left:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * cardInfo must be a map holding cardList, ifSet and accountId, because initListener and the
     * dialog callback cast it and read those keys.
     */
    public static void launch(Activity activity, Serializable cardInfo) {
        Intent intent = new Intent(activity, BankRefundCancelActivity.class);
        intent.putExtra("cardInfo", cardInfo);
        activity.startActivity(intent);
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
        // Tracing starts before super.onCreate, as the field comment requires, with the end marker
        // right after it.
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
        // The application state monitor is told about the start before the super call and about
        // the stop in onStop.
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
