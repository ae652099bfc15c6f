/*
 * Stand-in for the maps SDK's PoiSearch (places by keyword near a point). The service can't be had: each
 * search answers the listener, on the main thread, with no result and
 * AMapException.CODE_AMAP_SERVICE_NOT_AVAILABLE.
 */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceUnavailable;

public class PoiSearch {

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The maps SDK sends the query to its search service; this one never searches and posts
     * onPoiSearched(null, CODE_AMAP_SERVICE_NOT_AVAILABLE) to the main thread, to the listener set
     * when the call is made, while query and bound are stored and never read, and
     * onPoiItemSearched is never called.
     */
    public void searchPOIAsyn() {
        final OnPoiSearchListener l = listener;
        ServiceUnavailable.answer(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onPoiSearched(null, AMapException.CODE_AMAP_SERVICE_NOT_AVAILABLE);
                }
            }
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        private final String query;
        private final String category;
        private String extensions;
        private int pageNum;
        private int pageSize = 20;
        private boolean distanceSort;

        public Query(String query, String category) {
            this.query = query;
            this.category = category;
        }

        public void setExtensions(String extensions) {
            this.extensions = extensions;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }
    }

    public static class SearchBound {

        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }
}
