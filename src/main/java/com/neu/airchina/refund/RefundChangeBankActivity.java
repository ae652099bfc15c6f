/*
 * Collects a refund payee's bank card details (holder name, card number, bank, branch and issuing
 * place) and either hands them back to the calling screen or sends them to the server. Once the
 * card number reaches 11 characters, the card number field looks up the bank name through CardApi.
 * The issuing place comes from an AreaPicker that a background getAreaInfos request fills. Server
 * results reach the views through the shared handler or runOnUiThread. The handler fills the
 * picker, opens RefundChangeBankSuccessActivity or shows a toast, and hides the loading indicator.
 * submit checks name, card number, bank, branch and area in that order and stops at the first one
 * missing.
 */
package com.neu.airchina.refund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.model.AreaModel;
import com.neu.airchina.pay.api.CardApi;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.dialog.AreaPicker;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

@NBSInstrumented
public class RefundChangeBankActivity extends BaseActivity implements OnClickListener, AreaPicker.AreaPickerListener {

    public NBSTraceUnit _nbs_trace;//插桩参数
    private TextView surnameView;
    private EditText nameInput;
    private EditText cardNoInput;
    private EditText bankNameInput;
    private EditText branchInput;
    private TextView cardPlaceView;
    private AreaPicker areaPicker;
    /**
     * Message codes for handler: MSG_LOAD_AREAS carries the parsed area list, while MSG_SUCCESS
     * and MSG_ERROR carry the text to show.
     */
    private final int MSG_LOAD_AREAS = 0;
    private final int MSG_SUCCESS = 1;
    private final int MSG_ERROR = 2;
    /**
     * Codes of the last accepted picker selection. The field stays null until onAreaSelected
     * accepts a selection, and submit rejects null or an empty first code.
     */
    private String[] areaCodes;


    @Override
    protected void initView() {
        View actionBarView = actionBar.getCustomView();
        LinearLayout layoutLeft = actionBarView.findViewById(R.id.layout_actionbar_left);
        TextView tvTitle = actionBarView.findViewById(R.id.tv_actionbar_title);
        String title = getString(R.string.enter_your_payment_card_details);
        tvTitle.setText(title);
        layoutLeft.setVisibility(View.VISIBLE);
        // Only the zh_CN language keeps the layout's own title size; every other language sets it
        // to 16.
        if (!"zh_CN".equals(LanguageUtil.getLanguage())) {
            tvTitle.setTextSize(16);
        }
        layoutLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The layout is inflated here rather than in initView, so the views looked up below, which
        // initData also uses, exist only after this method has run.
        setContentView(R.layout.activity_refund_change_bank);

        surnameView = findViewById(R.id.tv_userSurName);
        nameInput = findViewById(R.id.et_userName);
        cardNoInput = findViewById(R.id.et_cardNo);
        bankNameInput = findViewById(R.id.et_bankName);
        branchInput = findViewById(R.id.et_accountBranch);
        cardPlaceView = findViewById(R.id.tv_cardPlace);

        areaPicker = new AreaPicker(this);
        areaPicker.setListener(this);

        // The surname comes from the caller and is shown with a trailing hyphen. Both submit paths
        // strip every hyphen again before joining it to the given name.
        String surname = getIntent().getStringExtra("account_holder");
        if (!StringUtils.isEmpty(surname)) {
            surnameView.setText(surname + "-");
        }

        // Starts the background area request; the picker has no data until that request answers.
        loadAreaInfos();
    }

    @Override
    protected void initData() {
        findViewById(R.id.iv_tip1).setOnClickListener(this);
        findViewById(R.id.iv_tip2).setOnClickListener(this);
        findViewById(R.id.iv_tip3).setOnClickListener(this);
        findViewById(R.id.iv_tip4).setOnClickListener(this);

        // Relies on initListener having already assigned cardNoInput and bankNameInput.
        cardNoInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // look up the bank name once the card number is long enough
                if (s.length() < 11) {
                    // Below 11 characters the bank field is cleared. From 11 on, every further
                    // edit sends a new lookup; for example, typing the 12th digit queries again.
                    bankNameInput.setText("");
                } else {
                    queryBankName(s.toString());
                }
            }
        });

        surnameView.setOnClickListener(this);
        nameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field stretches across the row and a non-empty one shrinks to its text.
                // requestLayout makes the changed width take effect.
                if (s.length() == 0) {
                    LayoutParams p = (LayoutParams) nameInput.getLayoutParams();
                    p.width = LayoutParams.MATCH_PARENT;
                    nameInput.requestLayout();
                } else {
                    LayoutParams p = (LayoutParams) nameInput.getLayoutParams();
                    p.width = LayoutParams.WRAP_CONTENT;
                    nameInput.requestLayout();
                }
            }
        });

        cardPlaceView.setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    protected void initOther() {
        pageName = "银行卡信息页";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_tip1:
                DialogUtils.showToast(context, getString(R.string.name_of_person_whose_card));
                break;
            case R.id.iv_tip2:
                DialogUtils.showToast(context, getString(R.string.enter_the_card_number));
                break;
            case R.id.iv_tip3:
                DialogUtils.showToast(context, getString(R.string.automatically_from_the_card_number));
                break;
            case R.id.iv_tip4:
                DialogUtils.showToast(context, getString(R.string.name_of_the_issuing_bank));
                break;
            case R.id.tv_userSurName:
                // The surname prefix is a TextView, so tapping it moves focus and the keyboard to
                // the given-name field instead.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                nameInput.requestFocus();
                inputManager.showSoftInput(nameInput, 0);
                break;
            case R.id.tv_cardPlace:
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                areaPicker.show(cardPlaceView);
                break;
            case R.id.btn_confirm:
                submit();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void submit() {
        // Field values are read here on the UI thread. The worker thread below uses these final
        // copies but reads the surname and card place from the views itself.
        final String name = nameInput.getText().toString();
        final String cardNo = cardNoInput.getText().toString();
        final String bankName = bankNameInput.getText().toString();
        final String branch = branchInput.getText().toString();
        if (StringUtils.isEmpty(name)) {
            DialogUtils.showToast(this, getString(R.string.name_of_person_whose_card));
            return;
        }

        if (StringUtils.isEmpty(cardNo)) {
            DialogUtils.showToast(this, getString(R.string.enter_the_card_number));
            return;
        }

        if (StringUtils.isEmpty(bankName)) {
            DialogUtils.showToast(this, getString(R.string.enter_your_bank_name));
            return;
        }

        if (StringUtils.isEmpty(branch)) {
            DialogUtils.showToast(this, getString(R.string.name_of_the_issuing_bank));
            return;
        }

        // Only the first area code is checked, because onAreaSelected stores codes only when the
        // first area name is non-empty.
        if (areaCodes == null || StringUtils.isEmpty(areaCodes[0])) {
            DialogUtils.showToast(this, getString(R.string.please_enter_bank_card_issuing_place));
            return;
        }

        // 退票页补充的银行卡信息（fromWhere "0"）不在这里提交，交回退票页随退票申请一起提交
        if ("0".equals(getIntent().getStringExtra("fromWhere"))) {
            // These keys match those sent to refundFailureWriteBankInfo, without registerNumber,
            // applyFlowNo and userId. For example, surname text "ZHANG-" and name "SAN" give
            // userName "ZHANGSAN".
            HashMap<String, Object> bankInfo = new HashMap<String, Object>();
            bankInfo.put("userName", surnameView.getText().toString().replace("-", "") + name);
            bankInfo.put("cardNo", cardNo);
            bankInfo.put("bankName", bankName);
            bankInfo.put("accountBranch", branch);
            bankInfo.put("cardPlace", cardPlaceView.getText().toString());
            setResult(RESULT_OK, new Intent().putExtra("data", bankInfo));
            finish();
            return;
        }

        // handler hides this indicator after it processes the MSG_SUCCESS or MSG_ERROR message
        // posted by responseListener.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String surname = surnameView.getText().toString();
                // An empty surname view gives an empty prefix, so userName is just the given name.
                if (StringUtils.isEmpty(surname)) {
                    surname = "";
                } else {
                    surname = surname.replace("-", "");
                }
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("registerNumber", getIntent().getStringExtra("registerNumber"));
                params.put("applyFlowNo", getIntent().getStringExtra("applyFlowNo"));
                params.put("userName", surname + name);
                params.put("cardNo", cardNo);
                params.put("bankName", bankName);
                params.put("accountBranch", branch);
                params.put("cardPlace", cardPlaceView.getText().toString());
                params.put("userId", UserManager.getInstance().getUser().getUserId());
                // responseListener reports back only by posting handler messages, never by
                // touching views.
                WlRequestHelper.request("ACRefund", "refundFailureWriteBankInfo", responseListener, "zh", params);

            }
        }).start();

    }

    /**
     * Maps the reply to a handler message. A resp.code of "07020019" sends resp.msg to the success
     * page, and any other code shows resp.msg as a toast. If resp, code or msg is missing, the
     * JSONException is caught and the server-busy text is shown.
     */
    private WLResponseListener responseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse arg0) {
            try {
                JSONObject response = arg0.getResponseJSON().getJSONObject("resp");
                if ("07020019".equals(response.getString("code"))) {
                    handler.obtainMessage(MSG_SUCCESS, response.getString("msg")).sendToTarget();
                } else {
                    handler.obtainMessage(MSG_ERROR, response.getString("msg")).sendToTarget();
                }
            } catch (Exception e) {
                handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse arg0) {
            // Transport failures show the generic network error text.
            handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_network)).sendToTarget();
        }

    };

    @Override
    public void onAreaSelected(String[] areaNames, String[] areaCodes, int row) {
        // A selection whose first name is empty is ignored, so the earlier codes and place text
        // stay in effect.
        if (StringUtils.isEmpty(areaNames[0])) {
            return;
        }
        this.areaCodes = areaCodes;
        cardPlaceView.setText(formatCardPlace(areaNames));
    }

    // joins province, city and district, dropping duplicated or placeholder parts
    public static String formatCardPlace(String[] areaNames) {
        // Macau is returned alone. Other names are joined and known repeats collapsed; for
        // example, {"北京市","北京市","朝阳区"} gives "北京市朝阳区". Any "海外" or "不选择" part is removed.
        if ("澳门特别行政区".equals(areaNames[0])) {
            return areaNames[0];
        } else {
            // Needs at least three names. Joining happens before replacement, so a repeat that
            // spans the first two parts is still collapsed.
            return (areaNames[0] + areaNames[1] + areaNames[2]).replaceAll("海外", "").replaceAll("北京市北京市", "北京市")
                    .replaceAll("上海市上海市", "上海市").replaceAll("天津市天津市", "天津市").replaceAll("重庆市重庆市", "重庆市")
                    .replaceAll("香港特别行政区香港特别行政区", "香港特别行政区").replaceAll("台湾省台湾省", "台湾省").replaceAll("不选择", "");
        }
    }

    /**
     * Created with no Looper argument while the activity is built, so messages run on the UI
     * thread. Every message, including the area list, ends with hideLoading.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_AREAS:
                    // Raw List of AreaModel items produced by JsonUtils.parseList.
                    List areas = (List) msg.obj;
                    areaPicker.setData(areas);
                    break;
                case MSG_SUCCESS:
                    // The success page shows the server message. This form finishes so that going
                    // back does not return to it.
                    Intent intent = new Intent(context, RefundChangeBankSuccessActivity.class);
                    intent.putExtra("msg", msg.obj.toString());
                    startActivity(intent);
                    finish();
                    break;
                case MSG_ERROR:
                    DialogUtils.showToast(context, msg.obj.toString());
                    break;
            }
            hideLoading();
        }
    };

    private void loadAreaInfos() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new ConcurrentHashMap<String, Object>();
                params.put("2TierAddr", "1");
                WlRequestHelper.request("ACCommon", "getAreaInfos", new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                JSONObject jsonRoot = wlResponse.getResponseJSON();
                                // Areas are posted only when statusCode is 200 and resp.code
                                // equals AppConstants.SUCCESS_CODE. In every other case, failures
                                // included, nothing is posted and the picker keeps no data.
                                if (jsonRoot.optInt("statusCode") == 200) {
                                    JSONObject jsonBody = jsonRoot.optJSONObject("resp");
                                    String code = jsonBody.optString("code");
                                    if (AppConstants.SUCCESS_CODE.equals(code)) {
                                        String jsonList = jsonBody.optString("listS");
                                        List areas = JsonUtils.parseList(jsonList, AreaModel.class);
                                        handler.obtainMessage(MSG_LOAD_AREAS, areas).sendToTarget();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                            }
                        },
                        "zh_CN", params);
            }
        }).start();
    }

    private void queryBankName(String cardNo) {
        CardApi.queryBankInfo(cardNo, new CardApi.BankCardCallback() {
            @Override
            public void onSuccess(WLResponse result) {
                JSONObject jsonRoot = result.getResponseJSON();
                JSONObject jsonBody = jsonRoot.optJSONObject("resp");
                // statusCode is compared as a string here, and the name is read from resp key
                // baneName. An empty name leaves the field as it is, while a non-200 status posts
                // MSG_ERROR, which also hides the loading indicator.
                if ("200".equals(jsonRoot.optString("statusCode"))) {
                    final String bankName = jsonBody.optString("baneName");
                    if (!StringUtils.isEmpty(bankName)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // View updates must run on the UI thread, hence runOnUiThread.
                                bankNameInput.setText(bankName);
                            }
                        });
                    }
                } else {
                    handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_server_busy)).sendToTarget();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the superclass's setup falls inside the
        // traced span.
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
        // This and the other lifecycle overrides only wrap the superclass call in the monitoring
        // agent's begin and end markers.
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
