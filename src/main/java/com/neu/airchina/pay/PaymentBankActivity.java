/*
 * Shows the user's bound bank cards for a payment, lets them pick one, and returns the choice to
 * the caller. launch starts it for a result with the account, order amount, preselected bindId and
 * a list position as extras. initListener stores that intent and asks WalletApi for the card list,
 * passing this handler and the message codes for success and failure. The handler builds the list,
 * and tapping an eligible card ends the screen with RESULT_OK. The "add" action asks WalletApi to
 * start a card binding, whose reply opens a web page. The handler reads the stored intent field,
 * so initListener must run before any reply arrives.
 */
package com.neu.airchina.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.neu.talrarix.model.brvah.BindCardListBean;
import com.neu.airchina.wallet.api.WalletApi;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@NBSInstrumented
public class PaymentBankActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the cards shown by the adapter; a successful load replaces the whole list rather than
     * merging into it.
     */
    private List<BindCardListBean> bankCards = new ArrayList<BindCardListBean>();

    /**
     * Message codes passed to WalletApi so that its replies arrive at the handler; success and
     * failure get separate codes for both the list query and the bind request.
     */
    private static final int MSG_LOAD_BANK_CARDS = 1;
    private static final int MSG_ERROR_FINISH = 2;
    private static final int MSG_OPEN_WEB = 3;
    private static final int MSG_ERROR_TOAST = 4;

    public NBSTraceUnit traceUnit;

    /**
     * Set in initListener and read later by the handler, the click listener and onNewIntent.
     */
    private Intent intent = null;

    /**
     * Handles every WalletApi reply on the main thread, and the msg.obj type depends on msg.what:
     * a card list for a load, and a string for the other three codes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops replies that arrive while the activity is closing, so no views or dialogs are
            // touched after finish.
            if (isFinishing())
                return;
            // Every reply ends the pending request, so the loading indicator is hidden before any
            // branch runs.
            hideLoading();
            switch (msg.what) {
                case MSG_LOAD_BANK_CARDS:
                    List<BindCardListBean> listAccounts = (List<BindCardListBean>) msg.obj;
                    // A null or empty result clears the current list instead of keeping stale
                    // cards, which leads to the "no bank card" header below.
                    if (listAccounts == null || listAccounts.size() < 1) {
                        bankCards.clear();
                    } else {
                        bankCards = listAccounts;
                    }
                    RecyclerView rcvPayMethodList = (RecyclerView) findViewById(R.id.recycleview_only);
                    rcvPayMethodList.setLayoutManager(new LinearLayoutManager(context));
                    // The adapter compares this order amount with each card's limit. An empty
                    // preselected bindId matches no card except one whose own bindId is empty.
                    String orderAmount = intent.getStringExtra("orderAmount");
                    String chooseBindId = StringUtil.nonNull(getIntent().getStringExtra("bindId"));
                    BaseQuickAdapter<BindCardListBean, BaseViewHolder> adapterPayMethod = new BaseQuickAdapter<BindCardListBean, BaseViewHolder>
                            (R.layout.item_pay_bank, bankCards) {
                        @Override
                        protected void convert(BaseViewHolder helper, final BindCardListBean item) {
                            String bankCode = StringUtil.nonNull(item.bankCode);
                            String bindId = StringUtil.nonNull(item.bindId);
                            String singleLimit = StringUtil.toAmount(item.singleLimit);
                            // Masking asterisks are stripped, so "****1234" is shown as "（1234）"
                            // after the bank name and the localized card type.
                            String cardNo = StringUtil.nonNull(item.cardNo).replace("*", "");
                            String cardType = StringUtil.nonNull(item.cardType);
                            // Only the two known type codes are translated; any other value is
                            // appended to the label unchanged.
                            if ("CREDITCARD".equals(cardType)) {
                                cardType = getString(R.string.string_credit);
                            } else if ("DEBITCARD".equals(cardType)) {
                                cardType = getString(R.string.string_bcard);
                            }
                            String bankName = StringUtil.nonNull(item.paymentCodeName) + cardType + "（" + cardNo + "）";
                            CheckBox cb_type = (CheckBox) helper.getView(R.id.cb_bank_type);
                            ImageView ivBankIcon = (ImageView) helper.getView(R.id.iv_bank_icon);
                            ImageLoader2.loadImage(StringUtil.nonNull(item.url), ivBankIcon);
                            BigDecimal limitValue = new BigDecimal(singleLimit);
                            BigDecimal orderValue = new BigDecimal(orderAmount);
                            // Example: order "1500" against limit "1000" gives compareTo 1, so the
                            // card is flagged. Equal amounts give 0 and the card stays selectable.
                            // The flag is stored on the item so the click listener can read it.
                            item.isPassSingleLimit = orderValue.compareTo(limitValue) > 0;// 订单金额超过单笔支付限额
                            String tip = String.format(getString(R.string.string_limit_m), singleLimit);

                            // Cards over the limit are greyed and get the extra limit text; the
                            // others use the normal color with only the limit tip.
                            if (item.isPassSingleLimit) {
                                cb_type.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                                cb_type.setText(Html.fromHtml(String.format(getString(R.string.string_bblack_gray), bankName, tip + getString(R.string.string_limit))));
                            } else {
                                cb_type.setTextColor(mContext.getResources().getColor(R.color.common_light_black));
                                cb_type.setText(Html.fromHtml(String.format(getString(R.string.string_bblack_gray), bankName, tip)));
                            }

                            // Both branches set the checked state, because recycled rows would
                            // otherwise keep the state of a previous card.
                            if (bindId.equals(chooseBindId)) {
                                cb_type.setChecked(true);
                            } else {
                                cb_type.setChecked(false);
                            }

                            helper.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    NBSActionInstrumentation.onClickEventEnter(view, this);
                                    // A tap on a card over the limit does nothing, but the
                                    // instrumentation exit call still runs before returning.
                                    if (item.isPassSingleLimit) {
                                        NBSActionInstrumentation.onClickEventExit();
                                        return;
                                    }
                                    Intent intent_result = new Intent();
                                    intent_result.putExtra("payCardInfo", item);
                                    // Echoes the caller's list position so it knows which payment
                                    // row the card belongs to; -1 if none was passed.
                                    intent_result.putExtra("selectPosition", PaymentBankActivity.this.intent.getIntExtra("selectPosition", -1));
                                    setResult(RESULT_OK, intent_result);
                                    finish();
                                    NBSActionInstrumentation.onClickEventExit();
                                }
                            });

                        }
                    };
                    rcvPayMethodList.setAdapter(adapterPayMethod);
                    // With no cards a header replaces the empty list; otherwise any earlier header
                    // is removed.
                    if (bankCards.size() == 0) {
                        adapterPayMethod.addHeaderView(View.inflate(context, R.layout.header_no_bankcard, null));
                    } else {
                        adapterPayMethod.removeAllHeaderView();
                    }
                    break;

                case MSG_ERROR_FINISH:
                    String strError = (String) msg.obj;
                    // A null or empty error text falls back to the generic server-busy message.
                    if (StringUtils.isEmpty(strError))
                        strError = getString(R.string.tip_error_server_busy);
                    // A failed list load cannot be recovered on this screen, so confirming the
                    // alert closes it.
                    DialogUtils.showAlert(context, strError, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });

                    break;
                // The bind request replies with a URL, opened in a web view that takes its title
                // from the page.
                case MSG_OPEN_WEB:
                    String strHttp = (String) msg.obj;
                    Intent intent_http = new Intent(context, WebViewActivity.class);
                    intent_http.putExtra("url", strHttp);
                    intent_http.putExtra("getTitleFromWeb", true);
                    intent_http.putExtra("comeFromActivity", "PaymentBankActivity");
                    startActivity(intent_http);
                    break;
                // Unlike MSG_ERROR_FINISH, a failed bind request only shows a tip and keeps the
                // screen open.
                case MSG_ERROR_TOAST:
                    String strErrorMsg = (String) msg.obj;
                    if (StringUtils.isEmpty(strErrorMsg))
                        strErrorMsg = getString(R.string.tip_error_server_busy);
                    DialogUtils.showTip(context, strErrorMsg);
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        // Sets up the custom action bar: the back area and the "add" text both route to onClick.
        View v = actionBar.getCustomView();
        TextView tv_title = v.findViewById(R.id.tv_actionbar_title);
        tv_title.setText(getString(R.string.string_my_bankcard));
        LinearLayout ll_left = v.findViewById(R.id.layout_actionbar_left);
        ll_left.setVisibility(View.VISIBLE);
        ll_left.setOnClickListener(this);
        TextView tv_right = v.findViewById(R.id.tv_right);
        tv_right.setText(getString(R.string.add));
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // Sets the layout and starts the first card query, which is answered through
        // MSG_LOAD_BANK_CARDS or MSG_ERROR_FINISH.
        setContentView(R.layout.layout_recycleview_only);
        intent = getIntent();
        // The account comes from the launch extras, with null turned into a non-null string, and
        // "ALL" asks for every card type.
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("accountId", StringUtil.nonNull(intent.getStringExtra("accountId")));
        params.put("cardType", "ALL");
        WalletApi.queryBindCardList(PaymentBankActivity.this, handler, params, MSG_LOAD_BANK_CARDS, MSG_ERROR_FINISH);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("accountId", StringUtil.nonNull(PaymentBankActivity.this.intent.getStringExtra("accountId")));
        params.put("cardType", "ALL");
        WalletApi.queryBindCardList(PaymentBankActivity.this, handler, params, MSG_LOAD_BANK_CARDS, MSG_ERROR_FINISH);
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
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_right:
                // The bind request is sent only while loadingShown is true.
                if (loadingShown) {
                    Map<String, Object> params = new ConcurrentHashMap<>();
                    params.put("accountId", StringUtil.nonNull(intent.getStringExtra("accountId")));
                    params.put("cardType", "ALL");
                    WalletApi.bindCard(PaymentBankActivity.this, handler, params, MSG_OPEN_WEB, MSG_ERROR_TOAST);
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Starts this screen for a result; the caller gets "payCardInfo" and "selectPosition" back in
     * onActivityResult under requestCode.
     */
    public static void launch(Activity context, String accountId, int requestCode, int selectPosition, String orderAmount, String bindId) {
        Intent intent = new Intent(context, PaymentBankActivity.class);
        intent.putExtra("accountId", accountId);
        intent.putExtra("selectPosition", selectPosition);
        intent.putExtra("orderAmount", orderAmount);
        intent.putExtra("bindId", bindId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class setup falls inside the traced
        // span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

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
