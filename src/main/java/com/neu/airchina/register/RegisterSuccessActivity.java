/*
 * Shows the result after registration, or after completing registration details when the isMore
 * extra is set, together with the member number from the launching intent. It uses its own
 * initView without the base one and listens only for FINISH_ACTION. Its back button and back key
 * send FINISH_ACTION, so other registration screens listening for it close too. One button
 * continues to MemberBasicInfo with the member id. The other broadcasts the go-home action and,
 * when started from splash, also opens HomeActivity and posts a FinishMode event.
 */
package com.neu.airchina.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.membercenter.info.MemberBasicInfo;
import com.neu.airchina.model.FinishMode;
import com.zalnolia.talrarix.R;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class RegisterSuccessActivity extends RegisterBaseActivity {

    private Button perfectInfoButton;// 完善个人信息按钮
    private Button goMainButton;// 进入首页按钮

    private TextView zhiyinNoView; // 智银号
    private TextView tipInfoView;// 提示信息
    private String memberId;//会员ID
    private boolean isMore = false;//是否为完善注册信息
    /**
     * Read from the splash extra. It decides whether the splash flag is passed on and whether
     * HomeActivity is opened.
     */
    private boolean fromSplash;

    @Override
    protected void initView() {

        // Only FINISH_ACTION is registered, so the go-home broadcast this screen sends does not
        // reach its own receiver. The screen calls finish on itself instead.
        registerActions(FINISH_ACTION);

        View actionBarView = actionBar.getCustomView();
        LinearLayout backButtonLayout = (LinearLayout) actionBarView
                .findViewById(R.id.layout_actionbar_left);
        backButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Unlike the base class button, which only finishes this screen, back from the
                // action bar also closes the other registration screens.
                exitWithBroadcast();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        titleView = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        titleView.setText(getPageTitle());
        titleView.setVisibility(View.VISIBLE);
        backButtonLayout.setVisibility(View.VISIBLE);
        // The layout must be set here, before initListener looks up its views.
        context = this;
        setContentView(getLayoutId());

    }

    @Override
    protected void initListener() {
        Intent intent = getIntent();
        isMore = intent.getBooleanExtra("isMore", false);
        fromSplash = intent.getBooleanExtra("splash", false);
        zhiyinNoView = (TextView) findViewById(R.id.tv_zhiyinNo);
        tipInfoView = (TextView) findViewById(R.id.tv_register_success_tip_info3);
        perfectInfoButton = (Button) findViewById(R.id.btn_perfect_info);
        goMainButton = (Button) findViewById(R.id.btn_go_main);
        String zhiyinNo = getIntent().getStringExtra("zhiYinNo");
        // 显示智银号
        zhiyinNoView.setText(zhiyinNo);
        memberId = getIntent().getStringExtra("mId");

        // When isMore is set, the title set in initView is replaced. The tip is rebuilt as HTML,
        // with the password label wrapped in a dark red font tag and placed into the
        // fill_success_tip_info format.
        if (isMore) {
            titleView.setText(getString(R.string.title_personal_set_success));
            String tip = "<font color='#990000'>" + getString(R.string.zhiyin_password) + "</font>";
            tip = String.format(getString(R.string.fill_success_tip_info), tip);
            tipInfoView.setText(Html.fromHtml(tip));
        }
    }

    @Override
    protected void initData() {
        perfectInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // 发送广播通知后台注册页面关闭
                Intent intent = new Intent();
                intent.setAction(FINISH_ACTION);
                RegisterSuccessActivity.this.sendBroadcast(intent);
                // 进入个人信息页面
                Intent intent2 = new Intent(RegisterSuccessActivity.this.context, MemberBasicInfo.class);
                intent2.putExtra("mId", memberId);
                // Added only when true, so a launch that did not come from splash passes no splash
                // extra at all.
                if (fromSplash) {
                    intent2.putExtra("splash", fromSplash);
                }

                startActivity(intent2);


                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        goMainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // 发送广播通知后台注册页面关闭
                Intent intent = new Intent();
                // Go-home is sent rather than FINISH_ACTION. Base-class screens treat both the
                // same way and finish.
                intent.setAction("com.neu.airchina.register.gohome");
                RegisterSuccessActivity.this.sendBroadcast(intent);

                // Only a launch from splash starts HomeActivity here. The FinishMode event with
                // isFinish set goes to every subscriber on the default EventBus.
                if (fromSplash) {
                    Intent intent2 = new Intent(context, HomeActivity.class);
                    RegisterSuccessActivity.this.startActivity(intent2);
                    FinishMode model = new FinishMode();
                    model.isFinish = true;
                    EventBus.getDefault().post(model);
                }
                // 关闭注册成功界面
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.title_register_success);
    }


    /**
     * 发送广播并关闭页面
     *
     */
    private void exitWithBroadcast() {
        // Every receiver registered for FINISH_ACTION gets the broadcast, including this screen's
        // own. finish is also called directly so the screen closes without waiting for it.
        Intent intent = new Intent();
        intent.setAction(FINISH_ACTION);
        sendBroadcast(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // After exitWithBroadcast the key still goes on to super.onKeyDown, so the default back
        // handling also runs on a screen that is already finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithBroadcast();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initOther() {
        pageName = "注册成功";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_register_success;
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle arg0) {
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(arg0);

        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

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

    @Override
    protected void onStop() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());

        super.onStop();
    }
}
