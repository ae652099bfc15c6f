/*
 * Shows the mileage account bill as eleven swipeable tabs. A ViewPager holds one prebuilt fragment
 * per tab, and a MagicIndicator strip built by CommonNavigator shows titles from a string array,
 * kept in step with the pager by ViewPagerHelper. The tab to open arrives as the selectPosition
 * intent extra, which start writes and initListener reads. Each page selection ends the TCAgent
 * page named by the inherited tcPageName and starts the one mapped to the new position, so
 * tcPageName is state shared by initOther and the page listener. While registered on the default
 * EventBus, the activity shows or hides its loading view for each MileageDetailModel event, and
 * the lifecycle overrides wrap the superclass calls in NBS instrumentation.
 */
package com.neu.airchina.mileage;

import android.app.Activity;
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
import com.neu.airchina.mileage.fragment.AirTotalMileageFragment;
import com.neu.airchina.mileage.fragment.AlreadyAccountMileageFragment;
import com.neu.airchina.mileage.fragment.CancelMileageFragment;
import com.neu.airchina.mileage.fragment.MileageUpdateFragment;
import com.neu.airchina.mileage.fragment.NoAirTotalMileageFragment;
import com.neu.airchina.mileage.fragment.NotAccountMileageFragment;
import com.neu.airchina.mileage.fragment.OrderCancelMileageFragment;
import com.neu.airchina.mileage.fragment.RewardFreeMileageFragment;
import com.neu.airchina.mileage.fragment.RewardMileageFragment;
import com.neu.airchina.mileage.fragment.RewardUpgradeMileageFragment;
import com.neu.airchina.mileage.fragment.ZhiYinMileageFragment;
import com.neu.airchina.model.eventbus.MileageDetailModel;
import com.neu.airchina.ui.magicindicator.MagicIndicator;
import com.talrarix.base.common.indicator.ViewPagerHelper;
import navigator.CommonNavigator;
import navigatorapi.IndicatorAdapter;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import indicators.LinePagerIndicator;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.zalnolia.talrarix.R;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 里程账户信息
 */
@NBSInstrumented
public class MileageAccountDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Kept as a field because the title click listeners and the page-change listener, both built
     * later in initListener, drive or watch it.
     */
    private ViewPager viewPager;

    /**
     * Fills the custom action bar: it sets the title and shows the left area, whose clicks reach
     * onClick so the screen can be closed.
     */
    @Override
    protected void initView() {
        View actionBar = this.actionBar.getCustomView();
        ((TextView) actionBar.findViewById(R.id.tv_actionbar_title)).setText(getResources().getString(R.string
                .activity_mileage_detail_actionbar_title));
        LinearLayout leftLayout = (LinearLayout) actionBar.findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The content view must be set before the findViewById calls below, which would otherwise
        // return null for the indicator and the pager.
        setContentView(R.layout.activity_mileage_account_detail);
        // 标题
        final List<String> titles = Arrays.asList(getResources().getStringArray(R.array.string_mileage_account));

        // 顶部tab title
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);

        viewPager = (ViewPager) findViewById(R.id.view_pager);

        // The order of this list fixes tab positions 0 to 10 used by the title array, the
        // selectPosition extra and the analytics switch. Titles are looked up by the same index,
        // so R.array.string_mileage_account must list its entries in this order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AlreadyAccountMileageFragment());
        fragments.add(new NotAccountMileageFragment());
        fragments.add(new AirTotalMileageFragment());
        fragments.add(new NoAirTotalMileageFragment());
        fragments.add(new OrderCancelMileageFragment());
        fragments.add(new CancelMileageFragment());
        fragments.add(new ZhiYinMileageFragment());
        fragments.add(new RewardUpgradeMileageFragment());
        fragments.add(new RewardMileageFragment());
        fragments.add(new RewardFreeMileageFragment());
        fragments.add(new MileageUpdateFragment());

        // EventBus throws if an object is registered twice, so the check keeps a repeated call
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The adapter hands out the instances from this list instead of creating fragments on
        // demand.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // The indicator's tab count comes from the title array, not from the fragment list, so the
        // two lengths must agree for every title to have a page.
        commonNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            // Builds one title per index, with black as the normal colour and red_B100E as the
            // selected colour.
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // tab title
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(MileageAccountDetailActivity.this.getResources().getColor(R.color.red_B100E));
                simplePagerTitleView.setText(titles.get(index));
                // 点击事件
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // Tapping a title selects the matching page, and the page-change listener
                        // then switches the analytics page.
                        viewPager.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // 线条
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(MileageAccountDetailActivity.this.getResources().getColor(R.color.red_B100E));
                return indicator;
            }
        });
        // ViewPagerHelper.bind, below, forwards the pager's scroll and selection to the indicator,
        // so the line and the title colours follow swipes as well as taps.
        magicIndicator.setNavigator(commonNavigator);
        // 同步滑动和title
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // 统计
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Ends the TCAgent page held in tcPageName, then starts the page for the new tab.
                // For example, moving from tab 0 to tab 2 ends 041003A and starts 041003C. A
                // position above 10 matches no case, so tcPageName stays unchanged and the same
                // page is ended and started again.
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                TCAgent.onPageEnd(context, tcPageName);
                switch (position) {
                    case 0:
                        tcPageName = "041003A";
                        break;
                    case 1:
                        tcPageName = "041003B";
                        break;
                    case 2:
                        tcPageName = "041003C";
                        break;
                    case 3:
                        tcPageName = "041003D";
                        break;
                    case 4:
                        tcPageName = "041003E";
                        break;
                    case 5:
                        tcPageName = "041003F";
                        break;
                    case 6:
                        tcPageName = "041003G";
                        break;
                    case 7:
                        tcPageName = "041003H";
                        break;
                    case 8:
                        tcPageName = "041003I";
                        break;
                    case 9:
                        tcPageName = "041003J";
                        break;
                    case 10:
                        tcPageName = "041003K";
                        break;
                }
                TCAgent.onPageStart(context, tcPageName);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            // Scroll callbacks stay empty because only selection changes drive analytics.
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        // 运营统计
        EventTracker.trackEvent(context, "040202");

        // 从上一个页面跳转过来时，选中要显示的标签内容
        int selectPosition = getIntent().getIntExtra("selectPosition", 0);
        // Tab 0 is already current, so only a non-zero tab is scrolled to. The extra defaults to 0
        // when absent. The smooth scroll fires onPageSelected, which switches the analytics page
        // too.
        if (selectPosition != 0)
            viewPager.setCurrentItem(selectPosition, true);

    }

    @Override
    protected void initOther() {
        // tcPageName starts with tab 0's code, matching the page shown by default, so the first
        // selection change ends the page that was actually shown.
        pageName = "里程账单";
        tcPageName = "041003A";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the action bar's left area is handled, and any other view id does nothing.
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops MileageDetailModel events from reaching a destroyed activity. It
        // pairs with the guarded register in initListener.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventPostThread(MileageDetailModel model) {
        if (model.getIsLoadProcess()) {
            showLoading();
        } else {
            hideLoading();
        }

    }

    /**
     * 跳转
     *
     * @param selectPosition 第几个标签
     */
    public static void start(Activity activity, int selectPosition) {
        // Callers pass a tab index from 0 to 10 in fragment-list order, so start(activity, 2)
        // opens the third tab with a smooth scroll.
        Intent intent = new Intent(activity, MileageAccountDetailActivity.class);
        intent.putExtra("selectPosition", selectPosition);
        activity.startActivity(intent);
    }
	public NBSTraceUnit _nbs_trace;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate so the superclass creation falls inside the trace,
		// and activityCreateEndIns marks where it ends.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}
 /**
  * Reports each key press to NBSActionInstrumentation, then keeps the default key handling,
  * including back.
  */
 @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
  NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
  return super.onKeyDown(keyCode, event);
 }
	/**
	 * Each lifecycle override from here down wraps the superclass call in NBS markers keyed by
	 * class name. onStop only reports the stop before calling super.
	 */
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

    /**
     * Nothing is loaded here because the tab fragments are created in initListener.
     */
    @Override
    protected void initData() {
    }

    /**
     * A fixed-list adapter: its count and positions are those of the list passed in, which it
     * keeps by reference.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside the list throws IndexOutOfBoundsException. The pager asks only
            // for 0 to getCount() minus 1.
            return fragments.get(position);
        }
    }
}
