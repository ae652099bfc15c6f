/*
 * Shows one passenger's KV check-in trips in the shared special-service list page and sends the
 * user on to check-in or order detail. startTravelActivity packs the trips, passenger name, header
 * image and seat card into the Intent, and handleIntent reads the card back. exchangeTravel turns
 * a chosen trip into a KvCheckQryModel for check-in, and deleteTravel opens the order detail. When
 * a query fails, or setEditable is called, KV agents are sent back to KvCheckinOppoActivity, while
 * other users get a closed page or an empty list. Each lifecycle override wraps the super call
 * with NBS instrumentation.
 */
package com.zalnolia.talrarix.travelservice.kvcheckin.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseSpecialServiceAcitivity;
import com.zalnolia.talrarix.base.adapter.BaseSpecialServiceAdapter;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.special_serivce.KvCheckQryModel;
import com.zalnolia.talrarix.model.special_serivce.KvSeatModel;
import com.zalnolia.talrarix.model.special_serivce.CymeNoModel;
import com.zalnolia.talrarix.refund.normal.adapter.RefundEmptyAdapter;
import com.zalnolia.talrarix.travelservice.kvcheckin.adapter.KvCheckFlightAdapter;

import app.cymeno.KvTripPresenter;
import app.travelservice.SpecialServiceTravelView;
import app.talvirix.TalviRixHelper;
import app.user.UserSession;
import app.text.OrderHelper;
import contract.KvTripView;

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
public class KvCheckInTravelActivity extends BaseSpecialServiceAcitivity<KvTripPresenter, CymeNoModel> implements KvTripView {
    @BindView(R.id.iv_bg_top)
    View iv_bg_top;

    @BindView(R.id.coordinator_layout_refund)
    View coordinator_layout_refund;

    @BindView(R.id.cl_parent_refund)
    View cl_parent_refund;

    /**
     * Set in handleIntent only when the "mermberCard" extra is present; when it stays null,
     * exchangeTravel uses the session number and an empty agent id instead.
     */
    public KvSeatModel memberCard;

    @Override
    protected int getServiceType() {
        // The same value reaches the list adapter through createAdapter, so page and adapter agree
        // on the service type.
        return 2131559951;
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_refund_travel;
    }

    @Override
    protected KvTripPresenter createPresenter() {
        // Reuses an existing presenter2, so the view is attached once even if this method is
        // called again.
        if (presenter2 == null) {
            presenter2 = new KvTripPresenter();
            presenter2.attachView(this);
        }
        return presenter2;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The base handling runs before the toolbar changes below.
        super.handleIntent(intent);
        findViewById(R.id.refund_travel_follow_title).setVisibility(View.GONE);
        iv_toolbar_back.setTag("VIPPaySeatReservationPage_Click");
        // The history title stays visible only for KV agents, who can reach the passenger list
        // through openHistory.
        boolean isKVAgent = UserSession.isKVAgent();
        if (!isKVAgent) {
            findViewById(R.id.tv_toolbar_title_history).setVisibility(View.GONE);
        }
        // The key must match the "mermberCard" spelling that startTravelActivity writes.
        if (intent.hasExtra("mermberCard")) {
            memberCard = (KvSeatModel) intent.getSerializableExtra("mermberCard");
        }
    }

    @Override
    public String getTravelTitle() {
        return getString(2131822728);
    }

    @Override
    protected BaseSpecialServiceAdapter createAdapter(com.alibaba.android.vlayout.LayoutHelper layoutHelper, List<CymeNoModel> list, SpecialServiceTravelView shareTravelView, Boolean canTicketCancel) {
        // Passes this activity, the layout helper, the list and the cancel flag straight through,
        // and adds the service type from getServiceType.
        return new KvCheckFlightAdapter(this, layoutHelper, KvCheckInTravelActivity.this.getServiceType(), list, shareTravelView, canTicketCancel);
    }

    @Override
    public void exchangeTravel(CymeNoModel model, CymeNoModel model2) {
        String intoAid;
        String intoVipCard;
        // Example: with no card the query gets the UserSession.getZiYinNo() value and agent id "";
        // with a card both values come from the card.
        if (memberCard == null) {
            intoVipCard = UserSession.getZiYinNo();
            intoAid = "";
        } else {
            intoVipCard = memberCard.getVipCard();
            intoAid = memberCard.getAGENTID();
        }
        // Only the first model supplies ticket, coupon and airport fields; the source flag marks
        // the request as coming from the KV trip list.
        KvCheckQryModel ci = new KvCheckQryModel();
        ci.setSourceFlag("KV_TRAVEL_LIST");
        ci.setTicketNumber(model.ticketNumber);
        ci.setCouponNum(model.couponnumber);
        ci.setCouponStatus(model.couponstatus);
        ci.setOrg(model.departureairportname);//起飞机场
        ci.setDst(model.arrivalairportname);//落地机场名称
        ci.setKvVipcard(intoVipCard);
        ci.setAgentkvId(intoAid);
        TalviRixHelper.openKvCheckIn(KvCheckInTravelActivity.this.self(), ci, false);
    }

    @Override
    public void deleteTravel(CymeNoModel model) {
        OrderExtraModel orderNo = new OrderExtraModel();
        // Register type 34 matches the "34" that KvCheckinOppoActivity passes as registerType when
        // it opens this page.
        orderNo.setREGISTER_TYPE(34);
        orderNo.setREGISTER_NUMBER(model.register_number);
        OrderHelper.startOrderDetail(this.self(), orderNo);
    }

    @Override
    public void onTripQueryFailed(String orderId) {
        // The failure text is shown as the dialog message; agents return to the passenger list
        // after confirming, while other users just leave this page.
        if (UserSession.isKVAgent()) {
            DialogUtils.showAlertMessageWithCallback(this, orderId, () -> openOppoThenFinish());
        } else {
            DialogUtils.showAlertMessageWithCallback(this, orderId, () -> finishPage());
        }
    }

    /**
     * The passenger's name and photo go to the list header, as for a started seat list.
     */
    @Override
    public void showPassengerInfo(String psrName, String headPhoto) {
        showPrompt(psrName, headPhoto);
    }

    @Override
    public void showTrips(List<List<CymeNoModel>> trips) {
        // The nested trip list is passed to the base class unchanged.
        showGroupedModels(trips);
    }

    private void openOppoThenFinish() {
        // The passenger list is launched before this page finishes, so the user lands on it.
        KvCheckinOppoActivity.launch(this);
        finish();
    }

    private void finishPage() {
        finish();
    }

    /**
     * The caller chooses the target class. The extra keys here must match the ones the base page
     * and handleIntent read.
     */
    public static void startTravelActivity(Context context, Class<?> clazz, String registerType, KvSeatModel memberCard, String userName,
                                           String hdImgLocation, List<List<CymeNoModel>> lisArray) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("registerType", registerType);
        intent.putExtra("search", false);
        intent.putExtra("userName", userName);
        intent.putExtra("headerUrl", hdImgLocation);
        // The cast works only if the runtime list implements Serializable; any other list throws
        // ClassCastException here.
        intent.putExtra("travels", (Serializable) lisArray);
        intent.putExtra("mermberCard", memberCard);
        context.startActivity(intent);
    }

    @Override
    public void openHistory() {
        KvCheckinOppoActivity.launch(this);
    }

    @Override
    public void setEditable(boolean search) {
        // Agents always get the passenger list, and this page also closes when search is true;
        // other users stay here and see the empty state.
        if (UserSession.isKVAgent()) {
            KvCheckinOppoActivity.launch(this);
            if (search) {
                finish();
            }
        } else {
            showEmptyState();
        }
    }

    private void showEmptyState() {
        // Replaces every section adapter with a single empty-state adapter, then hides the top
        // image and the parent container and turns the background white.
        adapterList.clear();
        adapterList.add(RefundEmptyAdapter.createDefault(this));
        delegateAdapter.setAdapters(adapterList);
        iv_bg_top.setVisibility(View.GONE);
        coordinator_layout_refund.setBackgroundColor(Color.WHITE);
        cl_parent_refund.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and ends after it, so the whole creation is
        // measured.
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
        // The state monitor is told about start and stop before the super call runs.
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
