/*
 * Draws arcs as one anti-aliased green stroke. Each arc is a quadratic curve between a pair of
 * points. setPoints rebuilds the single shared Path and invalidates the view, and onDraw strokes
 * whatever that Path holds.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

public class CarbonLineView extends View {
    private Paint paint;
    private Path path;
    /**
     * Pixel distance from the lower endpoint on screen up to each curve's control point, fixed at
     * 100dp converted once in initView.
     */
    private int curveHeight;

    public CarbonLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarbonLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    private int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 100dp at density 2.625
        // gives 262.5 + 0.5 = 263.
        return (int) (dpValue * scale + 0.5f);
    }

    private void initView(Context context) {
        this.curveHeight = dpToPx(context, 100.0f);
        paint = new Paint();
        paint.setColor(Color.parseColor("#34BB83"));
        paint.setStyle(Paint.Style.STROKE);
        // This width is in raw pixels, not dp, so the line looks thinner on denser screens.
        paint.setStrokeWidth(3);
        paint.setAntiAlias(true);
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    /**
     * Each inner list needs at least two points, and only the first two are used. The path is
     * reset first, so earlier arcs vanish. For start (0,300), stop (200,250) and curveHeight 263,
     * the control point is ((0+200)/2, 300-263) = (100,37), above both ends.
     */
    public void setPoints(List<List<Point>> points) {
        this.path.reset();
        if (points.size() >= 1) {
            for (int i = 0; i < points.size(); i++) {
                List<Point> pointList = points.get(i);
                Point startP = pointList.get(0);
                Point stopP = pointList.get(1);
                float maxY = Math.max(startP.y, stopP.y);
                path.moveTo(startP.x, startP.y);
                path.quadTo((startP.x + stopP.x) / 2,
                        maxY - this.curveHeight,
                        stopP.x, stopP.y);
            }
        }
        invalidate();
    }

}
