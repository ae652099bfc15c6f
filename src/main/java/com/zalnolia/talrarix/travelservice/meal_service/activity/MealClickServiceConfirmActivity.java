/*
 * Shows the confirmation page for a meal service booking. start passes a register type, a travel
 * model and the chosen services; handleIntent shows the flight, lists the services in a
 * RecyclerView, fills the contact block from user info and wires a switch. The switch state is
 * kept in receiveChangeOn. When the transact button is pressed and the contact block validates,
 * that state is sent with the services to MealHelpPresenter.loadHelp. A contact picked on another
 * screen returns through onActivityResult with request code 90. onContentChanged enables the
 * button only while the contact block is filled.
 */
package com.zalnolia.talrarix.travelservice.meal_service.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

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
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleSwitchLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.MealClickServiceListModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.meal_service.adapter.MealClickServiceConfirmAdapter;

import app.meal2.MealHelpPresenter;
import app.meal.MealViewMarker;

import java.util.ArrayList;
import java.util.List;


/**
 * 餐食办理——确认订单页
 */
@NBSInstrumented
public class MealClickServiceConfirmActivity extends ActionBarActivity<MealHelpPresenter> implements MealViewMarker{

    @BindView(R.id.flight_layout)
    TravelServiceFlightLayout flightLayout;
    @BindView(R.id.rec_meal_layout)
    RecyclerView recMealLayout;
    @BindView(R.id.tsl_meal_receive_change)
    TitleSwitchLayout tslMealReceiveChange;
    @BindView(R.id.contact_layout)
    ContactAddLayout contactLayout;
    @BindView(R.id.btn_transact)
    AirButton btnTransact;

    /**
     * Taken from the "registerType" extra, 0 when absent, and passed to loadHelp unchanged.
     */
    private int registerType;
    private TravelModel travelModel;
    /**
     * This same list reference feeds the RecyclerView adapter and the help model built on submit.
     */
    private List<MealClickServiceListModel.MealClickServiceModel> serviceModels;
    /**
     * Starts true. Each switch click flips it and mirrors it onto the switch, and its current
     * value goes into the help model.
     */
    private boolean receiveChangeOn = true;

    /**
     * The keys must match those read in handleIntent. The service list is read back there with
     * getParcelableArrayListExtra.
     */
    public static void start(Context c, int registerType, TravelModel travelModel, ArrayList<MealClickServiceListModel.MealClickServiceModel> serviceModels) {
        Intent intent = new Intent(c, MealClickServiceConfirmActivity.class);
        intent.putExtra("registerType", registerType);
        intent.putExtra("travelModel", travelModel);
        intent.putExtra("serviceModel", serviceModels);
        c.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_meal_click_service_confirm;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.s9_mp_general_title);
        // Created here so it exists before a transact click can call loadHelp.
        presenter = new MealHelpPresenter();
        registerType = intent.getIntExtra("registerType", 0);
        travelModel = intent.getParcelableExtra("travelModel");
        serviceModels = intent.getParcelableArrayListExtra("serviceModel");

        flightLayout.setTravelModel(travelModel);
        flightLayout.setPassengerCardVisible(false);
        flightLayout.setPassengerNameTitle(getString(R.string.s8_p_football_passborad_passname));
        recMealLayout.setLayoutManager(new LinearLayoutManager(self()));
        recMealLayout.setAdapter(new MealClickServiceConfirmAdapter(serviceModels));

        // The phone field is made editable before fillWithUserInfo prefills the block from user
        // info.
        contactLayout.setPhoneEditable(true);
        contactLayout.fillWithUserInfo();

        pageName = "CSYD4";

        // The listener, not the switch, owns the state: it flips receiveChangeOn and pushes it
        // back with setChecked. For example, the first click turns true into false and unchecks
        // the switch.
        tslMealReceiveChange.setOnSwitchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                receiveChangeOn = !receiveChangeOn;
                tslMealReceiveChange.setChecked(receiveChangeOn);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * Only request code 90 with RESULT_OK and non-null data replaces the contact model with the
     * "data" extra. Cancelled results and other codes leave the contact block unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 90:
                if (resultCode == RESULT_OK && data != null) {
                    contactLayout.setContactsModel((CommonContactsModel) data.getParcelableExtra("data"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Records an analytics event for the back action, then falls through to the default back
        // handling.
        AnalyticsUtils.trackEvent("MRConfirmOrderPage_Click", "\u9910\u98df\u529e\u7406\u8ba2\u5355\u9875", "Head_Click", "\u8fd4\u56de");
        super.onBackPressed();
    }

    @OnClick(R.id.btn_transact)
    public void onClick() {
        // The request is sent only when ViewTags.validateAllShowingErrors(contactLayout) returns
        // true. Otherwise the click does nothing more.
        if (ViewTags.validateAllShowingErrors(contactLayout)) {
            presenter.loadHelp(registerType, travelModel, new MealClickServiceListModel.MealClickServiceHelpModel(
                    serviceModels, receiveChangeOn), contactLayout.getContactsModel());
        }
    }

    /**
     * The null guard returns early while btnTransact is still unset. After that, the button is
     * enabled only when contactLayout.isFilled() returns true.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (btnTransact == null) return;
        btnTransact.setEnabled(contactLayout.isFilled());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing wraps super.onCreate, so the measured span covers the whole superclass creation.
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
