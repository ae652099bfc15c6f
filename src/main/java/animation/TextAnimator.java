package animation;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

/**
 * Animates a range of a TextView's text, typically the trailing "..." of a "processing" label:
 * over one cycle the characters of the range appear one after another, then all hide again.
 */
public class TextAnimator {
    private final TextView textView;
    private CharSequence text;
    private int start;
    private int end;
    private boolean repeat;
    private long duration = 1000;
    private ValueAnimator animator;

    private TextAnimator(TextView textView) {
        this.textView = textView;
    }

    public static TextAnimator with(TextView textView) {
        return new TextAnimator(textView);
    }

    /** Characters from start (inclusive) to end (exclusive) are animated. */
    public TextAnimator setRange(int start, int end) {
        this.start = start;
        this.end = end;
        return this;
    }

    /** Repeats until stop(); otherwise one cycle runs. */
    public TextAnimator setRepeat(boolean repeat) {
        this.repeat = repeat;
        return this;
    }

    /** Milliseconds of one cycle. */
    public TextAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public TextAnimator start() {
        stop();
        text = textView.getText();
        int from = Math.max(0, Math.min(start, text.length()));
        int to = Math.max(from, Math.min(end, text.length()));
        int count = to - from;
        if (count == 0) {
            return this;
        }
        // Values 0..count: how many characters of the range are shown.
        animator = ValueAnimator.ofInt(0, count + 1);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(repeat ? ValueAnimator.INFINITE : 0);
        animator.addUpdateListener(a -> {
            int shown = Math.min((int) a.getAnimatedValue(), count);
            SpannableString spannable = new SpannableString(text);
            if (from + shown < to) {
                spannable.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), from + shown, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannable);
        });
        animator.start();
        return this;
    }

    /** Ends the animation and puts the original text back. */
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
            textView.setText(text);
        }
    }
}
