/*
 * Shows meal choices for every flight segment at once in a two-column grid and returns the whole
 * list with the chosen meals attached. start sends a list of TicketPassengerFoodModel, one per
 * segment, with request code 9. initFoodList flattens that list into a segment row per segment
 * followed by one row per passenger with a single meal. The adapter reports selection state
 * through FoodStateListener to toggle the confirm button, and a meal picked elsewhere under
 * request code 5 is wrapped and given to the adapter. On confirm, the list is read again from the
 * intent and the adapter attaches the selections to it.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_book.PassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_book.TickeFoodTripModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerFoodModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketFoodTripOldAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements FoodStateListener so the adapter can enable or disable confirm as selections change.
 */
@NBSInstrumented
public class TicketFoodTripOldActivity extends ToolbarActivity implements TicketFoodTripOldAdapter.FoodStateListener {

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
     * Created in initFoodList; confirm and picker results depend on it.
     */
    private TicketFoodTripOldAdapter adapter;

    /**
     * The cast requires the caller's list to be an ArrayList; any other List implementation throws
     * ClassCastException here.
     */
    public static void start(Activity activity, List<TicketPassengerFoodModel> ticketPassengerFoodModels) {
        Intent intent = new Intent(activity, TicketFoodTripOldActivity.class);
        intent.putParcelableArrayListExtra("ticketPassengerFoodModels", (ArrayList<? extends Parcelable>) ticketPassengerFoodModels);
        activity.startActivityForResult(intent, 9);
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "JPYD17";
        AnalyticsUtils.trackEventAsync("JPYDKEY34");

        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back
                , tv_toolbar_title, getString(R.string.page_title_meal_requirement_old));

        // Confirm's enabled state is not set here; it keeps the layout's state until
        // onFoodStateChanged runs.
        initFoodList();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ticket_food_trip_old;
    }

    private void initFoodList() {
        List<TicketPassengerFoodModel> ticketPassengerFoodModels = getIntent().getParcelableArrayListExtra("ticketPassengerFoodModels");
        List<TickeFoodTripModel> foodTripModels = new ArrayList<>();
        for (TicketPassengerFoodModel model : ticketPassengerFoodModels) {
            // Each segment adds a segment row and then its passengers. Example: two segments with
            // 2 and 1 passengers give rows S1, P, P, S2, P, five in all.
            foodTripModels.add(new TickeFoodTripModel(model.ticketBookTripSegModel));

            List<PassengerModel> passengerModels = model.passengerModelList;
            List<PassengerFoodModel> passengerFoodList = model.getPassengerFoodList();
            for (int i = 0; i < passengerModels.size(); i++) {
                PassengerModel passengerModel = passengerModels.get(i);
                PassengerFoodModel passengerFoodModel = null;

                // The lookup takes the first match by passenger index within this segment only,
                // because i restarts at 0 for each segment.
                if (ListUtils.isNotEmpty(passengerFoodList)) {
                    for (PassengerFoodModel foodModel : passengerFoodList) {
                        if (foodModel.getPassengerIndex() == i) {
                            passengerFoodModel = foodModel;
                            break;
                        }
                    }
                }

                // The second meal is always null, so each passenger has at most one meal on this
                // screen.
                foodTripModels.add(new TickeFoodTripModel(model.ticketBookTripSegModel, passengerModel, passengerFoodModel, null));
            }
        }
        // The grid's two columns are set before the adapter is attached.
        recycle_view.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new TicketFoodTripOldAdapter(this, foodTripModels);
        recycle_view.setAdapter(adapter);
    }

    @Override
    public void onFoodStateChanged(boolean menuHasSelected) {
        btn_confirm.setEnabled(menuHasSelected);
    }

    @OnClick({R.id.btn_confirm})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int viewId = v.getId();
        if (viewId == R.id.btn_confirm) {
            confirmSelection();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void confirmSelection() {
        Intent intent = new Intent();
        // The list is read again from the launching intent, and the adapter attaches the current
        // selections to it.
        List<TicketPassengerFoodModel> ticketPassengerFoodModels = getIntent().getParcelableArrayListExtra("ticketPassengerFoodModels");
        intent.putParcelableArrayListExtra("ticketPassengerFoodModels",
                (ArrayList<? extends Parcelable>) adapter.attachPassengerFoods(ticketPassengerFoodModels));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 5:
                // The old meal page returns the bare MealServiceModel.
                PassengerFoodModel passengerFoodModel = new PassengerFoodModel(data.getParcelableExtra("selectSpeclialFood"), null);
                // The picked item is wrapped with null as its second argument before the adapter
                // stores it.
                adapter.setPassengerFood(passengerFoodModel);
                // Confirm is enabled directly, since a meal has just been chosen.
                onFoodStateChanged(true);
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
