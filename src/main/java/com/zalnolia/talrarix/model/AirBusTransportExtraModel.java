/*
 * Holds two lists of transport options, lineInfoBR and lineInfoBS. Each is stored and returned as
 * given, with no copying, and either may be null until it is set.
 */
package com.zalnolia.talrarix.model;

import java.util.List;

/**
 * 接送机数据
 */
public class AirBusTransportExtraModel extends Result {


    private List<AirBusTransportModel> lineInfoBR;

    private List<AirBusTransportModel> lineInfoBS;

    public List<AirBusTransportModel> getLineInfoBR() {
        return lineInfoBR;
    }

    public List<AirBusTransportModel> getLineInfoBS() {
        return lineInfoBS;
    }

    public void setLineInfoBR(List<AirBusTransportModel> lineInfoBR) {
        this.lineInfoBR = lineInfoBR;
    }

    public void setLineInfoBS(List<AirBusTransportModel> lineInfoBS) {
        this.lineInfoBS = lineInfoBS;
    }

}
