/*
 * Confirmation screen for a chosen transport: it lists the flight and transport rows, collects
 * contact details, and on submit starts the applying screen. handleIntent reads both models from
 * the intent and prepares the contact form. refreshData orders the list rows by the selection's
 * pick type. The submit button first validates the form and then asks for confirmation, and only
 * the confirm branch moves on. A contact picked on another screen comes back through
 * onActivityResult.
 */
package com.zalnolia.talrarix.travelservice.air_rail_transport.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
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
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.AirRailTransportModel;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceApplyingActivity;
import com.zalnolia.talrarix.travelservice.basic.adapter.AirTransportAdapter;

import app.transport.TransportBasePresenter;
import travelservice.TravelServiceHelper;
import transport.TravelPlaceholderPresenter;

@NBSInstrumented
public class AirRailTransportConfirmActivity extends ActionBarActivity<TravelPlaceholderPresenter> {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.contact_layout)
    ContactAddLayout contactLayout;
    @BindView(R.id.btn_transact)
    AirButton btnTransact;

    private TravelModel travelModel;
    private AirRailTransportModel serviceModel;

    /**
     * Both models are sent as parcelable extras under the keys that handleIntent reads back.
     */
    public static void start(Context context, TravelModel travelModel, AirRailTransportModel serviceModel) {
        Intent starter = new Intent(context, AirRailTransportConfirmActivity.class);
        starter.putExtra("travelModel", travelModel);
        starter.putExtra("serviceModel", serviceModel);
        context.startActivity(starter);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.travel_confirm);
        pageName = "KTLY7";
        presenter = new TransportBasePresenter();
        travelModel = intent.getParcelableExtra("travelModel");
        serviceModel = intent.getParcelableExtra("serviceModel");
        // The form is prefilled from the user's info with the phone field made non-editable, and
        // "KTLY15" is handed to the form as its contact event name.
        contactLayout.setPhoneEditable(false);
        contactLayout.fillWithUserInfo();
        contactLayout.setContactTdEvent("KTLY15");
    }

    @Override
    protected void refreshData() {
        // getSelectModel() is dereferenced without a null check, so the intent must carry a
        // serviceModel that has a selection.
        RecyclerAdapter<Object, RecyclerHolder> adapter = new AirTransportAdapter();
        // Pick type "R" puts the flight first and the selection last, and any other value reverses
        // that order; for example, "R" with a bus number gives the rows flight, bus clone,
        // selection.
        if (StringUtils.contentEquals2(serviceModel.getSelectModel().getPickType(), "R")) {
            adapter.addData(travelModel);
            // A bus row is added only when getBusBumber is non-empty; it is a clone with
            // setShowBus(true), so the adapter receives the selection twice.
            if (StringUtils.isNotEmpty(serviceModel.getSelectModel().getBusBumber())) {
                adapter.addData(serviceModel.getSelectModel().clone().setShowBus(true));
            }
            adapter.addData(serviceModel.getSelectModel());
        } else {
            adapter.addData(serviceModel.getSelectModel());
            if (StringUtils.isNotEmpty(serviceModel.getSelectModel().getBusBumber())) {
                adapter.addData(serviceModel.getSelectModel().clone().setShowBus(true));
            }
            adapter.addData(travelModel);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 90 that returns RESULT_OK with data replaces the contact, read from
        // the "data" extra; any other result leaves the form unchanged.
        if (requestCode == 90 && resultCode == RESULT_OK && data != null) {
            contactLayout.setContactsModel((CommonContactsModel) data.getParcelableExtra("data"));
        }
    }

    @OnClick(R.id.btn_transact)
    public void onClick() {
        // When validation fails, no analytics event is sent and no dialog opens.
        if (ViewTags.validateAllShowingErrors(contactLayout)) {
            AnalyticsUtils.trackEventAsync("KTLY14");
            // The confirm handler is bound to this instance because it needs the models and the
            // form, while the cancel handler is static and only logs an event.
            TravelServiceHelper.showCancelConfirmDialog(self(),
                    AirRailTransportConfirmActivity.this::onConfirmSubmit,
                    AirRailTransportConfirmActivity::onCancelDialog);
        }
    }

    private void onConfirmSubmit(AlertDialog dialog) {
        AnalyticsUtils.trackEventAsync("KTLY16");
        AnalyticsUtils.trackEventAsync("KTLYKEY6");
        // 31 is passed on as given, together with the flight, the transport and the contact held
        // by the form at the moment of confirming.
        TravelServiceApplyingActivity.start(self(), 31,
                travelModel, serviceModel, contactLayout.getContactsModel());
    }

    private static void onCancelDialog(AlertDialog dialog) {
        AnalyticsUtils.trackEventAsync("KTLY17");
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_air_rail_transport_confirm;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Instrumentation begin and end calls bracket each lifecycle super call; onStop reports
        // the stop before super and has no end call.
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
