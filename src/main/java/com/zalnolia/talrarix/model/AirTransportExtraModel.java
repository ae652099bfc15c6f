/*
 * A plain holder, not Parcelable, for eight separate lists of AirTransportModel and one string
 * flag, each with a getter and setter that store and return references unchanged. Nothing here
 * checks or combines the lists, and any field left unset stays null rather than empty, so callers
 * have to handle null before iterating.
 */
package com.zalnolia.talrarix.model;

import java.util.List;

public class AirTransportExtraModel {

    /**
     * Kept as a String rather than a boolean, so callers compare its text, and it is null when
     * unset.
     */
    private String ifCTUTrain;
    /**
     * Each list field is independent. The setters keep the caller's list object, so edits made to
     * it after the call are visible through the getter.
     */
    private List<AirTransportModel> lineInfoAR;
    private List<AirTransportModel> lineInfoAS;
    private List<AirTransportModel> lineInfoBR;
    private List<AirTransportModel> lineInfoBS;
    private List<AirTransportModel> lineInfoMR;
    private List<AirTransportModel> lineInfoMS;
    private List<AirTransportModel> lineInfoTR;
    private List<AirTransportModel> lineInfoTS;

    public String getIfCTUTrain() {
        return ifCTUTrain;
    }

    public void setIfCTUTrain(String ifCTUTrain) {
        this.ifCTUTrain = ifCTUTrain;
    }

    /**
     * The getters hand back the stored list itself, so a caller can change this model's contents
     * through it.
     */
    public List<AirTransportModel> getLineInfoAR() {
        return lineInfoAR;
    }

    public void setLineInfoAR(List<AirTransportModel> lineInfoAR) {
        this.lineInfoAR = lineInfoAR;
    }

    public List<AirTransportModel> getLineInfoAS() {
        return lineInfoAS;
    }

    public void setLineInfoAS(List<AirTransportModel> lineInfoAS) {
        this.lineInfoAS = lineInfoAS;
    }

    public List<AirTransportModel> getLineInfoBR() {
        return lineInfoBR;
    }

    public void setLineInfoBR(List<AirTransportModel> lineInfoBR) {
        this.lineInfoBR = lineInfoBR;
    }

    public List<AirTransportModel> getLineInfoBS() {
        return lineInfoBS;
    }

    public void setLineInfoBS(List<AirTransportModel> lineInfoBS) {
        this.lineInfoBS = lineInfoBS;
    }

    public List<AirTransportModel> getLineInfoMR() {
        return lineInfoMR;
    }

    public void setLineInfoMR(List<AirTransportModel> lineInfoMR) {
        this.lineInfoMR = lineInfoMR;
    }

    public List<AirTransportModel> getLineInfoMS() {
        return lineInfoMS;
    }

    public void setLineInfoMS(List<AirTransportModel> lineInfoMS) {
        this.lineInfoMS = lineInfoMS;
    }

    public List<AirTransportModel> getLineInfoTR() {
        return lineInfoTR;
    }

    public void setLineInfoTR(List<AirTransportModel> lineInfoTR) {
        this.lineInfoTR = lineInfoTR;
    }

    public List<AirTransportModel> getLineInfoTS() {
        return lineInfoTS;
    }

    public void setLineInfoTS(List<AirTransportModel> lineInfoTS) {
        this.lineInfoTS = lineInfoTS;
    }


}
