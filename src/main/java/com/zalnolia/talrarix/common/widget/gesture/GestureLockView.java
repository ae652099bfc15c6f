/*
 * Draws one circular node of a gesture lock: a filled outer circle with an inner dot at 0.3 of its
 * radius, coloured by the current touch state. onMeasure fixes the centre and radius from the
 * smaller of the offered width and height. onDraw picks colours from the mode set by setMode and,
 * once the finger has lifted, from the correctness flag set by setGestureStatusRight.
 */
package com.zalnolia.talrarix.common.widget.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zalnolia.talrarix.R;

public class GestureLockView extends View {

    private Paint paint;
    private LockStatus mode = LockStatus.STATUS_NO_FINGER;
    private int strokeInset = 2;
    private float innerRatio = 0.3f;
    private int radius;
    private int centerX;
    private int centerY;
    private boolean correct = true;//手势对错
    private int greyInnerColor;
    private int transparentColor;
    private int errorColor;
    private int pressedColor;
    private int selectedColor;
    private int normalColor;
    private int size;
    private int measuredHeight;

    public GestureLockView(Context context) {
        super(context);
        greyInnerColor = ContextCompat.getColor(context, R.color.color_grey_circle_inner);
        transparentColor = ContextCompat.getColor(context, R.color.transparent);
        errorColor = ContextCompat.getColor(context, R.color.color_red_error);
        selectedColor = ContextCompat.getColor(context, R.color.color_red_gesture);
        pressedColor = ContextCompat.getColor(context, R.color.color_black_gesture);
        normalColor = ContextCompat.getColor(context, R.color.color_grey_circle_inner);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        size = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Example: width 120 and height 100 give size 100, a centre at (50, 50) and a radius of
        // 49, so the circle fits the shorter side.
        size = size < measuredHeight ? size : measuredHeight;
        radius = centerX = centerY = size / 2;
        radius -= strokeInset / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The paint style is FILL, so colour alone defines each circle, and the inner dot is
        // painted over the outer one; a radius of 49 gives a dot of 14.7.
        switch (mode) {
            // In the idle state the outer circle is transparent, so only the grey dot shows.
            case STATUS_NO_FINGER:
                paint.setStrokeWidth(2);
                paint.setColor(transparentColor);
                canvas.drawCircle(centerX, centerY, radius, paint);
                paint.setColor(greyInnerColor);
                canvas.drawCircle(centerX, centerY, radius * innerRatio, paint);
                break;
            case STATUS_FINGER_ON:
                paint.setColor(normalColor);
                paint.setStrokeWidth(2);
                canvas.drawCircle(centerX, centerY, radius, paint);

                paint.setColor(pressedColor);
                canvas.drawCircle(centerX, centerY, radius * innerRatio, paint);
                break;
            // After release, a correct gesture keeps the pressed look, while a wrong one uses
            // selectedColor outside and errorColor inside.
            case STATUS_FINGER_UP:
                if (correct)
                    paint.setColor(normalColor);
                else
                    paint.setColor(selectedColor);

                paint.setStrokeWidth(2);
                canvas.drawCircle(centerX, centerY, radius, paint);
                if (correct)
                    paint.setColor(pressedColor);
                else paint.setColor(errorColor);
                canvas.drawCircle(centerX, centerY, radius * innerRatio, paint);
                break;
            default:
                break;
        }
    }


    /**
     * Nodes start in STATUS_NO_FINGER, and each change here triggers a redraw.
     */
    public void setMode(LockStatus mode) {
        this.mode = mode;
        invalidate();
    }

    /**
     * This does not redraw by itself; the flag takes effect on the next draw, for example after
     * setMode(STATUS_FINGER_UP).
     */
    public void setGestureStatusRight(boolean b) {
        correct = b;
    }

    enum LockStatus {
        /**
         * 无手势
         */
        STATUS_NO_FINGER,
        /**
         * 手势按下
         */
        STATUS_FINGER_ON,
        /**
         * 手势放开
         */
        STATUS_FINGER_UP
    }
}
