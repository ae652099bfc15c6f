/*
 * Draws a white filled shape whose top edge is a quadratic curve from the top-left corner to the
 * top-right corner, bent down by controlPoint, with straight sides down to a fixed height.
 * setControlPointY changes how deep the curve dips and redraws the view.
 */
package com.zalnolia.talrarix.unility.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalnolia.talrarix.common.utils.ScreenUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.unility.home.fragment.HomeFragment;

public class HalfCircleView extends View {
    private int height;
    private Path path;
    private Point controlPoint, endPoint;
    private Paint paint;

    public HalfCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HalfCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A fixed 100dp converted to pixels, used as the bottom of the shape whatever size the
        // view has.
        height = DensityUtils2.dp2px(getContext(), 100.0F);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1f);
        paint.setAntiAlias(true);

        path = new Path();
        updatePoints();
    }

    public void updatePoints() {
        // Uses the screen width, not the view's width, so the shape spans the screen. For a width
        // of 1080 the control point is (540, iconSize) and the end point is (1080, 0).
        int width = ScreenUtils.getScreenWidth(null);
        controlPoint = new Point(width / 2, HomeFragment.iconSize);
        endPoint = new Point(width, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rebuilt on every draw so that segments from earlier frames do not pile up in the path.
        path.reset();
        path.moveTo(0, 0);
        path.quadTo(controlPoint.x, controlPoint.y, endPoint.x, endPoint.y);
        path.lineTo(endPoint.x, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, paint);
    }

    public void setControlPointY(int controlPointY) {
        // Changes the existing point in place, so the point must already exist; the constructor
        // ensures this through updatePoints.
        this.controlPoint.y = controlPointY;
        invalidate();
    }
}
