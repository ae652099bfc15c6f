/*
 * Holds the fixed travel description together with passenger counts for a combined query, and
 * gives each count as text for callers that need a string.
 */
package com.zalnolia.talrarix.model.veldelix;

import java.io.Serializable;

public class VeldeLixQryModel implements Serializable {
    private final VeldeLixTravelModel travelModel;

    /**
     * Counts default to one adt and zero chd and inf; the setters store any int, including zero or
     * negative values, without checks.
     */
    private int adtNumber = 1;
    private int chdNumber = 0;
    private int infNumber = 0;

    public VeldeLixQryModel(VeldeLixTravelModel travelModel) {
        this.travelModel = travelModel;
    }

    public int getAdtNumber() {
        return adtNumber;
    }

    /**
     * Converts by string concatenation; for example, 2 gives "2".
     */
    public String getAdtNumberString() {
        return adtNumber + "";
    }

    public int getChdNumber() {
        return chdNumber;
    }

    public String getChdNumberString() {
        return chdNumber + "";
    }

    public int getInfNumber() {
        return infNumber;
    }

    public String getInfNumberString() {
        return infNumber + "";
    }

    public VeldeLixTravelModel getTravelModel() {
        return travelModel;
    }

    public void setAdtNumber(int adtNumber) {
        this.adtNumber = adtNumber;
    }

    public void setChdNumber(int chdNumber) {
        this.chdNumber = chdNumber;
    }

    public void setInfNumber(int infNumber) {
        this.infNumber = infNumber;
    }
}
