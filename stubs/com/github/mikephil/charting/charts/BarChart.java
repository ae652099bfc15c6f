// Stand-in for MPAndroidChart (the build the app used adds calendar members to BarChart); the library is not served by Maven Central.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnVisibleListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Vertical bars, a fixed number of them on screen, scrolled sideways by dragging; a tap selects a
 * bar. The calendar members draw each bar's date under it (holidays marked), the lowest-price text
 * at the top and leave barTicketTop pixels above the tallest bar for the value texts.
 */
public class BarChart extends Chart<BarData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawBarShadow;
    /**
     * Only stored, because this chart never zooms, while MPAndroidChart uses this flag for y-axis
     * pinch zoom.
     */
    private boolean mScaleYEnabled = true;
    private float mVisibleRangeMax = Float.MAX_VALUE;
    private float mVisibleRangeMin = 1f;
    private float mMinOffset = 15f;
    private float mFirstVisibleX;
    private float mDownX;
    private float mDownFirstX;
    private boolean mDragged;
    private OnVisibleListener mOnVisibleListener;
    private int mBarTicketTop;
    private List<String> mCalendarDates = new ArrayList<>();
    private Object mHolidays;
    private String mLowerPriceValue;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleRangeMax = maxXRange;
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleRangeMin = minXRange;
    }

    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    public void setOnVisibleListener(OnVisibleListener listener) {
        mOnVisibleListener = listener;
    }

    public void setBarTicketTop(int top) {
        mBarTicketTop = top;
    }

    public void setCalendarDates(List<String> dates) {
        mCalendarDates = dates == null ? new ArrayList<String>() : dates;
    }

    /** The holidays: a map keyed by date, or a collection of dates. */
    public void setHolidays(Object holidays) {
        mHolidays = holidays;
    }

    public void setLowerPriceValue(String text) {
        mLowerPriceValue = text;
        invalidate();
    }

    /** Scrolls so that the bar at xValue is the first one shown. */
    public void moveViewToX(float xValue) {
        mFirstVisibleX = clampFirst(xValue);
        notifyVisible();
        invalidate();
    }

    private int entryCount() {
        BarDataSet set = mData == null ? null : mData.getDataSetByIndex(0);
        return set == null ? 0 : set.getEntryCount();
    }

    private float visibleCount() {
        // Fixes how many slots fill the width, where MPAndroidChart sets zoom limits instead: max
        // 7, min 1 and 30 entries gives 7, and max 7, min 7 and 3 entries still gives 7, leaving
        // four slots empty.
        float count = Math.min(mVisibleRangeMax, Math.max(mVisibleRangeMin, entryCount()));
        return Math.max(1f, count);
    }

    private float clampFirst(float x) {
        return Math.max(0f, Math.min(x, Math.max(0f, entryCount() - visibleCount())));
    }

    private void notifyVisible() {
        if (mOnVisibleListener != null && entryCount() > 0) {
            mOnVisibleListener.onVisibleXChanged((float) Math.floor(mFirstVisibleX));
        }
    }

    private RectF content() {
        float offset = dp(mMinOffset);
        float left = getPaddingLeft() + mExtraLeft + Math.max(offset, mAxisLeft.getMinWidth());
        float right = getWidth() - getPaddingRight() - mExtraRight - offset;
        float top = getPaddingTop() + mExtraTop + offset + mBarTicketTop;
        float bottom = getHeight() - getPaddingBottom() - mExtraBottom - offset - dp(20);
        return new RectF(left, top, Math.max(left, right), Math.max(top, bottom));
    }

    private float barWidth(RectF content) {
        return content.width() / visibleCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws no axis lines, grid lines or y-axis labels, unlike MPAndroidChart.
        BarDataSet set = mData == null ? null : mData.getDataSetByIndex(0);
        if (set == null || set.getEntryCount() == 0) {
            return;
        }
        RectF content = content();
        float slot = barWidth(content);
        // Scales from zero to the largest value (at least 1) or the highest limit line, ignoring
        // the axis range and top space that MPAndroidChart applies.
        float yMax = Math.max(mData.getYMax(), 1f);
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            yMax = Math.max(yMax, line.getLimit());
        }
        float textSize = dp(set.getValueTextSize());
        canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            float left = content.left + (e.getX() - mFirstVisibleX) * slot;
            if (left + slot < content.left || left > content.right) {
                continue;
            }
            // Each bar takes the middle 70% of its slot whatever the data's bar width, which
            // MPAndroidChart draws instead (0.85 of an x unit by default).
            RectF bar = new RectF(left + slot * 0.15f, content.bottom - content.height() * (e.getY() / yMax) * mPhaseY,
                    left + slot * 0.85f, content.bottom);
            if (mDrawBarShadow) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getBarShadowColor());
                canvas.drawRect(bar.left, content.top, bar.right, content.bottom, mPaint);
            }
            boolean selected = mHighlight != null && (int) mHighlight.getX() == (int) e.getX();
            mPaint.setColor(selected ? set.getHighLightColor() : set.getColor(i));
            if (selected) {
                mPaint.setAlpha(set.getHighLightAlpha());
            }
            canvas.drawRect(bar, mPaint);
            mPaint.setAlpha(255);
            if (set.isDrawValuesEnabled()) {
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(textSize);
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(set.getFormattedValue(e.getY()), bar.centerX(), bar.top - dp(4), mPaint);
            }
            int index = (int) e.getX();
            if (mXAxis.isDrawLabelsEnabled() || !mCalendarDates.isEmpty()) {
                if (index >= 0 && index < mCalendarDates.size()) {
                    String date = mCalendarDates.get(index);
                    mPaint.setColor(isHoliday(date) ? 0xFFE73144 : 0xFF666666);
                    mPaint.setTextSize(dp(11));
                    String label = date.length() >= 10 ? date.substring(5, 10) : date;
                    canvas.drawText(label, bar.centerX(), content.bottom + dp(14), mPaint);
                }
            }
        }
        canvas.restore();
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            float y = content.bottom - content.height() * (line.getLimit() / yMax) * mPhaseY;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(line.getLineColor());
            mPaint.setStrokeWidth(dp(line.getLineWidth()));
            mPaint.setPathEffect(line.getDash() == null ? null : new DashPathEffect(new float[]{dp(line.getDash()[0]), dp(line.getDash()[1])}, 0));
            canvas.drawLine(content.left, y, content.right, y, mPaint);
            mPaint.setPathEffect(null);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(line.getTextColor());
            mPaint.setTextSize(dp(line.getTextSize()));
            mPaint.setTextAlign(Paint.Align.LEFT);
            // Labels always start at the left, while MPAndroidChart puts RIGHT_TOP and
            // RIGHT_BOTTOM labels at the right end of the line.
            boolean below = line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_BOTTOM
                    || line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
            canvas.drawText(line.getLabel(), content.left + dp(4), below ? y + mPaint.getTextSize() + dp(2) : y - dp(4), mPaint);
        }
        if (mLowerPriceValue != null) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFE73144);
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(mLowerPriceValue, content.left, getPaddingTop() + mExtraTop + dp(14), mPaint);
        }
    }

    private boolean isHoliday(String date) {
        if (mHolidays instanceof Map) {
            return ((Map<?, ?>) mHolidays).containsKey(date);
        }
        if (mHolidays instanceof Collection) {
            return ((Collection<?>) mHolidays).contains(date);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (entryCount() == 0) {
            return super.onTouchEvent(event);
        }
        RectF content = content();
        float slot = barWidth(content);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownFirstX = mFirstVisibleX;
                mDragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                if (Math.abs(dx) > dp(8)) {
                    mDragged = true;
                }
                if (mDragged) {
                    float first = clampFirst(mDownFirstX - dx / slot);
                    if ((int) first != (int) mFirstVisibleX) {
                        mFirstVisibleX = first;
                        notifyVisible();
                    } else {
                        mFirstVisibleX = first;
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap on the selected bar selects it again, and a tap off the bars keeps the
                // selection; MPAndroidChart clears it in both cases.
                if (!mDragged && mHighlightPerTapEnabled && content.contains(event.getX(), Math.min(event.getY(), content.bottom))) {
                    int index = (int) (mFirstVisibleX + (event.getX() - content.left) / slot);
                    if (index >= 0 && index < entryCount()) {
                        setHighlight(new Highlight(index, mData.getDataSetByIndex(0).getEntryForIndex(index).getY(), 0), true);
                    }
                } else if (mDragged) {
                    // Snaps to a whole bar and stops, where MPAndroidChart coasts on with
                    // deceleration after a fling.
                    mFirstVisibleX = Math.round(mFirstVisibleX);
                    notifyVisible();
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected Entry entryFor(Highlight highlight) {
        BarDataSet set = mData == null ? null : mData.getDataSetByIndex(highlight.getDataSetIndex());
        int index = (int) highlight.getX();
        return set != null && index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }
}
