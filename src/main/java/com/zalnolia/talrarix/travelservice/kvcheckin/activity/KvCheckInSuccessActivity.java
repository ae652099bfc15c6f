/*
 * The confirmation page reached after a successful submission. It reads both models plus the
 * register number and boarding text from the Intent, tracks the view, and shows the number, the
 * boarding text and the chosen services. Done returns home, the boarding-pass button opens the
 * order detail for the register number, and back goes to a screen chosen by the source flag of the
 * query model.
 */
package com.zalnolia.talrarix.travelservice.kvcheckin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.special_serivce.KvCheckQryModel;
import com.zalnolia.talrarix.model.special_serivce.TalviRixModel;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;
import com.zalnolia.talrarix.travelservice.kvcheckin.adapter.KvSuccessServiceAdapter;

import seat.KvSeatTracker;
import app.text.OrderHelper;

import java.util.List;

@NBSInstrumented
public class KvCheckInSuccessActivity extends MvpBaseActivity {
    @BindView(R.id.tv_register_flight_info)
    AirHtmlTextView tv_register_flight_info;
    @BindView(R.id.tv_depart_time)
    AirHtmlTextView tv_depart_time;
    @BindView(R.id.btn_boardingpass)
    Button btn_boardingpass;

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    // Models
    private KvCheckQryModel checkQryModel;
    /**
     * Both models are read in handleIntent; checkQryModel is needed later by onBackPressed.
     */
    private TalviRixModel travelModel;

    @Override
    protected int getLayoutId4() {
        return 2131560707;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * With the back arrow hidden and the title blank, the only toolbar action is the right-hand
     * done text.
     */
    @Override
    protected void handleIntent(Intent intent) {
        tv_right.setText(getString(2131821562));
        tv_right.setOnClickListener(this::onDoneClick);
        tv_toolbar_title.setText("");
        iv_toolbar_back.setVisibility(View.GONE);
        checkQryModel = intent.getParcelableExtra("kvCheckQryModel");
        travelModel = intent.getParcelableExtra("talviRixModel");

        // Both strings come from start(); boarding carries the text chosen in the booking
        // activity's showSuccess.
        String registerNumber = intent.getStringExtra("registerNumber");
        String boardingStr = intent.getStringExtra("boarding");
        KvSeatTracker.trackApplySuccess("大客户选座成功", travelModel, registerNumber);

        tv_register_flight_info.setTextContent(registerNumber);
        tv_depart_time.setTextContent(boardingStr);

        // Like the booking form, this hides the boarding row when there are no button products.
        List<TalviRixModel.ButtonProductModel> buttonProductList = travelModel.getButtonProductList();
        if (buttonProductList == null || buttonProductList.size() == 0) {
            tv_depart_time.setVisibility(View.GONE);
        }
        recycler_view.setAdapter(new KvSuccessServiceAdapter(travelModel.getListProductList()));
        btn_boardingpass.setOnClickListener(v -> onBoardingPassClick(registerNumber, v));
    }

    /**
     * Records the done click with fixed page and action labels, then goes home.
     */
    private void onDoneClick(View view) {
        AnalyticsTracker.trackEventSimple("VIPPaySeatSuccessPage_Click", "大客户选座成功", "Head_Click", "完成");
        ActivityNavigator.goHome(KvCheckInSuccessActivity.this);
    }

    /**
     * Builds an order reference of type 34 keyed by the register number and opens its detail page.
     */
    private void onBoardingPassClick(String registerNumber, View v) {
        OrderExtraModel orderExtraModel = new OrderExtraModel();
        orderExtraModel.setREGISTER_TYPE(34);
        orderExtraModel.setREGISTER_NUMBER(registerNumber);
        KvSeatTracker.trackSeatSuccess("大客户选座成功", travelModel, registerNumber);
        OrderHelper.startOrderDetail(self(), orderExtraModel);
    }

    /**
     * The extra keys here must match those that handleIntent reads.
     */
    public static void start(Context context, KvCheckQryModel checkQryModel, TalviRixModel travelModel, String registerNumber, String boarding) {
        Intent intent = new Intent(context, KvCheckInSuccessActivity.class);
        intent.putExtra("kvCheckQryModel", checkQryModel);
        intent.putExtra("talviRixModel", travelModel);
        intent.putExtra("registerNumber", registerNumber);
        intent.putExtra("boarding", boarding);
        context.startActivity(intent);
    }

    /**
     * super is not called, so the default finish does not run here.
     */
    @Override
    public void onBackPressed() {
        String sourceFlag = checkQryModel.getSourceFlag();
        // Source flag "1" returns to TravelDetailsActivity; CLEAR_TOP with SINGLE_TOP reuses an
        // existing instance and removes the activities above it. Any other flag goes home.
        switch (sourceFlag) {
            case "1":
                startActivity(new Intent(this, TravelDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            default:
                ActivityNavigator.goHome(this);
                break;
        }
    }

    /**
     * Like onCreate, each override below calls instrumentation hooks around super, with begin
     * before it and end after it.
     */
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
