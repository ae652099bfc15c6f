/*
 * Shows the conditions for closing the account and starts a password check before the reason step.
 * refreshData sends the member id to the presenter, and showAccountInfo fills the list from the
 * returned model and reveals the content. The agreement checkbox gates the next button. Next opens
 * a password dialog, and the password entered there goes to presenter.sendVerifyCode.
 * showConfirmDialog opens the reason screen, and showFailure opens the failure screen and closes
 * this one.
 */
package com.zalnolia.talrarix.fhzy.account_destory.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogPwdFragment;
import com.zalnolia.talrarix.common.utils.ActivityUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.fhzy.account_destory.adapter.AccountIntroAdapter;
import com.zalnolia.talrarix.model.account_destory.AccountDestoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.talnonix.TalnoNixView;

import account.TalnoNixPresenter;

import app.user.UserSession;

@NBSInstrumented
public class AccountDestoryTipActivity extends MvpBaseActivity<TalnoNixPresenter> implements CompoundButton.OnCheckedChangeListener, TalnoNixView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.cb_agree_instruction)
    CheckBox cb_agree_instruction;
    @BindView(R.id.layout_content)
    View layout_content;
    @BindView(R.id.btn_destory_next)
    Button btn_destory_next;

    private List<String> bankNames = new ArrayList<>();

    /**
     * The callback captures this activity and passes the password to verifyPassword once the
     * dialog returns it.
     */
    private void showPasswordDialog() {
        AccountDestoryTipActivity weakObj = this;
        DialogPwdFragment.show(self(), getString(R.string.account_detail_verify_pwd_tips), "", "",
                password -> weakObj.verifyPassword(password));
    }

    private void verifyPassword(String password) {
        presenter.sendVerifyCode(password);
    }

    public static void jump(Activity activity) {
        IntentUtils2.startActivity(activity, AccountDestoryTipActivity.class);
    }

    @Override
    public void showFailure(String msg) {
        // finish() removes this screen, so going back from the failure screen does not return
        // here.
        AccountDestoryFailActivity.start(this, msg);
        finish();
    }

    @Override
    public void showConfirmDialog() {
        // "5" becomes the validType extra, which the reason screen later sends as applyWay.
        AccountDestoryReasonActivity.launch(this, "5");
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_account_destory_tip;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithVisibleIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right, tv_toolbar_title, getString(R.string.destory_account));
        cb_agree_instruction.setOnCheckedChangeListener(this);
        // refreshData and verifyPassword both dereference presenter, so they need this assignment
        // to have run first.
        presenter = new TalnoNixPresenter();
    }

    @Override
    protected void refreshData() {
        Map<String, Object> params = new HashMap<>();
        params.put("crmMemberId", UserSession.getMId());
        presenter.submitTalnoNix(params);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The next button simply mirrors the checkbox, and unchecking disables it again.
        btn_destory_next.setEnabled(isChecked);
    }

    @OnClick({R.id.btn_destory_next, R.id.iv_toolbar_right})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_destory_next:
                showPasswordDialog();
                break;
            case R.id.iv_toolbar_right:
                ActivityUtils.showOnlineServiceDialog(this);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showAccountInfo(AccountDestoryModel model) {
        this.bankNames = model.bankList;
        // A new layout manager and adapter are set on every call, so a repeated call replaces the
        // list built from confirmList.
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setAdapter(new AccountIntroAdapter(model.confirmList));
        // Made visible only after the list has its adapter.
        layout_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate so the superclass setup is included.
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
