/*
 * Shows the outcome of a submitted train refund from a TrainRefundResultModel passed as the "data"
 * extra. It displays the register number, payment code name and formatted total amount. The back
 * arrow is hidden, so the user leaves through the right label, which goes home, or the
 * order-details button, which opens the refund details screen. Opening the screen also logs one
 * analytics event built from the formatted ticket number.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.util.PriceFormatter;

import com.talrarix.base.common.layout.TextLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.model.air_train.TrainRefundResultModel;

import app.veldelix.TrainRefundBasePresenter;
import app.train.TrainRefundBlankPresenter;

@NBSInstrumented
public class TrainRefundResultActivity extends ActionBarActivity<TrainRefundBlankPresenter> {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tl_refund_number)
    TextLayout tlRefundNumber;
    @BindView(R.id.tl_refund_where)
    TextLayout tlRefundWhere;
    @BindView(R.id.tl_refund_fee)
    TextLayout tlRefundFee;

    @BindView(R.id.btn_order_details)
    AirButton btnOrderDetails;

    /**
     * handleIntent calls this model's getters directly, so the screen expects the "data" extra to
     * be set.
     */
    private TrainRefundResultModel resultModel;

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.refund_result_title);
        resultModel = intent.getParcelableExtra("data");

        // The presenter is assigned here but no method in this class calls it.
        presenter = new TrainRefundBasePresenter();

        // With the back button hidden, the right label becomes the visible way out, and it leads
        // home.
        backButton.setVisibility(View.GONE);
        rightLabelView.setText(R.string.str_back_home);
        rightLabelView.setOnClickListener(this::onBackClick3);
        tlRefundNumber.setTextText(resultModel.getRegisterNumber());
        tlRefundWhere.setTextText(resultModel.getPaymentCodeName());
        // The total amount arrives as a string and is formatted for display by PriceFormatter.
        tlRefundFee.setTextText(PriceFormatter.formatRmbFromStringGlobal(resultModel.getTotalAmount(), "", 1.0F));
        btnOrderDetails.setOnClickListener(this::onOrderDetailsClick);

        // Arguments: event name, label, event id, and a value that joins the formatted ticket
        // number and the same label with "_".
        AnalyticsTracker.trackEventSimple("RailTicketRefundSuccessPage_View", "退票成功", "RailTicketRefundSuccess_View",
                TicketUtils.formatTicketNo(resultModel.getRegisterNumber()) + "_" + "退票成功");
    }

    private void onBackClick3(View view) {
        ActivityNavigator.goHome(self());
    }

    private void onOrderDetailsClick(View view) {
        // This uses the apply flow number, whereas the list screen passes a refund flow number to
        // the same start method.
        TrainRefundDetailsActivity.start(self(), resultModel.getRegisterNumber(), resultModel.getApplyFlowNo());
    }

    /**
     * Puts the model under the same "data" key that handleIntent reads.
     */
    public static void start(Context context, TrainRefundResultModel resultModel) {
        Intent intent = new Intent(context, TrainRefundResultActivity.class);
        intent.putExtra("data", resultModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.ac_train_refund_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker is recorded after it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded first, then the base class's result is returned.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end markers surround each super call so the base class's work is timed.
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
    public void onStart() {
        // The NBS state monitor hears about start and stop before the super calls run.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
