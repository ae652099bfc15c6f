/*
 * Shows the booking confirmation screen for comprehensive air insurance over the flight segments
 * passed in the launch intent. handleIntent reads the segments, lists them, shows the first
 * segment's passenger, computes the fee as 30 per segment for one insured person, and pre-fills
 * the contact form. The fee breakdown panel toggles through feeDetailsShown and is hidden again on
 * submit or when either view bound to onClick is tapped. Submitting records an analytics event,
 * then hands the segments and contact to the presenter. The lifecycle overrides at the end wrap
 * each superclass call in NBS tracing calls.
 */
package com.zalnolia.talrarix.travelservice.air_insurance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import insurancecontract.InsuranceBookingBasePresenter;
import insurancecontract.InsuranceBookingView;

import insurance.presenter.InsuranceBookingPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.PassengerInfoLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.air_insurance.adapter.AirInsuranceFlightAdapter;

import app.text.TextSpanUtils;

import java.util.ArrayList;

/*
 * 保险预定的页面
 * */
@NBSInstrumented
public class AirInsuranceConfirmActivity extends ActionBarActivity<InsuranceBookingBasePresenter> implements InsuranceBookingView {
    /**
     * These views are assigned by AirInsuranceConfirmActivity_ViewBinding and set back to null by
     * its unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.passenger_layout)
    PassengerInfoLayout passengerInfoLayout;
    @BindView(R.id.contact_add_layout)
    ContactAddLayout contactLayout;
    @BindView(R.id.tv_name_amount_actually)
    TextView tvNameAmountActually;
    @BindView(R.id.tv_amount_actually)
    TextView tvAmountActually;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.btn_transact)
    AirButton btnTransact;
    @BindView(R.id.ll_fee_details)
    LinearLayout llFeeDetails;

    @BindView(R.id.cl_air_insurance_fee)
    TitleContentLayout clAirInsuranceFee;
    @BindView(R.id.cl_segment_count)
    TitleContentLayout clSegmentCount;
    @BindView(R.id.cl_insurance_person_count)
    TitleContentLayout clInsurancePersonCount;

    private AirInsuranceFlightAdapter flightAdapter;
    /**
     * The submit listener is attached only when this list is non-empty, so onTransactClick always
     * sees segments.
     */
    private ArrayList<TravelModel> travelModels;
    /**
     * Tracks whether llFeeDetails is visible; only showFeeDetails and hideFeeDetails change it,
     * which keeps the arrow, the label and the panel in step.
     */
    private boolean feeDetailsShown;

    /**
     * The extra key "travelModel" must match the key read in handleIntent.
     */
    public static void launch(Context context, ArrayList<TravelModel> travelModels) {
        Intent intent = new Intent(context, AirInsuranceConfirmActivity.class);
        intent.putParcelableArrayListExtra("travelModel", travelModels);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_air_insurance_transact;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is created even when the list turns out empty, so it exists for any later
        // call.
        presenter = new InsuranceBookingPresenter();
        travelModels = intent.getParcelableArrayListExtra("travelModel");
        // With a null or empty list nothing is set up: no title, adapter, fee text or listeners,
        // and the submit button gets no click listener.
        if (travelModels != null && !travelModels.isEmpty()) {
            setTitleRes(R.string.action_comprehensive_insurance_confirm);

            flightAdapter = new AirInsuranceFlightAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(self()));
            recyclerView.setAdapter(flightAdapter);
            flightAdapter.setData2(travelModels);

            // Only the first segment's passenger is shown, which matches the insured person count
            // fixed at 1 below.
            passengerInfoLayout.setPassengerInfo(
                    travelModels.get(0).getPassengerName(),
                    travelModels.get(0).getTrvlType(),
                    travelModels.get(0).getCerttype(),
                    travelModels.get(0).getCertid()
            );
            // The fee is 30 times the segment count, with 0 as the second argument; three segments
            // pass 90, and the same value goes to tvAmountActually.
            clAirInsuranceFee.setContentText(TextSpanUtils.formatIntPair(self(), travelModels.size() * 30, 0));
            clSegmentCount.setContentText("" + travelModels.size());
            clInsurancePersonCount.setContentText("1");
            tvAmountActually.setText(TextSpanUtils.formatIntPair(self(), travelModels.size() * 30, 0));

            // tvDetails toggles the panel, while the listener on llFeeDetails consumes taps on the
            // panel without acting on them.
            tvDetails.setOnClickListener(v -> onFeeDetailsClick(v));
            llFeeDetails.setOnClickListener(v -> onFeeLayoutClick(v));

            // Pre-fills the contact form; the submit button's enabled state follows
            // contactLayout.isFilled() in onContentChanged.
            contactLayout.fillWithUserInfo();
            btnTransact.setOnClickListener(v -> onTransactClick(v));

            //默认隐藏费用详情
            hideFeeDetails();
        }
    }

    /** 隐藏费用明细 */
    private void hideFeeDetails() {
        // The down arrow and the details3 label belong to the hidden state, while showFeeDetails
        // sets the up arrow and details2.
        llFeeDetails.setVisibility(View.GONE);
        tvDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down_fee, 0);
        tvDetails.setText(R.string.details3);
        feeDetailsShown = false;
    }

    /** 展示费用明细 */
    private void showFeeDetails() {
        llFeeDetails.setVisibility(View.VISIBLE);
        tvDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up_fee, 0);
        tvDetails.setText(R.string.details2);
        feeDetailsShown = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 90 that carries data replaces the contact;
        // getParcelableExtra returns null if the "data" extra is absent.
        if (requestCode == 90 && resultCode == RESULT_OK && data != null) {
            CommonContactsModel contactsModel = data.getParcelableExtra("data");
            contactLayout.setContactsModel(contactsModel);
        }
    }

    /**
     * Both ids only close the fee panel, and other ids do nothing; the binding's listener also
     * wraps this call in onClickEventEnter/Exit, so each tap passes through two nested pairs.
     */
    @OnClick({2131363312, R.id.v_fee_details})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case 2131363312:
            case R.id.v_fee_details:
                hideFeeDetails();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Closes the panel, records the analytics event, then submits; tracking errors are swallowed
     * inside trackConfirmClick, so they never stop submitInsurance.
     */
    private void onTransactClick(View v) {
        hideFeeDetails();
        trackConfirmClick();
        presenter.submitInsurance(travelModels, contactLayout.getContactsModel());
    }

    private static void onFeeLayoutClick(View v) {
        // 避免事件穿透
    }

    private void onFeeDetailsClick(View v) {
        if (!feeDetailsShown) {
            showFeeDetails();
        } else {
            hideFeeDetails();
        }
    }

    /**
     * The null check keeps this from touching the views while they are unbound; otherwise the
     * button is enabled exactly when the contact form reports it is filled.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (btnTransact == null) {
            return;
        }
        btnTransact.setEnabled(contactLayout.isFilled());
    }

    @Override
    protected void onContentLayoutCreated(RelativeLayout contentLayout) {
        // Inflating with contentLayout as parent but attachToRoot false gives the header that
        // parent's layout params, and addView then attaches it.
        contentLayout.addView(getLayoutInflater().inflate(R.layout.activity_transact_air_insurance_head, contentLayout, false));
    }

    @Override
    protected View createBottomView(ViewGroup viewGroup) {
        // The bar is inflated with layout params from viewGroup but is not attached; the caller
        // places the returned view.
        return getLayoutInflater().inflate(R.layout.button_bar_transact, viewGroup, false);
    }

    @Override
    public void onBackPressed() {
        // The event is tracked after super.onBackPressed, so it is recorded even as the activity
        // finishes.
        super.onBackPressed();
        AnalyticsTracker.trackEventSimple(
                "AllRisksConfirm_Click",
                "综合险预定确认页",
                "Head_Click",
                "订单详情"
        );
    }

    /** 整理并上报预定确认页埋点数据 */
    private void trackConfirmClick() {
        // Any exception, for example a null travelModels, is ignored, so tracking never blocks the
        // submission that follows.
        try {
            // Each buffer collects one attribute across all segments, joined by "/"; two segments
            // with airline code AB and flights 12 and 34 give the flight numbers "AB12/AB34".
            StringBuffer attrFlightNumber = new StringBuffer();
            StringBuffer attrAirlineCode = new StringBuffer();
            StringBuffer attrZipCodeList = new StringBuffer();
            StringBuffer attrTakeoffDepartureDate = new StringBuffer();
            StringBuffer attrCabinType = new StringBuffer();
            for (int i = 0; i < travelModels.size(); i++) {
                TravelModel travelModel = travelModels.get(i);
                // The separator goes before every element except the first, so there is no leading
                // or trailing slash.
                if (i > 0) {
                    attrFlightNumber.append("/");
                    attrAirlineCode.append("/");
                    attrZipCodeList.append("/");
                    attrTakeoffDepartureDate.append("/");
                    attrCabinType.append("/");
                }
                attrFlightNumber.append(travelModel.getAirlinecode() + travelModel.getFlightnumber());
                attrAirlineCode.append(travelModel.getAirlinecode());
                // Each route is written as departure airport name, a hyphen, then arrival airport
                // name.
                attrZipCodeList.append(travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname());
                attrTakeoffDepartureDate.append(travelModel.getDeparturedate());
                attrCabinType.append(travelModel.getCabin());
            }
            // Arguments follow a fixed order: flight numbers, airline codes, routes, dates,
            // cabins, segment count, the fee text recomputed as in handleIntent, then the action
            // label.
            AnalyticsTracker.trackEventWithPartsSimple("AllRisksConfirm_Click", "综合险预定确认页",
                    "AllRisksConfirm_Click",
                    attrFlightNumber.toString(),
                    attrAirlineCode.toString(),
                    attrZipCodeList.toString(),
                    attrTakeoffDepartureDate.toString(),
                    attrCabinType.toString(),
                    String.valueOf(travelModels.size()),
                    String.valueOf(TextSpanUtils.formatIntPair(self(), travelModels.size() * 30, 0)),
                    "预定");
        } catch (Exception e) {
            //ignore
        }
    }

    // 下面是 NBS 插桩代码
    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end marker follows it, so the superclass
        // creation work falls between them.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onRestart() {
        // Restart and resume follow the same pattern, with a begin call before the superclass call
        // and an end call after it.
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
        // Start and stop report the state change to NBSApplicationStateMonitor before calling
        // super.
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
