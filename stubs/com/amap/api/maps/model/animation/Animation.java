/*
 * Stand-in for the maps SDK's marker Animation: a duration and an interpolator.
 */
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {

    private long duration;
    private Interpolator interpolator;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }
}
