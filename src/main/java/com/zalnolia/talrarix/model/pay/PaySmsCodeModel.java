/*
 * Holds the order and phone data used to verify an SMS code; every setter returns this, so calls
 * chain, as in new PaySmsCodeModel().setOrderId(id).setPhone(p).
 */
package com.zalnolia.talrarix.model.pay;

import java.io.Serializable;

/**
 * 验证验证码的实体
 */
public class PaySmsCodeModel implements Serializable {
    private String orderId;
    private String orderNo;

    private String areaCode;
    private String phone;

    public String getOrderId() {
        return orderId;
    }

    public PaySmsCodeModel setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public PaySmsCodeModel setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public PaySmsCodeModel setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        return this;
    }

    /**
     * Returns an empty string in place of null, so callers can concatenate or test the length
     * without a null check; the other getters may still return null.
     */
    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public PaySmsCodeModel setPhone(String phone) {
        this.phone = phone;
        return this;
    }

}
