/*
 * Collects and submits the request to open credit pay. The creditMapInfo extra from start fills in
 * the name, the phone number and the credential number, and preselects the first card of its
 * cardList. The card row opens a selection dialog that replaces selectedCard. The instruction link
 * opens the agreement page in WebViewActivity. Apply validates the checkbox and the phone number,
 * then calls WalletApi.updateCreditStatus when ifopenCredit is "2" and WalletApi.openCreditPay
 * otherwise. Both calls reply through handler, which on success opens CreditOpenSuccessActivity
 * with the accountId and comeFromActivity values from the same extra.
 */
package com.neu.airchina.wallet.airwallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.common.dialog.AlertDialogHelper;
import com.neu.airchina.wallet.api.WalletApi;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 开通信用付数据填写页面
 */
@NBSInstrumented
public class PayCreditOpenActivity extends BaseActivity implements View.OnClickListener {
    private static final int MSG_SUCCESS = 1;
    private static final int MSG_ERROR = 2;

    /**
     * Starts as an empty map, not null, so submitApply's null check passes even before a card is
     * chosen. It is replaced by the first listed card in initListener or by the dialog's choice.
     */
    private Map<String, Object> selectedCard = new HashMap<>();
    /**
     * Bound at construction to the thread that builds the activity. Both WalletApi calls in
     * submitApply post MSG_SUCCESS or MSG_ERROR here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops replies that arrive after the screen is closing, so no activity is started and
            // no tip is shown.
            if (isFinishing()) {
                return;
            }
            hideLoading();
            switch (msg.what) {
                case MSG_SUCCESS:
                    // The extra is read again rather than cached. It is assumed non-null here,
                    // because submitApply already dereferenced it before any request was sent.
                    Map<String, Object> creditMapInfo = (Map<String, Object>) getIntent().getSerializableExtra("creditMapInfo");
                    String accountId = StringUtil.valueOf(creditMapInfo.get("accountId"));
                    String comeFromActivity = StringUtil.valueOf(creditMapInfo.get("comeFromActivity"));
                    CreditOpenSuccessActivity.start(PayCreditOpenActivity.this, accountId, comeFromActivity);
                    break;
                case MSG_ERROR:
                    String requestMsg = (String) msg.obj;
                    // An empty or null error text is replaced by the server-busy string.
                    String showMsg = StringUtils.isEmpty(requestMsg) ? getString(R.string.tip_error_server_busy) : requestMsg;
                    DialogUtils.showTip(context, showMsg);
                    break;
            }
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        View actionbarView = actionBar.getCustomView();
        TextView tvActionbarTitle = actionbarView.findViewById(R.id.tv_actionbar_title);
        tvActionbarTitle.setText(getString(R.string.string_open_credit_pay));

        LinearLayout layoutActionbarLeft = actionbarView.findViewById(R.id.layout_actionbar_left);
        // The left action-bar button is shown and handled in onClick, where it simply finishes
        // this screen.
        layoutActionbarLeft.setVisibility(View.VISIBLE);

        layoutActionbarLeft.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The layout is set inside initListener, so every findViewById in this method must come
        // after it.
        setContentView(R.layout.activity_pay_credit_open);

        findViewById(R.id.constraintlayout_bank_account).setOnClickListener(this);
        findViewById(R.id.tv_instruction).setOnClickListener(this);
        findViewById(R.id.tv_apply_money).setOnClickListener(this);

        //合作银行卡
        Map<String, Object> creditMapInfo = (Map<String, Object>) getIntent().getSerializableExtra("creditMapInfo");
        // Without the extra, the fields stay blank and selectedCard stays the empty map.
        if(creditMapInfo != null) {
            String name = StringUtil.valueOf(creditMapInfo.get("name"));
            String mobile = StringUtil.valueOf(creditMapInfo.get("mobile"));
            String credentialsNo = StringUtil.valueOf(creditMapInfo.get("credentialsNo"));
            List<Map<String, Object>> cardList = (List<Map<String, Object>>) creditMapInfo.get("cardList");

            TextView tvName = findViewById(R.id.tv_name);
            EditText etPhone = findViewById(R.id.et_phone);
            TextView tvCredentialNo = findViewById(R.id.tv_credential_no);
            TextView tvSelectCardName = findViewById(R.id.tv_select_card_name);

            tvName.setText(name);
            etPhone.setText(mobile);
            tvCredentialNo.setText(credentialsNo);
            // Only a non-empty list preselects a card: index 0 becomes selectedCard and is shown
            // as the default.
            if(cardList != null && cardList.size() >= 1) {
                Map<String, Object> cardMap = cardList.get(0);
                selectedCard = cardMap;

                // The label is the card name plus the card number with every '*' removed. For
                // example, a name of Card A and a cardNo of ****1234 produce "Card A (1234)".
                tvSelectCardName.setText(StringUtil.valueOf(cardMap.get("paymentCodeName"))
                        + " (" + StringUtil.valueOf(cardMap.get("cardNo")).replace("*", "") + ")");
            }
        }
    }

    @Override
    protected void initOther() {
        pageName = "开通信用付页面";
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.constraintlayout_bank_account:
                // Hides the soft keyboard first, since the phone field may hold focus when the
                // dialog opens.
                KeyboardUtils.hideKeyboard(PayCreditOpenActivity.this);

                Map<String, Object> creditMapInfo = (Map<String, Object>) getIntent().getSerializableExtra("creditMapInfo");
                // With no extra there is no list to choose from, and tapping the row does nothing.
                if(creditMapInfo != null) {
                    List<Map<String, Object>> cardList = (List<Map<String, Object>>) creditMapInfo.get("cardList");

                    // The dialog's callback replaces selectedCard, and submitApply later reads
                    // bindId from that map. The label set in initListener is updated to match.
                    AlertDialogHelper.showCardSelectDialog(context, false, cardList, new AlertDialogHelper.CardSelectListener() {
                        @Override
                        public void onCardSelected(Map<String, Object> selectedCardMap) {
                            // The choice is stored before the null check. A null selection
                            // therefore makes selectedCard null, and submitApply then sends
                            // nothing and shows no tip.
                            selectedCard = selectedCardMap;
                            if (selectedCardMap != null) {
                                TextView tvSelectCardName = findViewById(R.id.tv_select_card_name);
                                tvSelectCardName.setText(StringUtil.valueOf(selectedCardMap.get("paymentCodeName"))
                                        + " (" + StringUtil.valueOf(selectedCardMap.get("cardNo")).replace("*", "") + ")");
                            }
                        }
                    });
                }
                break;
            case R.id.tv_instruction:
                String creditItem = "creditPaymentServiceAgreement";
                // Underscores are removed and the result is lower-cased; for example, zh_CN
                // becomes zhcn. That value is appended after @pg in the agreement URL.
                String language = LanguageUtil.getLanguage().replace("_", "").toLowerCase();
                String urlCredit= "https://m.airline.example/ac/c/invoke/payWallet/" + creditItem + "@pg" + language;
                Intent intentCredit = new Intent(context, WebViewActivity.class);
                intentCredit.putExtra("title", getString(R.string.string_credit_service_tip));
                intentCredit.putExtra("url", urlCredit);
                // The page name is passed along so that the web view can report which screen
                // opened it.
                intentCredit.putExtra("pageName", pageName);
                startActivity(intentCredit);
                break;
            case R.id.tv_apply_money:
                submitApply();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 提交申请
     */
    private void submitApply() {
        // The checks run in order: agreement checkbox, then empty phone, then phone format. Only
        // the first failure is shown as a tip.
        CheckBox cbCreditInstruction = findViewById(R.id.cb_agree_instruction);
        EditText etPhone = findViewById(R.id.et_phone);
        // The phone number is read from the editable field, so a number the user corrected is sent
        // instead of the mobile value from the extra.
        String strPhone = etPhone.getText().toString();

        if (!cbCreditInstruction.isChecked()) {
            DialogUtils.showTip(context, getString(R.string.make_sure_you_have_read) + getString(R.string.string_credit_service_tip));
        } else if (StringUtils.isEmpty(strPhone)) {
            DialogUtils.showTip(context, getString(R.string.please_input_phone_no1));
        } else if (!ValidateUtil.isPhoneNumber(strPhone)) {
            DialogUtils.showTip(context, getString(R.string.phone_error_));
        } else {
            // The null case is reached only after the dialog reported no card; nothing is
            // submitted then.
            if (selectedCard != null) {
                Map<String, Object> creditMapInfo = (Map<String, Object>) getIntent().getSerializableExtra("creditMapInfo");
                String accountId = StringUtil.valueOf(creditMapInfo.get("accountId"));
                String ifopenCredit = StringUtil.valueOf(creditMapInfo.get("ifopenCredit"));

                // When ifopenCredit is "2", only the account id and an open status are sent, and
                // the phone number and card are ignored. Any other value sends the full identity,
                // the phone number and the selected card's bindId.
                if ("2".equals(ifopenCredit)) {
                    // ConcurrentHashMap rejects null values, so every value put here must be
                    // non-null or put throws.
                    Map<String, Object> paramMap = new ConcurrentHashMap<>();
                    paramMap.put("accountId", accountId);
                    paramMap.put("status", "open");
                    WalletApi.updateCreditStatus(this, handler, paramMap, MSG_SUCCESS, MSG_ERROR);
                } else {
                    String name = StringUtil.valueOf(creditMapInfo.get("name"));
                    String credentialsNo = StringUtil.valueOf(creditMapInfo.get("credentialsNo"));
                    // bindId comes from whichever card map is current. Before any choice, that is
                    // the first listed card or the initial empty map.
                    String bindId = StringUtil.valueOf(selectedCard.get("bindId"));

                    Map<String, Object> paramMap = new ConcurrentHashMap<>();
                    paramMap.put("accountId", accountId);
                    paramMap.put("name", name);
                    paramMap.put("credentialsNo", credentialsNo);
                    paramMap.put("mobile", strPhone);
                    paramMap.put("bindId", bindId);

                    // Both branches pass the same message codes, so handler treats success from
                    // either call identically.
                    WalletApi.openCreditPay(this, handler, paramMap, MSG_SUCCESS, MSG_ERROR);
                }
            }
        }
    }

    public static void start(Activity activity, Map<String, Object> creditMapInfo) {
        Intent intent = new Intent(activity, PayCreditOpenActivity.class);
        // The cast to Serializable throws ClassCastException unless the caller's map is
        // Serializable. Nested values such as cardList must also be serializable for the extra to
        // be stored.
        intent.putExtra("creditMapInfo", (Serializable) creditMapInfo);
        activity.startActivity(intent);
    }

    /////////////////////////////////////////////性能监控埋点////////////////////////////////////////////////////////
    public NBSTraceUnit _nbs_trace;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate so that the base class's init callbacks are part of
        // the traced create phase.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 按键事件埋点
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 在Activity的onRestart方法中添加埋点方法
     */
    @Override
    protected void onRestart() {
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
        // The start is reported to the state monitor before super runs; activityStartEndIns marks
        // its end.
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
