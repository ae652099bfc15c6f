/*
 * Hosts the low-price reminder flow in a two-page pager: page 0 is the add-reminder fragment and
 * page 1 is the reminder list fragment. With a search model in the intent, it opens on the add
 * page and creates no presenter. Without one, it creates a presenter that loads reminders;
 * showList then jumps to the list page when any exist, or reveals the add page's layout when none
 * do. showPage lets fragments switch pages and set handlesBack, which makes the back key toggle
 * pages instead of closing.
 */
package com.zalnolia.talrarix.personcenter.jalroza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.adapter.ViewPagerAdapter;
import com.zalnolia.talrarix.common.widget.viewpager.CustomViewPager;
import com.zalnolia.talrarix.model.jalroza.JalroZaSearchModel;
import com.zalnolia.talrarix.model.jalroza.LowerReminderListModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;

import app.lowprice2.LowPriceListPresenter;

import java.util.ArrayList;
import java.util.List;

import app.user.UserSession;

import app.prompt.PromptType;

import app.jalroza.view.JalroZaListView;

/**
 * 降价提醒列表界面
 */
@NBSInstrumented
public class LowerPriceReminderActivity extends MvpBaseActivity<LowPriceListPresenter> implements JalroZaListView {

    /**
     * The pager bound from follow_tab_viewpager; it holds the two fragments in pageFragments
     * order.
     */
    @BindView(R.id.follow_tab_viewpager)
    CustomViewPager flight_dyn_viewpager;

    /**
     * Order is fixed in handleIntent, add page at index 0 and list at index 1. showPage, showList
     * and hideLoading all rely on these indices.
     */
    private List<Fragment> pageFragments;
    /**
     * Set only through showPage. A back press that switches pages calls showPage with false, so
     * back toggles once and the next back closes normally. For example, handlesBack true on page 1
     * gives one back to page 0, then the next back calls super.
     */
    private boolean handlesBack;

    /**
     * Users without UserSession.isLogin() are sent to login instead. searchModel is
     * optional.
     */
    public static void start(Context context, JalroZaSearchModel searchModel) {
        // Logged-out users go to login and this screen is not opened; a null searchModel simply
        // adds no extra.
        if (UserSession.isLogin()) {
            Intent intent = new Intent(context, LowerPriceReminderActivity.class);
            if (searchModel != null) {
                intent.putExtra("searchModel", searchModel);
            }
            context.startActivity(intent);
        } else {
            LoginActivity.startLogin(context);
        }
    }

    @Override
    public void showPageCount(int pageCount) {

    }

    @Override
    public void showMileageDialog(PromptType type, int operateCount) {

    }

    @Override
    public void showTipDialog(PromptType type, String desc) {

    }

    /**
     * After loading ends, the add page's layout is revealed when page 0 is that fragment type.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (pageFragments != null && pageFragments.size() > 0) {
            if (pageFragments.get(0) instanceof AddLowPriceReminderFragment) {
                ((AddLowPriceReminderFragment) pageFragments.get(0)).showParentLayout();
            }
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_follow_list;
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageFragments = new ArrayList<>();
        // May be null; the add fragment is built with it either way.
        JalroZaSearchModel searchModel = (JalroZaSearchModel) intent.getSerializableExtra("searchModel");
        AddLowPriceReminderFragment addLowPriceReminderFragment = AddLowPriceReminderFragment.newInstance(searchModel);
        LowPriceReminderListFragment lowPriceReminderListFragment = LowPriceReminderListFragment.newInstance();
        pageFragments.add(addLowPriceReminderFragment);
        pageFragments.add(lowPriceReminderListFragment);
        flight_dyn_viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), pageFragments));
        // The presenter is created only on this branch, so with a search model present no reminder
        // load is started here.
        if (searchModel != null) {
            flight_dyn_viewpager.setCurrentItem(0);
        } else {
            presenter = new LowPriceListPresenter();
            presenter.attachView(this);
            presenter.loadReminders();
        }
    }

    /**
     * Works only once both pages exist; pageIndex must be 0 or 1. The switch is made without
     * animation. searchModel and listModels reach only the list fragment, so for page 0 they are
     * ignored.
     */
    public void showPage(int pageIndex, JalroZaSearchModel searchModel, List<LowerReminderListModel> listModels, boolean handleBack) {
        if (pageFragments != null && pageFragments.size() >= 2) {
            handlesBack = handleBack;
            flight_dyn_viewpager.setCurrentItem(pageIndex, false);
            Fragment fragment = pageFragments.get(pageIndex);
            if (fragment instanceof LowPriceReminderListFragment) {
                ((LowPriceReminderListFragment) fragment).showSearchResult(searchModel, listModels);
            }
        }
    }

    @Override
    public void onBackPressed() {
        //搜索結果界面，点击返回按钮切换界面
        if (handlesBack) {
            if (flight_dyn_viewpager.getCurrentItem() == 0) {
                showPage(1, null, null, false);
            } else {
                showPage(0, null, null, false);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * A non-empty list moves to page 1 without animation and hands the rows to the list fragment
     * with no search model. A null or empty list reveals the add page instead.
     */
    @Override
    public void showList(List<LowerReminderListModel> listModels) {
        if (listModels != null && listModels.size() > 0) {
            flight_dyn_viewpager.setCurrentItem(1, false);
            if (pageFragments != null && pageFragments.size() > 1) {
                if (pageFragments.get(1) instanceof LowPriceReminderListFragment) {
                    ((LowPriceReminderListFragment) pageFragments.get(1)).showSearchResult(null, listModels);
                }
            }
        } else {
            ((AddLowPriceReminderFragment) pageFragments.get(0)).showParentLayout();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses and the lifecycle overrides below wrap their super calls with
        // instrumentation hooks, as in the calendar screen.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
