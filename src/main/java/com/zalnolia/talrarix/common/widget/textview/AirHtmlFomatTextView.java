/*
 * A text view that treats every text it receives as HTML and parses it before storing.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class AirHtmlFomatTextView extends AppCompatTextView {
    public AirHtmlFomatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AirHtmlFomatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * setText(CharSequence) overloads route here. Incoming text is flattened with toString, which
     * drops any spans, and then parsed with Html.fromHtml.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(Html.fromHtml(text.toString()), type);
    }
}
