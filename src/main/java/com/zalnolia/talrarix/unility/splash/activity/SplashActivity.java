/*
 * Runs the launch screen. It reads the launching URI and stores deep-link values in shared caches.
 * It then either finishes at once or shows a cached splash image with a second-by-second countdown
 * before routing to the main page. The image, its tablet variant, the countdown length, the logo
 * switch and the click target all come from PreferenceUtils2 keys; with no image it enters the
 * main page after a short delay instead. The timer, the image click, the web-page result and
 * enterMainPage share one canJump flag, so only one navigation goes through. The lifecycle
 * overrides wrap each super call in performance-agent tracing.
 */
package com.zalnolia.talrarix.unility.splash.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.splashscreen.SplashScreen;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppUtil;

import com.valbedor.mobilepayment.R;
import com.igexin.sdk.PushManager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.push.GeTuiIntentService;
import com.zalnolia.talrarix.common.push.GeTuiPushService;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.imageload.ImageLoader;

import io.reactivex.observers.DisposableObserver;
import app.network.rx.RxTaskHelper;
import app.network.rx.RxTransformers;

import java.util.concurrent.TimeUnit;

import app.constants.CalendarCache;

import io.reactivex.Observable;
import mainpage.MainPageRouter;

import app.config.SessionStore;

import app.booking.ElderlyCareTracker;

@NBSInstrumented
public class SplashActivity extends ToolbarActivity {

    @BindView(R.id.iv_spalsh_screen)
    ImageView iv_spalsh_screen;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    /**
     * Navigation gate. enterMainPage and the image click each clear it before acting, so whichever
     * runs first wins; only onActivityResult sets it back to true.
     */
    private boolean canJump = true;

    /**
     * Turns the zero-based tick index from intervalRange into the seconds left: with s = 3, ticks
     * 0, 1, 2 become 3, 2, 1.
     */
    private static Long countdownValue(int s, Long l) throws Exception {
        return s - l;
    }

    private static void registerPush(Context context) {
        PushManager.getInstance().initialize(context.getApplicationContext(), GeTuiPushService.class);
        PushManager.getInstance().registerPushIntentService(context.getApplicationContext(), GeTuiIntentService.class);
    }

    /**
     * Push registration is skipped entirely while AppUtil reports that the privacy agreement is
     * still needed; enterMainPage calls this right before routing to the main page.
     */
    public static void initPushAsync(Context context) {
        if (AppUtil.isPrivacyAgreementNeeded()) {
            return;
        }
        // initialize push on a background thread
        new Thread(() -> registerPush(context)).start();
    }

    @Override
    protected boolean shouldInitImmersionBar() {
        com.gyf.immersionbar.ImmersionBar.with(this).titleBar(R.id.toolbar)
                .transparentNavigationBar().navigationBarColor(R.color.transparent).init();
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {
        Uri data = getIntent().getData();
        boolean isNeedSkip = false;
        String url = "";
        if (data != null) {
            url = data.getScheme() + ":" + data.getSchemeSpecificPart();
            ElderlyCareTracker.INSTANCE.trackHomePageClick(url);
            if (data.getHost() != null && data.getHost().equalsIgnoreCase("openapp")) {
                // This is deep link
                isNeedSkip = true;
                // The transfer query parameter is stored as CalendarCache.lastKeyword; a missing
                // parameter stores null.
                String jumpParams = data.getQueryParameter("transfer");
                CalendarCache.lastKeyword = jumpParams;
            } else if (data.getHost() != null && data.getHost().equalsIgnoreCase("deeplinkopen")) {
                // This is deep link
                isNeedSkip = true;
                // Copies the type, title and url query parameters into SessionStore through
                // setCardNo, setToken and setPhone; setEmail is called only when params is present
                // and not blank.
                SessionStore.setCardNo(data.getQueryParameter("type"));
                SessionStore.setToken(data.getQueryParameter("title"));
                SessionStore.setPhone(data.getQueryParameter("url"));
                String params = data.getQueryParameter("params");
                if (!TextHelper.isBlankOrNull(params)) {
                    SessionStore.setEmail(params);
                }
            }
        }
        // The splash runs only when this activity is its task's root and was not just brought to
        // the front of an existing task, or when a recognized deep-link host was found. In any
        // other case the activity finishes immediately without navigating.
        if ((isTaskRoot() && (intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == 0)
                || isNeedSkip) {
            iv_toolbar_back.setVisibility(View.INVISIBLE);
            showSplashAd();
        } else {
            finish();
        }
    }

    private void showSplashAd() {
        String imageUrl = PreferenceUtils2.getString("screen_image_url", "");
        String bigImageUrl = PreferenceUtils2.getString("screen_image_bigurl", "");
        // On a tablet, as judged by AppUtil.isPad, a non-blank big image URL replaces the normal
        // one; a blank big URL leaves the normal one in place.
        if (!TextHelper.isBlankOrNull(bigImageUrl) && AppUtil.isPad(this)) {
            //显示大图
            imageUrl = bigImageUrl;
        }
        if (!TextHelper.isBlankOrNull(imageUrl)) {
            hideLogoIfDisabled();
            ImageLoader.getInstance().loadSimple(this, imageUrl, iv_spalsh_screen);
            // Countdown length in seconds, default 3. intervalRange emits count ticks, starting at
            // once and one second apart, so with 3 the timer shows 3, 2, 1 and onComplete fires
            // about three seconds after start; a stored 0 completes right away.
            int count = PreferenceUtils2.getInt("screen_image_time", 3);
            // The subscription is registered through ObservableUtils.addDisposable with this
            // activity as its owner.
            ObservableUtils.addDisposable(this, Observable.intervalRange(0L, count, 0L, 1L, TimeUnit.SECONDS)
                    .map(aLong -> countdownValue(count, aLong))
                    .compose(RxTransformers.defaultObservableTransformer())
                    .subscribeWith(new DisposableObserver<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                            tv_timer.setText(getString(R.string.SIP_01_01_086) + " " + aLong);
                        }

                        @Override
                        public void onComplete() {
                            // Completion routes through enterMainPage, which does nothing if the
                            // timer was already tapped or the image link was opened, because
                            // canJump is then false.
                            enterMainPage();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }));
            tv_timer.setVisibility(View.VISIBLE);
        } else {
            // With no cached image there is no countdown, only the short delay path.
            delayThenEnter();
        }
    }

    @OnClick({R.id.tv_timer, R.id.iv_spalsh_screen})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Tapping the timer skips the rest of the countdown. Tapping the image opens
        // screen_click_url in WebViewActivity for a result, but only when the URL is set and
        // canJump is still true. Clearing canJump here stops the countdown's onComplete from
        // navigating while the web page is open.
        switch (view.getId()) {
            case R.id.tv_timer:
                enterMainPage();
                break;
            case R.id.iv_spalsh_screen:
                String jumpUrl = PreferenceUtils2.getString("screen_click_url", "");
                if (!TextHelper.isBlankOrNull(jumpUrl)) {
                    if (canJump) {
                        canJump = false;
                        WebViewActivity.startForResult(SplashActivity.this, new WebViewModel(jumpUrl, true));
                        AnalyticsEvents.trackAdsClickOpen(jumpUrl);
                    }
                }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        //do nothing
    }

    /**
     * Callback shapes for RxTaskHelper.subscribeAfterMillis; the Long argument is ignored and both
     * methods just call enterMainPage.
     */
    private void onStartDelayed(Long aLong) throws Exception {
        enterMainPage();
    }

    private void onResultDelayed(Long aLong) throws Exception {
        enterMainPage();
    }

    /**
     * The logo stays visible only when screen_logo_Show is exactly "1", so the empty default hides
     * it; this runs only when an image is being shown.
     */
    private void hideLogoIfDisabled() {
        String lastImageLogo = PreferenceUtils2.getString("screen_logo_Show", "");
        if (!TextHelper.contentEquals3(lastImageLogo, "1")) {
            iv_logo.setVisibility(View.GONE);
        }
    }

    /**
     * Navigates at most once while canJump is true. It initializes AppUtil, starts push
     * registration, blanks pref_from_activity and hands off to MainPageRouter. A later call from
     * the timer tap, countdown end or a delayed callback is ignored.
     */
    private void enterMainPage() {
        if (canJump) {
            canJump = false;
            AppUtil.init();
            initPushAsync(this);
            PreferenceUtils2.putString("pref_from_activity", "");
            MainPageRouter.navigate(this);
        }
    }

    private void delayThenEnter() {
        // From API 31 (VERSION_CODES.S) on, navigation waits 200 ms through RxTaskHelper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RxTaskHelper.subscribeAfterMillis(this, 200, this::onStartDelayed);
        } else {
            // older versions have no splash screen API, enter immediately
            enterMainPage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 4214, canJump is re-enabled first, since an image click clears it and
        // enterMainPage would otherwise do nothing. Navigation then waits 50 ms when
        // MainPageRouter.shouldGuide() is true, or happens at once otherwise.
        if (requestCode == 4214) {
            canJump = true;
            if (MainPageRouter.shouldGuide()) {
                //延迟跳转起始到主页面
                RxTaskHelper.subscribeAfterMillis(this, 50, this::onResultDelayed);
            } else {
                enterMainPage();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        // The androidx splash screen is installed only on API 31 and above, and before
        // super.onCreate, because the library needs it in place before the activity's content is
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreen.installSplashScreen(this);
        }
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_login_splash;
    }

    /**
     * This and the lifecycle overrides below only bracket the super call with performance-agent
     * trace calls and add no app behavior.
     */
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
