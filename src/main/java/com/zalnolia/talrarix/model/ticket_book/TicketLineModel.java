/*
 * Pairs a map LatLng with float distance and quadrant values that are set at construction but stay
 * public and mutable.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.amap.api.maps.model.LatLng;

public class TicketLineModel {
    public LatLng mLatLng;
    public float distance;
    public float quadrant;

    public TicketLineModel(LatLng latLng, float distance, float quadrant) {
        this.mLatLng = latLng;
        this.distance = distance;
        this.quadrant = quadrant;
    }
}
