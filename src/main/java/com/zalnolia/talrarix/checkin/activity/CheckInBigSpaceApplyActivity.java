/*
 * Shows a "service being applied" screen for a check-in registration passed in as a serialized
 * model, filling labelled text views from it. Three seconds after setup, it hands the registration
 * number to the presenter. The presenter answers through the CheckInDialogView callbacks:
 * showConfirmDialog moves on to the success screen, and showMessage shows an alert. onResume
 * starts a repeating animation that onPause stops. Back and error confirmation both leave through
 * the same two-way navigation. The lifecycle overrides wrap their super calls in instrumentation
 * begin and end hooks.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.checkin.analytics.CheckInTracker;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceSuccessModel;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;

import app.checkin.CheckInRegisterPresenter;

import app.network.rx.RxTaskHelper;

import animation.TextAnimator;

import app.checkin.ui.CheckInDialogView;

@NBSInstrumented
public class CheckInBigSpaceApplyActivity extends MvpBaseActivity<CheckInRegisterPresenter> implements CheckInDialogView {
    /**
     * Read from the "model" extra in handleIntent, then updated by showConfirmDialog and passed on
     * to the success screen.
     */
    public CheckInBigSpaceSuccessModel successModel;
    @BindView(R.id.tv_register_flight_info)
    AirHtmlTextView tv_register_flight_info;
    @BindView(R.id.tv_seat_num)
    AirHtmlTextView tv_seat_num;
    @BindView(R.id.tv_price)
    AirHtmlTextView tv_price;
    @BindView(R.id.tv_use_name)
    AirHtmlTextView tv_use_name;
    @BindView(R.id.tv_order_no)
    AirHtmlTextView tv_order_no;
    @BindView(R.id.tv_applying_service)
    TextView tv_applying_service;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    /**
     * Rebuilt on every onResume and stopped in onPause, so it only refers to the animation of the
     * current resumed period.
     */
    private TextAnimator textAnimator;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_check_in_big_space_apply;
    }

    /**
     * Copies the caller's own "entranceFrom" extra into the new intent, so the entrance tracking
     * in handleIntent reports the same origin as the screen that opened this one.
     */
    public static void start(Activity mContext, CheckInBigSpaceSuccessModel successModel) {
        mContext.startActivity(new Intent(mContext, CheckInBigSpaceApplyActivity.class)
                .putExtra("model", successModel)
                .putExtra("entranceFrom", mContext.getIntent().getStringExtra("entranceFrom")));
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is created and attached before the delayed task is scheduled, so both the
        // onTimerTick call and the presenter's callbacks have a target.
        presenter = new CheckInRegisterPresenter();
        presenter.attachView(this);
        successModel = (CheckInBigSpaceSuccessModel) intent.getSerializableExtra("model");
        // substring(5, 10) keeps the characters at index 5 through 9. A tour date shorter than 10
        // characters throws StringIndexOutOfBoundsException, and a null model or date throws
        // NullPointerException.
        tv_register_flight_info.setTextContent(successModel.getTourDate().substring(5, 10) + " " + successModel.getFlightNumber());
        tv_seat_num.setTextTitle(getString(R.string.CB_66_a));
        tv_seat_num.setTextContent(String.format(getString(R.string.CB_66), successModel.getSeatNum(), getString(R.string.CB_67)));
        tv_seat_num.setContent(this);
        tv_price.setTextContent(formatPrice());
        tv_use_name.setTextContent(successModel.getPassengerModel().getName());
        tv_order_no.setTextContent(successModel.getRegisterNumber());
        iv_toolbar_back.setOnClickListener(v -> onToolbarBackClick(v));
        // query the registration result after a 3 second delay
        RxTaskHelper.subscribeAfterSeconds(this, 3, aLong -> onTimerTick(aLong));
        // Logs the page view, tagged with the entrance taken from the intent, and then the
        // page-load time in elapsed seconds.
        AnalyticsTracker
                .trackEventWithBuilder("CheckIn_View", "ServiceProcessingPage"
                        , "CheckIn_3_ServiceProcessingPage", CheckInTracker.getEntranceTracker(intent), "3_服务申请中");
        AnalyticsTracker.trackEventWithBuilderLabel("PageLoad_Timing", "办理值机"
                , "PageLoad_Timing", "3_服务申请中", getElapsedSeconds());
    }

    @Override
    public void showEmpty() {
    }

    /**
     * When the pay type is "0", the full_charge_m2 text comes before the amount. Any other pay
     * type puts the amount before the full_charge_m2_point text.
     */
    private String formatPrice() {
        String priceStr;
        if ("0".equals(successModel.getPayType())) {
            if (successModel.getSelectCoupon() != null) {
                // When the coupon's additional-service flag is set, the price shown is 0 and the
                // coupon amount is ignored.
                if (successModel.getSelectCoupon().additionalServiceTimeFlag) {
                    priceStr = getString(R.string.full_charge_m2) + "0";
                } else {
                    // Both values go through StringUtils2.toInt, and a negative result is clamped
                    // to 0. For example, price "50" with coupon "80" gives -30, which shows as 0.
                    // Price "80" with coupon "30" shows 50.
                    int price = StringUtils2.toInt(successModel.getPrice())
                            - StringUtils2.toInt(successModel.getSelectCoupon().couponAmount);
                    priceStr = getString(R.string.full_charge_m2) + (price < 0 ? 0 : price);
                }
            } else {
                priceStr = getString(R.string.full_charge_m2) + successModel.getPrice();
            }
        } else {
            // For the non-"0" pay type, any selected coupon shows 0, whatever its amount.
            if (successModel.getSelectCoupon() != null) {
                priceStr = "0" + getString(R.string.full_charge_m2_point);
            } else {
                priceStr = successModel.getPrice() + getString(R.string.full_charge_m2_point);
            }
        }
        return priceStr;
    }

    /**
     * Shows no dialog. It stores the result fields on the model, opens the success screen with
     * that model, and finishes this screen so Back from the success screen does not return here.
     */
    @Override
    public void showConfirmDialog(String emdNo, String checkInStatus, String emdMsg) {
        successModel.setEmdNo(emdNo);
        successModel.setCheckInStatus(checkInStatus);
        successModel.setEmdMsg(emdMsg);
        CheckInBigSpaceSuccessActivity.start(this, successModel);
        finish();
    }

    private void onToolbarBackClick(View view) {
        onBackPressed();
    }

    /**
     * super is never called, so Back never just pops this screen. A travel flag of "1" goes to
     * travel details, and any other value, including null, goes home.
     */
    @Override
    public void onBackPressed() {
        if ("1".equals(successModel.getTravelFlag())) {
            ActivityNavigator.startActivityAndFinish(this, TravelDetailsActivity.class);
        } else {
            ActivityNavigator.goHome(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // textAnimator is assigned in onResume, which runs before every onPause in the activity
        // lifecycle.
        textAnimator.stop();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The range covers the last three characters. For example, an 8-character text animates
        // positions 5 to 8. The code assumes the text has at least three characters.
        int length = tv_applying_service.getText().toString().length();
        // animate the last three characters of the text
        textAnimator = TextAnimator.with(tv_applying_service)
                .setRange(length - 3, length)
                .setRepeat(true)
                .setDuration(1000)
                .start();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * The tick value is unused. Passing the registration number to the presenter is the only thing
     * the delayed task does.
     */
    private void onTimerTick(Long tick) throws Exception {
        presenter.setRegisterNumber(successModel.getRegisterNumber());
    }

    @Override
    public void showMessage(String msg) {
        // A null or blank message falls back to the server_error string, so the alert never
        // appears empty.
        if (StringUtils2.isBlankOrNull(msg)) {
            msg = getString(R.string.server_error);
        }
        DialogUtils.showAlertMessageWithCallback(this, msg, this::onErrorConfirm);
    }

    /**
     * Confirming the error alert leaves through the same navigation as Back.
     */
    private void onErrorConfirm() {
        onBackPressed();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so it also covers the base class's creation work.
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
