/*
 * Edits one credential of an award passenger: it shows the type and number passed in as cardInfo,
 * lets the user pick another type and returns the result. Credential types are loaded from
 * AirportManager into two index-aligned lists, names for display and ids for the returned code, so
 * one picker position maps to both. On confirm, empty fields stop without a message, a number of
 * type C must pass the ID-card check, and the type id, shown name and number go back in a map with
 * the caller's selectPosition.
 */
package com.neu.airchina.mileagebook;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.model.AwardTransferee;
import com.neu.airchina.ui.dialog.PickerDialog;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑证件
 *
 */
@NBSInstrumented
public class MileageEditCardInfoActivity extends BaseActivity implements View.OnClickListener, PickerDialog.OnPickerSelectListener {

    private TextView cardTypeView;
    private EditText cardNumberEdit;
    /**
     * Index-aligned with credentialIds: entry i of each list comes from the same query row.
     */
    private List<String> credentialTypeNames = new ArrayList<>();
    private List<String> credentialIds = new ArrayList<>();
    /**
     * Starts as the incoming CredentialType and is replaced by a credentialId when a type is
     * picked; it decides whether the ID-card check runs and is returned as cardType.
     */
    private String credentialType;
    public NBSTraceUnit traceUnit;

    /** 证件类型请求码 */
    private static final int REQUEST_CODE_CARD_TYPE = 3001;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        View actionView = actionBar.getCustomView();
        TextView titleView = (TextView) actionView.findViewById(R.id.tv_actionbar_title);
        LinearLayout leftBt = (LinearLayout) actionView.findViewById(R.id.layout_actionbar_left);
        titleView.setText(getResources().getString(R.string.mileage_exchange_edit_passenger));
        leftBt.setVisibility(View.VISIBLE);
        leftBt.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_edit_cardinfo);
        cardTypeView = (TextView) findViewById(R.id.tv_card_name);
        cardNumberEdit = (EditText) findViewById(R.id.edit_card_number);

        // cardInfo must be present in the intent; its description and number prefill the form.
        AwardTransferee.CredentialInfos cardInfo = (AwardTransferee.CredentialInfos) getIntent().getSerializableExtra("cardInfo");
        credentialType = cardInfo.CredentialType;
        cardTypeView.setText(StringUtil.toStr(cardInfo.CredentialTypeDesc));
        cardNumberEdit.setText(StringUtil.toStr(cardInfo.CredentialNumber));

        // Both lists are filled in the same loop so their indexes stay aligned.
        List<Map<String, Object>> s = AirportManager.getInstance(context).queryCredentialTypes("A");
        for (Map<String, Object> map : s) {
            credentialTypeNames.add(StringUtil.toStr(map.get("credentialType")));
            credentialIds.add(StringUtil.toStr(map.get("credentialId")));
        }
        cardTypeView.setOnClickListener(this);
        findViewById(R.id.tv_confirm_edit_cardinfo).setOnClickListener(this);
    }

    /**
     * 显示选择证件类型。
     *
     * @param dataList 证件类型数据。
     * @param title    标题。
     */
    public void showCardTypePicker(View v, String title, List<String> dataList, int rlCode) {
        // 隐藏软键盘
        KeyboardUtils.hideSoftInput(this);

        // The keyboard is hidden first; rlCode comes back in onPickerSelected to tell which picker
        // fired.
        PickerDialog picker = new PickerDialog(context, rlCode);
        picker.setTitle(title);
        picker.setOnPickerSelectListener(this);
        picker.setData(dataList, 1);
        picker.showAt(v);
    }

    @Override
    public void onPickerSelected(int position, int requestCode) {
        String text;
        // Only the card-type picker is handled; the position indexes both lists, so the shown name
        // and the stored id change together.
        if (requestCode == REQUEST_CODE_CARD_TYPE) {
            text = credentialTypeNames.get(position);
            credentialType = credentialIds.get(position);
            cardTypeView.setText(text);
        }
    }

    @Override
    protected void initOther() {
        // Only pageName is set for this screen.
        pageName = "编辑里程兑奖受让人页面";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_card_name:
                showCardTypePicker(v, getResources().getString(R.string.mi_cardtype_choice), credentialTypeNames, REQUEST_CODE_CARD_TYPE);
                break;
            case R.id.tv_confirm_edit_cardinfo:
                String cardTypeText = cardTypeView.getText().toString();
                String cardNumberText = cardNumberEdit.getText().toString();

                // If either field is empty, the tap does nothing and shows no message.
                if (StringUtils.isEmpty(cardNumberText) || StringUtils.isEmpty(cardTypeText)) {
                    break;
                }

                // Only type C numbers are validated; other types accept any non-empty text.
                if ("C".equals(credentialType) && !ValidateUtil.isValidIdCard(cardNumberText)) {//判定身份证号码格式
                    DialogUtils.showMessage(context, getResources().getString(R.string.mi_card_error));
                    break;
                }

                Intent intent = new Intent();
                Map<String, String> map = new HashMap<>();
                // The map goes out as a Serializable extra; selectPosition echoes the caller's
                // value, 0 if none was sent.
                map.put("cardType", credentialType);
                map.put("cardName", cardTypeText);
                map.put("cardNumber", cardNumberText);
                intent.putExtra("cardInfo", (Serializable) map);
                intent.putExtra("selectPosition", getIntent().getIntExtra("selectPosition", 0));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These lifecycle overrides only wrap their super calls in tracing hooks.
        NBSTraceEngine.startTracing(getClass().getName());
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
