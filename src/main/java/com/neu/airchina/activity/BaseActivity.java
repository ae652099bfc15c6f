/*
 * Base class for the app's screens. onCreate either relaunches the app's launch entry and
 * finishes, or builds a shared custom action bar and runs the subclass hooks initView,
 * initListener, initData and initOther in that order, then wires a monitor callback and
 * swipe-back. The lifecycle methods pair page-start and page-end analytics, start and stop the
 * monitor, and record when the app went to the background; onRestart uses that time to show the
 * gesture lock. A Handler drives the action-bar progress bar through showLoading and hideLoading.
 */
package com.neu.airchina.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.AppSession;
import com.neu.airchina.activity.scan.ScanActivity;
import com.neu.airchina.bookticket.BookAdtInfoActivity;
import com.neu.airchina.bookticket.BookTicketActivity;
import com.neu.airchina.bookticket.backcalendar.BackCalendarActivity;
import com.neu.airchina.bookticket.specialkill.BackCalendarKillActivity;
import com.neu.airchina.bookticket.specialkill.BookSpecialKillActivity;
import com.neu.airchina.changedate.ChangeDateSuccessActivity;
import com.neu.airchina.checkin.CheckinBoardingpassActivity;
import com.neu.airchina.checkin.CheckinSuccessListActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.AppLifecycleMonitor;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.ShareUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.language.LanguageHelper;
import com.neu.airchina.membercenter.ShowImagePageActivity;
import com.neu.airchina.membercenter.ZhiYinCardNewActivity;
import com.neu.airchina.memberservice.AreaWebViewActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.orderservice.ServiceOrderSuccessActivity;
import com.neu.airchina.pay.PayPackageSuccessActivity;
import com.neu.airchina.pay.PaySuccessActivity;
import com.neu.airchina.pay.PaymentActivity;
import com.neu.airchina.refund.RefundSuccessActivity;
import com.neu.airchina.register.ForeignRegisterSuccessActivitu;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.servicemanage.ServiceOrderPayActivity;
import com.neu.airchina.servicemanage.ServiceOrderRefundSuccessActivity;
import com.neu.airchina.servicemanage.payseat.PaySeatSuccessActivity;
import com.neu.airchina.settingactivity.safe.gesturelock.GestureLockActivity;
import com.neu.airchina.ui.StatusBarUtil;
import com.neu.airchina.ui.swipbackhelper.SwipeBackHelper;
import com.neu.airchina.upgrade.UpgradePayFinishActivity;
import com.neu.airchina.wallet.airwallet.BankBindSuccessActivity;
import com.neu.airchina.wallet.airwallet.BankUnBindSuccessActivity;
import com.neu.airchina.wallet.airwallet.CreditOpenSuccessActivity;
import com.neu.airchina.wallet.airwallet.OutMoneySuccessActivity;
import com.neu.airchina.wallet.airwallet.PasswordUpdateSuccessActivity;
import com.neu.airchina.wallet.airwallet.PayCloseSuccessActivity;
import com.neu.airchina.wallet.airwallet.PayCreditUserActivity;
import com.neu.airchina.wallet.airwallet.PayOutMoneySuccessActivity;
import com.neu.airchina.wallet.airwallet.RechargeSuccessActivity;
import com.neu.airchina.wallet.airwallet.RefundCancelSuccessActivity;
import com.neu.airchina.wallet.airwallet.RefundOpenSuccessActivity;
import com.neu.airchina.wallet.airwallet.RepaySuccessActivity;
import com.neu.airchina.wallet.airwallet.WalletOpenSuccessActivity;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.tendcloud.tenddata.TCAgent;
import com.worklight.androidgap.api.WL;

/**
 * Subclasses supply the four init hooks. They run only when onCreate takes the normal setup path,
 * not when it relaunches the app and finishes.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The two message codes below are the only values loadingHandler acts on; any other what value
     * is ignored by its switch.
     */
    private static final int MSG_SHOW_LOADING = 1;
    private static final int MSG_HIDE_LOADING = 2;
    public static final String SHARE_HIDEN_KEY = "SHARE_HIDEN";
    /**
     * Looked up inside the custom action bar in onCreate. It stays null if onCreate relaunched
     * early, which is why loadingHandler checks it first.
     */
    private ProgressBar progressBar;
    /**
     * Assigned only on the normal setup path in onCreate, so it is null in an instance that
     * relaunched and finished.
     */
    protected Context context;

    /**
     * Created near the end of normal setup. onResume and onPause null-check it because the
     * relaunch paths return before it exists.
     */
    private AppLifecycleMonitor networkMonitor;

    /**
     * Reported to page-start in onResume and page-end in onPause, so subclasses should set it
     * before onResume runs.
     */
    protected String pageName = "";

    /**
     * Only reported when non-empty, unlike pageName, which is always sent.
     */
    protected String tcPageName = "";

    protected ActionBar actionBar;

    public ActionBar getBaseActionBar() {
        return actionBar;
    }

    @Override
    protected void attachBaseContext(final Context newBase) {
        // Wrapping the base context here applies the app's chosen language to resources before any
        // view or string is loaded.
        super.attachBaseContext(LanguageHelper.wrapContext(newBase));
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置activity为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A launch marked with this extra never shows the screen. It restarts the app's launch
        // activity and finishes this one.
        if (getIntent().getBooleanExtra("isGeTuiIntent", false)) {
            // A stored process id that differs from the current one means the process has been
            // restarted. In that case the incoming intent is saved as an intent-scheme URI string
            // under a preference key.
            final int id = android.os.Process.myPid();
            final int pid = PreferenceUtils.getInt(getBaseContext(), "talrarix_processId", -1);
            if (id != -1 && pid != -1 && pid != id) {
                PreferenceUtils.putString(this, "uriGeTuiIntentStartActivity", getIntent().toUri(Intent.URI_INTENT_SCHEME));
            }
            // CLEAR_TOP removes any activities above an existing launch activity before it is
            // brought forward.
            Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            if (AppSession.isInitialized()) {
                final int id = android.os.Process.myPid();
                final int pid = PreferenceUtils.getInt(getBaseContext(), "talrarix_processId", -1);

                // A differing stored process id here means a restarted process while the session
                // is initialized. The app is relaunched from its entry point instead of continuing
                // on this screen.
                if ((id != -1) && (pid != -1) && (pid != id)) {
                    final long lastRestarted = PreferenceUtils.getLong(getBaseContext(), "app_down_restart_date", (long) 0);
                    // Throttles these relaunches to one per 10 seconds. For example, if the last
                    // relaunch was stored 4000 ms ago, 4000 is not greater than 10000, so the
                    // check is skipped and normal setup continues.
                    if ((System.currentTimeMillis() - lastRestarted) > 10 * 1000) {
                        Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getPackageName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        PreferenceUtils.putLong(getBaseContext(), "app_down_restart_date", System.currentTimeMillis());
                        finish();
                        return;
                    }
                }
            }
            // From here the screen is set up normally. getSupportActionBar must return a bar, or
            // the calls below fail.
            context = this;
            actionBar = getSupportActionBar();
            // The default home, title and logo are hidden, and only the custom view is shown, with
            // a transparent background.
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setBackgroundDrawable((Drawable) null);

            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final View actionbarView = layoutInflater.inflate(R.layout.custom_actionbar_view, null);
            final ActionBar.LayoutParams lp = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            actionBar.setCustomView(actionbarView, lp);

            ((Toolbar) actionbarView.getParent()).setContentInsetsAbsolute(0, 0);
            WL.createInstance(this);
            progressBar = (ProgressBar) actionBar.getCustomView().findViewById(R.id.pb_actionbar_loading);
            DeviceUtil.collectDeviceInfo(this);

            // Views are created before listeners attach to them. initData runs later, after status
            // bar styling and the version-code preference.
            initView();
            initListener();

            //启动页和手势密码页不设置状态栏颜色
            if (!(this instanceof WelcomeActivity) && !(this instanceof GestureLockActivity)) {
                StatusBarUtil.setColor(true, this, getResources().getColor(R.color.red_B100E));
            }

            // The version code is written only when no value is stored yet, so the first recorded
            // value is kept.
            if (StringUtils.isEmpty(PreferenceUtils.getString(context, "package_version_code", ""))) {
                PreferenceUtils.putString(context, "package_version_code", DeviceUtil.getVersionCode(context));
            }
            initData();
            initOther();
            Log.i("alex.doe", "----------------------" + getClass().getSimpleName() + "-------------------------");
            networkMonitor = AppLifecycleMonitor.create(this);
            // The callback wraps its work in runOnUiThread, so any UI changes run on the main
            // thread. It shares using the reported package name, and on the boarding-pass screen
            // with if_verificationseal equal to "1" it also shows a tip.
            networkMonitor.setCallback(new AppLifecycleMonitor.Callback() {
                @Override
                public void onResult(final String pkgName) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShareUtils.share(BaseActivity.this, pkgName);
                            if ((BaseActivity.this instanceof CheckinBoardingpassActivity) && "1".equals(StringUtil.nullToEmpty(BaseActivity.this.getIntent().getStringExtra("if_verificationseal")))) {
                                ToastUtil.show(BaseActivity.this.context, BaseActivity.this.getString(R.string.string_checkin_tip));
                            }
                        }
                    });
                }
            });
            //此页面不允许侧滑返回
            if (!(this instanceof ChangeDateSuccessActivity) && !(this instanceof CheckinSuccessListActivity) && !(this instanceof ServiceOrderSuccessActivity) &&
                    !(this instanceof PaymentActivity) && !(this instanceof PayPackageSuccessActivity) && !(this instanceof PaySuccessActivity) &&
                    !(this instanceof ForeignRegisterSuccessActivitu) && !(this instanceof ServiceOrderRefundSuccessActivity) && !(this instanceof PaySeatSuccessActivity) && !(this instanceof GestureLockActivity) && !(this instanceof ScanActivity)
                    && !(this instanceof UpgradePayFinishActivity) && !(this instanceof RefundSuccessActivity) && !(this instanceof BookSpecialKillActivity)
                    && !(this instanceof ServiceOrderPayActivity) && !(this instanceof BookAdtInfoActivity) && !(this instanceof BankBindSuccessActivity)
                    && !(this instanceof BankUnBindSuccessActivity) && !(this instanceof CreditOpenSuccessActivity) && !(this instanceof OutMoneySuccessActivity)
                    && !(this instanceof PasswordUpdateSuccessActivity) && !(this instanceof PayCloseSuccessActivity) && !(this instanceof PayOutMoneySuccessActivity)
                    && !(this instanceof RechargeSuccessActivity) && !(this instanceof RefundCancelSuccessActivity) && !(this instanceof RefundOpenSuccessActivity)
                    && !(this instanceof WalletOpenSuccessActivity) && !(this instanceof RepaySuccessActivity)) {
                // The welcome and credit-user screens skip swipe-back when launched with isFirst
                // true or from WalletActivity. The login screen skips it when hideOnBack is
                // "hideOnBack".
                if ((this instanceof WelcomeActivity) || (this instanceof PayCreditUserActivity)) {
                    if (getIntent().getBooleanExtra("isFirst", false)) {
                        return;
                    } else if ("WalletActivity".equals(StringUtil.nullToEmpty(getIntent().getStringExtra("comeFromActivity")))) {
                        return;
                    }
                } else if ((this instanceof LoginActivity) && "hideOnBack".equals(getIntent().getStringExtra("hideOnBack"))) {//登录页是否左滑
                    return;
                }
                // The edge percent is the fraction of the width from which a swipe may start: 0.2
                // by default and 0.05 for the web-view, calendar, card and image screens listed
                // below.
                float swipeEdgeWidth = 0.2f;
                if ((this instanceof WebViewActivity) || (this instanceof AreaWebViewActivity) || (this instanceof BookTicketActivity) || (this instanceof BackCalendarActivity)
                        || (this instanceof ZhiYinCardNewActivity)
                        || (this instanceof BackCalendarKillActivity)
                        || (this instanceof ShowImagePageActivity)) {
                    swipeEdgeWidth = 0.05f;
                }

                // The subclass opt-out is checked last, so an override only matters for screens
                // that passed every check above.
                if (!isSwipeBackEnabled()) {
                    return;
                }

                try {
                    // The page is registered with SwipeBackHelper before it is configured. The
                    // final settings take effect on the returned page: 0.5 sensitivity, no scrim,
                    // and closing once dragged past 40% of the width.
                    SwipeBackHelper.onCreate(this);
                    SwipeBackHelper
                            .getPage(this)
                            .setSwipeEnabled(true)
                            .setSensitivity(0.5F)
                            .setRelateEnabled(true)
                            .setScrimColor(0)
                            .setEdgePercent(swipeEdgeWidth)
                            .setRelateEnabled(false)
                            .setClosePercent(0.4F)
                            .setRelateOffset(300);
                } catch (Exception e) {
                }
            } else {
                // Every screen in the long exclusion list above ends here without swipe-back.
                return;
            }
        }
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        try {
            // Completes the swipe-back setup begun in onCreate. Screens that never registered
            // still reach this call inside the try.
            SwipeBackHelper.onPostCreate(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        final long nowDate = System.currentTimeMillis();
        final boolean isChangeLang = PreferenceUtils.getBoolean(this, "is_background_change_system_lang", false);
        // 300000 ms is five minutes since onStop last stored the background time. For example,
        // 299000 ms away fails the check, and 300000 ms passes it.
        if (AppSession.isInitialized() && (nowDate - AppConstants.lastBackgroundTime) >= 300000L) {
            final UserInfo mUserInfo = UserManager.getInstance().getUserInfo();
            if (mUserInfo != null) {
                // Both keys are prefixed with the user id, so the gesture lock opens only for a
                // logged-in user who has a stored answer and has the lock enabled.
                String lockAnswer = PreferenceUtils.getString(context, mUserInfo.getUserId() + "lock_answer_number_two", "");
                final boolean isLockAnswer = PreferenceUtils.getBoolean(context, mUserInfo.getUserId() + "is_lock_answer", false);
                if (!com.neu.airchina.common.StringUtils.isEmpty(lockAnswer) && isLockAnswer) {
                    Intent lockIntent = new Intent(context, GestureLockActivity.class);
                    lockIntent.putExtra("loginValidGesture", true);
                    lockIntent.putExtra("baseValidGesture", true);
                    startActivity(lockIntent);
                }
            }
        } else if (AppSession.isInitialized() && isChangeLang) {
            PreferenceUtils.putBoolean(this, "is_background_change_system_lang", false);
            Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the page-end call in onPause, using the same page names.
        com.baidu.mobstat.StatService.onPageStart(this, pageName);
        if (!com.neu.airchina.common.StringUtils.isEmpty(tcPageName)) {
            TCAgent.onPageStart(this, tcPageName);
        }
        if (networkMonitor != null) {
            networkMonitor.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (AppSession.isInitialized()) {
            // This is the shared static time that onRestart of whichever screen comes back
            // compares against.
            AppConstants.lastBackgroundTime = System.currentTimeMillis();
        }
    }

    /**
     * onAction fires in setRightActionButton before sharing. The callback is also passed on to
     * ShareUtils.share.
     */
    public interface ActionCallback {
        void onAction();
        void onDismiss();
    }

    /**
     * Four hooks called once, in declaration order, from onCreate's normal setup path.
     */
    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();
    protected abstract void initOther();

    @Override
    protected void onPause() {
        try {
            // The monitor is stopped before super.onPause, mirroring its start after
            // super.onResume.
            if (networkMonitor != null) {
                networkMonitor.stop();
            }
        } catch (final Exception e) {
        }
        super.onPause();
        com.baidu.mobstat.StatService.onPageEnd(this, pageName);
        if (!com.neu.airchina.common.StringUtils.isEmpty(tcPageName)) {
            TCAgent.onPageEnd(this, tcPageName);
        }

    }

    @Override
    protected void onDestroy() {
        try {
            SwipeBackHelper.onDestroy(this);
            // The action-bar title text is sent with an analytics event. The handler is then
            // cleared, including any pending delayed hide, and nulled so later show or hide calls
            // do nothing.
            final TextView tv = (TextView) actionBar.getCustomView().findViewById(R.id.tv_actionbar_title);
            TCAgent.onEvent(context, "0001", tv.getText().toString());
            if (loadingHandler != null) {
                loadingHandler.removeCallbacksAndMessages(null);
                loadingHandler = null;
            }

        } catch (Exception e) {
        }
        super.onDestroy();
    }

    public void showMessage(final  String rightBtnStr, final String cutBtnStr, final String pressNum) {
        // Shares directly with these three strings and no callback, without changing the action
        // bar.
        ShareUtils.share(this, rightBtnStr, cutBtnStr, pressNum, null, null);
    }

    public void showMessageWithDefault(final String rightBtnStr, final String cutBtnStr, final String pressNum) {
        // Adds the action-bar button instead. Its arguments map in order to number, title and
        // desc, with no callback.
        setRightActionButton(rightBtnStr, cutBtnStr, pressNum, null);
    }

    // 显示标题栏右侧按钮，点击后记录事件并弹出弹框
    public void setRightActionButton(final String number, final String title, final String desc, final ActionCallback callback) {
        // Each call replaces the previous click listener. The layout comes from the custom action
        // bar inflated in onCreate.
        final View layoutActionbarRight = findViewById(R.id.layout_actionbar_right);
        layoutActionbarRight.setVisibility(View.VISIBLE);
        layoutActionbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // On click, the title text is logged first, then the callback's onAction runs,
                // then the share is shown.
                final TextView tv = (TextView) findViewById(R.id.tv_actionbar_title);
                TCAgent.onEvent(context, "0003", tv.getText().toString());
                if(callback != null) {
                    callback.onAction();
                }
                ShareUtils.share(BaseActivity.this, number, title, desc, callback, null);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Created during field initialization, so it uses the looper of the thread that constructs the
     * activity.
     */
    private Handler loadingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(progressBar == null) { return; }
            switch (msg.what) {
                case MSG_SHOW_LOADING:
                    // Grows the bar horizontally from 0 to 90% of its width, pivoting on its left
                    // edge, over 4000 ms with deceleration. setFillAfter keeps it at 90% until
                    // hidden.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(0, 0.9f, 1F, 1F, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.5F);
                    scaleAnimation.setDuration(4000);
                    scaleAnimation.setFillAfter(true);
                    scaleAnimation.setInterpolator(new DecelerateInterpolator());
                    progressBar.startAnimation(scaleAnimation);
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case MSG_HIDE_LOADING:
                    // Stretches the bar from 90% to 110% in 100 ms. It is then set to GONE after
                    // the same 100 ms delay, so the end of the animation is visible before the bar
                    // disappears.
                    ScaleAnimation dismissAnimation = new ScaleAnimation(0.9f, 1.1f, 1F, 1F, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.5F);
                    dismissAnimation.setDuration(100);
                    progressBar.startAnimation(dismissAnimation);
                    loadingHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                        }
                    }, 100);
                    break;
            }
        }
    };

    /**
     * false while loading is requested, and true initially and after hideLoading.
     */
    public boolean loadingShown = true;

    public void showLoading() {
        if(loadingHandler == null) { return; }
        // The subclass hook runs before the show message is queued, so it runs before the bar
        // appears.
        onBeforeShowLoading();
        loadingShown = false;
        loadingHandler.sendEmptyMessage(MSG_SHOW_LOADING);
    }

    public void hideLoading() {
        if(loadingHandler == null) { return; }
        loadingShown = true;
        loadingHandler.sendEmptyMessage(MSG_HIDE_LOADING);
        // Runs right after the hide message is queued. The bar itself only disappears later, when
        // the handler processes the message and its 100 ms delay ends.
        onAfterHideLoading();
    }

    /**
     * Empty by default; subclasses may override to react before loading starts.
     */
    protected void onBeforeShowLoading() {

    }

    protected void onAfterHideLoading() {

    }
    // 默认开启侧滑返回功能，子类可以重写该方法来决定是否关闭此功能
    protected boolean isSwipeBackEnabled() {
        // Returning false from a subclass stops onCreate from registering the screen with
        // SwipeBackHelper.
        return true;
    }

}
