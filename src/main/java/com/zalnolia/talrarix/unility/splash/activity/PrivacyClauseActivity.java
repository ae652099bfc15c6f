/*
 * Shows the privacy clause and records the user's consent. handleIntent picks the clause text from
 * the app config's common model by locale, falls back to a bundled string when that model is null,
 * and renders the text with underlined links. The back arrow is hidden and the back key does
 * nothing, so the only ways out are cancel, which finishes, and agree, which saves the clause
 * version and a source marker in shared preferences and then starts the main page. The lifecycle
 * overrides wrap their super calls with NBS instrumentation.
 */
package com.zalnolia.talrarix.unility.splash.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.DbCommonModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.SharedPrefsUtils;

import mainpage.MainPageRouter;

@NBSInstrumented
public class PrivacyClauseActivity extends ToolbarActivity {

    @BindView(R.id.tv_msg_info)
    TextView tv_msg_info;

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    /**
     * The calling activity is finished right after the start, so it is gone from the back stack.
     */
    public static void launch(Activity activity) {
        ActivityNavigator.startActivity(activity, PrivacyClauseActivity.class);
        activity.finish();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_privacy_clause;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // INVISIBLE hides the back arrow but keeps its space in the toolbar layout.
        iv_toolbar_back.setVisibility(View.INVISIBLE);
        String msgInfo;
        DbCommonModel commonModel = AppConfigHolder.getAppConfig().getCommonModel();
        if (commonModel != null) {
            // Locales are checked in this order: Chinese, Japanese, Korean; any other locale gets
            // the English text.
            if (LocaleUtils.isChineseLocale()) {
                msgInfo = commonModel.content_zh;
            } else if (LocaleUtils.isJapaneseLocale()) {
                msgInfo = commonModel.content_jn;
            } else if (LocaleUtils.isKoreanLocale()) {
                msgInfo = commonModel.content_ko;
            } else {
                msgInfo = commonModel.content_en;
            }
        } else {
            msgInfo = getString(R.string.agree_clause_msg_info);
        }
        TextLinkUtils.getInstance().setLinkTextUnderlined(this, tv_msg_info, msgInfo, false);
    }

    @Override
    public void onBackPressed() {
        // The press is swallowed without calling super, so system back never closes this screen.
        return;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_send})
    public void onClick(View v) {
        // Enter and exit calls bracket the whole handler, so each click is reported once to the
        // instrumentation.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_cancel: {
                finish();
                break;
            }
            // The server-side version falls back to 9 when that preference was never written.
            case R.id.tv_send: {
                //添加隐私政策协议版本号
                SharedPrefsUtils.putInt("pref_agree_privacy_clause_version",
                        SharedPrefsUtils.getInt("privary_server_version", 9));
                SharedPrefsUtils.putString("pref_from_activity", "activityFromPrivary");
                // This activity is not finished here after the main page starts.
                MainPageRouter.startMain(this);
                break;
            }
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the instrumentation covers the whole creation
        // step.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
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
        // The state monitor is told about the start before super.onStart runs; onStop reports the
        // stop the same way.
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
