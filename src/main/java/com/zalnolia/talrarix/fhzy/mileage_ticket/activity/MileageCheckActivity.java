/*
 * Short-lived screen that loads member info and then forwards to BriroZaQryActivity. handleIntent
 * hides the toolbar, shows a loading dialog and creates the MemberInfoPresenter. refreshData then
 * asks the presenter to load, and the presenter reports back through the ResultView callbacks.
 * showResult parses the airline list and opens the query screen, either directly or, for one
 * response code, through an alert callback. showToast shows the message and closes, and every exit
 * path finishes the activity through onBackPressed.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.InstanceProvider;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.mileage_ticket.MileageAirModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;

import app.user.UserSession;

import ticket.view.ResultView;

import briroza.MemberInfoPresenter;

import org.json.JSONObject;

/**
 * Screen with a hidden toolbar that loads member info, then opens BriroZaQryActivity and
 * closes itself.
 */
@NBSInstrumented
public class MileageCheckActivity extends MvpBaseActivity<MemberInfoPresenter> implements ResultView {
    /**
     * The toolbar and back icon are set up in handleIntent but the toolbar is then hidden.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Inline loading view, made invisible as soon as a result arrives.
     */
    @BindView(R.id.layout_loading)
    View layout_loading;

    /**
     * Runs as the alert callback in showResult: it opens the query screen with the parsed model,
     * then closes this screen through onBackPressed.
     */
    private void navigateToQuery(MileageAirModel mileageAirModel) {
        BriroZaQryActivity.start(this, mileageAirModel);
        onBackPressed();
    }

    /**
     * Users who are not logged in are sent to login instead of this screen.
     */
    public static void startIfLoggedIn(Context c) {
        // Login is checked only at launch time; nothing in this class checks it again.
        if (UserSession.isLogin()) {
            IntentUtils2.startActivity(c, MileageCheckActivity.class);
        } else {
            LoginActivity.startLogin(c);
        }
    }

    @Override
    public void showToast(String msg) {
        // Error feedback also closes the screen at once, so a failed load never leaves the
        // hidden-toolbar screen open.
        ToastUtils.showTextToast(msg);
        onBackPressed();
    }

    @Override
    public void showResult(JSONObject jsonObject) {
        layout_loading.setVisibility(View.INVISIBLE);
        // airlineList is read as a string field and parsed before the branch, so both paths pass
        // the same model; optString yields an empty string when the key is absent.
        MileageAirModel mileageAirModel = JsonUtils.parseObject(jsonObject.optString("airlineList")
                , MileageAirModel.class);
        // For this response code the server's msg is shown in an alert and navigation waits for
        // its callback; every other code navigates immediately.
        if (TextHelper.contentEquals3(jsonObject.optString("code"), "06080120")) {
            DialogUtils.showAlertMessageWithCallback(this, jsonObject.optString("msg"),
                    () -> navigateToQuery(mileageAirModel));
        } else {
            BriroZaQryActivity.start(this, mileageAirModel);
            onBackPressed();
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "HY4";
        ToolbarUtils.setupToolbarWithBack(this, toolbar, iv_toolbar_back);
        toolbar.setVisibility(View.GONE);
        InstanceProvider.getInstance().showLoadingDialog(this);
        // The presenter is created here, and refreshData dereferences it, so it must be set before
        // any load.
        presenter = new MemberInfoPresenter();
    }

    @Override
    protected void refreshData() {
        presenter.loadMemberInfo();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Enter and exit both use the same close animation resource.
        overridePendingTransition(R.anim.common_activity_close_enter, R.anim.common_activity_close_enter);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mileage_check;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's creation work falls inside the
        // traced span; the other lifecycle overrides wrap their super calls the same way.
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
