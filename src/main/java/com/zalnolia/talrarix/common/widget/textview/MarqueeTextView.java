/*
 * Single-line text view that scrolls text too wide to fit as a marquee, by forcing single line,
 * marquee ellipsizing and reporting itself as always focused.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {

    /**
     * This constructor only calls super, so a view built in code with it gets none of the marquee
     * settings.
     */
    public MarqueeTextView(Context context) {
        super(context);
    }

    /**
     * This and the three-argument constructor set up the single-line marquee; -1 repeats it
     * forever.
     */
    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    /**
     * The marquee animates only for a focused or selected view, so always returning true keeps it
     * scrolling without holding input focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

}
