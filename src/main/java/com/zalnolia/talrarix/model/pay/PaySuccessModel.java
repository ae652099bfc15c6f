/*
 * Serializable result of a completed payment, built for display after paying. The constructor
 * fixes the order type, register number and amount, and those three have no setters. Mileage, a
 * service list and an optional display object are added later through setters. It implements
 * Serializable, so whatever lists and show object it carries must also be serializable when the
 * model is serialized.
 */
package com.zalnolia.talrarix.model.pay;

import androidx.annotation.Nullable;

import com.zalnolia.talrarix.model.ticket_book.TicketServiceModel;

import java.io.Serializable;
import java.util.List;

public class PaySuccessModel implements Serializable {
    /**
     * 订单类型
     */
    private int orderType = 0;
    /**
     * 登记号
     */
    private String registerNumber;
    /**
     * 支付金额
     */
    private String payMoney;
    /**
     * Stays 0 unless setPayMileage is called, since the constructor never sets it.
     */
    private int payMileage = 0;
    /**
     * Null until setServiceList is called; getServiceList returns the stored reference as is.
     */
    private List<TicketServiceModel> serviceList;
    @Nullable
    private Object showObject;

    /**
     * Amount is kept as the given string and is not parsed or checked.
     */
    public PaySuccessModel(int orderType, String registerNumber, String payMoney) {
        this.orderType = orderType;
        this.registerNumber = registerNumber;
        this.payMoney = payMoney;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getPayMileage() {
        return payMileage;
    }


    public String getPayMoney() {
        return payMoney;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public List<TicketServiceModel> getServiceList() {
        return serviceList;
    }

    @Nullable
    public Object getShowObject() {
        return showObject;
    }

    /**
     * Returns this, so a call can be chained onto the constructor, e.g. new PaySuccessModel(type,
     * no, money).setPayMileage(100).
     */
    public PaySuccessModel setPayMileage(int payMileage) {
        this.payMileage = payMileage;
        return this;
    }

    public void setServiceList(List<TicketServiceModel> serviceList) {
        this.serviceList = serviceList;
    }

    public void setShowObject(@Nullable Object showObject) {
        this.showObject = showObject;
    }
}
