/*
 * Shows the detail screen for a paid lounge order. handleIntent reads the OrderExtraModel extra,
 * creates the presenter and sets the title and right icon. refreshData hides the content and asks
 * the presenter to load the detail. The showDetail view callback then rebuilds the detail list,
 * decides the refund button and bottom bar, and shows the content again. The lifecycle overrides
 * wrap their super calls in tracing instrumentation.
 */
package com.zalnolia.talrarix.travelservice.pay_lounge.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.talrarix.base.model.order.OrderStatusModel;
import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceDradeRaLayout;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.DradeRaDetailModel;

import app.user.UserSession;

import cn.PayResultHelper;

import order.status.OrderStatusHelper;

import app.text.OrderHelper;

import app.dradera.contract.DradeRaDetailPresenter;
import app.dradera.contract.DradeRaDetailView;


/**
 * 支付贵宾厅订单详情
 */
@NBSInstrumented
public class DradeRaAbbreviationDetailActivity extends ActionBarActivity<DradeRaDetailPresenter> implements DradeRaDetailView {

    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.btn_unsubscribe)
    AirButton btnUnsubscribe;
    @BindView(R.id.bottom_layout)
    AppBarLayout bottomLayout;
    @BindView(R.id.cl_pay_lounge_abb_details_tips)
    ConstraintLayout cl_pay_lounge_abb_details_tips;
    @BindView(R.id.time_layout)
    OrderTimeLayout timeLayout;

    /**
     * Set from the intent in handleIntent and used by every load and by the refund screen. If the
     * extra is missing it stays null and handleIntent returns before setting the title or icon.
     */
    private OrderExtraModel orderExtraModel;

    public static void start(Context context, OrderExtraModel model) {
        context.startActivity(createIntent(context, model));
    }

    public static Intent createIntent(Context context, OrderExtraModel model) {
        Intent intent = new Intent(context, DradeRaAbbreviationDetailActivity.class);
        intent.putExtra("extraModel", model);
        // For single-top requests, an existing instance of this screen is reused: activities above
        // it are cleared and the new intent is delivered to it instead of creating a new one.
        if (model.isIS_SINGLE_TOP()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        return intent;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is created before the null check, so it exists even when the extra is
        // missing.
        presenter = new app.dradera.DradeRaDetailPresenter();
        orderExtraModel = intent.getParcelableExtra("extraModel");
        if (orderExtraModel == null) return;
        // Simplified orders take their title from the service text for their register type; all
        // others use the fixed lounge-details title.
        if (orderExtraModel.isSIMPLIFY()) {
            setTitleText(OrderStatusHelper.getServiceText(self(), orderExtraModel.getREGISTER_TYPE()));
        } else {
            setTitleRes(R.string.pay_lounge_details);
        }
        // Register type 53 hides the right icon. For any other type the icon is shown and a tap
        // opens the online service dialog.
        if (orderExtraModel.getREGISTER_TYPE() == 53) {
            rightIconView.setVisibility(View.GONE);
        } else {
            rightIconView.setVisibility(View.VISIBLE);
            rightIconView.setOnClickListener(v -> onBackClick7(v));
        }
    }

    private void onBackClick7(View view) {
        DialogLauncher.showOnlineServiceDialog(this);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_pay_lounge_details_abbreviation_new;
    }

    @Override
    public void showDetail(DradeRaDetailModel model) {
        // The refund button starts hidden and can only reappear when the built order status
        // reports success; the tips block is always shown.
        ViewUtils3.setViewsVisibility(View.GONE, btnUnsubscribe);
        cl_pay_lounge_abb_details_tips.setVisibility(View.VISIBLE);
        if (model.getOrderInfo() != null) {
            String servicetime = StringUtils2.emptyIfBlank(model.getOrderInfo().getSERVICE_DATE());
            String refundMode = StringUtils2.emptyIfBlank(model.getOrderInfo().getRefundWay());
            // The status is built from the register type, the numeric order status as a string, an
            // empty string, the pay time limit, and the service date and refund way with blanks
            // turned into empty strings.
            OrderStatusModel statusModel = OrderHelper.buildOrderStatus(orderExtraModel.getREGISTER_TYPE(), self(), String.valueOf(model.getOrderInfo().getOrderStatus()), "", model.getOrderInfo().getPayTimeLimit(), servicetime, refundMode);
            if (statusModel.isSuccess()) {
                // The second call decides the final state: the button stays visible only when
                // REFUND_FLAG equals "YES", and then a tap opens the refund screen.
                btnUnsubscribe.setVisibility(View.VISIBLE);
                btnUnsubscribe.setVisibility(StringUtils.contentEquals2(model.getOrderInfo().getREFUND_FLAG(), "YES") ? View.VISIBLE : View.GONE);
                btnUnsubscribe.setOnClickListener(view -> onRefundClick(model, view));
            }
        }

        // The lounge layout is built only when order info exists, so the list may hold the flight
        // layout alone.
        TravelServiceDradeRaLayout dradeRaLayout = null;
        if (model.getOrderInfo() != null) {
            dradeRaLayout = new TravelServiceDradeRaLayout(self());
            dradeRaLayout.showOrderDetail(model, true);
            dradeRaLayout.setDradeRaLayoutTipsVisibility(View.GONE);
        }
        if (model.getOrderInfo() != null) {
            timeLayout.setRegisterNumberOnly(model.getOrderInfo().getRegisterNumber());
        }

        TravelServiceFlightLayout flightLayout = new TravelServiceFlightLayout(self());
        flightLayout.setBackgroundColor(ContextCompat.getColor(self(), R.color.gray_f5f6fa));
        flightLayout.setTravelModel(model.getFltInfo());
        // The passenger ID row is added only for a non-blank number, which is shown masked by
        // maskTail.
        if (model.getOrderInfo() != null && !StringUtils2.isBlankOrNull(model.getOrderInfo().getPassengerIdNumber())) {
            flightLayout.setPassengerCardInfo(getString(R.string.cert_num), StringUtils2.maskTail(model.getOrderInfo().getPassengerIdNumber()));
        }
        flightLayout.setPassengerName(getString(R.string.passenger_name), model.getFltInfo().getPassenger_name());
        // Clearing first keeps a reload from stacking duplicates; the flight layout always comes
        // first and the lounge layout second.
        llDetails.removeAllViews();
        llDetails.addView(flightLayout, createDetailLayoutParams());
        if (dradeRaLayout != null) {
            llDetails.addView(dradeRaLayout, createDetailLayoutParams());
        }
        // The bottom bar is shown only when the button is visible. The login check after this
        // line overrides it and always hides the bar for users who are not logged in.
        bottomLayout.setVisibility(ViewUtils3.isAllGone(btnUnsubscribe) ? View.GONE : View.VISIBLE);
        if (!UserSession.isLogin()) {
            bottomLayout.setVisibility(View.GONE);
        }
        showContent();
    }

    /**
     * Returns a new params object for each call, so every child gets its own instance: full width,
     * content height and a 10dp top margin converted to pixels.
     */
    public ViewGroup.MarginLayoutParams createDetailLayoutParams() {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DensityUtils.dpToPx(10f), 0, 0);
        return params;
    }

    private void onRefundClick(DradeRaDetailModel model, View view) {
        DradeRaRefundActivity.start(self(), orderExtraModel, model);
    }

    @Override
    protected void refreshData() {
        // The pay-finished flag is reset before reloading. Content stays hidden until showDetail
        // calls showContent.
        PayResultHelper.payFinished = false;
        hideContent();
        presenter.loadLoungeDetail(orderExtraModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 301 result with RESULT_OK reloads the detail without hiding the content or resetting
        // the pay-finished flag, unlike refreshData.
        if (requestCode == 301 && resultCode == RESULT_OK) {
            presenter.loadLoungeDetail(orderExtraModel);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the whole creation is measured, and it ends
        // right after.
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
        // The start is reported to the state monitor before super.onStart, and the stop in the
        // same order in onStop.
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
