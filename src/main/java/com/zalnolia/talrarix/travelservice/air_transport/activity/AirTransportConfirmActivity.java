/*
 * Order-confirmation screen for one chosen transport service. start passes the TravelModel and the
 * AirTransportModel as extras; handleIntent reads both, installs the presenter and prepares the
 * contact form and prompt, and refreshData draws the service through AirTransportLayout. The
 * transact button validates the contact form, asks for confirmation in a dialog and logs the
 * click; confirming hands both models and the contact to TravelServiceApplyingActivity. A result
 * with request code 90 can replace the contact on the form.
 */
package com.zalnolia.talrarix.travelservice.air_transport.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.ui.BaseDialog;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.common.widget.layout.WarmPromptView;
import com.zalnolia.talrarix.common.widget.travelservice.AirTransportLayout;
import com.zalnolia.talrarix.model.AirTransportModel;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceApplyingActivity;

import app.transport2.AirTransportPresenterBase;

import travel.base.ElvonixBasePresenter;

import travelservice.ServiceTrackEvents;

@NBSInstrumented
public class AirTransportConfirmActivity extends ActionBarActivity<ElvonixBasePresenter> {
    @BindView(R.id.transport_layout)
    AirTransportLayout airTransportLayout;
    @BindView(R.id.btn_transact)
    AirButton btnTransact;
    @BindView(R.id.contact_layout)
    ContactAddLayout contactLayout;
    private TravelModel travelModel;
    @BindView(R.id.warm_prompt_view)
    WarmPromptView warmPromptView;
    /**
     * Read in handleIntent; its TripsModel feeds both the layout in refreshData and the analytics
     * in onClick.
     */
    private AirTransportModel serviceModel;

    public static void start(Context context, TravelModel mModel, AirTransportModel serviceModel) {
        Intent intent = new Intent(context, AirTransportConfirmActivity.class);
        intent.putExtra("travelModel", mModel);
        intent.putExtra("serviceModel", serviceModel);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.confirm_order);
        presenter = new AirTransportPresenterBase();
        travelModel = intent.getParcelableExtra("travelModel");
        serviceModel = intent.getParcelableExtra("serviceModel");
        // The phone field is locked before the form is filled from the user's info.
        contactLayout.setPhoneEditable(false);
        contactLayout.fillWithUserInfo();
        // Only subway services show the prompt text; every other type sets an empty prompt.
        if (serviceModel.isSubway())
            warmPromptView.setWarmPrompt(R.string.service_prompt_air_transport);
        else
            warmPromptView.setWarmPrompt("");
    }

    @Override
    protected void refreshData() {
        // For a subway route this is the TripsModel that AirTransportActivity.onTripClick attached
        // before navigating.
        airTransportLayout.bindTransports(travelModel, null, serviceModel, serviceModel.getTripsModel(), false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 90 with RESULT_OK is handled; a null intent leaves the current
        // contact, otherwise the "data" extra replaces it.
        if (requestCode == 90 && resultCode == RESULT_OK) {
            if (data != null) {
                contactLayout.setContactsModel(data.getParcelableExtra("data"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        AnalyticsTracker.trackEventSimple("AirTransportConfirmPage_Click", "确认订单", "Head_Click", "返回");
        super.onBackPressed();
    }

    @OnClick(R.id.btn_transact)
    public void onClick() {
        // Failing validation stops here: no dialog opens and nothing is logged.
        if (ViewTags.validateAllShowingErrors(contactLayout)) {
            // Cancel just dismisses, while the enter button calls submitApplication; the content
            // puts the pay prompt and the pay sign text on separate lines.
            AlertDialog.create2()
                    .setTitle(getString(R.string.title_notification))
                    .setContent(TextBuilderUtils.fromSequence(getString(R.string.air_transport_pay_prompt))
                            .setText("\n")
                            .setText(getString(R.string.service_air_transport_pay_sign))
                            .build())
                    .setLeftButtonWithColor(getText(R.string.cancel), Color.WHITE, BaseDialog::dismiss)
                    .setRightButtonWithColor(getText(R.string.text_dialog_enter), Color.WHITE, this::submitApplication)
                    .show(getSupportFragmentManager(), AlertDialog.class.getSimpleName());
            // Logged as soon as the dialog is shown, so a later cancel still counts as a confirm
            // click.
            AirTransportModel.TripsModel tripsModel = serviceModel.getTripsModel();
            AnalyticsTracker.trackEventWithParts("AirTransportConfirmPage_Click", "确认订单", "AirTransportConfirm_Click",
                    AnalyticsTracker.newTicketNbrEvent(TicketUtils.formatTicketNumber(travelModel.getTicketNumber())),
                    ServiceTrackEvents.buildTripInfo(travelModel, null, tripsModel, "办理"));
        }
    }

    /**
     * The contact is read from the form at confirm time, so it includes edits or an
     * onActivityResult update made before the tap.
     */
    private void submitApplication(AlertDialog dialog) {
        TravelServiceApplyingActivity.start(self(), travelModel.getRegisterType(), travelModel, serviceModel, contactLayout.getContactsModel());
    }

    @Override
    protected View createBottomView(ViewGroup root) {
        // root supplies the layout params, while attachToRoot false leaves adding the view to the
        // caller.
        return getLayoutInflater().inflate(R.layout.activity_air_transport_confirm_bottom, root, false);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_air_transport_confirm;
    }

    /**
     * The trace starts before super so the creation work is included; the other lifecycle
     * overrides keep the same begin, super, end order.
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
