/*
 * Holds the map points for one route line, with the origin string and the destination entry it
 * leads to.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class TicketALineModel {

    public List<LatLng> mLatLngs;
    public String org;
    public TicketAirlineModel.DstList dstModel;

    public TicketALineModel(List<LatLng> mLatLngs, String org, TicketAirlineModel.DstList dstModel) {
        this.mLatLngs = mLatLngs;
        this.org = org;
        this.dstModel = dstModel;
    }
}
