/*
 * Shows one line of text that scrolls as a marquee when it is too wide, and caps how tall the view
 * can measure. Each constructor forces single line with marquee ellipsizing. isFocused always
 * answers true so the scroll runs without input focus, and onMeasure replaces the parent's height
 * limit with its own at-most limit.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalnolia.talrarix.common.utils.DensityUtils2;

/*
 * 一行文字超出显示的滚动效果 高度最多为60dp
 * */
public class MarqueeMaxTextView extends AppCompatTextView {


    /**
     * Both constructors set up the single-line marquee; -1 repeats it forever.
     */
    public MarqueeMaxTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public MarqueeMaxTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    /**
     * TextView animates a marquee only while it believes it is focused or selected, so answering
     * true starts the scroll without taking real input focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }


    /**
     * The incoming height spec is thrown away and replaced by AT_MOST of DensityUtils2.dp2px for
     * 60. Taller content is cut to that cap, shorter text keeps its own height, and width passes
     * through unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(DensityUtils2.dp2px(
                getContext(), 60.0F), MeasureSpec.AT_MOST));
    }
}
