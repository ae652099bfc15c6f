/*
 * Draws a two-ring progress gauge. The inner ring carries a light-to-dark gradient arc for the
 * secondary value over its total. When showSegment is set, an outer ring adds a light-to-orange
 * arc for the primary value over its total. setData stores the numbers, and updatePaths turns them
 * into ratios, picks a label slot for each, and builds a leader-line path from the arc end to that
 * slot. startAnimation drives a value from 0 to 200: the first half grows the arcs, the second
 * draws the leader lines and fades in the labels, with each frame setting fields that onDraw
 * reads. Geometry comes from onSizeChanged, which reruns updatePaths.
 */
package com.zalnolia.talrarix.common.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.math.BigDecimal;

/**
 * @desc 里程使用view
 */

public class AirMileageSegmentView extends View {

    private int centerX;
    private int centerY;
    private int radius;
    /**
     * Ring stroke thickness. The inner ring sits at radius minus this, and the leader lines are
     * drawn an eighth as thick.
     */
    private float ringWidth = dpToPx(10);
    /**
     * Raw numbers from setData. Each ratio is value divided by total, clamped to at most 1.
     */
    private int secondaryValue;
    private int secondaryTotal;
    private float primaryValue;
    private int primaryTotal;
    /**
     * Arc angles in degrees currently drawn. During the first animation half they grow from 0 up
     * to ratio * 360.
     */
    private float secondarySweep = 0;
    private float primarySweep = 0;
    /**
     * Fraction 0..1 of each leader line drawn. It stays 0 until the second animation half.
     */
    private float progress;
    /**
     * When false, the outer ring, primary arc, primary leader line and primary labels are all
     * skipped.
     */
    private boolean showSegment = true;
    private float secondaryRatio;
    private float primaryRatio;
    /**
     * Slot index 0..5 chosen in updatePaths. Slots 0 and 5 are the top row, 1 and 4 the centre
     * row, 2 and 3 the bottom row; 0 to 2 sit right of the gauge, 3 to 5 left of it.
     */
    private int primaryLabelSlot;
    private int secondaryLabelSlot;
    /**
     * Alpha 0..255 shared by every label, raised above 0 only in the last quarter of the
     * animation.
     */
    private int textAlpha;
    private ValueAnimator animator;

    private Paint paint = new Paint(), textPaint, segmentPaint;
    private ArgbEvaluator argbEvaluator;

    /**
     * Leader-line paths rebuilt by buildTickPath. The measures wrap them so drawSegments can cut
     * off a leading portion.
     */
    private Path secondaryPath;
    private Path primaryPath, segmentPath;
    private PathMeasure secondaryMeasure;
    private PathMeasure primaryMeasure;

    public AirMileageSegmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirMileageSegmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This paint is shared by rings, dots, arcs and label backgrounds, so each draw step sets
        // its own style, width and color before use.
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);

        segmentPaint = new Paint();
        segmentPaint.setAntiAlias(true);
        segmentPaint.setStrokeWidth(ringWidth / 8);
        segmentPaint.setStyle(Paint.Style.STROKE);
        segmentPaint.setStrokeCap(Paint.Cap.ROUND);

        argbEvaluator = new ArgbEvaluator();

        secondaryPath = new Path();
        primaryPath = new Path();
        segmentPath = new Path();
        secondaryMeasure = new PathMeasure();
        primaryMeasure = new PathMeasure();
    }

    /**
     * Draws the first progress fraction of each leader line, measured from the path's first point.
     * For example, progress 0.5 draws the half that starts at the arc end. getSegment with
     * startWithMoveTo true begins a fresh contour.
     */
    private void drawSegments(Canvas canvas) {
        if (showSegment) {
            // getSegment appends to the destination, and the same path object is reused for the
            // secondary line, so it must be reset each time.
            segmentPath.reset();
            primaryMeasure.getSegment(0, primaryMeasure.getLength() * progress, segmentPath, true);
            segmentPaint.setColor(Color.parseColor("#E19F5C"));
            canvas.drawPath(segmentPath, segmentPaint);
        }

        segmentPath.reset();
        secondaryMeasure.getSegment(0, secondaryMeasure.getLength() * progress, segmentPath, true);
        segmentPaint.setColor(Color.parseColor("#2F2F2F"));
        canvas.drawPath(segmentPath, segmentPaint);
    }

    private void drawRings(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeWidth(ringWidth);
        paint.setColor(Color.parseColor("#FBFBFC"));
        //绘制内环
        canvas.drawCircle(
                centerX,
                centerY,
                radius - ringWidth,
                paint);

        if (showSegment) {
            paint.setColor(Color.parseColor("#F4F5F8"));
            //绘制外环
            canvas.drawCircle(
                    centerX,
                    centerY,
                    radius,
                    paint);
        }

        // Start dots sit at twelve o'clock on each ring, matching the -90 degree start of the
        // arcs: at centerY - radius + ringWidth for the inner ring and centerY - radius for the
        // outer.
        paint.setStrokeWidth(ringWidth / 2);
        paint.setColor(Color.parseColor("#DDDDE0"));
        //绘制环起点圆点
        canvas.drawCircle(
                centerX,
                centerY - radius + ringWidth,
                ringWidth / 4,
                paint);

        if (showSegment) {
            paint.setColor(Color.parseColor("#FEE5D1"));
            //绘制环起点圆点
            canvas.drawCircle(
                    centerX,
                    centerY - radius,
                    ringWidth / 4,
                    paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        // Each arc is drawn as 1.5-degree slices stepping 1 degree, so neighbouring slices overlap
        // without gaps. The color fraction is i/360, so only a full 360 sweep reaches the end
        // color. For example, a sweep of 90 draws slices i = 0..89, the last about 0.25 of the way
        // between the two colors.
        for (float i = 0; i < secondarySweep; i += 1f) {
            int red = ((Integer) argbEvaluator.evaluate(i / 360, Color.parseColor("#E3E3E4"),
                    Color.parseColor("#000000")));//利用估值器生成动态颜色
            paint.setColor(red);
            canvas.drawArc(new RectF(
                            centerX - radius + ringWidth,
                            centerY - radius + ringWidth,
                            centerX + radius - ringWidth,
                            centerY + radius - ringWidth),
                    -90 + i, 1.5f, false, paint);
        }

        // Same slicing on the full-radius rectangle for the outer ring, done only when showSegment
        // is set.
        if (showSegment)
            for (float i = 0; i < primarySweep; i += 1f) {
                int red = ((Integer) argbEvaluator.evaluate(i / 360, Color.parseColor("#FFE7D4"),
                        Color.parseColor("#E19F5C")));//利用估值器生成动态颜色
                paint.setColor(red);
                canvas.drawArc(new RectF(
                                centerX - radius,
                                centerY - radius,
                                centerX + radius,
                                centerY + radius),
                        -90 + i, 1.5f, false, paint);
            }
    }

    /**
     * Each shown value gets three items at its slot: a colored rounded tag with the percentage,
     * the value/total text just above the row, and a caption from a string resource just below it.
     * Primary items appear only with showSegment, and percentage tags only when the total is above
     * 0.
     */
    private void drawLabels(Canvas canvas) {
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setTextSize(spToPx(10));
        paint.setStyle(Paint.Style.FILL);
        String primary, secondary;

        if (showSegment && primaryTotal > 0) {
            // Percentage truncated to one decimal. For example, ratio 0.3337 gives 33.37, shown as
            // "33.3%".
            primary = new BigDecimal(primaryRatio * 100).setScale(1, BigDecimal.ROUND_DOWN).toString() + "%";

            paint.setColor(Color.parseColor("#E19F5C"));
            textPaint.setAlpha(textAlpha);
            // getLabelX with "" gives the slot column's outer edge, and with the text doubled
            // gives a point one full text width inward. So the tag spans from the edge inward by
            // the text width plus 8sp, and from labelY - 34sp down to labelY - 18sp.
            RectF primaryRectF = new RectF(
                    getLabelX(primaryLabelSlot, textPaint, ""),
                    getLabelY(primaryLabelSlot) - spToPx(34),
                    getLabelX(primaryLabelSlot, textPaint, primary + primary) +
                            (primaryLabelSlot <= 2 ? -spToPx(8) : spToPx(8)),
                    getLabelY(primaryLabelSlot) - spToPx(18));
            canvas.drawRoundRect(primaryRectF, dpToPx(2), dpToPx(2), paint);
            // The text centre sits half a text width plus 4sp inward from the outer edge, which is
            // the middle of the tag. Its baseline is at labelY - 22sp, inside the 16sp-high box.
            canvas.drawText(primary,
                    getLabelX(primaryLabelSlot, textPaint, primary) +
                            (primaryLabelSlot <= 2 ? -spToPx(4) : spToPx(4)),
                    getLabelY(primaryLabelSlot) - spToPx(22),
                    textPaint);
        }

        if (secondaryTotal > 0) {
            secondary = new BigDecimal(secondaryRatio * 100).setScale(1, BigDecimal.ROUND_DOWN)
                    .toString() + "%";

            paint.setColor(Color.parseColor("#2F2F2F"));
            textPaint.setAlpha(textAlpha);
            RectF secondaryRectF = new RectF(
                    getLabelX(secondaryLabelSlot, textPaint, ""),
                    getLabelY(secondaryLabelSlot) - spToPx(34),
                    getLabelX(secondaryLabelSlot, textPaint, secondary + secondary) +
                            (secondaryLabelSlot <= 2 ? -spToPx(8) : spToPx(8)),
                    getLabelY(secondaryLabelSlot) - spToPx(18));
            canvas.drawRoundRect(secondaryRectF, dpToPx(2), dpToPx(2), paint);
            canvas.drawText(
                    secondary,
                    getLabelX(secondaryLabelSlot, textPaint, secondary) +
                            (secondaryLabelSlot <= 2 ? -spToPx(4) : spToPx(4)),
                    getLabelY(secondaryLabelSlot) - spToPx(22),
                    textPaint);
        }

        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setAlpha(textAlpha);
        textPaint.setTextSize(spToPx(11));

        if (showSegment) {
            // primaryValue is a float, so it prints with a decimal, e.g. "1200.0/5000". The
            // "/total" part is dropped when the total is 0.
            primary = primaryValue + (primaryTotal > 0 ? ("/" + primaryTotal) : "");
            canvas.drawText(
                    primary,
                    getLabelX(primaryLabelSlot, textPaint, primary),
                    getLabelY(primaryLabelSlot) - spToPx(6),
                    textPaint);
        }

        // Same form for the int secondary value, e.g. "300/1000", or just "300" when the total is
        // 0.
        secondary = secondaryValue + (secondaryTotal > 0 ? ("/" + secondaryTotal) : "");
        canvas.drawText(secondary,
                getLabelX(secondaryLabelSlot, textPaint, secondary),
                getLabelY(secondaryLabelSlot) - spToPx(6),
                textPaint);

        textPaint.setColor(Color.parseColor("#606060"));
        textPaint.setAlpha(textAlpha);
        textPaint.setTextSize(spToPx(10));
        if (showSegment) {
            // Caption text from a string resource, drawn 12sp below the slot row.
            primary = getContext().getString(2131820641);
            canvas.drawText(
                    primary,
                    getLabelX(primaryLabelSlot, textPaint, primary),
                    getLabelY(primaryLabelSlot) + spToPx(12),
                    textPaint);
        }

        secondary = getContext().getString(2131820640);
        canvas.drawText(
                secondary,
                getLabelX(secondaryLabelSlot, textPaint, secondary),
                getLabelY(secondaryLabelSlot) + spToPx(12),
                textPaint);
    }

    /**
     * Rebuilds path as a three-point polyline. The angle ratio * 360 - 90 puts ratio 0 at twelve
     * o'clock and turns clockwise like the arcs; ratio 0.25 gives 0 degrees, pointing right. The
     * start lies along that direction from the centre, at distances that differ by ringWidth
     * between primary and secondary. The line then runs radius/3 sideways toward the label's side
     * at the slot row's y, then across to centerX ± 2.5 * radius.
     */
    private Path buildTickPath(Path path, float ratio, int slot, boolean isPrimary) {
        path.reset();
        float radian = (float) Math.toRadians(ratio * 360 - 90);
        int sx = (int) (centerX + Math.cos(radian) *
                ((centerY - radius + ((!isPrimary ? -ringWidth : ringWidth) / 2)) + segmentPaint
                        .getStrokeWidth()));
        int sy = (int) (centerY + Math.sin(radian) *
                ((centerY - radius + ((isPrimary ? ringWidth : -ringWidth) / 2)) + segmentPaint
                        .getStrokeWidth()));
        path.moveTo(sx, sy);

        path.lineTo(sx + (slot > 2 ? -radius : radius) / 3, getLabelY(slot));
        path.lineTo(centerX + (slot > 2 ? -radius : radius) * (-1.5f + 2 * 2),
                getLabelY(slot));
        return path;
    }

    /**
     * Slots 0 and 5 are 1.25 * radius above centre, and 2 and 3 the same distance below. Slots 1,
     * 4 and any other index sit at centre. For example, centerY 190 and radius 100 give rows at
     * 65, 190 and 315; radius / 4 uses integer division.
     */
    private int getLabelY(int slot) {
        switch (slot) {
            case 3:
            case 2:
                return centerY + radius + radius / 4;
            case 1:
            case 4:
            default:
                return centerY;
            case 0:
            case 5:
                return centerY - radius - radius / 4;

        }
    }

    /**
     * Returns the centre x for text with CENTER alignment, so that the text ends at the column
     * edge. The right column edge is centerX + 2.5r, with text extending left; the left column
     * edge is centerX - 2.5r, with text extending right. For example, centerX 300, r 100, width 40
     * and slot 1 give 530, so the text spans 510 to 550.
     */
    private float getLabelX(int slot, Paint paint, String text) {
        if (slot <= 2) {
            return centerX + radius * (-1.5f + 2 * 2) - paint.measureText(text) / 2;
        } else {
            return centerX - radius * (-1.5f + 2 * 2) + paint.measureText(text) / 2;
        }
    }

    /**
     * For example, 30/120 gives 0.25, and 150/100 is clamped to 1. A zero value or zero total
     * returns 0 before any division. Negative ratios are not clamped.
     */
    private float computeRatio(float value, float total) {
        if (value == 0 || total == 0) return 0;
        float ratio = value / total;
        if (ratio > 1) {
            ratio = 1;
        }
        return ratio;
    }

    /**
     * Reads centerX, centerY and radius, which are only set in onSizeChanged. onSizeChanged calls
     * this again, so data given before the first layout is rebuilt with the real geometry.
     */
    private void updatePaths() {
        primaryRatio = computeRatio(primaryValue, primaryTotal);
        secondaryRatio = computeRatio(secondaryValue, secondaryTotal);

        // The primary slot is chosen by ring quarter: up to 0.25 goes to slot 0, below 0.5 to slot
        // 2, below 0.75 to slot 3, else slot 5. In each branch the secondary gets one of the
        // remaining slots by its own quarter, so the two labels never share a slot. For example,
        // primary 0.4 with secondary 0.6 gives slots 2 and 4.
        if (primaryRatio <= 0.25f) {
            primaryLabelSlot = 0;
            if (secondaryRatio <= 0.25f) {
                secondaryLabelSlot = 1;
            } else if (secondaryRatio <= 0.5f) {
                secondaryLabelSlot = 2;
            } else if (secondaryRatio <= 0.75f) {
                secondaryLabelSlot = 3;
            } else {
                secondaryLabelSlot = 4;
            }
        } else if (primaryRatio < 0.5f) {
            primaryLabelSlot = 2;
            if (secondaryRatio <= 0.25f) {
                secondaryLabelSlot = 0;
            } else if (secondaryRatio <= 0.5f) {
                secondaryLabelSlot = 1;
            } else if (secondaryRatio <= 0.75f) {
                secondaryLabelSlot = 4;
            } else {
                secondaryLabelSlot = 5;
            }
        } else if (primaryRatio < 0.75f) {
            primaryLabelSlot = 3;
            if (secondaryRatio <= 0.25f) {
                secondaryLabelSlot = 0;
            } else if (secondaryRatio <= 0.5f) {
                secondaryLabelSlot = 1;
            } else if (secondaryRatio <= 0.75f) {
                secondaryLabelSlot = 4;
            } else {
                secondaryLabelSlot = 5;
            }
        } else {
            primaryLabelSlot = 5;
            if (secondaryRatio <= 0.25f) {
                secondaryLabelSlot = 1;
            } else if (secondaryRatio <= 0.5f) {
                secondaryLabelSlot = 2;
            } else if (secondaryRatio <= 0.75f) {
                secondaryLabelSlot = 3;
            } else {
                secondaryLabelSlot = 4;
            }
        }

        // forceClosed false keeps the polyline open, so getLength covers only its two drawn legs.
        primaryMeasure.setPath(buildTickPath(
                primaryPath,
                primaryRatio,
                primaryLabelSlot,
                true), false);

        secondaryMeasure.setPath(buildTickPath(
                secondaryPath,
                secondaryRatio,
                secondaryLabelSlot,
                false), false);
    }

    /**
     * Below 100, the arcs grow linearly and leader lines and labels stay hidden; for example, cur
     * 50 with ratio 0.5 gives a 90 degree sweep. From 100 on, the arcs stay full, progress = (cur
     * - 100) / 100 draws the leader lines, and labels fade in over progress 0.5..1. For example,
     * cur 175 gives progress 0.75 and alpha 127.
     */
    private void onAnimationValue(ValueAnimator animation) {
        float cur = (float) animation.getAnimatedValue();
        if (cur < 100) {
            secondarySweep = secondaryRatio * cur / 100 * 360;
            primarySweep = primaryRatio * cur / 100 * 360;
            progress = 0;
            textAlpha = 0;
        } else if (cur >= 100) {
            secondarySweep = secondaryRatio * 360;
            primarySweep = primaryRatio * 360;
            progress = (cur - 100) / 100;
            if (progress > 0.5f) {
                textAlpha = (int) (((progress - 0.5f) / 0.5f) * 255);
            } else {
                textAlpha = 0;
            }
        }
        postInvalidate();
    }

    /**
     * Adding 0.5 before the int cast rounds to nearest. For example, 10dp at density 2.75 gives
     * 27.5 + 0.5, which becomes 28.
     */
    private int dpToPx(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private int spToPx(float sp) {
        // Uses scaledDensity, so text sizes follow the user's font scale.
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    /**
     * Recomputes ratios, slots and paths but leaves sweeps, progress and alpha as they were. The
     * new numbers show up once startAnimation runs.
     */
    public void setData(int secondaryValue, int secondaryTotal, float primaryValue, int primaryTotal) {
        this.secondaryValue = secondaryValue;
        this.secondaryTotal = secondaryTotal;
        this.primaryValue = primaryValue;
        this.primaryTotal = primaryTotal;
        updatePaths();
    }

    public void startAnimation() {
        // Cancelling first stops two animators from writing the same fields.
        if (animator != null) animator.cancel();
        // With both values 0 or both totals 0, every ratio is 0, so the run starts at 100 and
        // skips the empty arc phase. Leader lines and labels then use the full 1000 ms instead of
        // 500.
        if ((secondaryValue == 0 && primaryValue == 0) || (secondaryTotal == 0 && primaryTotal == 0)) {
            animator = ValueAnimator.ofFloat(100, 200);
        } else {
            animator = ValueAnimator.ofFloat(0, 200);
        }
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this::onAnimationValue);
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops further updates once the view leaves the window.
        if (animator != null) animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRings(canvas);

        // Before the first animation, progress and textAlpha are 0, so only the rings and start
        // dots are drawn.
        if (progress > 0) drawSegments(canvas);
        if (textAlpha > 0) drawLabels(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // radius = height / 3.8. For example, height 380 gives radius 100, so label rows at ±125
        // stay inside the 190 half-height. Labels reach ±2.5 * radius horizontally.
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
        radius = (int) (getMeasuredHeight() / 3.8f);
        updatePaths();
    }

    /**
     * Only stores the flag and takes effect on the next draw. Primary ratios and slots are still
     * computed either way.
     */
    public void setShowSegment(boolean showSegment) {
        this.showSegment = showSegment;
    }
}
