/*
 * Stand-in for the maps SDK's CameraUpdate: a change of the camera, worked out against the current
 * camera and the size of the map view.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {

    abstract CameraPosition apply(CameraPosition current, int width, int height);
}
