/*
 * Stand-in for the maps SDK's geofence PoiItem: a place with its address, area name and position.
 */
package com.amap.api.fence;

public class PoiItem {

    private String address;
    private String adname;
    private double latitude;
    private double longitude;

    public String getAddress() {
        return address;
    }

    public String getAdname() {
        return adname;
    }

    public void setAdname(String adname) {
        this.adname = adname;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
