/*
 * Draws a horizontal flight route with dots at its ends and a plane bitmap whose look depends on a
 * step value and a progress percentage. updateState or setStep stores the values and invalidates
 * the view. onDraw then runs the track, start dot, end dot and plane in that order, so the plane
 * is painted over the line and the dots. Step 0 shows the whole track in the active colour with
 * the plane at the left edge. Step 1 splits the track at the plane's position, and step 2 shows it
 * all in the inactive colour with the plane at the right edge.
 */
package com.zalnolia.talrarix.common.widget.flightseat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;

@NBSInstrumented
public class FlightModelView extends View {


    private Bitmap planeIcon;
    private Paint paint;

    private int activeColor;
    private int inactiveColor;
    private int edgeOffset;
    private int margin;
    private int lineWidth;
    private int step = 0;
    private double progress = 0;

    /**
     * Dot radii are edgeOffset divided by these values: the coloured circle uses 5 and the white
     * centre uses 10. With edgeOffset 50 that gives radius 10 with a white radius-5 centre, which
     * reads as a ring.
     */
    private int innerRadiusDivisor = 5;

    private int outerRadiusDivisor = 10;

    public void drawTrack(Canvas canvas, int step) {
        int startX = edgeOffset;
        // Subtracting half the stroke width shifts the line up so it sits on the vertical centre
        // line, matching planeY in drawPlane.
        int startY = getHeight() / 2 - lineWidth / 2;
        int stopX;
        int stopY = startY;

        switch (step) {
            case 0:
                paint.setColor(activeColor);
                stopX = getWidth() - edgeOffset;
                canvas.drawLine(startX, startY, stopX, stopY, paint);
                break;
            case 1:
                // The plane's left edge moves across the width less both edge offsets and its own
                // width. For example, width 400, plane width 40 and edgeOffset 50 at progress 50
                // give 50 + (400 - 100 - 40) * 50 / 100 = 180. The part before it is inactive and
                // the part after it is active.
                int progressX = (int) (edgeOffset + (getWidth() - edgeOffset * 2 - planeIcon.getWidth()) * progress / 100);
                paint.setColor(inactiveColor);
                canvas.drawLine(startX, startY, progressX, startY, paint);
                paint.setColor(activeColor);
                stopX = getWidth() - edgeOffset;
                canvas.drawLine(progressX, startY, stopX, stopY, paint);
                break;
            case 2:
                paint.setColor(inactiveColor);
                stopX = getWidth() - edgeOffset;
                canvas.drawLine(startX, startY, stopX, stopY, paint);
                break;
        }
    }

    public void drawStartDot(Canvas canvas, int step) {
        switch (step) {
            case 0:
                break;
            case 1:
            case 2:
                paint.setColor(inactiveColor);
                // Dots are centred at edgeOffset / 2, inside the gap left between the view edge
                // and the track's start.
                canvas.drawCircle(edgeOffset / 2, getHeight() / 2, edgeOffset / innerRadiusDivisor, paint);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(edgeOffset / 2, getHeight() / 2, edgeOffset / outerRadiusDivisor, paint);
                break;
        }
    }

    public void drawEndDot(Canvas canvas, int step) {
        switch (step) {
            case 0:
            case 1:
                paint.setColor(activeColor);
                // The end dot mirrors the start dot, measured from the right edge.
                canvas.drawCircle(getWidth() - edgeOffset / 2, getHeight() / 2, edgeOffset / innerRadiusDivisor, paint);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(getWidth() - edgeOffset / 2, getHeight() / 2, edgeOffset / outerRadiusDivisor, paint);
                break;
            case 2:
                break;
        }
    }

    public void drawPlane(Canvas canvas, int step) {
        int planeX;
        int planeY = getHeight() / 2 - planeIcon.getHeight() / 2 - lineWidth / 2;

        switch (step) {
            case 0:
                planeX = 0;
                canvas.drawBitmap(planeIcon, planeX, planeY, paint);
                break;

            case 1:
                // Same formula as the split point in drawTrack, so in step 1 the plane's left edge
                // lands exactly where the two track colours meet.
                planeX = (int) (edgeOffset + (getWidth() - edgeOffset * 2 - planeIcon.getWidth()) * progress / 100);
                canvas.drawBitmap(planeIcon, planeX, planeY, paint);
                break;
            case 2:
                planeX = getWidth() - planeIcon.getWidth();
                canvas.drawBitmap(planeIcon, planeX, planeY, paint);
                break;
        }
    }

    public FlightModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FlightModelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    public void initViews(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        // Every draw method reads planeIcon's size, so initViews must run before the first draw.
        // Both constructors call it.
        planeIcon = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(),R.drawable.flightseat_plane);
        activeColor = ContextCompat.getColor(context, R.color.light_violet);
        inactiveColor = ContextCompat.getColor(context, R.color.sky_blue);
        margin = DensityUtils2.dp2px(context, 18);
        // The track is inset from each side by the plane's width plus 10 px, leaving room for the
        // plane in steps 0 and 2 and for the end dots.
        edgeOffset = planeIcon.getWidth() + 10;
        lineWidth = DensityUtils2.dp2px(context, 1);
        paint.setStrokeWidth(lineWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Progress outside 0..100 or step -1 skips drawing entirely. Any other step outside 0..2
        // reaches the draw methods, but no case in them matches, so nothing is painted.
        if (progress < 0 || progress > 100 || step == -1) {
            return;
        }

        drawTrack(canvas, step);
        drawStartDot(canvas, step);
        drawEndDot(canvas, step);
        drawPlane(canvas, step);
    }

    public void updateState(int step, double progress) {
        this.step = step;
        this.progress = progress;
        invalidate();
    }

    public void setStep(int state) {
        this.step = state;
        invalidate();
    }
}
