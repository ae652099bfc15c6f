/*
 * Draws the text on one line, centered when it fits and as a marquee when it is wider than the
 * view. setText joins the text's lines into one string, measures it and resets both scroll
 * offsets. onDraw paints two copies a gap apart, advances them and posts another redraw, so
 * scrolling runs as a chain of invalidations gated by the scrolling flag.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class HorizontalTextview extends AppCompatTextView {
    private float textWidth = 0;
    private float centeredX;
    private float scrollOffset = 0;
    private float loopOffset;
    public boolean scrolling = false;
    private Paint paint = null;
    private String text = "";
    private final long pauseDelay = 1500;
    private final int scrollSpeed = 2;
    private final float loopGap; // 首尾之间的间隔
    private int baselineY;




    public HorizontalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap is the real screen width from DeviceUtils less 90 dp as converted by
        // DensityUtils2.
        loopGap = DeviceUtils.getRealScreenWidth(null) - DensityUtils2.dpToPx(90.0F);
        initTextState();
    }

    public HorizontalTextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loopGap = DeviceUtils.getRealScreenWidth(null) - DensityUtils2.dpToPx(90.0F);
        initTextState();
    }

    private void initTextState() {
        paint = getPaint(); // 获取Paint对象
        paint.setColor(getTextColors().getColorForState(getDrawableState(), 0));  // 设置字体颜色
        text = getText().toString();
        if (TextUtils.isEmpty(text)) {  // 判断字符串是否为空
            return;
        }
        textWidth = paint.measureText(text);           // 使用字体测量文字长度
        scrolling = true;
    }

    /**
     * Trims each line and joins them with no separator, so "a \n b" becomes "ab"; on any exception
     * the input comes back unchanged.
     */
    private String joinTrimmedLines(String multiline) {
        StringBuilder result = new StringBuilder();
        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader reader = null;

        try {
            byte[] bytes = multiline.getBytes(StandardCharsets.UTF_8);
            is = new ByteArrayInputStream(bytes);
            isr = new InputStreamReader(is);
            reader = new BufferedReader(isr);

            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line.trim());
            }
        } catch (Exception e) {
            result.append(multiline);
        } finally {
            try {
                if (reader != null) reader.close();
                if (isr != null) isr.close();
                if (is != null) is.close();
            } catch (Exception ignored) {}
        }

        return result.toString();
    }

    private void restartScroll() {
        // An offset of 1 steps past the exact-zero pause check in onDraw, so scrolling resumes
        // after the pause.
        scrollOffset = 1;
        loopOffset = -textWidth - loopGap;   // 留出间隔距离
        scrolling = true;
        invalidate();
    }

    private void redraw() {
        invalidate();
    }

    public void startScrolling() {          // 开始滚动

        if (!TextUtils.isEmpty(getText().toString())) {
            scrolling = true;
            invalidate();
        }
    }

    // 停止滚动
    public void stopScrolling() {
        if (!TextUtils.isEmpty(getText().toString())) {
            scrolling = false;
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // fm.top is negative, so this centers the font's box: height 100, top -30 and bottom 8
        // give 61, placing the box from 31 to 69.
        baselineY = (canvas.getHeight() - fm.bottom - fm.top) / 2;   // 计算文本中线
        int width = canvas.getWidth();
        if (textWidth <= width) {
            centeredX = (canvas.getWidth() / 2) - (textWidth / 2);
            canvas.drawText(text, centeredX, baselineY, paint);
        } else {
            // Each copy is drawn at minus its offset; after setText the first sits at 0 and the
            // second at textWidth plus loopGap, right behind it.
            canvas.drawText(text, -scrollOffset, baselineY, paint);
            canvas.drawText(text, -loopOffset, baselineY, paint);
            if (!scrolling) {
                return;
            }
            // 起始位置停顿
            if (scrollOffset == 0) {
                // The pause only happens when scrollOffset is exactly 0, as after setText;
                // advancing stops until restartScroll runs pauseDelay milliseconds later.
                postDelayed(this::restartScroll, pauseDelay);
                scrolling = false;
                return;
            }

            // Each frame moves both copies left by scrollSpeed pixels, and the next frame is
            // posted 10 ms later.
            scrollOffset += scrollSpeed;
            loopOffset += scrollSpeed;

            if (scrollOffset > textWidth) {                   // 越界返回原点
                // Once the first copy has left the screen, it jumps behind the second. With
                // textWidth 500 and loopGap 200, the second copy goes to x 200 and the first to x
                // 900, still textWidth plus loopGap apart.
                scrollOffset = -textWidth - 2 * loopGap;
                loopOffset = -loopGap;
            }
            postDelayed(this::redraw, 10);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        String content = text == null ? "" : text.toString();
        this.text = joinTrimmedLines(content);
        textWidth = getPaint().measureText(this.text);
        scrollOffset = 0;
        loopOffset = -textWidth - loopGap;
        startScrolling();
    }

    // 针对代码设置颜色
    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        paint.setColor(color);
        startScrolling();
    }

}
