/*
 * Shows one flight segment's meal choices per passenger and returns the edited selection to the
 * fragment that opened it. start puts the segment's TicketPassengerFoodModel, a flight index and a
 * two-meal flag into the intent and opens the screen for a result with request code 9.
 * initFoodList builds a list with a segment row first, then one row per passenger paired with that
 * passenger's first and second meal by passenger index. A request-code-5 result from a meal picker
 * updates the adapter, and confirm returns the adapter's rebuilt model with the same flight index.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_book.PassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_book.TickeFoodTripModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerFoodModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketFoodTripAdapter;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class TicketFoodTripActivity extends MvpBaseActivity {

    /**
     * These view fields are filled and later nulled by the matching binding class, so they are
     * usable only while bound.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    /**
     * Created in initFoodList; confirmSelection and onActivityResult depend on handleIntent having
     * run first.
     */
    private TicketFoodTripAdapter adapter;

    /**
     * The model is read back with getParcelableExtra, so it must be Parcelable; the caller should
     * match request code 9 in its result handler.
     */
    public static void start(Fragment fragment, TicketPassengerFoodModel ticketPassengerFoodModel, int index, boolean isHaveTwoFoods) {
        Intent intent = new Intent(fragment.getActivity(), TicketFoodTripActivity.class);
        intent.putExtra("ticketPassengerFoodModels", ticketPassengerFoodModel);
        intent.putExtra("flightIndex", index);
        intent.putExtra("isHaveTwoFoods", isHaveTwoFoods);
        // Starting from the fragment delivers the result to the fragment's onActivityResult and
        // not the host activity's.
        fragment.startActivityForResult(intent, 9);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The intent parameter is not read; the extras are taken from getIntent() inside
        // initFoodList.
        pageName = "JPYD17";
        AnalyticsUtils.trackEventAsync("JPYDKEY34");
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back
                , tv_toolbar_title, getString(R.string.page_title_meal_requirement));
        initFoodList();
        // Confirm is enabled unconditionally here, so returning without changing any meal is
        // allowed.
        btn_confirm.setEnabled(true);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ticket_food_trip;
    }

    private void initFoodList() {
        // A missing extra defaults to false, and the rows keep the food index their constructor
        // gives them.
        boolean isHaveTwoFoods = getIntent().getBooleanExtra("isHaveTwoFoods", false);

        TicketPassengerFoodModel ticketPassengerFoodModel = getIntent().getParcelableExtra("ticketPassengerFoodModels");
        List<TickeFoodTripModel> foodTripModels = new ArrayList<>();
        // The first row carries only the segment, and passenger rows follow, so row p+1 belongs to
        // passenger p.
        foodTripModels.add(new TickeFoodTripModel(ticketPassengerFoodModel.ticketBookTripSegModel));

        List<PassengerModel> passengerModels = ticketPassengerFoodModel.passengerModelList;
        List<PassengerFoodModel> passengerFoodList = ticketPassengerFoodModel.getPassengerFoodList();
        List<PassengerFoodModel> passengerTwoFoodList = ticketPassengerFoodModel.getPassengerTwoFoodList();
        // Emptiness is checked once outside the loop, and the lookups below are skipped for a null
        // or empty list.
        boolean isNotEmptyPassengerFoodList = ListUtils.isNotEmpty(passengerFoodList);
        boolean isNotEmptyPassengerFoodList2 = ListUtils.isNotEmpty(passengerTwoFoodList);
        for (int i = 0; i < passengerModels.size(); i++) {
            PassengerModel passengerModel = passengerModels.get(i);
            PassengerFoodModel passengerFoodModel = null;

            // A linear search takes the first food model whose passenger index equals i, and later
            // duplicates are ignored. Example: with passengers [A, B] and one food at index 1, A
            // gets null and B gets that food.
            if (isNotEmptyPassengerFoodList) {
                for (PassengerFoodModel foodModel : passengerFoodList) {
                    if (foodModel.getPassengerIndex() == i) {
                        passengerFoodModel = foodModel;
                        break;
                    }
                }
            }

            // The same first-match lookup is run against the second-meal list.
            PassengerFoodModel passengerFoodModel2 = null;
            if (isNotEmptyPassengerFoodList2) {
                for (PassengerFoodModel foodModel2 : passengerTwoFoodList) {
                    if (foodModel2.getPassengerIndex() == i) {
                        passengerFoodModel2 = foodModel2;
                        break;
                    }
                }
            }
            TickeFoodTripModel foodTripModel = new TickeFoodTripModel(ticketPassengerFoodModel.ticketBookTripSegModel
                    , passengerModel, passengerFoodModel, passengerFoodModel2);
            // Food index 2 is set only when the caller passed the two-meal flag.
            if (isHaveTwoFoods) {
                foodTripModel.setFoodIndex(2);
            }
            foodTripModels.add(foodTripModel);
        }
        adapter = new TicketFoodTripAdapter(this, foodTripModels);
        recycle_view.setAdapter(adapter);
    }

    @OnClick({R.id.btn_confirm})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int viewId = v.getId();
        // Only btn_confirm is handled; any other id falls through to the exit call.
        if (viewId == R.id.btn_confirm) {
            confirmSelection();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void confirmSelection() {
        Intent intent = new Intent();
        // The index is returned unchanged so the caller can tell which flight this selection
        // belongs to; it defaults to 0.
        int index = getIntent().getIntExtra("flightIndex", 0);
        // The adapter builds the returned model from its current rows.
        TicketPassengerFoodModel ticketPassengerFoodModel = adapter.loadPassengerFoodModel();
        intent.putExtra("ticketPassengerFoodModels", ticketPassengerFoodModel);
        intent.putExtra("flightIndex", index);
        // setResult must come before finish for the result to reach the caller.
        setResult(RESULT_OK, intent);
        AnalyticsEvents.trackMealReservationConfirm(ticketPassengerFoodModel);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the adapter as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 5:
                // Request code 5 returns a PassengerFoodModel under "selectSpeclialFood", which is
                // handed straight to the adapter.
                PassengerFoodModel passengerFoodModel = data.getParcelableExtra("selectSpeclialFood");
                adapter.updateFoodSelection(passengerFoodModel);
                break;
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the superclass's setup falls inside the trace.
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
        // Only the stop is reported; this hook has no end call after super.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
