/*
 * Shows the membership-guide menu with three entries, each opening AreaWebViewActivity on a member
 * handbook page with a language parameter. initView gives the action bar its title and a back area
 * that finishes the screen. initListener inflates the layout and attaches this activity as the
 * listener for the three entries, and onClick builds and starts the intent for the tapped one. The
 * lifecycle overrides wrap each super call in NBS agent instrumentation.
 */
package com.neu.airchina.activity.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.memberservice.AreaWebViewActivity;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;

/**
 * 会员指南
 */
@NBSInstrumented
public class MemberGuideActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit traceUnit;

    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        LinearLayout leftBack = view.findViewById(R.id.layout_actionbar_left);
        TextView title = view.findViewById(R.id.tv_actionbar_title);
        title.setText(getResources().getString(R.string.guide_for_membership));
        leftBack.setVisibility(View.VISIBLE);
        leftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);

                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * setContentView must come before the lookups, since the three views come from this layout.
     * tcPageName is assigned here and again in initOther, so the value that stays is from
     * whichever of the two the base class calls last.
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.layout_member_guide);
        TextView mGuideNormal = findViewById(R.id.tv_normal_member_guide);
        TextView mGuideElite = findViewById(R.id.tv_elite_member_guide);
        findViewById(R.id.tv_child_member_guide).setOnClickListener(this);
        mGuideNormal.setOnClickListener(this);
        mGuideElite.setOnClickListener(this);
        tcPageName = "040201";
    }

    @Override
    protected void initOther() {
        pageName = "会员手册页面";
        tcPageName = "041007";
    }

    /**
     * Each case builds and starts its own intent, so an unmatched id starts nothing. Each URL ends
     * in a lang query parameter made from the locale with hyphens and underscores removed and
     * lowercased, so "zh_CN" becomes "?lang=zhcn".
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        Intent intent;
        switch (v.getId()) {
            case R.id.tv_normal_member_guide: // 普通会员指南
                EventTracker.trackEvent(context, "04020101");
                intent = new Intent(context, AreaWebViewActivity.class);
                intent.putExtra("url", "https://m.airline.example/ac/assets/html/hysc/pthysc.html" +
                        "?lang=" + TravelUtils.LanguageUtil.getLocale().replace("-", "").replace("_", "").toLowerCase());
                intent.putExtra("pageName", getResources().getString(R.string.normal_member_guide));
                startActivity(intent);
                break;

            case R.id.tv_elite_member_guide: // 精英会员指南
                EventTracker.trackEvent(context, "04020102");
                intent = new Intent(context, AreaWebViewActivity.class);
                intent.putExtra("url", "https://m.airline.example/ac/assets/html/hysc/gbhysc.html" +
                        "?lang=" + TravelUtils.LanguageUtil.getLocale().replace("-", "").replace("_", "").toLowerCase());
                intent.putExtra("pageName", getResources().getString(R.string.elite_member_guide));
                startActivity(intent);
                break;
            // Records no tracking event and takes pageName from the tapped view's text. The view
            // registered for this id must be a TextView, or the cast throws.
            case R.id.tv_child_member_guide: // 儿童指南
                intent = new Intent(context, AreaWebViewActivity.class);
                intent.putExtra("url", "https://m.airline.example/ac/assets/html/hysc/ethysc.html" +
                        "?lang=" + TravelUtils.LanguageUtil.getLocale().replace("-", "").replace("_", "").toLowerCase());
                intent.putExtra("pageName", ((TextView) v).getText().toString());
                startActivity(intent);
                break;
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Starts an NBS trace for this class before the base onCreate and marks creation complete
     * after it.
     */
    @Override
    protected void onCreate(Bundle bundle) {
    com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Passes the key code to the NBS agent and leaves the handling to the base class.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(i,this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * As with onResume and onStart, the super call sits between NBS begin and end markers.
     */
    @Override
    protected void onRestart() {
    com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
    com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
    com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Informs the NBS state monitor of the stop before the base onStop runs.
     */
    @Override
    protected void onStop() {
    com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
