/*
 * Shows the user's past trips for service evaluation as a list and opens the survey web page for a
 * chosen trip. refreshData hides the content and asks the presenter to load the trips. The
 * presenter answers through showServiceComments, which either fills the adapter and shows the list
 * or, when there are no trips, opens ServiceCommentQueryActivity and closes this page. A tap on a
 * row's review button goes to the presenter's loadSurveyUrl, and its answer arrives in
 * openSurveyUrl, which opens a web page for a result; coming back from that page reloads the list.
 * The lifecycle overrides wrap the base calls with performance tracing hooks.
 */
package com.zalnolia.talrarix.travelservice.service_comment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.ServiceCommentModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.travelservice.service_comment.adapter.ServiceCommentAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.servicecomment.ServiceCommentPresenter;
import app.survey.ServiceCommentView;
import app.h5entry.H5Launcher;

import java.util.ArrayList;

@NBSInstrumented
public class ServiceCommentActivity extends ActionBarActivity<ServiceCommentPresenter> implements ServiceCommentView {

    /**
     * Bound by ServiceCommentActivity_ViewBinding, so this is null before binding and again after
     * unbind.
     */
    @BindView(R.id.recycle_view_service_comment)
    RecyclerView recyclerView;

    @BindView(R.id.tv_service_comment_search_the_trip)
    TextView tvSearchTheTrip;

    /**
     * Created in handleIntent, and showServiceComments writes to it, so handleIntent must run
     * before any data arrives.
     */
    private ServiceCommentAdapter adapter;

    private void onSearchTheTripClick(View view) {
        H5Launcher.openQuestionnaire(self());
    }

    /**
     * Child-click handler for every row view, but only clicks on the review button act; other
     * child views are ignored. It logs the ticket number with its characters spaced and the
     * airline code joined to the flight number, then asks the presenter for the survey URL of that
     * row's model.
     */
    private void onHistoryItemClick(RecyclerHolder holder, View view, ServiceCommentModel model, int position) {
        if (view.getId() == R.id.btn_review) {
            AnalyticsUtils.trackClickWithValues("ServiceEvaluationHistoryTripPage_Click", "\u5386\u53f2\u884c\u7a0b\u9875", "ServiceEvaluationHistoryTrip_Click", "\u670d\u52a1\u8bc4\u4ef7", TicketUtils.spaceCharacters(model.getTICKETNUMBER()), model.getAIRLINECODE() + model.getFLIGHTNUMBER());
            presenter.loadSurveyUrl(model);
        }
    }

    /**
     * Starts this page with no extras, because handleIntent reads nothing from the intent.
     */
    public static void startServiceCommentPage(Context context) {
        context.startActivity(new Intent(context, ServiceCommentActivity.class));
    }

    @Override
    protected void handleIntent(Intent intent) {
        // refreshData and onHistoryItemClick both call presenter, so it must be set here before
        // either runs.
        presenter = new ServiceCommentPresenter();
        setTitleRes(R.string.service_comment_title);

        tvSearchTheTrip.setOnClickListener(this::onSearchTheTripClick);

        // The adapter and the child-click listener must both be in place before
        // showServiceComments supplies rows.
        adapter = new ServiceCommentAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);

        adapter.setChildClickListener(this::onHistoryItemClick);
    }

    @Override
    protected void refreshData() {
        // Hides the list while loading, and showServiceComments shows it again only for a
        // non-empty result.
        hideContent();
        presenter.loadServiceComments();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result, whatever the request or result code, so the list reflects a
        // survey just finished.
        refreshData();
    }

    @Override
    public void onBackPressed() {
        AnalyticsUtils.trackClick("ServiceEvaluationHistoryTripPage_Click", "\u5386\u53f2\u884c\u7a0b\u9875", "Head_Click", "\u8fd4\u56de");
        super.onBackPressed();
    }

    @Override
    public void openSurveyUrl(String url) {
        // Request code 1 marks the survey page, but onActivityResult does not check it and reloads
        // for every result.
        startActivityForResult(WebViewActivity.createIntent(this, new WebViewModel(url, getString(R.string.service_comment_web_title))), 1);
    }

    @Override
    public void showServiceComments(ArrayList<ServiceCommentModel> models) {
        // Null and empty are handled the same way: the query page opens and this one finishes, so
        // the user never lands on an empty list.
        if (models == null || models.isEmpty()) {
            // No trips yet: let the user look one up instead
            ServiceCommentQueryActivity.startQueryPage(self());
            finish();
        } else {
            // Rows reach the adapter before showContent, so the list appears already filled.
            adapter.setData2(models);
            showContent();
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_service_comment___cm;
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
