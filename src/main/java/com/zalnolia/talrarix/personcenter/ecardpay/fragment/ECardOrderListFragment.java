/*
 * Shows one month of prepaid e-card orders for an account, page by page, with a tappable month
 * title. initData sets up the refresh layout, the title listener, the adapter and its load-more
 * hooks, then sets queryMonth to the current month as yyyyMM. A pull-down refresh, a month pick
 * and a load-more each call presenter.payWithCard with cardType, queryStatus, queryMonth, pageNo
 * and a page size of 10. Results come back through showOrderList or showPageInfo. pageNo and
 * queryMonth are shared state: refresh and month changes reset pageNo to 1, and load-more
 * increments it.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrarix.base.common.widget.refresh.RefreshLayoutBase;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.widget.recycler.LayoutStateItemFactory;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.common.widget.refresh.AirLoadMoreView;
import com.zalnolia.talrarix.common.widget.refresh.AirRefreshView;
import com.zalnolia.talrarix.common.widget.refresh.RefreshLayout;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.ecard.PrepaidOrderModel;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;
import com.zalnolia.talrarix.personcenter.ecardpay.activity.ECardOrderDetailsActivity;
import com.zalnolia.talrarix.personcenter.ecardpay.adapter.ECardOrderListAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.ecard.PrepaidOrderListView;
import app.ecard.PrepaidPayPresenter;

import app.ecard.presenter.ECardPayPresenter;

/**
 * Typed on PrepaidPayPresenter, but initData assigns an ECardPayPresenter to the inherited
 * presenter field.
 */
public class ECardOrderListFragment extends
        BaseFragment<PrepaidPayPresenter> implements PrepaidOrderListView {

    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.title_parent)
    View titleParent;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The same listener is handed to the adapter, so titles posted here and item headers feed one
     * floating month title.
     */
    private TitleScrollListener<PrepaidOrderModel> titleScrollListener;
    private ECardOrderListAdapter orderAdapter;
    private String accountId;
    /**
     * cardType and queryStatus come from the arguments and are passed unchanged to every
     * payWithCard call.
     */
    private String cardType;
    private String queryStatus;
    /**
     * Always kept in yyyyMM form, for example "YYYYMM" with no separator, because the presenter
     * receives it as is.
     */
    private String queryMonth;
    /**
     * One-based, so the first page is 1.
     */
    private int pageNo = 1;

    /**
     * The three keys must match the ones initData reads back.
     */
    public static ECardOrderListFragment newInstance(String accountId, String cardType, String queryStatus) {
        ECardOrderListFragment fragment = new ECardOrderListFragment();
        Bundle args = new Bundle();
        args.putString("accountId", accountId);
        args.putString("cardType", cardType);
        args.putString("queryStatus", queryStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_e_card_order_list;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void initData(Bundle savedState) {
        // When savedState is null, nothing below runs, so the presenter, adapter and listeners
        // stay unset.
        if (savedState == null) return;

        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarColor(ColorUtils.getThemeColor());

        accountId = savedState.getString("accountId");
        cardType = savedState.getString("cardType");
        queryStatus = savedState.getString("queryStatus");

        // Every payWithCard and buildPayRequest call in this class relies on this assignment.
        presenter = new ECardPayPresenter();

        // Sizes are given in dp and converted to pixels, so they scale with screen density: 56dp
        // of pull distance and a 48dp header.
        refreshLayout.setEffectivePullDownRange(DensityUtils.dpToPx(56.0F));
        refreshLayout.setChildHeaderHeight(DensityUtils.dpToPx(48.0F));
        refreshLayout.setScrollEnable(true);
        refreshLayout.setPullDownEnable(true);
        // Pull-up is off, so the empty onLoadMore below never matters; paging runs through the
        // adapter's LoadMoreListener instead.
        refreshLayout.setPullUpEnable(false);
        refreshLayout.setHeaderView(new AirRefreshView(getHostActivity()));
        refreshLayout.setFooterView(new AirLoadMoreView(getHostActivity()));
        refreshLayout.setOnRefreshListener(new RefreshLayoutBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // fetchData resets the month to the current one, so a refresh drops any month
                // picked earlier.
                fetchData();
            }

            @Override
            public void onLoadMore() {

            }
        });

        recyclerView.setNestedScrollingEnabled(true);

        // Opens the month picker, seeded from the month currently shown in the title.
        titleContent.setOnClickListener(this::onTitleClick);

        titleScrollListener = new TitleScrollListener<>(titleParent, titleContent, false, true);
        titleScrollListener.setForceShown(true);

        orderAdapter = new ECardOrderListAdapter(titleScrollListener);
        // Loading, empty and error views that the adapter swaps in for its list states.
        orderAdapter.setEmptyView(LoadingView.create(getHostActivity()),
                                  EmptyView.createWithText(getHostActivity(), getString(R.string.order_no_complete_empty)),
                                  ErrorView.create(getHostActivity()));

        orderAdapter.setChildClickListener(this::onItemChildClick);
        orderAdapter.setItemClickListener(this::onItemClick);
        // The long-press handler does nothing except return true.
        orderAdapter.setItemLongClickListener(ECardOrderListFragment::acceptItem);

        orderAdapter.setLoadMoreListener(new RecyclerAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and retry below resends that same
                // pageNo without incrementing it again. For example, pages 1 and 2 are loaded, the
                // request for 3 fails, and retry asks for 3 again.
                pageNo++;
                presenter.payWithCard(cardType, queryStatus, queryMonth, pageNo, 10, false);
            }

            @Override
            public void onLoadMoreRetry() {
                presenter.payWithCard(cardType, queryStatus, queryMonth, pageNo, 10, false);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setAdapter(orderAdapter);

        // Query month and title both use the current date, so they agree when the screen opens.
        queryMonth = DateUtils.getNowDate(new SimpleDateFormat("yyyyMM"));
        titleScrollListener.postTitle(new SimpleDateFormat(ResourceUtils.getString4(R.string.card_service_month_format)).format(new Date()));
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void fetchData() {
        // 更新查询条件
        pageNo = 1;
        // Same resets as initData, so refreshing after picking another month goes back to the
        // current month.
        queryMonth = DateUtils.getNowDate(new SimpleDateFormat("yyyyMM"));
        titleScrollListener.postTitle(new SimpleDateFormat(ResourceUtils.getString4(R.string.card_service_month_format)).format(new Date()));

        // The last argument is true for first-page requests here and in onMonthSelected, and false
        // for load-more.
        presenter.payWithCard(cardType, queryStatus, queryMonth, pageNo, 10, true);
    }

    private void onTitleClick(View titleView) {
        // Parses the title with the local date format and converts it to yyyyMM. The title text
        // must therefore match createLocalDateFormat or the picker gets an unparsed value.
        showMonthPicker(DateUtils.formatDate(titleContent.getText().toString(),
                                               DateUtils.createLocalDateFormat(),
                                               DateUtils.createFormat("yyyyMM")));
    }

    private void onItemChildClick(RecyclerHolder holder, View childView,
                                  PrepaidOrderModel itemData, int position) {
        // The month header inside an item seeds the picker from that order's acceptDate, which
        // must be in "yyyy-MM-dd HH:mm:ss" form.
        if (childView.getId() == R.id.title_content) {
            showMonthPicker(DateUtils.formatDate(itemData.getAcceptDate(),
                                                   DateUtils.createFormat("yyyy-MM-dd HH:mm:ss"),
                                                   DateUtils.createFormat("yyyyMM")));
        } else if (childView.getId() == R.id.iv_order_request_again) {
            // Re-pays the order: the presenter builds the request from the item and the account,
            // and PaymentActivity is started with it.
            PaymentActivity.startPayment(getHostActivity(), presenter.buildPayRequest(itemData, accountId));
        }
    }

    private void onItemClick(RecyclerHolder holder, PrepaidOrderModel itemData, int position) {
        // Opens the order details, keyed by the item's register number.
        ECardOrderDetailsActivity.start(getHostActivity(),
                                        OrderExtraModel.createByRegisterNumber(44, itemData.getRegisterNumber()));
    }

    private static boolean acceptItem(RecyclerHolder holder, PrepaidOrderModel itemData, int position) {
        return true;
    }

    @Override
    public void showOrderList(int pageNo, int allRows, List<PrepaidOrderModel> dataList) {
        // Stops the pull-down animation for every page, not only page 1.
        refreshLayout.finishRefresh();

        // pageNo here is the page the presenter reports, not the field.
        if (pageNo == 1) {
            if (dataList != null && dataList.size() >= allRows) {
                orderAdapter.setLoadMoreAdapter(LayoutStateItemFactory.create(R.layout.item_listview_no_more,
                                                                              R.layout.item_listview_more,
                                                                              R.layout.item_listview_load_failed));
            } else {
                orderAdapter.removeLoadMore();
            }
            // Page 1 replaces the list; later pages append to it at addDataList.
            orderAdapter.setData2(dataList);
        } else {
            if (dataList == null || dataList.size() < allRows) {
                orderAdapter.loadMoreFailed();
            }
            orderAdapter.addDataList(dataList);
        }
    }

    @Override
    public void showPageInfo(int pageNo, int allRows) {
        // Also stops the refresh animation; page 1 empties the list and later pages end load-more.
        refreshLayout.finishRefresh();

        if (pageNo == 1) {
            orderAdapter.clearData();
        } else {
            orderAdapter.loadMoreEnd();
        }
    }

    /**
     * The picker's range runs from "201001" up to the current month, both in yyyyMM form;
     * selectedString is the initial selection.
     */
    public void showMonthPicker(String selectedString) {
        DialogLauncher.showYmDialog(getHostActivity(), selectedString, "201001",
                                    DateUtils.getNowDate(DateUtils.createFormat("yyyyMM")), this::onMonthSelected);
    }

    private void onMonthSelected(String selectedMonth) {
        // The picker returns "YYYY-MM". The title swaps the dash for the year label and appends
        // the month label, while the query only strips the dash to give "YYYYMM".
        titleScrollListener.postTitle(selectedMonth.replace("-", getString(R.string.era_year)) + getString(R.string.era_month));

        // Resets to the first page so the new month starts from its beginning.
        pageNo = 1;
        queryMonth = selectedMonth.replace("-", "");
        presenter.payWithCard(cardType, queryStatus, queryMonth, pageNo, 10, true);
    }
}
