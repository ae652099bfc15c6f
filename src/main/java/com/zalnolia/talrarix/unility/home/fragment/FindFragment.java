/*
 * Drives the discovery screen: a top banner, a four-column grid of entry shortcuts, a sectioned
 * list whose tabs follow the scroll position, and a country selector in the collapsing toolbar.
 * initData creates and attaches the presenter and builds every adapter, so all setup must finish
 * before showFindData can fill them. fetchData passes cached JSON to the presenter, and onResume3
 * and onNationSelected ask it to load items for the current country code. Clicks on banners, list
 * items and grid entries are reported or logged, and most then open a web page or a screen. The
 * first item of each later list section is flagged so that tab clicks can find where each section
 * starts.
 */
package com.zalnolia.talrarix.unility.home.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.talrarix.base.model.base.ShareModel;
import com.talrarix.base.model.common.NationModel;
import com.talrarix.base.model.router.RouterModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.bottomsheet.BottomSheetLocationMenu;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.UrlBuilder;
import com.zalnolia.talrarix.common.widget.autoviewpager.AutoBanner;
import com.zalnolia.talrarix.common.widget.behavior.SimpleAlphaBehavior;
import com.zalnolia.talrarix.common.widget.behavior.SimpleAlphaToolbarBehavior;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.find.buy_equity_card.activity.BuyWelneDorActivity;
import com.zalnolia.talrarix.find.courtesy.activity.BoardingPassCourtesyActivity;
import com.zalnolia.talrarix.find.group_book.activity.NorviTecActivity;
import com.zalnolia.talrarix.find.key_customers.KeyCustomersActivity;
import com.zalnolia.talrarix.find.kill_second.activity.AldaTraActivity;
import com.zalnolia.talrarix.find.snapshot.activity.SnapSquareActivity;
import com.zalnolia.talrarix.model.FindLocationModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.find.FindActivityModel;
import com.zalnolia.talrarix.model.find.FindItemVisibleModel;
import com.zalnolia.talrarix.model.find.FinditemModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.scan.activity.ScanActivity;
import com.zalnolia.talrarix.travelservice.upgrade_ticket.activity.DrateVelListActivity;
import com.zalnolia.talrarix.unility.home.adapter.FindActivityAdapter;
import com.zalnolia.talrarix.unility.home.adapter.FindListAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import findlist.FindListView;
import home.view.FindView;
import app.ui.popup.GenericWheelPopupWindow;
import app.main.FindPresenter;
import app.find.track.FindTracker;
import app.user.UserSession;
import app.widget.IndexCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现Fragment
 */
public class FindFragment extends BaseFragment<FindPresenter> implements FindView, IndexCallback, FindListView {
    @BindView(R.id.banner_find)
    AutoBanner banner_find;
    @BindView(R.id.recycler_view_find_activity)
    RecyclerView recycler_view_find_activity;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.clt_layout)
    CollapsingToolbarLayout clt_layout;
    @BindView(R.id.tab_layout)
    RecyclerTabLayout tabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.ll_location_parent)
    View ll_location_parent;
    @BindView(R.id.iv_location_icon)
    View iv_location_icon;
    @BindView(R.id.tv_location_country)
    AirTextView tv_location_country;
    @BindView(R.id.iv_location_arrow)
    View iv_location_arrow;
    @BindView(R.id.iv_snapshot)
    ShapeImageView iv_snapshot;

    /**
     * Banner items from the last showFindData call, indexed by banner page in onPositionChanged;
     * null until showFindData runs.
     */
    private List<FinditemModel> finditemModels;
    private FindListAdapter findListAdapter;
    private FindActivityAdapter findActivityAdapter;
    private RecyclerTabLayout.DefaultAdapter tabAdapter;
    /**
     * Read lazily in fetchData and null before that, which is why the location click and onResume3
     * check it.
     */
    FindLocationModel locationModel;

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new FindPresenter();
        // attachView gives the presenter this fragment as the FindView it reports results to.
        presenter.attachView(this);
        ImmersionBar.setTitleBar(activity, toolbar);
        // Posted so it runs after layout; before the toolbar is measured, getHeight() returns 0.
        clt_layout.post(this::adjustCollapsingMinHeight);
        setupFindList();
        setupActivityGrid();
        setupTabLayout();
        setupToolbarBehavior();
        // Hidden at start, but the click handler is still wired so the entry works if it is shown.
        iv_snapshot.setVisibility(View.GONE);
        iv_snapshot.setOnClickListener(this::onSnapshotClick);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resets the alpha behaviour tied to the toolbar after a change such as rotation, so its
        // stored alpha state starts over for the new layout.
        SimpleAlphaBehavior.behaviorOf(toolbar).reset();
    }

    @OnClick({R.id.ll_location_parent})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_location_parent:
                // The sheet opens only when a location model exists and its nation list has at
                // least one entry; otherwise the click does nothing. The listed nations and the
                // preselected index come from the same model.
                if (locationModel != null && locationModel.getNationModelList().size() > 0) {
                    FindTracker.trackLocationClick();
                    // Each nation is shown by its nationality text, and a pick is handled by
                    // onNationSelected.
                    new BottomSheetLocationMenu(getHostActivity(),
                            (GenericWheelPopupWindow.TextFormatter<NationModel>) it -> it.nationality)
                            .setTitleText(getString(R.string.select_location_title))
                            .setNations(locationModel.getSelectNationModelList(), locationModel.getSelectIndex())
                            .setCountInfo(R.drawable.bg_location_indicator_selected, locationModel.getLocationIndex())
                            .setOnLocationSelectedListener(this::onNationSelected)
                            .expand().show();
                }
                break;
        }
    }

    @Override
    public void fetchData() {
        // The location is read only on the first call, and the stored country name is shown when
        // it has one. Otherwise the generic label is shown.
        if (locationModel == null) {
            locationModel = FindLocationModel.getModel(getHostActivity());
        }
        if (!TextHelper.isBlankOrNull(locationModel.getCountryName())) {
            tv_location_country.setText(locationModel.getCountryName());
        } else {
            tv_location_country.setText(getString(R.string.find));
        }
        // Passes the cached find_json preference to the presenter for parsing.
        presenter.parseFindJson(PreferenceUtils2.getString("find_json", ""));
    }

    /**
     * 设置TabLayout
     */
    public void setupTabLayout() {
        // Starts with all three section titles; showFindData later resets both the tab count and
        // the titles to two or three, depending on the data.
        List<CharSequence> titles = new ArrayList<>();
        titles.add(getString(R.string.airline_n));
        titles.add(getString(R.string.world_life));
        titles.add(getString(R.string.hot_activity));
        tabAdapter = new RecyclerTabLayout.DefaultAdapter();
        tabAdapter.setOnTabClickListener(this::scrollToTabSection);
        tabAdapter.setTitles(titles);
        tabLayout.setUpWithAdapter(tabAdapter);
        // The tab strip does not scroll by itself; tabs are selected by clicks and by the list
        // scroll listener set up in setupFindList.
        tabLayout.setPositionThreshold(1f);
        tabLayout.setScrollEnabled(false);
    }

    /**
     * 点击TabLayout的Title
     */
    private void scrollToTabSection(RecyclerHolder holder, CharSequence tabTitle, int location) {
        // Counts sections while walking the list: index 0 opens section 0, and each later item
        // flagged isFirst opens the next section. When the count equals the tapped tab position,
        // the app bar collapses and the list smooth-scrolls to that item. Example: airline items
        // at 0–4, world life from 5, hot activities from 8; tapping tab 2 counts 0 at i=0, 1 at
        // i=5 and 2 at i=8, then scrolls to 8. If no section matches, the list does not move.
        List<FinditemModel> finditemModels = findListAdapter.getData();
        // A one-element array used as a mutable section counter.
        int[] type = {0};
        for (int i = 0; i < finditemModels.size(); i++) {
            if (i == 0) {
                if (type[0] == location) {// 指定滚动到第几个position
                    app_bar_layout.setExpanded(false);
                    recyclerView.smoothScrollToPosition(i);
                    break;
                }
                type[0]++;
            } else {
                if (finditemModels.get(i).isFirst()) {
                    if (type[0] == location) {
                        app_bar_layout.setExpanded(false);
                        recyclerView.smoothScrollToPosition(i);
                        break;
                    }
                    type[0]++;
                }
            }
        }
    }

    @Override
    public void showFindData(List<String> headerImageList, List<FinditemModel> banners,
                             List<FinditemModel> airCompanys, List<FinditemModel> worldlifes,
                             List<FinditemModel> hotActivitys, FindItemVisibleModel findItemVisibleModel) {
        // Grid entries are rebuilt from the visibility flags in this response.
        findActivityAdapter.setNewData(FindActivityModel.getFindActivityList(getContext(), findItemVisibleModel));
        // 顶部轮播图
        banner_find.setImageModels(headerImageList).setPageClickListener(this).loadImages();
        // Kept so that a banner page index in onPositionChanged maps to its item.
        finditemModels = banners;
        // 航司 世界生活 热门活动
        if ((worldlifes == null || worldlifes.size() == 0)) {
            {
                // With no world-life items only two tabs exist, so in scrollToTabSection tab 1
                // leads to the first flagged item, the hot activities.
                List<CharSequence> tabTitles = new ArrayList<>();
                tabTitles.add(getString(R.string.airline_n));
                tabTitles.add(getString(R.string.hot_activity));
                // The existing note says setTabCount must be called whenever the number of titles
                // changes.
                tabAdapter.setTabCount(2);//修改长度时，务必调用此方法
                tabAdapter.setTitles(tabTitles);
            }
        } else {
            List<CharSequence> tabTitles = new ArrayList<>();
            tabTitles.add(getString(R.string.airline_n));
            tabTitles.add(getString(R.string.world_life));
            tabTitles.add(getString(R.string.hot_activity));
            tabAdapter.setTabCount(3);//修改长度时，务必调用此方法
            tabAdapter.setTitles(tabTitles);
            // Flagging the first world-life item marks where its section starts, for
            // scrollToTabSection.
            worldlifes.get(0).setFirst(true);
        }
        // 热门活动
        if (hotActivitys != null && hotActivitys.size() > 0) {
            // The first hot-activity item is flagged the same way.
            hotActivitys.get(0).setFirst(true);
        }
        // Sections are appended in tab order: airline, world life, hot activities. The first
        // section needs no flag because index 0 always opens section 0.
        findListAdapter.setNewData(airCompanys);
        findListAdapter.addData(worldlifes);
        findListAdapter.addData(hotActivitys);
    }

    @Override
    public void onPositionChanged(int pos) {
        // pos is the banner page index into the banners list. The click is reported with code "1"
        // before the URL check, so an item without a URL is still reported but opens nothing.
        final FinditemModel model = finditemModels.get(pos);
        presenter.reportClick("1", model.getACTIVITYID());
        String url = model.getURL();
        if (TextHelper.isBlankOrNull(TextHelper.emptyIfBlank(url))) {
            return;
        }
        FindTracker.trackBanner(model, pos);
        // The title goes through toSafeString before it is logged as the event value.
        AnalyticsUtils.trackEventWithValue("FX7", StringUtils2.toSafeString(model.getTITLE()));
        openFindItem(activity, model);
    }

    //------> Activity recycler_view_find_activity
    private void setupActivityGrid() {
        // Four columns per row.
        recycler_view_find_activity.setLayoutManager(new GridLayoutManager(getHostActivity(), 4));
        // Filled from a default visibility model so the grid has entries before showFindData
        // replaces the list.
        findActivityAdapter = new FindActivityAdapter(FindActivityModel.getFindActivityList(getContext(), new FindItemVisibleModel()));
        recycler_view_find_activity.setAdapter(findActivityAdapter);
        findActivityAdapter.setOnItemClickListener(this::onActivityItemClick);
    }


    //------> ToolbarBehavior
    private void setupToolbarBehavior() {
        // When the toolbar's alpha crosses one half, the location views switch their selected
        // state.
        SimpleAlphaBehavior.behaviorOf(toolbar)
                .setAlphaListener(new SimpleAlphaToolbarBehavior.AlphaThresholdListener() {
                    @Override
                    public void onAlphaBelowHalf() {
                        setLocationHighlighted(false);
                    }

                    @Override
                    public void onAlphaAboveHalf() {
                        setLocationHighlighted(true);
                    }
                });
    }

    public void setLocationHighlighted(boolean b) {
        // All four location views share one selected flag, so their selectors change together.
        ll_location_parent.setSelected(b);
        iv_location_icon.setSelected(b);
        tv_location_country.setSelected(b);
        iv_location_arrow.setSelected(b);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    //------> FindList
    private void setupFindList() {
        // Starts with no data; this fragment is passed as the adapter's FindListView.
        findListAdapter = new FindListAdapter(null, this);
        recyclerView.setAdapter(findListAdapter);
        // Binding lets getViewByPosition in onItemChildClick find the views of a row.
        findListAdapter.bindToRecyclerView(recyclerView);
        findListAdapter.setOnItemChildClickListener(this::onItemChildClick);
        findListAdapter.setOnItemClickListener(this::onItemClick);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at -1 so the first scroll always selects a tab; after that, a tab is selected
            // only when the first visible row changes.
            private int lastFirstVisiblePosition = -1;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager;
                if (findListAdapter.getItemCount() > 0 && recyclerView.getLayoutManager() != null) {
                    // The cast expects a LinearLayoutManager or a subclass of it.
                    layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    if (firstVisibleItem < findListAdapter.getItemCount() && lastFirstVisiblePosition != firstVisibleItem) {
                        lastFirstVisiblePosition = firstVisibleItem;
                        // The row's item type is used directly as the tab index, so item types
                        // must match tab positions.
                        tabLayout.selectTab(findListAdapter.getItem(firstVisibleItem).getItemType());
                    }
                }
            }
        });
    }

    private void openFindItem(Context context, FinditemModel model) {
        // Adds the user and jump parameters to the item URL; the result is both the page opened
        // and the link shared.
        String url = UrlBuilder.withUserParams(context, model.getURL(), TextHelper.emptyIfBlank(model.getJUMP_PARAMS()), UserSession.getUserInfo());
        // The share image stays empty when NEW_HOME_IMG is blank.
        ShareModel shareModel = ShareModel.create(TextHelper.emptyIfBlank(model.getTITLE()), url, TextHelper.emptyIfBlank(model.getSUMMARY()), TextHelper.isBlankOrNull(model.getNEW_HOME_IMG()) ? "" : "https://m.carrier.example:9062" + TextHelper.emptyIfBlank(model.getNEW_HOME_IMG()));
        // The web view uses the share model's title as its page title.
        WebViewActivity.start(context, new WebViewModel(url, shareModel.getTitle(), shareModel));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.tv_find_bottom:
            case R.id.ll_find_bottom:
                // A tap on a row's bottom area reports a praise and animates that row's title
                // view.
                FinditemModel finditemModel = findListAdapter.getItem(position);
                showPraiseAnimation(finditemModel, findListAdapter.getViewByPosition(position, R.id.tv_practicing_title));
                break;
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        // Every tap is reported with code "1" before the blank-URL check, so an item without a URL
        // is counted but opens nothing.
        final FinditemModel model = findListAdapter.getItem(position);
        presenter.reportClick("1", model.getACTIVITYID());
        String url = TextHelper.emptyIfBlank(model.getURL());
        if (TextHelper.isBlankOrNull(url)) {
            return;
        }
        // FIND_TYPE values 1, 2 and 3 each log their own pair of event codes; any other type gets
        // only the FindTracker call.
        String type = StringUtils2.toSafeString(model.getFIND_TYPE());
        FindTracker.trackHomeItemClick(position, type, TextHelper.emptyIfBlank(model.getTITLE()));
        if (TextHelper.contentEquals3(type, "1")) {
            AnalyticsUtils.trackEventWithValue("FX8", StringUtils2.toSafeString(model.getTITLE()));
            AnalyticsUtils.trackEventWithValue("FX201119A", StringUtils2.toSafeString(model.getTITLE()));
        } else if (TextHelper.contentEquals3(type, "2")) {
            AnalyticsUtils.trackEventWithValue("FX9", StringUtils2.toSafeString(model.getTITLE()));
            AnalyticsUtils.trackEventWithValue("FX201119B", StringUtils2.toSafeString(model.getTITLE()));
        } else if (TextHelper.contentEquals3(type, "3")) {
            AnalyticsUtils.trackEventWithValue("FX10", StringUtils2.toSafeString(model.getTITLE()));
            AnalyticsUtils.trackEventWithValue("FX201119C", StringUtils2.toSafeString(model.getTITLE()));
        }
        openFindItem(activity, model);
    }

    @Override
    public void showPraiseAnimation(FinditemModel finditemModel, View view) {
        // Reported with code "2", while item and banner opens use "1".
        presenter.reportClick("2", finditemModel.getACTIVITYID());
        playDismissAnimation(view);
    }

    /**
     * 给一个view添加收起动画
     **/
    public static void playDismissAnimation(View imageView) {
        // Opacity is set back to full before the run starts.
        imageView.setAlpha(1.0f);
        AnimationSet animationSet = new AnimationSet(true);
        // A negative offset moves the view up; at a density of 3.0, -15dp becomes -45px.
        float offset = DensityUtils2.dpToPx(imageView.getContext(), -15f);
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, offset);
        // The pivot sits at 85% of the width and 50% of the height, so the view shrinks toward a
        // point right of its centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.5f, 1f, 0.5f, Animation.RELATIVE_TO_SELF, 0.85f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        translateAnimation.setDuration(300);
        // The translation runs from 0 to 300 ms, and the scale and fade run from 300 to 600 ms, so
        // the view first rises, then shrinks and fades.
        scaleAnimation.setStartOffset(300);
        alphaAnimation.setStartOffset(300);
        scaleAnimation.setDuration(300);
        alphaAnimation.setDuration(300);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        // The set was built with shareInterpolator true, so all three parts decelerate.
        animationSet.setInterpolator(new DecelerateInterpolator());
        // fillAfter is not set, so the view returns to its full size and position when the set
        // ends.
        imageView.startAnimation(animationSet);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).navigationBarColor(ColorUtils.getThemeColor()).statusBarDarkFont(true).init();
    }

    @Override
    public void onResume3() {
        super.onResume3();
        // Uses the selected country code, or "CN" while fetchData has not yet read locationModel.
        if (locationModel != null) {
            presenter.loadFindItems(locationModel.getCountryCode());
        } else {
            presenter.loadFindItems("CN");
        }
    }

    // Sync to collapsing toolbar layout's min height to toolbar's size
    private void adjustCollapsingMinHeight() {
        // The posted runnable can run after unbind has set the fields to null, so it checks first.
        if (clt_layout != null) {
            clt_layout.setMinimumHeight(toolbar.getHeight());
        }
    }

    private void onSnapshotClick(View view) {
        SnapSquareActivity.startSnapSquare(getHostActivity());
    }


    //----------------------- Location Selected
    private void onNationSelected(View view, int pos, NationModel nation) {
        // setInfo takes the host activity as a context along with the nation and its index; the
        // label and the reload below both read the updated model, so this call must come first.
        locationModel.setInfo(getHostActivity(), nation, pos);
        tv_location_country.setText(locationModel.getCountryName());
        presenter.loadFindItems(locationModel.getCountryCode());
    }

    private void onActivityItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatches on the entry's numeric type; every tap is first tracked by its name.
        FindActivityModel model = findActivityAdapter.getItem(position);
        FindTracker.trackFindClick(model.getName());
        switch (model.getType()) {
            case 4:
                AnalyticsUtils.trackEventWithValue("MSKEY1", "发现页");
                AnalyticsUtils.trackEventAsync("FX4");
                AldaTraActivity.start(activity);
                break;
            case 1:
                AnalyticsUtils.trackEventAsync("TG3");
                AnalyticsUtils.trackEventWithValue("TGKEY1", "发现页");
                NorviTecActivity.start(activity);

                break;
            case 3:
                AnalyticsUtils.trackEventAsync("FX3");
                // The voucher page URL ends with the country of the current locale.
                WebViewActivity.startWithTitle(activity, "https://m.carrier.example/ac/c/invoke/2022voucherCenter/index@pg" + LocaleUtils.getCountry(), getString(R.string.consumption_guide));
                break;
            case 0:
                BoardingPassCourtesyActivity.start(activity);
                break;
            case 7:
                // Type 7 only logs an event and opens nothing.
                AnalyticsUtils.trackEventAsync("FX5");
                break;
            case 8:
                KeyCustomersActivity.start(getHostActivity());
                break;
            case 9:
                WebViewActivity.startWithUrl(activity, "https://m.carrier.example/ac/c/invoke/standbyTicket/selectA@pg");
                break;
            case 10000001:
                SnapSquareActivity.startSnapSquare(activity);
                break;
            case 10000003:
                AirRouter.route(activity, new RouterModel(10000003));
                break;
            // A logged-in session is required. Otherwise login opens with the upgrade list as its
            // target.
            case 10:
                if (UserSession.isLogin()) {
                    DrateVelListActivity.start(activity);
                } else {
                    LoginActivity.startLoginWithTarget(activity, DrateVelListActivity.class);
                }
                break;
            case 11:
                BuyWelneDorActivity.start(activity);
                break;
            case 10000010:
                WebViewActivity.startWithUrl(activity, "https://m.carrier.example/ac/c/invoke/activity/xszqh5@pg");
                break;
            case 6:
                ScanActivity.launchEcodeOnly(getHostActivity());
                break;
            // Unknown types are ignored.
            default:
                break;
        }
    }
}
