/*
 * Serializable bundle of the data needed to fill in refund details after a refund application,
 * carrying flow number, contact data, bank and picture maps and several lists of strings. Most
 * getters return fields as stored, so lists and maps may be null. The area code, remark and ticket
 * getters turn a value that TextHelper.isBlankOrNull flags into "", and getSpeedPopup turns one
 * into "0". Two derived checks read state: hasBankImage looks at the bank map and isIllness looks
 * at the refund type code.
 */
package com.zalnolia.talrarix.model.refund;

import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 填写退款信息连接接口需要的model
 */
public class RefundConnectModel implements Serializable {
    private String applyFlowNo;
    private String ticket;
    private String speedPopup;
    private String paymentCodeName;
    private String areaCode;//地区编码
    private String phone;//手机号
    private String serviceHint;//服务提示
    /**
     * Its values are Object, so serializing the model needs every stored value to be serializable
     * as well.
     */
    private Map<String, Object> bankMap;
    private Map<String, Object> picture;

    /**
     * Starts at 3, so isIllness is false until setAllRefundType(1) is called.
     */
    private int allRefundType = 3;

    private String msg;

    private List<String> refusalList;
    private List<String> otherList;
    private List<String> guaHaoList;
    private List<String> zhengMingList;
    private String reason;
    private String name;
    private String remark;


    public int getAllRefundType() {
        return allRefundType;
    }

    public String getApplyFlowNo() {
        return applyFlowNo;
    }

    public String getAreaCode() {
        // A null or blank code becomes "", so callers can concatenate or compare without a null
        // check.
        if (TextHelper.isBlankOrNull(areaCode)) {
            return "";
        }
        return areaCode;
    }

    public Map<String, Object> getBankMap() {
        return bankMap;
    }

    /**
     * Returned as stored, with no copy and no null replacement.
     */
    public List<String> getGuaHaoList() {
        return guaHaoList;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public List<String> getOtherList() {
        return otherList;
    }

    public String getPaymentCodeName() {
        return paymentCodeName;
    }

    public String getPhone() {
        return phone;
    }

    public Map<String, Object> getPicture() {
        return picture;
    }

    public String getReason() {
        return reason;
    }

    public List<String> getRefusalList() {
        return refusalList;
    }

    public String getRemark() {
        // Same empty-string rule as getAreaCode: a flagged remark is returned as "".
        if (TextHelper.isBlankOrNull(remark)) {
            return "";
        }

        return remark;
    }

    public String getServiceHint() {
        return serviceHint;
    }

    public String getSpeedPopup() {
        // Unlike the other defaulting getters this falls back to "0", not "", so a missing value
        // reads as the code 0.
        if (TextHelper.isBlankOrNull(speedPopup)) {
            return "0";
        }
        return speedPopup;
    }

    public String getTicket() {
        // A flagged ticket becomes "".
        if (TextHelper.isBlankOrNull(ticket)) {
            return "";
        }
        return ticket;
    }

    public List<String> getZhengMingList() {
        return zhengMingList;
    }

    /**
     * True only for a non-null map with at least one entry; a null or empty map both give false.
     */
    public boolean hasBankImage() {
        return bankMap != null && !bankMap.isEmpty();
    }

    /**
     * Compares the int code with 1: a value of 1 gives true, and the default 3 or any other value
     * gives false.
     */
    public boolean isIllness() {
        return 1 == allRefundType;
    }

    public void setAllRefundType(int allRefundType) {
        this.allRefundType = allRefundType;
    }

    public void setApplyFlowNo(String applyFlowNo) {
        this.applyFlowNo = applyFlowNo;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBankMap(Map<String, Object> bankMap) {
        this.bankMap = bankMap;
    }

    public void setGuaHaoList(List<String> guaHaoList) {
        this.guaHaoList = guaHaoList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtherList(List<String> otherList) {
        this.otherList = otherList;
    }

    public void setPaymentCodeName(String paymentCodeName) {
        this.paymentCodeName = paymentCodeName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPicture(Map<String, Object> picture) {
        this.picture = picture;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRefusalList(List<String> refusalList) {
        this.refusalList = refusalList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceHint(String serviceHint) {
        this.serviceHint = serviceHint;
    }

    /**
     * Stores the raw value; the "0" fallback happens only when getSpeedPopup reads it.
     */
    public void setSpeedPopup(String speedPopup) {
        this.speedPopup = speedPopup;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setZhengMingList(List<String> zhengMingList) {
        this.zhengMingList = zhengMingList;
    }


}
