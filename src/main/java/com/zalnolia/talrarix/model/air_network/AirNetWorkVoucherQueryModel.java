/*
 * Wraps a response code, a message and one voucher detail as public fields.
 */
package com.zalnolia.talrarix.model.air_network;

public class AirNetWorkVoucherQueryModel{

    public String code;
    public String msg;
    public AirNetWorkVoucherDetailModel orderMap;


}
