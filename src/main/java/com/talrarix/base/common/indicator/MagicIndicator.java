/*
 * Subclass of MagicIndicatorBase that adds nothing; both constructors pass straight through to the
 * base class.
 */
package com.talrarix.base.common.indicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 布局里用的页面指示器
 */
public class MagicIndicator extends MagicIndicatorBase {

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
