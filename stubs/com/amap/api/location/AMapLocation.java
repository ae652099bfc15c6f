/*
 * Stand-in for the maps SDK's AMapLocation: a location fix with the SDK's error code (0 when the fix is
 * good) and the address parts. The location service can't be had, so the fixes here carry an error.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** Error code of a fix that could not be had: no location service. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private int errorCode;
    private String errorInfo;
    private String country;
    private String province;
    private String city;
    private String cityCode;
    private String district;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }
}
