/*
 * Shows the mileage to be spent and the account balance, both taken as strings from the launching
 * intent, with part of each line tinted red, then collects a payment password through a
 * PayPasswordEditText. When the input reports it is finished, the password goes back to the caller
 * under "pwd" with RESULT_OK. Tapping the blank area sets result code 500. Tapping cancel sets no
 * result, which the framework reports as RESULT_CANCELED. Both taps close the page after a 500 ms
 * delay. The lifecycle overrides wrap the framework calls in NBS tracing calls.
 */
package com.neu.airchina.mileagebook;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.travel.TravelUtils;
import com.talrarix.base.view.PayPasswordEditText;
import com.zalnolia.talrarix.R;

/**
 * 里程支付密码输入页面
 */
@NBSInstrumented
public class MileagePwdActivity extends BaseActivity {

    /**
     * Looked up in initListener; its finish listener is the only path in this class that returns a
     * password.
     */
    private PayPasswordEditText payPwdInput;
    public NBSTraceUnit traceUnit;

    @Override
    protected void initView() {
        // Gives the custom action bar title view the half_alpha colour; actionBar comes from
        // BaseActivity.
        actionBar.getCustomView().findViewById(R.id.actionbar_title_custom).setBackgroundColor(getResources().getColor(R.color.half_alpha));
    }

    @Override
    protected void initOther() {
    }

    @Override
    protected void initListener() {
        // The layout is set in this method, so the view lookups in initData need this method to
        // have run first.
        setContentView(R.layout.activity_layout_mileagepwd);
        // Missing or empty extras become empty strings, so String.format never receives null and
        // the text shows nothing for them.
        String mileGo = "";
        if (!TextUtils.isEmpty(getIntent().getStringExtra("mileGo"))) {
            mileGo = getIntent().getStringExtra("mileGo");
        }
        String yMile = "";
        if (!TextUtils.isEmpty(getIntent().getStringExtra("yMile"))) {
            yMile = getIntent().getStringExtra("yMile");
        }
        TextView milgoView = (TextView) findViewById(R.id.ll_mileage_verification_milgo);
        TextView milallView = (TextView) findViewById(R.id.ll_mileage_verification_milall);
        milallView.setText(String.format(getResources().getString(R.string.mileage_account), yMile));
        milgoView.setText(String.format(getResources().getString(R.string.this_ticket_min), mileGo));
        // One red span object is attached to both builders below.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        // Each builder copies the formatted plain text so that a span can be applied and the
        // styled text set back on the same view.
        SpannableStringBuilder spannableStringBuilderGo = new SpannableStringBuilder(milgoView.getText().toString());
        SpannableStringBuilder spannableStringBuilderAll = new SpannableStringBuilder(milallView.getText().toString());
        // Each span runs from a fixed start offset to a fixed count of characters before the end
        // of the text. There are separate pairs for "en", for "jn" and for every other language.
        // For an English mileGo line of 40 characters the red range is [5, 16). setSpan needs the
        // end to be at least the start, so each formatted line must be long enough for its pair.
        if ("en".equals(TravelUtils.LanguageUtil.getLanguage())) {
            spannableStringBuilderGo.setSpan(colorSpan, 5, milgoView.getText().length() - 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilderAll.setSpan(colorSpan, 9, milallView.getText().length() - 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if ("jn".equals(TravelUtils.LanguageUtil.getLanguage())) {
            spannableStringBuilderGo.setSpan(colorSpan, 6, milgoView.getText().length() - 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilderAll.setSpan(colorSpan, 5, milallView.getText().length() - 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            spannableStringBuilderGo.setSpan(colorSpan, 6, milgoView.getText().length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilderAll.setSpan(colorSpan, 6, milallView.getText().length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        milgoView.setText(spannableStringBuilderGo);
        milallView.setText(spannableStringBuilderAll);
        // type 为 1 时显示输入支付密码的标题
        if (1 == getIntent().getIntExtra("type", -1)) {
            ((TextView) findViewById(R.id.tv_input_pay_pwd)).setText(R.string.input_pay_pwd);
        }

        // The numeric arguments to initViews are passed to PayPasswordEditText as they stand.
        payPwdInput = (PayPasswordEditText) findViewById(R.id.pay_et_mileage);
        payPwdInput.initViews(R.drawable.edit_num_bg, 1, R.color.common_gray, R.color.black, 14);

        // 支付密码输入框事件回调
        payPwdInput.setOnTextFinishListener(new PayPasswordEditText.OnTextFinishListener() {
            // Runs once the input reports completion; the entered string becomes the "pwd" extra
            // that MileageVerificationActivity.onActivityResult reads.
            @Override
            public void onTextFinish(String str) {
                // 收起键盘
                KeyboardUtils.hideKeyboard(MileagePwdActivity.this);
                // 传递数据，关闭本页面
                Intent returnIntent = new Intent();
                returnIntent.putExtra("pwd", str);
                // RESULT_OK is the only result the verification page acts on; it then returns this
                // password together with its own code.
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });
    }

    /**
     * Looks up views in the layout set by initListener.
     */
    @Override
    protected void initData() {
        // 取消点击事件
        findViewById(R.id.btn_mileage_verification_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // onClick runs on the UI thread, so this Handler is bound to the main looper and
                // finish runs there 500 ms later; no result is set, so the caller receives
                // RESULT_CANCELED.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // 点击空白事件
        findViewById(R.id.view_mileage_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // 收起键盘
                KeyboardUtils.hideKeyboard(MileagePwdActivity.this);
                // Custom code 500, which MileageVerificationActivity treats like any non-OK
                // result: it ignores it and stays open.
                setResult(500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create-end mark follows it, so the traced
        // span covers the whole framework create.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Restart, resume and start each put an instrumentation call before super and an end mark
        // after it.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Only a state-monitor call precedes super here, and no end mark follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();

    }
}
