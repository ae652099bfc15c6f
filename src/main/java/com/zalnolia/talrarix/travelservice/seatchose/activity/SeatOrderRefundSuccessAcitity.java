/*
 * Shows the result screen after a seat order is refunded, built from the SpecialServiceInfoModel
 * passed under the "model" extra. handleIntent stores that model in serviceInfo, fills the bound
 * views and picks which refund lines to show from the simple pay type, seat type and mileage flag.
 * The Done and order-details buttons both go through onViewClick. Leaving the screen by Done or by
 * back opens trip details or home, chosen by travelFlag. The views are bound through the matching
 * _ViewBinding class.
 */
package com.zalnolia.talrarix.travelservice.seatchose.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.common.widget.textview.TopRedPointTextView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseDetailsModel;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;

import app.tracking.SeatReservationTracker;

@NBSInstrumented
public class SeatOrderRefundSuccessAcitity extends MvpBaseActivity {

    /**
     * These fields are assigned by the _ViewBinding constructor and set back to null by its
     * unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_right)
    TopRedPointTextView tv_right;
    @BindView(R.id.tv_seat_chose_refund_hint)
    AirHtmlFomatTextView tv_seat_chose_refund_hint;
    @BindView(R.id.tv_order_no)
    AirHtmlTextView tv_order_no;
    @BindView(R.id.tv_refund_direct)
    AirHtmlTextView tv_refund_direct;
    @BindView(R.id.tv_refund_fee)
    AirHtmlTextView tv_refund_fee;
    @BindView(R.id.tv_seat_chose_refund_success_hint)
    TextView tv_seat_chose_refund_success_hint;

    /**
     * Set in handleIntent and read by the click and back handlers, so those handlers rely on
     * handleIntent having run first.
     */
    private SpecialServiceInfoModel<SeatChoseDetailsModel> serviceInfo;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_seat_order_refund_success;
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "YXZW16";
        AnalyticsTracker.trackEventAsync("YXZWKEY20");
        // The extra must hold a Serializable of this type, as written by start below.
        serviceInfo = (SpecialServiceInfoModel<SeatChoseDetailsModel>) intent.getSerializableExtra("model");
        // Hiding the back arrow leaves the Done button and the system back key as the ways out,
        // and both end in onBackPressed.
        iv_toolbar_back.setVisibility(View.GONE);
        SeatReservationTracker.trackSeatCancelSuccessView(serviceInfo);
        tv_toolbar_title.setText(getString(R.string.refund_success));
        tv_right.setText(getString(R.string.done));
        tv_order_no.setTextContent(serviceInfo.special_model.registerNumber);

        // Simple pay type 0 hides the refund method and fee lines. Any value other than 0, 1 or 2
        // leaves the layout as inflated.
        switch (serviceInfo.special_model.getSimplePayType()) {
            case 0:
                tv_refund_direct.setVisibility(View.GONE);
                tv_refund_fee.setVisibility(View.GONE);
                break;
            case 1://里程支付
                // Mileage details appear only for seat type "P" with mileage flag "1" and a
                // mileage string other than "0". Otherwise both refund lines are hidden.
                if ("P".equals(serviceInfo.special_model.seatType) && "1".equals(serviceInfo.special_model.mileageFlag) && !"0".equals(serviceInfo.special_model.mileage)) {
                    tv_seat_chose_refund_hint.setVisibility(View.VISIBLE);
                    // The refund destination shows the last four card digits through a format
                    // string.
                    tv_refund_direct.setTextContent(getString(R.string.already_rebeck_card_tail_number, serviceInfo.special_model.lastFourCardNo));
                    tv_refund_fee.setTextTitle(getString(R.string.reclaim_mileage));
                    tv_refund_fee.setTextContent(serviceInfo.special_model.mileage + getString(R.string.mileage));
                } else {
                    tv_refund_direct.setVisibility(View.GONE);
                    tv_refund_fee.setVisibility(View.GONE);
                }
                break;
            case 2://现金支付
                // Cash details need seat type "P", mileage flag "0" and an emdFee other than "0".
                // For example, emdFee "60" shows the currency symbol followed by 60 as the service
                // fee.
                if ("P".equals(serviceInfo.special_model.seatType) && "0".equals(serviceInfo.special_model.mileageFlag) && !"0".equals(serviceInfo.special_model.emdFee)) {
                    tv_refund_direct.setTextContent(serviceInfo.special_model.paymentCodeName);
                    tv_refund_fee.setTextTitle(getString(R.string.seat_chose_service_fee));
                    tv_refund_fee.setTextContent(getString(R.string.renminbi_symol) + serviceInfo.special_model.emdFee);
                    tv_seat_chose_refund_success_hint.setText(getString(R.string.below_on_free_tickets_apply_pay_back_not_fee));
                } else {
                    tv_refund_direct.setVisibility(View.GONE);
                    tv_refund_fee.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_right, R.id.btn_order_details})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // The second argument is the button label sent with the click event.
                SeatReservationTracker.trackSeatCancelSuccessClick(serviceInfo, "完成");
                onBackPressed();
                break;
            case R.id.btn_order_details:
                SeatReservationTracker.trackSeatCancelSuccessClick(serviceInfo, "订单详情");
                // register_type is set on the shared serviceInfo before the details screen opens.
                // That screen is started with only the register number.
                serviceInfo.register_type = "4";
                SeatChoseOrderDetailsActivity.start(this, serviceInfo.special_model.registerNumber, "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        AnalyticsTracker.trackEventWithValue("YXZW39", "成功");
        switch (serviceInfo.travelFlag) {
            case "1":
                // CLEAR_TOP combined with SINGLE_TOP reuses an existing trip details instance and
                // clears the activities above it.
                startActivity(new Intent(this, TravelDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            default:
                ActivityNavigator.goHome(this);
                break;
        }
    }

    /**
     * Stores the model under "model", the same key that handleIntent reads.
     */
    public static void start(Context context, SpecialServiceInfoModel<SeatChoseDetailsModel> model) {
        context.startActivity(new Intent(context, SeatOrderRefundSuccessAcitity.class).putExtra("model", model));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that it covers the whole creation step.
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
