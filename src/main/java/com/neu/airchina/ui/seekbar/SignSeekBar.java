/*
 * Draws a label, the sign text followed by the unit, centered above the thumb of a 0 to 100 seek
 * bar. The top padding is derived from the label's text height so the label fits above the track.
 * Appearance changes are collected in the ConfigBuilder and reach the bar, the label paint and the
 * unit only when build is called.
 */
package com.neu.airchina.ui.seekbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

/**
 * 带标签的进度条：进度0～100，滑块上方显示标签文字（如当前里程加单位）。
 * 颜色、字号和单位由getConfigBuilder()设置，build()后生效
 */
public class SignSeekBar extends SeekBar {

    private final Paint signPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String signText = "";
    private String unit = "";
    private final ConfigBuilder configBuilder = new ConfigBuilder();

    public SignSeekBar(Context context) {
        this(context, null);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        signPaint.setTextAlign(Paint.Align.CENTER);
        applyTextSize(12);
    }

    public ConfigBuilder getConfigBuilder() {
        return configBuilder;
    }

    /** 滑块上方的标签，单位接在后面 */
    public void setSignText(String text) {
        signText = text == null ? "" : text;
        invalidate();
    }

    public void setProgress(float progress) {
        // Rounds half up, so 49.5 is shown as 50.
        setProgress(Math.round(progress));
    }

    private void applyTextSize(int sp) {
        signPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        Paint.FontMetrics metrics = signPaint.getFontMetrics();
        int textHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
        // Replaces any top padding with one and a half text heights: a 40 px text height gives 60
        // px, leaving room for the label above the track.
        setPadding(getPaddingLeft(), textHeight + textHeight / 2, getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = signText + unit;
        if (text.length() == 0) {
            return;
        }
        int trackWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Maps progress across the padded track. A width of 600 with 30 px padding on each side
        // gives a 540 px track, so progress 50 of 100 puts the label at 30 + 270 = 300.
        float x = getPaddingLeft() + trackWidth * (getMax() <= 0 ? 0f : (float) getProgress() / getMax());
        float half = signPaint.measureText(text) / 2;
        // Clamps the center so the whole label stays inside the view near either end.
        x = Math.max(half, Math.min(getWidth() - half, x));
        // A baseline at minus the ascent puts the top of the text at the view's top edge.
        canvas.drawText(text, x, -signPaint.getFontMetrics().ascent, signPaint);
    }

    /**
     * 进度条的外观：已走过部分（secondTrack）和滑块的颜色、标签字号（sp）与单位
     */
    public class ConfigBuilder {
        private int secondTrackColor;
        private int thumbColor;
        private int textSize = 12;
        /**
         * Held here and copied to the bar only in build.
         */
        private String unit = "";

        public ConfigBuilder secondTrackColor(int color) {
            secondTrackColor = color;
            return this;
        }

        public ConfigBuilder thumbColor(int color) {
            thumbColor = color;
            return this;
        }

        public ConfigBuilder textSize(int sp) {
            textSize = sp;
            return this;
        }

        public ConfigBuilder unit(String unit) {
            this.unit = unit == null ? "" : unit;
            return this;
        }

        public void build() {
            // Colors that were never set stay 0, which is fully transparent; the label is drawn in
            // the passed-track color.
            setProgressTintList(ColorStateList.valueOf(secondTrackColor));
            setThumbTintList(ColorStateList.valueOf(thumbColor));
            signPaint.setColor(secondTrackColor);
            applyTextSize(textSize);
            SignSeekBar.this.unit = unit;
            invalidate();
        }
    }
}
