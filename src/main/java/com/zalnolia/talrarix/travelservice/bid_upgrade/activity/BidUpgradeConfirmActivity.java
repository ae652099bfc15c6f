/*
 * Shows a confirmation page for a bid upgrade order before it is submitted. start packs the
 * travel, bid-upgrade and contact models into an Intent under fixed keys. handleIntent reads them
 * back, creates the presenter and fills the flight, price and contact layouts. Of the two buttons,
 * return-edit finishes the activity and transact hands all three models to the presenter. Each
 * lifecycle override wraps its superclass call in NBS instrumentation calls.
 */
package com.zalnolia.talrarix.travelservice.bid_upgrade.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.model.BidUpgradeModel;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.bid_upgrade.contract.BidUpgradeConfirmContract;
import com.zalnolia.talrarix.travelservice.bid_upgrade.presenter.BidUpgradeConfirmPresenter;

@NBSInstrumented
public class BidUpgradeConfirmActivity extends ActionBarActivity<BidUpgradeConfirmContract.Presenter> implements BidUpgradeConfirmContract.View {
    @BindView(R.id.flightLayout)
    TravelServiceFlightLayout flightLayout;
    @BindView(R.id.orderTitleLayout)
    OrderTitleLayout orderTitleLayout;
    @BindView(R.id.cl_bid)
    TitleContentLayout clBid;
    @BindView(R.id.contactLayout)
    ContactShowLayout contactLayout;
    @BindView(R.id.btn_return_edit)
    AirButton btnReturnEdit;
    @BindView(R.id.btn_transact)
    AirButton btnTransact;

    private TravelModel travelModel;
    private BidUpgradeModel bidUpgradeModel;
    private CommonContactsModel contactsModel;

    /**
     * The extra keys must match those read in handleIntent. The BidUpgradeModel travels under
     * "serviceModel", and all three models are read back with getParcelableExtra.
     */
    public static void start(Context context, TravelModel travelModel, BidUpgradeModel serviceModel, CommonContactsModel contactsModel) {
        Intent intent = new Intent(context, BidUpgradeConfirmActivity.class);
        intent.putExtra("travelModel", travelModel);
        intent.putExtra("serviceModel", serviceModel);
        intent.putExtra("contactsModel", contactsModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_bid_upgrade_confirm;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.confirm_order);
        travelModel = intent.getParcelableExtra("travelModel");
        bidUpgradeModel = intent.getParcelableExtra("serviceModel");
        contactsModel = intent.getParcelableExtra("contactsModel");

        presenter = new BidUpgradeConfirmPresenter();
        flightLayout.setTravelModel(travelModel);
        // String concatenation: if getBidUpgradePrice returns 300, the text is the string_rmb
        // resource followed by "300".
        clBid.setContentText(getString(R.string.string_rmb) + bidUpgradeModel.getBidUpgradePrice());
        contactLayout.setContactInfoWithFlag(contactsModel.getContactName(), contactsModel.getAreaCode(), contactsModel.getContactPhone(),
                true, contactsModel.getEmail(), "");
    }

    @OnClick({R.id.btn_return_edit, R.id.btn_transact})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_return_edit:
                finish();
                break;
            case R.id.btn_transact:
                presenter.transact(travelModel, bidUpgradeModel, contactsModel);

                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected View createBottomView(ViewGroup parent) {
        return getLayoutInflater().inflate(R.layout.layout_bid_upgrade_confirm_bottom, parent, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end mark follows it, so the superclass's
        // creation work falls between the two marks.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The begin mark comes before the superclass call and the end mark after it, the same
        // pattern onResume and onCreate use.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told before the superclass runs its start logic; onStop does the
        // same for stopping.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
