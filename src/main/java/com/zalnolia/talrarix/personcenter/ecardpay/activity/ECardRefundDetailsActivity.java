/*
 * Lists prepaid details for the request passed in the start intent. handleIntent stores the
 * request, creates the presenter, sets the title and attaches the adapter. refreshData hides the
 * content and asks the presenter to query with the stored request. The presenter answers through
 * showPrepaidDetailsList, which hands the list to the adapter and shows the content again.
 * refreshData depends on handleIntent having run first, since the presenter and detailsRequest are
 * both set there.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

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
import com.zalnolia.talrarix.model.ecard.PrepaidDetailsListModel;
import com.zalnolia.talrarix.model.ecard.PrepaidDetailsRequestModel;
import com.zalnolia.talrarix.personcenter.ecardpay.adapter.ECardRefundDetailsListAdapter;

import java.util.List;

import app.ecard.PrepaidDetailsListPresenter;
import app.ecard.PrepaidDetailsListView;

import app.ecard.presenter.ECardPrepaidListPresenter;

@NBSInstrumented
public class ECardRefundDetailsActivity extends ActionBarActivity<PrepaidDetailsListPresenter> implements PrepaidDetailsListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Request read from the intent; it is passed unchanged to every query.
     */
    private PrepaidDetailsRequestModel detailsRequest;
    private ECardRefundDetailsListAdapter adapter;

    /**
     * The extra key "data" must match the one handleIntent reads.
     */
    public static void start(Context context, PrepaidDetailsRequestModel model) {
        Intent starter = new Intent(context, ECardRefundDetailsActivity.class);
        starter.putExtra("data", model);
        context.startActivity(starter);
    }

    @Override
    public void showPrepaidDetailsList(List<PrepaidDetailsListModel> list) {
        // Replaces the adapter's data and undoes the hideContent call made in refreshData.
        adapter.setData2(list);
        showContent();
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Is null if the extra is missing; that null is passed unchanged to the presenter on
        // refresh.
        detailsRequest = (PrepaidDetailsRequestModel) intent.getSerializableExtra("data");

        presenter = new ECardPrepaidListPresenter();

        setTitleRes(2131823974);
        adapter = new ECardRefundDetailsListAdapter();
        // self() supplies the context for the vertical list layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void refreshData() {
        // Content stays hidden until the presenter calls showPrepaidDetailsList.
        hideContent();
        presenter.queryPrepaidDetailsList(detailsRequest);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558604;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing brackets super.onCreate; the other lifecycle overrides wrap super in the same
        // way, and onStop reports only before super runs.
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
