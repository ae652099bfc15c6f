/*
 * Shows a seat choice screen and returns the updated seats to the caller. For every trip segment
 * in the launching intent, the list has a row for the segment itself, followed by one row per
 * passenger with any seat already assigned. handleIntent sets the toolbar title and builds that
 * flat row list for TicketSeatTripOldAdapter. The adapter reports through setSeatSelected whether
 * confirm may be pressed, and seats picked on another screen come back through onActivityResult
 * under request code 17. Confirm has the adapter write the seats into the list read again from the
 * intent, then finishes with RESULT_OK; the lifecycle overrides only add performance
 * instrumentation around the base calls.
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
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_book.SeatNoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerSeatModel;
import com.zalnolia.talrarix.model.ticket_book.TicketSeatTripModel;
import com.zalnolia.talrarix.model.ticket_book.TicketSeatViewModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketSeatTripOldAdapter;

import java.util.ArrayList;
import java.util.List;

//选座行程页面
@NBSInstrumented
public class TicketSeatTripOldActivity extends ToolbarActivity implements TicketSeatTripOldAdapter.SeatTripOldListener {
    /**
     * These view fields are filled by TicketSeatTripOldActivity_ViewBinding and set back to null
     * when it unbinds, so they must not be used after that.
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
     * Created in setupRecycleView; returnSelectedSeats and onActivityResult both go through it, so
     * they rely on that setup having run.
     */
    private TicketSeatTripOldAdapter adapter;

    @Override
    protected int getLayoutId4() {
        return R.layout.screen_ticket_book_seat_trip;
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "JPYD17";
        AnalyticsUtils.trackEventAsync("JPYDKEY34");
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.string_book_seat_title));
        setupRecycleView();
    }

    private void setupRecycleView() {
        // The extra written by start must be present, because a missing list comes back null and
        // size() below would throw.
        List<TicketPassengerSeatModel> ticketPassengerSeatModels = getIntent().getParcelableArrayListExtra("ticketPassengerSeatModels");
        // One flat list holds two kinds of rows: for each segment, a row built from the segment
        // alone, then one row per passenger carrying the segment index. Two segments with
        // passengers A and B each give six rows in the order seg 0, A, B, seg 1, A, B.
        List<TicketSeatTripModel> seatTripModelList = new ArrayList<>();
        for (int segIndex = 0; segIndex < ticketPassengerSeatModels.size(); segIndex++) {
            TicketPassengerSeatModel ticketPassengerSeatModel = ticketPassengerSeatModels.get(segIndex);
            TicketSeatTripModel model = new TicketSeatTripModel(ticketPassengerSeatModel.ticketBookTripSegModel);
            seatTripModelList.add(model);
            List<PassengerModel> passengerModelList = ticketPassengerSeatModel.passengerModelList;
            List<SeatNoModel> passengerSeatList = ticketPassengerSeatModel.passengerSeatList;
            for (int passengerIndex = 0; passengerIndex < passengerModelList.size(); passengerIndex++) {
                PassengerModel passengerModel = passengerModelList.get(passengerIndex);
                TicketSeatTripModel seatTripModel;
                // Seats pair with passengers by position, so a non-empty seat list needs at least
                // as many entries as there are passengers. When ListUtils reports the seat list
                // empty, each passenger gets a null seat instead.
                if (ListUtils.isNotEmpty(passengerSeatList)) {
                    seatTripModel = new TicketSeatTripModel(ticketPassengerSeatModel.ticketBookTripSegModel, passengerModel, passengerSeatList.get(passengerIndex), segIndex);
                } else {
                    seatTripModel = new TicketSeatTripModel(ticketPassengerSeatModel.ticketBookTripSegModel, passengerModel, null, segIndex);
                }
                seatTripModelList.add(seatTripModel);
            }
        }
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TicketSeatTripOldAdapter(this, seatTripModelList);
        recycle_view.setAdapter(adapter);
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_confirm:
                returnSelectedSeats();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void returnSelectedSeats() {
        Intent intent = new Intent();
        // The list is read back from the launching intent and not kept in a field. The adapter
        // fills the chosen seats into it, and the result goes back under the same key start used,
        // so the caller reads it the way it wrote it.
        ArrayList<TicketPassengerSeatModel> ticketPassengerSeatModels = getIntent().getParcelableArrayListExtra("ticketPassengerSeatModels");
        List<TicketPassengerSeatModel> selectedPassengerSeatModels = adapter.fillPassengerSeats(ticketPassengerSeatModels);
        intent.putParcelableArrayListExtra("ticketPassengerSeatModels", (ArrayList) selectedPassengerSeatModels);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Called by the adapter through SeatTripOldListener to enable or disable confirm.
     */
    @Override
    public void setSeatSelected(boolean enabled) {
        btn_confirm.setEnabled(enabled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled results are dropped, so an OK result is expected to carry data, since a null
        // intent would throw at getStringExtra.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 17:
                String selectSeatNo = data.getStringExtra("selectSeatNo");
                boolean isAutoCheckIn = data.getBooleanExtra("isAutoCheckIn", false);
                // The auto check-in choice travels with the seat number as a string flag, "1" when
                // true and "0" otherwise; the adapter decides which row receives it. Picking a
                // seat always enables confirm.
                adapter.setSeat(new SeatNoModel(selectSeatNo, isAutoCheckIn ? "1" : "0"));
                setSeatSelected(true);
                break;
        }
    }

    /**
     * Both lists are cast to ArrayList, so callers must pass ArrayList instances or get a
     * ClassCastException. The result reaches the caller's onActivityResult with request code 29.
     */
    public static void start(Activity activity, List<TicketPassengerSeatModel> ticketPassengerSeatModels, List<TicketSeatViewModel> ticketSeatViewModels) {
        Intent intent = new Intent(activity, TicketSeatTripOldActivity.class);
        intent.putParcelableArrayListExtra("ticketPassengerSeatModels", (ArrayList<? extends Parcelable>) ticketPassengerSeatModels);
        intent.putParcelableArrayListExtra("ticketSeatViewModels", (ArrayList<? extends Parcelable>) ticketSeatViewModels);
        activity.startActivityForResult(intent, 29);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create marker is recorded after it,
        // bracketing the base class setup. The other lifecycle overrides follow the same begin,
        // base call, end pattern, except that onStop only reports the stop.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
