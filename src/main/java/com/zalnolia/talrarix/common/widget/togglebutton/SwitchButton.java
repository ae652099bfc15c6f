/*
 * Passes each constructor's arguments straight to the matching ESwitchButton constructor and adds
 * no behavior, giving the rows' switch a class in this package.
 */
package com.zalnolia.talrarix.common.widget.togglebutton;

import android.content.Context;
import android.util.AttributeSet;

import com.talrarix.base.common.widget.togglebutton.ESwitchButton;

public class SwitchButton extends ESwitchButton {
    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context) {
        super(context);
    }
}
