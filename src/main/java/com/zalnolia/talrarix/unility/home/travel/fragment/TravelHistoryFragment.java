/*
 * Shows one trip list of the kind named by selectType and loads it ten rows per page through
 * TripHistoryPresenter. initData reads the type, creates and attaches the presenter, and builds
 * the adapter; loadPage then starts a request. The presenter answers through the TravelHistoryView
 * callbacks: showShadowList while loading, showTripHistory with results, and showSurvey and
 * showEvaluates for the survey. The page field is shared between the footer's "more" taps and
 * showTripHistory, which uses it to choose between replacing and appending rows.
 */
package com.zalnolia.talrarix.unility.home.travel.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.model.TripHis;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.shadowadapter.FlightShadowAdapter;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;
import com.zalnolia.talrarix.travel.adapter.TravelHistoryAdapter;
import com.zalnolia.talrarix.travelservice.carbon_offset.activity.CarbonOffsetTravelListActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.List;
import java.util.Objects;

import app.user.UserSession;

import travel.TravelHistoryView;

import app.trip.history.TripHistoryPresenter;

import listener.TravelHistoryListener;

/**
 * The fragment is the presenter's view, so the presenter's results come back through the show
 * methods below.
 */
public class TravelHistoryFragment extends BaseFragment<TripHistoryPresenter> implements TravelHistoryView {


    @BindView(R.id.rv)
    RecyclerView recyclerView;
    /**
     * Built in initData; showList swaps it back onto the RecyclerView after the shadow placeholder
     * was shown.
     */
    protected TravelHistoryAdapter adapter;
    /**
     * Number of the page most recently requested, starting at 1; showTripHistory compares it to 1
     * to decide between replacing and appending rows.
     */
    protected int page = 1;
    /**
     * Read from the "selectType" argument; it is sent with every request and decides the
     * evaluation map and the tracking label.
     */
    private String selectType;
    /**
     * May be null; both header callbacks check it before use.
     */
    private TravelHistoryListener listener;

    /**
     * Clicks do nothing unless logged in. The last tracking field is "历史行程" for the
     * HISTORY type and "无效票" for every other type.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        if (UserSession.isLogin()) {
            TripHis item = this.adapter.getItem(position);
            // Tracking values join flight code and number, departure code and terminal, arrival
            // code and terminal, and the two times, each made null-tolerant by toSafeString.
            AnalyticsUtils.trackEventWithPartsSimple(
                    "Route_Click",
                    "RoutePage",
                    "RoutePage_Click",
                    StringUtils2.toSafeString(item.AIRLINECODE) + StringUtils2.toSafeString(item.FLIGHTNUMBER),
                    StringUtils2.toSafeString(item.DEPARTURECODE) + "-" + StringUtils2.toSafeString(item.DEPARTURETERMINAL),
                    StringUtils2.toSafeString(item.AIRPORTCODE) + "-" + StringUtils2.toSafeString(item.ARRIVALTERMINAL),
                    StringUtils2.toSafeString(item.DEPARTURETIME) + "-" + StringUtils2.toSafeString(item.AIRPORTTIME),
                    StringUtils.contentEquals2(selectType, "HISTORY") ? "历史行程" : "无效票"
            );
            TravelDetailsActivity.launch(getHostActivity(), new TravelDetailsQryModel(item));
        }
    }

    /**
     * tv_evaluate asks the presenter for this trip's survey, which comes back through showSurvey;
     * tv_co2 opens the carbon offset list.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_evaluate) {
            TripHis item = this.adapter.getItem(position);
            presenter.loadSurvey(item);
        } else if (view.getId() == R.id.tv_co2) {
            CarbonOffsetTravelListActivity.start(getHostActivity(), true);
        }
    }

    /**
     * The type travels in the arguments bundle for initData to read, while the listener is set
     * directly on the instance.
     */
    public static TravelHistoryFragment newInstance(String type, TravelHistoryListener listener) {
        TravelHistoryFragment fragment = new TravelHistoryFragment();
        Bundle args = new Bundle();
        args.putString("selectType", type);
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tapping the empty view reloads from page 1.
     */
    private void onEmptyViewClick(View v) {
        reload();
    }

    private void onFooterClick(View v) {
        // Increments the field before the request, so showTripHistory sees a page above 1 and
        // appends instead of replacing.
        loadPage(++page, 10);
    }

    @Override
    public void showSurvey(String url) {
        // Opens the survey page with request code 123; onActivityResult reloads page 1 after it
        // returns.
        startActivityForResult(WebViewActivity.createIntent(getHostActivity(), new WebViewModel(url, getString(R.string.my_voyage_customer_satisfaction_survey))), 123);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showEvaluates() {
        // Rebinds every row so the adapter shows the presenter's updated evaluations.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(ColorUtils.getThemeColor())
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void showList() {
        // Puts the real adapter back after a shadow list and restores the normal header.
        if (null != listener) listener.showHeaderContent();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showShadowList() {
        if (null != listener) listener.showGradientHeader();
        // Shows two shadow placeholder rows and the gradient header while data loads.
        recyclerView.setAdapter(FlightShadowAdapter.createWithCount(R.layout.item_past_layout_shadow, 2));
    }

    @Override
    public void showTripHistory(List<TripHis> data) {
        showList();
        // On page 1 an empty result removes the footer and sets a tappable empty view; a non-empty
        // result adds the "more" footer only if none is attached, so repeated reloads do not stack
        // footers.
        if (page == 1) {
            adapter.setNewData(data);
            if (data.isEmpty()) {
                adapter.removeAllFooterView();

                ViewGroup emptyView = EmptyView.createWithImage(getHostActivity(), R.drawable.common_icon_layer_31, R.string.tv_no_travel_plan);
                emptyView.setOnClickListener(this::onEmptyViewClick);
                adapter.setEmptyView(emptyView);
            } else if (adapter.getFooterLayoutCount() == 0) {
                View footerView = getLayoutInflater().inflate(R.layout.item_more_footer, null);
                footerView.setOnClickListener(this::onFooterClick);
                adapter.addFooterView(footerView);
            }
        } else {
            // On later pages the rows are appended; an empty page removes the footer, which stops
            // further "more" taps.
            adapter.addData(data);
            if (data.isEmpty()) {
                adapter.removeAllFooterView();
            }
        }
    }

    /**
     * Resets the shared page counter before requesting page 1, so a later footer tap asks for page
     * 2.
     */
    public void reload() {
        page = 1;
        loadPage(1, 10);
    }

    /**
     * When not logged in no request is made and the list is cleared.
     */
    protected void loadPage(int page, int pageSize) {
        if (UserSession.isLogin()) {
            presenter.loadTripHistory(pageSize, page, UserSession.getUserInfo().getUserId(), selectType);
        } else {
            adapter.setNewData(null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recycler_layout;
    }

    public void onSelected() {
        boolean isHistory = StringUtils.contentEquals2(selectType, "HISTORY");
    }

    @Override
    protected void initData(Bundle arguments) {
        // The presenter must exist and be attached before the adapter is built, because the
        // HISTORY adapter takes the presenter's evaluation map.
        presenter = new TripHistoryPresenter();

        presenter.attachView(this);
        // The HISTORY type shows the presenter's evaluation map on its rows. Other types have no
        // evaluations.
        selectType = arguments.getString("selectType");
        if (Objects.equals(selectType, "HISTORY")) {
            adapter = new TravelHistoryAdapter(R.layout.item_past_layout, presenter.getEvaluates());
        } else {
            adapter = new TravelHistoryAdapter(R.layout.item_past_layout, null);
        }

        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // The adapter is bound before the layout manager is set; both must be in place before the
        // first loadPage result calls showList.
        adapter.bindToRecyclerView(recyclerView);
        page = 1;
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity result, whatever its code, resets the list to page 1 and loads it
        // again.
        page = 1;
        loadPage(1, 10);
    }

    public void setListener(TravelHistoryListener listener) {
        this.listener = listener;
    }
}
