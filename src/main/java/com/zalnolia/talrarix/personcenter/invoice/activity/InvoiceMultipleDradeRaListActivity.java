/*
 * Lists the paid-lounge invoice entries handed in by the caller and lets the user request an
 * invoice for one of them. start puts the list into the Intent as a Serializable extra under
 * "data". handleIntent casts that list back, creates the presenter, and builds the adapter with a
 * title scroll listener and loading, empty and error status views. It then attaches the adapter to
 * the RecyclerView and gives it the list. Row child clicks come back to onItemChildClick, which
 * passes the row's model to the presenter when the create-invoice button was tapped.
 */
package com.zalnolia.talrarix.personcenter.invoice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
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
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.model.InvoiceListPaidLoungeModel;
import com.zalnolia.talrarix.personcenter.invoice.adapter.InvoiceMultipleDradeRaListAdapter;

import java.util.ArrayList;
import java.util.List;

import invoice.PaidLoungeInvoicePresenter;
import invoice.PaidLoungeInvoiceView;

@NBSInstrumented
public class InvoiceMultipleDradeRaListActivity extends ActionBarActivity<PaidLoungeInvoicePresenter> implements PaidLoungeInvoiceView {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.title_parent)
    LinearLayout titleParent;

    /**
     * The adapter's child click callback is the only route from a row button back to the
     * presenter.
     */
    InvoiceMultipleDradeRaListAdapter listAdapter;
    List<InvoiceListPaidLoungeModel> loungeModels;

    /**
     * Taking an ArrayList lets the list go through putExtra as a Serializable. handleIntent reads
     * it back with getSerializableExtra under the same key.
     */
    public static void start(Context context, ArrayList<InvoiceListPaidLoungeModel> invoiceListPaidLoungeModels) {
        Intent intent = new Intent(context, InvoiceMultipleDradeRaListActivity.class);
        intent.putExtra("data", invoiceListPaidLoungeModels);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(2131823454);
        // This is an unchecked cast, so the extra must be the list written by start.
        loungeModels = (List<InvoiceListPaidLoungeModel>) intent.getSerializableExtra("data");
        // The presenter is assigned here, before any row exists, because onItemChildClick calls
        // it.
        presenter = new invoice2.PaidLoungeInvoicePresenter();

        // The listener receives the bound title bar views, so they must already be bound when
        // handleIntent runs.
        listAdapter = new InvoiceMultipleDradeRaListAdapter(new TitleScrollListener<>(titleParent, titleContent));
        // Three status views are supplied for the adapter to switch between, in the order loading,
        // empty and error.
        listAdapter.setEmptyView(LoadingView.create(self()), EmptyView.create(self()), ErrorView.create(self()));
        listAdapter.setChildClickListener((holder, v, data, position) -> onItemChildClick(holder, v, data, position));

        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(listAdapter);
        // The data is handed over only after the adapter is attached to the RecyclerView.
        listAdapter.setData2(loungeModels);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558694;
    }

    /**
     * Only the create-invoice button triggers work, and clicks on any other child view fall
     * through to the empty default. The tapped row's model is passed to the presenter unchanged.
     */
    private void onItemChildClick(RecyclerHolder holder, View view, InvoiceListPaidLoungeModel model, int position) {
        switch (view.getId()) {
            case R.id.btn_create_invoice:
                presenter.loadPaidLoungeInvoices(model);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override follows the same pattern: instrumentation begins before the
        // superclass call and ends after it, where an end call exists.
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
