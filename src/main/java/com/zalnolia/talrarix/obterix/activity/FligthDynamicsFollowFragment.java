/*
 * Shows the followed flights in a pull-to-refresh list and sends taps on the list to booking,
 * flight details or unfollowing. initData creates and attaches the presenter, builds the real
 * adapter and shows a placeholder adapter until showList swaps the real one in. Refreshing,
 * reloading and unfollowing all go through the presenter. The ObteRixSummaryView callbacks push
 * results back into the list, the popup and the alerts. The host activity must be an
 * ObteRixAcitivity, because both the add-flight button and the unfollow popup cast the activity to
 * it.
 */
package com.zalnolia.talrarix.obterix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.obterix.adapter.ObteRixFollowAdapter;
import com.zalnolia.talrarix.model.ObteRixModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryModel;
import com.zalnolia.talrarix.shadowadapter.FlightShadowAdapter;

import com.zalnolia.talrarix.common.widget.easyrefreshlayout.LoadModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ui.popup.MenuPopupWindow;

import obterix.ObteRixSummaryView;

import elvelix.ElveLixTracker;

import flight.dynamics.presenter.FavoriteFlightPresenter;

import app.ticket2.TicketBookHelper;

public class FligthDynamicsFollowFragment extends BaseFragment<FavoriteFlightPresenter> implements ObteRixSummaryView {
    public ObteRixFollowAdapter adapter;
    @BindView(R.id.recycler_view_refreshlayout)
    public RecyclerView recycler_view_refreshlayout;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;

    /**
     * Popup that holds the unfollow action; each showDetail call replaces it with a new one.
     */
    private MenuPopupWindow dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fligth_dynamics_favoritefligth_fragment;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .navigationBarColor(ColorUtils.getThemeColor())
                .init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        iv_toolbar_back.setTag("AttentionListPage_Click");
        ToolbarUtils.setupToolbarWithTitle((AppCompatActivity) getActivity(), toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.talrarix_fhvf_140));
        // The presenter is created here, so refresh, reload and unfollow calls work only after
        // initData has run.
        presenter = new FavoriteFlightPresenter();
        presenter.attachView(this);
        // The adapter starts with no data, and showList fills it through setNewData. Child clicks
        // go to bookTicket, which acts only on the book button.
        adapter = new ObteRixFollowAdapter(null, this);
        adapter.setOnItemChildClickListener(this::bookTicket);
        adapter.setEmptyView(EmptyView.createWithImage(activity, R.drawable.status_attention_empty, R.string.state_empty_attention));
        // Only pull-to-refresh is enabled, and each pull fetches the whole followed list again.
        easylayout.setLoadMoreModel(LoadModel.NONE);
        easylayout.addRefreshListener(new EasyRefreshLayout.RefreshListener() {
            @Override
            public void onEmptyHook() {
            }

            @Override
            public void onPullRefresh() {
                presenter.loadFavoriteFlights();
            }
        });
        // placeholder list shown until the followed flights are loaded
        recycler_view_refreshlayout.setAdapter(FlightShadowAdapter.createWithLayout(R.layout.item_flight_follow_list));
    }

    private void bookTicket(BaseQuickAdapter adapter, View view, int position) {
        // Taps on other child views in the row are ignored.
        if (view.getId() == R.id.btn_book_ticket) {
            Map map = (Map) adapter.getItem(position);
            TicketQryModel ticketQryModel = new TicketQryModel();
            ticketQryModel.startAirport = ObjectUtils.toSafeString(map.get("flightDep"));
            ticketQryModel.backAirport = ObjectUtils.toSafeString(map.get("flightArr"));
            // The first ten characters of the planned departure time become the search date, so
            // that value must be at least ten characters long.
            ticketQryModel.startDate = ObjectUtils.toSafeString(map.get("flightDeptimePlan")).substring(0, 10);
            // Trip type "1" with an empty return date makes a single-leg search.
            ticketQryModel.tripType = "1";
            ticketQryModel.backDate = "";
            TicketBookHelper.startFlightBook(getHostActivity(), ticketQryModel);
        }
    }

    @OnClick({R.id.btn_add_flight})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_flight:
                // Logs the tap with the current toolbar title, then asks the host activity to
                // switch to page 0.
                ElveLixTracker.trackNewFlightQuery(tv_toolbar_title.getText().toString());
                ((ObteRixAcitivity) activity).showPage(0, null, true);
                break;
            default:
                break;
        }

    }

    public static FligthDynamicsFollowFragment newInstance(Bundle bundle) {
        FligthDynamicsFollowFragment fragment = new FligthDynamicsFollowFragment();
        // Arguments are attached only when a bundle is given; otherwise getArguments stays null.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    public void showFollowList(List<Map<String, Object>> favoriteList) {
        // A non-empty list is shown at once, while a null or empty one makes the presenter fetch
        // the list instead.
        if (favoriteList != null && favoriteList.size() > 0) {
            showList(favoriteList);
        } else if (presenter != null) {
            presenter.loadFavoriteFlights();
        }
    }

    @Override
    public void showList(List<Map<String, Object>> favoriteList) {
        // Replaces the placeholder adapter from initData; later calls set the same adapter again.
        recycler_view_refreshlayout.setAdapter(adapter);
        List<Map<String, Object>> listData = new ArrayList<>();
        if (favoriteList != null) {
            // Flattens the groups into one row list. For example, groups of three and two flights
            // give five rows, and rows 0 and 3 get showDate=Y. Each group's "list" must hold at
            // least one flight.
            for (int i = 0; i < favoriteList.size(); i++) {
                Map<String, Object> map = favoriteList.get(i);
                List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("list");
                // the first flight of each group carries the date header
                list.get(0).put("showDate", "Y");
                listData.addAll(list);
            }
        }
        adapter.setNewData(listData);
    }

    /**
     * Copies the route, flight number, date, id and stop-over flag into a bean with an empty
     * company id, logs the tap, then opens the details screen for a result.
     */
    @Override
    public void showSummary(Map<String, Object> flightMapinfo) {
        ObteRixModel.ObteRixBean bean = new ObteRixModel.ObteRixBean();
        bean.setOrg(ObjectUtils.toSafeString(flightMapinfo.get("flightDep")));
        bean.setDst(ObjectUtils.toSafeString(flightMapinfo.get("flightArr")));
        bean.setFlightNum(ObjectUtils.toSafeString(flightMapinfo.get("flightNO")));
        bean.setCompanyId("");
        bean.setDate(ObjectUtils.toSafeString(flightMapinfo.get("flightDate")));
        bean.setFlightId(ObjectUtils.toSafeString(flightMapinfo.get("flightId")));
        bean.setIsStopOver(ObjectUtils.toSafeString(flightMapinfo.get("isStopOver")));
        ElveLixTracker.trackAttentionAsync(tv_toolbar_title.getText().toString(), flightMapinfo);
        ObteRixDetailsActivity.startForResult(getActivity(), bean, "1", true);
    }

    @Override
    public void showLoading() {

    }

    public void showNetError() {
    }

    public void showServerError() {
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends both the load-more and the refresh animation, so the spinner stops whether or not a
        // pull started the load.
        easylayout.loadMoreComplete(null);
        easylayout.refreshComplete();
    }

    private void onCancelClick(Map mapinfo, View view, int position) {
        // Skips the request if the fragment is no longer added when the menu item is tapped.
        if (isAdded()) {
            presenter.cancelFavorite(mapinfo);
        }
    }

    private void reloadData() {
        presenter.loadFavoriteFlights();
    }

    @Override
    public void showEmptyState() {
        // The list reloads only when the alert's callback runs.
        DialogUtils.showAlertMessageWithCallback(activity, "取消关注成功", () -> reloadData());
    }

    @Override
    public void showDetail(Map<String, Object> favoriteMap) {
        dialog = new MenuPopupWindow(getActivity());
        dialog.setItems(getString(R.string.flight_dynamics_d_1));
        // Any item in the menu starts the unfollow, because position is never checked.
        dialog.setItemClickListener((view, position) -> onCancelClick(favoriteMap, view, position));
        // The popup opens at the last touch point recorded by the host activity, which must be
        // ObteRixAcitivity.
        dialog.showAtPoint(((ObteRixAcitivity) activity).touchPoint);
    }
}
