/*
 * Stand-in for the maps SDK's Marker: a marker the map holds. The map is not rendered here, so a marker
 * only keeps its state; removing it takes it off its map.
 */
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;

public class Marker {

    private final AMap map;
    private final MarkerOptions options;
    private Object object;
    private float zIndex;
    private boolean clickable = true;
    private boolean visible = true;
    private Animation animation;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng position) {
        options.position = position;
    }

    /** Places the marker at a point of the map view. */
    public void setPositionByPixels(int x, int y) {
        options.position = map.getProjection().fromScreenLocation(new Point(x, y));
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /** Info windows are drawn by the map, which is not rendered here. */
    public void showInfoWindow() {
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Runs the set animation; with no rendering, a move takes the marker straight to its end. */
    public boolean startAnimation() {
        if (animation instanceof TranslateAnimation) {
            options.position = ((TranslateAnimation) animation).getTarget();
            return true;
        }
        return false;
    }

    public void remove() {
        map.removeMarker(this);
    }

    public void destroy() {
        remove();
    }
}
