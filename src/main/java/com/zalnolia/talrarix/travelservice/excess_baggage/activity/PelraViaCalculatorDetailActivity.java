/*
 * Result page of the excess baggage calculator: it reads a calculator result passed as the "data"
 * extra and fills read-only rows with fee, route, cabin, passenger type, card level, total weight
 * and excess weight. Coded fields are mapped to string resources, and any unmatched code leaves
 * that row's text unset. Weight strings are trimmed of trailing zero decimals, and the excess is
 * computed from the total and free weights. A page-view event is tracked, and the header links
 * open the service introduction or a baggage information web page.
 */
package com.zalnolia.talrarix.travelservice.excess_baggage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.view.AutoLinesTextView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.textview.TopRedPointTextView;
import com.zalnolia.talrarix.model.excess_baggage.PelraViaCalculatorResModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceIntroduceActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.math.BigDecimal;

/**
 * 超重行李计算器结果页
 */
@NBSInstrumented
public class PelraViaCalculatorDetailActivity extends MvpBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_container)
    RelativeLayout toolbarContainer;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TopRedPointTextView tvRight;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.tv_toolbar_title)
    AutoLinesTextView tvToolbarTitle;
    @BindView(R.id.tv_right_left)
    TextView tvRightLeft;
    @BindView(R.id.tv_left)
    TopRedPointTextView tvLeft;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_actionbar_html_close)
    ImageView ivActionbarHtmlClose;
    @BindView(R.id.tv_title_bottom)
    AutoLinesTextView tvTitleBottom;
    @BindView(R.id.ll_title_bottom)
    LinearLayout llTitleBottom;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_weight_fee)
    TextView tvWeightFee;
    @BindView(R.id.cl_flight_segment)
    TitleContentLayout clFlightSegment;
    @BindView(R.id.cl_cabin)
    TitleContentLayout clCabin;
    @BindView(R.id.cl_passenger_type)
    TitleContentLayout clPassengerType;
    @BindView(R.id.cl_member_card_level)
    TitleContentLayout clMemberCardLevel;
    @BindView(R.id.cl_total_weight)
    TitleContentLayout clTotalWeight;
    @BindView(R.id.cl_excess_weight)
    TitleContentLayout clExcessWeight;
    /**
     * Null when the extra is missing, in which case only the toolbar is set up.
     */
    private PelraViaCalculatorResModel calculatorResult;

    /**
     * The model is sent as the "data" extra, which handleIntent reads back.
     */
    public static void start(Context context, PelraViaCalculatorResModel calculatorResModel) {
        Intent intent = new Intent(context, PelraViaCalculatorDetailActivity.class);
        intent.putExtra("data", calculatorResModel);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        calculatorResult = intent.getParcelableExtra("data");
        // The toolbar is set up before the null check, so the page still has its title and back
        // button with no data.
        ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, ivToolbarBack, tvRight,
                getString(2131824584), tvToolbarTitle, getString(2131821181));
        if (calculatorResult == null) {
            return;
        }
        // Strips only a trailing ".0": "120.0" shows as "￥120", while "120.5" stays as it is.
        tvWeightFee.setText("￥" + calculatorResult.price.replaceAll("\\.0$", ""));
        clFlightSegment.setContentText(AppConfigHolder.getAppConfig().getCityName(calculatorResult.departCity) + "-" + AppConfigHolder.getAppConfig().getCityName(calculatorResult.arrivalCity));
        // Only "1", "2" and "3" are recognised; any other cabin code leaves the row's previous
        // content.
        if (StringUtils.equalsSequence(calculatorResult.cabin, "1")) {
            clCabin.setContentText(getString(2131822123));
        } else if (StringUtils.equalsSequence(calculatorResult.cabin, "2")) {
            clCabin.setContentText(getString(2131822319));
        } else if (StringUtils.equalsSequence(calculatorResult.cabin, "3")) {
            clCabin.setContentText(getString(2131821901));
        }
        if (StringUtils.equalsSequence(calculatorResult.passengerType, "ADT")) {
            clPassengerType.setContentText(getString(2131820687));
        } else if (StringUtils.equalsSequence(calculatorResult.passengerType, "CHD")) {
            clPassengerType.setContentText(getString(2131821308));
        } else if (StringUtils.equalsSequence(calculatorResult.passengerType, "INT")) {
            clPassengerType.setContentText(getString(2131822575));
        }
        if (StringUtils.equalsSequence(calculatorResult.memberCardLevel, "0")) {
            clMemberCardLevel.setContentText(getString(2131823508));
        } else if (StringUtils.equalsSequence(calculatorResult.memberCardLevel, "1")) {
            clMemberCardLevel.setContentText(getString(2131823510));
        } else if (StringUtils.equalsSequence(calculatorResult.memberCardLevel, "2")) {
            clMemberCardLevel.setContentText(getString(2131823506));
        } else if (StringUtils.equalsSequence(calculatorResult.memberCardLevel, "3")) {
            clMemberCardLevel.setContentText(getString(2131823509));
        } else if (StringUtils.equalsSequence(calculatorResult.memberCardLevel, "4")) {
            clMemberCardLevel.setContentText(getString(2131823507));
        } else if (StringUtils.equalsSequence(calculatorResult.memberCardLevel, "5")) {
            clMemberCardLevel.setContentText(getString(2131824405));
        }
        // A value ending in a bare dot, such as "23.", becomes "23" by dropping the dot; otherwise
        // "23.0" becomes "23" and "23.5" is kept.
        if (calculatorResult.totalWeight.endsWith(".")) {
            clTotalWeight.setContentText(getString(2131821041,calculatorResult.totalWeight.replace(".","")));
        } else {
            clTotalWeight.setContentText(getString(2131821041,calculatorResult.totalWeight.replaceAll("\\.0$","")));
        }
        // Parsed as floats, so both strings must be numeric.
        float weightExcess=Float.parseFloat(calculatorResult.totalWeight)-Float.parseFloat(calculatorResult.weightFree);
        if(weightExcess>0){
            // Rounds to one decimal to hide float error: 30.3f minus 23f is not exactly 7.3, but
            // BigDecimal rounding with HALF_UP gives 7.3, and 30 minus 23 gives "7.0", which the
            // replace turns into "7".
            String text = String.valueOf(BigDecimal.valueOf(weightExcess)
                    .setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
            clExcessWeight.setContentText(getString(2131821041,text.replace(".0","")));
        }else{
            clExcessWeight.setContentText(getString(2131821041,"0"));
        }
        // Any exception from tracking is swallowed so the result page still shows.
        try {
            AnalyticsUtils.trackEventWithPartsSimple("OverweightBaggageCalculatorResult", "OverweightBaggageCalculatorResultPage", "CalculatorResult_Click", new String[]{clFlightSegment.getContentTextString(),
                    clCabin.getContentTextString(), clMemberCardLevel.getContentTextString(), calculatorResult.totalWeight, calculatorResult.price});
        } catch (Exception e) {

        }
    }

    /**
     * The first id opens the service introduction screen; the second id and tv_right both open the
     * baggage information web page.
     */
    @OnClick({2131362438, 2131362364, R.id.tv_right})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case 2131362438:AnalyticsUtils.trackSimpleEvent("OverweightBaggageCalculatorResult", "OverweightBaggageCalculatorResultPage", "CalculatorResultPage_Click", "额外行李");
                TravelServiceIntroduceActivity.startWithDefaults(self(), 14, true);
                break;
            case 2131362364:
            case R.id.tv_right:AnalyticsUtils.trackSimpleEvent("OverweightBaggageCalculatorResult", "OverweightBaggageCalculatorResultPage", "CalculatorResultPage_Click", "行李信息");
                // The page address gets a locale-dependent suffix from LocaleUtils, so the web
                // content matches the app language.
                WebViewActivity.startWithUrl(self(), "https://m.airline.example/app/c/invoke/xlxx@pg" + LocaleUtils.getUrlSuffix());
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId4() {
        return 2131558640;
    }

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
