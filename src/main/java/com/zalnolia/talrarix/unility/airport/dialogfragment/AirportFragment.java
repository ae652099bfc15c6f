/*
 * A bottom dialog for picking an airport, with an indexed list that switches between international
 * and domestic sets and a search box that filters by code. bindContent reads the launch arguments
 * and fills the three airport lists from the presenter, then builds the list and the tabs in that
 * order. The tab listener swaps the list data, its section decoration and the side index together.
 * Typing filters one list into searchResults. A tap in either list goes through selectAirport,
 * which reports the choice, records it in history and closes the dialog.
 */
package com.zalnolia.talrarix.unility.airport.dialogfragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.talrarix.base.model.common.AirPortModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.MvpDialogFragment;
import com.zalnolia.talrarix.common.citypicker.adapter.AirportAdapter;
import com.zalnolia.talrarix.common.citypicker.adapter.AirportSearchAdapter;
import com.zalnolia.talrarix.common.citypicker.decoration.DividerItemDecoration;
import com.zalnolia.talrarix.common.citypicker.decoration.SelectionDecorationAirport;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewAnimationUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.common.widget.citypicker.SideIndexBar;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.indicator.MyViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import airportpicker.AirportPresenter2;
import app.util.AirPortHistory;
import selection.callback.AirPortCallback;
import comparator.AirportComparator;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import navigatorapi.IndicatorAdapter;
import navigator.CommonNavigator;
import indicators.LinePagerIndicator;
import com.zalnolia.talrarix.common.utils.DensityUtils;

/**
 * 机场选择弹窗
 */
@NBSInstrumented
public class AirportFragment extends MvpDialogFragment<AirportPresenter2> implements View.OnFocusChangeListener, TextWatcher,
        SideIndexBar.OnIndexChangedListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_cancel_search)
    TextView tv_cancel_search;

    @BindView(R.id.rl_search_view)
    RelativeLayout rl_search_view;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_clear_data)
    ImageView iv_clear_data;
    @BindView(R.id.rl_search_content)
    RelativeLayout rl_search_content;
    @BindView(R.id.recyclerview_search)
    RecyclerView recyclerview_search;

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.recyclerview_nation)
    RecyclerView recyclerview_nation;
    @BindView(R.id.slideindexbar_ralsanex)
    SideIndexBar slideindexbar_ralsanex;
    @BindView(R.id.tv_overlay)
    TextView tv_overlay;

    /**
     * allAirports is searched only when no single type is forced. The other two lists back the
     * tabs, and bindContent puts a placeholder entry at index 0 of each.
     */
    private final List<AirPortModel> allAirports = new ArrayList<>();
    private final List<AirPortModel> internationalAirports = new ArrayList<>();
    private final List<AirPortModel> domesticAirports = new ArrayList<>();

    /**
     * Reused on every keystroke: it is cleared, refilled and then handed to the search adapter.
     */
    private final List<AirPortModel> searchResults = new ArrayList<>();

    private AirportAdapter airportAdapter;
    private AirportSearchAdapter searchAdapter;

    private SelectionDecorationAirport selectionDecoration;

    /**
     * These defaults apply when no arguments are given, as with showAirportPickerSimple: origin
     * title, no city query, and both tabs shown.
     */
    private int cityType = 1;
    /**
     * -1 shows both tabs and searches all airports. 0 hides the tabs and searches international
     * airports only. 1 hides the tabs, searches domestic airports only and opens on the domestic
     * page.
     */
    private int supportAirportType = -1;
    private boolean supportCityQuery = false;
    private AirPortCallback selectListener;

    /**
     * Needs the presenter and internationalAirports to be filled first. The adapter, decoration
     * and side index all start on the international set, which matches page 0.
     */
    private void initNationList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostActivity);
        recyclerview_nation.setLayoutManager(linearLayoutManager);
        recyclerview_nation.setHasFixedSize(true);
        selectionDecoration = new SelectionDecorationAirport(hostActivity, internationalAirports);
        // The selection decoration is inserted at index 0 and the divider at index 1, which fixes
        // their drawing order.
        recyclerview_nation.addItemDecoration(selectionDecoration, 0);
        recyclerview_nation.addItemDecoration(new DividerItemDecoration(), 1);
        airportAdapter = new AirportAdapter(hostActivity, this, internationalAirports, linearLayoutManager, supportCityQuery, supportAirportType);
        recyclerview_nation.setAdapter(airportAdapter);
        airportAdapter.setOnItemClickListener(this);
        //搜索
        recyclerview_search.setLayoutManager(new LinearLayoutManager(hostActivity));
        recyclerview_search.setHasFixedSize(true);
        // Taps on search results skip onItemClick and go straight to selectAirport.
        searchAdapter = new AirportSearchAdapter(searchResults, searchModel -> onSearchResultClick(searchModel));
        recyclerview_search.setAdapter(searchAdapter);
        slideindexbar_ralsanex.setNavigationBarHeight(DeviceUtils.getNavBarHeight(hostActivity));
        // The overlay text view shows the letter being touched, and this fragment receives the
        // index changes.
        slideindexbar_ralsanex.setOverlayTextView(tv_overlay).setOnIndexChangedListener(this);
        slideindexbar_ralsanex.setIndexItems(this.presenter.getInternationalIndexItems());
    }

    /**
     * These keys must match the ones read in bindContent. A mismatch silently falls back to the
     * defaults there.
     */
    private Bundle buildArguments(final int type, boolean isSupportCityQry, int supportAirportType) {
        Bundle bundle = new Bundle();
        bundle.putInt("cityType", type);
        bundle.putBoolean("isSupportCityQry", isSupportCityQry);
        bundle.putInt("supportAirportType", supportAirportType);
        return bundle;
    }

    private void onSearchResultClick(AirPortModel airport) {
        selectAirport(airport);
    }

    /**
     * true leaves search mode and false enters it. Leaving clears focus before hiding the
     * keyboard; because onFocusChange ignores focus loss, this does not re-enter search.
     */
    private void switchSearchMode(boolean search) {
        if (search) {    //退出搜索  标题显示、取消文本隐藏、搜索框复位
            //隐藏键盘
            et_search.clearFocus();
            ViewUtils.hideKeyboardFrom(et_search);
            toolbar.setVisibility(View.VISIBLE);
            tv_cancel_search.setVisibility(View.GONE);
            // 调整搜索框边距
            ViewUtils2.setMargins(rl_search_view, DensityUtils2.dp2px(15.0F), DensityUtils2.dp2px(10.0F), DensityUtils2.dp2px(15.0F), 0);
            rl_search_content.setVisibility(View.GONE);
            ViewAnimationUtils.animateView(rl_search_content, 300L);
        } else {              //开始搜索  标题隐藏、取消可点击文本显示、搜索框移动位置
            toolbar.setVisibility(View.GONE);
            tv_cancel_search.setVisibility(View.VISIBLE);
            rl_search_content.setVisibility(View.VISIBLE);
            // On entering, the search box moves up to status-bar height because the toolbar above
            // it is gone. Leaving restores a 10dp top margin.
            ViewUtils2.setMargins(rl_search_view, DensityUtils2.dp2px(15.0F), DeviceUtils.getStatusBarHeightOrDefault(), DensityUtils2.dp2px(15.0F), 0);
        }
    }

    /**
     * Shortcut with city query off and both tabs shown.
     */
    public static void showAirportPicker(AppCompatActivity activity, int type, AirPortCallback callback) {
        AirportFragment.showAirportPickerFull(activity, type, false, -1, callback);
    }

    private void initIndicator() {
        // The pager holds one empty View per title and only drives tab state. The visible list is
        // recyclerview_nation, which PageChangeListener points at the matching data.
        final List<String> titles = Arrays.asList(getString(R.string.txt_international), getString(R.string.txt_domestic));
        List<View> ips = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            ips.add(new View(hostActivity));
        }
        view_pager.setAdapter(new MyViewAdapter(ips));
        view_pager.addOnPageChangeListener(new PageChangeListener());
        CommonNavigator commonNavigator = new CommonNavigator(hostActivity);
        // Adjust mode spreads the two titles across the full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(hostActivity, true);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(hostActivity, R.color.text_color_33));
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setText(titles.get(index));
                // Tapping a title moves the pager, which then fires PageChangeListener to swap the
                // list.
                simplePagerTitleView.setOnClickListener(view -> this.selectPage(index, view));
                return simplePagerTitleView;
            }

            private void selectPage(int index, View view) {
                view_pager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(DensityUtils.dp2px(context, 30.0F));
                indicator.setColors(getResources().getColor(R.color.text_color_purple));
                indicator.setRoundRadius(DensityUtils.dp2px(context, 3.0F));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });

        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, view_pager);

        // Tabs are hidden when a single type is forced. For 1, the page switches to domestic,
        // which fires onPageSelected. That needs selectionDecoration and airportAdapter, so
        // initNationList must run first.
        if (supportAirportType != -1) {
            magic_indicator.setVisibility(View.GONE);
            view_pager.setVisibility(View.GONE);
            if (supportAirportType == 1) {  //国内
                view_pager.setCurrentItem(1);
            }
        }
    }

    public static void showAirportPickerFull(AppCompatActivity activity, int type, boolean supportCityQry, int supportAirportType, AirPortCallback callback) {
        AirportFragment airportFragment = new AirportFragment();
        // With a null callback, selectListener stays unset. A selection then still saves history
        // and closes the dialog, but reports nothing.
        if (callback != null) {
            airportFragment.setSelectListener(callback);
        }
        airportFragment.setArguments(airportFragment.buildArguments(type, supportCityQry, supportAirportType));
        airportFragment.showDialog(activity, AirportFragment.class.getSimpleName());
    }

    public static void showAirportPickerWithType(AppCompatActivity activity, int type, boolean isSupportCityQry, AirPortCallback callback) {
        AirportFragment.showAirportPickerFull(activity, type, isSupportCityQry, -1, callback);
    }

    /**
     * No arguments are set, so bindContent keeps the field defaults.
     */
    public static void showAirportPickerSimple(AppCompatActivity activity, AirPortCallback callback) {
        AirportFragment chooseCityFragment = new AirportFragment();
        if (callback != null) {
            chooseCityFragment.setSelectListener(callback);
        }
        chooseCityFragment.showDialog(activity, AirportFragment.class.getSimpleName());
    }

    /**
     * Airports with a blank par are ignored and the dialog stays open. Otherwise the listener is
     * notified first, then par is stored in history, the keyboard is hidden and the dialog is
     * dismissed.
     */
    public void selectAirport(AirPortModel airport) {
        if (StringUtils2.isBlankOrNull(airport.par)) {
            return;
        }
        if (selectListener != null) {
            selectListener.onAirPortSelected(airport);
        }
        AirPortHistory.addHistoryCity(airport.par);//保存历史机场
        ViewUtils.hideKeyboardFrom(et_search);
        dismiss();
    }


    public void setSelectListener(AirPortCallback listener) {
        selectListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_airport;
    }

    @Override
    public void onIndexChanged(String index, int position) {
        // Scrolls the list to the section for the letter touched on the side bar.
        airportAdapter.scrollToSort(index);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Matching is a lower-cased substring test against findCode with '#' removed. For example,
        // the key "sha" matches a findCode of "#SHA".
        String key = s.toString().toLowerCase();
        searchResults.clear();
        if (StringUtils2.isBlankOrNull(key)) {
            iv_clear_data.setVisibility(View.INVISIBLE);
        } else {
            iv_clear_data.setVisibility(View.VISIBLE);
            StringBuilder searchPar = new StringBuilder();
            final List<AirPortModel> dataList;
            // Which list is searched follows supportAirportType. With -1, allAirports is used, and
            // the placeholders added to the tab lists are not in it.
            if (supportAirportType == 0) {
                dataList = internationalAirports;
            } else if (supportAirportType == 1) {
                dataList = domesticAirports;
            } else {
                dataList = allAirports;
            }

            for (int i = 0; i < dataList.size(); i++) {
                AirPortModel city = dataList.get(i);
                String code = city.findCode.toLowerCase().replace("#", "");
                if (code.contains(key)) {
                    searchResults.add(city);

                    final String searchStr = city.par;
                    // Only par values of 7 or more characters are collected, each followed by '%'.
                    if (searchStr.length() >= 7) {
                        searchPar.append(searchStr + "%");
                    }
                }
            }
            final String keyParentheses = searchPar.toString();
            // This second pass runs only when some match had a long par. A short par (6 characters
            // or fewer) that appears inside the joined long values is dropped. For example,
            // matches with par "ABCDEFG" and "ABC" give "ABCDEFG%", which contains "ABC", so the
            // "ABC" match is removed. Sorting happens only in this branch.
            if (ListUtils.isNotEmpty(searchResults) && !StringUtils2.isBlankOrNull(keyParentheses)) {
                Iterator<AirPortModel> iterator = searchResults.iterator();
                while (iterator.hasNext()) {
                    AirPortModel airport = iterator.next();
                    String searchStr = airport.par;
                    if (searchStr.length() <= 6 && keyParentheses.contains(searchStr)) {
                        iterator.remove();
                    }
                }
                Collections.sort(searchResults, new AirportComparator());
            }
        }
        // Also runs for a blank key, so clearing the text empties the result list.
        searchAdapter.replaceData(searchResults);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus matters here. Leaving search is done through the cancel button.
        if (hasFocus) {
            switchSearchMode(false);
        }
    }

    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = R.style.WindowBottomAnimation;
        // The presenter is created here, before the lists are loaded, because every later step in
        // this method reads from it.
        presenter = new AirportPresenter2();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // cityType 1 shows the origin title; any other value shows the arrival title.
            cityType = bundle.getInt("cityType", cityType);
        }
        String title = getString(R.string.txt_please_select_arrival);
        if (cityType == 1) {
            title = getString(R.string.txt_select_origin);
        }
        ToolbarUtils.setupDialogWithTitle(hostActivity, this, toolbar, iv_toolbar_back, tv_toolbar_title, title);
        et_search.setOnFocusChangeListener(this);
        et_search.addTextChangedListener(this);

        // Reset before reading, so a missing bundle leaves city query off and supportAirportType
        // at its field value.
        this.supportCityQuery = false;
        if (bundle != null) {
            supportCityQuery = bundle.getBoolean("isSupportCityQry", false);
            supportAirportType = bundle.getInt("supportAirportType", -1);
        }

        internationalAirports.addAll(presenter.getInternationalAirports());
        domesticAirports.addAll(presenter.getDomesticAirports());
        allAirports.addAll(presenter.getAllAirports(supportCityQuery));
        // The placeholder entries go only into the two tab lists, after allAirports has been
        // filled.
        internationalAirports.add(0, AirPortModel.Companion.defaultAirport(""));
        domesticAirports.add(0, AirPortModel.Companion.defaultAirport(""));

        // Order matters. initNationList needs the presenter and the filled lists, and
        // initIndicator may switch to the domestic page, which uses the adapter and decoration
        // built here.
        initNationList();

        initIndicator();
    }

    @OnClick({R.id.iv_clear_data, R.id.tv_cancel_search})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_clear_data:
                // Setting empty text triggers afterTextChanged, which empties the results and
                // hides this clear icon.
                et_search.setText("");
                break;
            case R.id.tv_cancel_search:
                et_search.setText("");
                // Cancel clears the query first and then leaves search mode.
                switchSearchMode(true);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items from the tab list go through the same blank-par check and callback as search
        // results.
        selectAirport((AirPortModel) adapter.getItem(position));
    }

    @NBSInstrumented
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            // Page 0 is international and any other page is domestic. Decoration, adapter data and
            // index items are swapped together so section headers and side-bar letters match the
            // rows.
            if (position == 0) {
                selectionDecoration.setData(internationalAirports);
                airportAdapter.setDomesticData(true, internationalAirports);
                slideindexbar_ralsanex.setIndexItems(presenter.getInternationalIndexItems());
            } else {
                selectionDecoration.setData(domesticAirports);
                airportAdapter.setDomesticData(false, domesticAirports);
                slideindexbar_ralsanex.setIndexItems(presenter.getDomesticIndexItems());
            }
            NBSActionInstrumentation.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the dialog pauses, not only after a selection.
        ViewUtils.hideKeyboardFrom(et_search);
    }
}
