/*
 * Holds data for a mileage refund: order and registration numbers, two int counts, ticket and
 * refund amounts, fees, expired mileage, a token, refund rules text, a reason index and
 * per-passenger segment maps. Accessors pass values through unchanged, except getTicketPrice,
 * which formats the stored text. The class is Serializable with no declared serialVersionUID, so
 * Java derives one from the class shape, and changing the fields makes earlier serialized
 * instances unreadable.
 */
package com.neu.airchina.model;

import com.neu.airchina.common.StringUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class MileageRefundConfigModel implements Serializable{
    private String jfptOrderNumber;
    private String registNumber;
    private int adtCount;
    private int cnnCount;
    private String ticketPrice;
    private String shoudRefundPrice;
    private String shoudRefundMileage;
    private String ticketMileage;
    private String token;
    private String expiredMileage;//过期里程
    private String cashFee;
    private String mileageFee;
    /**
     * Serializing this object also serializes the list and every map value, so each element must
     * be Serializable at runtime or writeObject throws NotSerializableException.
     */
    private List<Map<String,Object>> passengerSegments;
    /**
     * This field is package-private, so other classes in com.neu.airchina.model can read and write
     * it directly without the accessors.
     */
    String refund_rules;
    private int reason_index;
    public String getRefund_rules() {
        return refund_rules;
    }

    public void setRefund_rules(String refund_rules) {
        this.refund_rules = refund_rules;
    }

    public String getRegistNumber() {
        return registNumber;
    }

    public void setRegistNumber(String registNumber) {
        this.registNumber = registNumber;
    }

    public String getJfptOrderNumber() {
        return jfptOrderNumber;
    }

    public void setJfptOrderNumber(String jfptOrderNumber) {
        this.jfptOrderNumber = jfptOrderNumber;
    }

    public int getAdtCount() {
        return adtCount;
    }

    public void setAdtCount(int adtCount) {
        this.adtCount = adtCount;
    }

    public int getCnnCount() {
        return cnnCount;
    }

    public void setCnnCount(int cnnCount) {
        this.cnnCount = cnnCount;
    }

    public String getShoudRefundMileage() {
        return shoudRefundMileage;
    }

    public void setShoudRefundMileage(String shoudRefundMileage) {
        this.shoudRefundMileage = shoudRefundMileage;
    }

    public String getShoudRefundPrice() {
        return shoudRefundPrice;
    }

    public void setShoudRefundPrice(String shoudRefundPrice) {
        this.shoudRefundPrice = shoudRefundPrice;
    }

    public String getTicketMileage() {
        return ticketMileage;
    }

    public void setTicketMileage(String ticketMileage) {
        this.ticketMileage = ticketMileage;
    }

    public String getTicketPrice() {
        if(StringUtils.isBlank(ticketPrice)){
            return "0.00";
        }else {
            return new DecimalFormat("#0.00").format(StringUtils.toDouble(ticketPrice));
        }
    }

    /**
     * Stores the raw text, so getTicketPrice can return a different string from the one set, such
     * as "8" coming back as "8.00".
     */
    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExpiredMileage() {
        return expiredMileage;
    }

    public void setExpiredMileage(String expiredMileage) {
        this.expiredMileage = expiredMileage;
    }

    public String getCashFee() {
        return cashFee;
    }

    public void setCashFee(String cashFee) {
        this.cashFee = cashFee;
    }

    public String getMileageFee() {
        return mileageFee;
    }

    public void setMileageFee(String mileageFee) {
        this.mileageFee = mileageFee;
    }

    public List<Map<String, Object>> getPassengerSegments() {
        return passengerSegments;
    }

    public void setPassengerSegments(List<Map<String, Object>> passengerSegments) {
        this.passengerSegments = passengerSegments;
    }

    public int getReason_index() {
        return reason_index;
    }

    public void setReason_index(int reason_index) {
        this.reason_index = reason_index;
    }
}
