/*
 * Shows a text view's content on one line or on several, depending on the text it is given. Text
 * that contains a newline or a "<br>" tag switches it to multi-line for good. The two- and
 * three-argument constructors set up a marquee that never stops, and isFocused always returns true
 * so that marquee can scroll.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoLinesTextView extends AppCompatTextView {

    /**
     * Set once multi-line text is seen and never reset, so later one-line text stays in multi-line
     * mode.
     */
    boolean hasMultiLineText;

    public AutoLinesTextView(Context context) {
        super(context);
    }
    public AutoLinesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A repeat limit of -1 scrolls the marquee without end.
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }
    public AutoLinesTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null or empty text skips the check and keeps the current line mode.
        if (!TextUtils.isEmpty(text) && !hasMultiLineText) {
            updateLineMode(text.toString());
        }
        super.setText(text, type);
    }

    private void updateLineMode(String pText) {
        // Plain substring checks only, so "A<br>B" goes multi-line while "A<BR>B" stays on one
        // line.
        if (pText.contains("\n") || pText.contains("<br>")) {
            hasMultiLineText = true;
            setSingleLine(false);
        } else {
            setSingleLine(true);
        }
    }

    // Always report focus so the marquee keeps scrolling
    @Override
    public boolean isFocused() {
        return true;
    }
}
