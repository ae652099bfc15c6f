/*
 * Lets the user enter a ticket number and a flight number to find a trip for service evaluation,
 * then opens the survey page for that trip. The confirm button stays disabled until both input
 * layouts report valid input, which onContentChanged checks. A click logs both values and passes
 * them to the presenter's loadSurvey. The presenter answers through showSurveyUrl, which starts a
 * web page without waiting for a result. The lifecycle overrides wrap the base calls with
 * performance tracing hooks.
 */
package com.zalnolia.talrarix.travelservice.service_comment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.FlightNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TicketNumberLayout;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.survey.ServiceCommentQueryPresenter;
import app.survey.ServiceCommentQueryView;
import app.servicecomment.SurveyPresenter;

@NBSInstrumented
public class ServiceCommentQueryActivity extends ActionBarActivity<ServiceCommentQueryPresenter> implements ServiceCommentQueryView {

    /**
     * Bound by ServiceCommentQueryActivity_ViewBinding; all three view fields are null before
     * binding.
     */
    @BindView(R.id.il_ticket_number_service_comment)
    TicketNumberLayout ilTicketNumber;

    @BindView(R.id.il_flight_number_service_comment)
    FlightNumberLayout ilFlightNumber;

    @BindView(R.id.btn_service_comment_confirm)
    AirButton btnConfirm;

    public static void startQueryPage(Context context) {
        context.startActivity(new Intent(context, ServiceCommentQueryActivity.class));
    }

    /**
     * The ticket goes to the presenter as one string, prefix first and then the typed text, while
     * the flight prefix and typed number go as two separate arguments. For example, prefix "AB"
     * and text "123" give the ticket argument "AB123". The analytics call uses the same joined
     * strings with their characters spaced.
     */
    private void onConfirmClick(View view) {
        AnalyticsUtils.trackClickWithValues("ServiceEvaluationGetTripPage_Click", "\u83b7\u53d6\u884c\u7a0b\u9875", "ServiceEvaluationGetTrip_Click", "\u786e\u5b9a", TicketUtils.spaceCharacters(ilTicketNumber.getPrefix() + ilTicketNumber.getInputText().toString()), TicketUtils.spaceCharacters(ilFlightNumber.getPrefix() + ilFlightNumber.getInputText().toString()));
        presenter.loadSurvey(ilTicketNumber.getPrefix() + ilTicketNumber.getInputText().toString(), ilFlightNumber.getPrefix(), ilFlightNumber.getInputText().toString());
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A SurveyPresenter is stored as the ServiceCommentQueryPresenter type, and onConfirmClick
        // depends on it being set here.
        presenter = new SurveyPresenter();
        setTitleRes(R.string.service_comment_title);

        btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onBackPressed() {
        AnalyticsUtils.trackClick("ServiceEvaluationGetTripPage_Click", "\u83b7\u53d6\u884c\u7a0b\u9875", "Head_Click", "\u8fd4\u56de");
        super.onBackPressed();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // onContentChanged can run when the content view is set, before the views are bound; this
        // check skips that call instead of dereferencing null fields.
        if (btnConfirm == null)
            return;

        // Confirm is enabled only when both the ticket and flight layouts are valid, and this
        // state is updated only when onContentChanged fires.
        btnConfirm.setEnabled(ilTicketNumber.isValid() && ilFlightNumber.isValid());
    }

    @Override
    public void showSurveyUrl(String url) {
        // Unlike the history page, the survey here opens without a request code, so nothing reacts
        // when it closes.
        startActivity(WebViewActivity.createIntent(this, new WebViewModel(url, getString(R.string.service_comment_web_title))));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_service_comment_query___cm;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base setup is measured, and the end mark
        // follows it.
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
        // The stop is reported before the base onStop runs, matching the start report placed
        // before super.onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
