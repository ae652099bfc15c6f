/*
 * Shows the signed-in user's upcoming trips as a home card list and reports the trip count to a
 * host listener. refreshData asks TravelPresenter for the count, and the presenter answers through
 * the TravelView callbacks. showLoading9 swaps in a placeholder adapter and showContent restores
 * the trip adapter. onDataLoaded either flattens the trip groups into header and item rows or
 * falls back to the empty state. Taps on the empty view, the footer and the row children lead to
 * adding a trip, seat selection or check-in, or trip details, and each tap is logged through
 * AnalyticsTracker.
 */
package com.zalnolia.talrarix.unility.home.travel.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.checkin.BoardingPassQryModel;
import com.zalnolia.talrarix.model.special_serivce.KvCheckQryModel;
import com.zalnolia.talrarix.model.travel.TravelCountModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.model.travel.TravelListModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.shadowadapter.FlightShadowAdapter;
import com.zalnolia.talrarix.travel.activity.AddNewTravelActivity;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;
import com.zalnolia.talrarix.travelservice.carbon_offset.activity.CarbonOffsetTravelListActivity;
import com.zalnolia.talrarix.unility.home.travel.adapter.TravelSimpleTripAdapter;

import java.util.ArrayList;
import java.util.List;

import app.user.UserSession;

import travel.TravelView;

import checkin.CheckInSeatUtils;

import listener.TravelHistoryListener;

import app.trip.history.TravelPresenter;

import app.checkin6.CheckInHelper;

import app.talvirix.TalviRixHelper;

import app.constants.AppConstants;

import app.lifecycle.ActivityLifecycleEvent;

import app.service.Action;

/**
 * 行程
 */

public class TravelNotFragment extends BaseFragment<TravelPresenter> implements TravelView {

    /**
     * Assigned by TravelNotFragment_ViewBinding from the view with id list, and initData depends
     * on it already being set.
     */
    @BindView(R.id.list)
    RecyclerView recyclerView;

    /**
     * Host listener given to newInstance. It receives trip counts and header state changes, and
     * updateCount uses it without a null check.
     */
    private TravelHistoryListener presenter3;
    /**
     * The only adapter that holds real rows. showLoading9 temporarily replaces it on the
     * RecyclerView and showContent puts it back.
     */
    protected TravelSimpleTripAdapter tripAdapter;
    /**
     * Add-trip footer row, made visible by setData and hidden by showEmptyState.
     */
    private View footerView;
    private View emptyView;
    protected int pageNo = 1;


    /**
     * The listener is stored directly on the new instance; the argument Bundle stays empty.
     */
    public static TravelNotFragment newInstance(TravelHistoryListener presenter2) {

        Bundle args = new Bundle();

        TravelNotFragment fragment = new TravelNotFragment();
        fragment.setPresenter(presenter2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds one flat list in which each group adds a header row (type 0) that copies week and key
     * from its first value, followed by all of its values retagged as type 1. For example, groups
     * of two and one values give five rows: header, item, item, header, item. Every group must
     * hold at least one value because get(0) is read, and the type field of the passed-in models
     * is overwritten.
     */
    public void setData(List<TravelListModel> data) {
        List<TravelListModel.ValueBean> newList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            TravelListModel travelListModel = data.get(i);
            TravelListModel.ValueBean title = new TravelListModel.ValueBean();
            title.type = 0;
            title.week = travelListModel.getValue().get(0).week;
            title.key = travelListModel.getValue().get(0).key;
            newList.add(title);
            for (int j = 0; j < travelListModel.getValue().size(); j++) {
                travelListModel.getValue().get(j).type = 1;
                newList.add(travelListModel.getValue().get(j));
            }
        }
        tripAdapter.setNewData(newList);
        footerView.setVisibility(View.VISIBLE);
    }

    /**
     * Signed-in users get the empty-view title reset to the signed-in text, and then a count
     * request whose presenter callbacks drive the rest. Signed-out users get no request; the count
     * is cleared and the empty state is shown at once.
     */
    public void refreshData() {
        if (UserSession.isLogin()) {
            TextView tv = emptyView.findViewById(R.id.tv_title);
            tv.setText(getString(R.string.trip_new_tip2));
            lifecycleDispatcher.dispatch(ActivityLifecycleEvent.RESUME);
            presenter.loadTravelCount(UserSession.getUserInfo());
        } else {
            updateCount(null);
            showEmptyState();
        }
    }

    /**
     * 设置空界面
     */
    @Override
    public void showEmptyState() {
        // The signed-out message is parsed as HTML, while the signed-in one is plain text.
        if (UserSession.isLogin()) {
            TextView tv = emptyView.findViewById(R.id.tv_title);
            tv.setText(getString(R.string.trip_new_tip2));
        } else {
            TextView tv = emptyView.findViewById(R.id.tv_title);
            tv.setText(Html.fromHtml(getString(R.string.trip_new_tip1)));
        }
        // initData lets the footer show together with the empty view, so the footer is hidden here
        // explicitly before the data is cleared to reveal the empty view.
        updateCount(null);
        footerView.setVisibility(View.GONE);
        tripAdapter.setNewData(null);
    }

    public void setPresenter(TravelHistoryListener presenter) {
        this.presenter3 = presenter;
    }

    /**
     * 设置成功行程数
     */
    @Override
    public void updateCount(TravelCountModel travelCountModel) {
        // A null model means no count. This throws if setPresenter was never called, unlike
        // showContent and showLoading9, which check for null.
        this.presenter3.onTravelCountLoaded(travelCountModel);
    }

    /**
     * 更换状态栏
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(ColorUtils.getThemeColor())
                .statusBarDarkFont(true)
                .init();
    }


    @Override
    public void showContent() {
        if (presenter3 != null) presenter3.showHeaderContent();
        recyclerView.setAdapter(tripAdapter);
    }

    /**
     * 设置加载工作
     */
    @Override
    public void showLoading9() {
        if (presenter3 != null) presenter3.showGradientHeader();
        // Shows two placeholder rows of item_shadow_trip_home until showContent swaps the trip
        // adapter back in.
        recyclerView.setAdapter(FlightShadowAdapter.createWithCount(R.layout.item_shadow_trip_home, 2));
    }


    @Override
    public void onLoadFailed() {
        updateCount(null);
        showEmptyState();//加载失败返回空状态

    }

    @Override
    public void onDataLoaded(List<TravelListModel> result, boolean isRefresh) {
        // A null list and an empty list both lead to the empty state.
        if (result != null && result.size() > 0) {//有行程回调
            setData(result);
        } else {
            showEmptyState();//无行程回调
        }
    }

    @SuppressLint("InflateParams")
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter is created and attached here, so presenter calls made before initData
        // would have nothing to use.
        presenter = new TravelPresenter();
        presenter.attachView(this);
        tripAdapter = new TravelSimpleTripAdapter(null);
        // Inflated without a parent because the adapter adds it as a footer. The SuppressLint
        // above covers the same pattern for the empty view.
        footerView = LayoutInflater.from(activity).inflate(R.layout.home_travel_history_footer, null);
        tripAdapter.addFooterView(footerView);
        // The first flag hides the header and the second keeps the footer while the empty view is
        // shown.
        tripAdapter.setHeaderFooterEmpty(false, true);
        recyclerView.setAdapter(tripAdapter);
        tripAdapter.bindToRecyclerView(recyclerView);
        emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_home_card_recyclerview_empty_view, null);
        tripAdapter.setEmptyView(emptyView);

        // Both the empty view and the footer lead to addTravel; the footer also logs its own event
        // first.
        emptyView.setOnClickListener(this::onEmptyViewClick);
        footerView.setOnClickListener(this::onFooterClick);
        tripAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_refresh_recycler_view;
    }

    private void onEmptyViewClick(View view) {
        addTravel();
    }

    private void onFooterClick(View view) {
        AnalyticsTracker.trackEventSimple("RouteHomePage_Click", "行程首页", "RouteHome_Click", "添加行程");
        addTravel();
    }

    /**
     * Starts the check-in seat query for this row's ticket and coupon number.
     */
    private void queryTicketCoupon(TravelListModel.ValueBean bean) {
        CheckInSeatUtils.loadCheckInSeatsAndShow(getHostActivity(), bean.TICKETNUMBER, bean.COUPONNUMBER);
    }

    /**
     * Builds the KV check-in query from the row. DEPARTURECODE becomes the origin, AIRPORTCODE the
     * destination, and the user's card number comes from UserSession. The agent id is sent blank.
     */
    private void goToKvCheck(TravelListModel.ValueBean value) {
        KvCheckQryModel qryModel = new KvCheckQryModel();
        qryModel.setSourceFlag("KV_TRAVEL_LIST");
        qryModel.setTicketNumber(value.TICKETNUMBER);
        qryModel.setCouponNum(value.COUPONNUMBER);
        qryModel.setCouponStatus(value.COUPONSTATUS);
        qryModel.setOrg(value.DEPARTURECODE);
        qryModel.setDst(value.AIRPORTCODE);
        qryModel.setKvVipcard(UserSession.getZiYinNo());
        qryModel.setAgentkvId("");
        TalviRixHelper.openKvCheckIn(getHostActivity(), qryModel, true);
    }

    /**
     * Returns early while the inherited loading flag is set. Positions index tripAdapter's data.
     */
    private void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
        if (loading) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_co2://点击参与碳抵消
                AnalyticsTracker.trackEventSimple("Route_Click", "RoutePage", "CarbonOffset_Click", "参与碳抵消");
                CarbonOffsetTravelListActivity.start(getHostActivity(), false);
                break;
            case R.id.tv_status:
                AnalyticsTracker.trackEventSimple("Route_Click", "RoutePage", "CarbonOffset_Click", "选座值机");
                // Signed-out users get only the analytics event and nothing else.
                if (UserSession.isLogin()) {
                    TravelListModel.ValueBean valueBean = tripAdapter.getItem(position);
                    // Set before either branch runs, so both the boarding-pass path and the seat
                    // or KV path see the same value.
                    AppConstants.scanState = 5;

                    // FIRSTLAMP "98" goes straight to the boarding pass. Any other value lets
                    // TalviRixHelper choose between the seat query and KV check-in.
                    if ("98".equals(valueBean.FIRSTLAMP)) {
                        AnalyticsTracker.trackEventAsync("XCB6");
                        BoardingPassQryModel qryModel = new BoardingPassQryModel();
                        qryModel.setCabinType(valueBean.CLASSOFSERVICE);
                        qryModel.setFlightNO(valueBean.getFlightNum());
                        qryModel.setFlightDate(valueBean.DEPARTUREDATE);
                        qryModel.settKTNumber(valueBean.TICKETNUMBER);
                        qryModel.setOrg(valueBean.DEPARTURECODE);
                        qryModel.setDst(valueBean.AIRPORTCODE);
                        qryModel.setTourIndex(valueBean.COUPONNUMBER);
                        // Uses the carrier flight number and falls back to the flight number when
                        // that one is empty.
                        qryModel.setCarrFlightNO(StringUtils.firstNonEmpty(valueBean.getCarrierFlightNum(), valueBean.getFlightNum()));
                        qryModel.setFlag("0");
                        CheckInHelper.queryBoardingPass(getHostActivity(), qryModel);

                    } else {
                        AnalyticsTracker.trackEventAsync("XCB7");
                        Action action1 = () -> queryTicketCoupon(valueBean);
                        // Hands both the seat query and KV check-in to TalviRixHelper.chooseSeat,
                        // which decides which of them to run.
                        TalviRixHelper.chooseSeat(getHostActivity(), action1, () -> goToKvCheck(valueBean));
                    }
                }
                break;
            case R.id.iv_user://行程详情
                if (UserSession.isLogin()) {
                    TravelListModel.ValueBean bean = tripAdapter.getItem(position);
                    // Logs the city pair, then the flight, terminals and times, before opening the
                    // details screen built by TravelDetailsQryModel.convert.
                    AnalyticsTracker.trackEventWithValue("XCB8",
                            StringUtils2.toSafeString(bean.depCityDesc) + "-" + StringUtils2.toSafeString(bean.arrCityDesc));
                    AnalyticsTracker.trackEventWithPartsSimple("Route_Click", "RoutePage", "RoutePage_Click",
                            ObjectUtils.toSafeString(bean.AIRLINECODE) + ObjectUtils.toSafeString(bean.FLIGHTNUMBER),
                            ObjectUtils.toSafeString(bean.DEPARTURECODE) + "-" + ObjectUtils.toSafeString(bean.DEPARTURETERMINAL),
                            ObjectUtils.toSafeString(bean.AIRPORTCODE) + "-" + ObjectUtils.toSafeString(bean.ARRIVALTERMINAL),
                            ObjectUtils.toSafeString(bean.DEPARTURETIME) + "-" + ObjectUtils.toSafeString(bean.AIRPORTTIME),
                            "待出行");
                    TravelDetailsActivity.launch(
                            getActivity(),
                            TravelDetailsQryModel.convert(bean));
                }
                break;
            default:
                break;
        }

    }

    /**
     * The click event is logged every time. Signed-in users go to the add-trip screen; the others
     * are sent to login for a result through the fragment's activity.
     */
    public void addTravel() {
        AnalyticsTracker.trackEventSimple("Route_Click", "RoutePage", "AddTicket_Click", "添加行程");
        if (UserSession.isLogin()) {
            AnalyticsTracker.trackEventAsync("XCA2");
            AddNewTravelActivity.start(getActivity());
        } else {
            AnalyticsTracker.trackEventAsync("XCA1");
            AnalyticsTracker.trackEventWithValue("SY8", "我的行程页");
            LoginActivity.startLoginForResult(activity);
        }
    }

}
