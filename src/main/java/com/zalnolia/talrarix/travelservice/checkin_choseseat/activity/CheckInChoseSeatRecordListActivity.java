/*
 * Shows a paged list of check-in and seat-selection records with a header switch that filters
 * them. Pull-down refresh, the switch, new intents and a successful payment all go through
 * refreshData, which restarts at page 1. The adapter's load-more callbacks request further pages.
 * The presenter answers through showCheckInRecords for data or showSeatMap for errors, and page
 * and filterChecked are shared between requests and those replies.
 */
package com.zalnolia.talrarix.travelservice.checkin_choseseat.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import recycler.RecyclerItem;
import app.checkin6.CheckInHelper;
import app.ui.checkin.CheckInSeatPresenter;
import app.checkin5.SeatRecordView;
import app.checkin5.SeatSelectionPresenter;
import com.talrarix.base.common.widget.refresh.RefreshLayoutBase;
import com.talrarix.base.common.widget.togglebutton.ESwitchButton;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.refresh.AirLoadMoreView;
import com.zalnolia.talrarix.common.widget.refresh.AirRefreshView;
import com.zalnolia.talrarix.common.widget.refresh.RefreshLayout;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.model.CheckInChoseSeatRecordModel;
import com.zalnolia.talrarix.model.OrderListModel;
import com.zalnolia.talrarix.travelservice.checkin_choseseat.adapter.CheckInChoseSeatRecordListAdapter;

import app.net.GatewayException;
import app.error.ApiErrorException;
import app.text.OrderHelper;
import cn.PayResultHelper;
import app.checkin7.CheckInSeatListener;

import java.util.ArrayList;

/**
 * 值机选座历史记录
 *
 */
public class CheckInChoseSeatRecordListActivity extends ActionBarActivity<SeatSelectionPresenter> implements SeatRecordView, CheckInSeatListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    private CheckInChoseSeatRecordListAdapter adapter;

    /**
     * One-based page of the latest request: load-more increments it and refreshData resets it.
     * pageSize is the number of records asked for per request.
     */
    private int page = 1;
    private int pageSize = 5;

    /**
     * Sent with every request and read back when the header is bound, so the switch and the query
     * stay in step.
     */
    private boolean filterChecked = true;

    public static void start(Context context) {
        Intent intent = new Intent(context, CheckInChoseSeatRecordListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showCheckInRecords(final ArrayList<CheckInChoseSeatRecordModel> checkInModels, final int page, final int pageSize) {
        refreshLayout.finishRefresh();
        if (page == 1) {
            AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing", "办理值机", "PageLoad_Timing", "0_值机历史记录", getElapsedSeconds());
            // A full first page means more may exist, so the load-more footer is shown. With
            // pageSize 5, five records keep the footer and three remove it.
            if (checkInModels != null && checkInModels.size() >= pageSize) {
                adapter.setLoadMoreView(R.layout.view_load_more, 2131560382, 2131560383);
            } else {
                adapter.removeLoadMore();
            }
            // An empty or missing first page clears the list and leaves a single
            // CheckInChoseSeatRecordModel(0) item in place of records.
            if (checkInModels == null || checkInModels.isEmpty()) {
                adapter.markDataLoaded();
                adapter.removeLoadMore();
                adapter.clearData();
                adapter.addData(new CheckInChoseSeatRecordModel(0));
            } else {
                adapter.setData2(checkInModels);
            }
        } else {
            // On later pages, a page shorter than pageSize calls loadMoreFailed before the rows
            // are appended.
            if (checkInModels == null || checkInModels.size() < pageSize) {
                adapter.loadMoreFailed();
            }
            adapter.addDataList(checkInModels);
        }
    }

    @Override
    public void showSeatMap(GatewayException error, final int page, final int pageSize) {
        refreshLayout.finishRefresh();
        if (page == 1) {
            adapter.markDataLoaded();
            adapter.removeLoadMore();
            adapter.clearData();
            adapter.addData(new CheckInChoseSeatRecordModel(0));
        } else if (error instanceof ApiErrorException) {
            adapter.loadMoreFailed();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onSeatSelected(final CheckInChoseSeatRecordModel.CheckInModel checkInModel, final CheckInChoseSeatRecordModel.CheckinPassengerModel passengerModel) {
        AnalyticsUtils.trackEventAsync("ZJKEY17");
        AnalyticsUtils.trackEventAsync("ZJKEY20");
        AnalyticsUtils.trackEventAsync("ZJKEY21");
        // The dialog variant depends on whether the passenger has a non-empty extra seat. Only
        // confirming clears the seat through the presenter, and cancelling does nothing.
        CheckInHelper.showConfirmDialog(this, StringUtils.isNotEmpty(passengerModel.getExtraSeat()), new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.onPassengerSeatCleared(checkInModel, passengerModel);
            }

            @Override
            public void cancel() {

            }
        });

    }

    @Override
    public void onSeatCancelled(CheckInChoseSeatRecordModel.CheckInModel checkInModel, CheckInChoseSeatRecordModel.CheckinPassengerModel passengerModel) {
        // Goes straight to the presenter, with no confirmation dialog.
        presenter.onPassengerSeatChosen(checkInModel, passengerModel);
    }

    private void onChildClick(RecyclerHolder holder, View subView, final CheckInChoseSeatRecordModel model, int position) {
        // Only the operation button reacts: it starts a payment for the record's order, and other
        // child ids are ignored.
        switch (subView.getId()) {
            case R.id.btn_operation:
                AnalyticsUtils.trackEventAsync("DD5");
                final OrderListModel orderListModel = model.getChoseSeatModel();
                OrderHelper.startPaymentDefault(self(), orderListModel.getREGISTER_TYPE(),
                        orderListModel.getREGISTER_NUMBER(), orderListModel.getTOTALPRICE(), orderListModel);
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        // English titles need a space between the two joined strings, and the other branch joins
        // them directly.
        if (LocaleUtils.isEnglishLocale()) {
            setTitleText(getString(R.string.my_booking_title) + " " + getString(R.string.my_in_seat_history));
        } else {
            setTitleText(getString(R.string.my_booking_title) + getString(R.string.my_in_seat_history));
        }
        // The presenter is created here, so this must run before any refresh or adapter callback
        // uses it.
        presenter = new CheckInSeatPresenter();
        refreshLayout.setEffectivePullDownRange(DensityUtils.dpToPx(56.0f));
        refreshLayout.setChildHeaderHeight(DensityUtils.dpToPx(48.0f));
        refreshLayout.setScrollEnable(true);
        refreshLayout.setPullDownEnable(true);
        // Pull-up on the refresh layout is off, so paging comes only from the adapter's load-more
        // listener below, and the refresh layout's onLoadMore stays empty.
        refreshLayout.setPullUpEnable(false);
        refreshLayout.setHeaderView(new AirRefreshView(self()));
        refreshLayout.setFooterView(new AirLoadMoreView(self()));
        refreshLayout.setOnRefreshListener(new RefreshLayoutBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CheckInChoseSeatRecordListActivity.this.refreshData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        adapter = new CheckInChoseSeatRecordListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
        adapter.setHeader(new RecyclerItem() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return RecyclerHolder.inflate(parent, R.layout.header_checkin_choseseat_record);
            }

            @Override
            public void bindHolder(RecyclerHolder holder) {
                final ESwitchButton switchButton = (SwitchButton) holder.getView(R.id.switch_button);
                // The switch is set from filterChecked before its listener is attached, so a
                // rebound header shows the current filter.
                switchButton.setChecked(filterChecked);
                switchButton.setOnCheckedChangeListener((v, isChecked) -> toggleFilter(v, isChecked));
            }

            private void toggleFilter(CompoundButton buttonView, boolean isChecked) {
                //刷新
                filterChecked = isChecked;
                refreshData();
            }
        });
        adapter.setChildClickListener((holder, subView, model, position) -> CheckInChoseSeatRecordListActivity.this.onChildClick(holder, subView, model, position));
        adapter.setLoadMoreListener(new RecyclerAdapter.LoadMoreListener() {

            @Override
            public void onLoadMore() {
                // The page is incremented before the request, while retry resends the same page.
                // After page 1, load-more asks for page 2, and if that fails, retry asks for page
                // 2 again.
                page++;
                presenter.onSeatSelectionChanged(page, pageSize, filterChecked);
            }

            @Override
            public void onLoadMoreRetry() {
                presenter.onSeatSelectionChanged(page, pageSize, filterChecked);
            }
        });
        adapter.setListener(this);
        AnalyticsUtils.trackEventSimple("CheckIn_View", "CheckInHistoryPage", "CheckIn_0_CheckInHistoryPage", "0_值机历史记录");
    }

    @Override
    protected void refreshData() {
        // Clearing the shared flag keeps onResume from reloading again until a new payment sets
        // it.
        PayResultHelper.paySucceeded = false;
        page = 1;
        presenter.onSeatSelectionChanged(1, pageSize, filterChecked);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_checkin_choseseat_record_list;
    }


    @Override
    public void hideRecordLoading() {
        // Reloads the list, then shows the CHECKIN_006 message.
        refreshData();
        DialogUtils.showAlertMessage(this, getString(R.string.CHECKIN_006));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when the static payment flag is set, and refreshData clears it.
        if (PayResultHelper.paySucceeded) {
            refreshData();
        }
    }
}
