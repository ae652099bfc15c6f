/*
 * Shows one refund application's details: handleIntent reads the register number and apply flow
 * number from the intent, attaches a RefundDetailPresenter and asks it for the details, and
 * showRefundHistoryDetails receives the resulting model and fills the fee line, status icon and
 * label, header rows, status timeline and flight and ticket list. The model is kept in
 * refundDetails, which the invoice, fee-detail and status-row click handlers read later, so those
 * handlers rely on a load having finished. A successful refund-reason edit from a status row
 * queries again with the stored numbers.
 */
package com.zalnolia.talrarix.refund.history.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.imageload.ImageLoader;
import app.invoice.InvoiceHelper;
import app.net.ResponseMap;
import app.refund.view.RefundHistoryDetailsView;
import app.refund8.RefundDetailPresenter;
import app.util.RegisterTypeChecker;
import app.util.TicketRuleUtil;

import com.talrarix.base.air.AirRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.bottomsheet.RefundHistoryFeeDialog;
import com.zalnolia.talrarix.common.bottomsheet.RefundInvoiceDialog;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ClipboardUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.common.widget.textview.OneFixWidthCopyTextView;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.BriroZaRuleActivity;
import com.zalnolia.talrarix.model.InvoiceTypeModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryDetailsModel;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryTicketModel;
import com.zalnolia.talrarix.refund.history.adapter.RefundHistoryDetailsFlightAdapter;
import com.zalnolia.talrarix.refund.history.adapter.RefundHistroyStatusAdapter;
import com.zalnolia.talrarix.refund.normal.activity.RefundAddCardInfoActivity;
import com.zalnolia.talrarix.refund.normal.activity.RefundAddReasonActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class RefundHistoryDetailsActivity extends MvpBaseActivity<RefundDetailPresenter> implements RefundHistoryDetailsView {
    /**
     * Both come from the intent extras written by start and are reused to repeat the query after a
     * successful edit.
     */
    private String applyFlowNo;
    private String registerNumber;

    /**
     * Last model passed to showRefundHistoryDetails; null until the first load arrives.
     */
    private RefundHistoryDetailsModel refundDetails;

    @BindView(R.id.app_bar_layout)
    View app_bar_layout;
    @BindView(R.id.tv_refund_info_details)
    View tv_refund_info_details;
    @BindView(R.id.tv_order_no)
    OneFixWidthCopyTextView tv_order_no;
    @BindView(R.id.tv_refund_no)
    OneFixWidthCopyTextView tv_refund_no;
    @BindView(R.id.tv_create_time)
    AirHtmlTextView tv_create_time;
    @BindView(R.id.tv_refund_time)
    AirHtmlTextView tv_refund_time;
    @BindView(R.id.tv_refund_way)
    AirHtmlTextView tv_refund_way;
    @BindView(R.id.iv_refund_history_details_status)
    ImageView iv_refund_history_details_status;
    @BindView(R.id.recycler_view_history_flight)
    RecyclerView recycler_view_history_flight;
    @BindView(R.id.recycler_view_history_status)
    RecyclerView recycler_view_history_status;
    @BindView(R.id.tv_refund_history_details_status)
    TextView tv_refund_history_details_status;
    @BindView(R.id.tv_refund_history_details_fee)
    TextView tv_refund_history_details_fee;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    public ImageView iv_toolbar_right;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.ll_parent)
    View ll_parent;
    @BindView(R.id.tv_invoice)
    TextView tv_invoice;

    @Override
    public void showRefundHistoryDetails(RefundHistoryDetailsModel bean) {
        // Stored first because updateInvoiceVisibility reads this field rather than the parameter.
        refundDetails = bean;
        // Fee line: refund status "2" clears it; otherwise, when getShouldRefundSum and
        // getShouldRefundMage are both positive, e.g. 100 and 50, the text "100 +50" plus a suffix
        // string is put into a format string and rendered as HTML. With only the sum positive, the
        // sum alone is formatted; with only the second amount positive, it is shown as plain text
        // with the suffix; with neither, the line is blank. The fee-details button is visible only
        // in the three non-blank cases.
        if ("2".equals(bean.getRefundStatus())) {
            tv_refund_history_details_fee.setText("");
            tv_refund_info_details.setVisibility(View.GONE);
        } else if (bean.getFeeInfo().getShouldRefundSum() > 0 && bean.getFeeInfo().getShouldRefundMage() > 0) {
            String refundFee = java.lang.String.valueOf(bean.getFeeInfo().getShouldRefundSum()) + " +" + bean.getFeeInfo().getShouldRefundMage() + getString(2131823030);
            String refundTotal = String.format(getString(2131822094), refundFee);
            tv_refund_history_details_fee.setText(Html.fromHtml(refundTotal));
            tv_refund_info_details.setVisibility(View.VISIBLE);
        } else if (bean.getFeeInfo().getShouldRefundSum() > 0) {
            String refundTotal = String.format(getString(2131822094), java.lang.String.valueOf(bean.getFeeInfo().getShouldRefundSum()));
            tv_refund_history_details_fee.setText(Html.fromHtml(refundTotal));
            tv_refund_info_details.setVisibility(View.VISIBLE);
        } else if (bean.getFeeInfo().getShouldRefundMage() > 0) {
            tv_refund_history_details_fee.setText(java.lang.String.valueOf(bean.getFeeInfo().getShouldRefundMage()) + getString(2131823030));
            tv_refund_info_details.setVisibility(View.VISIBLE);
        } else {
            tv_refund_history_details_fee.setText("");
            tv_refund_info_details.setVisibility(View.GONE);
        }
        // Print ticket flag "4" hides the fee-details button whatever the amounts.
        if ("4".equals(bean.getPrintTicketFlag())) {
            tv_refund_info_details.setVisibility(View.GONE);
        }
        bindStatusList(bean);
        bindFlightList(bean);
        bindHeader(bean);
        updateInvoiceVisibility();
        ll_parent.setVisibility(View.VISIBLE);
        // resolveStatusText also loads the status icon as a side effect.
        tv_refund_history_details_status.setText(resolveStatusText(bean.getRefundStatus()));

        // Runs after the fee logic and overrides it: status "1" hides both the fee-details button
        // and the fee text, and status "2" hides the button again; other statuses keep what was
        // chosen above.
        switch (bean.getRefundStatus()) {
            case "1":
                tv_refund_info_details.setVisibility(View.GONE);
                tv_refund_history_details_fee.setVisibility(View.GONE);
                break;
            case "2":
                tv_refund_info_details.setVisibility(View.GONE);
                break;
        }
        // Refund type "0" selects one title string for the refund number row, and every other
        // value selects the other.
        if ("0".equals(bean.getRefundType())) {
            tv_refund_no.setTitleText(getString(2131823965));
        } else {
            tv_refund_no.setTitleText(getString(2131823969));
        }
    }

    // Shows the status icon and returns the label for the given refund status
    private String resolveStatusText(String status) {
        // Each known code sets an icon drawable and returns a string; codes 3, 4 and 6 share one
        // icon, as do 2 and 5, and 1 and 12. Any other code, such as "7", leaves the previous icon
        // in place and returns an empty label.
        switch (status) {
            case "1":
                ImageLoader.getInstance().loadResId(this, 2131233056, iv_refund_history_details_status);
                return getString(2131823950);
            case "2":
                ImageLoader.getInstance().loadResId(this, 2131233044, iv_refund_history_details_status);
                return getString(2131823977);
            case "3":
                ImageLoader.getInstance().loadResId(this, 2131233012, iv_refund_history_details_status);
                return getString(2131823946);
            case "4":
                ImageLoader.getInstance().loadResId(this, 2131233012, iv_refund_history_details_status);
                return getString(2131823936);
            case "5":
                // Status "5" also records two analytics events each time the details are shown,
                // including after a re-query.
                AnalyticsUtils.trackEventAsync("TP32");
                AnalyticsUtils.trackEventAsync("TPKEY30");
                ImageLoader.getInstance().loadResId(this, 2131233044, iv_refund_history_details_status);
                return getString(2131823962);
            case "6":
                ImageLoader.getInstance().loadResId(this, 2131233012, iv_refund_history_details_status);
                return getString(2131824064);
            case "12":
                ImageLoader.getInstance().loadResId(this, 2131233056, iv_refund_history_details_status);
                return getString(2131824484);

        }
        return "";
    }


    /**
     * Fills the copyable order and refund numbers and the creation date; the execution date and
     * payment method rows are hidden when blank, and in that case they still receive an empty
     * string.
     */
    private void bindHeader(RefundHistoryDetailsModel details) {
        tv_order_no.setActivity(this);
        tv_refund_no.setActivity(this);
        tv_order_no.setTextContent(details.getRegisterNumber());
        tv_refund_no.setTextContent(details.getApplyFlowNo());
        tv_create_time.setTextContent(details.getApplyDate());
        if (TextHelper.isBlankOrNull(details.getExecDate())) {
            tv_refund_time.setVisibility(View.GONE);
        }
        tv_refund_time.setTextContent(TextHelper.emptyIfBlank(details.getExecDate()));
        if (TextHelper.isBlankOrNull(details.getPaymentCodeName())) {
            tv_refund_way.setVisibility(View.GONE);
        }
        tv_refund_way.setTextContent(TextHelper.emptyIfBlank(details.getPaymentCodeName()));
    }

    /**
     * Builds the mixed row list for RefundHistoryDetailsFlightAdapter, where the type field picks
     * each row's kind. Flights come only from the first ticket, so bean must hold at least one
     * ticket.
     */
    private void bindFlightList(RefundHistoryDetailsModel bean) {
        boolean isAirExpress = false;
        // Register numbers starting with "ZH" switch the adapter mode; a null register number
        // throws here and the exception is swallowed, leaving the flag false.
        try {
            isAirExpress = bean.getRegisterNumber().startsWith("ZH");
        } catch (Exception e) {
            // empty
        }
        // Created with no data and filled by setNewData once the list and the click listener are
        // ready.
        RefundHistoryDetailsFlightAdapter flightAdapter = new RefundHistoryDetailsFlightAdapter(null, isAirExpress);
        recycler_view_history_flight.setAdapter(flightAdapter);
        List<RefundHistoryTicketModel> list = new ArrayList<>();
        // One flight gives a single type-2 row, and several give one type-1 row each. Together
        // with the rows below, two flights, a change/refund description and three tickets yield
        // types 1, 1, 3, 0, 0, 0.
        if (bean.getTicket().get(0).getRefundFlightInfos().size() == 1) {
            RefundHistoryTicketModel refundHistoryTicketModel = new RefundHistoryTicketModel();
            refundHistoryTicketModel.setFlightInfosBean(bean.getTicket().get(0).getRefundFlightInfos().get(0));
            refundHistoryTicketModel.setType(2);
            list.add(refundHistoryTicketModel);
        } else {
            for (int i = 0; i < bean.getTicket().get(0).getRefundFlightInfos().size(); i++) {
                RefundHistoryTicketModel refundHistoryTicketModel = new RefundHistoryTicketModel();
                refundHistoryTicketModel.setFlightInfosBean(bean.getTicket().get(0).getRefundFlightInfos().get(i));
                refundHistoryTicketModel.setType(1);
                list.add(refundHistoryTicketModel);
            }
        }
        // The type-3 row carries no flight or ticket bean.
        if (bean.getChangeRefundDesc() != null) {
            RefundHistoryTicketModel refundHistoryTicketModel = new RefundHistoryTicketModel();
            refundHistoryTicketModel.setType(3);
            list.add(refundHistoryTicketModel);
        }
        // One type-0 row per ticket, in the model's order.
        for (int i = 0; i < bean.getTicket().size(); i++) {
            RefundHistoryTicketModel refundHistoryTicketModel = new RefundHistoryTicketModel();
            refundHistoryTicketModel.setTicketBean(bean.getTicket().get(i));
            refundHistoryTicketModel.setType(0);
            list.add(refundHistoryTicketModel);
        }
        flightAdapter.setOnItemChildClickListener((adapter1, view, position)
                -> onFlightItemChildClick(flightAdapter, bean, adapter1, view, position));
        flightAdapter.setNewData(list);
    }

    private void onFlightItemChildClick(RefundHistoryDetailsFlightAdapter flightAdapter,
                                        RefundHistoryDetailsModel bean,
                                        BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // The rule link reads the print ticket flag of getChangeRefundDesc: when
            // RegisterTypeChecker.isRegisterTypeTwoOrFour accepts it, the presenter converts the
            // description into mileage rules for BriroZaRuleActivity; otherwise the presenter's
            // ticket rule is built into a URL and opened in WebViewActivity.
            case R.id.tv_ticket_rule_details:
                if (RegisterTypeChecker.isRegisterTypeTwoOrFour(bean.getChangeRefundDesc().getPrintTicketFlag())) {
                    BriroZaRuleActivity.start(this, presenter.convertToMileageRules(bean.getChangeRefundDesc()));
                } else {
                    String ruleContent = TicketRuleUtil.buildUrl(presenter.toTicketRule(bean));
                    WebViewActivity.start(this, new WebViewModel(ruleContent, getString(2131826138)));
                }
                break;
            case R.id.tv_ticket_number:
                // The row at this position must be a ticket row, since its ticket bean supplies
                // the number to copy.
                RefundHistoryTicketModel item = flightAdapter.getItem(position);
                ClipboardUtils.copyToClipboard(this, item.getTicketBean().getTicketNumber());
                break;
            case R.id.ll_about_item:
                DialogUtils.showAlertMessage(this, getString(2131821448));
                break;
            default:
                break;
        }
    }

    /**
     * An invoice flag of "0" hides the app bar layout; any other value, including null, shows it.
     */
    private void updateInvoiceVisibility() {
        if ("0".equals(refundDetails.getInvoiceFlag())) {
            app_bar_layout.setVisibility(View.GONE);
        } else {
            app_bar_layout.setVisibility(View.VISIBLE);
        }
    }

    private void bindStatusList(RefundHistoryDetailsModel bean) {
        // Newest status first
        List<RefundHistoryDetailsModel.StatusBean> list = new ArrayList<>();
        // Walks indexes from size down to 1 and reads i - 1, so [a, b, c] becomes [c, b, a]; an
        // empty status list gives an empty adapter.
        for (int i = bean.getStatus().size(); i > 0; i--) {
            list.add(bean.getStatus().get(i - 1));
        }
        RefundHistroyStatusAdapter statusAdapter = new RefundHistroyStatusAdapter(list);
        statusAdapter.setOnItemChildClickListener((adapter1, view, position) -> onStatusItemChildClick(statusAdapter, bean, adapter1, view, position));
        recycler_view_history_status.setAdapter(statusAdapter);
    }

    /**
     * Only the modify link reacts. A bank-flagged row opens the card info screen with the failure
     * info's account holder; otherwise an update-flagged row opens the reason screen through
     * AirRouter, which sends the result to onRefundResult. The bank check wins when both flags are
     * set.
     */
    private void onStatusItemChildClick(RefundHistroyStatusAdapter statusAdapter, RefundHistoryDetailsModel bean,
                                        BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv_goto_modify) {
            RefundHistoryDetailsModel.StatusBean statusBean = statusAdapter.getItem(position);
            if (statusBean != null && statusBean.isBank()) {
                RefundAddCardInfoActivity.startForHistoryRefund(this, refundDetails, refundDetails.getRefundFailureInfo().getAccount_holder(), applyFlowNo);
            } else if (statusBean != null && statusBean.isUpdata()){
                AirRouter.startActivityForResult(self(), RefundAddReasonActivity.getStartIntent(this, refundDetails.getRegisterNumber(), applyFlowNo, bean.getRefundTips()), result -> onRefundResult(result));
            }
        }
    }

    /**
     * A RESULT_OK from the reason screen repeats the query with the stored numbers; any other
     * result leaves the page as it is.
     */
    private void onRefundResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            presenter.queryRefundDetail(registerNumber, applyFlowNo);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Sets the page name and toolbar, then creates and attaches the presenter before its first
        // query; the extra keys match the ones written by start.
        pageName = "TP 7";
        AnalyticsUtils.trackEventAsync("TPKEY28");
        ToolbarUtils.setupToolbarWithIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right,
                2131233750, tv_toolbar_title, getString(2131823958));
        presenter = new RefundDetailPresenter();
        presenter.attachView(this);

        registerNumber = intent.getStringExtra("registerNumber");
        applyFlowNo = intent.getStringExtra("applyFlowNo");
        presenter.queryRefundDetail(registerNumber, applyFlowNo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request code 99 is passed on unchanged to this activity's caller, and
        // then this screen closes.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * The invoice and fee-detail dialogs read refundDetails, so these taps depend on a completed
     * load.
     */
    @OnClick({R.id.tv_invoice, R.id.tv_refund_info_details, R.id.iv_toolbar_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(this);
                break;
            case R.id.tv_invoice:
                AnalyticsUtils.trackEventAsync("TPKEY29");
                // The dialog gets the model's invoice list and hands a list to onInvoiceSelected
                // through its callback.
                new RefundInvoiceDialog(this, refundDetails.getInvoice()).setCallback(this::onInvoiceSelected).expand().show();
                break;
            case R.id.tv_refund_info_details:
                AnalyticsUtils.trackEventAsync("TP30");
                new RefundHistoryFeeDialog(this, refundDetails.getFeeInfo(), refundDetails.getPrintTicketFlag()).expand().show();
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the invoice type for order type 97 and does nothing if there is none. Each selected
     * element is cast to InvoiceBean and mapped to TRAVELNAME (surname), TICKET_NO and JE (refund
     * fee); for example, two selected tickets produce two maps submitted in one call. An empty
     * selection submits nothing.
     */
    private void onInvoiceSelected(List list) {
        AnalyticsUtils.trackEventAsync("TP31");
        InvoiceTypeModel type = InvoiceHelper.findInvoiceTypeByOrderType(97);
        if (type != null) {
            List<Map<String, Object>> submitList = new ArrayList<>();
            for (Object obj : list) {
                RefundHistoryDetailsModel.InvoiceBean refundHistoryTicketModel = (RefundHistoryDetailsModel.InvoiceBean) obj;
                ResponseMap ticket = ResponseMap.empty();
                ticket.putString("TRAVELNAME", refundHistoryTicketModel.getSurname());
                ticket.putString("TICKET_NO", refundHistoryTicketModel.getTicketNumber());
                ticket.putString("JE", refundHistoryTicketModel.getRefundFee());
                submitList.add(ticket);
            }
            if (ListUtils.isNotEmpty(list)) {
                InvoiceHelper.submitMultipleInvoices(self(), type, submitList);
            }
        }
    }

    /**
     * Starts this screen for request code 122; approvalNo is stored under the "applyFlowNo" key
     * that handleIntent reads.
     */
    public static void start(Activity activity, String registerNumber, String approvalNo) {
        Intent intent = new Intent(activity, RefundHistoryDetailsActivity.class);
        intent.putExtra("applyFlowNo", approvalNo);
        intent.putExtra("registerNumber", registerNumber);
        activity.startActivityForResult(intent, 122);
    }

    @Override
    protected int getLayoutId4() {
        return 2131560726;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tracing start call comes before super.onCreate and the end call after it, so the
        // trace covers the base class setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Like onCreate, each lifecycle override below places a matching instrumentation hook around
     * or before its super call.
     */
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
