/*
 * Shows ticket orders as four tabbed OrderFragment pages, either in a normal mode or, when a
 * WelneDorModel is passed, in a card mode. handleIntent reads that model and sets up the header.
 * refreshData builds the pages, the tab strip and the page listener from the model and restores
 * the last selected tab. onResume rebuilds the pages when the static payment flag is set, and in
 * normal mode it fetches a pending count for the second tab's title. The lifecycle overrides wrap
 * their super calls in instrumentation hooks.
 */
package com.zalnolia.talrarix.personcenter.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.net.ResponseMap;

import app.net.BaseErrorObserver;

import cn.PayResultHelper;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.adapter.FragmentAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.widget.recycler.TabAdapter;
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;
import com.zalnolia.talrarix.model.WelneDorModel;
import com.zalnolia.talrarix.model.OrderBundleModel;
import com.zalnolia.talrarix.personcenter.order.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.ServiceApi;

/** 机票订单列表 */

@NBSInstrumented
public class TicketOrderActivity extends ActionBarActivity {

    @BindView(R.id.tabLayout)
    RecyclerTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Null means normal mode; this field is assigned only in handleIntent and is then read by
     * refreshData and onResume.
     */
    private WelneDorModel welneDorModel;

    /**
     * Passes no extra, so handleIntent reads a null model and the screen opens in normal mode.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TicketOrderActivity.class));
    }

    /**
     * Card mode. The model is stored under "welneDorModel", the same key handleIntent reads.
     * This mode hides the filter icon and skips the pending-count request.
     */
    public static void startWithWelneDor(Context context, WelneDorModel welneDorModel) {
        Intent intent = new Intent(context, TicketOrderActivity.class);
        intent.putExtra("welneDorModel", welneDorModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ticket_order;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Yields null when the extra is absent, which selects normal mode.
        welneDorModel = intent.getParcelableExtra("welneDorModel");
        setTitleRes(R.string.ticket_order_title);
        // The filter icon shows only in normal mode; the click listener below is attached in both
        // modes but cannot be reached while the icon is GONE.
        rightIconView.setVisibility(welneDorModel == null ? View.VISIBLE : View.GONE);
        rightIconView.setImageResource(R.mipmap.ticket_order_head_icon);
        rightIconView.setContentDescription(getString(R.string.filter_search));
        rightIconView.setOnClickListener(this::onFilterClick);
        //数据埋点
        AnalyticsTracker.trackEventSimple("FlightOrderPage_View", "机票订单页", "FlightOrderPage_机票订单页", "机票订单页");
    }

    @Override
    protected void refreshData() {
        // The adapter pairs titles with fragments by index, so this order must match the order in
        // which the four fragments are added.
        List<String> pageTitles = new ArrayList<>();
        pageTitles.add(getString(R.string.ticket_order_tab_all));
        pageTitles.add(getString(R.string.ticket_order_tab_pay));
        pageTitles.add(getString(R.string.ticket_order_tab_pending));
        pageTitles.add(getString(R.string.ticket_order_tab_finish));
        List<Fragment> fragments = new ArrayList<>();
        OrderBundleModel orderBundleModel = new OrderBundleModel();

        if (welneDorModel == null) {
            // The two modes use different type codes, and only card mode carries the model into
            // every page's bundle.
            orderBundleModel.setRegisterType("TICKET").setType(10001);
        } else {
            orderBundleModel
                    .setRegisterType("TICKET")
                    .setType(10003)
                    .setWelneDorModel(welneDorModel);
        }
        // Each page gets a clone of the same base bundle, and only the status string differs
        // between pages.
        fragments.add(OrderFragment.newInstance(orderBundleModel.clone().setOrderStatus("QB")));

        fragments.add(OrderFragment.newInstance(orderBundleModel.clone().setOrderStatus("DZF")));
        fragments.add(OrderFragment.newInstance(orderBundleModel.clone().setOrderStatus("DCP")));
        fragments.add(OrderFragment.newInstance(orderBundleModel.clone().setOrderStatus("YWC")));
        FragmentAdapter fragmentAdapter =
                new FragmentAdapter(getSupportFragmentManager(), fragments, pageTitles);
        viewPager.setAdapter(fragmentAdapter);
        // A limit of 4 covers the three pages beside the current one, so none of the four pages is
        // destroyed when swiping.
        viewPager.setOffscreenPageLimit(4);    //不销毁
        // Stored in a field because the pending-count callback in onResume replaces its titles
        // later.
        tabAdapter = new TabAdapter(viewPager);
        tabLayout.setUpWithAdapter(tabAdapter); //绑定adapter
        // currentTab keeps the last selected page, so a rebuild after a payment or a new intent
        // reopens that same tab without animation.
        tabLayout.setCurrentItem(currentTab, false);  //定位 无动画
        // Removing the previous listener stops repeated rebuilds from stacking listeners that
        // would each send the tab event and set currentTab.
        if (pageChangeListener != null) viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // The positions follow the order of pageTitles, 0 to 3, and each one sends its own
                // tab label as a tracking event.
                if (position == 0) {
                    AnalyticsTracker.trackEventSimple("FlightOrderPage_Click", "机票订单页", "FlightOrder_Click", "全部");
                } else if (position == 1) {
                    AnalyticsTracker.trackEventSimple("FlightOrderPage_Click", "机票订单页", "FlightOrder_Click", "待支付");
                } else if (position == 2) {
                    AnalyticsTracker.trackEventSimple("FlightOrderPage_Click", "机票订单页", "FlightOrder_Click", "待出票");
                } else if (position == 3) {
                    AnalyticsTracker.trackEventSimple("FlightOrderPage_Click", "机票订单页", "FlightOrder_Click", "已完成");
                }
                currentTab = position;
                NBSActionInstrumentation.onPageSelectedExit();
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Starts at 0, so the first build opens the first tab.
     */
    private int currentTab = 0;
    private TabAdapter tabAdapter;

    private void onFilterClick(View view) {
        AnalyticsTracker.trackEventSimple("FlightOrderPage_Click", "机票订单页", "FlightOrder_Click", "搜索");
        TicketOrderFilterActivity.start(self(), 1);
    }

    @Override
    public void onBackPressed() {
        AnalyticsTracker.trackEventSimple("FlightOrderPage_Click", "机票订单页", "Head_Click", "返回");
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebuilds the pages so that a reused instance shows freshly loaded lists.
        refreshData();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The static flag is only read here and is never reset in this class, so every resume
        // rebuilds the pages while it stays true.
        if (PayResultHelper.paySucceeded) refreshData();
        if (welneDorModel == null) {
            //页面tab订单支付数量显示
            ServiceApi.getInstance().getPendingOrder(this, new BaseErrorObserver<ResponseMap>(false, false) {
                @Override
                public void onSuccess(ResponseMap responseMap) {
                    // The pending count is taken from the "msg" entry of the response.
                    int count = responseMap.getInt("msg");
                    // Only index 1 carries the count: a count of 3 gives "", "3", "", "", while a
                    // count of 0 gives four empty strings.
                    List<String> tabs1 = new ArrayList<>(Arrays.asList("", count > 0 ? "" + count : "", "", ""));
                    tabAdapter.setTitles(tabs1);//重新set一次title
                }
            });
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that it covers the base activity's setup.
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
