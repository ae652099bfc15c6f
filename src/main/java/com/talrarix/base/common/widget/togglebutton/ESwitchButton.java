/*
 * Subclass of the platform Switch that adds nothing: each constructor passes its arguments
 * straight to the matching Switch constructor.
 */
package com.talrarix.base.common.widget.togglebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * 开关按钮
 */
public class ESwitchButton extends Switch {

    public ESwitchButton(Context context) {
        super(context);
    }

    public ESwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ESwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
