/*
 * A fixed-style tip text view: 12 sp text in the tip color, 20 dp side and 10 dp vertical padding,
 * a yellow background, a warning icon on the left and a 34 dp minimum height. All constructors
 * chain to the three-argument one, so the style applies whether the view is built in code or
 * inflated.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;

public class TipYellowTextView extends AppCompatTextView {

    public TipYellowTextView(Context context) {
        this(context, null);
    }

    /**
     * Builds one from code, with text from a string resource.
     */
    public static TipYellowTextView create(Context context, @StringRes int value) {
        TipYellowTextView v = new TipYellowTextView(context);
        v.setText(value);
        return v;
    }

    public TipYellowTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipYellowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, so these values replace any size, color, padding, gravity or background
        // given in layout attributes.
        setTextSize(12);
        setTextColor(getResources().getColor(R.color.tip_text_color));
        setPadding(DensityUtils2.dpToPx(getContext(), 20),
                DensityUtils2.dpToPx(getContext(), 10),
                DensityUtils2.dpToPx(getContext(), 20),
                DensityUtils2.dpToPx(getContext(), 10)
        );
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.bg_yellow_tip);
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.warning_icon, 0, 0, 0);
        setCompoundDrawablePadding(DensityUtils2.dpToPx(getContext(), 4));
        setMinHeight(DensityUtils2.dpToPx(getContext(), 34));
    }
}
