/*
 * Lets the user withdraw wallet balance to one of the bound cards passed in through start.
 * initListener preselects the first card in the cardList extra and shows the balance from the
 * cardMapInfo extra. It also watches the amount field, which caps input at two decimals, enables
 * the submit text and flags amounts over the balance. Submitting checks the amount against that
 * balance, then calls WalletApi.withdraw with the selected card's bindId. The handler then opens
 * the returned redirectUrl in a WebViewActivity or shows the error. selectedCard is shared by the
 * initial setup, the card picker and the submit step.
 */
package com.neu.airchina.wallet.airwallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.dialog.AlertDialogHelper;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.webview.WebViewActivity;
import com.neu.airchina.wallet.api.WalletApi;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@NBSInstrumented 
public class OutMoneyInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * WalletApi.withdraw is called with 1 and 2, which land in these two handler cases.
     */
    private static final int MSG_SUBMIT_SUCCESS = 1;
    private static final int MSG_SHOW_ERROR = 2;

    /**
     * Filled from the cardList extra in initListener; it is null when that extra is missing, which
     * is why the card row click checks it.
     */
    private List<Map<String, Object>> cardList = new ArrayList<>();
    /**
     * The card whose bindId is sent on submit; it starts empty, becomes the first card in
     * initListener, then whatever the picker returns.
     */
    private Map<String, Object> selectedCard = new HashMap<>();

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Results that arrive after the screen has begun closing are dropped.
            if (isFinishing()) {
                return;
            }
            hideLoading();
            switch (msg.what) {
                case MSG_SUBMIT_SUCCESS:
                    Map resultMap = (Map) msg.obj;
                    // A null result does nothing beyond hiding the loading state; otherwise the
                    // web view gets the redirect address, the requestNo and the accountId from
                    // cardMapInfo to carry on the withdrawal.
                    if (resultMap != null) {
                        Map getMap = (Map) getIntent().getSerializableExtra("cardMapInfo");
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", StringUtil.valueOf(resultMap.get("redirectUrl")));
                        intent.putExtra("requestNo", StringUtil.valueOf(resultMap.get("requestNo")));
                        intent.putExtra("accountId", StringUtil.valueOf(getMap.get("accountId")));
                        intent.putExtra("getTitleFromWeb", true);
                        intent.putExtra("pageName", "充值");
                        startActivity(intent);
                    }
                    break;
                case MSG_SHOW_ERROR:
                    String errorMsg2 = (String) msg.obj;
                    // An empty error falls back to the server-busy text; unlike the bank list
                    // screen, the user stays here after the dialog.
                    errorMsg2 = StringUtils.isEmpty(errorMsg2) ? getString(R.string.tip_error_server_busy) : errorMsg2;
                    DialogUtils.showMessage(context, errorMsg2);
                    break;
            }
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Only the back button is shown in the title bar here; it closes the screen through
        // onClick.
        View actionBarView = actionBar.getCustomView();
        TextView title = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        title.setText(getString(R.string.string_out_money));
        LinearLayout back = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The layout is set first, since every findViewById below reads from it.
        setContentView(R.layout.activity_out_money);
        TextView cardName = (TextView) findViewById(R.id.tv_select_card_name);
        final ImageView iconImageView = (ImageView) findViewById(R.id.iv_bank_icon);
        final TextView tvoutMoney = (TextView) findViewById(R.id.tv_out_money);
        final TextView moneyTipTextView = (TextView) findViewById(R.id.tv_money_tip);
        final TextView tvMoneyMoreTip = (TextView) findViewById(R.id.tv_money_more_tip);
        // 设置点击事件
        findViewById(R.id.rl_bank_info).setOnClickListener(this);
        findViewById(R.id.tv_money_all).setOnClickListener(this);
        tvoutMoney.setOnClickListener(this);
        final EditText amountEditText = (EditText) findViewById(R.id.et_out_amount);
        KeyboardUtils.setHint(amountEditText, getString(R.string.string_p_input_money), 22);
        // 取卡list的值
        cardList = (List<Map<String, Object>>) getIntent().getSerializableExtra("cardList");
        if (cardList != null && cardList.size() >= 1) {
            // 取传过来的值
            Map getMap = (Map) getIntent().getSerializableExtra("cardMapInfo");
            Map defaultCard = cardList.get(0);
            // The first card is marked with isChecked "1"; that map stays inside cardList, which
            // is later handed to the card picker.
            defaultCard.put("isChecked", "1");
            selectedCard = defaultCard;
            String cardNameText = StringUtil.valueOf(selectedCard.get("paymentCodeName")) + " (" +
                    StringUtil.valueOf(defaultCard.get("cardNo")).replace("*", "") + ")";
            // The card text joins name and digits, e.g. a card numbered ****1234 shows as name
            // (1234), with timeLength filled into string_book_account; both go into the
            // string_bblack_gray HTML format.
            String ageTipTest = String.format(getString(R.string.string_book_account), StringUtil.valueOf(defaultCard.get("timeLength")));
            cardName.setText(Html.fromHtml(String.format(getString(R.string.string_bblack_gray), cardNameText, ageTipTest)));
            // 取卡logo
            ImageLoader2.displayImage(StringUtil.valueOf(defaultCard.get("url")), iconImageView);
            // Captured once for the watcher, so every balance comparison uses the value passed in
            // at launch.
            final String balance = StringUtil.valueOf(getMap.get("balance"));
            moneyTipTextView.setText(String.format(getString(R.string.string_current_money), balance));

            amountEditText.addTextChangedListener(new TextWatcher() {

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString().contains(".")) {
                        // Cuts input to two decimals: for "12.345" the dot sits at index 2 and 6 -
                        // 1 - 2 = 3 digits follow it, so it becomes "12.34". setText fires this
                        // method again with "12.34", where only 2 digits follow, so it stops
                        // there; s is reassigned so the checks below see the trimmed text.
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 2 + 1);
                            amountEditText.setText(s);
                            amountEditText.setSelection(s.length());
                        }
                    }
                    // A lone "." is excluded before BigDecimal parses the text, as new
                    // BigDecimal(".") throws; the submit text is enabled only for a value above
                    // zero.
                    boolean canEnable = !StringUtils.isEmpty(s.toString())
                            && !".".equals(s.toString())
                            && new BigDecimal(s.toString()).compareTo(new BigDecimal(0)) > 0;
                    // 按钮是否可用
                    tvoutMoney.setEnabled(canEnable);
                    // 现在金额是否超出余额
                    String count2 = s.toString();
                    // Same parse, compared with balance: with a balance of 100, typing 100.01
                    // shows the over-balance tip and 100 hides it; INVISIBLE keeps the tip's space
                    // in the layout.
                    boolean isMoreThanBalance = !StringUtils.isEmpty(count2) && !".".equals(count2)
                            && new BigDecimal(count2).compareTo(new BigDecimal(0)) > 0
                            && (new BigDecimal(count2)).compareTo(new BigDecimal(balance)) > 0;
                    // 显示or隐藏alert
                    tvMoneyMoreTip.setVisibility(isMoreThanBalance ? View.VISIBLE : View.INVISIBLE);
                }

                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    @Override
    protected void initOther() {
        pageName = "提现页面";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.rl_bank_info:
            // 选银行卡
                if (cardList == null || cardList.size() < 1) {
                    break;
                }
                showCardPicker();
                break;
            case R.id.tv_money_all:
            // 填入全部余额
                Map getMap2 = (Map) getIntent().getSerializableExtra("cardMapInfo");
                // Puts the full balance into the field and moves the cursor to its end; the
                // watcher then checks it like typed input.
                if (getMap2 != null) {
                    String allMoney = StringUtil.valueOf(getMap2.get("balance"));
                    EditText selectmoney = (EditText) findViewById(R.id.et_out_amount);
                    selectmoney.setText(allMoney);
                    // 游标移动
                    selectmoney.setSelection(allMoney.length());
                }
                break;
            case R.id.tv_out_money:
                EditText outMoneyEditText = (EditText) findViewById(R.id.et_out_amount);
                String kedachongzhi = outMoneyEditText.getText().toString();
                Map getMap1 = (Map) getIntent().getSerializableExtra("cardMapInfo");
                // 获取账户余额
                if (getMap1 == null) {
                    break;
                }
                String ydsmoney = StringUtil.valueOf(getMap1.get("balance"));
                // Both values are parsed as BigDecimal; the watcher enables this button only when
                // the field holds a number above zero.
                BigDecimal ydsbigmoney=new BigDecimal(ydsmoney);
                BigDecimal bigmoney=new BigDecimal(kedachongzhi);
                //处理金额的小数点

                String mon=""+bigmoney;
                // The field is rewritten with two decimals from BigDecimal's string form: "12.5"
                // splits into "12" and "5" and becomes "12.50", while "12" has no dot and becomes
                // "12.00". The -1 limit keeps a trailing empty part, which the length-0 branch
                // pads with "00". The raw text in kedachongzhi, not this padded form, is what gets
                // sent.
                String [] moarr=mon.split("\\.",-1);
                if(moarr.length>=2) {
                    if(moarr[1].length()==0){
                        mon=mon+"00";
                    }else if(moarr[1].length()==1){
                        mon=mon+"0";
                    }
                    //判断是否是.  是的在前面加0
                    String firstNum=mon.substring(0,1);
                    if(firstNum.equals(".")){
                        mon="0"+mon;
                    }
                    outMoneyEditText.setText(mon);
                }else if(moarr.length==1){
                    outMoneyEditText.setText(mon+".00");
                }
                // 如果提现金额大于余额，弹出提示框
                if (bigmoney.compareTo(ydsbigmoney) > 0) {
                    DialogUtils.showMessage(context, getString(R.string.string_alert_money_more));
                    break;
                }
                KeyboardUtils.hideKeyboard(this);
                Map getMap = (Map) getIntent().getSerializableExtra("cardMapInfo");
                Map<String, Object> param = new ConcurrentHashMap<>();
                // The request carries the selected card's bindId, the amount exactly as typed and
                // the account from cardMapInfo.
                param.put("bindCardId", StringUtil.valueOf(selectedCard.get("bindId")));
                param.put("amount", kedachongzhi);
                // 账户id
                param.put("accountId", StringUtil.valueOf(getMap.get("accountId")));
                // 1 and 2 match MSG_SUBMIT_SUCCESS and MSG_SHOW_ERROR.
                WalletApi.withdraw(OutMoneyInfoActivity.this, handler, param, 1, 2);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showCardPicker() {
        // The keyboard is hidden before the card dialog opens.
        KeyboardUtils.hideKeyboard(this);
        AlertDialogHelper.showCardSelectDialog(context, true, cardList, new AlertDialogHelper.CardSelectListener() {
            @Override
            public void onCardSelected(Map<String, Object> clickcard) {
                // The picked map replaces selectedCard, so the next submit uses its bindId; the
                // row's text and icon are redrawn in the same format as the first card.
                selectedCard = clickcard;

                final TextView titleTextView = (TextView) findViewById(R.id.tv_select_card_name);
                final ImageView bankIcon = (ImageView) findViewById(R.id.iv_bank_icon);

                String cardNameText = StringUtil.valueOf(clickcard.get("paymentCodeName")) + " (" +
                        StringUtil.valueOf(clickcard.get("cardNo")).replace("*", "") + ")";
                String ageTipTest = String.format(getString(R.string.string_book_account), StringUtil.valueOf(selectedCard.get("timeLength")));
                titleTextView.setText(Html.fromHtml(String.format(getString(R.string.string_bblack_gray), cardNameText, ageTipTest)));
                ImageLoader2.displayImage(StringUtil.valueOf(clickcard.get("url")), bankIcon);
            }
        });
    }

    /**
     * 启动activity
     * @param lastActivty 上个activity
     * @param cardList 银行卡列表
     * @param cardMapInfo 卡相关
     */
    public static void start(Activity lastActivty, List<Map<String, Object>> cardList, Map<String, Object> cardMapInfo) {
        // Both extras are cast to Serializable, so the list and map passed in must be serializable
        // implementations or the cast throws ClassCastException.
        Intent intent = new Intent(lastActivty, OutMoneyInfoActivity.class);
        intent.putExtra("cardMapInfo", (Serializable) cardMapInfo);
        intent.putExtra("cardList", (Serializable) cardList);
        lastActivty.startActivity(intent);
    }
}
