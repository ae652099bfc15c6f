/*
 * Shared setup for portrait screens that bind views with ButterKnife. onCreate may first hand off
 * to the app's launch entry, either when the page was opened from a push extra or when the process
 * was replaced. Otherwise it installs the custom action bar, inflates the subclass layout, binds
 * views and creates the message handler, then calls initActionBarView, initViews and initData in
 * that order. Subclasses supply the layout, the title and these setup hooks, and they receive
 * handler messages through dispatchMessage. onDestroy nulls handler, loadingHandler and unbinder,
 * after which the send and post helpers quietly drop work. Analytics page timing runs in onResume
 * and onPause, and the time recorded in onStop drives the gesture-lock check in onRestart.
 */
package com.neu.airchina.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.AppSession;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.AppLifecycleMonitor;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.MessageHandler2;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.ShareUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.language.LanguageHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.settingactivity.safe.gesturelock.GestureLockActivity;
import com.neu.airchina.ui.StatusBarUtil;
import com.neu.airchina.ui.swipbackhelper.SwipeBackHelper;
import com.zalnolia.talrarix.R;
import com.tendcloud.tenddata.TCAgent;
import com.worklight.androidgap.api.WL;

import org.greenrobot.eventbus.EventBus;

/**
 * 使用ButterKnife的基础框架Activity<br/>
 * 封装了使用ButterKnife注解后需要在onDestroy中做的善后工作。<br/>
 * <br/>
 * 封装了Handler对消息的处理(MessageHandler2)。<br/>
 */
public abstract class BaseButterknifeActivity extends AppCompatActivity
        implements MessageHandler2.HandlerCallback {
    /**
     * Page name sent to analytics in onResume and onPause. Unlike tcPageName, it is sent even when
     * it is left empty.
     */
    protected String pageName = "";
    /**
     * Second analytics page name; while it is empty, the start and end calls that use it are
     * skipped.
     */
    protected String tcPageName = "";
    /**
     * Intent extra key that initActionBarView reads when getTitleResId returns -1; it is static,
     * so changing it affects every subclass.
     */
    protected static String titleExtraKey = "title";

    /**
     * Set to this partway through onCreate, so it stays null when onCreate returns early to
     * relaunch the app.
     */
    protected Context context;
    // Handler
    protected MessageHandler2 handler;

    /**
     * Requires a theme that provides a support action bar, because onCreate configures it with no
     * null check and onDestroy and initActionBarView read its custom view.
     */
    protected ActionBar actionBar;

    /**
     * The layout from getLayoutResId must contain this id, because the binding requires it; the
     * loading handler skips its work while this field is null.
     */
    @BindView(R.id.pb_actionbar_loading)  public ProgressBar pb_actionbar_loading;
    private Unbinder unbinder;
    /**
     * Message codes understood only by loadingHandler; they are separate from the codes subclasses
     * send through handler.
     */
    private static final int MSG_SHOW_LOADING = 1;
    private static final int MSG_HIDE_LOADING = 2;
    // loading动画
    protected boolean loadingVisible = true;

    public ActionBar getCustomActionBar() {
        return actionBar;
    }
    /**
     * Override 这个方法返回资源id
     */
    protected abstract int getLayoutResId();
    /**
     * Override 这个方法在onCreate中直接调用<br/>
     * 初始化View的事件监听等
     */
    protected abstract void initViews();
    /**
     * Override 这个方法在onCreate中直接调用<br/>
     * 初始化数据
     */
    protected abstract void initData();
    /**
     * Override 这个方法返回标题资源id<br>
     * 返回-1时从Intent的title中取标题
     * @return int  资源id
     */
    protected abstract int getTitleResId();
    /**
     * Wraps the context before any resources are read, so the chosen language applies to every
     * string and layout this activity loads.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        //绑定语言环境
        super.attachBaseContext(LanguageHelper.wrapContext(newBase));
    }
    @Override
    @SuppressLint("InflateParams")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass is locked to portrait here; a subclass that wants another orientation
        // would have to set it after super.onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // A true extra means the page was opened from a push notification; such launches never
        // build this page and always go through the app's launch entry instead.
        boolean isGeTuiOpenThisPage = getIntent().getBooleanExtra("isGeTuiIntent", false);
        // 通过推送的信息打开当前页面时
        if (isGeTuiOpenThisPage) {
            int currProcessId = android.os.Process.myPid();

            // The process id stored under this key is compared with the live one; when neither is
            // -1 and they differ, the process has been recreated since the id was stored.
            int oldProcessId = PreferenceUtils.getInt(getBaseContext(), "talrarix_processId", -1);
            if (currProcessId != -1 && oldProcessId != -1 && oldProcessId != currProcessId) {
                // The intent is serialised as a URI string and kept in preferences, but only when
                // the process changed; the relaunch below happens in both cases.
                PreferenceUtils.putString(this, "uriGeTuiIntentStartActivity", getIntent().toUri(Intent
                        .URI_INTENT_SCHEME));
            }
            // 如果当前进程id和老的进程id不相等说明时应用被杀杀死后进入Activity
            Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage
                    (getBaseContext().getPackageName());
            // CLEAR_TOP with the launch intent restarts from the entry screen, and finish removes
            // this page so it is not left behind the relaunch.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        // 应用被杀后进入activity重启应用
        if (AppSession.isInitialized()) {
            int currProcessId = android.os.Process.myPid();

            int oldProcessId = PreferenceUtils.getInt(getBaseContext(), "talrarix_processId", -1);
            if (currProcessId != -1 && oldProcessId != -1 && oldProcessId != currProcessId) {
                long date = PreferenceUtils.getLong(getBaseContext(), "app_down_restart_date", 0L);
                // This is limited to one relaunch per 10000 ms. With no stored time (0), the first
                // check passes. A second mismatch 4000 ms after a relaunch falls through, and the
                // page is built normally.
                if (System.currentTimeMillis() - date > 10000) {
                    Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage
                            (getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    // The time is written after startActivity, so checks in the next 10 seconds
                    // skip the relaunch.
                    PreferenceUtils.putLong(getBaseContext(), "app_down_restart_date", System
                            .currentTimeMillis());
                    // Only the relaunch is started here. The rest of onCreate is skipped and this
                    // activity is finished.
                    finish();
                    return;
                }

            }
        }
        context = this;
        actionBar = getSupportActionBar();
        // Turns off the standard title, home and logo and clears the background, so that only the
        // custom view set below is shown.
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setBackgroundDrawable((Drawable) null);
        // 加载自定义actionbar
        View actionBarView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.custom_actionbar_view, null);
        // Full-size params make the custom view fill the whole bar.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        actionBar.setCustomView(actionBarView, params);// 添加自定义的view
        ((Toolbar)actionBarView.getParent()).setContentInsetsAbsolute(0,0);
        WL.createInstance(this);
        setContentView(getLayoutResId());

        // Must come after setContentView, since ButterKnife looks up views in the inflated layout.
        unbinder = ButterKnife.bind(this);
        // Messages sent through this handler are delivered back to handleMessage2 on this
        // activity.
        handler = new MessageHandler2(this);

        //设置顶部栏颜色背景
        StatusBarUtil.setColor(true, this, getResources().getColor(R.color.red_B100E));

        DeviceUtil.collectDeviceInfo(this);

        // The title and back button are ready before initViews, and views are bound before
        // initData, so subclass hooks can rely on both.
        initActionBarView();
        initViews();// 用于初始化视图等
        Log.i("activity.trace", "----------------------" + getClass().getSimpleName() + "-------------------------");
        // The version code is stored only once; an existing non-empty value is never overwritten
        // here.
        if (StringUtils.isEmpty(PreferenceUtils.getString(context, "package_version_code", ""))) {
            PreferenceUtils.putString(context, "package_version_code", DeviceUtil.getVersionCode
                    (context));
        }

        initData();// 用于初始化数据等
        // Created after initData; onResume starts it and onPause stops it. runOnUiThread puts the
        // share dialog on the main thread whichever thread delivers the result.
        connectionWatcher = AppLifecycleMonitor.create(this);
        connectionWatcher.setCallback(new AppLifecycleMonitor.Callback() {
            @Override
            public void onResult(String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShareUtils.share(BaseButterknifeActivity.this, message);
                    }
                });
            }
        });

        // Subclasses that return false skip swipe-back setup; onPostCreate and onDestroy still
        // call the helper inside try blocks.
        if (!isSwipeBackEnabled()) return;

        // Swipe is recognised in an edge region of swipeEdgeFraction of the width (0.2 by default)
        // and closes the page once dragged 40% of the way; any exception leaves the page without
        // swipe-back.
        try {
            SwipeBackHelper.onCreate(this);
            SwipeBackHelper.getPage(this)
                    .setSwipeEnabled(true)
                    .setSensitivity(0.5f)
                    .setRelateEnabled(true)
                    .setScrimColor(0)
                    .setEdgePercent(swipeEdgeFraction)
                    .setRelateEnabled(false)
                    .setClosePercent(0.4f)
                    .setRelateOffset(300);
        } catch (Exception e) {
            // 侧滑初始化失败时忽略
        }
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Errors from the swipe helper are swallowed here, as they are in onCreate.
        try {
            SwipeBackHelper.onPostCreate(this);
        } catch (Exception e) {
        }
    }

    /**
     * 手势锁背景切换
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        long nowRestartDate = System.currentTimeMillis();
        boolean isChangeLanguage = PreferenceUtils.getBoolean(this, "is_background_change_system_lang", false);
        // The lock needs at least 5 minutes (300000 ms) since onStop recorded backgroundTime. For
        // example, a restart 299000 ms after stopping shows no lock. The language relaunch sits in
        // the else branch, so it is considered only when that window has not passed.
        if (AppSession.isInitialized() && nowRestartDate - AppConstants.backgroundTime >= 5 * 60 * 1000) {
            UserInfo regUser = UserManager.getInstance().getUserInfo();
            if (regUser != null) {
                // Both keys are prefixed with the user id, so each user's gesture settings are
                // kept separately.
                String lockAnswer = PreferenceUtils.getString(context, regUser.getUserId() +
                        "lock_answer_number_two", "");
                boolean isLockPwd = PreferenceUtils.getBoolean(context, regUser.getUserId() +
                        "is_lock_answer", false);
                if (!StringUtils.isEmpty(lockAnswer) && isLockPwd) {// 有手势锁密码
                    Intent mIntent = new Intent(context, GestureLockActivity.class);
                    mIntent.putExtra("loginValidGesture", true);
                    mIntent.putExtra("baseValidGesture", true);
                    startActivity(mIntent);
                }
            }
        } else if (AppSession.isInitialized() && isChangeLanguage) {
            // The flag is cleared before relaunching so that each language change triggers one
            // relaunch; unlike onCreate, this activity is not finished.
            PreferenceUtils.putBoolean(this, "is_background_change_system_lang", false);
            Intent intentLanguage = getBaseContext().getPackageManager().getLaunchIntentForPackage
                    (getPackageName());
            intentLanguage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentLanguage);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 百度统计
        StatService.onPageStart(this, pageName);
        if (!StringUtils.isEmpty(tcPageName)) {
            TCAgent.onPageStart(this, tcPageName);
        }
        // Null when onCreate returned early to relaunch.
        if (connectionWatcher != null)
            connectionWatcher.start();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // backgroundTime is a shared static value, so stopping any activity after session init
        // restarts the 5-minute window checked in onRestart.
        if (AppSession.isInitialized()) {
            // 记录应用停止的时间
            AppConstants.backgroundTime = System.currentTimeMillis();
        }
    }
    @Override
    protected void onPause() {
        // Stopped before super.onPause to mirror the start in onResume; failures are ignored.
        try {
            if (connectionWatcher != null) {
                connectionWatcher.stop();
            }
        } catch (Exception e) {
        }
        super.onPause();
        // 百度统计
        StatService.onPageEnd(this, pageName);
        if (!StringUtils.isEmpty(tcPageName)) {
            TCAgent.onPageEnd(this, tcPageName);
        }
    }
    @Override
    protected void onDestroy() {
        // Cleanup runs in order inside a single try, so an exception skips the later steps;
        // super.onDestroy runs regardless.
        try{
            if (unbinder != null) {
                unbinder.unbind();// 解绑
                unbinder = null;
            }
            if (handler != null) {
                // A null token removes every pending callback and message. Nulling the field turns
                // the send and post helpers and handleMessage2 into no-ops.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            if (loadingHandler != null) {
                loadingHandler.removeCallbacksAndMessages(null);
                loadingHandler = null;
            }
            // Checked first so that subclasses which never registered are left alone.
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
            SwipeBackHelper.onDestroy(this);
            // Sends the displayed title with the close event; this reads the custom view, so it
            // depends on actionBar having been set in onCreate.
            TextView tv_actionbar_title = (TextView) actionBar.getCustomView().findViewById(R.id.tv_actionbar_title);
            TCAgent.onEvent(context,"0001",tv_actionbar_title.getText().toString());
        }catch (Exception e){
        }
        super.onDestroy();
    }

    /**
     * Read only in onCreate after initData, so a subclass can change it in a field initializer,
     * initViews or initData.
     */
    protected float swipeEdgeFraction = 0.2f;

    /**
     * Override to return false to skip swipe-back setup in onCreate.
     */
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * 初始化ActionBar上的View
     * 返回控制按钮id为：layout_actionbar_left
     * 标题：id tv_actionbar_title
     * @return    返回值 View
     */
    protected View initActionBarView() {
        View actionBarView = actionBar.getCustomView();
        // A result of -1 takes the title from the intent extra under titleExtraKey; any other
        // value is looked up as a string resource.
        if (getTitleResId() == -1) {// 没有要显示的标题
            TextView tv_actionbar_title = (TextView) actionBarView
                    .findViewById(R.id.tv_actionbar_title);
            tv_actionbar_title.setText(getIntent().getStringExtra(titleExtraKey));// 默认从上一页传来跳转后的键值
        } else {
            TextView tv_actionbar_title = (TextView) actionBarView
                    .findViewById(R.id.tv_actionbar_title);
            tv_actionbar_title.setText(getString(getTitleResId()));
        }
        // 设置点击监听
        LinearLayout layout_actionbar_left = (LinearLayout) actionBarView
                .findViewById(R.id.layout_actionbar_left);
        // The left area is always made visible and closes the activity when tapped; the
        // instrumentation calls bracket the click.
        layout_actionbar_left.setVisibility(View.VISIBLE);// 控制显示
        layout_actionbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                finish();// 销毁当前Activity
                NBSActionInstrumentation.onClickEventExit();
            }

        });
        return actionBarView;
    }
    // ****************************************************************************************
    // **************************** Handler封装 ************************************************
    // ****************************************************************************************
    protected void sendHandlerMessage(android.os.Message msg) {
        // Like the helpers below, it returns silently when handler is null, that is, after
        // onDestroy or when onCreate returned early.
        if (handler == null) return;
        handler.sendMessage(msg);
    }
    protected void sendWhatWithObject(int what, Object obj) {
        if (handler == null)
            return;
        handler.obtainMessage(what, obj).sendToTarget();
    }
    protected void sendEmptyWhat(int what) {
        if (handler == null)
            return;
        handler.obtainMessage(what).sendToTarget();
    }
    protected void postDelayedTask(Runnable runnable, int delayMillis) {
        if (handler == null) return;
        handler.postDelayed(runnable, delayMillis);
    }
    protected void postTask(Runnable runnable) {
        if (handler == null)
            return;
        handler.post(runnable);
    }
    public void showAlert(String title,String content,String confirmText) {
        // Shows the dialog at once, with no callback.
        ShareUtils.share(this, title, content, confirmText, null, null);
    }
    public void showAlertSimple(String title,String content,String confirmText) {
        // Shows no dialog now: it reveals the right action-bar button, which opens the dialog when
        // tapped.
        setupRightAction(title, content, confirmText, null);
    }
    public void setupRightAction(String title, String content, String confirmText, BaseActivity.ActionCallback callback) {
        // Needs layout_actionbar_right in this activity's view tree. Each tap logs the current
        // title, runs callback.onAction first, then opens the dialog with the same callback.
        View right = this.findViewById(R.id.layout_actionbar_right);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                TextView tv_actionbar_title = (TextView) findViewById(R.id.tv_actionbar_title);
                String actionName = tv_actionbar_title.getText().toString();
                TCAgent.onEvent(context, "0003", actionName);
                if (callback != null) {
                    callback.onAction();
                }
                ShareUtils.share(BaseButterknifeActivity.this, title, content, confirmText, callback, null);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void handleMessage2(android.os.Message msg) {
        // Messages that arrive after onDestroy nulled handler are dropped before they reach
        // subclass code.
        if (handler == null) return;
        dispatchMessage(msg);
    }

    /**
     * Does nothing by default; subclasses override it to handle codes sent through the send
     * helpers.
     */
    protected void dispatchMessage(android.os.Message msg) {
    }
    // ****************************************************************************************
    // **************************** Loading Animation封装 **************************************
    // ****************************************************************************************
    private Handler loadingHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Skipped while the bar is unbound, that is, before binding or after unbind.
            if (pb_actionbar_loading == null) return;
            switch (msg.what) {
                case MSG_SHOW_LOADING: {//开始加载
                    // Show: over 4 s with a decelerating curve, the bar grows horizontally from 0
                    // to 90% of its width, anchored at its left edge, and keeps that end state.
                    ScaleAnimation animation = new ScaleAnimation(0.0f,0.9f, 1.0f,1.0f,Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.5f);
                    animation.setDuration(4000);
                    animation.setFillAfter(true);
                    animation.setInterpolator(new DecelerateInterpolator());
                    pb_actionbar_loading.startAnimation(animation);
                    pb_actionbar_loading.setVisibility(View.VISIBLE);
                }break;
                case MSG_HIDE_LOADING: {
                    // Hide: the bar stretches from 90% to 110% in 100 ms, and a task delayed by
                    // the same 100 ms then hides it, so the stretch is seen first.
                    ScaleAnimation animation = new ScaleAnimation(0.9f,1.1f, 1.0f,1.0f,Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.5f);
                    animation.setDuration(100);
                    pb_actionbar_loading.startAnimation(animation);
                    loadingHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pb_actionbar_loading.setVisibility(View.GONE);
                        }
                    }, 100);
                }break;
            }
        };
    };
    protected void showLoading() {
        // Both methods do nothing after onDestroy nulls loadingHandler; the handler processes
        // messages in order, so show followed by hide plays both animations.
        if (loadingHandler == null) return;
        loadingVisible = false;
        loadingHandler.sendEmptyMessage(MSG_SHOW_LOADING);
    }
    protected void hideLoading() {
        if (loadingHandler == null) return;
        loadingVisible = true;
        loadingHandler.sendEmptyMessage(MSG_HIDE_LOADING);
    }
    public interface ActionCallback {
        void onConfirm();
        void onCancel();
    }
    /**
     * Null until onCreate creates it, which is why onResume and onPause check for null.
     */
    private AppLifecycleMonitor connectionWatcher;
    public static final String SHARE_HIDEN_KEY="SHARE_HIDEN";

}
