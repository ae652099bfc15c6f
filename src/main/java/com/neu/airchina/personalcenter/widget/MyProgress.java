/*
 * Extends ProgressBar to paint the current percentage as blue bold text over the bar. setProgress
 * stores the value and, for values up to 90, rebuilds the label from the progress and getMax.
 * onDraw then places that label at a horizontal position that grows with the progress, adding a
 * small extra offset in the middle and upper bands. Above 90 or below 0 no label is drawn.
 */
package com.neu.airchina.personalcenter.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.neu.airchina.travel.TravelUtils.LanguageUtil;

public class MyProgress extends ProgressBar {

    /**
     * Created once in initPaint and reused by every onDraw call.
     */
    Paint paint ;
    //已经完成的进度
    private int progress;
    //进度文字
    String text;
    private Context context;

    public MyProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        System.out.println("2");
        initPaint( );
    }

    public  MyProgress(Context context){
        super(context);
        System.out.println("1");
        initPaint();
    }
    public  MyProgress(Context context,AttributeSet attrs){
        super(context,attrs);
        this.context = context;
        System.out.println("3");
        initPaint();
    }

    @Override
    public synchronized void setProgress(int progress) {

        // Kept in its own field because onDraw picks its band from this value, not from
        // getProgress.
        this.progress = progress;
        // Above 90 the label is not rebuilt, which matches onDraw drawing nothing there.
        if(this.progress<=90){
            setText(progress);
        }
        super.setProgress(progress);
    }

    //在onDraw方法中绘制上去
    @Override
    @SuppressLint("DrawAllocation")
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bands are 0–34 at progress, 35–65 at progress+1, and 66–90 at progress+4 hundredths
        // of the width. getWidth()/100 is integer division done first: a width of 350 at progress
        // 20 gives 3*20=60, plus the text bounds' center x.
        if(progress>=0&&progress<35){
            Rect rect = new Rect();
            paint.getTextBounds(text, 0, text.length(), rect);
            //计算绘制开始的x坐标，y坐标
            int x = (getWidth() / 100*progress) +rect.centerX();
            // The bounds' center y is negative for text above the baseline, so subtracting it
            // moves the baseline down and centers the text on the bar's middle.
            int y = (getHeight() / 2) -rect.centerY();
            canvas.drawText(text, x, y, paint);
        }
        if(progress>=35&&progress<=65){
            Rect rect = new Rect();
            paint.getTextBounds(text, 0, text.length(), rect);
            //计算绘制开始的x坐标，y坐标
            int x = (getWidth() / 100*(progress+1)) +rect.centerX();
            int y = (getHeight() / 2) -rect.centerY();
            canvas.drawText(text, x, y, paint);
        }
        if(progress>65&&progress<=90){
            Rect rect = new Rect();
            paint.getTextBounds(text, 0, text.length(), rect);
            //计算绘制开始的x坐标，y坐标
            int x = (getWidth() / 100*(progress+4)) +rect.centerX();
            int y = (getHeight() / 2) -rect.centerY();
            canvas.drawText(text, x, y, paint);
        }

    }

    //初始化一些画图相关的属性
    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.BLUE);
        // 12dp converted to pixels, so the text scales with screen density.
        paint.setTextSize(LanguageUtil.dp2px(getContext(), 12.0f));
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setFakeBoldText(true);
    }

    private void refreshText() {
        setText(getProgress());
    }

    private void  setText(int i){
        // Integer percentage of max: progress 45 of max 100 gives 45%, and 50 of max 200 gives
        // 25%.
        text = String.valueOf(i*100 / getMax())+"%";
    }

}
