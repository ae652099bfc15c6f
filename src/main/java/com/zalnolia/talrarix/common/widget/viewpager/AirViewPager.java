/*
 * A ViewPager whose touch dispatch catches IllegalArgumentException and
 * ArrayIndexOutOfBoundsException thrown by the base class instead of letting them propagate.
 */
package com.zalnolia.talrarix.common.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class AirViewPager extends ViewPager {
    public AirViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            // Returning false reports the event as unhandled, so that touch event is dropped.
            return false;
        }
    }
}
