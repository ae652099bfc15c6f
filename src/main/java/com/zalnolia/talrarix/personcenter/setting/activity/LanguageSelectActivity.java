/*
 * Lets the user pick one of four languages. handleIntent titles the toolbar and checks the row
 * that matches LocaleUtils.getRegion(). A tap goes through onClick to selectLanguage, which moves
 * the check mark at once and calls changeLanguage after a 100 ms timer. changeLanguage saves the
 * value, re-initializes the app config and starts HomeActivity, but only when the value differs
 * from the stored region. The four rows and updateLanguageIcons share the index order of
 * LocaleHelper.LANGUAGES, and each lifecycle override wraps its super call with tracing hooks.
 */
package com.zalnolia.talrarix.personcenter.setting.activity;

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

import app.util.LocaleHelper;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.SimpleTextView;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
/**
 * 语言选择
 */

@NBSInstrumented
public class LanguageSelectActivity extends ToolbarActivity {

    /**
     * Toolbar views are assigned by LanguageSelectActivity_ViewBinding, and handleIntent passes
     * them to ToolbarUtils, so they must be bound before it runs.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    /**
     * Language rows: a row shows the check drawable on its right edge when it is selected, and
     * only updateLanguageIcons sets or clears that drawable.
     */
    @BindView(R.id.tv_chinese)
    SimpleTextView tv_chinese;
    @BindView(R.id.tv_english)
    SimpleTextView tv_english;
    @BindView(R.id.tv_japanese)
    SimpleTextView tv_japanese;
    @BindView(R.id.tv_kokr)
    SimpleTextView tv_kokr;

    /**
     * Opens this screen without extras, so handleIntent has nothing to read from the intent.
     */
    public static void start(Activity activity) {
        IntentUtils2.startActivity(activity, LanguageSelectActivity.class);
    }

    /**
     * The layout must contain every id the binding looks up, because each lookup is required and
     * throws when an id is missing.
     */
    @Override
    protected int getLayoutId4() {
        return R.layout.activity_language_select;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back,
                tv_toolbar_title, getString(R.string.language_select_58));
        // Checks the row for the stored region, so the screen opens with the current choice
        // already marked.
        updateLanguageIcons(LocaleUtils.getRegion());
    }

    @OnClick({R.id.tv_chinese, R.id.tv_english, R.id.tv_japanese, R.id.tv_kokr})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Each row maps to a fixed index of LocaleHelper.LANGUAGES (tv_chinese 0, tv_english 1,
        // tv_japanese 2, tv_kokr 3), so reordering that array changes which value each row saves;
        // ids not listed change nothing.
        switch (view.getId()) {
            case R.id.tv_chinese:
                selectLanguage(LocaleHelper.LANGUAGES[0]);
                break;
            case R.id.tv_english:
                selectLanguage(LocaleHelper.LANGUAGES[1]);
                break;
            case R.id.tv_japanese:
                selectLanguage(LocaleHelper.LANGUAGES[2]);
                break;
            case R.id.tv_kokr:
                selectLanguage(LocaleHelper.LANGUAGES[3]);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Puts the check on exactly one row and clears the other three, so no earlier check is left
     * behind. Indices 0, 2 and 3 are tested explicitly. Any other value falls to the last branch
     * and checks tv_english, including LANGUAGES[1], an unknown string or null (equals(null) is
     * false). For example, LANGUAGES[2] checks only tv_japanese.
     */
    private void updateLanguageIcons(String region) {
        if (LocaleHelper.LANGUAGES[0].equals(region)) {
            // The arguments are left, top, right and bottom drawable resource ids, where 0 means
            // no drawable, so only the right slot ever holds the check.
            tv_chinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_g, 0);
            tv_english.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_japanese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_kokr.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (LocaleHelper.LANGUAGES[2].equals(region)) {
            tv_chinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_english.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_japanese.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_g, 0);
            tv_kokr.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (LocaleHelper.LANGUAGES[3].equals(region)) {
            tv_chinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_english.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_japanese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_kokr.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_g, 0);
        } else {
            tv_chinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_english.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_g, 0);
            tv_japanese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_kokr.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * The mark moves at once as feedback, while the real change is deferred by 100 ms. The
     * subscription is registered with ObservableUtils.addDisposable against this activity.
     */
    private void selectLanguage(String language) {
        updateLanguageIcons(language);
        // apply the chosen language after a 100 ms delay
        ObservableUtils.addDisposable(this,
                Flowable.timer(100L, TimeUnit.MILLISECONDS)
                        .subscribe(aLong -> changeLanguage(language, aLong)));
    }

    /**
     * Does nothing when the chosen value equals the current region, so tapping the row that is
     * already checked never restarts the home screen. Otherwise the setting is saved and the cached
     * tables (airports, nations ...) dropped, so they are read again in the new language, before
     * HomeActivity.startAtPosition is called with -2.
     */
    private void changeLanguage(String language, Long aLong) throws Exception {
        // The stored region is read only when the timer fires, so the comparison uses the value
        // saved at that moment.
        String region = LocaleUtils.getRegion();
        if (!language.equals(region)) {

            // Saving comes first; the config re-initialization and the HomeActivity start run
            // after it, in that order.
            LocaleUtils.setLanguage(language);
            AppConfigHolder.getAppConfig().initialize();
            HomeActivity.startAtPosition(LanguageSelectActivity.this, -2);
        }
    }

    /**
     * Tracing starts before super.onCreate and ends after it, so the hooks bracket the base class
     * work; keep super between them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Records the key code, then returns the base result unchanged, so key handling such as back
     * is not altered.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * onStop only reports before calling super, while onStart reports before super and adds an end
     * hook after it.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
