/*
 * Shows a seat-selection order and, depending on its status, offers payment, invoicing and the
 * action behind tv_ele_bill. handleIntent creates and attaches SeatDetailsPresenter and asks it to
 * load the order by register number, with an optional JSON string from the intent. The presenter
 * answers through showOrderDetails, which wraps the model in serviceInfo, fills the widgets and
 * then sets the two action buttons through updateActionButtons. tv_ele_bill leads, after
 * confirmation, to presenter.checkRegisterStatus. The onCancelSuccess callback shows a message and
 * then reloads the order with an empty JSON string, as onNewIntent also does.
 */
package com.zalnolia.talrarix.travelservice.seatchose.activity;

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
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceDetailsHeader;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceFlight;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceProduct;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.common.widget.textview.OneFixWidthCopyTextView;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseDetailsModel;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import contract.SeatDetailsView;

import app.seat.SeatDetailsPresenter;

import listener.AirEditTextListener;

import app.invoice.InvoiceHelper;

@NBSInstrumented
public class ScanSeatChoseOrderActivity extends MvpBaseActivity<SeatDetailsPresenter> implements SeatDetailsView, AirEditTextListener {

    @BindView(R.id.tv_ele_bill)
    TextView tv_ele_bill;
    @BindView(R.id.cb_agree_instruction)
    CheckBoxInstruction cb_agree_instruction;
    @BindView(R.id.seat_chose_header)
    public SpecialServiceDetailsHeader seat_chose_header;
    @BindView(R.id.seat_chose_flight)
    public SpecialServiceFlight seat_chose_flight;
    @BindView(R.id.product_seat_chose)
    public SpecialServiceProduct product_seat_chose;
    @BindView(R.id.tv_seat_chose_passenger)
    AirHtmlTextView tv_seat_chose_passenger;
    @BindView(R.id.tv_order_no)
    OneFixWidthCopyTextView tv_order_no;
    @BindView(R.id.tv_ticket_no)
    OneFixWidthCopyTextView tv_ticket_no;
    @BindView(R.id.tv_create_time)
    AirHtmlTextView tv_create_time;
    @BindView(R.id.tv_pay_time)
    AirHtmlTextView tv_pay_time;
    @BindView(R.id.tv_refund_time)
    AirHtmlTextView tv_refund_time;
    @BindView(R.id.tv_garretra_coupon)
    AirHtmlTextView tv_garretra_coupon;
    @BindView(R.id.ll_seat_chose_details_parent)
    View ll_seat_chose_details_parent;
    @BindView(R.id.tv_pay_money)
    AirHtmlTextView tv_pay_money;
    @BindView(R.id.tv_refund)
    TextView tv_refund;

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_right)
    public ImageView iv_toolbar_right;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;

    /**
     * Read from the intent once and reused for every reload, payment request and status check.
     */
    public String registerNumber;
    /**
     * Null until the first showOrderDetails. Clicks on tv_refund read it, which works because the
     * button only becomes visible in updateActionButtons, after the assignment.
     */
    public SpecialServiceInfoModel<SeatChoseDetailsModel> serviceInfo;
    /**
     * Set only for status "1" or "3"; onDestroy ends the analytics page only when it is set.
     */
    private String trackCode;

    /**
     * Sets the same extras as startWithJson, but returns the intent so the caller launches it.
     */
    public static Intent createIntent(Context context, String register_number, String jsonObject) {
        return new Intent(context, ScanSeatChoseOrderActivity.class)
                .putExtra("jsonObject", jsonObject)
                .putExtra("registerNumber", register_number);
    }

    /**
     * Hides both buttons before reloading so no stale action can be tapped; showOrderDetails shows
     * them again according to the new status.
     */
    private void hideActionsAndReload() {
        tv_refund.setVisibility(View.GONE);
        tv_ele_bill.setVisibility(View.GONE);
        presenter.loadOrderDetails(registerNumber, "");
    }

    /**
     * No "jsonObject" extra is set, so handleIntent passes null as the JSON string.
     */
    public static void start(Context context, String register_number) {
        context.startActivity(new Intent(context, ScanSeatChoseOrderActivity.class)
                .putExtra("registerNumber", register_number));
    }

    public static void startWithJson(Context context, String registerNumber, String jsonObject) {
        context.startActivity(new Intent(context, ScanSeatChoseOrderActivity.class)
                .putExtra("registerNumber", registerNumber)
                .putExtra("jsonObject", jsonObject));
    }


    /**
     * Reads serviceInfo. It is called only at the end of showOrderDetails, after serviceInfo
     * is assigned.
     */
    private void updateActionButtons() {
        // With status "1", calling onContentChanged right away applies the agreement gate, so
        // tv_refund starts disabled unless the checkbox is already agreed.
        if ("1".equals(serviceInfo.special_model.registerStatus)) { // 未支付
            tv_ele_bill.setText(getString(2131821197));
            tv_refund.setText(getString(2131825767));
            onContentChanged("");

            tv_ele_bill.setVisibility(View.VISIBLE);
            tv_refund.setVisibility(View.VISIBLE);
        } else if ("3".equals(serviceInfo.special_model.registerStatus)) {
            tv_ele_bill.setVisibility(View.GONE);

            tv_refund.setText(getString(2131821923));
            tv_refund.setVisibility(View.VISIBLE);
            tv_refund.setBackgroundResource(2131234415);
            tv_refund.setTextColor(ContextCompat.getColor(this, 2131099785));

        } else {
            tv_refund.setVisibility(View.GONE);
            tv_ele_bill.setVisibility(View.GONE);
        }

    }


    /**
     * The argument is ignored; the button state comes from cb_agree_instruction.isAgreed(), and
     * the enabled flag, text color and background always change together.
     */
    @Override
    public void onContentChanged(String agree) {
        if (cb_agree_instruction.isAgreed()) {
            tv_refund.setTextColor(ContextCompat.getColor(this, 2131099743));
            tv_refund.setBackgroundResource(2131231432);
            tv_refund.setEnabled(true);
        } else {
            tv_refund.setTextColor(ContextCompat.getColor(this, 2131100269));
            tv_refund.setBackgroundResource(2131231193);
            tv_refund.setEnabled(false);
        }
    }


    @OnClick({R.id.tv_ele_bill, R.id.tv_refund,
            R.id.iv_toolbar_right, 2131364491, R.id.tv_right})
    public void onViewClick(View view) {
        // An id in the @OnClick list without its own case falls through to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_ele_bill:
                AnalyticsTracker.trackEventAsync("YXZW43");
                DialogUtils.showConfirm(ScanSeatChoseOrderActivity.this,
                        new DialogInfoModel(getString(2131821198), getString(2131821199), true),
                        new DialogConfirmFragment.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Only the confirm button calls the presenter; cancel does
                                // nothing.
                                presenter.checkRegisterStatus(registerNumber);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                break;
            case R.id.tv_refund:
                // The status is read again at click time. Status "1" starts payment with emdFee as
                // the amount and product code "29", the same code given to bindProduct and
                // updateStatus. Any other status opens the invoice for order type 4 with the EMD
                // number and fee.
                if ("1".equals(serviceInfo.special_model.registerStatus)) { // 未支付
                    AnalyticsTracker.trackEventAsync("YXZW44");
                    String price = serviceInfo.special_model.emdFee;
                    PayRequestModel model = new PayRequestModel(registerNumber, price,
                            "29", serviceInfo);
                    PaymentActivity.startPayment(this, model);
                } else {
                    AnalyticsTracker.trackEventAsync("YXZW45");
                    InvoiceHelper.openInvoiceByOrderType(self(), 4,
                            serviceInfo.special_model.emdNo, serviceInfo.special_model.emdFee);
                }
                break;
            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(ScanSeatChoseOrderActivity.this);
                break;

            case R.id.tv_right:
                // The current country code from LocaleUtils is appended to the page address before
                // it is opened with the given title.
                WebViewActivity.startWithTitle(ScanSeatChoseOrderActivity.this,
                        "https://m.carrier.example/ac/c/invoke/xcseatinstruction@pg" + LocaleUtils.getCountry(),
                        getString(2131824141));
                break;
            default:
                break;
        }
    }

    @Override
    public void showOrderDetails(SeatChoseDetailsModel detailsModel) {
        ll_seat_chose_details_parent.setVisibility(View.VISIBLE);

        serviceInfo = new SpecialServiceInfoModel<>();
        serviceInfo.converSeatChoseOrder(detailsModel);
        serviceInfo.special_model = detailsModel;

        seat_chose_flight.bindModel(serviceInfo);
        product_seat_chose.bindProduct("29", detailsModel.newSeat);
        tv_seat_chose_passenger.setTextContent(detailsModel.trvlName);
        tv_seat_chose_passenger.setTextTitle(getString(2131822173));

        tv_order_no.setTextContent(detailsModel.registerNumber);
        tv_order_no.setActivity(this);

        tv_create_time.setTextContent(detailsModel.creatDate);

        // The ticket-number row is shown only when emdNo is not blank and is hidden otherwise, so
        // a reload cannot leave an old number visible.
        if (!StringUtils2.isBlankOrNull(detailsModel.emdNo)) {
            tv_ticket_no.setTextContent(detailsModel.emdNo);
            tv_ticket_no.setVisibility(View.VISIBLE);
            tv_ticket_no.setActivity(this);
        } else {
            tv_ticket_no.setVisibility(View.GONE);
        }

        // Both rows show the same prefix string followed by emdFee.
        tv_garretra_coupon.setTextContent(getString(2131825332) + detailsModel.emdFee);
        tv_pay_money.setTextContent(getString(2131825332) + detailsModel.emdFee);
        tv_pay_money.setVisibility(View.VISIBLE);

        // The agreement checkbox exists only for status "1", which is where tv_refund starts
        // payment.
        if ("1".equals(detailsModel.registerStatus)) {
            cb_agree_instruction.showWithPrefix(this, TextLinkUtils.getLinkText(this,
                    "https://m.carrier.example/ac/c/invoke/xcsmxzOrderTips@pg" + LocaleUtils.getCountry(),
                    getString(2131825648)));
            cb_agree_instruction.setVisibility(View.VISIBLE);
        } else {
            cb_agree_instruction.setVisibility(View.GONE);
        }
        // Statuses "1" and "3" begin different analytics pages, and trackCode records which one
        // began so that onDestroy can end it.
        if ("1".equals(detailsModel.registerStatus)) {
            trackCode = "YXZW20";
            AnalyticsTracker.onPageBegin(trackCode);
            AnalyticsTracker.trackEventAsync("YXZWKEY23");
        }
        if ("3".equals(detailsModel.registerStatus)) {
            AnalyticsTracker.trackEventAsync("YXZWKEY25");
            trackCode = "YXZW22";
            AnalyticsTracker.onPageBegin(trackCode);
        }

        seat_chose_header.updateStatus("29",
                detailsModel.registerStatus,
                detailsModel.limitTime);

        // The pay time row is made visible only when a pay time is present.
        if (!StringUtils2.isBlankOrNull(detailsModel.payTime)) {
            tv_pay_time.setTextContent(detailsModel.payTime);
            tv_pay_time.setVisibility(View.VISIBLE);
        }
        // Status "5" shows the cancel time with its own row title.
        if ("5".equals(detailsModel.registerStatus)) {
            tv_refund_time.setTextContent(detailsModel.cancelTime);
            tv_refund_time.setVisibility(View.VISIBLE);
            tv_refund_time.setTextTitle(getString(2131821205));
        }

        // Must stay last, because it reads the serviceInfo assigned above.
        updateActionButtons();
    }

    @Override
    public void onCancelSuccess() {
        DialogUtils.showAlertMessageWithCallback(this, getString(2131821200),
                () -> hideActionsAndReload());
    }


    @Override
    protected int getLayoutId4() {
        return 2131560733;
    }

    /**
     * The presenter is created and attached before loadOrderDetails so that its answer can reach
     * this view.
     */
    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, iv_toolbar_back, tv_right,
                getString(2131823826), tv_toolbar_title, getString(2131823342));
        presenter = new SeatDetailsPresenter();
        presenter.attachView(this);
        registerNumber = intent.getStringExtra("registerNumber");
        String jsonObject = intent.getStringExtra("jsonObject");
        presenter.loadOrderDetails(registerNumber, jsonObject);
    }

    @Override
    protected void onDestroy() {
        // The page is ended only if status "1" or "3" began one.
        super.onDestroy();
        if (!StringUtils2.isBlankOrNull(trackCode)) {
            AnalyticsTracker.onPageEnd(trackCode);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        tv_ele_bill.setVisibility(View.GONE);
        tv_refund.setVisibility(View.GONE);
        presenter.loadOrderDetails(registerNumber, "");
    }

    /**
     * This and the following lifecycle overrides only wrap the superclass calls with tracing
     * hooks.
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
