/*
 * Shows the mileage a flight earns at each membership card level, with one ViewPager tab per level
 * code in the card_level string array. launch packs the route, one level's results and the query
 * map into an Intent. handleIntent reads them back, fills the header, caches those results under
 * their level and opens that level's tab. Each page that TabPagerAdapter builds reads its list
 * from resultsByLevel, and a level with no entry is queried through MileagePresenter.
 * showMileageResults stores the answer and rebuilds every page so the new list appears, which
 * makes resultsByLevel the state shared between page creation and presenter callbacks.
 */
package com.zalnolia.talrarix.fhzy.city_mileage.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.TextSizePagerTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.MemberLevelUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.model.FenmeTroResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.analytics3.FfpMileageTracker;
import app.fenmetro.FenmeTroListView;
import app.flight.mileage.MileagePresenter;

import navigator.CommonNavigator;

import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import navigatorapi.IndicatorAdapter;

import indicators.LinePagerIndicator;

@NBSInstrumented
public class FenmeTroResultActivity extends MvpBaseActivity<MileagePresenter> implements FenmeTroListView {

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;

    @BindView(R.id.tv_from_city_mileage_result)
    TextView tv_from_city_mileage_result;
    @BindView(R.id.tv_to_city_mileage_result)
    TextView tv_to_city_mileage_result;
    @BindView(R.id.view_pager_city_mileage_result)
    ViewPager view_pager_city_mileage_result;
    @BindView(R.id.iagic_indicator)
    MagicIndicator iagic_indicator;
    @BindView(R.id.tv_flight_info)
    TextView tv_flight_info;
    @BindView(R.id.city_mileage_flight_company)
    ImageView city_mileage_flight_company;
    @BindView(R.id.tv_city_mileage_tips)
    TextView tv_city_mileage_tips;

    /**
     * Results for the starting card level, as passed in through the Intent.
     */
    private List<FenmeTroResult> results;
    /**
     * Cache keyed by card level code: null means the level was never requested, an empty list is
     * the placeholder set when its query starts, and showMileageResults replaces it with the real
     * list.
     */
    private Map<String, List<FenmeTroResult>> resultsByLevel;
    /**
     * Level codes from R.array.card_level; their order sets the tab order, and a tab's position
     * indexes this array in both adapters.
     */
    private String[] cardLevels;
    /**
     * Query conditions from the caller; FlightNO and FlightDate feed the header, and the whole map
     * is resent for every per-level query.
     */
    private Map<String, Object> queryMap;
    private String tipsClassical;

    /**
     * The casts to Serializable require the list and map passed in to be Serializable at runtime,
     * otherwise a ClassCastException is thrown here.
     */
    public static void launch(Context context, String fromCity,
                              String toCity, List<FenmeTroResult> results,
                              String cardLevel, Map<String, Object> queryMap, String tipsClassical) {
        Intent intent = new Intent(context, FenmeTroResultActivity.class);
        intent.putExtra("fromCity", fromCity);
        intent.putExtra("toCity", toCity);
        intent.putExtra("result", (Serializable) results);
        intent.putExtra("cardLevel", cardLevel);
        intent.putExtra("qryMap", (Serializable) queryMap);
        intent.putExtra("tipsClassical", tipsClassical);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is created before initTabs, because instantiateItem calls it as soon as a
        // page for an uncached level is built.
        presenter = new MileagePresenter();
        resultsByLevel = new HashMap<>();
        cardLevels = getResources().getStringArray(R.array.card_level);
        //查询条件
        queryMap = (Map<String, Object>) intent.getSerializableExtra("qryMap");
        tipsClassical = intent.getStringExtra("tipsClassical");
        tv_city_mileage_tips.setText(tipsClassical);
        iv_toolbar_back.setTag("FFPMileageCalculatorResultPage_Click");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.b_flight_city_pair_calc));
        tv_to_city_mileage_result.setText(intent.getStringExtra("toCity"));
        tv_from_city_mileage_result.setText(intent.getStringExtra("fromCity"));
        results = (List<FenmeTroResult>) intent.getSerializableExtra("result");
        String lev = intent.getStringExtra("cardLevel");
        // Seeding the cache with the starting level means its tab is shown from the passed-in list
        // and is never queried again.
        resultsByLevel.put(lev, results);
        // tab of the requested card level, first tab if not found
        int index = 0;
        // lev must not be null; with three levels and lev equal to the third code, index becomes
        // 2, and an unknown code leaves index at 0.
        for (int i = 0; i < cardLevels.length; i++) {
            if (lev.equals(cardLevels[i])) {
                index = i;
                break;
            }
        }
        // Read once because the date is shown and also used to work out the weekday name.
        String flightDate = ObjectUtils.toSafeString(queryMap.get("FlightDate"));
        // Header reads as flight number, a bar, the date and its weekday, for example "AB123 |
        // date weekday".
        tv_flight_info.setText(ObjectUtils.toSafeString(queryMap.get("FlightNO"))+" | "+flightDate+" "+DateUtils.getWeekdayNamesNow(flightDate,this));
        // The first two characters of the flight number pick the airline icon, for example "AB123"
        // gives "AB", so FlightNO needs at least two characters or substring throws
        // StringIndexOutOfBoundsException.
        city_mileage_flight_company.setImageResource(FlightTextUtils.getNetIconRes(this,ObjectUtils.toSafeString(queryMap.get("FlightNO")).substring(0, 2)));
        // Tabs are built last, after the cache, queryMap and presenter are ready, since building
        // pages reads all three.
        initTabs(index);
    }

    private void initTabs(int selectIndex) {
        // Up to six pages on each side stay alive, so with seven or fewer levels every page is
        // built at once and each uncached level is queried immediately rather than on swipe.
        view_pager_city_mileage_result.setOffscreenPageLimit(6);
        // The titles list copies cardLevels, so position i in the pager matches cardLevels[i] in
        // the indicator.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(new ArrayList<>(Arrays.asList(cardLevels)));
        view_pager_city_mileage_result.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new IndicatorAdapter() {

            @Override
            public int getCount() {
                return cardLevels.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                TextSizePagerTitleView colorTransitionPagerTitleView = new TextSizePagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(FenmeTroResultActivity.this, R.color.tab_text_normal));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(FenmeTroResultActivity.this, R.color.title_text_color));
                // The tab label is the display name of the level code at this position.
                colorTransitionPagerTitleView.setText(MemberLevelUtils.getLevelName(FenmeTroResultActivity.this, cardLevels[index]));
                // A click only moves the pager; the indicator follows through the binding made
                // below.
                colorTransitionPagerTitleView.setOnClickListener(v -> onTabClick(index, v));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(getResources().getColor(R.color.chg_button));
                return linePagerIndicator;
            }

            private void onTabClick(int index, View view) {
                view_pager_city_mileage_result.setCurrentItem(index);
            }
        });

        iagic_indicator.setNavigator(commonNavigator);
        // Binding lets pager scroll and selection events drive the indicator, keeping the two in
        // step.
        ViewPagerHelper.bind(iagic_indicator, view_pager_city_mileage_result);
        // Selected only after the adapter and binding are in place, so the indicator starts on the
        // same tab as the pager.
        view_pager_city_mileage_result.setCurrentItem(selectIndex);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_city_mileage_result;
    }

    /**
     * Left empty: this screen shows nothing special for an empty answer or when loading ends.
     */
    @Override
    public void showEmpty() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMileageResults(String tier, List<FenmeTroResult> results) {
        resultsByLevel.put(tier, results);
        // Combined with POSITION_NONE from getItemPosition, this destroys and rebuilds every live
        // page, so the page for this tier is inflated again and picks up the new list.
        view_pager_city_mileage_result.getAdapter().notifyDataSetChanged();
    }

    /**
     * Binds one result row per cabin: cabin code, cabin type, mileage, rate, credited mileage and
     * credited segment count.
     */
    public class FenmeTroResultAdapter extends BaseQuickAdapter<FenmeTroResult,
            BaseViewHolder> {


        public FenmeTroResultAdapter(@Nullable List<FenmeTroResult> data) {
            super(R.layout.item_city_mileage_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper,
                               FenmeTroResult item) {

            helper.setText(R.id.tv_city_mileage_list_cabin_mileage, getString(R.string.fhzy_18) + " " + item.getCabin())
                    .setText(R.id.tv_city_mileage_list_cabin_level, item.getCabinTypeName())
                    .setText(R.id.tv_city_mileage_list_mileage, item.getMileage())
                    .setText(R.id.tv_city_mileage_list_mileage_discount, item.getMileageRate())
                    .setText(R.id.tv_city_mileage_list_badge_mileage, item.getCreditMileage())
                    .setText(R.id.tv_city_mileage_list_paragraph, item.getCreditSegNum());
            // Only the exact string "Y" counts as qualified; null or any other value shows the
            // not-qualified texts.
            if ("Y".equals(item.getQualifiedFlg())) {
                helper.setText(R.id.tv_city_mileage_list_whether_is_qualified, getString(R.string.fhzy_54));
                helper.setText(R.id.tv_city_mileage_list_qualified_desc,getString(R.string.fhzy_53));
            } else {
                helper.setText(R.id.tv_city_mileage_list_whether_is_qualified, getString(R.string.fhzy_52));
                helper.setText(R.id.tv_city_mileage_list_qualified_desc,getString(R.string.fhzy_55));
            }
            // The cabin level flag selects the badge background; a flag that cannot be parsed
            // becomes 0.
            int cabinLevel = TextHelper.parseIntOrZero(item.getCabinLevelFlag());
            // Only 1 to 4 set a background; any other value, including 0, sets none.
            switch (cabinLevel) {
                case 1:
                    helper.getView(R.id.tv_city_mileage_list_cabin_level).setBackgroundResource(R.drawable.real_business_class_shape);
                    break;
                case 2:
                    helper.getView(R.id.tv_city_mileage_list_cabin_level).setBackgroundResource(R.drawable.business_class_shape);
                    break;
                case 3:
                    helper.getView(R.id.tv_city_mileage_list_cabin_level).setBackgroundResource(R.drawable.premiun_class_shape);
                    break;
                case 4:
                    helper.getView(R.id.tv_city_mileage_list_cabin_level).setBackgroundResource(R.drawable.economic_class_shape);
                    break;
            }

        }

    }

    /**
     * One page per level code, each holding a RecyclerView filled from resultsByLevel.
     */
    class TabPagerAdapter extends PagerAdapter {

        private List<String> titles;

        public TabPagerAdapter(List<String> titles) {
            this.titles = titles;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the inflated view itself, as isViewFromObject checks by identity.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return titles != null ? titles.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            @SuppressLint("InflateParams")
            View view = LayoutInflater.from(FenmeTroResultActivity.this).inflate(R.layout.item_city_mileage_pager, null);
            RecyclerView mRecyclerView = view.findViewById(R.id.recyclerView);
            mRecyclerView.setHasFixedSize(true);
            DividerItemDecoration divider = new DividerItemDecoration(FenmeTroResultActivity.this, DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(FenmeTroResultActivity.this, R.drawable.divider_line_normal));
            mRecyclerView.addItemDecoration(divider);

            // A null list means this level has never been requested.
            List<FenmeTroResult> list = resultsByLevel.get(titles.get(position));
            if (list == null) {
                // The new page is given this null list, and the answer only reaches the screen
                // once showMileageResults rebuilds the pages.
                presenter.queryMileageByTier(titles.get(position), queryMap);
                // placeholder so this level is only queried once
                resultsByLevel.put(titles.get(position), new ArrayList<>());
            }
            // Tracking fires on every page build, including the rebuilds after each
            // showMileageResults call.
            FfpMileageTracker.trackCalculatorResultAsync(MemberLevelUtils.getLevelName(FenmeTroResultActivity.this, cardLevels[position]));
            mRecyclerView.setAdapter(new FenmeTroResultAdapter(list));
            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone forces notifyDataSetChanged to recreate all pages
            // rather than keep stale lists.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    @Override
    public void onCreate(Bundle instance) {
        // Tracing starts before super so that the work done in super.onCreate falls inside the
        // trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(instance);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Records the key press before normal key handling.
		NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

    @Override
	public void onRestart() {
        // The begin and end calls bracket super so the restart is measured as a whole.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
	}

    @Override
    public void onResume() {
        // The resume step is measured between these begin and end calls.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Reports the activity as started before the normal start work runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the activity as stopped before the normal stop work runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }


}
