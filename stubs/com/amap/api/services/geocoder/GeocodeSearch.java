/*
 * Stand-in for the maps SDK's GeocodeSearch (address to point and back). The search service can't be
 * had: each search answers the listener, on the main thread, with no result and
 * AMapException.CODE_AMAP_SERVICE_NOT_AVAILABLE.
 */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ServiceUnavailable;

public class GeocodeSearch {

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        ServiceUnavailable.answer(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onRegeocodeSearched(null, AMapException.CODE_AMAP_SERVICE_NOT_AVAILABLE);
                }
            }
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        ServiceUnavailable.answer(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onGeocodeSearched(null, AMapException.CODE_AMAP_SERVICE_NOT_AVAILABLE);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
