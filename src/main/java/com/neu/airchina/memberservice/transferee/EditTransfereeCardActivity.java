/*
 * Lets the user add a credential to an award transferee or update one of the transferee's
 * credentials, then sends it to the server. initViews reads the intent extras and builds the list
 * of credential types the transferee does not already hold. The type picker, the date dialog and
 * the nation screen then fill credentialType, tv_card_time and credentialInfo.passportCountry.
 * submitCardInfo checks those values and sends the request on a worker thread. The response
 * listener posts message code 1 or 2, which dispatchMessage turns into an alert. initViews must
 * run before any click, because the picker lists and credentialInfo are created there.
 */
package com.neu.airchina.memberservice.transferee;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.activity.SelectNationActivity;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.model.AwardTransferee;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.neu.airchina.ui.dialog.PickerDialog;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 修改受让人证件信息
 */
@NBSInstrumented
public class EditTransfereeCardActivity extends BaseButterknifeActivity implements MessageHandler, PickerDialog.OnPickerSelectListener {

    // 证件类型
    private static final int requestCardType = 3001;

    /**
     * Request code for SelectNationActivity; onActivityResult acts only on results carrying this
     * code.
     */
    public static final int requestSelectNation = 444;


    @BindView(R.id.tv_card_time)
    public TextView tv_card_time;
    @BindView(R.id.tv_card_name)
    public TextView tv_card_name;
    @BindView(R.id.edit_card_number)
    public EditText edit_card_number;
    @BindView(R.id.tv_card_country)
    public TextView tv_card_country;
    @BindView(R.id.tv_edit_card)
    public TextView tv_edit_card;

    // 证件类型
    private String credentialType;
    /**
     * The credential being edited. In UPD mode it comes from the "card" extra, and in ADD mode it
     * starts empty. The picker writes CredentialType into it and the nation result writes
     * passportCountry; submitCardInfo reads passportCountry and CredentialId from it.
     */
    private AwardTransferee.CredentialInfos credentialInfo;

    /**
     * Transferee from the "tran" extra; its id and personal fields are copied unchanged into every
     * request.
     */
    private AwardTransferee transferee;
    // 证件类型名
    private ArrayList<String> cardTypeNames;
    // 证件类型代码
    private ArrayList<String> cardTypeCodes;

    // 操作类型
    private String operationType;

    private NBSTraceUnit _nbs_trace;// NBS埋点

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_edit_tran_card;
    }

    /**
     * The "type" extra picks the title: ADD or UPD. UPD also relabels the submit button as
     * confirm. Any other value returns 0.
     */
    @Override
    protected int getTitleResId() {
        String type = getIntent().getStringExtra("type");
        if ("ADD".equals(type)) {
            return R.string.add_card;
        } else if ("UPD".equals(type)) {
            tv_edit_card.setText(getString(R.string.confirm));
            return R.string.update_card_info;
        }
        return 0;
    }

    /**
     * credentialType starts as "" so that in ADD mode submitCardInfo rejects the form until a type
     * is picked. In UPD mode the "card" extra must be present, because its fields are read
     * directly.
     */
    @Override
    protected void initViews() {
        credentialType = "";
        operationType = getIntent().getStringExtra("type");
        transferee = (AwardTransferee) getIntent().getSerializableExtra("tran");
        // 修改时
        if ("UPD".equals(operationType)) {
            credentialInfo = (AwardTransferee.CredentialInfos) getIntent().getSerializableExtra("card");
            credentialType = credentialInfo.CredentialType;
            edit_card_number.setText(StringUtil.safeString(credentialInfo.CredentialNumber));
            tv_card_name.setText(StringUtil.safeString(credentialInfo.CredentialTypeDesc));
            tv_card_time.setText(StringUtil.safeString(credentialInfo.identityValidDate));

            if (!StringUtils.isEmpty(credentialInfo.passportCountry)) {
                // The stored issuing country is an id; the nation lookup turns it into the
                // nationality name shown to the user.
                Map<String, Object> nation = AirportManager.getInstance(this).getNationById(credentialInfo.passportCountry);
                tv_card_country.setText(StringUtil.safeString(nation.get("nationality")));
            }

        } else {
            credentialInfo = new AwardTransferee.CredentialInfos();
        }
        // 该乘客已经存在的证件
        ArrayList<String> existCards = getIntent().getStringArrayListExtra("existCardType");
        List<Map<String, Object>> cardTypeList = AirportManager.getInstance(context).getCredentialTypes("A");
        cardTypeNames = new ArrayList<String>();
        cardTypeCodes = new ArrayList<String>();
        // Fills cardTypeNames and cardTypeCodes in step, so a picker position is the same index in
        // both lists. For example, with types C, P and PRD and existCards holding P, the lists get
        // C and PRD, and picker position 1 maps to PRD.
        for (int i = 0; i < cardTypeList.size(); i++) {
            boolean flag = true;
            String temp = cardTypeList.get(i).get("credentialId").toString();
            if (existCards != null && existCards.size() > 0) {
                for (String s : existCards) {
                    if (s.equals(temp)) {
                        // The break right after remove stops iterating existCards once it has
                        // changed. Without it, the for-each loop would throw
                        // ConcurrentModificationException. Each entry can match only one type.
                        existCards.remove(s);
                        flag = false;
                        break;
                    }
                }
            }
            if (flag) {
                cardTypeNames.add(cardTypeList.get(i).get("credentialType").toString());
                cardTypeCodes.add(temp);
            }
        }


    }

    @Override
    protected void initData() {

    }


    /**
     * Handles the five views that the generated binding wires to this method.
     */
    @OnClick({R.id.tv_card_name, R.id.tv_card_country,
            R.id.tv_edit_card, R.id.tv_card_time, R.id.iv_edit_tran_dialog})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_card_name://证件类型点击
                showCardTypePicker(view, getResources().getString(R.string.mi_cardtype_choice), cardTypeNames, requestCardType);
                break;
            case R.id.tv_card_time://证件有效期
                // The dialog gets tv_card_time as its target view; submitCardInfo later reads the
                // validity date from that view's text.
                DatePickerDialog2 dialog = new DatePickerDialog2(context);
                dialog.setTipText(getString(R.string.mileage_tip_cred_validate));
                dialog.setTargetView(tv_card_time);
                dialog.showAt((View) tv_card_time);
                break;
            case R.id.tv_card_country://证件签发国家点击
                intent = new Intent(context, SelectNationActivity.class);
                intent.putExtra("title", getResources().getString(R.string.activity_mileage_select));
                // The chosen nation comes back in onActivityResult under requestSelectNation.
                startActivityForResult(intent, requestSelectNation);
                break;
            case R.id.tv_edit_card://完成
                submitCardInfo();
                break;
            case R.id.iv_edit_tran_dialog://规则说明
                DialogUtils.showAlert(context, getString(R.string.string_mileage_book_rules));
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 提交服务请求
     */
    private void submitCardInfo() {
        // The checks run in a fixed order, and each failure shows an alert and returns before the
        // loading indicator is shown. A missing user, by contrast, returns silently.
        if (StringUtils.isEmpty(credentialType)) {
            DialogUtils.showAlert(context, getString(R.string.tip_mi_cardtype_choice));
            return;
        }
        String number = edit_card_number.getText().toString();
        if (StringUtils.isEmpty(number)) {
            DialogUtils.showAlert(context, getString(R.string.mi_cardnum_choice));
            return;
        }
        // Type "C" is checked only for ID-card format. Every other type except "PRD" must also have
        // a validity date and an issuing country.
        if ("C".equals(credentialType)) {
            if (!ValidateUtil.isValidIdCard(number)) {
                DialogUtils.showAlert(this, getResources().getString(R.string.dialog_cardno_check));
                return;
            }

        } else if (!"PRD".equals(credentialType)) {

            if (StringUtils.isEmpty(tv_card_time.getText().toString())) {
                DialogUtils.showAlert(context, getString(R.string.mileage_tip_cred_validate));
                return;
            }
            // 签发国家
            String passportCountry = credentialInfo.passportCountry;
            if (StringUtils.isEmpty(passportCountry)) {
                DialogUtils.showAlert(context, getString(R.string.string_select_card_country));
                return;
            }
        }
        // Past this point the form is valid. A null user stops the submit without any message.
        final UserInfo user = UserManager.getInstance().getUserInfo();
        if (user == null) {
            return;
        }
        EventTracker.onEvent(context, "A04110102A");
        KeyboardUtils.hideSoftInput(this);
        // showLoading is matched by hideLoading at the start of dispatchMessage, which runs for
        // every message code.
        showLoading();
        final Map<String, String> params = new HashMap<String, String>();
        params.put("mId", user.getmId());
        params.put("userId", user.getUserId());

        params.put("alieneeId", transferee.alieneeId);
        // 操作类型 ADD/UPD
        params.put("credentialOperation", operationType);
        // credentialOperation为ADD时为空
        params.put("credentialId", StringUtil.safeString(credentialInfo.CredentialId));
        // 证件类型
        params.put("certificateKind", credentialType);
        // 证件号码
        params.put("certificateNo", number);
        // 有效期
        params.put("identityValidDate", tv_card_time.getText().toString());
        // 签发国家
        params.put("passportCountry", credentialInfo.passportCountry);

        // 姓
        params.put("cnLastName", transferee.cnLastName);
        // 名
        params.put("cnFirstName", transferee.cnFirstName);
        // 姓(英文名)
        params.put("lastName", transferee.lastName);
        // 名(英文名)
        params.put("firstName", transferee.firstName);
        // 生日
        params.put("birthday", transferee.birthDay);
        // 性别
        params.put("gender", transferee.gender);
        // 国籍
        params.put("nationalityId", transferee.nationality);
        // 手机号
        params.put("phone", transferee.phone);
        // 修改标识
        params.put("modifyFlag", "3");

        // The request is started on a new thread. The listener does not touch views; it only posts
        // message codes 1 or 2, which match the cases in dispatchMessage.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMileage", "updNewAlieneeInfos", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse result) {
                        JSONObject object = result.getResponseJSON();
                        // The response is checked at two levels. First the outer statusCode must
                        // be "200", then resp.code must equal SUCCESS_CODE. A business failure
                        // passes the server's msg along; any other failure posts 2 with no text.
                        if ("200".equals(object.optString("statusCode"))) {
                            object = object.optJSONObject("resp");
                            String code = object.optString("code");
                            if (AppConstants.SUCCESS_CODE.equals(code)) {
                                sendEmptyWhat(1);
                            } else {
                                sendWhatWithObject(2, object.optString("msg"));
                            }
                        } else {
                            sendEmptyWhat(2);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse result) {
                        sendEmptyWhat(2);
                    }
                }, "zh_CN", params);
            }
        }).start();

    }

    /**
     * Code 1 sets RESULT_OK before the alert, so the caller gets OK even if the screen closes some
     * other way. The activity finishes only when the alert is confirmed.
     */
    @Override
    protected void dispatchMessage(Message msg) {
        hideLoading();
        switch (msg.what) {
            case 1:// 证件信息提交成功
                setResult(RESULT_OK);
                DialogUtils.showAlert(context, getString(R.string.tip_ok), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                break;

            case 2:// 服务异常
                String errorMsg = (String) msg.obj;
                // A missing message, which happens for a transport failure or a non-200 status,
                // falls back to the generic network error text.
                if (StringUtils.isEmpty(errorMsg)) {
                    errorMsg = getString(R.string.txt_common_network_error_to_10001);
                }
                DialogUtils.showAlert(context, errorMsg);
                break;
            default:
                break;
        }
    }

    /**
     * 显示证件类型弹窗
     *
     * @param containerView
     * @param title
     * @param cardTypes
     */
    public void showCardTypePicker(View containerView, String title, List<String> cardTypes, int requestCode) {
        KeyboardUtils.hideSoftInput(this);
        PickerDialog dialog = new PickerDialog(context, requestCode);
        dialog.setTitleText(title);
        dialog.setOnPickerSelectListener(this);
        dialog.setData(cardTypes, 1);
        dialog.showAt(containerView);
    }


    /**
     * position indexes both parallel lists built in initViews.
     */
    @Override
    public void onPickerSelected(int position, int requestCode) {
        String certName = cardTypeNames.get(position);
        credentialType = cardTypeCodes.get(position);
        tv_card_name.setText(certName);
        // 证件类型
        credentialInfo.CredentialType = credentialType;
        // 身份证和PRD类型不需要签发国家和有效期
        if ("C".equals(credentialType) || "PRD".equals(credentialType)) {
            findViewById(R.id.ll_edit_tran_card_country).setVisibility(View.GONE);
            findViewById(R.id.ll_edit_tran_card_time).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_edit_tran_card_country).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_edit_tran_card_time).setVisibility(View.VISIBLE);
        }
    }
    /**
     * Any result that is not OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        // 签发国家选择
        if (requestCode == requestSelectNation && resultCode == RESULT_OK && data != null) {
            // The "nationals" map supplies the display name under "nationality" and the id under
            // "nationalityId". The id is the value sent as passportCountry.
            Map<String, Object> nation = (Map<String, Object>) data.getSerializableExtra("nationals");
            if (nation != null && nation.size() > 0) {
                tv_card_country.setText(nation.get("nationality").toString());
                credentialInfo.passportCountry = nation.get("nationalityId").toString();
            }

        }
    }


    /**
     * Each lifecycle override wraps its super call in tracing hooks: a begin hook before the call
     * and an end hook after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Records the key press for tracing, then leaves handling to the superclass.
     */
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
        // Reports the stop to the tracing state monitor before the superclass stops the activity.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
