/*
 * Public text fields holding a home display flag and mileage, EV and cash amounts.
 */
package com.zalnolia.talrarix.model.compensate;

public class CompensateQryModel {
    public String showHomeETCVFlag;
    public String mileNum;
    public String evNum;
    public String cashNum;
}
