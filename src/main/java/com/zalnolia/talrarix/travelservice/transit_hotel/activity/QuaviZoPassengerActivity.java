/*
 * Lets the traveller build the list of accompanying passengers for a transit hotel booking, then
 * decide where the flow goes next. handleIntent reads the two models, seeds the adapter from
 * serviceModel's accompaniers and watches the list size to show or hide the add button.
 * refreshData only redraws the flight, hotel and main passenger views from the models. Adding
 * passengers goes through a dialog fragment, whose two counts go to the presenter;
 * showAccompanierList closes that fragment and appends the result. The next button checks every
 * accompanier's ifFindHotel flag and opens either a confirm dialog or QuaviZoListActivity.
 */
package com.zalnolia.talrarix.travelservice.transit_hotel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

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
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapterDataObserver;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceHotelLayout;
import com.zalnolia.talrarix.model.AccompanierModel;
import com.zalnolia.talrarix.model.QuaviZoModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.transit_hotel.adapter.QuaviZoPassengerAdapter;
import com.zalnolia.talrarix.travelservice.transit_hotel.fragment.QuaviZoAddPassengerFragment;

import quavizo.AccompanierSelectView;
import quavizo.QuaviZoLoadPresenter;

import app.travel.accompany.AccompanierCheckPresenter;

/**
 * 酒店选择旅客页面
 */
@NBSInstrumented
public class QuaviZoPassengerActivity extends ActionBarActivity<QuaviZoLoadPresenter> implements AccompanierSelectView {
    @BindView(R.id.flightLayout)
    TravelServiceFlightLayout flightLayout;
    @BindView(R.id.clPassanger)
    TitleContentLayout clPassanger;
    @BindView(R.id.hotelLayout)
    TravelServiceHotelLayout hotelLayout;
    @BindView(R.id.peerTravelersHint)
    TextView peerTravelersHint;
    @BindView(R.id.contactView)
    RecyclerView contactView;
    @BindView(R.id.btnAddPassengers)
    AirButton btnAddPassengers;
    @BindView(R.id.btnNext)
    AirButton btnNext;
    private TravelModel travelModel;
    private QuaviZoModel serviceModel;
    private QuaviZoPassengerAdapter adapter;
    /**
     * Kept so showAccompanierList can dismiss it. It is null until the add button is first tapped,
     * and afterwards it refers to the last fragment shown.
     */
    QuaviZoAddPassengerFragment addPassengerFragment;

    /**
     * Callback given to the add-passenger fragment. It forwards both counts, as strings, to the
     * presenter together with the two models; the answer arrives in showAccompanierList.
     */
    private void onPassengersSelected(String adultCount, String ageTwo) {
        presenter.loadHotelList(travelModel, serviceModel, adultCount, ageTwo);
    }

    /**
     * Right-button action of the dialog shown by btnNext. It marks serviceModel with "N" and goes
     * straight to the confirm page, so the hotel list is never opened.
     */
    private void skipHotelAndConfirm(AlertDialog dialog) {
        serviceModel.setIfFindHotel("N");
        QuaviZoConfirmActivity.start(self(), travelModel, serviceModel);
    }

    /**
     * Uses the same two extra keys that handleIntent reads back with getParcelableExtra.
     */
    public static void start(Context context, TravelModel travelModel, QuaviZoModel serviceModel) {
        Intent intent = new Intent(context, QuaviZoPassengerActivity.class);
        intent.putExtra("travelModel", travelModel);
        intent.putExtra("serviceModel", serviceModel);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Creates the models, the presenter and the adapter that refreshData, onClick and the
        // callbacks all use, so it must run before any of them.
        setTitleRes(2131825874);

        travelModel = intent.getParcelableExtra("travelModel");
        serviceModel = intent.getParcelableExtra("serviceModel");
        presenter = new AccompanierCheckPresenter();
        adapter = new QuaviZoPassengerAdapter();
        // Registered before the first setData2 call. It keeps the add button visible below 19
        // entries and hides it at 19 or more: with 18 entries the button shows, and adding one
        // more hides it.
        adapter.registerAdapterDataObserver(new RecyclerAdapterDataObserver() {
            @Override
            public void onDataChanged() {
                if (adapter.getData().size() >= 19) {
                    btnAddPassengers.setVisibility(View.GONE);
                } else {
                    btnAddPassengers.setVisibility(View.VISIBLE);
                }
            }
        });
        // The list starts from the accompaniers already held on serviceModel.
        adapter.setData2(serviceModel.getAccompaniers());

        contactView.setLayoutManager(new LinearLayoutManager(self()));
        contactView.setAdapter(adapter);
    }

    @Override
    protected void refreshData() {
        // Loads nothing; it only draws from the models read in handleIntent. The certificate id
        // follows a label string and two spaces and is passed through TextHelper.maskTail.
        flightLayout.setTravelModel(travelModel);
        hotelLayout.setServiceModel(serviceModel);
        clPassanger.setTitleAndContent(travelModel.getPassengerName(), getString(2131822533) + "  " + TextHelper.maskTail(travelModel.getCertid()));
    }

    @Override
    public void showAccompanierList(AccompanierModel models) {
        // Only dismisses a fragment if one was shown; the result is appended either way.
        if (null != addPassengerFragment) {
            addPassengerFragment.dismiss();
        }
        // Appends one AccompanierModel. This can raise the count to 19, which hides the add button
        // through the observer.
        adapter.addData(models);
    }

    @OnClick({R.id.btnAddPassengers, R.id.btnNext})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both buttons share this handler and are told apart by view id.
        switch (v.getId()) {
            case R.id.btnAddPassengers:
                addPassengerFragment = QuaviZoAddPassengerFragment.show(self(), travelModel, serviceModel, this::onPassengersSelected);
                break;
            case R.id.btnNext:
                // Scans the accompaniers in order, and the first one flagged "N" ends the scan
                // with a dialog. With an empty list nothing matches and the flow goes on to the
                // hotel list.
                for (AccompanierModel model : serviceModel.getAccompaniers()) {
                    if (StringUtils.contentEquals2(model.getIfFindHotel(), "N")) {
                        // The left button has no action and only closes the dialog choice; the
                        // right button runs skipHotelAndConfirm.
                        AlertDialog.create2()
                                .setContent(getString(2131822104))
                                .setLeftButtonWithColor(getText(2131820770), ResourceUtils.getColor2(2131100215), null)
                                .setRightButtonWithColor(getText(2131821638)
                                        , ResourceUtils.getColor2(2131100204), this::skipHotelAndConfirm)
                                .showDialog(getSupportFragmentManager());
                        // The exit call is repeated before this early return so that the enter
                        // call at the top is still matched.
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                }
                // Reached only when no accompanier is flagged "N". The model is marked "Y" before
                // it is handed to QuaviZoListActivity.
                serviceModel.setIfFindHotel("Y");
                QuaviZoListActivity.start(self(), travelModel, serviceModel);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId4() {
        return 2131558901;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate. The lifecycle overrides below only surround the
        // super call with instrumentation calls.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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
