/*
 * Shows a looping image carousel. setData or setDataWithTitles stores the images and calls start,
 * which builds one dot per image and itemCount + 2 pager pages, where page 0 repeats the last
 * image and the final page repeats the first. A task posted to the handler advances the pager
 * every interval milliseconds, and the page listeners jump without animation from either padding
 * page to its real twin, so the loop appears endless. The adapter, the loop task and the listeners
 * all share currentPage, itemCount, pageViews and indicatorViews, so data must be set and start
 * called before the pages or dots are used. Touches pause the loop and resume it on release.
 */
package com.neu.airchina.ui.autoviewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.common.animation.AccordionPageTransformer;
import com.zalnolia.talrarix.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图容器
 */
@NBSInstrumented
public class AutoBanner extends FrameLayout implements ViewPager.OnPageChangeListener {
    /**
     * 　　* 轮播图动画间隔
     * 　　
     */
    private int interval = 5000;

    /**
     * 　　
     * 默认自动轮播
     */
    private boolean autoPlay = true;

    /**
     * 　　
     * 手动控制viewPager是否可以滑动，默认可以滑动（true）
     */
    private boolean scrollable = true;

    /**
     * 　　* 选中时小圆点
     */
    private int focusedIndicatorRes = R.drawable.personal_point_focused;

    /**
     * 　　* 非选中时小圆点
     */
    private int normalIndicatorRes = R.drawable.personal_point_nomal;

    /**
     * 小圆点容器
     */
    private LinearLayout indicatorLayout;

    private Context context;
    private BannerViewPager viewPager;
    /**
     * Pager position, padding pages included, that the loop task advances from; refreshed whenever
     * the scroll state changes.
     */
    private int currentPage;
    private BannerScroller scroller;

    /**
     * 　　* 加载banner布局资源，可以修改
     */
    private int layoutRes = R.layout.layout_banner;

    /**
     * itemCount real images plus one padding page at each end.
     */
    private List<View> pageViews;
    private List<ImageView> indicatorViews;

    /**
     * Number of real images; the modulus used when mapping pager positions to dots and to click
     * positions.
     */
    private int itemCount = 0;
    private BannerPagerAdapter pagerAdapter;
    private List images;
    private List<String> titles;
    private BannerClickListener clickListener;
    /**
     * -1 leaves the indicator layout's gravity as inflated.
     */
    private int indicatorGravity = -1;
    /**
     * Pager position, not dot index, selected last, so its dot can be reset; starts at 1, the
     * first real page.
     */
    private int selectedIndicator = 1;
    private int startIndex = 1;

    private TaskHandler handler = new TaskHandler();
    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            // Trace with itemCount 3 (pages 0 to 4): 1 goes to 2, 3 and 4, each animated after
            // interval; if the pager still stands at 4, 4 % 4 + 1 = 1, so it jumps there without
            // animation and reposts at once, and the next run animates to 2. With one image or
            // autoplay off nothing is reposted, which ends the loop.
            if (itemCount > 1 && autoPlay) {
                currentPage = currentPage % (itemCount + 1) + 1;
                if (currentPage == 1) {
                    viewPager.setCurrentItem(currentPage, false);
                    handler.post(loopTask);
                } else {
                    viewPager.setCurrentItem(currentPage);
                    handler.postDelayed(loopTask, interval);
                }
            }
        }
    };

    public AutoBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        titles = new ArrayList<>();
        images = new ArrayList<>();
        pageViews = new ArrayList<>();
        indicatorViews = new ArrayList<>();
        initView(context, attrs);
    }

    public AutoBanner(Context context) {
        this(context, null);
    }

    public AutoBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context, AttributeSet attrs) {
        pageViews.clear();
        // Attributes are read before inflating because they may replace layoutRes.
        readAttributes(context, attrs);
        View view = LayoutInflater.from(context).inflate(layoutRes, this, true);
        viewPager = (BannerViewPager) view.findViewById(R.id.bannerViewPager);
        viewPager.setPageTransformer(true, new AccordionPageTransformer());
        indicatorLayout = (LinearLayout) view.findViewById(R.id.circleIndicator);
        hookScroller();
    }

    /**
     * 初始化属性（小点点，定时器）
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // Without XML attributes the field defaults stay.
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Banner);
        // Styleable indices: 2 focused dot, 3 normal dot, 1 start index, 0 interval in
        // milliseconds, 4 autoplay, 5 layout.
        focusedIndicatorRes = ta.getResourceId(2,
                R.drawable.personal_point_focused);
        normalIndicatorRes = ta.getResourceId(3,
                R.drawable.personal_point_nomal);
        startIndex = ta.getInt(1, startIndex);
        interval = ta.getInt(0, 5000);
        autoPlay = ta.getBoolean(4, true);
        layoutRes = ta.getResourceId(5, layoutRes);
        ta.recycle();
    }

    // hack viewpager,通过反射，修改ViewPager中计算页属性mScroller
    private void hookScroller() {
        try {
            Class<ViewPager> c = ViewPager.class;
            // Looks up ViewPager's declared field by this name and sets it in this pager to a new
            // BannerScroller; any exception leaves the pager's own value in place.
            Field field = c.getDeclaredField("x");
            field.setAccessible(true);
            scroller = new BannerScroller(viewPager.getContext());
            field.set(viewPager, scroller);
        } catch (Exception e) {
        }
    }

    public AutoBanner setImages(List<?> images) {
        // Copies the list and count but builds no pages; start must be called afterwards. Returns
        // this so calls can be chained.
        this.images = new ArrayList<>(images);
        this.itemCount = images.size();
        return this;
    }

    /**
     * 设置数据
     *
     * @param imageList     图片集合
     * @param titles        标题集合
     * @param listener      点击监听
     */
    public void setDataWithTitles(List<?> imageList, List<String> titles, BannerClickListener listener) {
        // A null image list leaves everything unchanged; a listener is only taken when none is set
        // yet. Both lists are replaced, not appended, before start rebuilds the pages.
        if (imageList == null) return;
        if (clickListener == null) setClickListener(listener);
        images.clear();
        this.titles.clear();
        this.images.addAll(imageList);
        this.titles.addAll(titles);
        this.itemCount = images.size();
        start();
    }

    /**
     * 设置图片和点击事件
     */
    public void setData(List<?> imageList, BannerClickListener listener) {
        // An empty list still calls start, which then leaves no pages or dots and disables
        // swiping.
        if (imageList == null) return;
        if (clickListener == null) setClickListener(listener);
        images.clear();
        images.addAll(imageList);
        itemCount = images.size();
        start();
    }

    // 显示点指示并初始化轮播页
    public AutoBanner start() {
        indicatorLayout.setVisibility(View.VISIBLE);

        // Dots and pages are rebuilt from images first, then the pager is reset to page 1 and the
        // loop restarted.
        setImageList(images);
        initPager();
        return this;
    }

    // 根据图片个数增加点指示，并生成首尾各多一页的轮播页
    private void setImageList(List<?> imagesUrl) {
        // Dots are rebuilt even when the list is empty, so an empty list removes them.
        setupIndicators();
        pageViews.clear();
        if (imagesUrl == null || imagesUrl.size() <= 0) {
            return;
        }
        // With images A, B, C, i runs 0 to 4 and the pages show C, A, B, C, A, so swiping past
        // either end lands on a copy of the opposite end.
        for (int i = 0; i <= itemCount + 1; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Object url = null;
            if (i == 0) url = imagesUrl.get(itemCount - 1);
            else if (i == itemCount + 1) url = imagesUrl.get(0);
            else url = imagesUrl.get(i - 1); // 默认真实数据要显示的图片

            pageViews.add(imageView);
            // Any list element works: its toString is passed as the image address, with a default
            // drawable as placeholder.
            ImageLoader2.displayImage(url.toString(), imageView, 
                    R.drawable.default_big_branch);
        }
    }

    /**
     * 设置点指示器
     */
    private void setupIndicators() {
        indicatorViews.clear();
        indicatorLayout.removeAllViews();
        for (int i = 0; i < itemCount; i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // 8 dp gap before each dot, converted to pixels.
            params.leftMargin = LanguageUtil.dp2px(context, 8.0F);
            // The first dot starts focused, matching pager position 1 set in initPager.
            if (i == 0) {
                imageView.setImageResource(focusedIndicatorRes);
            } else {
                imageView.setImageResource(normalIndicatorRes);
            }
            imageView.setLayoutParams(params);
            indicatorViews.add(imageView);
            indicatorLayout.addView(imageView);
        }
    }

    /**
     * ViewPager初始化，如果需要自动轮播的就开始轮播
     */
    private void initPager() {
        // 1 is the first real image; 0 is the padding copy of the last.
        currentPage = 1;
        // The adapter is created, and this banner registered as the page listener, only on the first call.
        // Later calls reuse them.
        if (pagerAdapter == null) {
            pagerAdapter = new BannerPagerAdapter();
            viewPager.addOnPageChangeListener(this);
        }
        // Setting the adapter again makes the pager read the rebuilt pageViews.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setFocusable(true);
        viewPager.setCurrentItem(1);
        if (indicatorGravity != -1) {
            indicatorLayout.setGravity(indicatorGravity);
        }

        // A single image disables swiping, since there is nothing to loop to.
        if (scrollable && itemCount > 1) {
            viewPager.setScrollable(true);
        } else {
            viewPager.setScrollable(false);
        }

        if (autoPlay) {
            startLoop();
        }
    }

    /**
     * 启动轮播
     */
    public void startLoop() {
        // Pending runs of loopTask are removed before posting, so repeated calls restart the delay
        // instead of adding parallel loops.
        handler.removeCallbacks(loopTask);
        handler.postDelayed(loopTask, interval);
    }

    /**
     * 停止轮播
     */
    public void stopLoop() {
        handler.removeCallbacks(loopTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only with autoplay: a press pauses the loop, and release, cancel or an outside touch
        // restarts it with a full interval; the event is always passed on.
        if (autoPlay) {
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_OUTSIDE:
                    startLoop();
                    break;

                case MotionEvent.ACTION_DOWN:
                    stopLoop();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Serves the prebuilt pageViews by position; pages are added to and removed from the pager as
     * it asks, never recreated.
     */
    class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            container.addView(pageViews.get(position));
            View view = pageViews.get(position);
            // Pages instantiated while no listener is set get no click handler; the handler reads
            // clickListener at click time, and padding pages report the index of the image they
            // repeat.
            if (clickListener != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        clickListener.onBannerClick(toRealPosition(position));
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public int toRealPosition(int position) {
        // With itemCount 3, position 0 gives -1 % 3 = -1, corrected to 2, and position 4 gives 0;
        // itemCount must be positive.
        int realPosition = (position - 1) % itemCount;
        if (realPosition < 0)
            realPosition += itemCount;
        return realPosition;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is idle and 1 is dragging.
        currentPage = viewPager.getCurrentItem();
        switch (state) {
            case 0:
                // 停在首尾的占位页时跳回对应的真实页
                if (currentPage == 0) {
                    viewPager.setCurrentItem(itemCount, false);
                } else if (currentPage == itemCount + 1) {
                    viewPager.setCurrentItem(1, false);
                }
                break;
            case 1:
                // When a drag begins on a padding page the pager first moves to its real twin, so
                // the drag continues among real pages; with itemCount 3, 4 becomes 1 and 0 becomes
                // 3.
                if (currentPage == itemCount + 1) {
                    viewPager.setCurrentItem(1, false);
                } else if (currentPage == 0) {
                    viewPager.setCurrentItem(itemCount, false);
                }
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        // Dots are indexed by (position - 1 + itemCount) % itemCount, so with itemCount 3 padding
        // positions 0 and 4 light dots 2 and 0; the previous dot, taken from selectedIndicator, is
        // cleared first.
        indicatorViews.get((selectedIndicator - 1 + itemCount) % itemCount).setImageResource(normalIndicatorRes);
        indicatorViews.get((position - 1 + itemCount) % itemCount).setImageResource(focusedIndicatorRes);
        selectedIndicator = position;
        NBSActionInstrumentation.onPageSelectedExit();
    }

    public AutoBanner setClickListener(BannerClickListener clickListener) {
        // Unlike setData, this replaces any existing listener; pages that already have a click
        // handler use the new one.
        this.clickListener = clickListener;
        return this;
    }
}
