/*
 * Pairs an activity name with an activity type code, both stored as strings and exposed through
 * plain getters and setters with no conversion.
 */
package com.zalnolia.talrarix.model.find;

public class BoardingCourtresyType {

    private String ACTIVITYNAME;
    private String ACTIVITYTYPE;

    public String getACTIVITYNAME() {
        return ACTIVITYNAME;
    }

    public void setACTIVITYNAME(String ACTIVITYNAME) {
        this.ACTIVITYNAME = ACTIVITYNAME;
    }

    public String getACTIVITYTYPE() {
        return ACTIVITYTYPE;
    }

    public void setACTIVITYTYPE(String ACTIVITYTYPE) {
        this.ACTIVITYTYPE = ACTIVITYTYPE;
    }
}
