/*
 * Shows the user's service orders as tabbed pages, with a drop-down grid of order types that opens
 * from the title bar. Two fields drive the screen: registerType, the chosen type, and pageIndex,
 * the current tab. handleIntent seeds registerType from the "selectRegisterType" extra, and a grid
 * tap changes it after a 300 ms timer. Both fields feed OrderHelper.setupOrderTabsByType, which
 * rebuilds the indicator and pager when refreshData runs or a type is chosen. A filter result that
 * comes back with request code 1 rebuilds the tabs from the returned OrderBundleModel instead.
 * Page changes and back presses send analytics events, and lifecycle methods report to the
 * monitoring agent.
 */
package com.zalnolia.talrarix.personcenter.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.adapter.FragmentAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.OrderBundleModel;
import com.zalnolia.talrarix.model.OrderTypeModel;
import com.zalnolia.talrarix.personcenter.order.adapter.OrderListTypeAdapter;
import com.zalnolia.talrarix.personcenter.order.fragment.OrderFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.PayResultHelper;

import io.reactivex.Flowable;
import app.observer.SafeObserver;

import order.status.OrderStatusHelper;

import app.text.OrderHelper;
import app.text.OrderTypeFactory;

import io.reactivex.disposables.Disposable;

import app.constants.AppConstants;

@NBSInstrumented
public class ServiceOrderActivity extends ActionBarActivity {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.ll_type)
    LinearLayout llType;

    /**
     * Holds the pending 300 ms type-switch timer, so a second tap can cancel the first before it
     * applies.
     */
    private Disposable disposable;
    private OrderListTypeAdapter orderListTypeAdapter;
    /**
     * Order type key now shown. "SERVICE" is the default, and it gets the generic title string
     * instead of a type title.
     */
    private String registerType = "SERVICE";
    private OrderBundleModel orderBundle;
    /**
     * Index of the selected tab. Each rebuild passes it in so the same page reopens; a type change
     * resets it to 0.
     */
    private int pageIndex = 0;

    /**
     * Passed to every type-based tab rebuild. It records the page and reports that page's status
     * label to analytics.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            pageIndex = position;
            try {
                // Any exception from here on, such as a failed cast or a null bundle, lands in the
                // catch below. pageIndex has already been updated, but no event is sent.
                FragmentAdapter fragmentAdapter = (FragmentAdapter) viewPager.getAdapter();
                OrderFragment fragment = (OrderFragment) fragmentAdapter.getItem(pageIndex);
                OrderBundleModel orderBundleModel = fragment.getBundleModel();
                // The status code is turned into its Chinese label. For example, a "DZF" page
                // sends 待支付. A code that is not listed leaves the label "" and the event is still
                // sent.
                String orderStatus = "";

                if (StringUtils.contentEquals2(orderBundleModel.getOrderStatus(), "QB")) {
                    orderStatus = "全部";
                } else if (StringUtils.contentEquals2(orderBundleModel.getOrderStatus(), "YWC")) {
                    orderStatus = "已完成";
                } else if (StringUtils.contentEquals2(orderBundleModel.getOrderStatus(), "YQX")) {
                    orderStatus = "已取消";
                } else if (StringUtils.contentEquals2(orderBundleModel.getOrderStatus(), "DCP")) {
                    orderStatus = "待出票";
                } else if (StringUtils.contentEquals2(orderBundleModel.getOrderStatus(), "YTD")) {
                    orderStatus = "已退订";
                } else if (StringUtils.contentEquals2(orderBundleModel.getOrderStatus(), "YYD")) {
                    orderStatus = "已预订";
                } else if (StringUtils.contentEquals2(orderBundleModel.getOrderStatus(), "JXZ")) {
                    orderStatus = "进行中";
                } else if (StringUtils.contentEquals2(orderBundleModel.getOrderStatus(), "BLCG")) {
                    orderStatus = "办理成功";
                } else if (StringUtils.contentEquals2(orderBundleModel.getOrderStatus(), "DZF")) {
                    orderStatus = "待支付";
                }

                AnalyticsUtils.trackEventSimple("ServiceOrderPage_Click", "服务订单页", "ServiceOrder_Click", orderStatus);
            } catch (Exception e) {
            }
            NBSActionInstrumentation.onPageSelectedExit();
        }
    };


    /**
     * Makes the title a toggle for the type grid and makes the overlay close it. It fills a
     * three-column grid from OrderTypeFactory, gives the adapter the current type, and starts with
     * the grid hidden and the down arrow shown.
     */
    private void initViews() {
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shape_arrow_orange_down, 0);
        titleView.setOnClickListener(this::onTypeSelectorClick);
        findViewById(R.id.overlay).setOnClickListener(this::onOverlayClick);

        orderListTypeAdapter = new OrderListTypeAdapter();
        orderListTypeAdapter.setOrderType(registerType);
        orderListTypeAdapter.setItemClickListener(this::onTypeItemClick);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(orderListTypeAdapter);
        orderListTypeAdapter.setData2(OrderTypeFactory.buildOrderTypes(self(), false));
        setTypeListVisible(View.GONE);
    }

    private void onTypeSelectorClick(View v) {
        // Only when registerType equals "50" is an extra analytics event sent before the toggle.
        if (TextHelper.contentEquals3(registerType, String.valueOf(50))) {
            AnalyticsUtils.trackEventSimple("AllRisksOrder_Click", "综合险订单页", "AllRisksOrder_Click1", "综合险");
        }
        setTypeListVisible(llType.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void onOverlayClick(View v) {
        setTypeListVisible(View.GONE);
    }

    /**
     * The adapter gets the new type at once. registerType, the title and the tabs change only when
     * the timer fires. Because any earlier timer is disposed first, rapid taps apply only the last
     * one.
     */
    private void onTypeItemClick(RecyclerHolder holder, OrderTypeModel model, int position) {
        orderListTypeAdapter.setOrderType(model.getOrderType());

        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        // Short delay before switching the order type
        disposable = ObservableUtils.subscribeSafely(this, Flowable.timer(300L, TimeUnit.MILLISECONDS), new SafeObserver() {
            @Override
            public void onNext(Object o) {
                registerType = model.getOrderType();
                // "SERVICE" uses the fixed title string; every other type uses the title carried
                // by its grid entry.
                if (StringUtils.contentEquals2(registerType, "SERVICE")) {
                    titleView.setText(R.string.main_order_query);
                } else {
                    titleView.setText(model.getTitle());
                }
                setTypeListVisible(View.GONE);
                // A new type always opens on its first tab.
                pageIndex = 0;
                OrderHelper.setupOrderTabsByType(self(), magicIndicator, pageIndex, viewPager, registerType, pageChangeListener);
            }
        });
    }

    /**
     * Opens the screen on the default "SERVICE" type.
     */
    public static void start(Context context) {
        start(context, "SERVICE");
    }

    public static void start(Context context, String orderType) {
        Intent intent = new Intent(context, ServiceOrderActivity.class);
        // handleIntent reads this key; an empty value there keeps the default type.
        intent.putExtra("selectRegisterType", orderType);
        context.startActivity(intent);
    }

    /**
     * Any value other than VISIBLE, INVISIBLE included, hides the list with GONE. The up arrow
     * marks the list as open and the down arrow as closed.
     */
    private void setTypeListVisible(int visibility) {
        switch (visibility) {
            case View.VISIBLE:
                llType.setVisibility(View.VISIBLE);
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shape_arrow_orange_up, 0);
                break;
            default:
                llType.setVisibility(View.GONE);
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shape_arrow_orange_down, 0);
                break;
        }
    }

    /**
     * A missing or empty extra keeps the current registerType. For a type other than "SERVICE",
     * the title comes from the first factory entry with the same key, and if none matches the
     * title stays as it was. initViews runs last so the grid starts with the type just chosen.
     */
    @Override
    protected void handleIntent(Intent intent) {
        // 初始化订单类型
        if (StringUtils.isNotEmpty(intent.getStringExtra("selectRegisterType"))) {
            registerType = intent.getStringExtra("selectRegisterType");
        }
        if (!StringUtils.contentEquals2(registerType, "SERVICE")) {
            List<OrderTypeModel> orderTypes = OrderTypeFactory.buildOrderTypes(self(), false);

            for (OrderTypeModel orderType : orderTypes) {
                if (StringUtils.contentEquals2(registerType, orderType.getOrderType())) {
                    titleView.setText(orderType.getTitle());
                    break;
                }
            }
        } else {
            titleView.setText(R.string.main_order_query);
        }
        // 初始化类型布局
        initViews();
    }

    @Override
    protected void refreshData() {
        // Clearing the flag stops onResume from rebuilding again until a payment sets it once
        // more. scanState is set to 5 and the tabs are rebuilt at the current pageIndex.
        PayResultHelper.paySucceeded = false;
        AppConstants.scanState = 5;
        OrderHelper.setupOrderTabsByType(self(), magicIndicator, pageIndex, viewPager, registerType, pageChangeListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and a non-null Intent is handled. That is the shape
        // ServiceOrderFilterActivity returns through "orderBundleModel".
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            orderBundle = data.getParcelableExtra("orderBundleModel");

            if (orderBundle != null) {
                // This int local shadows the field, so the field registerType keeps its old value.
                // A key of "14" gives getServiceText(14). "ALL", or any other text that is not a
                // number, fails to parse and leaves 0.
                int registerType = 0;
                try {
                    registerType = Integer.parseInt(orderBundle.getRegisterType());
                } catch (Exception e) {
                }
                titleView.setText(OrderStatusHelper.getServiceText(self(), Integer.valueOf(registerType)));
                // Tabs are built from the filter bundle. Their listener only tracks pageIndex and
                // sends no analytics.
                OrderHelper.setupOrderTabs(self(), magicIndicator, pageIndex, viewPager, orderBundle, new ViewPager.SimpleOnPageChangeListener() {

                    @Override
                    public void onPageSelected(int position) {
                        NBSActionInstrumentation.onPageSelectedEnter(position, this);
                        pageIndex = position;
                        NBSActionInstrumentation.onPageSelectedExit();
                    }
                });
            } else {
                titleView.setText(R.string.main_order_query);
                OrderHelper.setupOrderTabsByType(self(), magicIndicator, pageIndex, viewPager, "SERVICE", new ViewPager.SimpleOnPageChangeListener() {

                    @Override
                    public void onPageSelected(int position) {
                        NBSActionInstrumentation.onPageSelectedEnter(position, this);
                        pageIndex = position;
                        NBSActionInstrumentation.onPageSelectedExit();
                    }
                });
            }
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_service_order;
    }


    @Override
    public void onBackPressed() {
        // The back event differs by type: "50" gets the combined-insurance event and any other
        // type gets the service-order header event.
        if (TextHelper.contentEquals3(registerType, String.valueOf(50))) {
            AnalyticsUtils.trackEventSimple("AllRisksOrder_Click", "综合险订单页", "AllRisksOrder_Click1", "返回");
        } else {
            AnalyticsUtils.trackEventSimple("ServiceOrderPage_Click", "服务订单页", "Head_Click", "返回");
        }
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The tabs are rebuilt from the current registerType and pageIndex.
        refreshData();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // The tabs are rebuilt on resume only when a payment elsewhere has set paySucceeded.
        if (PayResultHelper.paySucceeded) {
            refreshData();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // This and the lifecycle overrides below wrap the super call with monitoring agent hooks:
        // a begin or start hook before super and an end hook after it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
