/*
 * Shows one mileage upgrade order taken from the OrderExtraModel in the "data" extra. handleIntent
 * reads that model and creates a ZaldaRixDetailPresenter. refreshData hides the content and bottom
 * bar, then asks the presenter to showExtra. The presenter answers by calling either
 * showUpgradeSuccess, which forwards to the refund confirmation screen, or showUpgradeFailure,
 * which fills every section and the refund button. A later intent delivered to onNewIntent
 * replaces the order and asks again, and tapping the refund button hands the current details back
 * to the presenter.
 */
package com.zalnolia.talrarix.travelservice.mileage_upgrade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.ListUtils;
import app.util.ViewVisibilityUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderStatusLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.model.ZaldaRixDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.OrderStatusModel;
import com.zalnolia.talrarix.travelservice.mileage_upgrade.adapter.ZaldaRixDetailsRefundRecordAdapter;
import com.zalnolia.talrarix.travelservice.mileage_upgrade.view.ZaldaRixLayout;

import zaldarix.ZaldaRixPresenter;
import zaldarix.ZaldaRixView;

import mileage.presenter.ZaldaRixDetailPresenter;

import app.text.OrderHelper;

/**
 * Shows one mileage upgrade order: status, refund records, upgrade details, flight, contact, times
 * and a refund button. The presenter picks the screen state through the ZaldaRixView
 * callbacks.
 */
@NBSInstrumented
public class ZaldaRixDetailsActivity extends ActionBarActivity<ZaldaRixPresenter> implements ZaldaRixView {
    @BindView(R.id.v_status)
    OrderStatusLayout statusLayout;
    @BindView(R.id.rv_refund_record)
    RecyclerView rvRefundRecord;
    @BindView(R.id.mileage_upgrade_layout)
    ZaldaRixLayout zaldaRixLayout;
    @BindView(R.id.view_fight_information)
    TravelServiceFlightLayout flightLayout;
    @BindView(R.id.view_contact)
    ContactShowLayout contactLayout;
    @BindView(R.id.view_order_time)
    OrderTimeLayout timeLayout;
    @BindView(R.id.btn_unsubscribe)
    AirButton btnUnsubscribe;
    @BindView(R.id.bottom_view)
    AppBarLayout bottomLayout;

    /**
     * Replaced by every new intent. It is both the presenter's input and what gets forwarded to
     * the refund confirmation screen.
     */
    private OrderExtraModel orderExtra;
    /**
     * Created only when the details carry refund records.
     */
    private ZaldaRixDetailsRefundRecordAdapter refundRecordAdapter;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mileage_upgrade_details;
    }

    @Override
    protected View createBottomView(ViewGroup parent) {
        // Inflated with attachToRoot false, so the returned view is not yet attached to parent.
        return getLayoutInflater().inflate(R.layout.layout_bottom_layout, parent, false);
    }

    public static Intent newIntent(Context context, OrderExtraModel orderExtra) {
        Intent intent = new Intent(context, ZaldaRixDetailsActivity.class);
        intent.putExtra("data", orderExtra);
        // With SINGLE_TOP and CLEAR_TOP, an existing instance in the task is brought to the top,
        // and the intent arrives through onNewIntent instead of creating a second screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.ac_m_2_0_airline_seat_upgrade);
        orderExtra = intent.getParcelableExtra("data");
        // refreshData and onNewIntent both call the presenter, so they depend on this having run
        // first.
        presenter = new ZaldaRixDetailPresenter();
    }

    @Override
    protected void refreshData() {
        // Content and bottom bar stay hidden until showUpgradeFailure reveals them. The success
        // path leaves them hidden.
        hideContent();
        bottomLayout.setVisibility(View.GONE);
        presenter.showExtra(orderExtra);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike refreshData, this path does not hide the current content before asking the
        // presenter.
        orderExtra = intent.getParcelableExtra("data");
        presenter.showExtra(orderExtra);
    }

    @Override
    public void showUpgradeSuccess(ZaldaRixDetailsModel detailsModel) {
        // Passes this order and its details on to ZaldaRixRefundConfirmActivity. Nothing on
        // this screen is filled in this case.
        ZaldaRixRefundConfirmActivity.launch(self(), orderExtra, detailsModel);
    }

    @Override
    public void showUpgradeFailure(ZaldaRixDetailsModel details) {
        // Code 65 is also passed to timeLayout below. The resulting status model's isReturned and
        // isSuccess drive the time section and the refund button.
        OrderStatusModel statusModel = OrderHelper.buildOrderStatus(65,
                self(), details.getRegisterStatus(), "", "");
        statusLayout.setOrderStatus(statusModel);

        // A fresh adapter is set on each call. With no records the list is hidden and any previous
        // adapter is left in place.
        if (ListUtils.hasItems(details.getRefundApplyList())) {
            refundRecordAdapter = new ZaldaRixDetailsRefundRecordAdapter();
            rvRefundRecord.setLayoutManager(new LinearLayoutManager(self()));
            rvRefundRecord.setAdapter(refundRecordAdapter);
            rvRefundRecord.setVisibility(View.VISIBLE);
            refundRecordAdapter.setData2(details.getRefundApplyList());
        } else {
            rvRefundRecord.setVisibility(View.GONE);
        }

        zaldaRixLayout.setDetails(details);
        flightLayout.setData(details);
        contactLayout.setContactInfoSimple(details.getConnectPerson(),
                details.getConnectAreaCode(), details.getConnectPhone(), "", "");
        // The returned state comes from the status model built above, not from the raw details.
        timeLayout.bindPaymentInfo(65,
                details.getRegisterNumber(), details.getAcceptDate(), details.getPayTime(), details.getCancelDate(),
                "", statusModel.isReturned(), false);
        // Visibility follows the order status, while the enabled state below follows the refund
        // flag. A successful order without "Y" therefore shows a disabled button.
        btnUnsubscribe.setVisibility(statusModel.isSuccess() ? View.VISIBLE : View.GONE);
        // Refund is only allowed when the order carries the "Y" refund flag
        btnUnsubscribe.setEnabled(StringUtils.isEqual(details.getRefundFlag(), "Y"));
        // The listener is replaced on every call, so a tap always uses the details from the latest
        // callback.
        btnUnsubscribe.setOnClickListener(view -> unsubscribe(details, view));

        showContent();
        // Runs after the button's visibility is set, so the bottom bar appears only when the
        // button is not GONE.
        bottomLayout.setVisibility(ViewVisibilityUtils.areAllGone(btnUnsubscribe) ? View.GONE : View.VISIBLE);
    }

    private void unsubscribe(ZaldaRixDetailsModel details, View v) {
        // The refund step is left to the presenter, using the details captured when the listener
        // was set.
        presenter.showMileageDetails(details);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base setup falls inside the trace, and the
        // end marker follows it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then returns the base result unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end markers bracket the super call so the timing covers only the restart work.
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
        // Reports the start before delegating, and onStop reports the stop the same way.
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
