/*
 * Shows a paged list of past invoice records, filtered by two drop-downs (invoice service type and
 * time range), and opens the matching invoice or itinerary screen when a record is tapped.
 * handleIntent builds the presenter and both adapters, and it dereferences the bound views, so
 * binding must already have run. Every load passes the shared filter state (serviceTypeCode,
 * timeTypeIndex) with pageNo and a page size of 10. refreshData and each filter pick reset pageNo
 * to 1 and pass true as the last argument, while load-more advances pageNo and passes false.
 * Setting the static needRefresh flag makes the next onResume call refreshData.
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

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import app.net.ResponseMap;

import com.talrarix.base.model.common.ContentModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.adapter.SelectorAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.model.InvoiceHisListModel;
import com.zalnolia.talrarix.model.InvoiceTypeModel;
import com.zalnolia.talrarix.model.SimpleContentModel;
import com.zalnolia.talrarix.personcenter.invoice.adapter.InvoiceHistoryAdapter;
import com.zalnolia.talrarix.personcenter.itinerary.activity.ItineraryDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.invoice.InvoiceHelper;

import invoice.InvoiceHistoryPresenter;

import invoice2.InvoiceHistoryListPresenter;

@NBSInstrumented
public class InvoiceHistoryActivity extends ActionBarActivity<InvoiceHistoryPresenter> {
    /**
     * Static, so every instance shares it; onResume checks it, and refreshData clears it.
     */
    public static boolean needRefresh;
    /**
     * Labels for the time drop-down; the tapped label's position in this array becomes
     * timeTypeIndex, which is passed to the presenter as is.
     */
    @BindArray(2130903057)
    String[] invoice_time_type;
    @BindView(R.id.tv_service_type)
    AirButton tvServiceType;
    @BindView(R.id.tv_time_type)
    AirButton tvTimeType;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.view_type_bg)
    View viewTypeBg;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.title_parent)
    LinearLayout titleParent;
    /**
     * One adapter serves both drop-downs, and typeMode tells which list it currently holds. The
     * click handler reads typeMode to decide which filter a tap changes.
     */
    private SelectorAdapter<ContentModel> typeAdapter;
    private InvoiceHistoryAdapter historyAdapter;
    private int typeMode = 1; // 1:开票类型  2:时间
    /**
     * Position in the service list that toggleTypeList builds. Position 0 is the
     * SimpleContentModel entry that toggleTypeList puts first.
     */
    private int selectedServiceIndex = 0;
    /**
     * Sent to the presenter on every load; "0" goes with position 0, and any other value comes
     * from the picked InvoiceTypeModel.
     */
    private String serviceTypeCode = "0";
    private int timeTypeIndex = 0;
    /**
     * 1-based; reset to 1 for each new query and raised by one for each load-more.
     */
    private int pageNo = 1;

    /**
     * Opens this screen with no extras.
     */
    public static void start(Context self) {
        Intent intent = new Intent(self, InvoiceHistoryActivity.class);
        self.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558690;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(2131822648);
        pageName = "DZFP10";
        // The presenter is created here, so no load can run before handleIntent.
        presenter = new InvoiceHistoryListPresenter();
        typeAdapter = new SelectorAdapter<>();
        // The same handler serves both drop-downs. It updates the open filter and its header text,
        // closes the panel, and reloads page 1 with the last argument true.
        typeAdapter.setItemClickListener((holder, item, position) -> {
            if (typeMode == 1) {
                selectedServiceIndex = position;
                tvServiceType.setText(item.getContent());
                // Position 0 holds a SimpleContentModel rather than an InvoiceTypeModel, so it
                // maps to "0". If a later item is not an InvoiceTypeModel, serviceTypeCode keeps
                // its previous value.
                if (position == 0) {
                    serviceTypeCode = "0";
                } else if (item instanceof InvoiceTypeModel) {
                    serviceTypeCode = ((InvoiceTypeModel) item).getSelectType();
                }
                AnalyticsTracker.trackEventWithValue("DZFP32", item.getContent());
            } else if (typeMode == 2) {
                timeTypeIndex = position;
                tvTimeType.setText(item.getContent());
                AnalyticsTracker.trackEventWithValue("DZFP33", item.getContent());
            }
            resetTypeSelection();
            // A filter change always restarts from page 1 with the new filter values.
            pageNo = 1;
            presenter.loadInvoiceHistory(historyAdapter, serviceTypeCode, timeTypeIndex, pageNo, 10, true);
        });
        rvType.setLayoutManager(new LinearLayoutManager(self()));
        rvType.setAdapter(typeAdapter);

        // Built with the bound title views, so titleParent and titleContent must be non-null here.
        historyAdapter = new InvoiceHistoryAdapter(new TitleScrollListener<>(titleParent, titleContent));
        historyAdapter.setEmptyView(LoadingView.create(self()), EmptyView.create(self()), ErrorView.create(self()));
        // The branches are tested in order: mailed itinerary, then more than one passenger, then
        // exactly one passenger, then service codes 2224 and 3224, and otherwise an EMD query. For
        // example, a record with two passengers goes to queryMultipleInvoices even when its
        // SERTYPE is 2224. An empty or null passenger list falls through to the code checks.
        historyAdapter.setItemClickListener((holder, item, position) -> {
            if (item.isMailItineraryHis()) {
                ItineraryDetailsActivity.start(holder.getContext(), item.getID());
            } else if (ListUtils.isNotEmpty(item.getPassengerInformation()) && item.getPassengerInformation().size() > 1) {
                // Each passenger becomes one map with the keys TRAVELNAME, TICKET_NO and JE, where
                // JE holds that passenger's fee.
                List<Map<String, Object>> list = new ArrayList<>();
                for (InvoiceHisListModel.PassengerInformation obj : item.getPassengerInformation()) {
                    ResponseMap map = ResponseMap.empty();
                    map.putString("TRAVELNAME", obj.getTRAVELNAME());
                    map.putString("TICKET_NO", obj.getTICKET_NO());
                    map.putString("JE", obj.getFEE());
                    list.add(map);
                }
                InvoiceHelper.queryMultipleInvoices(self(), new InvoiceTypeModel(item.getSERTYPE(), item.getREGISTER_TYPE()), list);
            } else if (ListUtils.isNotEmpty(item.getPassengerInformation()) && item.getPassengerInformation().size() == 1){
                AnalyticsTracker.trackEventAsync("DZFP34");
                InvoiceTypeModel model = new InvoiceTypeModel();
                model.setEMD_SUB_CODE(item.getSERTYPE());
                model.setREGISTER_TYPE(item.getREGISTER_TYPE());
                InvoiceHelper.queryEmdInvoice(self(), model, item.getPassengerInformation().get(0).getTICKET_NO(), item.getFEE());
            } else if (TextHelper.contentEquals(item.getSERTYPE(), "2224")) {
                // The 2224 and 3224 branches differ only in the code string they pass.
                InvoiceHelper.submitPaidLoungeInvoiceV2(self(), "2224", item.getTICKETS(), item.getSERIAL_NO(), item.getTICKETEMD());
            } else if (TextHelper.contentEquals(item.getSERTYPE(), "3224")) {
                InvoiceHelper.submitPaidLoungeInvoiceV2(self(), "3224", item.getTICKETS(), item.getSERIAL_NO(), item.getTICKETEMD());
            } else { //EMD发票
                AnalyticsTracker.trackEventAsync("DZFP34");
                InvoiceTypeModel model = new InvoiceTypeModel();
                model.setEMD_SUB_CODE(item.getSERTYPE());
                model.setREGISTER_TYPE(item.getREGISTER_TYPE());
                InvoiceHelper.queryEmdInvoice(self(), model, item.getTICKETEMD(), item.getFEE());
            }
        });
        // onLoadMore raises pageNo before it requests, so pages are asked for in order: 2, then 3,
        // and so on.
        historyAdapter.setLoadMoreListener(new RecyclerAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNo = pageNo + 1;
                presenter.loadInvoiceHistory(historyAdapter, serviceTypeCode, timeTypeIndex, pageNo, 10,false);
            }

            @Override
            public void onLoadMoreRetry() {
                // Retry does not touch pageNo, so it fetches the same page again instead of
                // skipping it.
                presenter.loadInvoiceHistory(historyAdapter, serviceTypeCode, timeTypeIndex, pageNo, 10,false);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(historyAdapter);
    }

    @Override
    protected void refreshData() {
        // Cleared before loading, so later resumes do not reload unless the flag is set again.
        needRefresh = false;
        // Requests the invoice types with a null callback here. A tap on the service header
        // requests them again with showServiceTypes as the callback.
        InvoiceHelper.loadInvoiceTypes(this, null);
        pageNo = 1;
        presenter.loadInvoiceHistory(historyAdapter, serviceTypeCode, timeTypeIndex, pageNo, 10, true);
    }

    @OnClick({R.id.tv_service_type, R.id.tv_time_type, R.id.view_type_bg})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_service_type:  // 开票类型
                // The panel opens from the callback, not here, so it opens only when
                // loadInvoiceTypes delivers its list.
                InvoiceHelper.loadInvoiceTypes(this, this::showServiceTypes);
                break;
            case R.id.tv_time_type: // 时间类型
                toggleTypeList(2, null);
                break;
            case R.id.view_type_bg: // 点击头部列表其他的位置：隐藏下拉框
                resetTypeSelection();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Adapts the loadInvoiceTypes callback to toggleTypeList in service mode.
     */
    private void showServiceTypes(ArrayList list) {
        toggleTypeList(1, list);
    }

    /**
     * Tapping the header whose panel is already visible closes the panel. Otherwise the panel
     * switches to that mode, rebuilds its items and shows them. Example: with the time panel open
     * (typeMode 2), a service tap has type 1, so the panel is rebuilt with service types instead
     * of closing.
     */
    private void toggleTypeList(int type, ArrayList<InvoiceTypeModel> list) {
        if (llType.getVisibility() == View.VISIBLE && typeMode == type) {
            resetTypeSelection();
            return;
        }
        typeMode = type;
        // Cleared before new data is set; the stored index for the new mode is applied after
        // setData2.
        typeAdapter.setSelectedPosition(-1);
        if (typeMode == 1) { // 开票类型
            // Drawable slot 2 of the open header gets one icon, and the other header gets the icon
            // that resetTypeSelection gives both.
            tvServiceType.setDrawable(2, ResourceUtils.getDrawable2(2131233869));
            tvTimeType.setDrawable(2, ResourceUtils.getDrawable2(2131234093));
            ArrayList<ContentModel> invoiceTypes = new ArrayList<>();
            // This entry takes position 0, which the click handler maps to serviceTypeCode "0". A
            // null list leaves this entry as the only item.
            invoiceTypes.add(new SimpleContentModel(getString(2131820860)));
            if (list != null) {
                invoiceTypes.addAll(list);
            }
            typeAdapter.setData2(invoiceTypes);
            typeAdapter.setSelectedPosition(selectedServiceIndex);
        } else if (typeMode == 2) { // 时间类型
            tvServiceType.setDrawable(2, ResourceUtils.getDrawable2(2131234093));
            tvTimeType.setDrawable(2, ResourceUtils.getDrawable2(2131233869));
            ArrayList<ContentModel> timeTypes = new ArrayList<>();
            for (String s : invoice_time_type) {
                timeTypes.add(new SimpleContentModel(s));
            }
            typeAdapter.setData2(timeTypes);
            typeAdapter.setSelectedPosition(timeTypeIndex);
        }
        llType.setVisibility(View.VISIBLE);
    }

    /**
     * Restores both header icons and hides the panel. Called after a pick, on a background tap,
     * and when the open header is tapped again.
     */
    private void resetTypeSelection() {
        tvServiceType.setDrawable(2, ResourceUtils.getDrawable2(2131234093));
        tvTimeType.setDrawable(2, ResourceUtils.getDrawable2(2131234093));
        llType.setVisibility(View.GONE);
    }

    /**
     * Resume the Activity.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The refresh runs after super.onResume, inside the resume instrumentation hooks.
        if (needRefresh) {
            refreshData();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Create the Activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle and key override below wraps the superclass call in instrumentation
        // hooks; only onResume adds behaviour.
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
     * Restart the Activity.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Start the Activity.
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Stop the Activity.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
