/*
 * Entry screen for handling a wrongly bought ticket, with two options bound through ButterKnife:
 * changing the passenger name and a thirty-minute refund. The name option routes by session state
 * to login, identity verification or WrongTicketQueryActivity. The refund option opens a web page
 * and, on a RESULT_OK return, continues to refund travel or refund query, chosen by login state at
 * click time. Analytics events record each click and the back press. The lifecycle overrides wrap
 * the superclass calls with NBS instrumentation calls.
 */
package com.zalnolia.talrarix.travelservice.wrong_ticket.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.constants.WebUrls;
import app.user.UserSession;
import app.util.LocaleHelper;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.refund.normal.activity.RefundQueryActivity;
import com.zalnolia.talrarix.refund.normal.activity.RefundTravelActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;
import com.zalnolia.talrarix.valid.identity.activity.ValidIdentityActivity;

@NBSInstrumented
public class WrongTicketActivity extends ActionBarActivity {

    /**
     * Needs no extras, because handleIntent reads nothing from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WrongTicketActivity.class);
        context.startActivity(intent);
    }

    /**
     * Filled by WrongTicketActivity_ViewBinding, which assigns these fields directly, so they
     * cannot be private.
     */
    @BindView(R.id.ll_wrong_ticket_name)
    LinearLayout llChangeTicketName;
    @BindView(R.id.ll_wrong_ticket_refund)
    LinearLayout llThirtyMinutesRefund;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_wrong_order;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Attaches listeners to the bound views, so the views must already be non-null when this
        // runs.
        setTitleRes(R.string.wrong_ticket);

        llChangeTicketName.setOnClickListener(this::onChangeNameClick);
        llThirtyMinutesRefund.setOnClickListener(this::onThirtyMinutesRefundClick);
    }

    private void onChangeNameClick(View view) {
        // Records the name-change click before any routing, so the event is logged whatever the
        // session state.
        AnalyticsUtils.trackEventSimple("WrongToBuyTicketPage_Click", "错购客票处理页", "WrongToBuyTicket_Click", "变更客票姓名");
        AnalyticsUtils.trackEventAsync("20201012B");
        // Three outcomes. If isLogin is false, the user goes to login. If it is true but
        // the session is not authenticated, identity verification opens. Only when both are true
        // does the query page open directly.
        if (UserSession.isLogin()) {
            if (UserSession.isAuthenticated()) {
                WrongTicketQueryActivity.launch(self());
            } else {
                AnalyticsUtils.trackEventAsync("20201012C");
                // The arguments 1, 10004 and 6 are passed unchanged to ValidIdentityActivity,
                // which defines their meaning.
                ValidIdentityActivity.startByType(self(), 1, 10004, 6);
            }
        } else {
            // 未登录，跳转至登录页面
            LoginActivity.startLoginForResult(self());
        }
    }

    /**
     * Both branches open the same page with the same title and tag. Only the result handler
     * differs: refund travel when isLogin is true, refund query otherwise.
     */
    private void onThirtyMinutesRefundClick(View view) {
        AnalyticsUtils.trackEventSimple("WrongToBuyTicketPage_Click", "错购客票处理页", "WrongToBuyTicket_Click", "30分钟退票");
        // Assigned in both branches. The URL, title and comeFromActivity tag are built the same
        // way in each.
        WebViewModel model;
        if (UserSession.isLogin()) {
            // The refund rules URL with the current language appended, so the page follows the app
            // locale.
            String u = WebUrls.refundRulesUrl + LocaleHelper.getLanguage();
            model = new WebViewModel(u, getString(R.string.thirty_minutes_refund));
            // The tag "wrongTicket" travels with the model into WebViewActivity.
            model.comeFromActivity = "wrongTicket";
            // The callback is fixed here from login state at click time. A login that happens
            // inside the web page does not switch it to the other handler.
            WebViewActivity.launchWithCallback(self(), model, this::onTravelRefundResult);
        } else {
            String u = WebUrls.refundRulesUrl + LocaleHelper.getLanguage();
            model = new WebViewModel(u, getString(R.string.thirty_minutes_refund));
            model.comeFromActivity = "wrongTicket";
            WebViewActivity.launchWithCallback(self(), model, this::onRefundQueryResult);
        }
    }

    /**
     * Continues only on RESULT_OK. A cancel or any other code leaves the user on this screen. The
     * person list is passed as null with the flag true.
     */
    private void onTravelRefundResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            RefundTravelActivity.launchWithPersons(self(), true, null);
        }
    }

    /**
     * Same gate as the travel handler. Only RESULT_OK opens the refund query, with the flag true.
     */
    private void onRefundQueryResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            RefundQueryActivity.start(self(), true);
        }
    }

    /**
     * Handles results that arrive through startActivityForResult. Request code 1 with RESULT_OK
     * opens the query page. Every other combination is only passed to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Super runs first so the base class still sees every result, including ones this method
        // ignores.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            WrongTicketQueryActivity.launch(self());
        }
    }

    @Override
    public void onBackPressed() {
        // Logged before super, because super may finish the activity.
        AnalyticsUtils.trackEventSimple("WrongToBuyTicketPage_Click", "错购客票处理页", "Head_Click", "返回");
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end marker comes after it, so the trace
        // spans the whole base creation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        // Reports the key press, then returns the superclass result unchanged so key handling is
        // not altered.
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
    }

    @Override
    public void onRestart() {
        // Begin and end markers bracket super.onRestart, as they do for onResume below.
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
        // The state monitor is told before super runs, and the end marker follows it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Only a stop notice is sent here; there is no end marker after super.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
