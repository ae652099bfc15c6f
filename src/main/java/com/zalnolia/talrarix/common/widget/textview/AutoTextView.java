/*
 * A single-line TextView that scrolls its text as a marquee forever and always reports focus, so
 * the scroll runs without the view ever being focused. Its measured width is held to at most a
 * fraction of the real screen width, and that fraction is read from the layout's AirEditText
 * attributes.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DeviceUtils;

public class AutoTextView extends AppCompatTextView {

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        // Both constructors apply the same single-line, endless marquee setup after the attributes
        // are read.
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);//这里的属性是固定的，一般情况不会改变。
        setMarqueeRepeatLimit(-1);
    }

    public AutoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    private float fixedWidthRatio;

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        // Index 41 of the AirEditText styleable; a 0 here, which is also the default, leaves
        // fixedWidthRatio at its own default of 0.
        float heightRatio = typedArray.getFloat(41, 0F);
        if (heightRatio != 0) fixedWidthRatio = heightRatio;
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is capped at getRealScreenWidth times the ratio, ignoring the parent's spec. A value
        // of 2000 with ratio 0.3 allows at most 600 px, and ratio 0 caps it at 0.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (DeviceUtils.getRealScreenWidth(null) * fixedWidthRatio), MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
