/*
 * Lets the user recharge a wallet account from a bound card: it takes the card list and account id
 * from the launching intent, shows the first card, and lets the user pick another card from a
 * dialog. A text watcher limits the amount to two decimals, enables the recharge button only for a
 * positive amount, and shows a tip when the amount exceeds the selected card's singleLimit.
 * Tapping recharge pads the amount to two decimals, checks it against the limit again and sends it
 * through WalletApi.recharge. The result comes back to the handler, which opens a web page from
 * the returned redirectUrl or shows an error dialog.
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

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.dialog.AlertDialogHelper;
import com.neu.airchina.wallet.api.WalletApi;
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
 * 充值
 */
@NBSInstrumented
public class RechargeActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Passed to WalletApi.recharge as the message codes, so its success and failure results reach
     * the handler under these what values.
     */
    private static final int MSG_SUCCESS = 1;
    private static final int MSG_ERROR = 2;

    /**
     * Filled from the "cardList" extra in initListener and handed to the card selector dialog; the
     * same map objects are shared, so marking one changes the list entry too.
     */
    private List<Map<String, Object>> cardList = new ArrayList<>();

    /**
     * The card whose bindId and singleLimit are used by the watcher and the recharge click; set to
     * the first card on start and replaced by the selector callback.
     */
    private Map<String, Object> selectedCard = new HashMap<>();


    /**
     * Receives the recharge result on the main thread; loading is hidden before either branch
     * runs.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the activity is finishing no dialog or new screen is started.
            if (isFinishing()) {
                return;
            }
            hideLoading();
            switch (msg.what) {
                case MSG_SUCCESS:
                    // On success msg.obj is read as a map holding redirectUrl and requestNo for
                    // the web page.
                    Map outMap = (Map) msg.obj;
                    if (outMap != null) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", StringUtil.toStr(outMap.get("redirectUrl")));
                        intent.putExtra("requestNo", StringUtil.toStr(outMap.get("requestNo")));
                        // The account id is passed through from this activity's own launching
                        // intent.
                        intent.putExtra("accountId", StringUtil.toStr(getIntent().getStringExtra("accountId")));
                        intent.putExtra("getTitleFromWeb", true);
                        intent.putExtra("pageName", "");
                        startActivity(intent);
                    }
                    break;
                case MSG_ERROR:
                    // On failure msg.obj is read as a string; an empty message falls back to the
                    // server-busy text.
                    String errorMsg = (String) msg.obj;
                    if (StringUtils.isEmpty(errorMsg)) {
                        errorMsg = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(context, errorMsg);
                    break;
            }
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        View view = actionBar.getCustomView();

        TextView title_name = (TextView) view.findViewById(R.id.tv_actionbar_title);
        title_name.setText(getString(R.string.string_recharge));

        LinearLayout back = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The layout is set here, so every findViewById below depends on this call coming first.
        setContentView(R.layout.activity_recharge);

        final TextView cardDetail = (TextView) findViewById(R.id.tv_select_card_name);
        final ImageView bankIcon = (ImageView) findViewById(R.id.iv_bank_icon);

        final TextView toRecharge = (TextView) findViewById(R.id.tv_recharge);
        findViewById(R.id.rl_bank_info).setOnClickListener(this);
        toRecharge.setOnClickListener(this);

        final EditText edtMoney = (EditText) findViewById(R.id.et_recharge_amount);
        KeyboardUtils.setHint(edtMoney, getString(R.string.string_p_input_money), 22);

        final TextView moneyMoreTip = (TextView) findViewById(R.id.tv_money_more_tip);

        edtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断是否包含.
                boolean isContainsPoint = s.toString().contains(".");
                //包含.且.后字符大于2位，则截掉多余的位数
                if (isContainsPoint && s.length()-1-s.toString().indexOf(".") > 2) {
                    // Cuts the text to two decimals, e.g. "12.345": the dot is at index 2, 6-1-2 =
                    // 3 > 2, so subSequence(0, 5) gives "12.34"; s is reassigned so the checks
                    // below use the cut value.
                    s = s.toString().subSequence(0, s.toString().indexOf(".")+2+1);
                    // setText runs this watcher again, but the cut text no longer has more than
                    // two decimals, so it does not loop; setSelection keeps the cursor at the end.
                    edtMoney.setText(s);
                    edtMoney.setSelection(s.length());
                }
                //判断是否可以点击充值
                boolean isClickAble = false;

                //判断字符是否为空
                if (!StringUtils.isEmpty(s.toString()) && !".".equals(s.toString())) {
                    //判断用户是否输入了某个值
                    BigDecimal tmpMoney = new BigDecimal(s.toString());
                    // Empty text, a lone "." or a zero amount such as "0.00" leave the button
                    // disabled.
                    if (tmpMoney.compareTo(BigDecimal.ZERO) > 0) {
                        isClickAble = true;
                    }
                }
                toRecharge.setEnabled(isClickAble);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The over-limit tip follows the same empty, "." and zero rules as the button,
                // then compares the amount with the selected card's singleLimit.
                boolean isShowTip = false;
                //判断字符是否为空
                if (!StringUtils.isEmpty(s.toString()) && !".".equals(s.toString())) {
                    //判断用户是否输入了某个值
                    BigDecimal tmpMoney = new BigDecimal(s.toString());
                    if (tmpMoney.compareTo(BigDecimal.ZERO) > 0) {
                        String bindMax = StringUtil.toNumberStr(selectedCard.get("singleLimit"));
                        if (tmpMoney.compareTo(new BigDecimal(bindMax)) > 0) {
                            isShowTip = true;
                        }
                    }
                }
                if (isShowTip) {
                    moneyMoreTip.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the tip's space, so the layout does not
                    // shift as it toggles.
                    moneyMoreTip.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Unchecked cast of the extra put by start; a missing extra leaves cardList null and skips
        // the card setup below.
        cardList = (List<Map<String, Object>>) getIntent().getSerializableExtra("cardList");

        if (cardList != null && cardList.size() >= 1) {
            Map<String, Object> cardInfo = cardList.get(0);
            // The first card is flagged isChecked "1" in the shared map before being made the
            // selection.
            cardInfo.put("isChecked", "1");
            selectedCard = cardInfo;
            String singleLimit = StringUtil.toStr(selectedCard.get("singleLimit"));
            String paymentCodeName = StringUtil.toStr(selectedCard.get("paymentCodeName"));

            String cardId = StringUtil.toStr(cardInfo.get("cardNo"));
            // Asterisks are removed from the stored card number and ")" is appended, e.g.
            // "****1234" becomes "1234)".
            cardId = cardId.replace("*", "");
            String uuid = cardId + ")";
            String limtTextM = String.format(getString(R.string.string_limit_m), singleLimit);
            String detail = String.format(context.getString(R.string.string_bblack_gray),
                    paymentCodeName + uuid, limtTextM);

            // The formatted resource string carries markup, so it is rendered through
            // Html.fromHtml.
            cardDetail.setText(Html.fromHtml(detail));

            String imUrl = StringUtil.toStr(selectedCard.get("url"));
            ImageLoader2.loadImage(imUrl, bankIcon);
        }
    }

    @Override
    protected void initOther() {
        pageName = "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.rl_bank_info:
                // The selector opens only when at least one card was passed in.
                if (cardList != null && cardList.size() >= 1) {
                    openCardSelector();
                }
                break;
            case R.id.tv_recharge:
                EditText edtMoney = (EditText) findViewById(R.id.et_recharge_amount);
                String inputMoney = edtMoney.getText().toString();
                // The limit is read again here because the user may have changed the card since
                // the last text change.
                String maxMoney = StringUtil.toNumberStr(selectedCard.get("singleLimit"));
                BigDecimal bindMax = new BigDecimal(maxMoney);
                // Parsing relies on the button being enabled only when the watcher could parse a
                // positive amount.
                BigDecimal tmpMoney = new BigDecimal(inputMoney);

                //金额补齐两位小数后显示
                String showMoney = "" + tmpMoney;
                // The -1 limit keeps a trailing empty part; BigDecimal's text form decides the
                // case, e.g. "12.5" becomes "12.50" and "12" (no dot) becomes "12.00".
                String[] s = showMoney.split("\\.", -1);
                if (s.length >= 2) {
                    if (s[1].length() == 0) {
                        showMoney = showMoney + "00";
                    } else if (s[1].length() == 1) {
                        showMoney = showMoney + "0";
                    }
                    String isMarkOne = showMoney.substring(0, 1);
                    if (isMarkOne.equals(".")) {
                        showMoney = "0" + showMoney;
                    }
                    // Writing the padded text back runs the watcher again, refreshing the button
                    // and the tip.
                    edtMoney.setText(showMoney);
                } else if (s.length == 1) {
                    showMoney = showMoney + ".00";
                    edtMoney.setText(showMoney);
                }

                //判断金额是否超限
                if (tmpMoney.compareTo(bindMax) > 0) {
                    // The limit check comes after padding, so a refused amount still stays in the
                    // field in its padded form.
                    DialogUtils.showMessage(RechargeActivity.this.context, getString(R.string.string_card_limit_input));
                    return;
                }

                // ConcurrentHashMap rejects null values, so every value put here must be a
                // non-null string.
                Map<String, Object> mapInfo = new ConcurrentHashMap<>();
                // The amount sent is the padded field text, not the raw input.
                mapInfo.put("amount", edtMoney.getText().toString());
                KeyboardUtils.hideKeyboard(RechargeActivity.this);
                mapInfo.put("bindCardId", StringUtil.toStr(selectedCard.get("bindId")));
                mapInfo.put("accountId", StringUtil.toStr(getIntent().getStringExtra("accountId")));
                // The call posts its result to the handler using the MSG_SUCCESS and MSG_ERROR
                // codes.
                WalletApi.recharge(RechargeActivity.this, handler, mapInfo,
                        MSG_SUCCESS, MSG_ERROR);
                break;
            default:
                break;
        }
    }

    /**
     * Launches the screen; the list is cast to Serializable for the extra, which throws
     * ClassCastException if the list type is not serializable.
     */
    public static void start(Activity context, List<Map<String, Object>> cardList, String accountId) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra("cardList", (Serializable)cardList);
        intent.putExtra("accountId", accountId);
        context.startActivity(intent);
    }

    private void openCardSelector() {
        // The keyboard is hidden first so it does not cover the card dialog.
        KeyboardUtils.hideKeyboard(RechargeActivity.this);
        AlertDialogHelper.showCardSelectDialog(context, false, cardList, new AlertDialogHelper.CardSelectListener() {
            @Override
            public void onCardSelected(Map<String, Object> cardInfo) {
                // The chosen card replaces the selection used by later limit checks and the
                // recharge request.
                selectedCard = cardInfo;
                TextView cardDetail = (TextView) findViewById(R.id.tv_select_card_name);
                ImageView bankIcon = (ImageView) findViewById(R.id.iv_bank_icon);

                String payCodeName = StringUtil.toStr(cardInfo.get("paymentCodeName"));
                String cardNo = StringUtil.toStr(cardInfo.get("cardNo"));
                // Only the last four characters of the card number are shown, e.g. "6222****1234"
                // becomes "1234"; shorter numbers are shown whole.
                if (cardNo.length() >= 4) {
                    cardNo = cardNo.substring(cardNo.length() - 4, cardNo.length());
                }
                String singleLimit = StringUtil.toStr(cardInfo.get("singleLimit"));
                String limtTextM = String.format(context.getString(R.string.string_limit_m), singleLimit);
                String detail = String.format(RechargeActivity.this.context.getString(R.string.string_bblack_gray), payCodeName + cardNo, limtTextM);

                cardDetail.setText(Html.fromHtml(detail));

                String imUrl = StringUtil.toStr(cardInfo.get("url"));
                ImageLoader2.loadImage(imUrl, bankIcon);
            }
        });
    }
}
