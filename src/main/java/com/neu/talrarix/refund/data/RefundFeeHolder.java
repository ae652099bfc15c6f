/*
 * Serializable accumulator for the refund summary. Every setter adds its argument to the current
 * value rather than replacing it, so feeding it one ticket at a time builds totals. getTotalAmount
 * derives the net refund from three of the sums minus the fee.
 */
package com.neu.talrarix.refund.data;

import java.io.Serializable;

/**
 * 票款退还示意
 *
 */
public class RefundFeeHolder implements Serializable{

	private static final long serialVersionUID = 1L;
	public Double insuranceAmount = 0.00; //保险退款费
	public Double ticketAmount = 0.00;//机票金额
	public Double taxexAmount = 0.00;//税金退款金额
	/**
	 * -1 acts as a marker for no fee; the boxed Double is unboxed and compared with -1
	 * numerically.
	 */
	public Double refundFee = 0.00;  //手续费，-1 表示不计
	/**
	 * Never read by getTotalAmount, which computes its result instead.
	 */
	public Double TotalAmount = 0.00;  //总金额
	public Double etcvRefundAmount = 0.00;
	public Double etcvAmount = 0.00;
	public double   giveMageAmount;     //分配积分
	public double   expireMageAmount;     //失效积分
	public double   useMageAmount;      //使用积分
	public double   shouldMageAmount;   //应退积分
	public double getUseMageAmount() {
		return useMageAmount;
	}
	public void setUseMageAmount(double useMageAmount) {
		// Adds rather than assigns: calls with 30 and then 20 leave 50. A null argument to any of
		// the Double setters below throws NullPointerException on unboxing.
		this.useMageAmount +=useMageAmount;
	}
	public double getExpireMageAmount() {
		return expireMageAmount;
	}
	public void setExpireMageAmount(double expireMageAmount) {
		this.expireMageAmount += expireMageAmount;
	}
	public double getGiveMageAmount() {
		return giveMageAmount;
	}
	public void setGiveMageAmount(double giveMageAmount) {
		this.giveMageAmount +=giveMageAmount;
	}
	public double getShouldMageAmount() {
		return shouldMageAmount;
	}
	public void setShouldMageAmount(double shouldMageAmount) {
		this.shouldMageAmount += shouldMageAmount;
	}
	public Double getInsuranceAmount() {
		return insuranceAmount;
	}
	public void setInsuranceAmount(Double insuranceAmount) {
		this.insuranceAmount+=insuranceAmount;
	}
	public Double getTicketAmount() {
		return ticketAmount;
	}
	public void setTicketAmount(Double ticketAmount) {
		this.ticketAmount+=ticketAmount;
	}
	public void setEtcvRefundAmount(Double etcvRefundAmount) {
		this.etcvRefundAmount +=etcvRefundAmount;
	}
	public void setEtcvAmount(Double etcvAmount) {
		this.etcvAmount += etcvAmount;
	}
	public Double getEtcvRefundAmount() {
		return etcvRefundAmount;
	}
	public Double getEtcvAmount() {
		return etcvAmount;
	}
	public Double getTaxexAmount() {
		return taxexAmount;
	}
	public void setTaxexAmount(Double taxexAmount) {
		this.taxexAmount += taxexAmount;
	}
	public Double getRefundFee() {
		return refundFee;
	}
	public void setRefundFee(Double refundFee) {
		// A -1 argument replaces the collected sum with -1; any other value is added, including
		// onto a stored -1.
		if (refundFee == -1) {
			this.refundFee = -1.00;
		}else {
			this.refundFee += refundFee;
		}

	}
	public Double getTotalAmount() {
		Double fee = 0.00;
		if (refundFee == -1) {
			fee = 0.00;
		}else {
			fee = refundFee;
		}
		// Etcv amounts and points are not part of the total; with insurance 20, ticket 500, tax 50
		// and fee 100 this returns 470, and with fee -1 it returns 570.
		return insuranceAmount + ticketAmount + taxexAmount - fee;
	}
	
}
