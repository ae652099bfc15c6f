/*
 * Stand-in for the maps SDK's Arc: an arc the map holds (not rendered here).
 */
package com.amap.api.maps.model;

public class Arc {

    private final ArcOptions options;

    public Arc(ArcOptions options) {
        this.options = options;
    }
}
