/*
 * Holds the evaluation state for one flown coupon: coupon and ticket numbers, a CO2 state and an
 * evaluation value. Each of the four is a plain private string with a getter and setter and no
 * logic.
 */
package com.zalnolia.talrarix.model;

public class TripHisEvaluate {
    private String COUPONNUMBER;
    private String CO2STATE;
    private String TICKETNUMBER;
    private String EVALUATE;

    public String getCO2STATE() {
        return CO2STATE;
    }

    public String getCOUPONNUMBER() {
        return COUPONNUMBER;
    }

    public String getEVALUATE() {
        return EVALUATE;
    }

    public String getTICKETNUMBER() {
        return TICKETNUMBER;
    }

    public void setCO2STATE(String CO2STATE) {
        this.CO2STATE = CO2STATE;
    }

    public void setCOUPONNUMBER(String COUPONNUMBER) {
        this.COUPONNUMBER = COUPONNUMBER;
    }

    public void setEVALUATE(String EVALUATE) {
        this.EVALUATE = EVALUATE;
    }

    public void setTICKETNUMBER(String TICKETNUMBER) {
        this.TICKETNUMBER = TICKETNUMBER;
    }
}
