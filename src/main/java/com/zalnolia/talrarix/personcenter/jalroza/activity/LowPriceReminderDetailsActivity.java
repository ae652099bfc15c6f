/*
 * Shows the details of one low-price reminder. start() passes the reminder in the intent, and
 * handleIntent reads it and asks a LowPriceDetailsPresenter to load its details. The presenter
 * answers through showDetails, which fills the toolbar, price and state views, builds the view
 * pager from the presenter's fragments, then links the tab strip to that pager. The presenter must
 * be attached before loading so the callback has a view to reach. A circle icon spins without end
 * once details arrive and is stopped in onDestroy. A notification prompt is rechecked on every
 * resume.
 */
package com.zalnolia.talrarix.personcenter.jalroza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.adapter.ViewPagerAdapter;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.model.jalroza.JalroZaDetailsModel;
import com.zalnolia.talrarix.model.jalroza.LowerReminderListModel;

import app.lowprice2.LowPriceDetailsPresenter;

import app.jalroza.view.JalroZaDetailsView;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class LowPriceReminderDetailsActivity extends MvpBaseActivity<LowPriceDetailsPresenter> implements JalroZaDetailsView {

    @BindView(R.id.iv_low_reminder_circle)
    ImageView iv_low_reminder_circle;
    @BindView(R.id.view_pager_low_reminder_list)
    ViewPager view_pager_low_reminder_list;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;

    @BindView(R.id.tv_low_reminder_details_price)
    AirHtmlFomatTextView tv_low_reminder_details_price;
    @BindView(R.id.tv_low_reminder_details_state)
    TextView tv_low_reminder_details_state;
    @BindView(R.id.cl_low_reminder_notification)
    View cl_low_reminder_notification;
    @BindView(R.id.cl_low_reminder_details)
    View cl_low_reminder_details;
    @BindView(R.id.tabLayout)
    RecyclerTabLayout tabLayout;
    @BindView(R.id.tv_toolbar_title_small)
    AirTextView tv_toolbar_title_small;
    /**
     * The reminder taken from the intent extra "model"; handleIntent hands it to the presenter to
     * load.
     */
    private LowerReminderListModel reminderModel;

    /**
     * Stores the reminder under the key "model", which handleIntent reads back, so the two keys
     * must stay the same.
     */
    public static void start(Context c, LowerReminderListModel reminderModel) {
        c.startActivity(new Intent(c, LowPriceReminderDetailsActivity.class).putExtra("model", reminderModel));
    }

    @Override
    public void showDetails(JalroZaDetailsModel model) {

        // PRICE is a comma-separated string and only its second field, price[1], is shown, so it
        // needs at least two fields; for "a,b" the value shown is "b".
        String[] price = model.getJalroZa().getPRICE().split(",");
        StringBuffer sb = new StringBuffer();
        // A TRIP_TYPE of "0" shows only go dates. Each date keeps characters 5 to 9, so
        // "yyyy-MM-dd" becomes "MM-dd". With several dates the first and last are put into a range
        // string; with one date it stands alone.
        if ("0".equals(model.getJalroZa().getTRIP_TYPE())) {
            String[] datas = model.getJalroZa().getGODATE().split(",");
            if (datas.length > 1) {
                sb.append(getString(R.string.r_ptg_mm_desc007, datas[0].substring(5, 10), datas[datas.length - 1].substring(5, 10)));
            } else {
                sb.append(datas[0].substring(5, 10));
            }
        } else {
            String[] godatas = model.getJalroZa().getGODATE().split(",");
            String[] backdatas = model.getJalroZa().getBACKDATE().split(",");
            // With several go dates, the first go and first back dates go through CalendarModel
            // before they are cut to "MM-dd". With one go date, the first go date and the last
            // back date are cut directly.
            if (godatas.length > 1) {
                String godate = CalendarModel.getInstance(godatas[0], 1).toPrice();
                String backdate = CalendarModel.getInstance(backdatas[0], 1).toPrice();
                sb.append(getString(R.string.from_who) + ": " + godate.substring(5, 10));
                sb.append(" ");
                sb.append(getString(R.string.back) + ": " + backdate.substring(5, 10));
            } else {
                sb.append(getString(R.string.from_who) + ": " + godatas[0].substring(5, 10) + " " + getString(R.string.back) + ": " + backdatas[backdatas.length - 1].substring(5, 10));
            }
        }
        // The English locale gets literal text after the dates; other locales wrap price[1] in
        // string resources.
        if (EnvUtils.isEnglishLocale()) {
            sb.append(" Price below ");
            sb.append(price[1]);
        } else {
            sb.append("  " + getString(R.string.nation_name) + price[1] + getString(R.string.yuan));
        }
        tv_toolbar_title_small.setText(sb.toString());
        tv_toolbar_title_small.setVisibility(View.VISIBLE);

        // This first price text is always replaced a few lines below by NOWPRICE or "--", because
        // the later setText wins.
        tv_low_reminder_details_price.setText(getString(R.string.r_mm_rmb005, price[1]));
        tv_toolbar_title.setText(AppConfigHolder.getAppConfig().getCityName(model.getJalroZa().getORG()) + "-" + AppConfigHolder.getAppConfig().getCityName(model.getJalroZa().getDST()));

        // An IS_DONE of "1" switches the state text and icon. A blank NOWPRICE below still
        // replaces this state text.
        if ("1".equals(model.getJalroZa().getIS_DONE())) {
            tv_low_reminder_details_state.setText(getString(R.string.j07_itinerary_detail008));
            iv_low_reminder_circle.setImageResource(R.drawable.ic_success);
        }

        if (model.getJalroZa() != null && !StringUtils2.isBlankOrNull(model.getJalroZa().getNOWPRICE())) {
            tv_low_reminder_details_price.setText(getString(R.string.r_mm_rmb005, model.getJalroZa().getNOWPRICE()));
        } else {
            tv_low_reminder_details_price.setText(getString(R.string.r_mm_rmb005, "--"));
            tv_low_reminder_details_state.setText(getString(R.string.mm_user_search2_status_no));
        }

        startCircleAnimation();
        // Both branches install the same adapter; only the offscreen limit differs. With n dates
        // the limit is n + 1, so every page stays alive while switching tabs.
        if (model.getDatas() != null && model.getDatas().size() != 0) {
            AnalyticsTracker.trackEventAsync("DJC9");
            view_pager_low_reminder_list.setOffscreenPageLimit(model.getDatas().size() + 1);
            view_pager_low_reminder_list.setAdapter(new ViewPagerAdapter(self().getSupportFragmentManager(), presenter.buildFragments(model)));
        } else {
            view_pager_low_reminder_list.setOffscreenPageLimit(1);
            view_pager_low_reminder_list.setAdapter(new ViewPagerAdapter(self().getSupportFragmentManager(), presenter.buildFragments(model)));
        }
        setupTabs(model);

        // The details container becomes visible only after all fields and pages are filled.
        cl_low_reminder_details.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the setup in order: page name, reminder, toolbar with an empty title (showDetails fills
     * it later), then presenter creation, attach and load.
     */
    @Override
    protected void handleIntent(Intent intent) {
        pageName = "DJ3";
        reminderModel = (LowerReminderListModel) intent.getSerializableExtra("model");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, "");
        presenter = new LowPriceDetailsPresenter();
        presenter.attachView(this);
        presenter.loadDetail(reminderModel);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_low_reminder_details;
    }

    /**
     * Hides the tabs for TRIP_TYPE "1" or when there are no dates. Otherwise it builds one fixed
     * first label plus one label per date, written as "MM-dd", a line break and the weekday. That
     * gives n + 1 labels for n dates, the same count as the pager's offscreen limit.
     */
    public void setupTabs(JalroZaDetailsModel detail) {
        if ("1".equals(detail.getJalroZa().getTRIP_TYPE()) || detail.getDatas() == null || detail.getDatas().size() == 0) {
            tabLayout.setVisibility(View.GONE);
        } else {
            List<String> datas = new ArrayList<>();
            datas.add(getString(R.string.February_01));
            if (detail.getDatas() != null && detail.getDatas().size() > 0) {
                for (int i = 0; i < detail.getDatas().size(); i++) {
                    datas.add(detail.getDatas().get(i).substring(5, 10) + "\n" + DateUtils.getWeekdayNamesNow(detail.getDatas().get(i), this));
                }
            }

            RecyclerTabLayout.DefaultAdapter adapter = new RecyclerTabLayout.DefaultAdapter();
            // A tap on a tab label goes to selectPage with that label's position.
            adapter.V((recyclerHolder, charSequence, position) -> {
                selectPage(recyclerHolder, charSequence, position);
            });
            adapter.N(datas);

            tabLayout.setUpWithViewPager(view_pager_low_reminder_list);
            tabLayout.setUpWithAdapter(adapter);
            tabLayout.setPositionThreshold(1f);
            tabLayout.setScrollEnabled(true);

            // Page changes made by swiping are sent back to the tab strip so the tab matches the
            // pager.
            view_pager_low_reminder_list.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    NBSActionInstrumentation.onPageSelectedEnter(position, this);
                    tabLayout.c(position);
                    NBSActionInstrumentation.onPageSelectedExit();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Jumps the pager straight to the tapped tab's page with no smooth scroll; the holder and text
     * are not used.
     */
    private void selectPage(RecyclerHolder recyclerHolder, CharSequence charSequence, int position) {
        view_pager_low_reminder_list.setCurrentItem(position, false);
    }

    /**
     * Clears the endlessly repeating rotation before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (iv_low_reminder_circle != null) {
            iv_low_reminder_circle.clearAnimation();
        }
        super.onDestroy();
    }

    /**
     * The instrumentation begin call comes before super and the end call after it, so the timing
     * covers the whole resume. The same pattern holds in the other lifecycle overrides below.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The check runs on every resume, so coming back from the system settings with
        // notifications on hides the prompt.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            cl_low_reminder_notification.setVisibility(View.VISIBLE);
        } else {
            cl_low_reminder_notification.setVisibility(View.GONE);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @OnClick({R.id.iv_close_notification, R.id.tv_open_notification})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Closing only hides the prompt until the next resume. onResume shows it again if
            // notifications are still off.
            case R.id.iv_close_notification:
                AnalyticsTracker.trackEventAsync("DJC8");
                cl_low_reminder_notification.setVisibility(View.GONE);
                break;
            case R.id.tv_open_notification:
                AnalyticsTracker.trackEventAsync("DJC7");
                AnalyticsTracker.trackEventAsync("DJB23");
                // Opens the system notification settings; the result is picked up in onResume.
                DeviceUtils.openNotificationSettings(this);
                break;
        }
    }

    /**
     * Clears any earlier rotation first so repeated showDetails calls don't stack animations. It
     * then turns the icon 0 to 360 degrees around its own center, with a linear speed, 2000 ms per
     * turn, repeating forever after a 10 ms delay.
     */
    public void startCircleAnimation() {
        if (iv_low_reminder_circle != null) {
            iv_low_reminder_circle.clearAnimation();
        }
        RotateAnimation mRotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        mRotateAnimation.setInterpolator(lin);
        mRotateAnimation.setDuration(2000);// 设置动画持续时间
        mRotateAnimation.setRepeatCount(Animation.INFINITE);// 设置重复次数
        mRotateAnimation.setFillAfter(true);// 动画执行完后是否停留在执行完的状态
        mRotateAnimation.setStartOffset(10);// 执行前的等待时间
        iv_low_reminder_circle.setAnimation(mRotateAnimation);

    }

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
