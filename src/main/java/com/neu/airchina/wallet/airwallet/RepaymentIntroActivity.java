/*
 * Presents two agreement links and an open button for setting up bank-account repayment, then
 * forwards card data to the next step. startWithCardInfo stores a Serializable under "cardInfo";
 * onClick later reads it back from this activity's intent and hands it, unchanged, to
 * BankRefundSetActivity.start, but only once both agreement checkboxes are ticked. Each agreement
 * entry opens WebViewActivity with a title, a language-specific URL and this page's pageName. The
 * action bar's left slot simply finishes the page.
 */
package com.neu.airchina.wallet.airwallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

import java.io.Serializable;

/**
 * 开通银行账户还款界面
 */
@NBSInstrumented
public class RepaymentIntroActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit traceUnit;

    @Override
    protected void initView() {
        // Only the left slot is made visible here, so this page has a back control but no home
        // button.
        View view = actionBar.getCustomView();
        TextView tv = (TextView) view.findViewById(R.id.tv_actionbar_title);
        tv.setText(getString(R.string.string_auto_refund_intro));
        LinearLayout layoutLeft = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        layoutLeft.setVisibility(View.VISIBLE);
        layoutLeft.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // Inflation must precede the three lookups that follow, since findViewById searches this
        // content view.
        setContentView(R.layout.activity_repay_intro);
        findViewById(R.id.tv_open_refund).setOnClickListener(this);
        findViewById(R.id.tv_auto_refund).setOnClickListener(this);
        findViewById(R.id.tv_online_refund).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOther() {
        pageName = "自动还款协议";
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // url and it are shared by the two agreement cases; each case assigns both before use.
        String url;
        Intent it;
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_auto_refund:
                //自动还款协议
                url = "https://m.carrier.example/ac/c/invoke/payWallet/automaticPaymentTerms@pg" + TravelUtils.LanguageUtil.getLanguageCode().replace("_", "").toLowerCase();
                // The URL above ends with the app language code with underscores removed and
                // lower-cased, so a code such as zh_CN becomes zhcn.
                it = new Intent(context, WebViewActivity.class);
                it.putExtra("title", getString(R.string.string_auto_re_intro_title));
                it.putExtra("url", url);
                // The web page receives its title, the built URL and this screen's pageName as
                // string extras.
                it.putExtra("pageName", pageName);
                startActivity(it);
                break;
            case R.id.tv_online_refund:
                //网络自动还款服务
                url = "https://m.carrier.example/ac/c/invoke/payWallet/withholdingServiceAgreement@pg" + TravelUtils.LanguageUtil.getLanguageCode().replace("_", "").toLowerCase();
                // Same construction as the first agreement: the language code, stripped of
                // underscores and lower-cased, is appended to the URL.
                it = new Intent(context, WebViewActivity.class);
                it.putExtra("title", getString(R.string.string_refund_intro_title));
                it.putExtra("url", url);
                it.putExtra("pageName", pageName);
                startActivity(it);
                break;
            case R.id.tv_open_refund:
                //开通还款
                CheckBox checkAutoRefund = (CheckBox) findViewById(R.id.cb_auto_instruction);
                CheckBox checkOnlineRefund = (CheckBox) findViewById(R.id.cb_online_instruction);
                // The checks run in order, the automatic repayment box first, so with neither
                // ticked only its toast appears; each refusal calls onClickEventExit itself
                // because the return skips the one at the end.
                if (!checkAutoRefund.isChecked()) {
                    // The message is the read-confirmation prompt followed by the name of the
                    // unticked agreement.
                    ToastUtil.show(context, getString(R.string.make_sure_you_have_read) + getString(R.string.string_auto_re_intro));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                if (!checkOnlineRefund.isChecked()) {
                    ToastUtil.show(context, getString(R.string.make_sure_you_have_read) + getString(R.string.string_refund_intro));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // The card info is whatever startWithCardInfo stored, or null if the extra was
                // never set; with no break, control falls into default, which only breaks, so the
                // single exit call below still runs.
                BankRefundSetActivity.start(RepaymentIntroActivity.this, getIntent().getSerializableExtra("cardInfo"));
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 启动方法
     */
    public static void startWithCardInfo(Activity activity, Serializable serializable) {
        // The Serializable travels in the intent under "cardInfo", the key onClick reads back
        // before opening BankRefundSetActivity.
        Intent intent = new Intent(activity, RepaymentIntroActivity.class);
        intent.putExtra("cardInfo", serializable);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and ends after it, so the base class's creation
        // work is inside the span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is only recorded; super decides the result, so key handling is unchanged.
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
        // Stop is reported before super.onStop without a matching end marker.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
