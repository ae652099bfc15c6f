/*
 * Draws the overlay that sits on top of the camera preview: a mask around the framing rectangle,
 * corner brackets, a moving scan-light strip, and dots for candidate result points. Constructing
 * the view reads its XML attributes and writes the frame width, height and top into static fields
 * of CameraManager, which are shared with every other user of that class. Each onDraw asks
 * CameraManager for the framing rectangle and paints around it. While no result bitmap is set,
 * onDraw advances the strip, swaps the point sets and schedules a redraw of the frame area 100 ms
 * later, which keeps the animation running. addPossibleResultPoint feeds points that the next
 * onDraw shows at full alpha and the one after that at half alpha.
 */
package com.neu.airchina.common.scan.view;

import android.annotation.SuppressLint;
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
import com.neu.airchina.common.scan.camera.CameraManager;
import com.neu.airchina.common.scan.decode.ScanConfig;
import com.zalnolia.talrarix.R;

import java.util.Collection;
import java.util.HashSet;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder
 * rectangle and partial transparency outside it, as well as the laser scanner
 * animation and result points.
 *
 */
@NBSInstrumented
public final class ViewfinderView extends View {

    /**
     * Fully opaque alpha; previous-frame points use MAX_ALPHA / 2, which is 127 after integer
     * division.
     */
    private static final int MAX_ALPHA = 255;
    /**
     * Milliseconds between the scheduled partial redraws that animate the scan line.
     */
    private static final long ANIMATION_DELAY = 100L;

    private final Paint paint;
    private final int maskColor;
    private final int resultColor;
    /**
     * When non-null, onDraw paints this bitmap over the frame instead of the animation and uses
     * resultColor for the mask; clearResultBitmap sets it back to null.
     */
    private Bitmap resultBitmap;
    private final int pointColor;
    /**
     * Points reported since the last draw; onDraw replaces this set with a new empty one whenever
     * it draws a non-empty set.
     */
    private Collection<ResultPoint> possibleResultPoints;
    /**
     * Points drawn at full alpha in the previous frame, shown once more at half alpha with a
     * smaller radius, then dropped.
     */
    private Collection<ResultPoint> lastResultPoints;
    private int cornerColor;//设置扫描框的边角颜色
    private boolean drawResultPoints;
    private int cornerLength;//设置边角的长
    private int cornerThickness;//设置边角的粗细
    /**
     * Top y of the scan-light strip; 0 means not yet placed, so drawScanLine starts it at the
     * frame top.
     */
    private int scanLinePos;
    private int scanSpeed;
    private Bitmap scanLight;

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewfinderView);


        // -1 works as a "not set" marker, so CameraManager.frameWidth keeps its current value
        // unless the attribute is given.
        float frameWidth = typedArray.getDimension(4, -1);
        if (frameWidth != -1) {
            CameraManager.frameWidth = (int) frameWidth;
        }
        // Height and top both default to ScanConfig.screenWidth / 2, an integer division done
        // before the float conversion; a screen width of 1080 gives 540 for each.
        float frameHeight = typedArray.getDimension(8, ScanConfig.screenWidth / 2);
        CameraManager.frameHeight = (int) frameHeight;
        float frameTop = typedArray.getDimension(3, ScanConfig.screenWidth / 2);//给你一个默认高度
        CameraManager.frameTop = (int) frameTop;
        cornerColor = typedArray.getColor(0, Color.parseColor("#45DDDD"));
        // When the attributes are absent, getDimension returns the defaults 65 and 15 unchanged,
        // so they are raw pixels, not dp.
        cornerLength = (int) typedArray.getDimension(1, 65);
        cornerThickness = (int) typedArray.getDimension(2, 15);
        typedArray.getDrawable(5);
        // The decoded bitmap replaces the default scan light loaded in the constructor.
        int dResId = typedArray.getResourceId(5, R.drawable.icon_scan_light);
        scanLight = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), dResId);
        scanSpeed = typedArray.getInt(7, 5);//默认5个像素点
        drawResultPoints = typedArray.getBoolean(6, true);
        // Returns the TypedArray for reuse; it must not be read after this call.
        typedArray.recycle();//用完后回收
    }

    public ViewfinderView(Context context) {
        this(context, null);
    }

    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.viewfinder_mask);
        resultColor = resources.getColor(R.color.result_view);
        pointColor = resources.getColor(R.color.possible_result_points);
        // A HashSet, so points equal under ResultPoint.equals are stored only once between two
        // draws.
        possibleResultPoints = new HashSet<>(5);
        scanLight = NBSBitmapFactoryInstrumentation.decodeResource(resources, R.drawable.icon_scan_light);
        initAttributes(context, attrs);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // A null rectangle draws nothing and schedules no redraw, so the animation stops until
        // something else invalidates the view.
        Rect frame = CameraManager.get().getFramingRect();
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // Four bands cover everything outside the frame, with right and bottom treated as
        // inclusive; for frame (100,200,500,600): top y 0–200, left x 0–100 and right x 501–width
        // over y 200–601, bottom y 601–height.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(MAX_ALPHA);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {
            drawCorners(canvas, frame);//画边角
            drawScanLine(canvas, frame);//画扫描线
            // 可能的点轨迹
            Collection<ResultPoint> currentPossible = possibleResultPoints;
            Collection<ResultPoint> currentLast = lastResultPoints;
            // Nothing new arrived, so the faded points are cleared as well and disappear on the
            // following frame.
            if (currentPossible.isEmpty()) {
                lastResultPoints = null;
            } else {
                // The drawn set becomes lastResultPoints, and later addPossibleResultPoint calls
                // fill this fresh set.
                possibleResultPoints = new HashSet<>(5);
                lastResultPoints = currentPossible;
                paint.setAlpha(MAX_ALPHA);
                paint.setColor(pointColor);
                if (drawResultPoints) {
                    for (ResultPoint point : currentPossible) {
                        // Point coordinates are offsets from the frame's top-left corner.
                        canvas.drawCircle(frame.left + point.getX(), frame.top
                                + point.getY(), 6.0f, paint);
                    }
                }
            }
            // currentLast was captured before the swap, so it holds the points drawn at full alpha
            // one frame earlier.
            if (currentLast != null) {
                paint.setAlpha(MAX_ALPHA / 2);
                paint.setColor(pointColor);
                if (drawResultPoints) {
                    float radius = 3.0f;
                    for (ResultPoint point : currentLast) {
                        canvas.drawCircle(frame.left + point.getX(), frame.top
                                + point.getY(), radius, paint);
                    }
                }
            }
            // Request another update at the animation interval, but only
            // repaint the laser line,
            // not the entire viewfinder mask.
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top,
                    frame.right, frame.bottom);
        }
    }

    /**
     * 画扫描线
     *
     */
    private void drawScanLine(Canvas canvas, Rect rect) {
        if (scanLinePos == 0) {
            scanLinePos = rect.top;
        }
        // The strip is 30 px tall and wraps once its top reaches bottom − 30. For top 200, bottom
        // 600 and speed 5: 0 → 200 → 205 on the first draw, then 210, and so on up to 570, after
        // which it returns to 200.
        if (scanLinePos >= rect.bottom - 30) {
            scanLinePos = rect.top;
        } else {
            scanLinePos += scanSpeed;
        }
        Rect scanRect = new Rect(rect.left, scanLinePos, rect.right, scanLinePos + 30);
        // A null source rectangle stretches the whole bitmap to the frame width and 30 px height.
        canvas.drawBitmap(scanLight, null, scanRect, paint);
    }

    /**
     * 画取景框边框
     *
     */
    private void drawCorners(Canvas canvas, Rect rect) {
        // Each corner is two filled rectangles inside the frame: a vertical one of cornerThickness
        // × cornerLength and a horizontal one of cornerLength × cornerThickness. The FILL style
        // stays on the shared paint afterwards.
        paint.setColor(cornerColor);
        paint.setStyle(Paint.Style.FILL);
        // 左上角
        canvas.drawRect(rect.left, rect.top, rect.left + cornerThickness, rect
                .top + cornerLength, paint);
        canvas.drawRect(rect.left, rect.top, rect.left + cornerLength, rect.top
                + cornerThickness, paint);
        // 右上角
        canvas.drawRect(rect.right - cornerThickness, rect.top, rect.right,
                rect.top + cornerLength, paint);
        canvas.drawRect(rect.right - cornerLength, rect.top, rect.right, rect.top
                + cornerThickness, paint);
        // 左下角
        canvas.drawRect(rect.left, rect.bottom - cornerLength, rect.left
                + cornerThickness, rect.bottom, paint);
        canvas.drawRect(rect.left, rect.bottom - cornerThickness,
                rect.left + cornerLength, rect.bottom, paint);
        // 右下角
        canvas.drawRect(rect.right - cornerThickness, rect.bottom - cornerLength,
                rect.right, rect.bottom, paint);
        canvas.drawRect(rect.right - cornerLength, rect.bottom - cornerThickness,
                rect.right, rect.bottom, paint);
    }

    /**
     * Returns the view to animation mode and redraws all of it, not only the frame area.
     */
    public void clearResultBitmap() {
        resultBitmap = null;
        invalidate();
    }

    public void addPossibleResultPoint(ResultPoint point) {
        // The point waits in the current set until the next onDraw swaps the set out.
        possibleResultPoints.add(point);
    }

    /***********************************
     * 将dp转换为与之相等的px
     ***********************************/
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values; 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

}
