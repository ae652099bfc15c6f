/*
 * Holds one card transaction record, with a getter that gives the amount without its sign.
 */
package com.zalnolia.talrarix.model.ecard;

import java.io.Serializable;

public class EcardDetailModel implements Serializable {
    public String transRequestNo;
    public String cardNo;
    public String transType;
    public String transTime;
    public String cardType;
    public String tansAmount;

    public String getAmount(){
        // Removes every '+' and '-' character, not just a leading one, e.g. "-12.50" gives
        // "12.50"; null gives an empty string.
        return tansAmount != null ? tansAmount.replace("+", "").replace("-", "") : "";
    }
}
