/*
 * Shows one flight segment and a seat row for each passenger in a two-column grid, opens a
 * seat-map web page for a chosen passenger, takes the picked seat back through onNewIntent, and
 * returns the updated passenger seats to the calling fragment. launch packs the passenger-seat
 * model, the per-passenger service models, a flight index and the used mileage into the intent.
 * handleIntent and setupRecycleView read those extras. specialServiceInfos is shared state that
 * onNewIntent edits in place, indexed by passenger position. Confirm asks the adapter to fill in
 * the seats and returns them with the same flight index.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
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
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.ticket_book.SeatNoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerSeatModel;
import com.zalnolia.talrarix.model.ticket_book.TicketSeatModel;
import com.zalnolia.talrarix.model.ticket_book.TicketSeatTripModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketSeatTripAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class TicketSeatTripActivity extends ToolbarActivity implements TicketSeatTripAdapter.SeatTripListener {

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
     * This list is indexed by passenger position, the same index that scrollToPassenger receives
     * and that SeatNoModel.getPassengerIndex returns.
     */
    private List<SpecialServiceInfoModel> specialServiceInfos;
    /**
     * The value starts from the "usedTotalMileage" extra, defaulting to 0, and is replaced
     * whenever a seat arrives in onNewIntent.
     */
    private int usedMileage = 0;
    /**
     * The adapter is created in setupRecycleView; onNewIntent and finishWithResult both need it.
     */
    private TicketSeatTripAdapter adapter;

    @Override
    protected int getLayoutId4() {
        return 2131558862;
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "JPYD17";
        AnalyticsUtils.trackEventAsync("JPYDKEY34");
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131822479));
        // This unchecked cast relies on launch having stored a Serializable list under
        // "seatRequestInfo".
        specialServiceInfos = (List<SpecialServiceInfoModel>) getIntent().getSerializableExtra("seatRequestInfo");
        usedMileage = getIntent().getIntExtra("usedTotalMileage", 0);
        setupRecycleView();
    }

    private void setupRecycleView() {
        TicketPassengerSeatModel ticketPassengerSeatModel = getIntent().getParcelableExtra("ticketPassengerSeatModels");
        List<TicketSeatTripModel> infoModels = new ArrayList<>();
        // The first row is the segment header and each passenger row follows it, so two passengers
        // give three rows.
        infoModels.add(new TicketSeatTripModel(ticketPassengerSeatModel.ticketBookTripSegModel));
        List<PassengerModel> passengerModelList = ticketPassengerSeatModel.passengerModelList;
        List<SeatNoModel> seatNoModels = ticketPassengerSeatModel.passengerSeatList;
        for (int i = 0; i < passengerModelList.size(); i++) {
            PassengerModel passengerModel = passengerModelList.get(i);
            // A non-empty seat list is read by passenger position, so it needs at least as many
            // entries as there are passengers or get(i) throws. An empty or null list gives every
            // passenger a row with no seat.
            if (ListUtils.isNotEmpty(seatNoModels)) {
                infoModels.add(new TicketSeatTripModel(ticketPassengerSeatModel.ticketBookTripSegModel, passengerModel, seatNoModels.get(i)));
            } else {
                infoModels.add(new TicketSeatTripModel(ticketPassengerSeatModel.ticketBookTripSegModel, passengerModel, null));
            }
        }
        // The grid has two columns.
        recycle_view.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new TicketSeatTripAdapter(this, infoModels);
        recycle_view.setAdapter(adapter);
    }

    @Override
    public void setSeatSelected(boolean isSelected) {
        // The adapter calls this method to toggle confirm; onNewIntent also forces it on after a
        // seat arrives.
        btn_confirm.setEnabled(isSelected);
    }

    @Override
    public void scrollToPassenger(int index) {
        // The lookup sits outside the try block, so an index outside specialServiceInfos throws
        // out of this method.
        SpecialServiceInfoModel specialServiceInfoModel = specialServiceInfos.get(index);
        try {
            TicketSeatModel ticketSeatModel = specialServiceInfoModel.getTicketSeatModel();
            // The original model is tagged with this screen and the passenger index before the
            // clone is taken.
            if (ticketSeatModel != null)
                ticketSeatModel.setComeFromActivity(TicketSeatTripActivity.class).setSeatPassengerIndex(index);
            SpecialServiceInfoModel specialServiceInfoModelClone = (SpecialServiceInfoModel) specialServiceInfoModel.clone();
            TicketSeatModel ticketSeatModelClone = specialServiceInfoModelClone.getTicketSeatModel();
            if (ticketSeatModelClone != null) {
                // The passenger's current seat is removed from the comma list. With "12A,14C," and
                // seat "12A", the string ",12A,14C," becomes ",14C," and then "14C,".
                ticketSeatModelClone.setDefaultUnSelectSeats(("," + ticketSeatModel.getDefaultUnSelectSeats()).replace("," + ticketSeatModel.getSelectSeatNo() + ",", ",").substring(1));
                // The coupon codes of all passengers are gathered, not just this passenger's.
                ticketSeatModelClone.setDefaultCoupons(collectCouponCodes());
            }
            String url="https://m.carrier.example/app/c/invoke/ffxz@pg"+ LocaleUtils.getCountry();
            // The web page receives the clone rather than the shared model held in
            // specialServiceInfos.
            WebViewActivity.start(this, new WebViewModel(url, getString(2131824172), "seatRule", specialServiceInfoModelClone));
        } catch (Exception e) {

        }
    }

    private String collectCouponCodes() {
        // Each non-blank coupon is followed by a comma, so coupons A1 and B2 give "A1,B2,". With
        // no coupons the result is an empty string.
        StringBuilder defaultCoupons = new StringBuilder();
        for (SpecialServiceInfoModel serviceInfoModel : specialServiceInfos) {
            TicketSeatModel ticketSeatModel1 = serviceInfoModel.getTicketSeatModel();
            if (ticketSeatModel1 != null && !TextHelper.isBlankOrNull(ticketSeatModel1.getCouponCode()))
                defaultCoupons.append(ticketSeatModel1.getCouponCode()).append(",");
        }
        return defaultCoupons.toString();
    }

    public static void launch(Fragment fragment, TicketPassengerSeatModel model, List<SpecialServiceInfoModel> models, int index, int usedTotalMileage) {
        Intent intent = new Intent(fragment.getActivity(), TicketSeatTripActivity.class);
        intent.putExtra("ticketPassengerSeatModels", model);
        intent.putExtra("seatRequestInfo", (Serializable) models);
        intent.putExtra("flightIndex", index);
        intent.putExtra("usedTotalMileage", usedTotalMileage);
        // Request code 29 is used, and the extras keys match those that handleIntent and
        // finishWithResult read.
        fragment.startActivityForResult(intent, 29);
    }

    @OnClick({R.id.btn_confirm})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.btn_confirm) {
            finishWithResult();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        // The flight index is echoed back unchanged so the caller knows which flight these seats
        // belong to.
        int index = getIntent().getIntExtra("flightIndex", 0);
        TicketPassengerSeatModel ticketPassengerSeatInfos = getIntent().getParcelableExtra("ticketPassengerSeatModels");
        // The adapter writes the chosen seats into the model read from the launch intent, and that
        // model is what is returned.
        ticketPassengerSeatInfos = adapter.fillPassengerSeats(ticketPassengerSeatInfos);
        intent.putExtra("ticketPassengerSeatModels", ticketPassengerSeatInfos);
        intent.putExtra("flightIndex", index);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent carrying "seatSelectInfo" changes anything; any other new intent is
        // ignored.
        SeatNoModel model = (SeatNoModel) intent.getSerializableExtra("seatSelectInfo");
        if (model != null) {
            // The row and the confirm button update before the shared models do.
            adapter.setSeat(model);
            setSeatSelected(true);
            int index = model.getPassengerIndex();
            // getPassengerIndex must be a valid position in specialServiceInfos, or get throws.
            TicketSeatModel ticketSeatModel = specialServiceInfos.get(index).getTicketSeatModel();
            if (ticketSeatModel != null) {
                // The model stores the mileage of the booking's other choices, which this seat
                // leaves as it is: with 200 stored and a new seat of 50 the total becomes 250,
                // whatever this passenger had picked before.
                usedMileage = ticketSeatModel.getUsedMileage() + model.getSeatPayMileage();
                // The previous seat is removed and the new one appended. With "12A,14C,", old seat
                // "12A" and new seat "15B", the result is "14C,15B,".
                String defaultUnSelect = ("," + ticketSeatModel.getDefaultUnSelectSeats()).replace("," + ticketSeatModel.getSelectSeatNo() + ",", ",").substring(1) + model.seatNo + ",";
                ticketSeatModel.setSelectSeatNo(model.seatNo).setPreCheckin(model.preCheckin)
                        .setCouponCode(StringUtils2.toSafeString(model.getCouponCode()));
                // Every passenger's model gets the same list, so the next seat page for any
                // passenger sees the updated set.
                for (SpecialServiceInfoModel serviceInfoModel : specialServiceInfos) {
                    TicketSeatModel ticketSeatModel1 = serviceInfoModel.getTicketSeatModel();
                    if (ticketSeatModel1 != null)
                        ticketSeatModel1.setDefaultUnSelectSeats(defaultUnSelect);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate, so the base setup is inside the trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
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
        // The restart is bracketed by begin and end hooks around the framework call.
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
        // The agent records the start before the framework's onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported to the agent before the framework's onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
