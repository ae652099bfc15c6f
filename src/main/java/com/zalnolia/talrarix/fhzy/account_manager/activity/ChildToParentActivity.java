/*
 * Lets the signed-in member link their account to a parent membership card. It shows the member's
 * own number and asks ParentMemberPresenter for the current parent number, then submits a new
 * parent card number with its password. Listeners on both edit fields keep the submit button
 * enabled only while both inputs are acceptable. The presenter-facing callbacks (showNotice,
 * showAlert, showTip) update the screen, close it or move to the login-risk screen. The right
 * toolbar text opens ChildToParentHisActivity for the parent number currently shown, and the
 * lifecycle overrides only wrap superclass calls with NBS instrumentation hooks.
 */
package com.zalnolia.talrarix.fhzy.account_manager.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPasswordEditText;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginRiskActivity;

import listener.AirEditTextListener;
import app.quamelix.QuameLixCallbackView;
import evtalor.ParentMemberPresenter;
import app.user.UserSession;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class ChildToParentActivity extends MvpBaseActivity<ParentMemberPresenter> implements AirEditTextListener, QuameLixCallbackView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.tv_child_cardno)
    AirHtmlTextView tv_child_cardno;
    @BindView(R.id.tv_parent_cardno)
    AirHtmlTextView tv_parent_cardno;
    @BindView(R.id.et_vipcard)
    AirNumberEditText et_vipcard;
    @BindView(R.id.et_password)
    AirPasswordEditText et_password;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;


    /**
     * Both the submit button and the toolbar's right text route here; any other id matches no
     * case, so only the instrumentation enter and exit calls run.
     */
    @OnClick({R.id.btn_submit, R.id.tv_right})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_submit:
                submitParentBinding();
                break;
            case R.id.tv_right:
                openParentHistory();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Passes whatever tv_parent_cardno displays at the moment of the click; it holds a loaded
     * parent number only once showNotice has filled it in.
     */
    private void openParentHistory() {
        ChildToParentHisActivity.start(this, tv_parent_cardno.getTextContent());
    }

    /**
     * Builds the binding request from the session member id, the typed card number and password,
     * and the currently displayed parent number sent as the old one. No validation happens here,
     * so the button gating in onContentChanged is the only check before the values reach the
     * presenter.
     */
    private void submitParentBinding() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("crmMemberId", UserSession.getMId());
        stringObjectMap.put("ParentMemberNo", et_vipcard.getContentText());
        stringObjectMap.put("parentPassword", et_password.getContentText());
        stringObjectMap.put("oldParentMemberNo", tv_parent_cardno.getTextContent());
        presenter.addEvtaLor(stringObjectMap);
    }

    /**
     * Registered as the listener of both edit fields, so either change recomputes the button from
     * both fields together; for example a valid card number with an empty password leaves submit
     * disabled.
     */
    @Override
    public void onContentChanged(String text) {
        btn_submit.setEnabled(et_vipcard.isContentValid() && et_password.hasContent());
    }

    public static void start(Activity act) {
        ActivityNavigator.startActivity(act, ChildToParentActivity.class);
    }


    @Override
    protected int getLayoutId4() {
        return R.layout.activity_child_to_parent;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, iv_toolbar_back, tv_right,
                getString(R.string.child_message_his), tv_toolbar_title, getString(R.string.be_parent));
        et_vipcard.setAirEditTextListener(this);
        et_password.setAirEditTextListener(this);

        tv_child_cardno.setTextContent(UserSession.getZiYinNo());
        presenter = new ParentMemberPresenter();
    }

    @Override
    protected void refreshData() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("mId", UserSession.getMId());
        stringObjectMap.put("zhiYinNo", UserSession.getZiYinNo());
        presenter.loadParentMemberNum(stringObjectMap);
    }

    /**
     * When the alert dialog's callback fires, the screen closes through onBackPressed.
     */
    @Override
    public void showAlert(String text) {
        DialogUtils.showAlertWithCallback(this, new DialogInfoModel(text, false), this::goBack);
    }

    private void goBack() {
        onBackPressed();
    }

    @Override
    public void showNotice(String text) {
        tv_parent_cardno.setTextContent(text);
        ll_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTip(String text) {
        DialogUtils.showAlertMessageWithCallback(this, text, this::openLoginRisk);
    }

    private void openLoginRisk() {
        LoginRiskActivity.start(self());
    }

    @Override
    public void onCreate(Bundle bundle) {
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
