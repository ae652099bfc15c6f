/*
 * Applies the icon typeface from FontAwesomeUtils.getIconFont in both constructors, keeping the
 * default typeface when that returns null.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalnolia.talrarix.common.utils.FontAwesomeUtils;

/**
 * TextView that applies the app's icon typeface when one is available.
 */
public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyIconFont(context);
    }

    public void applyIconFont(Context context) {
        // Any exception while loading or applying the font is swallowed, leaving the current
        // typeface in place.
        try {
            Typeface iconFont = FontAwesomeUtils.getIconFont(context);
            if (iconFont != null) {
                setTypeface(iconFont);
            }
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyIconFont(context);
    }

}
