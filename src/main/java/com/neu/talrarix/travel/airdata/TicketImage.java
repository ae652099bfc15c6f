package com.neu.talrarix.travel.airdata;

import java.io.Serializable;
import java.util.List;

/**
 * One ticket with its passenger, issue and agency data. Because it is Serializable, the
 * TicketCoupon and FareGroup elements and the List objects passed in must be serializable too, or
 * writing an image with Java serialization throws NotSerializableException. unionTicketNumber is
 * public with no accessors and is set independently of ticketNumber.
 */
public class TicketImage implements Serializable{
	private String ec ;
	/**
	 * @return the ec
	 */
	public String getEc() {
		return ec;
	}
	/**
	 * @param ec the ec to set
	 */
	public void setEc(String ec) {
		this.ec = ec;
	}
	/**
	 * @return the numberInParty
	 */
	public String getNumberInParty() {
		// A count held as text. Nothing here parses it or checks it against the size of
		// ticketCouponList.
		return numberInParty;
	}
	/**
	 * @param numberInParty the numberInParty to set
	 */
	public void setNumberInParty(String numberInParty) {
		this.numberInParty = numberInParty;
	}
	/**
	 * @return the next
	 */
	public String getNext() {
		return next;
	}
	/**
	 * @param next the next to set
	 */
	public void setNext(String next) {
		this.next = next;
	}
	/**
	 * @return the prior
	 */
	public String getPrior() {
		return prior;
	}
	/**
	 * @param prior the prior to set
	 */
	public void setPrior(String prior) {
		this.prior = prior;
	}
	/**
	 * @return the isInter
	 */
	public String getIsInter() {
		return isInter;
	}
	/**
	 * @param isInter the isInter to set
	 */
	public void setIsInter(String isInter) {
		this.isInter = isInter;
	}
	/**
	 * @return the ticketCouponList
	 */
	public List<TicketCoupon> getTicketCouponList() {
		// Returns the stored list itself, not a copy, and null until set. Changes made through the
		// returned list are seen by this image.
		return ticketCouponList;
	}
	/**
	 * @param ticketCouponList the ticketCouponList to set
	 */
	public void setTicketCouponList(List<TicketCoupon> ticketCouponList) {
		// Keeps the caller's list by reference, so the caller's later changes show up here. Null
		// is accepted and simply stored.
		this.ticketCouponList = ticketCouponList;
	}
	/**
	 * @return the fareGroupList
	 */
	public List<FareGroup> getFareGroupList() {
		// Same sharing as the coupon list: no copy is made, and the result is null until set.
		return fareGroupList;
	}
	/**
	 * @param fareGroupList the fareGroupList to set
	 */
	public void setFareGroupList(List<FareGroup> fareGroupList) {
		this.fareGroupList = fareGroupList;
	}
	/**
	 * Field declarations are split around the accessors, and their order has no effect on
	 * behaviour or serialization.
	 */
	private String numberInParty ;
	private String next ;
	private String prior ;
	private String isInter ;
	/**
	 * @return the destination
	 */
	public String getDestination() {
		return destination;
	}
	/**
	 * @param destination the destination to set
	 */
	public void setDestination(String destination) {
		this.destination = destination;
	}
	/**
	 * @return the origin
	 */
	public String getOrigin() {
		return origin;
	}
	/**
	 * @param origin the origin to set
	 */
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * @return the givenName
	 */
	public String getGivenName() {
		return givenName;
	}
	/**
	 * @param givenName the givenName to set
	 */
	public void setGivenName(String givenName) {
		this.givenName = givenName;
	}
	/**
	 * @return the surname
	 */
	public String getSurname() {
		return surname;
	}
	/**
	 * @param surname the surname to set
	 */
	public void setSurname(String surname) {
		this.surname = surname;
	}
	/**
	 * @return the recordLocator
	 */
	public String getRecordLocator() {
		return recordLocator;
	}
	/**
	 * @param recordLocator the recordLocator to set
	 */
	public void setRecordLocator(String recordLocator) {
		this.recordLocator = recordLocator;
	}
	/**
	 * @return the ticketNumber
	 */
	public String getTicketNumber() {
		return ticketNumber;
	}
	/**
	 * @param ticketNumber the ticketNumber to set
	 */
	public void setTicketNumber(String ticketNumber) {
		this.ticketNumber = ticketNumber;
	}
	/**
	 * @return the docType
	 */
	public String getDocType() {
		return docType;
	}
	/**
	 * @param docType the docType to set
	 */
	public void setDocType(String docType) {
		this.docType = docType;
	}
	/**
	 * @return the docName
	 */
	public String getDocName() {
		return docName;
	}
	/**
	 * @param docName the docName to set
	 */
	public void setDocName(String docName) {
		this.docName = docName;
	}
	/**
	 * @return the receiptPrinted
	 */
	public String getReceiptPrinted() {
		return receiptPrinted;
	}
	/**
	 * @param receiptPrinted the receiptPrinted to set
	 */
	public void setReceiptPrinted(String receiptPrinted) {
		this.receiptPrinted = receiptPrinted;
	}
	/**
	 * @return the tktMark
	 */
	public String getTktMark() {
		return tktMark;
	}
	/**
	 * @param tktMark the tktMark to set
	 */
	public void setTktMark(String tktMark) {
		this.tktMark = tktMark;
	}
	/**
	 * @return the validatingCarrier
	 */
	public String getValidatingCarrier() {
		return validatingCarrier;
	}
	/**
	 * @param validatingCarrier the validatingCarrier to set
	 */
	public void setValidatingCarrier(String validatingCarrier) {
		this.validatingCarrier = validatingCarrier;
	}
	/**
	 * @return the tktTypeCode
	 */
	public String getTktTypeCode() {
		return tktTypeCode;
	}
	/**
	 * @param tktTypeCode the tktTypeCode to set
	 */
	public void setTktTypeCode(String tktTypeCode) {
		this.tktTypeCode = tktTypeCode;
	}
	/**
	 * @return the tktTypeFareIndicator
	 */
	public String getTktTypeFareIndicator() {
		return tktTypeFareIndicator;
	}
	/**
	 * @param tktTypeFareIndicator the tktTypeFareIndicator to set
	 */
	public void setTktTypeFareIndicator(String tktTypeFareIndicator) {
		this.tktTypeFareIndicator = tktTypeFareIndicator;
	}
	/**
	 * @return the agencyDataIATA
	 */
	public String getAgencyDataIATA() {
		return agencyDataIATA;
	}
	/**
	 * @param agencyDataIATA the agencyDataIATA to set
	 */
	public void setAgencyDataIATA(String agencyDataIATA) {
		this.agencyDataIATA = agencyDataIATA;
	}
	/**
	 * @return the agencyDataDutyCode
	 */
	public String getAgencyDataDutyCode() {
		return agencyDataDutyCode;
	}
	/**
	 * @param agencyDataDutyCode the agencyDataDutyCode to set
	 */
	public void setAgencyDataDutyCode(String agencyDataDutyCode) {
		this.agencyDataDutyCode = agencyDataDutyCode;
	}
	/**
	 * @return the travelerType
	 */
	public String getTravelerType() {
		return travelerType;
	}
	/**
	 * @param travelerType the travelerType to set
	 */
	public void setTravelerType(String travelerType) {
		this.travelerType = travelerType;
	}
	/**
	 * @return the exchangeForTicketNumber
	 */
	public String getExchangeForTicketNumber() {
		return exchangeForTicketNumber;
	}
	/**
	 * @param exchangeForTicketNumber the exchangeForTicketNumber to set
	 */
	public void setExchangeForTicketNumber(String exchangeForTicketNumber) {
		this.exchangeForTicketNumber = exchangeForTicketNumber;
	}
	/**
	 * @return the tktIssueDate
	 */
	public String getTktIssueDate() {
		return tktIssueDate;
	}
	/**
	 * @param tktIssueDate the tktIssueDate to set
	 */
	public void setTktIssueDate(String tktIssueDate) {
		this.tktIssueDate = tktIssueDate;
	}
	/**
	 * @return the certId
	 */
	public String getCertId() {
		return certId;
	}
	/**
	 * @param certId the certId to set
	 */
	public void setCertId(String certId) {
		this.certId = certId;
	}
	/**
	 * @return the certType
	 */
	public String getCertType() {
		return certType;
	}
	/**
	 * @param certType the certType to set
	 */
	public void setCertType(String certType) {
		this.certType = certType;
	}
	
	/**
	 * @return the agy
	 */
	public String getAgy() {
		return agy;
	}
	/**
	 * @param agy the agy to set
	 */
	public void setAgy(String agy) {
		this.agy = agy;
	}
	/**
	 * @return the isInsurance
	 */
	public String getIsInsurance() {
		return isInsurance;
	}
	/**
	 * @param isInsurance the isInsurance to set
	 */
	public void setIsInsurance(String isInsurance) {
		this.isInsurance = isInsurance;
	}
	private List<TicketCoupon> ticketCouponList ;
	private List<FareGroup> fareGroupList ;
	private String destination ;
	private String origin ;
	private String status ;
	/**
	 * givenName and surname are kept separately and never joined in this class.
	 */
	private String givenName ;
	private String surname ;
	private String recordLocator ;
	/**
	 * Independent of exchangeForTicketNumber and unionTicketNumber, so setting one leaves the
	 * others as they were.
	 */
	private String ticketNumber ;
	private String docType ;
	private String docName ;
	private String receiptPrinted ;
	private String tktMark ;
	private String validatingCarrier ;
	private String tktTypeCode ;
	private String tktTypeFareIndicator ;
	private String agencyDataIATA ;
	private String agencyDataDutyCode ;
	private String travelerType ;
	private String exchangeForTicketNumber ;
	/**
	 * Kept as text with no format check, like every other value in this class.
	 */
	private String tktIssueDate ;
	private String certId ;
	private String certType ;
	private String agy ;
	private String isInsurance ;

	/**  连续票号 */
	public String unionTicketNumber;
}
