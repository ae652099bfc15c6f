/*
 * Fills a detail screen from a WrongTicketModel passed in the launching intent. launch stores the
 * model as a parcelable extra under the key "data", and handleIntent reads it back. handleIntent
 * then sets the title, shows the model's flight list in the recycler view, writes passenger name,
 * ID type and ID number into the labelled rows, and wires the next button to open the apply screen
 * with the same model. The lifecycle overrides only surround the base callbacks with NBS
 * instrumentation calls.
 */
package com.zalnolia.talrarix.travelservice.wrong_ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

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
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.WrongTicketModel;
import com.zalnolia.talrarix.travelservice.wrong_ticket.adapter.WrongTicketAdapter;

@NBSInstrumented
public class WrongTicketInfoActivity extends ActionBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.clPassenger)
    TitleContentLayout clPassenger;
    @BindView(R.id.clIdDocumentType)
    TitleContentLayout clIdDocumentType;
    @BindView(R.id.clIdNumber)
    TitleContentLayout clIdNumber;
    @BindView(R.id.btnNext)
    AirButton btnNext;

    /**
     * The model travels as a parcelable extra under the key "data", and handleIntent reads that
     * same key, so both must change together.
     */
    public static void launch(Context context, WrongTicketModel model) {
        Intent intent = new Intent(context, WrongTicketInfoActivity.class);
        intent.putExtra("data", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558944;
    }

    /**
     * Passes the model on to WrongTicketApplyActivity.start, with self() as the starting context;
     * the clicked view is accepted only to fit the listener lambda.
     */
    private void goToApply(WrongTicketModel model, View v) {
        WrongTicketApplyActivity.start(self(), model);
    }

    @Override
    protected void handleIntent(Intent intent) {
        WrongTicketModel model = intent.getParcelableExtra("data");
        // With no model in the intent, none of the steps below run: the title, list, rows and
        // button listener stay as the layout and base class left them.
        if (model == null) return;
        setTitleRes(2131821294);
        RecyclerAdapter<WrongTicketModel.FlightModel, RecyclerHolder> adapter = new WrongTicketAdapter();
        // The layout manager is attached before the adapter, and the data is handed over after
        // both are set.
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
        adapter.setData2(model.getFlightList());
        // Surname and given name are joined with no separator, so "A" and "B" show as "AB"; string
        // concatenation prints a null part as "null".
        clPassenger.setContentText(model.getSurname() + model.getGivenname());
        // The type label always comes from the app config for the fixed code "C", whatever the
        // model holds.
        clIdDocumentType.setContentText(AppConfigHolder.getAppConfig().getIdTypeName("C"));
        clIdNumber.setContentText(model.getPnrCerNow());
        // The lambda captures this model, so the button forwards the exact instance read from the
        // intent.
        btnNext.setOnClickListener(v -> goToApply(model, v));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end marker follows it, so the measured span
        // covers the base class's creation work.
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
        // Start is reported to the state monitor before super runs, and the end marker comes after
        // it; onStop reports the stop the same way, with no end marker.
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
