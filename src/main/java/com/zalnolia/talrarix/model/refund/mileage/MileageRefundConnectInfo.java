/*
 * Holds the contact details and refund figures for a mileage refund request: who to reach and how,
 * a token, the cash and mileage to refund, their fees, expired mileage, a remark and which option
 * is selected. All figures are kept as strings, and the only logic is isIllness, which reads the
 * selected index.
 */
package com.zalnolia.talrarix.model.refund.mileage;

import java.io.Serializable;

public class MileageRefundConnectInfo implements Serializable {

    private String name;           //姓名
    private String areaCode;       //区号
    private String phone;          //电话
    private String token;
    /**
     * The cash, mileage and fee amounts are text here, and this class does no parsing or totalling
     * on them.
     */
    private String refundCash;
    private String refundMileage;
    private String mileageFee;
    private String cashFee;
    private String expiredMileage;
    private String remark;   // 备注
    /**
     * Starts at 0, and setSelectIndex takes any int without a range check, so isIllness stays
     * false until the index is set to 2.
     */
    private int selectIndex = 0;


    /**
     * True only for index 2; 0, 1 and every other value give false.
     */
    public boolean isIllness() {
        return 2 == selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getToken() {
        return token;
    }

    public String getRemark() {
        return remark;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRefundCash() {
        return refundCash;
    }

    public void setRefundCash(String refundCash) {
        this.refundCash = refundCash;
    }

    public String getRefundMileage() {
        return refundMileage;
    }

    public void setRefundMileage(String refundMileage) {
        this.refundMileage = refundMileage;
    }

    public String getMileageFee() {
        return mileageFee;
    }

    public void setMileageFee(String mileageFee) {
        this.mileageFee = mileageFee;
    }

    public String getCashFee() {
        return cashFee;
    }

    public void setCashFee(String cashFee) {
        this.cashFee = cashFee;
    }

    public String getExpiredMileage() {
        return expiredMileage;
    }

    public void setExpiredMileage(String expiredMileage) {
        this.expiredMileage = expiredMileage;
    }
}
