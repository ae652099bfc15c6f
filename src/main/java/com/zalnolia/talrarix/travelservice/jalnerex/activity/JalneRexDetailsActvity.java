/*
 * Shows the details of one registered order and the actions open to it. handleIntent sets up the
 * toolbar, creates and attaches the presenter, and asks it to load the record by the register
 * number and JSON string given to createIntent. The presenter calls back showUpgradeDetails, which
 * fills the views from the model and ends with applyRegisterStatus, which picks the action buttons
 * by register status. The trackingCode field holds the page-tracking code begun for the current
 * status, so the next load or onDestroy can end it. onViewClick either starts payment, opens an
 * invoice, or asks for confirmation before presenter.submitJalneRex; showEmpty10 and onNewIntent
 * reload the record.
 */
package com.zalnolia.talrarix.travelservice.jalnerex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.pay.PayRequestModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceDetailsHeader;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceFlight;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceProduct;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.common.widget.textview.OneFixWidthCopyTextView;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.jalnerex.JalneRexDetailsModel;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;

import app.user.UserSession;

import upgrade.JalneRexDetailsView;

import app.analytics.jalnerex.JalneRexTracker;

import jalnerex.JalneRexDetailsPresenter;

import app.invoice.InvoiceHelper;

/**
 * The NBS calls in the lifecycle overrides below wrap each super call with begin and end hooks.
 * The BindView fields are filled and cleared by JalneRexDetailsActvity_ViewBinding.
 */
@NBSInstrumented
public class JalneRexDetailsActvity extends MvpBaseActivity<JalneRexDetailsPresenter> implements JalneRexDetailsView {

    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.seat_chose_header)
    SpecialServiceDetailsHeader seat_chose_header;
    @BindView(R.id.product_seat_chose)
    SpecialServiceProduct product_seat_chose;
    @BindView(R.id.seat_chose_flight)
    SpecialServiceFlight seat_chose_flight;
    @BindView(R.id.tv_seat_chose_passenger)
    AirHtmlTextView tv_seat_chose_passenger;
    @BindView(R.id.tv_ticket_no)
    OneFixWidthCopyTextView tv_ticket_no;
    @BindView(R.id.tv_order_no)
    OneFixWidthCopyTextView tv_order_no;
    /**
     * Shows the EMD fee, titled with string_ticket_no, and is hidden when the status is "5".
     */
    @BindView(R.id.tv_garretra_fee)
    AirHtmlTextView tv_garretra_fee;
    @BindView(R.id.tv_pay_money)
    AirHtmlTextView tv_pay_money;
    @BindView(R.id.tv_contact_name)
    AirHtmlTextView tv_contact_name;
    @BindView(R.id.tv_phone_no)
    AirHtmlTextView tv_phone_no;
    @BindView(R.id.tv_refund_time)
    AirHtmlTextView tv_refund_time;
    @BindView(R.id.tv_create_time)
    AirHtmlTextView tv_create_time;
    @BindView(R.id.tv_pay_time)
    AirHtmlTextView tv_pay_time;
    /**
     * Main action button: its click pays when the status is "1" and opens an invoice otherwise.
     * applyRegisterStatus restyles it and makes it visible for statuses "1" and "3".
     */
    @BindView(R.id.tv_refund)
    TextView tv_refund;
    /**
     * Hidden details container that showUpgradeDetails makes visible once a model arrives.
     */
    @BindView(R.id.ll_seat_chose_details_parent)
    View ll_seat_chose_details_parent;
    /**
     * Second action button. It is shown only for status "1", and its click opens the confirm
     * dialog that leads to submitJalneRex.
     */
    @BindView(R.id.tv_ele_bill)
    TextView tv_ele_bill;

    /**
     * Page-tracking code begun by the last load, or null. It is ended at the start of the next
     * showUpgradeDetails or in onDestroy, so each onPageBegin gets a matching onPageEnd.
     */
    private String trackingCode;
    /**
     * Replaced on every showUpgradeDetails. The click handlers read special_model from it, so they
     * depend on a load having completed.
     */
    private SpecialServiceInfoModel<JalneRexDetailsModel> serviceInfo;

    /**
     * handleIntent reads the same two extra keys, and onNewIntent and reloadOrder read
     * "registerNumber" again. Renaming a key here means renaming it in all three places.
     */
    public static Intent createIntent(Context context, String registerNumber, String jsonObject) {
        return new Intent(context, JalneRexDetailsActvity.class)
                .putExtra("registerNumber", registerNumber)
                .putExtra("jsonObject", jsonObject);
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.title_board_upgrade_details));
        // The presenter is created here and attached before loadUpgradeDetails, so the load's
        // callback can reach this view.
        presenter = new JalneRexDetailsPresenter();
        presenter.attachView(this);
        // Nothing in this class makes the pay-money row visible again.
        tv_pay_money.setVisibility(View.GONE);
        // Passes both extras as received. The reload paths pass an empty string for the JSON
        // instead.
        presenter.loadUpgradeDetails(intent.getStringExtra("registerNumber"), intent.getStringExtra("jsonObject"));
    }

    /**
     * Can run more than once per activity, after onNewIntent or reloadOrder. It first ends any
     * page tracking left from the previous status and then may begin a new one.
     */
    @Override
    public void showUpgradeDetails(JalneRexDetailsModel special_model) {
        ll_seat_chose_details_parent.setVisibility(View.VISIBLE);
        if (!TextHelper.isBlankOrNull(trackingCode)) {
            AnalyticsUtils.onPageEnd(trackingCode);
            trackingCode = null;
        }
        // A fresh wrapper is built on each load. converJalneRex fills it from the model, and
        // special_model keeps the raw model for the click handlers and the payment request.
        serviceInfo = new SpecialServiceInfoModel<>();
        serviceInfo.converJalneRex(special_model);
        serviceInfo.special_model = special_model;
        // passengers
        tv_seat_chose_passenger.setTextContent(serviceInfo.getPassengerName());
        // The literal "23" goes to both widgets. onViewClick passes the same value as the order
        // type for payment and invoice.
        product_seat_chose.bindProduct("23", special_model.getNEW_SEAT());
        seat_chose_header.updateStatus("23", special_model.getREGISTER_STATUS(), special_model.getPAYTIMELIMIT());
        if (TextHelper.isBlankOrNull(special_model.getEMD_NO())) {
            tv_ticket_no.setVisibility(View.GONE);
        } else {
            tv_ticket_no.setTextContent(special_model.getEMD_NO());
            tv_ticket_no.setVisibility(View.VISIBLE);
            tv_ticket_no.setActivity(this);
        }
        tv_garretra_fee.setTextTitle(getString(R.string.string_ticket_no));
        // The fee is appended as-is to string_money_unit, so a fee of 200 shows as that unit
        // followed by 200. The header shows the same text.
        tv_garretra_fee.setTextContent(getString(R.string.string_money_unit) + special_model.getEMD_FEE());
        seat_chose_header.setPriceTitleInfo(getString(R.string.string_money_unit) + special_model.getEMD_FEE());
        // flights
        seat_chose_flight.bindModel(serviceInfo);
        // contacts
        tv_contact_name.setTextContent(serviceInfo.getPassengerName());
        // Area code and phone each pass through TextHelper.emptyIfBlank before formatPhoneNumber
        // joins them.
        tv_phone_no.setTextContent(FlightTextUtils.formatPhoneNumber(TextHelper.emptyIfBlank(special_model.getAREACODE()), TextHelper.emptyIfBlank(special_model.getCONNECT_PHONE())));
        // record
        tv_create_time.setTextContent(special_model.getACCEPT_DATE());
        // if already refund
        if ("5".equals(special_model.getREGISTER_STATUS())) {
            // For status "5" the refund time replaces the ticket and fee rows and begins its own
            // page tracking. applyRegisterStatus acts only on "1" and "3", so it never overwrites
            // the code set here.
            tv_refund_time.setTextContent(special_model.getCANCEL_DATE());
            tv_refund_time.setTextTitle(getString(R.string.title_refund_time));
            tv_refund_time.setVisibility(View.VISIBLE);
            tv_ticket_no.setVisibility(View.GONE);
            tv_garretra_fee.setVisibility(View.GONE);
            trackingCode = "JSSC4";
            AnalyticsUtils.onPageBegin(trackingCode);
            AnalyticsUtils.trackEventAsync("JSSCKEY6");
        }
        // This row, like the refund-time row, is only ever made visible here and never hidden.
        // Otherwise its visibility comes from the layout or an earlier load.
        if (!TextHelper.isBlankOrNull(special_model.getPAYTIME())) {
            tv_pay_time.setVisibility(View.VISIBLE);
            tv_pay_time.setTextContent(special_model.getPAYTIME());
        }
        tv_order_no.setTextContent(special_model.getREGISTER_NUMBER());
        tv_order_no.setActivity(this);


        // The status matches at most one of "5", "1" and "3", so at most one page-tracking code
        // begins per load.
        applyRegisterStatus(special_model);

        // The report-lost view is hidden for users who are not logged in. Nothing here shows it
        // again.
        if (!UserSession.isLogin()) findViewById(R.id.tv_report_lost).setVisibility(View.GONE);
    }

    /**
     * Closes the page-tracking interval still open from the last load, if there is one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!TextHelper.isBlankOrNull(trackingCode)) {
            AnalyticsUtils.onPageEnd(trackingCode);
        }
    }

    /**
     * Hides both action buttons so that only those the reloaded status calls for reappear. It then
     * reloads by the register number from getIntent(), with an empty JSON argument.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        tv_refund.setVisibility(View.GONE);
        tv_ele_bill.setVisibility(View.GONE);
        presenter.loadUpgradeDetails(getIntent().getStringExtra("registerNumber"), "");
    }

    /**
     * Both tv_refund and tv_ele_bill read serviceInfo.special_model, so they need
     * showUpgradeDetails to have run at least once.
     */
    @OnClick({R.id.tv_refund, R.id.tv_ele_bill, R.id.tv_report_lost})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refund:
                // Status "1" goes to payment with the register number, the EMD fee, the type "23"
                // and the whole serviceInfo. Any other status opens the invoice for the EMD number
                // and fee, passing 23 as an int.
                if ("1".equals(serviceInfo.special_model.getREGISTER_STATUS())) {
                    AnalyticsUtils.trackEventAsync("JSSC8");
                    PaymentActivity.startPayment(this, new PayRequestModel(serviceInfo.special_model.getREGISTER_NUMBER(), serviceInfo.special_model.getEMD_FEE(),
                            "23", serviceInfo));
                } else {
                    AnalyticsUtils.trackEventAsync("JSSC6");
                    AnalyticsUtils.trackEventAsync("JSSC12");
                    InvoiceHelper.openInvoiceByOrderType(self(), 23, serviceInfo.special_model.getEMD_NO(), serviceInfo.special_model.getEMD_FEE());
                }
                break;
            case R.id.tv_ele_bill:
                AnalyticsUtils.trackEventAsync("JSSC7");
                // The detail-click and popup-view events are recorded before the dialog appears,
                // whichever choice is made afterwards.
                JalneRexTracker.trackOrderDetailClick(tv_toolbar_title.getText().toString(), serviceInfo);
                //点击后出现弹框
                JalneRexTracker.trackPayPopupCancelView(tv_toolbar_title.getText().toString());
                // submitJalneRex is called only on confirm. Both choices record their own
                // tracking event.
                DialogUtils.showConfirm(this, new DialogInfoModel(getString(R.string.string_dialog_title), getString(R.string.string_voice_tips), true), new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        presenter.submitJalneRex(serviceInfo.special_model);
                        // 埋点 - 弹框点击确认
                        JalneRexTracker.trackPayPopupConfirm(tv_toolbar_title.getText().toString(), serviceInfo);
                        AnalyticsUtils.trackEventAsync("JSSC10");
                    }

                    @Override
                    public void cancel() {
                        // 埋点 - 弹框点击取消
                        JalneRexTracker.trackPayPopupCancel(tv_toolbar_title.getText().toString(), serviceInfo);
                        AnalyticsUtils.trackEventAsync("JSSC9");
                    }
                });
                break;
        }
    }

    /**
     * Configures the buttons for the two statuses that have actions. Status "1" shows both buttons
     * with purchase styling and begins JSSC5; status "3" shows only tv_refund as a reapply button
     * and begins JSSC3. For any other status it changes nothing, which is why the reload paths
     * hide both buttons first.
     */
    public void applyRegisterStatus(JalneRexDetailsModel special_model) {
        if ("1".equals(special_model.getREGISTER_STATUS())) {
            tv_ele_bill.setText(getString(R.string.string_confirm_order));
            tv_ele_bill.setVisibility(View.VISIBLE);
            tv_refund.setText(getString(R.string.title_do_purchase));
            tv_refund.setVisibility(View.VISIBLE);
            tv_refund.setBackgroundResource(R.drawable.button_action_orange_selector2);
            tv_refund.setTextColor(ContextCompat.getColor(this, R.color.color_white));
            trackingCode = "JSSC5";
            AnalyticsUtils.onPageBegin(trackingCode);
            AnalyticsUtils.trackEventAsync("JSSCKEY5");
        }
        if ("3".equals(special_model.getREGISTER_STATUS())) {
            tv_refund.setText(getString(R.string.button_reapply));
            tv_refund.setVisibility(View.VISIBLE);
            tv_refund.setBackgroundResource(R.drawable.selector_button_refund);
            tv_refund.setTextColor(ContextCompat.getColor(this, R.color.withdraw_blue));
            trackingCode = "JSSC3";
            AnalyticsUtils.onPageBegin(trackingCode);
            AnalyticsUtils.trackEventAsync("JSSCKEY4");
        }
    }

    /**
     * Shows the cancel-success message and reloads the record from the alert's callback.
     */
    @Override
    public void showEmpty10() {
        JalneRexDetailsActvity actvity = this;
        DialogUtils.showAlertMessageWithCallback(this, getString(R.string.string_cancel_success_and_refresh), () -> actvity.reloadOrder());
    }

    /**
     * The same reload as onNewIntent, plus a tracking event. The buttons are hidden first so a
     * status without actions leaves none visible.
     */
    private void reloadOrder() {
        AnalyticsUtils.trackEventAsync("JSSC11");
        tv_refund.setVisibility(View.GONE);
        tv_ele_bill.setVisibility(View.GONE);
        presenter.loadUpgradeDetails(getIntent().getStringExtra("registerNumber"), "");
    }

    /**
     * The layout the ViewBinding searches. Every id bound there must exist in it, or binding
     * throws.
     */
    @Override
    protected int getLayoutId4() {
        return R.layout.activity_board_upgrade_details;
    }


    /**
     * Tracing starts before super.onCreate and ends after it, so the whole base creation falls
     * inside the measured interval.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Records the key action and returns the platform result unchanged, so back handling is not
     * affected.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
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

    /**
     * onStart and onStop report the activity to the state monitor before their super calls.
     */
    @Override
    public void onStart() {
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
