/*
 * Serializable bean holding one flight's arrival and departure airport names, departure date and
 * flight number as strings, each read and written through a plain getter and setter.
 */
package com.zalnolia.talrarix.model.carbon;

import java.io.Serializable;

public class CarbonFlightModel implements Serializable {

    /**
     * No field has an initializer, so each getter returns null until its setter runs, and the date
     * is kept as unparsed text.
     */
    private String ARRIVALAIRPORTNAME;
    private String DEPARTUREAIRPORTNAME;
    private String DEPARTUREDATE;
    private String FLIGHT_NO;

    public String getARRIVALAIRPORTNAME() {
        return ARRIVALAIRPORTNAME;
    }

    public String getDEPARTUREAIRPORTNAME() {
        return DEPARTUREAIRPORTNAME;
    }

    public String getDEPARTUREDATE() {
        return DEPARTUREDATE;
    }

    public String getFLIGHT_NO() {
        return FLIGHT_NO;
    }

    public void setARRIVALAIRPORTNAME(String ARRIVALAIRPORTNAME) {
        this.ARRIVALAIRPORTNAME = ARRIVALAIRPORTNAME;
    }

    public void setDEPARTUREAIRPORTNAME(String DEPARTUREAIRPORTNAME) {
        this.DEPARTUREAIRPORTNAME = DEPARTUREAIRPORTNAME;
    }

    public void setDEPARTUREDATE(String DEPARTUREDATE) {
        this.DEPARTUREDATE = DEPARTUREDATE;
    }

    public void setFLIGHT_NO(String FLIGHT_NO) {
        this.FLIGHT_NO = FLIGHT_NO;
    }
}
