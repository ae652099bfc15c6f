/*
 * Tracks the device's GPS provider through one shared instance and forwards results to a single
 * LocationCallback. start() gets the location service, reports a missing or disabled provider, and
 * hands over any cached fix. It then registers this object as both GPS status listener and
 * location listener, and stop() removes both registrations. Location fixes pass straight through
 * to the callback. Satellite status events are reduced to a three-level signal from the count of
 * satellites used in the fix.
 */
package com.zalnolia.talrarix.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.Iterator;

@SuppressLint("NewApi")
public class GPSManager implements GpsStatus.Listener, LocationListener {

    private static GPSManager instance;
    private Context context;
    private LocationManager locationManager;
    private LocationCallback callback;

    private GPSManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first call creates the instance; later calls ignore their context argument, so
     * system services are always looked up through the first caller's context.
     */
    public static GPSManager getInstance(Context context) {
        if (instance == null) {
            instance = new GPSManager(context);
        }
        return instance;
    }

    /**
     * Replaces the callback on each call and returns null on every path; the permission lint check
     * is suppressed, so location permission must already be granted.
     */
    @SuppressLint("MissingPermission")
    public String start(LocationCallback callback) {

        this.callback = callback;

        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The device has no GPS provider, so report it and return before any listener is
        // registered.
        if (locationManager.getProvider(LocationManager.GPS_PROVIDER) == null) {
            callback.onGpsUnavailable();
            return null;
        }
        // A disabled provider is only reported; the cached fix is still offered and both listeners
        // are still registered below.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            callback.onGpsDisabled();
        }
        Location lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (lastLocation != null) {
            if (this.callback != null) {
                this.callback.onLastKnownLocation(lastLocation);
            }
        }
        locationManager.addGpsStatusListener(this);
        // Asks for updates no more often than every 3000 ms and only after a move of at least 1 m.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 1, this);
        return null;
    }

    /**
     * Does nothing if start() never obtained a LocationManager; otherwise it undoes both
     * registrations made in start().
     */
    public void stop() {
        if (locationManager != null) {
            locationManager.removeGpsStatusListener(this);
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (callback != null) {
            callback.onLocationUpdate(location);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onGpsStatusChanged(int event) {
        switch (event) {
            case GpsStatus.GPS_EVENT_FIRST_FIX:
                break;
            case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                GpsStatus gpsStatus = locationManager.getGpsStatus(null);
                int maxSatellites = gpsStatus.getMaxSatellites();
                Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
                int count = 0;
                // Counts the satellites whose usedInFix() is true, and stops once the count passes
                // the reported maximum.
                while (iters.hasNext() && count <= maxSatellites) {
                    GpsSatellite gpsSatellite = iters.next();
                    if (gpsSatellite.usedInFix()) {
                        count++;
                    }
                    // 使用的卫星个数
                }
                if (callback != null) {
                    // Maps the used count to a level: 0-2 gives WEEK, 3-4 gives NORMAL, and 5 or
                    // more gives STRONGE, so 4 used satellites yield NORMAL.
                    if (count < 3) {
                        callback.onSignalChanged(GPSInfo.WEEK);
                    } else if (count < 5) {
                        callback.onSignalChanged(GPSInfo.NORMAL);
                    } else {
                        callback.onSignalChanged(GPSInfo.STRONGE);
                    }
                }
                break;
            case GpsStatus.GPS_EVENT_STARTED:
                break;
            case GpsStatus.GPS_EVENT_STOPPED:
                break;
        }
    }


    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    public interface LocationCallback {
        void onLastKnownLocation(Location lastLocation);

        void onSignalChanged(GPSInfo info);

        void onLocationUpdate(Location location);

        void onGpsUnavailable();

        void onGpsDisabled();
    }


    public enum GPSInfo {
        WEEK(), NORMAL(), STRONGE()
    }
}
