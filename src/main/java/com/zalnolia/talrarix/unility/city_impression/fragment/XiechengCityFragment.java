/*
 * Presents a bottom-anchored dialog for picking a city. Two tabs switch one list between nation
 * and area cities, a side index bar jumps that list to a letter, and a search field filters cities
 * by FIND_CODE into a second list. bindContent sets up the toolbar, the search field and the
 * presenter, and onViewReady asks the presenter to load cities. The presenter's callback,
 * showFenvaVo, stores the three lists and only then builds the pager and both lists, so those
 * views exist only once data has arrived. Picking a city in either list goes through selectCity,
 * which notifies the listener and dismisses the dialog.
 */
package com.zalnolia.talrarix.unility.city_impression.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.MvpDialogFragment;
import com.zalnolia.talrarix.common.citypicker.decoration.DividerItemDecoration;
import com.zalnolia.talrarix.common.utils.ViewAnimationUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.citypicker.SideIndexBar;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.indicator.MyViewAdapter;
import com.zalnolia.talrarix.model.city_impression.XiechengCityModel;
import com.zalnolia.talrarix.unility.city_impression.adapter.XiechengCityAdapter;
import com.zalnolia.talrarix.unility.city_impression.adapter.XiechengCitySearchAdapter;
import com.zalnolia.talrarix.unility.city_impression.adapter.XiechengCitySelectionDecoration;

import fenvavo.FenvaVoView;
import cityimpressionpresenter.CityNameFormatter;
import navigator.CommonNavigator;
import indicators.LinePagerIndicator;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import navigatorapi.IndicatorAdapter;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import watcher.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 携程
 */
@NBSInstrumented
public class XiechengCityFragment extends MvpDialogFragment<CityNameFormatter> implements FenvaVoView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_clear_data)
    ImageView iv_clear_data;
    @BindView(R.id.tv_cancel_search)
    TextView tv_cancel_search;
    @BindView(R.id.tv_overlay)
    TextView tv_overlay;
    @BindView(R.id.rl_search_view)
    RelativeLayout rl_search_view;
    @BindView(R.id.recyclerview_nation)
    RecyclerView recyclerview_nation;
    @BindView(R.id.recyclerview_search)
    RecyclerView recyclerview_search;
    @BindView(R.id.slideindexbar_ralsanex)
    SideIndexBar slideindexbar_ralsanex;
    @BindView(R.id.rl_search_content)
    RelativeLayout rl_search_content;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * Receives the chosen city. It may stay null, in which case a selection only closes the
     * dialog.
     */
    private OnCitySelectedListener listener;
    /**
     * Both tabs share this one adapter: onPageSelected swaps its data between nationCities and
     * areaCities instead of using one adapter per page.
     */
    private XiechengCityAdapter cityAdapter;
    private XiechengCitySearchAdapter searchAdapter;
    //悬浮索引
    private XiechengCitySelectionDecoration selectionDecoration;
    /**
     * All three lists are replaced wholesale in showFenvaVo, so the adapters and decoration built
     * after that hold the loaded lists, not these empty initial ones.
     */
    private List<XiechengCityModel> hotCities = new ArrayList<>();
    private List<XiechengCityModel> nationCities = new ArrayList<>();
    private List<XiechengCityModel> areaCities = new ArrayList<>();
    /**
     * The same list instance is given to searchAdapter and refilled in place on every text change.
     */
    private List<XiechengCityModel> searchResults = new ArrayList<>();

    /**
     * 切换搜索模式
     *
     * @param exitSearchMode 退出搜索模式
     */
    private void switchSearchMode(boolean exitSearchMode) {
        // Leaving search mode clears focus and hides the keyboard, then brings back the toolbar
        // and the 10dp top margin. Entering it hides the toolbar, shows the result panel and
        // cancel button, and pushes the search box down by the navigation bar height.
        if (exitSearchMode) {
            et_search.clearFocus();
            ViewUtils.hideKeyboardFrom(et_search);
            toolbar.setVisibility(View.VISIBLE);
            tv_cancel_search.setVisibility(View.GONE);
            ViewUtils2.setMargins(rl_search_view, DensityUtils2.dp2px(15.0F), DensityUtils2.dp2px(10.0F), DensityUtils2.dp2px(15.0F), 0);
            rl_search_content.setVisibility(View.GONE);
            ViewAnimationUtils.animate(rl_search_content, 300L);
        } else {
            toolbar.setVisibility(View.GONE);
            tv_cancel_search.setVisibility(View.VISIBLE);
            rl_search_content.setVisibility(View.VISIBLE);
            ViewUtils2.setMargins(rl_search_view, DensityUtils2.dp2px(15.0F), DeviceUtils.getNavBarHeight(hostActivity), DensityUtils2.dp2px(15.0F), 0);
        }
    }

    @Override
    protected void bindContent() {
        // Anchors the dialog to the bottom of the screen and pairs it with the bottom window
        // animation.
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = R.style.BottomWindowAnimation;
        // The presenter is created here, and onViewReady later calls loadCities on it, so
        // bindContent has to run first.
        presenter = new CityNameFormatter();
        //头部
        ToolbarUtils.setupDialogWithTitle(hostActivity, this,
                toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(R.string.pre_city_impression_xcImpress));
        et_search.setHint(R.string.pre_city_impression_enterKeywords);
        // Gaining focus is the only way into search mode. Leaving it happens only through the
        // cancel button.
        et_search.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                switchSearchMode(false);
            }
        });
        et_search.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // '#' characters are stripped before matching, so typing "a#b" searches for "ab",
                // and an input of only '#' becomes an empty keyword.
                String keyword = editable.toString().replace("#", "");
                // Results are rebuilt from scratch on each change. An empty keyword leaves the
                // list empty and hides the clear button.
                searchResults.clear();
                if (TextHelper.isEmpty(keyword)) {
                    iv_clear_data.setVisibility(View.INVISIBLE);
                } else {
                    iv_clear_data.setVisibility(View.VISIBLE);
                    // Only hotCities are searched, using a case-sensitive substring test on
                    // FIND_CODE, and matches keep their original order.
                    for (int i = 0; i < hotCities.size(); i++) {
                        XiechengCityModel city = hotCities.get(i);
                        if (city.FIND_CODE.contains(keyword)) {
                            searchResults.add(city);
                        }
                    }
                }
                searchAdapter.replaceData(searchResults);
            }
        });
    }

    /**
     * 初始化ViewPager
     */
    private void setupViewPager() {
        //创建ViewPager
        List<String> titles = Arrays.asList(getString(R.string.pre_city_impression_intNation), getString(R.string.pre_city_impression_intAreas));
        // One blank View is created per title. The pager only drives tab state, while the visible
        // content is recyclerview_nation, whose data is swapped when a tab is selected.
        List<View> pageViews = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            pageViews.add(new View(hostActivity));
        }
        MyViewAdapter viewPagerAdapter = new MyViewAdapter(pageViews);
        view_pager.setAdapter(viewPagerAdapter);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Position 0 is the nation tab and any other position shows area cities. The
                // decoration, adapter and index bar are switched together so the floating headers
                // and index letters match the listed cities.
                if (position == 0) {
                    selectionDecoration.setCities(nationCities);
                    cityAdapter.updateCities(nationCities);
                    slideindexbar_ralsanex.setIndexItems(presenter.getNationIndexItems());
                } else {
                    selectionDecoration.setCities(areaCities);
                    cityAdapter.updateCities(areaCities);
                    slideindexbar_ralsanex.setIndexItems(presenter.getAreaIndexItems());
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //创建CommonNavigator
        CommonNavigator commonNavigator = new CommonNavigator(hostActivity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(hostActivity, true);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(hostActivity, R.color.text_gray));
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setText(titles.get(index));
                // Tapping a title moves the pager to that index, which in turn fires
                // onPageSelected.
                simplePagerTitleView.setOnClickListener(v -> selectPage(index, v));
                return simplePagerTitleView;
            }

            private void selectPage(int index, View v) {
                view_pager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                final LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(DensityUtils.dp2px(context, 30.0F));
                indicator.setColors(getResources().getColor(R.color.red_ec0));
                indicator.setRoundRadius(DensityUtils.dp2px(context, 3.0F));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));

                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Binding ties the indicator to the pager's scroll and selection events. setCurrentItem(0)
        // then puts the pager on the nation tab.
        ViewPagerHelper.bind(magic_indicator, view_pager);
        view_pager.setCurrentItem(0);
    }

    private void setupRecyclerViews() {
        //国际及地区城市
        LinearLayoutManager manager = new LinearLayoutManager(hostActivity);
        // This layout manager is also passed to cityAdapter when the adapter is built below.
        recyclerview_nation.setLayoutManager(manager);
        recyclerview_nation.setHasFixedSize(true);
        //悬浮
        selectionDecoration = new XiechengCitySelectionDecoration(hostActivity, nationCities);
        // Both decorations are inserted at index 0, so the divider added next ends up ahead of the
        // floating-index decoration in the decoration order.
        recyclerview_nation.addItemDecoration(selectionDecoration, 0);
        //分割线
        recyclerview_nation.addItemDecoration(new DividerItemDecoration(), 0);
        //内容
        cityAdapter = new XiechengCityAdapter(nationCities, manager);
        recyclerview_nation.setAdapter(cityAdapter);
        // Taps in both the city list and the search list go through selectCity, so they share the
        // notify-then-dismiss path.
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            XiechengCityModel city = cityAdapter.getItem(position);
            selectCity(city);
        });

        //搜索
        recyclerview_search.setLayoutManager(new LinearLayoutManager(hostActivity));
        recyclerview_search.setHasFixedSize(true);
        searchAdapter = new XiechengCitySearchAdapter(searchResults);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            XiechengCityModel city = searchAdapter.getItem(position);
            selectCity(city);
        });
        recyclerview_search.setAdapter(searchAdapter);

        slideindexbar_ralsanex.setNavigationBarHeight(DeviceUtils.getScreenWidthRefreshed(hostActivity, true));
        slideindexbar_ralsanex
                .setOverlayTextView(tv_overlay)
                .setOnIndexChangedListener((letter, position) -> cityAdapter.scrollToCitySort(letter));
        // Starts with the nation letters to match page 0, which is shown first.
        slideindexbar_ralsanex.setIndexItems(presenter.getNationIndexItems());
    }

    @Override
    protected void onViewReady() {
        // Loading is deferred until the view is ready, and the results come back through
        // showFenvaVo.
        presenter.loadCities();
    }

    public static XiechengCityFragment newInstance(OnCitySelectedListener listener) {
        XiechengCityFragment fragment = new XiechengCityFragment();
        // A null listener is skipped, which leaves the field null, so selectCity then only
        // dismisses the dialog.
        if (listener != null) {
            fragment.setListener(listener);
        }
        return fragment;
    }

    /**
     * 添加监听器
     */
    public void setListener(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_xiecheng_city;
    }

    @Override
    public void showFenvaVo(List<XiechengCityModel> nationCities, List<XiechengCityModel> areaCities, ArrayList<XiechengCityModel> hotCities) {
        // The lists must be assigned before setupViewPager and setupRecyclerViews run, because
        // those methods hand these references to the adapters and the decoration. Each call also
        // adds another page listener and two more decorations.
        this.nationCities = nationCities;
        this.areaCities = areaCities;
        this.hotCities = hotCities;

        //初始化ViewPager
        setupViewPager();
        setupRecyclerViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the dialog is paused.
        ViewUtils.hideKeyboardFrom(et_search);
    }

    @OnClick({R.id.iv_clear_data, R.id.tv_cancel_search})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_clear_data:
                // Clearing the text fires the watcher, which empties the results and hides the
                // clear button. The cancel branch additionally leaves search mode.
                et_search.setText("");
                break;

            case R.id.tv_cancel_search:
                et_search.setText("");
                //退出搜索模式
                switchSearchMode(true);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void selectCity(XiechengCityModel city) {
        // The listener is notified before the keyboard is hidden and the dialog dismissed.
        if (null != listener) {
            listener.onCitySelected(city);
        }
        ViewUtils.hideKeyboardFrom(et_search);
        dismiss();
    }

    /**
     * Callback for the city picked in either the grouped list or the search results.
     */
    public interface OnCitySelectedListener {

        void onCitySelected(XiechengCityModel cityInfo);
    }
}
