/*
 * Shows the card that will be used for repayments and lets the user switch to another bound card
 * before continuing. The caller passes a serializable map under the "cardInfo" extra through
 * start; initListener sets the layout, takes its "cardList", and shows the first card as the
 * default. chooseOtherCard opens a dialog over the same list and redraws the card row for the
 * chosen card. On "next", the holder fields from "cardInfo" and the bindId of the card now held in
 * cardMap are packed into a request map and handed to RefundAutoOpenActivity.
 */
package com.neu.airchina.wallet.airwallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.dialog.AlertDialogHelper;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置还款银行卡页面
 */
@NBSInstrumented
public class BankRefundSetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Cards offered for repayment, taken from the "cardList" entry of the launch extra; it stays
     * empty when no extra was passed, so the choose-other button then does nothing.
     */
    private List<Map<String, Object>> cardList = new ArrayList<>();
    /**
     * The card currently shown on the page; its "bindId" goes into the request when the user
     * continues.
     */
    private Map<String, Object> cardMap = new HashMap<>();

    @Override
    protected void initView() {
        // Only the action bar is set up here: a title and a left button that closes the page
        // through onClick.
        View view = actionBar.getCustomView();
        TextView titleView = (TextView) view.findViewById(R.id.tv_actionbar_title);
        titleView.setText(getString(R.string.string_set_recard));
        LinearLayout layoutLeft = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        layoutLeft.setVisibility(View.VISIBLE);
        layoutLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // The content layout is set here, so every findViewById on the page body below depends on
        // this line running first.
        setContentView(R.layout.activity_bank_refund_set);
        findViewById(R.id.tv_choose_other).setOnClickListener(this);
        TextView refundNext = (TextView) findViewById(R.id.tv_bank_next);
        refundNext.setOnClickListener(this);
        // The extra is expected to be a map holding "cardList" plus the holder fields "name",
        // "credentialsNo" and "accountId" read later in onClick.
        Map<String, Object> cardPara = (Map<String, Object>) getIntent().getSerializableExtra("cardInfo");
        if (cardPara != null) {
            cardList = (List<Map<String, Object>>) cardPara.get("cardList");
            TextView tv_bank_info = (TextView) findViewById(R.id.tv_bank_info);
            ImageView iv_bank_icon = (ImageView) findViewById(R.id.iv_bank_icon);
            // The first card becomes the default selection, so the list needs at least one entry;
            // it is flagged isChecked "1" in place, which the dialog receives because it is passed
            // the same list.
            Map<String, Object> map = cardList.get(0);
            map.put("isChecked", "1");
            cardMap = map;
            // A cardType of CREDITCARD or DEBITCARD is replaced by its localized label; any other
            // value is shown as it arrives.
            String type = StringUtil.valueOf(cardMap.get("cardType"));
            if ("CREDITCARD".equals(type)) {
                type = getString(R.string.string_credit);
            } else if ("DEBITCARD".equals(type)) {
                type = getString(R.string.string_bcard);
            }
            String bankName = StringUtil.valueOf(map.get("paymentCodeName"));
            // Asterisks are removed from the masked number, so a type label with "****1234" shows
            // as "label (1234)".
            String cardType = type + " (" + StringUtil.valueOf(map.get("cardNo")).replace("*", "") + ")";
            // The bank name and the type-and-number text fill the two placeholders of
            // string_black_gray, and the result is rendered as HTML.
            tv_bank_info.setText(Html.fromHtml(String.format(getString(R.string.string_black_gray), bankName, cardType)));
            ImageLoader2.loadImage(StringUtil.valueOf(cardMap.get("url")), iv_bank_icon);
        }
    }

    @Override
    protected void initOther() {
        pageName = "设置还款银行卡";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;

            case R.id.tv_choose_other:
                if (cardList.size() >= 1) {
                    // 展示可选的银行卡列表弹框
                    chooseOtherCard();
                }
                break;

            case R.id.tv_bank_next:
                KeyboardUtils.hideKeyboard(this);
                // The request is built only while the inherited loadingShown flag is true;
                // otherwise the click only hides the keyboard.
                if (loadingShown) {
                    // 设置还款银行卡
                    Map<String, Object> cardInfo = (Map<String, Object>) getIntent().getSerializableExtra("cardInfo");
                    Map<String, Object> requestMap = new HashMap<>();
                    requestMap.put("name", StringUtil.valueOf(cardInfo.get("name")));
                    requestMap.put("credentialsNo", StringUtil.valueOf(cardInfo.get("credentialsNo")));
                    requestMap.put("bindId", StringUtil.valueOf(cardMap.get("bindId")));
                    // The constant "1" is sent as the request's type.
                    requestMap.put("type", "1");
                    requestMap.put("accountId", StringUtil.valueOf(cardInfo.get("accountId")));
                    RefundAutoOpenActivity.start(this, requestMap);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    // 选择其他银行卡
    private void chooseOtherCard() {
        // The callback repeats the row drawing from initListener for the picked card and replaces
        // cardMap, which decides the bindId sent on "next".
        AlertDialogHelper.showCardSelectDialog(context, false, cardList, new AlertDialogHelper.CardSelectListener() {
            @Override
            public void onCardSelected(Map<String, Object> selectedCard) {
                // 获得选择的卡信息展示到页面中
                cardMap = selectedCard;
                TextView tv_bank_info = (TextView) findViewById(R.id.tv_bank_info);
                ImageView iv_bank_icon = (ImageView) findViewById(R.id.iv_bank_icon);
                String type = StringUtil.valueOf(selectedCard.get("cardType"));
                if ("CREDITCARD".equals(type)) {
                    type = getString(R.string.string_credit);
                } else if ("DEBITCARD".equals(type)) {
                    type = getString(R.string.string_bcard);
                }
                String bankName = StringUtil.valueOf(selectedCard.get("paymentCodeName"));
                String cardType = type + " (" + StringUtil.valueOf(selectedCard.get("cardNo")).replace("*", "") + ")";
                tv_bank_info.setText(Html.fromHtml(String.format(getString(R.string.string_black_gray), bankName, cardType)));
                ImageLoader2.loadImage(StringUtil.valueOf(selectedCard.get("url")), iv_bank_icon);
            }
        });
    }

    /**
     * 开启activity入口函数
     * @param context
     * @param cardInfo
     */
    public static void start(Activity context, Serializable cardInfo) {
        // The value is stored unchanged under "cardInfo", the key initListener and onClick read
        // back.
        Intent intent = new Intent(context, BankRefundSetActivity.class);
        intent.putExtra("cardInfo", cardInfo);
        context.startActivity(intent);
    }
    /**
     * Trace unit field kept by the NBS instrumentation.
     */
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle paramBundle) {
        // Tracing starts before super.onCreate so the page's creation, which runs the init
        // methods, falls inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(paramBundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each lifecycle and key override below reports to the NBS agent around the normal super
        // call and changes no behaviour.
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
