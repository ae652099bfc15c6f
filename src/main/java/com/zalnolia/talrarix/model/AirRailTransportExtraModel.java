/*
 * Extends Result with one string flag and four lists of AirRailTransportModel, each with a plain
 * getter and setter. The getters return the stored list itself, not a copy, so a caller that edits
 * a returned list changes this object's data. Any list stays null until its setter is called.
 */
package com.zalnolia.talrarix.model;

import java.util.List;

public class AirRailTransportExtraModel extends Result {
    /**
     * Stored as a String rather than a boolean, so callers must compare it as text.
     */
    private String ifCTUTrain;
    private List<AirRailTransportModel> lineInfoMR;
    private List<AirRailTransportModel> lineInfoMS;
    private List<AirRailTransportModel> lineInfoTR;
    private List<AirRailTransportModel> lineInfoTS;

    
    public String getIfCTUTrain() {
        return ifCTUTrain;
    }

    
    public List<AirRailTransportModel> getLineInfoMR() {
        return lineInfoMR;
    }

    
    public List<AirRailTransportModel> getLineInfoMS() {
        return lineInfoMS;
    }

    
    public List<AirRailTransportModel> getLineInfoTR() {
        return lineInfoTR;
    }

    
    public List<AirRailTransportModel> getLineInfoTS() {
        return lineInfoTS;
    }

    
    public void setIfCTUTrain(String ifCTUTrain) {
        this.ifCTUTrain = ifCTUTrain;
    }

    
    public void setLineInfoMR(List<AirRailTransportModel> lineInfoMR) {
        this.lineInfoMR = lineInfoMR;
    }

    
    public void setLineInfoMS(List<AirRailTransportModel> lineInfoMS) {
        this.lineInfoMS = lineInfoMS;
    }

    
    public void setLineInfoTR(List<AirRailTransportModel> lineInfoTR) {
        this.lineInfoTR = lineInfoTR;
    }

    
    public void setLineInfoTS(List<AirRailTransportModel> lineInfoTS) {
        this.lineInfoTS = lineInfoTS;
    }
}
