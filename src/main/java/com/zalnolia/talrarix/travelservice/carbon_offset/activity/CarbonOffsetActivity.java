/*
 * Serves as the entry screen for the carbon offset features. handleIntent sets the title and a
 * right-hand label, then attaches click handlers to four buttons and to the links inside one text
 * view. Each handler either opens another carbon offset screen, an in-app web page or an external
 * browser page. Most handlers also log an analytics event, all sharing one category. The view
 * fields are filled by the generated binding class, and every lifecycle override wraps its super
 * call in tracing instrumentation calls.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.util.HtmlTextHelper;
import app.util.IntentUtils2;

import com.talrarix.base.common.widget.AirButton;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import kotlin.Unit;

import app.carbon.view.CarbonOffsetHomePresenter;

import app.carbon.offset.CarbonOffsetBasePresenter;

@NBSInstrumented
public class CarbonOffsetActivity extends ActionBarActivity<CarbonOffsetHomePresenter> {
    @BindView(R.id.btn_carbon_offset_activities_more)
    AirButton btnCarbonOffsetActivitiesMore;
    @BindView(R.id.btn_carbon_offset_calculator)
    AirButton btnCarbonOffsetCalculator;
    @BindView(R.id.btn_custom_donation)
    AirButton btnCustomDonation;
    @BindView(R.id.btn_history_trip_donation)
    AirButton btnHistoryTripDonation;
    @BindView(R.id.tv_carbon_offset_activities)
    TextView tvCarbonOffsetActivities;

    /**
     * Launches this screen with a plain intent that carries no extras, because handleIntent reads
     * nothing from the intent it receives.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CarbonOffsetActivity.class));

    }

    @Override
    protected int getLayoutId4() {
        return 2131558914;
    }

    @Override
    protected void handleIntent(Intent intent) {

        // The presenter is assigned here rather than through a constructor, so it exists only
        // after handleIntent has run.
        presenter = new CarbonOffsetBasePresenter();
        // Logs the page-view event each time handleIntent runs.
        AnalyticsUtils.trackEventSimple("BuyCarbonOffsets_View", "\u4ed8\u8d39\u78b3\u62b5\u6d88\u529f\u80fd\u9875", "BuyCarbonOffsets_View", "\u4ed8\u8d39\u78b3\u62b5\u6d88\u529f\u80fd\u9875");
        setTitleRes(2131821220);
        rightLabelView.setText(2131823130);
        // Caps the label's width at 82 dp, converted to pixels for the current display, so a long
        // translated label cannot take over the action bar.
        rightLabelView.setMaxWidth(DensityUtils2.dp2px(self(), 82.0F));
        // Each of these handlers opens one destination screen and then logs its own click event.
        rightLabelView.setOnClickListener(this::onAchievementClick);
        btnHistoryTripDonation.setOnClickListener(this::onTripOffsetClick);
        btnCustomDonation.setOnClickListener(this::onCustomOffsetClick);
        btnCarbonOffsetCalculator.setOnClickListener(this::onCalculatorClick);

        // HtmlTextHelper renders the string with tappable links and calls showCharityDetail for a
        // tapped link; the false argument is passed through unchanged.
        HtmlTextHelper.setTextWithLinks(tvCarbonOffsetActivities,
                getString(2131821221),
                ResourceUtils.getColor2(2131099791),
                false,
                this::showCharityDetail);
        // Unlike the other buttons, this one logs no analytics event.
        btnCarbonOffsetActivitiesMore.setOnClickListener(this::onInstructionClick);
    }

    private void onTripOffsetClick(View v) {
        // The true argument is passed straight to the travel list screen; its meaning is defined
        // by that screen.
        CarbonOffsetTravelListActivity.start(self(), true);
        // Uses the same Click2 label as onCustomOffsetClick, so only the fourth argument tells
        // these two events apart.
        AnalyticsUtils.trackEventSimple("BuyCarbonOffsets_Click", "\u4ed8\u8d39\u78b3\u62b5\u6d88\u529f\u80fd\u9875", "BuyCarbonOffsets_Click2", "\u884c\u7a0b\u62b5\u6d88\uff08\u5df2\u51fa\u884c\uff09");
    }

    private void onCustomOffsetClick(View v) {
        CarbonOffsetVoluntaryActivity.start(self());
        AnalyticsUtils.trackEventSimple("BuyCarbonOffsets_Click", "\u4ed8\u8d39\u78b3\u62b5\u6d88\u529f\u80fd\u9875", "BuyCarbonOffsets_Click2", "\u81ea\u5b9a\u4e49\u62b5\u6d88");
    }

    private void onCalculatorClick(View v) {
        CarbonOffsetQueryActivity.start(self());
        AnalyticsUtils.trackEventSimple("BuyCarbonOffsets_Click", "\u4ed8\u8d39\u78b3\u62b5\u6d88\u529f\u80fd\u9875", "BuyCarbonOffsets_Click3", "\u78b3\u62b5\u6d88\u8ba1\u7b97\u5668");
    }

    /**
     * 我的成就详情页入口
     */
    private void onAchievementClick(View v) {
        // Opens the achievement screen and logs it as the Click1 event.
        CarbonOffsetAchievementActivity.start(self());
        AnalyticsUtils.trackEventSimple("BuyCarbonOffsets_Click", "\u4ed8\u8d39\u78b3\u62b5\u6d88\u529f\u80fd\u9875", "BuyCarbonOffsets_Click1", "\u6211\u7684\u6210\u5c31");

    }

    /**
     * Declared to return Unit so that it fits the Kotlin function type HtmlTextHelper expects.
     * Both arguments are ignored, so every link in the text opens the same fixed page in an
     * external browser.
     */
    private Unit showCharityDetail(String s, Integer i) {
        IntentUtils2.openInBrowser(self(), "https://gongyi.qq.com/succor/detail.htm?id=1000033923");
        return null;
    }

    private void onInstructionClick(View v) {
        // Appends the current country code from LocaleUtils to a fixed base address, so the page
        // content follows the device locale. The page then opens in the in-app WebViewActivity
        // rather than in a browser.
        String url = "https://m.carrier.example/ac/c/invoke/carbon/jxfxStxInstruction@pg"
                + LocaleUtils.getCountry();
        WebViewActivity.startWithUrl(self(), url);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and ends after it, so the measured time covers the
        // base class's setup, including handleIntent if the base class calls it there.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation and then returns the base class's result
        // unchanged, so back-key handling is not altered.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end markers surround super.onRestart so the restart duration can be measured.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Resume timing is bracketed the same way as restart timing.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is told that this activity has started before super runs, so it can
        // follow foreground and background changes.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Mirrors onStart, so the monitor sees this activity as stopped.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
