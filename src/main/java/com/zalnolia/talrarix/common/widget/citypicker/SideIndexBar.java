/*
 * Draws a vertical column of index labels and maps touches onto the same rows. onDraw and
 * onTouchEvent both take the row height from itemHeight, so a touch at a given y selects the label
 * drawn there. currentIndex is shared by both: it holds the row under the finger, and is -1 when
 * no row is touched. The overlay and the listener are updated only when the touched row changes,
 * not on every move event. setIndexItems resets the selection, so an old position is never carried
 * into a new list.
 */
package com.zalnolia.talrarix.common.widget.citypicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalnolia.talrarix.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧边字母索引: the index items are drawn top to bottom in equal rows. Touching or sliding over a
 * row reports its item and position, and the overlay view shows the item until the finger lifts.
 * The bottom navigationBarHeight pixels are left free. Until setIndexItems is called the items are
 * the letters A to Z.
 */
public class SideIndexBar extends View {

    public interface OnIndexChangedListener {
        void onIndexChanged(String index, int position);
    }

    private static final int TEXT_COLOR = Color.parseColor("#666666");
    private static final int TOUCHED_COLOR = Color.parseColor("#1A6EBE");

    /**
     * Holds the 26 letters from the constructor until setIndexItems replaces the whole list. A
     * null list leaves it empty; the bar then draws nothing and hands touches to the default View
     * handling.
     */
    private final List<String> indexItems = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int navigationBarHeight;
    /**
     * -1 means no row is highlighted; otherwise it is a valid position in indexItems.
     */
    private int currentIndex = -1;
    private TextView overlayTextView;
    private OnIndexChangedListener onIndexChangedListener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(DensityUtils.sp2px(context, 12f));
        // Centre alignment makes drawText's x the middle of each label, which is why onDraw passes
        // half the width.
        paint.setTextAlign(Paint.Align.CENTER);
        for (char c = 'A'; c <= 'Z'; c++) {
            indexItems.add(String.valueOf(c));
        }
    }

    public void setIndexItems(List<String> items) {
        indexItems.clear();
        if (items != null) {
            indexItems.addAll(items);
        }
        // Cleared so a highlight from the old list cannot point past the end of a shorter new one.
        currentIndex = -1;
        invalidate();
    }

    public void setNavigationBarHeight(int height) {
        this.navigationBarHeight = height;
        invalidate();
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        this.overlayTextView = overlay;
        return this;
    }

    public SideIndexBar setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.onIndexChangedListener = listener;
        return this;
    }

    private float itemHeight() {
        // Usable height leaves out padding and the navigation bar. For example, height 1000 with
        // no padding, a 120 px bar and 26 items gives 880 / 26 ≈ 33.8 px per row. An empty list
        // gives 0 instead of dividing by zero.
        int usable = getHeight() - getPaddingTop() - getPaddingBottom() - navigationBarHeight;
        return indexItems.isEmpty() ? 0 : (float) usable / indexItems.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centres the glyphs in a row: ascent is negative and descent positive, so half their sum
        // is subtracted from the row middle. With ascent -11, descent 3 and a 34 px row, the
        // baseline is 17 + 4 = 21.
        float baseline = itemHeight / 2 - (metrics.ascent + metrics.descent) / 2;
        float x = getWidth() / 2f;
        for (int i = 0; i < indexItems.size(); i++) {
            paint.setColor(i == currentIndex ? TOUCHED_COLOR : TEXT_COLOR);
            canvas.drawText(indexItems.get(i), x, getPaddingTop() + itemHeight * i + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items itemHeight is 0 and no row could be chosen, so the event goes to View's
        // default handling.
        if (indexItems.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // For example, y 100 with no padding and 33.8 px rows gives row 2. Touches above
                // the first row or below the last, including over the navigation bar space, are
                // clamped to the first or last item.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
                index = Math.max(0, Math.min(indexItems.size() - 1, index));
                // Sliding within one row does not repeat the overlay update or the callback.
                if (index != currentIndex) {
                    currentIndex = index;
                    String item = indexItems.get(index);
                    if (overlayTextView != null) {
                        overlayTextView.setText(item);
                        overlayTextView.setVisibility(VISIBLE);
                    }
                    if (onIndexChangedListener != null) {
                        onIndexChangedListener.onIndexChanged(item, index);
                    }
                    invalidate();
                }
                // Returning true on DOWN keeps the later MOVE and UP events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling only clears the highlight and hides the overlay; the
                // listener is not told.
                currentIndex = -1;
                if (overlayTextView != null) {
                    overlayTextView.setVisibility(GONE);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
