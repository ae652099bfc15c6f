/*
 * Draws every leg of a route as a quadratic curve whose control point sits halfway between the
 * ends in x and arcHeight pixels above the lower end on screen. setPoints rebuilds that path and,
 * for each leg, runs a short animation along the curve whose sampled points become touch
 * rectangles kept under the leg's index. A down-touch inside one of them calls clickLine, which
 * builds the highlight curve, animates the plane icon along the same curve with BezierEvaluator
 * and passes the index to the listener. onDraw paints the base path, then the highlight, then the
 * icon at its last animated position. hitGeneration makes sampling animations started before the
 * latest setPoints drop their results.
 */
package com.talrarix.airlinelib.view;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.talrarix.airlinelib.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 贝塞尔航线View
 */
@NBSInstrumented
public class TicketLineView extends View {
    public Paint strokePaint, highlightPaint; //画笔
    public Path linePath, highlightPath; //曲线路径
    /**
     * Only get(0) and get(1) of each inner list are read, as the start and end of one leg.
     */
    public List<List<Point>> points = new ArrayList<>(); //所有折点坐标的集合
    /**
     * Filled only when each 200 ms sampling animation ends, so it stays empty for a moment after
     * setPoints.
     */
    public SparseArray<List<RectF>> hitRects = new SparseArray<>(); //每段贝塞尔曲线上点击有效区域的点的集合
    public int arcHeight; //弧高
    public Bitmap planeBitmap, planeBitmapDesc, planeIcon; //行程线的正向飞机图标、反向飞机图标、当前飞机图标
    /**
     * Top-left corner of the icon bitmap, truncated from the animated PointF; -1 until the first
     * animation frame.
     */
    public int iconX = -1, iconY = -1; //行程中飞机图标的坐标
    public int iconOffset; //针对Y轴调整飞机图标的位置
    /**
     * -1 means no leg is selected; setPoints selects this index again when it is given a listener.
     */
    public int selectedIndex = -1; //选中的索引
    public ClickItemListener clickListener; //点击事件监听器
    /**
     * Raised by setPoints; each sampling animation stores the value it saw at start and discards
     * its rectangles if it changed.
     */
    private int hitGeneration; //当前点击区域的批次

    /**
     * 初始化画笔
     */
    public final void initPaints(Context context) {
        //弧高为50dp
        arcHeight = (int) (context.getResources().getDisplayMetrics().density * 50 + 0.5f);
        //针对Y轴调整飞机图标的位置
        iconOffset = (int) (context.getResources().getDisplayMetrics().density * 18 + 0.5f);
        //行程线画笔
        strokePaint = new Paint();
        strokePaint.setColor(Color.parseColor("#CCD7FF"));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2);
        strokePaint.setAntiAlias(true);
        //选中时的高亮画笔
        highlightPaint = new Paint(strokePaint);
        // The copy constructor keeps the stroke style, width and anti-aliasing, so only the colour
        // differs.
        highlightPaint.setColor(Color.parseColor("#08E56A"));
        //行程线路径
        linePath = new Path();
        highlightPath = new Path();
        //飞机图标
        planeBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), R.drawable.icon_plane_small_custom);
        // Used instead of planeBitmap for legs that run right to left (start.x > end.x).
        planeBitmapDesc = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), R.drawable.icon_plane_small_customdesc);
    }

    public TicketLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TicketLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    /**
     * 更新图标坐标
     *
     * @param animation 飞机图标的贝塞尔动画
     */
    private void updateIconPosition(ValueAnimator animation) {
        PointF pointF = (PointF) animation.getAnimatedValue();
        iconX = (int) pointF.x;
        iconY = (int) pointF.y;
        invalidate();
    }

    /**
     * 开启图标动画
     */
    public final void startIconAnimation(int index) {
        List<Point> curvePoints = this.points.get(index);
        Point start = curvePoints.get(0), end = curvePoints.get(1);
        // Despite its name this is the larger y, the lower end on screen. E.g. start (100,400),
        // end (300,300), arcHeight 150 gives control point (200,250).
        float minY = (float) Math.max(start.y, end.y);
        planeIcon = start.x > end.x ? planeBitmapDesc : planeBitmap;
        //开启贝塞尔动画
        PointF startPV = new PointF(start.x, start.y);
        PointF endPV = new PointF(end.x, end.y);
        PointF controlPV = new PointF((start.x + end.x) / 2, minY - arcHeight);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(controlPV), startPV, endPV);
        // The icon takes 1500 ms to travel from start to end; each frame moves it and invalidates.
        valueAnimator.setDuration(1500);
        valueAnimator.addUpdateListener(animation -> updateIconPosition(animation));
        valueAnimator.start();
    }

    /**
     * 该方法内部通过进行贝塞尔曲线动画，用每一个动画点来模拟点击区域。
     *
     * @param start 贝塞尔曲线起点
     * @param end   贝塞尔曲线终点
     * @param cp    控制点
     */
    public final void animateHitRects(PointF start, PointF end, PointF cp, int index) {
        ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(cp), start, end);
        animator.setDuration(200);
        final int generation = hitGeneration;
        List<RectF> rects = new ArrayList<>();
        List<PointF> list = new ArrayList<>();
        // One point is recorded per frame, so the number of samples depends on the frame rate.
        animator.addUpdateListener(animation -> list.add((PointF) animation.getAnimatedValue()));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The points belong to a route replaced by a later setPoints.
                if (generation != hitGeneration) return;
                // Each rectangle is 2·|dx|/n wide and 40 px tall. E.g. dx 200 with 12 samples
                // gives halfDis ≈16.7, so rectangles about 33 × 40 centred on each sample.
                float halfDis = Math.abs(start.x - end.x) / list.size();
                for (PointF pointF : list)
                    rects.add(new RectF(pointF.x - halfDis, pointF.y - 20, pointF.x + halfDis, pointF.y + 20));
                // Replaces any earlier list stored for this leg.
                hitRects.put(index, rects);
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();
    }

    /**
     * 选中航段并开启图标动画
     *
     * @param index 选中的航段索引
     */
    public void clickLine(int index) {
        // Cleared first so a negative index leaves nothing highlighted.
        highlightPath.reset();
        selectedIndex = index;
        if (index >= 0) {
            List<Point> curvePoints = this.points.get(index);
            Point start = curvePoints.get(0), end = curvePoints.get(1);
            float minY = (float) Math.max(start.y, end.y);
            highlightPath.moveTo(start.x, start.y);
            highlightPath.quadTo((start.x + end.x) / 2, minY - arcHeight, end.x, end.y);
            // No explicit invalidate is needed here, because every icon animation frame triggers
            // one.
            startIconAnimation(index);
            //将点击选中的航段索引回传回去
            if (clickListener != null) clickListener.onClick(index);
        } else {
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The highlight is drawn after the base path so the selected leg shows on top.
        canvas.drawPath(linePath, strokePaint);
        canvas.drawPath(highlightPath, highlightPaint);
        //绘制动画
        if (planeIcon != null) {
            canvas.drawBitmap(planeIcon, iconX, iconY - iconOffset, strokePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down-touches are tested; every other action goes to the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (hitRects.size() >= 1) {
                // Positions follow ascending keys, so where the rectangles of two legs overlap,
                // the lower leg index wins.
                for (int i = 0; i < hitRects.size(); i++) {
                    // SparseArray keeps keys sorted; keyAt(i) gives the segment index of position i.
                    List<RectF> rects = hitRects.valueAt(i);
                    if (rects.size() >= 4) { // 跳过起点附近的区域
                        for (int j = 3; j < rects.size(); j++) {
                            if (rects.get(j).contains(event.getX(), event.getY())) {
                                clickLine(hitRects.keyAt(i));
                                // Consumes the touch so the default handling does not also see it.
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置坐标并重新设置曲线路径
     *
     * @param points 每个航段的起终点坐标
     */
    public void setPoints(List<List<Point>> points, ClickItemListener clickListener) {
        // A null argument keeps the listener set earlier.
        if (clickListener != null) {
            this.clickListener = clickListener;
        }
        this.points = points;
        linePath.reset();
        planeIcon = null;
        hitRects.clear();
        // Makes any sampling animation still running from an earlier call discard its result.
        hitGeneration++;
        if (points.size() >= 1) {
            for (int i = 0; i < points.size(); i++) {
                List<Point> curvePoints = points.get(i);
                Point start = curvePoints.get(0),
                        end = curvePoints.get(1);
                float minY = (float) Math.max(start.y, end.y);
                //构建曲线路径，同时通过动画计算该航段的点击区域
                linePath.moveTo(start.x, start.y);
                // Uses the same control point as the drawn curve, so the touch rectangles follow
                // what is on screen.
                animateHitRects(new PointF(start.x, start.y), new PointF(end.x, end.y), new PointF((start.x + end.x) / 2, minY - arcHeight), i);
                linePath.quadTo((start.x + end.x) / 2, minY - arcHeight, end.x, end.y);
            }
        }
        //刷新需要重绘的路径
        if (clickListener != null) {
            // Tests the argument, not the field. It re-selects the previous index, so that index
            // must be -1 or valid for the new list.
            clickLine(selectedIndex);
        } else {
            // Without a listener argument the highlight disappears, but selectedIndex keeps its
            // old value.
            highlightPath.reset();
            invalidate();
        }
    }

    /**
     * 估值器
     */
    public class BezierEvaluator implements TypeEvaluator {
        /**
         * Fixed per animation; only the start and end values come from the animator.
         */
        public PointF controlPoint;

        public BezierEvaluator(PointF controlPoint) {
            this.controlPoint = controlPoint;
        }

        @Override
        public Object evaluate(float t, Object startValue, Object endValue) {
            PointF startPV = (PointF) startValue;
            PointF endPV = (PointF) endValue;
            PointF controlPV = controlPoint;
            PointF pointF = new PointF();
            // Quadratic Bézier (1−t)²·P0 + 2t(1−t)·C + t²·P1. E.g. x values 100, 200 and 300 at
            // t=0.5 give 25+100+75 = 200.
            pointF.x = startPV.x * (1 - t) * (1 - t)
                    + 2 * t * (1 - t) * controlPV.x
                    + endPV.x * t * t;
            pointF.y = startPV.y * (1 - t) * (1 - t)
                    + 2 * t * (1 - t) * controlPV.y
                    + endPV.y * t * t;
            return pointF;
        }
    }

    /**
     * 点击事件回调接口
     */
    public interface ClickItemListener {
        /**
         * Called with the leg index from clickLine, including the re-selection made inside
         * setPoints.
         */
        void onClick(int index);
    }
}
