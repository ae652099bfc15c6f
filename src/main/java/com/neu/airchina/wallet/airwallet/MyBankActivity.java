/*
 * Shows the wallet account's bound bank cards and routes taps either to adding a card or to
 * viewing one. initListener sets the layout and asks WalletApi.queryBankCards for every card type
 * under the accountId extra, and onNewIntent repeats that query. Results come back through the
 * shared handler. On success it rebuilds the list adapter, or shows a header prompting the user to
 * add a card when the list is empty. Tapping the add text or that header calls WalletApi.bindCard
 * and opens the returned address in a WebViewActivity. Tapping a card opens BankDetailActivity
 * after a short delay.
 */
package com.neu.airchina.wallet.airwallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.webview.WebViewActivity;
import com.neu.airchina.wallet.api.WalletApi;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@NBSInstrumented 
public class MyBankActivity extends BaseActivity
        implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener{
    /**
     * The handler switches on these values. WalletApi.queryBankCards is called with 1/2 and WalletApi.getAddCardUrl with
     * 3/4, so keep the constants and those literals in step.
     */
    private static final int MSG_LOAD_CARDS = 1;
    /**
     * Shown in a dialog whose confirm button closes this screen, unlike MSG_SHOW_TOAST, which
     * leaves the user here.
     */
    private static final int MSG_SHOW_ERROR = 2;
    private static final int MSG_OPEN_WEB = 3;
    private static final int MSG_SHOW_TOAST = 4;

    /**
     * Backing list for the card adapter; it is replaced by the list from each successful query, or
     * emptied when that list is null or empty.
     */
    private List<Map<String, Object>> bankCards = new ArrayList<>();

    /**
     * 用来保存从上个界面传过来的数据
     */
    private Intent intent = null;
    /**
     * Created as an activity field on the main thread, so its messages are handled there and may
     * update views; msg.what picks the case and msg.obj carries the payload.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Results that arrive after the screen has begun closing are dropped, so no dialog or
            // list is built for a closing activity.
            if (isFinishing()) {
                return;
            }
            // 共同的隐藏loading
            hideLoading();
            switch (msg.what) {
                // 加载所有银行卡
                case MSG_LOAD_CARDS:
                    List<Map<String, Object>> tempList = (List<Map<String, Object>>) msg.obj;
                    // 如果没有银行卡
                    if (tempList == null || tempList.size() < 1) {
                        bankCards.clear();
                    } else {
                        // The received list itself becomes the adapter's data, not a copy, so
                        // later changes to an item map, such as the accountId added in
                        // onItemClick, change this list too.
                        bankCards = tempList;
                    }
                    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycleview_info);
                    // A new layout manager and adapter are set on every load, so a repeated query
                    // fully replaces what was shown before.
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    BaseQuickAdapter baseQuickAdapter =
                            new BaseQuickAdapter<Map<String, Object>, BaseViewHolder>(R.layout.item_my_bank, bankCards) {
                                @Override
                                protected void convert(BaseViewHolder helper, Map<String, Object> item) {
                                    convertBankCard(helper, item);
                                }

                                // 绑定银行卡数据
                                protected void convertBankCard(BaseViewHolder helper, Map<String, Object> item) {
                                    // 绑定银行logo
                                    ImageLoader2.displayImage(StringUtil.valueOf(item.get("url")),
                                            (ImageView )helper.getView(R.id.iv_bank));
                                    // 银行卡类型
                                    String cardTypeName = StringUtil.valueOf(item.get("cardType"));
                                    // Known type codes become a localised label in full-width
                                    // brackets, e.g. CREDITCARD becomes （credit label）; any other
                                    // value is shown as it came.
                                    if ("CREDITCARD".equals(cardTypeName)) {
                                        cardTypeName = "（" + getString(R.string.string_credit) + "）";
                                    } else if ("DEBITCARD".equals(cardTypeName)) {
                                        cardTypeName = "（" + getString(R.string.string_bcard) + "）";
                                    }
                                    // Bank name and type fill the two slots of the
                                    // string_big_small format, read as HTML; below it, the masked
                                    // number drops every '*' from cardNo and puts the rest after a
                                    // fixed mask, e.g. ****1234 becomes **** **** **** 1234.
                                    helper.setText(R.id.tv_bank_info, Html.fromHtml(String.format(getString(R.string.string_big_small),
                                            StringUtil.valueOf(item.get("paymentCodeName")), cardTypeName)));
                                    // 银行卡号
                                    helper.setText(R.id.tv_bank_number,
                                            "**** **** **** " + StringUtil.valueOf(item.get("cardNo")).replace("*",""));
                                }
                            };
                    // 列表加载动画
                    baseQuickAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
                    recyclerView.setAdapter(baseQuickAdapter);
                    // 没有银行卡
                    if (bankCards.size() == 0) {
                        // 只有当没有头部布局时候进行添加
                        if (baseQuickAdapter.getHeaderLayoutCount() == 0) {
                            // With no cards, a header holding the add-card prompt is shown
                            // instead; its root view is wired to onClick, where rl_nocard_root is
                            // handled like the add text.
                            View headView = View.inflate(context, R.layout.header_no_bankcard, null);
                            baseQuickAdapter.addHeaderView(headView);
                            // 添加头部布局点击事件
                            headView.findViewById(R.id.rl_nocard_root).setOnClickListener(MyBankActivity.this);
                        }
                    } else {
                        // With cards, any header is removed so the add prompt does not sit above
                        // real cards.
                        baseQuickAdapter.removeAllHeaderView();
                    }
                    // 设置item点击事件
                    baseQuickAdapter.setOnItemClickListener(MyBankActivity.this);
                    break;
                // A failed query leaves nothing to show, so confirming the dialog closes the
                // screen; an empty message falls back to the server-busy text.
                case MSG_SHOW_ERROR:
                    String errorMsg = (String) msg.obj;
                    errorMsg = StringUtils.isEmpty(errorMsg) ? getString(R.string.tip_error_server_busy) : errorMsg;
                    DialogUtils.showMessage(context, errorMsg, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    break;
                // Receives the add-card web address; getTitleFromWeb lets the page supply the
                // title and comeFromActivity names this screen to the web view.
                case MSG_OPEN_WEB:
                    // 打开网页
                    String cardListUrl = (String) msg.obj;
                    Intent intent1 = new Intent(context, WebViewActivity.class);
                    intent1.putExtra("url", cardListUrl);
                    intent1.putExtra("getTitleFromWeb", true);
                    intent1.putExtra("comeFromActivity", "MyBankActivity");
                    startActivity(intent1);
                    break;
                // Errors from the add-card request only show a dialog and keep the user on this
                // screen.
                case MSG_SHOW_TOAST:
                    String errorMsg1 = (String) msg.obj;
                    errorMsg1 = StringUtils.isEmpty(errorMsg1) ? getString(R.string.tip_error_server_busy) : errorMsg1;
                    DialogUtils.showMessage(context, errorMsg1);
                    break;
            }
        }
    };


    @Override
    protected void initView() {
        // The title bar is a custom view: its left layout closes the screen and its right text
        // starts adding a card, both handled in onClick.
        View actionBarView = actionBar.getCustomView();
        TextView title = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        title.setText(getString(R.string.string_my_bankcard));
        LinearLayout back = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        TextView textView = (TextView) actionBarView.findViewById(R.id.tv_right);
        textView.setText(getString(R.string.add));
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The content layout is set here, and the handler later looks up recycleview_info inside
        // it.
        setContentView(R.layout.activity_my_bank);
        // 从上个页面获取数据
        intent = getIntent();
        // 调用接口获取银行卡列表
        Map<String, Object> param = new ConcurrentHashMap<>();
        param.put("accountId",  StringUtil.valueOf(intent.getStringExtra("accountId")));
        // 所有付款方式
        param.put("cardType", "ALL");
        // The 1 and 2 passed here are the handler's MSG_LOAD_CARDS and MSG_SHOW_ERROR cases.
        WalletApi.queryBankCards(MyBankActivity.this, handler, param, 1, 2);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reloads the list when the activity is brought back with a new intent; accountId is still
        // read from the intent stored in initListener, not from the one passed in.
        super.onNewIntent(intent);
        // 调用接口获取银行卡列表
        Map<String, Object> param = new ConcurrentHashMap<>();
        param.put("accountId",  StringUtil.valueOf(this.intent.getStringExtra("accountId")));
        // 所有付款方式
        param.put("cardType", "ALL");
        WalletApi.queryBankCards(MyBankActivity.this, handler, param, 1, 2);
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
            case R.id.rl_nocard_root:
            case R.id.tv_right:
                // The request goes out only while loadingShown is true; otherwise the tap is
                // ignored.
                if (!loadingShown) {
                    break;
                }
                // 需要调用接口
                Map<String, Object> param = new ConcurrentHashMap<>();
                param.put("accountId",  StringUtil.valueOf(intent.getStringExtra("accountId")));
                // 所有付款方式
                param.put("cardType", "ALL");
                // 获取添加银行卡的网页地址
                WalletApi.bindCard(MyBankActivity.this, handler, param, 3, 4);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Entry point for other screens: the accountId extra set here is what every card query, the
     * add-card request and the card detail screen use.
     */
    public static void start(Activity currentActivity, String accountId) {
        Intent intent = new Intent(currentActivity, MyBankActivity.class);
        intent.putExtra("accountId", accountId);
        currentActivity.startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
        // Same loadingShown check as the add-card tap; when it is false the item tap does nothing.
        if (!loadingShown) {
            return;
        }
        // The item is the same map object held in bankCards.
        final Map bankCard = (Map) adapter.getItem(position);
        // After 400 ms the card map gains the accountId, and BankDetailActivity opens with the
        // tapped row's bank logo as the shared element of the transition.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bankCard.put("accountId", intent.getStringExtra("accountId"));
                // 带银行logo共享元素跳转到银行卡详情
                BankDetailActivity.launchWithTransition(MyBankActivity.this, bankCard, view.findViewById(R.id.iv_bank));
            }
        }, 400);
    }
}
