/*
 * Shows the outcome page after an upgrade refund. start passes the two order models plus the
 * card's last digits and a payment code name as intent extras. handleIntent restores them and
 * chooses which refund rows to show from the pay type and coupon flag. The right header label and
 * the system back key both go through onBackPressed, which leaves either to travel details or home
 * depending on travelFlag. The order detail button opens the order detail when a user is logged
 * in, otherwise home, and finishes this page either way.
 */
package com.zalnolia.talrarix.travelservice.upgrade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeOrderDetailsModel;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;

import app.common.UserSession;

import app.text.OrderHelper;

@NBSInstrumented
public class UpgradeOrderRefundSuccessActivity extends ActionBarActivity {
    @BindView(R.id.tv_seat_chose_refund_success_hint)
    TextView tv_seat_chose_refund_success_hint;
    @BindView(R.id.tv_order_no)
    TitleContentLayout tv_order_no;
    @BindView(R.id.tv_refund_direct)
    TitleContentLayout tv_refund_direct;
    @BindView(R.id.tv_refund_fee)
    TitleContentLayout tv_refund_fee;
    @BindView(R.id.btn_order_detail)
    Button btn_order_detail;
    @BindView(R.id.tv_seat_chose_refund_hint)
    AirHtmlFomatTextView tv_seat_chose_refund_hint;

    private OrderExtraModel orderExtraModel;
    private SpecialServiceInfoModel<UpgradeOrderDetailsModel> specialServiceInfo;
    /**
     * Shown as a format argument of the refund destination row, only in the "2" pay type branch.
     */
    private String lastFourCardNo;
    /**
     * Shown as the refund destination row, only outside the "2" pay type branch.
     */
    private String paymentCodeName;

    /**
     * The four extra keys must match those read in handleIntent. "extraModel" and "data" are the
     * same keys the refund page uses.
     */
    public static void start(AppCompatActivity activity, OrderExtraModel orderExtraModel,
                             SpecialServiceInfoModel<UpgradeOrderDetailsModel> specialServiceInfoModel,
                             String lastFourCardNo, String paymentCodeName) {
        Intent intent = new Intent(activity, UpgradeOrderRefundSuccessActivity.class);
        intent.putExtra("extraModel", orderExtraModel);
        intent.putExtra("data", specialServiceInfoModel);
        intent.putExtra("lastFourCardNo", lastFourCardNo);
        intent.putExtra("paymentCodeName", paymentCodeName);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_upgrade_order_refund_success;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.N034_23_1);
        // The right header label is routed to onBackPressed, so tapping it leaves the page exactly
        // as the back key does.
        rightLabelView.setText(getString(R.string.C005_7));
        rightLabelView.setOnClickListener(this::onBackClicked);
        orderExtraModel = intent.getParcelableExtra("extraModel");
        // This is an unchecked cast, like the one on the refund page. A missing "data" extra
        // throws on the next line.
        specialServiceInfo = (SpecialServiceInfoModel<UpgradeOrderDetailsModel>) intent.getSerializableExtra("data");
        UpgradeOrderDetailsModel model = specialServiceInfo.special_model;
        lastFourCardNo = intent.getStringExtra("lastFourCardNo");
        paymentCodeName = intent.getStringExtra("paymentCodeName");

        tv_order_no.setContentText(specialServiceInfo.special_model.getRegNum());
        // The branches mirror the refund page: pay type "2" versus any other value, then coupon
        // flag "1" versus any other value.
        if ("2".equals(model.getPayType())) {
            if ("1".equals(model.getCouponDegreeOrFare())) {
                // With pay type "2" and coupon flag "1", nothing was charged, so the fee row is
                // hidden. The destination row keeps its layout text, since it is not set here.
                tv_refund_fee.setVisibility(View.GONE);
            } else {
                // The card digits fill the refund destination string, and the fee row shows the
                // mileage amount followed by the accumulate label.
                tv_refund_direct.setContentText(getString(R.string.N034_23, lastFourCardNo));
                tv_refund_fee.setTitleText(getString(R.string.G020_7_31));
                tv_refund_fee.setContentText(model.getMileageAmount() + getString(R.string.accumulate));
                tv_refund_fee.setVisibility(View.VISIBLE);
            }
        } else {
            if ("1".equals(model.getCouponDegreeOrFare())) {
                // With coupon flag "1" outside the "2" branch, both the destination row and the
                // fee row are hidden.
                tv_refund_direct.setVisibility(View.GONE);
                tv_refund_fee.setVisibility(View.GONE);
            } else {
                // The destination row shows the payment code name, and the fee row shows the
                // upgrade price after the global sign. Only this path replaces the success hint
                // text.
                tv_refund_direct.setContentText(paymentCodeName);
                tv_refund_fee.setTitleText(getString(R.string.G001_48));
                tv_refund_fee.setContentText(getString(R.string.global_sign) + " " + model.getUpPrice());
                tv_refund_direct.setVisibility(View.VISIBLE);
                tv_refund_fee.setVisibility(View.VISIBLE);
                tv_seat_chose_refund_success_hint.setText(getString(R.string.N034_23_10));
            }
        }

        // The order detail button is wired after the rows are filled, so a tap always sees the
        // restored models.
        btn_order_detail.setOnClickListener(this::onDetailClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Both outcomes finish this page, so it is not left on the back stack.
     */
    private void onDetailClicked(View view) {
        if (UserSession.isLoggedIn()) {
            OrderHelper.startOrderDetail(self(), orderExtraModel);
        } else {
            IntentUtils2.goHome(this);
        }
        finish();
    }

    /**
     * super is not called, so the system back key does not finish the page here; leaving depends
     * entirely on the navigation below. The analytics event is sent on every call.
     */
    @Override
    public void onBackPressed() {
        AnalyticsTracker.trackEventWithValue("YXZW39", "成功");
        // Only travelFlag "1" returns to TravelDetailsActivity. CLEAR_TOP with SINGLE_TOP reuses
        // an existing instance and drops the pages above it. Any other value, including an unknown
        // one, goes home.
        switch (specialServiceInfo.travelFlag) {
            case "1":
                startActivity(new Intent(this, TravelDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            default:
                IntentUtils2.goHome(UpgradeOrderRefundSuccessActivity.this);
        }
    }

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
