/*
 * Lists e-card orders for one account as two pager tabs of ECardOrderListFragment, with a
 * three-column grid for picking an order type. The account id comes from the launch intent, and
 * each pager build replaces the fragments, the indicator and the page listener. Rebuilds happen
 * through refreshData, which runs on a new intent and on resume after PayResultHelper.paySucceeded
 * was set, and through a 300 ms debounced type selection. The pager index survives refreshes but
 * is reset to the first tab when the type changes.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrarix.base.common.indicator.ViewPagerHelper;

import navigator.CommonNavigator;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.adapter.FragmentAdapter;
import com.zalnolia.talrarix.common.utils.ActivityLauncher;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.OrderTypeModel;
import com.zalnolia.talrarix.personcenter.ecardpay.fragment.ECardOrderListFragment;
import com.zalnolia.talrarix.personcenter.order.adapter.OrderListTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.viewpager.indicator.NavigatorTitleAdapter;

import io.reactivex.Flowable;
import app.observer.SafeObserver;

import cn.PayResultHelper;

import app.text.OrderTypeFactory;

import io.reactivex.disposables.Disposable;

@NBSInstrumented
public class ECardOrderListActivity extends ActionBarActivity {

    private OrderListTypeAdapter orderTypeAdapter;
    /**
     * Read once in handleIntent and passed to every fragment on each rebuild.
     */
    private String accountId;
    /**
     * Tab to reopen after a rebuild; the page listener writes it and a type change resets it to 0.
     */
    private int pageIndex = 0;
    /**
     * Timer subscription of the latest type selection, kept so a newer selection can cancel it.
     */
    private Disposable disposable;
    /**
     * Page listener of the current pager build; it replaces the previous one on each rebuild.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llType)
    LinearLayout llType;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ecard_order_list;
    }

    /**
     * Passes no class name, so the back press falls through to the normal finish.
     */
    public static void start(Context context, String accountid) {
        startWithClassName(context, accountid, null);
    }

    /**
     * When className is given, a back press launches that activity by name in a new task instead
     * of finishing.
     */
    public static void startWithClassName(Context context, String accountid, String className) {
        Intent intent = new Intent(context, ECardOrderListActivity.class);
        intent.putExtra("accountId", accountid);
        if (className != null)
            intent.putExtra("className", className);
        context.startActivity(intent);
    }

    /**
     * Only wires the type grid; the pager is first built by refreshData or a type selection, not
     * here.
     */
    @Override
    protected void handleIntent(Intent savedIntent) {
        setTitleRes(R.string.txt_order_title);
        this.accountId = savedIntent.getStringExtra("accountId");

        initViews();
    }

    /**
     * Clears the payment flag before rebuilding so the next onResume does not reload again; the
     * empty order type means no type filter, and pageIndex is kept.
     */
    @Override
    protected void refreshData() {
        PayResultHelper.paySucceeded = false;
        setupViewPager("");
    }

    @Override
    public void onBackPressed() {
        // Read from the current intent on each press, so a blank or missing extra falls back to
        // the default behaviour.
        String classname = getIntent().getStringExtra("className");
        if (!TextHelper.isBlankOrNull(classname)) {
            ActivityLauncher.startActivityByNameNewTask(this, classname);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The new intent's extras are not read; the rebuild reuses the accountId already held.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshData();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Reload only after a payment reported success; refreshData clears the flag again.
        if (PayResultHelper.paySucceeded) {
            refreshData();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Grid entries come from OrderTypeFactory; the mask view and any later selection funnel
     * through setLlTypeVisibility.
     */
    private void initViews() {
        findViewById(R.id.mask).setOnClickListener(this::onMaskClick);
        orderTypeAdapter = new OrderListTypeAdapter();
        orderTypeAdapter.setItemClickListener(this::onOrderTypeSelected);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(orderTypeAdapter);
        orderTypeAdapter.setData2(OrderTypeFactory.buildOrderTypes(self(), false));
        setLlTypeVisibility(View.GONE);
    }

    private void setLlTypeVisibility(int visibility) {
        // No-op: the type panel is not shown or hidden here.
    }

    private void onMaskClick(View view) {
        setLlTypeVisibility(View.GONE);
    }

    /**
     * The selected type is marked at once, but the pager rebuild waits 300 ms. Each new tap
     * disposes the pending timer, so taps at 0 ms and 200 ms rebuild once, at 500 ms, with the
     * second type.
     */
    private void onOrderTypeSelected(RecyclerHolder holder, final OrderTypeModel model, int position) {
        orderTypeAdapter.setOrderType(model.getOrderType());
        // Cancel a pending delayed switch that has not run yet
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ObservableUtils.subscribeSafely(this, Flowable.timer(300, TimeUnit.MILLISECONDS), new SafeObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                // "ALL" restores the default title and maps to an empty filter; any other type
                // uses the model's own title and type code.
                if (StringUtils.isEqual(model.getOrderType(), "ALL")) {
                    titleView.setText(R.string.txt_order_title);
                } else {
                    titleView.setText(model.getTitle());
                }
                setLlTypeVisibility(View.GONE);
                // Reset before the rebuild so the new pager opens on the first tab.
                pageIndex = 0;
                setupViewPager(StringUtils.isEqual(model.getOrderType(), "ALL") ? "" : model.getOrderType());
            }
        });
    }

    /**
     * Both tabs share the account and order type and differ only in the third argument, "" or "3";
     * titles are added in the same order as the fragments so the adapter pairs them by index.
     */
    private void setupViewPager(String orderType) {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add(getString(R.string.txt_ecard_all_order));
        titles.add(getString(R.string.txt_ecard_order_of_wechat_ali_and_main));

        fragments.add(ECardOrderListFragment.newInstance(accountId, orderType, ""));
        fragments.add(ECardOrderListFragment.newInstance(accountId, orderType, "3"));
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(fragmentAdapter);
        // The limit of 4 exceeds the two pages, so neither page is destroyed while swiping.
        viewPager.setOffscreenPageLimit(4);

        CommonNavigator commonNavigator = new CommonNavigator(self());
        commonNavigator.setAdjustMode(true);
        NavigatorTitleAdapter adapter = new NavigatorTitleAdapter(viewPager);
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.a(magicIndicator, viewPager);
        // Indicator and pager are both moved to the saved index before the new listener is
        // attached.
        commonNavigator.onPageSelected(pageIndex);
        viewPager.setCurrentItem(pageIndex);


        // Without removing the previous listener, every rebuild would add another one to the same
        // pager.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Recording the tab here is what lets refreshData reopen it.
                pageIndex = position;
                NBSActionInstrumentation.onPageSelectedExit();
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base-class setup falls inside the traced
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Reports the key, then returns the superclass result unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // Each lifecycle override reports to the monitoring agent around the superclass call
        // without changing its behaviour.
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
