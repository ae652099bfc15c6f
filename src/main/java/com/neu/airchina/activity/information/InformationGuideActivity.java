/*
 * Builds the information-guide menu and sends each tapped entry to its destination. initView wires
 * the custom action bar's back and home buttons. initListener inflates the layout and makes this
 * activity the click listener for each menu entry; the student-share entry gets a listener only
 * under a condition. onClick maps the tapped view id either to another activity or to
 * WebViewActivity, putting a locale-suffixed URL, a title and a tracking code in the extras, and
 * it always forwards pageName. The lifecycle overrides wrap each super call in NBS agent
 * instrumentation calls.
 */
package com.neu.airchina.activity.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.UserManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

/**
 * 信息指南Activity
 */
@NBSInstrumented
public class InformationGuideActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit traceUnit;

    /**
     * Sets up the custom action bar: the title text, a left area that closes this screen, and a
     * right image that shows a home icon and returns to HomeActivity, despite its iv_back name.
     */
    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        TextView title = view.findViewById(R.id.tv_actionbar_title);
        title.setText(R.string.pcv_information_guide);
        title.setVisibility(View.VISIBLE);
        LinearLayout left = view.findViewById(R.id.layout_actionbar_left);
        left.setVisibility(View.VISIBLE);
        LinearLayout right = view.findViewById(R.id.layout_actionbar_right);
        ImageView iv_back = view.findViewById(R.id.iv_actionbar_right);
        iv_back.setImageResource(R.drawable.actionbar_home);
        right.setVisibility(View.VISIBLE);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);

                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Records the home tap with code "0002" and this page's label. It then starts HomeActivity
        // with FLAG_ACTIVITY_CLEAR_TOP, so if a HomeActivity already exists in the task, the
        // activities above it close instead of a new copy being stacked; finish() also removes
        // this screen.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);

                EventTracker.trackLabeledEvent(context, "0002", "信息指南");
                Intent intent = new Intent(context, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });


    }

    @Override
    protected void initData() {

    }

    /**
     * Inflates the layout first because every findViewById below searches it; without it the
     * lookups find nothing and the setOnClickListener calls throw. All registered views share the
     * one onClick dispatcher below.
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.activity_information_guide);

        findViewById(R.id.tv_local_gonglue).setOnClickListener(this);
        findViewById(R.id.tv_baggage_information).setOnClickListener(this);
        findViewById(R.id.tv_ticket_requirements).setOnClickListener(this);
        findViewById(R.id.tv_contingencyPlan).setOnClickListener(this);
        findViewById(R.id.tv_fleet_info).setOnClickListener(this);
        findViewById(R.id.tv_network_query).setOnClickListener(this);
        findViewById(R.id.tv_airline_partners).setOnClickListener(this);
        findViewById(R.id.tv_common_problem).setOnClickListener(this);
        findViewById(R.id.tv_airport_service).setOnClickListener(this);
        findViewById(R.id.tv_transfer_guide).setOnClickListener(this);
        findViewById(R.id.tv_transfer_ca_and_league).setOnClickListener(this);
        findViewById(R.id.tv_transport_all_conditions).setOnClickListener(this);

        // The student-share entry becomes visible and clickable only when a user is present, the
        // user label is "1" and the app language is "zh". Otherwise it keeps the visibility the
        // layout gives it and gets no listener.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null && "1".equals(userInfo.getUserLabel()) && "zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
            View tvStudentShare = findViewById(R.id.tv_student_share);
            tvStudentShare.setVisibility(View.VISIBLE);
            tvStudentShare.setOnClickListener(this);
        }
    }

    /**
     * Assigns the inherited page-name and tracking-code fields; nothing else in this class sets
     * them.
     */
    @Override
    protected void initOther() {
        pageName = "信息指南页面";
        tcPageName = "0515";
    }

    /**
     * Starts from a WebViewActivity intent, so the web cases only add extras, while the native
     * destinations swap the target with setClass and keep the same intent. Web URLs append the
     * locale with underscores removed and lowercased, so a locale of "zh_CN" turns ".../xlxx@pg"
     * into ".../xlxx@pgzhcn". An id with no case still launches WebViewActivity, carrying only
     * pageName.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        int id = v.getId();
        Intent intent = new Intent(context, WebViewActivity.class);
        switch (id) {
            case R.id.tv_local_gonglue: // 地方攻略
                EventTracker.trackEvent(context, "051512");
                intent.setClass(context, DestinationGuideActivity.class);
                break;
            case R.id.tv_baggage_information: // 行李信息
                EventTracker.trackEvent(context, "051503");

                intent.putExtra("url", "https://m.airline.example/ac/c/invoke/xlxx@pg" +
                        TravelUtils.LanguageUtil.getLocale().replace("_", "").toLowerCase());

                intent.putExtra("title", getString(R.string.BaggageService));
                intent.putExtra("pageName", "行李信息");
                intent.putExtra("tdPageName", "051503");
                break;

            case R.id.tv_ticket_requirements: // 客票规定
                EventTracker.trackEvent(context, "051504");
                intent.putExtra("url", "https://m.airline.example/ac/c/invoke/kpgd/gn@pg" +
                        TravelUtils.LanguageUtil.getLocale().replace("_", "").toLowerCase());
                intent.putExtra("title", getString(R.string.FareRules));
                intent.putExtra("pageName", "客票规定");
                intent.putExtra("tdPageName", "051504");
                break;

            // Unlike the other web cases, this one also strips hyphens, so "en-US" and "en_US"
            // both give the suffix "enus". It sets no pageName of its own.
            case R.id.tv_transport_all_conditions://运输总条件
                EventTracker.trackEvent(context, "051505");
                String url = "https://m.airline.example/ac/c/invoke/yunshutiaojian@pg" +
                        TravelUtils.LanguageUtil.getLocale().replace("-", "").replace("_", "").toLowerCase();
                intent.putExtra("title", getString(R.string.string_transport_all_conditions));
                intent.putExtra("url", url);
                intent.putExtra("tdPageName", "051505");
                break;
            case R.id.tv_contingencyPlan: // 机上延误应急预案
                EventTracker.trackEvent(context, "051506");
                intent.putExtra("url", "https://m.airline.example/ac/c/invoke/yjya@pg" +
                        TravelUtils.LanguageUtil.getLocale().replace("_", "").toLowerCase());
                intent.putExtra("title", getString(R.string.emergency_plan));
                intent.putExtra("pageName", "机上延误应急预案");
                intent.putExtra("tdPageName", "051506");
                break;

            case R.id.tv_fleet_info: // 机型介绍
                EventTracker.trackEvent(context, "051508");
                intent.setClass(context, ModelIntroductionActivity.class);
                break;

            case R.id.tv_transfer_ca_and_league: // 航司与星盟
                EventTracker.trackEvent(context, "051509");
                intent.putExtra("url", "https://m.airline.example/ac/c/invoke/hzgy@pg" +
                        TravelUtils.LanguageUtil.getLocale().replace("_", "").toLowerCase());
                intent.putExtra("title", getString(R.string.string_ca_and_league));
                intent.putExtra("pageName", "云航与星盟");
                intent.putExtra("tdPageName", "051509");
                break;

            case R.id.tv_network_query: // 网点查询
                EventTracker.trackEvent(context, "051511");
                intent.setClass(context, NetworkQueryActivity.class);
                break;

            case R.id.tv_airline_partners: // 航空类合作伙伴
                EventTracker.trackEvent(context, "051510");
                intent.putExtra("url", "https://m.airline.example/ac/c/invoke/hkhb@pg" +
                        TravelUtils.LanguageUtil.getLocale().replace("_", "").toLowerCase());
                intent.putExtra("title", getString(R.string.AviationPartners));
                intent.putExtra("pageName", "航空类合作伙伴");
                intent.putExtra("tdPageName", "051510");
                break;

            // The URL comes from a string resource, with no locale suffix, and getTitleFromWeb is
            // passed as false next to the fixed title.
            case R.id.tv_transfer_guide: // 中转指南
                EventTracker.trackEvent(context, "051507");
                intent.putExtra("getTitleFromWeb", false);
                intent.putExtra("title", getString(R.string.string_transfer_guide));
                intent.putExtra("url", getString(R.string.url_transfer_guide));
                intent.putExtra("tdPageName", "051507");
                break;

            // Reached only when initListener made the entry clickable. It records no tracking
            // event and uses a fixed title and a URL with no locale suffix.
            case R.id.tv_student_share:
                intent.putExtra("title", "“爱Travel学生候补卡”");
                intent.putExtra("url", "https://m.airline.example/ac/c/invoke/lovetravelmsg@pg");
                break;

            case R.id.tv_common_problem: // 常见问题
                EventTracker.trackEvent(context, "051501");
                intent.putExtra("url", "https://m.airline.example/ac/c/invoke/cjwt@pg" +
                        TravelUtils.LanguageUtil.getLocale().replace("_", "").toLowerCase());
                intent.putExtra("title", getString(R.string.FAQ));
                intent.putExtra("pageName", "常见问题");
                intent.putExtra("tdPageName", "051501");
                break;

            // The only web case whose URL is a fixed address on another host, with no locale
            // suffix.
            case R.id.tv_airport_service: // 机场服务
                EventTracker.trackEvent(context, "051502");
                intent.putExtra("url", "http://traffic.rtmap.com/standard/onestep/ticketCA/portal.html");
                intent.putExtra("title", getString(R.string.Airport_Service));
                intent.putExtra("pageName", "机场服务");
                intent.putExtra("tdPageName", "051502");
                break;


        }
        // Runs after every case, and putExtra replaces an existing key, so any pageName a case set
        // is overwritten with this page's own pageName before the start.
        intent.putExtra("pageName", pageName);
        startActivity(intent);

        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Starts an NBS trace named after this class before the base onCreate runs and marks creation
     * finished afterward, so the trace spans the base setup.
     */
    @Override
    protected void onCreate(Bundle bundle) {
    com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reports the key code to the NBS agent, then leaves the handling to the base class.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(i,this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * Like onResume and onStart below, places the super call between NBS begin and end markers for
     * this class.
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
     * Tells the NBS state monitor that this activity stopped, before the base onStop runs.
     */
    @Override
    protected void onStop() {
    com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
