/*
 * Confirmation screen for one chosen airport bus service. It receives the trip and the service
 * model through the intent and shows both in a list whose order depends on the pick type. It also
 * fills a contact form from the user's info. Tapping the transact button validates the contact and
 * then shows a confirm or cancel dialog; confirming starts TravelServiceApplyingActivity with the
 * literal 30, the trip, the service and the contact. A result for request code 90 can replace the
 * contact.
 */
package com.zalnolia.talrarix.travelservice.air_bus_transport.activity;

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
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.AirBusTransportModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceApplyingActivity;
import com.zalnolia.talrarix.travelservice.basic.adapter.AirTransportAdapter;

import travelservice.TravelServiceHelper;

import app.travel2.BaseTravelPresenter;
import presenter.AirBusTransportConfirmPresenter;

@NBSInstrumented
public class AirBusTransportConfirmActivity extends ActionBarActivity<BaseTravelPresenter> {
    @BindView(R.id.recycler_air_bus_transport)
    RecyclerView recyclerView;
    @BindView(R.id.layout_contact)
    ContactAddLayout contactLayout;
    @BindView(R.id.btn_transact)
    AirButton btnTransact;
    private AirBusTransportModel serviceModel;
    private TravelModel travelModel;

    /**
     * The contact is read at the moment of confirming, so any edit made after the dialog opened is
     * included.
     */
    private void onConfirmDialog(AlertDialog dialog) {
        AnalyticsTracker.trackEventAsync("KB16");
        AnalyticsTracker.trackEventAsync("KBKEY6");
        TravelServiceApplyingActivity.start(self(), 30, travelModel, serviceModel, contactLayout.getContactsModel());
    }

    /**
     * This method is static because it only records the cancel event and uses no instance state.
     */
    private static void onCancelDialog(AlertDialog dialog) {
        AnalyticsTracker.trackEventAsync("KB17");
    }

    /**
     * Both extra keys must match the keys that handleIntent reads back.
     */
    public static void start(Context context, TravelModel travelModel, AirBusTransportModel serviceModel) {
        Intent intent = new Intent(context, AirBusTransportConfirmActivity.class);
        intent.putExtra("travelModel", travelModel);
        intent.putExtra("serviceModel", serviceModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558439;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Set title
        setTitleRes(2131821589);
        pageName = "KB7";
        presenter = new AirBusTransportConfirmPresenter();
        travelModel = intent.getParcelableExtra("travelModel");
        // serviceModel is dereferenced two lines below, so a missing extra makes handleIntent
        // throw a NullPointerException.
        serviceModel = intent.getParcelableExtra("serviceModel");
        RecyclerAdapter<Object, RecyclerHolder> adapter = new AirTransportAdapter();
        // With pick type "R" the list shows the trip first and then the service. Any other value
        // shows the service first.
        if (StringUtils.contentEquals2(serviceModel.getPickType(), "R")) {
            adapter.addData(travelModel);
            adapter.addData(serviceModel);
        } else {
            adapter.addData(serviceModel);
            adapter.addData(travelModel);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);

        // The phone number is locked and the form is prefilled from the user info. The tag "KB15"
        // is given to the contact layout for tracking.
        contactLayout.setPhoneEditable(false);
        contactLayout.fillWithUserInfo();
        contactLayout.setContactTdEvent("KB15");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks are needed: another request code, a result other than OK, or null data
        // leaves the current contact untouched.
        if (requestCode == 90 && resultCode == RESULT_OK && data != null) {
            contactLayout.setContactsModel(data.getParcelableExtra("data"));
        }
    }

    @OnClick(R.id.btn_transact)
    public void onClick() {
        // When validation fails, no event is tracked and no dialog appears.
        if (ViewTags.validateAllShowingErrors(contactLayout)) {
            AnalyticsTracker.trackEventAsync("KB14");
            // Confirm goes to onConfirmDialog and cancel goes to onCancelDialog.
            TravelServiceHelper.showCancelConfirmDialog(self(), this::onConfirmDialog, AirBusTransportConfirmActivity::onCancelDialog);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing wraps super.onCreate, so the base class's create work is traced, including
        // handleIntent if the base class calls it there.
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
