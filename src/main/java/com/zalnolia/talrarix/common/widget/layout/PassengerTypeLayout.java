/*
 * A TitleContentLayout that adds no behavior of its own; its two-argument constructor passes 0 as
 * the default style attribute.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

public class PassengerTypeLayout extends TitleContentLayout {

    public PassengerTypeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassengerTypeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
