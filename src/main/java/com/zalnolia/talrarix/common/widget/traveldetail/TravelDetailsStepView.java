/*
 * Draws a five-step trip progress bar: labels along the top and, below them, a track of lines,
 * dots and a plane icon marking the step at currentIndex. Labels and nodes share one x formula,
 * sidePadding + horizontalPadding + i * stepWidth, where stepWidth splits the space inside the
 * outer paddings into size - 1 gaps. onMeasure fixes the height from the icon and text sizes, and
 * onDraw places the track relative to the bottom edge. setCurrentIndex only stores the index and
 * redraws.
 */
package com.zalnolia.talrarix.common.widget.traveldetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程步骤视图：上方显示各步骤标签，下方用圆点、连线和飞机图标表示当前进度
 */
@NBSInstrumented
public class TravelDetailsStepView extends View {

    // 每个步骤标签的内容
    private List<String> stepLabels;
    // 当前步骤索引
    private int currentIndex;
    // 文字颜色
    private int textColor;
    // 已走过轨迹颜色
    private int passedColor;
    //间距
    private int horizontalPadding;
    //上边距
    private int textOffset = 15;
    /**
     * One Paint is shared by every draw call, and its colour is reset before each shape. Stroke
     * width 3 sets line thickness, and center alignment makes a label's x its midpoint.
     */
    private Paint paint;
    private int sidePadding;
    private Bitmap planeIcon;
    /**
     * Used in pixels both as the extra half-width around the current label's background and as
     * that background's corner radius.
     */
    private int circleRadius = 25;
    /**
     * Height of the plane bitmap, cached for measuring and for the track's y position.
     */
    private int iconHeight;
    private int lineColor;

    public TravelDetailsStepView(Context context) {
        super(context);
        initView(context);
    }

    public TravelDetailsStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TravelDetailsStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        initSteps();
        horizontalPadding = Math.max(DensityUtils.dp2px(context, 30), circleRadius);
        textColor = ContextCompat.getColor(context, R.color.text_gray_606060);
        passedColor = ContextCompat.getColor(context, R.color.text_drak_gray);
        // Decoded once here and drawn at its own pixel size; its height feeds onMeasure and the
        // track position.
        planeIcon = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.icon_flight_black);
        iconHeight = planeIcon.getHeight();
        lineColor = ContextCompat.getColor(context, R.color.color_grey_ebeef0);
        sidePadding = DensityUtils.dp2px(context, 20);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(DensityUtils.sp2px(context, 11));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * No range check: an index of size or more draws every step as passed, with no plane or
     * highlighted label. A negative index draws every step as upcoming.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (stepLabels != null && stepLabels.size() > 0) {
            Rect textBounds = new Rect();
            // 获取当前文字高度值
            paint.getTextBounds("j", 0, 1, textBounds);
            // Height is iconHeight plus 60 px plus the height of "j", whose bounds include the
            // descender. The parent's height spec is replaced, and the width is kept.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(iconHeight + 60 + textBounds.height(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Needs at least two labels, since the gap is divided by size - 1. Example: width 1080 px,
        // with sidePadding 60 and horizontalPadding 90, gives (1080 - 120 - 180) / 4 = 195, so
        // nodes sit at x = 150, 345, 540, 735 and 930.
        if (stepLabels == null || stepLabels.size() == 0) {
            return;
        }
        // 计算每个节点的距离
        int stepWidth = (getWidth() - sidePadding * 2 - horizontalPadding * 2) / (stepLabels.size() - 1);

        // The height of "j" puts every label's baseline at textOffset plus that height, keeping
        // all labels on one line.
        Rect textBounds = new Rect();
        // 获取当前文字高度值
        paint.getTextBounds("j", 0, 1, textBounds);
        // 绘制每个步骤的标签
        for (int i = 0; i < stepLabels.size(); i++) {
            String label = stepLabels.get(i);

            // 绘制步骤的轨迹
            if (i > currentIndex) {
                // 如果是当前步骤之后的步骤
                if (i != 0) {
                    // Each line joins the previous node to this one at y = height - 10 -
                    // iconHeight / 2. The segment leading into a step takes that step's colour:
                    // light grey for upcoming, dark for passed and current.
                    paint.setColor(lineColor);
                    canvas.drawLine(sidePadding + horizontalPadding + (i - 1) * stepWidth, getHeight() - 10 - iconHeight / 2,
                            sidePadding + horizontalPadding + i * stepWidth, getHeight() - 10 - iconHeight / 2, paint);
                }
                paint.setColor(textColor);
                // 绘制步骤的文字标签
                canvas.drawText(label, sidePadding + horizontalPadding + i * stepWidth, textOffset + textBounds.height(), paint);
            } else if (i < currentIndex) {
                // 如果是当前步骤之前的步骤
                if (i != 0) {
                    paint.setColor(passedColor);
                    canvas.drawLine(sidePadding + horizontalPadding + (i - 1) * stepWidth, getHeight() - 10 - iconHeight / 2,
                            sidePadding + horizontalPadding + i * stepWidth, getHeight() - 10 - iconHeight / 2, paint);
                }
                paint.setColor(textColor);
                // 绘制步骤的文字标签
                canvas.drawText(label, sidePadding + horizontalPadding + i * stepWidth, textOffset + textBounds.height(), paint);
            } else {
                // 如果是当前步骤
                if (i != 0) {
                    paint.setColor(passedColor);
                    canvas.drawLine(sidePadding + horizontalPadding + (i - 1) * stepWidth, getHeight() - 10 - iconHeight / 2,
                            sidePadding + horizontalPadding + i * stepWidth, getHeight() - 10 - iconHeight / 2, paint);
                }
                // The current label sits on a filled rounded rectangle from y = 7 to 2 *
                // textOffset + label height + 7, reaching circleRadius beyond the text on each
                // side, with white text on top.
                paint.setColor(ContextCompat.getColor(getContext(), R.color.bg_59627E));
                // 绘制当前步骤的圆角背景
                Rect rect = new Rect();
                // 获取当前文字宽高值
                paint.getTextBounds(label, 0, label.length(), rect);
                canvas.drawRoundRect(new RectF(sidePadding + horizontalPadding + i * stepWidth - circleRadius - rect.width() / 2
                        , 7,
                        sidePadding + horizontalPadding + i * stepWidth + circleRadius + rect.width() / 2
                        , textOffset * 2 + rect.height() + 7), circleRadius, circleRadius, paint);
                paint.setColor(Color.WHITE);
                // 绘制当前步骤的文字标签
                canvas.drawText(label, sidePadding + horizontalPadding + i * stepWidth, textOffset + textBounds.height(), paint);
            }
        }
        // 绘制每个步骤的节点
        for (int i = 0; i < stepLabels.size(); i++) {
            // Second pass draws nodes over the lines. Upcoming steps get a 4 px dot, and passed
            // steps an 8 px dot with a 4 px white centre, forming a ring. The current step gets
            // the plane, centred on its node with its bottom 10 px above the view's bottom edge.
            if (i > currentIndex) {
                // 如果是当前步骤之后的步骤，绘制小圆点
                paint.setColor(textColor);
                canvas.drawCircle(sidePadding + horizontalPadding + i * stepWidth, getHeight() - 10 - iconHeight / 2, 4, paint);
            } else if (i < currentIndex) {
                paint.setColor(textColor);
                // 如果是当前步骤之前的步骤，绘制圆环
                canvas.drawCircle(sidePadding + horizontalPadding + i * stepWidth, getHeight() - 10 - iconHeight / 2, 8, paint);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(sidePadding + horizontalPadding + i * stepWidth, getHeight() - 10 - iconHeight / 2, 4, paint);
            } else {
                // 当前步骤绘制飞机图标
                canvas.drawBitmap(planeIcon, sidePadding + horizontalPadding + currentIndex * stepWidth - planeIcon.getWidth() / 2
                        , getHeight() - 10 - planeIcon.getHeight(), paint);
            }
        }
    }


    /**
     * Fixed list of five labels from string resources; currentIndex starts at the first step.
     */
    private void initSteps() {
        stepLabels = new ArrayList<>();
        stepLabels.add(getContext().getString(R.string.ready_to_travel));
        stepLabels.add(getContext().getString(R.string.check_in));
        stepLabels.add(getContext().getString(R.string.boarding));
        stepLabels.add(getContext().getString(R.string.take_off));
        stepLabels.add(getContext().getString(R.string.arrive_string));
        currentIndex = 0;
    }
}
