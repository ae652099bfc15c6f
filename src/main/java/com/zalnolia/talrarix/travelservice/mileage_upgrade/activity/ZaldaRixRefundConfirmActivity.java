/*
 * Shows the confirmation step for refunding a mileage-upgrade ticket. launch packs the order
 * extras and the upgrade details into the Intent, and handleIntent reads them back to fill the
 * flight, upgrade and refund-reason views and a bottom bar that shows the formatted mileage
 * amount. The bottom bar's submit action is enabled only while the reason layout reports that it
 * is filled. Tapping submit hands the details and the reason layout's image list to the presenter,
 * and the showSubmitResult callback opens the success screen with the same order extras.
 */
package com.zalnolia.talrarix.travelservice.mileage_upgrade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import app.util.PriceFormatter;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.widget.travelservice.TSBookBottomLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.model.ZaldaRixDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.travelservice.mileage_upgrade.view.ZaldaRixLayout;
import com.zalnolia.talrarix.travelservice.mileage_upgrade.view.ZaldaRixRefundReasonLayout;

import zaldarix.MileageSubmitView;
import zaldarix.ZaldaRixSubmitPresenter;

import mileage.presenter.MileageSubmitPresenter;

/**
 * 里程兑升 机票退票确认
 */
@NBSInstrumented
public class ZaldaRixRefundConfirmActivity extends ActionBarActivity<ZaldaRixSubmitPresenter> implements MileageSubmitView {

    /**
     * These views are bound by id from the activity layout and must be bound before handleIntent
     * runs, since it calls into all three.
     */
    @BindView(R.id.flightLayout)
    TravelServiceFlightLayout flightLayout;
    @BindView(R.id.zaldaRixLayout)
    ZaldaRixLayout zaldaRixLayout;
    @BindView(R.id.refundReasonLayout)
    ZaldaRixRefundReasonLayout refundReasonLayout;
    /**
     * Not bound by id: createBottomView assigns it, and handleIntent uses it, so that view must
     * already exist when handleIntent is called or setup fails with a NullPointerException.
     */
    private TSBookBottomLayout bottomLayout;
    private OrderExtraModel extraModel;
    /**
     * Both models come from the launching Intent: detailsModel feeds every view on this screen and
     * the refund request, while extraModel is only passed on to the success screen.
     */
    private ZaldaRixDetailsModel detailsModel;

    /**
     * Both models travel as Parcelable extras under the keys "extraModel" and "detailsModel",
     * which handleIntent reads back with the same keys.
     */
    public static void launch(AppCompatActivity activity,
                              OrderExtraModel extraModel,
                              ZaldaRixDetailsModel detailsModel) {
        Intent intent = new Intent(activity, ZaldaRixRefundConfirmActivity.class);
        intent.putExtra("extraModel", extraModel);
        intent.putExtra("detailsModel", detailsModel);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.CN_S_005269);
        extraModel = intent.getParcelableExtra("extraModel");
        detailsModel = intent.getParcelableExtra("detailsModel");
        // The presenter is created here, so submitRefund relies on handleIntent having run first.
        presenter = new MileageSubmitPresenter();

        bottomLayout.setAmountActuallyName(getString(R.string.CN_S_005264));
        // The amount shown is the details model's mileage string passed through PriceFormatter's
        // mileage formatting, not the raw value.
        bottomLayout.setAmountActually(PriceFormatter.formatMileageFromStringGlobal(detailsModel.getMileage(),
                "", 1.0F));
        bottomLayout.setTransactText(getString(R.string.CN_S_000135));

        flightLayout.setData(detailsModel);
        zaldaRixLayout.setRefund(detailsModel);
        refundReasonLayout.setData(detailsModel);
        // The listener re-checks the reason layout on every change, and the next line sets the
        // first state, so submit starts disabled whenever isFilled is false and then follows later
        // edits.
        refundReasonLayout.setChangeListener(this::refreshTransactEnable);
        bottomLayout.setTransactEnable(refundReasonLayout.isFilled());
        bottomLayout.setTransactClick(this::submitRefund);
    }

    /**
     * Keeps the bottom bar's submit state in step with the reason layout on each change.
     */
    private void refreshTransactEnable() {
        bottomLayout.setTransactEnable(refundReasonLayout.isFilled());
    }

    /**
     * 提交退票
     */
    private void submitRefund() {
        // The image list is read at tap time, so images added after the button became enabled are
        // included.
        presenter.showUpgradeCandidates(detailsModel, refundReasonLayout.getImageList());
    }

    @Override
    public void showSubmitResult() {
        // Callback from the MileageSubmitView contract: it opens the success screen with the order
        // extras only and does not finish this activity.
        ZaldaRixRefundSuccessActivity.launch(self(), extraModel);
    }

    @Override
    protected View createBottomView(ViewGroup parent) {
        // The assignment inside the return is the only place bottomLayout gets its value.
        return bottomLayout = new TSBookBottomLayout(this);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mileage_upgrade_refund_confirm;
    }

    /**
     * Each lifecycle override wraps the super call in NBS tracing hooks: begin hooks run before
     * super and end hooks after it, so each measured span covers the base class's work.
     */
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
