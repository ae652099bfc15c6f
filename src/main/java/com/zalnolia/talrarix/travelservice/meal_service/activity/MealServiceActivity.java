/*
 * Lists the meal services for a trip in a single-page pager and shows a separate list of click
 * services reported by that page's fragment. It is opened in one of two modes.
 * startWithAllServices is for browsing, where a tapped service goes straight to confirmation.
 * startForSelection is for choosing a service for one slot, which is returned to the caller
 * through its result launcher. The fragment calls back through MealClickCallback:
 * onMealClickServices fills the list, and showMessage sets the page title. Both callbacks use the
 * adapter, indicator and fragmentAdapter that handleIntent creates.
 */
package com.zalnolia.talrarix.travelservice.meal_service.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.adapter.FragmentAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.viewpager.CustomViewPager;
import com.zalnolia.talrarix.model.MealClickServiceListModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.meal_service.adapter.MealServiceActAdapter;
import com.zalnolia.talrarix.travelservice.meal_service.fragment.MealALLServiceFragment;
import com.zalnolia.talrarix.travelservice.meal_service.fragment.MealServiceFragment;

import java.util.ArrayList;
import java.util.List;

import app.viewpager.indicator.NavigatorTitleAdapter;

import indicator.IndicatorNavigator;

@NBSInstrumented
public class MealServiceActivity extends ActionBarActivity implements MealServiceFragment.MealClickCallback {
    /**
     * typeAll and typeSelect are the values stored under the "type" extra and compared against
     * serviceType to choose the mode.
     */
    public static String extraMealType = "key_meal_type";
    public static String typeAll = "1";
    public static String typeSelect = "2";
    public static String extraSelectIndex = "key_meal_select_index";
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.rec_meal_drop)
    RecyclerView recMealDrop;
    @Nullable
    private String mealType;
    /**
     * Set after the first onMealClickServices call so that any later calls are ignored.
     */
    boolean loaded = false;
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    private IndicatorNavigator indicatorNavigator;
    private FragmentAdapter fragmentAdapter;
    private TravelModel travelModel;
    private MealServiceActAdapter adapter;
    private String serviceType;
    /**
     * The slot index given by the caller, -1 when none was passed; in selection mode it is sent
     * back unchanged.
     */
    private int selectedIndex = -1;
    private int registerType;

    public static void startWithAllServices(Context context, TravelModel travelModel) {
        Intent intent = new Intent(context, MealServiceActivity.class);
        intent.putExtra("travelModel", travelModel);
        intent.putExtra("type", typeAll);
        context.startActivity(intent);
    }

    /**
     * The caller's launcher receives the result, so the picked service and index go to the
     * caller's result handler. mealType may be null.
     */
    public static void startForSelection(Context context, TravelModel travelModel, @Nullable String mealType, int selectedIndex, ActivityResultLauncher<Intent> resultLauncher) {
        Intent intent = new Intent(context, MealServiceActivity.class);
        intent.putExtra("travelModel", travelModel);
        intent.putExtra(extraMealType, mealType);
        intent.putExtra("type", typeSelect);
        intent.putExtra(extraSelectIndex, selectedIndex);

        resultLauncher.launch(intent);
    }

    private void onServiceItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only child-view clicks on list items reach this method, because handleIntent registers
        // it as the item-child listener.
        MealClickServiceListModel.MealClickServiceModel serviceModel = (MealClickServiceListModel.MealClickServiceModel) this.adapter.getData().get(position);
        // In selection mode the result carries the click-service type, the model and the slot
        // index, which are the three extras MealMultipleServiceActivity reads.
        if (TextHelper.contentEquals3(serviceType, typeSelect)) {
            Intent intent = new Intent();
            intent.putExtra(MealMultipleServiceActivity.extraModelType, MealMultipleServiceActivity.valueModelTypeClick);
            intent.putExtra(MealMultipleServiceActivity.extraModelClick, serviceModel);
            intent.putExtra(extraSelectIndex, selectedIndex);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // When browsing, the single service is wrapped in a list, because the confirmation
            // screen takes a list.
            ArrayList<MealClickServiceListModel.MealClickServiceModel> list = new ArrayList<>();
            list.add(serviceModel);
            MealClickServiceConfirmActivity.start(self(), 61, travelModel, list);
        }
    }


    @Override
    public void onMealClickServices(List<MealClickServiceListModel.MealClickServiceModel> models) {
        if (loaded) return;
        loaded = true;
        // A null or empty list hides the list view instead of showing it empty.
        if (ListUtils.isNotEmpty(models)) {
            recMealDrop.setVisibility(View.VISIBLE);
            adapter.replaceData(models);
        } else {
            recMealDrop.setVisibility(View.GONE);
        }
        clRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        // Appends the message to the base title, and updates both the navigator and the adapter so
        // the indicator and the pager agree on the title of page 0.
        String pageTitle = getString(R.string.all_flight_day) + message;
        indicatorNavigator.setTitle(0, pageTitle);
        fragmentAdapter.setPageTitle(0, pageTitle);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.meal_choices);
        // Defaults to 0 when the intent has no "registerType" extra.
        registerType = intent.getIntExtra("registerType", 0);
        travelModel = intent.getParcelableExtra("travelModel");
        mealType = intent.getStringExtra(extraMealType);
        serviceType = intent.getStringExtra("type");
        selectedIndex = intent.getIntExtra(extraSelectIndex, -1);
        List<String> stringList = new ArrayList<>();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        stringList.add(getString(R.string.all_flight_day));
        // The only page's fragment gets the same meal type, mode and slot index, so its own list
        // works in the same mode as this activity.
        fragmentList.add(MealALLServiceFragment.newInstance(travelModel, mealType, serviceType, selectedIndex));
        viewPager.setOffscreenPageLimit(1);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, stringList);
        viewPager.setAdapter(fragmentAdapter);
        indicatorNavigator = new IndicatorNavigator(self());
        indicatorNavigator.setAdjustMode(true);
        NavigatorTitleAdapter titleAdapter = new NavigatorTitleAdapter(viewPager);
        indicatorNavigator.setAdapter(titleAdapter);
        magicIndicator.setNavigator(indicatorNavigator);
        // The indicator is hidden, although its navigator is still set up so showMessage can
        // update its title.
        magicIndicator.setVisibility(View.GONE);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Logs an analytics event whenever a page is selected.
                if (position == 0)
                    AnalyticsUtils.trackEventWithPartsSimple("MRTransactionPage_Click", "餐食办理页", "MRTransaction_Click", "两舱餐食、特殊餐食", "两舱餐食");
                else
                    AnalyticsUtils.trackEventWithPartsSimple("MRTransactionPage_Click", "餐食办理页", "MRTransaction_Click", "两舱餐食、特殊餐食", "两舱餐食");
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });
        recMealDrop.setLayoutManager(new LinearLayoutManager(self()));
        adapter = new MealServiceActAdapter(self());
        adapter.setOnItemChildClickListener((BaseQuickAdapter baseQuickAdapter, View view, int position) -> onServiceItemClick(baseQuickAdapter, view, position));
        recMealDrop.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Logs an analytics event for the back press before the default handling closes the
        // screen.
        AnalyticsUtils.trackEventSimple("MRTransactionPage_Click", "餐食办理页", "Head_Click", "返回");
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_meal_service;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override brackets the superclass call with instrumentation begin and end
        // hooks.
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
