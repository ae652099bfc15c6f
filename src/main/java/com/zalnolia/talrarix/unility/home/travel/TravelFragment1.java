/*
 * Shows the trips tab: a collapsing header with mileage totals above a pager of three child pages,
 * switched through a tab strip that can show a dot per tab. initData builds the pager, the tab
 * adapter and the dot flags, and subscribes to AppChangeModel events. refreshUserInfo then
 * switches the layout between logged-in and logged-out modes and reloads the visible child. The
 * child pages call back through TravelHistoryListener with trip counts and header-mode switches.
 * fragments and tabPointFlags are created in initData, so refreshUserInfo, setTabPoint and the
 * page callbacks depend on initData having run first.
 */
package com.zalnolia.talrarix.unility.home.travel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.GatewayException;
import app.net.ResponseMap;
import app.net.BaseErrorObserver;

import com.talrarix.base.common.layout.LinearGradientLayout;
import com.talrarix.base.model.common.AppChangeModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.adapter.FragmentAdapter;
import com.zalnolia.talrarix.common.dialogfragment.DialogOnlineServiceFragment;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.widget.appbarlayout.AlphaAppBarLayout;
import com.zalnolia.talrarix.common.widget.recycler.TabPointAdapter;
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.common.widget.viewpager.CustomViewPager;
import com.zalnolia.talrarix.model.travel.TravelCountModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.travel.activity.TravelHistoryActivity;
import com.zalnolia.talrarix.unility.home.travel.fragment.TravelHistoryFragment;
import com.zalnolia.talrarix.unility.home.travel.fragment.TravelNotFragment;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import app.user.UserSession;

import listener.TravelHistoryListener;

import app.api.ServiceApi;

import app.network.rx.ServiceFactory;

/**
 * 行程tab
 *
 */
public class TravelFragment1 extends BaseFragment implements TravelHistoryListener {
    @BindView(R.id.tv_left)
    public TextView tv_left;
    /**
     * Receives the toolbar and the two title views in initToolbar; refreshUserInfo detaches the
     * toolbar by passing null when no user is logged in.
     */
    @BindView(R.id.appBarLayout)
    public AlphaAppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public View iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_right)
    public ImageView iv_toolbar_right;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;
    @BindView(R.id.tv_mileage_travel)
    public TextView tv_mileage_travel;
    @BindView(R.id.tv_mileage_travel_flight)
    public TextView tv_mileage_travel_flight;
    @BindView(R.id.tv_mileage_travel_city)
    public TextView tv_mileage_travel_city;
    /**
     * Shows whole hours, derived from the model's minutes in onTravelCountLoaded.
     */
    @BindView(R.id.tv_mileage_travel_long)
    public AirTextView tv_mileage_travel_long;
    @BindView(R.id.cl_travel_header)
    View cl_travel_header;
    @BindView(R.id.tv_mileage_travel_tag)
    TextView tv_mileage_travel_tag;
    /**
     * Tapping this view shows the mileage rule text in an alert, through onViewClick.
     */
    @BindView(R.id.dialog_travel_mileage)
    View dialog_travel_mileage;
    @BindView(R.id.tabLayout)
    RecyclerTabLayout tabLayout;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    /**
     * Real header content; showHeaderContent and showGradientHeader toggle it against the two
     * gradient layouts below.
     */
    @BindView(R.id.clTravelHeadContent)
    ConstraintLayout clTravelHeadContent;
    @BindView(R.id.lglTravelHead)
    LinearGradientLayout lglTravelHead;
    @BindView(R.id.lglTravelTab)
    LinearGradientLayout lglTravelTab;
    private final boolean firstLoad = true;
    /**
     * Child pages in pager order; index i matches tab title i and tabPointFlags entry i, and is
     * read by viewPager.getCurrentItem().
     */
    private ArrayList<Fragment> fragments;
    private TabPointAdapter tabPointAdapter;
    /**
     * One dot flag per tab. Only index 1 is changed, by requestTabPoints through setTabPoint.
     */
    private ArrayList<Boolean> tabPointFlags;

    /**
     * Hides the back button and shows the right icon, which opens customer service in onViewClick,
     * then registers the toolbar and both title texts with the custom app bar.
     */
    private void initToolbar() {
        toolbar.setBackgroundResource(R.drawable.bg_travel_first_back);
        tv_toolbar_title.setText(getString(R.string.IDS_JC_2));
        iv_toolbar_back.setVisibility(View.GONE);
        iv_toolbar_right.setVisibility(View.VISIBLE);
        appBarLayout.setToolbar(toolbar);
        appBarLayout.addTextView(tv_toolbar_title);
        appBarLayout.addTextView(tv_left);
    }


    /**
     * Subscribed in initData. On a logout event it jumps to the first tab without animation; other
     * AppChangeModel events are ignored.
     */
    private void onLogoutChanged(AppChangeModel tokenTimeOutModel) throws Exception {
        if (tokenTimeOutModel.isLogout()) tabLayout.setCurrentItem(0, false);
    }

    @Override
    public void onTravelCountLoaded(TravelCountModel model) {
        // A null model resets every counter to "0", clears the tag and removes the mileage icon,
        // so stale numbers from a previous user never stay on screen.
        if (model != null) {
            this.tv_mileage_travel_tag.setText(TextHelper.emptyIfBlank(model.closeTime));
            appBarLayout.setOpenAlpha(true);
            tv_mileage_travel.setText(TextHelper.emptyIfBlank(model.MileageNo));
            // The right-side icon appears only when mileage is non-zero; a mileage of "0" also
            // makes the header click skip opening the statistics page.
            if (StringUtils.textEquals(TextHelper.emptyIfBlank(model.MileageNo), "0")) {
                tv_mileage_travel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                tv_mileage_travel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.travel_minus_yes, 0);
            }
            tv_mileage_travel_flight.setText(TextHelper.emptyIfBlank(model.times));
            tv_mileage_travel_city.setText(TextHelper.emptyIfBlank(model.citys));
            // Integer division turns minutes into whole hours, dropping the remainder: "150" gives
            // 150 / 60 = 2.
            tv_mileage_travel_long.setText(String.valueOf(TextHelper.parseIntOrZero(model.minutes) / 60));
            appBarLayout.setOpenAlpha(true);
        } else {
            appBarLayout.setOpenAlpha(true);
            tv_mileage_travel.setText("0");
            tv_mileage_travel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_mileage_travel_tag.setText("");
            tv_mileage_travel_flight.setText("0");
            tv_mileage_travel_city.setText("0");
            tv_mileage_travel_long.setText("0");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_travel_first_tab;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).navigationBarColor(ColorUtils.getThemeColor()).statusBarDarkFont(true).init();
    }

    /**
     * Called by a child page. It re-enables swiping and shows the real header, hiding both
     * gradient layouts.
     */
    @Override
    public void showHeaderContent() {
        viewPager.setPagingEnabled(true);
        clTravelHeadContent.setVisibility(View.VISIBLE);
        lglTravelHead.setVisibility(View.GONE);
        lglTravelTab.setVisibility(View.GONE);
    }

    /**
     * Reverse of showHeaderContent. INVISIBLE rather than GONE keeps the header's space, so the
     * layout height does not jump while the gradient placeholders show.
     */
    @Override
    public void showGradientHeader() {
        viewPager.setPagingEnabled(false);
        clTravelHeadContent.setVisibility(View.INVISIBLE);
        lglTravelHead.setVisibility(View.VISIBLE);
        lglTravelTab.setVisibility(View.VISIBLE);
    }

    /**
     * Controls only the dot on tab 1. Any successful response shows it and any failure hides it;
     * the response body is not inspected.
     */
    public void requestTabPoints() {
        ServiceApi.getInstance().getEvaluateTrip(this,
                new BaseErrorObserver<ResponseMap>(false, false) {
                    @Override
                    public void onFailure(GatewayException exception) {
                        super.onFailure(exception);
                        setTabPoint(1, false);
                    }

                    @Override
                    public void onSuccess(ResponseMap result) {
                        setTabPoint(1, true);
                    }
                });
    }

    /**
     * The logged-in branch gives the collapsing layout SCROLL plus EXIT_UNTIL_COLLAPSED so the
     * header collapses as the list scrolls, restores the toolbar and reveals tabs and header. The
     * logged-out branch drops SCROLL so the bar stays put, forces page 0, disables swiping, and
     * hides the tabs and header.
     */
    @Override
    public void refreshUserInfo() {
        if (UserSession.isLogin()) {
            appBarLayout.setExpanded(true);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams)
                    collapsing_toolbar_layout.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            collapsing_toolbar_layout.setLayoutParams(params);

            appBarLayout.setToolbar(toolbar);
            appBarLayout.setOpenAlpha(true);
            cl_travel_header.setVisibility(View.VISIBLE);
            viewPager.setPagingEnabled(true);
            tabLayout.setVisibility(View.VISIBLE);
            tv_left.setVisibility(View.GONE);
            requestTabPoints();
        } else {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsing_toolbar_layout.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            collapsing_toolbar_layout.setLayoutParams(params);
            tabLayout.setVisibility(View.GONE);
            lglTravelTab.setVisibility(View.GONE);
            viewPager.setCurrentItem(0);
            viewPager.setPagingEnabled(false);
            appBarLayout.setToolbar(null);
            appBarLayout.setOpenAlpha(false);
            toolbar.setBackgroundColor(Color.WHITE);
            cl_travel_header.setVisibility(View.GONE);
            tv_left.setVisibility(View.GONE);
        }

        // Reloads whichever child is on screen. The isVisible check skips a page that is not
        // currently shown.
        Fragment fragment = fragments.get(viewPager.getCurrentItem());
        if (fragment instanceof TravelNotFragment && fragment.isVisible()) {
            ((TravelNotFragment) fragment).refreshData();
        } else if (fragment instanceof TravelHistoryFragment && fragment.isVisible()) {
            ((TravelHistoryFragment) fragment).reload();
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // pageName is a field inherited from BaseFragment; this fragment only assigns it.
        pageName = "XCB1";
        // Pads the toolbar by the status bar height, so it must run before initToolbar changes the
        // toolbar's background.
        ImmersionBar.setTitleBar(activity, toolbar);
        initToolbar();
        List<String> titles = new ArrayList<>();
        titles.add(this.getString(R.string.TXT_IFE_TO_TRAVEL));
        titles.add(this.getString(R.string.TXT_IFE_TRIP));
        titles.add(this.getString(R.string.TXT_IFE_INVALID_TICKET));

        // Three flags, matching the three titles and three fragments. setTabPoint relies on this
        // size, because ArrayList.set throws for an index outside 0 to 2.
        tabPointFlags = new ArrayList<>();
        tabPointFlags.add(false);
        tabPointFlags.add(false);
        tabPointFlags.add(false);

        fragments = new ArrayList<>();
        fragments.add(TravelNotFragment.newInstance(this));
        fragments.add(TravelHistoryFragment.newInstance("HISTORY", this));
        fragments.add(TravelHistoryFragment.newInstance("INVALID", this));

        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side alive, so all three children stay created while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(3);

        tabPointAdapter = new TabPointAdapter(viewPager);
        tabPointAdapter.setPointStates(tabPointFlags);
        tabLayout.setUpWithAdapter(tabPointAdapter);

        // On each page change it logs an analytics event labelled for positions 0 to 2, then
        // refreshes the newly selected child the same way refreshUserInfo does. The NBS calls
        // bracket the handler for instrumentation.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                switch (position) {
                    case 0:
                        AnalyticsUtils.trackEventSimple("Route_Click", "RoutePage",
                                "RouteSort_Click", "待出行");
                        break;
                    case 1:
                        AnalyticsUtils.trackEventSimple("Route_Click", "RoutePage",
                                "RouteSort_Click", "历史行程");
                        break;
                    case 2:
                        AnalyticsUtils.trackEventSimple("Route_Click", "RoutePage",
                                "RouteSort_Click", "无效票");
                        break;
                    default:
                        break;
                }
                Fragment fragment = fragments.get(viewPager.getCurrentItem());
                if (fragment instanceof TravelNotFragment && fragment.isVisible()) {
                    ((TravelNotFragment) fragment).refreshData();
                } else if (fragment instanceof TravelHistoryFragment && fragment.isVisible()) {
                    ((TravelHistoryFragment) fragment).reload();
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });
        // Ties the AppChangeModel subscription to this fragment through ObservableUtils, which
        // holds the disposable; onLogoutChanged runs for each event.
        ObservableUtils.addDisposable(this,
                ServiceFactory.getService().subscribe(AppChangeModel.class, this::onLogoutChanged));
    }


    /**
     * Single click handler for the four views that TravelFragment1_ViewBinding wires up; it
     * dispatches on the view id.
     */
    @OnClick(value = {R.id.tv_left, R.id.iv_toolbar_right, R.id.cl_travel_header, R.id
            .dialog_travel_mileage})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Logs the click, then opens the history screen when logged in. Otherwise it logs an
            // extra event and starts login for a result.
            case R.id.tv_left://历史行程
                AnalyticsUtils.trackEventAsync("XCB5");
                AnalyticsUtils.trackEventSimple("Route_Click", "RoutePage",
                        "Head_Click", "历史行程");
                // The history screen needs a logged-in session; otherwise the login
                // screen opens instead.
                if (UserSession.isLogin()) {
                    TravelHistoryActivity.start(getActivity());
                } else {
                    AnalyticsUtils.trackEventWithValue("SY8", "我的行程页");
                    LoginActivity.startLoginForResult(getActivity());
                }
                break;
            // Logs three events, then opens the online service dialog with the code "KF3".
            case R.id.iv_toolbar_right://客服
                AnalyticsUtils.trackEventAsync("XCA3");
                AnalyticsUtils.trackEventWithValue("SY68", "行程右上角");
                AnalyticsUtils.trackEventSimple("Route_Click", "RoutePage",
                        "Head_Click", "客服");
                DialogOnlineServiceFragment.showWithTCode(activity, "KF3");
                break;
            // Logs XCB10 on every tap. Only when the mileage text is not "0" does it log a mileage
            // click and open a web page built from the current user id and
            // LocaleUtils.getRegion().
            case R.id.cl_travel_header://行程头点击
                AnalyticsUtils.trackEventAsync("XCB10");
                if ("0".equals(tv_mileage_travel.getText().toString())) {
                } else {
                    AnalyticsUtils.trackEventSimple("Route_Click", "RoutePage",
                            "Mileage_Click", "当前飞行里程");
                    String twUrl = "https://m.airline.example/ac/c/invoke/" +
                            "showFlightStatistics@pg?userId=" +
                            UserSession.getUserId() + "&lang=" + LocaleUtils.getRegion();
                    WebViewActivity.startWithTitle(getHostActivity(), twUrl, getString(R.string
                            .TW_TITLE_FLIGHT_MILEAGE_DIALOG));
                }
                break;
            // Shows the FF_IF_DEL_RULE string in an alert, with no analytics.
            case R.id.dialog_travel_mileage:
                DialogUtils.showAlertMessage(getHostActivity(), getString(R.string.FF_IF_DEL_RULE));
                break;
        }
    }

    /**
     * Runs the base refresh first, then logs a page-view event.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        AnalyticsUtils.trackEventSimple("RoutePage_View", "RoutePage",
                "RoutePage_View", "行程页");
    }

    /**
     * Updates one flag and hands the whole list back to the adapter so the dots redraw. An index
     * above 2 throws IndexOutOfBoundsException.
     */
    public void setTabPoint(int index, boolean isShow) {
        tabPointFlags.set(index, isShow);
        tabPointAdapter.setPointStates(tabPointFlags);
    }
}
