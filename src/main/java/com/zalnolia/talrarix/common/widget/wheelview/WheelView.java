/*
 * Scroll state is two numbers: initPosition, the item centred when scrolling began, and
 * totalScrollY, the pixels scrolled since. onDraw turns them into selectedItem, so getCurrentItem
 * follows a scroll only after a draw. Touch moves totalScrollY directly, while flings and snapping
 * run as tasks on a single-thread scheduled executor; only one task is kept, and each new one
 * cancels the last. Callers set the adapter first and the current item after it, since setAdapter
 * resets the position to zero.
 */
package com.zalnolia.talrarix.common.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.itemprovider.ItemProvider;
import app.wheel.FlingScrollTask;
import app.wheel.ScrollDecayTask;
import app.wheel.ScrollHandler;

import com.zalnolia.talrarix.common.utils.DensityUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import wheel.OnWheelSelectedListener;

/**
 * Picker wheel: the items of an ItemProvider stacked vertically, the centre one between two
 * divider lines being the selected item. Dragging scrolls by totalScrollY; a fling runs
 * FlingScrollTask, and every stop snaps the nearest item to the centre (ScrollDecayTask), after
 * which the OnWheelSelectedListener hears the new position. Cyclic wheels wrap around.
 */
public class WheelView extends View {

    /**
     * How the divider lines are drawn: across the whole width, or only under the text.
     */
    public enum LineStyle {
        FILL, WRAP
    }

    /**
     * What ended a scroll: a tap on an item, a fling, or a drag.
     */
    public enum Action {
        CLICK, FLING, DAGGLE
    }

    /**
     * Rows in the measured height; the centre row has three above and three below.
     */
    private static final int VISIBLE_ITEMS = 7;

    private final ScrollHandler handler;
    private final GestureDetector gestureDetector;
    /**
     * Not final, because it is replaced when the view is attached again after a detach shut it
     * down.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;

    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ItemProvider<?> adapter;
    private OnWheelSelectedListener onItemSelectedListener;
    private boolean loop = true;
    private float lineSpacingMultiplier = 1.6f;
    private String label;
    private LineStyle lineStyle = LineStyle.FILL;

    private float itemHeight;
    private int initPosition;
    private int selectedItem;
    /**
     * Pixels scrolled from initPosition; positive values move toward later items.
     */
    private int totalScrollY;
    private float previousY;
    private long startTime;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new ScrollHandler(this);
        // Only flings are handled by the detector; their y velocity starts FlingScrollTask.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scrollBy(velocityY);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
        outerPaint.setColor(0xFFA8A8A8);
        centerPaint.setColor(0xFF2A2A2A);
        dividerPaint.setColor(0xFFD5D5D5);
        setTextSize(16);
    }

    public void setAdapter(ItemProvider<?> adapter) {
        this.adapter = adapter;
        // Position and scroll restart at the first item, but selectedItem keeps its old value
        // until the next draw.
        initPosition = 0;
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public ItemProvider<?> getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnWheelSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.loop = cyclic;
    }

    public boolean isLoop() {
        return loop;
    }

    /**
     * Text size in sp, for the centre and the other items alike.
     */
    public void setTextSize(float size) {
        float px = DensityUtils.spToPx(getContext(), size);
        outerPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = Math.max(1.0f, lineSpacingMultiplier);
        requestLayout();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setLineStyle(LineStyle lineStyle) {
        this.lineStyle = lineStyle;
        invalidate();
    }

    /**
     * Text drawn after the centre item, e.g. a unit.
     */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.selectedItem = currentItem;
        this.initPosition = currentItem;
        // Scroll restarts from the new position, so drawing centres currentItem with no offset.
        this.totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) return 0;
        // On a cyclic wheel an index past either end is folded by its distance from count, then
        // clamped; with count 5, selectedItem 7 gives 2.
        if (loop && (selectedItem < 0 || selectedItem >= count)) {
            return Math.max(0, Math.min(Math.abs(Math.abs(selectedItem) - count), count - 1));
        }
        return Math.max(0, Math.min(selectedItem, count - 1));
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(int totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            // Cancelling with interrupt stops a running task; the reference is dropped so the next
            // one can be stored.
            future.cancel(true);
            future = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A detach shut the executor down for good, so a reattached view needs a new one or no
        // fling or snap could run.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        executor.shutdownNow();
        super.onDetachedFromWindow();
    }

    /**
     * Snaps the nearest item to the centre.
     */
    public void smoothScroll(Action action) {
        cancelFuture();
        // A tap action schedules nothing; flings and drags snap, but not once the executor is shut
        // down.
        if ((action == Action.FLING || action == Action.DAGGLE) && !executor.isShutdown()) {
            // Distance past the last item boundary, made non-negative for negative scrolls: with
            // itemHeight 40, totalScrollY -50 gives 30.
            int offset = (int) ((totalScrollY % itemHeight + itemHeight) % itemHeight);
            // Past half an item it moves forward to the next boundary, else back: 30 becomes 10,
            // while 15 would become -15.
            offset = offset > itemHeight / 2.0f ? (int) (itemHeight - offset) : -offset;
            // Snap steps run every 10 ms and fling steps every 5 ms, both on the one executor
            // thread.
            future = executor.scheduleWithFixedDelay(new ScrollDecayTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
        }
    }

    private void scrollBy(float velocityY) {
        cancelFuture();
        if (executor.isShutdown()) return;
        future = executor.scheduleWithFixedDelay(new FlingScrollTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /**
     * Tells the listener which item stopped in the centre.
     */
    public final void onItemSelected() {
        if (onItemSelectedListener != null) {
            // Posted 200 ms later on the UI thread, reading the current item when it runs rather
            // than now.
            postDelayed(() -> onItemSelectedListener.onItemSelected(getCurrentItem()), 200L);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Rect rect = new Rect();
        // Row height is the text bounds of a fixed two-character sample times the spacing; a 20 px
        // sample and 1.6 give 32 px rows and a 224 px wanted height.
        centerPaint.getTextBounds("星期", 0, 2, rect);
        itemHeight = rect.height() * lineSpacingMultiplier;
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private String itemText(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) return;
        int change = (int) (totalScrollY / itemHeight);
        // Whole rows scrolled move the centre index: count 5, initPosition 3, itemHeight 40 and
        // totalScrollY 130 give change 3 and 6, which wraps to 1 or clamps to 4.
        int preCurrent = initPosition + change % count;
        if (loop) {
            preCurrent = ((preCurrent % count) + count) % count;
        } else {
            preCurrent = Math.max(0, Math.min(preCurrent, count - 1));
        }
        selectedItem = preCurrent;
        float itemOffset = totalScrollY % itemHeight;
        float centerTop = (getHeight() - itemHeight) / 2f;
        float centerBottom = centerTop + itemHeight;

        int half = VISIBLE_ITEMS / 2;
        // One extra row past each visible edge fills the gap a part-row offset opens.
        for (int i = -half - 1; i <= half + 1; i++) {
            int index = preCurrent + i;
            if (loop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float top = centerTop + i * itemHeight - itemOffset;
            String text = itemText(index);
            // A row counts as centre while its top is within half a row of the centre slot; only
            // that row gets the centre paint and the label.
            boolean center = top > centerTop - itemHeight / 2f && top < centerTop + itemHeight / 2f;
            Paint paint = center ? centerPaint : outerPaint;
            if (center && label != null) text = text + label;
            float x = (getWidth() - paint.measureText(text)) / 2f;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Centres the glyphs vertically in the row from the font's top and bottom metrics.
            float baseline = top + (itemHeight - fm.bottom - fm.top) / 2f;
            canvas.drawText(text, x, baseline, paint);
        }
        float left = 0, right = getWidth();
        if (lineStyle == LineStyle.WRAP) {
            float textWidth = centerPaint.measureText(itemText(preCurrent));
            // WRAP lines span the centre text plus half a row on each side.
            left = (getWidth() - textWidth) / 2f - itemHeight / 2f;
            right = (getWidth() + textWidth) / 2f + itemHeight / 2f;
        }
        canvas.drawLine(left, centerTop, right, centerTop, dividerPaint);
        canvas.drawLine(left, centerBottom, right, centerBottom, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flung = gestureDetector.onTouchEvent(event);
        int count = getItemsCount();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down stops any running fling or snap and stamps the time used to tell a tap from
                // a drag.
                startTime = System.currentTimeMillis();
                cancelFuture();
                previousY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive dy and scrolls toward later items.
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += dy;
                if (!loop && count > 0) {
                    // Non-cyclic limits keep the centre on a real item: initPosition 2, count 5
                    // and itemHeight 40 allow -80 to 80.
                    float top = -initPosition * itemHeight;
                    float bottom = (count - 1 - initPosition) * itemHeight;
                    totalScrollY = (int) Math.max(top, Math.min(totalScrollY, bottom));
                }
                invalidate();
                break;
            default:
                // Any other action after a fling leaves the fling task running; otherwise a press
                // over 120 ms counts as a drag and just snaps.
                if (!flung) {
                    if (System.currentTimeMillis() - startTime > 120) {
                        smoothScroll(Action.DAGGLE);
                    } else {
                        // A tap moves the tapped item to the centre.
                        float centerTop = (getHeight() - itemHeight) / 2f;
                        // Rows from the centre slot to the touch: height 280 and itemHeight 40 put
                        // the slot at 120, so a tap at y 210 gives 2 and one at y 100 gives -1.
                        int steps = (int) Math.floor((event.getY() - centerTop) / itemHeight);
                        totalScrollY += (int) (steps * itemHeight);
                        smoothScroll(Action.DAGGLE);
                    }
                }
                break;
        }
        return true;
    }
}
