/*
 * Shows the cancellation confirmation for a special-service order and submits the cancellation.
 * open logs an analytics event chosen by register type and starts the activity with two parcelable
 * models as extras. handleIntent reads them back, fills the service, contact and time layouts,
 * creates the presenter and wires the unsubscribe button. A click logs events for register types
 * 51 and 58 and asks the presenter to cancel; showSpecialServiceDetails then opens
 * TravelServiceUSActivity with the same models and closes this screen. The remaining lifecycle
 * overrides only report to the instrumentation agent around the superclass calls.
 */
package com.zalnolia.talrarix.travelservice.special_service.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import app.service.view.SpecialServiceDetailsPresenter;
import app.service.view.SpecialServiceDetailsView;
import app.specialservice.presenter.PetCancelPresenter;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.travelservice.SpecialServiceLayout;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.SpecialServiceDetailsModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceUSActivity;

@NBSInstrumented
public class SpecialServiceUnsubscribeActivity
        extends ActionBarActivity<SpecialServiceDetailsPresenter>
        implements SpecialServiceDetailsView {
    /**
     * These four fields are assigned by SpecialServiceUnsubscribeActivity_ViewBinding, which
     * throws if any id is missing, and its unbind sets them back to null.
     */
    @BindView(R.id.ssl_specialService_layout)
    SpecialServiceLayout specialServiceLayout;
    @BindView(R.id.contact_layout)
    ContactShowLayout contactLayout;
    @BindView(R.id.lstl_order_time)
    OrderTimeLayout timeLayout;
    @BindView(R.id.btn_unsubscribe)
    AirButton btnUnsubscribe;

    private OrderExtraModel orderExtraModel;
    private SpecialServiceDetailsModel detailsModel;
    /**
     * Cached from orderExtraModel in handleIntent so the click, back and result handlers can
     * branch on it; only 51 and 58 lead to extra events.
     */
    private int registerType;

    /**
     * Static entry point. Each register type from 37 to 42 maps to its own event code; for
     * example, type 40 logs "TF44", and any other type logs nothing. extraModel must be non-null,
     * since its type is read before the intent is built. The extra keys must match those read in
     * handleIntent.
     */
    public static void open(Context context, OrderExtraModel extraModel, SpecialServiceDetailsModel detailsModel) {
        if (extraModel.getREGISTER_TYPE() == 38) {
            AnalyticsTracker.trackEventAsync("TF14");
        } else if (extraModel.getREGISTER_TYPE() == 37) {
            AnalyticsTracker.trackEventAsync("TF29");
        } else if (extraModel.getREGISTER_TYPE() == 40) {
            AnalyticsTracker.trackEventAsync("TF44");
        } else if (extraModel.getREGISTER_TYPE() == 39) {
            AnalyticsTracker.trackEventAsync("TF59");
        } else if (extraModel.getREGISTER_TYPE() == 42) {
            AnalyticsTracker.trackEventAsync("TF74");
        } else if (extraModel.getREGISTER_TYPE() == 41) {
            AnalyticsTracker.trackEventAsync("TF88");
        }
        Intent intent = new Intent(context, SpecialServiceUnsubscribeActivity.class);
        intent.putExtra("extraModel", extraModel);
        intent.putExtra("detailsModel", detailsModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.ac_special_service_unsubscribe;
    }

    /**
     * Inflated against rootView for its layout parameters but with attachToRoot false, so the
     * returned view is not yet attached when it is handed back.
     */
    @Override
    protected View createBottomView(ViewGroup rootView) {
        return getLayoutInflater().inflate(R.layout.bt_warm_prompt, rootView, false);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Both extras must be present, because they are dereferenced below without null checks.
        orderExtraModel = intent.getParcelableExtra("extraModel");
        detailsModel = intent.getParcelableExtra("detailsModel");

        // 51：小动物运输，58：特服引导服务
        registerType = orderExtraModel.getREGISTER_TYPE();
        if(registerType == 51){
            AnalyticsTracker.trackEventSimple("PetTransportationCancel_View","取消小动物运输订单","PetTransportationCancel_View","订单详情");
        }else if(registerType == 58){
            // For type 58 the entrance label depends on SOURCE_FLAG: "1" selects the first label,
            // and any other value selects the second.
            AnalyticsTracker.trackEventWithBuilder("ConciergeService_View","CancelConfirmPage",
                    "ConciergeService_5_CancelConfirmPage", AnalyticsTracker.newEntranceEvent(
                            StringUtils.equalsSequence("1",orderExtraModel.getSOURCE_FLAG())?"服务订单":"全部服务页"),
                            "退订单详情-特服引导服务");
        }

        setTitleRes(R.string.service_unsubscribe_title);
        // The presenter is created here, so it exists only once handleIntent has run;
        // onCancelClick depends on it.
        presenter = new PetCancelPresenter();
        specialServiceLayout.bindTicketServices(orderExtraModel, detailsModel);
        contactLayout.setContactInfoSimple(detailsModel.getCONTACTNAME(), detailsModel.getCOUNTRY_CODE(),
                detailsModel.getCONTACTPHONE(), detailsModel.getCONTACTEMAIL(), null);
        contactLayout.resetTitles();
        timeLayout.setUnsubscribeInfo(detailsModel.getREGISTER_NUMBER(), detailsModel.getSPESVSEQ(),
                detailsModel.getMAKEDATE(), detailsModel.getCANCEL_DATE());
        btnUnsubscribe.setText(R.string.ac_travel_confirm_unsubscribe);
        // The method reference routes the button to onCancelClick, which is the only path in this
        // class that starts a cancellation.
        btnUnsubscribe.setOnClickListener(this::onCancelClick);
    }

    /**
     * Analytics runs first, then the cancel request is sent whatever the register type.
     */
    private void onCancelClick(View v) {
        if(registerType == 51){
            AnalyticsTracker.trackEventSimple("PetTransportationCancel_Click","取消小动物运输订单","PetTransportationCancel_Click","确认退订");
        }else if(registerType == 58){
            // Any exception while building the event, such as from a null travelModel, is caught
            // and ignored, so the cancellation at the end of the method still runs.
            try {
                // Flight details come from the extra model when it carries a TravelModel and
                // otherwise from the details model.
                TravelModel travelModel = orderExtraModel.getTravelModel()!=null?orderExtraModel.getTravelModel():detailsModel.getTicketImageFlightDetailBean();
                AnalyticsTracker.trackEventWithParts("ConciergeService_Progress", "CancelConfirmPage",
                        "ConciergeService_5_CancelOrder", AnalyticsTracker.newEntranceEvent(
                                StringUtils.equalsSequence(orderExtraModel.getSOURCE_FLAG(), "1") ? "服务订单" : "全部服务页")
                                .withDepartureDate(travelModel.getDeparturedate()).withDepartureAirport(travelModel.getDepartureairportname()).withArrivalAirport(travelModel.getArrivalairportname()),
                        travelModel.getFlightNo(),
                        travelModel.getDepartureairportname() + "-" + travelModel.getDepartureterminal(),
                        travelModel.getArrivalairportname()+"-"+ travelModel.getArrivalterminal(),
                        travelModel.getDeparturedate(), travelModel.getCabin(), detailsModel.getServiceDes());
            } catch (Exception ignored) {
            }
        }
        // Both models are passed as received from the intent; presenter must already be set by
        // handleIntent.
        presenter.cancelServiceOrder(orderExtraModel, detailsModel);
    }

    @Override
    public void onBackPressed() {
        // Superclass handling runs before the back event is logged, so the event is recorded after
        // the activity has begun going back.
        super.onBackPressed();
        if(registerType == 51){
            AnalyticsTracker.trackEventSimple("PetTransportationCancel_Click","取消小动物运输订单","PetTransportationCancel_Click","返回");
        }
    }

    /**
     * For type 58, logs the cancel-result event, built the same way as in onCancelClick and
     * likewise guarded. Then it opens TravelServiceUSActivity with both models and finishes, so
     * going back does not return to this confirmation.
     */
    @Override
    public void showSpecialServiceDetails() {
        if(registerType == 58){
            try {
                TravelModel travelModel = orderExtraModel.getTravelModel()!=null?orderExtraModel.getTravelModel():detailsModel.getTicketImageFlightDetailBean();
                AnalyticsTracker.trackEventWithParts("ConciergeService_Progress", "CanceleResultPage",
                        "ConciergeService_6_CancelSuccess", AnalyticsTracker.newEntranceEvent(
                                StringUtils.equalsSequence(orderExtraModel.getSOURCE_FLAG(), "1") ? "服务订单" : "全部服务页")
                                .withDepartureDate(travelModel.getDeparturedate()).withDepartureAirport(travelModel.getDepartureairportname()).withArrivalAirport(travelModel.getArrivalairportname()),
                        travelModel.getFlightNo(),
                        travelModel.getDepartureairportname() + "-" + travelModel.getDepartureterminal(),
                        travelModel.getArrivalairportname()+"-"+ travelModel.getArrivalterminal(),
                        travelModel.getDeparturedate(), travelModel.getCabin(), detailsModel.getServiceDes());
            } catch (Exception ignored) {
            }
        }
        TravelServiceUSActivity.launch(self(), orderExtraModel, detailsModel);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the measured span covers the whole creation,
        // closed by activityCreateEndIns.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        // The start and stop notifications mark when this screen becomes visible and hidden for
        // the agent's application-state tracking.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end calls wrap the superclass method so the agent records how long it takes.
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
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
