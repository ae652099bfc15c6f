/*
 * Serializable request description for an identity check. Callers pick a type and source, or an
 * options string, through the constructors and then adjust behaviour with setters. Toast display
 * and the request itself are on by default, and an extra key-value map starts empty. setMapInfo
 * returns the object for chaining, while the other setters return nothing.
 */
package com.zalnolia.talrarix.model.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ValideIndentityModel implements Serializable {

    public static final String TYPE_ADDCARD = "addCard";
    private String options;
    public int type;
    public int validSource;
    private String validReqType;
    /**
     * Starts as an empty HashMap. setMapInfo replaces the reference, so passing null makes
     * getMapInfo return null.
     */
    private Map<String, Object> mapInfo = new HashMap<>();
    private boolean isShowToast = true;
    private boolean isRequestValid = true;
    private String credentialNum;

    /**
     * Public int that stays 0 unless a caller assigns it.
     */
    public int requestCode;

    public ValideIndentityModel() {

    }

    public ValideIndentityModel(int type) {
        this.type = type;
    }

    public ValideIndentityModel(int type, int validSource) {
        this.type = type;
        this.validSource = validSource;
    }

    /**
     * Sets only options; type and validSource stay 0.
     */
    public ValideIndentityModel(String options) {
        this.options = options;
    }

    public String getCredentialNum() {
        return credentialNum;
    }

    public void setCredentialNum(String credentialNum) {
        this.credentialNum = credentialNum;
    }

    public Map<String, Object> getMapInfo() {
        return mapInfo;
    }

    /**
     * Returns this so a map can be attached inline, e.g. new
     * ValideIndentityModel(1).setMapInfo(map).
     */
    public ValideIndentityModel setMapInfo(Map<String, Object> mapInfo) {
        this.mapInfo = mapInfo;
        return this;
    }

    public String getOptions() {
        return options;
    }

    public String getValidReqType() {
        return validReqType;
    }

    public boolean isRequestValid() {
        return isRequestValid;
    }

    public void setRequestValid(boolean requestValid) {
        isRequestValid = requestValid;
    }

    public boolean isShowToast() {
        return isShowToast;
    }

    public void setShowToast(boolean showToast) {
        isShowToast = showToast;
    }

    public void setValidReqType(String validReqType) {
        this.validReqType = validReqType;
    }
}
