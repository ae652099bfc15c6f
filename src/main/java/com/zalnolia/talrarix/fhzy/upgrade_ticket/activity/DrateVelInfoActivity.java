/*
 * Runs the second upgrade screen. It reads a DrateVelNoModel from its launch intent and enables
 * the next button only once surname, given name, credential type and credential number all have
 * content; pressing it opens a password dialog. The password comes back through
 * onPasswordFinished, and submitUpgrade then builds the request map and hands it to the
 * DialogCodePresenter created in handleIntent. The answer arrives in showDrateVelNo, which either
 * offers a retry or moves on to DrateVelSuccessActivity. Each step re-reads the model from the
 * intent instead of keeping it in a field.
 */
package com.zalnolia.talrarix.fhzy.upgrade_ticket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogPwdFragment;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditTypeEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishEditText;
import com.zalnolia.talrarix.model.DrateVelNoModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;

import listener.AirEditTextListener;
import listener.AirNameFillListener;

import java.util.HashMap;
import java.util.Map;

import app.presenter.DialogCodePresenter;

import app.upgrade4.DrateVelNoView;

import app.user.UserSession;

/**
 * Second step of the upgrade flow. It collects the target's English name and credential, asks for
 * the password, then submits with the model passed in from DrateVelNoActivity.
 */
@NBSInstrumented
public class DrateVelInfoActivity extends MvpBaseActivity<DialogCodePresenter> implements AirEditTextListener, AirNameFillListener, DialogPwdFragment.PasswordListener, DrateVelNoView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.et_english_surname)
    AirEnglishEditText et_english_surname;
    @BindView(R.id.et_english_givename)
    AirEnglishEditText et_english_givename;
    @BindView(R.id.et_credit_type)
    AirCreditTypeEditText et_credit_type;
    @BindView(R.id.et_credit_no)
    AirCreditEditText et_credit_no;
    @BindView(R.id.btn_next)
    Button btn_next;

    /**
     * The model is stored under "drateVelNoModel". handleIntent, submitUpgrade and
     * showDrateVelNo all read it back by that exact key.
     */
    public static void launch(Activity activity, DrateVelNoModel drateVelNoModel) {
        IntentUtils2.startActivityWithSerializable(activity, DrateVelInfoActivity.class, "drateVelNoModel", drateVelNoModel);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558965;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is assigned only at the end of this method, and submitUpgrade uses it, so
        // this must have run before any submission.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131821346));
        DrateVelNoModel drateVelNoModel = (DrateVelNoModel) IntentUtils2.getSerializableExtra(getIntent(), "drateVelNoModel");
        // These three text fields report edits to onContentChanged and name edits to onFocusLost.
        et_english_surname.setAirEditTextListener(this);
        et_english_givename.setAirEditTextListener(this);
        et_credit_no.setAirEditTextListener(this);
        et_credit_type.bindCreditEditText(this, et_credit_no);
        // The type picker is narrowed to credentialList only when that list is non-empty;
        // otherwise setLimitCreditList is not called.
        if (ListUtils.isNotEmpty(drateVelNoModel.credentialList)) {
            et_credit_type.setLimitCreditList(drateVelNoModel.credentialList);
        }
        presenter = new DialogCodePresenter();
    }


    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.btn_next) {
            // The button press only opens the password dialog. The actual submission waits for
            // onPasswordFinished.
            DialogPwdFragment.show(this, getString(2131823643), "", "", this);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void submitUpgrade(String password) {
        DrateVelNoModel drateVelNoModel = (DrateVelNoModel) IntentUtils2.getSerializableExtra(getIntent(), "drateVelNoModel");
        DrateVelNoModel.DrateVelQryModel drateVelQryModel = drateVelNoModel.drateVelQryModel;
        String lastName = et_english_surname.getContentText();
        String firstName = et_english_givename.getContentText();
        String ticketNo = et_credit_no.getContentText();
        // The chosen credential type is read from the picker's view tag, not from its text, so a
        // non-String tag would fail this cast.
        String credentialType = (String) et_credit_type.getTag();
        Map<String, Object> map = new HashMap<>();
        UserInfo userInfo = UserSession.getUserInfo();
        // With no logged-in user, memberNumber and crmMemberId are left out of the map entirely
        // rather than sent empty.
        if (userInfo != null) {
            map.put("memberNumber", userInfo.getZiYinNo());
            map.put("crmMemberId", userInfo.getMId());
        }
        map.put("uuid", drateVelNoModel.uuid);
        map.put("credentialType", credentialType);
        map.put("credentialNum", ticketNo);
        map.put("lastName", lastName);
        map.put("firstName", firstName);
        // This is the member number that DrateVelNoActivity overwrote with the number the
        // user typed.
        map.put("targetMemberId", drateVelQryModel.memberNumber);
        map.put("password", password);
        map.put("voucherID", drateVelQryModel.voucherID);
        presenter.requestDialogCode(map);
    }

    @Override
    public void onContentChanged(String text) {
        // Example: surname and given name filled, type chosen and number empty gives false, so the
        // button is disabled. The check reruns on every change reported by a registered field.
        boolean next = et_english_surname.hasInput() && et_english_givename.hasInput() && et_credit_type.hasContent() && et_credit_no.hasContentText();
        btn_next.setEnabled(next);
    }

    @Override
    public void onFocusLost(int type, String name) {
        // Type 0 writes the reported name back into the surname field and type 1 into the
        // given-name field; any other type is ignored.
        switch (type) {
            case 0:
                et_english_surname.setContentText(name);
                break;
            case 1:
                et_english_givename.setContentText(name);
                break;
        }
    }

    @Override
    public void onPasswordFinished(String password) {
        // Each finished password dialog submits again. A retry after a rejected attempt therefore
        // goes through this same path.
        submitUpgrade(password);
    }

    @Override
    public void showDrateVelNo(String data) {
        // Only the result "04010001" takes this branch. Confirming reopens the password dialog for
        // another attempt, and cancelling goes to LoginActivity with the task cleared. The return
        // keeps the success screen from opening.
        if ("04010001".equals(data)) {
            DialogUtils.showConfirm(this, new DialogInfoModel(getString(2131823441), getString(2131824080), 2131099884, getString(2131822811)), new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    DialogPwdFragment.show(DrateVelInfoActivity.this, getString(2131823643), "", "", DrateVelInfoActivity.this);
                }

                @Override
                public void cancel() {
                    LoginActivity.startLoginClearTask(DrateVelInfoActivity.this);
                }
            });
            return;
        }
        // Any other result, including null, falls through to here and forwards the query model,
        // whose memberNumber DrateVelNoActivity set to the typed number.
        DrateVelNoModel drateVelNoModel = (DrateVelNoModel) IntentUtils2.getSerializableExtra(getIntent(), "drateVelNoModel");
        DrateVelSuccessActivity.launch(this, drateVelNoModel.drateVelQryModel);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the work done inside the super call falls
        // within the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This override and the lifecycle overrides below only bracket the super call with
        // instrumentation events. onStop reports before super and has no end event.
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
