/*
 * Shows the passengers or tickets of an order that is being changed and forwards the chosen one to
 * the segment page. handleIntent sets up the toolbar, creates a ConnectChangeDatePresenter and
 * queries it with the extras written by start. The presenter answers through either
 * showTravelModels or showConnectPersons. Each of these builds the list with its own adapter and a
 * footer Next button that is enabled once an entry is selected, and an entry is preselected when
 * the list holds exactly one. Next opens ChangeDateSelectSengmentActivity, either directly or, for
 * a connecting entry with several tickets, through a segment dialog. The lifecycle overrides wrap
 * the super calls with NBS instrumentation.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.changedate.normal.adapter.ChangeDateSelectPersonAdapter;
import com.zalnolia.talrarix.changedate.normal.adapter.ConnectChangeDateSelectPersonAdapter;
import com.zalnolia.talrarix.common.bottomsheet.ChangeDateSelectSengmentDialog;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.ConnectChangeDate;

import app.ticket.changedate.ConnectChangeDatePresenter;

import contract.ChangeDateSelectPersonView;

import java.util.List;

@NBSInstrumented
public class ChangeDateSelectPersonActivity extends MvpBaseActivity<ConnectChangeDatePresenter>
        implements ChangeDateSelectPersonView {

    /**
     * A single list shared by both display paths; whichever show method runs installs its adapter
     * and divider on it.
     */
    @BindView(R.id.recycler_view_refund_select_person)
    RecyclerView recycler_view_refund_select_person;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_change_passenger)
    TextView tv_change_passenger;

    /**
     * Only the adapter for the path the presenter chose is created, and the other stays null.
     * onViewClick reads personAdapter, so it depends on showTravelModels having run first.
     */
    private ChangeDateSelectPersonAdapter personAdapter;
    private ConnectChangeDateSelectPersonAdapter connectPersonAdapter;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_change_date_select_person;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string
                .navigation_title_change_date));
        tv_change_passenger.setText(getString(R.string.title_change_date_0_2));
        // The presenter is created and attached here, before the query whose results come back
        // through showTravelModels or showConnectPersons. The extras are the ones written by start();
        // an absent extra is read as null.
        presenter = new ConnectChangeDatePresenter();
        presenter.attachView(this);
        presenter.queryConnectChangeDates(intent.getStringExtra("ticketNumber"), intent.getStringExtra("subType"), intent.getStringExtra("registerNumber"));
    }

    @Override
    public void showTravelModels(List<ChangeDateTravelModel> data) {
        // The first-page timing event is sent when the query result arrives, with
        // getElapsedSeconds as its value, so it covers the time up to the data.
        AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing", "\u5ba2\u7968\u53d8\u66f4", "PageLoad_Timing",
                "1_\u5ba2\u7968\u53d8\u66f4\u9996\u9875", getElapsedSeconds());
        // The adapter starts empty, and setNewData fills it only after the footer, the divider and
        // the item listener are in place.
        personAdapter = new ChangeDateSelectPersonAdapter(null);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.separate_line_0_4dp));
        // The footer is inflated with a null parent, so layout attributes on its root are not
        // applied against the list.
        View bottom = LayoutInflater.from(this).inflate(R.layout.bottom_only_next_and_full_line, null);
        // A footer click goes through onFooterClick to onViewClick.
        bottom.findViewById(R.id.btn_bottom_next).setOnClickListener(this::onFooterClick);
        personAdapter.addFooterView(bottom);
        recycler_view_refund_select_person.addItemDecoration(itemDecoration);
        recycler_view_refund_select_person.setAdapter(personAdapter);
        // The same footer button is looked up again so the item-click lambda can enable it.
        Button btn_bottom_next = bottom.findViewById(R.id.btn_bottom_next);
        personAdapter.setOnItemClickListener((adapter, view, position) -> onPersonItemSelected(btn_bottom_next, adapter, view, position));
        personAdapter.setNewData(data);
        // With exactly one entry, position 0 is preselected and Next is enabled without a tap.
        // Otherwise the button is enabled on the first item click.
        if (data.size() == 1) {
            personAdapter.setSelectedPosition(0);
            btn_bottom_next.setEnabled(true);
        }
    }

    /**
     * The clicked view is dropped and onViewClick is called with null, which is harmless because
     * onViewClick ignores its argument.
     */
    private void onFooterClick(View v) {
        onViewClick(null);
    }


    /**
     * Opens the segment page with the selected travel model and the registerNumber and jfptOrderNo
     * from this page's intent. It passes -1 as the selectIndex.
     */
    public void onViewClick(View view) {
        ChangeDateSelectSengmentActivity.start(this, personAdapter.getItem(personAdapter.getSelectedPosition()), getIntent().getStringExtra("registerNumber"), getIntent().getStringExtra("jfptOrderNo"), -1);
    }

    /**
     * Records the position in the adapter and enables Next. Nothing here disables the button
     * again, so after one tap it stays enabled.
     */
    private void onPersonItemSelected(Button v, BaseQuickAdapter adapter, View view, int position) {
        personAdapter.setSelectedPosition(position);
        v.setEnabled(true);
    }

    @Override
    public void showConnectPersons(List<ConnectChangeDate> data) {
        // Same list setup as showTravelModels, but for connecting tickets, using the connect adapter
        // and its own item layout.
        connectPersonAdapter = new ConnectChangeDateSelectPersonAdapter(R.layout.item_change_date_select_person, null);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.separate_line_0_4dp));
        View bottom = LayoutInflater.from(this).inflate(R.layout.bottom_only_next_and_full_line, null);
        // The listener captures this call's data list, and onConnectNextClick indexes into that
        // list in its single-ticket branch.
        bottom.findViewById(R.id.btn_bottom_next).setOnClickListener(v -> onConnectNextClick(data, v));
        Button btn_bottom_next = bottom.findViewById(R.id.btn_bottom_next);
        connectPersonAdapter.addFooterView(bottom);
        recycler_view_refund_select_person.addItemDecoration(itemDecoration);
        recycler_view_refund_select_person.setAdapter(connectPersonAdapter);
        connectPersonAdapter.setOnItemClickListener((adapter, view, position) -> onConnectItemSelected(btn_bottom_next, adapter, view, position));
        connectPersonAdapter.setNewData(data);
        // The same single-entry rule applies here: position 0 is preselected and Next is enabled.
        if (data.size() == 1) {
            connectPersonAdapter.setSelectedPosition(0);
            btn_bottom_next.setEnabled(true);
        }
    }

    private void onConnectItemSelected(Button v, BaseQuickAdapter adapter, View view, int position) {
        connectPersonAdapter.setSelectedPosition(position);
        v.setEnabled(true);
    }

    /**
     * If the selected entry holds more than one ticket image, a bottom-sheet dialog picks the
     * segment. Otherwise the segment page opens with the first ticket of the selected entry and
     * selectIndex 0.
     */
    private void onConnectNextClick(List data, View v) {
        if (((ConnectChangeDate) connectPersonAdapter.getData().get(connectPersonAdapter.getSelectedPosition())).getTicketImageList().size() > 1) {
            // The dialog gets the selected entry and, once a segment is chosen, calls
            // openSegmentPage with that segment's model and coupon index.
            new ChangeDateSelectSengmentDialog(this, (ConnectChangeDate) connectPersonAdapter.getItem(connectPersonAdapter.getSelectedPosition()))
                    .setOnSegmentSelectedListener(this::openSegmentPage)
                    .expand()
                    .show();
        } else {
            ChangeDateSelectSengmentActivity.start(this, (ChangeDateTravelModel) ((ConnectChangeDate) data.get(connectPersonAdapter.getSelectedPosition())).getTicketImageList().get(0), getIntent().getStringExtra("registerNumber"), getIntent().getStringExtra("jfptOrderNo"), 0);
        }
    }

    /**
     * Callback from the segment dialog. The dialog's couponIndex becomes the selectIndex of the
     * segment page.
     */
    private void openSegmentPage(ChangeDateTravelModel travelModel, int couponIndex) {
        ChangeDateSelectSengmentActivity.start(this, travelModel, getIntent().getStringExtra("registerNumber"), getIntent().getStringExtra("jfptOrderNo"), couponIndex);
    }

    /**
     * Writes the four extras that handleIntent reads. jfptOrderNo is not used on this page; it is
     * only forwarded to the segment page.
     */
    public static void start(Context context, String ticketNumber, String registerNumber, String jfptOrderNo, String subType) {
        Intent intent = new Intent(context, ChangeDateSelectPersonActivity.class);
        intent.putExtra("ticketNumber", ticketNumber);
        intent.putExtra("registerNumber", registerNumber);
        intent.putExtra("jfptOrderNo", jfptOrderNo);
        intent.putExtra("subType", subType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's creation work falls inside the
        // traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code, then delegates; the return value is the superclass's, unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin and end hooks bracket super.onRestart. onResume follows the same pattern.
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
        // The start is reported to the state monitor before super runs. onStop reports the stop
        // the same way but has no end hook.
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
