/*
 * Public-field record of one card transaction: amount, resulting balance, direction name, card
 * number, type, time, and flow and request numbers.
 */
package com.zalnolia.talrarix.model.ecard;

import java.io.Serializable;

public class EcardBusinessDetailModel implements Serializable {
    public String transAmount;
    public String balanceAfter;
    public String fundDirectionName;
    public String cardNo;
    public String transType;
    public String createTime;
    public String transFlowNo;
    public String transRequestNo;
}
