/*
 * Stand-in for the maps SDK's AMapException and its result codes: 1000 is success; the searches here
 * answer CODE_AMAP_SERVICE_NOT_AVAILABLE, since the search service can't be had.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_SERVICE_NOT_AVAILABLE = 1804;

    public AMapException(String message) {
        super(message);
    }
}
