/*
 * Shows the flight, car and contact summary for a two-cabin car order. After contact validation
 * and a confirm dialog, it starts TravelServiceApplyingActivity with the travel model, the service
 * model and the contact. handleIntent reads both models, fills the summary layouts and hooks phone
 * and email listeners that write into the contact layout's contacts model. The transact button
 * validates the contact fields, copies the memo into serviceModel, logs events and shows the
 * dialog. The dialog's OK callback does the hand-off, while its cancel and dismiss callbacks only
 * log events.
 */
package com.zalnolia.talrarix.travelservice.two_cabin_car.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import app.travel.TravelPresenterBase;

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
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceCarLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.TwoCabinCarModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceApplyingActivity;

import travel.TravelPresenter;
import travelservice.ServiceTrackEvents;
import travelservice.TravelServiceHelper;

@NBSInstrumented
public class TwoCabinCarConfirmActivity extends ActionBarActivity<TravelPresenterBase> {
    @BindView(R.id.flight_layout)
    TravelServiceFlightLayout flightLayout;
    @BindView(R.id.car_layout)
    TravelServiceCarLayout carLayout;
    @BindView(R.id.contact_layout)
    ContactAddLayout contactLayout;
    @BindView(R.id.il_memo)
    TitleInputLayout ilMemo;
    @BindView(R.id.btn_transact)
    AirButton btnTransact;

    private TravelModel travelModel;
    private TwoCabinCarModel serviceModel;

    /**
     * Started with startActivity, not for a result, so nothing flows back from this page to the
     * caller.
     */
    public static void start(Context context, TravelModel travelModel, TwoCabinCarModel twoCabinCarModel) {
        Intent intent = new Intent(context, TwoCabinCarConfirmActivity.class);
        intent.putExtra("travelModel", travelModel);
        intent.putExtra("serviceModel", twoCabinCarModel);
        context.startActivity(intent);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.LCZC05);
        // presenter is the base class field, set here to a TravelPresenter.
        presenter = new TravelPresenter();

        travelModel = intent.getParcelableExtra("travelModel");
        serviceModel = intent.getParcelableExtra("serviceModel");

        flightLayout.setTravelModel(travelModel);
        // The certificate row is shown only for a non-blank certid, with its tail masked by
        // StringUtils2.maskTail.
        if (!StringUtils2.isBlankOrNull(travelModel.getCertid())) {
            flightLayout.setPassengerCardInfo(getString(R.string.card_id), StringUtils2.maskTail(travelModel.getCertid()));
        }

        carLayout.setCarInfo(travelModel, serviceModel);

        // The phone cannot be typed and is filled from the user info. The add-contact button is
        // relabeled and its icons are removed.
        contactLayout.setPhoneEditable(false);
        contactLayout.fillWithUserInfo();
        contactLayout.setContactTdEvent("LCZC19");
        contactLayout.setAddContactOnClickListener(this::trackAddContactClick);
        Button addView = contactLayout.getContactLayout().getAddContactView();
        addView.setText(getString(R.string.exchange_service_contact_other));
        addView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        // The phone is tagged as required and the email as optional. The change listeners re-apply
        // these tags whenever a value fails verification.
        ViewTags.setTagText(contactLayout.getPhoneLayout(), getString(R.string.must));
        contactLayout.getPhoneLayout().setShowBottomTip(true);
        contactLayout.getPhoneLayout().setAirEditTextListener(this::onPhoneChanged);

        ViewTags.setTagText(contactLayout.getEmailLayout(), getString(R.string.optional));
        contactLayout.getEmailLayout().setShowBottomTip(true);
        contactLayout.getEmailLayout().setVerifiedFailedString(getString(R.string.email_format_error));
        contactLayout.getEmailLayout().setAirEditTextListener(this::onEmailChanged);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 90 and non-null data replaces the contact,
        // read from the "data" extra as a CommonContactsModel.
        if (requestCode == 90 && resultCode == RESULT_OK && data != null) {
            contactLayout.setContactsModel((CommonContactsModel) data.getParcelableExtra("data"));
        }
    }

    private void trackAddContactClick(View view) {
        // 两舱专车确认订单页+联系人
        String ticketNumber = travelModel.getTicketNumber();
        AnalyticsTracker.trackEventWithParts("TwoTankOrderConfirmPage_Click",
                "确认订单页",
                "TwoTankOrderConfirm_Click",
                AnalyticsTracker.newTicketNbrEvent(TicketUtils.format(ticketNumber)),
                ServiceTrackEvents.buildTwoCabinCarInfo(travelModel, serviceModel, "+联系人"));
    }

    /**
     * Copies the typed phone and the current area code into the shared contacts model on each
     * change, so the applying page receives the latest values. An unverified value brings back the
     * "must" tag text.
     */
    private void onPhoneChanged(String value) {
        contactLayout.getContactsModel().setContactPhone(value);
        contactLayout.getContactsModel().setAreaCode(contactLayout.getPhoneLayout().getAreaCode());
        if (!contactLayout.getPhoneLayout().isVerified()) {
            ViewTags.setTagText(contactLayout.getPhoneLayout(), getString(R.string.must));
        }
    }

    /**
     * Same pattern for email: the value goes into the contacts model, and an unverified email
     * brings back the "optional" tag.
     */
    private void onEmailChanged(String value) {
        contactLayout.getContactsModel().setEmail(value);
        if (!contactLayout.getEmailLayout().isVerified()) {
            ViewTags.setTagText(contactLayout.getEmailLayout(), getString(R.string.optional));
        }
    }

    @Override
    public void onBackPressed() {
        AnalyticsTracker.trackEventSimple("TwoTankOrderConfirmPage_Click", "确认订单页", "Head_Click", "返回");
        super.onBackPressed();
    }

    @OnClick(R.id.btn_transact)
    public void onClick() {
        // Nothing happens unless ViewTags.validateAllShowingErrors accepts every contact field.
        if (ViewTags.validateAllShowingErrors(contactLayout)) {
            // 两舱专车确认订单页 办理
            serviceModel.setMemo(ilMemo.getInputText().toString());
            ServiceTrackEvents.buildTwoCabinCarInfo(travelModel, serviceModel, "办理");
            AnalyticsTracker.trackEventWithParts("TwoTankOrderConfirmPage_Click",
                    "确认订单页",
                    "TwoTankOrderConfirm_Click",
                    AnalyticsTracker.newTicketNbrEvent(TicketUtils.format(travelModel.getTicketNumber())),
                    ServiceTrackEvents.buildTwoCabinCarInfo(travelModel, serviceModel, "办理"));
            AnalyticsTracker.trackEventAsync("LCZC18");

            // The dialog's OK and cancel callbacks and its dismiss listener are the method
            // references below; the dismiss listener logs a back event.
            TravelServiceHelper.showCancelConfirmDialog(
                    self(),
                    this::onConfirmDialogOk,
                    this::onConfirmDialogCancel)
                    .setDismissListener(TwoCabinCarConfirmActivity::trackDialogDismiss);
        }
    }

    private void onConfirmDialogOk(AlertDialog alertDialog) {
        trackPopupClick("确认办理");

        // Passes the contacts model held by the contact layout, which carries the values written
        // by the phone and email listeners.
        TravelServiceApplyingActivity.start(
                self(),
                6,
                travelModel,
                serviceModel,
                contactLayout.getContactsModel()
        );

        AnalyticsTracker.trackEventAsync("LCZC20");
        AnalyticsTracker.trackEventAsync("LCZCKEY8");
    }

    private void onConfirmDialogCancel(AlertDialog alertDialog) {
        trackPopupClick("取消");
        AnalyticsTracker.trackEventAsync("LCZC21");
    }

    /**
     * Static because it uses no page state; it serves only as the confirm dialog's dismiss
     * listener.
     */
    private static void trackDialogDismiss(DialogInterface dialog) {
        AnalyticsTracker.trackEventSimple("TwoTankOrderConfirmPagePopUp_View",
                "两舱专车确认订单页",
                "Head_Click" , "返回");
    }

    /**
     * Builds the popup click event with the route order set by IsSend. For "S", the user address
     * is logged first, then the departure airport and terminal, with the S car time. Any other
     * value logs the arrival airport and terminal first, then the user address, with the R car
     * time. Example: airline code "AB" and flight number "123" log "AB123". Any exception, such as
     * a null car selection, is swallowed so logging never blocks the dialog callbacks.
     */
    private void trackPopupClick(String text) {
        try {
            if (StringUtils.contentEquals2(serviceModel.getProductInfo().getIsSend(), "S")) {
                // 两舱专车确认订单页+弹窗
                AnalyticsTracker.trackEventWithPrefix(
                        "TwoTankOrderConfirmPagePopUp_Click",
                        "两舱专车确认订单页",
                        "TwoTankOrderConfirmPopUp_Click",
                        AnalyticsTracker.newTicketNbrEvent(TicketUtils.format(travelModel.getTicketNumber())),
                        "送机",
                        travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                        serviceModel.getProductInfo().getSelectedAddresssString() + serviceModel.getProductInfo().getDetailAddresss(),
                        travelModel.getDepartureAirPort() + travelModel.getDepartureterminal(),
                        serviceModel.getProductInfo().getSCarTime(),
                        serviceModel.getProductInfo().getSelectCarInfo().getCarTypeName(),
                        text
                );
            } else {
                // 两舱专车确认订单页+弹窗
                AnalyticsTracker.trackEventWithPrefix(
                        "TwoTankOrderConfirmPagePopUp_Click",
                        "两舱专车确认订单页",
                        "TwoTankOrderConfirmPopUp_Click",
                        AnalyticsTracker.newTicketNbrEvent(TicketUtils.format(travelModel.getTicketNumber())),
                        "接机",
                        travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                        travelModel.getArrivalAirPort() + travelModel.getArrivalterminal(),
                        serviceModel.getProductInfo().getSelectedAddresssString() + serviceModel.getProductInfo().getDetailAddresss(),
                        serviceModel.getProductInfo().getRCarTime(),
                        serviceModel.getProductInfo().getSelectCarInfo().getCarTypeName(),
                        text
                );
            }
        } catch (Exception ex) {
            // ignore
        }
    }

    @Override
    protected int getLayoutId4() {
        // Layout resource id for this page, given as a raw integer.
        return 2131558951;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override wraps the super call in instrumentation calls, begin before and
        // end after, so the timing covers the superclass work.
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
