/*
 * Shows a dialog-style activity holding one promotional coupon image, built from the map passed as
 * the "extra" Intent extra. onCreate sets up the close button and then starts loading the image.
 * Only a successful load hides the progress bar and makes the image tappable. A tap is routed by
 * popupWebOrApp: "1" opens an in-app destination chosen by popupDestination, and "2" builds a URL
 * and opens it in WebViewActivity. The close button, the back key and an image tap all finish with
 * the same fade-out transition.
 */
package com.neu.airchina.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.common.SafeClick.SafeClickListener;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.UrlBuilder;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.model.eventbus.HomePageModel;
import com.neu.airchina.ui.StatusBarUtil;
import com.neu.airchina.webview.WebViewActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zalnolia.talrarix.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class ShengrRiCouponActivity extends Activity {
    public NBSTraceUnit _nbs_trace;
    private Map<String, Object> couponData;
    private ImageView imageView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_shengri_coupon);
        StatusBarUtil.setColor(false, this, Color.parseColor("#88000000"));
        findViewById(R.id.iv_shengri_coupon_del).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
                // A zero enter animation plus the fade-out exit makes the dialog fade away instead
                // of using the default slide.
                overridePendingTransition(0, R.anim.activity_exit_alpha);
            }
        });
        imageView = (ImageView) findViewById(R.id.iv_shengri_coupon_dialog_content);
        // Unchecked cast: the map must be Serializable, and its keys drive both the image and the
        // tap routing.
        couponData = (Map<String, Object>) getIntent().getSerializableExtra("extra");
        // With no data, the activity closes without loading anything, but the create-end hook is
        // still called so the trace is closed on both paths.
        if (couponData == null || couponData.size() == 0) {
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        loadBanner();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void loadBanner() {
        // IMGURL holds only a path; it is appended to a fixed base address, and the same IMGURL
        // value is later passed to the web page.
        ImageLoader2.displayImage("https://m.carrier.example:9062" + StringUtil.valueOf(couponData.get("IMGURL")), imageView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Because the tap handler is set only here, a failed or cancelled load leaves the
                // spinner showing and the image inert, and the user can leave only by the close
                // button or the back key.
                if (loadedImage != null) {
                    findViewById(R.id.pb_birthday_coupon).setVisibility(View.GONE);
                    imageView.setOnClickListener(new SafeClickListener() {
                        @Override
                        protected void onSafeClick(View v) {
                            if ("1".equals(couponData.get("popupWebOrApp").toString())) {
                                String customerPageCode = StringUtil.valueOf(couponData.get("popupDestination"));
                                // "couponReminder" opens CouponManagementActivity, while any other
                                // value except the one checked below opens nothing but still
                                // closes the dialog.
                                if ("couponReminder".equals(customerPageCode)) {
                                    // 到券包页
                                    startActivity(new Intent(ShengrRiCouponActivity.this, CouponManagementActivity.class));
                                } else {
                                    // 到会员卡页
                                    if ("PhoenixMiles".equals(customerPageCode)) {
                                        // No screen is started here; a HomePageModel with page 3
                                        // is posted on the default EventBus for a subscriber to
                                        // handle.
                                        HomePageModel fragmentMode = new HomePageModel();
                                        fragmentMode.page = 3;
                                        EventBus.getDefault().post(fragmentMode);
                                    }
                                }
                            } else if ("2".equals(couponData.get("popupWebOrApp").toString())) {
                                // The final URL is built from POPUPURL, the JUMP_PARAMS string and
                                // the current user's info.
                                String url = UrlBuilder.buildUrl(ShengrRiCouponActivity.this, couponData.get("POPUPURL").toString(),
                                        StringUtil.valueOf(couponData.get("JUMP_PARAMS")), UserManager.getInstance().getUserInfo());
                                startActivity(new Intent(ShengrRiCouponActivity.this, WebViewActivity.class)
                                        .putExtra("url", url)
                                        .putExtra("imageUrl", StringUtil.valueOf(couponData.get("IMGURL")))
                                        .putExtra("title", StringUtil.valueOf(couponData.get("TITLE")))
                                        .putExtra("msgContent", StringUtil.valueOf(couponData.get("CONTENT")))
                                        .putExtra("isKV", true));
                            }
                            // The dialog closes after every tap, including when popupWebOrApp is
                            // neither "1" nor "2".
                            finish();
                            overridePendingTransition(0, R.anim.activity_exit_alpha);
                        }
                    });
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.activity_exit_alpha);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This and the remaining overrides only surround the superclass call with instrumentation
     * hooks.
     */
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
