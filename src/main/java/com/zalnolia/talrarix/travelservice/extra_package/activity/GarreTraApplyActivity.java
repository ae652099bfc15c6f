/*
 * Confirmation screen shown after an extra-baggage booking; it asks RegisterNumberPresenter for a
 * total and then moves on to the success screen. handleIntent reads the booking model from the
 * intent and the flight and passenger rows from the shared SpecialServiceCache, fills the summary
 * views and creates the presenter. refreshData then asks that presenter to load a total for the
 * first cached entry's register number. The presenter answers through showNotice, which forwards
 * to GarreTraSuccessActivity and closes this screen, or through showFailure, which reports the
 * error and shows an alert. A text animation runs from onResume until onPause.
 */
package com.zalnolia.talrarix.travelservice.extra_package.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.extra_package.GarreTraBookSuccessModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import java.util.List;

import app.user.SpecialServiceCache;
import app.tracking3.LuggageTracker;
import app.garretra.RegisterNumberPresenter;
import garretra.view.GarreTraTipView;
import animation.TextAnimator;

/**
 * 成功申请
 *
 */

@NBSInstrumented
public class GarreTraApplyActivity extends MvpBaseActivity<RegisterNumberPresenter> implements GarreTraTipView {

    @BindView(R.id.tv_exit_baggage)
    AirHtmlTextView tv_exit_baggage;
    @BindView(R.id.tv_flight_info)
    AirHtmlTextView tv_flight_info;
    @BindView(R.id.tv_garretra_price)
    AirHtmlTextView tv_garretra_price;
    @BindView(R.id.tv_passenger_name)
    AirHtmlTextView tv_passenger_name;
    @BindView(R.id.tv_order_no)
    AirHtmlTextView tv_order_no;
    @BindView(R.id.tv_applying_service)
    TextView tv_applying_service;

    /**
     * The model travels under the key "garreTraBookSuccessModel". handleIntent, showNotice and
     * showFailure read it back with the same key, so all four must match.
     */
    public static void open(Context context, GarreTraBookSuccessModel model) {
        IntentUtils2.startActivityWithSerializable(context, GarreTraApplyActivity.class, "garreTraBookSuccessModel", model);
    }

    /**
     * Created anew in every onResume and stopped in onPause, so onPause relies on onResume having
     * run first.
     */
    private TextAnimator timeHighlighter;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_extra_pack_apply;
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "EWXL6";
        GarreTraBookSuccessModel mode = (GarreTraBookSuccessModel) IntentUtils2.getSerializableExtra(intent, "garreTraBookSuccessModel");
        // The same cache that GarreTraListActivity.open fills. Entry 0 also supplies the passenger
        // name and the register number below.
        List<SpecialServiceInfoModel> list = SpecialServiceCache.getInstance().getServiceInfos();
        StringBuffer flightHtmlText = new StringBuffer();
        // One line per cached entry, with the newline only between entries. For two entries the
        // text reads "A1 X - Y\nB2 Y - Z", with no trailing newline.
        for (int i = 0; i < list.size(); i++) {
            SpecialServiceInfoModel item = list.get(i);
            String departureCity = AppConfigHolder.getAppConfig().getCityName(item.departure_code);
            String arriveCity = AppConfigHolder.getAppConfig().getCityName(item.arrive_code);
            flightHtmlText.append(item.getFlightNum());
            flightHtmlText.append(" ");
            flightHtmlText.append(departureCity);
            flightHtmlText.append(" - ");
            flightHtmlText.append(arriveCity);
            if (i < list.size() - 1)
                flightHtmlText.append("\n");
        }

        // The KG baggage type shows the model's own description; every other type shows a fixed
        // success string.
        if (StringUtils.contentEquals2(mode.baggageType, GarreTraPriceModel.KG)) {
            tv_exit_baggage.setTextContent(mode.description);
        } else {
            tv_exit_baggage.setTextContent(getString(R.string.extra_pack_nopay_baggage_success));
        }
        tv_flight_info.setTextContent(flightHtmlText.toString());
        // A "money" pay type puts the currency label before the fee, so a fee of 200 reads
        // label+"200". Any other pay type puts the miles label after the fee. showFailure builds
        // the same text, so keep the two in step.
        if (TextHelper.contentEquals3("money", mode.payType)) {
            tv_garretra_price.setTextContent(getString(R.string.flight_order_confirm_to_pay_rmb) + mode.totalFee);
        } else {
            tv_garretra_price.setTextContent(mode.totalFee + getString(R.string.flight_order_confirm_to_pay_miles));
        }
        tv_passenger_name.setTextContent(list.get(0).getPassengerName());
        tv_order_no.setTextContent(list.get(0).registerNumber);
        // refreshData calls this presenter, so it must be created before refreshData runs.
        presenter = new RegisterNumberPresenter();
    }

    @Override
    protected void refreshData() {
        List<SpecialServiceInfoModel> list = SpecialServiceCache.getInstance().getServiceInfos();
        // Only the first cached entry's register number is sent, even when several flights are
        // listed.
        presenter.loadTotalNum(list.get(0).registerNumber);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back opens the home screen instead of just closing this one.
        HomeActivity.start(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        timeHighlighter.stop();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The range covers the last three characters of the label. For a 10-character label it
        // runs from index 7 to 10.
        int startIndex = tv_applying_service.getText().toString().length() - 3;
        int endIndex = tv_applying_service.getText().toString().length();
        // The animation repeats every 1000 ms and is rebuilt on each resume, replacing the
        // previous instance.
        timeHighlighter = TextAnimator.with(tv_applying_service)
                .setRange(startIndex, endIndex)
                .setRepeat(true).setDuration(1000).start();
        NBSAppInstrumentation.activityResumeEndIns();
    }


    @Override
    public void showNotice(String totalNumber) {
        // The model is not kept in a field, so it is read back from this activity's intent with
        // the same key.
        GarreTraBookSuccessModel mode = (GarreTraBookSuccessModel) IntentUtils2.getSerializableExtra(getIntent(), "garreTraBookSuccessModel");
        mode.setTotalNumber(totalNumber);
        GarreTraSuccessActivity.start(this, mode);
        // finish removes this screen, so Back on the success screen does not return here.
        finish();
    }

    @Override
    public void showFailure(String error) {
        // Reading the model and posting the failure are wrapped together, so any exception there
        // is ignored and the alert below still shows.
        try {
            GarreTraBookSuccessModel mode = (GarreTraBookSuccessModel) IntentUtils2.getSerializableExtra(getIntent(), "garreTraBookSuccessModel");
            String price = "";
            if (TextHelper.contentEquals3("money", mode.payType)) {
                price = getString(R.string.flight_order_confirm_to_pay_rmb) + mode.totalFee;
            } else {
                price = mode.totalFee + getString(R.string.flight_order_confirm_to_pay_miles);
            }
            LuggageTracker.postReservationFail(price, error);
        } catch (Exception e) {
        }
        DialogUtils.showAlertMessage(this, error);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override wraps its super call with instrumentation hooks: a begin call
        // before super and an end call after it.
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
