/*
 * Shows a confirmation page for one meal-service order and hands it on to the applying step.
 * launch packs the register type, TravelModel and MealServiceModel into the Intent, and
 * handleIntent reads them back under the same keys. handleIntent also creates the presenter and
 * fills the flight, meal and contact layouts. The transact button is enabled from the contact
 * layout's filled state, and a tap must pass contact validation before all three models plus the
 * contact go to TravelServiceApplyingActivity. Analytics events are sent on add-contact, back and
 * transact, and the lifecycle overrides wrap each super call with NBS timing hooks.
 */
package com.zalnolia.talrarix.travelservice.meal_service.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceMealLayout;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceApplyingActivity;

import app.meal2.MealHelpPresenter;
import app.meal.MealViewMarker;


@NBSInstrumented
public class MealServiceConfirmActivity extends ActionBarActivity<MealHelpPresenter> implements MealViewMarker {
    @BindView(R.id.btn_transact)
    AirButton btnTransact;
    @BindView(R.id.tsfl_flight)
    TravelServiceFlightLayout flightLayout;
    @BindView(R.id.tsml_meal)
    TravelServiceMealLayout mealLayout;
    @BindView(R.id.cal_contact)
    ContactAddLayout contactLayout;
    /**
     * travelModel and serviceModel are read once in handleIntent and then used without null checks
     * by both tracking calls, so the launching Intent must carry them.
     */
    private TravelModel travelModel;
    private MealServiceModel serviceModel;
    /**
     * registerType 24 picks the first meal-type label in both tracking events; any other value,
     * including the default 0, picks the second.
     */
    private int registerType;

    /**
     * The extra keys here must match the keys read in handleIntent, or the page gets a missing
     * model.
     */
    public static void launch(Context context, int registerType, TravelModel travelModel, MealServiceModel serviceModel) {
        Intent intent = new Intent(context, MealServiceConfirmActivity.class);
        intent.putExtra("registerType", registerType);
        intent.putExtra("travelModel", travelModel);
        // cast selects the Parcelable overload of putExtra
        intent.putExtra("serviceModel", (Parcelable) serviceModel);
        context.startActivity(intent);
    }

    /**
     * Sends the event for the contact layout's add-contact action; handleIntent wires it as that
     * listener. The arguments match the transact event except for the action label. The airport
     * names are joined with "-", the departure and arrival times are concatenated with no
     * separator, and the airline code is prefixed to the flight number.
     */
    private void trackConfirmClick(View click) {
        AnalyticsTracker.trackEventWithBuilderParts(
                "MRConfirmOrderPage_Click", "餐食办理订单页",
                "MRConfirmOrderPage_Click", AnalyticsTracker.newTicketNbrEvent(TicketUtils.formatTicketNumber(travelModel.getTicketNumber())),
                "+联系人",
                travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                travelModel.getDeparturedate(),
                travelModel.getDeparturetime() + travelModel.getArrivaltime(),
                travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                registerType == 24
                        ? "特殊餐食" : "两舱餐食",
                serviceModel.getMEAL_CATAGORY_NAME(),
                serviceModel.getMEAL_NAME());
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.ts_name_1);
        presenter = new MealHelpPresenter();
        // A missing registerType falls back to 0, which the tracking code treats as the non-24
        // meal type.
        registerType = intent.getIntExtra("registerType", 0);
        travelModel = intent.getParcelableExtra("travelModel");
        serviceModel = intent.getParcelableExtra("serviceModel");
        flightLayout.setTravelModel(travelModel);
        // The certificate line is set, with its tail masked, only when certid is not blank;
        // otherwise setPassengerCardInfo is never called.
        if (!StringUtils2.isBlankOrNull(travelModel.getCertid())) {
            flightLayout.setPassengerCardInfo(getString(R.string.ul_the_passport_holder),
                    StringUtils2.maskTail(travelModel.getCertid()));
        }
        mealLayout.setMealModel(serviceModel);
        contactLayout.setPhoneEditable(true);
        contactLayout.fillWithUserInfo();
        // Method reference: each add-contact click runs trackConfirmClick with the clicked view,
        // which that method ignores.
        contactLayout.setAddContactOnClickListener(this::trackConfirmClick);
        pageName = "CSYD4";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 90 is handled. A result of RESULT_OK with non-null data replaces the
        // contact with the CommonContactsModel stored under "data". A cancel or a null Intent
        // leaves the current contact in place.
        switch (requestCode) {
            case 90:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    CommonContactsModel model = data.getParcelableExtra("data");
                    contactLayout.setContactsModel(model);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The event is logged before super.onBackPressed, so it is sent before the default back
        // handling runs.
        AnalyticsTracker.trackEventSimple("MRConfirmOrderPage_Click", "餐食办理订单页", "Head_Click",
                "返回");
        super.onBackPressed();
    }

    @OnClick(R.id.btn_transact)
    public void onClick() {
        // validateAllShowingErrors gates the whole action: if the contact layout fails, its errors
        // are shown and nothing is tracked or started.
        if (ViewTags.validateAllShowingErrors(contactLayout)) {
            AnalyticsTracker.trackEventWithBuilderParts(
                    "MRConfirmOrderPage_Click", "餐食办理订单页",
                    "MRConfirmOrderPage_Click", AnalyticsTracker.newTicketNbrEvent(TicketUtils.formatTicketNumber(travelModel.getTicketNumber())),
                    "办理",
                    travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                    travelModel.getDeparturedate(),
                    travelModel.getDeparturetime() + travelModel.getArrivaltime(),
                    travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                    registerType == 24
                            ? "特殊餐食" : "两舱餐食",
                    serviceModel.getMEAL_CATAGORY_NAME(),
                    serviceModel.getMEAL_NAME());
            // A second event records the passenger name under a fixed key.
            AnalyticsTracker.trackEventWithValue("CSYDKEY5", travelModel.getPassengerName());
            // Hands the two models and the contact entered on this page to the next activity.
            TravelServiceApplyingActivity.start(self(), registerType, travelModel, serviceModel,
                    contactLayout.getContactsModel());
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // This hook can run before the views are bound, while btnTransact is still null, so it
        // returns early in that case. After that, the button's enabled state follows
        // contactLayout.isFilled() each time the content changes.
        if (btnTransact == null) return;
        btnTransact.setEnabled(contactLayout.isFilled());
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_meal_service_confirm;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the measured span covers the base class's
        // setup, and the end hook runs after it.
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
        // The stop is reported before super.onStop, and unlike the other hooks there is no
        // matching end call.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
