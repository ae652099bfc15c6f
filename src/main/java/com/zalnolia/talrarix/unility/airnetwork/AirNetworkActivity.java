/*
 * Shows a swipeable pager of images whose URLs come from the presenter, with a row of dots marking
 * the current page and a toolbar that hides or shows when an image is tapped. handleIntent sets up
 * the toolbar and creates the presenter, which refreshData then asks for the URLs. The presenter
 * returns them through showImageUrls, which stores both lists, schedules a toolbar toggle and runs
 * loadWithPushCheck. loadWithPushCheck either leaves for the web page or builds the pager. Every
 * pager build goes through setupPagerOnUiThread, and a configuration change rebuilds it from the
 * stored lists. currentPage and the dot views must stay aligned with the adapter's page count.
 */
package com.zalnolia.talrarix.unility.airnetwork;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppUtil;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.MyApp;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.animation.AccordionPageTransformer;
import com.zalnolia.talrarix.common.utils.ViewAnimationUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;

import listener.ActionCallback2;

import app.network.rx.RxTaskHelper;

import java.util.ArrayList;
import java.util.List;

import app.home.HomeActions;

import app.voucher.ServiceListPresenter;

import app.wifi.WifiConnectionReceiver;

import app.ticket2.TicketBookHelper;

import app.imageload.ImageLoader;

import contract.AirNetworkView;

/**
 * Image pager with a dot indicator. When opened from a push and checkWifiAsync reports
 * onTalraRixWifi, it opens the signed web page and closes itself instead.
 */
@NBSInstrumented
public class AirNetworkActivity extends MvpBaseActivity<ServiceListPresenter> implements AirNetworkView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.ll_point_group)
    LinearLayout ll_point_group;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_voucher_buy)
    LinearLayout ll_voucher_buy;

    /**
     * Index of the lit dot. Each rebuild resets it to 0, and onPageSelected updates it so the
     * previous dot can be turned off.
     */
    private int currentPage = 0;
    /**
     * Both lists start empty and are replaced in showImageUrls; until then a pager build shows no
     * pages and no dots.
     */
    private List<String> imageUrls = new ArrayList<>();
    private List<String> altImageUrls = new ArrayList<>();

    /**
     * Flips toolbar visibility with a 500 ms animation. A tap that arrives while an earlier
     * animation is still running is ignored, so quick repeated taps do not start overlapping
     * animations.
     */
    private void toggleToolbar() {
        Animation animation = toolbar.getAnimation();

        if (animation != null && !animation.hasEnded()) {
            // 有其他动画正在执行
            return;
        }

        if (toolbar.getVisibility() == View.VISIBLE) {
            toolbar.setVisibility(View.GONE);
            ViewAnimationUtils.animateHide(toolbar, 500L);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            ViewAnimationUtils.animateShow(toolbar, 500L);
        }
    }

    public static void launch(Context context) {
        // Hands the start of this screen to RxTaskHelper.subscribeOnMain rather than starting it
        // inline.
        RxTaskHelper.subscribeOnMain(context, () -> startActivityDirect(context));
    }

    public static Intent createPushIntent(Context context) {
        Intent intent = new Intent(context, AirNetworkActivity.class);
        // The "getui" flag is what makes loadWithPushCheck run the Wi-Fi check; a plain launch
        // skips it.
        intent.putExtra("getui", true);
        return intent;
    }

    /**
     * onNotTalraRixWifi opens this screen. onTalraRixWifi loads home data first and opens the
     * signed web page on success. On failure only an error dialog is shown and this screen is not
     * opened.
     */
    public static void launchAfterLoginCheck(AppCompatActivity appActivity) {
        // The check runs on the application context, while every follow-up action uses the passed
        // activity. The permissionMissing argument is not consulted on either path.
        WifiConnectionReceiver.checkWifiAsync(MyApp.getInstance(), new WifiConnectionReceiver.WifiStateListener() {

            @Override
            public void onNotTalraRixWifi() {
                launch(appActivity);
            }

            @Override
            public void onTalraRixWifi(boolean permissionMissing) {
                HomeActions.requestHomeData(appActivity, new ActionCallback2() {
                    @Override
                    public void onSuccess() {
                        TicketBookHelper.openSignedWebPage(appActivity);
                    }

                    @Override
                    public void onFailure() {
                        DialogUtils.showAlertMessage(appActivity, appActivity.getString(R.string.error_connect_to_server));
                    }
                });
            }
        });
    }

    /**
     * Has three outcomes. A push launch on the airline Wi-Fi with home data loaded leaves for the
     * web page. A push launch whose home-data request fails falls back to the pager. Any other
     * launch builds the pager directly.
     */
    private void loadWithPushCheck() {
        Intent intent = getIntent();
        if (intent.getBooleanExtra("getui", false)) {
            WifiConnectionReceiver.checkWifiAsync(MyApp.getInstance(), new WifiConnectionReceiver.WifiStateListener() {
                @Override
                public void onNotTalraRixWifi() {
                    setupPagerOnUiThread();
                }

                @Override
                public void onTalraRixWifi(boolean permissionMissing) {
                    HomeActions.requestHomeData(AirNetworkActivity.this, new ActionCallback2() {
                        @Override
                        public void onSuccess() {
                            TicketBookHelper.openSignedWebPage(AirNetworkActivity.this);
                            // finish runs after the web page is opened, so this screen does not
                            // stay underneath it.
                            finish();
                        }

                        @Override
                        public void onFailure() {
                            // Unlike launchAfterLoginCheck, a home-data failure here shows the
                            // image pager instead of an error dialog.
                            setupPagerOnUiThread();
                        }
                    });
                }
            });

        } else {
            setupPagerOnUiThread();
        }
    }

    /**
     * Pager builds are requested from asynchronous callbacks as well as from lifecycle methods.
     * View changes must happen on the UI thread, so every build is routed through runOnUiThread.
     */
    private void setupPagerOnUiThread() {
        runOnUiThread(this::setupPager);
    }

    private void setupPager() {

        // handleIntent left this row INVISIBLE, still taking space; here it is removed from the
        // layout entirely.
        ll_voucher_buy.setVisibility(View.GONE);

        List<String> urls = imageUrls;
        // Tablets use the alternate URL list; phones use the primary one.
        if (AppUtil.isPad(this)) {
            urls = altImageUrls;
        }

        // Clearing the dots and resetting currentPage is needed because the pager is rebuilt on
        // every configuration change and every showImageUrls call. Without it, dots would pile up
        // and currentPage could point past the new page count.
        ll_point_group.removeAllViews();
        currentPage = 0;
        List<ImageView> images = new ArrayList<ImageView>();

        // Creates one ImageView and one dot per URL, in the same order. With three URLs, dot 0 is
        // lit and dots 1 and 2 are off; with no URLs, the dot row stays empty and the adapter has
        // no pages.
        for (int i = 0; i < urls.size(); i++) {
            // 每个地址对应一张图片
            images.add(new ImageView(this));

            // 初始化小圆点
            ImageView point = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // A 10 dp left margin spaces the dots apart.
            params.leftMargin = DensityUtils2.dp2px(10.0F);
            point.setLayoutParams(params);
            if (currentPage == i) {
                point.setBackgroundResource(R.drawable.point_on);
            } else {
                point.setBackgroundResource(R.drawable.point_off);
            }
            ll_point_group.addView(point);
        }

        view_pager.setAdapter(new ImagePagerAdapter(images, urls));

        view_pager.setPageTransformer(true, new AccordionPageTransformer());

        // setOnPageChangeListener holds a single listener, so rebuilding replaces it instead of
        // adding another.
        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // 页面滚动
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // 重置上一张图片的小圆点背景
                ll_point_group.getChildAt(currentPage).setBackgroundResource(
                        R.drawable.point_off);
                // 设置当前图片的发光圆点背景
                ll_point_group.getChildAt(position).setBackgroundResource(
                        R.drawable.point_on);
                currentPage = position;
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 页面滚动状态改变

            }
        });
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.act_network;
    }

    private static void startActivityDirect(Context context) {
        IntentUtils2.startActivity(context, AirNetworkActivity.class);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Title and back button come from the shared toolbar helper.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.language_new_2_3_0_58));

        // refreshData calls loadImageUrls on this presenter, so it must be created here before
        // that call.
        presenter = new ServiceListPresenter();
        ll_voucher_buy.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void refreshData() {
        // The result arrives later through showImageUrls.
        presenter.loadImageUrls();
    }

    @OnClick({R.id.btn_voucher_buy})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.btn_voucher_buy) {
            // The voucher purchase flow starts from the product selection screen.
            AirNetworkVoucherSelectActivity.start(self());
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The Long tick parameter only matches the callback signature RxTaskHelper expects; it is
     * ignored.
     */
    private void toggleToolbarDelayed(Long tick) throws Exception {
        toggleToolbar();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the pager from the stored lists, which returns the indicator to the first dot.
        setupPagerOnUiThread();
    }

    @Override
    public void showImageUrls(List<String> imageUrls, List<String> altImageUrls) {
        this.imageUrls = imageUrls;
        this.altImageUrls = altImageUrls;
        // 500 ms after the URLs arrive, the toolbar is toggled once, hiding it if it was visible.
        // Each call to this method schedules another toggle.
        RxTaskHelper.subscribeAfterMillis(this, 500, this::toggleToolbarDelayed);
        // The push check runs again on every delivery of URLs while the intent still carries the
        // "getui" flag.
        loadWithPushCheck();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // This override and the lifecycle overrides below only wrap the super call with NBS
        // instrumentation calls.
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

    /**
     * Serves prebuilt ImageViews whose positions match the URL list. The same ImageView object is
     * added on instantiate and removed on destroy.
     */
    class ImagePagerAdapter extends PagerAdapter {

        List<ImageView> images;
        List<String> urls;

        public ImagePagerAdapter(List<ImageView> images, List<String> urls) {
            this.images = images;
            this.urls = urls;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view for a position is reused across instantiations, and its image is requested
            // again each time the page is instantiated.
            ImageView view = images.get(position);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.getInstance().loadSimple(AirNetworkActivity.this, urls.get(position), view);
            // Tapping any image toggles the toolbar.
            view.setOnClickListener(this::onImageClick);
            container.addView(view);
            return images.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so matching is by identity.
            return view == object;
        }

        private void onImageClick(View view) {
            toggleToolbar();
        }
    }
}
