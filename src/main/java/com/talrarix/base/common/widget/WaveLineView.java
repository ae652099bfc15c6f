/*
 * Draws three stacked sine curves whose height follows a recorded volume. While started, a
 * Runnable reposts itself about every 16 ms, advancing the phase and easing the amplitude, and
 * onDraw rebuilds one path per line from that shared state. stop() cancels the loop and zeroes
 * volume and amplitude, so the next draw is flat. Attaching to a window restarts the loop if the
 * view is still active, and detaching cancels it. setVolume and setSensibility can be called at
 * any time, because they only feed the next frame.
 */
package com.talrarix.base.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 录音时的声波线：几条正弦线随音量起伏，start 后一直流动，stop 后静止为直线
 */
public class WaveLineView extends View {

    /**
     * The per-line alpha drop of 70 and height drop of 0.3 in onDraw keep three lines visible:
     * alpha 255, 185 and 115, and height scales 1, 0.7 and 0.4.
     */
    private static final int LINE_COUNT = 3;
    /**
     * Milliseconds between frames, about 60 frames a second.
     */
    private static final long FRAME_DELAY = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Checked first in the frame runnable, so a frame that runs after stop() does nothing and is
     * not reposted.
     */
    private boolean active;
    /**
     * 当前音量 0 到 100
     */
    private int volume;
    /**
     * 灵敏度：越大，同样的音量下波幅越大
     */
    private int sensibility = 5;
    /**
     * Radians added to every sine and advanced by 0.15 each frame, which makes the wave travel
     * sideways.
     */
    private float phase;
    /**
     * Fraction from 0 to 1 of the usable half height, trailing the volume.
     */
    private float amplitude;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!active) return;
            phase += 0.15f;
            // The drawn amplitude eases towards the latest volume instead of jumping.
            float target = Math.min(1f, volume * sensibility / 500f);
            // With sensibility 5, volume 40 gives a target of 200 / 500 = 0.4, and each frame
            // closes 20% of the gap, so the amplitude goes 0.08, 0.144 and so on.
            amplitude += (target - amplitude) * 0.2f;
            invalidate();
            // Reposting from inside run keeps the loop going until active is false or the callback
            // is removed.
            postDelayed(this, FRAME_DELAY);
        }
    };

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#3C82F0"));
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics()));
    }

    public void start() {
        // Returning here keeps a second start() from queuing a second frame loop next to the
        // first.
        if (active) return;
        active = true;
        post(frame);
    }

    public void stop() {
        active = false;
        removeCallbacks(frame);
        // Zeroing both values flattens the wave at once instead of easing it down.
        volume = 0;
        amplitude = 0;
        invalidate();
    }

    public boolean isActive() {
        return active;
    }

    public void setVolume(int volume) {
        // Clamped, so 130 becomes 100 and -5 becomes 0.
        this.volume = Math.max(0, Math.min(volume, 100));
    }

    public void setSensibility(int sensibility) {
        // At least 1, because volume reaches full amplitude at 500 / sensibility: 100 at 5 and 50
        // at 10.
        this.sensibility = Math.max(1, sensibility);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (active) {
            // Drops any frame already queued, for example by start() while detached, so only one
            // loop runs.
            removeCallbacks(frame);
            post(frame);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        float centerY = getHeight() / 2f;
        // Takes the stroke width off so the peaks are not clipped at the top and bottom edges.
        float maxAmplitude = getHeight() / 2f - paint.getStrokeWidth();
        for (int line = 0; line < LINE_COUNT; line++) {
            // Each further line is lower and slightly out of step with the first.
            float lineAmplitude = maxAmplitude * amplitude * (1f - line * 0.3f);
            paint.setAlpha(255 - line * 70);
            path.reset();
            // Samples every 4 px; the <= reaches the right edge when the width is a multiple of 4.
            for (int x = 0; x <= width; x += 4) {
                // Math.max avoids dividing by zero before the view has a width.
                float t = (float) x / Math.max(1, width);
                // The wave fades out towards both ends.
                float envelope = (float) Math.sin(Math.PI * t);
                // 2 * 2π * t fits two full periods across the width, and each further line is
                // shifted by 0.8 rad.
                float y = centerY + lineAmplitude * envelope * (float) Math.sin(2 * Math.PI * 2 * t + phase + line * 0.8f);
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
