/*
 * Shows the user's order list under a title that opens and closes a three-column grid of order
 * types. Picking a type records an analytics event, highlights it in the grid at once, and after a
 * 300 ms timer switches the title, closes the grid and replaces the fragment in R.id.fl.
 * refreshData rebuilds that fragment from the current orderType. It runs on a new intent, and on
 * resume when PayResultHelper.paySucceeded is set, which it then clears. handleIntent sets up the
 * presenter and the statistics icon, then calls initView, which needs recyclerView and llType
 * already bound.
 */
package com.zalnolia.talrarix.personcenter.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.OrderBundleModel;
import com.zalnolia.talrarix.model.OrderTypeModel;
import com.zalnolia.talrarix.personcenter.mall.activity.MallListFragment;
import com.zalnolia.talrarix.personcenter.order.adapter.OrderListTypeAdapter;
import com.zalnolia.talrarix.personcenter.order.fragment.OrderFragment;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import app.text.OrderTypeFactory;

import app.order3.OrderListBasePresenter;

import app.presenter.order.OrderBasePresenter;

import app.observer.SafeObserver;

import cn.PayResultHelper;

@NBSInstrumented
public class AllOrderActivity extends ActionBarActivity<OrderListBasePresenter> {
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.ll_type)
    LinearLayout llType;

    private OrderListTypeAdapter typeAdapter;

    /**
     * Current list type. It starts as "ALL" and changes only inside the delayed callback, so
     * refreshData keeps rebuilding the old type until that timer fires.
     */
    private String orderType = "ALL";
    /**
     * Pending type-switch timer. A new pick disposes an unfinished one, so if A and then B are
     * tapped within 300 ms, only B's onNext runs.
     */
    private Disposable disposable;

    private void initView() {
        // Starts with the same icon that setTypeVisible(View.GONE) sets, because the grid begins
        // hidden.
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_order_list_click_type, 0);
        titleView.setOnClickListener(this::onTypeToggleClick);
        findViewById(R.id.mask).setOnClickListener(this::onMaskClick);

        typeAdapter = new OrderListTypeAdapter();
        typeAdapter.setOrderType(orderType);
        typeAdapter.setItemClickListener(this::onOrderTypeSelected);

        // Three columns, so the built order types wrap onto a new row every three items.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(typeAdapter);
        typeAdapter.setData2(OrderTypeFactory.buildOrderTypes(self(), true));
        setTypeVisible(View.GONE);
        AnalyticsTracker.trackEventAsync("DD1");
    }

    private void onStatisticsClick(View view) {
        AnalyticsTracker.trackEventAsync("DD3");
        OrderStatisticsActivity.start(self());
    }

    private void onTypeToggleClick(View v) {
        // Toggles on the grid's real visibility, so repeated title taps alternate between open and
        // closed.
        setTypeVisible(llType.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void onMaskClick(View v) {
        setTypeVisible(View.GONE);
    }

    private void onOrderTypeSelected(RecyclerHolder holder, OrderTypeModel model, int position) {
        // The + "" concatenation sends the text "null" when the title is null, instead of passing
        // a null value.
        AnalyticsTracker.trackEventWithValue("DD2", model.getTitle() + "");
        // Updates the grid highlight immediately. The title, the orderType field and the fragment
        // only change when the timer fires.
        typeAdapter.setOrderType(model.getOrderType());
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // switch the order list after a short delay
        disposable = ObservableUtils.subscribeSafely(this,
                Flowable.timer(300L, TimeUnit.MILLISECONDS),
                new SafeObserver() {
                    @Override
                    public void onNext(Object o) {
                        // Assigned before the fragment is built because the OrderBundleModel below
                        // reads orderType as its register type.
                        orderType = model.getOrderType();
                        titleView.setText(model.getTitle());
                        setTypeVisible(View.GONE);

                        // A "MALL" type gets MallListFragment. Any other type gets OrderFragment
                        // with fixed type 10001, status "QB" and the chosen register type. This
                        // choice must stay in step with refreshData.
                        BaseFragment fragment = StringUtils.contentEquals2(model.getOrderType(), "MALL") ? MallListFragment.newInstance() : OrderFragment
                                .newInstance(new OrderBundleModel()
                                        .setRegisterType(orderType)
                                        .setType(10001)
                                        .setOrderStatus("QB"));
                        // replace drops whatever list fragment R.id.fl held, so only one list is
                        // shown at a time.
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.fl, fragment)
                                .commit();
                    }
                });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AllOrderActivity.class));
    }

    /**
     * Any value other than VISIBLE, including INVISIBLE, hides the grid. The title shows the
     * normal icon while the grid is open and the click icon while it is closed.
     */
    private void setTypeVisible(int visible) {
        if (visible == View.VISIBLE) {
            llType.setVisibility(View.VISIBLE);
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_order_list_normal_type, 0);
        } else {
            llType.setVisibility(View.GONE);
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_order_list_click_type, 0);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The intent itself is not read. The screen always opens on the "ALL" list and the
        // statistics shortcut.
        setTitleRes(R.string.my_order_3_0);
        presenter = new OrderBasePresenter();
        rightIconView.setVisibility(View.VISIBLE);
        rightIconView.setImageResource(R.drawable.ico_organize);
        rightIconView.setContentDescription(getString(R.string.TA10404));
        rightIconView.setOnClickListener(this::onStatisticsClick);
        initView();
    }

    @Override
    protected void refreshData() {
        // Clears the flag first, so onResume refreshes only once per payment signal until other
        // code sets it again.
        PayResultHelper.paySucceeded = false;
        // Builds the same fragment as onOrderTypeSelected, but from the stored orderType rather
        // than from a model.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl, StringUtils.contentEquals2(orderType, "MALL") ? MallListFragment.newInstance() : OrderFragment
                        .newInstance(new OrderBundleModel()
                                .setRegisterType(orderType)
                                .setType(10001)
                                .setOrderStatus("QB")))
                .commit();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reopening this activity through a new intent rebuilds the list for the type already
        // selected.
        refreshData();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Refreshes on resume only when the payment flag is set. Otherwise the existing fragment
        // is kept.
        if (PayResultHelper.paySucceeded) {
            refreshData();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
