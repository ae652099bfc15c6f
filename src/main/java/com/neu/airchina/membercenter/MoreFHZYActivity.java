/*
 * Shows a menu of member-programme links and sends each tap to the matching screen. initListener
 * inflates the layout, registers this activity as the click listener for seven entries, and hides
 * the magazine entry unless the language is "zh"; initView sets the action bar title and the back
 * button. onClick switches on the view id: most branches log an analytics event and start a native
 * screen or a web view, passing the URL, title and tracking page name as extras. The two branches
 * that need the member's identity fall back to LoginActivity when UserManager has no user.
 */
package com.neu.airchina.membercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.activity.information.MemberGuideActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.Des;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.memberservice.AreaWebViewActivity;
import com.neu.airchina.mileage.FenmeTroActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

/**
 * 凤凰知音更多界面
 */
@NBSInstrumented
public class MoreFHZYActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit traceUnit;

    /**
     * Nothing to load here; all of the setup happens in initView and initListener.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        ((TextView) view.findViewById(R.id.tv_actionbar_title)).setText(getString(R.string.more));
        LinearLayout back = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        back.setVisibility(View.VISIBLE);

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_more_fhzy);
        findViewById(R.id.tv_account_plus).setOnClickListener(this);
        findViewById(R.id.tv_mileage_query).setOnClickListener(this);
        findViewById(R.id.tv_guide_for_membership).setOnClickListener(this);
        findViewById(R.id.tv_about_fhzy).setOnClickListener(this);
        findViewById(R.id.tv_mileage_calculator).setOnClickListener(this);
        findViewById(R.id.tv_electronic_monthly_magazine).setOnClickListener(this);
        findViewById(R.id.tv_fhzy_mall).setOnClickListener(this);

        // Any language other than exactly "zh" hides the electronic magazine entry, so its branch
        // in onClick can only be reached in Chinese.
        if (!"zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
            findViewById(R.id.tv_electronic_monthly_magazine).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initOther() {

        pageName = "凤凰知音-更多";
        tcPageName = "0410";

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        String eventId;
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_account_plus:
                // Without a signed-in user, the tap opens the login screen and no event is logged.
                UserInfo info = UserManager.getInstance().getUserInfo();
                if (info != null) {
                    eventId = "0410";
                    EventTracker.trackEvent(context, eventId);
                    intent = new Intent(context, AreaWebViewActivity.class);
                    // The user id and ziYinNo are placed into a percent-encoded JSON path segment;
                    // for userId 123 and ziYinNo 456, the segment decodes to
                    // {"mId":"123","ziYinNo":"456","key":"REGISTEREDFLAG"}.
                    intent.putExtra("url", "https://m.carrier.example/ac/c/citicRegister/" +
                            "14/51/0/%7B%22mId%22:%22" + info.getUserId() + "%22%2C"
                            + "%22ziYinNo%22:%22" + info.getZiYinNo() + "%22%2C" +
                            "%22key%22:%22REGISTEREDFLAG%22%7D");
                    intent.putExtra("pageName", getString(R.string.account_plus));
                    intent.putExtra("tdPageName", "0409");
                    startActivity(intent);
                } else
                    startActivity(new Intent(context, LoginActivity.class));
                break;
            case R.id.tv_mileage_query:
                eventId = "041102";
                EventTracker.trackEvent(context, eventId);
                startActivity(new Intent(this, FenmeTroActivity.class));
                break;
            // Unlike the other entries, the calculator logs no analytics event.
            case R.id.tv_mileage_calculator:
                startActivity(new Intent(this, MileageCalculatorActivity.class));
                break;
            case R.id.tv_guide_for_membership:
                eventId = "041107";
                EventTracker.trackEvent(context, eventId);

                startActivity(new Intent(this, MemberGuideActivity.class));
                break;

            case R.id.tv_about_fhzy:
                eventId = "041110";
                EventTracker.trackEvent(context, eventId);

                intent = new Intent(context, AreaWebViewActivity.class);
                // The locale is reduced to lowercase with its separators removed, so "zh_CN"
                // becomes "zhcn" and "en-US" becomes "enus".
                intent.putExtra("url", "https://m.carrier.example/ac/c/invoke/phoenixMiles@pg?lang="
                        + TravelUtils.LanguageUtil.getLocale()
                        .replace("-", "").replace("_", "").toLowerCase());
                intent.putExtra("pageName", getString(R.string.about_phoenixMiles));
                intent.putExtra("tdPageName", "041009");
                startActivity(intent);
                break;
            case R.id.tv_electronic_monthly_magazine:
                eventId = "041109";
                EventTracker.trackEvent(context, eventId);

                Intent intent2 = new Intent(this, WebViewActivity.class);
                // This page uses a fixed URL and a title from resources, ignores the web page's
                // title, and hides the share button.
                intent2.putExtra("url", "https://m.carrier.example/ac/c/invoke/electronicissue@pg");
                intent2.putExtra("getTitleFromWeb", false);
                intent2.putExtra("hidesharebtn", true);
                intent2.putExtra("title", getResources().getString(R.string.electronic_monthly_magazine));
                intent2.putExtra("tdPageName", "041008");
                startActivity(intent2);
                break;
            case R.id.tv_fhzy_mall:
                // The mall link depends on the member's ziYinNo, so it needs a signed-in user and
                // otherwise opens the login screen; unlike the other branches, it logs no event.
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (userInfo != null) {
                    intent = new Intent(context, WebViewActivity.class);
                    // The ziYinNo passes through Des.encode with three fixed arguments before
                    // it is appended to AppConstants.MALL_URL.
                    intent.putExtra("url" ,
                            AppConstants.MALL_URL
                                    + Des.encode(userInfo.getZiYinNo(), "A6",
                                    "92", "3E"));

                    intent.putExtra("title", getString(R.string.membership_service_outlet_mall));
                    intent.putExtra("page", 0);
                    // Here the web view is told to take its title from the page, with the resource
                    // title passed alongside it.
                    intent.putExtra("getTitleFromWeb", true);
                    intent.putExtra("tdPageName", "0105");
                    startActivity(intent);

                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            default:
                break;

        }
        // The exit call sits after the switch so that every branch, including default, closes the
        // enter call made at the top.
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The lifecycle overrides from here on only bracket the superclass calls with the
        // instrumentation agent's begin and end hooks.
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
