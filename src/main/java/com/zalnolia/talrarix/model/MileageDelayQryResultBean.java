/*
 * Carries seven string values from a mileage extension query, each with a plain getter and setter.
 * No value is parsed, checked or defaulted, so any field whose setter was never called reads back
 * as null. It implements Serializable, and since every field is a String, the whole object can go
 * through Java object serialization.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;

public class MileageDelayQryResultBean implements Serializable {
    /**
     * Month and date values are kept as raw strings in whatever format the setter received.
     * Callers must parse them themselves.
     */
    private String extendedMonth;
    private String extensionValidityEndDate;
    private String registrationDate;

    private String extensionCardLevel;
    private String extensionMile;
    /**
     * The name is used as it stands. The value is a String like every other field here, so no
     * numeric range is enforced.
     */
    private String extensionPrecent;
    private String extensionStatus;

    public String getExtendedMonth() {
        return extendedMonth;
    }

    public String getExtensionCardLevel() {
        return extensionCardLevel;
    }

    public String getExtensionMile() {
        return extensionMile;
    }

    public String getExtensionPrecent() {
        return extensionPrecent;
    }

    public String getExtensionStatus() {
        return extensionStatus;
    }

    public String getExtensionValidityEndDate() {
        return extensionValidityEndDate;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setExtendedMonth(String extendedMonth) {
        this.extendedMonth = extendedMonth;
    }

    public void setExtensionCardLevel(String extensionCardLevel) {
        this.extensionCardLevel = extensionCardLevel;
    }

    public void setExtensionMile(String extensionMile) {
        this.extensionMile = extensionMile;
    }

    public void setExtensionPrecent(String extensionPrecent) {
        this.extensionPrecent = extensionPrecent;
    }

    public void setExtensionStatus(String extensionStatus) {
        this.extensionStatus = extensionStatus;
    }

    public void setExtensionValidityEndDate(String extensionValidityEndDate) {
        this.extensionValidityEndDate = extensionValidityEndDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }
}
