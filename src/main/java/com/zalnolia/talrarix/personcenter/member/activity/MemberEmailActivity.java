/*
 * Lets the member replace the email address on file. The model arrives in the "data" extra from
 * start, which launches this screen for result with request code 9872. The current email is shown
 * read-only, and the save button is enabled only while the typed address is non-empty and
 * different from it. Saving validates the input and sends the new address through ServiceApi. On
 * success it updates the cached user info when logged in, reports a result and finishes, which
 * makes MemberBasicInfoActivity reload.
 */
package com.zalnolia.talrarix.personcenter.member.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.BaseErrorObserver;

import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.widget.layout.EmailLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.fhzy.account_manager.activity.AccountManagerActivity;
import com.zalnolia.talrarix.model.MemberBasicInfoModel;
import com.zalnolia.talrarix.model.Result;

import app.api.ServiceApi;
import app.user.UserSession;

/**
 * 会员邮箱资料
 */
@NBSInstrumented
public class MemberEmailActivity extends ActionBarActivity {

    @BindView(R.id.tl_current_email_address)
    TitleContentLayout tlCurrentEmailAddress;
    @BindView(R.id.il_new_email_address)
    EmailLayout ilNewEmailAddress;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Model received from the caller; it is passed unchanged to the update request along with the
     * new address.
     */
    private MemberBasicInfoModel model;

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.me_setting_update_email);
        // Expects the extra set by start; the listener registered below re-evaluates the save
        // button on each text change.
        model = intent.getParcelableExtra("data");

        tlCurrentEmailAddress.setContentText(model.getEmail());
        ilNewEmailAddress.setAirEditTextListener(this::updateSaveEnabled);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_member_email;
    }

    @OnClick(R.id.btn_save)
    public void onClick() {
        // The save runs only when the validation check on the new-address input passes.
        if (ViewTags.validateAllShowingErrors(ilNewEmailAddress)) {
            AnalyticsTracker.trackEventAsync("HY181A");
            String from;
            // Picks the source label sent with the analytics events: one fixed string when
            // AccountManagerActivity is running, another otherwise.
            if (DeviceUtils.isActivityRunning(this, (AccountManagerActivity.class))) {
                from = "\u51e4\u51f0\u77e5\u97f3-\u8d26\u6237\u7ba1\u7406";
            } else {
                from = "\u4e2a\u4eba\u4e2d\u5fc3-\u8bc1\u4ef6\u7ba1\u7406";
            }
            // Read once, so the success callback caches exactly the address that was sent.
            String newEmail = ilNewEmailAddress.getInputText().toString();
            ServiceApi.getInstance().updateMemberContact(this, model, newEmail, new BaseErrorObserver<Result>(true, true) {
                @Override
                public void onSuccess(Result result) {
                    // The locally cached user info gets the new email only when isLogin is
                    // true. Otherwise only the server copy changes.
                    if (UserSession.isLogin()) {
                        UserInfo userInfo = UserSession.getUserInfo();
                        userInfo.setEmail(newEmail);
                        UserSession.saveUserInfo(userInfo);
                    }

                    AnalyticsTracker.trackEventAsync("HY181B");
                    AnalyticsTracker.trackEventWithValue("HY178D", from);
                    ToastUtils.showWhiteRightToastRes(R.string.member_info_saved);
                    // Reports the result to the launching activity, then closes this screen.
                    ActivityNavigator.finishWithResult(MemberEmailActivity.this.self());
                    MemberEmailActivity.this.finish();
                }
            });
            // Runs right after the request is issued and does not depend on onSuccess.
            AnalyticsTracker.trackEventWithValue("HY178C", from);
        }
    }

    /**
     * Takes an Activity because it starts for result; 9872 is the code MemberBasicInfoActivity
     * reloads on.
     */
    public static void start(Activity context, MemberBasicInfoModel model) {
        Intent intent = new Intent(context, MemberEmailActivity.class);
        intent.putExtra("data", model);
        context.startActivityForResult(intent, 9872);
    }

    private void updateSaveEnabled(String content) {
        btnSave.setEnabled(!StringUtils.contentEquals2(content, tlCurrentEmailAddress.getContentText().toString())
                && !StringUtils.isEmptyOrNull(content));
    }

    /**
     * Lifecycle overrides here only wrap the base call in performance-agent tracing, with the
     * super call between the begin and end marks.
     */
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
