/*
 * Shows the daily sign-in screen for a logged-in user: coin and day counters, a seven-column month
 * calendar, a sign button, and a menu for sharing, a reminder clock and the rules page.
 * handleIntent attaches the presenter, sets up the toolbar and grid, then asks for the summary and
 * a month, and the presenter answers through the SignUpView callbacks such as onSignInfoLoaded and
 * onMonthSignLoaded. Months already fetched are kept in monthSignData, so paging back to them
 * skips a reload. Returning from the task screen and a successful sign both load the summary
 * again, and the lifecycle overrides bracket the base calls with NBS timing calls.
 */
package com.zalnolia.talrarix.personcenter.signactivity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogSignClockFragment;
import com.zalnolia.talrarix.common.user.UserInfoManager;
import com.zalnolia.talrarix.common.popup.ActionPopup;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils2;
import com.zalnolia.talrarix.common.widget.calendar.CalendarBuilder;
import com.zalnolia.talrarix.common.widget.tooltip.CoinGuideHelper;
import com.zalnolia.talrarix.common.widget.ripple.RippleSpreadView;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.base.ShareModel;
import com.zalnolia.talrarix.model.sign.SignUpInfoModel;
import com.zalnolia.talrarix.personcenter.signactivity.contract.SignUpContract;
import com.zalnolia.talrarix.personcenter.signactivity.adapter.SignUpMonthAdapter;
import com.zalnolia.talrarix.personcenter.signactivity.presenter.SignUpPresenter;
import com.zalnolia.talrarix.personcenter.task.activity.TaskInfoActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.dot.DotOnclickListener;

import app.util.LocaleHelper;
import app.util.SpannedTextFactory;
import app.net.CancelableCallback;
import app.prompt.PromptType;
import share2.PromptCallback;
import tooltip.TipPopup;

import java.util.HashMap;
import java.util.Map;

//签到主界面
@NBSInstrumented
public class SignUpMainActivity extends MvpBaseActivity<SignUpPresenter> implements SignUpContract.SignUpView {

    /**
     * These view fields are assigned by SignUpMainActivity_ViewBinding from the layout and set
     * back to null when that binding is unbound, so they are only usable between bind and unbind.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_sign_state_click)
    public AirHtmlFomatTextView tv_sign_state_click;
    @BindView(R.id.sign_btn)
    RippleSpreadView sign_btn;
    @BindView(R.id.ll_sign_up_parent)
    View ll_sign_up_parent;
    @BindView(R.id.recycler_view_sign_up)
    RecyclerView recycler_view_sign_up;
    @BindView(R.id.tv_sign_coin_count)
    AirTextView tv_sign_coin_count;
    @BindView(R.id.tv_sign_day)
    AirTextView tv_sign_day;
    @BindView(R.id.sign_coin_next)
    AirTextView sign_coin_next;
    @BindView(R.id.tv_sign_day_month)
    TextView tv_sign_day_month;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.cl_sign_parent)
    CoordinatorLayout cl_sign_parent;
    @BindView(R.id.tv_sign_my_coin)
    View tv_sign_my_coin;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    public ImageView iv_toolbar_right;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.tv_sign_totle_amount)
    TextView tv_sign_totle_amount;
    @BindView(R.id.iv_top_circle)
    public ImageView iv_top_circle;

    /**
     * Latest summary from the presenter; it stays null until onSignInfoLoaded runs, which is why
     * most click cases return early while it is null.
     */
    private SignUpInfoModel signInfo;

    /**
     * Created lazily on the first menu open and reused after that.
     */
    private ActionPopup popupMenu;

    private SignUpMonthAdapter monthAdapter;

    /**
     * Month data keyed by the month string the presenter reports back; nothing in this class
     * removes entries, so every month seen once is shown again from memory.
     */
    private Map<String, Object> monthSignData;

    /**
     * Shows and removes the coin tooltip; its callback sends the tooltip's action to
     * onCoinGuideAction.
     */
    private CoinGuideHelper coinGuide;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SignUpMainActivity.class);
        return intent;
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.mvp_layout_sign_activity_main;
    }

    protected boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * A user who is not logged in gets the page closed before any presenter or view setup happens.
     */
    @Override
    protected void handleIntent(Intent intent) {
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            finish();
            return;
        }
        pageName = "QD2";
        monthSignData = new HashMap<>();
        // The presenter must be attached before the load calls below, because their results come
        // back through this view.
        presenter = new SignUpPresenter();
        presenter.attachView(this);
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarColor(R.color.dark_blue_new)
                .statusBarDarkFont(false)
                .keyboardEnable(true)
                .init();
        ToolbarUtils.setupToolbarWithIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right, R.drawable.icon_more_white, tv_toolbar_title,
                getString(R.string.sign_in));

        // Seven columns lay the calendar out one week per row.
        recycler_view_sign_up.setLayoutManager(new GridLayoutManager(this, 7));
        // The adapter starts with no data; rows arrive through setMonthData once onMonthSignLoaded
        // fires.
        monthAdapter = new SignUpMonthAdapter(R.layout.item_sign_up_calender, null);
        recycler_view_sign_up.setAdapter(monthAdapter);
        presenter.loadSignInfo();
        // An empty month leaves the choice of month to the presenter; the month it reports back
        // becomes the cache key and the header text.
        presenter.loadMonthSign("");
        coinGuide = new CoinGuideHelper((view, type, isOk) -> onCoinGuideAction(view, type, isOk));

        // Alternates text and inline icons: hint 1, the red-packet word with its drawable, hint 2,
        // the wallet word with its drawable, then hint 3.
        tv_sign_totle_amount.setText(SpannedTextFactory.create(getString(R.string.sign_hint_1)).setText("红包")
                .setDrawableRes(R.drawable.hongbao_small).setText(getString(R.string.sign_hint_2)).setText("钱包")
                .setDrawableRes(R.drawable.qianbaosmall).setText(getString(R.string.sign_hint_3)).build());
    }

    /**
     * Only a confirmed action (isOk true) logs the same events as tapping the coin view and opens
     * the task screen for a result; view and type are not used.
     */
    private void onCoinGuideAction(View view, int type, boolean isOk) {
        if (isOk) {
            AnalyticsUtils.trackEventWithLabel("JBA1", "从签到界面“我的金币”进入");
            AnalyticsUtils.trackEvent("QDB2");
            TaskInfoActivity.launchForResult(SignUpMainActivity.this);
        }
    }

    /**
     * One handler for the five bound clicks, picked by view id.
     */
    @OnClick({R.id.iv_pre_month, R.id.iv_next_month, R.id.sign_btn, R.id.iv_toolbar_right, R.id.tv_sign_my_coin})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pre_month:
                // Paging needs both the summary and the adapter, so before the first summary
                // arrives the arrows do nothing.
                if (signInfo == null || monthAdapter == null)
                    return;
                // The target month is worked out from the month the adapter shows now, then looked
                // up in the cache.
                String preYearMonth = CalendarBuilder.previousMonth(monthAdapter.getYearMonth());
                // A cached month is shown at once; otherwise the presenter fetches it and
                // onMonthSignLoaded caches and shows it, so the header only changes once the data
                // arrives.
                if (monthSignData.get(preYearMonth) != null) {
                    tv_sign_day_month.setText(preYearMonth);
                    monthAdapter.setMonthData(preYearMonth, (Map<String, Object>) monthSignData.get(preYearMonth));
                } else {
                    presenter.loadMonthSign(preYearMonth);
                    AnalyticsUtils.trackEvent("QDB3");
                }
                break;
            case R.id.iv_next_month:
                if (signInfo == null || monthAdapter == null)
                    return;
                String nextYearMonth = CalendarBuilder.nextMonth(monthAdapter.getYearMonth());
                if (monthSignData.get(nextYearMonth) != null) {
                    tv_sign_day_month.setText(nextYearMonth);
                    monthAdapter.setMonthData(nextYearMonth, (Map<String, Object>) monthSignData.get(nextYearMonth));
                } else {
                    presenter.loadMonthSign(nextYearMonth);
                    AnalyticsUtils.trackEvent("QDB4");
                }
                break;
            case R.id.sign_btn:
                if (signInfo == null)
                    return;
                // Only an unsigned day ("0") sends a sign request; once the flag changes, taps on
                // the button do nothing.
                if ("0".equals(signInfo.getTodaySignFlag())) {
                    presenter.signUp();
                    AnalyticsUtils.trackEvent("QDB1");
                }
                break;
            case R.id.iv_toolbar_right:
                if (signInfo == null)
                    return;
                showMoreMenu();
                break;
            // Same events and screen as the confirmed tooltip path in onCoinGuideAction; change
            // both together.
            case R.id.tv_sign_my_coin:
                AnalyticsUtils.trackEventWithLabel("JBA1", "从签到界面“我的金币”进入");
                AnalyticsUtils.trackEvent("QDB2");
                TaskInfoActivity.launchForResult(this);
                break;
        }
    }

    /**
     * Reloads the summary on any result, whatever the request or result code, so counters changed
     * on the task screen show up here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.loadSignInfo();
    }

    private void showMoreMenu() {
        if (popupMenu == null) {
            View v = View.inflate(this, R.layout.more_action_bar_sign, null);
            popupMenu = new ActionPopup(v, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            popupMenu.setupDefaults();
            popupMenu.setArrowId(R.id.v_arrow);
            popupMenu.setArrowEnabled(true);
        }
        // The item listeners are set again on every open, each wrapped by DotOnclickListener.
        popupMenu.getContentView().findViewById(R.id.tv_bar_sign_share).setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> onShareClick(v)));
        popupMenu.getContentView().findViewById(R.id.tv_bar_sign_clock).setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> onClockClick(v)));
        popupMenu.getContentView().findViewById(R.id.tv_bar_sign_rules).setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> onRulesClick(v)));
        // Anchored below the right toolbar icon with no offset.
        popupMenu.showAsDropDown(iv_toolbar_right, 0, 0);
        AnalyticsUtils.trackEvent("QDB5");
    }

    /**
     * Builds a share model from the app bar and sign-up content views and reports the share to the
     * presenter once a platform is picked.
     */
    private void onShareClick(View v) {
        popupMenu.dismiss();
        ShareModel shareModel = ShareModel.create(app_bar_layout, ll_sign_up_parent).hasWXWBEmail();
        // onNotice is taken as the moment a platform was chosen; onAction is left empty.
        AirRouter.share(this, shareModel, new PromptCallback() {
            @Override
            public void onNotice(int platform, String title) {
                onSharePlatformSelected(platform);
            }

            @Override
            public void onAction(int code, String title) {
            }
        });
    }

    /**
     * The platform value is not used; every platform leads to the same report.
     */
    private void onSharePlatformSelected(int platform) {
        presenter.reportShare(); // 分享之后执行
    }

    /**
     * Closes the menu, and when notifications are off for the app it only shows a dialog and
     * returns, before the time picker is opened.
     */
    private void onClockClick(View v) {
        popupMenu.dismiss();
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // 未开启通知总开关
            showTipDialog(PromptType.DIALOG, getString(R.string.tuisong_guanbi));
            return;
        }
        // An empty interval is replaced with "0", so the dialog always gets a value.
        String intervalTime = signInfo.getIntervalTime();
        if (StringUtils2.isEmpty(intervalTime)) {
            // 返回为空默认为0
            intervalTime = "0";
        }
        // The dialog picks the hour ("8:00"); a confirmed hour turns the reminder on. The chosen
        // values go to the presenter, and the local copy changes in onReminderChanged.
        DialogSignClockFragment.show(this, intervalTime,
                new CancelableCallback<String>() {
                    @Override
                    public void onValue(String clock) {
                        // Takes the text before the first colon as the hour, so "21:00" is sent as
                        // 21, always with the reminder switched on.
                        presenter.setSignReminder(true, StringUtils2.parseIntOrZero(clock.substring(0, clock.indexOf(":"))));
                    }

                    @Override
                    public void cancel() {
                    }
                });
        AnalyticsUtils.trackEvent("QDB6");
    }

    /**
     * Opens the rules web page, whose address carries the language suffix from LocaleHelper, then
     * closes the menu.
     */
    private void onRulesClick(View v) {
        AnalyticsUtils.trackEvent("QDB7");
        WebViewActivity.startWithUrl(this, "https://m.app.example/c/invoke/signInRules@pg" + LocaleHelper.getLanguageSuffix() + "?version=1");
        popupMenu.dismiss();
    }

    /**
     * Stops the ring's animation, which repeats without end, before the base teardown runs.
     */
    @Override
    protected void onDestroy() {
        if (iv_top_circle != null) {
            iv_top_circle.clearAnimation();
        }
        super.onDestroy();
    }

    /**
     * Spins the ring around its own centre: one full turn every 2000 ms at constant speed,
     * repeated without end, starting after 10 ms.
     */
    public void startSignAnimation() {
        RotateAnimation rotateAnimation = new RotateAnimation(
                0.0F,
                360.0F,
                Animation.RELATIVE_TO_SELF,
                0.5F, Animation.RELATIVE_TO_SELF,
                0.5F);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        rotateAnimation.setDuration(2000);
        //设置重复次数
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(10);
        iv_top_circle.setAnimation(rotateAnimation);
    }

    /**
     * Makes the main layout and the hint visible, keeps the summary for later clicks, and fills
     * the three counters from HTML-formatted string resources.
     */
    @Override
    public void onSignInfoLoaded(SignUpInfoModel info) {
        cl_sign_parent.setVisibility(View.VISIBLE);
        signInfo = info;
        tv_sign_totle_amount.setVisibility(View.VISIBLE);
        tv_sign_coin_count.setText(Html.fromHtml(getString(R.string.sign_coin_count, info.getAchieveCount())));
        sign_coin_next.setText(Html.fromHtml(getString(R.string.sign_coin_next, info.getMonthTotalCoin())));
        tv_sign_day.setText(Html.fromHtml(getString(R.string.sign_day, info.getIndexSignCount())));
        // An unsigned day starts the ring spinning; a signed day shows the signed label and hides
        // the ring.
        if ("0".equals(info.getTodaySignFlag())) {
            startSignAnimation();
        } else {
            tv_sign_state_click.setText(getString(R.string.signed_up));
            iv_top_circle.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the screen at once: marking today signed locally makes further sign taps do nothing;
     * the ring is stopped and hidden, then the month and summary are reloaded and the coin tooltip
     * is shown.
     */
    @Override
    public void onSignSuccess() {
        tv_sign_state_click.setText(getString(R.string.signed_up));
        if (iv_top_circle != null) {
            iv_top_circle.clearAnimation();
        }
        signInfo.setTodaySignFlag("1");
        iv_top_circle.setVisibility(View.GONE);
        presenter.loadMonthSign("");
        presenter.loadSignInfo();
        showCoinAnimation();
    }

    /**
     * Removes any coin tooltip on the coin view, then shows a new one anchored to it inside the
     * main layout, with the success text and a coin icon.
     */
    private void showCoinAnimation() {
        TalkingDataAppCpa.onCustEvent1();
        coinGuide.removeTooltip(tv_sign_my_coin);
        TipPopup.TipPopupBuilder builder = new TipPopup.TipPopupBuilder(SignUpMainActivity.this, tv_sign_my_coin, cl_sign_parent,
                SpannedTextFactory.create(getString(R.string.sign_success_collect_coin)).setText("coin")
                        .setDrawableRes(R.drawable.icon_sign_up_coin_histroy).build(), 1);
        builder.setBackgroundColor(ContextCompat.getColor(SignUpMainActivity.this, R.color.sign_coin_bg)); // 背景
        builder.setTextAppearance(R.style.TooltipBlackTextAppearance);
        builder.setArrowDirection(TipPopup.ALIGN_LEFT);
        coinGuide.showTooltip(builder.build(), false);
    }

    /**
     * Caches the month under the key the presenter reports and shows it; loading the same month
     * again replaces the cached map.
     */
    @Override
    public void onMonthSignLoaded(String month, Map<String, Object> monthData) {
        monthSignData.put(month, monthData);
        monthAdapter.setMonthData(month, monthData);
        tv_sign_day_month.setText(month);
    }

    /**
     * Copies the presenter's confirmed reminder state into the local summary, so the next clock
     * dialog opens with the saved time.
     */
    @Override
    public void onReminderChanged(String isOpen, String time) {
        // 1:开启闹钟,0:关闭
        if ("1".equals(isOpen)) {
            showTipDialog(PromptType.TOAST, getString(R.string.open_sign_reminder));
        } else {
            showTipDialog(PromptType.TOAST, getString(R.string.close_sign_reminder));
        }
        signInfo.setIfOpen(isOpen);
        signInfo.setIntervalTime(time);
    }

    /**
     * Any load failure shows the message and closes the page through the dialog's callback.
     */
    @Override
    public void onLoadFailed(String msg) {
        DialogUtils2.showMessageDialog(this, msg, () -> closePage());
    }

    private void closePage() {
        finish();
    }

    /**
     * Each lifecycle override below wraps its base call in NBS tracing calls, so the timing covers
     * the base work.
     */
    @Override
    protected void onCreate(Bundle bundle) {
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
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
