/*
 * Draws a compass whose dial turns by the angle passed to setVal. The ring, four tick marks, N, S,
 * W and E labels and the north arrow all rotate together about the dial center; an inner filled
 * disc and a pointer are then drawn upright. onMeasure derives a square side from the measure
 * specs and computes the offsets and radii that the drawing helpers read. onDraw stores its canvas
 * in a field so the helpers can use it, which means they work only during onDraw. The view is one
 * fifth taller than it is wide, leaving room above the ring for the north arrow.
 */
package com.zalnolia.talrarix.common.widget.traveldetail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;

/**
 * <p>描述：指南针实现类 </p>
 */

public class CompassView extends View {
    private int centerX;// 水平中心坐标
    private int labelOffsetY;
    private Paint northPaint;// 北箭头画笔
    private Paint fillPaint;
    private Paint textPaint;// 方位和角数笔
    private Paint ringPaint;// 外环笔
    private Path northArrowPath;// 北箭头路径
    private Path southArrowPath;// 南箭头路径
    private int radius;// 绘制半径大小
    private Canvas canvas;// 画布

    /**
     * Dial angle in degrees; the dial is rotated by its negative, so 0 keeps N at the top.
     */
    private float value = 0;// 传进来的数
    private int innerRadius;// 里径大小

    private String northText = "北";

    private int size;// 布局测量过后能够显示的布局大小
    private Context context;
    /**
     * One fifth of size; the dial center sits topOffset + radius from the top.
     */
    private int topOffset;

    // 1,创建构造方法
    public CompassView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // 初始化北箭头画笔界标
        northPaint = new Paint();
        northPaint.setAntiAlias(true);
        northPaint.setStyle(Paint.Style.FILL);
        northPaint.setColor(ContextCompat.getColor(context, R.color.c_e4007f));
        // 初始化填充画笔
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(ContextCompat.getColor(context, R.color.c_f55a9c));
        // 初始化外环（轨迹）笔
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStrokeWidth(2);
        ringPaint.setColor(ContextCompat.getColor(context, R.color.c_f55a9c));
        // 北箭头路径
        northArrowPath = new Path();
        // 南箭头路径
        southArrowPath = new Path();
        // 方向文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(30);
        textPaint.setStrokeWidth(2);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.c_666666));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 布局过程中对当前控件尺寸相应的测量值
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // 获取我们能够显示的布局大小，为了确保显示的是方形，选择他们之间的最小值
        size = Math.min(widthSize, heightSize);

        // 如果宽度是不确定的
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            size = heightSize;// 以高度为基准
        } else if (heightMode == MeasureSpec.UNSPECIFIED) {
            size = widthSize;// 以宽度为基准
        }

        // With size 400 this gives topOffset 80, centerX 200, radius 150 and innerRadius 120. The
        // dial center is then at (200, 230), and the view measures 400 by 480.
        topOffset = size / 5;
        centerX = size / 2;
        labelOffsetY = centerX + topOffset;

        // 确定刻度标识绘制半径
        radius = size * 3 / 8;

        // 确定内圈半径
        innerRadius = radius * 4 / 5;

        // 保存测量大小
        setMeasuredDimension(size, size + size / 5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;

        // 绘制外环--只要笔画不要填充
        ringPaint.setStyle(Paint.Style.STROKE);
        // The ring is drawn at innerRadius; radius only sets where the dial center sits and,
        // through radius − innerRadius, how large the pointer is.
        this.canvas.drawCircle(size / 2, topOffset + radius, innerRadius, ringPaint);
        // The paint is switched back to fill because drawDial uses it for the solid inner disc.
        ringPaint.setStyle(Paint.Style.FILL);

        // 绘制表盘界线
        drawDial();

        // 绘制南箭头
        drawSouthArrow();

    }


    private void drawDial() {
        // save and the matching restore confine the rotation to the ticks, labels and north arrow,
        // so the inner disc and pointer drawn afterwards stay upright. The pivot is the dial
        // center. A value of 90 turns the dial 90 degrees counterclockwise, moving N to the left.
        canvas.save();
        // 界标旋转方法
        canvas.rotate(-value, size / 2, radius + topOffset);

        // 绘制北标识线
        canvas.drawLine(getWidth() / 2, topOffset + radius - innerRadius, getWidth() / 2, topOffset + radius - innerRadius + 16, textPaint);
        // 绘制南标识线
        canvas.drawLine(getWidth() / 2, topOffset + radius + innerRadius, getWidth() / 2, topOffset + radius + innerRadius - 16, textPaint);
        // 绘制西标识线
        canvas.drawLine(size / 2 - innerRadius, topOffset + radius, size / 2 - innerRadius + 16, topOffset + radius, textPaint);
        // 绘制东标识线
        canvas.drawLine(size / 2 + innerRadius, topOffset + radius, size / 2 + innerRadius - 16, topOffset + radius, textPaint);

        // 绘制北箭头和文字
        textPaint.setTextAlign(Paint.Align.CENTER);// 中心点对齐方式
        // Alignment set on textPaint persists between draws, so each label sets it first. N and S
        // are centered, W is right-aligned so it ends left of its tick, and E is left-aligned so
        // it starts right of its tick.
        drawNorthArrow(16);

        // 绘制南位数
        drawSouthLabel(16);

        // 绘制西位数
        textPaint.setTextAlign(Paint.Align.RIGHT);
        drawWestLabel(16);

        // 绘制东位数
        textPaint.setTextAlign(Paint.Align.LEFT);
        drawEastLabel(16);

        // After restore the inner disc is drawn upright with radius innerRadius − 64, which is 56
        // for size 400.
        canvas.restore();

        // 画布不回旋转(背景颜色)
        canvas.drawCircle(size / 2, topOffset + radius, innerRadius - 64, ringPaint);
    }

    // 0,绘制北箭头和文字
    private void drawNorthArrow(int padding) {

        Rect textBounds = new Rect();
        // 得到包含字符串的最小矩形
        textPaint.getTextBounds("N", 0, 1, textBounds);

        // For size 400 and padding 16, the N baseline is at y = 80 + 150 − 120 − 26 = 84, just
        // above the arrow.
        canvas.drawText("N", size / 2, topOffset + radius - innerRadius - 5 - padding - 5, textPaint);

        northArrowPath.reset();
        // The triangle runs from a tip 5 px below topOffset down to a base 22.18 px wide and 5 px
        // above the ring. For size 400 it spans y 85 to 105.
        northArrowPath.moveTo(size / 2, topOffset + 5);
        northArrowPath.lineTo(size / 2 - 11.09f, topOffset + radius - innerRadius - 5);
        northArrowPath.lineTo(size / 2 + 11.09f, topOffset + radius - innerRadius - 5);
        northArrowPath.close();
        canvas.drawPath(northArrowPath, northPaint);
    }

    // 1，绘制南位数
    private void drawSouthLabel(int padding) {
        Rect textBounds = new Rect();
        // 得到包含字符串的最小矩形
        textPaint.getTextBounds("S", 0, 1, textBounds);

        // The glyph height is added because text is drawn from its baseline, and this places S
        // below the ring. For size 400, padding 16 and a 22 px glyph, that is 230 + 120 + 26 + 22
        // = 398.
        canvas.drawText("S", size / 2, topOffset + radius + innerRadius + 5 + padding + 5 + textBounds.height(), textPaint);
    }

    // 2，绘制西位数
    private void drawWestLabel(int padding) {
        Rect textBounds = new Rect();
        // 得到包含字符串的最小矩形
        textPaint.getTextBounds("W", 0, 1, textBounds);

        // Half the glyph height is added so W sits centered on the horizontal axis. Right
        // alignment puts its right edge at 200 − 120 − 16 − 10 = 54 for size 400.
        canvas.drawText("W", size / 2 - innerRadius - padding - 10, topOffset + radius + textBounds.height() / 2, textPaint);
    }

    // 3，绘制东位数
    private void drawEastLabel(int padding) {
        Rect textBounds = new Rect();
        // 得到包含字符串的最小矩形
        textPaint.getTextBounds("E", 0, 1, textBounds);
        // Left alignment puts E's left edge 26 px outside the ring, at x 346 for size 400.
        canvas.drawText("E", size / 2 + innerRadius + 5 + padding + 5, topOffset + radius + textBounds.height() / 2, textPaint);
    }

    // 绘制南箭头
    private void drawSouthArrow() {
        southArrowPath.reset();
        // The pointer is sized from radius − innerRadius, which is 30 for size 400: tip at y 210,
        // wings at x 190 and 210 on y 240, and a notch back at the center y 230. It is drawn after
        // restore, so it does not turn with the dial, and it takes textPaint's color.
        southArrowPath.moveTo(size / 2, topOffset + radius - (radius - innerRadius) * 2 / 3);
        southArrowPath.lineTo(size / 2 - (radius - innerRadius) / 3, topOffset + radius + (radius - innerRadius) / 3);
        southArrowPath.lineTo(size / 2, topOffset + radius);
        southArrowPath.lineTo(size / 2 + (radius - innerRadius) / 3, topOffset + radius + (radius - innerRadius) / 3);
        southArrowPath.close();
        canvas.drawPath(southArrowPath, textPaint);
    }

    // 外部提供变量储存的方法体
    public void setVal(float value) {
        // invalidate must be called on the UI thread; the next onDraw reads the new value in
        // drawDial.
        this.value = value;
        // 更新重绘
        invalidate();// 活动线程中更新绘制
    }

    /**
     * 获取 角度值
     */
    public float getVal() {
        return value;
    }


}
