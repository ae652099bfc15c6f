/*
 * Lists special-fare flights for a start airport, an optional transfer airport and a destination.
 * handleIntent takes the start airport from the "city" extra or, when that is blank, from a stored
 * location code that defaults to "PEK". It then builds the adapter with its status views and
 * footer, creates the presenter and wires the pickers, clear icons and the one-way/transfer radio
 * group. Each mode switch, pick or clear ends in loadFlights, which empties the adapter and asks
 * the presenter for a new query. Results come back through showFlightList. The three airport codes
 * and transferMode are the shared state that every query reads.
 */
package com.zalnolia.talrarix.unility.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.reference.ReferenceDataFacade;

import com.talrarix.base.model.common.AirPortModel;
import com.talrarix.base.model.common.HomeFlightModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.unility.airport.dialogfragment.AirportFragment;
import com.zalnolia.talrarix.unility.home.adapter.TicketFlightAdapter;

import watcher.SimpleTextWatcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import contract.FlightListView;

import app.main.SpecialTicketPresenter;

import recycler.RecyclerItem;

@NBSInstrumented
public class SpecialTicketActivity extends MvpBaseActivity<SpecialTicketPresenter> implements FlightListView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.rgWay)
    RadioGroup rgWay;
    @BindView(R.id.rbOneWay)
    RadioButton rbOneWay;
    @BindView(R.id.rbTransfer)
    RadioButton rbTransfer;
    @BindView(R.id.ivChange)
    ImageView ivChange;
    @BindView(R.id.tvStartAirportTitle)
    MarqueeTextView tvStartAirportTitle;
    @BindView(R.id.tvStartAirportContent)
    MarqueeTextView tvStartAirportContent;
    @BindView(R.id.ivStartAirportClear)
    ImageView ivStartAirportClear;
    @BindView(R.id.tvStartAirportLine)
    View tvStartAirportLine;
    @BindView(R.id.clStartAirport)
    ConstraintLayout clStartAirport;
    @BindView(R.id.tvTransferAirport)
    TextView tvTransferAirport;
    @BindView(R.id.ivTransferClose)
    ImageView ivTransferClose;
    @BindView(R.id.llTransferAirport)
    FrameLayout llTransferAirport;
    @BindView(R.id.llTransferAirportWrap)
    LinearLayout llTransferAirportWrap;
    @BindView(R.id.llTransfer)
    FrameLayout llTransfer;
    @BindView(R.id.tvEndAirportTitle)
    MarqueeTextView tvEndAirportTitle;
    @BindView(R.id.tvEndAirportContent)
    MarqueeTextView tvEndAirportContent;
    @BindView(R.id.ivEndAirportClear)
    ImageView ivEndAirportClear;
    @BindView(R.id.tvEndAirportLine)
    View tvEndAirportLine;
    @BindView(R.id.clEndAirport)
    ConstraintLayout clEndAirport;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    /**
     * Together with the two codes below, this is sent by each loadFlights call. Each code is set
     * by its picker and emptied by its clear action.
     */
    private String startAirportCode;
    private String endAirportCode;
    private String transferAirportCode;
    /**
     * Set only by the two mode-switch methods. It decides the specialTicketTrans parameter.
     */
    private boolean transferMode;

    private TicketFlightAdapter flightAdapter;

    @Override
    protected int getLayoutId4() {
        return 2131558837;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131824437));
        // An absent or blank extra falls back to the saved location code, and to "PEK" if none is
        // saved.
        startAirportCode = intent.getStringExtra("city");
        if (TextHelper.isBlankOrNull(startAirportCode)) {
            startAirportCode = PreferenceUtils2.getString("location_city_code", "PEK");
        }

        flightAdapter = new TicketFlightAdapter(this);
        // Registers three status views with the adapter, and the third one carries a text
        // resource.
        flightAdapter.setEmptyView(LoadingView.create(self()),
                ErrorView.create(self()),
                EmptyView.createWithTextRes(self(), 2131823192));
        // The footer inflates a fixed layout and binds nothing, so it carries no per-item data.
        flightAdapter.setFooter(new RecyclerItem() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return RecyclerHolder.inflate4(parent, 2131559286);
            }

            @Override
            public void bindHolder(RecyclerHolder holder) {
            }
        });
        // The presenter must exist before refreshData or any listener calls loadFlights, which
        // uses presenter.queryFlights.
        presenter = new SpecialTicketPresenter();
        bindListeners();
        // bindListeners runs first, so this setText already fires the start watcher and shows the
        // clear icon when the name is non-empty.
        tvStartAirportContent.setText(ReferenceDataFacade.instance.getCityNameByPar(startAirportCode));
        clStartAirport.setOnClickListener(this::showStartAirportPicker);
        llTransferAirportWrap.setOnClickListener(this::showTransferAirportPicker);
        clEndAirport.setOnClickListener(this::showEndAirportPicker);
        rgWay.setOnCheckedChangeListener(this::onWayChanged);
    }

    @Override
    protected void refreshData() {
        switchToOneWay();
    }

    private void showStartAirportPicker(View v) {
        // All three pickers pass the same type 2 and false arguments and differ only in the
        // callback that stores the choice.
        AirportFragment.showAirportPickerWithType(self(), 2, false, this::onStartAirportPicked);
    }

    /**
     * Stores the picked airport's par as the code and shows its city name. The text change toggles
     * the clear icon, and then a new query runs.
     */
    private void onStartAirportPicked(AirPortModel model) {
        startAirportCode = model.par;
        tvStartAirportContent.setText(model.cityName);
        loadFlights();
    }

    private void showTransferAirportPicker(View v) {
        AirportFragment.showAirportPickerWithType(self(), 2, false, this::onTransferAirportPicked);
    }

    private void onTransferAirportPicked(AirPortModel model) {
        transferAirportCode = model.par;
        tvTransferAirport.setText(model.cityName);
        loadFlights();
    }

    private void showEndAirportPicker(View v) {
        AirportFragment.showAirportPickerWithType(self(), 2, false, this::onEndAirportPicked);
    }

    private void onEndAirportPicked(AirPortModel model) {
        endAirportCode = model.par;
        tvEndAirportContent.setText(model.cityName);
        loadFlights();
    }

    /**
     * A checked id that matches neither button is ignored.
     */
    private void onWayChanged(RadioGroup group, int checkedId) {
        if (checkedId == rbOneWay.getId()) {
            switchToOneWay();
        } else if (checkedId == rbTransfer.getId()) {
            switchToTransfer();
        }
    }

    /**
     * Clears the list before querying, so old results are not left on screen during the request.
     * All three codes are sent as they stand, including empty strings after a clear, and the
     * transfer code is sent in one-way mode too.
     */
    private void loadFlights() {
        flightAdapter.clearData();
        Map<String, Object> params = new HashMap<>();
        params.put("airportCode", startAirportCode);
        params.put("transnation", transferAirportCode);
        params.put("destination", endAirportCode);
        params.put("moreFlag", "1");
        // "1" only in transfer mode, an empty string otherwise. Example: one-way sends "" and
        // transfer sends "1".
        params.put("specialTicketTrans", !transferMode ? "" : "1");
        presenter.queryFlights(params);
    }

    /**
     * One-way shows results in a two-column grid, hides the transfer row and shows the swap icon
     * before querying.
     */
    private void switchToOneWay() {
        recycler_view.setLayoutManager(new GridLayoutManager(this, 2));
        recycler_view.setAdapter(flightAdapter);
        llTransfer.setVisibility(View.GONE);
        ivChange.setVisibility(View.VISIBLE);
        transferMode = false;
        loadFlights();
    }

    /**
     * Transfer mode uses a single column and shows the transfer row with the swap icon hidden.
     */
    private void switchToTransfer() {
        recycler_view.setLayoutManager(new GridLayoutManager(this, 1));
        recycler_view.setAdapter(flightAdapter);
        llTransfer.setVisibility(View.VISIBLE);
        ivChange.setVisibility(View.GONE);
        transferMode = true;
        loadFlights();
    }

    /**
     * No "city" extra is set, so handleIntent falls back to the saved location code.
     */
    public static void start(Context context) {
        IntentUtils2.startActivity(context, SpecialTicketActivity.class);
    }

    public static void startWithCity(Context context, String city) {
        Intent intent = new Intent(context, SpecialTicketActivity.class);
        intent.putExtra("city", city);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Records an analytics event before the normal back handling.
        AnalyticsEvents.trackDiscountedTicketBackClick();
        super.onBackPressed();
    }

    /**
     * The clear icons start hidden and are then shown or hidden by text watchers, so they follow
     * the displayed names rather than the stored codes.
     */
    public void bindListeners() {
        ivStartAirportClear.setVisibility(View.GONE);
        ivEndAirportClear.setVisibility(View.GONE);
        ivStartAirportClear.setOnClickListener(this::clearStartAirport);
        ivEndAirportClear.setOnClickListener(this::clearEndAirport);
        tvStartAirportContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                ivStartAirportClear.setVisibility(StringUtils.isNotEmpty(s.toString()) ? View.VISIBLE : View.GONE);
            }
        });
        // The transfer icon acts as a clear button only while an airport is chosen
        tvTransferAirport.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty transfer name swaps in a different icon and makes it clear the
                // transfer airport. An empty name restores the other icon and removes the click
                // listener.
                if (StringUtils.isNotEmpty(s.toString())) {
                    ivTransferClose.setImageResource(2131233424);
                    ivTransferClose.setOnClickListener(this::clearTransferAirport);
                } else {
                    ivTransferClose.setImageResource(2131234093);
                    ivTransferClose.setOnClickListener(null);
                }
            }

            private void clearTransferAirport(View v) {
                // Emptying the text fires afterTextChanged again, which resets the icon and
                // removes this listener.
                transferAirportCode = "";
                tvTransferAirport.setText("");
                loadFlights();
            }
        });
        tvEndAirportContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                ivEndAirportClear.setVisibility(StringUtils.isNotEmpty(s.toString()) ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Emptying the text also hides the clear icon through its watcher, and the query then runs
     * with an empty start code.
     */
    private void clearStartAirport(View v) {
        startAirportCode = "";
        tvStartAirportContent.setText("");
        loadFlights();
    }

    private void clearEndAirport(View v) {
        endAirportCode = "";
        tvEndAirportContent.setText("");
        loadFlights();
    }

    /**
     * Presenter callback that puts the returned flights into the adapter.
     */
    @Override
    public void showFlightList(List<HomeFlightModel> flights) {
        flightAdapter.setData2(flights);
    }

    /**
     * The lifecycle overrides wrap each superclass call with instrumentation hooks, and tracing
     * starts before super.onCreate.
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
