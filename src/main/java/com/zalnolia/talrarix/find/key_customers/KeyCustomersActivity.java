/*
 * A screen that shows a banner of images above a list of find items, with two tabs that track the
 * list by each item's SUB_EXTENDED value ("1" for tab 0, otherwise tab 1). handleIntent wires the
 * toolbar, presenter, adapter, tabs and scroll listener, then asks the presenter to load, and the
 * presenter answers through showFindItems. Tapping a tab scrolls the list, and scrolling the list
 * moves the tab. Item and banner taps report to the presenter, log analytics and open the item's
 * URL in a web view with a share model. Taps on an item's image or title report a second action
 * and play an exit animation.
 */
package com.zalnolia.talrarix.find.key_customers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.elvovel.VipCustomersTracker;
import app.elvovel.VipCustomersView;
import app.elvovel.VipCustomersPresenter;

import com.talrarix.base.model.base.ShareModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.UrlBuilder;
import com.zalnolia.talrarix.common.widget.autoviewpager.AutoBanner;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.find.FinditemModel;
import com.zalnolia.talrarix.unility.home.adapter.FindListAdapter;

import findlist.FindListView;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.user.UserSession;

import app.widget.IndexCallback;

@NBSInstrumented
public class KeyCustomersActivity extends MvpBaseActivity<VipCustomersPresenter> implements VipCustomersView, IndexCallback, FindListView {

    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.banner_find)
    AutoBanner banner_find;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tabLayout)
    RecyclerTabLayout tabLayout;

    /**
     * Banner models, indexed by banner position in onPositionChanged. Null until showFindItems
     * runs, and expected to line up one-to-one with the banner's image list.
     */
    private List<FinditemModel> models;

    private FindListAdapter findAdapter;

    private RecyclerTabLayout.DefaultAdapter tabAdapter;


    public static Intent getStartIntent(Context context) {
        return new Intent(context, KeyCustomersActivity.class);
    }

    public static void start(Context context) {
        context.startActivity(getStartIntent(context));
    }

    /**
     * Only the image and title children trigger the animation, and it runs on the item's
     * v_find_item view rather than on the tapped child.
     */
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_find || view.getId() == R.id.tv_title) {
            FinditemModel item;
            item = (FinditemModel) findAdapter.getItem(position);
            showPraiseAnimation(item, adapter.getViewByPosition(position, R.id.v_find_item));
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FinditemModel clickedModel = (FinditemModel) findAdapter.getItem(position);
        // The click is reported before the URL check, so an item without a URL is still reported
        // but nothing opens.
        presenter.reportBannerClick("1", clickedModel.getACTIVITYID());
        if (TextHelper.isBlankOrNull(TextHelper.emptyIfBlank(clickedModel.getURL()))) return;
        String TYPE = StringUtils2.toSafeString(clickedModel.getFIND_TYPE());
        VipCustomersTracker.trackCustomersClick(clickedModel);
        // FIND_TYPE "1", "2" and "3" pick events FX8, FX9 and FX10. Any other type logs no event
        // here but still opens the page.
        if (TextHelper.contentEquals3(TYPE, "1"))
            AnalyticsUtils.trackEventWithValue("FX8", StringUtils2.toSafeString(clickedModel.getTITLE()));
        else if (TextHelper.contentEquals3(TYPE, "2"))
            AnalyticsUtils.trackEventWithValue("FX9", StringUtils2.toSafeString(clickedModel.getTITLE()));
        else if (TextHelper.contentEquals3(TYPE, "3"))
            AnalyticsUtils.trackEventWithValue("FX10", StringUtils2.toSafeString(clickedModel.getTITLE()));
        openFindItem(this, clickedModel);
    }

    /**
     * Tab 0 scrolls to the first item whose SUB_EXTENDED is "1", and tab 1 to the first whose
     * value is "2". Example: for values [2, 1, 1, 2], tab 0 scrolls to position 1 and tab 1 to
     * position 0. With no match the list does not move.
     */
    private void onTabSelected(RecyclerHolder holder, CharSequence text, int position) {
        tabLayout.setCurrentItem(position, true);

        List<FinditemModel> items = findAdapter.getData();
        for (int i = 0; i < items.size(); i++) {
            FinditemModel item = items.get(i);
            if (position == 0 && StringUtils.contentEquals2(item.getSUB_EXTENDED(), "1")) {
                recyclerView.smoothScrollToPosition(i);
                break;
            } else if (position == 1 && StringUtils.contentEquals2(item.getSUB_EXTENDED(), "2")) {
                recyclerView.smoothScrollToPosition(i);
                break;
            }
        }
    }

    /**
     * The share image stays an empty string unless the item has a non-blank NEW_HOME_IMG.
     */
    private void openFindItem(Context context, FinditemModel clickedModel) {
        // The target URL is built from the item's URL and its jump params (blank becomes empty),
        // plus the current user's info. The same URL is both the shared link and the page that
        // opens.
        String url = UrlBuilder.withUserParams(
                context,
                clickedModel.getURL(),
                TextHelper.emptyIfBlank(clickedModel.getJUMP_PARAMS()),
                UserSession.getUserInfo());
        String imageUrl = "";
        if (!TextHelper.isBlankOrNull(clickedModel.getNEW_HOME_IMG())) {
            // A non-blank image path is prefixed with a fixed host to form an absolute image URL.
            imageUrl = "https://m.carrier.example:9062" + TextHelper.emptyIfBlank(clickedModel.getNEW_HOME_IMG());
        }
        ShareModel shareModel = ShareModel.create(TextHelper.emptyIfBlank(clickedModel.getTITLE()),
                url,
                TextHelper.emptyIfBlank(clickedModel.getSUMMARY()),
                imageUrl);

        // The page title is the share model's title, so both show the item's TITLE.
        WebViewActivity.start(context, new WebViewModel(url, shareModel.getTitle(), shareModel));
    }

    /**
     * Over the first 300 ms the view moves up 15 dp. From 300 to 600 ms it shrinks to half size
     * around a point at 85% of its width and 50% of its height while fading to transparent.
     * Fill-after keeps it in that final state. setAlpha(1f) first makes sure the fade starts from
     * a fully opaque view.
     */
    private void playExitAnimation(View view) {
        view.setAlpha(1f);
        AnimationSet exitSet = new AnimationSet(true);
        // A negative dp value converts to a negative y delta, which moves the view upward.
        TranslateAnimation translateAnim = new TranslateAnimation(0, 0, 0, DensityUtils2.dip2px(this, -15));

        ScaleAnimation scaleAnim = new ScaleAnimation(1f, 0.5f, 1f, 0.5f, Animation.RELATIVE_TO_SELF, 0.85f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation apAnim = new AlphaAnimation(1f, 0f);
        translateAnim.setDuration(300);
        scaleAnim.setStartOffset(300);
        apAnim.setStartOffset(300);
        scaleAnim.setDuration(300);
        apAnim.setDuration(300);
        exitSet.addAnimation(apAnim);
        exitSet.addAnimation(scaleAnim);
        exitSet.addAnimation(translateAnim);
        exitSet.setInterpolator(new DecelerateInterpolator());
        exitSet.setFillAfter(true);
        view.startAnimation(exitSet);
    }

    @Override
    public void showPraiseAnimation(FinditemModel model, View view) {
        // Action "2" marks this child tap, while "1" marks an item or banner open.
        presenter.reportBannerClick("2", model.getACTIVITYID());
        playExitAnimation(view);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_vip_customers;
    }

    @Override
    protected void handleIntent(Intent intent) {
        iv_toolbar_back.setTag("VIPCustomersHomePage_Click");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.NF00645c));
        // The presenter is created and attached before any use. loadFindItems runs last, so the
        // adapter, tabs and listeners all exist when showFindItems is called back.
        presenter = new VipCustomersPresenter();
        presenter.attachView(this);

        // The adapter starts with no data and is filled by showFindItems.
        findAdapter = new FindListAdapter(null, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(findAdapter);
        findAdapter.bindToRecyclerView(recyclerView);
        findAdapter.setOnItemChildClickListener(this::onChildClick);
        findAdapter.setOnItemClickListener(this::onItemClick);

        // Tab order matters: index 0 maps to SUB_EXTENDED "1" and index 1 to "2", both in
        // onTabSelected and in the scroll listener below.
        List<CharSequence> tabs = new ArrayList<>();
        tabs.add(getString(R.string.NF006305));
        tabs.add(getString(R.string.NF00657e));
        tabAdapter = new RecyclerTabLayout.DefaultAdapter();
        tabAdapter.setOnTabClickListener(this::onTabSelected);
        tabAdapter.setItems(tabs);

        tabLayout.setUpWithAdapter(tabAdapter);
        tabLayout.setPositionThreshold(1f);
        tabLayout.setScrollEnabled(false);
        // keeps the selected tab in step with the section of the first visible item
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starting at "" means the first scroll that reaches an item with any other value
            // syncs the tab.
            private String lastSubExtended = "";

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager;
                if (findAdapter.getItemCount() <= 0) return;
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm == null) return;
                layoutManager = (LinearLayoutManager) (recyclerView.getLayoutManager());
                int position = layoutManager.findFirstVisibleItemPosition();
                // Stops when the first visible position lies past the adapter's data, for example
                // on a row added after the items.
                if (position >= findAdapter.getItemCount())
                    return;
                if (findAdapter.getItem(position) != null) {
                    FinditemModel item = (FinditemModel) findAdapter.getItem(position);
                    Objects.requireNonNull(item);
                    String subExtended = item.getSUB_EXTENDED();
                    if (!StringUtils.contentEquals2(subExtended, lastSubExtended)) {
                        lastSubExtended = subExtended;
                        // The tab moves only when the section changes. Example: scrolling from a
                        // "1" item to a "2" item selects tab 1 once, and further scrolling within
                        // the "2" items makes no call. Any value other than "1", including null,
                        // selects tab 1.
                        tabLayout.setCurrentItem(StringUtils.contentEquals2(lastSubExtended, "1") ? 0 : 1, true);
                    }

                }
            }
        });

        presenter.loadFindItems();
    }


    @Override
    public void showFindItems(List<String> imgList, List<FinditemModel> models, List<FinditemModel> listHotel, List<FinditemModel> dataBeans) {
        // Images are handed to the banner even when the list is empty, and the banner is then
        // hidden.
        banner_find.setImageModels(imgList).setPageClickListener(this).loadImages();
        if (imgList == null || imgList.size() == 0)
            banner_find.setVisibility(View.GONE);
        this.models = models;
        // dataBeans replaces the list and listHotel is appended after it, so the "2" section can
        // only follow the first set of items.
        findAdapter.setNewData(dataBeans);
        findAdapter.addData(listHotel);
        // The empty view is created only once, on the first load that finds none installed.
        if (findAdapter.getEmptyViewCount() == 0)
            findAdapter.setEmptyView(EmptyView.createWithText(this, getString(R.string.N80444)));
    }

    @Override
    public void onPositionChanged(int position) {
        // The banner position indexes models directly, so this works only when models has an entry
        // for every banner image.
        FinditemModel clickedModel = models.get(position);
        presenter.reportBannerClick("1", clickedModel.getACTIVITYID());
        if (TextHelper.isBlankOrNull(TextHelper.emptyIfBlank(clickedModel.getURL()))) return;
        VipCustomersTracker.trackBannerClick(clickedModel);
        AnalyticsUtils.trackEventWithValue("FX7", StringUtils2.toSafeString(clickedModel.getTITLE()));
        openFindItem(this, clickedModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override calls the instrumentation agent around super: begin markers
        // before, end markers after, so the agent measures the base class's work.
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
}
