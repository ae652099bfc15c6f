/*
 * Shows the user's mall orders in a tabbed, pull-to-refresh list driven by MallOrderPresenter. Tab
 * clicks, pull refresh, load-more and reload all call loadOrderList with a status code derived
 * from the selected tab index and a pair of count strings. The presenter answers through the
 * MallListView callbacks. showMallList either replaces the adapter data after a refresh or appends
 * a page, depending on the isRefreshing flag. The sign-on values saved by showConfirm go into the
 * web page addresses that several callbacks open, so those callbacks rely on it having run first.
 */
package com.zalnolia.talrarix.personcenter.mall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnolia.talrarix.common.widget.easyrefreshlayout.LoadModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.bottomsheet.MallCancelOrderDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.mall.MallListModel;
import com.zalnolia.talrarix.personcenter.mall.adapter.MallListAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.List;

import app.status.labels.StatusLabelHelper;
import app.user.UserSession;
import indicator.IndicatorHelper;
import mall.MallListView;
import mall.stats.StoreOrderTracker;
import mall2.MallOrderPresenter;
import navigator.CommonNavigator;

/**
 * 商城订单列表
 */
public class MallListFragment extends BaseFragment<MallOrderPresenter> implements MallListView {
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    /**
     * timestamp, sign and appId are set only through showConfirm and fill the mall single sign-on
     * address.
     */
    private String timestamp;
    private String sign;
    private String appId;
    private MallListAdapter adapter;
    private TextView footerText;
    private IndicatorHelper tabSelector;
    /**
     * Marks that the next showMallList result should replace the list instead of appending to it.
     * Pull refresh and fetchOrders set it, and it is cleared when that result arrives.
     */
    private boolean isRefreshing = false;
    /**
     * Total order count last reported by the presenter. It serves as the load-more offset and
     * sizes a full reload.
     */
    private int totalCount = 0;

    @Override
    public void showToast(String type) {
        // Types "0" and "1" each pick a cannot-cancel message resource, and any other type shows
        // an empty message. Closing the alert reloads the list.
        String message;
        switch (type) {
            case "0":
                message = getString(R.string.is_no_cancel_order_pursue);
                break;
            case "1":
                message = getString(R.string.is_no_cancel_order);
                break;
            default:
                message = "";
                break;
        }
        DialogUtils.showAlertWithCallback(getActivity3(), new DialogInfoModel(getString(R.string.reminder), message, getString(R.string.Form_OK), true), this::reloadData);
    }

    private void reloadData() {
        fetchOrders();
    }

    public static MallListFragment newInstance() {
        MallListFragment fragment = new MallListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_list;
    }

    private void selectTab(int index) {
        // Ignored while loading or when the tab is already selected, so a repeated tap does not
        // clear the list.
        if (this.loading) return;
        if (this.tabSelector.getSelectedIndex() == index) return;
        // Clears the list and footer and resets load-more, then asks for the first page for the
        // new tab. isRefreshing is not set, so the result is appended to the now empty adapter.
        this.adapter.setNewData(null);
        this.footerText.setVisibility(View.GONE);
        easylayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        this.tabSelector.handlePageSelected(index, true);
        this.presenter.loadOrderList(StatusLabelHelper.toStatusCode(index), "0", String.valueOf(10));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MallListModel item = this.adapter.getItem(position);
        // Items of type 0 do not open details.
        if (item.getItemType() == 0) return;
        openOrderDetails(item);
        AnalyticsUtils.trackEventAsync("HY172");
    }

    @Override
    public void showError(String code) {
        AnalyticsUtils.trackEventAsync("HY174");
        // Opens the mall web page through single sign-on, using the member number, the saved
        // timestamp, appId and sign, and a redirect key derived from the code. showMessage,
        // showLoading and hideLoading(String) build the same address.
        WebViewActivity.startWithTitle(getActivity3(), String.format("https://ffp.carrier.example/app/login/sso?crmMemberNumber=%1$s&timestamp=%2$s&appid=%3$s&sign=%4$s&redirectURL=",
                UserSession.getZiYinNo(), timestamp, appId, sign) + StatusLabelHelper.toStatusKey(code), getString(R.string.mall));
    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and load-more indicators before the base class hides its own
        // loading state.
        easylayout.refreshComplete();
        easylayout.loadMoreComplete(null);
        super.hideLoading();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(ColorUtils.getThemeColor()).init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.tabSelector = new IndicatorHelper(this.magic_indicator);
        this.presenter = new MallOrderPresenter();
        this.presenter.attachView(this);
        adapter = new MallListAdapter(null, this);
        recycler_view.setAdapter(adapter);
        adapter.bindToRecyclerView(recycler_view);
        EmptyView noOrderView = EmptyView.createWithImage(activity, R.mipmap.empty_mall, R.string.no_mall_order);
        adapter.setEmptyView(noOrderView);
        // The footer is inflated without a parent and stays hidden until showMallList sees a short
        // page.
        View view = getLayoutInflater().inflate(R.layout.view_flight_order_footer, null);
        this.footerText = view.findViewById(R.id.footerText);
        this.footerText.setText(getString(R.string.more));
        this.footerText.setVisibility(View.GONE);
        this.adapter.addFooterView(view);
        CommonNavigator navigator = this.presenter.buildStatusTabs(getActivity3(), index -> selectTab(index));
        this.magic_indicator.setNavigator(navigator);
        easylayout.addRefreshListener(new EasyRefreshLayout.RefreshListener() {
            @Override
            public void onPullRefresh() {
                isRefreshing = true;
                footerText.setVisibility(View.GONE);
                easylayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                presenter.loadOrderList(StatusLabelHelper.toStatusCode(tabSelector.getSelectedIndex()), "0", String.valueOf(10));
            }

            @Override
            public void onEmptyHook() {
                // Requests the next page by passing totalCount and totalCount + 10, e.g. "25" and
                // "35" after 25 orders. First-page requests pass "0" and "10" instead.
                MallListFragment.this.presenter.loadOrderList(StatusLabelHelper.toStatusCode(MallListFragment.this.tabSelector.getSelectedIndex()), String.valueOf(totalCount), String.valueOf(totalCount + 10));
            }
        });
        // The first load uses tab index 0 before any tab has been picked.
        this.presenter.loadOrderList(StatusLabelHelper.toStatusCode(0), "0", String.valueOf(10));
        adapter.setOnItemChildClickListener((adapter, view1, position) -> onItemClick(adapter, view1, position));
    }

    public void fetchOrders() {
        isRefreshing = true;
        // Reloads from the start, asking for 10 items, or for totalCount items once more than 10
        // are known, so a refresh keeps everything loaded. For example, 23 known orders request
        // "0" and "23".
        if (totalCount <= 10) {
            this.presenter.loadOrderList(StatusLabelHelper.toStatusCode(tabSelector.getSelectedIndex()), "0", String.valueOf(10));
        } else {
            this.presenter.loadOrderList(StatusLabelHelper.toStatusCode(tabSelector.getSelectedIndex()), "0", String.valueOf(totalCount));
        }
    }

    public void openOrderDetails(MallListModel model) {
        // Only items whose ifDetail is "1" are tracked and open the detail screen, which also
        // receives the sign-on values.
        if ("1".equals(model.ifDetail)) {
            StoreOrderTracker.trackStoreOrder(getActivity3(), model);
            MallOrderDetailsActivity.start(getActivity3(), model, appId, sign, timestamp);
        }
    }

    @Override
    public void showMallList(int total, int size, List<MallListModel> orderList) {
        // An empty or null page turns load-more off.
        if (orderList == null || orderList.size() == 0) {
            easylayout.setLoadMoreModel(LoadModel.NONE);
        }
        this.totalCount = total;
        if (isRefreshing) {
            isRefreshing = false;
            adapter.setNewData(orderList);
        } else if (orderList != null && orderList.size() != 0) {
            adapter.addData(orderList);
        }
        // A total of 0 always hides the footer. Otherwise a page smaller than 10 is taken as the
        // last one and shows the footer, while a full page of 10 hides it.
        if (total == 0) {
            this.footerText.setVisibility(View.GONE);
            return;
        }
        if (size < 10) {
            this.footerText.setVisibility(View.VISIBLE);
        } else {
            this.footerText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProductDetail(MallListModel model) {
        AnalyticsUtils.trackEventAsync("HY173");
        // Opens the logistics screen for this order's storeOrderId.
        MallLogisticsActivity.start(getActivity3(), model.storeOrderId);
    }

    @Override
    public void showMessage(String type) {
        WebViewActivity.startWithTitle(getActivity3(), String.format("https://ffp.carrier.example/app/login/sso?crmMemberNumber=%1$s&timestamp=%2$s&appid=%3$s&sign=%4$s&redirectURL=",
                UserSession.getZiYinNo(), timestamp, appId, sign) + StatusLabelHelper.toStatusKey(type), getString(R.string.mall));
    }

    @Override
    public void showExchangeResult(MallListModel model) {
        // Confirming the dialog asks the presenter to confirm this order. Cancelling does nothing.
        DialogInfoModel info = new DialogInfoModel(getString(R.string.reminder), getString(R.string.confirm_receipt), getString(R.string.pay), true);
        DialogUtils.showConfirm(getActivity3(), info, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.confirmOrder(model);
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public void showLoading(String sti) {
        AnalyticsUtils.trackEventAsync("HY175");
        WebViewActivity.startWithTitle(getActivity3(), String.format("https://ffp.carrier.example/app/login/sso?crmMemberNumber=%1$s&timestamp=%2$s&appid=%3$s&sign=%4$s&redirectURL=",
                UserSession.getZiYinNo(), timestamp, appId, sign) + StatusLabelHelper.toStatusKey(sti), getString(R.string.mall));
    }

    /**
     * 保存商城单点登录参数，任一为空时不更新
     */
    @Override
    public void showConfirm(String timestamp, String sign, String appId) {
        if (!TextHelper.isBlankOrNull(timestamp) && !TextHelper.isBlankOrNull(sign) && !TextHelper.isBlankOrNull(appId)) {
            this.timestamp = timestamp;
            this.sign = sign;
            this.appId = appId;
        }
    }

    @Override
    public void hideLoading(String s) {
        WebViewActivity.startWithTitle(getActivity3(), String.format("https://ffp.carrier.example/app/login/sso?crmMemberNumber=%1$s&timestamp=%2$s&appid=%3$s&sign=%4$s&redirectURL=",
                UserSession.getZiYinNo(), timestamp, appId, sign) + StatusLabelHelper.toStatusKey(s), getString(R.string.mall));
    }

    @Override
    public void showCouponList(MallListModel item) {
        // Confirming first opens the cancel-reason sheet. Only the choice made there reaches
        // presenter.cancelOrder, with the chosen value and index.
        DialogInfoModel info = new DialogInfoModel(getString(R.string.confirm_cancel_order), getString(R.string.cancel_order_message), getString(R.string.pay), true);
        DialogUtils.showConfirm(getActivity3(), info, new DialogConfirmFragment.ConfirmListener() {

            private void cancelOrder(MallListModel model, String value, String code) {
                MallListFragment.this.presenter.cancelOrder(model, value, code);
            }

            @Override
            public void onConfirm() {
                MallCancelOrderDialog dialog = new MallCancelOrderDialog(getActivity3(), (value, index) -> cancelOrder(item, value, index));
                dialog.expand().show();
            }

            @Override
            public void cancel() {
            }
        });
    }
}
