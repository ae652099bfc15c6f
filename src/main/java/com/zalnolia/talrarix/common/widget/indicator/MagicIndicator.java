/*
 * Thin subclass of MagicIndicatorBase that only offers the XML-inflation constructor and passes
 * context and attributes straight to the base.
 */
package com.zalnolia.talrarix.common.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;

import com.talrarix.base.common.indicator.MagicIndicatorBase;

public class MagicIndicator extends MagicIndicatorBase {

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
