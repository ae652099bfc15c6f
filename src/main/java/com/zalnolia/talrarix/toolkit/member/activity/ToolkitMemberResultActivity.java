/*
 * Shows a read-only summary of a member record after it has been entered. A caller passes a
 * ToolkitMemberModel to start(), which puts it in the intent as the "data" extra and opens this
 * screen through AirRouter with a result callback. handleIntent reads that extra, sets the title
 * and finish button, then copies the model's Chinese and English names, credential type and
 * number, and phone into the bound display views. Pressing finish returns RESULT_OK to the
 * caller's callback and closes the screen. The lifecycle overrides only wrap the superclass calls
 * with instrumentation hooks.
 */
package com.zalnolia.talrarix.toolkit.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.common.layout.IDNumberLayout;
import com.talrarix.base.common.layout.PhoneLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.toolkit.ToolkitMemberModel;

import app.service.Callback;
import app.toolkit2.ToolkitMemberBindPresenter;

/**
 * 会员信息录入成功
 */
@NBSInstrumented
public class ToolkitMemberResultActivity extends ActionBarActivity {
    /**
     * Set once in handleIntent from the "data" extra. fillViews reads it without a null check, so
     * that extra must be present.
     */
    private ToolkitMemberModel model;
    // 中英文姓名身份证手机号
    @BindView(R.id.il_last_name_cn)
    TitleContentLayout ilLastNameCn;
    @BindView(R.id.il_last_name_en)
    TitleContentLayout ilLastNameEn;
    @BindView(R.id.il_first_name_cn)
    TitleContentLayout ilFirstNameCn;
    @BindView(R.id.il_first_name_en)
    TitleContentLayout ilFirstNameEn;

    @BindView(R.id.sl_id_document_type)
    TitleContentLayout slIdDocumentType;
    @BindView(R.id.tl_id_number_layout)
    IDNumberLayout tlIdNumberLayout;
    @BindView(R.id.tl_phone_layout)
    PhoneLayout tlPhoneLayout;

    @BindView(R.id.btn_finish)
    Button btnFinish;


    @Override
    protected int getLayoutId4() {
        return R.layout.activity_toolkit_memeber_result;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.tk_title_success);
        // Resource id 0 clears the image on the inherited back button.
        backButton.setImageResource(0);
        presenter = new ToolkitMemberBindPresenter();
        // This has to run before fillViews below, which reads every displayed value from this
        // model.
        model = intent.getParcelableExtra("data");
        btnFinish.setOnClickListener(this::onFinishClick);
        fillViews();
    }

    private void fillViews() {
        ilLastNameCn.setContentText(model.getCnlastName());
        ilFirstNameCn.setContentText(model.getCnfirstName());
        ilLastNameEn.setContentText(model.getLastName());
        ilFirstNameEn.setContentText(model.getFirstName());

        // The credential type code is shown as its display name from the app config, while the
        // next line passes the raw code to the ID number view.
        slIdDocumentType.setContentText(AppConfigHolder.getAppConfig().getCredentialTypeName(model.getCredentialType()));
        tlIdNumberLayout.setIDType(model.getCredentialType());
        tlIdNumberLayout.setTextText(model.getCredentialNum());
        tlIdNumberLayout.setEndIcon(null);

        // The country code and the mobile number are set separately, as the area code and the main
        // text of the phone view.
        tlPhoneLayout.setAreaCodeText(model.getCountryCode());
        tlPhoneLayout.setTextText(model.getMobile());
    }


    /**
     * Puts the model in the "data" extra that handleIntent reads, and routes the result back to
     * the given callback.
     */
    public static void start(AppCompatActivity activity, ToolkitMemberModel model, Callback<ActivityResult> callback) {
        Intent intent = new Intent(activity, ToolkitMemberResultActivity.class);
        intent.putExtra("data",  model);
        AirRouter.startActivityForResult(activity, intent,callback);
    }

    private void onFinishClick(View view) {
        // RESULT_OK is what the callback passed to start() receives; no data intent is attached.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and ends after it, so the base activity's setup
        // falls inside the traced span.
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
