/*
 * Shows a paged, selectable list of transfer orders for invoicing. The footer holds a select-all
 * box, a count and total line, and a next-step button that opens the invoice apply screen.
 * handleIntent builds the adapter and wires three paths into refreshSelectionState: single item
 * changes, adapter data-change notices and the select-all box. That keeps the footer in step with
 * the adapter's data. The presenter fills the adapter ten items per request, and page tracks the
 * last page asked for. refreshData, a new intent and an OK result for request code 9872 all
 * restart from page 1. The lifecycle overrides wrap their superclass calls in tracing calls.
 */
package com.zalnolia.talrarix.travelservice.elvonix_transfer.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.SpannableBuilder;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapterDataObserver;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.model.ElvonixTransferInvoiceModel;
import com.zalnolia.talrarix.travelservice.elvonix_transfer.adapter.ElvonixTransferInvoiceListAdapter;

import elvonix.view.InvoiceListPresenter;

import elvonix.transfer.ElvonixInvoiceListPresenter;

@NBSInstrumented
public class ElvonixTransferInvoiceListActivity extends ActionBarActivity<InvoiceListPresenter> {

    /**
     * Selection state lives in the select flags of this adapter's models, which
     * refreshSelectionState and onClick read back through getData.
     */
    private ElvonixTransferInvoiceListAdapter invoiceListAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleParent)
    View titleParent;
    @BindView(R.id.selectOrder)
    TextView selectOrder;
    @BindView(R.id.tvSelectAll)
    CheckBox tvSelectAll;
    @BindView(R.id.btnNextStep)
    AirButton btnNextStep;
    @BindView(R.id.rlSelect)
    View rlSelect;

    /**
     * One-based number of the last page requested. Load-more raises it before asking, so the first
     * load-more after a refresh requests page 2.
     */
    private int page = 1;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_elvonix_transfer_invoice_list;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.transfer_order);
        // The presenter is assigned here, so refreshData, load-more and the build helpers all need
        // handleIntent to have run first.
        presenter = new ElvonixInvoiceListPresenter();
        rightLabelView.setText(R.string.invoice_history);

        rightLabelView.setOnClickListener(this::openInvoiceHistory);

        invoiceListAdapter = new ElvonixTransferInvoiceListAdapter(new TitleScrollListener<>(titleParent, titleContent));
        // The adapter shows these loading, empty and error views in place of rows, depending on
        // its load state.
        invoiceListAdapter.setEmptyView(LoadingView.create(self()), EmptyView.create(self()), ErrorView.create(self()));
        // A checkbox change on a single row recounts the footer right away.
        invoiceListAdapter.setSelectListener(this::refreshSelectionState);
        // Data-change notices, such as the one setAllSelected fires, also recount the selection
        // and sync the select-all box.
        invoiceListAdapter.registerAdapterDataObserver(new RecyclerAdapterDataObserver() {
            @Override
            public void onDataChanged() {
                refreshSelectionState();
            }
        });
        invoiceListAdapter.setLoadMoreListener(new RecyclerAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is raised before the request, so page 1 is never fetched twice by
                // load-more.
                page++;
                presenter.bindInvoiceList(invoiceListAdapter, page, 10, false);
            }

            @Override
            public void onLoadMoreRetry() {
                // A retry keeps page unchanged, so a failed page is asked for again instead of
                // being skipped.
                presenter.bindInvoiceList(invoiceListAdapter, page, 10, false);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(invoiceListAdapter);
        // This first handler is replaced by onSelectAllToggled after the first
        // refreshSelectionState call; both call setAllSelected.
        tvSelectAll.setOnCheckedChangeListener((compoundButton, isCheck) -> onSelectAllCheckedChanged(compoundButton, isCheck));
        // The placeholder footer shows a zero count with no total until refreshSelectionState
        // rewrites it.
        selectOrder.setText("0" + getString(R.string.zhang) + getString(R.string.trip_total_charges_info));

    }

    /**
     * 打开发票历史订单
     *
     * @param view view
     */
    private void openInvoiceHistory(View view) {
        ElvonixTransferInvoiceHistoryActivity.start(self());
    }

    @Override
    protected void refreshData() {
        // The counter is reset so the next load-more asks for page 2. This call passes true as its
        // last argument, where load-more passes false.
        page = 1;
        presenter.bindInvoiceList(invoiceListAdapter, 1, 10, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 9872 reloads the list; any other result is left to
        // the superclass alone.
        if (requestCode == 9872 && resultCode == Activity.RESULT_OK) {
            refreshData();
        }
    }

    private static void onEmptyCheckedChanged(CompoundButton compoundButton, boolean b) {
    }

    private void refreshSelectionState() {
        // detach the listener while syncing the select-all box so it does not reselect every item
        tvSelectAll.setOnCheckedChangeListener((compoundButton, b) -> onEmptyCheckedChanged(compoundButton, b));
        // Counts the selected models. Example: with 5 loaded items of which 2 are selected, size
        // is 2, the box ends unchecked and the button enabled.
        int size = 0;
        for (ElvonixTransferInvoiceModel m : invoiceListAdapter.getData()) {
            if (m.isSelect()) size++;
        }
        // An empty list does not count as all selected, so the box stays unchecked with nothing
        // loaded, and the button stays disabled.
        if (size > 0 && size == invoiceListAdapter.getData().size()) {
            tvSelectAll.setChecked(true);
        } else {
            tvSelectAll.setChecked(false);
        }
        // The real handler goes back on only after setChecked. Otherwise the change would call
        // setAllSelected, whose notifyDataSetChanged calls this method again.
        tvSelectAll.setOnCheckedChangeListener((compoundButton, b) -> onSelectAllToggled(compoundButton, b));
        // The footer shows the count, then the price sign and the presenter's summary of the whole
        // data list. That summary is styled in the main color, at 1.2 times size, in bold.
        selectOrder.setText(SpannableBuilder.fromSequence(size + getString(R.string.zhang) + getString(R.string.trip_total_charges_info)).setText(" " + getString(R.string.price_sign) + " " + presenter.buildInvoiceSummary(invoiceListAdapter.getData())).setForegroundColor(ContextCompat.getColor(self(), R.color.appMainColor)).setRelativeSize(1.2f).setBold().build());
        // The button is enabled only while at least one item is selected, so onClick never starts
        // with nothing chosen.
        if (size > 0) {
            btnNextStep.setEnabled(true);
        } else {
            btnNextStep.setEnabled(false);
        }
    }

    /**
     * 选择全部
     */
    private void onSelectAllCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        // Sets every item's flag. The adapter's notifyDataSetChanged then reaches onDataChanged,
        // which recounts and syncs this box.
        invoiceListAdapter.setAllSelected(isCheck);
    }

    /**
     * 选择
     *
     * @param compoundButton cb
     * @param isCheck        isCheck
     */
    private void onSelectAllToggled(CompoundButton compoundButton, boolean isCheck) {
        // Has the same effect as onSelectAllCheckedChanged; this is the handler that
        // refreshSelectionState restores after each sync.
        invoiceListAdapter.setAllSelected(isCheck);
    }

    @OnClick({R.id.btnNextStep})
    @SuppressLint("SimpleDateFormat")
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btnNextStep:
                // The title and summary are both built by the presenter from the full data list,
                // not only from the selected items.
                ElvonixTransferInvoiceApplyActivity.start(self(), presenter.buildInvoiceTitle(invoiceListAdapter.getData()), presenter.buildInvoiceSummary(invoiceListAdapter.getData()));
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reaching this existing instance reloads the list from page 1.
        refreshData();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, ElvonixTransferInvoiceListActivity.class);
        // CLEAR_TOP finishes any activities stacked above an existing instance of this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the creation work falls inside the trace.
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
