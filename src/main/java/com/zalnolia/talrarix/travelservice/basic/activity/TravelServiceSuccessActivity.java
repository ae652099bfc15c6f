/*
 * Shows a confirmation screen after an order is submitted, and picks one of two layouts from the
 * showEightLights extra. launch packs the order, travel and service models into an intent.
 * handleIntent reads them back, sets the title and top-right label by register type, and records
 * page and analytics events. refreshData then fills the info container and, when the flag is set,
 * the service list. The two buttons lead on to order details, or to the travel details or home
 * screen, while the back key is ignored. The lifecycle overrides wrap each super call in
 * instrumentation timing calls.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.personcenter.order.activity.OrderQueryActivity;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import app.order2.ReviewBasePresenter;

import app.order.detail.LoungePresenter;

import app.user.UserSession;

import travelservice.ServiceTrackEvents;
import travelservice.TravelServiceHelper;

import app.text.OrderHelper;

import order.status.OrderStatusHelper;

/**
 * Keeps the intent values in fields so refreshData and the click handlers can read them after
 * handleIntent; almost every decision below switches on orderModel's register type.
 */
@NBSInstrumented
public class TravelServiceSuccessActivity extends ActionBarActivity<ReviewBasePresenter> {

    /**
     * Container that fillServiceDetails writes the order's details into; it is package-private so
     * the generated binding can assign it.
     */
    @BindView(R.id.ll_success_info)
    LinearLayout llSuccessInfo;
    @BindView(R.id.btn_order_details)
    AirButton btnOrderDetails;
    private OrderExtraModel orderModel;
    private TravelModel travelModel;
    /**
     * Held as a plain Parcelable and passed unchanged to the helper and tracking calls, so any
     * parcelable service model can be shown.
     */
    private Parcelable serviceModel;
    /**
     * Copy of the extra read in handleIntent; it must agree with the layout choice in
     * getLayoutId4, which reads the same key with the same default of true.
     */
    private boolean showEightLights;

    /**
     * The extra keys here are the ones read in handleIntent and getLayoutId4, so a renamed key
     * must be changed there too. Passing false for showEightLights picks the layout without the
     * service list.
     */
    public static void launch(Context context, OrderExtraModel orderModel, TravelModel travelModel, Parcelable serviceModel, boolean showEightLights) {
        Intent intent = new Intent(context, TravelServiceSuccessActivity.class);
        intent.putExtra("extraModel", orderModel);
        intent.putExtra("travelModel", travelModel);
        intent.putExtra("serviceModel", serviceModel);
        intent.putExtra("showEightLights", showEightLights);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        // Reads the intent directly instead of the field, so the layout choice does not depend on
        // handleIntent having run; a missing extra counts as true.
        if (getIntent().getBooleanExtra("showEightLights", true)) {
            return R.layout.activity_travel_service_success_eight_lights;
        } else {
            return R.layout.activity_travel_service_success;
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        presenter = new LoungePresenter();
        // Every later method dereferences orderModel and travelModel, so the launching intent must
        // carry both.
        orderModel = intent.getParcelableExtra("extraModel");
        travelModel = intent.getParcelableExtra("travelModel");
        serviceModel = intent.getParcelableExtra("serviceModel");
        showEightLights = intent.getBooleanExtra("showEightLights", true);

        if (OrderHelper.isGroupFourType(orderModel.getREGISTER_TYPE())) {
            setTitleText(OrderStatusHelper.getServiceText(self(), orderModel.getREGISTER_TYPE()));
        }
        // With the back button hidden and onBackPressed empty, the user leaves through the
        // top-right label or the details button.
        backButton.setVisibility(View.GONE);
        // Group-four types get the finish label, a different success title and different details
        // button text; every other type only gets the done label.
        if (OrderHelper.isGroupFourType(orderModel.getREGISTER_TYPE())) {
            rightLabelView.setText(R.string.com_finish);
            ((TextView) findViewById(R.id.tv_success_title)).setText(R.string.com_order_schedule_submit_success);
            btnOrderDetails.setText(R.string.travel_service_order_details);
        } else {
            rightLabelView.setText(R.string.com_done);
        }
        rightLabelView.setOnClickListener(this::onContinueClick);

        // Only these five types set a page name and fire an entry event; for any other type
        // pageName is left unchanged here.
        if (orderModel.getREGISTER_TYPE()==30) {
            pageName = "KB10";
            AnalyticsUtils.trackEventAsync("KBKEY7");
        } else if (orderModel.getREGISTER_TYPE()==31) {
            pageName = "KTLY10";
            AnalyticsUtils.trackEventAsync("KTLYKEY7");
        }else if (orderModel.getREGISTER_TYPE()==6) {
            pageName = "LCZC10";
            AnalyticsUtils.trackEventAsync("LCZCKEY9");
        }else if (orderModel.getREGISTER_TYPE()==8) {
            pageName = "XXS8";
            AnalyticsUtils.trackEventAsync("XXSKEY6");
        }else if (orderModel.getREGISTER_TYPE()==7) {
            pageName = "XXXS13";
            AnalyticsUtils.trackEventAsync("ZZZSKEY5");
        }
        // Unlike the per-type events above, this tracking call runs for every register type.
        ServiceTrackEvents.trackApplySuccessView(orderModel.getREGISTER_TYPE(), orderModel, travelModel, serviceModel);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void refreshData() {
        // Uses the same flag that chose the layout, so the list view is looked up only when the
        // eight-lights layout was inflated.
        if(showEightLights) {
            RecyclerView rvEightLights = findViewById(R.id.rv_eight_lights);
            TravelServiceHelper.setupServiceList(this, rvEightLights, orderModel, travelModel, serviceModel, travelModel.toSpecialServiceInfoModel());
        }
        // The last argument is true for group-four types and for type 6, and false otherwise. For
        // example, type 6 outside group four takes the second branch and passes true, while type 8
        // outside group four falls to the else and passes false.
        if (OrderHelper.isGroupFourType(orderModel.getREGISTER_TYPE())) {
            TravelServiceHelper.fillServiceDetails(orderModel.getREGISTER_TYPE(), travelModel, serviceModel, orderModel,
                    llSuccessInfo, true);
        } else if (orderModel.getREGISTER_TYPE() == 6) {
            TravelServiceHelper.fillServiceDetails(orderModel.getREGISTER_TYPE(), travelModel, serviceModel, orderModel,
                    llSuccessInfo, true);
        } else {
            TravelServiceHelper.fillServiceDetails(orderModel.getREGISTER_TYPE(), travelModel, serviceModel, orderModel,
                    llSuccessInfo, false);
        }
    }

    @OnClick(R.id.btn_order_details)
    public void onClick() {
        // Tracks the details click for every type first, then adds per-type events; this list
        // covers more types than the entry and continue handlers, including 37 through 42.
        ServiceTrackEvents.trackApplySuccessDetailClick(orderModel.getREGISTER_TYPE(), orderModel, travelModel, serviceModel);

        if (orderModel.getREGISTER_TYPE()==30) {
            AnalyticsUtils.trackEventAsync("KB19");
            AnalyticsUtils.trackEventAsync("KBKEY9");
        }else if (orderModel.getREGISTER_TYPE()==31) {
            AnalyticsUtils.trackEventAsync("KTLY19");
            AnalyticsUtils.trackEventAsync("KTLYKEY9");
        }else if (orderModel.getREGISTER_TYPE()==6) {
            AnalyticsUtils.trackEventAsync("LCZC23");
        }else if (orderModel.getREGISTER_TYPE()==8) {
            AnalyticsUtils.trackEventAsync("XXS21");
        }else if (orderModel.getREGISTER_TYPE()==7) {
            AnalyticsUtils.trackEventAsync("ZZZS34");
        }else if (orderModel.getREGISTER_TYPE()==38) {
            AnalyticsUtils.trackEventAsync("TF12");
        }else if (orderModel.getREGISTER_TYPE()==37) {
            AnalyticsUtils.trackEventAsync("TF27");
        }else if (orderModel.getREGISTER_TYPE()==40) {
            AnalyticsUtils.trackEventAsync("TF42");
        }else if (orderModel.getREGISTER_TYPE()==39) {
            AnalyticsUtils.trackEventAsync("TF57");
        }else if (orderModel.getREGISTER_TYPE()==42) {
            AnalyticsUtils.trackEventAsync("TF72");
        }else if (orderModel.getREGISTER_TYPE()==41) {
            AnalyticsUtils.trackEventAsync("TF86");
        }

        // For type 67 when not logged in, this opens the order query by register number
        // instead of the details screen.
        if (!UserSession.isLogin() && orderModel.getREGISTER_TYPE() == 67) {
            OrderQueryActivity.startWithFlags(self(), "2", orderModel.getREGISTER_NUMBER(), true);
        } else {
            TravelServiceDetailsActivity.start(self(), orderModel);
        }
    }

    private void onContinueClick(View view) {
        // Follows the same tracking pattern as onClick but with the shorter five-type list.
        ServiceTrackEvents.trackApplyCompleteClick(orderModel.getREGISTER_TYPE(), orderModel, travelModel, serviceModel);
        if (orderModel.getREGISTER_TYPE()==30) {
            AnalyticsUtils.trackEventAsync("KB18");
        } else if (orderModel.getREGISTER_TYPE()==31) {
            AnalyticsUtils.trackEventAsync("KTLY18");
        }else if (orderModel.getREGISTER_TYPE()==6) {
            AnalyticsUtils.trackEventAsync("LCZC22");
        }else if (orderModel.getREGISTER_TYPE()==8) {
            AnalyticsUtils.trackEventAsync("XXS20");
        }else if (orderModel.getREGISTER_TYPE()==7) {
            AnalyticsUtils.trackEventAsync("ZZZS33");
        }
        // Source 1 goes back to the travel details screen and finishes this one; any other source
        // value opens the home screen.
        if (travelModel.getSource() == 1) {
            IntentUtils2.startActivityAndFinish(this, TravelDetailsActivity.class);
        } else {
            HomeActivity.start(self());
        }
    }

    /**
     * Leaving out the super call means the back key keeps this screen open.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs between the start of tracing and the create-end mark, so its work
        // falls inside the measured span; the restart, resume and start overrides use the same
        // begin, super, end order.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported before the base class handles it, and the base result is
        // returned unchanged.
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
        // Only the stop is reported, before super, with no matching end call.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
