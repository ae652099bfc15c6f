/*
 * Public-field holder for one payment record. amount is the only numeric field, a double; ids and
 * statuses are strings.
 */
package com.neu.talrarix.model;

import java.io.Serializable;

public class PaymentInfo implements Serializable{
    public String orderId;
    public String storeOrderId;
    public String paymentPlatformTradeId;
    public String paymentStatusId;
    public String paymentStatusDesc;
    public String equivalentType;
    public String equivalentTypeName;
    public double amount;
}
