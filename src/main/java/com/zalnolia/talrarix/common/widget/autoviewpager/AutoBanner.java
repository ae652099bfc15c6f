/*
 * Shows an endlessly looping, auto-advancing banner of pages in a ViewPager, with a row of dot
 * indicators and optional rounded corners. Content comes either from a list of image URLs
 * (setImageModels or setData, then loadImages) or from a caller-built view list in the same shape
 * via setLayoutList. In both cases there are pageCount + 2 views: a copy of the last page at index
 * 0 and a copy of the first at pageCount + 1. setupAdapter binds these views and starts a
 * self-reposting runnable that advances one page per cycleInterval. Page-scroll callbacks silently
 * jump off the copy slots, while touches, attach and detach pause or resume the timer.
 */
package com.zalnolia.talrarix.common.widget.autoviewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.widget.CallbackQueue;
import app.widget.FixedDurationScroller;
import app.widget.IndexCallback;
import app.imageload.ImageLoader;

/**
 * 自动播放广告栏
 * <p>
 * 调用 stopAutoPlay() 停止滚动，调用 startAutoPlay() 重新开始循环
 */
@NBSInstrumented
public class AutoBanner extends RelativeLayout implements ViewPager.OnPageChangeListener {

    /**
     * 循环轮播间隔时间毫秒数
     * 默认5000毫秒
     */
    private int cycleInterval = 5000;

    /**
     * 是否自动播放即开启轮播
     * 默认开启
     */
    private boolean autoPlay = true;

    /**
     * 是否循环播放即无限循环
     * 默认开启
     */
    private final boolean loop = true;

    /**
     * 指示器选中图片资源
     */
    private int indicatorSelectedRes = 2131234266;

    /**
     * 指示器未选中图片资源
     */
    private int indicatorNormalRes = 2131234267;

    /**
     * banner的内容布局资源
     * 默认布局
     */
    @LayoutRes
    private int layoutRes = 2131560145;
    /**
     * 图片总数
     * 默认0
     */
    private int pageCount = 0;

    /**
     * 定义一个不可用的无效index
     */
    private final int noneIndex = -1;

    /**
     * banner 圆角
     */
    private float cornerRadius;

    /**
     * 上一个选中指示器True下标
     */
    private int lastSelectedPosition = 1;

    /**
     * 原始图片集合
     */
    private List rawImageList;

    /**
     * 当前位置
     */
    private int currentPosition;

    /**
     * 图片轮播列表
     */
    private final List<View> layoutViews;


    /**
     * 页面指示器小圆点列表
     */
    private final List<ImageView> indicatorViews;

    /**
     * 布局文件中的ViewPager
     */
    private BannerViewPager viewPager;

    /**
     * 指示器列表小圆点容器
     */
    private LinearLayout indicatorLayout;

    /**
     * 指示器位置
     */
    private int indicatorPosition = 1;

    /**
     * 是否显示指示器
     * 默认显示
     */
    private boolean showIndicator = true;

    /**
     * 单个页面点击监听
     */
    private IndexCallback clickListener;
    /**
     * Created on the first setupAdapter call and reused afterwards, so the page-change listener is
     * registered only once.
     */
    private ImagePagerAdapter adapter;

    private final CallbackQueue handler = new CallbackQueue();

    /**
     * Advances one page per run and reposts itself. Once pageCount is one or less, or autoPlay is
     * off, it stops reposting until startAutoPlay is called again.
     */
    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (pageCount > 1 && autoPlay) {
                // Steps through 1..pageCount+1 and wraps to 1. With pageCount 3 the positions run
                // 1, 2, 3, 4 (the copy of page 1), then 4 % 4 + 1 = 1.
                currentPosition = currentPosition % (pageCount + 1) + 1;
                // Reaching 1 only happens from the trailing copy, which looks identical, so the
                // jump is made without animation. The next step is posted with no delay, animating
                // on to page 2 without a doubled wait.
                if (currentPosition == 1) {
                    viewPager.setCurrentItem(currentPosition, false);
                    handler.post(autoScrollRunnable);
                } else {
                    viewPager.setCurrentItem(currentPosition);
                    handler.postDelayed(autoScrollRunnable, cycleInterval);
                }
            }
        }
    };
    /**
     * Holds the scroller installed by replaceScroller; it stays null if that replacement fails.
     */
    private FixedDurationScroller scroller;
    private List bannerModelList;
    /**
     * Set in onSizeChanged to the view's bounds; dispatchDraw uses it as both the layer bounds and
     * the rounded-corner shape.
     */
    private RectF clipRect;
    private Paint paint;

    public AutoBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rawImageList = new ArrayList<>();
        layoutViews = new ArrayList<>();
        indicatorViews = new ArrayList<>();
        initView(context, attrs);
    }

    /**
     * Rebuilds one dot per real page from pageCount, so pageCount must already be set. The first
     * dot starts selected to match page 1, and zero pages leaves the row empty.
     */
    private void refreshIndicators() {
        indicatorViews.clear();
        indicatorLayout.removeAllViews();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // One params object is shared by every dot, giving each an 8dp left margin.
        layoutParams.leftMargin = DensityUtils2.dipToPx(getContext(), 8f);

        //根据图片数量创建指示器view
        for (int i = 0; i < pageCount; i++) {
            ImageView dot = new ImageView(getContext());
            if (i == 0) {
                dot.setImageResource(indicatorSelectedRes);
            } else {
                dot.setImageResource(indicatorNormalRes);
            }
            dot.setLayoutParams(layoutParams);
            indicatorViews.add(dot);
            indicatorLayout.addView(dot);
        }

        // 根据showIndicator标识来判断是否显示指示器

        if (!showIndicator) {
            indicatorLayout.setVisibility(GONE);
        } else {
            indicatorLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Reads the banner attributes by styleable index; without attrs the field defaults stay.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) return;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Banner);
        indicatorSelectedRes = typedArray.getResourceId(2, indicatorSelectedRes);
        indicatorNormalRes = typedArray.getResourceId(3, indicatorNormalRes);
        indicatorPosition = typedArray.getInt(1, indicatorPosition);
        cycleInterval = typedArray.getInt(0, 5000);
        autoPlay = typedArray.getBoolean(4, true);
        float viewPagerPadding = typedArray.getDimension(6, 0);
        layoutRes = typedArray.getResourceId(5, layoutRes);
        cornerRadius = typedArray.getDimension(7, 0);
        typedArray.recycle();

        // A positive padding is applied to the pager's left, right and bottom, with no top
        // padding. This needs viewPager to have been found already.
        if (viewPagerPadding > 0) {
            ViewUtils2.setPadding(viewPager, (int) viewPagerPadding, 0, (int) viewPagerPadding, (int) viewPagerPadding);
        }
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    private void initView(Context context, AttributeSet attrs) {
        layoutViews.clear();
        // The pager is looked up before initAttributes because that method pads it;
        // replaceScroller needs it too.
        View rootView = LayoutInflater.from(context).inflate(layoutRes, this);
        viewPager = rootView.findViewById(R.id.viewpager);
        initAttributes(context, attrs);
        indicatorLayout = rootView.findViewById(R.id.llIndicator);
        replaceScroller();
        initPaint();
    }

    //替换ViewPager的滑动Scroller
    private void replaceScroller() {
        try {
            Field mScroller;
            // Reaches ViewPager's private scroller field by reflection so page changes use
            // FixedDurationScroller. Any exception is ignored, and the pager keeps its own
            // scroller.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            scroller = new FixedDurationScroller(viewPager.getContext());
            mScroller.set(viewPager, scroller);
        } catch (Exception e) {
        }
    }

    /**
     * Resets to the first real page, binds the adapter, and decides whether swiping and auto-play
     * apply. With fewer than two pages the timer is cancelled.
     */
    private void setupAdapter() {
        //设置当前轮播的item
        currentPosition = 1;
        if (adapter == null) {
            adapter = new ImagePagerAdapter();
            viewPager.addOnPageChangeListener(this);
        }

        viewPager.setAdapter(adapter);
        viewPager.setFocusable(true);
        if (adapter.getCount() > 1) {
            // Index 0 is the copy of the last page, so the pager starts on index 1, the first real
            // page.
            viewPager.setCurrentItem(1);
        }
        viewPager.setScrollable(pageCount > 1);
        if (adapter.getCount() > 1) {
            if (autoPlay) {
                startAutoPlay();
            }
        } else {
            stopAutoPlay();
        }

    }

    //加载在线图片到布局中
    private void setImageList(List<?> imageUrlList) {
        // Builds pageCount + 2 image views, so setImageModels or setData must have set pageCount
        // from this same list first.
        Context context = getContext();
        // A null or empty list leaves no dots and no pages; the following setupAdapter then sees a
        // zero count and stops auto-play.
        if (imageUrlList == null || imageUrlList.size() <= 0) {
            refreshIndicators();
            layoutViews.clear();
            return;
        }
        refreshIndicators();

        layoutViews.clear();
        // With pageCount 3, the loop makes views 0..4 holding images 3, 1, 2, 3, 1. Index 0 is the
        // last image, indices 1..3 are the images in order, and index 4 is the first image again.
        for (int i = 0; i <= pageCount + 1; i++) {
            ImageView view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setContentDescription(context.getString(2131825056));
            Object url;
            //添加View 将头尾额外的两个添加
            if (i == 0) {
                url = imageUrlList.get(pageCount - 1);
            } else if (i == pageCount + 1) {
                url = imageUrlList.get(0);
            } else {
                url = imageUrlList.get(i - 1);
            }
            layoutViews.add(view);
            // Each entry is passed through toString, so the list may hold any objects whose string
            // form is an image address.
            ImageLoader.getInstance().loadSimple(context, url.toString(), view);
        }
    }

    /**
     * When cornerRadius is set, children are drawn into an offscreen layer and the corners are
     * then removed from that layer before restore composites it.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (cornerRadius == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        if (Build.VERSION.SDK_INT <= 27) {
            canvas.saveLayer(clipRect, null, Canvas.ALL_SAVE_FLAG);
        } else {
            canvas.saveLayer(clipRect, null, Canvas.ALL_SAVE_FLAG);
        }
        super.dispatchDraw(canvas);
        Path path = new Path();
        path.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
        if (Build.VERSION.SDK_INT <= 27) {
            // DST_IN keeps the drawn content only where the rounded rectangle is painted.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawPath(path, paint);
        } else {
            // Builds the area outside the rounded rectangle (the full rectangle minus the rounded
            // one) and paints it with DST_OUT, which erases the content under it.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Path outPath = new Path();
            outPath.addRect(0, 0, clipRect.width(), clipRect.height(), Path.Direction.CW);
            outPath.op(path, Path.Op.DIFFERENCE);
            canvas.drawPath(outPath, paint);
        }

        // Restores the layer saved above, putting the clipped result onto the canvas.
        canvas.restore();
    }

    /**
     * Pauses the timer while a finger is down and restarts it, with a full cycleInterval delay, on
     * release, cancel or outside; the event still reaches the children.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoPlay) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stopAutoPlay();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    startAutoPlay();
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public List getBannerModelList() {
        return bannerModelList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Keeps currentPosition in step with swipes, so the timer continues from wherever the user
        // left the pager.
        currentPosition = viewPager.getCurrentItem();

        switch (state) {

            // When the pager settles or a drag starts on a copy slot, it jumps without animation
            // to the real page that slot duplicates. Index 0 goes to pageCount and pageCount + 1
            // goes to 1, so there is always a neighbor on both sides.
            case ViewPager.SCROLL_STATE_IDLE:
                if (currentPosition == 0) {
                    viewPager.setCurrentItem(pageCount, false);
                } else if (currentPosition == pageCount + 1) {
                    viewPager.setCurrentItem(1, false);
                }
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                if (currentPosition == pageCount + 1) {
                    viewPager.setCurrentItem(1, false);
                } else if (currentPosition == 0) {
                    viewPager.setCurrentItem(pageCount, false);
                }
                break;

        }
    }

    @Override
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        try {
            // Maps a pager index to a dot. With pageCount 3, index 0 gives (0 - 1 + 3) % 3 = 2,
            // the last dot, and index 4 gives 6 % 3 = 0, the first. lastSelectedPosition starts at
            // 1, so the first change clears the dot selected in refreshIndicators.
            indicatorViews.get((lastSelectedPosition - 1 + pageCount) % pageCount).setImageResource(indicatorNormalRes);
            indicatorViews.get((position - 1 + pageCount) % pageCount).setImageResource(indicatorSelectedRes);
            lastSelectedPosition = position;
        } catch (Exception e) {
            e.printStackTrace();
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipRect = new RectF(0, 0, w, h);
    }

    public AutoBanner setBannerModels(List bannerModelList, boolean gone) {
        this.bannerModelList = bannerModelList;
        // The boolean is stored as showIndicator, so true shows the dots; it takes effect at the
        // next refreshIndicators.
        showIndicator = gone;

        return this;
    }

    /**
     * Keeps the caller's list, with null replaced by an empty one, and sets pageCount. Pages are
     * built only when loadImages() runs.
     */
    public AutoBanner setImageModels(List<?> rawImageList) {
        this.rawImageList = rawImageList;
        if (rawImageList == null) {
            this.rawImageList = new ArrayList<>();
        }
        pageCount = this.rawImageList.size();
        return this;
    }

    public AutoBanner setActivity(@NonNull AppCompatActivity context) {
        // The activity must implement IndexCallback, otherwise this cast throws
        // ClassCastException.
        this.clickListener = (IndexCallback) context;
        return this;
    }

    public void setLayoutList(@NonNull List<View> indexLayoutList) {
        if (ListUtils.isNotEmpty(indexLayoutList)) {
            // The list must already include the two wrap copies, so the real page count is its
            // size minus two; an empty list is ignored.
            pageCount = indexLayoutList.size() - 2;
            refreshIndicators();
            layoutViews.clear();
            layoutViews.addAll(indexLayoutList);
            setupAdapter();
        }
    }

    /**
     * @param listener 单个item 的点击监听
     */
    public AutoBanner setPageClickListener(IndexCallback listener) {
        // Only pages instantiated after this call get the listener, since instantiateItem attaches
        // click handlers at that moment.
        this.clickListener = listener;
        return this;
    }


    /**
     * setImageModels or setData must run first; this builds views and dots from that list and
     * restarts at the first real page.
     */
    public void loadImages() {
        setImageList(rawImageList);
        setupAdapter();
    }

    public void startAutoPlay() {
        // Removing before posting keeps a single pending run, so repeated calls restart the delay
        // instead of stacking timers.
        handler.removeCallbacks(autoScrollRunnable);
        handler.postDelayed(autoScrollRunnable, cycleInterval);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes on reattach only when there are at least two views to cycle;
        // onDetachedFromWindow removes any pending run.
        if (autoPlay && adapter != null && adapter.getCount() > 1) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    /**
     * Converts a pager index to a zero-based real page index, the same mapping the dots use. With
     * pageCount 3, index 0 gives -1 % 3 = -1, corrected to 2, and index 4 gives 3 % 3 = 0.
     */
    public int x(int position) {
        int index = (position - 1) % pageCount;
        if (index < 0) index = index + pageCount;
        return index;
    }

    public void setData(List<?> rawImageList, AppCompatActivity context) {
        // A null list is ignored and the current content stays. The list is copied, so later
        // changes to the caller's list do not alter pageCount.
        if (rawImageList == null) return;

        // A listener set earlier through setPageClickListener takes precedence over the activity.
        if (clickListener == null) setActivity(context);

        this.rawImageList = new ArrayList<>(rawImageList);
        pageCount = this.rawImageList.size();
        loadImages();
    }

    /**
     * Serves the prebuilt views from layoutViews, only adding them to and removing them from the
     * pager.
     */
    class ImagePagerAdapter extends PagerAdapter {

        private void onItemClicked(int position, View view) {
            clickListener.onPositionChanged(x(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return layoutViews.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(layoutViews.get(position));
            View view = layoutViews.get(position);
            if (clickListener != null) {
                // A tap reports the real page index via x(position), so tapping a wrap copy
                // reports the page it duplicates.
                view.setOnClickListener(v -> onItemClicked(position, v));
            }
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
