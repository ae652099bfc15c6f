/*
 * Builds the all-services screen from three grids: a fixed grid of default services, an editable
 * grid of common services, and a sectioned list of all services with a tab strip above it. Tapping
 * a tab scrolls the list to that tab's section title. Scrolling the list selects the tab of the
 * first visible entry, so the two stay in step. The edit button switches the toolbar, the adapters
 * and the tab set into edit mode. In edit mode, taps move services between the common grid and the
 * full list, and the common grid can be reordered by dragging. Leaving through edit, save or back
 * stores the common services through ServiceMenuRouter, while cancel skips storing; every exit
 * then reloads both lists.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.recycler.DragCallback;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;
import com.zalnolia.talrarix.model.TravelServiceItemModel;
import com.zalnolia.talrarix.model.TravelServiceTitleModel;
import com.zalnolia.talrarix.personcenter.online_service.activity.OnlineServiceActivity;
import com.zalnolia.talrarix.travelservice.basic.adapter.TravelServiceItemAdapter;
import com.zalnolia.talrarix.unility.search.activity.SearchActivity;

import app.order2.OrderDetailBasePresenter;

import app.order.detail.BaggagePresenter;

import java.util.ArrayList;
import java.util.List;

import recycler.RecyclerItem;

import travelservice.ServiceMenuRouter;

@NBSInstrumented
public class TravelServiceActivity extends ActionBarActivity<OrderDetailBasePresenter>
    {

    /**
     * Filled in by TravelServiceActivity_ViewBinding when the layout is bound, and set back to
     * null by its unbind.
     */
    @BindView(R.id.fixed_recycler_view)
    RecyclerView fixedView;
    @BindView(R.id.common_recycler_view)
    RecyclerView commonUseView;
    @BindView(R.id.all_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_my_service_center_edit)
    AirButton btnEdit;
    @BindView(R.id.tab_layout)
    RecyclerTabLayout tabLayout;

    /**
     * Each grid has its own adapter, and all three are created in handleIntent, so they are null
     * before it runs.
     */
    private TravelServiceItemAdapter fixedAdapter;
    private TravelServiceItemAdapter commonAdapter;
    private TravelServiceItemAdapter allServiceAdapter;
    /**
     * Footer row of the full list, kept so that leaving edit mode can put it back after entering
     * edit mode removed it.
     */
    private RecyclerItem headerBinder;
    /**
     * Created for the common grid in handleIntent but attached only while edit mode is on, so
     * dragging works only then.
     */
    private ItemTouchHelper itemTouchHelper;
    private RecyclerTabLayout.DefaultAdapter tabAdapter;

    /**
     * Returns eleven titles from string resources, plus a twelfth when limit is true. Normal mode
     * passes true and edit mode passes false, so the strip shows twelve tabs outside edit mode and
     * eleven inside it.
     */
    private List<CharSequence> getTabTitles(boolean limit) {
        List<CharSequence> list = new ArrayList<>();
        list.add(getString(2131822184));
        list.add(getString(2131824166));
        list.add(getString(2131825885));
        list.add(getString(2131825849));
        list.add(getString(2131822486));
        list.add(getString(2131822948));
        list.add(getString(2131823377));
        list.add(getString(2131820733));
        list.add(getString(2131824315));
        list.add(getString(2131821170));
        list.add(getString(2131823373));
        if (limit) {
            list.add(getString(2131822578));
        }
        return list;
    }

    /**
     * Tab click handler: selects the tab with animation, then scrolls the full list. Tab 0 goes
     * straight to the top. Any other tab looks for the first TravelServiceTitleModel with a
     * matching tab index and scrolls to the position that title stores. For example, tapping tab 3
     * scrolls to the getPosition() of the title with tab index 3, and the layout manager built in
     * handleIntent snaps that row to the top edge. If no title matches, the tab still changes but
     * the list stays put.
     */
    private void scrollToTab(RecyclerHolder holder, CharSequence title, int position) {
        tabLayout.setCurrentItem(position, true);
        if (position == 0) {
            recyclerView.smoothScrollToPosition(0);
        } else {
            // Only TravelServiceTitleModel entries are compared, and the scan stops at the first
            // match.
            for (Object o : allServiceAdapter.getData()) {
                if (!(o instanceof TravelServiceItemModel)) {
                    if (o instanceof TravelServiceTitleModel) {
                        TravelServiceTitleModel tabTop = (TravelServiceTitleModel) o;
                        if (tabTop.getTabIndex() == position) {
                            recyclerView.smoothScrollToPosition(tabTop.getPosition());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs a click event carrying the service's subtitle, then lets ServiceMenuRouter open the
     * service from the holder's activity. The item is cast without a check, so it must be a
     * TravelServiceItemModel.
     */
    private static void onAllServiceClick(RecyclerHolder holder, Object item, int position) {
        TravelServiceItemModel serviceItem = (TravelServiceItemModel) item;
        AnalyticsTracker.trackEventSimple(
                "AllServicePage_Click",
                "全部服务页",
                "AllService_Click",
                String.valueOf(serviceItem.getSubTitle()));
        ServiceMenuRouter.handleServiceItem(holder.getActivity(), serviceItem);
    }

    /**
     * Moves a service from the full list into the common grid. The common grid is capped at nine:
     * with nine or more entries already present, a toast is shown and nothing moves. Otherwise the
     * item is appended to the common grid and then removed from the full list.
     */
    private void addCommonService(RecyclerHolder holder, TravelServiceItemModel item, int position) {
        if (commonAdapter.getDataCount() >= 9) {
            ToastUtils.showToast(getString(2131826289));
            return;
        }
        commonAdapter.addData(item);
        allServiceAdapter.removeItem(holder, item);
    }

    /**
     * Same tracking and routing as onAllServiceClick, for the fixed grid.
     */
    private static void onFixedServiceClick(RecyclerHolder holder, Object item, int position) {
        TravelServiceItemModel serviceItem = (TravelServiceItemModel) item;
        AnalyticsTracker.trackEventSimple(
                "AllServicePage_Click",
                "全部服务页",
                "AllService_Click",
                String.valueOf(serviceItem.getSubTitle()));
        ServiceMenuRouter.handleServiceItem(holder.getActivity(), serviceItem);
    }

    /**
     * Slots 0 to 6 each log an extra event of their own: slot 0 logs CXFW1 and slot 6 logs CXFW7.
     * Later slots log only the shared event. After that, the service is tracked and opened like in
     * the other grids.
     */
    private static void onCommonServiceClick(RecyclerHolder holder, Object item, int position) {
        if (position == 0) {
            AnalyticsTracker.trackEventAsync("CXFW1");

        } else if (position == 1) {
            AnalyticsTracker.trackEventAsync("CXFW2");
        } else if (position == 2) {
            AnalyticsTracker.trackEventAsync("CXFW3");

        } else if (position == 3) {
            AnalyticsTracker.trackEventAsync("CXFW4");
        } else if (position == 4) {
            AnalyticsTracker.trackEventAsync("CXFW5");

        } else if (position == 5) {
            AnalyticsTracker.trackEventAsync("CXFW6");
        } else if (position == 6) {
            AnalyticsTracker.trackEventAsync("CXFW7");
        }
        TravelServiceItemModel serviceItem = (TravelServiceItemModel) item;
        AnalyticsTracker.trackEventSimple(
                "AllServicePage_Click",
                "全部服务页",
                "AllService_Click",
                String.valueOf(serviceItem.getSubTitle()));
        ServiceMenuRouter.handleServiceItem(holder.getActivity(), serviceItem);
    }

    /**
     * Sends a service from the common grid back into the full list, choosing the index by
     * comparing the item's stored position with the positions of the list entries. A position of 0
     * goes to the front, and a position at or past the last index goes to the end; in both cases
     * the item then leaves the common grid.
     */
    private void moveCommonService(RecyclerHolder holder, TravelServiceItemModel item, int position) {
        //如果当前item在最前面
        if (item.getPosition() == 0) {
            allServiceAdapter.insertItem(item, 0);
            commonAdapter.removeItem(holder, item);
            return;
        }
        if (item.getPosition() >= (allServiceAdapter.getDataCount() - 1)) {
            allServiceAdapter.insertItem(item, allServiceAdapter.getDataCount());
            commonAdapter.removeItem(holder, item);
        } else {
            // Otherwise each neighbouring pair of entries is checked, and the item is inserted
            // right after the first entry of the pair when its position lies strictly between the
            // two. For example, with entry positions 0, 5 and 12, an item at position 7 fails the
            // pair (0, 5), matches (5, 12) at i = 1 and is inserted at index 2. A position equal
            // to an entry's position matches no pair, so the item stays where it is.
            for (int i = 0; i < allServiceAdapter.getData().size() - 1; i++) {
                TravelServiceTitleModel model = (TravelServiceTitleModel) allServiceAdapter.getItem(i);
                // An item placed before the first entry goes to index 0; this branch does not
                // return, so the scan continues.
                if (item.getPosition() < model.getPosition() && i == 0) {
                    allServiceAdapter.insertItem(item, 0);
                    commonAdapter.removeItem(holder, item);
                }
                if (item.getPosition() > model.getPosition() && item.getPosition() < ((TravelServiceTitleModel) allServiceAdapter.getItem(i + 1)).getPosition()) {
                    allServiceAdapter.insertItem(item, i + 1);
                    commonAdapter.removeItem(holder, item);
                    return;
                }
            }
        }
    }

    /**
     * Sets up the whole screen once: title, presenter, toolbar extras, the three grids and their
     * handlers, the tab strip and the scroll sync. The right-side text and label start hidden;
     * onClick shows them only in edit mode.
     */
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(2131820878);
        presenter = new BaggagePresenter();
        rightTextView.setText(2131820770);
        rightLabelView.setText(2131821562);
        rightTextView.setVisibility(View.GONE);
        rightLabelView.setVisibility(View.GONE);
        // Four-column grid whose smooth scroll uses SNAP_TO_START, so the target row ends at the
        // top of the list rather than wherever it first becomes visible. scrollToTab relies on
        // this to bring a section title to the top.
        GridLayoutManager manager = new GridLayoutManager(self(), 4) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView,
                                               RecyclerView.State state,
                                               final int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected int getVerticalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_START;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        ////////////////////////////全部服务//////////////////////////////
        //tab选项卡
        tabAdapter = new RecyclerTabLayout.DefaultAdapter();
        // Tab clicks go to scrollToTab, and the titles start in normal mode with the twelfth tab
        // included.
        tabAdapter.setOnItemClickListener(this::scrollToTab);
        tabAdapter.setData(getTabTitles(true));
        // A Chinese locale gets a tab-on-screen limit of 4; otherwise it is 0.
        if (EnvUtils.isChineseLocale()) {
            tabLayout.setTabOnScreenLimit(4);
        } else {
            tabLayout.setTabOnScreenLimit(0);
        }
        tabLayout.setPositionThreshold(1);
        tabLayout.setUpWithAdapter(tabAdapter);

        allServiceAdapter = new TravelServiceItemAdapter();
        // A plain tap opens the service, while the separate click listener adds it to the common
        // grid through addCommonService.
        allServiceAdapter.setItemClickListener(TravelServiceActivity::onAllServiceClick);
        allServiceAdapter.setClickListener(this::addCommonService);

        //列表最底部
        headerBinder = new RecyclerItem() {
            private void openOnlineService(View v) {
                OnlineServiceActivity.start(self());
            }

            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return RecyclerHolder.create(parent, 2131560573);
            }

            // Both the online-service row and its icon open OnlineServiceActivity, and the call
            // text view gets link text from a string resource.
            @Override
            public void bindHolder(RecyclerHolder holder) {
                View.OnClickListener listener = this::openOnlineService;
                holder.getView(R.id.ll_online_service).setOnClickListener(listener);
                holder.getView(R.id.iv_online_service).setOnClickListener(listener);
                TextLinkUtils.getInstance().setDefaultLinkText(self(), holder.getTextView(R.id.tv_call_air_china_is_768), getString(2131825909));
            }
        };
        allServiceAdapter.setFooter(headerBinder);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(allServiceAdapter);

        ////////////////////////////固定服务//////////////////////////////
        fixedAdapter = new TravelServiceItemAdapter();
        fixedAdapter.setItemClickListener(TravelServiceActivity::onFixedServiceClick);
        fixedView.setLayoutManager(new GridLayoutManager(self(), 4));
        fixedView.setAdapter(fixedAdapter);
        fixedAdapter.setData2(ServiceMenuRouter.getDefaultServices(self()));

        ////////////////////////////常用服务//////////////////////////////
        commonAdapter = new TravelServiceItemAdapter();
        commonAdapter.setItemClickListener(TravelServiceActivity::onCommonServiceClick);
        commonAdapter.setChecked(true);
        commonAdapter.setClickListener(this::moveCommonService);
        commonUseView.setLayoutManager(new GridLayoutManager(self(), 4));
        commonUseView.setAdapter(commonAdapter);
        // The drag helper is tied to the common adapter here but not yet attached to a view.
        // onClick attaches it on entering edit mode and detaches it on leaving.
        itemTouchHelper = new ItemTouchHelper(new DragCallback(commonAdapter));

        // Keeps the tab strip in step with manual scrolling by selecting the tab index of the
        // first visible entry.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at -1 so the first scroll always updates the tab. After that, a tab is
            // selected only when the first visible position changes, not on every scroll event.
            private int lastPosition = -1;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (allServiceAdapter.getDataCount() > 0 && recyclerView.getLayoutManager() != null) {
                    int p = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // Positions at or past the data count are skipped, so the lookup never reads
                    // beyond the data entries.
                    if (p < allServiceAdapter.getDataCount() && lastPosition != p) {
                        lastPosition = p;
                        TravelServiceTitleModel tabTop = (TravelServiceTitleModel) allServiceAdapter.getItem(p);
                        tabLayout.selectTab(tabTop.getTabIndex());
                    }
                }
            }
        });



        // In normal mode the toolbar's right action is this search icon, which opens
        // SearchActivity.
        rightIconView.setImageResource(2131233367);
        rightIconView.setVisibility(View.VISIBLE);
        rightIconView.setOnClickListener(this::onSearchClick);

    }

    private void onSearchClick(View view) {
        SearchActivity.start(self());
    }

    /**
     * Loads the common grid and the normal-mode full list. The (true, false) arguments match those
     * onClick uses when leaving edit mode; entering edit mode uses (false, true).
     */
    @Override
    protected void refreshData() {
        commonAdapter.setData2(ServiceMenuRouter.getCommonServices(self()));
        allServiceAdapter.setData2(ServiceMenuRouter.buildServiceList(self(), true, false));
    }

    /**
     * In edit mode, back acts like the edit button. onClick treats that as a save, so changes are
     * stored and edit mode ends instead of the screen closing.
     */
    @Override
    public void onBackPressed() {
        if (commonAdapter.getEditMode()) {
            onClick(btnEdit);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Edit and save set save to true, cancel sets it to false, and any other id returns at once.
     * In edit mode, the common services are stored only when save is true, then the toolbar,
     * adapters, footer and tabs return to normal mode. Out of edit mode, the reverse switch
     * happens and save is not used.
     */
    @OnClick({R.id.btn_my_service_center_edit, R.id.tv_cancel, R.id.tv_save})
    public void onClick(View v) {
        // Each return path calls onClickEventExit to match this enter call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        boolean save;
        if (id == R.id.btn_my_service_center_edit || id == R.id.tv_save) {
            save = true;
        } else if (id == R.id.tv_cancel) {
            //取消时不保存常用服务
            save = false;
        } else {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (commonAdapter.getEditMode()) {
            if (save) {
                ServiceMenuRouter.saveCommonServices(commonAdapter.getData());
            }
            backButton.setVisibility(View.VISIBLE);
            rightTextView.setVisibility(View.GONE);
            rightLabelView.setVisibility(View.GONE);
            rightIconView.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.VISIBLE);
            // Detaching ends drag reordering. Both lists are then rebuilt from ServiceMenuRouter,
            // so the adapters show its data rather than their in-place changes.
            itemTouchHelper.attachToRecyclerView(null);
            commonAdapter.setEditMode(false);
            commonAdapter.setData2(ServiceMenuRouter.getCommonServices(self()));
            allServiceAdapter.setData2(ServiceMenuRouter.buildServiceList(self(), true, false));
            allServiceAdapter.setFooter(headerBinder);
            allServiceAdapter.setEditMode(false);
            tabAdapter.setData(getTabTitles(true));
        } else {
            backButton.setVisibility(View.GONE);
            rightTextView.setVisibility(View.VISIBLE);
            rightLabelView.setVisibility(View.VISIBLE);
            rightIconView.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
            // Entering edit mode hides the back button, search icon and edit button and shows the
            // right text and label. It also starts dragging, rebuilds the full list with the
            // edit-mode arguments and without its footer, and drops the twelfth tab.
            itemTouchHelper.attachToRecyclerView(commonUseView);
            commonAdapter.setEditMode(true);
            commonAdapter.setData2(ServiceMenuRouter.getCommonServices(self()));
            allServiceAdapter.setData2(ServiceMenuRouter.buildServiceList(self(), false, true));
            allServiceAdapter.removeFooter();
            allServiceAdapter.setEditMode(true);
            tabAdapter.setData(getTabTitles(false));
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, TravelServiceActivity.class));
    }

    /**
     * Sets the navigation bar to the theme color with dark status-bar text, then inflates the
     * toolbar without attaching it to titleBar.
     */
    @Override
    protected Toolbar createToolbar(ViewGroup titleBar) {
        ImmersionBar.with(this)
                .navigationBarColor(ColorUtils.getThemeColor())
                .statusBarDarkFont(true)
                .init();
        Toolbar toolbar = (Toolbar) getLayoutInflater().inflate(2131560519, titleBar, false);
        toolbar.setBackgroundResource(2131099730);
        return toolbar;
    }

    @Override
    protected int getLayoutId4() {
        return 2131558906;
    }

    /**
     * These lifecycle overrides wrap the superclass call in instrumentation hooks and add no
     * screen behaviour.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
