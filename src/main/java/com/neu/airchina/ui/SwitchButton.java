package com.neu.airchina.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * 开关按钮: a Switch that reports its changes with itself, and tells whether a change comes from
 * the user's touch or from setChecked.
 */
public class SwitchButton extends Switch {

    public interface SwitchListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private boolean touched;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touched = true;
        try {
            return super.onTouchEvent(event);
        } finally {
            touched = false;
        }
    }

    /** A click toggles the switch. */
    @Override
    public void toggle() {
        touched = true;
        try {
            super.toggle();
        } finally {
            touched = false;
        }
    }

    /** True while the change being reported comes from the user's touch. */
    public boolean isTouched() {
        return touched;
    }

    public void setOnCheckedChangeListener(final SwitchListener listener) {
        if (listener == null) {
            super.setOnCheckedChangeListener(null);
            return;
        }
        super.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(SwitchButton.this, isChecked);
            }
        });
    }
}
