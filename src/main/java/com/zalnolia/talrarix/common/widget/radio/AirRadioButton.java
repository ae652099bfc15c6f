/*
 * A radio button that can scroll its text as a marquee, switched on by the first attribute of the
 * AirTextView styleable. The flag is read once at construction. When it is set, the text becomes
 * single-line and repeats without end, and isFocused reports true because TextView only runs a
 * marquee on a focused or selected view.
 */
package com.zalnolia.talrarix.common.widget.radio;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.zalnolia.talrarix.R;

public class AirRadioButton extends AppCompatRadioButton {

    private boolean marquee;

    public AirRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public AirRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AirTextView);
        // Index 0 is the first attribute declared in AirTextView. When the attribute is absent,
        // the default of false leaves the marquee off.
        marquee = ta.getBoolean(0, false);
        ta.recycle();

        if (marquee) {
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
            setSingleLine(true);
            // A limit of -1 makes the marquee repeat indefinitely.
            setMarqueeRepeatLimit(-1);
        }
    }

    @Override
    public boolean isFocused() {
        if (marquee) {
            return true;
        }
        return super.isFocused();
    }
}
