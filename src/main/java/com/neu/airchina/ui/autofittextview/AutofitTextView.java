/*
 * Hands text fitting to AutofitHelper, which attaches itself to the view after the TextView
 * constructor has run. Any later line-limit change made through setLines or setMaxLines is
 * forwarded to the helper, so it keeps fitting within the current limit.
 */
package com.neu.airchina.ui.autofittextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalnolia.talrarix.common.widget.textview.AutofitHelper;

/**
 * 文字自动缩小以在行数内放下的TextView，缩放交给应用的 AutofitHelper
 */
public class AutofitTextView extends TextView {

    private AutofitHelper helper;

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper is created last, so setLines or setMaxLines calls made during the parent
        // constructor are not forwarded.
        helper = AutofitHelper.attach(this, attrs, defStyleAttr);
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        // 构造中父类先调用本方法，那时还没有helper
        if (helper != null) {
            helper.setMaxLines(lines);
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        if (helper != null) {
            helper.setMaxLines(maxLines);
        }
    }
}
