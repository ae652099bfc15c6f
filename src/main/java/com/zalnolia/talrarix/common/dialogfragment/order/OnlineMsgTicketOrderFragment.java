/*
 * Shows a paged list of ticket orders and lets the user copy an order's details as text through a
 * callback. It also offers a records button that re-queries with a second query mode. newInstance
 * stores the order bundle and the callback, and initData wires the refresh layout, the adapter and
 * its load-more listener. refreshPage, the records button and load-more all call
 * presenter.loadBundle with a query mode, a page number and a page size of 10. The presenter
 * answers through showDropDown or showDropDownError, which choose between the empty panel and the
 * list, replace or append rows, and add or drop the load-more row and the records footer.
 * queryMode and pageNo are shared across these paths, so load-more requests repeat the last mode.
 */
package com.zalnolia.talrarix.common.dialogfragment.order;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.widget.refresh.RefreshLayoutBase;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.recycler.LayoutStateItemFactory;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.refresh.AirLoadMoreView;
import com.zalnolia.talrarix.common.widget.refresh.AirRefreshView;
import com.zalnolia.talrarix.common.widget.refresh.RefreshLayout;
import com.zalnolia.talrarix.model.OrderBundleModel;
import com.zalnolia.talrarix.model.OrderListDropDownModel;
import com.zalnolia.talrarix.model.OrderListModel;
import com.zalnolia.talrarix.model.online_message.OnlineMsgOrderPassengerModel;

import app.presenter.order.OrderListPresenter;
import app.order3.OrderBundlePresenter;
import app.order3.OrderDropDownView;
import app.service.Callback;
import order.status.OrderStatusHelper;
import recycler.RecyclerItem;

public class OnlineMsgTicketOrderFragment extends BaseFragment<OrderBundlePresenter> implements OrderDropDownView {

    @BindView(R.id.recycler_content)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_content)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_empty_message)
    TextView tvEmptyMessage;
    @BindView(R.id.btn_view_records)
    AirButton btnViewRecords;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * Read from the saved state in initData. Every query and the records-button rules use it, so
     * the methods below expect it to be set once initData has passed its early returns.
     */
    private OrderBundleModel orderBundle;
    /**
     * Created in initData; it holds the order rows, the load-more row and the records footer.
     */
    private OnlineMsgTicketOrderListAdapter adapter;

    // query mode passed to the presenter; 1 on refresh, 2 after the records button is clicked
    private int queryMode = 1;
    /**
     * Next page to request. refreshPage and clickThreeMonthsOrderS reset it to 1, and only the
     * adapter's load-more listener increments it, so a retry asks for the same page again.
     */
    private int pageNo = 1;

    /**
     * Held only in this field and not in the arguments bundle, so it stays null unless newInstance
     * set it; onCopyClick checks for null before using it.
     */
    private Callback<String> resultCallback;

    /**
     * Acts only for bundles of type 10001. It hides the button for order status DZF or DCP, shows
     * it otherwise, and sets its label from the register type. For any other type the button keeps
     * its current state.
     */
    private void updateRecordsButton(TextView btnMore) {
        if (orderBundle.getType() == 10001) {
            if (StringUtils.contentEquals2(orderBundle.getOrderStatus(), "DZF")
                    || StringUtils.contentEquals2(orderBundle.getOrderStatus(), "DCP")) {
                btnMore.setVisibility(View.GONE);
            } else {
                btnMore.setVisibility(View.VISIBLE);
            }
            if (StringUtils.contentEquals2(orderBundle.getRegisterType(), "TICKET")) {
                btnMore.setText(getString(R.string.string_ticketed_records));
            } else if (StringUtils.contentEquals2(orderBundle.getRegisterType(), "SERVICE")) {
                btnMore.setText(getString(R.string.string_ticketed_records));
            } else {
                btnMore.setText(getString(R.string.string_ticketed_records));
            }
        }
    }

    private void setResultCallback(Callback<String> callback) {
        resultCallback = callback;
    }

    /**
     * Adds the footer only when the order status is neither DZF nor DCP, which are the same
     * statuses for which updateRecordsButton hides the button.
     */
    private void addRecordsButtonItem() {
        if (!StringUtils.contentEquals2(orderBundle.getOrderStatus(), "DZF")
                && !StringUtils.contentEquals2(orderBundle.getOrderStatus(), "DCP")) {
            adapter.setFooter(new RecyclerItem() {
                @Override
                public RecyclerHolder createHolder(ViewGroup parent) {
                    return RecyclerHolder.inflate(parent, R.layout.item_records_button);
                }

                @Override
                public void bindHolder(RecyclerHolder holder) {
                    // Runs on every bind, so the footer button's visibility and label follow the
                    // current bundle, and a tap runs the same handler as the standalone button.
                    updateRecordsButton(holder.getTextView(R.id.btn_view_records));
                    holder.setOnClickListener2(R.id.btn_view_records, view -> {
                        onRecordsClick(view);
                    });
                }

                private void onRecordsClick(View view) {
                    clickThreeMonthsOrderS();
                }
            });
        }
    }

    /**
     * Maps ADT, CHD and INF to localized labels and returns an empty string for any other code. An
     * unknown non-empty code therefore shows up in buildOrderText as empty parentheses, e.g.
     * "name()".
     */
    private String getPassengerTypeName(String passengerType) {
        if (StringUtils.equalsSequence(passengerType, "ADT")) {
            return getString(R.string.adult);
        } else if (StringUtils.contentEquals2(passengerType, "CHD")) {
            return getString(R.string.children);
        } else if (StringUtils.contentEquals2(passengerType, "INF")) {
            return getString(R.string.infant);
        }
        return "";
    }

    /**
     * Builds the copy text from a star rule, the order number and the booking date. Each passenger
     * then adds a dash rule, a name with an optional type label and a ticket number, and another
     * star rule closes it. Example: one adult passenger gives seven lines (star, order number,
     * date, dash, name followed by the adult label in parentheses, ticket number, star), while no
     * passengers gives four.
     */
    private String buildOrderText(OrderListModel item) {
        StringBuilder ticketInfo = new StringBuilder();
        ticketInfo.append("********************").append("\n");
        ticketInfo.append(getString(R.string.string_order_no)).append(":").append(item.getREGISTER_NUMBER()).append("\n");
        ticketInfo.append(getString(R.string.booking_date)).append(":").append(item.getACCEPT_DATE()).append("\n");
        if (ListUtils.isNotEmpty(item.getCUS_LIST())) {
            for (OnlineMsgOrderPassengerModel passenger : item.getCUS_LIST()) {
                ticketInfo.append("--------------------").append("\n");
                ticketInfo.append(getString(R.string.pasger)).append(":").append(passenger.PASSENGER_NAME);
                if (StringUtils.isNotEmpty(passenger.PASSENGER_TYPE)) {
                    ticketInfo.append("(").append(getPassengerTypeName(passenger.PASSENGER_TYPE)).append(")");
                }
                ticketInfo.append("\n");
                ticketInfo.append(getString(R.string.string_ticket_number)).append(":").append(passenger.TICKET_NO);
                ticketInfo.append("\n");
            }
        }
        ticketInfo.append("********************");
        return ticketInfo.toString();
    }

    /**
     * Handles only the copy button; child clicks from any other id fall through the switch and do
     * nothing.
     */
    private void onCopyClick(RecyclerHolder holder, View itemView, OrderListModel item, int position) {
        switch (itemView.getId()) {
            case R.id.btn_copy:
                if (resultCallback != null) {
                    resultCallback.accept(buildOrderText(item));
                }
                break;
        }
    }

    public static OnlineMsgTicketOrderFragment newInstance(OrderBundleModel orderBundleModel, Callback<String> resultCallback) {
        OnlineMsgTicketOrderFragment fragment = new OnlineMsgTicketOrderFragment();
        Bundle bundle = new Bundle();
        // The key must match the one initData reads the bundle back with.
        bundle.putParcelable("orderBundleModel", orderBundleModel);
        fragment.setResultCallback(resultCallback);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_order_list;
    }


    @Override
    public void showDropDownError(Throwable e, int pageNo, int pageSize) {
        refreshLayout.finishRefresh();
        if (pageNo == 1) {
            adapter.clearData();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showDropDown(OrderListDropDownModel orderListModel, int pageNo, int pageSize) {
        refreshLayout.finishRefresh();

        // A first page that is null or empty shows the empty panel in place of the list.
        if (pageNo == 1 && (orderListModel.getOrderList() == null || orderListModel.getOrderList().size() == 0)) {
            rlEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // The empty-state records button is only ever narrowed here: if it is already hidden
            // it stays hidden, and otherwise it stays visible only when ifDropDown is "1" and the
            // mode is not 3.
            if (btnViewRecords.getVisibility() == View.VISIBLE) {
                if (queryMode == 3) {
                    btnViewRecords.setVisibility(View.GONE);
                } else {
                    btnViewRecords.setVisibility(StringUtils.contentEquals2(orderListModel.getIfDropDown(), "1") ? View.VISIBLE : View.GONE);
                }
            }
            adapter.clearData();
        } else {
            rlEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // With ifDropDown "1" the records footer replaces paging. Otherwise the footer is
            // removed, and an empty later page marks load-more as failed; an empty first page
            // never reaches this branch.
            if (StringUtils.contentEquals2(orderListModel.getIfDropDown(), "1")) {
                adapter.removeLoadMore();
                addRecordsButtonItem();
            } else {
                adapter.removeFooter();
                if (orderListModel.getOrderList() == null || orderListModel.getOrderList().size() == 0) {
                    adapter.loadMoreFailed();
                }
            }

            // This runs after the ifDropDown step, so on page 1 the page size alone decides
            // whether load-more exists. With pageSize 10, a 7-row page drops it and a 10-row page
            // installs it with loading, failed and no-more layouts. Page 1 replaces the rows and
            // scrolls to the top, and later pages append.
            if (pageNo == 1) {
                if (orderListModel.getOrderList().size() < pageSize) {
                    adapter.removeLoadMore();
                } else {
                    adapter.setLoadMoreAdapter(LayoutStateItemFactory.create(R.layout.load_more_default_item
                            , R.layout.load_more_failed_item, R.layout.load_more_no_item));
                }
                adapter.setData2(orderListModel.getOrderList());
                recyclerView.smoothScrollToPosition(0);
            } else {
                adapter.addDataList(orderListModel.getOrderList());
            }
        }

        // On first pages whose register type equals the service text for index 4, logs one
        // analytics value when the page filled pageSize and a different one when it was short,
        // empty or null.
        if (pageNo == 1) {
            if (orderListModel.getOrderList() != null && orderListModel.getOrderList().size() >= pageSize) {
                if (orderBundle.getRegisterType().equals(OrderStatusHelper.getServiceText(getHostActivity(), 4))) {
                    AnalyticsTracker.trackEventWithValue("YXZW6", "\u6709");
                }
            } else {
                if (orderBundle.getRegisterType().equals(OrderStatusHelper.getServiceText(getHostActivity(), 4))) {
                    AnalyticsTracker.trackEventWithValue("YXZW6", "\u65e0");
                }
            }
        }
    }

    @OnClick(R.id.btn_view_records)
    public void clickThreeMonthsOrderS() {
        queryMode = 2;
        adapter.removeFooter();
        adapter.clearData();
        pageNo = 1;
        presenter.loadBundle(orderBundle, queryMode, 1, 10, true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With no saved state, or no bundle in it, the method returns before the views, presenter
        // and adapter are set up.
        if (savedInstanceState == null) {
            return;
        }
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(ColorUtils.getThemeColor());
        orderBundle = savedInstanceState.getParcelable("orderBundleModel");
        if (orderBundle == null) {
            return;
        }
        StringUtils2.parseIntOrZero(orderBundle.getRegisterType());

        // Pull-down refresh triggers within 56 dp and uses a 48 dp header. Pull-up is off, so
        // paging comes from the adapter's load-more listener and not from this layout.
        refreshLayout.setEffectivePullDownRange(DensityUtils.dpToPx(56.0F));
        refreshLayout.setChildHeaderHeight(DensityUtils.dpToPx(48.0F));
        refreshLayout.setScrollEnable(true);
        refreshLayout.setPullDownEnable(true);
        refreshLayout.setPullUpEnable(false);
        refreshLayout.setHeaderView(new AirRefreshView(getHostActivity()));
        refreshLayout.setFooterView(new AirLoadMoreView(getHostActivity()));
        refreshLayout.setOnRefreshListener(new RefreshLayoutBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // For type 10003, the begin and end dates are cleared before reloading, so a
                // pull-down drops any date range stored in the bundle.
                if (orderBundle.getType() == 10003) {
                    orderBundle.setBeginDate("").setEndDate("");
                }
                refreshPage();
            }

            @Override
            public void onLoadMore() {

            }
        });
        recyclerView.setNestedScrollingEnabled(true);

        presenter = new OrderListPresenter();
        adapter = new OnlineMsgTicketOrderListAdapter();
        String emptyText = getString(R.string.tip_no_order);
        // The adapter calls bindChildClick for btn_copy on each row, and those clicks arrive here.
        adapter.setChildClickListener((holder, itemView, item, position) -> {
            onCopyClick(holder, itemView, item, position);
        });
        tvEmptyMessage.setText(emptyText);
        adapter.setLoadMoreListener(new RecyclerAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before requesting it. Load-more and retry pass false as the
                // last argument, while refreshPage and the records button pass true.
                pageNo++;
                presenter.loadBundle(orderBundle, queryMode, pageNo, 10, false);
            }

            @Override
            public void onLoadMoreRetry() {
                presenter.loadBundle(orderBundle, queryMode, pageNo, 10, false);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setAdapter(adapter);
        rlEmpty.setVisibility(View.GONE);

    }

    @Override
    public void refreshPage() {
        rlEmpty.setVisibility(View.GONE);
        pageNo = 1;
        queryMode = 1;
        updateRecordsButton(btnViewRecords);
        presenter.loadBundle(orderBundle, queryMode, pageNo, 10, true);
    }
}
