/*
 * Adds nothing to the base library indicator: both constructors pass straight through, and the
 * second one lets layouts inflate it with attributes.
 */
package com.neu.airchina.ui.magicindicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 这些页面布局里用的页面指示器，即 com.talrarix.base.common.indicator.MagicIndicator
 */
public class MagicIndicator extends com.talrarix.base.common.indicator.MagicIndicator {

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
