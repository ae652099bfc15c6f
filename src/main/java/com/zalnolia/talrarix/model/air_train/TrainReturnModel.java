/*
 * Serializable holder of train and flight order ids, prices as strings, a train number and a list
 * of message strings.
 */
package com.zalnolia.talrarix.model.air_train;

import java.io.Serializable;
import java.util.List;

public class TrainReturnModel implements Serializable {

    public String trainOrderId;
    public String flightOrderId;
    public String allPrice;
    public String trainPrice;
    public String flightPrice;
    public String trainNo;//车次号

    public List<String> normalMsg;
}
