/*
 * Wraps LocationManager's GPS provider for one callback at a time. startLocation stores a
 * LocationCallback, reports provider problems and the last known fix, then registers this object
 * for location updates and GNSS satellite status. Location changes are forwarded as they arrive,
 * and each satellite status is reduced to a three-step SignalLevel. The instance is a process-wide
 * singleton, so the callback and manager are shared, and stopLocation unregisters both listeners.
 */
package com.zalnolia.talrarix.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

@SuppressLint("NewApi")
public class LocationHelper extends GnssStatus.Callback implements LocationListener {

    private static LocationHelper mLocationHelper = null;

    private LocationManager locationManager;

    private LocationCallback callback;

    private final Context context;

    private LocationHelper(Context context) {
        this.context = context;
    }

    /**
     * Only the context passed on the first call is kept; contexts passed on later calls are
     * ignored.
     */
    public static LocationHelper getInstance(Context context) {
        if (mLocationHelper == null) {
            mLocationHelper = new LocationHelper(context);
        }
        return mLocationHelper;
    }

    /**
     * The caller must already hold location permission, since the lint check is suppressed here;
     * the return value is null on both return paths.
     */
    @SuppressLint("MissingPermission")
    public String startLocation(LocationCallback cb) {
        callback = cb;

        // 获取地理位置管理器
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if(locationManager.getProvider(LocationManager.GPS_PROVIDER)==null){
            callback.onGpsUnavailable();
            // Returns before registering anything, so no updates or signal levels follow a missing
            // GPS provider.
            return null;
        }
        if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            // A disabled provider is reported, but setup continues regardless.
            callback.onGpsDisabled();
        }
        Location bestLocation = locationManager.getLastKnownLocation("gps");
        if(bestLocation != null && callback != null){
            callback.onLastKnownLocation(bestLocation);
        }
        locationManager.registerGnssStatusCallback(this);
        // Requests updates with a 3000 ms minimum interval and a 1 m minimum distance.
        locationManager.requestLocationUpdates("gps", 3000, 1, this);

        return null;
    }

    public void stopLocation(){
        if(null != locationManager){
            locationManager.unregisterGnssStatusCallback(this);
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if(callback != null){
            callback.onLocationUpdate(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onSatelliteStatusChanged(GnssStatus status) {
        super.onSatelliteStatusChanged(status);
        int count = status.getSatelliteCount();
        int satelliteTotalCount = 0;
        for(int i=0;i<count;i++){
            if(status.usedInFix(i)){
                satelliteTotalCount++;
            }
        }
        if(callback != null){
            // Bands by the number of satellites used in the fix: 0-2 gives WEEK, 3-4 gives NORMAL,
            // and 5 or more gives STRONGE. For example, 4 used out of 10 visible gives NORMAL.
            if(satelliteTotalCount < 3){
                callback.onSignalLevelChanged(SignalLevel.WEEK);
            } else if(satelliteTotalCount < 5){
                callback.onSignalLevelChanged(SignalLevel.NORMAL);
            } else {
                callback.onSignalLevelChanged(SignalLevel.STRONGE);
            }
        }
    }

    public interface LocationCallback {

        void onLocationUpdate(Location location);

        void onLastKnownLocation(Location location);

        void onSignalLevelChanged(SignalLevel level);

        void onGpsDisabled();

        void onGpsUnavailable();
    }

    public enum SignalLevel {
        WEEK,
        NORMAL,
        STRONGE,
    }
}
