/*
 * Both constructors only forward their arguments to AppCompatTextView, so the view draws and
 * behaves as a plain text view.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LeftRedLineTextView extends AppCompatTextView {

    public LeftRedLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftRedLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
