package com.zalnolia.talrarix.common.widget.facepass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 刷脸覆盖层基类：整个 View 盖一层半透明底色，子类给出的遮罩区域保持透明
 */
public abstract class AbstractOverlayView extends View {

    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path overlayPath = new Path();
    private final Path maskPath = new Path();

    public AbstractOverlayView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AbstractOverlayView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        overlayPaint.setColor(Color.argb(153, 0, 0, 0));
        overlayPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Adds the transparent mask area of a view of the given size to maskPath.
     */
    protected abstract void buildMaskPath(@NonNull Path maskPath, int width, int height);

    /**
     * The mask area in this view's coordinates.
     */
    public abstract Rect getMaskBounds();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maskPath.reset();
        buildMaskPath(maskPath, w, h);
        // The whole view and the mask together, filled even-odd, leave the mask unpainted.
        overlayPath.reset();
        overlayPath.setFillType(Path.FillType.EVEN_ODD);
        overlayPath.addRect(0, 0, w, h, Path.Direction.CW);
        overlayPath.addPath(maskPath);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(overlayPath, overlayPaint);
    }
}
