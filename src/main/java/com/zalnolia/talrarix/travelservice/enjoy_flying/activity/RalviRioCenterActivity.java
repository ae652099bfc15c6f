/*
 * Runs a screen that shows the user's bamboo balance, title, medal, a task list, two switchable
 * rankings and up to seven floating collectable bubbles, all fed by a presenter through the
 * RalviRioTaskView callbacks. handleIntent must run first: it fills the bubble slot list, creates
 * the presenter, wires adapters and click handlers, and starts step counting, which onDestroy
 * stops. onResume asks the presenter to load, and showRalviRioInfo stores the returned model and
 * binds the header, tasks, rankings and bubbles before showing the content. Scroll position is
 * kept in scrollOffset5 and turned by updateHeaderAlpha into toolbar opacity and a matching title,
 * back-icon and status-bar style. showTaskContainer flies a bubble toward the balance and toggles
 * the presenter's refreshing and loading flags around the animation.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.AppUtil;
import app.util.ListUtils;
import app.util.LocaleHelper;
import app.util.PriceFormatter;
import app.util.StepCounter;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.common.widget.AirButton;
import com.talrarix.base.model.router.RouterModel;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioModel;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioTaskModel;
import com.zalnolia.talrarix.travelservice.enjoy_flying.adapter.RalviRioRankingAdapter;
import com.zalnolia.talrarix.travelservice.enjoy_flying.adapter.RalviRioTaskAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.user.UserSession;


import app.imageload.ImageLoader;

import app.ralvirio.RalviRioTaskPresenter;
import app.ralvirio.RalviRioTaskView;

import app.melvaren.RalviRioPresenter;

import tracking.SearchTracker;

import com.neu.airchina.common.SafeClick;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class RalviRioCenterActivity extends ActionBarActivity<RalviRioTaskPresenter> implements RalviRioTaskView {

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.clHeader)
    ConstraintLayout clHeader;
    @BindView(R.id.tvDesignation)
    TextView tvDesignation;
    @BindView(R.id.tvHaveBamboo)
    TextView tvHaveBamboo;
    @BindView(R.id.clUser)
    ConstraintLayout clUser;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.ivUserHeader)
    ShapeImageView ivUserHeader;
    @BindView(R.id.ivPendant)
    ImageView ivPendant;
    @BindView(R.id.tvBambooAccountMenu)
    TextView tvBambooAccountMenu;
    @BindView(R.id.tvParticipate)
    TextView tvParticipate;
    @BindView(R.id.llHaveBamboo)
    LinearLayout llHaveBamboo;
    @BindView(R.id.llFloat1)
    LinearLayout llFloat1;
    @BindView(R.id.llFloat2)
    LinearLayout llFloat2;
    @BindView(R.id.llFloat3)
    LinearLayout llFloat3;
    @BindView(R.id.llFloat4)
    LinearLayout llFloat4;
    @BindView(R.id.llFloat5)
    LinearLayout llFloat5;
    @BindView(R.id.llFloat6)
    LinearLayout llFloat6;
    @BindView(R.id.llFloat7)
    LinearLayout llFloat7;
    @BindView(R.id.btnToUse)
    AirButton btnToUse;
    @BindView(R.id.ivInstructions)
    ImageView ivInstructions;
    @BindView(R.id.tvSturgeon)
    TextView tvSturgeon;
    @BindView(R.id.flSturgeon)
    FrameLayout flSturgeon;
    @BindView(R.id.ivTrophy)
    ImageView ivTrophy;
    @BindView(R.id.flTencent)
    FrameLayout flTencent;
    @BindView(R.id.tvTencent)
    TextView tvTencent;
    @BindView(R.id.ivMedal)
    ImageView ivMedal;
    @BindView(R.id.clTask)
    ConstraintLayout clTask;
    @BindView(R.id.clRanking)
    ConstraintLayout clRanking;
    @BindView(R.id.tvTaskTitle)
    TextView tvTaskTitle;
    @BindView(R.id.btnTaskMore)
    AirButton btnTaskMore;
    @BindView(R.id.rvTask)
    RecyclerView rvTask;
    @BindView(R.id.tvTaskDesc)
    TextView tvTaskDesc;
    @BindView(R.id.llGoldRankingTitle)
    LinearLayout llGoldRankingTitle;
    @BindView(R.id.tvGoldRankingTitle)
    TextView tvGoldRankingTitle;
    @BindView(R.id.tvThisMonth)
    TextView tvThisMonth;
    @BindView(R.id.rgRanking)
    RadioGroup rgRanking;
    @BindView(R.id.rbBamboo)
    RadioButton rbBamboo;
    @BindView(R.id.rbDonate)
    RadioButton rbDonate;
    @BindView(R.id.rvRanking)
    RecyclerView rvRanking;
    /**
     * Last vertical scroll offset in pixels, the only input to updateHeaderAlpha; refreshData sets
     * it to 255 to force a fully opaque toolbar.
     */
    private int scrollOffset5 = 0;
    /**
     * True when the style for alpha above 127 was last applied; starting true makes the first
     * low-alpha update apply the other style instead of skipping it.
     */
    private boolean isHeaderDark = true;
    /**
     * True until the first showRalviRioInfo; passed to presenter.setLoading by onResume and
     * reloadData, so only requests before the first data get true.
     */
    private boolean isFirstLoad = true;
    private RalviRioTaskAdapter taskAdapter;
    private RalviRioRankingAdapter rankingAdapter;
    /**
     * Kept in a field so showRalviRioInfo can call it directly and rebind the current tab without
     * a user tap.
     */
    private RadioGroup.OnCheckedChangeListener rankingCheckedListener;
    /**
     * The seven bubble slots in llFloat1 to llFloat7 order; bindReceiveList walks them in this
     * order, so earlier slots receive leftover entries first.
     */
    private List<LinearLayout> floatLayouts = new ArrayList<>();
    /**
     * Null until the first showRalviRioInfo; bindReceiveList dereferences it without a check, so
     * it may only run after a model is stored.
     */
    private RalviRioModel ralviRioModel;

    /**
     * Explicit intent with no extras; the screen reads nothing from its intent.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, RalviRioCenterActivity.class);
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    /**
     * Passes the task to SearchTracker, the same call made when a task in status "1" is tapped.
     */
    @Override
    public void showTaskResult(RalviRioTaskModel model) {
        SearchTracker.track(self(), model);
    }

    @Override
    public void showTaskContainer(LinearLayout linearLayout) {
        // Cancels the bobbing animator stored under the fl_animation tag, so its translationY
        // changes do not run while the bubble flies away.
        AnimatorSet anim = (AnimatorSet) linearLayout.getTag(R.id.fl_animation);
        if (anim != null) anim.cancel();

        // Offset from the bubble's centre to the balance row's centre. getLeft and getTop are
        // relative to each view's parent, so this lands on the row only when both share the same
        // parent coordinates; e.g. bubble left 100, width 60 gives startX 130, row left 300, width
        // 200 gives endX 400, so translationX is 270.
        float startX = linearLayout.getLeft() + linearLayout.getWidth() / 2f;
        float startY = linearLayout.getTop() + linearLayout.getHeight() / 2f;
        float endX = llHaveBamboo.getLeft() + llHaveBamboo.getWidth() / 2f;
        float endY = llHaveBamboo.getTop() + llHaveBamboo.getWidth() / 2f;
        float translationX = (endX - startX);
        float translationY = (endY - startY);

        TranslateAnimation translation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, translationX,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, translationY);
        translation.setDuration(1000);

        // fillAfter keeps the bubble at alpha 0 when the set ends, so it does not flash back
        // before it is made invisible.
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(1000);
        alpha.setFillAfter(true);

        // false lets each child animation keep its own interpolator; both run for the same 1000
        // ms.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translation);
        animationSet.addAnimation(alpha);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the slot and clears both presenter flags only after the fade finishes,
                // ending the busy state set when the animation started.
                linearLayout.setVisibility(View.INVISIBLE);
                presenter.setRefreshing(false);
                presenter.setLoading(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        linearLayout.startAnimation(animationSet);
        // Marks the presenter as refreshing for the 1000 ms of the flight; onAnimationEnd clears
        // it again.
        presenter.setRefreshing(true);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.H_00048);
        floatLayouts.add(llFloat1);
        floatLayouts.add(llFloat2);
        floatLayouts.add(llFloat3);
        floatLayouts.add(llFloat4);
        floatLayouts.add(llFloat5);
        floatLayouts.add(llFloat6);
        floatLayouts.add(llFloat7);
        // Tapping the toolbar stops any running fling, then scrolls smoothly back to the top.
        toolbar.setOnClickListener(new SafeClick.SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                nestedScrollView.fling(0);
                nestedScrollView.smoothScrollTo(0, 0);
            }
        });
        // Every later presenter call, including those made from listeners wired below, relies on
        // this assignment having run.
        presenter = new RalviRioPresenter();

        // toolbar 是绝对定位，修改 contentView2 的位置
        RelativeLayout.LayoutParams contentViewNewParams = (RelativeLayout.LayoutParams) contentView2.getLayoutParams();
        // An anchor id of 0 clears the BELOW rule, so the scroll content starts at the top and
        // draws behind the toolbar, whose background alpha then follows the scroll.
        contentViewNewParams.addRule(RelativeLayout.BELOW, 0);
        contentView2.setLayoutParams(contentViewNewParams);
        // 上方透明
        nestedScrollView.setOnScrollChangeListener(this::onScrollChanged);
        // 任务列表
        taskAdapter = new RalviRioTaskAdapter();
        taskAdapter.setChildClickListener(this::onTaskItemClick);
        rvTask.setLayoutManager(new LinearLayoutManager(self()));
        rvTask.setAdapter(taskAdapter);
        // 排行榜
        rankingAdapter = new RalviRioRankingAdapter();
        rvRanking.setLayoutManager(new LinearLayoutManager(self()));
        rvRanking.setAdapter(rankingAdapter);
        // Delegates to onRankingTabChanged, which ignores changes until a model is present.
        rankingCheckedListener = (group, checkedId) -> onRankingTabChanged(group, checkedId);

        rgRanking.setOnCheckedChangeListener(rankingCheckedListener);
        // 用户信息
        ImageLoader.getInstance().loadWithPlaceholder(this, "https://m.airline.example:9062" + UserSession.getHeadUrl(), ivUserHeader, R.drawable.skeletonColor);
        tvUserName.setText(UserSession.getLocalizedName());
        // 调整竹子账单补间
        ConstraintLayout.LayoutParams tvBambooAccountMenuLP = (ConstraintLayout.LayoutParams) tvBambooAccountMenu.getLayoutParams();
        // Pushes the menu below the overlaid toolbar by its height plus 20dp, since the content no
        // longer starts below it.
        tvBambooAccountMenuLP.topMargin = AppUtil.getTopBarHeight() + DensityUtils.dpToPx(20);
        tvBambooAccountMenu.setLayoutParams(tvBambooAccountMenuLP);
        tvBambooAccountMenu.setOnClickListener(v -> onBambooAccountClick(v));
        tvHaveBamboo.setOnClickListener(v -> onHaveBambooClick(v));
        tvParticipate.setOnClickListener(v -> onParticipateClick(v));

        // 调整悬浮按钮补间
        ConstraintLayout.LayoutParams llFloat1LP = (ConstraintLayout.LayoutParams) llFloat1.getLayoutParams();
        // Same adjustment for the first bubble, with a 10dp gap.
        llFloat1LP.topMargin = AppUtil.getTopBarHeight() + DensityUtils.dpToPx(10);
        llFloat1.setLayoutParams(llFloat1LP);
        btnToUse.setOnClickListener(v -> onActivityClick(v));
        // 说明
        ivInstructions.setOnClickListener(v -> onRulesClick(v));
        tvSturgeon.setOnClickListener(v -> onSturgeonClick(v));
        ivTrophy.setOnClickListener(v -> onCupsClick(v));
        ivMedal.setOnClickListener(v -> onMedalClick(v));
        flTencent.setOnClickListener(v -> onCharityClick(v));
        tvTencent.setOnClickListener(v -> onInstructionsClick(v));
        // Started here and stopped in onDestroy; the second argument is passed as false.
        StepCounter.startStepCounting(this, false);
    }

    /**
     * Only the vertical offset matters; horizontal values are ignored.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        scrollOffset5 = scrollY;
        updateHeaderAlpha();
    }

    /**
     * Reacts only to the tv_finish child: status "0" submits the task through the presenter,
     * status "1" tracks it, and any other status does nothing.
     */
    private void onTaskItemClick(RecyclerHolder holder, View v, RalviRioTaskModel model, int position) {
        if (v.getId() == R.id.tv_finish) {
            if (StringUtils.contentEquals2(model.getTASK_STATUS(), "0")) {
                presenter.submitTask(model);
            } else if (StringUtils.contentEquals2(model.getTASK_STATUS(), "1")) {
                SearchTracker.track(self(), model);
            }
        }
    }

    private void onMedalClick(View v) {
        RalviRioMedalListActivity.start(self());
    }

    /**
     * Opens a fixed external web page in the in-app web view.
     */
    private void onCharityClick(View v) {
        // 跳转H5
        WebViewActivity.startWithUrl(self(), "https://ssl.gongyi.qq.com/m/weixin/detail.htm?pid=1000033923");
    }

    /**
     * Appends the current country code to the instructions path before opening it in the web view.
     */
    private void onInstructionsClick(View v) {
        // 跳转H5说明页
        String url = "https://m.airline.example/ac/c/invoke/carbon/jxfxStxInstruction@pg" + LocaleUtils.getCountry();
        WebViewActivity.startWithUrl(self(), url);
    }

    private void onRankingTabChanged(RadioGroup group, int checkId) {
        // Tab changes before the first data arrives are ignored. showRalviRioInfo re-fires this
        // listener once the model is set.
        if (ralviRioModel == null) {
            return;
        }
        // The checked id picks the list and its month label; any other id, such as -1 when no
        // button is checked, shows an empty list and a blank label.
        if (checkId == rbBamboo.getId()) {
            rankingAdapter.setData2(ralviRioModel.getReceiveRankList());
            tvThisMonth.setText(R.string.H_00049);
        } else if (checkId == rbDonate.getId()) {
            rankingAdapter.setData2(ralviRioModel.getDonationRankList());
            tvThisMonth.setText(R.string.H_00211);
        } else {
            rankingAdapter.setData2(new ArrayList<>());
            tvThisMonth.setText("");
        }

    }

    private void onBambooAccountClick(View v) {
        RalviRioAccountActivity.start(self());
    }

    private void onHaveBambooClick(View v) {
        RalviRioAccountDetailsActivity.start(self());
    }

    /**
     * Routes through AirRouter with a model whose only set field is service type 54.
     */
    private void onParticipateClick(View v) {
        RouterModel model = new RouterModel();
        model.setService_Type(54);
        AirRouter.route(self(), model);
    }

    /**
     * Opens the activity web page with the locale tnum value as its query parameter.
     */
    private void onActivityClick(View v) {
        // 跳转H5
        WebViewActivity.startWithUrl(self(), "https://m.airline.example/ac/c/invoke/jxfx/activity@pg?tnum=" + LocaleHelper.getTnum());
    }

    /**
     * Unlike the other pages, the tnum parameter here is filled from the region code.
     */
    private void onRulesClick(View v) {
        // 跳转H5细则页
        WebViewActivity.startWithUrl(self(), "https://m.airline.example/ac/c/invoke/jxfx/rules@pg?tnum=" + LocaleUtils.getRegion());
    }

    /**
     * Opens the same activity page as btnToUse.
     */
    private void onSturgeonClick(View v) {
        // 跳转H5
        WebViewActivity.startWithUrl(self(), "https://m.airline.example/ac/c/invoke/jxfx/activity@pg?tnum=" + LocaleHelper.getTnum());
    }

    /**
     * Opens the cups web page with the locale tnum parameter.
     */
    private void onCupsClick(View v) {
        // 跳转H5
        WebViewActivity.startWithUrl(self(), "https://m.airline.example/ac/c/invoke/jxfx/cups@pg?tnum=" + LocaleHelper.getTnum());
    }

    /**
     * Shows the full task list and hides the button; because the button is then GONE, later
     * showRalviRioInfo calls also bind the full list instead of the first five.
     */
    private void onTaskMoreClick(RalviRioModel ralviRioModel, View v) {
        taskAdapter.setData2(ralviRioModel.getTaskList());
        btnTaskMore.setVisibility(View.GONE);
    }

    /**
     * Does nothing; set as the button's listener when the button is already hidden on rebind.
     */
    private static void onEmptyTaskMoreClick(View v) {

    }


    /**
     * Does nothing; set as the listener when the list has five or fewer tasks.
     */
    private static void onEmptyTaskMoreClickAlt(View v) {

    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_enjoy_flying_center;
    }

    /**
     * Alpha grows by 5.1 per scrolled pixel and is capped at 255: scrollY 20 gives 102, 25 gives
     * 127, 26 gives 132 and switches style, 50 or more gives 255. isHeaderDark ensures the title
     * colour, back icon and status-bar font are changed only when the value crosses 127, not on
     * every scroll event.
     */
    private void updateHeaderAlpha() {
        int alpha = (int) (Math.abs(scrollOffset5) * 0.1f * 51);
        if (alpha > 255) {
            alpha = 255;
        }
        toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        if (alpha > 127) {
            if (!isHeaderDark) {
                isHeaderDark = true;
                titleView.setTextColor(ContextCompat.getColor(self(), R.color.whiteTextColor));
                backButton.setImageResource(R.drawable.back_white);
                ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(ColorUtils.getThemeColor()).init();
            }
        } else {
            if (isHeaderDark) {
                isHeaderDark = false;
                titleView.setTextColor(ContextCompat.getColor(self(), R.color.colorAirRed));
                backButton.setImageResource(R.drawable.navigation_back);
                ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(ColorUtils.getThemeColor()).init();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Stops step counting and releases the tracker before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        StepCounter.stopStepCounting(this);
        SearchTracker.release();
        super.onDestroy();
    }

    /**
     * Both exit paths close the resume instrumentation started on entry. The toolbar is re-styled
     * from the stored offset, and a load is requested unless the screen is finishing.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        updateHeaderAlpha();
        if (shouldSkipReload()) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        presenter.setLoading(isFirstLoad);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * hideContent keeps the content hidden until showRalviRioInfo calls showContent.
     */
    @Override
    protected void refreshData() {
        super.refreshData();
        // 255 forces a fully opaque toolbar while the content is hidden for a refresh.
        // showRalviRioInfo resets it to 0 only on the first load.
        scrollOffset5 = 255;
        updateHeaderAlpha();
        hideContent();
    }

    /**
     * Same request as onResume, without the finishing check.
     */
    public void reloadData() {
        presenter.setLoading(isFirstLoad);
    }

    // Assumes a reload is skipped only while the screen is finishing.
    private boolean shouldSkipReload() {
        return isFinishing();
    }

    /**
     * A random delay from 0 to 499 ms puts the bubbles out of phase so they do not bob in step.
     */
    private void startFloatAnimationDelayed(View v) {
        v.postDelayed(() -> startFloatAnimation(v), (int) (Math.random() * 500));
    }

    /**
     * Keeps at most one bobbing animator per view by cancelling the one stored under fl_animation.
     * The view moves from -5dp to +5dp and back every 2000 ms, repeating until cancelled; at
     * density 3 that is -15 to +15 pixels. The new set is stored under the same tag so
     * showTaskContainer and the next call can cancel it.
     */
    private static void startFloatAnimation(View v) {
        // 漂浮效果，唯一
        AnimatorSet oldAnimatorSet = (AnimatorSet) v.getTag(R.id.fl_animation);
        if (oldAnimatorSet != null) {
            oldAnimatorSet.cancel();
        }
        int cutMargin = 5;
        float fl = DensityUtils.dpToPx(cutMargin);
        List<Animator> animators = new ArrayList<>();
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                v, "translationY",
                -fl, fl, -fl
        );
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animators.add(animator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.start();
        v.setTag(R.id.fl_animation, animatorSet);
    }

    @SuppressLint("SetTextI18n")
    public void bindReceiveItem(LinearLayout linearLayout, RalviRioModel.ReceiveListModel receiveListModel) {
        // A null entry leaves the slot's tag, visibility and listener unchanged.
        if (receiveListModel == null) {
            return;
        }
        // The entry ID stored as the tag lets bindReceiveList keep the same entry in the same slot
        // across refreshes.
        linearLayout.setTag(R.id.tag_recycler_id, receiveListModel.getID());
        linearLayout.setVisibility(View.VISIBLE);
        // 竹子任务信息
        if (receiveListModel.getRECEIVE_SUM() > 99) {
            ((TextView) linearLayout.findViewById(R.id.tvNumber)).setText("99+");
        } else {
            ((TextView) linearLayout.findViewById(R.id.tvNumber)).setText("x" + receiveListModel.getRECEIVE_SUM());
        }
        ((TextView) linearLayout.findViewById(R.id.tvTitle)).setText(receiveListModel.getTASK_NAME());
        linearLayout.setOnClickListener(v -> onReceiveItemClick(linearLayout, receiveListModel, v));
        startFloatAnimationDelayed(linearLayout);
    }

    /**
     * Hands the slot and its entry to the presenter.
     */
    private void onReceiveItemClick(LinearLayout linearLayout, RalviRioModel.ReceiveListModel receiveListModel, View v) {
        presenter.fillReceiveList(linearLayout, receiveListModel);
    }

    public void bindReceiveList() {
        // Entries keyed by ID in list order; a duplicate ID keeps its first position but the value
        // of its last occurrence.
        Map<String, RalviRioModel.ReceiveListModel> linear2SubMap = new LinkedHashMap<>();
        if (ListUtils.hasItems(ralviRioModel.getReceiveList())) {
            for (RalviRioModel.ReceiveListModel receiveListModel : ralviRioModel.getReceiveList()) {
                linear2SubMap.put(receiveListModel.getID(), receiveListModel);
            }
        }

        // First pass: a slot whose tag matches a current entry is rebound in place and that entry
        // is taken out of the map; every other slot has its tag cleared.
        for (int i = 0; i < floatLayouts.size(); i++) {
            LinearLayout linearLayout = floatLayouts.get(i);
            // An untagged slot reads as the text "null" through String.valueOf, not as an empty
            // string.
            String key = String.valueOf(linearLayout.getTag(R.id.tag_recycler_id));
            if (StringUtils.isNotEmpty(key) && linear2SubMap.get(key) != null) {
                // 显示
                bindReceiveItem(linearLayout, linear2SubMap.get(key));
                linear2SubMap.remove(key);
            } else {
                linearLayout.setTag(R.id.tag_recycler_id, null);
            }
        }

        // Second pass: slots whose key StringUtils.isEmptyOrNull accepts get the next leftover
        // entry in list order, or have their animation cleared and are hidden once none remain.
        // With slot tags A and B and data B and C, slot 2 keeps B and C goes to the first accepted
        // slot.
        for (int i = 0; i < floatLayouts.size(); i++) {
            LinearLayout linearLayout = floatLayouts.get(i);
            String key = String.valueOf(linearLayout.getTag(R.id.tag_recycler_id));
            if (StringUtils.isEmptyOrNull(key)) {
                if (linear2SubMap.isEmpty()) {
                    linearLayout.clearAnimation();
                    linearLayout.setVisibility(View.INVISIBLE);
                    continue;
                }
                // 找未使用的数据
                Iterator<String> iterator = linear2SubMap.keySet().iterator();
                if (iterator.hasNext()) {
                    key = iterator.next();
                    bindReceiveItem(linearLayout, linear2SubMap.get(key));
                }
                linear2SubMap.remove(key);
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showRalviRioInfo(RalviRioModel ralviRioModel) {
        // The scroll offset is reset only on the first data, so later refreshes keep the forced
        // opaque value set by refreshData.
        if (isFirstLoad) { // 重置滑动
            scrollOffset5 = 0;
        }
        updateHeaderAlpha();
        isFirstLoad = false;
        this.ralviRioModel = ralviRioModel;
        // 用户头衔
        tvDesignation.setText(ralviRioModel.getUserMedal().getHONORARY_TITLE());
        // 用户部分
        tvHaveBamboo.setText(PriceFormatter.toPlainStringSafe(ralviRioModel.getUserHaveBamboo()));
        // The pendant path comes from a different UserSession class than the avatar path used in
        // handleIntent.
        ImageLoader.getInstance().loadSimple(this, "https://m.airline.example:9062" + app.common.UserSession.getPendantUrl(), ivPendant);
        ImageLoader.getInstance().loadSimple(this, "https://m.airline.example:9062" + ralviRioModel.getUserMedal().getMEDAL_URL(), ivMedal);

        if (ralviRioModel.getTaskList() != null && ralviRioModel.getTaskList().size() > 0) {
            clTask.setVisibility(View.VISIBLE);
            // Which branch runs on the first call depends on the button's initial visibility in
            // the layout. With the button visible and 8 tasks, the first 5 are shown in a copied
            // list and the button expands to all 8; once hidden, every rebind shows the full list.
            if (btnTaskMore.getVisibility() == View.GONE) {
                btnTaskMore.setOnClickListener(v -> onEmptyTaskMoreClick(v));
                taskAdapter.setData2(ralviRioModel.getTaskList());
            } else {
                if (ralviRioModel.getTaskList().size() > 5) {
                    taskAdapter.setData2(new ArrayList<>(ralviRioModel.getTaskList().subList(0, 5)));
                    btnTaskMore.setVisibility(View.VISIBLE);
                    btnTaskMore.setOnClickListener(v -> onTaskMoreClick(ralviRioModel, v));

                } else {
                    btnTaskMore.setVisibility(View.GONE);
                    btnTaskMore.setOnClickListener(v -> onEmptyTaskMoreClickAlt(v));
                    taskAdapter.setData2(ralviRioModel.getTaskList());
                }
            }
        } else {
            clTask.setVisibility(View.GONE);
        }

        clTask.setVisibility(ListUtils.hasItems(ralviRioModel.getTaskList()) ? View.VISIBLE : View.GONE);
        // Rebinds the ranking list for the current tab now that a model is stored, because the
        // listener ignored earlier tab changes.
        rankingCheckedListener.onCheckedChanged(rgRanking, rgRanking.getCheckedRadioButtonId());
        // The ranking section stays visible when either list has items, even if the selected tab's
        // list is empty.
        clRanking.setVisibility((ListUtils.hasItems(ralviRioModel.getReceiveRankList()) || ListUtils.hasItems(ralviRioModel.getDonationRankList())) ? View.VISIBLE : View.GONE);

        // Bubbles are bound before showContent ends the hiding started by refreshData.
        bindReceiveList();
        showContent();
    }

    /**
     * This and the lifecycle overrides below wrap the base-class call in
     * performance-instrumentation hooks keyed by the class name.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for instrumentation, then leaves handling to the base class.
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
