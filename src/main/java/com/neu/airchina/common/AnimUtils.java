package com.neu.airchina.common;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for a bar at the bottom of the screen.
 */
public class AnimUtils {

    /** Slides the view down out of sight, by its own height. */
    public static Animation hideAnim(long duration) {
        return slide(0f, 1f, duration);
    }

    /** Slides the view up into place from below, by its own height. */
    public static Animation showAnim(long duration) {
        return slide(1f, 0f, duration);
    }

    private static Animation slide(float fromY, float toY, long duration) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }
}
