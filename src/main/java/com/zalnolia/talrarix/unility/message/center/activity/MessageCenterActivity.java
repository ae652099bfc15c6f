/*
 * Shows the message center as five swipeable tabs, each a MessageCenterFragment for one category
 * code, with badges and an edit mode. handleIntent reads the starting category and builds the
 * pager and tab strip. Every resume asks the server for the latest message times and compares them
 * with locally stored read times to set the badges. Selecting a page clears edit mode on every
 * page, logs analytics, stores the current time as that page's read time and shows the edit label
 * again. The right label's text also serves as edit-mode state, which the back key checks.
 */
package com.zalnolia.talrarix.unility.message.center.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.net.BaseErrorObserver;
import app.user.UserSession;
import app.api.ServiceApi;
import app.indicator.TitleAdapter2;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.adapter.FragmentAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.MiscUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.viewpager.CustomViewPager;
import com.zalnolia.talrarix.model.MessageCountModel;
import com.zalnolia.talrarix.unility.message.center.fragment.MessageCenterFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import navigator.CommonNavigator;

/**
 * 消息中心
 */
@NBSInstrumented
public class MessageCenterActivity extends ActionBarActivity {


    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    CustomViewPager view_pager;
    /**
     * Pages in tab order. Their category codes are 4, 1, 2, 3 and 5, so a page's index and its
     * code differ.
     */
    private ArrayList<Fragment> fragments;
    private CommonNavigator commonNavigator;
    /**
     * A category code from the intent, not a page index. initView maps it to the first page shown.
     */
    private int initialTab;
    /**
     * Cleared after the first onPageSelected, so the page picked at setup keeps its badge.
     */
    private boolean firstSelect = true;
    /**
     * Makes only the first count request hide the content. Later refreshes from onResume or
     * onActivityResult leave it visible.
     */
    private boolean firstLoad = true;
    private TitleAdapter2 tabAdapter;

    /**
     * The tab is passed in the "data" extra as a category code. handleIntent falls back to 4, the
     * first page, when the extra is absent.
     */
    public static Intent createIntent(Context context, int initialTab) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        intent.putExtra("data", initialTab);
        return intent;
    }

    private void requestMessageCount() {
        // The content is hidden only when the first request starts and is shown again on each
        // success.
        ServiceApi.getInstance().queryMessageTime(this, new BaseErrorObserver<MessageCountModel>(true, true) {
            @Override
            protected void onStart() {
                super.onStart();
                if (firstLoad) {
                    firstLoad = false;
                    hideContent();
                }
            }

            @Override
            public void onSuccess(MessageCountModel value) {
                // Builds one flag per tab in page order. The first comes from isFwggLight. The
                // others are true when that category's server time is newer than its stored read
                // time, looked up with keys 1 to 4. A missing read time counts as 0, so any
                // positive time shows a badge; for example, a stored 500 against a server 800
                // gives true.
                List<Boolean> showBadge = new ArrayList<>();
                showBadge.add(value.getMsgtimeList().isFwggLight());
                showBadge.add(value.getMsgtimeList().getMsgTime1() > PreferenceUtils2.getLong(MiscUtils.getMessageReadTimeKey(1), 0L));
                showBadge.add(value.getMsgtimeList().getMsgTime2() > PreferenceUtils2.getLong(MiscUtils.getMessageReadTimeKey(2), 0L));
                showBadge.add(value.getMsgtimeList().getMsgTime3() > PreferenceUtils2.getLong(MiscUtils.getMessageReadTimeKey(3), 0L));
                showBadge.add(value.getMsgtimeList().getMsgTime5() > PreferenceUtils2.getLong(MiscUtils.getMessageReadTimeKey(4), 0L));
                updateBadges(showBadge);
                showContent();
            }
        });
    }

    private void initView() {
        // Titles follow the same order as the fragments added below, because the adapter pairs
        // them by index.
        ArrayList<String> titles = new ArrayList<>(Arrays.asList(ResourceUtils.getString4(R.string.notice), ResourceUtils.getString4(R.string.travel_info), ResourceUtils.getString4(R.string.pssenger_service_no_line), ResourceUtils.getString4(R.string.promotion_information), ResourceUtils.getString4(R.string.we_care)));
        fragments = new ArrayList<>();
        fragments.add(MessageCenterFragment.newInstance(4));
        fragments.add(MessageCenterFragment.newInstance(1));
        fragments.add(MessageCenterFragment.newInstance(2));
        fragments.add(MessageCenterFragment.newInstance(3));
        fragments.add(MessageCenterFragment.newInstance(5));
        // With five pages, a limit of 5 keeps all four other pages alive off screen around the
        // current one.
        view_pager.setOffscreenPageLimit(5);
        view_pager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);

        // All badges start off until the first count response replaces these flags.
        List<Boolean> flags = Arrays.asList(false, false, false, false, false);
        commonNavigator.setAdapter((tabAdapter = new TitleAdapter2(titles, view_pager, flags)));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, view_pager);
        ViewPager.SimpleOnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

            private void onEditClick(View v) {
                toggleEditMode();
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                //取消所有页的编辑模式
                for (Fragment fragment : fragments) {
                    MessageCenterFragment temp = (MessageCenterFragment) fragment;
                    if (temp.isEditMode()) {
                        temp.setEditMode(false);
                    }
                }
                // Each position logs its own event codes and tab label.
                if (position == 0) {
                    AnalyticsUtils.trackEventAsync("XXB1");
                    AnalyticsUtils.trackEventAsync("SY69");
                    AnalyticsUtils.trackEventSimple("MessageCenterPage_Click", "消息中心页", "MessageCenter_Click", "服务公告");
                } else if (position == 1) {
                    AnalyticsUtils.trackEventAsync("XXB2");
                    AnalyticsUtils.trackEventAsync("SY70");
                    AnalyticsUtils.trackEventSimple("MessageCenterPage_Click", "消息中心页", "MessageCenter_Click", "行程信息");
                } else if (position == 2) {
                    AnalyticsUtils.trackEventAsync("XXB3");
                    AnalyticsUtils.trackEventAsync("SY71");
                    AnalyticsUtils.trackEventSimple("MessageCenterPage_Click", "消息中心页", "MessageCenter_Click", "客票服务");
                } else if (position == 3) {
                    AnalyticsUtils.trackEventAsync("XXB4");
                    AnalyticsUtils.trackEventAsync("SY72");
                    AnalyticsUtils.trackEventSimple("MessageCenterPage_Click", "消息中心页", "MessageCenter_Click", "促销信息");
                } else if (position == 4) {
                    AnalyticsUtils.trackEventAsync("XXB5");
                    AnalyticsUtils.trackEventAsync("SY73");
                    AnalyticsUtils.trackEventSimple("MessageCenterPage_Click", "消息中心页", "MessageCenter_Click", "会员服务");
                }
                // Opening a tab clears its badge, except on page 0 and on the first selection made
                // during setup.
                if (!firstSelect && position > 0) {
                    tabAdapter.getBadgeFlags().set(position, false);
                }
                firstSelect = false;
                // Stores the current time as this page's read time, keyed by position 0 to 4.
                // requestMessageCount later compares server times against these values.
                PreferenceUtils2.putLong(MiscUtils.getMessageReadTimeKey(position), System.currentTimeMillis());
                rightLabelView.setText(R.string.edit);
                rightLabelView.setVisibility(View.VISIBLE);
                rightLabelView.setEnabled(UserSession.isLogin());
                rightLabelView.setOnClickListener(this::onEditClick);
                // The edit label is set up for every page and then hidden again on page 0.
                if (position == 0) {//第一页隐藏编辑
                    rightLabelView.setVisibility(View.GONE);
                }
                // Redraws the tab strip so a cleared badge disappears.
                commonNavigator.notifyDataSetChanged();
                NBSActionInstrumentation.onPageSelectedExit();
            }
        };
        view_pager.addOnPageChangeListener(onPageChangeListener);
        // The label stays hidden until a page is selected. The first selection below shows it
        // unless page 0 is chosen.
        rightLabelView.setVisibility(View.GONE);
        view_pager.setPagingEnabled(true);
        // Maps the category code to its page index: 4 to 0, 1 to 1, 2 to 2, 3 to 3 and 5 to 4.
        // onPageSelected is called by hand so the read time, badge state and label are also set
        // for the first page. For any other code the selection block is skipped and the label
        // stays hidden.
        if (initialTab == 4) {
            view_pager.setCurrentItem(0);
            onPageChangeListener.onPageSelected(0);
        } else if (initialTab == 1) {
            view_pager.setCurrentItem(1);
            onPageChangeListener.onPageSelected(1);
        } else if (initialTab == 2) {
            view_pager.setCurrentItem(2);
            onPageChangeListener.onPageSelected(2);
        } else if (initialTab == 3) {
            view_pager.setCurrentItem(3);
            onPageChangeListener.onPageSelected(3);
        } else if (initialTab == 5) {
            view_pager.setCurrentItem(4);
            onPageChangeListener.onPageSelected(4);
        }
    }

    private void updateBadges(List<Boolean> showBadge) {
        // The list built in requestMessageCount has one entry per tab, in page order.
        tabAdapter.setBadgeFlags(showBadge);
        commonNavigator.notifyDataSetChanged();
    }

    public static void start(Context context, int initialTab) {
        Intent starter = createIntent(context, initialTab);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // initialTab must be set before initView, which reads it to choose the starting page.
        setTitleRes(R.string.message_center);
        pageName = "XXB1";
        initialTab = intent.getIntExtra("data", 4);
        initView();
    }

    /**
     * Reads the current page's mode before flipping it. Entering edit mode shows cancel, hides the
     * tab strip and locks paging, so the page cannot change while editing. Leaving edit mode
     * restores all three.
     */
    public void toggleEditMode() {
        AnalyticsUtils.onPageStart("XXC1");
        AnalyticsUtils.onPageEnd("XXC1");
        MessageCenterFragment currentFragment = (MessageCenterFragment) fragments.get(view_pager.getCurrentItem());
        if (currentFragment.isEditMode()) {//当前是编辑模式
            rightLabelView.setText(R.string.edit);
            magicIndicator.setVisibility(View.VISIBLE);
            view_pager.setPagingEnabled(true);
        } else {//当前不是编辑模式
            AnalyticsUtils.trackEventAsync("SY74");
            rightLabelView.setText(R.string.cancel);
            magicIndicator.setVisibility(View.GONE);
            view_pager.setPagingEnabled(false);
        }
        currentFragment.setEditMode(!currentFragment.isEditMode());
        AnalyticsUtils.trackEventWithValue("XXB6", currentFragment.getPageTitle());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK reloads the counts, so the badges reflect the
        // updated read status.
        if (requestCode == 100 && resultCode == RESULT_OK) {//刷新已读状态
            requestMessageCount();
        }
    }

    @Override
    public void onBackPressed() {
        // The label reads cancel only in edit mode. Back therefore leaves edit mode first and
        // exits the screen only when not editing.
        if (StringUtils.contentEquals2(getString(R.string.cancel), rightLabelView.getText().toString())) {
            toggleEditMode();
        } else {
            AnalyticsUtils.trackEventSimple("MessageCenterPage_Click", "消息中心页", "head_Click", "返回");
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Counts are fetched again on every resume, including the first one, which triggers the
        // one-time hiding of the content.
        requestMessageCount();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These lifecycle overrides only wrap the superclass calls with instrumentation hooks.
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
