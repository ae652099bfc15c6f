/*
 * Shows notices passed in the launching intent as a pager of dialog-style fragments. handleIntent
 * measures each notice's wrapped text with the hidden measuring view's paint, caps the tallest at
 * half the screen less fixed space, and gives every fragment that same height so pages line up. A
 * confirm from a fragment either closes the activity with a slide animation or moves to the next
 * page and, 200 ms later, drops the passed fragments and refreshes the adapter. The lifecycle
 * overrides only wrap their super calls in instrumentation.
 */
package com.zalnolia.talrarix.unility.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrarix.base.common.adapter.ViewPagerStateAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.dialogfragment.home.DialogNoticeTipFragment;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ScreenUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.model.home.HomePageLocalModel;

import app.network.rx.RxTaskHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@NBSInstrumented
public class HomeNoticeTipActivity extends ToolbarActivity implements DialogNoticeTipFragment.ConfirmListener {
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_measure)
    TextView tv_measure;

    /**
     * Backs the pager adapter; removeFirstFragments shrinks it as notices are confirmed.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private ViewPagerStateAdapter pagerAdapter;

    /**
     * The layout width is the screen width less 130dp, or 100dp when the notice is the only one.
     * For example, a 1080px screen at density 3 gives 1080 - 390 = 690px. StaticLayout wraps the
     * text at that width with spacing multiplier 1, no extra spacing and no font padding, and the
     * pixel height of the result is returned.
     */
    private int measureNoticeHeight(String content, boolean isLastOne) {

        int gradientWidth = DensityUtils2.dpToPx(130.0f);
        if (isLastOne) {
            gradientWidth = DensityUtils2.dpToPx(100.0f);
        }

        TextPaint paint = tv_measure.getPaint();

        StaticLayout staticLayout = new StaticLayout(content, paint, ScreenUtils.getScreenWidth(this) - gradientWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        return staticLayout.getHeight();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_home_notice_tip;
    }

    @Override
    protected void handleIntent(Intent intent) {
        toolbar.setVisibility(View.GONE);
        List<HomePageLocalModel.NoticeModel> dialogTipInfos = (List<HomePageLocalModel.NoticeModel>) IntentUtils2.getSerializableExtra(intent, "dialogTipInfos");

        // 最多显示 1/2高度
        int maxContentHeight = (int) (ScreenUtils.getScreenHeight(this) * 0.5);
        // Takes 25 + 70 + 20 + 45 = 160dp of fixed space off half the screen height. For example,
        // a 1920px screen at density 3 gives 960 - 480 = 480px for the text.
        maxContentHeight = maxContentHeight - DensityUtils2.dpToPx(25.0f + 70.0f + 20.0f + 45.0f);

        // Keeps the tallest measured notice. An empty list leaves this at 0 and produces no pages.
        int actualHeight = 0;
        for (int i = 0; i < dialogTipInfos.size(); i++) {
            String content = dialogTipInfos.get(i).getContent();
            // The narrower margin applies only when there is one notice in total, not to the last
            // of several.
            float contentHeight = measureNoticeHeight(content, dialogTipInfos.size() == 1);
            if (contentHeight >= actualHeight) {
                actualHeight = (int) contentHeight;
            }
        }
//        真实高度和最大高度比较取小
        actualHeight = actualHeight < maxContentHeight ? actualHeight : maxContentHeight;

        // Every fragment gets the same capped height, and the boolean is true only for the final
        // notice (i + 1 == size).
        for (int i = 0; i < dialogTipInfos.size(); i++) {
            HomePageLocalModel.NoticeModel noticeTipInfoModel = dialogTipInfos.get(i);
            fragments.add(DialogNoticeTipFragment.newInstance(this, noticeTipInfoModel, dialogTipInfos.size() == (i + 1), actualHeight));
        }
        // A lone notice gets 25dp of side padding on the pager.
        if (dialogTipInfos.size() == 1) {
            int padding = DensityUtils2.dpToPx(25.0f);
            ViewUtils2.setPadding(view_pager, padding, 0, padding, 0);
        }
        // Setting the offscreen limit to the page count keeps every page created while swiping.
        view_pager.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new ViewPagerStateAdapter(getSupportFragmentManager(), fragments);
        view_pager.setAdapter(pagerAdapter);

    }

    @Override
    public void onConfirm(boolean isFinish) {
        if (isFinish) {
            onBackPressed();
            return;
        }
        // The index is captured before the scroll so the delayed removal knows how many pages were
        // passed.
        int firstFragments = view_pager.getCurrentItem();
        view_pager.setCurrentItem(view_pager.getCurrentItem() + 1, true);
        // The 200 ms delay lets the smooth scroll to the next page start before the list changes
        // under the adapter.
        RxTaskHelper.subscribeAfterMillis(this, 200, aLong -> removeFirstFragments(firstFragments, aLong));
    }

    /**
     * Removes the first count + 1 fragments, indexes 0 through count, then stops at the first
     * index past count. For example, confirming on page 0 removes only the page just left.
     */
    private void removeFirstFragments(int count, Long aLong) throws Exception {
        int i = 0;
        Iterator<Fragment> iterator = fragments.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            if (i > count) {
                break;
            }
            iterator.remove();
            i++;
        }
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Also reached from onConfirm(true); the activity closes with its own exit animation rather
     * than the default.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_popup_from_top, R.anim.anim_sink_from_top);
    }

    /**
     * The list is passed as a Serializable extra, so its runtime class must implement Serializable
     * or the cast throws ClassCastException.
     */
    public static void startWithNotices(Context context, List<HomePageLocalModel.NoticeModel> dialogTipInfos) {
        Intent intent = new Intent(context, HomeNoticeTipActivity.class);
        intent.putExtra("dialogTipInfos", (Serializable) dialogTipInfos);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end marker follows it, so the base class's
        // creation falls inside the recorded span.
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
        // The state monitor is told of the start before super.onStart runs, and of the stop before
        // super.onStop runs.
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
