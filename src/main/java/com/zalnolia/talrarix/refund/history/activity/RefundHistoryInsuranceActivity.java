/*
 * Shows the details of one insurance refund record. start puts a list-row model into the intent,
 * and handleIntent reads it back, builds a RefundDetailPresenter and asks it for the detail by
 * register number and refund flow number. The result comes back through showRefundHistoryDetails,
 * which fills the fee line, the status text and icon, the order fields, a newest-first status
 * timeline and a flattened ticket-and-segment list, and then reveals the content. The stored
 * detail model is later handed to the refund info dialog by onViewClick. The lifecycle overrides
 * only wrap the base calls with NBS instrumentation.
 */
package com.zalnolia.talrarix.refund.history.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.bottomsheet.RefundHistoryInsuranceDialog;
import com.zalnolia.talrarix.common.utils.ClipboardUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.common.widget.textview.OneFixWidthCopyTextView;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryDetailsModel;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryListModel;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryTicketModel;
import com.zalnolia.talrarix.refund.history.adapter.RefundHistroyStatusAdapter;
import com.zalnolia.talrarix.refund.history.adapter.RefundInsuranceFlightAdapter;

import app.imageload.ImageLoader;
import app.refund8.RefundDetailPresenter;
import app.refund.view.RefundHistoryDetailsView;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class RefundHistoryInsuranceActivity extends MvpBaseActivity<RefundDetailPresenter> implements RefundHistoryDetailsView {
    /**
     * The fields marked with BindView are filled by RefundHistoryInsuranceActivity_ViewBinding and
     * set back to null by its unbind.
     */
    @BindView(R.id.recycler_view_history_status)
    RecyclerView recycler_view_history_status;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    public ImageView iv_toolbar_right;
    @BindView(R.id.recycler_view_history_flight)
    RecyclerView recycler_view_history_flight;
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
    @BindView(R.id.app_bar_layout)
    View app_bar_layout;
    @BindView(R.id.tv_refund_history_details_fee)
    TextView tv_refund_history_details_fee;
    @BindView(R.id.ll_parent)
    View ll_parent;
    @BindView(R.id.tv_refund_history_details_status)
    TextView tv_refund_history_details_status;
    @BindView(R.id.iv_refund_history_details_status)
    ImageView iv_refund_history_details_status;
    /**
     * Read from the intent in handleIntent; it supplies the two identifiers for the detail query.
     */
    private RefundHistoryListModel listModel;
    /**
     * Set only when the detail arrives. Until then it is null, and null is what the refund info
     * dialog receives if it is opened earlier.
     */
    private RefundHistoryDetailsModel detailsModel;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_refund_history_insurance;
    }

    /**
     * Requires the "model" extra written by start. The presenter is attached before
     * queryRefundDetail is called, so it already has a view to report its result to.
     */
    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right,
                R.drawable.bg_icon, tv_toolbar_title, getString(R.string.air_switch_change_refund_refund_btns_details));
        presenter = new RefundDetailPresenter();
        presenter.attachView(this);
        listModel = (RefundHistoryListModel) intent.getSerializableExtra("model");
        presenter.queryRefundDetail(listModel.getRegisterNumber(), listModel.getRefundFlowNo());
    }

    /**
     * Picks one of four fee formats from the money sum and the points amount. If both are
     * positive, it shows the formatted money, a space, the points and the points label: sum 120
     * and points 300 give money_sign applied to "120", then " 300", then the label. Money alone
     * gives only the formatted money, and points alone give the number and label as plain text. If
     * neither is positive, the text is cleared. Only the two money cases pass through
     * Html.fromHtml.
     */
    @Override
    public void showRefundHistoryDetails(RefundHistoryDetailsModel model) {
        if (model.getFeeInfo().getShouldRefundSum() > 0 && model.getFeeInfo().getShouldRefundMage() > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(String.format(getString(R.string.money_sign), String.valueOf(model.getFeeInfo().getShouldRefundSum())));
            builder.append(" ");
            builder.append(model.getFeeInfo().getShouldRefundMage());
            builder.append(getString(R.string.integral));
            tv_refund_history_details_fee.setText(Html.fromHtml(builder.toString()));
        } else if (model.getFeeInfo().getShouldRefundSum() > 0) {
            String fee = String.format(getString(R.string.money_sign), String.valueOf(model.getFeeInfo().getShouldRefundSum()));
            tv_refund_history_details_fee.setText(Html.fromHtml(fee));
        } else if (model.getFeeInfo().getShouldRefundMage() > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(model.getFeeInfo().getShouldRefundMage());
            builder.append(getString(R.string.integral));
            tv_refund_history_details_fee.setText(builder.toString());
        } else {
            tv_refund_history_details_fee.setText("");
        }
        // bindStatusList below replaces this adapter with one over the reversed list in the same
        // call, so that reversed list is what stays on screen.
        recycler_view_history_status.setAdapter(new RefundHistroyStatusAdapter(model.getStatus()));
        bindBaseInfo(model);
        bindStatusList(model);
        bindFlightList(model);
        // The container is made visible only after every part has been bound.
        ll_parent.setVisibility(View.VISIBLE);
        // getRefundStatusText also loads the matching icon as a side effect, so this one call sets
        // both the text and the image.
        tv_refund_history_details_status.setText(getRefundStatusText(model.getRefundStatus()));

    }

    /**
     * Maps codes "1" to "6" to a status string and loads an icon for each. Codes "3", "4" and "6"
     * share the reviewing icon, and "2" and "5" share the refunded icon. Any other code returns an
     * empty string and leaves the icon untouched. A null code throws NullPointerException from the
     * string switch.
     */
    private String getRefundStatusText(String status) {
        switch (status) {
            case "1":
                ImageLoader.getInstance().loadResId(this, R.drawable.ic_air_switch_change_refund_expected_refund, iv_refund_history_details_status);
                return getString(R.string.air_switch_change_refund_expected_refund);
            case "2":
                ImageLoader.getInstance().loadResId(this, R.drawable.ic_air_switch_change_refund_refunded, iv_refund_history_details_status);
                return getString(R.string.air_switch_change_refund_refunded);
            case "3":
                ImageLoader.getInstance().loadResId(this, R.drawable.ic_air_switch_change_refund_reviewing, iv_refund_history_details_status);
                return getString(R.string.air_switch_change_refund_reviewing);
            case "4":
                ImageLoader.getInstance().loadResId(this, R.drawable.ic_air_switch_change_refund_reviewing, iv_refund_history_details_status);
                return getString(R.string.air_switch_change_refund_rejected);
            case "5":
                ImageLoader.getInstance().loadResId(this, R.drawable.ic_air_switch_change_refund_refunded, iv_refund_history_details_status);
                return getString(R.string.air_switch_change_refund_completed);
            case "6":
                ImageLoader.getInstance().loadResId(this, R.drawable.ic_air_switch_change_refund_reviewing, iv_refund_history_details_status);
                return getString(R.string.air_switch_change_refund_withdrawed);
            default:
                break;

        }
        return "";
    }

    private void bindBaseInfo(RefundHistoryDetailsModel model) {
        // Kept for the refund info dialog that onViewClick opens.
        this.detailsModel = model;
        tv_order_no.setActivity(this);
        tv_refund_no.setActivity(this);
        tv_order_no.setTextContent(model.getRegisterNumber());
        tv_refund_no.setTextContent(model.getApplyFlowNo());
        tv_create_time.setTextContent(model.getApplyDate());
        // A blank execution date hides the row, but its text is still set to an empty string.
        // Nothing here makes the row visible again, so a hidden row stays hidden on later calls;
        // the payment row below follows the same rule.
        if (TextHelper.isBlankOrNull(model.getExecDate())) {
            tv_refund_time.setVisibility(View.GONE);
        }
        tv_refund_time.setTextContent(TextHelper.emptyIfBlank(model.getExecDate()));
        if (TextHelper.isBlankOrNull(model.getPaymentCodeName())) {
            tv_refund_way.setVisibility(View.GONE);
        }
        tv_refund_way.setTextContent(TextHelper.emptyIfBlank(model.getPaymentCodeName()));
    }

    /**
     * Flattens the tickets into one row list. Each ticket adds a header row of type 0, then one
     * row per flight segment, typed 2 when the ticket has exactly one segment and 1 otherwise.
     * Insurance fees are summed per ticket and the total is written only onto that ticket's last
     * segment: fees 30 and 50 give a header row, a 30 row and a 50 row, with 80 set on the 50 row.
     * A ticket with no segments adds only its header row.
     */
    private void bindFlightList(RefundHistoryDetailsModel model) {
        // Created with no data, wired to its click handler and attached, then filled by setNewData
        // once the full row list is built.
        RefundInsuranceFlightAdapter adapter = new RefundInsuranceFlightAdapter(null);
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> onFlightChildClick(adapter, baseAdapter, view, position));
        recycler_view_history_flight.setAdapter(adapter);
        List<RefundHistoryTicketModel> list = new ArrayList<>();
        for (int i = 0; i < model.getTicket().size(); i++) {
            RefundHistoryTicketModel header = new RefundHistoryTicketModel();
            header.setTicketBean(model.getTicket().get(i));
            // 0: ticket header row
            header.setType(0);
            list.add(header);
            int type;
            List<RefundHistoryDetailsModel.TicketBean.RefundFlightInfosBean> flightInfosBeanList = model.getTicket().get(i).getRefundFlightInfos();
            // 2: single flight segment, 1: multiple segments
            if (flightInfosBeanList.size() == 1) {
                type = 2;
            } else {
                type = 1;
            }
            // Reset for each ticket so a total covers only that ticket's segments.
            int totleFee = 0;
            for (int j = 0; j < flightInfosBeanList.size(); j++) {
                RefundHistoryTicketModel child = new RefundHistoryTicketModel();
                child.setFlightInfosBean(flightInfosBeanList.get(j));
                child.setType(type);
                totleFee = totleFee + flightInfosBeanList.get(j).getInsuranceFee();
                if (j == flightInfosBeanList.size() - 1) {
                    child.getFlightInfosBean().setInsuranceTotleFee(totleFee);
                }
                list.add(child);
            }
        }
        adapter.setNewData(list);
    }

    /**
     * Only header rows get a ticket bean in bindFlightList, so the copy relies on the tapped
     * ticket number belonging to a header row. Taps on any other child view are ignored.
     */
    private void onFlightChildClick(RefundInsuranceFlightAdapter adapter, BaseQuickAdapter baseAdapter, View view, int position) {
        if (view.getId() == R.id.tv_ticket_number) {
            ClipboardUtils.copyToClipboard(this, adapter.getItem(position).getTicketBean().getTicketNumber());
        }
    }

    /**
     * Copies the statuses in reverse order, so A, B, C becomes C, B, A. An empty status list gives
     * an empty adapter.
     */
    private void bindStatusList(RefundHistoryDetailsModel model) {
        List<RefundHistoryDetailsModel.StatusBean> list = new ArrayList<>();
        for (int i = model.getStatus().size(); i > 0; i--) {
            list.add(model.getStatus().get(i - 1));
        }
        recycler_view_history_status.setAdapter(new RefundHistroyStatusAdapter(list));
    }

    /**
     * The "model" key must match the one handleIntent reads. The model travels as a Serializable
     * extra.
     */
    public static void start(Context context, RefundHistoryListModel model) {
        Intent i = new Intent(context, RefundHistoryInsuranceActivity.class);
        i.putExtra("model", model);
        context.startActivity(i);
    }

    /**
     * Only the toolbar icon and the refund info view have an effect. The invoice view falls to the
     * default branch and does nothing.
     */
    @OnClick({R.id.tv_invoice, R.id.tv_refund_info_details, R.id.iv_toolbar_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(this);
                break;
            case R.id.tv_refund_info_details:
                new RefundHistoryInsuranceDialog(this, detailsModel).expand().show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's creation work falls inside the
        // trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reports the key press to the instrumentation and then returns whatever the base handling
     * returns.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The begin and end hooks bracket super so the instrumentation measures the restart; onResume
     * does the same for resuming.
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
        // The state monitor is told about the transition before super runs, here and in onStop.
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
