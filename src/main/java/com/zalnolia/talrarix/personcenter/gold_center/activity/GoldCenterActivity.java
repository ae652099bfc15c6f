/*
 * Shows the coin center screen: a header with the user's avatar, pendant, worn medal and coin
 * balance, then a sign-in panel with progress toward the next medal level, a task list, exchange
 * categories and a ranking. handleIntent wires the views and adapters once. Each onResume asks the
 * presenter to load, and the presenter answers through the GoldCenterView callbacks, chiefly
 * showCenterStatus, which fills the sections and keeps the model in centerModel for later clicks.
 * Scrolling drives updateHeaderStyle, which fades the toolbar in over the content and swaps icon
 * and status-bar styles past half opacity. The sign-reminder switch runs a flow through
 * showCenter, a detour to the system notification settings that onResume completes, and a
 * time-picker dialog, before the presenter saves the choice.
 */
package com.zalnolia.talrarix.personcenter.gold_center.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.LocaleHelper;
import app.util.NotificationHelper;

import app.net.ResponseMap;
import app.net.CancelableCallback;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogSignClockFragment;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.GoldCenterModel;
import com.zalnolia.talrarix.model.VelvoLinModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.personcenter.gold_center.adapter.GoldExchangeTypeAdapter;
import com.zalnolia.talrarix.personcenter.gold_center.adapter.GoldRankingAdapter;
import com.zalnolia.talrarix.personcenter.gold_center.adapter.GoldSignAdapter;
import com.zalnolia.talrarix.personcenter.gold_center.adapter.VelvoLinAdapter;
import com.zalnolia.talrarix.personcenter.gold_center.fragment.GoldExclusiveCardFragment;
import com.zalnolia.talrarix.personcenter.gold_center.fragment.GoldGetFragment;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.imageload.ImageLoader;
import app.prompt.PromptType;
import app.user.UserSession;
import app.velvolin.VelvoLinHelper;
import app.gold.VelvoLinPresenter;

import com.neu.airchina.common.SafeClick;

import java.util.ArrayList;

import app.mvp.gold.GoldCenterPresenter;
import app.mvp.gold.GoldCenterView;

/**
 * 金币中心
 */
@NBSInstrumented
public class GoldCenterActivity extends ActionBarActivity<GoldCenterPresenter> implements GoldCenterView {

    /**
     * Views injected by ButterKnife from the id in each annotation.
     */
    @BindView(R.id.cl_header)
    ConstraintLayout clHeader;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.iv_user_header)
    ShapeImageView ivUserHeader;
    @BindView(R.id.iv_pendant)
    ImageView ivPendant;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_gold_count)
    TextView tvGoldCount;
    @BindView(R.id.tv_my_gold)
    TextView tvMyGold;
    @BindView(R.id.iv_gold_medal)
    ImageView ivGoldMedal;
    @BindView(R.id.tv_gold_medal_desc)
    TextView tvGoldMedalDesc;
    @BindView(R.id.tv_achievement_medal)
    TextView tvAchievementMedal;
    @BindView(R.id.tv_business_card)
    TextView tvBusinessCard;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_sign_day)
    TextView tvSignDay;
    @BindView(R.id.tv_sign_desc)
    TextView tvSignDesc;
    @BindView(R.id.view_sign_progress)
    View viewSignProgress;
    @BindView(R.id.rv_sign)
    RecyclerView rvSign;
    @BindView(R.id.btn_sign)
    AirButton btnSign;
    @BindView(R.id.switch_sign_remind)
    SwitchCompat switchSignRemind;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.rv_gold_exchange_type)
    RecyclerView rvGoldExchangeType;
    @BindView(R.id.btn_task_more)
    AirButton btnTaskMore;
    @BindView(R.id.cl_gold_ranking)
    ConstraintLayout clGoldRanking;
    @BindView(R.id.cl_gold_exchange)
    ConstraintLayout clGoldExchange;
    @BindView(R.id.cl_task)
    ConstraintLayout clTask;
    @BindView(R.id.cl_sign)
    ConstraintLayout clSign;
    @BindView(R.id.rv_gold_ranking)
    RecyclerView rvGoldRanking;
    @BindView(R.id.iv_task_right_label)
    ImageView ivTaskRightLabel;
    @BindView(R.id.iv_lucky_draw)
    ImageView ivLuckyDraw;

    /**
     * The adapters are created once in handleIntent and refilled through setData2 on every status
     * load.
     */
    private GoldSignAdapter signAdapter;
    private VelvoLinAdapter taskAdapter;
    private GoldRankingAdapter rankingAdapter;
    private GoldExchangeTypeAdapter exchangeTypeAdapter;
    /**
     * Last model delivered by showCenterStatus; it is null until the first load and is read later
     * by the click handlers and the reminder dialog.
     */
    private GoldCenterModel centerModel;

    /**
     * Records which header style was applied last, so updateHeaderStyle only restyles on a
     * crossing; starting at true makes the first call at low alpha apply the low-alpha style.
     */
    private boolean isDarkHeader = true;
    /**
     * True until the first showCenterStatus; it is passed to presenter.setLoading, so only loads
     * before that point are flagged, and it lets the scroll offset be reset once.
     */
    private boolean isFirstLoad = true;
    /**
     * Last vertical scroll offset from the NestedScrollView, the only input of updateHeaderStyle.
     */
    private int scrollY = 0;
    /**
     * Set when the user is sent to notification settings; onResume consumes it once to decide
     * whether to open the reminder time dialog.
     */
    private boolean pendingNotifyCheck = false;

    /**
     * Convenience launcher built on createIntent; no extras are needed.
     */
    public static void start(Context context) {
        Intent intent = createIntent(context);
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, GoldCenterActivity.class);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(2131822267);
        AnalyticsUtils.trackEventSimple("GoldCoinHomePage_View", "GoldCoinHomePage", "GoldCoinHomePage_View", "金币中心首页");
        // Tapping the toolbar first flings with zero velocity to halt any running fling, then
        // smooth-scrolls to the top; without the stop the fling could fight the scroll.
        toolbar.setOnClickListener(new SafeClick.SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                nestedScrollView.fling(0);
                nestedScrollView.smoothScrollTo(0, 0);
            }
        });
        rightIconView.setVisibility(View.VISIBLE);
        rightIconView.setImageResource(2131232926);
        presenter = new VelvoLinPresenter();

        // 内容区不再排在标题栏下方
        ((RelativeLayout.LayoutParams) contentView2.getLayoutParams()).addRule(RelativeLayout.BELOW, 0);
        // Re-assigning the params after clearing the BELOW rule applies the change, so the scroll
        // content starts under the toolbar; that overlap is why the toolbar background fades with
        // the scroll offset.
        contentView2.setLayoutParams(contentView2.getLayoutParams());

        // Every scroll change stores the offset and restyles the header.
        nestedScrollView.setOnScrollChangeListener(this::onNestedScrollChanged);
        TextHelper.applyVerticalGradientColors(tvGoldCount, "#EEEEEE", "#FFD06B");
        signAdapter = new GoldSignAdapter();
        // Sign-in days are laid out five per row; exchange categories below use two columns.
        rvSign.setLayoutManager(new GridLayoutManager(self(), 5));
        rvSign.setAdapter(signAdapter);
        taskAdapter = new VelvoLinAdapter();
        taskAdapter.setChildClickListener(this::onTaskItemClick);
        rvTask.setLayoutManager(new LinearLayoutManager(self()));
        rvTask.setAdapter(taskAdapter);
        rankingAdapter = new GoldRankingAdapter();
        rvGoldRanking.setLayoutManager(new LinearLayoutManager(self()));
        rvGoldRanking.setAdapter(rankingAdapter);
        tvAchievementMedal.setMovementMethod(LinkMovementMethod.getInstance());
        tvAchievementMedal.setText(TextBuilderUtils.fromSequence(getString(2131822740)).setUnderline().build());
        // The avatar URL is the fixed host joined with the session's relative head path, with a
        // resource as placeholder.
        ImageLoader.getInstance().loadTransformed(this, "https://m.carrier.example:9062" + UserSession.getHeadUrl(), ivUserHeader, 2131232939);
        tvUserName.setText(UserSession.getLocalizedName());
        exchangeTypeAdapter = new GoldExchangeTypeAdapter();
        exchangeTypeAdapter.setItemClickListener(this::onExchangeTypeClick);
        rvGoldExchangeType.setLayoutManager(new GridLayoutManager(self(), 2));
        rvGoldExchangeType.setAdapter(exchangeTypeAdapter);
    }

    /**
     * Keeps only the vertical offset; horizontal values are ignored because the header depends on
     * vertical scroll alone.
     */
    private void onNestedScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.scrollY = scrollY;
        updateHeaderStyle();
    }

    /**
     * Only a click on the child with the given id acts. A task with flag N is first sent to the
     * presenter, whose answer comes back through showTaskResult; a task with flag Y is executed at
     * once and the screen reloads afterwards. Any other flag value does nothing.
     */
    private void onTaskItemClick(RecyclerHolder recyclerHolder, View childView, VelvoLinModel taskModel, int position) {
        if (childView.getId() == 2131362250) {
            if (StringUtils.isEqual(taskModel.getIfReceiveTask(), "N")) {
                presenter.doTask(taskModel);
            } else if (StringUtils.isEqual(taskModel.getIfReceiveTask(), "Y")) {
                VelvoLinHelper.executeTask(self(), taskModel, this::loadDataAfterReceive);
            }
        }
    }

    /**
     * Opens the exchange screen with the adapter's whole category list plus the tapped type, after
     * logging the product name; the cast expects the adapter data to be an ArrayList.
     */
    private void onExchangeTypeClick(RecyclerHolder recyclerHolder, GoldCenterModel.ExchangeTypeModel exchangeTypeModel, int position) {
        AnalyticsUtils.trackEventSimple("GoldCoinHomePage_Click", "GoldCoinHomePage", "GoldCoinHomePage_Click_5", exchangeTypeModel.getProductName());
        GoldExchangeActivity.startGoldExchangeWithType(self(), (ArrayList<GoldCenterModel.ExchangeTypeModel>) exchangeTypeAdapter.getData(), exchangeTypeModel.getType());
    }

    /**
     * Both reload helpers re-run the presenter load; after the first status arrives isFirstLoad is
     * false, so these reloads are not flagged as first loads.
     */
    private void loadDataAfterTask() {
        presenter.setLoading(isFirstLoad);
    }

    private void loadDataAfterReceive() {
        presenter.setLoading(isFirstLoad);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showCenterStatus(GoldCenterModel centerModel) {
        // Logs load timing before anything else so the elapsed time excludes the rendering below.
        AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing", "金币中心", "PageLoad_Timing",
                "金币中心首页", getElapsedSeconds());
        // refreshData sets scrollY to 255 for a fully opaque header while loading; the first
        // result resets it to 0 so the header matches the unscrolled page, and later results keep
        // the real offset.
        if (isFirstLoad) {
            scrollY = 0;
        }
        updateHeaderStyle();
        isFirstLoad = false;
        this.centerModel = centerModel;

        // Flag 1 loads a locale-specific GIF from the app assets, chosen by the current language;
        // otherwise the view becomes INVISIBLE, keeping its layout space.
        if (StringUtils.isEqual(centerModel.getIfNewHead(), "1")) {
            String gifUrl = "file:///android_asset/image/gold_center_header_" + LocaleHelper.getLanguage() + ".gif";
            ImageLoader.getInstance().loadSimple(this, gifUrl, ivGif);
            ivGif.setVisibility(View.VISIBLE);
        } else {
            ivGif.setVisibility(View.INVISIBLE);
        }
        // Pendant and medal images reuse the host prefix used for the avatar, joined with the worn
        // medal's relative paths.
        ImageLoader.getInstance().loadSimple(this, "https://m.carrier.example:9062" + centerModel.getWearedMedalInfo().getPendantUrl(), ivPendant);
        ImageLoader.getInstance().loadSimple(this, "https://m.carrier.example:9062" + centerModel.getWearedMedalInfo().getImageUrl(), ivGoldMedal);
        tvGoldMedalDesc.setText(centerModel.getWearedMedalInfo().getMedalName());
        // Color.parseColor throws on a malformed or null value; the catch then leaves the previous
        // text color.
        try {
            tvGoldMedalDesc.setTextColor(Color.parseColor(centerModel.getWearedMedalInfo().getColorValue()));
        } catch (Exception e) {
            // ignore
        }
        tvGoldCount.setText(centerModel.getCoinNum());
        signAdapter.setData2(centerModel.getSignInfos());
        // Renders as the total sign-in days with the day suffix in the highlight color, then a
        // slash and the days needed for the next level.
        tvSignDay.setText(TextBuilderUtils.fromSequence(centerModel.getCurrentMedalInfo().getSignTotalNum() + getString(2131821729))
                .setForegroundColor(ContextCompat.getColor(self(), 2131100252)).setText(" / ").setText(centerModel.getCurrentMedalInfo().getNextLevelDays() + getString(2131821729)).build());
        ConstraintLayout.LayoutParams progressLayoutParams = ((ConstraintLayout.LayoutParams) viewSignProgress.getLayoutParams());
        try {
            // The progress bar width is a fraction of its constraint width. When total days reach
            // or pass the level target it fills completely; otherwise it is total over target, so
            // 3 of 7 days gives about 0.43. Any exception while reading the medal info collapses
            // the bar to 0.
            if (TextHelper.parseFloatOrZero(centerModel.getCurrentMedalInfo().getSignTotalNum()) >= TextHelper.parseFloatOrZero(centerModel.getCurrentMedalInfo().getNextLevelDays())) {
                progressLayoutParams.matchConstraintPercentWidth = 1;
            } else {
                progressLayoutParams.matchConstraintPercentWidth = TextHelper.parseFloatOrZero(centerModel.getCurrentMedalInfo().getSignTotalNum()) / TextHelper.parseFloatOrZero(centerModel.getCurrentMedalInfo().getNextLevelDays());
            }
        } catch (Exception e) {
            progressLayoutParams.matchConstraintPercentWidth = 0;
        }
        // Flag 1 means today is already signed, so the button shows the done text and is disabled.
        if (StringUtils.isEqual(centerModel.getIfTodySign(), "1")) {
            btnSign.setText(2131824396);
            btnSign.setEnabled(false);
        } else {
            btnSign.setText(2131824388);
            btnSign.setEnabled(true);
        }
        // Applied after the percentage is set so the new width takes effect.
        viewSignProgress.setLayoutParams(progressLayoutParams);

        exchangeTypeAdapter.setData2(centerModel.getProductSortInfos());
        // The task card shows only for a non-empty list, and the corner label only for the
        // DOUBLE_COINS promotion flag.
        if (centerModel.getTaskList() != null && centerModel.getTaskList().size() > 0) {
            clTask.setVisibility(View.VISIBLE);
            ivTaskRightLabel.setVisibility(StringUtils.isEqual(centerModel.getPromotionFlag(), "DOUBLE_COINS") ? View.VISIBLE : View.GONE);

            // A hidden more-button means the list is already expanded or was short, so the full
            // list shows. Otherwise more than five tasks shows a copied first five, leaving the
            // button for expanding. For example eight tasks show five until tapped; three tasks
            // hide the button and show all three. Once hidden the button stays hidden, so later
            // reloads show every task.
            if (btnTaskMore.getVisibility() == View.GONE) {
                taskAdapter.setData2(centerModel.getTaskList());
            } else {
                if (centerModel.getTaskList().size() > 5) {
                    taskAdapter.setData2(new ArrayList<>(centerModel.getTaskList().subList(0, 5)));
                } else {
                    btnTaskMore.setVisibility(View.GONE);
                    taskAdapter.setData2(centerModel.getTaskList());
                }
            }
        } else {
            clTask.setVisibility(View.GONE);
            ivTaskRightLabel.setVisibility(View.GONE);
        }
        rankingAdapter.setData2(centerModel.getRankList());
        // The ranking card is hidden when the rank list is null or empty.
        clGoldRanking.setVisibility(centerModel.getRankList() == null || centerModel.getRankList().size() == 0 ? View.GONE : View.VISIBLE);
        // Syncs the reminder switch without a toast, then reveals the content hidden by
        // refreshData.
        showCenter(centerModel, false);
        showContent();
    }

    @Override
    public void showCenter(GoldCenterModel centerModel, boolean isFromOpen) {
        // isFromOpen is true only when this follows a reminder change, so the toast reports
        // whether the saved state is on or off.
        if (isFromOpen) {
            // 提示签到提醒的开关结果
            if (StringUtils.isEqual(centerModel.getIfOpen(), "1")) {
                showPurchaseDialog(PromptType.TOAST, 2131234084, 2131823325);
            } else {
                showPurchaseDialog(PromptType.TOAST, 2131234084, 2131821436);
            }
        }
        // The listener is detached before setChecked so the programmatic change does not fire
        // onRemindSwitchChanged and send a save request; it is then re-attached, capturing this
        // model.
        switchSignRemind.setOnCheckedChangeListener(null);
        switchSignRemind.setChecked(StringUtils.isEqual(centerModel.getIfOpen(), "1"));
        switchSignRemind.setOnCheckedChangeListener((buttonView, isChecked) -> onRemindSwitchChanged(centerModel, buttonView, isChecked));
    }

    private void onRemindSwitchChanged(GoldCenterModel centerModel, CompoundButton buttonView, boolean isChecked) {
        AnalyticsUtils.trackEventWithPartsSimple("GoldCoinHomePage_Click", "GoldCoinHomePage", "GoldCoinHomePage_Click_2", "签到提醒",
                isChecked ? "开启" : "关闭");
        if (isChecked) {
            // Turning on with notifications blocked offers the settings dialog and immediately
            // resets the switch to the model's saved state, since nothing has been saved yet.
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                DialogUtils.showTwoButtonDialog(self(), this::onNotificationPermissionConfirm, GoldCenterActivity::onNotificationPermissionCancel);
                showCenter(centerModel, false);
            } else {
                showSignReminderDialog();
            }
        } else {
            // Turning off saves flag 0 and keeps the current remind time.
            presenter.exchangeGold(centerModel, "0", centerModel.getRemindTime());
        }
    }

    /**
     * The check resumes in onResume when the user returns from settings.
     */
    private void onNotificationPermissionConfirm(AlertDialog dialog) {
        pendingNotifyCheck = true;
        NotificationHelper.openNotificationSettings(self());
    }

    /**
     * Declining only shows a toast; the switch was already reset before the dialog.
     */
    private static void onNotificationPermissionCancel(AlertDialog dialog) {
        ToastUtils.showStringResToast(2131825934);
    }

    /**
     * Needs centerModel set by a prior status load. Choosing a time saves flag 1 with that time;
     * cancelling restores the switch to the saved state.
     */
    public void showSignReminderDialog() {
        DialogSignClockFragment.show(this, centerModel.getRemindTime(), new CancelableCallback<String>() {
            @Override
            public void onValue(String data) {
                presenter.exchangeGold(centerModel, "1", data);
            }

            @Override
            public void cancel() {
                showCenter(centerModel, false);
            }
        });
    }

    @Override
    public void showTaskResult(VelvoLinModel taskModel) {
        // Runs the task the presenter returned and reloads the screen afterwards.
        VelvoLinHelper.executeTask(self(), taskModel, this::loadDataAfterTask);
    }

    @Override
    public void showCenterInfo(GoldCenterModel centerModel) {
        // The coin reward dialog shows only when the model carries a non-empty added-coin amount.
        if (StringUtils.isNotEmpty(centerModel.getAddCoinNum())) {
            GoldGetFragment.show(self(), centerModel);
        }
    }

    /**
     * Bound by ButterKnife; two ids are given as raw numbers and are matched by the same numbers
     * in the switch below.
     */
    @OnClick({2131363600, R.id.iv_pendant, R.id.tv_sign_rule, R.id.tv_business_card, R.id.tv_my_gold, R.id.btn_sign, R.id.tv_achievement_medal,
            R.id.btn_task_more, R.id.iv_lucky_draw, R.id.tv_gold_medal_desc, R.id.iv_gold_medal, 2131366322})
    public void onClick(View v) {
        // Instrumentation enter and exit calls bracket the whole handler, so every case ends with
        // break instead of returning.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_lucky_draw:
                AnalyticsUtils.trackEventSimple("GoldCoinHomePage_Click", "GoldCoinHomePage", "GoldCoinHomePage_Click_4", "点击参与");
                // The lucky-draw page gets the current region as the tnum query parameter.
                WebViewActivity.start(this, new WebViewModel("https://m.carrier.example/ac/assets/html/jinbiactivity/index.html?"
                        + ResponseMap.empty().putString("tnum", LocaleUtils.getRegion()).toQueryString(), true));
                break;
            case R.id.iv_pendant:
                AnalyticsUtils.trackEventSimple("GoldCoinHomePage_Click", "GoldCoinHomePage", "GoldCoinHomePage_Click_1", "个性装扮");
                GoldPendantListActivity.start(self());
                break;
            case 2131363600:
                AnalyticsUtils.trackEventSimple("GoldCoinHomePage_Click", "GoldCoinHomePage", "GoldCoinHomePage_Click_1", "Menu");
                GoldAccountActivity.start(self());
                break;
            case R.id.tv_business_card:
                AnalyticsUtils.trackEventSimple("GoldCoinHomePage_Click", "GoldCoinHomePage", "GoldCoinHomePage_Click_1", "生成专属名片");
                GoldExclusiveCardFragment.show(self(), centerModel);
                break;
            case R.id.tv_my_gold:
                AnalyticsUtils.trackEventSimple("GoldCoinHomePage_Click", "GoldCoinHomePage", "GoldCoinHomePage_Click_1", "我的金币");
                GoldGetDetailsActivity.start(self());
                break;
            case R.id.btn_sign:
                AnalyticsUtils.trackEventSimple("GoldCoinHomePage_Click", "GoldCoinHomePage", "GoldCoinHomePage_Click_2", "今日签到");
                // Signing in is routed through presenter.loadCenter; the screen's state arrives
                // later through the view callbacks.
                presenter.loadCenter();
                break;
            case R.id.iv_gold_medal:
            case R.id.tv_gold_medal_desc:
                // The medal image and its caption share one case, logging the current medal name,
                // so both need centerModel loaded.
                AnalyticsUtils.trackEventSimple("GoldCoinHomePage_Click", "GoldCoinHomePage", "GoldCoinHomePage_Click_1", centerModel.getCurrentMedalInfo().getMedalName());
                GoldMedalListActivity.start(self());
                break;
            case R.id.tv_achievement_medal:
                AnalyticsUtils.trackEventSimple("GoldCoinHomePage_Click", "GoldCoinHomePage", "GoldCoinHomePage_Click_2", "了解成就系统");
                GoldMedalListActivity.start(self());
                break;
            case R.id.tv_sign_rule:
                AnalyticsUtils.trackEventSimple("GoldCoinHomePage_Click", "GoldCoinHomePage", "GoldCoinHomePage_Click_2", "签到规则");
                WebViewActivity.startWithTitle(self(), "https://m.carrier.example/ac/c/invoke/signInRulesNew@pg" + LocaleUtils.getCountry(),
                        getString(2131824114));
                break;
            case R.id.btn_task_more:
                // Before the first load there is no full list to expand, so the tap is ignored.
                if (centerModel == null) {
                    break;
                }
                taskAdapter.setData2(centerModel.getTaskList());
                btnTaskMore.setVisibility(View.GONE);
                break;
            case 2131366322:
                AnalyticsUtils.trackEventSimple("GoldCoinHomePage_Click", "GoldCoinHomePage", "GoldCoinHomePage_Click_5", "进入兑换商城");
                // Skipped until the exchange categories have been set into the adapter.
                if (exchangeTypeAdapter.getData() == null) {
                    break;
                }
                GoldExchangeActivity.startGoldExchange(self(), (ArrayList<GoldCenterModel.ExchangeTypeModel>) exchangeTypeAdapter.getData());
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void updateHeaderStyle() {
        // Alpha grows by about 5.1 per pixel of scroll, clamped to 255. An offset of 25 gives 127
        // and keeps the low-alpha style; 26 gives 132 and switches to the opaque style. Math.abs
        // treats overscroll offsets like positive ones.
        int alpha = (int) (Math.abs(scrollY) * 0.1f * 51);
        if (alpha > 255) {
            alpha = 255;
        }
        toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        if (alpha > 127) {
            // The flag check makes the title color, icons and system bars change only when alpha
            // crosses 127, not on every scroll event.
            if (!isDarkHeader) {
                isDarkHeader = true;
                titleView.setTextColor(ContextCompat.getColor(self(), 2131100215));
                backButton.setImageResource(2131233652);
                rightIconView.setImageResource(2131232925);
                ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(ColorUtils.getThemeColor()).init();
            }
        } else {
            if (isDarkHeader) {
                isDarkHeader = false;
                titleView.setTextColor(ContextCompat.getColor(self(), 2131100270));
                backButton.setImageResource(2131233336);
                rightIconView.setImageResource(2131232926);
                ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(ColorUtils.getThemeColor()).init();
            }
        }
    }

    @Override
    protected void refreshData() {
        // An offset of 255 yields alpha 1300, clamped to 255, so the header is opaque while the
        // content is hidden during reload.
        super.refreshData();
        // 刷新时头部按完全不透明处理
        scrollY = 255;
        updateHeaderStyle();
        hideContent();
    }

    @Override
    public void onBackPressed() {
        AnalyticsUtils.trackEventSimple("GoldCoinHomePage_Click", "GoldCoinHomePage", "GoldCoinHomePage_Click_1", "返回");
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VelvoLinHelper.clearStaleTask();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Re-applies the header style for the current offset, then reloads the data on every
        // return to the screen.
        updateHeaderStyle();
        presenter.setLoading(isFirstLoad);
        // The flag is cleared before checking so the dialog opens at most once per settings trip,
        // and only if notifications are now enabled.
        if (pendingNotifyCheck) {
            pendingNotifyCheck = false;
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                showSignReminderDialog();
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected int getLayoutId4() {
        return 2131558662;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class setup is measured as well.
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
        // The stop is reported before super.onStop, matching the start hook that runs before
        // super.onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
