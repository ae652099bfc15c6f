/*
 * Shows the gold-coin account hub screen: it sets a title and layout through the ActionBarActivity
 * hooks, then offers six rows, each of which logs an analytics click and opens a detail screen or
 * a web page. Butter Knife's generated binding fills the row fields and routes clicks to onClick,
 * which dispatches on the clicked view's id. Every analytics event shares the GoldCoinAccount
 * category and differs only in its Chinese label. The lifecycle overrides wrap each superclass
 * call with NBS instrumentation calls so the performance agent can time it.
 */
package com.zalnolia.talrarix.personcenter.gold_center.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

/**
 * 金币账户
 */
@NBSInstrumented
public class GoldAccountActivity extends ActionBarActivity {

    /**
     * These fields are assigned by GoldAccountActivity_ViewBinding and nulled by its unbind; the
     * medal row has no field here, only a click handler.
     */
    @BindView(R.id.tl_gold_details)
    TitleContentLayout tlGoldDetails;
    @BindView(R.id.tl_exchange_record)
    TitleContentLayout tlExchangeRecord;
    @BindView(R.id.tl_winning_record)
    TitleContentLayout tlWinningRecord;
    @BindView(R.id.tl_personality_dress_up)
    TitleContentLayout tlPersonalityDressUp;
    @BindView(R.id.tl_rule_description)
    TitleContentLayout tlRuleDescription;

    /**
     * Builds an explicit intent with no extras, so there is nothing for handleIntent to read from
     * it.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, GoldAccountActivity.class);
        context.startActivity(starter);
    }

    /**
     * Overrides the ActionBarActivity hook but ignores the intent itself; it only sets the title
     * from a string resource and logs the page-view event.
     */
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(2131822302);

        AnalyticsTracker.trackEventSimple("GoldCoinAccount_View", "GoldCoinAccount", "GoldCoinAccount_View", "金币账户");
    }

    /**
     * Returns the layout resource id for this screen, which ActionBarActivity consumes.
     */
    @Override
    protected int getLayoutId4() {
        return 2131558661;
    }

    /**
     * Each listed id maps to one case: a click logs a GoldCoinAccount_Click event whose label
     * names the row, then opens the matching screen with self() as the context. An unlisted id
     * falls to default and gets only the instrumentation enter and exit calls.
     */
    @OnClick({R.id.tl_gold_details, R.id.tl_exchange_record, R.id.tl_winning_record, R.id.tl_medal_list, R.id.tl_personality_dress_up, R.id.tl_rule_description})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tl_gold_details:
                AnalyticsTracker.trackEventSimple("GoldCoinAccount_Click", "GoldCoinAccount", "GoldCoinAccount_Click", "金币明细");

                GoldGetDetailsActivity.start(self());
                break;
            case R.id.tl_exchange_record:
                AnalyticsTracker.trackEventSimple("GoldCoinAccount_Click", "GoldCoinAccount", "GoldCoinAccount_Click", "兑换记录");

                GoldExchangeRecordActivity.start(self());
                break;
            case R.id.tl_winning_record:
                AnalyticsTracker.trackEventSimple("GoldCoinAccount_Click", "GoldCoinAccount", "GoldCoinAccount_Click", "获奖记录");

                GoldWinningRecordActivity.start(self());
                break;
            case R.id.tl_medal_list:
                AnalyticsTracker.trackEventSimple("GoldCoinAccount_Click", "GoldCoinAccount", "GoldCoinAccount_Click", "成就勋章");

                GoldMedalListActivity.start(self());
                break;
            case R.id.tl_personality_dress_up:
                AnalyticsTracker.trackEventSimple("GoldCoinAccount_Click", "GoldCoinAccount", "GoldCoinAccount_Click", "个性装扮");

                GoldPendantListActivity.start(self());
                break;
            case R.id.tl_rule_description:
                AnalyticsTracker.trackEventSimple("GoldCoinAccount_Click", "GoldCoinAccount", "GoldCoinAccount_Click", "规则说明");

                // The rule page address is a fixed base with the country from EnvUtils appended,
                // and it opens in WebViewActivity titled with a string resource.
                WebViewActivity.startWithTitle(self(), "https://m.carrier.example/ac/c/invoke/signInRulesNew@pg" + EnvUtils.getCountry(), getString(2131824114));
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Logs the back action first, so the event is recorded before the superclass handles back.
     */
    @Override
    public void onBackPressed() {
        AnalyticsTracker.trackEventSimple("GoldCoinAccount_Click", "GoldCoinAccount", "GoldCoinAccount_Click", "返回");

        super.onBackPressed();
    }

    /**
     * Tracing starts before super.onCreate so that the measured span covers the base class's
     * creation work, and the end call follows it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reports the key code to the instrumentation, then returns whatever the superclass decides,
     * so key handling itself is unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Restart and resume follow the same pattern of a begin call, the superclass call and an end
     * call, which lets the agent time each step.
     */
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

    /**
     * onStart and onStop report this class name to the application state monitor as started or
     * stopped before calling the superclass.
     */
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
