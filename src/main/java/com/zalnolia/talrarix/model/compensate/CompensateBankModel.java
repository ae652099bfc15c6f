/*
 * Public string fields describing a bank card, its bank and branch, the province and city, and a
 * certificate number.
 */
package com.zalnolia.talrarix.model.compensate;

public class CompensateBankModel {

    public String cardNo;
    public String bankName;
    public String bankBranche;
    public String provName;
    public String cityName;
    public String provCode;
    public String certNo;
}
