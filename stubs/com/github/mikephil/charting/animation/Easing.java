// Stand-in for MPAndroidChart (the build the app used adds calendar members to BarChart); the library is not served by Maven Central.
package com.github.mikephil.charting.animation;

/** Easing curves for chart animations. */
public enum Easing {
    Linear, EaseInOutQuad;

    public float getInterpolation(float input) {
        if (this == Linear) {
            return input;
        }
        float t = input * 2f;
        if (t < 1f) {
            return 0.5f * t * t;
        }
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    }
}
