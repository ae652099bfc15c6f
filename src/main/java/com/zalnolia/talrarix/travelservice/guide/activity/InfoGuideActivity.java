/*
 * Shows an information guide screen whose entries each open a help page or a service. When the
 * screen receives its intent, handleIntent titles the toolbar and chooses which entries are
 * visible from the device locale and, for one entry, the signed-in user's label. The click handler
 * maps each entry id to a page path, appends the country from LocaleUtils, opens the page in
 * WebViewActivity and records analytics events; one entry goes through ServiceMenuRouter instead.
 * The lifecycle and key overrides only wrap the base-class calls with NBS tracing calls placed
 * before and after super.
 */
package com.zalnolia.talrarix.travelservice.guide.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.SimpleTextView;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.user.UserSession;

import travelservice.ServiceMenuRouter;

/**
 * 信息指南
 */
@NBSInstrumented
public class InfoGuideActivity extends ToolbarActivity {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.tv_plane_delay)
    TextView tv_plane_delay;

    @BindView(R.id.tv_special_assistance)
    SimpleTextView tv_special_assistance;

    @BindView(R.id.tv_not_normal)
    TextView tv_not_normal;

    @BindView(R.id.tv_service_promise)
    SimpleTextView tv_service_promise;

    @BindView(R.id.tv_student_share)
    TextView tv_student_share;

    /**
     * Launch helper that takes only the calling activity; the screen reads no input from its
     * intent.
     */
    public static void start(Activity activity) {
        IntentUtils2.startActivity(activity, InfoGuideActivity.class);
    }

    /**
     * The intent itself is not read; the method only configures the screen and needs the bound
     * view fields set first, since each is used without a null check.
     */
    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(R.string.information_item_28));

        // These two entries are only ever switched on; nothing here hides them, so outside a
        // Chinese locale they keep whatever visibility the layout gives them.
        if (LocaleUtils.isChineseLocale()) {
            tv_plane_delay.setVisibility(View.VISIBLE);
            tv_not_normal.setVisibility(View.VISIBLE);
        }
        // Set in both directions, so the layout default never matters: a Chinese or English locale
        // shows the entry, any other locale hides it.
        if (LocaleUtils.isChineseLocale() || LocaleUtils.isEnglishLocale()) {
            tv_special_assistance.setVisibility(View.VISIBLE);
        } else {
            tv_special_assistance.setVisibility(View.GONE);
        }

        // Likewise set both ways, but only a Chinese locale shows this entry.
        if (LocaleUtils.isChineseLocale()) {
            tv_service_promise.setVisibility(View.VISIBLE);
        } else {
            tv_service_promise.setVisibility(View.GONE);
        }
        // With no user (null) the entry is skipped exactly as for a label other than "1"; putting
        // the constant first in equals also copes with a null label. As with the two entries
        // above, this code only shows it and never hides it.
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null && "1".equals(userInfo.getUserLabel()) && LocaleUtils.isChineseLocale()) {
            tv_student_share.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The back tap is recorded before super, because super.onBackPressed may finish the
        // activity.
        AnalyticsUtils.trackEventSimple("InformationGuidePage_Click", "\u4fe1\u606f\u6307\u5357\u9875",
                "Head_Click", "\u8fd4\u56de");
        super.onBackPressed();
    }

    /**
     * Bound to twenty entry ids, and each has its own case below, so the default branch is reached
     * only if this method is called with some other view.
     */
    @OnClick({R.id.tv_induction_national, R.id.tv_bgct, R.id.tv_xlxx, R.id.tv_transport_conditions, R.id.tv_service_promise,
            R.id.tv_plane_delay, R.id.tv_not_normal, R.id.tv_jxjs, R.id.tv_hzgy, R.id.tv_hkhb, R.id.tv_global_sales,
            R.id.tv_special_assistance, R.id.tv_mdzn, R.id.tv_qzxx, R.id.tv_dydcz, R.id.tv_star_alliance, R.id.tv_order_tips,
            R.id.tv_gxjz, R.id.tv_student_share, R.id.tv_boarding_card})
    public void onClick(View v) {
        // The enter and exit calls bracket the whole switch; every case ends in break, so the exit
        // call at the bottom runs for each click that does not throw.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Assigned inside the cases that use them; cases that skip them compile because no path
        // reads them uninitialised.
        String title;
        String url;
        switch (v.getId()) {
            case R.id.tv_xlxx:
                // Every URL follows one pattern: a fixed page path ending in "@pg" with the string
                // from LocaleUtils.getCountry() appended directly after it. This entry and the
                // next pass a WebViewModel with a true flag and no explicit title, whereas most
                // entries pass a localized title string.
                url = "https://m.carrier.example/ac/c/invoke/xlxx@pg" + LocaleUtils.getCountry();
                WebViewActivity.start(this, new WebViewModel(url, true));
                // Every simple event shares its first three arguments across entries, and only the
                // last, per-entry label differs; most cases then also send an async code.
                AnalyticsUtils.trackEventSimple("InformationGuidePage_Click", "\u4fe1\u606f\u6307\u5357\u9875",
                        "InformationGuide_Click", "\u884c\u674e\u4fe1\u606f");
                AnalyticsUtils.trackEventAsync("XXZN2");
                break;
            case R.id.tv_transport_conditions:
                url = "https://m.carrier.example/ac/c/invoke/yunshutiaojian@pg" + LocaleUtils.getCountry();
                WebViewActivity.start(this, new WebViewModel(url, true));
                AnalyticsUtils.trackEventSimple("InformationGuidePage_Click", "\u4fe1\u606f\u6307\u5357\u9875",
                        "InformationGuide_Click", "\u8fd0\u8f93\u603b\u6761\u4ef6");
                AnalyticsUtils.trackEventAsync("XXZN4");
                break;
            // This entry sends only the simple event and no async code.
            case R.id.tv_bgct:
                title = getString(R.string.title_bgct);
                url = "https://m.carrier.example/ac/c/invoke/bgct@pg" + LocaleUtils.getCountry();
                WebViewActivity.startWithTitle(this, url, title);
                AnalyticsUtils.trackEventSimple("InformationGuidePage_Click", "\u4fe1\u606f\u6307\u5357\u9875",
                        "InformationGuide_Click", "\u5404\u673a\u573a\u4e91\u7ffc\u822a\u73ed\u767b\u673a\u53e3\u5173\u95ed\u65f6\u95f4");
                break;
            case R.id.tv_plane_delay:
                title = getString(R.string.title_yjya);
                url = "https://m.carrier.example/ac/c/invoke/yjya@pg" + LocaleUtils.getCountry();
                WebViewActivity.startWithTitle(this, url, title);
                AnalyticsUtils.trackEventSimple("InformationGuidePage_Click", "\u4fe1\u606f\u6307\u5357\u9875",
                        "InformationGuide_Click", "\u673a\u4e0a\u5ef6\u8bef\u5e94\u6025\u9884\u6848");
                AnalyticsUtils.trackEventAsync("XXZN5");
                break;
            // Routes by numeric service type through ServiceMenuRouter instead of building a URL,
            // and likewise sends no async code.
            case R.id.tv_service_promise:
                ServiceMenuRouter.openServiceByType(self(), 10000008);
                AnalyticsUtils.trackEventSimple("InformationGuidePage_Click", "\u4fe1\u606f\u6307\u5357\u9875",
                        "InformationGuide_Click", "\u670d\u52a1\u627f\u8bfa");
                break;
            case R.id.tv_not_normal:
                title = getString(R.string.title_unusual_flight);
                url = "https://m.carrier.example/ac/c/invoke/unnormalflightserviceNew@pg" + LocaleUtils.getCountry();
                WebViewActivity.startWithTitle(this, url, title);
                AnalyticsUtils.trackEventSimple("InformationGuidePage_Click", "\u4fe1\u606f\u6307\u5357\u9875",
                        "InformationGuide_Click", "\u4e0d\u6b63\u5e38\u822a\u73ed\u670d\u52a1");
                AnalyticsUtils.trackEventAsync("XXZN6");
                break;
            case R.id.tv_jxjs:
                title = getString(R.string.page_279);
                url = "https://m.carrier.example/ac/c/invoke/jxjsList@pg" + LocaleUtils.getCountry();
                WebViewActivity.startWithTitle(this, url, title);
                AnalyticsUtils.trackEventSimple("InformationGuidePage_Click", "\u4fe1\u606f\u6307\u5357\u9875",
                        "InformationGuide_Click", "\u673a\u578b\u4ecb\u7ecd");
                AnalyticsUtils.trackEventAsync("XXZN8");
                break;
            case R.id.tv_hzgy:
                title = getString(R.string.title_hzgy);
                url = "https://m.carrier.example/ac/c/invoke/hzgy@pg" + LocaleUtils.getCountry();
                WebViewActivity.startWithTitle(this, url, title);
                AnalyticsUtils.trackEventSimple("InformationGuidePage_Click", "\u4fe1\u606f\u6307\u5357\u9875",
                        "InformationGuide_Click", "\u4e91\u7ffc\u4e0e\u661f\u7a7a\u8054\u76df");
                AnalyticsUtils.trackEventAsync("XXZN9");
                break;
            case R.id.tv_hkhb:
                title = getString(R.string.page_430);
                url = "https://m.carrier.example/ac/c/invoke/hkhb@pg" + LocaleUtils.getCountry();
                WebViewActivity.startWithTitle(this, url, title);

                AnalyticsUtils.trackEventSimple("InformationGuidePage_Click", "\u4fe1\u606f\u6307\u5357\u9875",
                        "InformationGuide_Click", "\u822a\u7a7a\u7c7b\u5408\u4f5c\u4f19\u4f34");
                AnalyticsUtils.trackEventAsync("XXZN10");
                break;
            case R.id.tv_global_sales://全球营业部
                title = getString(R.string.title_global_sales);
                url = "https://m.carrier.example/ac/c/invoke/globalsales@pg" + LocaleUtils.getCountry();
                WebViewActivity.startWithTitle(this, url, title);
                AnalyticsUtils.trackEventSimple("InformationGuidePage_Click", "\u4fe1\u606f\u6307\u5357\u9875",
                        "InformationGuide_Click", "\u5168\u7403\u8425\u4e1a\u90e8");
                AnalyticsUtils.trackEventAsync("XXZN11");
                break;
            // Shown or hidden by locale in handleIntent, so this click is reachable only in
            // Chinese or English locales.
            case R.id.tv_special_assistance://特殊旅客出行提示
                title = getString(R.string.information_item_15_2);
                url = "https://m.carrier.example/ac/c/invoke/specialAssistance@pg" + LocaleUtils.getCountry();
                WebViewActivity.startWithTitle(this, url, title);
                AnalyticsUtils.trackEventSimple("InformationGuidePage_Click", "\u4fe1\u606f\u6307\u5357\u9875",
                        "InformationGuide_Click", "\u7279\u6b8a\u65c5\u5ba2\u51fa\u884c\u63d0\u793a");
                AnalyticsUtils.trackEventAsync("XXZN11");
                break;
            case R.id.tv_mdzn://目的地指南
                title = getString(R.string.page_431);
                url = "https://m.carrier.example/ac/c/invoke/bdgl/hotcityList@pg" + LocaleUtils.getCountry();
                WebViewActivity.startWithTitle(this, url, title);
                AnalyticsUtils.trackEventSimple("InformationGuidePage_Click", "\u4fe1\u606f\u6307\u5357\u9875",
                        "InformationGuide_Click", "\u76ee\u7684\u5730\u6307\u5357");
                AnalyticsUtils.trackEventAsync("XXZN12");
                break;

            case R.id.tv_qzxx://签证信息
                title = getString(R.string.txt_visa_information);
                url = "https://m.carrier.example/ac/c/invoke/visalist/visainformationList@pg" + LocaleUtils.getCountry();
                WebViewActivity.startWithTitle(this, url, title);
                AnalyticsUtils.trackEventSimple("InformationGuidePage_Click", "\u4fe1\u606f\u6307\u5357\u9875",
                        "InformationGuide_Click", "\u7b7e\u8bc1\u4fe1\u606f");
                AnalyticsUtils.trackEventAsync("XXZN13");
                break;

            case R.id.tv_dydcz://电压及插头
                title = getString(R.string.page_577);
                url = "https://m.carrier.example/ac/c/invoke/voltageplug@pg" + LocaleUtils.getCountry();
                WebViewActivity.startWithTitle(this, url, title);
                AnalyticsUtils.trackEventSimple("InformationGuidePage_Click", "\u4fe1\u606f\u6307\u5357\u9875",
                        "InformationGuide_Click", "\u7535\u538b\u53ca\u63d2\u5934");
                AnalyticsUtils.trackEventAsync("XXZN14");
                break;

            // Opens through startWithUrl, so no title string is passed, and no async code is sent.
            case R.id.tv_gxjz://紧急出口座位规则
                url = "https://m.carrier.example/ac/c/invoke/emergencyexitRules@pg" + LocaleUtils.getCountry();
                WebViewActivity.startWithUrl(this, url);
                AnalyticsUtils.trackEventSimple("InformationGuidePage_Click", "\u4fe1\u606f\u6307\u5357\u9875",
                        "InformationGuide_Click", "\u7d27\u6025\u51fa\u53e3\u5ea7\u4f4d\u89c4\u5219");
                break;

            case R.id.tv_order_tips://预订条款
                title = getString(R.string.title_order_tips);
                url = "https://m.carrier.example/ac/c/invoke/orderTips@pg" + LocaleUtils.getCountry();
                WebViewActivity.startWithTitle(this, url, title);
                AnalyticsUtils.trackEventSimple("InformationGuidePage_Click", "\u4fe1\u606f\u6307\u5357\u9875",
                        "InformationGuide_Click", "\u9884\u8ba2\u6761\u6b3e\u6309\u94ae");
                AnalyticsUtils.trackEventAsync("XXZN15");
                break;

            case R.id.tv_star_alliance://星盟服务
                title = getString(R.string.title_star_alliance_service);
                url = "https://m.carrier.example/ac/c/invoke/xingmengDSP@pg" + LocaleUtils.getCountry();
                WebViewActivity.startWithTitle(this, url, title);
                AnalyticsUtils.trackEventSimple("InformationGuidePage_Click", "\u4fe1\u606f\u6307\u5357\u9875",
                        "InformationGuide_Click", "\u661f\u76df\u670d\u52a1");
                AnalyticsUtils.trackEventAsync("XXZN16");
                break;

            case R.id.tv_induction_national://自助值机国内开通城市列表
                title = getString(R.string.induction_title_forhome);
                url = "https://m.carrier.example/ac/c/invoke/selfcheckincityList@pg" + LocaleUtils.getCountry();
                WebViewActivity.startWithTitle(this, url, title);
                AnalyticsUtils.trackEventSimple("InformationGuidePage_Click", "\u4fe1\u606f\u6307\u5357\u9875",
                        "InformationGuide_Click", "\u81ea\u52a9\u503c\u673a\u56fd\u5185\u5f00\u901a\u57ce\u5e02\u5217\u8868");
                AnalyticsUtils.trackEventAsync("XXZN15");
                break;

            // Declares fresh locals instead of reusing title and url, and records only the simple
            // event.
            case R.id.tv_student_share:
                String title_ = getString(R.string.page_839);
                String url_ = "https://m.carrier.example/ac/c/invoke/lovetravelmsg@pg" + LocaleUtils.getCountry();
                WebViewActivity.startWithTitle(this, url_, title_);
                AnalyticsUtils.trackEventSimple("InformationGuidePage_Click", "\u4fe1\u606f\u6307\u5357\u9875",
                        "InformationGuide_Click", "\u201c\u7231Travel\u5b66\u751f\u5019\u8865\u5361\u201d\u4f7f\u7528\u653b\u7565");
                break;

            // Opens its page with a title but records no analytics event of either kind.
            case R.id.tv_boarding_card:
                String title_boarding = getString(R.string.page_387);
                String url_boarding = "https://m.carrier.example/ac/c/invoke/boardingProcedure@pg" + LocaleUtils.getCountry();
                WebViewActivity.startWithTitle(this, url_boarding, title_boarding);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.act_information_guide2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base class's setup falls inside the
        // traced span, and the end marker follows the super call.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Reports the key code and class name, then returns whatever the base class decides, so
        // key handling itself is unchanged.
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onRestart() {
        // Same order as onCreate: begin marker, super call, end marker. Moving a marker across
        // super would leave the base-class work outside the measured interval.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Resume follows the same begin, super, end order as restart.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Start and stop also notify the application state monitor with the class name before
        // calling super.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Unlike the other overrides, stop reports only before super and places no end marker
        // after it.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
