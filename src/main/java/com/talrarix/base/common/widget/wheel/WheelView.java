/*
 * Custom View that draws a vertical list of text items around a center band and turns vertical
 * drags and flings into a scroll offset; an offset of n * itemHeight means item n is centered.
 * Items and their text come from a WheelAdapter, and selection positions always refer to the
 * adapter's visible items. After a drag, fling or programmatic smooth scroll, computeScroll and
 * snap bring the offset to the nearest selectable item. snap then stores that item as
 * selectedPosition and notifies the listener, unless setSelectedPosition started the scroll.
 * setTextSize fixes itemHeight, which sizes the view and every offset calculation.
 */
package com.talrarix.base.common.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下滑动，停下时中间一项为选中项。
 * 位置（position）都是可见项里的位置；设了范围（[setRange]）时，HIDE_ITEM 只显示范围内的项，
 * GRAY_ITEM 显示全部项，范围外的项灰色显示且不能选中。
 */
public class WheelView extends View {

    /**
     * 范围外的项的显示方式
     */
    public enum ItemStyle {
        HIDE_ITEM,
        GRAY_ITEM
    }

    /**
     * The height fits five rows: the center row is the selection, with two rows shown on each
     * side.
     */
    private static final int VISIBLE_COUNT = 5;
    private static final int SNAP_DURATION = 250;

    private List<Object> data = new ArrayList<>();
    private final WheelAdapter<Object> adapter = new WheelAdapter<>(null, new FormatTextProvider<>());
    private ItemStyle itemStyle = ItemStyle.HIDE_ITEM;
    /**
     * This is true only when setRange received a valid range inside the item count; otherwise
     * isSelectable ignores the range.
     */
    private boolean rangeSet;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float textSizePx;
    private int itemHeight;
    private int selectedTextColor = Color.parseColor("#333333");
    private int normalTextColor = Color.parseColor("#999999");
    private int grayItemTextColor = Color.parseColor("#DDDDDD");

    /**
     * 滚动距离：选中第 0 项时为 0，第 n 项时为 n * itemHeight
     */
    private int scrollOffset;
    private int selectedPosition;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private float lastTouchY;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private OnItemSelectedListener onItemSelectedListener;
    /**
     * 当前滚动由 setSelectedPosition 发起，停下时不通知监听
     */
    private boolean silentScroll;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getResources().getDisplayMetrics()));
        setTextSize(17f);
    }

    // ---------------------------------------------------------------- data

    public List<Object> getData() {
        return data;
    }

    /**
     * 换数据：范围清掉，选中第 0 项
     */
    public void setData(List<Object> data) {
        // The list is kept by reference, so getData returns the same object that was passed in.
        this.data = data == null ? new ArrayList<>() : data;
        adapter.setItems(this.data);
        // End values of -1 clear any previous range; selection and offset reset to item 0 without
        // notifying the listener.
        adapter.setRange(-1, -1);
        rangeSet = false;
        selectedPosition = 0;
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter<Object> getAdapter() {
        return adapter;
    }

    public TextProvider getTextFormatter() {
        return adapter.getTextProvider();
    }

    public void setTextFormatter(TextProvider textFormatter) {
        adapter.setTextProvider(textFormatter);
        requestLayout();
        invalidate();
    }

    /**
     * 可选范围（全部数据里的位置，含两端）；start 或 end 为负时取消范围
     */
    public void setRange(int start, int end, ItemStyle style) {
        // The selected item is read before the range changes, while positions still refer to the
        // old visible items.
        Object selected = getSelectedItem();
        itemStyle = style;
        adapter.setRange(start, end);
        // Example with getItemCount() 24: (8, 20) sets rangeSet, while (20, 8), (-1, 5) or (0, 24)
        // leave it false.
        rangeSet = start >= 0 && end >= start && end < adapter.getItemCount();
        adapter.setRangeIgnored(style == ItemStyle.GRAY_ITEM);
        // Keeps the same item selected when it is still visible, else the nearest one that can be
        // chosen.
        int position = selected == null ? -1 : findItemPosition(selected, true);
        setSelectedPosition(position < 0 ? 0 : position);
    }

    /**
     * 项在可见项里的位置，找不到为 -1；exactMatch 为 false 时也按显示文字比较
     */
    public int findItemPosition(Object item, boolean exactMatch) {
        // Only visible items are searched, so with HIDE_ITEM an item outside the range is not
        // found.
        int count = adapter.getVisibleCount();
        for (int i = 0; i < count; i++) {
            Object value = adapter.getItem(i);
            // The null-safe equality check comes first; text matching is tried only after the
            // whole visible list fails.
            if (value == null ? item == null : value.equals(item)) {
                return i;
            }
        }
        if (!exactMatch && item != null) {
            String text = adapter.getTextProvider().getText(item);
            for (int i = 0; i < count; i++) {
                if (text.equals(adapter.getItemText(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    // ---------------------------------------------------------------- selection

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public Object getSelectedItem() {
        return adapter.getItem(selectedPosition);
    }

    public void setSelectedPosition(int position) {
        setSelectedPosition(position, false);
    }

    /**
     * 选中一项，不通知监听；范围外（GRAY_ITEM）时选最近的可选项
     */
    public void setSelectedPosition(int position, boolean smoothScroll) {
        int count = adapter.getVisibleCount();
        if (count == 0) return;
        // The position is clamped into 0..count-1 before the search for a selectable item; for
        // example, 30 on a 24-item wheel becomes 23.
        position = nearestSelectable(Math.max(0, Math.min(position, count - 1)));
        selectedPosition = position;
        // Stopping the scroller first keeps a running fling or snap from overwriting the new
        // offset.
        scroller.forceFinished(true);
        // A smooth scroll ends in snap, and this flag stops that snap from notifying; an instant
        // jump never reaches snap.
        silentScroll = smoothScroll;
        int target = position * itemHeight;
        if (smoothScroll) {
            scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, SNAP_DURATION);
        } else {
            scrollOffset = target;
        }
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Without GRAY_ITEM or a valid range, every position is selectable.
     */
    private boolean isSelectable(int position) {
        // With GRAY_ITEM every item is visible, so positions are absolute indexes into the data.
        return itemStyle != ItemStyle.GRAY_ITEM || !rangeSet || !adapter.isOutsideRange(position);
    }

    private int nearestSelectable(int position) {
        if (isSelectable(position)) return position;
        int count = adapter.getVisibleCount();
        // The search moves outward one step at a time and checks the lower side first, so of two
        // equally near choices the earlier one wins. With GRAY_ITEM and range 8..20, position 3
        // returns 8 and 23 returns 20. If nothing is selectable, the original position is
        // returned.
        for (int d = 1; d < count; d++) {
            if (position - d >= 0 && isSelectable(position - d)) return position - d;
            if (position + d < count && isSelectable(position + d)) return position + d;
        }
        return position;
    }

    // ---------------------------------------------------------------- style

    /**
     * 文字大小（sp）
     */
    public float getTextSize() {
        // Converts back using scaledDensity, the reverse of the sp conversion in setTextSize.
        return textSizePx / getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTextSize(float sp) {
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        paint.setTextSize(textSizePx);
        // Each row is 2.2 times the text size; for example, 17 sp at a scaled density of 2 gives
        // 34 px text and 74 px rows.
        itemHeight = (int) (textSizePx * 2.2f);
        // The offset is rescaled so the same item stays centered under the new row height.
        scrollOffset = selectedPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setGrayItemTextColor(int color) {
        grayItemTextColor = color;
        invalidate();
    }

    // ---------------------------------------------------------------- measure and draw

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (int i = 0; i < adapter.getVisibleCount(); i++) {
            maxWidth = Math.max(maxWidth, paint.measureText(adapter.getItemText(i)));
        }
        // One itemHeight of horizontal room is added on top of the widest visible text.
        int width = (int) maxWidth + getPaddingLeft() + getPaddingRight() + itemHeight;
        int height = itemHeight * VISIBLE_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = adapter.getVisibleCount();
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        // The two divider lines frame the center row and are drawn even when there are no items.
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2f, getWidth() - getPaddingRight(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2f, getWidth() - getPaddingRight(), centerY + itemHeight / 2f, linePaint);
        if (count == 0 || itemHeight == 0) return;
        // Only rows near the center are drawn, plus one extra on each side; scrollOffset 740 with
        // 74 px rows gives rows 7 through 13.
        int first = Math.max(0, scrollOffset / itemHeight - VISIBLE_COUNT / 2 - 1);
        int last = Math.min(count - 1, scrollOffset / itemHeight + VISIBLE_COUNT / 2 + 1);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Shifts the baseline so the text is vertically centered on y.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        for (int i = first; i <= last; i++) {
            // Row i is centered when scrollOffset equals i * itemHeight.
            float y = centerY + i * itemHeight - scrollOffset;
            float distance = Math.abs(y - centerY) / itemHeight;
            // The color is chosen first because setColor also resets alpha, and the fade below
            // then overrides it. Two rows from the center the alpha is 255 * (1 - 2 / 3.5), about
            // 109; from 2.8 rows out it stays at the 20% floor of 51.
            if (!isSelectable(i)) {
                paint.setColor(grayItemTextColor);
            } else {
                // Selectable rows within half a row of the center use the selected color.
                paint.setColor(distance < 0.5f ? selectedTextColor : normalTextColor);
            }
            // Items fade out towards the top and bottom edges.
            paint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance / (VISIBLE_COUNT / 2f + 1))));
            canvas.drawText(adapter.getItemText(i), centerX, y + baselineShift, paint);
        }
    }

    // ---------------------------------------------------------------- touch and scroll

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel takes no touches.
        if (!isEnabled() || adapter.getVisibleCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                silentScroll = false;
                lastTouchY = event.getY();
                // Stops the parent from intercepting, so a wheel inside a scrolling container
                // keeps the vertical drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastTouchY;
                lastTouchY = event.getY();
                // During a drag the offset may overshoot either end by half a row; snap pulls it
                // back on release.
                scrollOffset = clampOffset(scrollOffset - (int) dy, itemHeight / 2);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                // The tracker is recycled at the end of each gesture; the next down event obtains
                // a fresh one.
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    // The finger velocity is negated because dragging down lowers the offset. The
                    // fling is bounded to 0..maxOffset, and its end is handled in computeScroll.
                    scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, 0, maxOffset());
                    invalidate();
                } else {
                    snap();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // When the scroller finishes, snap either starts one more short scroll to align, which
            // ends here again, or selects the aligned item.
            scrollOffset = scroller.getCurrY();
            invalidate();
            if (scroller.isFinished()) {
                snap();
            }
        }
    }

    private int maxOffset() {
        return Math.max(0, (adapter.getVisibleCount() - 1) * itemHeight);
    }

    private int clampOffset(int offset, int overScroll) {
        return Math.max(-overScroll, Math.min(offset, maxOffset() + overScroll));
    }

    /**
     * 对齐到最近的可选项；已对齐时选中它并通知监听
     */
    private void snap() {
        if (itemHeight == 0) return;
        // Example: offset 100 with 74 px rows rounds 1.35 to row 1, so a 26 px scroll back to 74
        // starts; the snap after it finds the offset aligned.
        int position = nearestSelectable(Math.max(0, Math.min(Math.round((float) scrollOffset / itemHeight), adapter.getVisibleCount() - 1)));
        int target = position * itemHeight;
        if (target != scrollOffset) {
            scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, SNAP_DURATION);
            invalidate();
            return;
        }
        // This is reached only when the offset is aligned, so the listener sees the item actually
        // centered. A tap without movement also ends here and repeats the current selection.
        selectedPosition = position;
        if (onItemSelectedListener != null && !silentScroll) {
            onItemSelectedListener.onItemSelected(this, adapter, position);
        }
    }
}
