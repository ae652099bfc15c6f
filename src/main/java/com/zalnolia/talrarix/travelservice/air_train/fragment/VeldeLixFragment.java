/*
 * A bottom-anchored dialog for choosing an entry from two tabbed lists, with a free-text search
 * panel that can overlay them. start() stores the selection model in the arguments and shows the
 * dialog. bindContent() then reads the model back, sets the title and builds the pager tabs before
 * the lists, because the lists need the presenter it creates. Changing pages swaps the shared main
 * list, its section decoration and the side index between goList and returnList. Typing filters
 * allModels into searchResults, and a chosen item ends in onModelSelected, which records history,
 * calls back and dismisses.
 */
package com.zalnolia.talrarix.travelservice.air_train.fragment;

import android.content.Context;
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

import app.veldelix.TrainTabManager;
import selection.callback.VeldeLixCallback;
import comparator.AirTrainComparator;
import app.util.VeldeLixHistory;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import navigator.CommonNavigator;
import navigatorapi.IndicatorAdapter;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import indicators.LinePagerIndicator;
import app.reference.ReferenceDataFacade;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.talrarix.base.model.common.VeldeLixModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.MvpDialogFragment;
import com.zalnolia.talrarix.common.citypicker.adapter.VeldeLixAdapter;
import com.zalnolia.talrarix.common.citypicker.adapter.VeldeLixSearchAdapter;
import com.zalnolia.talrarix.common.citypicker.decoration.DividerItemDecoration;
import com.zalnolia.talrarix.common.citypicker.decoration.SelectionDecorationVeldeLix;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewAnimationUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.common.widget.citypicker.SideIndexBar;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.indicator.MyViewAdapter;
import com.zalnolia.talrarix.model.veldelix.VeldeLixSelectModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The fragment implements the text, item-click, side-index and focus listener interfaces itself,
 * so the search field, the main list adapter and the index bar all call back into this instance.
 */
@NBSInstrumented
public class VeldeLixFragment extends MvpDialogFragment<TrainTabManager> implements
        TextWatcher, BaseQuickAdapter.OnItemClickListener, SideIndexBar.OnIndexChangedListener, View.OnFocusChangeListener {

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
     * Holds entries that are both isVeldeLix and isShowTab, filled in initRecyclerViews;
     * afterTextChanged uses them as replacement targets for non-air-train hits.
     */
    private final List<VeldeLixModel> tabList = new ArrayList<>();

    /**
     * The full reference list, and the only list that afterTextChanged searches.
     */
    private final List<VeldeLixModel> allModels = new ArrayList<>();
    /**
     * Rows shown on page 0 and on any other page respectively.
     */
    private final List<VeldeLixModel> goList = new ArrayList<>();
    private final List<VeldeLixModel> returnList = new ArrayList<>();
    /**
     * Rebuilt on every search edit and handed to searchAdapter.
     */
    private final List<VeldeLixModel> searchResults = new ArrayList<>();
    private VeldeLixAdapter adapter;
    private VeldeLixSearchAdapter searchAdapter;
    private SelectionDecorationVeldeLix decoration;
    /**
     * Set through start or setSelectListener; onModelSelected passes the chosen model to it.
     */
    private VeldeLixCallback selectListener;
    private VeldeLixSelectModel selectModel;

    /**
     * The key written here must match the one bindContent reads with getSerializable, or
     * selectModel comes back null.
     */
    private Bundle getBundle(VeldeLixSelectModel selectModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("veldeLixModel", selectModel);
        return bundle;
    }

    /**
     * Static entry point: it builds the fragment, attaches the listener only when one is given,
     * stores selectModel in the arguments and shows the dialog with the class's simple name as its
     * tag.
     */
    public static void start(AppCompatActivity activity, VeldeLixSelectModel selectModel, VeldeLixCallback selectListener) {
        VeldeLixFragment veldeLixFragment = new VeldeLixFragment();
        if (selectListener != null) {
            veldeLixFragment.setSelectListener(selectListener);
        }
        veldeLixFragment.setArguments(veldeLixFragment.getBundle(selectModel));
        veldeLixFragment.showIn(activity, VeldeLixFragment.class.getSimpleName());
    }

    public void setSelectListener(VeldeLixCallback selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onIndexChanged(String letter, int position) {
        // Scrolls the main list to the section for the touched letter; the index-bar position is
        // not used.
        adapter.scrollToSort(letter);
    }

    /**
     * Passing true closes the search panel: focus and keyboard go away, the toolbar returns and
     * the search bar sits 10dp below it. Passing false opens the panel: the toolbar hides and the
     * bar's top margin becomes the status-bar height, so the bar moves up into the toolbar's
     * place.
     */
    private void setSearchActive(boolean active) {
        if (active) {
            // Clearing focus here does not re-open the panel, because onFocusChange reacts only to
            // gaining focus.
            et_search.clearFocus();
            ViewUtils.hideKeyboardFrom(et_search);
            toolbar.setVisibility(View.VISIBLE);
            tv_cancel_search.setVisibility(View.GONE);
            ViewUtils2.setMargins(rl_search_view, DensityUtils2.dp2px(15), DensityUtils2.dp2px(10), DensityUtils2.dp2px(15), 0);
            rl_search_content.setVisibility(View.GONE);
            ViewAnimationUtils.animateView(rl_search_content, 300);
        } else {
            toolbar.setVisibility(View.GONE);
            tv_cancel_search.setVisibility(View.VISIBLE);
            rl_search_content.setVisibility(View.VISIBLE);
            ViewUtils2.setMargins(rl_search_view, DensityUtils2.dp2px(15), DeviceUtils.getStatusBarHeightOrDefault(), DensityUtils2.dp2px(15), 0);
        }
    }

    private void initIndicator() {
        // Two tab titles come from string resources; the size of this list sets both the page
        // count and the tab count.
        final List<String> titles = Arrays.asList(getString(2131824691), getString(2131822701));
        // Each page is an empty View, so the pager only drives tab selection; the rows the user
        // sees come from recyclerview_nation, which PageListener refills.
        final List<View> viewList = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            viewList.add(new View(hostActivity));
        }
        MyViewAdapter viewPagerAdapter = new MyViewAdapter(viewList);
        view_pager.setAdapter(viewPagerAdapter);
        view_pager.addOnPageChangeListener(new PageListener());
        CommonNavigator commonNavigator = new CommonNavigator(hostActivity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView view = new SimplePagerTitleView(hostActivity, true);
                view.setNormalColor(ContextCompat.getColor(hostActivity, 2131100020));
                view.setSelectedColor(-16777216);
                view.setText(titles.get(index));
                // A title tap only moves the pager; the onPageSelected call that follows does the
                // list swap.
                view.setOnClickListener(v -> onTitleClick(index, v));
                return view;
            }

            private void onTitleClick(int position, View view) {
                view_pager.setCurrentItem(position);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(DensityUtils.dp2px(context, 30));
                indicator.setColors(getResources().getColor(2131099903));
                indicator.setRoundRadius(DensityUtils.dp2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(magic_indicator, view_pager);
    }

    /**
     * Fills the data lists and wires both RecyclerViews; it needs presenter to be set already, as
     * bindContent does before calling it.
     */
    private void initRecyclerViews() {
        allModels.addAll(ReferenceDataFacade.instance.getTrainList());
        goList.addAll(presenter.loadFlightTabModels());
        returnList.addAll(presenter.loadTrainTabModels());
        // Each tab list gets a default entry at index 0, ahead of the rows loaded from the
        // presenter.
        goList.add(0, VeldeLixModel.Companion.defaultVeldelix(""));
        returnList.add(0, VeldeLixModel.Companion.defaultVeldelix(""));
        // tabList is cleared first and then holds only entries that are both isVeldeLix and
        // isShowTab.
        tabList.clear();
        if (ListUtils.isNotEmpty(allModels)) {
            for (VeldeLixModel item : allModels) {
                if (item.isVeldeLix() && item.isShowTab()) {
                    tabList.add(item);
                }
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        recyclerview_nation.setLayoutManager(layoutManager);
        recyclerview_nation.setHasFixedSize(true);
        // decoration and adapter start on goList to match page 0; PageListener switches both
        // together so that section headers line up with rows.
        decoration = new SelectionDecorationVeldeLix(hostActivity, goList);
        adapter = new VeldeLixAdapter(hostActivity, this, goList, layoutManager);
        recyclerview_nation.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        LinearLayoutManager layoutManagers = new LinearLayoutManager(hostActivity);
        recyclerview_search.setLayoutManager(layoutManagers);
        recyclerview_search.setHasFixedSize(true);

        // Index 0 places the section decoration ahead of the divider in the list's decoration
        // order.
        recyclerview_nation.addItemDecoration(decoration, 0);
        recyclerview_nation.addItemDecoration(new DividerItemDecoration(), 1);

        searchAdapter = new VeldeLixSearchAdapter(searchResults, this);
        recyclerview_search.setAdapter(searchAdapter);

        slideindexbar_ralsanex.setNavigationBarHeight(DeviceUtils.getNavBarHeight(hostActivity));
        slideindexbar_ralsanex.setOverlayTextView(tv_overlay)
                .setOnIndexChangedListener(this);
        // The side index starts with the flight tabs, again matching page 0.
        slideindexbar_ralsanex.setIndexItems(presenter.getFlightTabs());


    }

    @NBSInstrumented
    class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            // Page 0 shows goList with the flight index letters; any other page shows returnList
            // with the train letters.
            if (position == 0) {
                decoration.setData(goList);
                adapter.setDomesticData(true, goList);
                slideindexbar_ralsanex.setIndexItems(presenter.getFlightTabs());
            } else {
                decoration.setData(returnList);
                adapter.setDomesticData(false, returnList);
                slideindexbar_ralsanex.setIndexItems(presenter.getTrainTabs());
            }
            NBSActionInstrumentation.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    @Override
    protected int getLayoutId() {
        return 2131559295;
    }

    @Override
    protected void bindContent() {
        // Anchors the dialog window to the bottom of the screen and sets its animation style
        // before any content is built.
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = 2131886335;
        // presenter must exist before initRecyclerViews, which loads the tab lists and index
        // letters from it.
        presenter = new TrainTabManager();
        selectModel = (VeldeLixSelectModel) getArguments().getSerializable("veldeLixModel");
        // selectModel comes from the argument stored by getBundle; the title is one of two
        // strings, chosen by isGo().
        String title = selectModel.isGo() ? getString(2131821771) : getString(2131820940);
        ToolbarUtils.setupDialogWithTitle(hostActivity, this, toolbar, iv_toolbar_back, tv_toolbar_title, title);
        et_search.setOnFocusChangeListener(this);
        et_search.addTextChangedListener(this);
        //设置viewpager和indicator
        initIndicator();
        initRecyclerViews();
    }

    /**
     * Both buttons empty the field, which runs afterTextChanged and clears the results; cancel
     * also closes the search panel.
     */
    @OnClick({R.id.iv_clear_data, R.id.tv_cancel_search})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_clear_data: {
                et_search.setText("");
                break;
            }
            case R.id.tv_cancel_search: {
                et_search.setText("");
                setSearchActive(true);
                break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Matching ignores case: the query and each find code are lowercased, and '#' is removed
        // from the find code before the substring test.
        String target = s.toString().toLowerCase();
        // Results are rebuilt from scratch on every edit; for blank input the list stays empty and
        // the clear icon is hidden.
        searchResults.clear();
        if (TextHelper.isBlankOrNull(target)) {
            iv_clear_data.setVisibility(View.INVISIBLE);
        } else {
            iv_clear_data.setVisibility(View.VISIBLE);
            List<VeldeLixModel> typeModels = new ArrayList<>();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < allModels.size(); i++) {
                VeldeLixModel model = allModels.get(i);
                if (model.isShowTab() && model.getFindCode().toLowerCase().replace("#", "")
                        .contains(target)) {
                    searchResults.add(model);
                    if (model.isVeldeLix()) {
                        typeModels.add(model);
                        // par collects the pair of each matched air-train entry, each followed by
                        // '%', for the checks below.
                        buffer.append(model.getVeldeLixPar() + "%");
                    }
                }
            }
            String par = buffer.toString();
            if (ListUtils.isNotEmpty(searchResults)) {
                // Example: hits [A air-train with pair X, B with pair X, C with pair Y] give par
                // "X%". A stays (index 0→1). B is removed, so index drops to 0 and then rises back
                // to 1, which is C's new slot. C is replaced by a copy of the first tab entry
                // whose pair contains Y, if there is one.
                Iterator<VeldeLixModel> sListDto = searchResults.iterator();
                boolean isOf = false;
                int index = 0;
                // Non-air-train hits already covered by a matched air-train entry are dropped,
                // the others are replaced by a copy of the first tab entry sharing their pair
                while (sListDto.hasNext()) {
                    VeldeLixModel data = sListDto.next();
                    // par.contains is a substring test over the '%'-joined string, not an exact
                    // match on the pair.
                    if (!data.isVeldeLix() && par.contains(data.getVeldeLixPar())) {
                        sListDto.remove();
                        // This decrement cancels the index++ below, so index keeps matching the
                        // position of the current element after a removal.
                        index--;
                    } else if (!data.isVeldeLix()) {
                        for (VeldeLixModel parModel : tabList) {
                            if (parModel.getVeldeLixPar().contains(data.getVeldeLixPar())) {
                                // The JSON round trip builds a separate object, so the tabList
                                // entry is not placed in the results itself.
                                VeldeLixModel model = JsonUtils.parseObject(JsonUtils.toJsonString(parModel), VeldeLixModel.class);
                                searchResults.set(index, model);
                                isOf = true;
                                break;
                            }
                        }
                    }
                    index++;
                }
                // Deduplication runs only after a replacement, since replacement is the step that
                // can map several hits, or an already matched air-train entry, onto the same tab
                // entry.
                if (isOf) {
                    ListUtils.removeDuplicates(searchResults);
                }
                Collections.sort(searchResults, new AirTrainComparator());
            }
        }
        // The adapter is refreshed even for blank input, in which case it shows an empty list.
        searchAdapter.replaceData(searchResults);
    }

    /**
     * Records the choice in history and hands it to the listener before hiding the keyboard and
     * dismissing, so the listener runs while the dialog is still attached.
     */
    public void onModelSelected(VeldeLixModel model) {
        //添加至历史记录
        VeldeLixHistory.addHistoryVeldeLix(model);
        //返回至回调方法
        selectListener.onVeldeLixSelected(model);
        ViewUtils.hideKeyboardFrom(et_search);
        this.dismiss();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This adapter parameter is the clicked list's adapter, not the field. Items are assumed
        // to be VeldeLixModel.
        VeldeLixModel item = (VeldeLixModel) adapter.getItem(position);
        onModelSelected(item);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus opens the search panel; losing focus changes nothing here.
        if (hasFocus) {
            setSearchActive(false);
        }
    }
}
