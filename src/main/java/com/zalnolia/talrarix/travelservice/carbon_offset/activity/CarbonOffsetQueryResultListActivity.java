/*
 * Shows the carbon offset results for one queried flight, lets the user pick one, and passes that
 * choice on to the confirm screen. handleIntent reads the query and service models from the extras
 * that start writes. It builds the list adapter with a header label made from the query's
 * direction and cabin codes, then loads the service model's result list into it. The adapter
 * reports selection changes to updateDonateButton, so the donate button is enabled only while a
 * result is selected. A donate click copies the chosen result's figures into the shared service
 * model and opens the confirm screen, while the underlined link opens the voluntary amount screen
 * instead.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.model.CarbonOffsetQueryModel;
import com.zalnolia.talrarix.model.CarbonOffsetQueryResultModel;
import com.zalnolia.talrarix.model.CarbonOffsetServiceModel;
import com.zalnolia.talrarix.travelservice.carbon_offset.adapter.CarbonOffsetQueryResultListAdapter;

@NBSInstrumented
public class CarbonOffsetQueryResultListActivity extends ActionBarActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btnToDonate)
    AirButton btnToDonate;
    @BindView(R.id.tvCustomAmountDonation)
    TextView tvCustomAmountDonation;
    /**
     * Read from the "data" extra and used only to build the list's header label.
     */
    private CarbonOffsetQueryModel queryModel;
    private CarbonOffsetQueryResultListAdapter resultAdapter;
    /**
     * Supplies the results to list and later receives the selected result's amounts. The same
     * instance is changed in place and then forwarded to the confirm screen.
     */
    private CarbonOffsetServiceModel serviceModel;

    /**
     * Adapter listener callback: a null model means no row is selected, which keeps the button
     * disabled.
     */
    private void updateDonateButton(CarbonOffsetQueryResultModel resultModel) {
        btnToDonate.setEnabled(resultModel != null);
    }

    /**
     * Relies on the button being enabled only while the adapter has a selection, so resultModel is
     * expected to be non-null here. Sub-totals are written into the serviceModel that came in
     * through the intent. The confirm screen gets null for its trip list, where the travel list
     * screen passes the selected trips.
     */
    private void onDonateClick(View view) {
        CarbonOffsetQueryResultModel resultModel = resultAdapter.getSelectedModel();
        serviceModel.setIsMileage("");
        serviceModel.setSubEmdFee(resultModel.getEmdFee());
        serviceModel.setSubMileage(resultModel.getMileage());
        serviceModel.setMileageDec(resultModel.getMileageDec());
        serviceModel.setEmdFeeDec(resultModel.getEmdFeeDec());
        serviceModel.setSubEmissions(resultModel.getEmissions());
        CarbonOffsetConfirmActivity.start(self(), null, serviceModel);
    }

    private void onCustomAmountClick(View view) {
        CarbonOffsetVoluntaryActivity.start(self());
    }

    /**
     * The keys "data" and "serviceModel" must match those read in handleIntent; both models travel
     * as Parcelable extras.
     */
    public static void start(Context context, CarbonOffsetQueryModel queryModel, CarbonOffsetServiceModel carbonOffsetServiceModel) {
        Intent intent = new Intent(context, CarbonOffsetQueryResultListActivity.class);
        intent.putExtra("data", queryModel);
        intent.putExtra("serviceModel", carbonOffsetServiceModel);
        context.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.carbon_offset_title8);
        queryModel = intent.getParcelableExtra("data");
        serviceModel = intent.getParcelableExtra("serviceModel");
        // Direction code "0" selects the c2339 text and any other value selects form_flight.
        String arriveDepart = StringUtils.contentEquals2(queryModel.getArriveDepart(), "0") ? getString(R.string.c2339) : getString(R.string.form_flight);
        // Cabin codes "1" and "2" each map to their own label, and every other value falls back to
        // c0589. For example, "1" with direction "0" gives a header of "<c2339 text> |
        // <unit_economy text>".
        String aircraftSpace = StringUtils.contentEquals2(queryModel.getAircraftSpace(), "1") ? getString(R.string.unit_economy) : (StringUtils.contentEquals2(queryModel.getAircraftSpace(), "2") ? getString(R.string.c1291) : getString(R.string.c0589));
        resultAdapter = new CarbonOffsetQueryResultListAdapter(arriveDepart + " | " + aircraftSpace);
        // The adapter hands back its current selection through this callback, which drives the
        // button state.
        resultAdapter.setListener(this::updateDonateButton);
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(resultAdapter);
        resultAdapter.setData2(serviceModel.getQueryResultModels());

        // Starts disabled because no row has been selected after the data is loaded.
        btnToDonate.setEnabled(false);
        btnToDonate.setOnClickListener(this::onDonateClick);

        // setFlags replaces the whole flag set with underline alone, which drops anti-aliasing;
        // the next line turns it back on.
        tvCustomAmountDonation.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCustomAmountDonation.getPaint().setAntiAlias(true);
        tvCustomAmountDonation.setOnClickListener(this::onCustomAmountClick);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_carbon_offset_query_result;
    }

    /****************************************************************************************************************/
    /****************************************************统计埋点******************************************************/
    /****************************************************************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's creation work falls inside the
        // traced interval, which the end marker after it closes.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only records the key press; the result still comes from the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override wraps the super call in begin and end markers so the agent can
        // time that step.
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
        // Start and stop notify the state monitor before the super call, so it sees this activity
        // as foreground or background in step with the lifecycle.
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
