/*
 * Shows one city's activities and scenic spots as pages in a pager, under a collapsing image
 * header. handleIntent reads the launch extras and creates the page fragments. refreshData chooses
 * the city (the stored location city when entrance is "3") and then loadCityData sends the request
 * through the presenter. The presenter answers with showCityData, which sets up the header,
 * rebuilds the pager from only the non-empty lists and gives the model to each fragment once per
 * load, guarded by isInitCity and isInitSpots. The app bar offset sets the toolbar icon, title
 * colour and status-bar alpha, and a city picked in the dialog reloads the screen.
 */
package com.zalnolia.talrarix.unility.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.PreferenceStore;

import app.net.ResponseMap;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.valbedor.mobilepayment.R;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.adapter.FragmentAdapter;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.appbarlayout.AlphaAppBarLayout;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.city_impression.FenvaVoResModel;
import com.zalnolia.talrarix.model.city_impression.XiechengCityModel;
import com.zalnolia.talrarix.model.home.HomePageLocalModel;
import com.zalnolia.talrarix.unility.city_impression.fragment.CityScenicSpotFragment;
import com.zalnolia.talrarix.unility.city_impression.fragment.HotCurrentFragment;
import com.zalnolia.talrarix.unility.city_impression.fragment.XiechengCityFragment;

import app.imageload.ImageLoader;

import app.viewpager.indicator.NavigatorTitleAdapter;

import java.util.ArrayList;
import java.util.List;

import contract.CityImpressionHost;
import contract.LoadMoreView;

import app.main.FenvaVoPresenter;

import navigator.CommonNavigator;

@NBSInstrumented
public class HotCurrentActivity extends MvpBaseActivity<FenvaVoPresenter> implements CityImpressionHost,
        LoadMoreView {

    @BindView(R.id.appbar_layout)
    AlphaAppBarLayout appBarLayout;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_image_bg)
    ImageView iv_image_bg;
    @BindView(R.id.tv_image_title)
    TextView tvImageTitle;

    @BindView(R.id.ll_location_parent)
    View ll_location_parent;
    @BindView(R.id.iv_location_icon)
    View iv_location_icon;
    @BindView(R.id.tv_location_country)
    AirTextView tv_location_country;
    @BindView(R.id.iv_location_arrow)
    View iv_location_arrow;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.rg_layout)
    RadioGroup rgButton;

    /**
     * Model from the latest showCityData; the fragment start callbacks read its fields, so it must
     * be set before either guard passes.
     */
    private FenvaVoResModel fenvaVoModel;
    private XiechengCityFragment xiechengCityFragment;
    private HotCurrentFragment hotCurrentFragment;
    private CityScenicSpotFragment scenicSpotFragment;

    private List<Fragment> fragments;
    /**
     * Selected page index. It is kept across reloads and clamped in showCityData to the new page
     * count.
     */
    private int currentPage = 0;
    private @Nullable
    String cityCode;
    private String entrance;
    private String cityName;

    /**
     * Set by the page listener and by showCityData. selectTab only forwards sort changes while
     * this is 2.
     */
    private int pageType = 0;//0未知 1:热门活动 2:景点
    /**
     * Last sort tab chosen, 1 to 3. It is reset to 1 whenever a load has a scenic list.
     */
    private int radioSelected = 1;
    /**
     * One-shot flags, set true by loadCityData, so each new model reaches each fragment exactly
     * once.
     */
    private boolean isInitCity = true;
    private boolean isInitSpots = true;

    /**
     * Last status-bar alpha applied: 0, 0.5 or 1. It lets the offset handler skip repeated
     * updates, and the value -1 forces the next call through.
     */
    private float alphaF = 0;

    /**
     * Last app bar offset, replayed by showCityData when the header image changes.
     */
    private int verticals = 0;
    /**
     * True when the loaded model has no header image.
     */
    private boolean isDefaultIcon = true;

    @Override
    protected boolean shouldInitImmersionBar() {
        // Makes the status bar transparent and pads the toolbar below it; the offset handler later
        // changes alpha and font colour.
        ImmersionBar.with(this).titleBar(toolbar, false).transparentStatusBar().navigationBarColor(ColorUtils.navigationBarColor()).init();
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // "type" is the entrance code, "data" the city code, "title" the city name; "hotCurrent"
        // is only set by startFromHotCity.
        entrance = intent.getStringExtra("type");
        cityCode = intent.getStringExtra("data");
        cityName = intent.getStringExtra("title");
        hotCity = (HomePageLocalModel.HotCityListBean) intent.getSerializableExtra("hotCurrent");
        presenter = new FenvaVoPresenter();
        iv_toolbar_back.setVisibility(View.VISIBLE);
        // The title starts invisible; the offset handler shows it once the bar is collapsed past
        // half.
        tv_toolbar_title.setTextColor(ContextCompat.getColor(this, R.color.transparent));
        iv_toolbar_back.setImageResource(2131233336);
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, "");
        // Fragments are created once here and reused on every reload; only the page list and the
        // adapter are rebuilt.
        hotCurrentFragment = HotCurrentFragment.newInstance(entrance, cityCode, hotCity);
        scenicSpotFragment = CityScenicSpotFragment.newInstance(entrance, cityCode);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                currentPage = position;
                // Reads the fragments list as rebuilt by the latest showCityData. The sort buttons
                // appear only on the scenic page, and syncRadioGroup then restores their checked
                // state.
                if (fragments.get(position) instanceof CityScenicSpotFragment) {
                    rgButton.setVisibility(View.VISIBLE);
                    pageType = 2;
                } else {
                    rgButton.setVisibility(View.GONE);
                    pageType = 1;
                }
                syncRadioGroup();
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });
        appBarLayout.addOnOffsetChangedListener(this::onAppBarOffsetChanged);
        // A picked city scrolls the scenic list to the top, expands the bar, switches entrance to
        // "4" and reloads. refreshData then goes straight to loadCityData(false).
        xiechengCityFragment = XiechengCityFragment.newInstance(new XiechengCityFragment.OnCitySelectedListener() {
            @Override
            public void onCitySelected(XiechengCityModel cityModel) {
                resetScenicView();
                entrance = "4";
                cityCode = cityModel.CITY_NAME;
                HotCurrentActivity.this.cityName = cityModel.CITY_NAME;
                refreshData();
            }
        });


        // Entrance "1" is the hot-city launch, which hides the location picker.
        if (StringUtils.isEqual(entrance, "1")) {
            ll_location_parent.setVisibility(View.GONE);
        } else {
            ll_location_parent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void refreshData() {
        // Entrance "3" uses the stored location city. With no stored code, onLocationFailed loads
        // a fallback city instead. The boolean is only passed on to the presenter as its refresh
        // flag.
        if (StringUtils.isEqual(entrance, "3")) {
            String locationCode = PreferenceStore.getString("location_city_code", "");
            if (StringUtils.isNotEmpty(locationCode)) {
                cityCode = locationCode;
                cityName = PreferenceStore.getString("location_city_name", "");
                loadCityData(true);
            } else {
                onLocationFailed();
            }
        } else {
            loadCityData(false);
        }
    }

    @Override
    protected int getLayoutId4() {
        return 2131558673;
    }

    /**
     * Empty data or title is not put in the intent, so handleIntent reads null for it.
     */
    public static void startHotCurrent(Context context, String type, @Nullable String data, @Nullable String title) {
        Intent intent = new Intent(context, HotCurrentActivity.class);
        intent.putExtra("type", type);
        if (StringUtils.isNotEmpty(data)) {
            intent.putExtra("data", data);
        }
        if (StringUtils.isNotEmpty(title)) {
            intent.putExtra("title", title);
        }
        context.startActivity(intent);
    }

    @OnClick({R.id.ll_location_parent, R.id.rb_button_one, R.id.rb_button_two, R.id.rb_button_three})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_location_parent:
                // Shows the city dialog, using the fragment's simple class name as its tag.
                xiechengCityFragment.showDialog(self(), xiechengCityFragment.getClass().getSimpleName());
                break;
            case R.id.rb_button_one:
                // The three radio buttons map to sort types 1, 2 and 3.
                selectTab(1);

                break;
            case R.id.rb_button_two:
                selectTab(2);

                break;
            case R.id.rb_button_three:
                selectTab(3);

                break;
        }
    }

    /**
     * Maps how far the bar has collapsed, as a share of 200dp, to three header states. Example at
     * 600px for 200dp: an offset of -450 gives ratio 0.75, alpha 1 and dark status font; -150
     * gives 0.25 and alpha 0.5; -30 gives 0.05 and alpha 0.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        verticals = verticalOffset;
        int maxVertical = DensityUtils2.dp2px(200.0F);
        float fOff = Math.abs(verticals);
        if (verticals > maxVertical) {
            fOff = maxVertical;
        }
        int imageViewDrawable;
        int color;
        boolean isLight = false;
        double ratio = fOff / (float) maxVertical;

        // The collapsed state returns early when already applied. It also marks the location row
        // selected and uses a coloured title.
        if (ratio >= 0.5) {
            if (alphaF == 1.0f) {
                return;
            }
            alphaF = 1.0f;
            isLight = true;
            if (isDefaultIcon) {
                imageViewDrawable = 2131233652;
            } else {
                imageViewDrawable = 2131233652;
            }
            ll_location_parent.setSelected(true);
            color = 2131100002;
        } else {
            // At or below 0.1 the state is reapplied on every call; the 0.5 state returns early
            // when unchanged.
            if (ratio <= 0.1) {
                alphaF = 0f;
            } else if (alphaF == 0.5f) {
                return;
            } else {
                alphaF = 0.5f;
            }
            if (isDefaultIcon) {
                imageViewDrawable = 2131233652;
            } else {
                imageViewDrawable = 2131233336;
            }
            color = R.color.transparent;
            ll_location_parent.setSelected(false);
        }

        // Skips view updates once the bindings are cleared.
        if (tv_toolbar_title != null) {
            iv_toolbar_back.setImageResource(imageViewDrawable);
            tv_toolbar_title.setTextColor(ContextCompat.getColor(this, color));
            ImmersionBar.with(this).statusBarDarkFont(isLight).addViewSupportTransformColor(toolbar, 2131099920).navigationBarColor(ColorUtils.navigationBarColor())
                    .statusBarAlpha(alphaF).init();
        }
    }

    /**
     * City bean from startFromHotCity, handed to HotCurrentFragment; it is null for other
     * launches.
     */
    private HomePageLocalModel.HotCityListBean hotCity;

    /**
     * 从热门城市进入
     */
    public static void startFromHotCity(AppCompatActivity activity, HomePageLocalModel.HotCityListBean city) {
        // Type "1" hides the location picker. The whole bean is passed as well as its code and
        // name.
        Intent intent = new Intent(activity, HotCurrentActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("data", city.CITY_CODE);
        intent.putExtra("title", city.CITY_NAME);
        intent.putExtra("hotCurrent", city);
        activity.startActivity(intent);
    }

    @Override
    public void onHotFragmentStart() {
        // Called from showCityData and through the host interface. Whichever call comes once the
        // fragment is added and the flag is still set delivers the model; later calls do nothing
        // until the next load.
        if (isInitCity && hotCurrentFragment.isAdded()) {
            isInitCity = false;
            hotCurrentFragment.showList(fenvaVoModel, 0);
        }
    }

    @Override
    public void onScenicFragmentStart() {
        if (isInitSpots && scenicSpotFragment.isAdded()) {
            isInitSpots = false;
            scenicSpotFragment.showList(fenvaVoModel, 0);
            scenicSpotFragment.setNationalCode(cityCode);
            // Price and image fields are copied only when lowPrice is non-empty; otherwise the
            // fragment gets an empty map.
            ResponseMap paramsMap = ResponseMap.empty();
            if (StringUtils.isNotEmpty(fenvaVoModel.lowPrice)) {
                paramsMap.putString("lowPrice", fenvaVoModel.lowPrice);
                paramsMap.putString("lowPriceDate", fenvaVoModel.lowPriceDate);
                paramsMap.putString("lowPriceOrg", fenvaVoModel.lowPriceOrg);
                paramsMap.putString("lowPriceDst", fenvaVoModel.lowPriceDst);
                paramsMap.putString("img", fenvaVoModel.titleImageUrl);
            }
            scenicSpotFragment.setExtraParams(paramsMap);
        }
    }

    private void loadCityData(boolean refresh) {
        // Always requests page 0 with size 10 and sort type 1. The origin airport is the stored
        // location code, or "PEK" when none is stored.
        ResponseMap paramsMap = ResponseMap.empty();
        paramsMap.putString("entrance", entrance);
        paramsMap.putString("national_code", cityCode);
        paramsMap.putString("pageNo", "0");
        paramsMap.putString("pageSize", String.valueOf(10));
        paramsMap.putString("sortType", "1");
        paramsMap.putString("orgAirport", PreferenceStore.getString("location_city_code", "PEK"));
        // Re-arms the fragment hand-off so the coming response is delivered again.
        isInitCity = true;
        isInitSpots = true;
        // Titles change to the new city before the response arrives.
        refreshTitleTexts();
        presenter.loadFenvaVo(paramsMap, refresh);
    }

    @Override
    public void showCityData(FenvaVoResModel model) {
        fenvaVoModel = model;
        // Forces onAppBarOffsetChanged past its early returns, so the icon is chosen again for the
        // new isDefaultIcon.
        alphaF = -1f;
        if (StringUtils.isNotEmpty(fenvaVoModel.titleImageUrl)) {
            iv_image_bg.setVisibility(View.VISIBLE);
            tvImageTitle.setTextColor(Color.WHITE);
            isDefaultIcon = false;
            onAppBarOffsetChanged(appBarLayout, verticals);
            ImageLoader.getInstance().loadSimple(this, fenvaVoModel.titleImageUrl, iv_image_bg);
        } else {
            tvImageTitle.setTextColor(ResourceUtils.getColor2(2131100215));
            iv_image_bg.setVisibility(View.INVISIBLE);
            isDefaultIcon = true;
            onAppBarOffsetChanged(appBarLayout, verticals);
        }
        // With both lists empty, only the empty view is shown, and the pager and fragment list
        // keep their previous state.
        if (ListUtils.isEmpty(fenvaVoModel.activityList) && ListUtils.isEmpty(fenvaVoModel.scenicList)) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // Activities come first, then scenic spots; titles are kept in step with fragments by
        // index.
        List<String> mTitleDataList = new ArrayList<>();
        fragments = new ArrayList<>();
        if (ListUtils.isNotEmpty(fenvaVoModel.activityList)) {
            mTitleDataList.add(getString(2131820634));
            fragments.add(hotCurrentFragment);
        }
        if (ListUtils.isNotEmpty(fenvaVoModel.scenicList)) {
            mTitleDataList.add(getString(2131820812));
            fragments.add(scenicSpotFragment);
            radioSelected = 1;
            rgButton.check(R.id.rb_button_one);
        }
        // The sort buttons stay hidden unless the current page is the scenic one.
        rgButton.setVisibility(View.GONE);
        if (ListUtils.isNotEmpty(fragments)) {
            magicIndicator.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, mTitleDataList);
            viewPager.setAdapter(adapter);
            // A limit equal to the page count keeps every page alive while switching.
            viewPager.setOffscreenPageLimit(fragments.size());
            // Example: with currentPage 1 and a new result holding only activities, this becomes
            // 0.
            currentPage = Math.min(currentPage, fragments.size() - 1);
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdjustMode(true);
            commonNavigator.setAdapter(new NavigatorTitleAdapter(viewPager));
            magicIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(magicIndicator, viewPager);
            viewPager.setCurrentItem(currentPage);
            if (fragments.get(currentPage) instanceof CityScenicSpotFragment) {
                rgButton.setVisibility(View.VISIBLE);
                pageType = 2;
            } else {
                pageType = 1;
            }
            // Delivers the model to whichever fragments are already added.
            onHotFragmentStart();
            onScenicFragmentStart();
        } else {
            magicIndicator.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        }
        // With a single page the tab strip is hidden.
        if (fragments.size() < 2) {
            magicIndicator.setVisibility(View.GONE);
        } else {
            magicIndicator.setVisibility(View.VISIBLE);
        }
    }

    private void refreshTitleTexts() {
        tvImageTitle.setText(cityName);
        tv_location_country.setText(cityName);
        tv_toolbar_title.setText(cityName);
    }

    /**
     * The list is always scrolled to the top and the bar expanded. A sort change is sent only on
     * the scenic page and only for a different tab.
     */
    private void selectTab(int tabId) {
        resetScenicView();
        if (pageType == 2 && radioSelected != tabId) {
            radioSelected = tabId;
            scenicSpotFragment.changeSortType(tabId);
        }
    }

    private void resetScenicView() {
        if (scenicSpotFragment != null && scenicSpotFragment.isAdded()) {
            scenicSpotFragment.scrollToTop();
        }
        appBarLayout.setExpanded(true);
    }

    private void syncRadioGroup() {
        // Off the scenic page i is 0, so the checked button is left unchanged.
        int i = this.pageType == 2 ? this.radioSelected : 0;
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    this.rgButton.check(R.id.rb_button_three);
                }
            } else {
                this.rgButton.check(R.id.rb_button_two);
            }
        } else {
            this.rgButton.check(R.id.rb_button_one);
        }
    }

    @Override
    public void onLoadMoreFailed() {

    }

    @Override
    public void onLoadFailed() {
        // A failed load shows a message and closes the screen.
        ToastUtils.showStringResToast(2131821415);
        finish();
    }

    public void onLocationFailed() {
        // Fallback when no location is stored: city code "PEK" with a name from resources.
        cityCode = "PEK";
        cityName = getString(2131820768);
        loadCityData(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing calls wrap super.onCreate here; the lifecycle overrides below wrap their super
        // calls the same way and add no other logic.
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
