/*
 * Confirms and submits a transit lounge order for one flight. start puts the flight under
 * "travelModel" and the lounge under "serviceModel". handleIntent reads both, stops if either is
 * null, and otherwise fills the flight, lounge and contact layouts. The transact button, wired by
 * the generated binding, runs onClick, which validates the contact layout, logs two events and
 * opens a confirm dialog. Continue starts TravelServiceApplyingActivity with both models and the
 * entered contact, while cancel only logs. onActivityResult puts a contact returned for request
 * code 90 into the contact layout.
 */
package com.zalnolia.talrarix.travelservice.transit_lounge.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceLoungeLayout;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.TransitLoungeModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceApplyingActivity;

import lounge.TransitLoungeModule;
import app.lounge2.TransitLoungeViewPresenter;
import travelservice.TravelServiceHelper;

@NBSInstrumented
public class TransitLoungeTransactActivity extends ActionBarActivity<TransitLoungeModule> {

    @BindView(R.id.tsfl_transit_lounge_transact_flight)
    TravelServiceFlightLayout flightLayout;
    @BindView(R.id.tsll_transit_lounge_transact_lounge)
    TravelServiceLoungeLayout loungeLayout;
    @BindView(R.id.cal_transit_lounge_transact_contact)
    ContactAddLayout contactLayout;
    @BindView(R.id.btn_transit_lounge_transact)
    AirButton btnTransact;

    /**
     * Both are set only in handleIntent. Every click handler and dialog callback reads flight
     * fields and transitModel.getLobbyInfo().getLobbyName() from them for analytics.
     */
    private TravelModel travelModel;
    private TransitLoungeModel transitModel;

    /**
     * @param view 当前点击的控件
     */
    private void onContactAddClick(View view) {
        // Only logs the add-contact tap. The event carries the ticket number, formatted first by
        // TicketUtils and then by AnalyticsUtils, plus the usual route, date, times, flight number
        // and lounge name.
        AnalyticsTracker.trackEventWithPartsSimple("TLConfirmPage_Click", "\u786e\u8ba4\u8ba2\u5355\u9875"
                , "TLConfirm_Click"
                , AnalyticsUtils.formatParam(TicketUtils.formatTicketNumber(travelModel.getTicketNumber()))
                , "+\u8054\u7cfb\u4eba"
                , travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname()
                , travelModel.getDeparturedate()
                , travelModel.getDeparturetime() + travelModel.getArrivaltime()
                , travelModel.getAirlinecode() + travelModel.getFlightnumber()
                , transitModel.getLobbyInfo().getLobbyName());
    }

    /**
     * Runs when the dialog's continue action is chosen, and logs it before leaving the page.
     */
    private void onConfirmContinue(AlertDialog dialog) {
        // 数据埋点-确认办理弹窗
        AnalyticsTracker.trackEventWithPartsSimple("TLConfirmPage_Click", "\u786e\u8ba4\u529e\u7406\u5f39\u7a97"
                , "TLConfirmPopUp_Click"
                , AnalyticsUtils.formatParam(TicketUtils.formatTicketNumber(travelModel.getTicketNumber()))
                , "\u7ee7\u7eed\u529e\u7406"
                , travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname()
                , travelModel.getDeparturedate()
                , travelModel.getDeparturetime() + travelModel.getArrivaltime()
                , travelModel.getAirlinecode() + travelModel.getFlightnumber()
                , transitModel.getLobbyInfo().getLobbyName());
        // The contact is read from contactLayout at this moment. Any edits, or a contact picked
        // through onActivityResult before confirming, are what the applying page receives.
        TravelServiceApplyingActivity.start(self(), 8, travelModel, transitModel, contactLayout.getContactsModel());
        AnalyticsTracker.trackEventAsync("XXS18");
    }

    /**
     * The cancel path only records analytics and starts nothing.
     */
    private void onConfirmCancel(AlertDialog dialog) {
        AnalyticsTracker.trackEventWithPartsSimple("TLConfirmPage_Click", "\u786e\u8ba4\u529e\u7406\u5f39\u7a97"
                , "TLConfirmPopUp_Click"
                , AnalyticsUtils.formatParam(TicketUtils.formatTicketNumber(travelModel.getTicketNumber()))
                , "\u53d6\u6d88"
                , travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname()
                , travelModel.getDeparturedate()
                , travelModel.getDeparturetime() + travelModel.getArrivaltime()
                , travelModel.getAirlinecode() + travelModel.getFlightnumber()
                , transitModel.getLobbyInfo().getLobbyName());
        AnalyticsTracker.trackEventAsync("XXS19");
    }

    /**
     * model is typed Parcelable, but handleIntent reads "serviceModel" into a TransitLoungeModel
     * field, so callers must pass that type. TransitLoungeActivity does.
     */
    public static void start(Context context, TravelModel travelModel, Parcelable model) {
        Intent intent = new Intent(context, TransitLoungeTransactActivity.class);
        intent.putExtra("travelModel", travelModel);
        intent.putExtra("serviceModel", model);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The title, page name and both models are set before the null check, so they are in place
        // even when the page goes no further.
        setTitleRes(2131821589);
        pageName = "XXS5";
        travelModel = intent.getParcelableExtra("travelModel");
        transitModel = intent.getParcelableExtra("serviceModel");
        // Without both models, the presenter is not created and no layout is filled.
        if (travelModel == null || transitModel == null) return;
        presenter = new TransitLoungeViewPresenter();
        // The phone field is locked and the email layout's bottom line is set to zero height
        // before user info fills the form.
        contactLayout.setPhoneEditable(false);
        contactLayout.getEmailLayout().setBottomLineHeight(0);
        contactLayout.fillWithUserInfo();//设置登录信息
        contactLayout.setContactTdEvent("XXS17");
        // A tap on add-contact in the layout routes to onContactAddClick.
        contactLayout.setAddContactOnClickListener(this::onContactAddClick);
        // The lounge and flight layouts show the models passed in through start.
        loungeLayout.setServiceModel(transitModel);
        flightLayout.setTravelModel(travelModel);
        // The document line appears only when the cert id has text. It is shown through
        // maskTail, not raw.
        if (!TextHelper.isBlankOrNull(travelModel.getCertid())) {
            flightLayout.setPassengerCardInfo(getString(2131823415), TextHelper.maskTail(travelModel.getCertid()));
        }
        AnalyticsTracker.trackEventAsync("XXSKEY5");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 90 with RESULT_OK and a non-null intent replaces the contact, which is
        // taken from the "data" extra. Other codes, cancelled results and empty replies change
        // nothing.
        switch (requestCode) {
            case 90:
                if (resultCode == RESULT_OK && data != null) {
                    contactLayout.setContactsModel((CommonContactsModel) data.getParcelableExtra("data"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Logs the back tap on this page, then runs the default back handling.
        AnalyticsTracker.trackEventSimple("TLConfirmPage_Click", "\u786e\u8ba4\u8ba2\u5355\u9875", "Head_Click", "\u8fd4\u56de");
        super.onBackPressed();
    }

    @OnClick(R.id.btn_transit_lounge_transact)
    public void onClick() {
        // When validation fails, nothing is logged and no dialog opens. Only a passing contact
        // layout goes on.
        if (ViewTags.validateAllShowingErrors(contactLayout)) {
            AnalyticsTracker.trackEventWithPartsSimple("TLConfirmPage_Click", "\u786e\u8ba4\u8ba2\u5355\u9875"
                    , "TLConfirm_Click"
                    , AnalyticsUtils.formatParam(TicketUtils.formatTicketNumber(travelModel.getTicketNumber()))
                    , "\u529e\u7406"
                    , travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname()
                    , travelModel.getDeparturedate()
                    , travelModel.getDeparturetime() + travelModel.getArrivaltime()
                    , travelModel.getAirlinecode() + travelModel.getFlightnumber()
                    , transitModel.getLobbyInfo().getLobbyName());

            // A second event records that the confirm dialog is being shown. Both events carry the
            // same flight and lounge fields.
            AnalyticsTracker.trackEventWithPartsSimple("TLConfirmPage_Click", "\u786e\u8ba4\u529e\u7406\u5f39\u7a97"
                    , "TLConfirmPopUp_View"
                    , AnalyticsUtils.formatParam(TicketUtils.formatTicketNumber(travelModel.getTicketNumber()))
                    , "\u786e\u8ba4\u529e\u7406\u5f39\u7a97"
                    , travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname()
                    , travelModel.getDeparturedate()
                    , travelModel.getDeparturetime() + travelModel.getArrivaltime()
                    , travelModel.getAirlinecode() + travelModel.getFlightnumber()
                    , transitModel.getLobbyInfo().getLobbyName());
            AnalyticsTracker.trackEventAsync("XXS15");
            // The two method references become the dialog's continue and cancel actions.
            TravelServiceHelper.showCancelConfirmDialog(self(), this::onConfirmContinue, this::onConfirmCancel);
        }
    }

    @Override
    protected int getLayoutId4() {
        return 2131558904;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and ends after it. onRestart, onResume and onStart
        // follow the same begin/end pattern, and start and stop are also reported to an app-state
        // monitor.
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
