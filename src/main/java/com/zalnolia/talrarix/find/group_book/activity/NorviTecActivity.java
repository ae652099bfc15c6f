/*
 * Runs the group-ticket home page. It asks GroupHomePresenter for home data, then shows a looping
 * banner of popular products above a product list that a four-tab DropDownMenu sorts and filters
 * by default order, departure city, arrival city and extra filters. handleIntent builds the tab
 * views and creates the presenter; refreshData hides the content and sends the load request;
 * showGroupHome reveals the content and unlocks the tabs once products arrive. Selections in the
 * tab holders call private handlers that re-query ContentViewHolder with the current start, end
 * and filter choices, and a product tap records analytics and opens NorviTecFlightActivity.
 */
package com.zalnolia.talrarix.find.group_book.activity;

import app.group.ticket.GroupHomePresenter;
import app.fenvara.GroupHomeView;
import app.user.UserSession;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.autoviewpager.AutoBanner;
import com.zalnolia.talrarix.find.group_book.view.CityViewHolder;
import com.zalnolia.talrarix.find.group_book.view.ContentViewHolder;
import com.zalnolia.talrarix.find.group_book.view.DefaultViewHolder;
import com.zalnolia.talrarix.find.group_book.view.DropDownMenu;
import com.zalnolia.talrarix.find.group_book.view.FilterViewHolder;
import com.zalnolia.talrarix.find.group_book.view.GroupPopularHolder;
import com.zalnolia.talrarix.model.ticket_group.GroupHomeModel;
import com.zalnolia.talrarix.model.ticket_group.GroupProductModel;
import com.zalnolia.talrarix.model.ticket_group.FenvaRaModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookQryActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class NorviTecActivity extends MvpBaseActivity<GroupHomePresenter> implements GroupHomeView, DropDownMenu.OnMenuListener {

    private DefaultViewHolder defaultViewHolder;
    private CityViewHolder startCityViewHolder;
    private CityViewHolder endCityViewHolder;

    private ContentViewHolder contentViewHolder;

    private FilterViewHolder filterViewHolder;
    /**
     * Read once when the activity object is built, so refreshData keeps sending the same orgCode
     * even if the stored value changes later.
     */
    private final String locationCityCode = PreferenceUtils2.getString("location_city_code", "");

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.layout_appbar)
    AppBarLayout layout_appbar;
    @BindView(R.id.view_pager)
    AutoBanner view_pager;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinator_layout;
    @BindView(R.id.tv_start_city_title)
    TextView tv_start_city_title;
    @BindView(R.id.tv_empty_product)
    TextView tv_empty_product;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ticket_group;
    }

    @Override
    public void showGroupHome(GroupHomeModel groupHomeModel) {
        // Data is applied only when productList has entries. Otherwise only the empty-state text
        // appears: the content stays invisible from refreshData, the tabs stay locked as
        // initViewHolders left them, and the banner is skipped even if popular products exist.
        if (ListUtils.isNotEmpty(groupHomeModel.productList)) {
            setupBanner(groupHomeModel.popularProductList);
            List<GroupProductModel> groupProductModels = groupHomeModel.productList;
            // The sort options are reset and both city selections are cleared before setProducts,
            // so the tab holders no longer show choices from an earlier load when the new products
            // arrive.
            defaultViewHolder.refreshOptions();
            startCityViewHolder.clearSelection();
            endCityViewHolder.clearSelection();
            contentViewHolder.setProducts(groupProductModels);
            dropDownMenu.setTabClickable(true);
            coordinator_layout.setVisibility(View.VISIBLE);
            showStartCity(groupHomeModel.org);
        } else {
            tv_empty_product.setVisibility(View.VISIBLE);
        }
    }

    private void setupBanner(List<GroupProductModel> popularProductList) {
        if (ListUtils.isNotEmpty(popularProductList)) {
            List<View> popularViewList = new ArrayList<>();
            // A single product is added without padding, so there are no wrap copies to loop
            // through.
            if (popularProductList.size() == 1) {
                addPopularView(popularProductList.get(0), popularViewList, 0);
            } else {
                // Pad both ends with the opposite item so the banner can loop
                for (int i = 0; i <= popularProductList.size() + 1; i++) {
                    // For n products the pages are the last product, then all n in order, then the
                    // first. With n = 3, pages i = 0..4 map to products 2, 0, 1, 2, 0. The i
                    // passed on is the page position, not the product index.
                    int index = i == 0 ? popularProductList.size() - 1 : (i == popularProductList.size() + 1 ? 0 : i - 1);
                    addPopularView(popularProductList.get(index), popularViewList, i);
                }
            }
            view_pager.setLayoutList(popularViewList);
        } else {
            // With no popular products the banner is hidden.
            view_pager.setVisibility(View.GONE);
        }
    }

    private void addPopularView(GroupProductModel product, List<View> popularViewList, int index) {
        View popularView = View.inflate(this, R.layout.item_album_pager, null);
        new GroupPopularHolder(this, popularView, product, index);
        popularViewList.add(popularView);
    }

    @Override
    public void onTabSelected(int position) {
        // The app bar collapses whenever a tab opens and is expanded again by onFinish.
        layout_appbar.setExpanded(false);
        // Positions follow the header order built in initViewHolders: 0 default sort, 1 departure
        // city, 2 arrival city, 3 filters. Tab 0 needs no preparation here.
        if (position == 1) {
            // The departure choices are drawn from products that match the current arrival choice
            // and filters, with the departure left empty in the query. Tab 2 does the same with
            // the roles swapped and false as the flag.
            List<GroupProductModel> result = contentViewHolder.filterByRoute("", endCityViewHolder.getSelectedAirportCode(), filterViewHolder.getFilterList());
            List<String> airportCodes = contentViewHolder.getAirportCodes(endCityViewHolder.getSelectedAirportCode(), true, result);
            startCityViewHolder.setAirportCodes(airportCodes);
        } else if (position == 2) {
            List<GroupProductModel> result = contentViewHolder.filterByRoute(startCityViewHolder.getSelectedAirportCode(), "", filterViewHolder.getFilterList());
            List<String> airportCodes = contentViewHolder.getAirportCodes(startCityViewHolder.getSelectedAirportCode(), false, result);
            endCityViewHolder.setAirportCodes(airportCodes);
        } else if (position == 3) {
            filterViewHolder.updateAdapterData();
        }
    }

    private void onDefaultFilterSelected(String defaultFilterType) {
        contentViewHolder.sortProducts(defaultFilterType);
    }

    private void showStartCity(String code) {
        String city = AppConfigHolder.getAppConfig().getCityName(code);
        if (TextHelper.isBlankOrNull(city)) {
            city = getString(R.string.group_default_city);
        }
        // A city code that the app config cannot name falls back to the default city string for
        // the title.
        tv_start_city_title.setText(getString(R.string.group_from_start_city, city));
    }

    private void onStartCitySelected(String cityCode) {
        if (!TextHelper.isBlankOrNull(cityCode)) {
            // The analytics event carries the city name and is sent only for a non-blank code, but
            // the product list is refreshed either way, combined with the current arrival choice
            // and filters.
            AnalyticsUtils.trackEventWithValue("TG15", AppConfigHolder.getAppConfig().getCityName(cityCode));
        }
        contentViewHolder.refreshProducts(cityCode, endCityViewHolder.getSelectedAirportCode(), filterViewHolder.getFilterList());
    }

    private void onEndCitySelected(String cityCode) {
        if (!TextHelper.isBlankOrNull(cityCode)) {
            AnalyticsUtils.trackEventWithValue("TG16", AppConfigHolder.getAppConfig().getCityName(cityCode));
        }
        // Mirror of onStartCitySelected: the new arrival code is combined with the current
        // departure choice.
        contentViewHolder.refreshProducts(startCityViewHolder.getSelectedAirportCode(), cityCode, filterViewHolder.getFilterList());
    }

    private void onProductClick(GroupProductModel groupProductModel) {
        // The route value is ORG and DST joined by a hyphen; the seat class goes through
        // StringUtils2.toSafeString before it is sent.
        AnalyticsUtils.trackEventWithObject("TG21", groupProductModel.ORG + "-" + groupProductModel.DST,
                StringUtils2.toSafeString(groupProductModel.SEAT_CLASS_DES));
        AnalyticsUtils.trackEventAsync("TGKEY2");
        trackProductSearch(groupProductModel);
        openFlightDetail(groupProductModel);
    }

    private void trackProductSearch(GroupProductModel groupProductModel) {
        // Builds one string of the form A::<ORGDST_DES>_B::<PRODUCT_PRICE_DES>, so a product with
        // ORGDST_DES X-Y and PRODUCT_PRICE_DES 500 sends A::X-Y_B::500. Any exception is caught
        // and ignored, so onProductClick still opens the flight detail.
        try {
            String arriveCity = "A::" + groupProductModel.ORGDST_DES;
            String lowestPrice = "_B::" + groupProductModel.PRODUCT_PRICE_DES;
            AnalyticsEvents.trackGroupBuyingClick(arriveCity + lowestPrice);
        } catch (Exception e) {

        }
    }

    public void openFlightDetail(GroupProductModel product) {
        NorviTecFlightActivity.launch(this, product);
    }

    private void onFilterSelected(List filterList) {
        AnalyticsUtils.trackEventAsync("TG26");
        contentViewHolder.refreshProducts(startCityViewHolder.getSelectedAirportCode(), endCityViewHolder.getSelectedAirportCode(), filterList);
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "TG1";
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.group_ticket));
        // refreshData calls presenter.loadGroupHome, so initViewHolders must have assigned the
        // presenter before any refresh.
        initViewHolders();
    }

    @Override
    protected void refreshData() {
        // The content is hidden, not removed, while loading, and it stays hidden until
        // showGroupHome receives a non-empty product list.
        coordinator_layout.setVisibility(View.INVISIBLE);
        Map<String, Object> params = new HashMap<>();
        // The stored longitude_latitude string is split on commas. With a value like 121.47,31.23
        // the first part goes out as longitude and the second as latitude; a value with fewer than
        // two parts sends neither.
        String[] lbs = PreferenceUtils2.getString("longitude_latitude", "").split(",");
        if (lbs.length >= 2) {
            params.put("longitude", lbs[0]);
            params.put("latitude", lbs[1]);
        }
        params.put("orgCode", locationCityCode);
        // The norviTec extra is read again on each refresh. Its ids are sent only when they are
        // non-blank.
        fenvaRaModel = (FenvaRaModel) IntentUtils2.getSerializableExtra(getIntent(), "norviTec");
        if (null != fenvaRaModel) {
            if (!TextHelper.isBlankOrNull(fenvaRaModel.productId)) {
                params.put("productId", fenvaRaModel.productId);
            }
            if (!TextHelper.isBlankOrNull(fenvaRaModel.recproductId)) {
                params.put("recproductId", fenvaRaModel.recproductId);
            }
        }
        // layersPeople is read from UserSession.getDiscountType on every refresh, so a change in
        // that value shows on the next load.
        params.put("layersPeople", UserSession.getDiscountType());
        presenter.loadGroupHome(params);
    }

    /**
     * Set in refreshData from the norviTec extra that startWithTicket puts on the intent;
     * refreshData skips the product ids when it is null.
     */
    private FenvaRaModel fenvaRaModel;


    @Override
    public void onBackPressed() {
        // The back tap is recorded before super.onBackPressed closes the page.
        AnalyticsEvents.trackGroupBuyingBackClick();
        super.onBackPressed();
    }

    private void initViewHolders() {
        // The header order fixes the tab positions used in onTabSelected and must match the order
        // in which the popup views are added below.
        final String[] mHeaders = {getString(R.string.group_filter_default),
                getString(R.string.group_from_city), getString(R.string.group_to_city),
                getString(R.string.group_filter)};
        View defaultView = View.inflate(this, R.layout.activity_group_filter_content, null);
        View startCityView = View.inflate(this, R.layout.activity_group_filter_city, null);
        View endCityView = View.inflate(this, R.layout.activity_group_filter_city, null);
        View filterView = View.inflate(this, R.layout.activity_group_filter_filter, null);
        // contentView inflates the same layout as defaultView but is a separate instance; it is
        // passed to DropDownMenu as the page content rather than as a popup.
        View contentView = View.inflate(this, R.layout.activity_group_filter_content, null);
        List<View> popupViews = new ArrayList<>();
        defaultViewHolder = new DefaultViewHolder(defaultView, dropDownMenu, defaultFilterType -> onDefaultFilterSelected(defaultFilterType));
        startCityViewHolder = new CityViewHolder(startCityView, dropDownMenu, cityCode -> onStartCitySelected(cityCode));
        endCityViewHolder = new CityViewHolder(endCityView, dropDownMenu, cityCode -> onEndCitySelected(cityCode));
        contentViewHolder = new ContentViewHolder(this, contentView, groupProductModel -> onProductClick(groupProductModel));
        filterViewHolder = new FilterViewHolder(this, filterView, dropDownMenu, filterList -> onFilterSelected(filterList));
        popupViews.add(defaultView);
        popupViews.add(startCityView);
        popupViews.add(endCityView);
        popupViews.add(filterView);
        // The four headers and the four popup views pair up by index.
        dropDownMenu.setup(this, new ArrayList<>(Arrays.asList(mHeaders)), popupViews, contentView);
        // Tabs stay locked until showGroupHome has products to work with.
        dropDownMenu.setTabClickable(false);
        presenter = new GroupHomePresenter();
    }

    @Override
    public void onFinish() {
        // Re-expands the app bar that onTabSelected collapsed.
        layout_appbar.setExpanded(true);
    }

    @OnClick({R.id.tv_empty_product})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            // Tapping the empty-state text opens TicketBookQryActivity.
            case R.id.tv_empty_product:
                TicketBookQryActivity.startFromContext(this);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static void start(Context context) {
        IntentUtils2.startActivity(context, NorviTecActivity.class);
    }

    /**
     * The FenvaRaModel sent under norviTec is what refreshData reads to add productId and
     * recproductId to the request.
     */
    public static void startWithTicket(Context context, FenvaRaModel fenvaRaModel) {
        Intent intent = new Intent(context, NorviTecActivity.class);
        intent.putExtra("norviTec", fenvaRaModel);
        context.startActivity(intent);
    }

    public static void startFromActivity(Activity activity) {
        // Unlike start, this takes the calling Activity and goes through
        // IntentUtils2.startActivityAndFinish.
        IntentUtils2.startActivityAndFinish(activity, NorviTecActivity.class);
    }
}
