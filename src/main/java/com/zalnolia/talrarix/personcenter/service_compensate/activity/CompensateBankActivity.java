/*
 * Collects bank card details for a compensation request: holder name, certificate number, bank,
 * province, city, branch and card number. handleIntent registers the activity as change listener
 * on the fields, prefills the holder name from the session user and creates the presenter.
 * refreshData then asks the presenter to load saved details when the extras say the card is not
 * being added, and those details come back through showBank. Every field change recomputes whether
 * Next is enabled. On Next the values are packed into a bankInfo map inside the request map
 * received at start, and that map is forwarded to CompensateBankImageActivity.
 */
package com.zalnolia.talrarix.personcenter.service_compensate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirBankCardEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCityEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirProvinceEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.model.compensate.CompensateBankModel;

import listener.AirEditTextListener;
import input.InputValidator;

import app.compensate.ui.CompensateBankView;

import app.compensate.CompensateBankPresenter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.user.UserSession;

/**
 * 填写银行卡
 */
@NBSInstrumented
public class CompensateBankActivity extends MvpBaseActivity<CompensateBankPresenter>
        implements AirEditTextListener, CompensateBankView {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.et_username)
    AirSimpleEditText et_username;
    @BindView(R.id.et_credit_no)
    AirEnglishNumberEditText et_credit_no;
    @BindView(R.id.et_bank_name)
    AirSimpleEditText et_bank_name;
    @BindView(R.id.et_province)
    AirProvinceEditText et_province;
    @BindView(R.id.et_city)
    AirCityEditText et_city;
    @BindView(R.id.et_account_open)
    AirSimpleEditText et_account_open;
    @BindView(R.id.et_bank_no)
    AirBankCardEditText et_bank_no;

    @BindView(R.id.btn_valid_next)
    Button btn_valid_next;

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.set_information));
        et_username.setAirEditTextListener(this);
        et_credit_no.setAirEditTextListener(this);
        et_bank_name.setAirEditTextListener(this);
        et_bank_no.setAirEditTextListener(this);
        et_city.setAirEditTextListener(this);
        // The province field gets the activity and the city field through setHost instead of
        // setAirEditTextListener.
        et_province.setHost(this, et_city);
        et_account_open.setAirEditTextListener(this);

        UserInfo user = UserSession.getUserInfo();
        // The two Chinese name parts are joined last name first with no separator, so last "Li"
        // and first "Na" give "LiNa". The latin fallback below puts the first name before the last
        // name.
        String name = user.getCNLastName() + user.getCNFirstName();
        // Fall back to the latin name when no Chinese name is set
        if (StringUtils2.isBlankOrNull(name)) {
            name = user.getFirstName() + user.getLastName();
        }
        et_username.setContentText(name);
        // refreshData calls the presenter, so it depends on this assignment having happened.
        presenter = new CompensateBankPresenter();
    }

    @Override
    protected void refreshData() {
        Bundle bundle = getIntent().getExtras();
        // A missing flag counts as true, and in that case nothing is loaded; the form starts empty
        // except for the holder name.
        boolean flag = bundle.getBoolean("isAddBankFlag", true);
        if (!flag) {
            // The same request map that start stored is sent as the query parameters.
            Map<String, Object> requestMap = (Map<String, Object>) bundle.getSerializable("requestMapInfo");
            presenter.queryBankInfo(requestMap);
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_compensate_bank;
    }

    @OnClick({R.id.btn_valid_next})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_valid_next:
                submitBankInfo();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showBank(CompensateBankModel compensateBankModel) {
        // The holder name is not touched here, so it keeps the session value set in handleIntent.
        et_credit_no.setContentText(compensateBankModel.certNo);
        et_bank_name.setContentText(compensateBankModel.bankName);
        et_bank_no.setContentText(compensateBankModel.cardNo);
        // Province takes both name and code; submitBankInfo later sends et_province.getTag() as
        // provCode.
        et_province.setArea(compensateBankModel.provName, compensateBankModel.provCode);
        et_city.setCityValue(compensateBankModel.cityName, compensateBankModel.cityName);
        et_account_open.setContentText(compensateBankModel.bankBranche);
    }

    @Override
    public void onContentChanged(String s) {
        // Every field must be non-empty, and the card number must also pass validate.
        boolean validation = et_username.hasContent() &&
                et_credit_no.hasInput() && et_bank_name.hasContent() &&
                et_bank_no.validate() &&
                et_province.hasContent() && et_city.hasContent() && et_account_open.hasContent();
        btn_valid_next.setEnabled(validation);
    }

    private void submitBankInfo() {
        // The card number is checked again on click; if validation fails, the method returns
        // without navigating.
        if (!InputValidator.validate(et_bank_no)) {
            return;
        }
        // The map read from the intent gets bankInfo and isAddBankFlag added, so the next screen
        // receives the earlier entries plus these.
        Map<String, Object> requestMap = ActivityNavigator.getMapExtra(getIntent(), "requestMapInfo");
        Map<String, Object> bankInfoMap = new HashMap<>();
        bankInfoMap.put("cardHostName", et_username.getContentText());
        bankInfoMap.put("bankCardNo", et_bank_no.getContentText());
        bankInfoMap.put("bankName", et_bank_name.getContentText());
        bankInfoMap.put("provName", et_province.getContentText());
        // provCode comes from the province view's tag, not from its text.
        bankInfoMap.put("provCode", et_province.getTag());
        bankInfoMap.put("cityName", et_city.getContentText());
        bankInfoMap.put("bankBranche", et_account_open.getContentText());
        bankInfoMap.put("certNo", et_credit_no.getContentText());
        requestMap.put("bankInfo", bankInfoMap);
        Bundle bundle = getIntent().getExtras();
        // The flag is re-read with the same default of true used in refreshData, so both methods
        // agree when the extra is absent.
        boolean flag = bundle.getBoolean("isAddBankFlag", true);
        requestMap.put("isAddBankFlag", flag);
        CompensateBankImageActivity.start(this, requestMap);
    }

    /**
     * requestMap must be Serializable at runtime, such as a HashMap; otherwise the cast throws
     * ClassCastException. submitBankInfo and refreshData read it back under the same key.
     */
    public static void start(Activity activity, Map<String, Object> requestMap, boolean isFlag) {
        Intent intent = new Intent(activity, CompensateBankActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("requestMapInfo", (Serializable) requestMap);
        bundle.putBoolean("isAddBankFlag", isFlag);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 10 with RESULT_OK is handled; any other result, including a cancelled
        // one, is ignored.
        if (resultCode != Activity.RESULT_OK || requestCode != 10) {
            return;
        }

        // A non-blank returned number replaces the card field. A blank or missing one leaves the
        // field as it was and shows a scan-failed toast.
        String cardNum = intent.getStringExtra("cardNum");
        if (!StringUtils2.isBlankOrNull(cardNum)) {
            et_bank_no.setContentText(cardNum);
        } else {
            ToastUtils.showTextToast(getString(R.string.txt_scan_failed));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // NBS begin and end calls bracket super, so the traced span covers the base class's own
        // lifecycle work; onRestart, onResume and onStart follow the same pattern.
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
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stopping is only reported; there is no end marker as in the other callbacks.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
