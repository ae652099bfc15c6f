/*
 * Shows the feature-introduction pages as a swipeable pager of full-screen drawables, with one dot
 * per page marking the current one. The isFirst extra, set by the splash screen after a version
 * change, switches to first-run mode. That mode adds a skip label, leaves on a left swipe past the
 * last page, hides the action bar, makes the status bar transparent and blocks the back key. It
 * also reports each page to analytics as A1, A2 and so on. Leaving in this mode goes to the
 * gesture lock or home screen. The screen also requests permissions and, once coarse location is
 * granted, starts a location request.
 */
package com.neu.airchina.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import location.LocationHelper;
import com.neu.airchina.common.BitmapUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.settingactivity.safe.gesturelock.GestureLockActivity;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.transformer.StackTransformer;
import com.neu.airchina.ui.StatusBarUtil;
import com.zalnolia.talrarix.R;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 欢迎界面
 */
@NBSInstrumented
public class WelcomeActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    // 当前页索引
    private int currentPage;
    /**
     * True only when launched with the isFirst extra; it enables every first-run behaviour in this
     * screen.
     */
    private boolean isFirst;
    // 页面图片集合
    private ArrayList<ImageView> pageImages;
    private ViewPager viewPager;
    /**
     * Drawable ids in page order; index i pairs with pageImages entry i and dot i.
     */
    private int[] imageResIds = null;

    @Override
    protected void initView() {
        // isFirst is set here and read by initListener and initOther, so this step must come
        // before them.
        isFirst = getIntent().getBooleanExtra("isFirst", false);

        // 初始化actionbar
        View mActionbarView = actionBar.getCustomView();
        TextView mTitle = (TextView) mActionbarView
                .findViewById(R.id.tv_actionbar_title);
        mTitle.setText(getResources().getText(R.string.function_introduction));
        mTitle.setVisibility(View.VISIBLE);
        LinearLayout previousLayout = (LinearLayout) mActionbarView
                .findViewById(R.id.layout_actionbar_left);
        previousLayout.setVisibility(View.VISIBLE);
        previousLayout.setOnClickListener(this);
        // Hiding the action bar in first-run mode removes its back arrow, leaving skip and the
        // final swipe as the ways out.
        if (isFirst && null != actionBar) {
            actionBar.hide();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        setContentView(R.layout.layout_activity_welcome);
        // A page name passed by the caller replaces the analytics page name.
        if (getIntent().hasExtra("tdPageName")) {
            tcPageName = getIntent().getStringExtra("tdPageName");
        }
        if (!isFirst) {
            StatusBarUtil.setColor(true, this, getResources().getColor(R.color.red_B100E));
        } else {
            StatusBarUtil.setTransparent(this, 0); // 状态栏透明
        }
        viewPager = (ViewPager) findViewById(R.id.vp_welcome);

        // 跳过
        TextView skipText = (TextView) findViewById(R.id.tv_skip);
        // 小圆点
        final LinearLayout pointGroup = (LinearLayout) findViewById(R.id.ll_point_group);

        pageImages = new ArrayList<>();

        if (isFirst) {
            skipText.setVisibility(View.VISIBLE);
            // 为跳过添加监听
            viewPager.setOnTouchListener(new SwipeFinishListener());
            skipText.setOnClickListener(this);
        } else {
            skipText.setVisibility(View.GONE);
        }

        // 中文与其他语言加载不同的图片
        if (!"zh_CN".equals(LanguageUtil.getLanguage())) {
            imageResIds = new int[]{R.drawable.icon_welcome_4,
                    R.drawable.icon_welcome_0, R.drawable.icon_welcome_1,
                    R.drawable.icon_welcome_2};
        } else {
            imageResIds = new int[]{R.drawable.icon_welcome_5,
                    R.drawable.icon_welcome_4, R.drawable.icon_welcome_1,
                    R.drawable.icon_welcome_6,
                    R.drawable.icon_welcome_2};
        }
        // One ImageView and one dot per image; with currentPage still 0, only the first dot starts
        // enabled, and the enabled state marks the current page.
        for (int i = 0; i < imageResIds.length; i++) {
            ImageView image = new ImageView(context);
            pageImages.add(image);

            // 创建小圆点
            ImageView point = new ImageView(context);
            LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            pointParams.leftMargin = LanguageUtil.dip2px(context, 16.0F);
            point.setLayoutParams(pointParams);
            point.setBackgroundResource(R.drawable.personal_point_bg);
            if (currentPage == i) {
                point.setEnabled(true);
            } else {
                point.setEnabled(false);
            }
            pointGroup.addView(point);
        }

        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.setPageTransformer(true, new StackTransformer());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // The old dot is cleared before the new one is lit; currentPage is updated last,
                // so here it still holds the old page.
                pointGroup.getChildAt(currentPage).setEnabled(false);
                pointGroup.getChildAt(position).setEnabled(true);

                if (isFirst) {
                    // Example: moving from page 0 to 1 ends A1, starts A2 and logs the zero-based
                    // position 1.
                    tcPageName = "A" + String.valueOf(position + 1);
                    TCAgent.onPageEnd(context, "A" + String.valueOf((currentPage + 1)));
                    TCAgent.onPageStart(context, tcPageName);
                    EventTracker.onEvent(context, "10000", String.valueOf(position));
                }
                currentPage = position;
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // Page 0 is selected at start, matching the dot enabled above.
        viewPager.setCurrentItem(currentPage);

        // The results arrive in onRequestPermissionsResult.
        PermissionChecker.requestPermissions(this);
    }

    /**
     * 实现ViewPager的滑动到最后一个页面后的跳转
     */
    private class SwipeFinishListener implements View.OnTouchListener {
        /**
         * X position in pixels of the last ACTION_DOWN seen on the last page.
         */
        int startX = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the last page has no page further to swipe to, so a left swipe there means
            // leave.
            if (viewPager.getCurrentItem() == pageImages.size() - 1) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = (int) event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        // 判断手指是向左滑动
                        if ((startX - event.getX()) > 50.0F) {// 向左滑动超过50像素后才执行跳转
                            if (isFirst) {
                                // 跳转到主页
                                goToHomeOrGestureLock();
                            }
                            finish();
                            // Returning true consumes the release; every other event returns false
                            // so the pager keeps paging normally.
                            return true;
                        }
                        break;
                }
            }
            return false;
        }
    }

    /**
     * ViewPager的适配器
     */
    class ImagePagerAdapter extends PagerAdapter {

        private final LinkedList<ImageView> recycledViews = new LinkedList<>();

        @Override
        public int getCount() {
            return pageImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own ImageView, so the key from instantiateItem is the view
            // itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ImageView view;
            if (!recycledViews.isEmpty()) {
                view = recycledViews.pop();
            } else {
                // Each position takes its own ImageView from pageImages, so a page that returns
                // after destroyItem gets the same view again and is set up afresh.
                view = pageImages.get(position);

                ViewGroup.LayoutParams vl = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                try {

                    // On OutOfMemoryError the image is loaded again through BitmapUtils.readBitmap
                    // instead.
                    view.setImageResource(imageResIds[position]);
                } catch (OutOfMemoryError e) {
                    view.setImageBitmap(BitmapUtils.readBitmap(context,
                            imageResIds[position]));
                }

                // FIT_XY stretches the picture to fill the page whatever its aspect ratio.
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setLayoutParams(vl);

            }
            container.addView(view);
            return pageImages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view lets the same ImageView be added again when its page comes back
            // into range.
            container.removeView((View) object);
        }
    }

    @Override
    public void onBackPressed() {
        // In first-run mode back does nothing, so leaving requires the skip label or the final
        // swipe.
        if (!isFirst) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int i = v.getId();
        // The action bar back arrow just closes; skip logs its event first, then routes and
        // closes.
        if (i == R.id.layout_actionbar_left) {
            finish();
        } else if (i == R.id.tv_skip) {
            EventTracker.onEvent(context, "10001");
            goToHomeOrGestureLock();
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Same routing as the splash screen: the gesture lock when the signed-in user has a stored
     * answer and the lock flag set, otherwise home. Callers finish this activity themselves.
     */
    private void goToHomeOrGestureLock() {
        String lockAnswer = "";
        boolean lockAnswerGesture = false;

        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            lockAnswer = PreferenceUtils.getString(context, userInfo.getUserId() + "lock_answer_number_two", "");
            lockAnswerGesture = PreferenceUtils.getBoolean(context, userInfo.getUserId() + "is_lock_answer", false);
        }
        if (!StringUtils.isEmpty(lockAnswer) && lockAnswerGesture) {
            Intent intent = new Intent(context, GestureLockActivity.class);
            intent.putExtra("loginValidGesture", true);
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.putExtra("notice", true);
            startActivity(intent);
        }
    }

    @Override
    protected void initOther() {
        pageName = "新功能介绍";
        if (isFirst) {
            // A1 matches the first page, so the first onPageSelected ends the right page name.
            tcPageName = "A1";
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location is requested only when every permission in the batch was granted, the request
        // code is 2 and the batch includes coarse location.
        if (PermissionUtil.allGranted(grantResults)) {
            if (requestCode == 2) {
                if (PermissionUtil.containsPermission(permissions, "android.permission.ACCESS_COARSE_LOCATION"))
                    LocationHelper.requestLocation(this, new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
