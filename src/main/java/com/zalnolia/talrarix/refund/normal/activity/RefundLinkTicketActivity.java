/*
 * Collects a passenger name and ticket number, attaches them to the refund request passed in by
 * the launching screen, and asks a fee presenter for a refund fee. handleIntent does the setup. It
 * titles the toolbar, reads the request from the "bean" extra, creates the presenter and attaches
 * this activity as its view, then wires the submit button. A tap runs submitLinkTicket. The
 * presenter answers through showFee, which opens the refund info screen with the same request and
 * the returned fee. The lifecycle overrides wrap each base call with tracing-agent calls.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.layout.VoucherNoLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.model.refund.RefundFeeInfo;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;

import app.refund4.RefundFeeView;
import app.refund5.RefundFeePresenter;
import app.refund7.RefundTracker;

import java.util.ArrayList;

@NBSInstrumented
public class RefundLinkTicketActivity extends ActionBarActivity<RefundFeePresenter> implements RefundFeeView {

    @BindView(R.id.tl_passenger_name)
    TextLayout tlPassengerName;
    @BindView(R.id.tl_voucher_no)
    VoucherNoLayout tlVoucherNo;
    @BindView(R.id.btn_submit)
    AirButton btnSubmit;

    /**
     * Refund request read from the "bean" extra in handleIntent. It is null when the extra is
     * absent. submitLinkTicket writes its link-ticket list and showFee forwards it, so it must be
     * set before either runs.
     */
    private TicketRefundBean bean;

    @BindView(R.id.prompt_view)
    PromptView promptView;

    /**
     * Stores the request under "bean". handleIntent reads it back with getSerializableExtra, so
     * the key must match in both places and the object travels as a Serializable extra.
     */
    public static void start(Context context, TicketRefundBean bean) {
        Intent intent = new Intent(context, RefundLinkTicketActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_refund_link_ticket;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, backButton, titleView, getString(R.string.refund_list_ticket));
        bean = (TicketRefundBean) intent.getSerializableExtra("bean");
        RefundTracker.trackItineraryPage(bean);
        // attachView must come before any submit. showFee and showFeeError reach this activity
        // only through that attachment.
        presenter = new RefundFeePresenter();
        presenter.attachView(this);
        TextLayout.bindButton(btnSubmit, tlPassengerName, tlVoucherNo);
        // The click handler is set after bindButton, so both the fields and the button are already
        // wired when a tap can arrive.
        btnSubmit.setOnClickListener(this::submitLinkTicket);
    }

    /**
     * Does nothing unless validate(true, ...) passes for both layouts. The list always holds one
     * entry and replaces any earlier list on bean. A retry after a corrected ticket number
     * therefore sends one entry, not two.
     */
    private void submitLinkTicket(View view) {
        if (TextLayout.validate(true, tlPassengerName, tlVoucherNo)) {
            TicketRefundBean.LinkTicketModel model = new TicketRefundBean.LinkTicketModel();
            model.setPersonName(tlPassengerName.getTextString());
            model.setTicketNo(tlVoucherNo.getTextString());
            ArrayList<TicketRefundBean.LinkTicketModel> models = new ArrayList<>();
            models.add(model);
            bean.setRefundLinkTicket(models);
            // The fee comes back asynchronously through showFee rather than as a return value.
            presenter.queryRefundFee(bean);
        }
    }

    @Override
    public void showFeeError(String message) {

    }

    @Override
    public void showFee(RefundFeeInfo model) {
        // bean now carries the link ticket set in submitLinkTicket, so the next screen gets both
        // the request and its fee.
        RefundInfoActivity.startRefundInfo(this, bean, model);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's creation work falls inside the
        // traced span. The end marker comes after it.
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
        // The start is reported before super.onStart and the end marker after it. onStop reports
        // before its super call in the same way.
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
