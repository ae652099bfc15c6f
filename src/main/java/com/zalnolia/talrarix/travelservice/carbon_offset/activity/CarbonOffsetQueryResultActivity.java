/*
 * Shows the estimate for a single route: the airports, direction and cabin, the emissions, and the
 * equivalent money and mileage. It then offers two ways to donate. start packs the query and a
 * prepared CarbonOffsetServiceModel as parcelable extras, which handleIntent reads back and
 * renders. The donate button forwards the service model to CarbonOffsetConfirmActivity. The
 * underlined link opens the voluntary donation screen, and the tips icon shows an alert. The
 * lifecycle overrides wrap the superclass calls with tracing hooks.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.carbon.view.CarbonOffsetListPresenter;

import app.carbon.offset.CarbonOffsetDetailsBasePresenter;

import app.util.PriceFormatter;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.CarbonOffsetQueryModel;
import com.zalnolia.talrarix.model.CarbonOffsetServiceModel;

/**
 * 个人碳抵消评估单航线结果
 */
@NBSInstrumented
public class CarbonOffsetQueryResultActivity extends ActionBarActivity<CarbonOffsetListPresenter> {

    @BindView(R.id.tv_departure_airport)
    TextView tvDepartureAirport;
    @BindView(R.id.tv_arrival_airport)
    TextView tvArrivalAirport;
    @BindView(R.id.tv_flight_info)
    TextView tvFlightInfo;
    @BindView(R.id.tv_carbon_emission)
    TextView tvCarbonEmission;
    @BindView(R.id.tv_carbon_emission_tips)
    ImageView tvCarbonEmissionTips;
    @BindView(R.id.tl_equivalent_money)
    TitleContentLayout tlEquivalentMoney;
    @BindView(R.id.cl_equivalent_mileage)
    TitleContentLayout clEquivalentMileage;
    @BindView(R.id.btn_to_donate)
    AirButton btnToDonate;
    @BindView(R.id.tv_custom_amount_donation)
    TextView tvCustomAmountDonation;

    /**
     * Query as sent from CarbonOffsetQueryActivity; supplies the airport codes and the direction
     * and cabin keys.
     */
    private CarbonOffsetQueryModel queryModel;
    /**
     * Estimate values copied from the single query result; passed on unchanged when the user
     * donates.
     */
    private CarbonOffsetServiceModel serviceModel;

    /**
     * Extras use the keys "data" and "serviceModel", and handleIntent reads the same keys, so they
     * must change together.
     */
    public static void start(Context context, CarbonOffsetQueryModel queryModel, CarbonOffsetServiceModel serviceModel) {
        Intent intent = new Intent(context, CarbonOffsetQueryResultActivity.class);
        intent.putExtra("data", queryModel);
        intent.putExtra("serviceModel", serviceModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558918;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(2131821222);
        queryModel = intent.getParcelableExtra("data");
        serviceModel = intent.getParcelableExtra("serviceModel");
        presenter = new CarbonOffsetDetailsBasePresenter();
        // Airport codes from the query are turned into display names through the app config.
        tvDepartureAirport.setText(AppConfigHolder.getAppConfig().getAirportName(queryModel.getDepAirport()));
        tvArrivalAirport.setText(AppConfigHolder.getAppConfig().getAirportName(queryModel.getArrAirport()));
        String direction;
        // Direction "0", which CarbonOffsetQueryActivity sends for one-way, picks the first label;
        // any other value picks the second.
        if (StringUtils.contentEquals(queryModel.getArriveDepart(), "0")) {
            direction = getString(2131823292);
        } else {
            direction = getString(2131824113);
        }
        String cabinType;
        // Cabin keys "1" and "2" map to their own labels; "3" or any unknown key falls through to
        // the third label. These labels match the options built in CarbonOffsetQueryActivity.
        if (StringUtils.contentEquals(queryModel.getAircraftSpace(), "1")) {
            cabinType = getString(2131822123);
        } else if (StringUtils.contentEquals(queryModel.getAircraftSpace(), "2")) {
            cabinType = getString(2131822319);
        } else {
            cabinType = getString(2131821901);
        }
        // Example: a one-way trip with cabin key "2" shows the first direction label, then " | ",
        // then the second cabin label.
        tvFlightInfo.setText(direction + " | " + cabinType);
        // The fee and mileage shown here are the values copied from the single result in
        // CarbonOffsetQueryActivity.showQueryResult.
        tlEquivalentMoney.setContentText(PriceFormatter.formatRmbFromIntGlobal(Integer.valueOf(serviceModel.getSubEmdFee()), "", 1.0F));
        clEquivalentMileage.setContentText(PriceFormatter.formatMileageGlobal(Integer.valueOf(serviceModel.getSubMileage()), "", 1.0F));
        btnToDonate.setOnClickListener(this::onDonateClick);
        // setFlags replaces all paint flags with the underline flag alone, so antialiasing has to
        // be switched back on in the next step.
        tvCustomAmountDonation.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCustomAmountDonation.getPaint().setAntiAlias(true);
        tvCustomAmountDonation.setOnClickListener(this::onCustomDonationClick);
        // Emissions are shown through String.valueOf, with no formatting or unit.
        tvCarbonEmission.setText(String.valueOf(serviceModel.getSubEmissions()));
        tvCarbonEmissionTips.setOnClickListener(this::onCarbonTipsClick);
    }

    private void onDonateClick(View view) {
        // Passes null as the first argument and the service model unchanged to the confirm screen.
        CarbonOffsetConfirmActivity.start(self(), null, serviceModel);
    }

    private void onCustomDonationClick(View view) {
        // Only this path logs an analytics event; onDonateClick does not.
        AnalyticsTracker.trackEventSimple("CarbonOffsetCalculator_Click", "碳抵消计算器", "CarbonOffsetCalculator_Click", "去抵消");
        CarbonOffsetVoluntaryActivity.start(self());
    }

    private void onCarbonTipsClick(View view) {
        DialogUtils.showAlertMessage(self(), getString(2131820705));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing hooks bracket super.onCreate, the same pattern the other lifecycle overrides
        // use.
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
