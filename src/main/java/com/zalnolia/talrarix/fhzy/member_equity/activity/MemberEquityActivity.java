/*
 * Shows each membership tier as a header page in a ViewPager, with a four-column grid below that
 * lists the selected tier's equity groups and items. refreshData hides the content and asks the
 * presenter to load. The presenter answers through showMemberEquityList, which builds one header
 * per tier and attaches a listener that refills the single shared grid adapter on each page
 * change. It then picks a starting page from the user session and shows the content again.
 * handleIntent must have created the presenter and the adapter before either method runs.
 */
package com.zalnolia.talrarix.fhzy.member_equity.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.zalnolia.talrarix.common.adapter.ViewAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.fhzy.member_equity.adapter.MemberEquityAdapter;
import com.zalnolia.talrarix.model.MemberEquityModel;

import java.util.ArrayList;
import java.util.List;

import app.user.UserSession;

import app.member.MemberEquityPresenter;
import app.member.MemberEquityView;
import membership.MembershipEquityPresenter;

/**
 * The presenter pushes its results back through MemberEquityView, and
 * MemberEquityActivity_ViewBinding assigns the two bound view fields.
 */
@NBSInstrumented
public class MemberEquityActivity extends ActionBarActivity<MemberEquityPresenter> implements MemberEquityView {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * One adapter serves every tier: a page change swaps its tier model and row list instead of
     * creating a new adapter, so the grid always shows the last selected page.
     */
    private MemberEquityAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MemberEquityActivity.class));
    }

    /**
     * Runs the one-time setup: the grid uses four columns, and showMemberEquityList later fills
     * the adapter created here.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.my_rights_1);
        presenter = new MembershipEquityPresenter();
        adapter = new MemberEquityAdapter(2);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_member_equity;
    }

    /**
     * The content stays hidden while loading, until showMemberEquityList finishes and calls
     * showContent.
     */
    @Override
    protected void refreshData() {
        hideContent();
        presenter.loadMemberEquity();
    }


    /**
     * Header pages are created in list order, so page index i always matches
     * memberEquityModelList.get(i). Both the listener and the initial selection use a page
     * position as an index into this list.
     */
    @Override
    public void showMemberEquityList(final List<MemberEquityModel> memberEquityModelList) {
        List<View> tabViews = new ArrayList<>();
        for (MemberEquityModel memberEquityModel : memberEquityModelList) {
            View tabView = createTabView(memberEquityModel);
            tabViews.add(tabView);
        }
        viewPager.setAdapter(new ViewAdapter(tabViews));
        // Flattens the selected tier into one mixed list of each group object followed by its
        // items. For example, group A with two items and group B with one give [A, a1, a2, B, b1].
        // The adapter receives the tier model and this list together.
        ViewPager.SimpleOnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                List<Object> listData = new ArrayList<>();
                for (MemberEquityModel.EquityModel equityModel : memberEquityModelList.get(position).getMemberRightBeanList()) {
                    listData.add(equityModel);
                    listData.addAll(equityModel.getRightBeanList());
                }
                adapter.setEquityModel(memberEquityModelList.get(position));
                adapter.setData2(listData);
                NBSActionInstrumentation.onPageSelectedExit();
            }
        };
        viewPager.addOnPageChangeListener(onPageChangeListener);

        // Open on the page for the user's current tier; lifetime level "2" shifts one page further
        try {
            if (StringUtils.contentEquals2(UserSession.getUserInfo().getLifetimePlatinumLevel(), "2")) {
                // The listener is called directly so the grid is filled for the starting page
                // without relying on a page-change event from setCurrentItem. For example, tier
                // level 1 opens page 3 when the lifetime level is "2" and page 2 otherwise.
                onPageChangeListener.onPageSelected(UserSession.getTierLevel() + 2);
                viewPager.setCurrentItem(UserSession.getTierLevel() + 2);
            } else {
                onPageChangeListener.onPageSelected(UserSession.getTierLevel() + 1);
                viewPager.setCurrentItem(UserSession.getTierLevel() + 1);
            }
        } catch (Exception ignored) {
            onPageChangeListener.onPageSelected(1);
            viewPager.setCurrentItem(1);
        }
        showContent();
    }

    /**
     * Inflates one tier header with no parent, fills the name and level texts, draws a fading
     * gradient on the divider and picks the icon from the level string. Levels whose text contains
     * "Platinum" get their own gradient on both texts, and every other level gets the white
     * gradient.
     */
    private View createTabView(MemberEquityModel memberEquityModel) {
        View view = LayoutInflater.from(self()).inflate(R.layout.tab_member_equity, null);
        ShapeImageView iconView = view.findViewById(R.id.iv_level);
        TextView levelNameNewView = view.findViewById(R.id.tv_level_name_new);
        TextView memberLevelView = view.findViewById(R.id.tv_member_level);
        TextView tvLine = view.findViewById(R.id.tv_line);
        levelNameNewView.setText(memberEquityModel.getLevelNameNew());
        memberLevelView.setText(memberEquityModel.getMemberLevel());
        TextHelper.applyHorizontalGradientColors(tvLine, "#73FFFFFF", "#00FFFFFF");
        iconView.setImageResource(UserSession.getTierIconRes(memberEquityModel.getMemberLevel()));
        if (StringUtils.containsText(memberEquityModel.getMemberLevel(), "Platinum")) {
            TextHelper.applyHorizontalGradientColors(levelNameNewView, "#C99267", "#FBCCA9");
            TextHelper.applyHorizontalGradientColors(memberLevelView, "#C99267", "#FBCCA9");
        } else {
            TextHelper.applyHorizontalGradientColors(levelNameNewView, "#80FFFFFF", "#FFFFFF");
            TextHelper.applyHorizontalGradientColors(memberLevelView, "#80FFFFFF", "#FFFFFF");
        }
        return view;
    }

    /**
     * Logs a back-click analytics event before the normal back handling closes the screen.
     */
    @Override
    public void onBackPressed() {
        AnalyticsUtils.trackEventSimple("FFPVIPRightPage_Click", "会员权益-查看全部", "Head_Click", "返回");
        super.onBackPressed();
    }

    /**
     * This callback runs only when the activity handles the change itself instead of being
     * recreated, so the grid is redrawn in place.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adapter.notifyDataSetChanged();
    }

    /**
     * Each lifecycle override below wraps its superclass call with NBS instrumentation, so the
     * trace covers the superclass work.
     */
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
