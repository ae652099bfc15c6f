/*
 * Holds the reply to a service application: hotel name, order number, transport type and a
 * register number that may arrive under either of two field spellings. It extends Result, so the
 * shared result fields come from there.
 */
package com.zalnolia.talrarix.model;

import com.zalnolia.talrarix.common.utils.StringUtils;

public class TravelServiceApplyingModel extends Result {

    private String hotelName;
    private String orderNo;
    private String registerNumber;
    /**
     * This is the second spelling of the register number. It is read only as a fallback and has no
     * setter.
     */
    private String register_number;

    private String transportType;

    public String getHotelName() {
        return hotelName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Returns registerNumber unless it is empty or null, and in that case returns register_number,
     * which may itself be null.
     */
    public String getRegisterNumber() {
        return StringUtils.isEmptyOrNull(registerNumber) ? register_number :
                registerNumber;
    }

    public String getTransportType() {
        return transportType;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }
}
