/*
 * Draws the grid on a single View with no children and turns a touch stroke into an ordered list
 * of dot numbers. onTouchEvent collects hit dots into selected, finishGesture joins them with
 * commas and judges them against answer, and onDraw renders dots, segments and the loose end from
 * that same shared state. errorCount is kept outside reset(), so attempts add up across strokes
 * until setAnswer is called again.
 */
package com.talrarix.base.common.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 手势密码：3×3 个点，按手指划过的顺序连线，点编号 1 到 9（左上到右下）。
 * 没有设答案时，连够 4 个点即算成功（用于设置手势）；设了答案时，连线与答案相同才算成功。
 * 答错 5 次后回调 onMaxAttemptsReached。
 */
public class GestureLockViewGroup extends View {

    private static final int MIN_POINTS = 4;
    private static final int MAX_ATTEMPTS = 5;

    public interface GestureLockListener {
        /**
         * 一次手势结束
         *
         * @param match     是否成功
         * @param restTimes 还可以再试的次数
         * @param answer    这次的手势，如 "1,2,3,6"
         */
        void onGestureResult(boolean match, int restTimes, String answer);

        /**
         * 答错次数用完
         */
        void onMaxAttemptsReached();
    }

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> selected = new ArrayList<>();
    private String[] answer = new String[0];
    private GestureLockListener listener;
    /**
     * Only setAnswer puts this back to 0; reset() leaves it alone.
     */
    private int errorCount;
    /**
     * Set by finishGesture and cleared by reset; it switches the line and the selected dots to the
     * error colour.
     */
    private boolean showError;
    private float touchX;
    private float touchY;
    /**
     * True from ACTION_DOWN until the stroke ends; it gates MOVE handling and the line to the
     * finger.
     */
    private boolean tracking;

    private final int normalColor = Color.parseColor("#CCCCCC");
    private final int selectedColor = Color.parseColor("#3C82F0");
    private final int errorColor = Color.parseColor("#F04B3C");

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * 答案（点编号）；空白项不算，全空表示还没有答案
     */
    public void setAnswer(String[] answer) {
        List<String> points = new ArrayList<>();
        if (answer != null) {
            for (String point : answer) {
                if (point != null && !point.trim().isEmpty()) {
                    points.add(point.trim());
                }
            }
        }
        // Example: {" 1", "", "2 ", null} becomes {"1", "2"}. Items are later compared as exact
        // strings, so "01" never equals a drawn "1".
        this.answer = points.toArray(new String[0]);
        // A new answer starts the attempt count over.
        errorCount = 0;
    }

    public void setOnGestureLockViewListener(GestureLockListener listener) {
        this.listener = listener;
    }

    /**
     * 清掉连线，准备下一次手势
     */
    public void reset() {
        selected.clear();
        showError = false;
        tracking = false;
        invalidate();
    }

    // ---------------------------------------------------------------- geometry

    private float cellSize() {
        // Uses the smaller padded side, so the grid stays square. Example: a 900 x 1200 view with
        // no padding gives cells of 300.
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int point) {
        float size = cellSize();
        // Centred in the full width; padding changes only the cell size, not this offset.
        float left = (getWidth() - size * 3) / 2f;
        // (point - 1) % 3 is the column: point 5 is column 1, so with cells of 300 and left 0 its
        // centre is at 450.
        return left + size * ((point - 1) % 3) + size / 2f;
    }

    private float centerY(int point) {
        float size = cellSize();
        float top = (getHeight() - size * 3) / 2f;
        // (point - 1) / 3 is the row: point 7 is row 2.
        return top + size * ((point - 1) / 3) + size / 2f;
    }

    private float radius() {
        return cellSize() / 6f;
    }

    private int pointAt(float x, float y) {
        // The hit circle has 1.6 times the dot radius (80 for cells of 300). Its diameter is under
        // one cell, so at most one dot can match. Squared distances avoid a square root, and -1
        // means no dot was hit.
        float hit = radius() * 1.6f;
        for (int point = 1; point <= 9; point++) {
            float dx = x - centerX(point);
            float dy = y - centerY(point);
            if (dx * dx + dy * dy <= hit * hit) {
                return point;
            }
        }
        return -1;
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed while the view is disabled.
        if (!isEnabled()) return false;
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each stroke starts clean, which also clears an error display left from the last
                // attempt.
                reset();
                tracking = true;
                addPointAt(touchX, touchY);
                // Stops a scrolling parent from taking over the stroke midway.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking) addPointAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled stroke is still judged, just like a lifted finger.
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    tracking = false;
                    finishGesture();
                }
                break;
        }
        // Redraws on every event so the loose line follows the finger.
        invalidate();
        return true;
    }

    private void addPointAt(float x, float y) {
        int point = pointAt(x, y);
        // A dot passed twice counts once. Dots are added only where a sampled position lands, so a
        // dot crossed between two samples is not filled in.
        if (point > 0 && !selected.contains(point)) {
            selected.add(point);
        }
    }

    private void finishGesture() {
        // A stroke that touches no dot gives no callback and no error display.
        if (selected.isEmpty()) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selected.size(); i++) {
            if (i > 0) sb.append(',');
            sb.append(selected.get(i));
        }
        // Example: selected [1, 2, 3, 6] gives "1,2,3,6".
        String drawn = sb.toString();
        boolean match;
        if (answer.length == 0) {
            match = selected.size() >= MIN_POINTS;
        } else {
            // Compares element by element after the split, so both order and length must match.
            match = Arrays.equals(answer, drawn.split(","));
        }
        showError = !match;
        // Setup mode, with no answer, never uses up attempts.
        if (!match && answer.length > 0) {
            errorCount++;
        }
        // Clamped at 0, so failures past the limit still report 0.
        int restTimes = Math.max(0, MAX_ATTEMPTS - errorCount);
        if (listener != null) {
            listener.onGestureResult(match, restTimes, drawn);
            // errorCount keeps growing past five, so this fires on every failed stroke once the
            // count reaches the limit.
            if (!match && answer.length > 0 && restTimes == 0) {
                listener.onMaxAttemptsReached();
            }
        }
    }

    // ---------------------------------------------------------------- draw

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = radius();
        int activeColor = showError ? errorColor : selectedColor;
        // Widths scale with the dot: the line is a quarter of the radius and the ring an eighth.
        linePaint.setStrokeWidth(radius / 4f);
        linePaint.setColor(activeColor);
        for (int i = 1; i < selected.size(); i++) {
            int from = selected.get(i - 1);
            int to = selected.get(i);
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), linePaint);
        }
        // The loose end is drawn only while tracking, so it disappears when the stroke ends.
        if (tracking && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
        for (int point = 1; point <= 9; point++) {
            boolean isSelected = selected.contains(point);
            circlePaint.setStyle(isSelected ? Paint.Style.FILL : Paint.Style.STROKE);
            circlePaint.setStrokeWidth(radius / 8f);
            circlePaint.setColor(isSelected ? activeColor : normalColor);
            // Selected dots are filled at half the radius; the others are rings at the full
            // radius.
            canvas.drawCircle(centerX(point), centerY(point), isSelected ? radius / 2f : radius, circlePaint);
        }
    }
}
