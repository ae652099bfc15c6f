/*
 * Shows a pager of full-screen guide images with dot indicators and a toolbar. handleIntent reads
 * the isFromSplash flag before setupViewPager runs, and that flag steers most behaviour. From
 * splash, the skip link shows, back is ignored, the toolbar stays hidden, and a left swipe on the
 * last page opens the main page. Otherwise tapping an image toggles the toolbar, and one toggle
 * also runs 500 ms after start. The lifecycle overrides wrap each super call in NBS
 * instrumentation hooks.
 */
package com.zalnolia.talrarix.unility.welcome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.animation.AccordionPageTransformer;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;

import mainpage.MainPageRouter;
import app.network.rx.RxTaskHelper;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class WelcomeActivity extends ToolbarActivity {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_skip)
    TextView tv_skip;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.ll_point_group)
    LinearLayout ll_point_group;

    /**
     * Index of the lit dot. onPageSelected dims this child before lighting the new one, so it must
     * track the page shown; it starts at 0 for the first page.
     */
    private int currentPage = 0;
    /**
     * Set in handleIntent before setupViewPager, because the adapter, the touch listener and
     * toggleToolbar all read it.
     */
    private boolean fromSplash = false;

    /**
     * Serves pages from a fixed list of ImageViews paired by index with drawable ids; resIds must
     * be at least as long as images or instantiateItem throws.
     */
    class GuidePagerAdapter extends PagerAdapter {
        List<ImageView> images;
        int[] resIds;

        public GuidePagerAdapter(List<ImageView> images, int[] resIds) {
            this.images = images;
            this.resIds = resIds;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is the ImageView itself, so identity matches what
            // instantiateItem returns.
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = images.get(position);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(resIds[position]);
            // Image taps toggle the toolbar only outside the splash flow; toggleToolbar checks the
            // same flag again.
            if (!fromSplash) {
                imageView.setOnClickListener(GuidePagerAdapter.this::onImageClick);
            }
            container.addView(imageView);
            return images.get(position);
        }

        private void onImageClick(View view) {
            toggleToolbar();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            // Removes the view that instantiateItem added; the ImageView stays in the list and is
            // re-added when the page returns.
            container.removeView((View) obj);
        }

    }

    /**
     * Opens the main page on a left swipe over the last guide page; on any other page it returns
     * false, so the pager scrolls as usual.
     */
    private class SwipeToEnterListener implements View.OnTouchListener {

        int[] guideResIds;
        int downX = 0;

        public SwipeToEnterListener(int[] guideResIds) {
            this.guideResIds = guideResIds;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (guideResIds != null
                    && view_pager != null
                    && view_pager.getCurrentItem() == guideResIds.length - 1) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Only the press position is recorded here; the decision is made on
                        // release.
                        downX = (int) motionEvent.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        // The finger must travel more than 50 px to the left: pressing at x=300
                        // and releasing at 240 gives 60 and enters, while releasing at 260 gives
                        // 40 and does nothing.
                        if (downX - motionEvent.getX() > 50.0F) {
                            MainPageRouter.startMain(WelcomeActivity.this);
                            // Returning true consumes the release so the pager does not also act
                            // on it.
                            return true;
                        }
                }
            }

            return false;
        }
    }

    private void setupViewPager() {
        // The skip link is shown only in the splash flow.
        tv_skip.setVisibility(fromSplash ? View.VISIBLE : View.GONE);

        int[] guideResIds = fromSplash ? new int[0] : new int[0];
        List<ImageView> views = new ArrayList<>();

        if (fromSplash) {
            // Swipe-to-enter is attached only in the splash flow, matching the hidden toolbar and
            // disabled back key there.
            view_pager.setOnTouchListener(new SwipeToEnterListener(guideResIds));
        }
        view_pager.setAdapter(new GuidePagerAdapter(views, guideResIds));
        // The true argument makes the pager draw pages in reverse order while the transformer
        // animates them.
        view_pager.setPageTransformer(true, new AccordionPageTransformer());
        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Dots are children of ll_point_group indexed by page, so the group needs one
                // child for each page.
                NBSActionInstrumentation.onPageSelectedEnter(i, this);
                //将上一个点置位暗色
                ll_point_group.getChildAt(currentPage).setBackgroundResource(R.drawable.guide_point_default);
                //将当前点置位亮色
                ll_point_group.getChildAt(i).setBackgroundResource(R.drawable.guide_point_current);
                //当前点的值赋予上一个点
                currentPage = i;
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Logs the start event with 0 appended to the fixed label, for the first page shown.
        AnalyticsTracker.trackEventWithValue("SY1", "\u9875\u6570" + 0);
    }

    /**
     * Runs when the 500 ms delay set in handleIntent ends, and flips the toolbar once.
     */
    private void onDelayTimeout(Long aLong) throws Exception {
        toggleToolbar();
    }

    /**
     * Does nothing in the splash flow. While a show or hide animation is still running it returns
     * early, so quick taps cannot start a second animation over the first.
     */
    private void toggleToolbar() {
        if (!fromSplash) {
            Animation a = toolbar.getAnimation();
            if (a != null && !a.hasEnded()) {
                return;
            }
            // Visibility is changed before the animation starts, so the next call reads the new
            // state even mid-animation.
            if (toolbar.getVisibility() == View.VISIBLE) {
                toolbar.setVisibility(View.GONE);
                com.zalnolia.talrarix.common.utils.ViewAnimationUtils.animateHide(toolbar, 500L);
            } else {
                toolbar.setVisibility(View.VISIBLE);
                com.zalnolia.talrarix.common.utils.ViewAnimationUtils.animateShow(toolbar, 500L);
            }
        }
    }

    public static void start(Context context) {
        IntentUtils2.startActivity(context, WelcomeActivity.class);
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.unreimbursable_apply));
        // If the extra is absent, the activity runs as not from splash.
        fromSplash = getIntent().getBooleanExtra("isFromSplash", false);

        setupViewPager();

        if (fromSplash) {
            toolbar.setVisibility(View.GONE);
        } else {
            // After 500 ms onDelayTimeout toggles the toolbar once; the splash branch hides it
            // instead and never toggles it.
            RxTaskHelper.subscribeAfterMillis(this, 500, (this::onDelayTimeout));
        }
    }

    @Override
    public void onBackPressed() {
        // In the splash flow the back key does nothing, so the skip link and the last-page swipe
        // are the only ways on.
        if (!fromSplash) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.tv_skip)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_skip:
                // The skip event is logged before leaving for the main page.
                AnalyticsTracker.trackEventAsync("SY2");
                MainPageRouter.startMain(this);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_welcome;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the create-end hook runs after it, so the base
        // class setup falls between them.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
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
        // Start and stop are reported to the NBS state monitor before the super call.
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
