// Stand-in for MPAndroidChart (the build the app used adds calendar members to BarChart); the library is not served by Maven Central.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/** A view that draws its ChartData; the value animation grows the values from 0 to full. */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    /**
     * Never drawn here, unlike MPAndroidChart, which draws both the description and the legend.
     */
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight mHighlight;
    protected float mPhaseY = 1f;
    protected float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected boolean mHighlightPerTapEnabled = true;
    protected final float mDensity;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        this.mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.mSelectionListener = listener;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left * mDensity;
        mExtraTop = top * mDensity;
        mExtraRight = right * mDensity;
        mExtraBottom = bottom * mDensity;
        invalidate();
    }

    /**
     * Clamped as MPAndroidChart does, but no fling uses it here.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, Easing.Linear);
    }

    public void animateY(int durationMillis, final Easing easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseY = easing.getInterpolation((Float) a.getAnimatedValue());
            invalidate();
        });
        animator.start();
    }

    /** Selects the value at x of the data set (null clears the selection), telling the listener if asked. */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        setHighlight(new Highlight(x, 0f, dataSetIndex), callListener);
    }

    /**
     * Keeps only the first highlight, where MPAndroidChart shows all of them.
     */
    public void highlightValues(Highlight[] highlights) {
        setHighlight(highlights == null || highlights.length == 0 ? null : highlights[0], false);
    }

    protected void setHighlight(Highlight highlight, boolean callListener) {
        mHighlight = highlight;
        if (callListener && mSelectionListener != null) {
            if (highlight == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(entryFor(highlight), highlight);
            }
        }
        invalidate();
    }

    protected abstract com.github.mikephil.charting.data.Entry entryFor(Highlight highlight);

    protected float dp(float value) {
        return value * mDensity;
    }
}
