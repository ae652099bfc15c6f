/*
 * Lets the user pick the app's display language from a radio group and, on confirm, applies it and
 * returns to the home screen. initListener inflates the layout and pre-checks the button matching
 * the language reported by TravelUtils.LanguageUtil. onClick reads the checked button, maps it to
 * a language tag and index, and passes both to LanguageHelper.switchLanguage. A progress dialog
 * then shows for one second before HomeActivity is started with CLEAR_TOP and a changeLang extra
 * and this screen finishes; the lifecycle overrides wrap the superclass calls in tracing hooks.
 */
package com.neu.airchina.settingactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.language.LanguageHelper;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;

/**
 * 选择语言页
 */
@NBSInstrumented
public class SelectLanguageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in initListener and read by the confirm branch of onClick, so that branch needs
     * initListener to have run first.
     */
    private RadioGroup languageGroup;
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void initView() {
        // The action bar's custom view supplies the title, a left back area and a right area whose
        // icon is set to the home drawable.
        View actionView = getBaseActionBar().getCustomView();
        TextView tvTitle = (TextView) actionView.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(getString(R.string.language_selection));
        tvTitle.setVisibility(View.VISIBLE);
        LinearLayout llLeft = (LinearLayout) actionView.findViewById(R.id.layout_actionbar_left);
        llLeft.setVisibility(View.VISIBLE);
        LinearLayout llRight = (LinearLayout) actionView.findViewById(R.id.layout_actionbar_right);
        ImageView iv_actionbar_right = (ImageView) actionView.findViewById(R.id.iv_actionbar_right);
        iv_actionbar_right.setImageResource(R.drawable.actionbar_home);
        llRight.setVisibility(View.VISIBLE);

        llLeft.setOnClickListener(this);
        llRight.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        setContentView(R.layout.layout_activity_language_selection);
        tcPageName = "";
        languageGroup = (RadioGroup) findViewById(R.id.radioGroup);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        // Pre-selects the radio button for the current language; when no comparison matches,
        // nothing is checked, and confirm then reapplies the current language.
        String nowLanguage = TravelUtils.LanguageUtil.getCurrentLanguage();
        if ("".equals(nowLanguage)) {
            languageGroup.check(R.id.rb_chinese);
        } else if ("".equals(nowLanguage)) {
            languageGroup.check(R.id.rb_english);
        } else if ("".equals(nowLanguage)) {
            languageGroup.check(R.id.rb_japanese);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOther() {
        pageName = "";
    }

    @Override
    public void onClick(View v) {
        // Each exit from onClick, including the early returns in the confirm branch, is paired
        // with onClickEventExit so the tracing enter/exit calls stay balanced.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.layout_actionbar_right:
                EventTracker.trackEvent(context, "0002", getString(R.string.language_selection));
                Intent intent = new Intent();
                intent.setClass(this, HomeActivity.class);
                // CLEAR_TOP removes any activities above an existing HomeActivity in the task, and
                // finish() also closes this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;

            case R.id.btn_confirm:
                String nowLang = TravelUtils.LanguageUtil.getCurrentLanguage();

                // with nothing checked the current language is applied again
                String toLang = nowLang;
                // Index 0 is the default, so with nothing checked switchLanguage receives the
                // current language and index 0.
                int languageIndex = 0;
                switch (languageGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_chinese:
                        toLang = "";
                        languageIndex = 0;
                        // Choosing the language already in use leaves without switching or closing
                        // the page; the exit call comes before the return to keep the tracing
                        // balanced.
                        if ("".equals(nowLang)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        break;
                    case R.id.rb_english:
                        toLang = "";
                        languageIndex = 1;
                        if ("".equals(nowLang)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        break;
                    case R.id.rb_japanese:
                        toLang = "";
                        languageIndex = 2;
                        if ("".equals(nowLang)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        break;
                }

                // Receives the chosen tag and its index, for example English gives index 1 and
                // Japanese gives index 2.
                LanguageHelper.switchLanguage(toLang, context, languageIndex);
                // event parameters are built but never used
                new StringBuilder().append("").append(toLang).append("&event.value=0");
                // Shows the data-init progress dialog that the delayed task below dismisses.
                DialogUtils.showProgress(context, getString(R.string.data_init), false);
                // Runs after 1000 ms on the looper of the thread that handled the click, closes
                // the dialog and reopens HomeActivity with changeLang set to true.
                new Handler().postDelayed(() -> {
                    DialogUtils.dismissProgress();
                    Intent intent1 = new Intent();
                    intent1.setClass(SelectLanguageActivity.this, HomeActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent1.putExtra("changeLang", true);
                    startActivity(intent1);
                    finish();
                }, 1000);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker follows it, so the traced span
        // covers the superclass's creation work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onRestart() {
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
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
