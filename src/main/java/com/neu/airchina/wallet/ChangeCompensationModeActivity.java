/*
 * Lets the user choose how to receive a compensation (voucher, mileage or cash) and submits that
 * choice. initListener sets the layout and reads two extras: paramMap, the request parameters, and
 * compensationInfoList, the offered options. It shows a row for each offered type. The radio
 * buttons are kept mutually exclusive by hand in onCheckedChanged and updateRadioState.
 * submitReceive adds the selection to paramMap and sends the request on a worker thread.
 * responseListener reduces the reply to message 0, 1 or 2 for messageHandler, which does all UI
 * work, and on success opens VoucherDetailsActivity with the returned map.
 */
package com.neu.airchina.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 更改补偿方式
 */
@NBSInstrumented
public class ChangeCompensationModeActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Tapping this label collapses or expands methodGroup.
     */
    private TextView methodSwitchView;
    private RadioGroup methodGroup;

    /**
     * Starts true because the option group is shown at first; toggleSwitch flips it after each
     * tap.
     */
    private boolean expanded = true;

    private final int MODE_VOUCHER = 0;
    private final int MODE_MILEAGE = 1;
    private final int MODE_CASH = 2;

    private RadioButton voucherRadio;
    private RadioButton mileageRadio;
    private RadioButton cashRadio;
    private TextView voucherText;
    private TextView mileageText;
    private TextView cashText;

    /**
     * Written by responseListener before message 0 is sent, then read by the success dialog's
     * confirm callback.
     */
    private Map<String, Object> detailsMap;
    /**
     * Taken from the intent and mutated in place by submitReceive; the same map is sent as the
     * request parameters.
     */
    private Map<String, Object> paramMap;
    /**
     * Each entry carries a "type" code and a "unitCost"; getSelectedUnitCost looks up the chosen
     * type here.
     */
    private List<Map<String, Object>> compensationList;
    /**
     * Holds the server's "msg" for message 1; the handler substitutes a generic busy text when it
     * is empty.
     */
    private String errorMessage;

    @Override
    protected void initView() {
        // The action bar's custom view supplies the title and the back control, and clicks on the
        // back control go to onClick.
        View actionBarView = getBaseActionBar().getCustomView();
        TextView titleView = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        titleView.setText(getString(R.string.change_compensation));

        View backButton = actionBarView.findViewById(R.id.layout_actionbar_left);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The layout is set here because the lookups below need it, and initData uses the fields
        // assigned here, so this method must run before initData.
        setContentView(R.layout.activity_change_compensation_mode);
        paramMap = (Map) getIntent().getSerializableExtra("paramMap");
        compensationList = (List) getIntent().getSerializableExtra("compensationInfoList");

        methodSwitchView = (TextView) findViewById(R.id.tv_compensation_method_switch);
        methodGroup = (RadioGroup) findViewById(R.id.rg_compensation_method_view);
        voucherRadio = (RadioButton) findViewById(R.id.rb_electronic_compensation_voucher);
        mileageRadio = (RadioButton) findViewById(R.id.rb_mileage);
        cashRadio = (RadioButton) findViewById(R.id.rb_cash);
        voucherText = (TextView) findViewById(R.id.tv_electronic_compensation_voucher);
        mileageText = (TextView) findViewById(R.id.tv_mileage);
        cashText = (TextView) findViewById(R.id.tv_cash);

        // Only entries whose type equals the string "1" or "2" reveal a row. For example,
        // {type:"2", unitCost:500} shows the mileage row with "500km". Every entry must carry
        // unitCost, since toString is called on it.
        for (int i = 0; i < compensationList.size(); i++) {
            Object type = compensationList.get(i).get("type");
            String unitCost = compensationList.get(i).get("unitCost").toString();
            if ("1".equals(type)) {
                findViewById(R.id.ll_electronic_compensation_voucher).setVisibility(View.VISIBLE);
                voucherText.setText("¥ " + unitCost);
            } else if ("2".equals(type)) {
                findViewById(R.id.ll_mileage).setVisibility(View.VISIBLE);
                mileageText.setText(unitCost + "km");
            }
        }

    }

    @Override
    protected void initData() {
        // Both the radio buttons and their surrounding rows get listeners, so tapping anywhere on
        // a row selects it.
        methodSwitchView.setOnClickListener(this);
        voucherRadio.setOnCheckedChangeListener(this);
        mileageRadio.setOnCheckedChangeListener(this);
        cashRadio.setOnCheckedChangeListener(this);

        findViewById(R.id.btn_receive).setOnClickListener(this);

        findViewById(R.id.ll_electronic_compensation_voucher).setOnClickListener(this);
        findViewById(R.id.iv_electronic_compensation_voucher).setOnClickListener(this);
        findViewById(R.id.ll_mileage).setOnClickListener(this);
        findViewById(R.id.iv_mileage).setOnClickListener(this);
        findViewById(R.id.ll_cash).setOnClickListener(this);
        findViewById(R.id.iv_cash).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_compensation_method_switch:
                toggleSwitch();
                break;
            case R.id.layout_actionbar_left:
                this.onBackPressed();
                break;
            case R.id.iv_electronic_compensation_voucher:
                showVoucherDialog();
                break;
            case R.id.btn_receive:
                // Submission passes only with the voucher or mileage option checked; otherwise a
                // message dialog is shown.
                if (!voucherRadio.isChecked() && !mileageRadio.isChecked()) {
                    DialogUtils.showMessageDialog(context, getString(R.string.please_select_etcv_item));
                    // The exit hook is called before this early return so enter and exit stay
                    // paired.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                submitReceive();
                break;
            case R.id.ll_electronic_compensation_voucher:
                // Checking a radio here triggers onCheckedChanged, which unchecks the other two
                // options.
                voucherRadio.setChecked(true);
                break;
            case R.id.ll_mileage:
                mileageRadio.setChecked(true);
                break;
            case R.id.ll_cash:
                cashRadio.setChecked(true);
                break;
            case R.id.iv_cash:
                ToastUtil.show(this, "ccccc");
                break;
            case R.id.iv_mileage:
                DialogUtils.showMessageDialog(this, getString(R.string.trip_mileage_voucher));
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Builds a one-off dialog explaining the voucher option; its confirm button only dismisses it.
     */
    private void showVoucherDialog() {
        final Dialog dialog = new Dialog(context, R.style.radiusDialog);
        // 填充对话框的布局
        View view = View.inflate(context, R.layout.dialog_scroll, null);
        //将布局设置给Dialog
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView msg = (TextView) view.findViewById(R.id.tv_msg);
        TextView ok = (TextView) view.findViewById(R.id.tv_confirm);
        msg.setText(getString(R.string.trip_ev_voucher));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog.show();
    }

    /**
     * 提交
     */
    private void submitReceive() {
        // The loading indicator is hidden in messageHandler for every outcome: success, server
        // error or network failure.
        showLoading();
        paramMap.put("unitCost", getSelectedUnitCost());
        paramMap.put("compensationType", getSelectedType());
        // String concatenation turns a missing checkNo extra into the text "null" rather than a
        // null value.
        paramMap.put("checkNo", "" + getIntent().getStringExtra("checkNo"));
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The call runs off the main thread; results come back through responseListener,
                // which hands all UI work to messageHandler.
                WlRequestHelper.request("ACActivity", "compensReceive", responseListener, LanguageUtil.getLanguage(), paramMap);
            }
        }).start();
    }

    /**
     * Returns the unitCost of the first list entry whose type equals the selected code. For
     * example, with mileage checked the code is "2", so {type:"2", unitCost:"500"} yields "500".
     * It returns "" when nothing is selected or no entry matches.
     */
    private String getSelectedUnitCost() {
        String type = getSelectedType();
        List<Map<String, Object>> compenList = compensationList;
        for (int index = 0; index < compenList.size(); index++) {
            if (type.equals(compenList.get(index).get("type"))) {
                return compenList.get(index).get("unitCost").toString();
            }
        }
        return "";
    }

    /**
     * The codes "1", "2" and "3" follow the list's type values. Options are checked in the order
     * voucher, mileage, cash, and "" means nothing is selected.
     */
    private String getSelectedType() {
        if (voucherRadio.isChecked()) {
            return "1";
        } else if (mileageRadio.isChecked()) {
            return "2";
        } else if (cashRadio.isChecked()) {
            return "3";
        }
        return "";
    }

    private void toggleSwitch() {
        Drawable downRightArrow = getResources().getDrawable(R.drawable.ic_blue_arrow_b);
        // 这一步必须要做,否则不会显示.
        downRightArrow.setBounds(0, 0, downRightArrow.getMinimumWidth(), downRightArrow.getMinimumHeight());
        Drawable rightArrow = getResources().getDrawable(R.drawable.ic_blue_arrow_l);
        rightArrow.setBounds(0, 0, rightArrow.getMinimumWidth(), rightArrow.getMinimumHeight());
        // When expanded, the group is hidden and the arrow points right; otherwise the group is
        // shown with the down arrow.
        if (expanded) {
            methodSwitchView.setCompoundDrawables(null, null, rightArrow, null);
            methodGroup.setVisibility(View.GONE);
        } else {
            methodSwitchView.setCompoundDrawables(null, null, downRightArrow, null);
            methodGroup.setVisibility(View.VISIBLE);
        }
        expanded = !expanded;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Uncheck events, including those caused by updateRadioState itself, are ignored here,
        // which stops the handlers from calling each other endlessly.
        if (isChecked) {
            updateRadioState(buttonView);
        }
    }

    /**
     * Checking any one option clears the other two, so at most one of the three stays checked.
     */
    private void updateRadioState(CompoundButton buttonView) {
        int id = buttonView.getId();
        switch (id) {
            case R.id.rb_cash:
                voucherRadio.setChecked(false);
                mileageRadio.setChecked(false);
                break;
            case R.id.rb_electronic_compensation_voucher:
                mileageRadio.setChecked(false);
                cashRadio.setChecked(false);
                break;
            case R.id.rb_mileage:
                voucherRadio.setChecked(false);
                cashRadio.setChecked(false);
                break;
            default:
                break;
        }
    }

    /**
     * 提交申请结果
     */
    private WLResponseListener responseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            Logger.log("领取成功" + wlResponse.getResponseText());
            // A reply without a "resp" object goes to message 1, which shows whatever errorMessage
            // holds or the fallback text.
            JSONObject json = wlResponse.getResponseJSON().optJSONObject("resp");
            if (json != null) {
                // Only the code "00000000" counts as success; the whole resp object is serialized
                // and parsed into detailsMap for the details page.
                if ("00000000".equals(json.optString("code"))) {
                    detailsMap = JsonUtils.toMap(!(json instanceof JSONObject) ? json.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) json));
                    // detailsMap is assigned before the message is sent, so the handler's confirm
                    // callback sees the new value.
                    messageHandler.sendEmptyMessage(0);
                } else {
                    errorMessage = json.optString("msg");
                    messageHandler.sendEmptyMessage(1);
                }
            } else {
                messageHandler.sendEmptyMessage(1);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            Logger.log(wlFailResponse.getResponseText());
            // A transport failure maps to message 2, the network error toast.
            messageHandler.sendEmptyMessage(2);
        }
    };

    /**
     * Created during field initialization on the thread constructing the activity, so
     * handleMessage runs there. Codes: 0 success, 1 server-side error, 2 network failure.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            switch (msg.what) {
                case 0:
                    // The details page opens only on confirm; the cast assumes the map built by
                    // JsonUtils.toMap is Serializable.
                    DialogUtils.showConfirmDialog(context, getString(R.string.tip_ok), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(ChangeCompensationModeActivity.this, VoucherDetailsActivity.class);
                            intent.putExtra("detailsMap", (Serializable) detailsMap);
                            startActivity(intent);
                        }
                    });
                    break;
                case 1:
                    // An empty or absent server message falls back to the busy text before the
                    // toast.
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = getString(R.string.tip_error_server_busy);
                    }
                    ToastUtil.show(ChangeCompensationModeActivity.this, errorMessage);
                    break;
                case 2:
                    ToastUtil.show(ChangeCompensationModeActivity.this, getString(R.string.tip_error_network));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initOther() {
        pageName = "更改补偿方式";
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's setup calls, including the
        // init methods above, fall inside the trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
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
