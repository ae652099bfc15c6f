// Stand-in for MPAndroidChart (the build the app used adds calendar members to BarChart); the library is not served by Maven Central.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/** Slices in proportion to their values, from rotationAngle clockwise, with a hole in the middle. */
public class PieChart extends Chart<PieData> {
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = 0xFFFFFFFF;
    private int mTransparentCircleColor = 0xFFFFFFFF;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private float mRotationAngle = 270f;
    /**
     * The rotation flag is only stored. This stub's touch handling never turns the pie, while in
     * the library dragging rotates it when rotation is enabled. Tapping a slice still selects it.
     */
    private boolean mRotationEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    protected RectF circleBox() {
        float left = getPaddingLeft() + mExtraLeft;
        float top = getPaddingTop() + mExtraTop;
        float right = getWidth() - getPaddingRight() - mExtraRight;
        float bottom = getHeight() - getPaddingBottom() - mExtraBottom;
        float size = Math.max(0f, Math.min(right - left, bottom - top));
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        return new RectF(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
    }

    /** The value of an entry as drawn: its share of the total in percent when percent values are on. */
    protected float drawnValue(PieEntry e) {
        float sum = mData.getYValueSum();
        return mUsePercentValues && sum != 0f ? e.getY() / sum * 100f : e.getY();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null || set.getEntryCount() == 0) {
            return;
        }
        RectF box = circleBox();
        float sum = mData.getYValueSum();
        float angle = mRotationAngle;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sum == 0f ? 0f : e.getY() / sum * 360f * mPhaseY;
            RectF slice = new RectF(box);
            if (mHighlight != null && (int) mHighlight.getX() == i) {
                float shift = dp(set.getSelectionShift());
                double mid = Math.toRadians(angle + sweep / 2f);
                slice.offset((float) Math.cos(mid) * shift / 2f, (float) Math.sin(mid) * shift / 2f);
            }
            mPaint.setColor(set.getColor(i));
            // The slice space is taken off each sweep as degrees, so it leaves a gap only at the
            // end of each slice. The library treats the value as dp and draws gaps of even width
            // between slices.
            canvas.drawArc(slice, angle, Math.max(0f, sweep - set.getSliceSpace()), true, mPaint);
            drawSliceLabel(canvas, set, e, box, angle + sweep / 2f);
            angle += sweep;
        }
        float radius = box.width() / 2f;
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(box.centerX(), box.centerY(), radius * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setAlpha(255);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(box.centerX(), box.centerY(), radius * mHoleRadiusPercent / 100f, mPaint);
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            // The centre text always gets this dark grey and 14 dp, and the stub has no way to set
            // them. The library lets both be changed through setCenterTextColor and
            // setCenterTextSize.
            mPaint.setColor(0xFF333333);
            mPaint.setTextSize(dp(14));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mCenterText.toString(), box.centerX(), box.centerY() + dp(5), mPaint);
        }
    }

    /** Draws the formatted value of a slice inside it, or beside it for OUTSIDE_SLICE. */
    protected void drawSliceLabel(Canvas canvas, PieDataSet set, PieEntry e, RectF box, float midAngle) {
        // Only the formatted value is drawn, with no value line for OUTSIDE_SLICE. The library
        // also draws each entry's label by default, and it can draw value lines.
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        float radius = box.width() / 2f;
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float r = outside ? radius + dp(12) : radius * (mDrawHole ? (1f + mHoleRadiusPercent / 100f) / 2f : 0.6f);
        double a = Math.toRadians(midAngle);
        float x = box.centerX() + (float) Math.cos(a) * r;
        float y = box.centerY() + (float) Math.sin(a) * r;
        mPaint.setColor(set.getValueTextColor());
        mPaint.setTextSize(dp(set.getValueTextSize()));
        mPaint.setTextAlign(outside ? (Math.cos(a) >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT) : Paint.Align.CENTER);
        canvas.drawText(set.getFormattedValue(drawnValue(e)), x, y, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || !mHighlightPerTapEnabled) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        RectF box = circleBox();
        float dx = event.getX() - box.centerX();
        float dy = event.getY() - box.centerY();
        if (Math.hypot(dx, dy) > box.width() / 2f) {
            setHighlight(null, true);
            return true;
        }
        float touch = (float) Math.toDegrees(Math.atan2(dy, dx));
        float relative = ((touch - mRotationAngle) % 360f + 360f) % 360f;
        float sum = mData.getYValueSum();
        float start = 0f;
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sum == 0f ? 0f : set.getEntryForIndex(i).getY() / sum * 360f;
            if (relative >= start && relative < start + sweep) {
                setHighlight(new Highlight(i, set.getEntryForIndex(i).getY(), 0), true);
                return true;
            }
            start += sweep;
        }
        return true;
    }

    @Override
    protected Entry entryFor(Highlight highlight) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        int index = (int) highlight.getX();
        return set != null && index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }
}
