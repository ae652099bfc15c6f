/*
 * Supplies the overlay with a circular cut-out and a bounds rectangle for a face-capture screen.
 * buildMaskPath computes both from the view size: it adds a circle to the given path and records a
 * separate inset rectangle in maskRect. getMaskBounds later rounds that rectangle to whole pixels.
 */
package com.zalnolia.talrarix.common.widget.facepass;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 刷脸覆盖层 View.
 */
public class SilentLivenessOverlayView extends AbstractOverlayView {

    private RectF maskRect = new RectF();

    public SilentLivenessOverlayView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void buildMaskPath(@NonNull Path maskPath, int width, int height) {
        // Example for a 1000 by 2000 view: the centre is (500, 750), the radius is min/4 = 250,
        // and maskRect becomes (100, 200, 900, 1800).
        int maskCenterX = width / 2;

        // 遮罩整体偏上
        int maskCenterY = (height / 2) - (height / 8);

        //遮罩宽高一致
        int maskRadius = Math.min(width, height) / 4;

        //设置外层遮罩区域 Rect
        maskRect.set(width * 0.1f, height * 0.1f, width * 0.9f, height * 0.9f);
        //中间区域圆形
        maskPath.addCircle(maskCenterX, maskCenterY, maskRadius, Path.Direction.CCW);
    }

    /**
     * 获取 Mask 的矩形区域
     */
    @Override
    public Rect getMaskBounds() {
        // Reports maskRect, not the circle, and is all zeros until buildMaskPath has run; each
        // call returns a new Rect.
        Rect result = new Rect();
        maskRect.round(result);
        return result;
    }

    public SilentLivenessOverlayView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
