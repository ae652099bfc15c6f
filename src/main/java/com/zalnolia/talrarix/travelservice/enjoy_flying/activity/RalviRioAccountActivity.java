/*
 * Shows an account screen with three entries that open the details list, the footprint screen and
 * a rules web page. The content is laid out under a toolbar that begins transparent and turns
 * opaque white as the NestedScrollView scrolls. Crossing half opacity also switches the title
 * colour, back icon and status-bar font. titleDark records which style is applied, so those calls
 * run only on a change of side. The lifecycle overrides wrap each super call with NBS tracing
 * calls.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.talrarix.base.common.layout.TextLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.ralvirio.RalviRioBasePresenter;

import app.melvaren.RalviRioDefaultPresenter;

import com.neu.airchina.common.SafeClick;

@NBSInstrumented
public class RalviRioAccountActivity extends ActionBarActivity<RalviRioBasePresenter> {

    /**
     * These fields are filled from the layout by RalviRioAccountActivity_ViewBinding and cleared
     * by its unbind.
     */
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_your_bamboo_account)
    TextView tvYourBambooAccount;
    @BindView(R.id.tl_bamboo_detail)
    TextLayout tlBambooDetail;
    @BindView(R.id.tl_my_green_footprint)
    TextLayout tlMyGreenFootprint;
    @BindView(R.id.tl_bamboo_instructions)
    TextLayout tlBambooInstructions;

    /**
     * Starting at true means the first updateTitleStyle at offset 0 (alpha 0) takes the light
     * branch and applies that style once.
     */
    private boolean titleDark = true;
    /**
     * Holds the last vertical scroll position reported by the scroll listener; refreshData resets
     * it to 0.
     */
    private int scrollOffset4 = 0;

    public static Intent createIntent(Context self){
       return new Intent(self, RalviRioAccountActivity.class);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(2131821045);

        // Tapping the toolbar first flings at zero velocity, then smooth-scrolls back to the top.
        // Each scroll step then feeds onScrollChanged, which fades the toolbar back out.
        toolbar.setOnClickListener(new SafeClick.SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                nestedScrollView.fling(0);
                nestedScrollView.smoothScrollTo(0, 0);
            }
        });

        // presenter is a field of the base class; this screen assigns it here and does not call it
        // anywhere in this class.
        presenter = new RalviRioDefaultPresenter();

        // Assumes contentView2 sits in a RelativeLayout, or the cast throws. Setting BELOW to 0
        // clears the rule, so the content starts at the top behind the transparent toolbar.
        RelativeLayout.LayoutParams linearLayoutParams = (RelativeLayout.LayoutParams) contentView2.getLayoutParams();
        linearLayoutParams.addRule(RelativeLayout.BELOW, 0);
        contentView2.setLayoutParams(linearLayoutParams);

        // The cast picks the NestedScrollView listener interface for the method reference.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);
        tlBambooDetail.setOnClickListener(this::onBambooDetailClick);
        tlMyGreenFootprint.setOnClickListener(this::onFootprintClick);
        tlBambooInstructions.setOnClickListener(this::onInstructionsClick);
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only scrollY drives the style; the horizontal values are ignored.
        scrollOffset4 = scrollY;
        updateTitleStyle();
    }

    private void onBambooDetailClick(View v) {
        RalviRioAccountDetailsActivity.start(self());

    }

    private void onFootprintClick(View v) {
        RalviRioFootprintActivity.start(self());
    }

    private void onInstructionsClick(View v) {
        // The region from EnvUtils is appended as a query parameter on every open.
        WebViewActivity.startWithUrl(self(), "https://m.airline.example/c/invoke/jxfx/rules@pg?tnum=" + EnvUtils.getRegion());
    }

    private void updateTitleStyle() {
        // Alpha grows 5.1 per pixel. At 25 px it is 127 and the light style stays, at 26 px it is
        // 132 and the dark style applies, and from 50 px on it is clamped to 255.
        int alpha = (int) (Math.abs(scrollOffset4) * 0.1f * 51.0f);
        if (alpha > 255) alpha = 255;
        toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        // The titleDark checks keep the resource and ImmersionBar calls to one per crossing, not
        // one per scroll event.
        if (alpha > 127) {
            if (!titleDark) {
                titleDark = true;
                titleView.setTextColor(ContextCompat.getColor(self(), 2131100215));
                backButton.setImageResource(2131233652);
                ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(ColorUtils.getThemeColor()).init();
            }
        } else {
            if (titleDark) {
                titleDark = false;
                titleView.setTextColor(ContextCompat.getColor(self(), 2131100270));
                backButton.setImageResource(2131233336);
                ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(ColorUtils.getThemeColor()).init();
            }
        }
    }

    public static void start(Context self) {
        self.startActivity(createIntent(self));
    }

    /**
     * Resets only the stored offset and restyles the toolbar as if at the top; the scroll view's
     * own position is not moved.
     */
    @Override
    protected void refreshData() {
        super.refreshData();
        scrollOffset4 = 0;
        updateTitleStyle();
    }

    @Override
    protected int getLayoutId4() {
        return 2131558611;
    }

    /**
     * Each NBS begin or start call comes before super and each end call after it, so the traced
     * span covers the base lifecycle work.
     */
    @Override
    public void onCreate(Bundle bundle) {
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

}
