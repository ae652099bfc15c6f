/*
 * Shows invoice history as a paged list and opens a row's details on click. handleIntent sets the
 * title, creates the presenter and builds the adapter with a floating-title scroll listener,
 * status views, a load-more listener and a click handler. refreshData resets page to 1 and asks
 * the presenter to bind the first ten entries with the flag true; load-more increments page and
 * binds the next ten with false, and retry repeats the current page. The page field is the state
 * shared between these paths. The lifecycle overrides only wrap the super calls with NBS
 * instrumentation.
 */
package com.zalnolia.talrarix.travelservice.elvonix_transfer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.model.ElvonixTransferInvoiceHistoryModel;
import com.zalnolia.talrarix.travelservice.elvonix_transfer.adapter.ElvonixTransferInvoiceHistoryAdapter;

import elvonix.view.InvoiceHistoryPresenter;

import elvonix.transfer.ElvonixInvoiceHistoryPresenter;

@NBSInstrumented
public class ElvonixTransferInvoiceHistoryActivity extends ActionBarActivity<InvoiceHistoryPresenter> {

    /**
     * Must already be bound when handleIntent runs, since it gets its layout manager and adapter
     * there.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    //标题文字
    @BindView(R.id.titleContent)
    TextView titleContent;
    //标题悬浮栏（悬浮时背景）
    @BindView(R.id.titleParent)
    View titleParent;

    /**
     * Opens the history screen with no extras; the list comes from the presenter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ElvonixTransferInvoiceHistoryActivity.class);
        context.startActivity(intent);
    }

    private ElvonixTransferInvoiceHistoryAdapter adapter;
    /**
     * One-based number of the last page requested; shared by refreshData and the load-more
     * callbacks.
     */
    private int page = 1;

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.title_invoice_history);
        presenter = new ElvonixInvoiceHistoryPresenter();
        // titleParent and titleContent are passed to the scroll listener here, so they must
        // already be bound.
        adapter = new ElvonixTransferInvoiceHistoryAdapter(new TitleScrollListener<>(titleParent, titleContent));
        adapter.setEmptyView(LoadingView.create(self()), EmptyView.create(self()), ErrorView.create(self()));
        adapter.setLoadMoreListener(new RecyclerAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, e.g. after the first page (1) the next load asks
                // for page 2; on failure page stays at 2, so onLoadMoreRetry asks for page 2
                // again.
                page++;
                // Ten entries per page; false is passed for later pages, true only from
                // refreshData.
                presenter.bindInvoiceHistory(adapter, page, 10, false);
            }

            @Override
            public void onLoadMoreRetry() {
                // Page is not changed here, so a retry repeats the request that failed.
                presenter.bindInvoiceHistory(adapter, page, 10, false);
            }
        });
        adapter.setItemClickListener((holder, model, position) -> openDetails(holder, model, position));
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void refreshData() {
        // Reset so that the next load-more asks for page 2 rather than continuing from an old
        // count.
        page = 1;
        presenter.bindInvoiceHistory(adapter, 1, 10, true);

    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_invoice_history;
    }

    private void openDetails(RecyclerHolder holder, ElvonixTransferInvoiceHistoryModel model, int position) {
        // Only the row model's tracking number is used; holder and position are ignored.
        ElvonixTransferInvoiceDetailsActivity.start(self(), model.getTRACKNUM());
    }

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
