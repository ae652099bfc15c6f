/*
 * Shows a paged list of itinerary entries and lets the user either open one entry or switch into a
 * selection mode, tick several entries and pass them all to ItineraryApplyActivity. handleIntent
 * wires up the adapter, the presenter and the action-bar icon. refreshData and the adapter's
 * load-more callbacks ask the presenter for pages of 10, and the presenter answers through
 * showList or showListError. Selection changes from the adapter flow into updateSelectionState,
 * which keeps the select-all box, the counter text and the next-step button in step with each
 * item's isSelect flag, while a popup behind the action-bar icon offers history and online
 * service.
 */
package com.zalnolia.talrarix.personcenter.itinerary.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.shape.TriangleDrawable;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.recycler.LayoutStateItemFactory;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapterDataObserver;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.model.ItineraryListModel;
import com.zalnolia.talrarix.model.ItineraryModel;
import com.zalnolia.talrarix.personcenter.itinerary.adapter.ItineraryListAdapter;

import app.error.ApiErrorException;

import app.itinerary.ItineraryListBasePresenter;
import app.itinerary.ItineraryListView;
import app.itinerary2.ItineraryListPresenter;

import java.util.ArrayList;
import java.util.Collections;

import popupwindow.AnchorPopup;

/**
 * 行程单列表
 *
 */
@Deprecated
@NBSInstrumented
public class ItineraryListActivity extends ActionBarActivity<ItineraryListBasePresenter> implements ItineraryListView {
    @BindView(R.id.btnMergerByMail)
    AirButton btnMergerByMail;
    @BindView(R.id.btnNextStep)
    AirButton btnNextStep;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.titleParent)
    View titleParent;
    @BindView(R.id.tvSelectAll)
    CheckBox tvSelectAll;
    @BindView(R.id.tvSelectOrder)
    TextView selectOrder;
    @BindView(R.id.rlSelectOrder)
    View rlSelect;

    /**
     * Owns the list data; its getData() is the one source for selection counts and for whether the
     * merge button is visible.
     */
    private ItineraryListAdapter adapter;
    /**
     * True while the selection bar is shown; only the merge-button branch of onClick flips it.
     */
    private boolean editMode = false;
    /**
     * Page last requested. It starts at 1, refreshData resets it to 1 and each load-more request
     * bumps it first, so a retry asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Built on the first showPopup and reused afterwards; the history and service handlers dismiss
     * it, so they rely on it already existing.
     */
    private AnchorPopup popup;

    /**
     * Reacts to the user ticking select-all by setting every item's selection to match;
     * updateSelectionState detaches it while it sets the box itself.
     */
    private CompoundButton.OnCheckedChangeListener selectAllListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            adapter.selectAll(isChecked);
            AnalyticsTracker.trackEventAsync("XCD5");
            AnalyticsTracker.trackEventAsync("XCDKEY6");
        }
    };

    @Override
    protected int getLayoutId4() {
        return R.layout.al_activity_comm_list;
    }


    @Override
    @SuppressLint("SetTextI18n")
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.itinerary_title);
        pageName = "XCD1";
        AnalyticsTracker.trackEventAsync("XCDKEY2");
        // The presenter is created here, so it exists before refreshData or the load-more
        // callbacks use it.
        presenter = new ItineraryListPresenter();

        rightIconView.setImageResource(R.drawable.ic_actionbar_reimbursement);
        rightIconView.setContentDescription(getString(R.string.cd_contact_service));
        rightIconView.setVisibility(View.VISIBLE);
        rightIconView.setOnClickListener(this::onMenuClick);

        // The adapter shows a loading view, an empty-text view or an error view in place of rows,
        // depending on which state call it receives later.
        adapter = new ItineraryListAdapter(1, new TitleScrollListener<>(titleParent, titleContent));
        adapter.setEmptyView(
                LoadingView.create(self())
                , EmptyView.createWithText(self(), getString(R.string.reminder_now_not_information_noticket))
                , ErrorView.create(self())
        );
        // Both a single selection change and any data change recount selections, so a newly loaded
        // page also updates the counter and the select-all box.
        adapter.setSelectChangeListener(() -> updateSelectionState());
        adapter.registerAdapterDataObserver(new RecyclerAdapterDataObserver() {
            @Override
            public void onDataChanged() {
                updateSelectionState();
            }
        });
        adapter.setItemClickListener(this::onItemClick);

        // Example: after page 1, the first load-more sets pageIndex to 2 and asks for 10 items; if
        // that fails, a retry asks for page 2 again without incrementing.
        adapter.setLoadMoreListener(new RecyclerAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                presenter.loadList(pageIndex, 10, false);
            }

            @Override
            public void onLoadMoreRetry() {
                presenter.loadList(pageIndex, 10, false);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
        // The selection bar starts hidden because edit mode starts off.
        rlSelect.setVisibility(View.GONE);

        tvSelectAll.setOnCheckedChangeListener(selectAllListener);
        // Counter text shown before any data has loaded; updateSelectionState later rewrites it
        // with the real count.
        selectOrder.setText("0" + getString(R.string.trip_order) + getString(R.string.scan_cord_title));
    }

    @Override
    protected void refreshData() {
        pageIndex = 1;
        presenter.loadList(1, 10, true);
    }

    @OnClick({R.id.btnMergerByMail, R.id.btnNextStep})
    @SuppressLint("SimpleDateFormat")
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btnMergerByMail:
                // Edit mode can only be toggled while the list has entries; with no data the click
                // does nothing.
                if (adapter.getData().size() > 0) {
                    if (editMode) {
                        AnalyticsTracker.trackEventAsync("XCD4");
                        AnalyticsTracker.trackEventAsync("XCDKEY5");
                        editMode = false;
                        btnMergerByMail.setText(R.string.check_application_record_merge);
                        rlSelect.setVisibility(View.GONE);
                    } else {
                        AnalyticsTracker.trackEventAsync("XCD2");
                        AnalyticsTracker.trackEventAsync("XCDKEY4");
                        editMode = true;
                        btnMergerByMail.setText(R.string.common_cancel);
                        rlSelect.setVisibility(View.VISIBLE);
                    }
                    // Entering and leaving edit mode both clear every selection, so each session
                    // starts with nothing ticked.
                    adapter.setSelectMode(editMode);
                    adapter.selectAll(false);
                }
                break;
            case R.id.btnNextStep:
                AnalyticsTracker.trackEventAsync("XCD3");
                AnalyticsTracker.trackEventAsync("XCDKEY7");
                // Selected items are gathered before leaving edit mode, because the toggle below
                // calls selectAll(false) and would clear their flags first.
                ArrayList<ItineraryListModel> list = new ArrayList<>();
                for (ItineraryListModel item : adapter.getData()) {
                    if (item.isSelect()) {
                        list.add(item);
                    }
                }
                // Runs the merge-button branch on itself, which flips edit mode, resets the bar
                // and clears all selections before the next screen opens.
                onClick(btnMergerByMail);
                ItineraryApplyActivity.start(self(), new ItineraryModel("4", list));
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 打开行程单
     */
    private void onItemClick(RecyclerHolder holder, ItineraryListModel model, int position) {
        // Opening a single entry skips selection mode and passes a one-element list in the same
        // model shape the multi-select path uses.
        AnalyticsTracker.trackEventAsync("XCDKEY21");
        ItineraryApplyActivity.start(self(), new ItineraryModel("4", new ArrayList<ItineraryListModel>(Collections.singleton(model))));
    }



    /**
     * 其他选项
     */
    private void onMenuClick(View view) {
        showPopup();
    }

    /**
     * 历史记录
     */
    private void onHistoryClick(View view) {
        ItineraryHistoryActivity.start(self());
        popup.dismiss();
    }

    /**
     * 联系客服
     */
    private void onOptionClick(View view) {
        DialogLauncher.showOnlineServiceDialog(this);
        popup.dismiss();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshData();
    }

    private void initPopupView(View contentView, AnchorPopup popup) {
        // Gives the popup body a drawn triangle background and routes its two entries to the
        // handlers above; AnchorPopup calls it through setOnViewListener.
        contentView.findViewById(R.id.layout).setBackground(new TriangleDrawable(12, Color.parseColor("#FFFFFF")));
        contentView.findViewById(R.id.tvHistory).setOnClickListener(this::onHistoryClick);
        contentView.findViewById(R.id.tvOption).setOnClickListener(this::onOptionClick);
    }

    private void showPopup() {
        // The width is chosen once, when the popup is first built: 120 dp for a Chinese locale,
        // 180 dp otherwise, so a later locale change does not resize it.
        if (popup == null) {
            int x;
            if (LocaleUtils.isChineseLocale()) {
                x = DensityUtils.dpToPx(120.0F);
            } else {
                x = DensityUtils.dpToPx(180.0F);
            }
            popup = AnchorPopup.create().setContentView(self(), R.layout.al_view_comm_more)
                    .setAnimationStyle(R.style.PopupTrans)
                    .setWidth(x)
                    .setOnViewListener(this::initPopupView)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .setBackgroundDimEnable(true)
                    .build();
        }
        // The horizontal offset is dpToPx(12.5f) minus half the icon's width, so it follows the
        // icon size; for example, 25 px minus 48 / 2 gives 1 px.
        popup.showAtAnchorView(rightIconView, 2, 4, DensityUtils.dpToPx(12.5f) - rightIconView.getWidth() / 2, 0);
    }

    /**
     * 更新选择状态
     */
    @SuppressLint("SetTextI18n")
    private void updateSelectionState() {
        // Counts ticked items by scanning the whole loaded list on every call, so the cost grows
        // with the number of pages loaded.
        int selectCount = 0;
        for (ItineraryListModel itineraryListModel : adapter.getData()) {
            if (itineraryListModel.isSelect()) {
                selectCount++;
            }
        }
        // A no-op listener is installed while the box is set from code so selectAllListener does
        // not fire; firing would select or clear every item and send its tracking events.
        tvSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {});
        if (selectCount == adapter.getData().size()) {
            tvSelectAll.setChecked(true);
        } else {
            tvSelectAll.setChecked(false);
        }
        tvSelectAll.setOnCheckedChangeListener(selectAllListener);
        selectOrder.setText(selectCount + " " + getString(R.string.trip_order) + getString(R.string.scan_cord_title));
        // Next step is allowed only with at least one selection.
        btnNextStep.setEnabled(selectCount > 0);
    }

    @Override
    public void showListError(Throwable e, int page, int count) {
        // A failure on page 1 changes the list's empty state, while a failure on a later page
        // changes only the load-more footer and leaves the loaded rows in place.
        if (page == 1) {
            if (e instanceof ApiErrorException) {
                adapter.emptyEnd();
            } else {
                adapter.emptyFailed();
            }
        } else {
            if (e instanceof ApiErrorException) {
                adapter.loadMoreFailed();
            } else {
                adapter.loadMoreEnd();
            }
        }
        // The merge button is shown only while there is at least one row, after a success or a
        // failure.
        btnMergerByMail.setVisibility(adapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showList(ArrayList<ItineraryListModel> datas, int page, int count) {
        if (page == 1) {
            // A first page that is null or shorter than count means nothing more is left, so the
            // footer is removed; for example, count 10 with 7 items. A full page installs a footer
            // with loading, error and finish layouts.
            if (datas == null || datas.size() < count) {
                adapter.removeLoadMore();
            } else {
                adapter.setLoadMoreAdapter(LayoutStateItemFactory.create(R.layout.al_item_load_more_loading
                        , R.layout.al_item_load_more_error, R.layout.al_item_load_more_finish));
            }
            // The first page replaces any rows already shown.
            adapter.setData2(datas);
        } else {
            // A short later page updates the footer state, and then its items are appended to the
            // rows already shown.
            if (datas == null || datas.size() < count) {
                adapter.loadMoreFailed();
            }
            adapter.addDataList(datas);
        }
        btnMergerByMail.setVisibility(adapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These lifecycle overrides only wrap the super calls in performance-instrumentation
        // hooks, with the begin call before super and the end call after it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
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

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop(){
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


}
