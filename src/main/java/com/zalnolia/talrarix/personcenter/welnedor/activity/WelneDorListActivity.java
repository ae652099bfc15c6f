/*
 * Lists equity cards in three tabs, each a RecyclerView backed by a WelneDorAdapter for one card
 * status. The presenter loads a status and requestType, and showEquityList sends the result to
 * each adapter whose status matches. Selecting a page loads that tab, and refreshData loads the
 * first tab. The toolbar's right label opens the exchange screen for a result. A RESULT_OK answer
 * reloads the tab that is currently showing.
 */
package com.zalnolia.talrarix.personcenter.welnedor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.adapter.ViewAdapter;
import com.zalnolia.talrarix.common.utils.PrefsUtil;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.model.WelneDorModel;
import com.zalnolia.talrarix.personcenter.welnedor.adapter.WelneDorAdapter;

import welnedor.EquityListPresenter;
import welnedor.EquityListView;

import app.equity.WelneDorListPresenter;

import io.reactivex.disposables.Disposable;

import app.viewpager.indicator.NavigatorTitleAdapter;

import navigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class WelneDorListActivity extends ActionBarActivity<EquityListPresenter> implements EquityListView {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_type)
    LinearLayout llType;

    public static Intent newIntent(Context context) {
        return new Intent(context, WelneDorListActivity.class);
    }

    public static void start(Context context) {
        context.startActivity(newIntent(context));
    }

    /**
     * Indexed like the pager pages: adapter i backs page i, and its card status decides which
     * loaded lists it accepts.
     */
    private List<WelneDorAdapter> adapters = new ArrayList<>();
    private List<String> titles;
    private CommonNavigator commonNavigator;
    private Disposable disposable;
    /**
     * Passed unchanged with every load request; nothing in this class changes it from 0.
     */
    private int requestType = 0;

    /**
     * The top padding is 15 dp, and clipToPadding is false, so the first item starts below the gap
     * but scrolls up into it. The adapter receives loading, empty and error views for its list
     * states.
     */
    private View createListView(WelneDorAdapter adapter) {
        RecyclerView recyclerView = new RecyclerView(self());
        recyclerView.setPadding(0, PrefsUtil.dp2px(15.0F), 0, 0);
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(LoadingView.create(self()), EmptyView.createWithTextRes(self(), 2131821839),
                ErrorView.create(self()));
        return recyclerView;
    }

    /**
     * With statuses 3, 1 and 6, exactly one adapter matches each of those values. For example,
     * status 1 fills page 1, and any other status updates no page.
     */
    @Override
    public void showEquityList(int status, ArrayList<WelneDorModel> welneDorModels) {
        for (WelneDorAdapter adapter : adapters) {
            if (adapter.getCardStatus() == status) {
                adapter.setData2(welneDorModels);
            }
        }
    }

    /**
     * Starts at 0 like the pager, and onPageSelected changes it. onActivityResult uses it to
     * reload the tab the user is on.
     */
    private int currentIndex = 0;

    @Override
    protected void handleIntent(Intent intent) {
        presenter = new WelneDorListPresenter();
        setTitleRes(R.string.my_center_tv13);
        rightLabelView.setText(R.string.my_center_tv18h);
        rightLabelView.setOnClickListener(this::onExchangeClick);

        titles = new ArrayList<>();
        List<View> listViewList = new ArrayList<>();
        // The titles are added in the same order as the adapters and views, so title i labels the
        // list for adapters.get(i).
        titles.add(getString(2131826008));
        titles.add(getString(2131822394));
        titles.add(getString(2131825199));
        adapters.clear();
        adapters.add(new WelneDorAdapter(3));
        adapters.add(new WelneDorAdapter(1));
        adapters.add(new WelneDorAdapter(6));
        listViewList.add(createListView(adapters.get(0)));
        listViewList.add(createListView(adapters.get(1)));
        listViewList.add(createListView(adapters.get(2)));
        viewPager.setAdapter(new ViewAdapter(listViewList, titles));
        // With three pages, a limit of 3 keeps every list alive, so data already shown on a tab is
        // not dropped when the user swipes away.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                currentIndex = position;
                // Each selection asks for a fresh load of that tab's status, even if it was loaded
                // before.
                presenter.loadPage(adapters.get(currentIndex).getCardStatus(), requestType);
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });
        // Adjust mode is enabled on the navigator; its titles come from an adapter built on
        // viewPager, and ViewPagerHelper ties the indicator to the pager's scrolling.
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorTitleAdapter(viewPager));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void refreshData() {
        // Always reloads the first tab's status, no matter which page is showing.
        presenter.loadPage(adapters.get(0).getCardStatus(), requestType);
    }

    private void onExchangeClick(View view) {
        WelneDorExchangeActivity.startForResult(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9872 is the request code used by WelneDorExchangeActivity.startForResult
        if (requestCode == 9872 && resultCode == RESULT_OK) {
            // Reloads the current tab's status rather than the first one, passing false as the
            // extra flag.
            presenter.loadPageWithFlag(adapters.get(currentIndex).getCardStatus(), requestType, false);
        }
    }

    @Override
    protected void onDestroy() {
        // Any subscription still held is disposed before the activity is torn down.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_equity_card_list;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing begins before super.onCreate and ends after it, as on the other screens.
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
