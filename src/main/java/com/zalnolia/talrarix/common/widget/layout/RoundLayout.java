/*
 * Frame layout that rounds each of its four corners with its own radius. dispatchDraw draws the
 * children into an offscreen layer. It then erases each corner's area outside its arc with
 * maskPaint before the layer is composed onto the canvas. A radius of 0 leaves that corner square.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnolia.talrarix.R;

public class RoundLayout extends FrameLayout {
    private Paint maskPaint;
    private Paint layerPaint;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    public RoundLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // The attribute at index 2 is a shared radius that indexes 3, 4, 0 and 1 override per
            // corner. Without attrs all radii stay 0 and no corner is cut.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout);
            float radius = array.getDimension(2, 0);
            topLeftRadius = array.getDimension(3, radius);
            topRightRadius = array.getDimension(4, radius);
            bottomLeftRadius = array.getDimension(0, radius);
            bottomRightRadius = array.getDimension(1, radius);
            array.recycle();
        }
        //抗锯齿画笔
        maskPaint = new Paint();
        maskPaint.setColor(Color.WHITE);
        maskPaint.setAntiAlias(true);
        maskPaint.setStyle(Paint.Style.FILL);
        // DST_OUT clears the layer wherever this paint is opaque, so only the white's full alpha
        // matters, not its color.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        //图层画笔
        layerPaint = new Paint();
        layerPaint.setXfermode(null);
    }

    private void drawTopLeftCorner(Canvas canvas) {
        if (topLeftRadius > 0) {
            Path path = new Path();
            // Worked example with radius 20: the path runs from (0,20) to the corner (0,0) to
            // (20,0). It then follows an arc on the 40x40 square from its top point back to its
            // left point. Closing the path gives the sliver between the corner and the curve.
            path.moveTo(0, topLeftRadius);
            path.lineTo(0, 0);
            path.lineTo(topLeftRadius, 0);
            path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90, -90);
            path.close();
            canvas.drawPath(path, maskPaint);
        }
    }

    private void drawTopRightCorner(Canvas canvas) {
        if (topRightRadius > 0) {
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - topRightRadius, 0);
            path.lineTo(width, 0);
            path.lineTo(width, topRightRadius);
            // The arc starts at the right edge (0 degrees) and sweeps back to the top, closing the
            // region between the corner and the curve.
            path.arcTo(new RectF(width - topRightRadius * 2, 0, width, topRightRadius * 2), 0, -90);
            path.close();
            canvas.drawPath(path, maskPaint);
        }
    }

    private void drawBottomLeftCorner(Canvas canvas) {
        if (bottomLeftRadius > 0) {
            int height = getHeight();
            Path path = new Path();
            path.moveTo(0, height - bottomLeftRadius);
            path.lineTo(0, height);
            path.lineTo(bottomLeftRadius, height);
            path.arcTo(new RectF(0, height - bottomLeftRadius * 2, bottomLeftRadius * 2, height), 90, 90);
            path.close();
            canvas.drawPath(path, maskPaint);
        }
    }

    private void drawBottomRightCorner(Canvas canvas) {
        if (bottomRightRadius > 0) {
            int height = getHeight();
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - bottomRightRadius, height);
            path.lineTo(width, height);
            path.lineTo(width, height - bottomRightRadius);
            // Same shape mirrored: the arc runs from the right edge at 0 degrees down to the
            // bottom point at 90.
            path.arcTo(new RectF(width - bottomRightRadius * 2, height - bottomRightRadius * 2, width, height), 0, 90);
            path.close();
            canvas.drawPath(path, maskPaint);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The offscreen layer confines DST_OUT to the children's pixels; without it, erasing would
        // also clear whatever was drawn beneath this view.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), layerPaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        // The corners must be cut after the children are drawn; restore then composes the trimmed
        // layer onto the canvas.
        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);
        canvas.restore();
    }
}
