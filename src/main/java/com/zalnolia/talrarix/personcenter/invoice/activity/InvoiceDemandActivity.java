/*
 * Lists the user's invoiceable records page by page, filtered by service type and time, and starts
 * the matching invoice flow for a record. Both filters share one SelectorAdapter in a drop-down
 * panel. showTypeList fills it for the chosen tab, and onTypeItemSelected stores the picked index
 * or code and reloads page 1 through the presenter. The presenter fills invoiceAdapter; load-more
 * raises pageIndex, and refreshData, which onResume runs when the static needRefresh flag is set,
 * starts again from page 1. A more-menu popup leads to the title, history and itinerary screens,
 * and showItineraryTickets turns chosen passengers into an itinerary mailing or an electronic
 * invoice request.
 */
package com.zalnolia.talrarix.personcenter.invoice.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import app.net.ResponseMap;
import app.invoice.InvoiceHelper;
import app.ui.shape.TriangleDrawable;
import recycler.RecyclerItem;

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
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.model.InvoiceItineraryTicketModel;
import com.zalnolia.talrarix.model.InvoiceListModel;
import com.zalnolia.talrarix.model.InvoiceTypeModel;
import com.zalnolia.talrarix.model.ItineraryListModel;
import com.zalnolia.talrarix.model.ItineraryModel;
import com.zalnolia.talrarix.model.ItineraryTicketModel;
import com.zalnolia.talrarix.model.SimpleContentModel;
import com.zalnolia.talrarix.personcenter.common.activity.InvoiceTitleActivity;
import com.zalnolia.talrarix.personcenter.invoice.adapter.InvoiceAdapter;
import com.zalnolia.talrarix.personcenter.invoice.fragment.InvoiceFlightPersonSelectFragment;
import com.zalnolia.talrarix.personcenter.invoice.fragment.InvoiceSelectFragment;
import com.zalnolia.talrarix.personcenter.itinerary.activity.ItineraryApplyActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import invoice.InvoiceListPresenter;
import invoice.InvoiceListView;

import popupwindow.AnchorPopup;

@NBSInstrumented
public class InvoiceDemandActivity extends ActionBarActivity<InvoiceListPresenter>
        implements InvoiceListView {

    /**
     * Static, so it is shared by every instance and can be set from elsewhere; onResume checks it
     * and refreshData clears it.
     */
    public static boolean needRefresh;

    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.view_type_bg)
    View viewTypeBg;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindArray(R.array.invoice_time_type)
    String[] invoice_time_type;
    @BindView(R.id.title_parent)
    LinearLayout titleParent;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.btn_manual_queries)
    AirButton btnManualQueries;
    @BindView(R.id.tv_service_type)
    AirButton tvServiceType;
    @BindView(R.id.tv_time_type)
    AirButton tvTimeType;

    /**
     * Rebuilt each time showHelpPopup runs; each menu handler dismisses it and sets it back to
     * null.
     */
    private AnchorPopup popupWindow;
    // 当前选中tab, 1:服务类别，2:时间
    private int currentTab = 1;
    // 服务类别的选择索引
    private int serviceTypeIndex = 0;
    // 服务类别代码
    private String serviceTypeCode ="0";
    // 时间类别的选择索引
    private int timeTypeIndex = 0;

    private InvoiceAdapter invoiceAdapter;
    /**
     * One adapter serves both filter tabs; showTypeList replaces its data every time a tab opens.
     */
    private SelectorAdapter<ContentModel> typeAdapter;
    /**
     * 1-based page number: set to 1 on a filter change or refresh, raised by one on load-more, and
     * left unchanged on retry. Every request asks for 10 rows.
     */
    private int pageIndex = 1;

    /**
     * Turns both tab arrows back to down and hides the panel, but leaves the stored selections
     * unchanged.
     */
    private void resetTypeTabs() {
        tvServiceType.setDrawable(2, ResourceUtils.getDrawable2(R.drawable.invoice_demand_type_down));
        tvTimeType.setDrawable(2, ResourceUtils.getDrawable2(R.drawable.invoice_demand_type_down));
        llType.setVisibility(View.GONE);
    }

    /**
     * Position 0 on the service tab is always the leading plain entry that showTypeList adds, so
     * it maps to code "0". Later positions are InvoiceTypeModel entries whose getSelectType is the
     * code, so position 2 gives the code of types.get(1). The time tab stores only the index, and
     * that index is itself the time filter sent to the presenter.
     */
    private void onTypeItemSelected(RecyclerHolder holder, ContentModel item, int position) {
        if (currentTab == 1) {
            serviceTypeIndex = position;
            tvServiceType.setText(item.getContent());
            if (position == 0){
                serviceTypeCode ="0";
            }else if (item instanceof InvoiceTypeModel){
                serviceTypeCode = ((InvoiceTypeModel) item).getSelectType();
            }
            AnalyticsTracker.trackEventWithValue("DZFP7", item.getContent());
        } else if (currentTab == 2) {
            timeTypeIndex = position;
            tvTimeType.setText(item.getContent());
            AnalyticsTracker.trackEventWithValue("DZFP8", item.getContent());
        }
        resetTypeTabs();
        // A changed filter always reloads from page 1 with the true flag, as refreshData does,
        // while load-more passes false.
        pageIndex = 1;
        presenter.loadInvoiceList(invoiceAdapter, serviceTypeCode ,timeTypeIndex, pageIndex, 10, true);
    }

    /**
     * Each chosen same-ticket entry becomes a map with TRAVELNAME, TICKET_NO and JE keys. The
     * record's SERTYPE and REGISTER_TYPE form the invoice type, and all entries are submitted
     * together in one multiple-invoice request.
     */
    private void navigateToSameTicketDetails(InvoiceListModel data, List<InvoiceListModel.SameListModel> list) {
        AnalyticsTracker.trackEventAsync("DZFP5");
        AnalyticsTracker.trackEventAsync("DZFPKEY7");
        List<Map<String,Object>> travelList = new ArrayList<>();
        for (InvoiceListModel.SameListModel model : list){
            ResponseMap params = ResponseMap.empty();
            params.putString("TRAVELNAME",model.getCUSTNAME());
            params.putString("TICKET_NO",model.getTICKETEMD());
            params.putString("JE",model.getFEE());
            travelList.add(params);
        }
        InvoiceTypeModel type = new InvoiceTypeModel(data.getSERTYPE(),data.getREGISTER_TYPE());
        InvoiceHelper.submitMultipleInvoices(self(),type,travelList);
    }

    /**
     * Only the tv_apply child reacts. A record with same-ticket entries opens a picker first.
     * Otherwise, SERTYPE "0501" goes to the presenter, "3224" goes to selectDradeRa with
     * registerNumber and JE, and any other type queries and issues a single invoice for its ticket
     * number and fee.
     */
    private void onRecordButtonClick(RecyclerHolder vh, View child, InvoiceListModel data, int position) {
        if (child.getId() == R.id.tv_apply) {
            if (data.isIfHaveSame()){
                InvoiceSelectFragment.showInvoiceSelect(self(), data.getSameList(),
                        (list) -> navigateToSameTicketDetails(data,list));
            }else if (TextHelper.contentEquals3(data.getSERTYPE(),"0501")){
                presenter.showInvoiceList(data);
            }else if (TextHelper.contentEquals3(data.getSERTYPE(),"3224")){
                ResponseMap params = ResponseMap.empty();
                params.putString("registerNumber",data.getREGISTERNUMBER());
                params.putString("JE",data.getFEE());
                InvoiceHelper.selectDradeRa(this,self(),params,"3224");
            }else {
                AnalyticsTracker.trackEventAsync("DZFP5");
                AnalyticsTracker.trackEventAsync("DZFPKEY7");
                InvoiceTypeModel type = new InvoiceTypeModel(data.getSERTYPE(),data.getREGISTER_TYPE());
                InvoiceHelper.queryAndIssueInvoice(self(),type,data.getTICKETEMD(),data.getFEE());
            }

        }
    }

    private void onHelpIconClick(View v) {
        AnalyticsTracker.trackEventAsync("DZFP9");
        showHelpPopup();
    }

    /**
     * Callback from loadInvoiceTypes; it opens, or toggles, the service tab with the fetched
     * types.
     */
    private void onServiceTypePicked(ArrayList<InvoiceTypeModel> types) {
        showTypeList(1, types);
    }

    /**
     * Each menu handler navigates first, then dismisses and drops the popup; the dismiss listener
     * set in showHelpPopup restores the window alpha.
     */
    private void onTitleMenuClick(View v) {
        AnalyticsTracker.trackEventAsync("DZFP11");
        AnalyticsTracker.trackEventAsync("DZFPKEY6");
        InvoiceTitleActivity.start(self());
        popupWindow.dismiss();
        popupWindow = null;
    }

    private void onHistoryMenuClick(View v) {
        AnalyticsTracker.trackEventAsync("DZFP10");
        AnalyticsTracker.trackEventAsync("DZFPKEY5");
        AnalyticsTracker.trackEventAsync("DZFPKEY18");
        InvoiceHistoryActivity.start(self());
        popupWindow.dismiss();
        popupWindow = null;
    }

    @Override
    public void onBackPressed() {
        // The escaped text arguments are passed to the tracker exactly as written.
        AnalyticsTracker.trackEventSimple("ElectronicInvoicePage_Click","\u7535\u5b50\u53d1\u7968\u9875"
        ,"Head_Click","\u8fd4\u56de");
        super.onBackPressed();
    }

    private void onItineraryMenuClick(View v) {
        InvoiceItineraryActivity.startInvoiceNote(self());
        popupWindow.dismiss();
        popupWindow = null;
    }

    /**
     * Gives the popup's pointer a white triangle background and wires the three menu rows to their
     * handlers.
     */
    private void bindPopupView(View contentView, AnchorPopup popupWindow) {
        contentView.findViewById(R.id.ll_icon).setBackground(new TriangleDrawable(12, Color.parseColor("#FFFFFF")));
        contentView.findViewById(R.id.tv_title_menu).setOnClickListener(this::onTitleMenuClick);
        contentView.findViewById(R.id.tv_history_menu).setOnClickListener(this::onHistoryMenuClick);
        contentView.findViewById(R.id.tv_itinerary_menu).setOnClickListener(this::onItineraryMenuClick);
    }

    private void restoreWindowAlpha() {
        ResourceUtils.setWindowAlpha(self(), 1f);
    }

    /**
     * Builds a new popup on each call, shows it at the more icon and dims the window to half alpha
     * until it is dismissed. The x offset is 20dp minus half the icon width: at 3x density with a
     * 72px icon, that is 60 - 36 = 24px.
     */
    private void showHelpPopup() {
        if (popupWindow != null) {
            popupWindow = null;
        }
        int xOff = DensityUtils.dpToPx(20) - rightIconView.getWidth() / 2;
        if (popupWindow == null) {
            popupWindow = AnchorPopup.create()
                    .setContentView(self(), R.layout.custom_popup_menu)
                    .setAnimationStyle(2131886728)
                    .setWidth(DensityUtils.dpToPx(100))
                    .setOnViewListener(this::bindPopupView)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .setOnDismissListener(this::restoreWindowAlpha)
                    .build();
        }
        popupWindow.showAtAnchorView(rightIconView, 2, 4, xOff, 0);
        ResourceUtils.setWindowAlpha(self(), .5f);
    }

    private void showTypeList(int tab, ArrayList<InvoiceTypeModel> types) {
        // Tapping the open tab again closes the panel, so each tab works as a toggle.
        if (llType.getVisibility() == View.VISIBLE && currentTab == tab) {
            resetTypeTabs();
        } else {
            currentTab = tab;
            // The old highlight is cleared before the data is swapped, so the other tab's position
            // does not carry over; the stored index for this tab is applied after the new data is
            // set.
            typeAdapter.setSelectedPosition(-1);
            if (tab == 1) {
                tvServiceType.setDrawable(2, ResourceUtils.getDrawable2(R.drawable.invoice_demand_type_up));
                tvTimeType.setDrawable(2, ResourceUtils.getDrawable2(R.drawable.invoice_demand_type_down));
                ArrayList<ContentModel> models = new ArrayList<>();
                // The leading entry from R.string.s1378 sits at position 0, which
                // onTypeItemSelected maps to code "0". With null types, it is the only entry.
                models.add(new SimpleContentModel(getString(R.string.s1378)));
                if (types != null)
                    models.addAll(types);
                typeAdapter.setData2(models);
                typeAdapter.setSelectedPosition(serviceTypeIndex);
            } else if (tab == 2) {
                tvServiceType.setDrawable(2, ResourceUtils.getDrawable2(R.drawable.invoice_demand_type_down));
                tvTimeType.setDrawable(2, ResourceUtils.getDrawable2(R.drawable.invoice_demand_type_up));
                ArrayList<ContentModel> models = new ArrayList<>();
                // Entries keep the array order, so a position here is the same timeTypeIndex that
                // the presenter receives.
                for (String item : invoice_time_type)
                    models.add(new SimpleContentModel(item));
                typeAdapter.setData2(models);
                typeAdapter.setSelectedPosition(timeTypeIndex);
            }
            llType.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.act_invoice_demand;
    }

    /**
     * The service tab fetches types first and opens through the onServiceTypePicked callback; the
     * time tab opens at once; the dimmed background closes the panel; manual queries opens the
     * query screen.
     */
    @OnClick({R.id.tv_service_type, R.id.tv_time_type, R.id.view_type_bg, R.id.btn_manual_queries})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_service_type:
                AnalyticsTracker.trackEventSimple("ElectronicInvoicePage_Click","\u7535\u5b50\u53d1\u7968\u9875",
                        "ElectronicInvoice_Click","\u670d\u52a1\u7c7b\u522b");
                InvoiceHelper.loadInvoiceTypes(this,this::onServiceTypePicked);
                break;
            case R.id.tv_time_type:
                AnalyticsTracker.trackEventSimple("ElectronicInvoicePage_Click","\u7535\u5b50\u53d1\u7968\u9875",
                        "ElectronicInvoice_Click","\u65f6\u95f4");
                showTypeList(2, null);
                break;
            case R.id.view_type_bg:
                resetTypeTabs();
                break;
            case R.id.btn_manual_queries:
                AnalyticsTracker.trackEventSimple("ElectronicInvoicePage_Click","\u7535\u5b50\u53d1\u7968\u9875",
                        "ElectronicInvoice_Click","\u624b\u52a8\u67e5\u8be2");
                AnalyticsTracker.trackEventAsync("DZFP12");
                AnalyticsTracker.trackEventAsync("DZFPKEY4");
                InvoiceQueryActivity.start(self());
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InvoiceDemandActivity.class);
        context.startActivity(intent);
    }

    /**
     * Creates the presenter and both adapters here, before refreshData or any click can use them.
     */
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.s1414);
        pageName = "DZFP2";
        presenter = new invoice2.InvoiceListPresenter();

        // 类型和时间的弹出菜单
        typeAdapter = new SelectorAdapter<>();
        typeAdapter.setItemClickListener(this::onTypeItemSelected);
        rvType.setLayoutManager(new LinearLayoutManager(self()));
        rvType.setAdapter(typeAdapter);

        invoiceAdapter = new InvoiceAdapter(new TitleScrollListener<>(titleParent,titleContent));
        // The footer is a spacer layout with nothing to bind.
        invoiceAdapter.setFooter(new RecyclerItem() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return RecyclerHolder.inflate4(parent, R.layout.layout_recycler_space_button);
            }

            @Override
            public void bindHolder(RecyclerHolder vh) {
            }
        });
        // The adapter switches among these loading, empty and error views by its own load state.
        invoiceAdapter.setEmptyView(LoadingView.create(self()), EmptyView.create(self()), ErrorView.create(self()));
        invoiceAdapter.setChildClickListener(this::onRecordButtonClick);
        invoiceAdapter.setLoadMoreListener(new RecyclerAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request, so retry repeats the same page
                // without raising it again.
                pageIndex ++;
                presenter.loadInvoiceList(invoiceAdapter, serviceTypeCode, timeTypeIndex, pageIndex, 10, false);
            }

            @Override
            public void onLoadMoreRetry() {
                presenter.loadInvoiceList(invoiceAdapter, serviceTypeCode, timeTypeIndex, pageIndex, 10, false);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(invoiceAdapter);
        // Lets the manual-query button follow the list's scrolling.
        btnManualQueries.attachScrollListener(recyclerView);

        rightIconView.setImageResource(R.drawable.nav_icon_more);
        rightIconView.setContentDescription(getString(R.string.s1200));
        rightIconView.setVisibility(View.VISIBLE);
        rightIconView.setOnClickListener(this::onHelpIconClick);
    }

    /**
     * Clears the flag first, fetches types with no callback so the panel does not open, and
     * reloads page 1 with the current filters kept.
     */
    @Override
    protected void refreshData() {
        needRefresh = false;
        InvoiceHelper.loadInvoiceTypes(this, null);
        pageIndex = 1;
        presenter.loadInvoiceList(invoiceAdapter, serviceTypeCode ,timeTypeIndex, pageIndex, 10, true);
    }

    @Override
    public void showItineraryTickets(ArrayList<InvoiceItineraryTicketModel> itineraryTickets, InvoiceListModel invoiceModel) {
        // An empty or null ticket list does nothing, so no picker is shown.
        if (ListUtils.isNotEmpty(itineraryTickets)) {
            InvoiceFlightPersonSelectFragment.showPersonSelector(this, itineraryTickets, new InvoiceFlightPersonSelectFragment.PersonSelectListener() {
                @Override
                public void onMailItinerary(List<InvoiceItineraryTicketModel> mailItineraryPerson) {
                    ItineraryListModel itineraryListModel = new ItineraryListModel();
                    itineraryListModel.setRegister_NUMBER(invoiceModel.getREGISTERNUMBER());
                    itineraryListModel.setAccept_DATE(invoiceModel.getACCEPTDATE());
                    StringBuilder ticketNoSb = new StringBuilder();
                    StringBuilder feeSb = new StringBuilder();
                    for (int i = 0; i < mailItineraryPerson.size(); i++) {
                        InvoiceItineraryTicketModel invoiceItineraryTicketModel = mailItineraryPerson.get(i);
                        if (ListUtils.isNotEmpty(invoiceItineraryTicketModel.information)) {
                            feeSb.append(invoiceItineraryTicketModel.information.get(0).FEE).append(",");
                            ticketNoSb.append(invoiceItineraryTicketModel.TICKET_NO).append(",");
                            itineraryListModel.setExpress_TYPE(invoiceItineraryTicketModel.getItineraryInformations().itineraryPost);
                        }
                    }
                    // This check also keeps the trailing-comma trim below from calling
                    // substring(0, -1) on an empty builder.
                    if (ticketNoSb.length() == 0) {
                        return;
                    }
                    // 去除最后一个字符
                    ticketNoSb = new StringBuilder(ticketNoSb.substring(0, ticketNoSb.length() - 1));
                    feeSb = new StringBuilder(feeSb.substring(0, feeSb.length() - 1));
                    ArrayList<ItineraryTicketModel> orders = new ArrayList<>();
                    // Every travel entry of the record gets the same joined fee string, and the
                    // whole set is sent as one itinerary with type "4" in a single-element list.
                    for (InvoiceListModel.TRAVELLISTModel travelListModel : invoiceModel.getTRAVELLIST()) {
                        ItineraryTicketModel ticketModel = new ItineraryTicketModel(travelListModel);
                        ticketModel.setEmoloyees(feeSb.toString());
                        orders.add(ticketModel);
                    }
                    itineraryListModel.setOrderList(orders);
                    itineraryListModel.setTicketNumberList(ticketNoSb.toString());
                    // 邮寄行程单
                    ItineraryApplyActivity.start(
                            self(),
                            new ItineraryModel("4", new ArrayList<ItineraryListModel>(Collections.singleton(itineraryListModel)))
                    );
                }

                @Override
                public void onElectronicInvoice(List<InvoiceItineraryTicketModel> personList) {
                    // 电子发票
                    List<Map<String, Object>> travelList = new ArrayList<>();
                    for (InvoiceItineraryTicketModel model : personList) {
                        if (ListUtils.isNotEmpty(model.information)) {
                            ResponseMap params = ResponseMap.empty();
                            params.putString("TRAVELNAME", model.information.get(0).TRAVELNAME);
                            params.putString("TICKET_NO", model.TICKET_NO);
                            params.putString("JE", model.information.get(0).FEE);
                            travelList.add(params);
                        }
                    }
                    InvoiceTypeModel type = new InvoiceTypeModel(invoiceModel.getSERTYPE(), invoiceModel.getREGISTER_TYPE());
                    InvoiceHelper.submitMultipleInvoices(self(), type, travelList);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The refresh runs after super.onResume, so a flag set while another screen was on top
        // reloads the list when the user returns.
        if (needRefresh) {
            refreshData();
        }
        NBSAppInstrumentation.activityResumeEndIns();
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
