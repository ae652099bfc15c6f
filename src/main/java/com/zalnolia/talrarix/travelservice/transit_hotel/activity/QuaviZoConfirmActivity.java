/*
 * Confirms a QuaviZo booking. It shows the flight, the selected hotel room, the main passenger
 * with a masked certificate id, an optional list of accompanying passengers and a contact form,
 * then starts the application flow. handleIntent reads the two models, sets up the passenger
 * adapter and adjusts the switch and add-passenger controls according to quaviZoModel.getType();
 * refreshData fills the flight and passenger views from travelModel. A passenger entered in
 * QuaviZoAddPassengerFragment goes through submitPassenger to the presenter, and showAccompanier,
 * the AccompanierView callback, dismisses the fragment and appends the new entry. onContentChanged
 * decides whether btnTransact is enabled, and btn_transact shows a confirm dialog before
 * TravelServiceApplyingActivity starts.
 */
package com.zalnolia.talrarix.travelservice.transit_hotel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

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
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.VisibilityUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleSwitchLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapterDataObserver;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceHotelLayout;
import com.zalnolia.talrarix.model.AccompanierModel;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.QuaviZoModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceApplyingActivity;
import com.zalnolia.talrarix.travelservice.transit_hotel.adapter.QuaviZoPassengerAdapter;
import com.zalnolia.talrarix.travelservice.transit_hotel.fragment.QuaviZoAddPassengerFragment;

import travelservice.TravelServiceHelper;

import quavizo.QuaviZoPresenter;

import quavizo.AccompanierView;

import app.travel.accompany.AccompanierPresenter;

@NBSInstrumented
public class QuaviZoConfirmActivity extends ActionBarActivity<QuaviZoPresenter>
        implements AccompanierView {

    @BindView(R.id.flightLayout)
    TravelServiceFlightLayout flightLayout;
    @BindView(R.id.hotelLayout)
    TravelServiceHotelLayout hotelLayout;
    @BindView(R.id.cl_passanger)
    TitleContentLayout clPassanger;
    @BindView(R.id.switchLayout)
    TitleSwitchLayout switchLayout;
    @BindView(R.id.peer_travelers_hint)
    TextView peerTravelersHint;
    @BindView(R.id.contact_layout)
    ContactAddLayout contactLayout;
    @BindView(R.id.contact_view)
    RecyclerView contactView;
    @BindView(R.id.btn_add_passengers)
    AirButton btnAddPassengers;
    @BindView(R.id.btn_transact)
    AirButton btnTransact;

    /**
     * Both models come from the launching Intent; addPassengerFragment keeps the last shown
     * add-passenger dialog so showAccompanier can dismiss it.
     */
    private TravelModel travelModel;
    private QuaviZoModel quaviZoModel;
    QuaviZoAddPassengerFragment addPassengerFragment;
    private QuaviZoPassengerAdapter passengerAdapter;

    /**
     * Uses the same extra keys as QuaviZoActivity.start, and handleIntent reads them back.
     */
    public static void start(Context context, TravelModel travelModel, QuaviZoModel server) {
        Intent intent = new Intent(context, QuaviZoConfirmActivity.class);
        intent.putExtra("travelModel", travelModel);
        intent.putExtra("serviceModel", server);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_transit_room_confirm;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.HM2S_10);
        pageName = "XXXS10";
        AnalyticsUtils.trackEvent("ZZZSKEY4");
        // presenter is assigned here, and submitPassenger calls through it, so it is only usable
        // after handleIntent.
        presenter = new AccompanierPresenter();
        travelModel = intent.getParcelableExtra("travelModel");
        quaviZoModel = intent.getParcelableExtra("serviceModel");
        // The hotel layout is given the service model that already carries the room chosen on the
        // previous screen.
        hotelLayout.setServiceModel(quaviZoModel);

        passengerAdapter = new QuaviZoPassengerAdapter();
        // The observer only acts for type 1 with the switch on; for other states, data changes
        // leave the buttons alone.
        passengerAdapter.registerAdapterDataObserver(new RecyclerAdapterDataObserver() {
            @Override
            public void onDataChanged() {
                if (quaviZoModel.getType() == 1 && switchLayout.isSwitchChecked()) {
                    onContentChanged();
                    // The add button hides at 19 or more entries: with 18 it stays visible, adding
                    // the 19th hides it, and dropping back to 18 shows it again.
                    if (passengerAdapter.getData().size() >= 19) {
                        btnAddPassengers.setVisibility(View.GONE);
                    } else {
                        btnAddPassengers.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Starts the list from the accompaniers already stored on the model.
        passengerAdapter.setData2(quaviZoModel.getAccompaniers());
        switchLayout.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked));
        // Types other than 1 and 2 leave the switch and add button as the layout defines them.
        switch (quaviZoModel.getType()) {
            case 1:
                // Type 1 starts with the switch off, with the switch itself and its layout shown.
                switchLayout.setChecked(false);
                switchLayout.getSwitchButton().setVisibility(View.VISIBLE);
                switchLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Type 2 shows a read-only list: no switch, hint, add button or delete icons, and
                // the whole switch row is hidden when the list is empty.
                VisibilityUtils.setViewsVisibility(View.GONE, switchLayout.getSwitchButton(), peerTravelersHint, btnAddPassengers);
                passengerAdapter.setShowDelete(false);
                switchLayout.setVisibility(passengerAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
                break;
        }

        // The contact form starts prefilled from the user's info, and its phone field stays
        // editable.
        contactLayout.setPhoneEditable(true);
        contactLayout.fillWithUserInfo();
        contactLayout.setContactTdEvent("ZZZS26");
        contactView.setLayoutManager(new LinearLayoutManager(self()));
        contactView.setAdapter(passengerAdapter);
    }

    /**
     * Turning the switch off hides the add button and empties the adapter, so any accompaniers
     * entered so far are discarded; in either case the transact button state is recomputed.
     */
    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        AnalyticsUtils.trackEvent("ZZZS27");
        if (isChecked) {
            btnAddPassengers.setVisibility(View.VISIBLE);
            passengerAdapter.setShowDelete(true);
        } else {
            btnAddPassengers.setVisibility(View.GONE);
            passengerAdapter.clearData();
            passengerAdapter.setShowDelete(false);
        }
        onContentChanged();
    }

    @Override
    protected void refreshData() {
        // The card row is only filled when a certificate id is present, and then only with its
        // masked tail form.
        flightLayout.setTravelModel(travelModel);
        if (!TextHelper.isBlankOrNull(travelModel.getCertid())) {
            flightLayout.setPassengerCardInfo(getString(R.string.PR1C_14_2), TextHelper.maskTail(travelModel.getCertid()));
        }
        // The main passenger row always shows the name and the masked certificate id under a
        // localized label.
        clPassanger.setTitleAndContent(travelModel.getPassengerName(), getString(R.string.PR1F_3) + "  " + TextHelper.maskTail(travelModel.getCertid()));
    }

    @Override
    public void showAccompanier(AccompanierModel model) {
        if (addPassengerFragment != null) {
            addPassengerFragment.dismiss();
        }
        passengerAdapter.addData(model);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 90 && resultCode == RESULT_OK && data != null) {
            contactLayout.setContactsModel((CommonContactsModel) data.getParcelableExtra("data"));
        }
    }

    @Override
    public void onBackPressed() {
        // Logs the back tap with fixed page and element labels before the normal back handling.
        AnalyticsUtils.trackClick("TransitAccommodationConfirmPage_Click", "中转住宿确认订单页","Head_Click","返回");
        super.onBackPressed();
    }

    @OnClick({R.id.btn_add_passengers, R.id.btn_transact})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_transact:
                // Nothing happens until every validated field in the contact form passes; failing
                // fields show their errors.
                if (ViewTags.validateAllShowingErrors(contactLayout)) {
                    AnalyticsUtils.trackEvent("ZZZS25");
                    AnalyticsUtils.trackClickDetail("TransitAccommodationConfirmPage_Click", "中转住宿办理页",
                            "TransitAccommodationConfirm_Click", AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatTicketNumber(travelModel.getTicketNumber())),
                            "办理", travelModel.getAirlinecode() + travelModel.getFlightnumber()
                            , travelModel.getDeparturedate(), travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname()
                    );
                    // The dialog's confirm callback starts the application and its cancel callback
                    // only logs an event.
                    TravelServiceHelper.showCancelConfirmDialog(self(),
                            this::onApplyConfirmed, QuaviZoConfirmActivity::onApplyCancelled);
                }
                break;
            case R.id.btn_add_passengers:
                AnalyticsUtils.trackEvent("ZZZS28");
                // Keeps the returned fragment so a later showAccompanier can dismiss it, and the
                // fragment's callback forwards the entered name and phone to submitPassenger.
                addPassengerFragment = QuaviZoAddPassengerFragment.show(self(), travelModel, quaviZoModel, (name, phone) -> submitPassenger(name, phone));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void submitPassenger(String name, String phone) {
        // Hands the entered name and phone, along with both models, to the presenter.
        presenter.loadHotelOptions(travelModel, quaviZoModel, name, phone);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (btnTransact == null) {
            return;
        }
        int type = quaviZoModel.getType();
        if (type == 1) {
            if (switchLayout.isSwitchChecked()) {
                // With type 1 and the switch on, the button needs at least one accompanier on the
                // model and a filled contact form; e.g. one accompanier and an empty form leaves
                // it disabled. In every other case it stays enabled.
                btnTransact.setEnabled(quaviZoModel.getAccompaniers().size() > 0 && contactLayout.isFilled());
            } else {
                btnTransact.setEnabled(true);
            }
        } else {
            btnTransact.setEnabled(true);
        }
    }

    private void onApplyConfirmed(AlertDialog alertDialog) {
        // Passes the constant 7 with both models and the contact currently in the form.
        TravelServiceApplyingActivity.start(self(), 7, travelModel, quaviZoModel, contactLayout.getContactsModel());
        AnalyticsUtils.trackEvent("ZZZS31");
    }

    /**
     * Static because it uses no activity state, which lets it be passed as a method reference next
     * to the instance callback.
     */
    private static void onApplyCancelled(AlertDialog alertDialog) {
        AnalyticsUtils.trackEvent("ZZZS32");
    }

    /**
     * These lifecycle overrides call the matching super method between tracing hooks and touch no
     * screen state.
     */
    @Override
    public void onCreate(Bundle bundle) {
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
        // Only a stop notice is sent before super.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
