/*
 * Runs a combined-payment screen where the wallet balance pays part of an order and one other
 * method pays the rest: a bound bank card, or credit payment with an optional installment plan.
 * initListener reads the order map from the launch intent and asks WalletApi for account data.
 * Replies come back as messages to the handler, which stores them in accountData, works out the
 * remaining amount into payParams and opens the method picker. The picker's choice and the
 * installment grid add more keys to payParams. submitPay reads those keys to build a two-part
 * payment request, and the reply opens a web page.
 */
package com.neu.airchina.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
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
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.dialog.AlertDialogHelper;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ViewUtils;
import com.neu.airchina.pay.api.PayApi;
import com.neu.airchina.wallet.api.WalletApi;
import com.neu.airchina.wallet.airwallet.PayCreditOpenActivity;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 组合支付,选择支付方式确定支付金额
 */
@NBSInstrumented
public class PayGroupActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Message codes shared by the handler and the WalletApi/PayApi calls. Some calls pass the bare
     * numbers 3, 4 and 6, which equal MSG_OPEN_WEB, MSG_SHOW_TOAST and MSG_OPEN_BIND_CARD.
     */
    private static final int MSG_LOAD_ACCOUNT = 1;
    private static final int MSG_SHOW_ERROR = 2;
    private static final int MSG_OPEN_WEB = 3;
    private static final int MSG_SHOW_TOAST = 4;
    private static final int MSG_OPEN_CREDIT = 5;
    private static final int MSG_OPEN_BIND_CARD = 6;

    /**
     * 账号信息
     */
    private Map<String, Object> accountData = new HashMap<>();

    /**
     * Installment grid. It holds rows from the credit info's periodDetail when credit is chosen,
     * and is emptied when a bank card is chosen.
     */
    private BaseQuickAdapter<Map<String, Object>, BaseViewHolder> adapter;
    private View headerView = null;
    private View footerView = null;
    /**
     * Working state for the payment. Keys are balanceAmount, groupOtherAmount (a BigDecimal),
     * periodNum, payTool, bindId and bankCode. The handler, the grid, the picker and submitPay all
     * read or write it.
     */
    Map<String, Object> payParams = new HashMap<>();
    /**
     * Launch intent saved in initListener. Its payGroupMapInfo extra (orderId, accountId,
     * orderAmount) is read again by the handler, submitPay, showPayTypes and onNewIntent.
     */
    private Intent intent;
    /**
     * Set once onNewIntent runs. onBackPressed then returns RESULT_OK instead of the default back
     * behaviour.
     */
    private boolean fromNewIntent = false;
    public NBSTraceUnit _nbs_trace;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * replies from the API calls are handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies that arrive after finish() are dropped. Every other reply first clears both
            // loading indicators, whatever its code.
            if (isFinishing()) return;
            hideLoading();
            DialogUtils.dismissLoading();
            switch (msg.what) {
                case MSG_LOAD_ACCOUNT:
                    //加载完成
                    Object resObj = msg.obj;
                    if (resObj != null) {
                        // A null reply leaves the screen untouched. Without accountInfo the method
                        // also returns before rl_root is made visible or the picker opens.
                        accountData = (Map<String, Object>) msg.obj;
                        Map<String, Object> accountInfo = (Map<String, Object>) accountData.get("accountInfo"); //钱包信息
                        if (accountInfo == null || accountInfo.isEmpty()) return;
                        // availableAmount must be a numeric string for the BigDecimal subtraction
                        // below; new BigDecimal throws NumberFormatException otherwise.
                        String balanceAmount = StringUtil.toStr(accountInfo.get("availableAmount"));
                        //显示钱包信息
                        TextView tvWalletBalance = (TextView) headerView.findViewById(R.id.tv_wallet_balance);
                        TextView tvWalletMoney = (TextView) headerView.findViewById(R.id.tv_wallet_money);
                        tvWalletBalance.setText(Html.fromHtml(String.format(getString(R.string.string_black_red_gray),getString(R.string.string_balance_wallet), getString(R.string.string_group_pay),
                                getString(R.string.string_avalid_money) + balanceAmount)));
                        tvWalletMoney.setText(getString(R.string.string_rmb) + balanceAmount);
                        // The balance is kept as a string and becomes the BALANCE amount in
                        // submitPay.
                        payParams.put("balanceAmount", balanceAmount);

                        Map<String, Object> payGroupMapInfo = (Map<String, Object>) intent.getSerializableExtra("payGroupMapInfo");
                        Map<String, Object> userCreditInfo = (Map<String, Object>) accountData.get("userCreditInfo");  //信用支付信息
                        String orderAmount = StringUtil.toStr(payGroupMapInfo.get("orderAmount"));
                        // The amount left for the second method is the order amount minus the
                        // wallet balance. For example, an order of 1000 with a balance of 300
                        // leaves 700.
                        BigDecimal groupOtherMoney = new BigDecimal(orderAmount).subtract(new BigDecimal(balanceAmount));
                        if (userCreditInfo != null && !userCreditInfo.isEmpty()) {
                            //处理信用支付额度信息
                            String creditAvailableAmountStr = StringUtil.toStr(userCreditInfo.get("creditAvailableAmount"));
                            BigDecimal creditAvailableAmount = new BigDecimal(creditAvailableAmountStr);
                            userCreditInfo.put("ifopenCredit", StringUtil.toStr(accountData.get("ifopenCredit")));
                            // The credit entry is marked not payable when the remainder is larger
                            // than the available credit. For example, 700 against a limit of 500
                            // sets isNotCanPay to "1".
                            if (groupOtherMoney.compareTo(creditAvailableAmount) > 0) {
                                userCreditInfo.put("isNotCanPay", "1"); //超过可用额度 不可支付
                            }
                        }

                        //处理银行卡信息
                        List<Map<String, Object>> cardList = (List<Map<String, Object>>) accountData.get("cardList");
                        // When bind-card payment is open, each card whose singleLimit is below the
                        // remainder is flagged. For example, a 500 limit against 700 is flagged.
                        String ifopenBindCard = StringUtil.toStr(accountData.get("ifopenBindCard"));
                        if ("1".equals(ifopenBindCard)) {
                            if (cardList != null && cardList.size() >= 1) {
                                for (int k = 0; k < cardList.size(); k++) {
                                    Map<String, Object> cardMap = cardList.get(k);
                                    String singleLimit = StringUtil.toNumStr(cardMap.get("singleLimit"));
                                    if (groupOtherMoney.compareTo(new BigDecimal(singleLimit)) > 0) {
                                        cardMap.put("isNotCanPay", "1");                                        //超过可用额度 不可支付
                                    }
                                }
                            }
                        } else {
                            //构建一个数据
                            cardList = new ArrayList<>();
                            // When bind-card payment is not open, cardList becomes one entry that
                            // carries only the ifopenBindCard flag, so showPayTypes still adds a
                            // card entry.
                            Map<String, Object> cardMap = new HashMap<>();
                            cardMap.put("ifopenBindCard", ifopenBindCard);
                            cardList.add(cardMap);
                            accountData.put("cardList", cardList);
                        }

                        //其它系统支付方式，组合支付
                        payParams.put("groupOtherAmount", groupOtherMoney);
                        // The root layout is shown only after a full account load, and the picker
                        // then opens straight away.
                        findViewById(R.id.rl_root).setVisibility(View.VISIBLE);
                        showPayTypes(); //显示支付类型
                    }
                    break;
                // Server errors use a fallback text when the message is empty. Confirming the
                // dialog leaves the screen through onBackPressed.
                case MSG_SHOW_ERROR:
                    String message = (String) msg.obj;
                    if (StringUtils.isEmpty(message))
                        message = getString(R.string.tip_error_server_busy);
                    DialogUtils.showConfirm(context, message, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            onBackPressed();
                        }
                    });
                    break;
                // Reply to submitPay: msg.obj is the page address to load.
                case MSG_OPEN_WEB:
                    String url = (String) msg.obj;
                    //加载H5
                    Intent intent1 = new Intent(context, WebViewActivity.class);
                    intent1.putExtra("url", url);//传入要加载的网页地址
                    intent1.putExtra("getTitleFromWeb", true);
                    // Forwards successIntentString plus every extra of the launch intent,
                    // including payGroupMapInfo and any bundle passed to start, to the web page.
                    intent1.putExtra("successIntentString", intent.getSerializableExtra("successIntentString"));
                    Bundle bundle1 = intent.getExtras();
                    if(bundle1!=null){
                        intent1.putExtras(bundle1);
                    }
                    startActivity(intent1);
                    break;
                // Non-fatal errors from every call that uses code 4 only show a message, with the
                // same fallback text.
                case MSG_SHOW_TOAST:
                    String errMessage = (String) msg.obj;
                    if (StringUtils.isEmpty(errMessage))
                        errMessage = getString(R.string.tip_error_server_busy);
                    DialogUtils.showMessage(context, errMessage);
                    break;
                // Reply to queryCreditPay. A non-empty cardList in it means a card is bound, so
                // the credit-opening screen can start.
                case MSG_OPEN_CREDIT:
                    Map<String, Object> temMap = (Map<String, Object>) msg.obj;
                    boolean banChenged = false;
                    if (temMap != null) {
                        List<Map<String, Object>> cardList = (List<Map<String, Object>>) temMap.get("cardList");
                        if (cardList != null && cardList.size() >= 1) {
                            banChenged = true;
                        }
                    }

                    if (banChenged) {
                        // Copies ifOpenCreditPay into ifopenCredit and tags the caller before
                        // handing the map to PayCreditOpenActivity.
                        temMap.put("ifopenCredit", StringUtil.toStr(temMap.get("ifOpenCreditPay")));
                        temMap.put("comeFromActivity", "PayGroupActivity");
                        PayCreditOpenActivity.start(PayGroupActivity.this, temMap);
                    } else {
                        //没有绑定卡，提示去绑卡
                        DialogUtils.showDialog(context, getString(R.string.string_sorry_title), getString(R.string.string_not_creditpay),
                                getString(R.string.cancel), getString(R.string.string_go_bind), false, new DialogUtils.DialogCallback2() {
                                    @Override
                                    public void onConfirm() {
                                        // Starts the bind-card request with the accountId from the
                                        // credit reply. Its result comes back as
                                        // MSG_OPEN_BIND_CARD (6) or MSG_SHOW_TOAST (4).
                                        Map<String, Object> params = new ConcurrentHashMap<>();
                                        params.put("accountId", StringUtil.toStr(temMap.get("accountId"))); //请求参数
                                        WalletApi.bindCard(PayGroupActivity.this, handler, params, 6, 4);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                    break;
                // Opens the bind-card page from the returned address. Unlike MSG_OPEN_WEB, it
                // forwards no launch-intent extras.
                case MSG_OPEN_BIND_CARD:
                    //加载H5
                    Intent intent2 = new Intent(context, WebViewActivity.class);
                    intent2.putExtra("url", (String) msg.obj);//传入要加载的网页地址
                    intent2.putExtra("getTitleFromWeb", true);
                    intent2.putExtra("comeFromActivity", "PayGroupActivity");
                    startActivity(intent2);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        // Sets the action bar title and wires its left button to onClick, which calls
        // onBackPressed.
        View view = actionBar.getCustomView();
        TextView tvActionBar = (TextView) view.findViewById(R.id.tv_actionbar_title);
        tvActionBar.setText(getString(R.string.string_pay_group));
        LinearLayout linLeftButton = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        linLeftButton.setVisibility(View.VISIBLE);
        linLeftButton.setOnClickListener(this);
    }

    /**
     * 初始化监听器
     */
    @Override
    protected void initListener() {
        // Inflates the layout and saves the launch intent first, because every later step reads
        // views or payGroupMapInfo.
        setContentView(R.layout.activity_pay_group);
        intent = getIntent();
        Map<String, Object> payGroupMapInfo = (Map<String, Object>) intent.getSerializableExtra("payGroupMapInfo");
        // orderAmount must be numeric because it is parsed into a BigDecimal just below.
        String orderAmount = StringUtil.toStr(payGroupMapInfo.get("orderAmount"));
        TextView tvpayGroup = (TextView) findViewById(R.id.tv_paygroup);
        tvpayGroup.setText(getString(R.string.string_pay_group));
        tvpayGroup.setOnClickListener(this);
        RecyclerView recycleView = (RecyclerView) findViewById(R.id.recycleview_pay_group);
        recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        recycleView.setHasFixedSize(true);
        BigDecimal orderAmountValue = new BigDecimal(orderAmount);
        // Installments can be chosen only when the order is at least 12. For example, 12 enables
        // the grid and 11.99 greys out the unchecked items.
        boolean periodNumFlag = orderAmountValue.compareTo(BigDecimal.valueOf(12)) >= 0;  //判断是否可分期
        //分期选项适配器
        adapter = new BaseQuickAdapter<Map<String, Object>, BaseViewHolder>(R.layout.item_pay_group, new ArrayList<Map<String, Object>>()) {
            // The selected row map, with its position stored under selectPosition, so a new click
            // can clear the old selection and redraw it.
            private Map<String, Object> selectMap = null;

            @Override
            protected void convert(BaseViewHolder helper, Map<String, Object> item) {
                bindItem(helper, item);
            }

            // Draws one installment option, marks the default selection and handles taps.
            protected void bindItem(final BaseViewHolder holder, final Map<String, Object> item) {
                View itemView = holder.getView(R.id.rl_root);
                final TextView tvItemType = holder.getView(R.id.tv_item_type);
                final TextView tvThirtyFree = holder.getView(R.id.tv_creditpay_type);

                // While payParams has no periodNum, the first item bound becomes the selected one.
                // Its periodNum is stored and it is marked checked, so later bindings skip this
                // step.
                String selPeriodNum = StringUtil.toStr(payParams.get("periodNum")); //默认第一个按钮
                final String periodNum = StringUtil.valueOf(item.get("periodNum"));
                if (StringUtils.isEmpty(selPeriodNum)) {
                    //默认第一个按钮
                    payParams.put("periodNum", periodNum);
                    item.put("isChecked", "1"); //默认选择
                    selectMap = item;
                    selectMap.put("selectPosition", holder.getAdapterPosition());
                }

                final String perPeriodAmount = StringUtil.valueOf(item.get("perPeriodAmount"));
                final String serviceFee = StringUtil.valueOf(item.get("serviceFee"));
                final String feeRadio = StringUtil.valueOf(item.get("feeRadio"));
                final String isChecked = StringUtil.valueOf(item.get("isChecked"));

                // Period "1" shows the interest-free label. Other periods show "perPeriodAmount X
                // periodNum" and the service fee with its ratio.
                if ("1".equals(periodNum)) {
                    tvItemType.setText(getString(R.string.string_one_period));
                    tvThirtyFree.setText(getString(R.string.string_thirty_free)); //30天免息
                } else {
                    tvItemType.setText(perPeriodAmount + "X" + periodNum + getString(R.string.string_period_time));
                    tvThirtyFree.setText(String.format(getString(R.string.string_service_fee), serviceFee, feeRadio));
                }
                // Checked items get the red frame and tick. Unchecked items turn grey when
                // installments are not allowed and black otherwise.
                if ("1".equals(isChecked)) {
                    itemView.setBackgroundResource(R.drawable.shape_bg_red);
                    tvItemType.setTextColor(mContext.getResources().getColor(R.color.red_B100E));
                    tvThirtyFree.setTextColor(mContext.getResources().getColor(R.color.red_B100E));
                    tvItemType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_red_right, 0, 0, 0);
                } else {
                    tvItemType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_trans_image, 0, 0, 0);
                    itemView.setBackgroundResource(R.drawable.shape_calendar_bg);
                    if (!periodNumFlag) {
                        tvItemType.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                        tvThirtyFree.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    } else {
                        tvItemType.setTextColor(mContext.getResources().getColor(R.color.black));
                        tvThirtyFree.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                }
                // Odd adapter positions get a 20dp left margin. Even positions get 10dp left and
                // 20dp right, and both get a 10dp top margin.
                if (holder.getAdapterPosition() % 2 == 1)
                    ViewUtils.setMargins(itemView, AddressFormatter.dpToPx(mContext, 20.0F), AddressFormatter.dpToPx(mContext, 10.0F), 0, 0);
                else
                    ViewUtils.setMargins(itemView, AddressFormatter.dpToPx(mContext, 10.0F), AddressFormatter.dpToPx(mContext, 10.0F), AddressFormatter.dpToPx(mContext, 20.0F), 0);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // A tap counts only on an unchecked item when installments are allowed. It
                        // stores the period, checks this item, unchecks the previous one and
                        // redraws both positions.
                        if (!"1".equals(isChecked) && periodNumFlag) {  //可选择时才选择
                            payParams.put("periodNum", periodNum);
                            int position = holder.getAdapterPosition();
                            item.put("isChecked", "1");
                            notifyItemChanged(position);
                            if (selectMap != null) {
                                selectMap.put("isChecked", "0");
                                notifyItemChanged(((Integer) selectMap.get("selectPosition")).intValue());
                            }
                            selectMap = item;
                            selectMap.put("selectPosition", position);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        };
        //显示头部和底部
        headerView = View.inflate(context, R.layout.header_pay_group, null);
        footerView = View.inflate(context, R.layout.footer_pay_group, null);
        // Header shows the wallet and chosen method; footer holds the change-method link handled
        // in onClick.
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);
        footerView.findViewById(R.id.tv_pay_other).setOnClickListener(this);
        adapter.openLoadAnimation();
        recycleView.setAdapter(adapter);

        //加载数据
        Map<String, Object> loadParams = new ConcurrentHashMap<>();
        // The request sends orderId under the key orderNo. Success comes back as MSG_LOAD_ACCOUNT
        // and failure as MSG_SHOW_ERROR.
        loadParams.put("accountId", StringUtil.toStr(payGroupMapInfo.get("accountId")));
        loadParams.put("orderNo", StringUtil.toStr(payGroupMapInfo.get("orderId"))); //请求参数
        loadParams.put("orderAmount", orderAmount);
        WalletApi.loadPayGroupInfo(this, handler, loadParams, MSG_LOAD_ACCOUNT, MSG_SHOW_ERROR);
    }

    @Override
    protected void onNewIntent(Intent intent1) {
        // Reloads account data with the saved launch intent's order map, not the new intent's
        // extras. It also sets fromNewIntent so back returns a result.
        super.onNewIntent(intent1);
        fromNewIntent = true;
        Map<String, Object> payGroupMapInfo = (Map<String, Object>) this.intent.getSerializableExtra("payGroupMapInfo");
        String orderAmount = StringUtil.toStr(payGroupMapInfo.get("orderAmount"));
        //加载数据
        Map<String, Object> loadParams = new ConcurrentHashMap<>();
        loadParams.put("accountId", StringUtil.toStr(payGroupMapInfo.get("accountId")));
        loadParams.put("orderNo", StringUtil.toStr(payGroupMapInfo.get("orderId"))); //请求参数
        loadParams.put("orderAmount", orderAmount);
        WalletApi.loadPayGroupInfo(this, handler, loadParams, MSG_LOAD_ACCOUNT, MSG_SHOW_ERROR);
    }

    /**
     * 初始化界面相关元素的状态
     */
    @Override
    protected void initData() {

    }

    /**
     * 初始化其他的一些信息
     */
    @Override
    protected void initOther() {
        // Screen name string kept by the base activity.
        pageName = "组合支付";
    }

    /**
     * 提交支付
     */
    private void submitPay() {
        // Builds the payment request from payGroupMapInfo and the choices in payParams.
        Map<String, Object> payGroupMapInfo = (Map<String, Object>) intent.getSerializableExtra("payGroupMapInfo");

        //提交订单
        String orderAmount = StringUtil.toStr(payGroupMapInfo.get("orderAmount"));
        String orderId = StringUtil.toStr(payGroupMapInfo.get("orderId"));
        String accountId = StringUtil.toStr(payGroupMapInfo.get("accountId"));
        String payTool = StringUtil.toStr(payParams.get("payTool")); //支付方式
        String periods = StringUtil.toStr(payParams.get("periodNum")); //分期类型
        //提交订单 支付
        Map<String, Object> params = new ConcurrentHashMap<>();
        // payDetailInfos always has two entries: BALANCE with the wallet balance, then the chosen
        // tool with the remainder. For example, an order of 1000 with balance 300 gives BALANCE
        // 300 and CREDIT or BINDCARD 700.
        List<Map<String, Object>> payDetailInfos = new ArrayList<>();
        Map<String, Object> balanceMap = new HashMap<>();
        balanceMap.put("amount", StringUtil.toStr(payParams.get("balanceAmount")));
        balanceMap.put("payTool", "BALANCE");
        payDetailInfos.add(balanceMap);
        Map<String, Object> payToolMap = new HashMap<>();
        payToolMap.put("payTool", payTool);
        payToolMap.put("amount", StringUtil.toStr(payParams.get("groupOtherAmount")));
        params.put("orderId", orderId);
        params.put("accountId", accountId);
        params.put("orderAmount", orderAmount);
        params.put("bankcode", "UNION");
        params.put("banktype", "QPAY");
        params.put("appReturnUrl", "");
        // Bank-card payment carries the bound card id at the top level and in its detail entry.
        // Any other tool sends the selected installment period instead.
        if ("BINDCARD".equals(payTool)) {
            String bindId = StringUtil.toStr(payParams.get("bindId"));
            params.put("bindCardId", bindId); //绑定卡id
            payToolMap.put("subBankCode", StringUtil.toStr(payParams.get("bankCode")));
            payToolMap.put("bindCardId", bindId);   //绑定卡id
        } else {
            params.put("periods", periods); //分期类型
        }
        payDetailInfos.add(payToolMap);
        params.put("payDetailInfos", payDetailInfos);
        // Success returns the page address as MSG_OPEN_WEB (3); errors return as MSG_SHOW_TOAST
        // (4).
        PayApi.submitPayment(this,handler, params, 3, 4);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        switch (id) {
            case R.id.layout_actionbar_left:
                onBackPressed();
                break;
            case R.id.tv_paygroup:
                // Credit payment asks the user to confirm before submitPay runs. Any other tool,
                // including an empty one, submits at once.
                String payTool = StringUtil.toStr(payParams.get("payTool")); //支付方式 CREDIT 信用支付 BINDCARD 绑定卡支付
                if ("CREDIT".equals(payTool)) {
                    DialogUtils.showConfirm(context, getString(R.string.string_creditpay_tip), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            submitPay(); //继续支付
                        }
                    });
                } else {
                    submitPay(); //开始支付
                }
                break;
            // Reopens the method picker from the footer link.
            case R.id.tv_pay_other:
                showPayTypes(); //选择支付方式
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 跳转到current activity
     *
     * @param context
     * @param dataMap                       携带数据[orderId：订单ID，accountId：账号ID，orderAmount：订单金额]
     * @param successIntentString           支付成功跳转到的Activity
     * @param requestCode                   请求返回码
     * @param internationFlightDataIntent   附加携带的数据
     */
    public static void start(Activity context, Map<String, Object> dataMap, String successIntentString, int requestCode, Bundle internationFlightDataIntent) {
        // dataMap is cast to Serializable, so it must be a serializable map such as a HashMap. The
        // result comes back to the caller under requestCode.
        Intent intent = new Intent(context, PayGroupActivity.class);
        intent.putExtra("payGroupMapInfo", (Serializable) dataMap);
        intent.putExtra("successIntentString", successIntentString);
        if(internationFlightDataIntent!=null){
            intent.putExtras(internationFlightDataIntent);
        }
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackPressed() {
        // After a reload through onNewIntent, back always finishes with RESULT_OK and an empty
        // intent.
        if (fromNewIntent) { //经onNewIntent重新进入过，直接返回结果并结束
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 显示具体的支付方式
     */
    private void showPayTypes() {
        // Does nothing when accountData is null or the inherited loadingShown flag is false.
        KeyboardUtils.hideKeyboard(this);
        if (accountData == null || !loadingShown) return;
        Map<String, Object> payGroupMapInfo = (Map<String, Object>) intent.getSerializableExtra("payGroupMapInfo");
        final String accountId = StringUtil.toStr(payGroupMapInfo.get("accountId"));
        final String ifopenCreditPay = StringUtil.toStr(accountData.get("ifopenCreditPay")); //开通信用支付
        final String ifCreditOffline = StringUtil.toStr(accountData.get("ifCreditOffline")); //信用支付是否下线
        final String ifBindCardOffline = StringUtil.toStr(accountData.get("ifBindCardOffline")); //绑定卡支付是否下线
        final String orderAmount = StringUtil.toStr(payGroupMapInfo.get("orderAmount")); //订单金额
        List<Map<String, Object>> payList = new ArrayList<>();
        Map<String, Object> creditInfo = (Map<String, Object>) accountData.get("userCreditInfo");
        List<Map<String, Object>> periodList = new ArrayList<>();
        if (creditInfo != null) {
            periodList = (List<Map<String, Object>>) creditInfo.get("periodDetail"); //期数信息
        }
        // The picker lists bound cards unless ifBindCardOffline is "1". It then adds the credit
        // entry unless ifCreditOffline is "1".
        if (!"1".equals(ifBindCardOffline))
            payList.addAll((List<Map<String, Object>>) (accountData.get("cardList"))); //绑定卡列表
        if (!"1".equals(ifCreditOffline)) {
            //处理信用卡支付 手动加入
            if (creditInfo == null || creditInfo.isEmpty()) {
                if (creditInfo == null) creditInfo = new HashMap<>();
                creditInfo.put("ifopenCredit", "0"); //未开通
            }
            payList.add(creditInfo); //展示开通分期
        }
        // Remainder computed in the MSG_LOAD_ACCOUNT branch; it is shown as the amount for the
        // chosen method.
        final String otherAmountStr = StringUtil.valueOf(payParams.get("groupOtherAmount")); //还需要支付多少
        final List<Map<String, Object>> periods = periodList;
        AlertDialogHelper.showSelectDialog(context, payList, new AlertDialogHelper.SelectListener() {
            @Override
            public void onSelected(Map<String, Object> object) {
                headerView.findViewById(R.id.rl_group_payinfo).setVisibility(View.VISIBLE);
                final TextView tvTypeTitle = (TextView) findViewById(R.id.tv_pay_type_title); //支付方式
                TextView tvPayBank = (TextView) headerView.findViewById(R.id.tv_pay_bank); //银行
                final TextView tvPayAmount = (TextView) headerView.findViewById(R.id.tv_paybank_money); //支付的金额
                final ImageView ivBankIcon = (ImageView) headerView.findViewById(R.id.iv_bank_icon); //银行图标
                TextView tvPayOther = (TextView) footerView.findViewById(R.id.tv_pay_other); //支付其他方式
                tvPayOther.setText(getString(R.string.string_choose_oth_pay));
                String creditAvailableAmount = StringUtil.toStr(object.get("creditAvailableAmount")); //可用金额
                String title = "";
                // An entry with a non-empty creditAvailableAmount is treated as credit payment.
                // Every other entry is treated as a bound card.
                if (!StringUtils.isEmpty(creditAvailableAmount)) {
                    //信用卡支付
                    if (new BigDecimal(orderAmount).compareTo(BigDecimal.valueOf(11)) <= 0) {
                        //不可分期 金额太小
                        tvPayBank.setText(Html.fromHtml(String.format(getString(R.string.string_black_red_gray), getString(R.string.string_air_creditpay), title,
                                getString(R.string.string_orderamount_less))));
                    } else {
                        // For credit, an order of 11 or less shows the amount-too-small text;
                        // larger orders show the available limit.
                        tvPayBank.setText(Html.fromHtml(String.format(getString(R.string.string_black_red_gray), getString(R.string.string_air_creditpay), title,
                                getString(R.string.string_avalid_limit) + creditAvailableAmount)));
                    }
                    ivBankIcon.setImageResource(R.drawable.icon_credit_pay);
                    tvTypeTitle.setText(getString(R.string.string_air_wallet) + "+" + getString(R.string.string_air_creditpay) + getString(R.string.string_pay_group));
                    // Fills the installment grid with periodDetail and sets payTool to CREDIT.
                    adapter.replaceData(periods); //更新分期类型
                    payParams.put("payTool", "CREDIT");
                } else {
                    //绑定卡支付
                    payParams.put("payTool", "BINDCARD");
                    // Stores the card id and bank code that submitPay sends for BINDCARD.
                    payParams.put("bindId", StringUtil.toStr(object.get("bindId")));
                    payParams.put("bankCode", StringUtil.toStr(object.get("bankCode")));
                    String paymentCodeName = StringUtil.toStr(object.get("paymentCodeName"));
                    String cardNo = StringUtil.toStr(object.get("cardNo"));
                    // Numbers of four or more characters have their asterisks removed. For
                    // example, "****1234" shows as "1234".
                    if (cardNo.length() >= 4) {
                        cardNo = cardNo.replace("*","");
                    }
                    String cardType = StringUtil.toStr(object.get("cardType"));
                    String singleLimit = StringUtil.toStr(object.get("singleLimit"));
                    // CREDITCARD and DEBITCARD become localized labels; other types are shown as
                    // given.
                    if ("CREDITCARD".equals(cardType))
                        cardType = getString(R.string.string_credit);
                    else if ("DEBITCARD".equals(cardType))
                        cardType = getString(R.string.string_bcard);
                    String payLimitStr = String.format(getString(R.string.string_limit_m), singleLimit);
                    tvPayBank.setText(Html.fromHtml(String.format(getString(R.string.string_black_red_gray), paymentCodeName + cardType + "（" + cardNo + "）", title, payLimitStr)));
                    ImageLoader2.load(StringUtil.toStr(object.get("url")), ivBankIcon); //显示银行图标
                    tvTypeTitle.setText(getString(R.string.string_air_wallet) + "+" + getString(R.string.string_bank_card) + getString(R.string.string_pay_group));
                    // An empty grid means no installments for card payment. periodNum in payParams
                    // keeps any earlier value.
                    adapter.replaceData(new ArrayList<Map<String, Object>>());//不分期
                }
                tvPayAmount.setText(getString(R.string.string_rmb) + otherAmountStr); //未支付金额

                //更改提交按钮文字
                String orderAmount = StringUtil.toStr(((Map<String, Object>) intent.getSerializableExtra("payGroupMapInfo")).get("orderAmount"));
                // After any choice the pay button shows the full order amount and is enabled.
                TextView tvpayGroup = (TextView) findViewById(R.id.tv_paygroup);
                tvpayGroup.setText(getString(R.string.title_pay) + getString(R.string.string_rmb) + orderAmount);
                tvpayGroup.setTextColor(context.getResources().getColor(R.color.select_color_red_black));
                tvpayGroup.setEnabled(true);
            }

            @Override
            public void onAction(String jumpVal) {
                // openCredit queries credit status, with replies as MSG_OPEN_CREDIT or
                // MSG_SHOW_TOAST. openBindCard requests the bind-card page, with replies as
                // MSG_OPEN_BIND_CARD (6) or MSG_SHOW_TOAST.
                if ("openCredit".equals(jumpVal)) {
                    Map<String, Object> params = new ConcurrentHashMap<>();
                    params.put("accountId", accountId); //请求参数
                    WalletApi.queryCreditPay(PayGroupActivity.this, handler, params, ifopenCreditPay, MSG_OPEN_CREDIT, MSG_SHOW_TOAST);
                } else if ("openBindCard".equals(jumpVal)) {
                    Map<String, Object> params = new ConcurrentHashMap<>();
                    params.put("accountId", accountId); //请求参数
                    WalletApi.bindCard(PayGroupActivity.this, handler, params, 6, MSG_SHOW_TOAST);
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts a trace named after the class before the base onCreate runs, and marks creation
        // done after it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code to the tracing agent, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The restart, resume and start hooks record a begin event before the super call and an
        // end event after it.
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

    /**
     * Reports the stop to the application state monitor before the base onStop.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
