/*
 * Shows four meal-category pages in a swipeable pager under a tab strip, and the book button sends
 * the chosen meal on to OrderDetailActivity. The pages share one selection through the static
 * selectedMeal and selectedMealType fields. initListener resets these fields each time the screen
 * is built, and a page writes them when the user ticks a dish. Pages report their loading state by
 * posting FragmentProcessModel events on the default EventBus. This activity receives those events
 * between registering in initListener and unregistering in onDestroy, and shows or hides its
 * loading indicator. The remaining overrides wrap lifecycle and key callbacks in tracing calls.
 */
package com.neu.airchina.orderservice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.model.eventbus.FragmentProcessModel;
import com.neu.airchina.orderservice.fragment.BeafParkFragment;
import com.neu.airchina.orderservice.fragment.ChickenDuckFragment;
import com.neu.airchina.orderservice.fragment.SeaFoodFragment;
import com.neu.airchina.orderservice.fragment.SoupFragment;
import com.neu.airchina.ui.magicindicator.MagicIndicator;
import com.talrarix.base.common.indicator.ViewPagerHelper;
import navigator.CommonNavigator;
import navigatorapi.IndicatorAdapter;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import indicators.LinePagerIndicator;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：两舱餐食预订主界面
 */
@NBSInstrumented
public class TwoMealsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Dish chosen on any page, held as that page's row map from the server with an added
     * checkPosition entry. An empty map means nothing is chosen and blocks booking in onClick. It
     * is static so every page fragment reads and replaces the same selection.
     */
    public static Map<String, Object> selectedMeal = new HashMap<>();
    /**
     * Which page owns selectedMeal: 0 for none, otherwise the page's own number. BeafParkFragment
     * uses 2 and ChickenDuckFragment uses 3, the same numbers each sends as mealId.
     */
    public static int selectedMealType;

    @Override
    protected void initOther() {
        // Fills the inherited pageName and tcPageName identifiers for this screen.
        pageName = "\u670d\u52a1\u8ba2\u5355-\u4e24\u8231\u9910\u98df\u9884\u9009\u9875\u9762";
        tcPageName = "01060104";
    }

    @Override
    protected void initView() {
        // The title and back control are in the action bar's custom view, not the content layout,
        // so they are looked up there. The back area is routed to onClick, which finishes the
        // activity.
        View relative = actionBar.getCustomView();
        LinearLayout layout_actionbar_left = (LinearLayout) relative.findViewById(R.id.layout_actionbar_left);
        TextView tv_actionbar_title = (TextView) relative.findViewById(R.id.tv_actionbar_title);
        tv_actionbar_title.setText(getString(R.string.os_twomealstitle));
        layout_actionbar_left.setVisibility(View.VISIBLE);
        layout_actionbar_left.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_two_meals);
        // The static state outlives the activity, so a new visit must start with no selection.
        // Without this reset, a meal chosen on an earlier visit would still pass the empty check
        // in onClick.
        selectedMealType = 0;
        selectedMeal = new HashMap<>();
        findViewById(R.id.tv_book_seafood).setOnClickListener(this);
        initViewPager();
        // Guarded because EventBus.register throws when the same subscriber is registered twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this))
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    private void initViewPager() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpage_meal);
        MagicIndicator mi_title = (MagicIndicator) findViewById(R.id.magic_indicator);

        // Tab titles follow the same order as the fragments added below. getTitleView uses one
        // index both to label a tab and to select its page, so the two lists must stay aligned.
        final String[] TITLES = {
                getString(R.string.os_seafood),
                getString(R.string.os_beafpark),
                getString(R.string.os_chickenduck),
                getString(R.string.os_soup)
        };
        List<Fragment> mFragments = new ArrayList<>();
        // All four pages get the same intent extras as their arguments. BeafParkFragment and
        // ChickenDuckFragment read orgCity from them for their requests.
        Bundle bundle = getIntent().getExtras();
        SeaFoodFragment seaFoodFragment = new SeaFoodFragment();
        BeafParkFragment beafParkFragment = new BeafParkFragment();
        ChickenDuckFragment chickenDuckFragment = new ChickenDuckFragment();
        SoupFragment soupFragment = new SoupFragment();
        seaFoodFragment.setArguments(bundle);
        beafParkFragment.setArguments(bundle);
        chickenDuckFragment.setArguments(bundle);
        soupFragment.setArguments(bundle);
        mFragments.add(seaFoodFragment);
        mFragments.add(beafParkFragment);
        mFragments.add(chickenDuckFragment);
        mFragments.add(soupFragment);

        viewPager.setAdapter(new TwoMealsPagerAdapter(getSupportFragmentManager(), mFragments));
        // A limit of 4 keeps every page alive once created. A page therefore keeps its loaded list
        // and adapter when the user swipes away and back, and a revisit only refreshes the ticks
        // instead of reloading.
        viewPager.setOffscreenPageLimit(TITLES.length);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.BLACK);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.red_B100E));
                colorTransitionPagerTitleView.setText(TITLES[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // Tapping a title moves the pager to that tab. The ViewPagerHelper.bind
                        // call at the end keeps the strip following swipes in the other direction.
                        viewPager.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.red_B100E));
                return indicator;
            }
        });
        mi_title.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mi_title, viewPager);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_book_seafood:
                //预定
                EventTracker.track(context, "0200021006");
                // Booking needs a selection. An empty map, as after initListener's reset or after
                // the user unticks the chosen dish, only shows a prompt.
                if (selectedMeal.isEmpty()) {
                    ToastUtil.show(context, getResources().getString(R.string.twomeals_please), 0);
                } else {
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    // The outgoing extras are the incoming ones plus three values from the chosen
                    // row: EAT_NAME as mealTitle, MEAL_CLASS as mealClass and EAT_CODE as eatCode.
                    // orderStyle twoMealsBook tells OrderDetailActivity which kind of order this
                    // is.
                    Bundle bundle = getIntent().getExtras();
                    String title = StringUtil.valueOf(selectedMeal.get("EAT_NAME"));
                    String mealClass = StringUtil.valueOf(selectedMeal.get("MEAL_CLASS"));
                    String eatCode = StringUtil.valueOf(selectedMeal.get("EAT_CODE"));
                    bundle.putString("mealTitle", title);
                    bundle.putString("mealClass", mealClass);
                    bundle.putString("eatCode", eatCode);
                    intent.putExtras(bundle);
                    intent.putExtra("orderStyle", "twoMealsBook");
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener so the bus keeps no reference to a finished
        // activity.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * A page posts true before it starts a request and false when its handler gets any result
     * message, so the indicator stays up while a page loads. No thread mode is given, so EventBus
     * delivers on the posting thread, which for the posts shown here is the main thread.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventPostThread(FragmentProcessModel processModel) {
        if (processModel.getIsLoadProcess()) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * Serves the fragments in list order from the list built once in initViewPager.
     * FragmentPagerAdapter toggles setUserVisibleHint on the pages as the current item changes,
     * and that is what triggers each page's first load.
     */
    class TwoMealsPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        public TwoMealsPagerAdapter(FragmentManager fm, List<Fragment> mFragments) {
            super(fm);
            fragments = mFragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    public NBSTraceUnit _nbs_trace;

    /**
     * This and the lifecycle and key overrides below bracket the super call with tracing calls and
     * add no other behaviour.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
