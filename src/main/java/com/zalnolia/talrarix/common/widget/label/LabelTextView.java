/*
 * Draws a square text view whose text sits on a coloured diagonal band across its top-left or
 * top-right corner, rotated to follow the band. The band colour and corner come from the LabelView
 * styleable attributes. setBackgroundColor repaints the band rather than the view background.
 * onMeasure forces the height to equal the measured width, and the drawing depends on that.
 */
package com.zalnolia.talrarix.common.widget.label;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class LabelTextView extends AirTextView {
    private Path path = new Path();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int labelColor;
    private int labelPosition;

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelView);
        // Only TOP|LEFT and TOP|RIGHT draw a band; any other value draws the text unrotated with
        // no band.
        labelPosition = a.getInt(R.styleable.LabelView_direction, Gravity.TOP | Gravity.LEFT);
        labelColor = a.getColor(R.styleable.LabelView_background_color, Color.TRANSPARENT);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(labelColor);

        int width = getHeight();
        int height = getHeight();
        // Bottom padding lifts the centred text toward the band: with descent 5, ascent -20 and
        // height 100, (5 + 50 + 20) / 2 gives 37.
        int pading = (int) (getPaint().descent() + height / 2 - getPaint().ascent()) / 2;
        setPadding(0, 0, 0, pading);

        // 左上角或右上角的操作
        canvas.save();
        if (labelPosition == (Gravity.TOP | Gravity.LEFT)) {
            path.reset();
            // For height 100 the band runs through (0,50), (0,100), (100,0) and (50,0), a strip
            // between two parallel anti-diagonals.
            float temp = height - height / 2 - 0;
            path.moveTo(0, temp);
            path.lineTo(0, width + 0);
            path.lineTo(0, width);
            path.lineTo(0 - 0, width - 0);
            path.lineTo(width - 0, 0 + 0);
            path.lineTo(width, 0);
            path.lineTo(width + 0, 0);
            path.lineTo(temp, 0);
            path.close();
            canvas.drawPath(path, paint);
            // 绘制的文字逆时针旋转45度
            canvas.rotate(-45, getWidth() / 2.0f, getHeight() / 2.0f);
        } else if (labelPosition == (Gravity.TOP | Gravity.RIGHT)) {
            path.reset();

            // For height 100 the points are (0,0), (50,0), (100,50) and (100,100), a strip just
            // above the main diagonal.
            path.moveTo(0, 0);
            path.lineTo(height / 2 + 0, 0);
            path.lineTo(width, height - height / 2 - 0);
            path.lineTo(width, height + 0);
            path.lineTo(width + 0, width);
            path.lineTo(width + 0, width - 0);
            path.lineTo(0 + 0, 0 - 0);
            path.lineTo(0, 0);
            path.close();

            canvas.drawPath(path, paint);
            // 绘制的文字顺时针旋转45度
            canvas.rotate(45, getWidth() / 2.0f, getHeight() / 2.0f);
        }
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }

    @Override
    public void setBackgroundColor(int color) {
        labelColor = color;
        invalidate();
    }
}
