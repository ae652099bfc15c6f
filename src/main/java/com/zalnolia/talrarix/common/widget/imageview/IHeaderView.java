/*
 * Fills the whole view with a vertical linear gradient that is built once, at construction.
 */
package com.zalnolia.talrarix.common.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.zalnolia.talrarix.common.utils.DensityUtils2;

/**
 * 渐变View
 */
public class IHeaderView extends View {
    private Paint gradientPaint;
    private int headerHeight;
    private int topY;

    public IHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGradient(context);
    }

    public IHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGradient(context);
    }

    public void initGradient(Context context) {
        // The gradient spans from topY to 70 dp. CLAMP repeats the end colour below that, so a
        // taller view keeps the bottom colour.
        headerHeight = DensityUtils2.dp2px(context, 70.0F);
        topY = 0;

        int colorTop = Color.parseColor("#FF2b3141");
        int colorMiddle = Color.parseColor("#ff2b3141");
        int colorBottom = Color.parseColor("#222b3141");

        int[] colors = new int[3];

        colors[0] = colorTop;
        colors[1] = colorMiddle;
        colors[2] = colorBottom;

        // The top and middle stops share one colour, so the band stays solid for the first 30% (21
        // dp of 70). It then fades to the bottom stop, which has the same RGB at lower alpha.
        float[] position = {0, 0.3f, 1};

        LinearGradient gradient = new LinearGradient(0, topY, 0, headerHeight, colors, position, Shader.TileMode.CLAMP);
        gradientPaint = new Paint();
        gradientPaint.setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //渐变绘制
        canvas.drawRect(0, topY, getWidth(), getHeight(), gradientPaint);
        super.onDraw(canvas);
    }
}
