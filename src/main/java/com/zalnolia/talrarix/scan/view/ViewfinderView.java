/*
 * Draws a scanning overlay: a darkened mask around the framing rectangle taken from
 * ScanFrameManager, corner brackets, a sliding scan-line bitmap and dots for candidate result
 * points. initAttrs writes frame size values from XML attributes into static ScanFrameManager
 * fields, so inflating this view changes state that other code reads. Decoder code feeds points in
 * through addPossibleResultPoint. Each onDraw drains that set, keeps it one more frame as faded
 * dots, and schedules a repaint of only the frame area 100 ms later, which is what drives the
 * animation.
 */
package com.zalnolia.talrarix.scan.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.scan.manager.ScanFrameManager;
import com.zalnolia.talrarix.scan.util.ScanScreen;

import java.util.Collection;
import java.util.HashSet;

@NBSInstrumented
public final class ViewfinderView extends View {

    /**
     * Full alpha for the paint; half of it, 127 after integer division, fades the points kept from
     * the previous frame.
     */
    private static final int CODE_RESULT_OPAQUE = 255;
    /**
     * Delay in milliseconds before the frame-only repaint that onDraw requests at its end.
     */
    private static final long ANIMATION_DELAY = 100L;

    private final Paint paint;
    private Bitmap resultBitmap;
    private final int maskColor;
    private final int resultColor;
    private final int resultPointColor;
    /**
     * Points reported since the last draw; onDraw replaces this with a fresh set each time it
     * draws any, so later additions go into the new set.
     */
    private Collection<ResultPoint> possibleResultPoints;
    /**
     * Set drawn on the previous frame, shown once more as smaller faded dots; null when that frame
     * had no points.
     */
    private Collection<ResultPoint> lastPossibleResults;
    private Bitmap scanLightBitmap;//扫码线的图片
    /**
     * Top y of the scan line in canvas pixels; 0 means the line has not been placed yet.
     */
    private int scanLineY;
    private int laserColor;
    private int cornerLength;
    private int cornerThickness;
    private int scanLineSpeed;//扫码线的滑动速度
    private boolean showResultPoints;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.viewfinder_mask);
        resultColor = resources.getColor(R.color.result_view);
        resultPointColor = resources.getColor(R.color.possible_result_points);
        possibleResultPoints = new HashSet<>(5);
        // initAttrs decodes the line bitmap again from the attribute or the same default, so this
        // value is overwritten during construction.
        scanLightBitmap = NBSBitmapFactoryInstrumentation.decodeResource(resources, R.drawable.icon_scan_light);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Numbers passed to the getters are positions in R.styleable.ViewfinderView; an attribute
        // absent from XML gets the default given in its call.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewfinderView);
        // The -1 sentinel means frameSizeY is written only when the attribute is set; otherwise
        // the static field keeps whatever value it already had.
        float frameSizeY = typedArray.getDimension(4, -1f);
        if (frameSizeY != -1) ScanFrameManager.frameSizeY = (int) frameSizeY;
        // Left and right are always written, defaulting to half of ScanScreen.screenWidth, e.g.
        // 540 for a width of 1080.
        float frameSizeLeft = typedArray.getDimension(8, ScanScreen.screenWidth / 2);
        ScanFrameManager.frameSizeLeft = (int) frameSizeLeft;
        float frameSizeRight = typedArray.getDimension(3, ScanScreen.screenWidth / 2);
        ScanFrameManager.frameSizeRight = (int) frameSizeRight;
        //转角颜色
        laserColor = typedArray.getColor(0, Color.parseColor("#45DDDD"));
        //转角的长度
        cornerLength = (int) typedArray.getDimension(1, 65);
        //转角的宽度
        cornerThickness = (int) typedArray.getDimension(2, 15);
        typedArray.getDrawable(5);
        //扫码的线
        scanLightBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
                typedArray.getResourceId(5, R.drawable.icon_scan_light));
        //扫码线需要移动的速度
        scanLineSpeed = typedArray.getInt(7, 5);
        //闪烁点的显示
        showResultPoints = typedArray.getBoolean(6, true);
        // Must follow the last read; the TypedArray cannot be used after recycling.
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With no frame nothing is drawn and no repaint is scheduled, so the animation stops until
        // something else invalidates the view.
        Rect frame = ScanFrameManager.get().getFramingRect();
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // Four rectangles cover everything outside the frame; the +1 offsets leave the row at
        // frame.bottom and the column at frame.right unshaded along with the interior.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        // While a result bitmap is set, the mask uses resultColor, the bitmap is drawn at the
        // frame's top-left and no further repaint is scheduled.
        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(CODE_RESULT_OPAQUE);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {
            drawCornerFrame(canvas, frame);
            //画扫码线
            drawScanLight(canvas, frame);

            // Both sets are captured before the swap below, so points added while this frame draws
            // land in the new set and show next frame.
            Collection<ResultPoint> currentPossible = possibleResultPoints;
            Collection<ResultPoint> currentLast = lastPossibleResults;
            if (currentPossible.isEmpty()) {
                lastPossibleResults = null;
            } else {
                // Rotation example: if this frame holds {a, b}, they are drawn with radius 6 at
                // full alpha and become the last set; if the next frame has no new points, a and b
                // are drawn with radius 3 at half alpha and the last set then becomes null.
                possibleResultPoints = new HashSet<>(5);
                lastPossibleResults = currentPossible;
                paint.setAlpha(CODE_RESULT_OPAQUE);
                paint.setColor(resultPointColor);
                // showResultPoints only controls drawing; the sets rotate either way.
                if (showResultPoints) {
                    for (ResultPoint point : currentPossible) {
                        // Point coordinates are relative to the frame's top-left corner.
                        canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, paint);
                    }
                }
            }
            if (currentLast != null) {
                paint.setAlpha(CODE_RESULT_OPAQUE / 2);
                paint.setColor(resultPointColor);
                if (showResultPoints) {
                    for (ResultPoint point : currentLast) {
                        canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3.0f, paint);
                    }
                }
            }

            // Request another update at the animation interval, but only
            // repaint the laser line,
            // not the entire viewfinder mask.
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }

    }

    /**
     * With top 100, bottom 400 and speed 5, the first call sets the line to 100 and then moves it
     * to 105; it steps by 5 until it reaches 370, and the following call puts it back at 100.
     */
    private void drawScanLight(Canvas canvas, Rect rect) {
        if (scanLineY == 0) scanLineY = rect.top;
        if (scanLineY >= rect.bottom - 30) {
            scanLineY = rect.top;
        } else {
            scanLineY += scanLineSpeed;
        }
        // A 30-pixel band as wide as the frame; passing null as the source rectangle stretches the
        // whole bitmap into it.
        Rect scanRect = new Rect(rect.left, scanLineY, rect.right, scanLineY + 30);
        canvas.drawBitmap(scanLightBitmap, null, scanRect, paint);
    }

    /**
     * Each corner is an L made of two filled rectangles drawn inside the frame: one
     * cornerThickness wide and cornerLength tall, the other with the two sizes swapped.
     */
    private void drawCornerFrame(Canvas canvas, Rect rect) {
        paint.setColor(laserColor);

        // The paint is shared with onDraw, so this style and color stay set for the drawing that
        // follows.
        paint.setStyle(Paint.Style.FILL);
        int width = cornerThickness;
        int height = cornerLength;

        //左上角
        canvas.drawRect(rect.left, rect.top, rect.left + width, rect.top + height, paint);
        canvas.drawRect(rect.left, rect.top, rect.left + height, rect.top + width, paint);

        //右上角
        canvas.drawRect(rect.right - width, rect.top, rect.right, rect.top + height, paint);
        canvas.drawRect(rect.right - height, rect.top, rect.right, rect.top + width, paint);

        //左下角
        canvas.drawRect(rect.left, rect.bottom - height, rect.left + width, rect.bottom, paint);
        canvas.drawRect(rect.left, rect.bottom - width, rect.left + height, rect.bottom, paint);

        //右下角
        canvas.drawRect(rect.right - width, rect.bottom - height, rect.right, rect.bottom, paint);
        canvas.drawRect(rect.right - height, rect.bottom - width, rect.right, rect.bottom, paint);

    }

    /**
     * Invalidates the whole view, so the mask returns to maskColor and onDraw resumes scheduling
     * the animation.
     */
    public void clearResultBitmap() {
        resultBitmap = null;
        invalidate();
    }

    /**
     * Points are held in a HashSet and appear on the next onDraw.
     */
    public void addPossibleResultPoint(ResultPoint point) {
        possibleResultPoints.add(point);
    }
}
